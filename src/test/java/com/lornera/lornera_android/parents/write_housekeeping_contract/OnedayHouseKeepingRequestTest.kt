/*
 * Walks a parent through a whole one-day housekeeping request with one extra service, from the
 * type choice to the finish screen. It then opens the stored contract in the parents' contract
 * info screen. Before the test the parent gets a saved address with an empty detail, so the
 * address page shows the road address and only the detail is typed. The total on the fee page and
 * the pay on the info screen follow from the second size's 60,000 and two units of the first extra
 * service.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract

import android.content.Intent
import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.text_view.EditTextView
import com.lornera.lornera_android.parents.contract_info.view.ContractInfoForParentsActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.modify.ModifyHouseKeepingOnedayActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view.OnedayHouseKeepingAddExtraServiceFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view.OnedayHouseKeepingInputTimeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view.OnedayHouseKeepingSelectScheduleFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view.WriteHousekeepingOneDayActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingAddExtraServiceDialog
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingFinishActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingInputAddressFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingTimePickerDialog
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingUsageFeeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHouseKeepingSelectHouseSizeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHousekeepingContractSelectTypeActivity
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** A one-day housekeeping request, from the type choice to the finish screen. */
@RunWith(RobolectricTestRunner::class)
class OnedayHouseKeepingRequestTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.startForApp()
        AppDriver.initTimeZones()
        val parent = AppDriver.signIn(server, 0)
        // Saved with an empty detail and with coordinates; the address page must show the road
        // address and take the typed detail.
        server.state.writeContract.setAddress(parent, "서울 마포구 월드컵북로 396", "", 37.5794, 126.8956)
    }

    @After
    fun stop() = server.close()

    @Test
    fun parentRequestsOneDayCleaningWithAnExtraService() {
        val select = AppDriver.launch(WriteHousekeepingContractSelectTypeActivity::class.java)
        // No tickets are set for this parent, so after the check the one-day tap leads straight to
        // the write screen, not the Seoul notice.
        AppDriver.idleUntil { server.lastRequest("parents/check/seoul_gasa/user") != null }
        HouseSteps.tap(select, R.id.oneday_type)
        // The cast fails the test if the type screen started anything else.
        val write = AppDriver.follow(select) as WriteHousekeepingOneDayActivity

        val sizes = HouseSteps.page(write, WriteHouseKeepingSelectHouseSizeFragment::class.java).requireView().requireViewById<android.view.ViewGroup>(R.id.options)
        // The sizes come from the server, so all three must be present before child 1 is clicked.
        AppDriver.idleUntil { sizes.childCount == 3 }
        sizes.getChildAt(1).performClick()                       // 10평~20평, 60,000원
        HouseSteps.tap(write, R.id.next_button)

        HouseSteps.page(write, OnedayHouseKeepingAddExtraServiceFragment::class.java)
        HouseSteps.tap(write, R.id.add_extra_service_button)
        val extras = AppDriver.awaitDialog<HouseKeepingAddExtraServiceDialog>(write)!!.requireView()
        // Selects the first service in the dialog; the plus tap that follows brings its quantity
        // to the 2 stored below.
        extras.requireViewById<android.view.ViewGroup>(R.id.services_container).getChildAt(0).performClick()  // 냉장고 청소
        extras.requireViewById<android.view.ViewGroup>(R.id.services_container).getChildAt(0).requireViewById<android.view.View>(R.id.plus_button).performClick()
        // The dialog's own next closes it; the page's next is tapped after.
        extras.requireViewById<android.view.View>(R.id.next_button).performClick()
        HouseSteps.tap(write, R.id.next_button)

        // Seven days out; the stored start uses this day with the 10:00 picked below.
        val day = LocalDate.now().plusDays(7)
        HouseSteps.page(write, OnedayHouseKeepingSelectScheduleFragment::class.java)
        HouseSteps.pickDate(write, day)
        HouseSteps.tap(write, R.id.next_button)

        HouseSteps.page(write, OnedayHouseKeepingInputTimeFragment::class.java)
        HouseSteps.pickTime(AppDriver.awaitDialog<HouseKeepingTimePickerDialog>(write)!!, "10:00:00")
        HouseSteps.tap(write, R.id.next_button)

        HouseSteps.page(write, HouseKeepingInputAddressFragment::class.java)
        val home = write.requireViewById<EditTextView>(R.id.contract_write_default_info_home_address).inputView
        // Waits for the saved address to be filled into the field before the detail is typed.
        AppDriver.idleUntil { home.text.toString() == "서울 마포구 월드컵북로 396" }       // saved address, geocoded
        HouseSteps.type(write, R.id.contract_write_default_info_detail_address, "101동 1001호")
        HouseSteps.tap(write, R.id.next_button)

        HouseSteps.page(write, HouseKeepingUsageFeeFragment::class.java)
        // The fee page asks the server for coupon-adjusted prices, and the total is read only
        // after that request is made.
        AppDriver.idleUntil { server.lastRequest("contract/cleaning/coupon-adjust-price-info") != null }
        // 60,000 + 2 × 20,000 + 1,000
        assertEquals("= 101,000원", write.requireViewById<TextView>(R.id.lornera_total_pay).text.toString())
        HouseSteps.tap(write, R.id.next_button)

        // awaitNextStarted gives the intent the fee page started; only its class is compared.
        val finish = AppDriver.awaitNextStarted(write)
        assertEquals(HouseKeepingFinishActivity::class.java.name, finish?.component?.className)
        val stored = server.state.contracts.values.single()
        assertEquals("$day 10:00:00", stored["start_date"])
        // 14:00 is four hours after the 10:00 start, matching the four-hour basic clean this size
        // shows on the info screen.
        assertEquals("$day 14:00:00", stored["end_date"])
        // Child 1, counted from zero, is stored as option index 2.
        assertEquals(2, stored["floor_area_option_idx"])
        assertEquals("101동 1001호", stored["detail_address"])
        // Each stored extra is reduced to its name and quantity before comparing.
        assertEquals(listOf("냉장고 청소" to 2), (stored["extra_services"] as List<*>).map { (it as Map<*, *>)["name"] to it["quantity"] })

        // It opens as a housekeeping request, as the contracts tab opens it, and its change goes to the housekeeping screens.
        val info = AppDriver.launch(ContractInfoForParentsActivity::class.java, Intent(AppDriver.app, ContractInfoForParentsActivity::class.java)
            .putExtra("CONTRACT_IDX_EXTRA_KEY", stored["idx"] as Int).putExtra("CONTRACT_TYPE_EXTRA_KEY", 0)
            .putExtra("CONTRACT_FLAG_EXTRA_KEY", ContractInfoForParentsActivity.EDIT_VIEW))
        // Waits for the contract to load, shown by its size name appearing in the screen's text.
        AppDriver.idleUntil { AppDriver.describe(info).contains("10평~20평") }
        // describe gives the screen's text, which is also passed as the assertion message so a
        // failure shows what was on screen.
        val shown = AppDriver.describe(info)
        assertTrue(shown, shown.contains("청소 서비스") && shown.contains("10평~20평 (기본 청소 4시간)") && shown.contains("기본 청소 및 추가 청소(냉장고 청소)")
            && shown.contains("100,000원"))   // the size's 60,000 and the extra 40,000
        // The schedule modify button must start the one-day modify screen.
        HouseSteps.tap(info, R.id.contract_info_schedule_modify)
        assertEquals(ModifyHouseKeepingOnedayActivity::class.java.name, AppDriver.awaitNextStarted(info)?.component?.className)
    }
}

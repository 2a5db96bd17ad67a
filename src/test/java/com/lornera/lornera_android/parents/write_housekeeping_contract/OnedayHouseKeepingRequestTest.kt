package com.lornera.lornera_android.parents.write_housekeeping_contract

import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.text_view.EditTextView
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Job P15: a one-day housekeeping request, from the type choice to the finish screen. */
@RunWith(RobolectricTestRunner::class)
class OnedayHouseKeepingRequestTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.startForApp()
        AppDriver.initTimeZones()
        val parent = AppDriver.signIn(server, 0)
        server.state.writeContract.setAddress(parent, "서울 마포구 월드컵북로 396", "", 37.5794, 126.8956)
    }

    @After
    fun stop() = server.close()

    @Test
    fun parentRequestsOneDayCleaningWithAnExtraService() {
        val select = AppDriver.launch(WriteHousekeepingContractSelectTypeActivity::class.java)
        AppDriver.idleUntil { server.lastRequest("parents/check/seoul_gasa/user") != null }
        HouseSteps.tap(select, R.id.oneday_type)
        val write = AppDriver.follow(select) as WriteHousekeepingOneDayActivity

        val sizes = HouseSteps.page(write, WriteHouseKeepingSelectHouseSizeFragment::class.java).requireView().requireViewById<android.view.ViewGroup>(R.id.options)
        AppDriver.idleUntil { sizes.childCount == 3 }
        sizes.getChildAt(1).performClick()                       // 10평~20평, 60,000원
        HouseSteps.tap(write, R.id.next_button)

        HouseSteps.page(write, OnedayHouseKeepingAddExtraServiceFragment::class.java)
        HouseSteps.tap(write, R.id.add_extra_service_button)
        val extras = AppDriver.awaitDialog<HouseKeepingAddExtraServiceDialog>(write)!!.requireView()
        extras.requireViewById<android.view.ViewGroup>(R.id.services_container).getChildAt(0).performClick()  // 냉장고 청소
        extras.requireViewById<android.view.ViewGroup>(R.id.services_container).getChildAt(0).requireViewById<android.view.View>(R.id.plus_button).performClick()
        extras.requireViewById<android.view.View>(R.id.next_button).performClick()
        HouseSteps.tap(write, R.id.next_button)

        val day = LocalDate.now().plusDays(7)
        HouseSteps.page(write, OnedayHouseKeepingSelectScheduleFragment::class.java)
        HouseSteps.pickDate(write, day)
        HouseSteps.tap(write, R.id.next_button)

        HouseSteps.page(write, OnedayHouseKeepingInputTimeFragment::class.java)
        HouseSteps.pickTime(AppDriver.awaitDialog<HouseKeepingTimePickerDialog>(write)!!, "10:00:00")
        HouseSteps.tap(write, R.id.next_button)

        HouseSteps.page(write, HouseKeepingInputAddressFragment::class.java)
        val home = write.requireViewById<EditTextView>(R.id.contract_write_default_info_home_address).inputView
        AppDriver.idleUntil { home.text.toString() == "서울 마포구 월드컵북로 396" }       // saved address, geocoded
        HouseSteps.type(write, R.id.contract_write_default_info_detail_address, "101동 1001호")
        HouseSteps.tap(write, R.id.next_button)

        HouseSteps.page(write, HouseKeepingUsageFeeFragment::class.java)
        AppDriver.idleUntil { server.lastRequest("contract/cleaning/coupon-adjust-price-info") != null }
        // 60,000 + 2 × 20,000 + 1,000
        assertEquals("= 101,000원", write.requireViewById<TextView>(R.id.lornera_total_pay).text.toString())
        HouseSteps.tap(write, R.id.next_button)

        val finish = AppDriver.awaitNextStarted(write)
        assertEquals(HouseKeepingFinishActivity::class.java.name, finish?.component?.className)
        val stored = server.state.house.contracts.values.single()
        assertEquals("$day 10:00:00", stored["start_date"].asString)
        assertEquals("$day 14:00:00", stored["end_date"].asString)
        assertEquals(2, stored["floor_area_option_idx"].asInt)
        assertEquals("101동 1001호", stored["detail_address"].asString)
        assertEquals("[{\"idx\":1,\"quantity\":2}]", stored["extra_services"].toString())
    }
}

/*
 * Checks three rules of the housekeeping request flow under Robolectric, against a StandInServer
 * started fresh for each test. The first rule is that an unpriced house size at an address found
 * by search is filed with no fee page. The second is that a one-day contract seeded with status 1
 * keeps its address when the parent tries to change it. The third is that a parent holding tickets
 * is sent through the Seoul notice screen before the one-day form. Each test drives real
 * activities through AppDriver and HouseSteps, then reads the outcome on screen and in
 * server.state. start must run first, because signIn needs the server and parentIdx keys the state
 * maps.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.DaumPostCodeDialogFragment
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.core.ui.text_view.EditTextView
import com.lornera.lornera_android.parents.write_housekeeping_contract.modify.ModifyHouseKeepingOnedayActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view.OnedayHouseKeepingAddExtraServiceFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view.OnedayHouseKeepingInputTimeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view.OnedayHouseKeepingSelectScheduleFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view.WriteHousekeepingOneDayActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingFinishActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingInputAddressFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingTimePickerDialog
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHouseKeepingSelectHouseSizeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.Write2025SeoulCleaningContractNoticeActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHousekeepingContractSelectTypeActivity
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** The rules the housekeeping request screens rest on. */
@RunWith(RobolectricTestRunner::class)
class HouseKeepingRequestRulesTest {

    /**
     * Recreated in start and closed in stop, so no contract, address or ticket set in one test is
     * seen by the next.
     */
    private lateinit var server: StandInServer
    /**
     * Idx of the signed-in parent, used as the key into server.state's users,
     * writeContract.addresses and house.tickets.
     */
    private var parentIdx = 0

    @Before
    fun start() {
        server = StandInServer.startForApp()
        AppDriver.initTimeZones()
        // Signs in account 0 on this server and keeps only its idx for the state lookups in the
        // tests.
        parentIdx = AppDriver.signIn(server, 0).idx
    }

    @After
    fun stop() = server.close()

    /** The notice shown, read and closed. */
    private fun notice(activity: WriteHousekeepingOneDayActivity): String {
        // Waits for the NoticeDialogFragment and fails at once through !! if none appears. It then
        // taps the dialog's button and reads the message from the view reference taken beforehand,
        // so the text is returned even though the dialog has been closed.
        val view = AppDriver.awaitDialog<NoticeDialogFragment>(activity)!!.requireView()
        view.requireViewById<android.view.View>(R.id.button).performClick()
        // The condition is always true, so this only idles; the dismissal triggered by the click
        // has run before the text is returned.
        AppDriver.idleUntil { true }
        return view.requireViewById<TextView>(R.id.notice).text.toString()
    }

    @Test
    fun unpricedSizeAtANewAddressIsFiledWithoutAFeePage() {
        val write = AppDriver.launch(WriteHousekeepingOneDayActivity::class.java)
        val sizes = HouseSteps.page(write, WriteHouseKeepingSelectHouseSizeFragment::class.java).requireView().requireViewById<ViewGroup>(R.id.options)
        // The size options arrive from the server, so the test waits for all three before using
        // child indexes.
        AppDriver.idleUntil { sizes.childCount == 3 }
        // With no size chosen, next must not advance; the notice asking for a house size is shown
        // instead.
        HouseSteps.tap(write, R.id.next_button)
        assertEquals("평수 정보를 선택해 주세요.", notice(write))
        // The third option shows no amount, only a note that the price is given after the request
        // is written.
        assertEquals("신청서 작성 후\n가격 안내", sizes.getChildAt(2).requireViewById<TextView>(R.id.amount).text.toString())
        sizes.getChildAt(2).performClick()                        // 20평 이상: priced after the request
        HouseSteps.tap(write, R.id.next_button)
        HouseSteps.page(write, OnedayHouseKeepingAddExtraServiceFragment::class.java)
        HouseSteps.tap(write, R.id.next_button)
        HouseSteps.page(write, OnedayHouseKeepingSelectScheduleFragment::class.java)
        HouseSteps.pickDate(write, LocalDate.now().plusDays(4))
        HouseSteps.tap(write, R.id.next_button)
        HouseSteps.page(write, OnedayHouseKeepingInputTimeFragment::class.java)
        // The time page opens the picker dialog by itself, so the test only awaits it; the !!
        // fails the test if it never shows.
        HouseSteps.pickTime(AppDriver.awaitDialog<HouseKeepingTimePickerDialog>(write)!!, "09:00:00")
        HouseSteps.tap(write, R.id.next_button)

        // No saved address: the parent finds one with the address search, and it is saved as theirs.
        HouseSteps.page(write, HouseKeepingInputAddressFragment::class.java)
        // Waits for the parents/info fetch so the empty address field reflects the server's answer
        // and not a page still loading.
        AppDriver.idleUntil { server.lastRequest("parents/info") != null }
        HouseSteps.tap(write, R.id.next_button)
        // With no saved address, next is refused with the enter-address notice.
        assertEquals("주소를 입력해 주세요.", notice(write))
        // Clicking the address input is what opens the DaumPostCodeDialogFragment.
        write.requireViewById<EditTextView>(R.id.contract_write_default_info_home_address).inputView.performClick()
        // Calls the dialog's JavaScript interface directly with road address, English address,
        // latitude, longitude and three depth levels. This is the same order as the address fields
        // seeded in the modify test.
        AppDriver.awaitDialog<DaumPostCodeDialogFragment>(write)!!.DaumPostCodeJavaScriptInterface()   // what the search page calls
            .postMessage("서울 마포구 월드컵북로 396", "396 World Cup buk-ro", "37.5794", "126.8956", "서울", "마포구", "상암동")
        // type sets the text with no wait, so the next button is tapped right after.
        HouseSteps.type(write, R.id.contract_write_default_info_detail_address, "2층")
        HouseSteps.tap(write, R.id.next_button)

        // follow returns the activity the write screen started, and for this size it is the finish
        // screen directly, with no usage fee page after the address.
        val finish = AppDriver.follow(write)
        assertTrue(finish is HouseKeepingFinishActivity)
        assertEquals("신청서 등록이 완료되었어요!\n담당자가 곧 연락 드릴게요.", finish!!.requireViewById<TextView>(R.id.contents).text.toString())
        // single() also checks that exactly one contract was filed. Child 2, counted from zero, is
        // stored as option index 3.
        assertEquals(3, server.state.contracts.values.single()["floor_area_option_idx"])
        // The searched address is saved as the parent's own under their idx, together with the
        // typed detail.
        assertEquals("2층", server.state.writeContract.addresses.getValue(parentIdx)["detail_address"])
    }

    @Test
    fun requestWithASitterAssignedCannotBeModified() {
        // Seeds a one-day contract (product_type 2) with status 1 and detail 101동; the refusal
        // this test expects rests on that status.
        val contract = server.state.addContract(server.state.users.getValue(parentIdx), mapOf("status" to 1, "product_type" to 2,
            "start_date" to "2030-01-07 10:00:00", "end_date" to "2030-01-07 13:00:00", "address" to "서울 마포구 월드컵북로 396", "address_eng" to "a",
            "detail_address" to "101동", "address_depth_1" to "서울", "address_depth_2" to "마포구", "address_depth_3" to "상암동", "latitude" to "37.5",
            "longitude" to "126.8", "is_foreigner_allowable" to 0, "floor_area_option_idx" to 1, "extra_services" to listOf<Any>()))
        // MODIFY_ADDRESS makes the modify screen open on the address page.
        val modify = AppDriver.launch(ModifyHouseKeepingOnedayActivity::class.java, Intent(AppDriver.app, ModifyHouseKeepingOnedayActivity::class.java)
            .putExtra("CONTRACT_IDX_EXTRA_KEY", contract["idx"] as Int).putExtra("CONTRACT_MODIFY_TYPE_EXTRA_KEY", ModifyHouseKeepingOnedayActivity.MODIFY_ADDRESS))
        HouseSteps.page(modify, HouseKeepingInputAddressFragment::class.java)
        // Tries to change the detail from 101동 to 102동.
        HouseSteps.type(modify, R.id.contract_write_default_info_detail_address, "102동")
        HouseSteps.tap(modify, R.id.next_button)

        // Waits for both the address request to reach the server and a toast to appear, so the
        // toast read next is the reply to this change.
        AppDriver.idleUntil { server.lastRequest("contract/cleaning/${contract["idx"]}/address") != null && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("배정된 선생님이 있는 경우 신청서를 수정할 수 없어요.", ShadowToast.getTextOfLatestToast())
        // The contract's detail address is still the seeded one, not the typed 102동.
        assertEquals("101동", contract["detail_address"])
    }

    @Test
    fun parentHoldingAVoucherIsOfferedTheSeoulServiceFirst() {
        // Two tickets for this parent are what route the one-day choice through the Seoul notice
        // screen.
        server.state.house.tickets[parentIdx] = 2
        val select = AppDriver.launch(WriteHousekeepingContractSelectTypeActivity::class.java)
        // Waits for the seoul_gasa check so the tap below is handled with its answer known.
        AppDriver.idleUntil { server.lastRequest("parents/check/seoul_gasa/user") != null }
        HouseSteps.tap(select, R.id.oneday_type)
        val notice = AppDriver.follow(select)
        assertTrue(notice is Write2025SeoulCleaningContractNoticeActivity)
        HouseSteps.tap(notice as Write2025SeoulCleaningContractNoticeActivity, R.id.btn_apply)
        // Applying on the notice starts the one-day write screen; only the started intent's class
        // is compared.
        assertEquals(WriteHousekeepingOneDayActivity::class.java.name, AppDriver.awaitNextStarted(notice)?.component?.className)
    }
}

/*
 * Drives the Seoul housekeeping request end to end under Robolectric against StandInServer. A
 * signed-in parent with one voucher, a saved address and a payment card picks the Seoul type and
 * walks the write activity's pages: house size, service type, date, time range, address and usage
 * fee. The parent signs the agreement in its own activity and submits. start seeds the server
 * state those pages read, and each page is reached only through the previous page's next button,
 * so the steps must run in this order. The test then checks the single stored contract and the
 * voucher count.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.sign_view.DrawSignDialogFragment
import com.lornera.lornera_android.core.ui.text_view.EditTextView
import com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.view.HouseKeepingTimePickerForSeoulDialog
import com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.view.SeoulHouseKeepingAgreementActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.view.SeoulHouseKeepingInputTimeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.view.SeoulHouseKeepingSelectScheduleFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.view.SeoulHouseKeepingSelectServiceTypeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.view.SeoulHouseKeepingUsageFeeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.view.WriteHouseKeepingSeoulActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingFinishActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingInputAddressFragment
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
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** A Seoul 2025 housekeeping request with its agreement signed, paid by a voucher. */
@RunWith(RobolectricTestRunner::class)
class SeoulHouseKeepingRequestTest {

    private lateinit var server: StandInServer
    /**
     * The card map addPaymentCard returns; its customer_uid is later compared with the stored
     * contract's, which ties the payment to this card.
     */
    private lateinit var card: Map<String, Any>

    @Before
    fun start() {
        server = StandInServer.startForApp()
        AppDriver.initTimeZones()
        val parent = AppDriver.signIn(server, 0)
        // Exactly one voucher for this parent, so the final check that the count is 0 shows that
        // the request used it.
        server.state.house.tickets[parent.idx] = 1
        server.state.writeContract.setAddress(parent, "서울 마포구 월드컵북로 396", "101동 1001호", 37.5794, 126.8956)
        card = server.state.addPaymentCard(parent, "국민카드")
    }

    @After
    fun stop() = server.close()

    @Test
    fun parentWithAVoucherSignsTheAgreementAndRequests() {
        val select = AppDriver.launch(WriteHousekeepingContractSelectTypeActivity::class.java)
        HouseSteps.tap(select, R.id.seoul_type)
        val write = AppDriver.follow(select) as WriteHouseKeepingSeoulActivity

        // The options container fills asynchronously, so the test waits until it holds its one
        // option before clicking it.
        val sizes = HouseSteps.page(write, WriteHouseKeepingSelectHouseSizeFragment::class.java).requireView().requireViewById<ViewGroup>(R.id.options)
        AppDriver.idleUntil { sizes.childCount == 1 }
        sizes.getChildAt(0).performClick()
        HouseSteps.tap(write, R.id.next_button)

        // The result is not used; the call only serves to reach the service-type page before its
        // button is tapped.
        HouseSteps.page(write, SeoulHouseKeepingSelectServiceTypeFragment::class.java)
        HouseSteps.tap(write, R.id.default_service)
        HouseSteps.tap(write, R.id.next_button)

        // Ten days ahead is a future day; the stored start_date must read this day at 09:00:00,
        // the start of the first time range picked below.
        val day = LocalDate.now().plusDays(10)
        HouseSteps.page(write, SeoulHouseKeepingSelectScheduleFragment::class.java)
        HouseSteps.pickDate(write, day)
        HouseSteps.tap(write, R.id.next_button)

        HouseSteps.page(write, SeoulHouseKeepingInputTimeFragment::class.java)
        AppDriver.awaitDialog<HouseKeepingTimePickerForSeoulDialog>(write)!!.requireView().requireViewById<View>(R.id.first_range_button).performClick()
        HouseSteps.tap(write, R.id.next_button)

        HouseSteps.page(write, HouseKeepingInputAddressFragment::class.java)
        // The address page fills this input from the seeded address; tapping next before it
        // matches would submit an empty or stale address.
        val home = write.requireViewById<EditTextView>(R.id.contract_write_default_info_home_address).inputView
        AppDriver.idleUntil { home.text.toString() == "서울 마포구 월드컵북로 396" }
        HouseSteps.tap(write, R.id.next_button)

        // The agreement opens from the fee page; the parent signs it.
        HouseSteps.page(write, SeoulHouseKeepingUsageFeeFragment::class.java)
        // Waits until the fee page has fetched the card list, so the saved card is known before
        // the agreement is opened and the request submitted.
        AppDriver.idleUntil { server.lastRequest("payment/my/card/list") != null }
        HouseSteps.tap(write, R.id.btn_agreement)
        // The intent the fee page started for the agreement; it is launched by hand and reused
        // below to route the result back.
        val agreementIntent = AppDriver.awaitNextStarted(write)!!
        val agreement = AppDriver.launch(SeoulHouseKeepingAgreementActivity::class.java, agreementIntent)
        HouseSteps.tap(agreement, R.id.btn_next)
        val sign = AppDriver.awaitDialog<DrawSignDialogFragment>(agreement)!!.requireView()
        val panel = sign.requireViewById<View>(R.id.draw_sign_panel)
        // One timestamp serves as both the down time and the event time of all three events, so
        // they read as a single gesture.
        val t = SystemClock.uptimeMillis()
        // Down at (10,5), move to (60,30), up at (90,45), since y is x/2; this gives the panel a
        // drawn stroke before apply.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f).forEach { (action, x) ->
            panel.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, x / 2, 0))
        }
        sign.requireViewById<View>(R.id.draw_sign_apply_button).performClick()
        assertTrue(agreement.isFinishing)
        // Hands the agreement's result intent back to the write activity under the same request
        // intent, so the write activity learns that the agreement was signed.
        shadowOf(write).receiveResult(agreementIntent, Activity.RESULT_OK, shadowOf(agreement).resultIntent)
        HouseSteps.tap(write, R.id.next_button)

        // Submitting with next must start the finish activity; its component is read from the next
        // started intent.
        assertEquals(HouseKeepingFinishActivity::class.java.name, AppDriver.awaitNextStarted(write)?.component?.className)
        // single() also fails if the submit stored no contract or more than one.
        val stored = server.state.contracts.values.single()
        assertEquals("$day 09:00:00", stored["start_date"])
        // The stored contract must carry the is_new_seoul_cleaning flag set to 1.
        assertEquals(1, stored["is_new_seoul_cleaning"])
        assertEquals(card["customer_uid"], stored["customer_uid"])
        assertTrue((stored["sign_image"] as String).startsWith("<"))   // the signature went as a file
        assertEquals(0, server.state.house.tickets[stored["pidx"]])   // the voucher was used
    }
}

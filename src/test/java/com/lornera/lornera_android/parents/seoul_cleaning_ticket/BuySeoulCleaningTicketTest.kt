/*
 * Follows a parent who holds no Seoul cleaning vouchers from the contract type screen into the
 * voucher purchase. Two of one voucher are chosen, a payment request goes out, the server is told
 * the payment is made, and the screen shows two vouchers held. The purchase activity is built
 * through an ActivityController from the started intent. This lets the test later take it through
 * pause, stop and restart, as if the parent left the app and came back.
 */
package com.lornera.lornera_android.parents.seoul_cleaning_ticket

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.parents.seoul_cleaning_ticket.view.BuySeoulCleaningTicketActivity
import com.lornera.lornera_android.parents.seoul_cleaning_ticket.view.FinishSeoulTicketPaymentFragment
import com.lornera.lornera_android.parents.seoul_cleaning_ticket.view.SelectSeoulCleaningTicketFragment
import com.lornera.lornera_android.parents.seoul_cleaning_ticket.view.SendRequestPaymentKakaoTalkFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.HouseSteps
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHousekeepingContractSelectTypeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** Buying Seoul cleaning vouchers through a KakaoTalk payment request. */
@RunWith(RobolectricTestRunner::class)
class BuySeoulCleaningTicketTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.startForApp()
        AppDriver.signIn(server, 0)
    }

    @After
    fun stop() = server.close()

    @Test
    fun parentWithoutVouchersBuysTwoAndHoldsThemOncePaid() {
        val select = AppDriver.launch(WriteHousekeepingContractSelectTypeActivity::class.java)
        HouseSteps.tap(select, R.id.seoul_type)
        // Choosing the Seoul type asks first. Confirming starts the purchase screen, whose intent
        // is read next.
        AppDriver.awaitDialog<CheckActionDialogFragment>(select)!!.requireView().requireViewById<View>(R.id.positive_button).performClick()
        val intent = AppDriver.awaitNextStarted(select)
        assertEquals(BuySeoulCleaningTicketActivity::class.java.name, intent?.component?.className)

        // setup() brings the activity to resumed. The controller is kept for the lifecycle steps
        // below.
        val controller = Robolectric.buildActivity(BuySeoulCleaningTicketActivity::class.java, intent).setup()
        val buy = controller.get()
        val page = HouseSteps.page(buy, SelectSeoulCleaningTicketFragment::class.java)
        val options = buy.requireViewById<ViewGroup>(R.id.ticket_option_container)
        // Waits for both voucher options to load.
        AppDriver.idleUntil { options.childCount == 2 }
        assertEquals("현재 0장 보유", buy.requireViewById<TextView>(R.id.already_exists_seoul_ticket_count).text.toString())
        options.getChildAt(0).performClick()                      // 서울형 가사서비스 이용권, 56,000원
        // One plus tap on the selected option raises its quantity from 1 to 2, so 2 × 56,000 =
        // 112,000.
        buy.requireViewById<ViewGroup>(R.id.selected_option_container).getChildAt(0).requireViewById<View>(R.id.btn_plus).performClick()
        assertEquals("총 금액   112,000원", page.bind.totalAmount.text.toString())
        HouseSteps.tap(buy, R.id.next_button)
        // Confirming sends the payment request.
        AppDriver.awaitDialog<CheckActionDialogFragment>(buy)!!.requireView().requireViewById<View>(R.id.positive_button).performClick()

        // The payment request went out by KakaoTalk; unpaid, the screen keeps waiting.
        HouseSteps.page(buy, SendRequestPaymentKakaoTalkFragment::class.java)
        // single() fails if more than one payment was recorded. Its key is the id the screen asks
        // about.
        val payment = server.state.house.payments.entries.single()
        assertEquals(2, payment.value["quantity"].asInt)
        // Waits until the screen has asked for this payment's state at least once.
        AppDriver.idleUntil { server.lastRequest("cleaning-service/seoul_gasa/selling/product/payment_info/${payment.key}") != null }

        server.state.house.markPaid(payment.key)                  // the parent pays in KakaoTalk and comes back
        // Leaving and returning runs the lifecycle callbacks. After this the screen is expected to
        // see the paid state and move to the finish page.
        controller.pause().stop().restart().start().resume()
        HouseSteps.page(buy, FinishSeoulTicketPaymentFragment::class.java)
        val count = buy.requireViewById<TextView>(R.id.seoul_count)
        AppDriver.idleUntil { count.text.toString() == "현재 2장 보유" }
        // The wait's result is not checked, so this assert is what fails the test if the count
        // never reaches 2.
        assertEquals("현재 2장 보유", count.text.toString())
    }
}

/*
 * Writes one-day requests from the type chooser. openWriter walks the chooser, date and time steps
 * that both tests share. The plain test starts three days ahead and checks the pay and the stored
 * times. The emergency test starts within 24 hours, so the writer skips the negotiable step and
 * asks for a card payment. It confirms that payment with a separately launched password activity
 * whose result is fed back to the writer, and checks that the fee and the contract share one
 * epidx.
 */
package com.lornera.lornera_android.parents.write_contract

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.payment_password.view.PaymentPasswordV2Activity
import com.lornera.lornera_android.parents.write_contract.WriteSteps.at
import com.lornera.lornera_android.parents.write_contract.oneday.view.WriteContractOnedayDateSelectionFragment
import com.lornera.lornera_android.parents.write_contract.oneday.view.WriteContractOnedayInputTimeFragment
import com.lornera.lornera_android.parents.write_contract.oneday.view.WriteOnedayUsageFeeFragment
import com.lornera.lornera_android.parents.write_contract.oneday.view.WritePaymentEmergencyFeeFragment
import com.lornera.lornera_android.parents.write_contract.view.ContractWriteSelectTypeActivity
import com.lornera.lornera_android.parents.write_contract.view.WriteContractFinishActivity
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import standin.server.State

/** Write a one-day request (an emergency one when it starts within 24 hours). */
@RunWith(RobolectricTestRunner::class)
class WriteOnedayContractTest {

    private lateinit var server: StandInServer
    /**
     * The parent is kept so the emergency test can give it an account password and a card.
     */
    private lateinit var parent: State.User

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        parent = WriteSteps.signedInParent(server)
    }

    @After
    fun stopServer() = server.close()

    /**
     * Times are "HH:mm:ss" strings for pickTimes. The returned writer stands on whatever step
     * follows the time step.
     */
    private fun openWriter(day: LocalDate, start: String, end: String): AppCompatActivity {
        val select = AppDriver.launch(ContractWriteSelectTypeActivity::class.java)
        select.window.decorView.at(R.id.contract_write_one_day).performClick()
        val writer = AppDriver.follow(select) as AppCompatActivity
        WriteSteps.awaitStep(writer, WriteContractOnedayDateSelectionFragment::class.java)
        WriteSteps.pickDate(writer, day)
        WriteSteps.tap(writer)
        WriteSteps.awaitStep(writer, WriteContractOnedayInputTimeFragment::class.java)
        WriteSteps.pickTimes(writer, start, end, R.id.second_time_container)
        WriteSteps.tap(writer)
        return writer
    }

    @Test
    fun oneDayRequestIsUploadedWithTheServersPay() {
        // Three days ahead keeps the start outside the 24-hour emergency window.
        val day = LocalDate.now().plusDays(3)
        val writer = openWriter(day, "10:00:00", "15:00:00")
        WriteSteps.sharedSteps(writer)

        WriteSteps.awaitStep(writer, WriteOnedayUsageFeeFragment::class.java)
        // five hours at 12,000
        println(WriteSteps.awaitShows(writer, "신청 완료하기"))
        // Five hours at 12,000 give 60,000.
        assertTrue(WriteSteps.awaitShows(writer, "신청 완료하기").contains("60,000"))
        WriteSteps.tap(writer)

        assertTrue(AppDriver.follow(writer) is WriteContractFinishActivity)
        val posted = server.state.contracts.values.single()
        assertEquals("$day 10:00:00", posted["start_date"])
        assertEquals("$day 15:00:00", posted["end_date"])
    }

    @Test
    fun anEmergencyRequestIsPostedOnceItsFeeIsPaidWithTheParentsCardAndPassword() {
        server.state.paymentApproved = true
        // The six presses of key_pad_one below type this 111111.
        server.state.accounts[parent.idx] = mutableMapOf("payment_password" to "111111")
        // The card's customer_uid must later match the one on the emergency fee.
        val card = server.state.addPaymentCard(parent, "국민카드")
        // A start within 24 hours from now (Seoul time) makes it an emergency request.
        var start = LocalDateTime.now(DateTimeZone.forID("Asia/Seoul")).plusHours(20)
        // This caps the hour at 18, so start plus 3 hours stays on the same day. For example, now
        // at 03:30 gives 23:30, which moves to 18:30, still ahead of now. The format below drops
        // the minutes, giving 18:00 to 21:00.
        if (start.hourOfDay > 20) start = start.withHourOfDay(18)
        val writer = openWriter(start.toLocalDate(), start.toString("HH:00:00"), start.plusHours(3).toString("HH:00:00"))
        // Emergency requests skip the negotiable step.
        WriteSteps.sharedSteps(writer, negotiable = false)
        WriteSteps.awaitStep(writer, WriteOnedayUsageFeeFragment::class.java)
        // For an emergency request, next on the fee screen leads to the emergency fee payment step
        // instead of the finish screen.
        WriteSteps.tap(writer)

        WriteSteps.awaitStep(writer, WritePaymentEmergencyFeeFragment::class.java)
        WriteSteps.awaitShows(writer, "국민카드")
        WriteSteps.tap(writer)
        // awaitNextStarted hands back the intent the writer started for the password. Launching it
        // with that intent gives the password activity the same extras.
        val asked = AppDriver.awaitNextStarted(writer)!!
        val password = AppDriver.launch(PaymentPasswordV2Activity::class.java, asked)
        repeat(6) { password.window.decorView.at(R.id.key_pad_one).performClick() }
        // The two activities run separately, so the password activity's result intent is delivered
        // to the writer through its Robolectric shadow, as the answer to that request.
        shadowOf(writer).receiveResult(asked, Activity.RESULT_OK, shadowOf(password).resultIntent)

        assertTrue(AppDriver.follow(writer) is WriteContractFinishActivity)
        val fee = server.state.writeContract.emergencyFees.values.single()
        assertEquals(card["customer_uid"], fee["customer_uid"])
        val posted = server.state.contracts.values.single()
        assertEquals(true, posted["is_emergency"])
        // epidx ties the posted contract to the single fee paid.
        assertEquals(fee["epidx"], posted["epidx"])
        // The start was built with its minutes dropped, so it matches the stored string exactly.
        assertEquals(start.toString("yyyy-MM-dd HH:00:00"), posted["start_date"])
    }
}

/*
 * Exercises the screen where a parent goes on to the next month of a resubscribed contract. open
 * seeds the contract in server.state, launches RepaidActivity for it and waits until the expected
 * payment is on screen. Each test picks or keeps days off, checks the new amount, and follows Next
 * to the sitter confirmation or the payment screen. The contract map open returns is the one held
 * in server.state, so its fields show what the server saved after each step.
 */
package com.lornera.lornera_android.parents.repaid

import android.content.Intent
import android.view.View
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.new_home.ParentsMain
import com.lornera.lornera_android.parents.parents_matching.view.AgreementCancelFeeDialog
import com.lornera.lornera_android.parents.parents_matching.view.AgreementOverWorkPenaltyDialog
import com.lornera.lornera_android.parents.parents_matching.view.ContractPaymentActivity
import com.lornera.lornera_android.parents.parents_matching.view.SelectSitterConfirmActivity
import com.lornera.lornera_android.parents.repaid.view.RepaidActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.HouseSteps
import org.greenrobot.eventbus.EventBus
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The parent goes on to next month's care of a resubscribed contract, picking its days off. */
@RunWith(RobolectricTestRunner::class)
class RepaidTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    /** A resubscribed regular contract (Mon/Wed/Fri 9–18 in March 2030), opened as its list's next-month button does. */
    private fun open(fields: Map<String, Any> = mapOf()): Pair<Map<String, Any>, RepaidActivity> {
        // Monday, Wednesday and Friday, 09:00 to 18:00, which is nine paid hours a day.
        val days = listOf(1, 3, 5).map { mapOf("day_of_week" to it, "start_time" to "09:00:00", "end_time" to "18:00:00") }
        AppDriver.initTimeZones()
        // fields is added last, so for a key found in both maps its value replaces the default, as
        // type and timetable do in the cleaning test.
        val contract = server.state.addContract(AppDriver.signIn(server, 0), mapOf("type" to 2, "pay_per_month" to 0, "pay_per_hour" to 10000,
            "end_date" to "2030-03-29 18:00:00", "timetable" to days, "is_re_paid_contract" to true,
            "related_contract_sitter_info" to mapOf("sidx" to 7, "cscidx" to 107, "name" to "박선생")) + fields)
        val intent = Intent(AppDriver.app, RepaidActivity::class.java).putExtra("", RepaidActivity.Params(contract["idx"] as Int))
        val screen = AppDriver.launch(RepaidActivity::class.java, intent)
        // Waits for the expected payment label, so callers read a finished amount.
        AppDriver.idleUntil { AppDriver.describe(screen).contains("예상 결제 금액") }
        return contract to screen
    }

    @Test
    fun aDayOffLowersTheCostAndIsSavedBeforeThePayment() {
        val (contract, screen) = open()
        // At 10,000 an hour, one day costs 9 × 10,000 = 90,000, and 1,080,000 is 12 such days.
        assertTrue(AppDriver.describe(screen), AppDriver.describe(screen).contains("예상 결제 금액: 1,080,000원"))

        // Picking a working day marks it off: 11 days × 90,000 = 990,000.
        HouseSteps.pickDate(screen, LocalDate(2030, 3, 6))
        assertTrue(AppDriver.describe(screen), AppDriver.describe(screen).contains("예상 결제 금액: 990,000원"))
        screen.findViewById<View>(R.id.next_button)!!.performClick()

        assertEquals(SelectSitterConfirmActivity::class.java.name, AppDriver.awaitNextStarted(screen)?.component?.className)
        // The day off was saved on the contract, as a midnight timestamp, before the screen moved
        // on to the sitter confirmation.
        assertEquals(listOf(mapOf("except_date" to "2030-03-06 00:00:00")), contract["working_except_days"])
    }

    @Test
    fun aCleaningContractsDayOffLowersWhatIsPaidForNextMonth() {
        // One Wednesday visit a week, 10:00 to 14:00.
        val week = listOf(mapOf("day_of_week" to 3, "start_time" to "10:00:00", "end_time" to "14:00:00"))
        // The option pays 60,000 a visit over 4 net working days, which gives the 240,000 monthly
        // pay.
        val option = mapOf("floor_area_option_idx" to 2, "floor_area_option_name" to "10평~20평", "pay" to 60000, "pay_for_foreign_sitter" to 54000,
            "net_working_days" to 4, "is_foreigner_allowable" to 1, "foreign_sitter_paid_amount" to 0, "service_time" to 240)
        val (contract, screen) = open(mapOf("type" to 1, "product_type" to 2, "pay_per_month" to 240000, "timetable" to week, "floor_area_option_idx" to 2,
            "is_foreigner_allowable" to 1, "extra_services" to listOf<Any>(), "cleaning_service_option" to option, "expected_pay" to 240000L))
        assertTrue(AppDriver.describe(screen), AppDriver.describe(screen).contains("예상 결제 금액: 240,000원"))
        val parent = server.state.users.values.single()
        // A payment password of six 1s, matched by the six key_pad_one taps below.
        server.state.accounts[parent.idx] = mutableMapOf("payment_password" to "111111")
        server.state.addPaymentCard(parent, "국민카드")
        // Lets the server approve the payment when it is made.
        server.state.paymentApproved = true

        // Wednesdays in March 2030, less the 13th
        HouseSteps.pickDate(screen, LocalDate(2030, 3, 13))
        // With one of four visits off, the payment screen should show 3 × 60,000 = 180,000.
        screen.findViewById<View>(R.id.next_button)!!.performClick()

        val payment = ParentsMain.follow(screen, ContractPaymentActivity::class.java)
        assertTrue(AppDriver.describe(payment), AppDriver.idleUntil { AppDriver.describe(payment).contains("180,000원") && AppDriver.describe(payment).contains("국민카드") })
        // The lowered amount is saved on the contract as a Long.
        assertEquals(180000L, contract["expected_pay"])

        // Paid, the contract goes on with its sitter.
        HouseSteps.tap(payment, R.id.parents_contract_payment_pay_agreement_text)
        // The second and third agreements each open a dialog, and its agree button accepts.
        HouseSteps.tap(payment, R.id.parents_contract_payment_cancel_fee_agreement_text)
        AppDriver.awaitDialog<AgreementCancelFeeDialog>(payment)!!.requireView().findViewById<View>(R.id.agreeButton)!!.performClick()
        HouseSteps.tap(payment, R.id.parents_contract_payment_over_work_penalty_agreement_text)
        AppDriver.awaitDialog<AgreementOverWorkPenaltyDialog>(payment)!!.requireView().findViewById<View>(R.id.agreeButton)!!.performClick()
        // Paying leads to the password screen, which follow returns.
        HouseSteps.tap(payment, R.id.parents_contract_payment_pay_button)
        val password = AppDriver.follow(payment)!!
        repeat(6) { password.findViewById<View>(R.id.key_pad_one)!!.performClick() }
        // Status 1 after the password marks the contract as paid.
        AppDriver.idleUntil { contract["status"] == 1 }
        // The sitter taken over is the one from related_contract_sitter_info, cscidx 107.
        assertEquals(107, (contract["selected_sitter_info"] as Map<*, *>)["cscidx"])
        // EventBus.getDefault() is one shared instance, so a registration left in place would
        // outlive this test.
        EventBus.getDefault().unregister(payment) // as its onDestroy would
    }

    @Test
    fun unchangedDaysOffGoStraightToThePayment() {
        // Seeds a day off that is already saved, so the amount starts at 990,000.
        val (contract, screen) = open(mapOf("working_except_days" to listOf(mapOf("except_date" to "2030-03-08 00:00:00"))))
        assertTrue(AppDriver.describe(screen), AppDriver.describe(screen).contains("예상 결제 금액: 990,000원"))

        screen.findViewById<View>(R.id.next_button)!!.performClick()

        assertEquals(SelectSitterConfirmActivity::class.java.name, AppDriver.awaitNextStarted(screen)?.component?.className)
        // No request to change the days off was made, because they were not changed.
        assertNull(server.lastRequest("contract_long/modify_working_except_days/${contract["idx"]}"))
    }
}

/*
 * Drives a parent through picking an applicant, signing the contract and paying for it against a
 * StandInServer, then checks what the server received and what it changed. signForApplicant seeds
 * the parent, contract, applicant and card, opens the contract info screen and walks to whichever
 * payment screen the app starts, keeping it in payment for teardown. agreeAndPay then agrees to
 * the terms, pays and types the password. Each test sets server.state.paymentApproved, or leaves
 * it unset, before these two calls. It reads the outcome from the next started screen, the last
 * request to a payment path and the contract, ticket, coupon or credit maps the server holds.
 */
package com.lornera.lornera_android.parents.parents_matching

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.core.ui.sign_view.DrawSignDialogFragment
import com.lornera.lornera_android.parents.contract_info.view.ContractInfoForParentsActivity
import com.lornera.lornera_android.parents.parents_matching.view.AgreementCancelFeeDialog
import com.lornera.lornera_android.parents.parents_matching.view.AgreementOverWorkPenaltyDialog
import com.lornera.lornera_android.parents.parents_matching.view.ContractMatchingCompletedActivity
import com.lornera.lornera_android.parents.parents_matching.view.ContractPaymentActivity
import com.lornera.lornera_android.parents.parents_matching.view.KBContractPaymentActivity
import com.lornera.lornera_android.parents.parents_matching.view.KBContractPaymentStatusDialog
import com.lornera.lornera_android.parents.parents_matching.view.SeoulContractPaymentActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ParentsAccountEndpoints
import standin.server.StandInServer

/** The parent picks an applicant, signs the contract and pays for it (by card, with a KB or a Seoul voucher). */
@RunWith(RobolectricTestRunner::class)
class ContractPaymentTest {

    /**
     * Opened fresh before each test and closed after it; every helper seeds and reads its state.
     */
    private lateinit var server: StandInServer
    /**
     * The contract map the server created in signForApplicant; tests read its status after paying,
     * expecting 1 once paid and 0 when refused.
     */
    private lateinit var contract: Map<String, Any>
    /**
     * The last payment screen reached, kept only so teardown can take it off the EventBus; it
     * stays null if a test fails before reaching one.
     */
    private var payment: Activity? = null

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    /** The payment screen outlives the test (it is never destroyed here), so it leaves the event bus as its onDestroy would. */
    @After
    fun stopServer() {
        payment?.let { EventBus.getDefault().unregister(it) }
        server.close()
    }

    /**
     * Fails with a NullPointerException when the id is not in this screen's layout, rather than
     * tapping nothing.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id)!!.performClick()

    /** From the contract shown for payment (as the applicant's "match" opens it) to the payment screen, signed. */
    private fun signForApplicant(fields: Map<String, Any> = mapOf(), type: Int = 0, credit: Int = 0, coupon: MutableMap<String, Any>? = null, nationality: Int = 1): FragmentActivity {
        // Parent 0 signs in; the password stored next is the one agreeAndPay types as six taps on
        // the 1 key.
        val parent = AppDriver.signIn(server, 0)
        // Replaces the parent's account map wholesale, so it holds only the payment password
        // "111111".
        server.state.accounts[parent.idx] = mutableMapOf("payment_password" to "111111")
        // A given coupon goes into the parent's coupon list before any screen opens, so the
        // payment screen can count it.
        coupon?.let { ParentsAccountEndpoints.account(server.state, parent).coupons.add(it) }
        // A credit entry is added only for a positive credit; the regular contract test passes
        // 10000 and later expects all of it spent.
        if (credit > 0) ParentsAccountEndpoints.account(server.state, parent).credits.add(StandInServer.map("idx", 1, "status", 0,
            "credit_saving_detail", "가입 축하 적립금", "credit", credit, "saving_ts", "2030-01-02 10:00:00", "expire_ts", "2030-12-31 00:00:00"))
        // The caller's fields are added after the defaults, so a key in fields wins: cleaning adds
        // product_type 2 on top of the address and the 12000 hourly pay.
        contract = server.state.addContract(parent, mapOf("address" to "서울시 강남구", "pay_per_hour" to 12000) + fields)
        // A sitter user is created and entered as this contract's applicant; its idx and cscidx
        // feed the intent extras and the paper request path below.
        val applicant = server.state.addApplicant(contract, server.state.addUser(1, "박선생", "01099998888"))
        server.state.addPaymentCard(parent, "국민카드")
        // Opens the contract screen as the applicant's match would. The intent carries the
        // contract idx, its type, the applicant's ids and name, the nationality (1 by default, 2
        // in the foreign sitter test) and the hourly pay.
        val info = AppDriver.launch(ContractInfoForParentsActivity::class.java, Intent(AppDriver.app, ContractInfoForParentsActivity::class.java)
            .putExtra("CONTRACT_IDX_EXTRA_KEY", contract["idx"] as Int).putExtra("CONTRACT_TYPE_EXTRA_KEY", type)
            .putExtra("CONTRACT_SITTER_CANDIDATE_IDX_EXTRA_KEY", applicant["cscidx"] as Int).putExtra("CONTRACT_SITTER_IDX_EXTRA_KEY", applicant["idx"] as Int)
            .putExtra("CONTRACT_SITTER_NAME_EXTRA_KEY", "박선생").putExtra("SITTER_NATIONALITY_EXTRA_KEY", nationality).putExtra("PAY_PER_HOUR_BY_PER_TIER", 12000).putExtra("CONTRACT_FLAG_EXTRA_KEY", 8))
        // performClick runs even on a hidden view, so this wait makes the tap happen only once the
        // screen has made the button visible.
        AppDriver.idleUntil { info.findViewById<View>(R.id.contract_payment_next_button)!!.isShown }
        info.tap(R.id.contract_payment_next_button)
        // Any other product_type goes on to confirmation and signing; either way the screen
        // reached is kept in payment for teardown.
        if (fields["product_type"] == 2) return (AppDriver.follow(info) as FragmentActivity).also { payment = it } // cleaning is paid unsigned

        val confirm = AppDriver.follow(info)!!
        // The confirm screen fetches its contract paper before the next tap. The path is
        // contract/paper/… for type 0 and contract_long/paper/… for any other type, keyed by the
        // contract idx and the applicant's cscidx.
        AppDriver.idleUntil { server.lastRequest("${if (type == 0) "contract" else "contract_long"}/paper/${contract["idx"]}/${applicant["cscidx"]}") != null }
        confirm.tap(R.id.select_sitter_confirm_next_button)
        // The confirm tap opens the signature dialog on the confirm screen, which must therefore
        // be a FragmentActivity.
        val sign = AppDriver.awaitDialog<DrawSignDialogFragment>(confirm as FragmentActivity)!!.requireView()
        val panel = sign.findViewById<View>(R.id.draw_sign_panel)!!
        // One stroke: DOWN, MOVE and UP at t, t+1 and t+2 ms through (10,10), (30,20) and (50,30).
        // This leaves a drawn line on the panel before apply is tapped.
        val t = SystemClock.uptimeMillis()
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex())
            panel.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, 10f + 20 * i, 10f + 10 * i, 0))
        sign.findViewById<View>(R.id.draw_sign_apply_button)!!.performClick()
        // Applying the signature starts the payment screen; as the tests assert, the contract
        // fields decide whether it is the card, KB or Seoul screen.
        return (AppDriver.follow(confirm) as FragmentActivity).also { payment = it }
    }

    /** Agrees to the three terms, pays and enters the payment password; the sitter is Korean, so no foreign sitter's discount shows. */
    private fun agreeAndPay(payment: FragmentActivity, path: String = "payment/subscribe/contract", beforePassword: () -> Unit = {}) {
        // The screen counts as loaded once the card seeded in signForApplicant shows by name.
        AppDriver.idleUntil { AppDriver.describe(payment).contains("국민카드") }
        assertFalse(AppDriver.describe(payment), AppDriver.describe(payment).contains("외국인 선생님 할인"))
        // The first term needs only a tap; the cancel fee and over-work penalty terms each open a
        // dialog whose agree button must be pressed.
        payment.tap(R.id.parents_contract_payment_pay_agreement_text)
        payment.tap(R.id.parents_contract_payment_cancel_fee_agreement_text)
        AppDriver.awaitDialog<AgreementCancelFeeDialog>(payment)!!.requireView().findViewById<View>(R.id.agreeButton)!!.performClick()
        payment.tap(R.id.parents_contract_payment_over_work_penalty_agreement_text)
        AppDriver.awaitDialog<AgreementOverWorkPenaltyDialog>(payment)!!.requireView().findViewById<View>(R.id.agreeButton)!!.performClick()
        // beforePassword runs after the pay tap but before the password screen is followed. This
        // lets the KB test answer the status dialog the pay tap opens.
        payment.tap(R.id.parents_contract_payment_pay_button)
        beforePassword()
        val password = AppDriver.follow(payment)!!
        // Six taps on key 1 give "111111", the password signForApplicant stored.
        repeat(6) { password.tap(R.id.key_pad_one) }
        // Returns once the given path has been requested; short card contracts use the default,
        // while long contracts and cleanings pass their own path.
        AppDriver.idleUntil { server.lastRequest(path) != null }
    }

    @Test
    fun signedAndApprovedPaymentMatchesTheSitter() {
        // With payment approved the server accepts the payment; unpaidPaymentIsRefused leaves this
        // unset and sees a refusal instead.
        server.state.paymentApproved = true
        val payment = signForApplicant()
        agreeAndPay(payment)

        assertEquals(ContractMatchingCompletedActivity::class.java.name, AppDriver.awaitNextStarted(payment)?.component?.className)
        val paid = server.lastRequest("payment/subscribe/contract")!!
        // The request carries the typed password and the drawn signature, which the server records
        // as text ending in " bytes>"; the contract then turns to status 1.
        assertEquals("111111", paid.param("payment_password"))
        assertTrue(paid.param("sign_image")!!.endsWith(" bytes>"))
        assertEquals(1, contract["status"])
    }

    @Test
    fun aRegularContractCostsItsWorkingHoursLessDaysOffAndTakesTheCredit() {
        server.state.paymentApproved = true
        // Mondays and Fridays 9-12 from 9/2 to 9/27: 8 days, less Friday 9/13 off
        val payment = signForApplicant(mapOf("type" to 1, "pay_per_month" to 0, "start_date" to "2030-09-02 09:00:00", "end_date" to "2030-09-27 12:00:00",
            "timetable" to listOf(1, 5).map { mapOf("day_of_week" to it, "start_time" to "09:00:00", "end_time" to "12:00:00") },
            "working_except_days" to listOf(mapOf("except_date" to "2030-09-13 00:00:00"))), type = 1, credit = 10000)

        // Mondays 9/2, 9/9, 9/16 and 9/23 plus Fridays 9/6, 9/13, 9/20 and 9/27 make 8 days.
        // Dropping 9/13 leaves 7 days of 3 hours, which is 21 hours. At 12,000 an hour that is 21
        // × 12,000 = 252,000원.
        AppDriver.idleUntil { AppDriver.describe(payment).contains("총 21시간") }
        assertTrue(AppDriver.describe(payment), AppDriver.describe(payment).contains("252,000원"))
        // The credit button applies the 10,000 credit seeded for this parent.
        payment.tap(R.id.parents_contract_payment_normal_credit_button)
        agreeAndPay(payment, "payment/subscribe/long_contract")

        assertEquals(ContractMatchingCompletedActivity::class.java.name, AppDriver.awaitNextStarted(payment)?.component?.className)
        // The credit goes out as point 10000, and afterwards the server leaves the parent 0
        // available.
        assertEquals("10000", server.lastRequest("payment/subscribe/long_contract")!!.param("point"))
        assertEquals(0L, ParentsAccountEndpoints.availableCredit(server.state, server.state.users.values.first()))
    }

    @Test
    fun aCleaningRequestIsPaidWithACouponThatIsThenUsedUp() {
        server.state.paymentApproved = true
        // Coupon idx 900 is worth 10000 and expires in 2999, so it is valid whenever the test
        // runs; signForApplicant puts it in the parent's coupons.
        val coupon = StandInServer.map("idx", 900, "title", "청소 할인", "price", 10000, "coupon_category", 0, "contract_type", 0, "service_category", 0,
            "issue_date", "2025-01-01 00:00:00", "expire_date", "2999-12-31 00:00:00")
        val payment = signForApplicant(cleaning, coupon = coupon)
        // Before any pick the screen reports one usable coupon; tapping the container opens the
        // coupon list screen.
        AppDriver.idleUntil { AppDriver.describe(payment).contains("사용 가능한 쿠폰이 1장 있어요") }
        payment.tap(R.id.selected_coupon_container)
        val coupons = AppDriver.follow(payment)!!
        AppDriver.idleUntil { coupons.findViewById<android.view.ViewGroup>(R.id.recycler_view)!!.childCount > 0 }
        // Before a pick the use button already says what it does, at the bottom below the list
        val list = coupons.findViewById<View>(R.id.recycler_view)!!
        val use = coupons.findViewById<View>(R.id.button)!!
        assertEquals("사용하기", coupons.findViewById<TextView>(R.id.button_text)!!.text.toString())
        // The list must be laid out (height above 0), and the button's top in window coordinates
        // must not be above the list's bottom: button y ≥ list y + list height.
        assertTrue(list.height > 0 && IntArray(2).also(use::getLocationInWindow)[1] >= IntArray(2).also(list::getLocationInWindow)[1] + list.height)
        // Picks the first listed coupon, then confirms it with the use button.
        coupons.findViewById<android.view.ViewGroup>(R.id.recycler_view)!!.getChildAt(0).performClick()
        coupons.tap(R.id.button)
        // Hands the coupon screen's result intent to the payment screen, as returning to it would
        // deliver it.
        org.robolectric.Shadows.shadowOf(payment).receiveResult(coupons.intent, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(coupons).resultIntent)
        agreeAndPay(payment, "payment/subscribe/cleaning")

        assertEquals(ContractMatchingCompletedActivity::class.java.name, AppDriver.awaitNextStarted(payment)?.component?.className)
        // The cleaning request carries coupon_idx 900, the contract is paid and the server stamps
        // the coupon's used_date.
        assertEquals("900", server.lastRequest("payment/subscribe/cleaning")!!.param("coupon_idx"))
        assertEquals(1, contract["status"])
        assertTrue(coupon["used_date"] != null)
    }

    /**
     * product_type 2 makes signForApplicant skip signing. The expected_pay of 50000 against 45000
     * for a foreign sitter yields the 5,000원 discount line.
     */
    private val cleaning = mapOf("product_type" to 2, "expected_pay" to 50000, "expected_pay_for_foreign_sitter" to 45000,
        "cleaning_service_option" to mapOf("floor_area_option_idx" to 1, "floor_area_option_name" to "10평 미만", "pay" to 50000, "net_working_days" to 1,
            "is_foreigner_allowable" to 0, "service_time" to 180))

    @Test
    fun aCleaningRequestIsPaidUnsignedOnTheSeoulScreen() {
        server.state.paymentApproved = true
        // Adding is_seoul_childcare 1 with an available ticket makes the unsigned cleaning land on
        // the Seoul payment screen.
        val payment = signForApplicant(cleaning + mapOf("is_seoul_childcare" to 1,
            "available_seoul_childcare_ticket" to mapOf("idx" to 6, "remaining_amount" to 100000, "valid_at" to "2030-03-01", "lornera_hours" to 60)))
        assertTrue(payment is SeoulContractPaymentActivity)
        agreeAndPay(payment, "payment/subscribe/cleaning")

        assertEquals(ContractMatchingCompletedActivity::class.java.name, AppDriver.awaitNextStarted(payment)?.component?.className)
        assertEquals(1, contract["status"])
    }

    @Test
    fun everyPaymentScreenLabelsTheAmountAndAForeignSittersDiscount() {
        // A cleaning by a foreign sitter on the card, Seoul and KB screens: 50,000원 less the foreign sitter's 45,000원
        for ((screen, flags) in listOf(ContractPaymentActivity::class.java to mapOf(), SeoulContractPaymentActivity::class.java to mapOf("is_seoul_childcare" to 1,
                "available_seoul_childcare_ticket" to mapOf("idx" to 6, "remaining_amount" to 100000, "valid_at" to "2030-03-01", "lornera_hours" to 60)),
                KBContractPaymentActivity::class.java to mapOf("kb_small_business_ticket" to mapOf("idx" to 5, "remaining_amount" to 500000, "valid_at" to "2030-03-01")))) {
            // Nationality 2 makes the sitter foreign, and the flags alone pick the screen: none
            // gives the card screen, the Seoul ticket the Seoul screen and the KB ticket the KB
            // screen.
            val payment = signForApplicant(cleaning + flags, nationality = 2)
            assertEquals(screen, payment.javaClass)
            AppDriver.idleUntil { AppDriver.describe(payment).contains("- 5,000원") }
            val shown = AppDriver.describe(payment)
            // Each label must be followed on the next line, after optional spaces, by its amount.
            // For the discount that is "- 5,000원" (50,000 − 45,000); for the payment it is any
            // comma-grouped figure ending in 원.
            assertTrue(shown, Regex("외국인 선생님 할인\\n\\s*- 5,000원\\n").containsMatchIn(shown) && Regex("결제 금액\\n\\s*[\\d,]+원\\n").containsMatchIn(shown))
            // Each pass leaves its screen running, and the payment field keeps only the last one.
            // So every pass takes its own screen off the event bus here.
            EventBus.getDefault().unregister(payment)
        }
    }

    @Test
    fun unpaidPaymentIsRefusedAndTheContractStaysOpen() {
        // paymentApproved stays unset, so the server turns the payment down.
        val payment = signForApplicant()
        agreeAndPay(payment)

        val notice = AppDriver.awaitDialog<NoticeDialogFragment>(payment)!!.requireView()
        assertEquals("결제 가능한 카드가 아닙니다.", notice.findViewById<TextView>(R.id.notice)!!.text.toString())
        // The refusal shows as a notice dialog with that message, and the contract keeps status 0.
        assertEquals(0, contract["status"])
    }

    @Test
    fun kbVoucherPaysTwoThirdsOfTheSubsidisedPriceFromTheTicket() {
        server.state.paymentApproved = true
        val ticket = mutableMapOf<String, Any>("idx" to 5, "remaining_amount" to 500000, "valid_at" to "2030-03-01")
        // A kb_small_business_ticket sends the flow to the KB screen; price_for_subsidy 15000 is
        // the figure the voucher share is worked out from.
        val payment = signForApplicant(mapOf("kb_small_business_ticket" to ticket, "product_info" to listOf(mapOf("price_for_subsidy" to 15000))))
        assertTrue(payment is KBContractPaymentActivity)
        // The deductible line fills in once loaded; then both the final self-pay and the payment
        // amount must show as formatted amounts.
        AppDriver.idleUntil { payment.findViewById<TextView>(R.id.kb_voucher_deductible)!!.text.isNotEmpty() }
        val shown = AppDriver.describe(payment)
        assertTrue(shown, Regex("최종 본인 부담금\\n\\s*[\\d,]+원\\n").containsMatchIn(shown) && Regex("결제 금액\\n\\s*[\\d,]+원\\n").containsMatchIn(shown))

        // Here the pay tap first opens a status dialog quoting the ticket's 500,000원 balance. Its
        // pay button must be pressed before the password screen appears.
        agreeAndPay(payment) {
            val status = AppDriver.awaitDialog<KBContractPaymentStatusDialog>(payment)!!.requireView()
            assertEquals("KB 소상공인 지원금 500,000원이 남아 있어요.", status.findViewById<TextView>(R.id.contents)!!.text.toString())
            status.findViewById<View>(R.id.btn_payment)!!.performClick()
        }

        assertEquals(ContractMatchingCompletedActivity::class.java.name, AppDriver.awaitNextStarted(payment)?.component?.className)
        // 15,000원 × 9 hours × 2/3
        assertEquals("90000", server.lastRequest("payment/subscribe/contract")!!.param("kb_voucher_amount"))
        // The ticket loses exactly the voucher share: 500,000 − 90,000 = 410,000.
        assertEquals(410000L, ticket["remaining_amount"])
    }

    @Test
    fun seoulVoucherCoversTheCostUpToWhatTheTicketHasLeft() {
        server.state.paymentApproved = true
        // The ticket holds 100000, and its valid_at date must come back in the payment request.
        val ticket = mutableMapOf<String, Any>("idx" to 6, "remaining_amount" to 100000, "valid_at" to "2030-03-01", "lornera_hours" to 60)
        val payment = signForApplicant(mapOf("is_seoul_childcare" to 1, "available_seoul_childcare_ticket" to ticket))
        assertTrue(payment is SeoulContractPaymentActivity)

        agreeAndPay(payment)

        assertEquals(ContractMatchingCompletedActivity::class.java.name, AppDriver.awaitNextStarted(payment)?.component?.className)
        val paid = server.lastRequest("payment/subscribe/contract")!!
        // All 100,000 left on the ticket is sent as the voucher amount with the ticket's valid_at,
        // and the ticket ends at 0.
        assertEquals("100000", paid.param("goverment_voucher_amount"))
        assertEquals("2030-03-01", paid.param("ticket_valid_at"))
        assertEquals(0L, ticket["remaining_amount"])
    }

    @Test
    fun seoulVoucherCreditShownWithSeparatorsIsTakenInsteadOfTheCoupon() {
        val coupon = StandInServer.map("idx", 900, "title", "청소 할인", "price", 10000, "coupon_category", 0, "contract_type", 0, "service_category", 0,
            "issue_date", "2025-01-01 00:00:00", "expire_date", "2999-12-31 00:00:00")
        // This ticket has only 10,000 left, and the same coupon as the cleaning test is on offer.
        val payment = signForApplicant(cleaning + mapOf("is_seoul_childcare" to 1,
            "available_seoul_childcare_ticket" to mapOf("idx" to 6, "remaining_amount" to 10000, "valid_at" to "2030-03-01", "lornera_hours" to 60)), coupon = coupon)
        AppDriver.idleUntil { AppDriver.describe(payment).contains("사용 가능한 쿠폰이 1장 있어요") }
        payment.tap(R.id.selected_coupon_container)
        val coupons = AppDriver.follow(payment)!!
        AppDriver.idleUntil { coupons.findViewById<android.view.ViewGroup>(R.id.recycler_view)!!.childCount > 0 }
        coupons.findViewById<android.view.ViewGroup>(R.id.recycler_view)!!.getChildAt(0).performClick()
        coupons.tap(R.id.button)
        org.robolectric.Shadows.shadowOf(payment).receiveResult(coupons.intent, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(coupons).resultIntent)

        // The voucher credit is typed as "12,000", with a thousands separator and above the 10,000
        // on the ticket; a confirmation dialog appears and is accepted.
        payment.findViewById<TextView>(R.id.parents_contract_payment_voucher_credit_input)!!.text = "12,000"
        AppDriver.awaitDialog<CheckActionDialogFragment>(payment)!!.requireView().findViewById<View>(R.id.positive_button)!!.performClick()
        // Accepting clears the picked coupon, so the line falls back to the unpicked text counting
        // one usable coupon.
        AppDriver.idleUntil { payment.findViewById<TextView>(R.id.selected_coupon)!!.text.toString() == "사용 가능한 쿠폰이 1장 있어요" }
        assertEquals("사용 가능한 쿠폰이 1장 있어요", payment.findViewById<TextView>(R.id.selected_coupon)!!.text.toString())
    }
}

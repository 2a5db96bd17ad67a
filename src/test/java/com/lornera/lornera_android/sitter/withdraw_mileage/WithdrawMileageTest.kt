package com.lornera.lornera_android.sitter.withdraw_mileage

import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.payment_password.view.PaymentPasswordActivity
import com.lornera.lornera_android.common.register.RegisterSteps
import com.lornera.lornera_android.core.ui.text_view.EditTextView
import com.lornera.lornera_android.sitter.SitterKit.click
import com.lornera.lornera_android.sitter.SitterKit.lastToast
import com.lornera.lornera_android.sitter.SitterKit.settled
import com.lornera.lornera_android.sitter.SitterKit.shows
import com.lornera.lornera_android.sitter.SitterKit.view
import com.lornera.lornera_android.sitter.bank_account_new.view.BankAccountActivity
import com.lornera.lornera_android.sitter.mileage.view.MileageHistoryActivity
import com.lornera.lornera_android.sitter.withdraw_mileage.view.WithdrawMileageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.SitterState
import standin.server.StandInServer
import standin.server.State

/** The sitter registers her wage account and asks to withdraw mileage to it. */
@RunWith(RobolectricTestRunner::class)
class WithdrawMileageTest {

    private lateinit var server: StandInServer
    private lateinit var sitter: State.User
    private lateinit var profile: SitterState.Profile

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        RegisterSteps.freshEventBus()
        sitter = AppDriver.signIn(server, 1)
        // The keypad later types this same 111111, so the password check during registration
        // passes.
        server.state.accounts[sitter.idx] = mutableMapOf("payment_password" to "111111")
        profile = server.state.sitter.profile(sitter)
    }

    @After
    fun stopServer() = server.close()

    /**
     * plusTaps raises the amount from the screen's starting value. The tests fit a start of 50,000
     * with 10,000 added per tap, so two taps ask for 70,000. The helper waits for the screen to
     * settle before tapping and again after both next presses, so callers can check the result.
     */
    private fun withdraw(plusTaps: Int): WithdrawMileageActivity {
        val screen = AppDriver.launch(WithdrawMileageActivity::class.java)
        settled(screen)
        repeat(plusTaps) { click(screen, R.id.plus_view) }
        click(screen, R.id.next_button_view)
        click(screen, R.id.next_button_view)
        settled(screen)
        return screen
    }

    @Test
    fun registeredAccountTakesTheWithdrawalThatWaitsToBePaidOut() {
        SitterState.earn(server.state, sitter, 120000, "돌봄 완료 적립")
        val bank = AppDriver.launch(BankAccountActivity::class.java)
        settled(bank)
        view<EditTextView>(bank, R.id.bank_input_view).inputView.performClick()
        // The bank comes from this picker, and the test later reads back profile.bankCode rather
        // than naming a bank.
        click(bank, R.id.confirm_button)
        view<EditTextView>(bank, R.id.bank_account_input_view).setText("12345678901")
        view<EditTextView>(bank, R.id.bank_resident_before_number_input_view).setText("900101")
        view<EditTextView>(bank, R.id.bank_resident_after_number_input_view).setText("2345678")
        click(bank, R.id.confirm_button_view)
        // The cast fails the test if registration opens any screen other than the password check.
        val password = AppDriver.follow(bank) as PaymentPasswordActivity
        RegisterSteps.typeKeys(password.bind.checkPasswordKeyPad, "111111")
        assertTrue(shows(bank, "지급 계좌가 등록되었어요."))
        assertEquals("12345678901", profile.bankAccount)

        val screen = withdraw(plusTaps = 2)
        // 70,000 asked for, less the 1,000 fee, leaves 69,000 to be paid in.
        assertTrue(shows(screen, "이체 수수료 1,000원을 제외한\n69,000원이 입금될 예정이며,\n입금은 출금 신청일을 기준으로 차주 금요일에 진행됩니다."))
        val request = profile.withdrawals.single()
        assertEquals(70000, request["amount"])
        assertEquals(listOf(profile.bankCode, "12345678901"), listOf(request["bank_code"], request["account_number"]))
        assertEquals(false, request["paid_out"])

        val history = AppDriver.launch(MileageHistoryActivity::class.java)
        // 120,000 earned less the 70,000 withdrawn leaves 50,000.
        assertTrue(shows(history, "50,000원"))
    }

    @Test
    fun moreThanIsHeldIsNotWithdrawn() {
        SitterState.earn(server.state, sitter, 40000, "돌봄 완료 적립")
        // The account is set on the server directly, so the only grounds for refusal is the
        // balance: 50,000 asked for with no taps, against 40,000 held.
        profile.bankCode = "004"
        profile.bankAccount = "12345678901"
        withdraw(plusTaps = 0)

        assertEquals("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.", lastToast())
        assertTrue(profile.withdrawals.isEmpty())
    }

    @Test
    fun plusStopsAtTheBalanceBelowTheMinimum() {
        SitterState.earn(server.state, sitter, 40000, "돌봄 완료 적립")
        val screen = AppDriver.launch(WithdrawMileageActivity::class.java)
        settled(screen)
        click(screen, R.id.plus_view)
        assertEquals("최대 출금 가능 금액은 40,000원이에요.", lastToast())
        // With 40,000 held, the plus is refused and the amount stays at its 50,000 start.
        assertTrue(shows(screen, "5 만원"))
    }
}

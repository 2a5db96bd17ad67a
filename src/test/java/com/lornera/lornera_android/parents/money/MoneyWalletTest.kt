/*
 * Tests the money wallet's charge and gift card flows against StandInServer. A charge goes from
 * main to the charge screen, then through bank choice, amount and confirm, which leaves only a
 * pending deposit. The balance changes once the server is told the transfer arrived and main is
 * opened again. A gift card is registered twice from new screens: the first time its amount is
 * credited, and the second time it is refused because it was removed from the store.
 */
package com.lornera.lornera_android.parents.money

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.text_view.EditTextView
import com.lornera.lornera_android.parents.AccountDriver
import com.lornera.lornera_android.parents.money.common.MoneyBankSelectDialog
import com.lornera.lornera_android.parents.money.giftcard.view.MoneyGiftCardActivity
import com.lornera.lornera_android.parents.money.main.view.MoneyMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ParentsAccountEndpoints
import standin.server.StandInServer

/** The money wallet — a charge by bank transfer, and a gift card. */
@RunWith(RobolectricTestRunner::class)
class MoneyWalletTest {
    private lateinit var server: StandInServer
    @Before fun start() { server = StandInServer.startForApp() }
    @After fun stop() = server.close()

    /**
     * Reads the balance text exactly as displayed, with separators and 원.
     */
    private fun balanceShown(main: MoneyMainActivity) = AccountDriver.view<TextView>(main, R.id.lornera_money_my).text.toString()

    @Test
    fun aChargeStaysUnpaidUntilTheTransferArrives() {
        val parent = AppDriver.signIn(server, 0)
        val main = AppDriver.launch(MoneyMainActivity::class.java)
        assertTrue(AppDriver.idleUntil { balanceShown(main) == "0원" })

        AccountDriver.tap(main, R.id.lornera_money_charge)
        // The charge screen is the activity main started; it is cast so its views and dialogs can
        // be reached.
        val charge = AppDriver.follow(main) as FragmentActivity
        AppDriver.idleUntil { AppDriver.describe(charge).contains("돌플머니 잔액") }
        AccountDriver.tap(charge, R.id.bank_select)
        val banks = AccountDriver.awaitDialog<MoneyBankSelectDialog>(charge)
        AccountDriver.view<ViewGroup>(banks.requireDialog(), R.id.grid).getChildAt(1).performClick()
        // Typing 5 is expected to produce a 50,000 deposit, as the assertion below checks.
        AccountDriver.view<EditTextView>(charge, R.id.edit).inputView.setText("5")
        AccountDriver.tap(charge, R.id.button)
        AccountDriver.tap(AccountDriver.awaitDialog<CheckActionDialogFragment>(charge), R.id.positive_button)
        assertTrue(AppDriver.idleUntil { charge.findViewById<View>(R.id.account_info_container) != null })

        val account = ParentsAccountEndpoints.account(server.state, parent)
        // The pending deposit records 50,000 with code 088, while the balance stays 0 until the
        // transfer arrives.
        assertEquals(listOf(50000L, "088"), listOf(account.processingDeposit?.get("amount"), account.processingDeposit?.get("vbank_code")))
        assertEquals(0L, account.balance())

        // Marks the transfer as arrived; a new main is launched to read the updated balance.
        ParentsAccountEndpoints.depositArrived(server.state, parent)
        val again = AppDriver.launch(MoneyMainActivity::class.java)
        // The 1% free charge comes with it.
        assertTrue(AppDriver.idleUntil { balanceShown(again) == "50,500원" })
        // 50,000 plus 1% of it, 500, gives the 50,500 checked above, and the entry is labelled as
        // completed.
        assertTrue(AppDriver.describe(again).contains("충전 완료"))
    }

    @Test
    fun aGiftCardCreditsItsAmountOnce() {
        val parent = AppDriver.signIn(server, 0)
        ParentsAccountEndpoints.store(server.state).giftCards["GIFT-30"] = 30000L
        // Each call opens a new gift card screen, types the same code and taps the button holding
        // the text view, so a repeat runs the full path again.
        fun register(): FragmentActivity {
            val screen = AppDriver.launch(MoneyGiftCardActivity::class.java)
            AccountDriver.view<EditTextView>(screen, R.id.edit).inputView.setText("GIFT-30")
            (AccountDriver.view<View>(screen, R.id.text_view).parent as View).performClick()
            return screen
        }

        val first = register()
        assertTrue(AppDriver.idleUntil { AppDriver.describe(first).contains("충전 후 돌플머니 잔액: 30,000원") })
        assertEquals(30000L, ParentsAccountEndpoints.account(server.state, parent).balance())

        // The second try is refused with a notice, and the balance stays at 30,000.
        assertEquals("사용할 수 없는 상품권이에요.", AccountDriver.closeNotice(register()))
        assertEquals(30000L, ParentsAccountEndpoints.account(server.state, parent).balance())
        // The used card is removed from the store.
        assertNull(ParentsAccountEndpoints.store(server.state).giftCards["GIFT-30"])
    }
}

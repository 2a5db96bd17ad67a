/*
 * Tests the money refund screen and the cash receipt edit against the server's account ledger and
 * bank store. refundTo opens the refund screen, waits for the balance line, picks the second bank
 * in the select dialog, types an account and asks for confirmation. The store confirms only the
 * accounts it holds as bank code, slash, number. Each test then either completes a refund and
 * checks the ledger, or shows that unconfirmed accounts and amounts over the balance are held
 * back, or changes a payment's cash receipt holder through a screen run for a result.
 */
package com.lornera.lornera_android.parents.money

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.text_view.EditTextView
import com.lornera.lornera_android.parents.AccountDriver
import com.lornera.lornera_android.parents.money.common.MoneyBankSelectDialog
import com.lornera.lornera_android.parents.money.main.view.MoneyMainActivity
import com.lornera.lornera_android.parents.money.refund.view.MoneyRefundActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ParentsAccountEndpoints
import standin.server.StandInServer.map
import standin.server.StandInServer

/** A refund of money to a confirmed bank account, and a payment's cash receipt details. */
@RunWith(RobolectricTestRunner::class)
class MoneyRefundTest {
    private lateinit var server: StandInServer
    @Before fun start() { server = StandInServer.startForApp() }
    @After fun stop() = server.close()

    /**
     * Writes into the inner input view of the custom field, since the field itself wraps it.
     */
    private fun edit(screen: FragmentActivity, id: Int, text: String) = AccountDriver.view<EditTextView>(screen, id).inputView.setText(text)

    /** Taps the account field's 계좌확인 button. */
    private fun checkAccount(refund: FragmentActivity) =
        (AccountDriver.view<View>(refund, R.id.edit_account).findViewById<View>(R.id.text_view)!!.parent as View).performClick()

    /** Opens the refund screen, picks 신한은행 and asks the bank to confirm [account]. */
    private fun refundTo(account: String): FragmentActivity {
        val refund = AppDriver.launch(MoneyRefundActivity::class.java)
        AppDriver.idleUntil { AppDriver.describe(refund).contains("돌플머니 잔액") }
        AccountDriver.tap(refund, R.id.bank_select)
        // Child 1 of the grid is the bank whose code, 088, the stored accounts carry.
        AccountDriver.view<ViewGroup>(AccountDriver.awaitDialog<MoneyBankSelectDialog>(refund).requireDialog(), R.id.grid).getChildAt(1).performClick()
        edit(refund, R.id.edit_account, account)
        checkAccount(refund)
        return refund
    }

    @Test
    fun aRefundLeavesTheLedgerForAConfirmedAccount() {
        val parent = AppDriver.signIn(server, 0)
        // The ledger starts with a 50,000 charge, so refunding 20,000 leaves 50,000 − 20,000 =
        // 30,000.
        ParentsAccountEndpoints.addToLedger(server.state, parent, 1, 50000, "돌플머니 충전")
        ParentsAccountEndpoints.store(server.state).bankAccounts.add("088/110123456789")

        val refund = refundTo("110123456789")
        // The amount field appears only once the account is confirmed.
        AppDriver.idleUntil { AccountDriver.view<View>(refund, R.id.amount_container).visibility == View.VISIBLE }
        edit(refund, R.id.edit_amount, "20000")
        // The first tap moves on to the summary with the real refund amount; the second tap, after
        // that, opens the confirm dialog.
        AccountDriver.tap(refund, R.id.button)
        AppDriver.idleUntil { refund.findViewById<View>(R.id.real_refund_amount) != null }
        AccountDriver.tap(refund, R.id.button)
        AccountDriver.tap(AccountDriver.awaitDialog<CheckActionDialogFragment>(refund), R.id.positive_button)
        assertTrue(AppDriver.idleUntil { refund.findViewById<View>(R.id.after_refund_amount) != null })

        val account = ParentsAccountEndpoints.account(server.state, parent)
        assertEquals(30000L, account.balance())
        // The refund is the ledger's last cash entry and records the account it went to.
        assertEquals("110123456789", (account.cash.last()["refund_info"] as Map<*, *>)["refund_bank_account"])
    }

    @Test
    fun anUnconfirmedAccountOrMoreThanTheBalanceIsNotRefunded() {
        val parent = AppDriver.signIn(server, 0)
        ParentsAccountEndpoints.addToLedger(server.state, parent, 1, 50000, "돌플머니 충전")

        val refund = refundTo("999")
        // With no stored account, the check fails with this notice.
        assertEquals("계좌가 확인되지 않아요.\n계좌 정보를 다시 한 번 확인해 주세요.", AccountDriver.closeNotice(refund))

        // Adding the account afterwards and checking again confirms it without reopening the
        // screen.
        ParentsAccountEndpoints.store(server.state).bankAccounts.add("088/999")
        checkAccount(refund)
        AppDriver.idleUntil { AccountDriver.view<View>(refund, R.id.amount_container).visibility == View.VISIBLE }
        edit(refund, R.id.edit_amount, "80000")
        // 80,000 exceeds the 50,000 balance, so the field's value is expected to drop to 50000.
        assertEquals("50000", AccountDriver.view<EditTextView>(refund, R.id.edit_amount).getOriginalText())
        // No refund is sent, so the balance stays at 50,000.
        assertEquals(50000L, ParentsAccountEndpoints.account(server.state, parent).balance())
    }

    @Test
    fun aPaymentsCashReceiptHolderIsChanged() {
        val parent = AppDriver.signIn(server, 0)
        // A −30,000 payment with cash receipt info ties the ledger entry to contract_type 1 and
        // cidx 7.
        ParentsAccountEndpoints.addToLedger(server.state, parent, -1, -30000, "돌봄 결제")["cash_receipt_info"] =
            map("idx", 1, "amount", 30000, "status", 0, "contract_type", 1, "cidx", 7, "publish_date", null)
        val receipt = map("idx", 1, "merchant_uid", "m-1", "uidx", parent.idx, "name", "김로네", "identifier", "01012345678",
            "contract_type", 1, "cidx", 7, "amount", 30000, "supply_amount", null, "tax_amount", null, "receipt_url", "",
            "status", 0, "publish_date", null, "cancel_date", null, "ts", "2025-01-01 00:00:00")
        // The key joins contract_type and cidx as 1/7, matching the payment above.
        ParentsAccountEndpoints.account(server.state, parent).cashReceipts["1/7"] = receipt
        val main = AppDriver.launch(MoneyMainActivity::class.java)
        AppDriver.idleUntil { AppDriver.describe(main).contains("현금영수증 정보 수정") }

        AccountDriver.tap(main, R.id.sub_contents)
        // The edit screen runs for a result; it waits until the stored name has loaded before
        // changing the number and saving.
        AccountDriver.runForResult(main) { modify ->
            AppDriver.idleUntil { AccountDriver.view<EditTextView>(modify, R.id.name_edit).getOriginalText() == "김로네" }
            AccountDriver.view<EditTextView>(modify, R.id.number_edit).inputView.setText("01099998888")
            AccountDriver.tap(modify, R.id.button)
        }
        // The test keeps a reference to the stored map, so the server's update is read from it
        // directly.
        assertEquals("01099998888", receipt["identifier"])
    }
}

/*
 * Registers, renames and deletes payment cards through the card list screens against a
 * StandInServer, then checks the server's requests and its stored cards. addCard walks from the
 * list's first row through the add screen to the terms dialog. It hands that dialog to a callback
 * before agreeing to all terms. Whether registration goes through follows the store's cardIssuer:
 * the approved test sets one and the refused test leaves it unset.
 */
package com.lornera.lornera_android.parents.payment_card_new

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.text_view.EditTextView
import com.lornera.lornera_android.parents.AccountDriver
import com.lornera.lornera_android.parents.payment_card_new.view.PaymentCardEditDialog
import com.lornera.lornera_android.parents.payment_card_new.view.PaymentCardListActivity
import com.lornera.lornera_android.parents.payment_card_new.view.PaymentCardNameModifyDialog
import com.lornera.lornera_android.parents.payment_card_new.view.PaymentCardUseTermsDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ParentsAccountEndpoints
import standin.server.StandInServer

/** A card registered shows in the card list, and can be renamed and removed. */
@RunWith(RobolectricTestRunner::class)
class PaymentCardTest {
    /**
     * Each test gets a fresh server, seeding cards and reading stored cards through
     * ParentsAccountEndpoints on its state.
     */
    private lateinit var server: StandInServer
    @Before fun start() { server = StandInServer.startForApp() }
    @After fun stop() = server.close()

    /**
     * Text goes into the EditTextView's inner inputView, not the wrapper view.
     */
    private fun input(screen: Activity, id: Int, text: String) = AccountDriver.view<EditTextView>(screen, id).inputView.setText(text)
    /**
     * A field's top-left corner on screen as [x, y], used to order the card number boxes.
     */
    private fun at(screen: Activity, id: Int) = IntArray(2).also { AccountDriver.view<EditTextView>(screen, id).getLocationOnScreen(it) }

    /** From the empty card list: personal card, its number and checks, then all terms agreed ([terms] sees them first). */
    private fun addCard(list: PaymentCardListActivity, terms: (FragmentActivity, PaymentCardUseTermsDialog) -> Unit = { _, _ -> }): FragmentActivity {
        // From an empty list the first row still exists and opens the add screen.
        AppDriver.idleUntil { AccountDriver.view<ViewGroup>(list, R.id.card_list_container).childCount > 0 }
        AccountDriver.view<ViewGroup>(list, R.id.card_list_container).getChildAt(0).performClick()
        val add = AppDriver.follow(list) as FragmentActivity
        AccountDriver.tap(add, R.id.individual_card)
        AppDriver.idleUntil { add.findViewById<android.view.View>(R.id.card_input_first) != null }
        // The number's four boxes are typed in the order the screen shows them, left to right, top to bottom.
        val boxes = listOf(R.id.card_input_first, R.id.card_input_second, R.id.card_input_third, R.id.card_input_fourth)
            .sortedWith(compareBy({ at(add, it)[1] }, { at(add, it)[0] }))
        // The four boxes must sit at four different positions, or the sort could not tell their
        // order.
        assertEquals(4, boxes.map { at(add, it).toList() }.distinct().size)
        // Typed in screen order, the boxes read 1234 5678 9012 3456, the number 1234567890123456
        // the server must receive.
        boxes.zip(listOf("1234", "5678", "9012", "3456")).forEach { (id, text) -> input(add, id, text) }
        // Expiry 1229, two password digits 12, and birth date 881208, which the server receives as
        // birth_date.
        listOf(R.id.validity_term_input to "1229", R.id.password_input to "12",
            R.id.card_validity_number to "881208").forEach { (id, text) -> input(add, id, text) }
        AccountDriver.tap(add, R.id.next_button)
        // The next tap opens the terms dialog; terms sees it before all_agree_button accepts
        // everything and the registration is sent.
        val dialog = AccountDriver.awaitDialog<PaymentCardUseTermsDialog>(add)
        terms(add, dialog)
        AccountDriver.tap(dialog, R.id.all_agree_button)
        return add
    }

    @Test
    fun anApprovedCardIsRegisteredNamedAndListed() {
        val parent = AppDriver.signIn(server, 0)
        // With an issuer set the card is approved, and its list row names it with the last four
        // digits: 신한카드 (3456).
        ParentsAccountEndpoints.store(server.state).cardIssuer = "신한카드"
        val list = AppDriver.launch(PaymentCardListActivity::class.java)

        val add = addCard(list) { add, dialog ->
            // Each term opens its own page under its title.
            val pages = listOf(R.id.first_term, R.id.second_term, R.id.third_term, R.id.fourth_term)
                .map { AccountDriver.tap(dialog, it); AppDriver.page(AppDriver.follow(add)) }
            // Expected pages are HOMEPAGE_URL/terms/card/ plus each term's path, each paired with
            // its title, in tap order.
            assertEquals(listOf("recurring-billing" to "정기과금 이용 약관", "electronic-finance" to "전자 금융 거래 이용약관",
                "privacy-collection" to "개인정보 수집 및 이용약관", "privacy-third-party" to "개인정보 제3자 제공 및 위탁약관")
                .map { (path, title) -> "${Network.HOMEPAGE_URL}/terms/card/$path" to title }, pages)
        }
        // A notice confirms the registration; once it is closed the add screen takes a nickname
        // for the card.
        assertEquals("결제 카드 등록이 완료되었습니다.", AccountDriver.closeNotice(add))
        input(add, R.id.edit_text_view, "생활비 카드")
        AccountDriver.tap(add, R.id.next_button)
        // Naming the card finishes the add screen, and idleUntil returns whether that happened.
        assertTrue(AppDriver.idleUntil { add.isFinishing })

        // The full number goes out, while the stored card keeps the first and last four digits
        // with eight stars between.
        assertEquals("1234567890123456", server.lastRequest("payment/register/card")?.param("card_number"))
        assertEquals("1234********3456", ParentsAccountEndpoints.cardsOf(server.state, parent).single()["number"])
        // The list is given the add screen's RESULT_OK by hand, after which it must show both the
        // issuer row and the nickname.
        org.robolectric.Shadows.shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, null)
        assertTrue(AppDriver.idleUntil { AppDriver.describe(list).let { it.contains("신한카드 (3456)") && it.contains("생활비 카드") } })
    }

    @Test
    fun aListedCardIsRenamedThenRemoved() {
        val parent = AppDriver.signIn(server, 0)
        // A seeded card with an empty nick_name gives the list one card whose option menu can be
        // used.
        ParentsAccountEndpoints.cardsOf(server.state, parent).add(StandInServer.map("customer_uid", "card-9",
            "name", "현대카드", "number", "5555********4444", "nick_name", "", "ts", "2025-01-01", "registered_at", "2025-01-01"))
        val list = AppDriver.launch(PaymentCardListActivity::class.java)
        AppDriver.idleUntil { list.findViewById<android.view.View>(R.id.option_menu) != null }

        AccountDriver.tap(list, R.id.option_menu)
        AccountDriver.tap(AccountDriver.awaitDialog<PaymentCardEditDialog>(list), R.id.name_modify_button)
        val rename = AccountDriver.awaitDialog<PaymentCardNameModifyDialog>(list)
        // The nickname field belongs to the dialog's own window, so it is looked up there rather
        // than in the list screen.
        AccountDriver.view<EditTextView>(rename.requireDialog(), R.id.card_nickname_view).inputView.setText("회사 카드")
        AccountDriver.tap(rename, R.id.modify_confirm_button)
        assertTrue(AppDriver.idleUntil { AppDriver.describe(list).contains("회사 카드") })

        AccountDriver.tap(list, R.id.option_menu)
        AccountDriver.tap(AccountDriver.awaitDialog<PaymentCardEditDialog>(list), R.id.delete_button)
        // Deleting asks for confirmation; the positive button confirms, and closeNotice returns
        // the notice text as it closes.
        AccountDriver.tap(AccountDriver.awaitDialog<CheckActionDialogFragment>(list), R.id.positive_button)
        assertEquals("선택하신 카드를 삭제했어요.", AccountDriver.closeNotice(list))
        assertTrue(ParentsAccountEndpoints.cardsOf(server.state, parent).isEmpty())
    }

    @Test
    fun aCardTheIssuerRefusesIsNotRegistered() {
        val parent = AppDriver.signIn(server, 0)
        // No cardIssuer is set, so registration is refused, yet the request was still sent with
        // the typed birth date.
        val add = addCard(AppDriver.launch(PaymentCardListActivity::class.java))
        assertEquals("카드사에서 카드 등록을 승인하지 않았어요.", AccountDriver.closeNotice(add))
        assertTrue(ParentsAccountEndpoints.cardsOf(server.state, parent).isEmpty())
        assertEquals("881208", server.lastRequest("payment/register/card")?.param("birth_date"))
    }
}

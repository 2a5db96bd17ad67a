/*
 * Walks a parent through business e-mail verification: picking a company, picking its domain and
 * typing a mail id, then sending. The @Before step seeds one company (idx 3) along with its domain
 * list. requestMail launches the screen and moves through both fragments shown in
 * fragment_container, ending with a tap on send. The tests then check the server's bizVerification
 * record and the fragment that follows. Changing that record, or clearing the companies, between
 * steps lets a test see how the app reacts to server state on its next request.
 */
package com.lornera.lornera_android.parents.biz_email_verification

import android.os.Looper
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.AccountDriver
import com.lornera.lornera_android.parents.biz_email_verification.view.BizEmailVerificationActivity
import com.lornera.lornera_android.parents.biz_email_verification.view.BizEmailVerificationSelectDomainFragment
import com.lornera.lornera_android.parents.biz_email_verification.view.BizEmailVerificationStatusFragment
import com.lornera.lornera_android.parents.biz_email_verification.view.BizEmailVerifiedFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.ParentsAccountEndpoints
import standin.server.StandInServer.map
import standin.server.StandInServer

/** Business e-mail verification — company, mail address, mail sent, then verified. */
@RunWith(RobolectricTestRunner::class)
class BizEmailVerificationTest {
    private lateinit var server: StandInServer
    /**
     * The domain list is stored under key 3, the same as the company's idx, which is how the
     * domain fragment finds "lornera.co.kr" for that company.
     */
    @Before fun start() {
        server = StandInServer.startForApp()
        ParentsAccountEndpoints.store(server.state).apply {
            bizCompanies.add(map("idx", 3, "company_name", "로네 주식회사", "logo_image", null))
            bizDomains[3] = listOf("lornera.co.kr")
        }
    }
    @After fun stop() = server.close()

    /**
     * The result of idleUntil is returned, so tests can assert on it. It polls until
     * fragment_container holds a fragment of type F.
     */
    private inline fun <reified F> BizEmailVerificationActivity.shows() =
        AppDriver.idleUntil { supportFragmentManager.findFragmentById(R.id.fragment_container) is F }

    /** Picks the company, types the mail id and sends; returns the screen. */
    private fun requestMail(id: String): BizEmailVerificationActivity {
        val screen = AppDriver.launch(BizEmailVerificationActivity::class.java)
        // The spinner is filled once the company list has been fetched. The wait asks for more
        // than one entry before position 1 is picked.
        AppDriver.idleUntil { (screen.findViewById<Spinner>(R.id.spinner)?.adapter?.count ?: 0) > 1 }
        AccountDriver.view<Spinner>(screen, R.id.spinner).setSelection(1)
        // Spinner selection is delivered on the main looper, so an idle pass lets the app handle
        // it before the button tap.
        shadowOf(Looper.getMainLooper()).idle()
        AccountDriver.tap(screen, R.id.bottom_button_container)
        screen.shows<BizEmailVerificationSelectDomainFragment>()
        // The domain spinner loads separately after the fragment appears, and the id must not be
        // typed until the seeded domain is the selected one.
        AppDriver.idleUntil { AccountDriver.view<Spinner>(screen, R.id.spinner).selectedItem == "lornera.co.kr" }
        AccountDriver.view<EditText>(screen, R.id.edit_text).setText(id)
        AccountDriver.tap(screen, R.id.bottom_button_container)
        return screen
    }

    @Test
    fun aMailIsSentAndTheConfirmedAddressShows() {
        val parent = AppDriver.signIn(server, 0)
        val screen = requestMail("mom")

        assertTrue(screen.shows<BizEmailVerificationStatusFragment>())
        assertEquals("mom@lornera.co.kr", AccountDriver.view<TextView>(screen, R.id.email_view).text.toString())
        // After a send, the server holds a verification record for this parent with status
        // NOT_CONFIRMED.
        val verification = ParentsAccountEndpoints.account(server.state, parent).bizVerification!!
        assertEquals("NOT_CONFIRMED", verification["status"])

        // The record is changed directly on the server, and a new launch of the screen reads it
        // fresh and shows the verified fragment.
        verification["status"] = "CONFIRMED"   // the mail's link was followed
        val again = AppDriver.launch(BizEmailVerificationActivity::class.java)
        assertTrue(again.shows<BizEmailVerifiedFragment>())
        assertTrue(AppDriver.describe(again).contains("mom@lornera.co.kr"))
    }

    @Test
    fun anEmptyIdOrAWithdrawnCompanySendsNoMail() {
        val parent = AppDriver.signIn(server, 0)
        // With an empty id, the app stops at a toast and sends nothing.
        val screen = requestMail("")
        assertEquals("이메일을 입력해 주세요.", ShadowToast.getTextOfLatestToast())

        // With the company list emptied, the server no longer knows company 3, so the next send is
        // refused.
        ParentsAccountEndpoints.store(server.state).bizCompanies.clear()
        AccountDriver.view<EditText>(screen, R.id.edit_text).setText("mom")
        AccountDriver.tap(screen, R.id.bottom_button_container)
        // Waiting for any toast other than the empty-id one shows that the server's reply came
        // back.
        AppDriver.idleUntil { ShadowToast.getTextOfLatestToast() != "이메일을 입력해 주세요." }
        assertEquals("존재하지 않는 기업정보입니다.", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.shows<BizEmailVerificationSelectDomainFragment>())
        // Neither the empty-id send nor the refused send leaves a verification record.
        assertEquals(null, ParentsAccountEndpoints.account(server.state, parent).bizVerification)
    }
}

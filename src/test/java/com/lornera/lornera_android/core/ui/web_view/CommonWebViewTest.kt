/*
 * Opens CommonWebViewActivity from a bare Activity and checks the URL it loads and what it shows.
 * It then calls the page bridge's postMessage directly and checks the Intent each message starts.
 * Messages arrive as bare event names or as JSON with "event" (or "event_id") and "data". The
 * tests show that register and login store the page's user_type, that openInvite picks its screen
 * by the stored userType, and that openNewWeb adds the signed-in token only for
 * Network.BASE_WEB_URL. The last test covers ContractPaperActivity with and without an HTML body.
 */
package com.lornera.lornera_android.core.ui.web_view

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.auth.view.AuthActivity
import com.lornera.lornera_android.common.register.view.RegisterAgreementActivity
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.ui.WrapWebView
import com.lornera.lornera_android.parents.child_development.view.ChildDevelopmentMainActivity
import com.lornera.lornera_android.parents.invite_friend.view.InviteFriendForParentsActivity
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationActivity
import com.lornera.lornera_android.parents.seoul_cleaning_ticket.view.BuySeoulCleaningTicketActivity
import com.lornera.lornera_android.sitter.education.view.EducationListActivity
import com.lornera.lornera_android.sitter.invite_friend.view.InviteFriendForSitterActivity
import com.lornera.lornera_android.startProviders
import com.lornera.lornera_android.utils.PreferenceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** The shared web screen (opened by CommonWebViewActivity.startActivity) and the contract paper screen. */
@RunWith(RobolectricTestRunner::class)
class CommonWebViewTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.startForApp()
        AppDriver.startProviders()
    }

    @After
    fun stop() = server.close()

    private fun openWeb(url: String = "https://www.service.example/money_guide", title: String = "돌플머니란?"): CommonWebViewActivity {
        val host = AppDriver.launch(Activity::class.java)
        CommonWebViewActivity.startActivity(host, url, title, false)
        // The cast throws if follow returns any other activity.
        return AppDriver.follow(host) as CommonWebViewActivity
    }

    /** What the page's script sends through the "Lornera" bridge, and the screen it opens. */
    private fun post(web: CommonWebViewActivity, message: String): Intent? {
        // The shadow hands back the object registered under "Lornera", which the test casts so it
        // can call postMessage itself.
        val bridge = shadowOf(web.findViewById<WrapWebView>(R.id.webView)!!).getJavascriptInterface("Lornera")
        (bridge as WrapWebView.JavaScriptInterface).postMessage(message)
        // The result is nullable, so callers use !! where a screen must start.
        return AppDriver.awaitNextStarted(web)
    }

    /**
     * This is null when nothing starts, so assertEquals reports a mismatch instead of throwing.
     */
    private fun screen(web: CommonWebViewActivity, message: String) = post(web, message)?.component?.className

    @Test
    fun opensThePageUnderItsTitle() {
        val web = openWeb()
        assertEquals("https://www.service.example/money_guide", shadowOf(web.findViewById<WrapWebView>(R.id.webView)!!).lastLoadedUrl)
        assertTrue(AppDriver.describe(web).contains("돌플머니란?"))
        // With the false passed to startActivity, the bottom button view is GONE.
        assertEquals(View.GONE, web.findViewById<View>(R.id.bottomButtonView)!!.visibility)
    }

    @Test
    fun eachScriptCallOpensItsScreen() {
        val web = openWeb()
        val cases = mapOf(
            "openPreRegistration" to PreApplicationActivity::class.java,
            "openSeoulGasa2025Ticket" to BuySeoulCleaningTicketActivity::class.java,
            "openRecordBaby" to ChildDevelopmentMainActivity::class.java,
            "openInvite" to InviteFriendForParentsActivity::class.java,
        )
        // The event name is the assertion message, so a failure names the message that went wrong.
        cases.forEach { (event, cls) -> assertEquals(event, cls.name, screen(web, """{"event":"$event","data":null}""")) }
        // A bare "login" string, not JSON, also opens AuthActivity.
        assertEquals(AuthActivity::class.java.name, screen(web, "login"))
        val online = post(web, "openEducationOnlineApply")!!
        val offline = post(web, """{"event":"openEducationOfflineApply","data":null}""")!!
        assertEquals(EducationListActivity::class.java.name, offline.component?.className)
        // Each default is the opposite of the expected value, so a missing extra fails the check:
        // online gives false, offline gives true.
        assertEquals(false to true, online.getBooleanExtra("IS_OFFLINE_EXTRA_KEY", true) to offline.getBooleanExtra("IS_OFFLINE_EXTRA_KEY", false))

        // This runs after the map cases, so those saw the stored userType before it was set to 1;
        // with 1, openInvite opens the sitter's invite screen.
        PreferenceUtils.putInt(web, "userType", 1)
        assertEquals(InviteFriendForSitterActivity::class.java.name, screen(web, "openInvite"))
    }

    @Test
    fun registerAndLoginKeepTheUserTypeThePageChose() {
        val web = openWeb()
        assertEquals(RegisterAgreementActivity::class.java.name, screen(web, """{"event":"register","data":{"user_type":1}}"""))
        assertEquals(1, PreferenceUtils.getInt(web, "userType"))
        // This message uses the "event_id" key instead of "event", and its user_type 0 still
        // replaces the stored 1.
        assertEquals(AuthActivity::class.java.name, screen(web, """{"event_id":"login","data":{"user_type":0}}"""))
        assertEquals(0, PreferenceUtils.getInt(web, "userType"))
    }

    @Test
    fun aPageOpenedFromTheScriptGetsTheTokenOnlyOnTheAppsOwnWebHost() {
        // Signing in before the screen opens gives userToken a value to append.
        AppDriver.signIn(server, 0)
        val web = openWeb()
        val token = AppDriver.app.userToken
        val own = post(web, """{"event":"openNewWeb","data":{"url":"${Network.BASE_WEB_URL}/guide","title":"가이드"}}""")
        val other = post(web, """{"event":"openNewWeb","data":{"url":"https://www.service.example/money_guide?tab=1","title":"가이드"}}""")
        // Only the app's own web host gets "?token=" added; the other URL keeps its own query
        // unchanged.
        assertEquals("${Network.BASE_WEB_URL}/guide?token=$token", own?.getStringExtra("URL_EXTRA_KEY"))
        assertEquals("https://www.service.example/money_guide?tab=1", other?.getStringExtra("URL_EXTRA_KEY"))
    }

    @Test
    fun withoutAnAddressTheScreenCloses() {
        val web = openWeb(url = "")
        assertTrue(web.isFinishing)
    }

    @Test
    fun contractPaperShowsTheBodyOrClosesWithoutOne() {
        val host = AppDriver.launch(Activity::class.java)
        ContractPaperActivity.startActivity(host, "<html><body>계약서</body></html>")
        val paper = AppDriver.follow(host)!!
        assertFalse(paper.isFinishing)
        assertEquals("<html><body>계약서</body></html>", shadowOf(paper.findViewById<WrapWebView>(R.id.web_view)!!).lastLoadDataWithBaseURL.data)

        // The same host starts the screen again, and follow then returns the newer activity.
        ContractPaperActivity.startActivity(host, "")
        val empty = AppDriver.follow(host)!!
        assertTrue(empty.isFinishing)
        assertEquals("계약서를 불러오는데 실패하였습니다. 잠시 후 다시 시도해주세요.", ShadowToast.getTextOfLatestToast())
    }
}

/*
 * Robolectric tests that drive the real login screens against a StandInServer started fresh for
 * each test. openLogin goes from the intro screen, through the landing page's bridge message, to
 * AuthActivity and agrees to the telecom terms. Each test then types its details and checks both
 * the screen reached and what the server recorded: users, tokens, SMS codes and request
 * parameters.
 */
package com.lornera.lornera_android.common.auth

import android.view.View
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.auth.view.AuthActivity
import com.lornera.lornera_android.common.auth.view.AuthChangedNameActivity
import com.lornera.lornera_android.common.auth.view.AuthIdentificationConfirmFragment
import com.lornera.lornera_android.common.auth.view.AuthPersonalIdentificationFragment
import com.lornera.lornera_android.common.auth.view.TelecomAgreementPopupFragment
import com.lornera.lornera_android.common.intro.view.IntroActivity
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.common.register.RegisterSteps
import com.lornera.lornera_android.common.register.RegisterSteps.settle
import com.lornera.lornera_android.common.register.view.RegisterTelecomPopupFragment
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.WrapWebView
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** Log in with the phone and its SMS code, and log in again after a sitter's name change. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * lateinit, so any use before startServer runs throws.
     */
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        // A new server for each test keeps users, tokens and recorded requests from one test out
        // of the next.
        server = StandInServer.startForApp()
        RegisterSteps.freshEventBus()
    }

    /**
     * Runs after every test, including failed ones, so the server is always closed.
     */
    @After
    fun stopServer() = server.close()

    /** Intro → the landing page of [userType] → its login button → the log-in screen, telecom terms agreed ([terms] sees them first). */
    private fun openLogin(userType: Int, terms: (AuthActivity, View) -> Unit = { _, _ -> }): AuthActivity {
        val intro = AppDriver.launch(IntroActivity::class.java)
        (if (userType == 0) intro.bind.parentsUser else intro.bind.sitterUser).performClick()
        // The cast fails the test if the intro tap opened any other screen.
        val landing = AppDriver.follow(intro) as CommonWebViewActivity
        (shadowOf(landing.bind.webView).getJavascriptInterface("Lornera") as WrapWebView.JavaScriptInterface)
            .postMessage("""{"event":"login","data":{"user_type":$userType}}""")
        settle()
        val auth = AppDriver.follow(landing) as AuthActivity
        settle()
        // single() fails unless exactly one terms popup is attached, and requireView throws if its
        // view has not been created yet.
        val popup = auth.supportFragmentManager.fragments.filterIsInstance<TelecomAgreementPopupFragment>().single().requireView()
        // terms runs while the popup is still open, so a test can tap its links before agreeing;
        // the default does nothing.
        terms(auth, popup)
        popup.findViewById<View>(R.id.agree)!!.performClick()
        settle()
        return auth
    }

    /** A number not signed up is refused; after 취소 the user picks the carrier again and sends the right one. */
    @Test
    fun parentLogsInWithTheSmsCode() {
        // Only 01012345678 is registered, so the first number tried below is unknown to the
        // server.
        val user = server.state.addUser(0, "김부모", "01012345678")
        // Each terms link opens a web screen; page() reads its loaded URL and title, and the three
        // must match in the order they were tapped.
        val auth = openLogin(0) { auth, popup ->
            val pages = listOf(R.id.mobile_company_terms, R.id.auth_service_terms, R.id.privacy_collection_terms)
                .map { popup.findViewById<View>(it)!!.performClick(); AppDriver.page(AppDriver.follow(auth)) }
            assertEquals(listOf("carrier" to "통신사 이용약관", "identity-verification" to "본인확인 서비스 이용약관", "privacy-collection" to "개인 정보 수입 이용약관")
                .map { (path, title) -> "${Network.HOMEPAGE_URL}/terms/$path" to title }, pages)
        }
        // The phone-entry step that the agreement leads to; single() asserts that it is the only
        // one.
        val phone = auth.supportFragmentManager.fragments.filterIsInstance<AuthPersonalIdentificationFragment>().single()
        val button = phone.bind.authPersonalIdentificationNextButton
        // The first pass uses an unregistered number and expects a refusal. The second uses the
        // registered number and leaves the loop right after tapping next.
        for (number in listOf("01099998888", "01012345678")) {
            phone.bind.authPersonalPhoneNumberEdit.inputView.setText(number)
            // Choosing a carrier opens a popup in the fragment's child manager, where telecom_kt
            // is tapped.
            phone.bind.authPersonalTelecom.performClick()
            settle()
            phone.childFragmentManager.fragments.filterIsInstance<RegisterTelecomPopupFragment>().single()
                .requireView().findViewById<View>(R.id.telecom_kt)!!.performClick()
            settle()
            // With a number and a carrier set, the next button must be visible and fully opaque.
            assertEquals(listOf(View.VISIBLE, 1f), listOf(button.visibility, button.alpha))
            button.performClick()
            if (number == "01012345678") break
            // A refused number brings up a confirm dialog; the !! fails the test if none appears
            // before idleUntil's timeout.
            val ask = AppDriver.awaitDialog<CheckActionDialogFragment>(auth)!!
            assertEquals("가입된 정보가 없습니다.\n회원가입으로 이동할까요?", ask.bind.notice.text.toString())
            ask.bind.negativeButton.performClick()
            settle()
            // 취소 hides the next button again, which is why the second pass picks the carrier anew.
            assertEquals(View.GONE, button.visibility)
        }

        AppDriver.idleUntil { auth.supportFragmentManager.fragments.any { it is AuthIdentificationConfirmFragment } }
        val confirm = auth.supportFragmentManager.fragments.filterIsInstance<AuthIdentificationConfirmFragment>().single()
        // The code is taken from what the server issued for this number. No tap follows, so
        // entering the code alone has to lead on to Main.
        confirm.bind.personalIdentificationInput.inputView.setText(server.state.smsCodes.getValue("01012345678"))

        assertEquals(MainActivity::class.java.name, AppDriver.awaitNextStarted(auth)?.component?.className)
        // The token the app now holds must map to this user on the server.
        assertEquals(user.idx, server.state.tokens[AppDriver.app.userToken])
        // Both numbers reached request_auth in the order tried, sent with hyphens: 01099998888
        // goes out as 010-9999-8888.
        assertEquals(listOf("010-9999-8888", "010-1234-5678"),
            server.received().filter { it.path.endsWith("parents/sign/v3/in/request_auth") }.map { it.param("phone_number") })
        // Picking telecom_kt is sent as telecom 02.
        assertEquals("02", server.lastRequest("parents/sign/v3/in/request_auth")!!.param("telecom"))
        // This is waited for rather than checked at once, so the device may be registered after
        // Main has started.
        assertTrue(AppDriver.idleUntil { user.devices.isNotEmpty() })
    }

    @Test
    fun sitterWhoseNameChangedLogsInByTheNewName() {
        // The server knows the sitter under the old name 박선생; the login below uses a new name with
        // the same phone.
        val user = server.state.addUser(1, "박선생", "01055556666")
        val auth = openLogin(1)
        // The changed-name link on the phone-entry step opens AuthChangedNameActivity.
        auth.supportFragmentManager.fragments.filterIsInstance<AuthPersonalIdentificationFragment>().single()
            .bind.authPersonalChangedUserLogin.performClick()
        val changed = AppDriver.follow(auth) as AuthChangedNameActivity
        changed.bind.changedNameEdit.inputView.setText("박새이름")
        // The front 900101 and the back digit 2 reach the server as birth_date 19900101, as
        // checked below.
        changed.bind.changedNameResidentNumberBefore.inputView.setText("900101")
        changed.bind.changedNameResidentNumberAfter.inputView.setText("2")
        changed.bind.changedNamePhoneNumberEdit.inputView.setText("01055556666")
        changed.bind.changedNameLoginButton.performClick()

        assertEquals(MainActivity::class.java.name, AppDriver.awaitNextStarted(changed)?.component?.className)
        // The server's stored user now carries the new name.
        assertEquals("박새이름", user.name)
        assertEquals("19900101", server.lastRequest("sitter/sign/change_name_user/in")!!.param("birth_date"))
        assertEquals(user.idx, server.state.tokens[AppDriver.app.userToken])
    }
}

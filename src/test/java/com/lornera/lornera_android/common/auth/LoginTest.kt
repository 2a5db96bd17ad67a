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

/** Job C6: log in with the phone and its SMS code, and log in again after a sitter's name change. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        RegisterSteps.freshEventBus()
    }

    @After
    fun stopServer() = server.close()

    /** Intro → the landing page of [userType] → its login button → the log-in screen, telecom terms agreed. */
    private fun openLogin(userType: Int): AuthActivity {
        val intro = AppDriver.launch(IntroActivity::class.java)
        (if (userType == 0) intro.bind.parentsUser else intro.bind.sitterUser).performClick()
        val landing = AppDriver.follow(intro) as CommonWebViewActivity
        (shadowOf(landing.bind.webView).getJavascriptInterface("Lornera") as WrapWebView.JavaScriptInterface)
            .postMessage("""{"event":"login","data":{"user_type":$userType}}""")
        settle()
        val auth = AppDriver.follow(landing) as AuthActivity
        settle()
        auth.supportFragmentManager.fragments.filterIsInstance<TelecomAgreementPopupFragment>().single()
            .requireView().findViewById<View>(R.id.agree)!!.performClick()
        settle()
        return auth
    }

    @Test
    fun parentLogsInWithTheSmsCode() {
        val user = server.state.addUser(0, "김부모", "01012345678")
        val auth = openLogin(0)
        val phone = auth.supportFragmentManager.fragments.filterIsInstance<AuthPersonalIdentificationFragment>().single()
        phone.bind.authPersonalPhoneNumberEdit.inputView.setText("01012345678")
        phone.bind.authPersonalTelecom.performClick()
        settle()
        phone.childFragmentManager.fragments.filterIsInstance<RegisterTelecomPopupFragment>().single()
            .requireView().findViewById<View>(R.id.telecom_kt)!!.performClick()
        settle()
        phone.bind.authPersonalIdentificationNextButton.performClick()

        AppDriver.idleUntil { auth.supportFragmentManager.fragments.any { it is AuthIdentificationConfirmFragment } }
        val confirm = auth.supportFragmentManager.fragments.filterIsInstance<AuthIdentificationConfirmFragment>().single()
        confirm.bind.personalIdentificationInput.inputView.setText(server.state.smsCodes.getValue("01012345678"))

        assertEquals(MainActivity::class.java.name, AppDriver.awaitNextStarted(auth)?.component?.className)
        assertEquals(user.idx, server.state.tokens[AppDriver.app.userToken])
        assertEquals("02", server.lastRequest("parents/sign/v3/in/request_auth")!!.param("telecom"))
        assertTrue(AppDriver.idleUntil { user.devices.isNotEmpty() })
    }

    @Test
    fun sitterWhoseNameChangedLogsInByTheNewName() {
        val user = server.state.addUser(1, "박선생", "01055556666")
        val auth = openLogin(1)
        auth.supportFragmentManager.fragments.filterIsInstance<AuthPersonalIdentificationFragment>().single()
            .bind.authPersonalChangedUserLogin.performClick()
        val changed = AppDriver.follow(auth) as AuthChangedNameActivity
        changed.bind.changedNameEdit.inputView.setText("박새이름")
        changed.bind.changedNameResidentNumberBefore.inputView.setText("900101")
        changed.bind.changedNameResidentNumberAfter.inputView.setText("2")
        changed.bind.changedNamePhoneNumberEdit.inputView.setText("01055556666")
        changed.bind.changedNameLoginButton.performClick()

        assertEquals(MainActivity::class.java.name, AppDriver.awaitNextStarted(changed)?.component?.className)
        assertEquals("박새이름", user.name)
        assertEquals("19900101", server.lastRequest("sitter/sign/change_name_user/in")!!.param("birth_date"))
        assertEquals(user.idx, server.state.tokens[AppDriver.app.userToken])
    }
}

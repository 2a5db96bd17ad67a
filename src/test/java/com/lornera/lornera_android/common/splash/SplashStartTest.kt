/*
 * Starts the splash screen under four stored states and checks where each one leads. With no
 * stored user it goes to the intro without any auto-login call, and a known device logs in and
 * goes to main. An unknown device ends with an empty token and the intro, and a server failure
 * shows a toast and starts nothing. The user type and uuid are written to preferences before
 * launch; the asserted request path device/auto_login/<uuid>/<type> shows that the splash screen
 * builds it from them.
 */
package com.lornera.lornera_android.common.splash

import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.common.intro.view.IntroActivity
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.common.splash.view.SplashActivity
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.utils.PreferenceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** Launch and auto-login. */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {

    private lateinit var server: StandInServer
    /**
     * A getter, so each read takes the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    /**
     * The first test never calls this, so it starts with no stored user and no auto-login is
     * tried.
     */
    private fun storeUser(userType: Int, uuid: String) {
        PreferenceUtils.putInt(app, "userType", userType)
        PreferenceUtils.putString(app, "uuid", uuid)
    }

    @Test
    fun withoutStoredUserTheIntroOpensAndNoLoginIsTried() {
        val splash = AppDriver.launch(SplashActivity::class.java)
        val next = AppDriver.awaitNextStarted(splash)
        assertEquals(IntroActivity::class.java.name, next?.component?.className)
        assertTrue(server.received().none { it.path.contains("auto_login") })
    }

    @Test
    fun knownUserIsLoggedInWithTheIssuedTokenAndGoesToMain() {
        val user = server.state.addUser(0, "김부모", "01012345678")
        // Linking device-1 to the user is what separates this case from the unknown device further
        // down.
        user.devices.add("device-1")
        storeUser(0, "device-1")

        val splash = AppDriver.launch(SplashActivity::class.java)
        val next = AppDriver.awaitNextStarted(splash)

        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertNotNull(server.lastRequest("device/auto_login/device-1/0"))
        // single() also shows that exactly one token was issued, and the app must hold that same
        // token.
        val issued = server.state.tokens.keys.single()
        assertEquals(issued, app.userToken)
        assertTrue(PreferenceUtils.getBoolean(app, "userLoginStatus"))
    }

    @Test
    fun unknownUserGetsAnEmptyTokenAndTheIntro() {
        storeUser(1, "device-unknown")

        val splash = AppDriver.launch(SplashActivity::class.java)
        val next = AppDriver.awaitNextStarted(splash)

        assertEquals(IntroActivity::class.java.name, next?.component?.className)
        // The request was still made, with type 1 and the unknown uuid in its path.
        assertNotNull(server.lastRequest("device/auto_login/device-unknown/1"))
        assertEquals("", app.userToken)
    }

    @Test
    fun aFailedAutoLoginIsReportedInsteadOfOpeningTheIntro() {
        storeUser(0, "device-1")
        server.state.users[99] = null // the server fails on the auto-login (HTTP 500)

        val splash = AppDriver.launch(SplashActivity::class.java)
        // Waits for the splash screen to finish itself rather than for a next activity, since none
        // is started.
        AppDriver.idleUntil { splash.isFinishing }

        assertEquals("네트워크 연결상태가 좋지않아요. 다시 접속을 시도해 주세요.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}

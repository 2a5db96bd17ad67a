/*
 * Drives the intro screen as a user would: it launches the intro, taps the parents choice, and
 * checks the next activity's intent and the requests that reached the server. A fresh server is
 * started before each test and closed after it, so requests from one test never appear in
 * another's received list.
 */
package com.lornera.lornera_android.common.intro

import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.common.intro.view.IntroActivity
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Pick the user type on the intro and open its landing page. */
@RunWith(RobolectricTestRunner::class)
class IntroTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun pickingParentsOpensTheParentsLanding() {
        val intro = AppDriver.launch(IntroActivity::class.java)
        intro.bind.parentsUser.performClick()
        val next = AppDriver.awaitNextStarted(intro)
        assertEquals(CommonWebViewActivity::class.java.name, next?.component?.className)
        // The landing URL travels as the string extra "URL_EXTRA_KEY". The web screen is matched
        // by class name only.
        assertEquals("https://www.service.example/parents_landing?type=channel-talk", next?.getStringExtra("URL_EXTRA_KEY"))
        // The landing step (1) of the chosen type (0, parent) is logged for this device.
        assertTrue(AppDriver.idleUntil {
            // This is wrapped in idleUntil because the step log need not have reached the server
            // by the time the next screen's intent is found.
            server.received().any { it.path.endsWith("check/sign_up/step") && it.param("step") == "1" && it.param("user_type") == "0" }
        })
    }
}

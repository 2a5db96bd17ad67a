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

/** Job C2: pick the user type on the intro and open its landing page. */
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
        println(AppDriver.describe(intro))
        intro.bind.parentsUser.performClick()
        val next = AppDriver.awaitNextStarted(intro)
        println(next)
        println(next?.extras?.keySet()?.map { it to next.extras!!.get(it) })
        assertEquals(CommonWebViewActivity::class.java.name, next?.component?.className)
        assertTrue(AppDriver.idleUntil { server.state.signUpSteps.values.contains(1) })
    }
}

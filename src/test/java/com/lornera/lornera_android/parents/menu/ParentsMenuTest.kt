package com.lornera.lornera_android.parents.menu

import android.view.View
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.parents.AccountDriver
import com.lornera.lornera_android.startProviders
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Job P2: the parents' side menu (my page), opened from the home. */
@RunWith(RobolectricTestRunner::class)
class ParentsMenuTest {
    private lateinit var server: StandInServer
    @Before fun start() { server = StandInServer.startForApp(); AppDriver.startProviders() }
    @After fun stop() = server.close()

    @Test
    fun probe() {
        AppDriver.signIn(server, 0)
        val main = AppDriver.launch(MainActivity::class.java)
        AppDriver.idleUntil(5000) { main.findViewById<View>(R.id.main_side_button) != null }
        println("PROBE1 " + AppDriver.describe(main))
        AccountDriver.tap(main, R.id.main_side_button)
        AppDriver.idleUntil(5000) { main.findViewById<View>(R.id.btn_logout) != null }
        println("PROBE2 " + AppDriver.describe(main))
        server.received().forEach { println("REQ ${it.method} ${it.path}") }
    }
}

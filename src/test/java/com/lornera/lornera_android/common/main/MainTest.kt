package com.lornera.lornera_android.common.main

import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.common.register.RegisterSteps
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class MainTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        RegisterSteps.freshEventBus()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun exploreParent() {
        AppDriver.signIn(server, 0)
        val main = AppDriver.launch(MainActivity::class.java)
        RegisterSteps.settle()
        AppDriver.idleUntil(3000) { false }
        println(AppDriver.describe(main))
        println(main.supportFragmentManager.fragments)
        server.received().forEach { println(it.method + " " + it.path + " " + it.params) }
    }

    @Test
    fun exploreSitter() {
        AppDriver.signIn(server, 1)
        val main = AppDriver.launch(MainActivity::class.java)
        RegisterSteps.settle()
        AppDriver.idleUntil(3000) { false }
        println(AppDriver.describe(main))
        println(main.supportFragmentManager.fragments)
        server.received().forEach { println(it.method + " " + it.path + " " + it.params) }
    }
}

package com.lornera.lornera_android.core

import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.startProviders
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScratchTest {
    @Test
    fun debug() {
        AppDriver.startProviders()
        println("PROC " + android.app.Application.getProcessName() + " / " + AppDriver.app.applicationInfo.processName)
        val am = AppDriver.app.getSystemService(android.app.ActivityManager::class.java)
        println("PROC2 " + am.runningAppProcesses?.map { it.processName + ":" + it.pid } + " mypid=" + android.os.Process.myPid())
    }
}

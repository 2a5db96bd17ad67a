package com.lornera.lornera_android.parents.menu

import com.lornera.lornera_android.AppDriver
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ProbeTest {
    private lateinit var server: StandInServer
    @Before fun start() { server = StandInServer.startForApp() }
    @After fun stop() = server.close()

    @Test fun probe() {
        println("PROBE kakao=" + runCatching { com.kakao.sdk.common.KakaoSdk.appKey })
        println("PROBE providers=" + AppDriver.app.packageManager.getPackageInfo(AppDriver.app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers?.map { it.name })
    }
}

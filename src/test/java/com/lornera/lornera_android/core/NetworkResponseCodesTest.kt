package com.lornera.lornera_android.core

import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.network.coroutine.ResponseCall
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** What callers of NetworkRepository get back when the server refuses, breaks or can't be reached. */
@RunWith(RobolectricTestRunner::class)
class NetworkResponseCodesTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.startForApp()
    }

    @After
    fun stop() = server.close()

    @Test
    fun serverErrorsAndFailedConnectionsReachCallersAsTheCodesTheyCheck() = runBlocking {
        // a refusal (no signed-in user) keeps the server's code
        AppDriver.app.updateUserToken("")
        val refused = NetworkRepository.updatePedometerSteps("[]")
        assertEquals(listOf(1, 200), listOf(refused.resCode, refused.httpRes))
        AppDriver.signIn(server, 0)
        // an HTTP error (the server fails on a body it can't read)
        val broken = NetworkRepository.updatePedometerSteps("not a list")
        assertEquals(listOf(ResponseCall.RESPONSE_FAIL, 500), listOf(broken.resCode, broken.httpRes))

        // no connection: the -4 fallback
        val address = System.getProperty("lornera.api.url")
        try {
            System.setProperty("lornera.api.url", "http://127.0.0.1:1")
            Network.initRetrofit(AppDriver.app.userToken)
            val offline = NetworkRepository.updatePedometerSteps("[]")
            assertEquals(listOf(-4, 500, null), listOf(offline.resCode, offline.httpRes, offline.data))
        } finally {
            System.setProperty("lornera.api.url", address)
            Network.initRetrofit(AppDriver.app.userToken)
        }
    }
}

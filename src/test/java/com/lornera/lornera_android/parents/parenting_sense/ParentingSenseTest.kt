/*
 * Signs a parent in, adds one child for them on the server, opens the main screen, moves to bottom
 * tab 5 and checks the URL its WebView last loaded. That URL must carry the child's idx as
 * baby_idx and the app's current user token as token.
 */
package com.lornera.lornera_android.parents.parenting_sense

import android.webkit.WebView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.new_home.ParentsMain
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The parenting sense tab opens its web content for the parent's child. */
@RunWith(RobolectricTestRunner::class)
class ParentingSenseTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() { server = StandInServer.startForApp() }

    @After
    fun stopServer() = server.close()

    @Test
    fun senseTabLoadsThePageForTheFirstChild() {
        val user = ParentsMain.signIn(server)
        val baby = server.state.writeContract.addBaby(user, "김아기", "2023-06-01")
        val main = ParentsMain.open(server)
        ParentsMain.tab(main, 5)
        var url: String? = null
        // Polls until the WebView exists and has loaded some URL, keeping that URL both for the
        // checks and as their failure message.
        AppDriver.idleUntil { url = main.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl }; url != null }
        assertTrue(url, url!!.contains("baby_idx=${baby["idx"]}"))
        assertTrue(url, url!!.contains("token=${AppDriver.app.userToken}"))
    }
}

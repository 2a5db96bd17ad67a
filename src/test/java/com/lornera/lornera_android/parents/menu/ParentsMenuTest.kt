/*
 * Walks a parent through logging out from main's side menu and checks the result on both sides.
 * The intro screen starts, the server receives a PUT to device/logout and drops the parent's
 * token, and the stored login flag is false. Chat is set up before each test, and the account is
 * given the chat test email so main can sign in to chat first.
 */
package com.lornera.lornera_android.parents.menu

import android.view.View
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.chat.ChatKit
import com.lornera.lornera_android.common.intro.view.IntroActivity
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.parents.AccountDriver
import com.lornera.lornera_android.parents.new_home.ParentsMain
import com.lornera.lornera_android.utils.PreferenceUtils
import com.sendbird.android.SendbirdChat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The parents' side menu (my page), opened from the home. */
@RunWith(RobolectricTestRunner::class)
class ParentsMenuTest {
    private lateinit var server: StandInServer
    @Before fun start() { server = StandInServer.startForApp(); ChatKit.setUp() }
    @After fun stop() = server.close()

    @Test
    fun logoutReturnsToIntro() {
        val parent = AppDriver.signIn(server, 0)
        // Gives the account the email the chat setup expects, which main needs for its chat
        // sign-in.
        server.state.accounts[parent.idx] = mutableMapOf("email" to ChatKit.PARENT_EMAIL)
        AppDriver.initTimeZones()
        val main = AppDriver.launch(MainActivity::class.java)
        // Logging out releases the Sendbird push tokens, so Main's Sendbird sign-in comes first.
        AppDriver.idleUntil { main.findViewById<View>(R.id.main_side_button) != null && SendbirdChat.currentUser != null }
        AccountDriver.tap(main, R.id.main_side_button)
        // The menu can take a while to build, so this wait uses a longer limit of 5000.
        AppDriver.idleUntil(5000) { main.findViewById<View>(R.id.btn_logout) != null }
        AccountDriver.tap(main, R.id.btn_logout)
        AccountDriver.tap(AccountDriver.awaitDialog<CheckActionDialogFragment>(main), R.id.positive_button)

        assertNotNull(ParentsMain.started(main, IntroActivity::class.java))
        assertEquals("PUT", server.lastRequest("device/logout")?.method)
        // No stored token may still map to this parent after logout.
        assertFalse(server.state.tokens.containsValue(parent.idx))
        assertFalse(PreferenceUtils.getBoolean(AppDriver.app, "userLoginStatus"))
    }
}

/*
 * Checks that the invite-friend screens for both user types show the account's own invite code and
 * put it into a Kakao share. The shared helper signs in as the given type, waits for the code
 * field to fill and compares it with the code the server keeps. It then taps share and reads the
 * URI of the activity started next.
 */
package com.lornera.lornera_android.parents.invite_friend

import android.app.Activity
import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import androidx.startup.AppInitializer
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.initializer.KakaoSdkInitializer
import com.lornera.lornera_android.parents.AccountDriver
import com.lornera.lornera_android.parents.invite_friend.view.InviteFriendForParentsActivity
import com.lornera.lornera_android.sitter.invite_friend.view.InviteFriendForSitterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ParentsAccountEndpoints
import standin.server.StandInServer

/** Invite friends — the user's own code shows and goes into the Kakao share (web sharer here). */
@RunWith(RobolectricTestRunner::class)
class InviteFriendTest {
    private lateinit var server: StandInServer
    @Before fun start() {
        server = StandInServer.startForApp()
        // Robolectric doesn't start the manifest's InitializationProvider, which sets up the Kakao SDK on a device.
        AppInitializer.getInstance(AppDriver.app).initializeComponent(KakaoSdkInitializer::class.java)
    }
    @After fun stop() = server.close()

    /**
     * userType 0 is used for the parent screen and 1 for the sitter screen.
     */
    private fun showsAndSharesOwnCode(userType: Int, cls: Class<out Activity>) {
        val user = AppDriver.signIn(server, userType)
        val screen = AppDriver.launch(cls)
        val code = AccountDriver.view<TextView>(screen, R.id.invite_friend_code_value)
        // The code arrives from the server, so the field starts empty and the wait must end before
        // comparing.
        assertTrue(AppDriver.idleUntil { code.text.isNotEmpty() })
        assertEquals(ParentsAccountEndpoints.account(server.state, user).inviteCode, code.text.toString())

        AccountDriver.tap(screen, R.id.invite_friend_kakao_share_btn)

        // If nothing is started, data is null and toString gives "null", so the check below fails
        // with that text as its message.
        val shared = AppDriver.awaitNextStarted(screen)?.data.toString()
        assertTrue(shared, shared.startsWith("https://sharer.kakao.com/") && shared.contains(code.text))
    }

    @Test fun parentInvites() = showsAndSharesOwnCode(0, InviteFriendForParentsActivity::class.java)

    @Test fun sitterInvites() = showsAndSharesOwnCode(1, InviteFriendForSitterActivity::class.java)
}

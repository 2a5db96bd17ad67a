/*
 * Tests a voice call placed from a chat room. ChatKit signs in a parent whose only room holds a
 * message from the sitter. The test then grants permissions, binds CallService, locks the keyguard
 * and gives the media player its info. The parent taps call and accepts the charge notice, and the
 * test checks the call's parties and that hanging up ends it.
 */
package com.lornera.lornera_android.common.call

import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Intent
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.common.chat.ChatKit
import com.lornera.lornera_android.core.service.CallService
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.sendbird.calls.SendBirdCall
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import standin.server.StandInServer

/** A voice call from a chat room: the charge notice, dialling the sitter, hanging up. */
@RunWith(RobolectricTestRunner::class)
class CallTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        ChatKit.setUp()
    }

    @After
    fun stopServer() {
        // Sendbird's static sessions, channels and calls are cleared before the server closes, so
        // none carries over to a later test.
        ChatKit.tearDown()
        server.close()
    }

    @Test
    fun parentCallsTheSitterFromTheRoomAndHangsUp() {
        // The sitter writes first, so the parent's chat tab shows exactly one room for openRoom.
        ChatKit.sitterWrites("통화 가능하세요?")
        val (main, list) = ChatKit.parentOnChatTab(server)
        val chat = ChatKit.openRoom(main, list)
        // Permissions are granted before the call button is tapped, so no permission prompt comes
        // up.
        shadowOf(AppDriver.app).grantPermissions(*PermissionCheckUtils.VIDEO_CALL_PERMISSIONS)
        // The system binds the call service the screen starts.
        val service = Robolectric.buildService(CallService::class.java).create().get()
        // A bind to CallService is answered with this service's own binder.
        shadowOf(AppDriver.app).setComponentNameAndServiceForBindService(ComponentName(AppDriver.app, CallService::class.java), service.onBind(Intent()))

        // The call screen asks the lock screen to step aside (Robolectric's shadow answers a null callback only while locked).
        shadowOf(AppDriver.app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)

        // The ringtones play from the app's raw sounds.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }

        chat.bind.voiceCallButtonView.performClick()
        AppDriver.awaitDialog<CheckActionDialogFragment>(chat)!!.bind.positiveButton.performClick()
        val calling = AppDriver.follow(chat) as OutgoingCallActivity
        assertTrue(AppDriver.idleUntil { SendBirdCall.getOngoingCallCount() == 1 })
        // The call is read from SendBirdCall's private calls map; single() asserts there is
        // exactly one.
        val call = (SendBirdCall::class.java.getDeclaredField("calls").apply { isAccessible = true }.get(null) as Map<*, *>).values.single() as com.sendbird.calls.DirectCall
        assertEquals(ChatKit.SITTER_ID, call.callee.userId)
        assertEquals(ChatKit.PARENT_EMAIL, call.caller.userId)
        assertFalse(call.isVideoCall)

        calling.bind.voiceCallCloseButton.performClick()
        // Hanging up must both end the call and finish the call screen.
        assertTrue(AppDriver.idleUntil { call.isEnded && calling.isFinishing })
    }
}

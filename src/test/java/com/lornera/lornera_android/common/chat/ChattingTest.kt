package com.lornera.lornera_android.common.chat

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.common.chat.view.ChattingCallDialog
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.sitter.SitterKit
import com.sendbird.android.SendbirdChat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** Chat: the room list on the chat tab, and a message and a picture sent in a room. */
@RunWith(RobolectricTestRunner::class)
class ChattingTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        ChatKit.setUp()
    }

    @After
    fun stopServer() {
        ChatKit.tearDown()
        server.close()
    }

    @Test
    fun parentOpensTheSittersRoomAndAnswers() {
        val room = ChatKit.sitterWrites("안녕하세요, 돌봄 문의드려요.")
        val (main, list) = ChatKit.parentOnChatTab(server)
        assertTrue(AppDriver.idleUntil { list.bind.chattingRoomListRecyclerView.adapter?.itemCount == 1 })
        val shown = AppDriver.describe(main)
        assertTrue(shown, shown.contains("박선생 선생님") && shown.contains("안녕하세요, 돌봄 문의드려요."))

        val chat = ChatKit.openRoom(main, list)
        // First visit: the call tutorial says what 연락하기 does; a tap on its 닫기 closes it, not the call dialog.
        assertTrue(AppDriver.describe(chat).contains("연락하기를 눌러 음성·영상통화를 걸 수 있어요"))
        val at = IntArray(2).also { chat.bind.closeTutorialButton.getLocationInWindow(it) }
        val (x, y) = at[0] + chat.bind.closeTutorialButton.width / 2f to at[1] + chat.bind.closeTutorialButton.height / 2f
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) chat.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        AppDriver.idleUntil { true }
        assertEquals(View.GONE, chat.bind.guideView.visibility)
        assertFalse(chat.supportFragmentManager.fragments.any { it is ChattingCallDialog })

        chat.bind.chattingRoomInputMessage.setText("네, 언제 가능하세요?")
        chat.bind.chattingRoomSendButton.performClick()
        assertTrue(AppDriver.idleUntil { room.lastMessage?.message == "네, 언제 가능하세요?" })
        assertEquals(ChatKit.PARENT_EMAIL, room.lastMessage!!.sender!!.userId)
        assertEquals("", room.lastMessage!!.customType)
        assertEquals("", chat.bind.chattingRoomInputMessage.text.toString())

        // A picture from the picker goes up to the server, then the room gets the message naming it.
        chat.bind.pictureButtonView.performClick()
        SitterKit.pickImage(chat)
        assertTrue(AppDriver.idleUntil { room.lastMessage?.customType == "image" })
        assertEquals("사진을 보냈습니다." to server.state.chatImages.single(), room.lastMessage!!.message to room.lastMessage!!.data)
        // The image row loads it from where the server serves it.
        val image = java.net.URL("${Network.BASE_URL}/chat/image/${room.lastMessage!!.data}").openConnection() as java.net.HttpURLConnection
        assertEquals(200 to "image/jpeg", image.responseCode to image.contentType)
    }

    @Test
    fun anEmptyMessageIsNotSentAndAnAccountNumberIsMarkedDenied() {
        val room = ChatKit.sitterWrites("안녕하세요.")
        val (main, list) = ChatKit.parentOnChatTab(server)
        val chat = ChatKit.openRoom(main, list)

        chat.bind.chattingRoomSendButton.performClick()
        assertEquals("메세지를 입력해주세요.", ShadowToast.getTextOfLatestToast())
        assertEquals("안녕하세요.", room.lastMessage!!.message)

        // Bank details or a phone number go out marked, for the chat's own moderation.
        chat.bind.chattingRoomInputMessage.setText("신한 110-123-456789로 입금해 주세요")
        chat.bind.chattingRoomSendButton.performClick()
        assertTrue(AppDriver.idleUntil { room.lastMessage?.message == "신한 110-123-456789로 입금해 주세요" })
        assertEquals("denial_message", room.lastMessage!!.customType)
        // The row says why the message is held back, and a parent sees the caution under it.
        assertTrue(AppDriver.idleUntil { AppDriver.describe(chat).contains("연락처나 거래 정보가 있을 수 있어 가려진 메시지예요.") })
        assertTrue(AppDriver.describe(chat).contains("앱 밖에서 연락하거나 거래하면 보호받을 수 없어요."))

        // A send that fails (the connection is gone) says so.
        SendbirdChat.disconnect(null)
        chat.bind.chattingRoomInputMessage.setText("내일 뵐게요")
        chat.bind.chattingRoomSendButton.performClick()
        assertTrue(AppDriver.idleUntil { ShadowToast.getTextOfLatestToast() == "메세지 전송에 실패했어요. 잠시 후 다시 시도해 주세요." })
    }
}

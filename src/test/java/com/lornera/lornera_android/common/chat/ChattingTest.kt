package com.lornera.lornera_android.common.chat

import android.view.View
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.common.chat.view.ChattingRoomActivity
import com.lornera.lornera_android.common.chat.view.ChattingRoomListFragment
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.common.register.RegisterSteps
import com.lornera.lornera_android.core.caches.LocalCacheDatabase
import com.lornera.lornera_android.core.initializer.SendbirdInitializer
import com.lornera.lornera_android.startProviders
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.UserUpdateParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Job C10: chat: the room list on the chat tab, and a message sent in a room. */
@RunWith(RobolectricTestRunner::class)
class ChattingTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        RegisterSteps.freshEventBus()
        AppDriver.startProviders()
        // The user cache of an earlier test's application is not this one's.
        LocalCacheDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        SendbirdInitializer().create(AppDriver.app)
    }

    @After
    fun stopServer() {
        // The Sendbird stand-in keeps its session, users and channels in this process: none is left to a later test.
        SendbirdChat.disconnect(null)
        SendbirdChat.removeAllChannelHandlers()
        SendbirdChat.removeAllConnectionHandlers()
        (GroupChannel::class.java.getDeclaredField("all").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        server.close()
    }

    /** The sitter's side: opens a room with the parent and writes first. Returns the room. */
    private fun sitterWrites(parentEmail: String, text: String): GroupChannel {
        SendbirdChat.connect("sitter9@example.com", "sb-sitter", null)
        SendbirdChat.updateCurrentUserInfo(UserUpdateParams().apply { nickname = "박선생" }, null)
        var room: GroupChannel? = null
        GroupChannel.createChannel(GroupChannelCreateParams().apply { userIds = listOf(parentEmail); isDistinct = true }) { channel, _ ->
            room = channel!!.also { it.sendUserMessage(text, null) }
        }
        SendbirdChat.disconnect(null)
        return room!!
    }

    /** A signed-in parent with a sign-up email, on the main screen's chat tab. */
    private fun parentOnChatTab(): Pair<MainActivity, ChattingRoomListFragment> {
        val parent = AppDriver.signIn(server, 0)
        server.state.accounts[parent.idx] = mutableMapOf("email" to "parent1@example.com")
        val main = AppDriver.launch(MainActivity::class.java)
        RegisterSteps.settle()
        main.bind.bottomNavigation.findViewWithTag<View>(2).performClick()
        RegisterSteps.settle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<ChattingRoomListFragment>().single()
    }

    @Test
    fun parentOpensTheSittersRoomAndAnswers() {
        val room = sitterWrites("parent1@example.com", "안녕하세요, 돌봄 문의드려요.")
        val (main, list) = parentOnChatTab()
        val rooms = list.bind.chattingRoomListRecyclerView
        assertTrue(AppDriver.idleUntil { rooms.adapter?.itemCount == 1 })
        val shown = AppDriver.describe(main)
        assertTrue(shown, shown.contains("박선생 선생님") && shown.contains("안녕하세요, 돌봄 문의드려요."))

        rooms.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chat = AppDriver.follow(main) as ChattingRoomActivity
        assertTrue(AppDriver.idleUntil { (chat.bind.chattingRoomChatList.adapter?.itemCount ?: 0) > 0 })
        chat.bind.chattingRoomInputMessage.setText("네, 언제 가능하세요?")
        chat.bind.chattingRoomSendButton.performClick()
        assertTrue(AppDriver.idleUntil { room.lastMessage?.message == "네, 언제 가능하세요?" })
        assertEquals("parent1@example.com", room.lastMessage!!.sender!!.userId)
        assertEquals("", chat.bind.chattingRoomInputMessage.text.toString())
    }
}

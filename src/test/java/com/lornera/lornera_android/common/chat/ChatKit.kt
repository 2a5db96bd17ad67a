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
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.UserUpdateParams
import com.sendbird.calls.SendBirdCall
import org.junit.Assert.assertTrue
import standin.server.StandInServer

/** Chat between a signed-in parent and a sitter, over the Sendbird stand-ins (in-memory, in this process). */
object ChatKit {
    const val PARENT_EMAIL = "parent1@example.com"
    const val SITTER_ID = "sitter9@example.com"

    fun setUp() {
        RegisterSteps.freshEventBus()
        AppDriver.startProviders()
        // The user cache of an earlier test's application is not this one's.
        LocalCacheDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        SendbirdInitializer().create(AppDriver.app)
    }

    /** The Sendbird stand-ins keep sessions, channels and calls in static state: none is left to a later test. */
    fun tearDown() {
        SendbirdChat.disconnect(null)
        SendbirdChat.removeAllChannelHandlers()
        SendbirdChat.removeAllConnectionHandlers()
        (GroupChannel::class.java.getDeclaredField("all").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        SendBirdCall.deauthenticate(null)
        SendBirdCall.removeAllListeners()
        (SendBirdCall::class.java.getDeclaredField("calls").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The sitter's side: opens a room with the parent and writes first. */
    fun sitterWrites(text: String): GroupChannel {
        SendbirdChat.connect(SITTER_ID, "sb-sitter", null)
        SendbirdChat.updateCurrentUserInfo(UserUpdateParams().apply { nickname = "박선생" }, null)
        var room: GroupChannel? = null
        GroupChannel.createChannel(GroupChannelCreateParams().apply { userIds = listOf(PARENT_EMAIL); isDistinct = true }) { channel, _ ->
            room = channel!!.also { it.sendUserMessage(text, null) }
        }
        SendbirdChat.disconnect(null)
        return room!!
    }

    /** A signed-in parent with a sign-up email, on the main screen's chat tab. */
    fun parentOnChatTab(server: StandInServer): Pair<MainActivity, ChattingRoomListFragment> {
        val parent = AppDriver.signIn(server, 0)
        server.state.accounts[parent.idx] = mutableMapOf("email" to PARENT_EMAIL)
        val main = AppDriver.launch(MainActivity::class.java)
        // The tab answers once Main has loaded the user: the user taps again until it opens.
        AppDriver.idleUntil {
            main.bind.bottomNavigation.findViewWithTag<View>(2).performClick()
            main.supportFragmentManager.fragments.any { it is ChattingRoomListFragment }
        }
        RegisterSteps.settle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<ChattingRoomListFragment>().single()
    }

    /** The parent taps the only room on the chat tab; the room, once its messages show. */
    fun openRoom(main: MainActivity, list: ChattingRoomListFragment): ChattingRoomActivity {
        val rooms = list.bind.chattingRoomListRecyclerView
        assertTrue(AppDriver.idleUntil { rooms.adapter?.itemCount == 1 })
        rooms.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chat = AppDriver.follow(main) as ChattingRoomActivity
        assertTrue(AppDriver.idleUntil { (chat.bind.chattingRoomChatList.adapter?.itemCount ?: 0) > 0 })
        return chat
    }
}

/*
 * Groups a chats list view with its presenter inside a class that holds only these two nested
 * interfaces. The presenter fetches chats and acts on them. The view reflects the load state, the
 * unread count and the reading state, and reports whether its list is at the top.
 */
package io.channel.plugin.android.feature.lounge.screens.chats

import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.view.loadingbox.model.LoadState

class ChatsScreenContract {
    interface View {
        fun setLoadState(loadState: LoadState<Boolean>)
        fun onUnreadChange(unread: Int)
        fun onReadingChange(isReading: Boolean)
        fun scrollToTop()
        fun setNewChatButtonVisibility(visible: Boolean)
        /**
         * Lets the presenter ask about the scroll position instead of tracking it itself.
         */
        fun isScrollOnTop(): Boolean
    }

    interface Presenter : BasePresenterContract {
        fun init()
        fun fetchChats()
        fun fetchNextChats()
        fun leaveChat(chatId: String)
        fun readAll()
    }
}

// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members the app calls. Pages through the in-memory channels of the current user.
package com.sendbird.android.channel.query

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelListQueryResultHandler
import com.sendbird.android.params.GroupChannelListQueryParams

enum class QueryType { AND, OR }

class GroupChannelListQuery internal constructor(private val params: GroupChannelListQueryParams) {
    /**
     * This is never set to true, since next finishes before it returns; in the SDK it is true
     * while a request is in flight.
     */
    var isLoading: Boolean = false
        private set
    var hasNext: Boolean = true
        private set
    private var offset = 0

    fun next(handler: GroupChannelListQueryResultHandler?) {
        val me = SendbirdChat.getCurrentUser() ?: return handler?.onResult(null, SendbirdChat.notConnected()) ?: Unit
        val matching = GroupChannel.all.values.filter { matches(it, me.userId) }
            .sortedByDescending { it.lastMessage?.createdAt ?: it.createdAt }
        val page = matching.drop(offset).take(params.limit)
        offset += page.size
        hasNext = offset < matching.size
        handler?.onResult(page, null)
    }

    private fun matches(channel: GroupChannel, myUserId: String): Boolean {
        if (myUserId !in channel.memberIds) return false
        if (!params.isIncludeEmpty && channel.lastMessage == null) return false
        params.nicknameContainsFilter?.let { word ->
            if (channel.members.none { it.userId != myUserId && it.nickname.contains(word) }) return false
        }
        params.userIdsIncludeFilter?.let { ids ->
            val found = ids.filter { it in channel.memberIds }
            if (if (params.queryType == QueryType.AND) found.size < ids.size else found.isEmpty()) return false
        }
        return true
    }
}

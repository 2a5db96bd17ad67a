// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members the app calls. Channels and their messages live in memory in this process.
package com.sendbird.android.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.GroupChannelUpdateParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.Member

abstract class BaseChannel internal constructor(val url: String) {
    internal val messages = mutableListOf<BaseMessage>()

    /** Up to previousResultSize messages before [ts] and nextResultSize after it, oldest first unless isReverse. */
    fun getMessagesByTimestamp(ts: Long, params: MessageListParams, handler: BaseMessagesHandler?) {
        val before = messages.filter { if (params.isInclusive) it.createdAt <= ts else it.createdAt < ts }
            .takeLast(params.previousResultSize)
        val after = messages.filter { it.createdAt > ts }.take(params.nextResultSize)
        val list = before + after
        handler?.onResult(if (params.isReverse) list.reversed() else list, null)
    }
}

class GroupChannel internal constructor(url: String, userIds: List<String>, data: String) : BaseChannel(url) {
    internal val memberIds = userIds.toMutableList()
    internal val createdAt = System.currentTimeMillis()
    private val readAt = HashMap<String, Long>()

    val members: List<Member> get() = memberIds.map { Member(SendbirdChat.userOf(it)) }
    val lastMessage: BaseMessage? get() = messages.lastOrNull()
    val unreadMessageCount: Int get() = SendbirdChat.getCurrentUser()?.let { unreadCountFor(it.userId) } ?: 0
    var data: String = data
        private set

    /**
     * Only the read time kept in this process changes; the SDK also tells the other members, whose
     * handlers get onReadStatusUpdated.
     */
    fun markAsRead(handler: CompletionHandler?) {
        SendbirdChat.getCurrentUser()?.let { readAt[it.userId] = System.currentTimeMillis() }
        handler?.onResult(null)
    }

    fun sendUserMessage(message: String, handler: UserMessageHandler?): UserMessage =
        sendUserMessage(UserMessageCreateParams(message), handler)

    /**
     * The handler runs before this returns, whereas the SDK returns a pending message at once and
     * calls the handler only when the server answers.
     */
    fun sendUserMessage(params: UserMessageCreateParams, handler: UserMessageHandler?): UserMessage {
        val sender = SendbirdChat.getCurrentUser()
        val sent = UserMessage(params.message, url, sender, params.data.orEmpty(), params.customType.orEmpty())
        if (sender == null || sender.userId !in memberIds) {
            handler?.onResult(null, if (sender == null) SendbirdChat.notConnected() else SendbirdException("Not a member of $url", 900020))
            return sent
        }
        messages.add(sent)
        readAt[sender.userId] = sent.createdAt
        handler?.onResult(sent, null)
        return sent
    }

    /** Members who have not read [message]; the sender never counts, and the current user only with [includeAllMembers]. */
    fun getUnreadMembers(message: BaseMessage, includeAllMembers: Boolean): List<Member> {
        val me = SendbirdChat.getCurrentUser()?.userId
        return members.filter {
            it.userId != message.sender?.userId && (includeAllMembers || it.userId != me) &&
                (readAt[it.userId] ?: 0L) < message.createdAt
        }
    }

    internal fun unreadCountFor(userId: String): Int =
        if (userId !in memberIds) 0
        else messages.count { it.sender?.userId != userId && it.createdAt > (readAt[userId] ?: 0L) }

    /** Sendbird's platform API, as the app's server calls it: member [userId] sends [message] (null for a non-member). */
    fun sendMessageAs(userId: String, message: String): UserMessage? {
        if (userId !in memberIds) return null
        return UserMessage(message, url, SendbirdChat.userOf(userId), "", "").also { messages.add(it); readAt[userId] = it.createdAt }
    }

    /** Sendbird's platform API: member [userId] has read the channel (false for a non-member). */
    fun markAsReadBy(userId: String): Boolean {
        if (userId !in memberIds) return false
        readAt[userId] = maxOf(System.currentTimeMillis(), messages.lastOrNull()?.createdAt ?: 0L)
        return true
    }

    fun updateChannel(params: GroupChannelUpdateParams, handler: GroupChannelCallbackHandler?) {
        params.data?.let { data = it }
        handler?.onResult(this, null)
    }

    fun invite(userIds: List<String>, handler: CompletionHandler?) {
        userIds.filter { it !in memberIds }.forEach { memberIds.add(it) }
        handler?.onResult(null)
    }

    fun leave(handler: CompletionHandler?) {
        val me = SendbirdChat.getCurrentUser() ?: return handler?.onResult(SendbirdChat.notConnected()) ?: Unit
        memberIds.remove(me.userId)
        handler?.onResult(null)
    }

    companion object {
        internal val all = LinkedHashMap<String, GroupChannel>()

        /**
         * Only channels created in this process are found; the SDK fetches the channel from the
         * server.
         */
        fun getChannel(channelUrl: String, handler: GroupChannelCallbackHandler) {
            val channel = all[channelUrl]
            if (channel == null) handler.onResult(null, SendbirdException("Channel not found: $channelUrl", 400201))
            else handler.onResult(channel, null)
        }

        /** The current user joins the given users; a distinct channel with the same members is reused. */
        fun createChannel(params: GroupChannelCreateParams, handler: GroupChannelCallbackHandler) {
            val me = SendbirdChat.getCurrentUser() ?: return handler.onResult(null, SendbirdChat.notConnected())
            val userIds = (params.userIds + me.userId).distinct()
            val existing = if (params.isDistinct) all.values.firstOrNull { it.memberIds.toSet() == userIds.toSet() } else null
            // Here the URL is built from a counter and the clock, whereas the SDK takes channel
            // URLs from the server.
            val channel = existing ?: GroupChannel("sendbird_group_channel_${all.size + 1}_${System.currentTimeMillis()}", userIds, params.data.orEmpty())
                .also { all[it.url] = it }
            handler.onResult(channel, null)
        }

        fun createMyGroupChannelListQuery(params: GroupChannelListQueryParams): GroupChannelListQuery =
            GroupChannelListQuery(params)
    }
}

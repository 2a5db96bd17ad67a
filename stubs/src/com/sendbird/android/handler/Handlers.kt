// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// handlers the app implements or passes as lambdas.
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.User

interface InitResultHandler {
    fun onInitFailed(e: SendbirdException)
    fun onInitSucceed()
    fun onMigrationStarted()
}

interface ConnectionHandler {
    fun onConnected(userId: String)
    fun onDisconnected(userId: String)
    /**
     * This stub never reconnects, so none of these three is ever called; the SDK calls them when
     * it reconnects by itself after losing the connection.
     */
    fun onReconnectStarted()
    fun onReconnectSucceeded()
    fun onReconnectFailed()
}

abstract class GroupChannelHandler {
    abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)
    open fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {}
    open fun onMessageDeleted(channel: BaseChannel, msgId: Long) {}
    open fun onReadStatusUpdated(channel: GroupChannel) {}
    open fun onUserLeft(channel: GroupChannel, user: User) {}
}

interface GroupChannelCollectionHandler {
    fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>)
    fun onChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String>)
    fun onChannelsUpdated(context: GroupChannelContext, channels: List<GroupChannel>)
}

fun interface CompletionHandler {
    fun onResult(e: SendbirdException?)
}

fun interface UserMessageHandler {
    fun onResult(message: UserMessage?, e: SendbirdException?)
}

fun interface ConnectHandler {
    fun onConnected(user: User?, e: SendbirdException?)
}

fun interface DisconnectHandler {
    fun onDisconnected()
}

fun interface PushRequestCompleteHandler {
    fun onComplete(status: PushTokenRegistrationStatus, e: SendbirdException?)
}

fun interface CountHandler {
    fun onResult(totalCount: Int, e: SendbirdException?)
}

fun interface MetaDataHandler {
    fun onResult(metaDataMap: Map<String, String>?, e: SendbirdException?)
}

fun interface GroupChannelCallbackHandler {
    fun onResult(channel: GroupChannel?, e: SendbirdException?)
}

fun interface GroupChannelListQueryResultHandler {
    fun onResult(channels: List<GroupChannel>?, e: SendbirdException?)
}

fun interface BaseMessagesHandler {
    fun onResult(messages: List<BaseMessage>?, e: SendbirdException?)
}

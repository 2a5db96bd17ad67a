// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members the app calls. State lives in memory in this process; callbacks run at once on the caller's thread.
package com.sendbird.android

import android.content.Context
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.CountHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.handler.PushRequestCompleteHandler
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.InitParams
import com.sendbird.android.params.UserUpdateParams
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.User

enum class ConnectionState { CONNECTING, OPEN, CLOSED }

object SendbirdChat {
    private var initialized = false
    private var state = ConnectionState.CLOSED
    private var user: User? = null
    private var pushToken: String? = null
    private val users = HashMap<String, User>()
    private val connectionHandlers = LinkedHashMap<String, ConnectionHandler>()
    /**
     * Handlers are only stored here and nothing in this stub calls them, whereas the SDK calls
     * onMessageReceived, onReadStatusUpdated, onUserLeft and the like as events arrive from the
     * server.
     */
    private val channelHandlers = LinkedHashMap<String, GroupChannelHandler>()

    // Callers read both SendbirdChat.currentUser and SendbirdChat.getCurrentUser().
    @get:JvmName("currentUserProp")
    val currentUser: User? get() = user

    fun getCurrentUser(): User? = user

    internal fun userOf(userId: String): User = users.getOrPut(userId) { User(userId) }

    /**
     * The params are ignored and init always succeeds at once, so onInitFailed and
     * onMigrationStarted are never called; the SDK can report a failed init.
     */
    fun init(params: InitParams, handler: InitResultHandler?): Boolean {
        initialized = true
        handler?.onInitSucceed()
        return true
    }

    fun isInitialized(): Boolean = initialized

    fun getConnectionState(): ConnectionState = state

    /**
     * The access token is ignored, so any user ID connects once init has run; the SDK sends the
     * token to the server, which can refuse it.
     */
    fun connect(userId: String, accessToken: String?, handler: ConnectHandler?) {
        if (!initialized) {
            handler?.onConnected(null, SendbirdException("SendbirdChat instance hasn't been initialized.", 800100))
            return
        }
        val connected = userOf(userId)
        user = connected
        state = ConnectionState.OPEN
        handler?.onConnected(connected, null)
        connectionHandlers.values.toList().forEach { it.onConnected(userId) }
    }

    fun disconnect(handler: DisconnectHandler?) {
        val userId = user?.userId
        user = null
        state = ConnectionState.CLOSED
        handler?.onDisconnected()
        if (userId != null) connectionHandlers.values.toList().forEach { it.onDisconnected(userId) }
    }

    fun addConnectionHandler(identifier: String, handler: ConnectionHandler) {
        connectionHandlers[identifier] = handler
    }

    fun removeConnectionHandler(identifier: String): ConnectionHandler? = connectionHandlers.remove(identifier)

    fun removeAllConnectionHandlers() = connectionHandlers.clear()

    fun addChannelHandler(identifier: String, handler: GroupChannelHandler) {
        channelHandlers[identifier] = handler
    }

    fun removeChannelHandler(identifier: String): GroupChannelHandler? = channelHandlers.remove(identifier)

    fun removeAllChannelHandlers() = channelHandlers.clear()

    fun updateCurrentUserInfo(params: UserUpdateParams, handler: CompletionHandler?) {
        val me = user ?: return handler?.onResult(notConnected()) ?: Unit
        params.nickname?.let { me.nickname = it }
        params.profileImageUrl?.let { me.profileUrl = it }
        handler?.onResult(null)
    }

    fun registerPushToken(token: String, handler: PushRequestCompleteHandler?) {
        pushToken = token
        handler?.onComplete(if (user == null) PushTokenRegistrationStatus.PENDING else PushTokenRegistrationStatus.SUCCESS, null)
    }

    fun unregisterPushTokenAll(handler: CompletionHandler?) {
        if (user == null) return handler?.onResult(notConnected()) ?: Unit
        pushToken = null
        handler?.onResult(null)
    }

    /**
     * Nothing is cached in this stub, so this only reports success; the SDK deletes its local
     * cache.
     */
    fun clearCachedData(context: Context, handler: CompletionHandler?) {
        handler?.onResult(null)
    }

    /** Messages from others, in the current user's channels, sent after the user last read that channel. */
    fun getTotalUnreadMessageCount(handler: CountHandler?) {
        val me = user ?: return handler?.onResult(0, notConnected()) ?: Unit
        handler?.onResult(GroupChannel.all.values.sumOf { it.unreadCountFor(me.userId) }, null)
    }

    fun createGroupChannelCollection(params: GroupChannelCollectionCreateParams): GroupChannelCollection =
        GroupChannelCollection(params.query, params.groupChannelCollectionHandler)

    internal fun notConnected() = SendbirdException("Connection must be made.", 800101)
}

/*
 * Wraps the Sendbird Chat and Calls SDKs for one signed-in user: connecting and authenticating,
 * syncing profile, language metadata and push tokens, creating or reusing channels with a chat
 * bot, paging messages, and tearing it all down. Work runs through chained asynchronous SDK
 * callbacks rather than return values. connect chains the chat connection, an unread-count
 * broadcast, a global message handler, Calls authentication and push token registration, then
 * reports a single Boolean. Shared state lives in the SDK singletons, such as handlers registered
 * under ids, and disconnect removes all of them. Unread counts reach the rest of the app as RxBus
 * events.
 */
package com.lornera.lornera_android.utils

import android.content.Context
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.chat.view.ChattingRoomActivity
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.rxbus.RxBus
import com.lornera.lornera_android.core.rxbus.RxBusEvent
import com.google.firebase.messaging.FirebaseMessaging
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.QueryType
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.GroupChannelUpdateParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserUpdateParams
import com.sendbird.calls.AuthenticateParams
import com.sendbird.calls.SendBirdCall
import java.util.UUID

object SendbirdUtils {
    /**
     * Id under which setMainHandler registers the app-wide message handler.
     */
    const val DEFAULT_MAIN_CHANNEL_HANDLER_ID = "default_main_channel_handler_id"
    const val CHANNEL_HANDLER_ID = "CHANNEL_HANDLER_ID"
    const val CHANNEL_CONNECTION_HANDLER_ID = "CHANNEL_CONNECTION_HANDLER_ID"

    /**
     * Reports through onResult on every path: false at once for a null context or an empty id or
     * token, false when the chat connection fails, and otherwise the result of Calls
     * authentication.
     */
    fun connect(
        context: Context?,
        userId: String?,
        accessToken: String?,
        onResult: ((Boolean) -> Unit)? = null,
    ) {
        if (context == null || userId.isNullOrEmpty() || accessToken.isNullOrEmpty()) {
            onResult?.invoke(false)
            return
        }

        // Runs only after the chat connection is up. Calls authentication starts after the unread
        // count request and handler registration, and onResult carries its result, so a working
        // chat connection with failed Calls authentication still reports false.
        val afterConnectTask = {
            setUnreadMessageCount()
            setMainHandler()

            connectSendbirdCall(userId, accessToken) {
                if (it) {
                    // The push token is fetched and registered in the background. onResult below
                    // fires without waiting for it, and a failed token fetch has no listener.
                    FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                        updatePushToken(token)
                    }
                }
                onResult?.invoke(it)
            }
        }

        // A random id per call lets several concurrent connect calls each register their own
        // handler and remove only their own.
        val identifier = UUID.randomUUID().toString()
        // While an attempt is already in progress, this waits for that attempt through a
        // connection handler instead of starting a second connect.
        if (SendbirdChat.getConnectionState() == ConnectionState.CONNECTING) {
            SendbirdChat.addConnectionHandler(identifier, object : ConnectionHandler {
                // Each result callback removes the handler first, so the follow-up work runs at
                // most once.
                override fun onConnected(userId: String) {
                    SendbirdChat.removeConnectionHandler(identifier)
                    afterConnectTask.invoke()
                }

                override fun onDisconnected(userId: String) {
                    SendbirdChat.removeConnectionHandler(identifier)
                    onResult?.invoke(false)
                }

                override fun onReconnectFailed() {
                    SendbirdChat.removeConnectionHandler(identifier)
                    onResult?.invoke(false)
                }

                // The handler stays registered until the reconnection succeeds or fails.
                override fun onReconnectStarted() {
                }

                override fun onReconnectSucceeded() {
                    SendbirdChat.removeConnectionHandler(identifier)
                    afterConnectTask.invoke()
                }
            })
        } else {
            connectOnly(userId, accessToken) { result ->
                if (result) afterConnectTask.invoke() else onResult?.invoke(false)
            }
        }
    }

    /**
     * Success means only that no error came back. The returned user is not used.
     */
    private fun connectSendbirdCall(
        userId: String,
        accessToken: String,
        onResult: ((Boolean) -> Unit)? = null
    ) {
        val authenticateParams = AuthenticateParams(userId).setAccessToken(accessToken)
        SendBirdCall.authenticate(authenticateParams) { user, e ->
            onResult?.invoke(e == null)
            // 로그인 실패 시 별도 처리 없음
        }
    }

    /**
     * Opens the chat connection alone, with no Calls authentication, handlers or push
     * registration. A null or empty id or token reports false without calling the SDK.
     */
    fun connectOnly(
        userId: String?,
        accessToken: String?,
        onResult: ((Boolean) -> Unit)? = null
    ) {
        if (userId.isNullOrEmpty() || accessToken.isNullOrEmpty()) {
            onResult?.invoke(false)
            return
        }
        SendbirdChat.connect(userId, accessToken) { _, e ->
            onResult?.invoke(e == null)
        }
    }

    /**
     * The try expression makes the return type Unit?. The "ko" check throws on purpose to skip the
     * work, and the catch only logs it. Example: stored "en" takes the update path, no stored
     * value takes the create path, and "ko" sends nothing. With no current user, currentPrefer is
     * null and both safe calls are skipped, so nothing happens.
     */
    fun updatePreferredLanguage(): Unit? = try {
        val currentPrefer =
            SendbirdChat.getCurrentUser()?.getMetaData("preferred_language")

        if (currentPrefer == "ko") throw Exception("not required update and create")

        val preferredLanguages: MutableMap<String, String> = mutableMapOf(
            "preferred_language" to "ko"
        )

        if (currentPrefer == null) {
            // 값이 없으면 create
            SendbirdChat.getCurrentUser()?.createMetaData(preferredLanguages) { map, e ->
                if (e != null) {
                    Dlog.d("SendbirdException", e.message ?: "")
                } else {
                    Dlog.d("SendbirdChat:updatePreferredLanguage", "success")
                }
            }
        } else {
            // 값이 있으면 update
            SendbirdChat.getCurrentUser()?.updateMetaData(preferredLanguages) { map, e ->
                if (e != null) {
                    Dlog.d("SendbirdException", e.message ?: "")
                } else {
                    Dlog.d("SendbirdChat:updatePreferredLanguage", "success")
                }
            }
        }
    } catch (e: Exception) {
        Dlog.d("SendbirdException", e.toString())
    }

    /**
     * Null name or URL values go into the params unchanged. The outcome is only logged.
     */
    fun updateUserInfo(userName: String?, profileUrl: String?) {
        val userParams = UserUpdateParams()
        userParams.nickname = userName
        userParams.profileImageUrl = profileUrl

        SendbirdChat.updateCurrentUserInfo(userParams) { e ->
            if (e != null) {
                Dlog.d("SendbirdException", e.message ?: "")
                return@updateCurrentUserInfo
            } else {
                Dlog.d("SendbirdChat:updateUserInfo", "success")
            }
        }
    }

    /**
     * Calls registration happens only after chat registration succeeds. The Calls result is
     * ignored.
     */
    fun updatePushToken(token: String?) {
        if (token == null) return

        SendbirdChat.registerPushToken(token) { _, sendbirdException ->
            if (sendbirdException != null) return@registerPushToken
            SendBirdCall.registerPushToken(token, false) { }
        }
    }

    /**
     * The SDK error is dropped, so a failure reaches completion only as null.
     */
    fun getChannel(channelUrl: String, completion: (GroupChannel?) -> Unit) {
        GroupChannel.getChannel(channelUrl) { result, e ->
            completion.invoke(result)
        }
    }

    /**
     * Both paths send the same member JSON. With the bot enabled, the first existing channel
     * holding both users is reused: its data is overwritten, the bot is invited if it is absent,
     * and the room opens. completion is invoked only when a new channel is created, never on the
     * reuse path.
     */
    fun createChannel(
        context: Context,
        myUserId: String,
        targetUserId: String,
        isChatBotOpen: Boolean,
        data: String? = null,
        completion: ((GroupChannel) -> Unit)? = null
    ) {
        // The bot's user id comes from a string resource.
        val chatBotId = context.getString(R.string.chat_bot_live)
        // The bot is included here, but this list is used only when no existing channel is found
        // in the bot path.
        val userIds = mutableListOf(myUserId, targetUserId, chatBotId)
        val myUserType = PreferenceUtils.getInt(context, "userType")
        // The target's type is the opposite of the stored one: a stored 0 gives 1, and any other
        // stored value (1, 2, …) gives 0.
        val targetUserType = if (myUserType == 0) 1 else 0
        val myUserData: MutableMap<String, Any> = mutableMapOf(
            "id" to myUserId, "user_type" to myUserType
        )
        val targetUserData: MutableMap<String, Any> = mutableMapOf(
            "id" to targetUserId, "user_type" to targetUserType
        )
        // Two entries in member order, for example my id with type 0 followed by the target's id
        // with type 1.
        val arrJson = mutableListOf(myUserData, targetUserData)
        val jsonStr = GsonUtils().getJsonString(arrJson)

        // Captures jsonStr, context, data and completion. With isDistinct set, creating with an
        // existing member set returns that channel.
        fun createWithoutChatBot(userIds: List<String>) {
            val params = GroupChannelCreateParams()
            params.userIds = userIds
            params.isDistinct = true
            params.data = jsonStr

            GroupChannel.createChannel(params) { result, e ->
                if (e != null) {
                    BaseApplication.instance?.showToast(e.message.toString())
                } else if (result != null) {
                    completion?.invoke(result)
                    ChattingRoomActivity.startActivity(context, result.url, data)
                }
            }
        }

        val tempUserIds = mutableListOf(myUserId, targetUserId)
        if (isChatBotOpen) {
            val listQuery = GroupChannelListQueryParams()
            // AND matches channels that contain both users, even when other members such as the
            // bot are present.
            listQuery.setUserIdsIncludeFilter(tempUserIds, QueryType.AND)
            GroupChannel.createMyGroupChannelListQuery(listQuery).next { result, e ->
                if (e != null) {
                    BaseApplication.instance?.showToast(e.message.toString())
                    return@next
                } else if (result.isNullOrEmpty()) {
                    createWithoutChatBot(userIds)
                    return@next
                }

                val channel = result.firstOrNull() ?: run {
                    createWithoutChatBot(userIds)
                    return@next
                }

                val params = GroupChannelUpdateParams()
                params.data = jsonStr
                // Data is rewritten before opening, so the stored user types follow the current
                // user's preference value.
                channel.updateChannel(params) { _, e ->
                    if (e != null) {
                        BaseApplication.instance?.showToast(e.message.toString())
                        return@updateChannel
                    }

                    // Membership is checked against the members held on the fetched channel
                    // object.
                    val chatBot = channel.members.firstOrNull { it.userId == chatBotId }
                    if (chatBot != null) {
                        ChattingRoomActivity.startActivity(context, channel.url, data)
                    } else {
                        channel.invite(listOf(chatBotId)) { e ->
                            if (e != null) {
                                BaseApplication.instance?.showToast(e.message.toString())
                                return@invite
                            }
                            ChattingRoomActivity.startActivity(context, channel.url, data)

                        }
                    }
                }
            }
        } else {
            // Without the bot, the channel has only the two users.
            createWithoutChatBot(tempUserIds)
        }
    }

    /**
     * Fetches up to resultSize messages sent before ts, excluding any at exactly ts, newest first.
     * Example: passing the oldest loaded message's timestamp with 30 returns up to 30 earlier
     * messages. A null channel reports false and null.
     */
    fun loadChatList(
        channel: BaseChannel?,
        ts: Long,
        resultSize: Int,
        onResult: (Boolean, MutableList<BaseMessage>?) -> Unit
    ) {
        if (channel == null) {
            onResult.invoke(false, null)
            return
        }

        val params =
            MessageListParams().apply {
                isInclusive =
                    false
                previousResultSize = resultSize
                isReverse = true
            }
        channel.getMessagesByTimestamp(ts, params) { messages, e ->
            if (e != null) {
                onResult.invoke(false, null)
                return@getMessagesByTimestamp
            }

            onResult.invoke(true, messages?.toMutableList())
        }
    }

    /**
     * The forward counterpart: up to resultSize messages after ts, excluding ts itself, in the
     * default order because isReverse is not set.
     */
    fun loadAfterChatList(
        channel: BaseChannel?,
        ts: Long,
        resultSize: Int,
        onResult: (Boolean, MutableList<BaseMessage>?) -> Unit
    ) {
        if (channel == null) {
            onResult.invoke(false, null)
            return
        }

        val params = MessageListParams().apply {
            isInclusive = false
            nextResultSize = resultSize
        }

        channel.getMessagesByTimestamp(ts, params) { messages, e ->
            if (e != null) {
                onResult.invoke(false, null)
                return@getMessagesByTimestamp
            }

            onResult.invoke(true, messages?.toMutableList())
        }
    }

    /**
     * On error nothing is sent. Otherwise the total count is posted with this object as the event
     * source.
     */
    fun setUnreadMessageCount() {
        SendbirdChat.getTotalUnreadMessageCount { count, e ->
            e ?: run {
                RxBus.getInstance().send(RxBusEvent.RefreshUnreadChatCount(this, count))
            }
        }
    }

    /**
     * Every received message refreshes the unread count. A notification is shown only for user
     * messages that the user did not send, that are not call plugin messages, and that are not in
     * the chat room currently open and resumed.
     */
    private fun setMainHandler() {
        SendbirdChat.addChannelHandler(
            DEFAULT_MAIN_CHANNEL_HANDLER_ID,
            object : GroupChannelHandler() {
                override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                    setUnreadMessageCount()
                    // 알림 추가
                    if (message !is UserMessage) return

                    val context = BaseApplication.instance?.applicationContext ?: return
                    val userId = PreferenceUtils.getString(context, "userId", "")
                    if (message.sender?.userId == userId) return

                    message.plugins?.find {
                        it.vendor == "sendbird" && it.type == "call"
                    }?.let {
                        // call
                        return
                    }

                    // Compared with the channel URL stored when a room was last entered, so only
                    // the visible room is muted.
                    val openedUrl = PreferenceUtils.getString(context, "lastEnterGroupChannelUrl", "")
                    if (CommonUtils.isResumedActivity(context, ChattingRoomActivity::class.java)
                        && message.channelUrl == openedUrl
                    ) return

                    NotificationUtils.sendSendbirdNotificationWhenResumed(
                        context,
                        message.sender?.nickname,
                        message.message,
                        message.sender?.profileUrl,
                        message.channelUrl
                    )
                }
            })
    }

    /**
     * An open connection is reported as true without reconnecting. Any other state runs the full
     * connect flow and forwards its result unchanged.
     */
    fun addConnectionManagementHandler(
        context: Context,
        userId: String,
        accessToken: String,
        handler: ((Boolean) -> Unit)?
    ) {
        when (SendbirdChat.getConnectionState()) {
            ConnectionState.OPEN -> {
                handler?.invoke(true)
            }

            else -> {
                connect(context, userId, accessToken) { connect ->
                    if (!connect) {
                        handler?.invoke(false)
                    } else {
                        handler?.invoke(connect)
                    }
                }
            }
        }
    }

    /**
     * Steps run in order: chat tokens, then cached data, then Calls tokens. A chat unregistration
     * error reports false and skips cache clearing and the Calls step.
     */
    fun unregisterToken(context: Context, completion: (Boolean) -> Unit) {
        SendbirdChat.unregisterPushTokenAll { e ->
            if (e != null) {
                completion.invoke(false)
                return@unregisterPushTokenAll
            }

            SendbirdChat.clearCachedData(context, null)
            SendBirdCall.unregisterAllPushTokens { e ->
                completion.invoke(e == null)
            }
        }
    }

    /**
     * Every chat handler, including the main message handler, is removed before disconnecting.
     * Calls listeners and authentication are cleared only once the chat disconnect completes.
     */
    fun disconnect() {
        SendbirdChat.removeAllChannelHandlers()
        SendbirdChat.removeAllConnectionHandlers()

        SendbirdChat.disconnect {
            SendBirdCall.removeAllListeners()
            SendBirdCall.deauthenticate { }
        }
    }
}

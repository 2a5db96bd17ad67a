/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. onMessageReceived
 * hands ChannelIO pushes straight to ChannelIO; any other push is handled only when saved
 * preferences show a logged-in user whose type is not -1, and it is routed by payload key to the
 * Sendbird call, Sendbird chat or general push handler. Each handler builds PendingIntents into
 * MainActivity or the chat receivers and posts a notification through NotificationUtils. The call
 * handler shares state across pushes through the "sendBirdChannelUrl" preference: an incoming call
 * stores "callId/channelUrl", and a later ended-call push is shown only when its callId matches.
 * onNewToken passes a fresh token to ChannelIO, the app server and Sendbird chat.
 */
package com.lornera.lornera_android.core.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.chat.model.ChatPushModel
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.model.CallPushInfo
import com.lornera.lornera_android.core.model.PushMessageModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.core.network.ResponseCallback
import com.lornera.lornera_android.core.receiver.MarkAsReadChatReceiver
import com.lornera.lornera_android.core.receiver.ReplyChatReceiver
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.utils.GsonUtils
import com.lornera.lornera_android.utils.NotificationUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.SendbirdUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.params.InitParams
import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.SendBirdCall
import com.dordavel.channel.plugin.android.ChannelIO
import org.jetbrains.anko.intentFor

/**
 * Must be registered as a messaging service in the manifest for the Firebase library to deliver
 * pushes and token refreshes here.
 */
class FirebaseCloudMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        data?.let {
            // ChannelIO pushes are checked first, so they are shown even when no user is logged
            // in.
            if (ChannelIO.isChannelPushNotification(it)) {
                screenOn()
                ChannelIO.receivePushNotification(applicationContext, it)
            } else {
                val userType = PreferenceUtils.getInt(this, "userType")
                val userLogin = PreferenceUtils.getBoolean(this, "userLoginStatus")
                val userId = PreferenceUtils.getString(this, "userId", null)
                // Unless the saved user type is something other than -1 and the login flag is
                // true, every non-ChannelIO push is dropped without any notification.
                if (userType != -1 && userLogin) {
                    when {
                        // "sendbird_call" is tested before "sendbird", so a payload carrying both
                        // keys is treated as a call. The top-level "message" is copied onto the
                        // parsed CallPushInfo; if parsing yields null, nothing further happens.
                        it.containsKey("sendbird_call") -> {
                            GsonUtils().getParsedData<CallPushInfo>(it["sendbird_call"], CallPushInfo::class.java)?.apply {
                                this.message = it["message"]
                            }?.let { push ->
                                handleSendbirdCallPushEvent(it, push)
                            }
                        }
                        it.containsKey("sendbird") -> {
                            val sendbird = GsonUtils().getParsedData<ChatPushModel>(it["sendbird"], ChatPushModel::class.java)
                            val pushMessage = it["message"]
                            if (sendbird != null && pushMessage != null) {
                                // A chat push is shown only when its recipient id equals the saved
                                // userId; a null saved userId or a different recipient drops it.
                                if (userId != null && userId == sendbird.recipient.id) {
                                    handleSendbirdPushEvent(pushMessage, sendbird.sender.profileUrl, sendbird.channel.channelUrl)
                                }
                            }
                        }
                        else -> {
                            // Fallback for all other pushes: the JSON under "data" is parsed, then
                            // the top-level "alert" and "title" values overwrite those fields. The
                            // FCM priority is passed on for the pedometer check.
                            GsonUtils().getParsedData<PushMessageModel>(it["data"], PushMessageModel::class.java)?.apply {
                                alert = it["alert"]
                                title = it["title"]
                            }?.let { push ->
                                handlePushEvent(push, message.priority)
                            }

                        }
                    }
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        // The new token is forwarded only after the base class has handled it.
        super.onNewToken(token)
        updateDeviceRegistrationInfo(token)
    }

    /**
     * 화면 켬
     */
    @Suppress("DEPRECATION")
    private fun screenOn() {
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        // Only acts when the screen is not interactive; ACQUIRE_CAUSES_WAKEUP is what turns the
        // display on.
        if (!pm.isInteractive) {
            val wl = pm.newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK or
                        PowerManager.ACQUIRE_CAUSES_WAKEUP, packageName + ":notificationLock"
            )
            // The 3000 ms timeout caps how long the lock can be held.
            wl.acquire(3000) // 3 sec
            wl.release()
        }
    }

    /**
     * Cloud Message 처리
     */
    private fun handlePushEvent(data: PushMessageModel?, priority: Int) {
        // Nothing is shown without an alert body; the non-null assertion on alert further down
        // depends on this early return.
        if (data == null || data.alert == null) {
            return
        }

        // 걸음 수 복구 로직
        if (data.code == LinksType.RECOVERY_PEDOMETER.pushCode && priority == RemoteMessage.PRIORITY_HIGH) {
            try {
                PedometerService.startService(this)
            } catch (e: Exception) {
            }
            return
        }

        // 화면 켬
        screenOn()

        // 정보 세팅
        val title: String = if (data.title.isNullOrEmpty()) getString(R.string.app_name) else data.title ?: ""
        val pushIntent = LinksType.getPushIntent(data, true)
        // A notification is posted only when getPushIntent yields an intent with extras; those
        // extras are copied onto a MainActivity intent.
        if (pushIntent?.extras != null) {
            val intent = intentFor<MainActivity>().apply {
                putExtras(pushIntent.extras ?: Bundle())
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            // The request code comes from pushIdx and doubles as the notification id. With
            // FLAG_CANCEL_CURRENT, a later push with the same code replaces the earlier
            // PendingIntent.
            val notificationRequestCode = NotificationUtils.fromRemoteId(data.data?.pushIdx?.toInt())
            val pendingIntent = PendingIntent.getActivity(this@FirebaseCloudMessagingService, notificationRequestCode, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
            NotificationUtils.sendGroupNotification(this@FirebaseCloudMessagingService, notificationRequestCode, title, data.alert!!, pendingIntent)
        }
    }

    /**
     * Cloud Message 처리
     */
    private fun handleSendbirdCallPushEvent(messageData: Map<String, String>, data: CallPushInfo) {
        // If the Sendbird Calls SDK does not accept the data, the push is ignored completely.
        if (SendBirdCall.handleFirebaseMessageData(messageData)) {
            screenOn()
            // A payload with endedCall means a call has finished; otherwise the push is an
            // incoming call.
            if (data.command?.payload?.endedCall != null) {
                // Notification id 2 is cleared for every ended call, even when no missed-call
                // notice follows.
                NotificationUtils.cancelNotification(this@FirebaseCloudMessagingService, 2)
                // Only "canceled", "declined" and "no_answer" produce a result; any other end
                // result gives null and the notice is skipped.
                when (data.command.payload.endedCall.endResult) {
                    "canceled" -> {
                        DirectCallEndResult.CANCELED
                    }
                    "declined" -> {
                        DirectCallEndResult.DECLINED
                    }
                    "no_answer" -> {
                        DirectCallEndResult.NO_ANSWER
                    }
                    else -> null
                }?.let { directCallEndResult ->
                    val channelInfo = PreferenceUtils.getString(this, "sendBirdChannelUrl", "")?.split("/")
                    if (!channelInfo.isNullOrEmpty()) {
                        val channelCallId = channelInfo.getOrNull(0) ?: ""
                        val channelUrl = channelInfo.getOrNull(1) ?: ""
                        if (channelCallId.isEmpty()) return
                        if (channelUrl.isEmpty()) return
                        // Only the call recorded earlier by the incoming-call branch gets a
                        // notice; any other callId returns silently.
                        if (channelCallId != data.command.payload.callId) return
                        val endResult = data.command.payload.endedCall
                        val message = when (directCallEndResult) {
                            // Canceled and no-answer calls share the missed-call text, and
                            // declined calls get the declined text. Each is chosen by isVideoCall.
                            DirectCallEndResult.CANCELED, DirectCallEndResult.NO_ANSWER -> {
                                if (endResult.isVideoCall) {
                                    "받지 못한 영상통화가 있어요."
                                } else {
                                    "받지 못한 음성통화가 있어요."
                                }
                            }
                            DirectCallEndResult.DECLINED -> {
                                if (endResult.isVideoCall) {
                                    "거절한 영상통화가 있어요."
                                } else {
                                    "거절한 음성통화가 있어요."
                                }
                            }
                            else -> {
                                ""
                            }
                        }

                        val intent = intentFor<MainActivity>(
                            LinksType.REQUEST_ACTION.actionString to LinksType.CHATTING.actionString,
                            LinksType.CHANNEL_URL.actionString to channelUrl
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        // The notification id is the channel URL hash, the same id the chat
                        // handler uses. A missed-call notice and the latest chat message for a
                        // channel therefore replace each other.
                        val notification = channelUrl.hashCode()
                        val actionPendingIntent = PendingIntent.getActivity(
                            this@FirebaseCloudMessagingService,
                            notification,
                            intent,
                            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                        )
                        // The notification is built from the participant with role "dc_caller"; if
                        // there is none, nothing is posted. A missing nickname or profile URL
                        // becomes "".
                        data.command?.payload?.endedCall?.participants?.let { participants ->
                            participants.find { it.role == "dc_caller" }?.apply {
                                val title = nickname ?: ""
                                val largeIconUrl = profileUrl ?: ""
                                var replyPendingIntent: PendingIntent? = null
                                var markAsReadPendingIntent: PendingIntent? = null
                                // Reply and mark-as-read actions exist only on API 24 and up;
                                // older devices get null actions.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    // The ":REPLY" and ":READ" suffixes give the two broadcasts
                                    // different request codes, so FLAG_CANCEL_CURRENT on one does
                                    // not replace the other.
                                    replyPendingIntent = PendingIntent.getBroadcast(
                                        this@FirebaseCloudMessagingService,
                                        "$channelUrl:REPLY".hashCode(),
                                        intentFor<ReplyChatReceiver>(
                                            LinksType.CHANNEL_URL.actionString to channelUrl,
                                            LinksType.NOTIFICATION_ID.actionString to notification
                                        ),
                                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                                    )
                                    markAsReadPendingIntent = PendingIntent.getBroadcast(
                                        this@FirebaseCloudMessagingService,
                                        "$channelUrl:READ".hashCode(),
                                        intentFor<MarkAsReadChatReceiver>(
                                            LinksType.CHANNEL_URL.actionString to channelUrl,
                                            LinksType.NOTIFICATION_ID.actionString to notification
                                        ),
                                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                                    )
                                }
                                NotificationUtils.sendReplyNotification(
                                    this@FirebaseCloudMessagingService,
                                    notification,
                                    getString(R.string.chat_channel_id),
                                    title,
                                    message,
                                    largeIconUrl,
                                    actionPendingIntent,
                                    replyPendingIntent,
                                    markAsReadPendingIntent
                                )
                            }
                        }
                    }
                }
            } else {
                // Incoming-call branch. A call whose caller id equals the saved userId is not
                // notified, and neither is one with no caller id.
                val caller = data.command?.payload?.caller?.userId
                val user = PreferenceUtils.getString(this, "userId", "") ?: ""
                val customChannelUrl = data.command?.payload?.customItems?.channelUrl ?: ""
                val callId =
                    data.command?.payload?.let {
                        it.callId
                    } ?: ""
                if (caller != null && caller != user) {
                    // The channel link is stored only when the payload carries a custom channel
                    // URL. Otherwise the previous value stays, and the later ended-call callId
                    // check will not match it.
                    if (customChannelUrl.isNotEmpty()) {
                        PreferenceUtils.putString(this, "sendBirdChannelUrl", "$callId/$customChannelUrl")
                    }
                    // The raw push data is passed as a mutable copy, together with the parsed call
                    // info.
                    NotificationUtils.sendFullIntentCallNotification(this@FirebaseCloudMessagingService, data, messageData.toMutableMap())
                }
            }
        }
    }

    /**
     * Cloud Message 처리
     */
    private fun handleSendbirdPushEvent(message: String, profileUrl: String, channelUrl: String) {
        // 화면 켬
        screenOn()

        // 정보 세팅
        val intent = intentFor<MainActivity>(
            LinksType.REQUEST_ACTION.actionString to LinksType.CHATTING.actionString,
            LinksType.CHANNEL_URL.actionString to channelUrl
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // The channel URL hash serves as both the notification id and the activity request code,
        // so a newer message in the same channel replaces the earlier notification.
        val notification = channelUrl.hashCode()
        val actionPendingIntent = PendingIntent.getActivity(this, notification, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
        // 발신자와 메시지 본문은 첫 번째 ':' 로만 구분
        val splitMessage = message.split(":", limit = 2)
        val title = if (splitMessage.isNotEmpty()) splitMessage[0] else ""
        val messageContent = if (splitMessage.size > 1) splitMessage[1] else ""

        var replyPendingIntent: PendingIntent? = null
        var markAsReadPendingIntent: PendingIntent? = null
        // The quick actions are skipped below API 24, and the notification is then posted without
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            replyPendingIntent = PendingIntent.getBroadcast(
                this,
                "$channelUrl:REPLY".hashCode(),
                intentFor<ReplyChatReceiver>(
                    LinksType.CHANNEL_URL.actionString to channelUrl,
                    LinksType.NOTIFICATION_ID.actionString to notification
                ),
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            )
            markAsReadPendingIntent = PendingIntent.getBroadcast(
                this,
                "$channelUrl:READ".hashCode(),
                intentFor<MarkAsReadChatReceiver>(
                    LinksType.CHANNEL_URL.actionString to channelUrl,
                    LinksType.NOTIFICATION_ID.actionString to notification
                ),
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            )
        }

        // 메시지 수신 되어 마지막 채널 정보 Reset
        PreferenceUtils.remove(this, "lastEnterGroupChannelUrl")

        NotificationUtils.sendReplyNotification(
            this,
            notification,
            getString(R.string.chat_channel_id),
            title.trim(),
            messageContent.trim(),
            profileUrl,
            actionPendingIntent,
            replyPendingIntent,
            markAsReadPendingIntent
        )
    }

    // 디바이스 등록 상태 업데이트
    private fun updateDeviceRegistrationInfo(newToken: String?) {
        // A null or empty token skips every update, including ChannelIO.
        if (!newToken.isNullOrEmpty()) {
            // 회원인 경우에만 푸시 토큰 갱신 시키기
            ChannelIO.initPushToken(newToken)
            val serverToken = PreferenceUtils.getString(this, "fcmToken", null)
            val uuid = PreferenceUtils.getString(this, "uuid", null)
            val userId = PreferenceUtils.getString(this, "userId", null)
            val service = this
            // The server and Sendbird are updated only when both uuid and userId are saved.
            if (!uuid.isNullOrEmpty() && !userId.isNullOrEmpty()) {
                // "fcmToken" is written only after registration succeeds, so an unchanged token
                // skips the Sendbird update too. A token whose server registration failed is sent
                // again on the next call.
                if (serverToken == newToken) return
                // The registration and the Sendbird work are posted to run on the main thread.
                Handler(Looper.getMainLooper()).post {
                    Network.retrofit.create(NetworkApi::class.java).registerDevice(0, newToken, uuid).enqueue(object : ResponseCallback<Unit>() {
                        override fun onSuccess(responseModel: Unit?) {
                            // service is captured because this inside the callback object refers
                            // to the callback, not the service.
                            PreferenceUtils.putString(service, "fcmToken", newToken)
                        }

                        override fun onFail(resCode: Int, resMessage: String?) {
                        }
                    })
                    // Update PushToken with SendBird
                    val sendBirdToken = PreferenceUtils.getString(service, "sendBirdToken", "") ?: ""
                    val sendBirdAppId = getString(R.string.sendbird_app_id)
                    // Wrapped in a lambda so the already-initialized path and the init-success
                    // path run the same call.
                    val connectAndUpdatePushToken = {
                        connectAndUpdatePushToken(userId, sendBirdToken, newToken)
                    }
                    // If SendbirdChat is not yet initialized, it is initialized first and the push
                    // token is updated only on success. A failed init leaves the Sendbird token
                    // unchanged, with no retry here.
                    if (SendbirdChat.isInitialized()) {
                        connectAndUpdatePushToken()
                    } else { // SendBird SDK 초기화가 안되어 있는 경우 SDK 초기화
                        val initParams = InitParams(sendBirdAppId, applicationContext, false)
                        SendbirdChat.init(
                            initParams,
                            object : InitResultHandler {
                                override fun onInitSucceed() {
                                    connectAndUpdatePushToken()
                                }

                                override fun onInitFailed(e: SendbirdException) {
                                    // Connect and Update PushToken failed
                                }

                                override fun onMigrationStarted() {
                                    // Migration has started.
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    private fun connectAndUpdatePushToken(userId: String, sendBirdToken: String, pushToken: String?) {
        // The push token is sent only after connectOnly reports success; on failure nothing is
        // updated.
        SendbirdUtils.connectOnly(userId, sendBirdToken) { success: Boolean ->
            if (success) {
                SendbirdUtils.updatePushToken(pushToken)
            }
        }
    }
}

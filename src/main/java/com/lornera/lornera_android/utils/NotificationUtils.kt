/*
 * Builds and posts the app's notifications and keeps its notification channels in line with a
 * channel list saved in preferences. On API 26 and later, initNotificationChannel creates the
 * channels whose ids the builders below read from string resources, so it is meant to run before
 * anything is posted. Each send method pairs a private builder with
 * NotificationManagerCompat.notify. The message and chat sends also post a group summary under a
 * fixed id after the child notification. The chat and incoming-call sends prepare an avatar bitmap
 * in an IO coroutine before posting, and the chat send switches back to the main thread to post.
 */
package com.lornera.lornera_android.utils

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.IconCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.call.IncomingCallActivity
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.model.CallPushInfo
import com.lornera.lornera_android.core.model.NotificationChannelInfo
import com.lornera.lornera_android.core.receiver.DeclineCallReceiver
import com.lornera.lornera_android.core.receiver.MarkAsReadChatReceiver
import com.lornera.lornera_android.core.receiver.ReplyChatReceiver
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.core.type.UserType
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.internals.AnkoInternals

object NotificationUtils {
    /**
     * Fixed ids make a later notify with the same id replace the earlier notification instead of
     * adding another one. DEFAULT_ID and CHAT_ID carry the group summaries, CALL_ID the incoming
     * call and PEDOMETER_ID the single step counter.
     */
    const val DEFAULT_ID = 1
    const val CHAT_ID = 4
    const val CALL_ID = 2
    const val CALL_SERVICE_ID = 7
    const val PEDOMETER_ID = 3
    const val PEDOMETER_NOT_GRANTED_PERMISSION_NOTIFICATION_ID = 5
    const val PEDOMETER_REWARD_NOTIFICATION_ID = 6
    /**
     * Offset for ids that arrive from remote pushes, so they stay clear of the fixed ids 1 to 7
     * above whenever the remote id is not negative.
     */
    const val REMOTE_NOTIFICATION_ID_BASE = 1000

    /**
     * Adds the remote id to the base, and a null id counts as 0. For example, 5 becomes 1005 and
     * null becomes 1000.
     */
    fun fromRemoteId(id: Int?): Int {
        return REMOTE_NOTIFICATION_ID_BASE + (id ?: 0)
    }

    /**
     * Does nothing below API 26, where channels do not exist. The desired channels are listed in
     * code, and their versionCode values are compared with the list stored as JSON under
     * "notificationChannels". Changed channels are deleted and recreated, because most settings of
     * an existing channel cannot be changed once it is created.
     */
    fun initNotificationChannel(context: Context) {
        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The platform manager is used for deleting and querying channels, which the sync
            // below needs. Channels are created through NotificationManagerCompat.
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Every entry is built the same way. Only the call-service entry turns on the custom
            // ringtone and vibration flags, in the apply block below.
            val channelList = mutableListOf<NotificationChannelInfo>()

            // 기타
            channelList.add(
                NotificationChannelInfo(
                    context.getString(R.string.default_notification_channel_id),
                    context.getString(R.string.default_notification_channel_id),
                    context.getString(R.string.default_notification_channel_description),
                    NotificationManager.IMPORTANCE_HIGH, // 높음 -> Make a sound and appear as a heads-up notification.
                    1,
                    true
                )
            )

            // 리워드
            channelList.add(
                NotificationChannelInfo(
                    context.getString(R.string.extra_channel_id),
                    context.getString(R.string.extra_channel_id),
                    context.getString(R.string.extra_channel_description),
                    NotificationManager.IMPORTANCE_HIGH, // 높음 -> Make a sound and appear as a heads-up notification.
                    1,
                    true
                )
            )

            // 채팅
            channelList.add(
                NotificationChannelInfo(
                    context.getString(R.string.chat_channel_id),
                    context.getString(R.string.chat_channel_id),
                    context.getString(R.string.chat_channel_description),
                    NotificationManager.IMPORTANCE_MAX, // 긴급 -> Make a sound and appear as a heads-up notification.
                    1,
                    true
                )
            )

            // 통화 백그라운드 서비스
            channelList.add(
                NotificationChannelInfo(
                    context.getString(R.string.call_service_channel_id),
                    context.getString(R.string.call_service_channel_id),
                    context.getString(R.string.call_service_channel_description),
                    NotificationManager.IMPORTANCE_MAX, // 긴급 -> Make a sound and appear as a heads-up notification.
                    1,
                    false
                ).apply {
                    // Read by createNotificationChannel to attach the ringtone sound and the
                    // vibration pattern. No other channel in the list sets these flags.
                    requireVibrate = true
                    requireCallSound = true
                }
            )

            // 만보기
            channelList.add(
                NotificationChannelInfo(
                    context.getString(R.string.pedometer_channel_id),
                    context.getString(R.string.pedometer_channel_id),
                    context.getString(R.string.pedometer_channel_description),
                    NotificationManager.IMPORTANCE_LOW, // 낮음 -> Save the notification, but don't show it in the status bar.
                    2,
                    false
                )
            )

            // 조용한
            channelList.add(
                NotificationChannelInfo(
                    context.getString(R.string.silent_channel_id),
                    context.getString(R.string.silent_channel_id),
                    context.getString(R.string.silent_channel_description),
                    NotificationManager.IMPORTANCE_LOW, // 낮음 -> Save the notification, but don't show it in the status bar.
                    1,
                    false
                )
            )

            // 앱이 업데이트 되었을 경우 기존의 notificationChannelID 가 삭제될 수 있기 때문에 처리하기 위해
            // sharedpreference에 입력된 채널정보와 비교를 해서
            fun createNotificationChannel(channel: NotificationChannelInfo) {
                // The builder is named chat but is used for every channel in the list. Lights are
                // on for all of them, with a color from resources.
                val chat = NotificationChannelCompat.Builder(channel.channelId, channel.importance)
                    .setName(channel.title)
                    .setDescription(channel.description)
                    .setLightsEnabled(true)
                    .setLightColor(ResourcesCompat.getColor(context.resources, R.color.login_register_selected_color, null))

                // showBadge is applied only when it is set. A null value leaves the platform
                // default in place.
                if (channel.showBadge != null) {
                    chat
                        .setShowBadge(channel.showBadge)
                }
                // 통화 채널은 별도 사운드 설정
                if (channel.requireCallSound) {
                    // The sound is a raw resource URI with ringtone usage and the ring legacy
                    // stream. It is fixed once the channel exists, which is why a versionCode bump
                    // is needed to change it.
                    chat
                        .setSound(
                            Uri.parse("android.resource://${context.packageName}/${R.raw.sound_call}"),
                            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                                .setLegacyStreamType(AudioManager.STREAM_RING)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
                        )
                }
                // 진동은 별도설정 (채널 생성 전에 지정해야 적용됨)
                if (channel.requireVibrate) {
                    // Under the platform's pattern rules the first value is a delay and the next
                    // is an on time: wait 300 ms, then vibrate for 1000 ms.
                    chat.setVibrationPattern(longArrayOf(300, 1000))
                }
                val manager = NotificationManagerCompat.from(context)
                // Creating a channel whose id already exists updates only fields such as name and
                // description. This is why the sync deletes a channel before recreating it.
                manager.createNotificationChannel(chat.build())
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // What was saved last time; the else branch below handles the case where nothing
                // could be read back.
                val savedListString = PreferenceUtils.getString(context, "notificationChannels", "")
                val savedList = GsonUtils().getParsedListData(savedListString, Array<NotificationChannelInfo>::class.java)

                // When nothing was saved, or the parse gives null or an empty list, the else
                // branch creates every listed channel from scratch.
                if (!savedList.isNullOrEmpty()) {
                    savedList.forEach { savedChannel ->
                        val matchingChannel = channelList.find { it.channelId == savedChannel.channelId }
                        if (matchingChannel != null) {
                            // Example: saved versionCode 1 and listed 2 means the channel is
                            // deleted and recreated with the new settings. Equal versions leave
                            // the existing channel untouched.
                            if (matchingChannel.versionCode > savedChannel.versionCode) {
                                notificationManager.deleteNotificationChannel(matchingChannel.channelId)
                                createNotificationChannel(matchingChannel)
                            }
                        } else {
                            // A channel that was saved before but is no longer listed is removed
                            // from the system.
                            notificationManager.deleteNotificationChannel(savedChannel.channelId)
                        }
                    }

                    // Creates any listed channel that the system does not have, such as one newly
                    // added to the list.
                    channelList.forEach { channel ->
                        if (notificationManager.getNotificationChannel(channel.channelId) == null) {
                            createNotificationChannel(channel)
                        }
                    }

                    // 시스템에 남아 있는 채널 중 목록에 없는 채널은 삭제
                    val systemChannelList = notificationManager.notificationChannels
                    // Deletes every system channel whose id is not in the list, including channels
                    // that never appeared in the saved JSON.
                    systemChannelList.forEach { systemChannel ->
                        if (channelList.find { it.channelId == systemChannel.id } == null) {
                            notificationManager.deleteNotificationChannel(systemChannel.id)
                        }
                    }
                } else {
                    channelList.forEach { channel ->
                        createNotificationChannel(channel)
                    }
                }

                // Runs on both branches, so the next call compares against the list just applied.
                PreferenceUtils.putString(context, "notificationChannels", GsonUtils().getJsonString(channelList))
            }
        }
    }

    /**
     * Returns null for a null or empty URL, and also when opening the stream or decoding throws.
     * decodeStream also gives null for data that is not an image. The read is blocking network
     * I/O, and in this file it is only called inside Dispatchers.IO coroutines.
     */
    suspend fun getProfileImage(profileUrl: String?): Bitmap? {
        return if (!profileUrl.isNullOrEmpty()) {
            runCatching {
                URL(profileUrl).openStream().use { inputStream ->
                    BitmapFactory.decodeStream(inputStream)
                }
            }.getOrNull()
        } else null
    }

    /**
     * Returns true once notify returns, and false only if building or posting throws. Every call
     * reuses PEDOMETER_ID, so it updates the one ongoing notification.
     */
    fun sendPedometerNotification(context: Context, stepCount: Int): Boolean {
        val channelId = context.getString(R.string.pedometer_channel_id)
        val builder = getPedometerNotificationBuilder(context, channelId, stepCount)
        return try {
            with(NotificationManagerCompat.from(context)) {
                // pedometerID는 무조건 하나만 사용
                notify(PEDOMETER_ID, builder.build())
            }
            return true
        } catch (_: Exception) {
            return false
        }
    }

    /**
     * Returns false for a null context. Otherwise it posts the message under the caller's id, then
     * the summary under DEFAULT_ID. Both share the group "default_message_group", so the platform
     * bundles them under one summary.
     */
    fun sendGroupNotification(context: Context?, notificationId: Int, title: String, body: String, pendingIntent: PendingIntent?): Boolean {
        if (context == null) {
            return false
        }
        val channelId = context.getString(R.string.default_notification_channel_id)
        val defaultBuilder : NotificationCompat.Builder = getSummaryLorneraNotificationBuilder(context, channelId)
        val lorneraBuild = getNotificationBuilder(context, channelId, title, body, pendingIntent)
        return try {
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.notify(notificationId, lorneraBuild.build())
            // The summary is posted after the child so the group already has a member. The fixed
            // DEFAULT_ID means each call replaces the previous summary rather than adding a new
            // one.
            notificationManager.notify(DEFAULT_ID, defaultBuilder.build())
            return true
        } catch (_: Exception) {
            return false
        }
    }

    /**
     * Returns silently if context, channel, userName or body is null. Work continues in a
     * coroutine the caller does not wait on, so this returns before anything is posted, and an
     * exception thrown by notify is swallowed.
     */
    fun sendReplyNotification(
        context: Context?,
        id: Int,
        channel: String?,
        userName: String?,
        body: String?,
        profileUrl: String?,
        pendingIntent: PendingIntent,
        receiverPening: PendingIntent?,
        markAsReadPending: PendingIntent?
    ) {
        if (context == null || channel == null || userName == null || body == null) return
        // Read on the calling thread and captured by the coroutine. It decides both the avatar
        // source and the title prefix used later.
        val userType = UserType.getUserType(PreferenceUtils.getInt(context, "userType"))
        CoroutineScope(Dispatchers.IO).launch {
            // Users who are not parents get a circle drawn from the first character of userName.
            // Parents get the sender's photo from profileUrl, with a drawable as the fallback.
            val profileImage = if (userType != UserType.PARENT) {
                // getOrNull(0) turns an empty userName into an empty string, which picks the
                // drawable fallback instead of drawing a circle.
                val name = userName.getOrNull(0)?.toString() ?: ""
                if (name.isEmpty()) {
                    ImageUtils.toBitmap(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_parents_normal, null)!!)
                } else {
                    ImageUtils.getCircleBitmap(
                        context,
                        name,
                        CommonUtils.getDp(48).toInt()
                    )
                }
            } else {
                if (profileUrl.isNullOrEmpty()) {
                    ImageUtils.toBitmap(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_sitter_normal, null)!!)
                } else {
                    // Network fetch on the IO dispatcher. A null result, from a failed download or
                    // decode, falls back to the sitter drawable.
                    val bitmap = getProfileImage(profileUrl)
                    if (bitmap == null) {
                        ImageUtils.toBitmap(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_sitter_normal, null)!!)
                    } else {
                        // The corner radius scales with screen density. For example, density 3.0
                        // gives 30 px corners.
                        ImageUtils.getRoundedCornerBitmap(
                            bitmap,
                            context.resources.displayMetrics.density * 10f
                        )
                    }
                }
            }

            // The builders are created and posted on the main thread once the bitmap is ready.
            withContext(Dispatchers.Main){
                val notificationBuilder = getReplyNotificationBuilder(context,channel,userName,body,profileImage,pendingIntent,receiverPening,markAsReadPending)
                val summaryBuilder = getSummaryNotificationBuilder(context,channel)
                try {
                    with(NotificationManagerCompat.from(context)) {
                        // The child is posted under the caller's id and the summary under CHAT_ID.
                        // Both use the chat channel id string as the group key, so they bundle
                        // together.
                        notify(id, notificationBuilder.build())
                        notify(CHAT_ID, summaryBuilder.build())
                    }
                } catch (_: Exception) {}
            }
        }
    }

    /**
     * Returns for a null context. Otherwise it picks the avatar on the IO dispatcher, builds the
     * incoming-call notification and posts it under CALL_ID, so a newer call replaces an older
     * one. An exception from notify is swallowed.
     */
    fun sendFullIntentCallNotification(context: Context?, callInfo: CallPushInfo, messageData: Map<String, String>) {
        if (context == null) {
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val userType = PreferenceUtils.getInt(context, "userType")
            // The photo URL is taken only for parents. Other users get a drawn circle from the
            // caller's nickname instead.
            val profileUrl = if (userType == UserType.PARENT.intType) {
                callInfo.command?.payload?.caller?.profileUrl
            } else null

            val image = if (userType != UserType.PARENT.intType) {
                // Any null link in the payload chain, or an empty nickname, gives an empty name,
                // which selects the parents drawable.
                val name = callInfo.command?.payload?.caller?.nickname?.getOrNull(0)?.toString() ?: ""
                if (name.isNotEmpty()) {
                    ImageUtils.getCircleBitmap(context, name, CommonUtils.getDp(48).toInt())
                } else {
                    ImageUtils.toBitmap(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_parents_normal, null)!!)
                }
            } else {
                if (profileUrl.isNullOrEmpty()) {
                    ImageUtils.toBitmap(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_sitter_normal, null)!!)
                } else {
                    val bitmap = getProfileImage(profileUrl)
                    if (bitmap == null) {
                        ImageUtils.toBitmap(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_sitter_normal, null)!!)
                    } else {
                        // Unlike the chat path, which uses rounded corners, the downloaded photo
                        // is cropped to a circle here.
                        ImageUtils.getCircleBitmap(bitmap)
                    }
                }
            }
            val notificationBuilder = getFullScreenCallNotificationBuilder(context, callInfo, image, messageData).build()
            // FLAG_INSISTENT makes the platform repeat the notification sound until the
            // notification is cancelled or the shade is opened, so the call keeps ringing.
            notificationBuilder.flags = notificationBuilder.flags or Notification.FLAG_INSISTENT
            try {
                NotificationManagerCompat.from(context).notify(CALL_ID, notificationBuilder)
            } catch (_: Exception) {}
        }
    }

    /**
     * Shared builder for plain messages. BigTextStyle lets the full body show when expanded, and
     * the group matches the summary from getSummaryLorneraNotificationBuilder. A null
     * pendingIntent leaves the notification without a content intent.
     */
    private fun getNotificationBuilder(context: Context, channel: String, title: String, body: String, pendingIntent: PendingIntent?): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channel)
            .setChannelId(channel)
            .setContentTitle(title)
            .setColor(0x8D00AF)
            .setContentText(body)
            .setSmallIcon(R.drawable.ic_push_logo)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setGroup("default_message_group")
            .also {
                if (pendingIntent != null) {
                    it.setContentIntent(pendingIntent)
                }
            }
    }

    /**
     * Builds an ongoing, silent notification for a call in progress without posting it. On API 34
     * and later it uses CallStyle for an ongoing call, with declineIntent as the hang-up action,
     * and shows only body. Below 34, title and body appear as big text, and declineIntent,
     * callerName, icon and isEstablished have no effect.
     */
    fun getSendbirdCallServiceNotificationBuilder(context: Context, channel: String, title: String, body: String, pendingIntent: PendingIntent, declineIntent : PendingIntent, callerName: String, icon: Bitmap?, isEstablished : Boolean = false): NotificationCompat.Builder {
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            // The caller Person gets an icon only when a bitmap is given, and otherwise shows just
            // the name.
            val caller = Person.Builder().setName(callerName).also { if (icon != null) it.setIcon(IconCompat.createWithBitmap(icon)) }.build()
            NotificationCompat.Builder(context, channel)
                .setChannelId(channel)
                .setSound(null)
                .setVibrate(null)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setFullScreenIntent(pendingIntent, true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSmallIcon(R.drawable.ic_push_logo)
                .setOngoing(true)
                .setStyle(NotificationCompat.CallStyle.forOngoingCall(caller, declineIntent))
                .also {
                    // 연결된 후 알림바 텍스트 설정으로 시간표시
                    if (isEstablished) {
                        // With when set to now and a chronometer counting up, the notification
                        // shows the time elapsed since the call connected.
                        it.setWhen(System.currentTimeMillis())
                            .setUsesChronometer(true)
                            .setChronometerCountDown(false)
                    } else {
                        // when is set to 0 while the call is not yet connected.
                        it.setWhen(0L)
                    }
                }
        } else {
            // On API 26 and later the channel's own sound and vibration settings override these
            // builder calls, so setSound(null) and setVibrate(null) only matter on older versions.
            NotificationCompat.Builder(context, channel)
                .setSound(null)
                .setVibrate(null)
                .setChannelId(channel)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setContentText(body)
                .setFullScreenIntent(pendingIntent, true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSmallIcon(R.drawable.ic_push_logo)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setOngoing(true)
                .setWhen(0L)
        }
    }

    /**
     * Tapping opens MainActivity with a pedometer request action. Request code 900 and
     * FLAG_UPDATE_CURRENT keep one PendingIntent that each rebuild refreshes. The body is a custom
     * RemoteViews layout, and the notification is ongoing, low priority and has when set to 0.
     */
    fun getPedometerNotificationBuilder(context: Context, channel: String, stepCount: Int): NotificationCompat.Builder {
        val intent = AnkoInternals.createIntent(context, MainActivity::class.java, arrayOf(LinksType.REQUEST_ACTION.actionString to LinksType.PEDOMETER.actionString)).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        val pendingIntent = PendingIntent.getActivity(context, 900, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        val remoteViews = RemoteViews(context.packageName, R.layout.view_pedometer_notification).apply {
            // The step count is formatted through StringUtils.setKoreanWonMark before it is shown
            // in the layout.
            setTextViewText(R.id.step_count_view, StringUtils.setKoreanWonMark(stepCount.toString()))
            setImageViewResource(R.id.pedometer_notification_image, R.drawable.img_pedometer_notification)
            setImageViewResource(R.id.pedometer_button_image, R.drawable.img_pedometer_button_notification)
        }
        // The same RemoteViews is passed to both setContent and setCustomContentView. The plain
        // content text and sub text are set alongside the custom layout.
        return NotificationCompat.Builder(context, channel)
            .setChannelId(channel)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_push_logo)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContent(remoteViews)
            .setCustomContentView(remoteViews)
            .setContentText("${stepCount} 걸음")
            .setSubText("만보기")
            .setOngoing(true)
            .setWhen(0L)
    }

    /**
     * Summary for the "default_message_group" bundle, marked with setGroupSummary. Its title and
     * text are fixed and do not depend on the children.
     */
    private fun getSummaryLorneraNotificationBuilder(context: Context, channel: String) : NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channel)
            .setChannelId(channel)
            .setContentTitle("하루케어")
            .setColor(0x8D00AF)
            .setContentText("확인하지 않은 메세지가 있어요.")
            .setSmallIcon(R.drawable.ic_push_logo)
            .setAutoCancel(true)
            .setShowWhen(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setGroup("default_message_group")
            .setGroupSummary(true)
    }

    /**
     * Summary for chat notifications. The group key is the chat channel id string, the same key
     * getReplyNotificationBuilder uses, so the platform bundles them together.
     */
    private fun getSummaryNotificationBuilder(context: Context,channel: String) : NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channel)
            .setChannelId(channel)
            .setContentTitle("하루케어")
            .setColor(0x8D00AF)
            .setContentText("읽지 않은 메세지가 있어요.")
            .setSmallIcon(R.drawable.ic_push_logo)
            .setAutoCancel(true)
            .setShowWhen(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setGroup(context.getString(R.string.chat_channel_id))
            .setGroupSummary(true)
    }

    /**
     * The title depends on the stored userType. For example, userName "Kim" gives "Kim 돌봄 선생님" for
     * a parent and "Kim 부모님" for a sitter; any other type shows the name alone.
     */
    private fun getReplyNotificationBuilder(context: Context, channel: String, userName: String,body: String, profileImage: Bitmap?, pendingIntent: PendingIntent?, receiverPening: PendingIntent?, markAsReadPending: PendingIntent?) : NotificationCompat.Builder {
        val userType = UserType.getUserType(PreferenceUtils.getInt(context, "userType"))
        val title = when (userType) {
            UserType.PARENT -> {
                "$userName 돌봄 선생님"
            }
            UserType.SITTER -> {
                "$userName 부모님"
            }
            else -> {
                userName
            }
        }

        return NotificationCompat.Builder(context, channel)
            .setChannelId(channel)
            .setContentTitle(title)
            .setColor(0x8D00AF)
            .setContentText(body)
            .setSmallIcon(R.drawable.ic_push_logo)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setShowWhen(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setGroup(context.getString(R.string.chat_channel_id))
            .setLargeIcon(profileImage)
            .also {
                if (pendingIntent != null) {
                    it.setContentIntent(pendingIntent)
                }
                // Actions appear in the order they are added: mark-as-read first, then reply. Each
                // is skipped when its PendingIntent is null, as it is below API 24.
                if (markAsReadPending != null) {
                    val action = NotificationCompat.Action.Builder(R.drawable.ic_push_logo, "읽음", markAsReadPending).build()
                    it.addAction(action)
                }
                if (receiverPening != null) {
                    // The receiver has to read the typed text under the same "REPLY" key, for
                    // example with RemoteInput.getResultsFromIntent.
                    val remoteInput = RemoteInput.Builder("REPLY")
                        .setLabel("답장")
                        .build()
                    val replyAction = NotificationCompat.Action.Builder(R.drawable.ic_push_logo, "답장", receiverPening)
                        .addRemoteInput(remoteInput)
                        .setAllowGeneratedReplies(true)
                        .build()
                    it.addAction(replyAction)
                }
            }
    }

    /**
     * Payload fields default to an empty string, or false for isVideo, when any link in the chain
     * is null. It creates four PendingIntents for the full-screen, click, accept and decline
     * actions. The decline broadcast doubles as the delete intent, so swiping the notification
     * away goes to DeclineCallReceiver just as a decline does.
     */
    private fun getFullScreenCallNotificationBuilder(context: Context, callInfo: CallPushInfo, image: Bitmap, messageData: Map<String, String>) : NotificationCompat.Builder {
        val callId = callInfo.command?.payload?.callId ?: ""
        val nickname = callInfo.command?.payload?.caller?.nickname ?: ""
        val profileUrl = callInfo.command?.payload?.caller?.profileUrl ?: ""
        val channelUrl = callInfo.command?.payload?.customItems?.channelUrl ?: ""
        val isVideo = callInfo.command?.payload?.isVideoCall ?: false

        // The full-screen and click intents are built with the same arguments. PendingIntent
        // identity ignores extras, so only the different request codes keep them apart, and
        // without them FLAG_CANCEL_CURRENT on one would cancel the other. FLAG_CANCEL_CURRENT
        // gives each new call fresh extras.
        val fullScreenPendingIntent = PendingIntent.getActivity(
            context,
            900004,
            IncomingCallActivity.getIntent(context,callId,  nickname , profileUrl, messageData, isVideo, false),
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
        val declinePendingIntent = PendingIntent.getBroadcast(
            context,
            900003,
            DeclineCallReceiver.getIntent(context,callId, messageData),
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
        // The accept intent passes true as the last argument to IncomingCallActivity.getIntent,
        // where the full-screen and click intents pass false.
        val acceptPendingIntent = PendingIntent.getActivity(
            context, 900002,  IncomingCallActivity.getIntent(context,callId,  nickname , profileUrl, messageData, isVideo, true)
            , PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
        val clickPendingIntent = PendingIntent.getActivity(
            context,
            900001,
            IncomingCallActivity.getIntent(context,callId,  nickname , profileUrl, messageData, isVideo, false),
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        val userType = PreferenceUtils.getInt(context, "userType")
        // A parent sees the caller with the "선생님" suffix. Every other stored type, including an
        // unset one, gets "부모님".
        val notificationTitle = if (userType == UserType.PARENT.intType) {
            "$nickname 선생님"
        } else {
            "$nickname 부모님"
        }

        val notificationChannel = context.getString(R.string.call_service_channel_id)
        val notificationContent = if(isVideo) {
            "영상통화 해요"
        } else {
            "음성통화 해요"
        }
        // API 34 and later use the platform CallStyle with decline and accept buttons. Older
        // versions use a custom layout whose buttons carry the same two PendingIntents.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val caller = Person.Builder().setName(notificationTitle).setImportant(true).setIcon(
                IconCompat.createWithBitmap(image))
                    .build()
             NotificationCompat.Builder(context, notificationChannel)
                .setChannelId(notificationChannel)
                .setContentIntent(clickPendingIntent)
                .setContentText(notificationContent)
                .setSmallIcon(R.drawable.ic_push_logo)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setFullScreenIntent(fullScreenPendingIntent, true)
                .setOngoing(true)
                .setDeleteIntent(declinePendingIntent)
                .setStyle(NotificationCompat.CallStyle.forIncomingCall(caller, declinePendingIntent, acceptPendingIntent))
        } else {
            // The same RemoteViews serves as both the normal and the heads-up view. The accept
            // button icon switches between video and voice according to isVideo.
            val notificationLayout = RemoteViews(context.packageName, R.layout.view_videocall_notification)
            notificationLayout.setImageViewBitmap(R.id.video_call_profile_image, image)
            notificationLayout.setTextViewText(R.id.video_call_name_text, notificationTitle)
            if (isVideo) {
                notificationLayout.setTextViewText(R.id.video_call_type_text, notificationContent)
                notificationLayout.setImageViewResource(
                    R.id.video_call_accept_btn,
                    R.drawable.ic_push_notification_video_call_accept
                )
            } else {
                notificationLayout.setTextViewText(R.id.video_call_type_text, notificationContent)
                notificationLayout.setImageViewResource(
                    R.id.video_call_accept_btn,
                    R.drawable.ic_push_notification_voice_call_accept
                )
            }
            notificationLayout.setOnClickPendingIntent(R.id.video_call_decline_btn, declinePendingIntent)
            notificationLayout.setOnClickPendingIntent(R.id.video_call_accept_btn, acceptPendingIntent)
            NotificationCompat.Builder(context, notificationChannel)
                .setChannelId(notificationChannel)
                .setSmallIcon(R.drawable.ic_push_logo)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setFullScreenIntent(fullScreenPendingIntent, true)
                .setContentIntent(clickPendingIntent)
                .setCustomContentView(notificationLayout)
                .setCustomHeadsUpContentView(notificationLayout)
                .setOngoing(true)
                .setDeleteIntent(declinePendingIntent)
        }.also { builder ->
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
               // Below API 26 there are no channels, so the call ringtone on the ring stream and
               // the 300 ms delay then 1000 ms vibration are set on the notification itself.
               builder.setSound(Uri.parse("android.resource://${context.packageName}/${R.raw.sound_call}"), AudioManager.STREAM_RING).setVibrate(longArrayOf(300, 1000))
            }
        }
    }

    /**
     * Returns an unposted builder on the silent channel with fixed text and no content intent.
     * Posting it is left to the caller.
     */
    fun callServiceStartingNotification(context: Context): NotificationCompat.Builder {
        val channel = context.getString(R.string.silent_channel_id)
        return  NotificationCompat.Builder(context, channel)
            .setChannelId(channel)
            .setContentText("통화 서비스를 실행 중입니다.")
            .setSmallIcon(R.drawable.ic_push_logo)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
    }

    /**
     * 채널 URL 기준으로 답장/읽음 액션이 포함된 채팅 알림을 보낸다.
     */
    fun sendSendbirdNotificationWhenResumed(context: Context?, userNickName: String?, userMsg: String?, profileUrl: String?, channelUrl: String?) {
        // Nothing happens unless context, userNickName, userMsg and channelUrl are all non-null.
        // profileUrl may be null, in which case sendReplyNotification uses a drawable avatar.
        if (context != null && userNickName != null && userMsg != null && channelUrl != null) {
            val channel = context.getString(R.string.chat_channel_id)
            val intent = AnkoInternals.createIntent(context, MainActivity::class.java, arrayOf(
                LinksType.REQUEST_ACTION.actionString to LinksType.CHATTING.actionString,
                LinksType.CHANNEL_URL.actionString to channelUrl)
            ).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
            // Using the channel URL's hash as the id means a new message in the same channel
            // replaces that channel's notification. The value can be negative, and two different
            // URLs can share a hash.
            val notificationId = channelUrl.hashCode()
            val pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE)
            var replyIntent: PendingIntent? = null
            var markAsReadIntent: PendingIntent? = null
            // The reply and mark-as-read actions are built only on API 24 and later, where inline
            // reply exists. Below that both stay null and the notification has no actions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Example: "abc:REPLY" and "abc:READ" give request codes that differ per channel.
                // Because extras do not count toward PendingIntent identity, this keeps one
                // channel's FLAG_CANCEL_CURRENT from cancelling another channel's actions.
                val replyRequestCode = "$channelUrl:REPLY".hashCode()
                val markAsReadRequestCode = "$channelUrl:READ".hashCode()
                // The notification id travels in the extras so the receiver can find and update or
                // cancel this exact notification.
                val replyActionIntent = AnkoInternals.createIntent(context, ReplyChatReceiver::class.java, arrayOf(
                    LinksType.CHANNEL_URL.actionString to channelUrl,
                    LinksType.NOTIFICATION_ID.actionString to notificationId)
                )
                replyIntent = PendingIntent.getBroadcast(context, replyRequestCode, replyActionIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE)

                val markAsReadActionIntent = AnkoInternals.createIntent(context, MarkAsReadChatReceiver::class.java, arrayOf(
                    LinksType.CHANNEL_URL.actionString to channelUrl,
                    LinksType.NOTIFICATION_ID.actionString to notificationId)
                )
                markAsReadIntent = PendingIntent.getBroadcast(context, markAsReadRequestCode, markAsReadActionIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE)
            }
            // Hands off to the coroutine-based send, which returns at once and posts later on the
            // main thread.
            sendReplyNotification(context, notificationId, channel, userNickName, userMsg, profileUrl, pendingIntent, replyIntent, markAsReadIntent)
        }
    }

    /**
     * No-op for a null context. Otherwise it cancels through the platform manager any notification
     * posted with this id, such as CALL_ID or a chat channel's hash id.
     */
    fun cancelNotification(context: Context?, id: Int) {
        if (context == null) {
            return
        }
        val notificationManager =  context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return notificationManager.cancel(id)
    }


}

/*
 * A foreground, bindable service that owns the app's single SendBird direct call. Activities start
 * it with startService, bind with bindService, and drive the call through the
 * SendbirdCallInterface binder: dial for a new outgoing call, getIncomingCall for a received call,
 * and getCall to reattach to an existing call. Each of these stores the call in the shared
 * directCall field and wraps the caller's DirectCallListener. The wrapper adds ringtones, the
 * proximity wake lock, the ongoing-call notification under ID 7, and a stop of the service when
 * the call ends. Notifications are built in lifecycleScope coroutines, with profile bitmaps made
 * on Dispatchers.IO, and onDestroy ends any call still held.
 */
package com.lornera.lornera_android.core.service

import android.Manifest
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.call.IncomingCallActivity
import com.lornera.lornera_android.common.call.OutgoingCallActivity
import com.lornera.lornera_android.core.receiver.DeclineCallReceiver
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.utils.AudioUtils
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.NotificationUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.sendbird.calls.AudioDevice
import com.sendbird.calls.CallOptions
import com.sendbird.calls.DialParams
import com.sendbird.calls.DirectCall
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdChatOptions
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.DirectCallListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.intentFor

/**
 * Because it is a LifecycleService, lifecycleScope is available, and coroutines launched there are
 * cancelled when the service is destroyed.
 */
class CallService : LifecycleService() {

    companion object {
        /**
         * Status values passed as the first argument of the bindService completion: BIND_CONNECTED
         * comes with the binder, and BIND_DISCONNECTED comes with null.
         */
        const val BIND_CONNECTED = 0
        const val BIND_DISCONNECTED = 1

        // PendingIntent Request Code
        const val FULL_SCREEN_PENDING_REQUEST_CODE = 900001
        /**
         * The content and decline PendingIntents reuse one fixed code each on every notification.
         * With FLAG_CANCEL_CURRENT, building a new one cancels the previous PendingIntent of that
         * kind, so an older notification's buttons stop working.
         */
        const val ACCEPT_PENDING_REQUEST_CODE = 900002
        const val DECLINE_PENDING_REQUEST_CODE = 900003
        const val CONTENT_PENDING_REQUEST_CODE = 900004

        /**
         * The application context is used so the intent holds no reference to an activity. On O
         * and later, startForegroundService requires the service to call startForeground quickly,
         * which onStartCommand does at once. Any exception from either start call is caught and
         * not rethrown, so callers get no error back.
         */
        fun startService(context: Context) {
            val startServiceIntent = context.applicationContext.intentFor<CallService>()
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(startServiceIntent)
                } else {
                    context.startService(startServiceIntent)
                }
            } catch (_: Exception) {
            }
        }

        /**
         * A new ServiceConnection is created on each call, and the completion is its only output.
         * The flags lack BIND_AUTO_CREATE, so binding alone does not create the service;
         * startService must run first for onServiceConnected to arrive. BIND_ADJUST_WITH_ACTIVITY
         * ties the service's priority to the binding activity's visibility.
         */
        fun bindService(
            context: Context,
            completion: ((status: Int, binder: IBinder?) -> Unit)? = null
        ) {
            val serviceConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                    completion?.invoke(BIND_CONNECTED, binder)
                }

                // The system calls this when the service's process is lost, not on a normal
                // unbind. The completion then gets BIND_DISCONNECTED with a null binder.
                override fun onServiceDisconnected(name: ComponentName?) {
                    completion?.invoke(BIND_DISCONNECTED, null)
                }
            }

            context.bindService(
                Intent(context, CallService::class.java),
                serviceConnection,
                Context.BIND_ADJUST_WITH_ACTIVITY
            )
        }
    }

    /**
     * One binder instance is returned to every client, so all bound activities read and change the
     * same directCall, wake lock and video flag.
     */
    private val binder = SendbirdCallInterface()

    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(this)
    }
    private val audioUtils: AudioUtils by lazy { AudioUtils(this) }
    /**
     * Used only to create the proximity wake lock for voice calls.
     */
    private val powerManager: PowerManager by lazy { getSystemService(Context.POWER_SERVICE) as PowerManager }
    /**
     * Stays null until a voice call is dialled or fetched. Once created, it is kept and reused by
     * onResume, so only the first voice call in this service's life creates it. Each acquire
     * carries a one-hour timeout.
     */
    private var powerLock: PowerManager.WakeLock? = null

    /**
     * Holds at most one call. dial, getIncomingCall and getCall overwrite it without ending
     * whatever was there. onDestroy ends it and sets it back to null.
     */
    var directCall: DirectCall? = null
    /**
     * Joined by notifyEstablished before it posts, so a notification still being built here cannot
     * land on ID 7 after the established one.
     */
    private var incomingJob: Job? = null
    /**
     * Set by startOutgoingForegroundService. notifyEstablished waits for it, so the "connecting"
     * notification cannot overwrite the established notification if its bitmap loads slowly.
     */
    private var outgoingJob: Job? = null
    private var establishJob: Job? = null

    /**
     * Kept in the service rather than in an activity, so a client that binds later can read back
     * what an earlier client set through the binder.
     */
    private var isStoppedVideoByUser = false

    override fun onBind(intent: Intent): IBinder {
        // LifecycleService.onBind must be called so the service's lifecycle receives its start
        // event; skipping it would leave lifecycleScope work tied to the wrong state.
        super.onBind(intent)
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // This placeholder is posted immediately, because a service started with
        // startForegroundService must enter the foreground before any call data is available.
        val notification =
            NotificationUtils.callServiceStartingNotification(applicationContext).build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // ID 7 is shared with the notifications posted in notifyEstablished and
            // startOutgoingForegroundService, so they replace this placeholder instead of adding a
            // second entry. On API 34 and up the service types must be declared here, and
            // microphone and camera are included because a call may use both, camera only once
            // its permission is granted. If the system refuses those types, the service starts
            // with the special-use type alone.
            val camera = if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA else 0
            // When the camera permission is missing, camera is 0 and adds no bit. For example,
            // with the permission granted the requested types are SPECIAL_USE, MICROPHONE and
            // CAMERA; without it they are SPECIAL_USE and MICROPHONE.
            try {
                startForeground(
                    7,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE or
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE or
                            camera
                )
            } catch (_: SecurityException) {
                startForeground(7, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
            }
        } else {
            // Below API 34 no service type is passed, and the types come from the manifest.
            startForeground(7, notification)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        // release power lock
        if (powerLock != null && powerLock?.isHeld == true) {
            // The isHeld check avoids releasing a lock that has timed out or was already released.
            // A reference-counted wake lock throws when it is released while not held.
            powerLock?.release()
        }

        // end directCall
        directCall?.end()
        // Ending the call here means that stopping the service also hangs up. Clearing the field
        // makes any binder still held report no call and not established.
        directCall = null

        super.onDestroy()
    }

    /**
     * Replaces notification ID 7 with an "in call" notification for an established call. It first
     * clears ID 2, then needs a stored userType other than -1, a non-empty userId, and a non-empty
     * nickname for the other party; any missing value returns early and leaves ID 7 unchanged. The
     * other party is the callee when the local user is the caller, and the caller otherwise. This
     * method is reached from the onEstablished callbacks and from getIncomingCall.
     */
    private fun notifyEstablished(directCall: DirectCall) {
        NotificationUtils.cancelNotification(
            this,
            2
        )
        val userType = PreferenceUtils.getInt(this, "userType")
        val userId =
            PreferenceUtils.getString(this, "userId", "") ?: ""
        // A userType of -1 or an empty userId stops here, before any notification work.
        if (userType == -1) return
        if (userId.isEmpty()) return

        // type
        val type = if (directCall.isVideoCall) "영상통화" else "음성통화"

        // nickname
        val otherPerson = if (directCall.caller?.userId == userId) directCall.callee
        else directCall.caller
        val nickname = otherPerson?.nickname
        // A null or empty nickname also returns early, so the placeholder or "connecting"
        // notification stays on ID 7.
        nickname ?: return

        if (nickname.isEmpty()) return

        // Tapping the notification reopens the screen matching this side of the call. When the
        // local user is the caller, the outgoing screen is rebuilt from the callee's data and the
        // channel_url custom item. Otherwise, the incoming screen is rebuilt from the call ID and
        // the caller's data.
        val contentPendingIntent =
            PendingIntent.getActivity(
                applicationContext,
                CONTENT_PENDING_REQUEST_CODE,
                if (directCall.caller?.userId == userId) {
                    OutgoingCallActivity.getIntent(
                        applicationContext,
                        directCall.customItems["channel_url"] ?: "",
                        directCall.callee?.userId ?: "",
                        directCall.callee?.nickname ?: "",
                        directCall.callee?.profileUrl ?: "",
                        directCall.isVideoCall,
                    )
                } else {
                    IncomingCallActivity.getIntent(
                        applicationContext,
                        directCall.callId ?: "",
                        directCall.caller?.nickname ?: "",
                        directCall.caller?.profileUrl ?: "",
                        null,
                        directCall.isVideoCall,
                        true
                    )
                },
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            )

        // The notification's decline action is sent as a broadcast to DeclineCallReceiver with
        // this call's ID. When callId is null, an empty ID is passed instead.
        val declineCallPendingIntent = PendingIntent.getBroadcast(
            this,
            DECLINE_PENDING_REQUEST_CODE,
            DeclineCallReceiver.getIntent(
                this,
                directCall.callId ?: "",
                null
            ),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        // Both labels are chosen by whether the local user is a PARENT. The same label is reused
        // in the content text and the notification title.
        val userTypeKor = if (userType == UserType.PARENT.intType) "선생님" else "부모님"

        val content = if (directCall.isVideoCall) {
            "$nickname $userTypeKor" + "과 영상통화 중 입니다."
        } else {
            "$nickname $userTypeKor" + "과 음성통화 중 입니다."
        }

        // The outer coroutine waits for both earlier notification jobs before starting the one
        // that posts. Both jobs write ID 7, so a late finish by either of them would overwrite the
        // established notification.
        lifecycleScope.launch {
            incomingJob?.join()
            outgoingJob?.join()
            establishJob = lifecycleScope.launch {
                val profileImage = withContext(Dispatchers.IO) {
                    // Non-parent users see a letter avatar of the other party. Parent users see
                    // the other party's downloaded profile picture, with a drawable as the
                    // fallback.
                    if (userType != UserType.PARENT.intType) {
                        // Takes the nickname's first character. For example, the nickname "Kim"
                        // gives "K", which is drawn as a circle 48 dp across.
                        val letterProfileImage = nickname.getOrNull(0)?.toString() ?: ""

                        if (letterProfileImage.isEmpty()) {
                            ImageUtils.toBitmap(
                                ResourcesCompat.getDrawable(
                                    resources, R.drawable.ic_parents_normal, null
                                )!!
                            )
                        } else {
                            ImageUtils.getCircleBitmap(
                                this@CallService,
                                letterProfileImage,
                                CommonUtils.getDp(48).toInt()
                            )
                        }
                    } else {
                        val profileUrl = otherPerson?.profileUrl
                        if (profileUrl.isNullOrEmpty()) {
                            ImageUtils.toBitmap(
                                ResourcesCompat.getDrawable(
                                    resources, R.drawable.ic_sitter_normal, null
                                )!!
                            )
                        } else {
                            // Fetching from a URL can block, which is why the whole image block
                            // runs on Dispatchers.IO. A null result falls back to the default
                            // drawable rather than failing.
                            val profileImage = NotificationUtils.getProfileImage(profileUrl)

                            if (profileImage == null) {
                                ImageUtils.toBitmap(
                                    ResourcesCompat.getDrawable(
                                        resources, R.drawable.ic_sitter_normal, null
                                    )!!
                                )
                            } else {
                                ImageUtils.getCircleBitmap(profileImage)
                            }
                        }
                    }
                }

                // The trailing true is passed only here; startOutgoingForegroundService leaves
                // that argument at its default. The notification goes on the silent channel, so
                // updating it makes no sound.
                val callServiceNotification =
                    NotificationUtils.getSendbirdCallServiceNotificationBuilder(
                        applicationContext,
                        getString(R.string.silent_channel_id),
                        type,
                        content,
                        contentPendingIntent,
                        declineCallPendingIntent,
                        "$nickname $userTypeKor",
                        profileImage,
                        true,
                    )

                // Notifying with the same ID as the foreground notification updates that
                // notification in place rather than adding a second one.
                notificationManager.notify(
                    7,
                    callServiceNotification.build()
                )
            }
        }
    }

    /**
     * Posts the "connecting" notification on ID 7 for a call this user placed. The local user is
     * always the caller here, so the callee supplies the nickname, the image and the intent
     * extras. It has the same early returns as notifyEstablished. Unlike notifyEstablished, it
     * does not clear notification ID 2.
     */
    private fun startOutgoingForegroundService(directCall: DirectCall) {
        val userType = PreferenceUtils.getInt(this, "userType")
        val userId =
            PreferenceUtils.getString(this, "userId", "") ?: ""

        if (userType == -1) return
        if (userId.isEmpty()) return

        // type
        val type = if (directCall.isVideoCall) "영상통화" else "음성통화"

        // nickname
        val nickname = directCall.callee?.nickname ?: ""

        // An empty callee nickname stops here, and the placeholder notification stays in place.
        if (nickname.isEmpty()) return

        val contentPendingIntent =
            PendingIntent.getActivity(
                applicationContext,
                CONTENT_PENDING_REQUEST_CODE,
                OutgoingCallActivity.getIntent(
                    applicationContext,
                    directCall.customItems["channel_url"] ?: "",
                    directCall.callee?.userId ?: "",
                    directCall.callee?.nickname ?: "",
                    directCall.callee?.profileUrl ?: "",
                    directCall.isVideoCall,
                ),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            )

        val declineCallPendingIntent = PendingIntent.getBroadcast(
            this,
            DECLINE_PENDING_REQUEST_CODE,
            DeclineCallReceiver.getIntent(
                this,
                directCall.callId ?: "",
                null
            ),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        val userTypeKor = if (userType == UserType.PARENT.intType) "선생님" else "부모님"

        val content = if (directCall.isVideoCall) {
            "$nickname $userTypeKor" + "에게 영상통화를 연결 중입니다."
        } else {
            "$nickname $userTypeKor" + "에게 음성통화를 연결 중입니다."
        }

        // The job is kept so that notifyEstablished can join it and post only after this
        // notification has been written.
        outgoingJob = lifecycleScope.launch {
            val profileImage = withContext(Dispatchers.IO) {
                if (userType != UserType.PARENT.intType) {
                    // The nickname was already checked to be non-empty above, so this takes its
                    // first character for the letter avatar.
                    val letterProfileImage = directCall.callee?.nickname?.getOrNull(0)?.toString()
                        ?: ""
                    if (letterProfileImage.isEmpty()) {
                        ImageUtils.toBitmap(
                            ResourcesCompat.getDrawable(
                                resources, R.drawable.ic_parents_normal, null
                            )!!
                        )
                    } else {
                        ImageUtils.getCircleBitmap(
                            this@CallService,
                            letterProfileImage,
                            CommonUtils.getDp(48).toInt()
                        )
                    }
                } else {
                    val profileUrl = directCall.callee?.profileUrl
                    if (profileUrl.isNullOrEmpty()) {
                        ImageUtils.toBitmap(
                            ResourcesCompat.getDrawable(
                                resources, R.drawable.ic_sitter_normal, null
                            )!!
                        )
                    } else {
                        val profileImage = NotificationUtils.getProfileImage(profileUrl)

                        if (profileImage == null) {
                            ImageUtils.toBitmap(
                                ResourcesCompat.getDrawable(
                                    resources, R.drawable.ic_sitter_normal, null
                                )!!
                            )
                        } else {
                            ImageUtils.getCircleBitmap(profileImage)
                        }
                    }
                }
            }

            val callServiceNotification =
                NotificationUtils.getSendbirdCallServiceNotificationBuilder(
                    applicationContext,
                    getString(R.string.silent_channel_id),
                    type,
                    content,
                    contentPendingIntent,
                    declineCallPendingIntent,
                    "$nickname $userTypeKor",
                    profileImage,
                )

            notificationManager.notify(
                7,
                callServiceNotification.build()
            )
        }
    }

    /**
     * A local binder: clients in the same process can cast it and call these methods directly.
     * Each method reads and writes the enclosing service's fields.
     */
    inner class SendbirdCallInterface : Binder() {
        /**
         * Reads the service's field on each access, so it reflects whichever call was stored most
         * recently.
         */
        val directCall: DirectCall?
            get() = this@CallService.directCall

        /**
         * Works out when the call started by subtracting its duration from the current time. For
         * example, with a now of 1,000,000 ms and a duration of 65,000 ms, the result is 935,000
         * ms. With no call, it returns now, so any elapsed time built on it starts from zero.
         */
        fun establishedAt(): Long {
            return if (directCall == null) {
                System.currentTimeMillis()
            } else {
                System.currentTimeMillis() - directCall!!.duration
            }
        }

        /**
         * A call counts as established only once its duration is above 0. No call, or a call with
         * duration 0, gives false.
         */
        fun isEstablished(): Boolean {
            return if (directCall == null) {
                false
            } else {
                directCall!!.duration > 0
            }
        }

        /**
         * Re-acquires the proximity lock when a screen returns, but only if a voice call already
         * created the lock and it is not currently held.
         */
        fun onResume() {
            if (powerLock != null && powerLock?.isHeld != true) {
                powerLock?.acquire(60 * 60 * 1000L /*1 hour*/)
            }
        }

        /**
         * Releases the lock only before the call is established. Once the call is live, the lock
         * stays held while the screen is paused.
         */
        fun onPause() {
            if (!isEstablished()) {
                if (powerLock != null && powerLock?.isHeld == true) {
                    powerLock?.release()
                }
            }
        }


        fun setStoppedVideoByUser(isStopped: Boolean) {
            // Only stores the flag; nothing in the service reads it except isStoppedVideoByUser.
            isStoppedVideoByUser = isStopped
        }

        fun isStoppedVideoByUser(): Boolean {
            return isStoppedVideoByUser
        }

        /**
         * Places an outgoing call to calleeUserId. The completion is invoked with the SDK's result
         * before the service does its own setup, and on failure the service stops itself. On
         * success, it posts the outgoing notification, takes the wake lock for voice calls, starts
         * the ringback tone, and installs a listener that forwards every event to callListener.
         */
        fun dial(
            groupChannelUrl: String,
            calleeUserId: String,
            isVideoCall: Boolean,
            callListener: DirectCallListener,
            completion: (call: DirectCall?, e: SendBirdException?) -> Unit
        ) {
            // Sent with the call so the other side can read the chat channel and this user's
            // stored userType, written as a string.
            val customItems =
                mutableMapOf(
                    "channel_url" to groupChannelUrl,
                    "call_user_type" to PreferenceUtils.getInt(
                        this@CallService,
                        "userType"
                    ).toString()
                )

            val dialParams = DialParams(calleeUserId)
                .setSendBirdChatOptions(SendBirdChatOptions().setChannelUrl(groupChannelUrl))
                .setVideoCall(isVideoCall)
                .setCustomItems(customItems)

            // Audio is always on; video follows isVideoCall.
            val callOptions = CallOptions()
                .setVideoEnabled(isVideoCall)
                .setAudioEnabled(true)
            // The front camera is made the default only for video calls.
            if (isVideoCall) callOptions.setFrontCameraAsDefault(true)

            dialParams.setCallOptions(callOptions)

            // The returned call is stored at once, before the callback runs. Inside the callback,
            // completion runs first and sees both the call and any error.
            this@CallService.directCall = SendBirdCall.dial(dialParams) { call, e ->
                completion.invoke(call, e)
                // A null call means dialling failed, so stopForeground(true) removes the
                // notification and stopSelf ends the service. onDestroy then ends directCall if it
                // was set.
                if (call == null) {
                    stopForeground(true)
                    stopSelf()
                    return@dial
                }

                // A freshly dialled call normally has duration 0 and gets the "connecting"
                // notification. The established branch covers a call that already reports a
                // duration.
                if (!isEstablished()) {
                    startOutgoingForegroundService(call)
                } else {
                    notifyEstablished(call)
                }

                // request power lock
                if (!isVideoCall && powerLock == null) {
                    // Created only for voice calls and only when no lock exists yet. The proximity
                    // lock turns the screen off when the phone is held to the ear.
                    powerLock = powerManager.newWakeLock(
                        PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                        "outgoing:wakelock"
                    )
                    if (powerLock != null && powerLock?.isHeld != true) {
                        // The one-hour timeout frees the lock even if no release happens. Right
                        // after this, the outgoing ringback tone starts and plays until
                        // onEstablished or onEnded stops it.
                        powerLock?.acquire(60 * 60 * 1000L /*1 hour*/)
                    }
                }

                // outgoing ringtone
                audioUtils.playOutgoingRingtone(call.isVideoCall)

                // The service's own handling runs first in each callback, and callListener is
                // called afterwards, so clients see the event after the ringtone and notification
                // have been updated.
                call.setListener(object : DirectCallListener() {
                    override fun onConnected(call: DirectCall) {
                        callListener.onConnected(call)
                    }

                    // isEstablished is read while directCall is still set, so the end sound can
                    // differ for a call that was answered and one that never connected. Stopping
                    // the service runs onDestroy, which releases the wake lock and clears
                    // directCall.
                    override fun onEnded(call: DirectCall) {
                        audioUtils.stopRingtone()
                        audioUtils.playCallEndedSound(isVideoCall, isEstablished())
                        stopForeground(true)
                        stopSelf()
                        callListener.onEnded(call)
                    }

                    override fun onAudioDeviceChanged(
                        call: DirectCall,
                        currentAudioDevice: AudioDevice?,
                        availableAudioDevices: Set<AudioDevice>
                    ) {
                        super.onAudioDeviceChanged(call, currentAudioDevice, availableAudioDevices)
                        callListener.onAudioDeviceChanged(
                            call,
                            currentAudioDevice,
                            availableAudioDevices
                        )
                    }

                    override fun onCustomItemsDeleted(
                        call: DirectCall,
                        deletedKeys: MutableList<String>
                    ) {
                        super.onCustomItemsDeleted(call, deletedKeys)
                        callListener.onCustomItemsDeleted(call, deletedKeys)
                    }

                    override fun onCustomItemsUpdated(
                        call: DirectCall,
                        updatedKeys: MutableList<String>
                    ) {
                        super.onCustomItemsUpdated(call, updatedKeys)
                        callListener.onCustomItemsUpdated(call, updatedKeys)
                    }

                    // The ringback tone stops before the notification changes from "connecting" to
                    // "in call".
                    override fun onEstablished(call: DirectCall) {
                        super.onEstablished(call)
                        audioUtils.stopRingtone()
                        notifyEstablished(call)
                        callListener.onEstablished(call)
                    }

                    override fun onLocalVideoSettingsChanged(call: DirectCall) {
                        super.onLocalVideoSettingsChanged(call)
                        callListener.onLocalVideoSettingsChanged(call)
                    }

                    override fun onReconnected(call: DirectCall) {
                        super.onReconnected(call)
                        callListener.onReconnected(call)
                    }

                    override fun onReconnecting(call: DirectCall) {
                        super.onReconnecting(call)
                        callListener.onReconnecting(call)
                    }

                    override fun onRemoteAudioSettingsChanged(call: DirectCall) {
                        super.onRemoteAudioSettingsChanged(call)
                        callListener.onRemoteAudioSettingsChanged(call)
                    }

                    override fun onRemoteRecordingStatusChanged(call: DirectCall) {
                        super.onRemoteRecordingStatusChanged(call)
                        callListener.onRemoteRecordingStatusChanged(call)
                    }

                    override fun onRemoteVideoSettingsChanged(call: DirectCall) {
                        super.onRemoteVideoSettingsChanged(call)
                        callListener.onRemoteVideoSettingsChanged(call)
                    }

                    override fun onUserHoldStatusChanged(
                        call: DirectCall,
                        isLocalUser: Boolean,
                        isUserOnHold: Boolean
                    ) {
                        super.onUserHoldStatusChanged(call, isLocalUser, isUserOnHold)
                        callListener.onUserHoldStatusChanged(call, isLocalUser, isUserOnHold)
                    }
                })
            }
        }

        /**
         * Attaches to a received call by ID through the SDK's call registry. A missing or already
         * ended call stops the service and completes with null. Unlike dial, it plays no ringtone.
         * Its listener also does not stop one on establish or end, which matches a call this side
         * is answering.
         */
        fun getIncomingCall(
            callId: String,
            callListener: DirectCallListener,
            completion: (call: DirectCall?) -> Unit
        ) {
            this@CallService.directCall = SendBirdCall.getCall(callId)

            // Stops the service before invoking the completion, so the caller finds the service
            // already shutting down.
            if (directCall == null || directCall?.isEnded == true) {
                stopForeground(true)
                stopSelf()

                completion.invoke(null)
                return
            }

            // Completion runs before the wake lock and listener are set up, so an event that
            // arrives inside the completion is not yet forwarded.
            completion.invoke(directCall)

            // request power lock
            if (directCall?.isVideoCall == false && powerLock == null) {
                // Voice calls only; the lock is created once and then reused for later calls.
                powerLock = powerManager.newWakeLock(
                    PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                    "incomming:wakelock"
                )
                if (powerLock != null && powerLock?.isHeld != true) {
                    powerLock?.acquire(60 * 60 * 1000L /*1 hour*/)
                }
            }

            directCall?.setListener(object : DirectCallListener() {
                override fun onConnected(call: DirectCall) {
                    callListener.onConnected(call)
                }

                override fun onEnded(call: DirectCall) {
                    // Reads the service's directCall when the call ends rather than the call
                    // passed in, so it depends on the field not having been replaced by then.
                    audioUtils.playCallEndedSound(directCall?.isVideoCall == true, isEstablished())
                    stopForeground(true)
                    stopSelf()
                    callListener.onEnded(call)
                }

                override fun onAudioDeviceChanged(
                    call: DirectCall,
                    currentAudioDevice: AudioDevice?,
                    availableAudioDevices: Set<AudioDevice>
                ) {
                    super.onAudioDeviceChanged(call, currentAudioDevice, availableAudioDevices)
                    callListener.onAudioDeviceChanged(
                        call,
                        currentAudioDevice,
                        availableAudioDevices
                    )
                }

                override fun onCustomItemsDeleted(
                    call: DirectCall,
                    deletedKeys: MutableList<String>
                ) {
                    super.onCustomItemsDeleted(call, deletedKeys)
                    callListener.onCustomItemsDeleted(call, deletedKeys)
                }

                override fun onCustomItemsUpdated(
                    call: DirectCall,
                    updatedKeys: MutableList<String>
                ) {
                    super.onCustomItemsUpdated(call, updatedKeys)
                    callListener.onCustomItemsUpdated(call, updatedKeys)
                }

                override fun onEstablished(call: DirectCall) {
                    super.onEstablished(call)
                    // Swaps the notification on ID 7 to the "in call" version for the answering
                    // side.
                    notifyEstablished(call)
                    callListener.onEstablished(call)
                }

                override fun onLocalVideoSettingsChanged(call: DirectCall) {
                    super.onLocalVideoSettingsChanged(call)
                    callListener.onLocalVideoSettingsChanged(call)
                }

                override fun onReconnected(call: DirectCall) {
                    super.onReconnected(call)
                    callListener.onReconnected(call)
                }

                override fun onReconnecting(call: DirectCall) {
                    super.onReconnecting(call)
                    callListener.onReconnecting(call)
                }

                override fun onRemoteAudioSettingsChanged(call: DirectCall) {
                    super.onRemoteAudioSettingsChanged(call)
                    callListener.onRemoteAudioSettingsChanged(call)
                }

                override fun onRemoteRecordingStatusChanged(call: DirectCall) {
                    super.onRemoteRecordingStatusChanged(call)
                    callListener.onRemoteRecordingStatusChanged(call)
                }

                override fun onRemoteVideoSettingsChanged(call: DirectCall) {
                    super.onRemoteVideoSettingsChanged(call)
                    callListener.onRemoteVideoSettingsChanged(call)
                }

                override fun onUserHoldStatusChanged(
                    call: DirectCall,
                    isLocalUser: Boolean,
                    isUserOnHold: Boolean
                ) {
                    super.onUserHoldStatusChanged(call, isLocalUser, isUserOnHold)
                    callListener.onUserHoldStatusChanged(call, isLocalUser, isUserOnHold)
                }
            })

            // Covers attaching to a call that is already live. The listener was installed after
            // establishment, so the "in call" notification is posted here directly.
            if (isEstablished()) {
                notifyEstablished(directCall!!)
            }
        }

        /**
         * Reattaches to a call this user placed, for example when its screen is reopened. Like
         * getIncomingCall, a missing or ended call stops the service and completes with null.
         * While the call is not yet established, it restarts the ringback tone. It posts no
         * notification itself and relies on onEstablished to update ID 7.
         */
        fun getCall(
            callId: String,
            callListener: DirectCallListener,
            completion: (call: DirectCall?) -> Unit
        ) {
            this@CallService.directCall = SendBirdCall.getCall(callId)

            if (directCall == null || directCall?.isEnded == true) {
                stopForeground(true)
                stopSelf()
                completion.invoke(null)
                return
            }

            if (!isEstablished()) {
                // A call that already has a duration gets no ringback tone.
                audioUtils.playOutgoingRingtone(directCall?.isVideoCall == true)
            }

            completion.invoke(directCall)

            // request power lock
            if (directCall?.isVideoCall == false && powerLock == null) {
                // Uses the same tag as dial, because both paths serve calls placed by this user.
                powerLock = powerManager.newWakeLock(
                    PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                    "outgoing:wakelock"
                )
                if (powerLock != null && powerLock?.isHeld != true) {
                    powerLock?.acquire(60 * 60 * 1000L /*1 hour*/)
                }
            }

            directCall?.setListener(object : DirectCallListener() {
                override fun onConnected(call: DirectCall) {
                    callListener.onConnected(call)
                }

                override fun onEnded(call: DirectCall) {
                    // The tone is stopped here as well, because this path may have restarted the
                    // ringback tone.
                    audioUtils.stopRingtone()
                    audioUtils.playCallEndedSound(directCall?.isVideoCall == true, isEstablished())
                    stopForeground(true)
                    stopSelf()
                    callListener.onEnded(call)
                }

                override fun onAudioDeviceChanged(
                    call: DirectCall,
                    currentAudioDevice: AudioDevice?,
                    availableAudioDevices: Set<AudioDevice>
                ) {
                    super.onAudioDeviceChanged(call, currentAudioDevice, availableAudioDevices)
                    callListener.onAudioDeviceChanged(
                        call,
                        currentAudioDevice,
                        availableAudioDevices
                    )
                }

                override fun onCustomItemsDeleted(
                    call: DirectCall,
                    deletedKeys: MutableList<String>
                ) {
                    super.onCustomItemsDeleted(call, deletedKeys)
                    callListener.onCustomItemsDeleted(call, deletedKeys)
                }

                override fun onCustomItemsUpdated(
                    call: DirectCall,
                    updatedKeys: MutableList<String>
                ) {
                    super.onCustomItemsUpdated(call, updatedKeys)
                    callListener.onCustomItemsUpdated(call, updatedKeys)
                }

                override fun onEstablished(call: DirectCall) {
                    super.onEstablished(call)
                    // The ringback tone stops before the "in call" notification replaces the
                    // "connecting" one.
                    audioUtils.stopRingtone()
                    notifyEstablished(call)
                    callListener.onEstablished(call)
                }

                override fun onLocalVideoSettingsChanged(call: DirectCall) {
                    super.onLocalVideoSettingsChanged(call)
                    callListener.onLocalVideoSettingsChanged(call)
                }

                override fun onReconnected(call: DirectCall) {
                    super.onReconnected(call)
                    callListener.onReconnected(call)
                }

                override fun onReconnecting(call: DirectCall) {
                    super.onReconnecting(call)
                    callListener.onReconnecting(call)
                }

                override fun onRemoteAudioSettingsChanged(call: DirectCall) {
                    super.onRemoteAudioSettingsChanged(call)
                    callListener.onRemoteAudioSettingsChanged(call)
                }

                override fun onRemoteRecordingStatusChanged(call: DirectCall) {
                    super.onRemoteRecordingStatusChanged(call)
                    callListener.onRemoteRecordingStatusChanged(call)
                }

                override fun onRemoteVideoSettingsChanged(call: DirectCall) {
                    super.onRemoteVideoSettingsChanged(call)
                    callListener.onRemoteVideoSettingsChanged(call)
                }

                override fun onUserHoldStatusChanged(
                    call: DirectCall,
                    isLocalUser: Boolean,
                    isUserOnHold: Boolean
                ) {
                    super.onUserHoldStatusChanged(call, isLocalUser, isUserOnHold)
                    callListener.onUserHoldStatusChanged(call, isLocalUser, isUserOnHold)
                }
            })
        }
    }
}

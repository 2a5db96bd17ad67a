/*
 * Shows an incoming voice or video call and drives it from first ring to the established in-call
 * screen. onCreate reads the call id, caller and layout type from the intent extras, shows the
 * ringing layout, then chains authentication, the push payload handoff, permissions, service start
 * and binding. The last step looks the call up by id through the binder. Once bound,
 * sendbirdCallBinder is the one shared link to the call: directCall reads through it on every
 * access. The public setVoice/VideoCallInEstablishedLayout and audio-device handlers update the
 * screen from outside. Toggle state for mute and camera lives in the buttons' view tags, which
 * onClick and restoreEstablishedCall both read and write.
 */
package com.lornera.lornera_android.common.call

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.service.CallService
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ActivityIncomingCallBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.NotificationUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.ViewUtils
import com.sendbird.calls.AcceptParams
import com.sendbird.calls.AudioDevice
import com.sendbird.calls.AuthenticateParams
import com.sendbird.calls.CallOptions
import com.sendbird.calls.DirectCall
import com.sendbird.calls.SendBirdCall
import java.util.Timer
import java.util.TimerTask

/**
 * Screen for an incoming voice or video call. Like OutgoingCallActivity, the call is held by
 * CallService: this activity binds to it, finds the call by id and accepts or declines it.
 * Call events come through ConnectCallListener.
 */
class IncomingCallActivity : BaseActivity<ActivityIncomingCallBinding>(), View.OnClickListener {
    /**
     * Empty when the extra is missing; onCreate then shows an error and finishes before any call
     * setup.
     */
    private val callId: String
        by lazy { intent.extras?.getString(CALL_ID_EXTRA_KEY, "").orEmpty() }
    private val callerName: String
        by lazy { intent.extras?.getString(CALLER_NAME_EXTRA_KEY, "").orEmpty() }
    private val callerProfileImageUrl: String
        by lazy { intent.extras?.getString(CALLER_PROFILE_IMAGE_URL_EXTRA_KEY, "").orEmpty() }
    /**
     * Decides the first layout before the call is found; isVideoCall() switches to the call's own
     * flag once it is available.
     */
    private val isVideoCallExtra: Boolean
        by lazy { intent.extras?.getBoolean(IS_VIDEO_CALL_EXTRA_KEY, false) ?: false }

    /**
     * True when the call was accepted from the notification, so it is answered without a tap.
     */
    private val isDirectReceive: Boolean
        by lazy { intent.extras?.getBoolean(IS_DIRECT_RECEIVE_EXTRA_KEY, false) ?: false }

    /**
     * The push payload, handed to SendBirdCall so the call can be found by its id.
     */
    private val messageData: Map<String, String>? by lazy {
        (intent.extras?.getSerializable(MESSAGE_DATA_EXTRA_KEY) as? Map<*, *>)
            ?.entries?.associate { it.key.toString() to it.value.toString() }
    }

    /**
     * Used as the bottom bound when snapping the draggable local container.
     */
    val applicationHeight: Int by lazy { ViewUtils.getApplicationHeight(this) }

    /**
     * Bound to the main looper so timer ticks from the Timer thread update views on the UI thread.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * At most one timer is kept; startTimer cancels the previous one and onDestroy cancels the
     * current one.
     */
    private var callTimeCheckTimer: Timer? = null

    /**
     * Null until the bind callback delivers a SendbirdCallInterface; it is also null when
     * permission is refused, because binding happens only after a grant.
     */
    private var sendbirdCallBinder: CallService.SendbirdCallInterface? = null

    private val directCall: DirectCall?
        get() = sendbirdCallBinder?.directCall

    override fun inflateBinding(): ActivityIncomingCallBinding {
        return ActivityIncomingCallBinding.inflate(layoutInflater)
    }

    /**
     * Prefers the live call's flag and falls back to the intent extra while not yet bound.
     */
    fun isVideoCall(): Boolean = directCall?.isVideoCall ?: isVideoCallExtra

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Color.TRANSPARENT)
        setLightNavigationBar()
        setLightStatusBar()

        // keyguard 위로 activity 보이기
        setShowActivityWhenLocked(true)

        // Checked before any listener or SDK work, so a missing id never reaches SendBirdCall.
        if (callId.isEmpty()) {
            toast(getString(R.string.sinch_call_temp_error_helper_text))
            finish()
            return
        }

        // 수신 노티피케이션 제거
        NotificationUtils.cancelNotification(this, 2)

        // Both the voice and video controls are wired up front; onClick tells them apart by view
        // id.
        bind.voiceCallAcceptButton.setOnClickListener(this)
        bind.voiceCallCloseButton.setOnClickListener(this)
        bind.voiceCallMuteView.setOnClickListener(this)
        bind.voiceCallSoundView.setOnClickListener(this)

        bind.videoCallAcceptButton.setOnClickListener(this)
        bind.videoCallProgressCloseButton.setOnClickListener(this)
        bind.videoCallCloseButton.setOnClickListener(this)
        bind.videoCallSoundButton.setOnClickListener(this)
        bind.videoCallCameraButton.setOnClickListener(this)
        bind.videoCallMuteButton.setOnClickListener(this)
        bind.videoSwitchButton.setOnClickListener(this)

        // The extra picks the ringing layout; video also drops window layout limits so it can draw
        // under the system bars.
        if (isVideoCallExtra) {
            hideStatusNavigation()
            setVideoCallInProgressingLayout()
        } else {
            applyEdgeToEdge()
            setVoiceCallInProgressingLayout()
        }

        // Same order as the outgoing screen: authenticate, request permissions, start and bind the
        // service, then find the call.
        initSendbirdCall(this) { successInit ->
            if (!successInit) {
                // Authentication failed or no stored credentials exist, so no call can be looked
                // up.
                toast("지금은 통화를 이용할 수 없어요. 잠시 후 다시 시도해 주세요.")
                finish()
                return@initSendbirdCall
            }
            // Handed to the SDK before the lookup by id further down.
            messageData?.let { SendBirdCall.handleFirebaseMessageData(it) }

            requestPermission { isGranted ->
                if (!isGranted) {
                    showNoticeDialog("관련 권한이 허용되지 않아 통화를 이용할 수 없어요.") {
                        // The service is not yet bound at this point, so directCall is null and
                        // the call is found by id to end it.
                        directCall?.end() ?: SendBirdCall.getCall(callId)?.end()
                        finish()
                    }
                    return@requestPermission
                }

                // Started only when not already running, then bound in the next step.
                if (!CommonUtils.isServiceRunning(this@IncomingCallActivity, CallService::class.java)) {
                    CallService.startService(this@IncomingCallActivity)
                }

                CallService.bindService(this) { code, binder ->
                    val sendbirdBinder = binder as? CallService.SendbirdCallInterface
                    // A failed callback closes the screen only while no binder has been kept yet;
                    // once one is kept, a later callback without a usable binder returns on the
                    // next line and the old binder stays.
                    if (sendbirdCallBinder == null && (code == CallService.BIND_DISCONNECTED || sendbirdBinder == null)) {
                        toast("지금은 통화를 이용할 수 없어요. 잠시 후 다시 시도해 주세요.")
                        finish()
                        return@bindService
                    }
                    sendbirdCallBinder = sendbirdBinder ?: return@bindService

                    // The lookup result arrives in the callback; a null call means the call is
                    // already gone.
                    sendbirdBinder.getIncomingCall(callId, ConnectCallListener(sendbirdBinder, this)) { call ->
                        if (call == null) {
                            toast("이미 통화가 종료되었어요.")
                            finish()
                            return@getIncomingCall
                        }
                        // An established call means the screen was reopened mid-call and is
                        // rebuilt. Otherwise the call is accepted at once only for a direct
                        // receive; in any other case it waits for an accept tap.
                        if (sendbirdBinder.isEstablished()) {
                            restoreEstablishedCall(call)
                        } else if (isDirectReceive) {
                            acceptCall(call)
                        }
                    }
                }
            }
        }
    }

    /**
     * Back press is ignored, as on the outgoing screen.
     */
    override fun onBackPressedCompat() {

    }

    override fun onDestroy() {
        // Stops the tick that would otherwise keep posting to the handler after the activity is
        // gone.
        callTimeCheckTimer?.let {
            it.cancel()
            callTimeCheckTimer = null
        }

        // Undoes the lock-screen setting made in onCreate.
        setShowActivityWhenLocked(false)

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        sendbirdCallBinder?.onResume()
        // Video restarts on return only for an established call whose camera the user did not turn
        // off by hand.
        if (isVideoCall() && sendbirdCallBinder?.isEstablished() == true && sendbirdCallBinder?.isStoppedVideoByUser() == false) {
            directCall?.startVideo()
        }
    }

    override fun onStop() {
        super.onStop()
        sendbirdCallBinder?.onPause()
        // Stops sending local video while the screen is not visible; onStart decides whether to
        // restart it.
        if (isVideoCall() && directCall?.isLocalVideoEnabled == true) {
            directCall?.stopVideo()
        }
    }

    override fun onClick(v: View?) {
        v ?: return

        // Declining works even before the service is bound: the call is ended by its id.
        if (v.id == bind.voiceCallCloseButton.id || v.id == bind.videoCallCloseButton.id || v.id == bind.videoCallProgressCloseButton.id) {
            // Falls back to a lookup by id so declining works before binding; a missing or ended
            // call just closes the screen.
            val call = directCall ?: SendBirdCall.getCall(callId)
            if (call == null || call.isEnded) {
                toast("통화가 종료되었어요.")
                finish()
                return
            }
            // Only ends the call; the screen is not finished here.
            call.end()
            return
        }

        // Local copy of the property, so the checks below work on one non-null value.
        val directCall = directCall
        if (directCall == null) {
            toast("통화 서비스에 연결 중이에요.")
            return
        }

        when (v.id) {
            bind.voiceCallAcceptButton.id, bind.videoCallAcceptButton.id -> {
                acceptCall(directCall)
            }

            bind.videoSwitchButton.id -> {
                directCall.switchCamera {}
            }

            bind.videoCallCameraButton.id -> {
                // The tag and icon follow in ConnectCallListener.onLocalVideoSettingsChanged.
                if (bind.videoCallCameraButton.tag == null || bind.videoCallCameraButton.tag == "startVideo") {
                    sendbirdCallBinder?.setStoppedVideoByUser(true)
                    directCall.stopVideo()
                } else {
                    sendbirdCallBinder?.setStoppedVideoByUser(false)
                    directCall.startVideo()
                }
            }

            bind.videoCallMuteButton.id -> {
                // A null tag counts as unmuted, so the first tap mutes; the tag, icon and status
                // view are switched together.
                if (bind.videoCallMuteButton.tag == null || bind.videoCallMuteButton.tag == "unmute") {
                    directCall.muteMicrophone()
                    bind.videoCallMuteButton.setImageResource(R.drawable.ic_voice_call_mute)
                    bind.videoCallMuteButton.tag = "mute"
                    bind.videoCallMuteStatusView.visibility = View.VISIBLE
                } else {
                    directCall.unmuteMicrophone()
                    bind.videoCallMuteButton.setImageResource(R.drawable.ic_voice_call_unmute)
                    bind.videoCallMuteButton.tag = "unmute"
                    bind.videoCallMuteStatusView.visibility = View.INVISIBLE
                }
            }

            bind.videoCallSoundButton.id, bind.voiceCallSoundView.id -> {
                CallAudioDeviceDialog.newInstance(directCall) {
                    // Reads the property again when a device is picked, rather than the local copy
                    // taken at tap time.
                    this.directCall?.selectAudioDevice(it) {}
                }.show(supportFragmentManager, null)
            }

            bind.voiceCallMuteView.id -> {
                // Same null-tag rule as the video mute button, with the label text switched
                // instead of a status view.
                if (bind.voiceCallMuteView.tag == null || bind.voiceCallMuteView.tag == "unmute") {
                    directCall.muteMicrophone()
                    bind.voiceCallMuteImageView.setImageResource(R.drawable.ic_voice_call_mute)
                    bind.voiceCallMuteView.tag = "mute"
                    bind.voceCallMuteTextView.text = "음소거\n해제하기"
                } else {
                    directCall.unmuteMicrophone()
                    bind.voiceCallMuteImageView.setImageResource(R.drawable.ic_voice_call_unmute)
                    bind.voiceCallMuteView.tag = "unmute"
                    bind.voceCallMuteTextView.text = "음소거\n하기"
                }
            }
        }
    }

    /**
     * Answers with the microphone on, and the camera on for a video call. The layout changes when
     * the call is established (ConnectCallListener.onEstablished).
     */
    private fun acceptCall(call: DirectCall) {
        // The call may have ended while the screen was ringing, for example when the caller hung
        // up.
        if (call.isEnded) {
            toast("이미 통화가 종료되었어요.")
            finish()
            return
        }
        // Video views are attached before accepting, so the streams have a target when media
        // starts.
        if (call.isVideoCall) {
            call.setLocalVideoView(bind.videoLocalView)
            call.setRemoteVideoView(bind.videoRemoteView)
        }
        bind.voiceCallAcceptButton.visibility = View.GONE
        bind.videoCallAcceptButton.visibility = View.GONE
        bind.voiceProgressing.text = "연결 중이에요."
        bind.videoProgressing.text = "연결 중이에요."

        val callOptions = CallOptions()
            .setAudioEnabled(true)
            .setVideoEnabled(call.isVideoCall)
        // Only video calls set a default camera; voice calls leave camera options alone.
        if (call.isVideoCall) callOptions.setFrontCameraAsDefault(true)
        call.accept(AcceptParams().setCallOptions(callOptions))
    }

    /**
     * 상대방 이름: 부모님에게는 "OO 선생님", 선생님에게는 "OO 부모님"
     */
    private fun getCallerTitle(): String = when (userType) {
        // The caller's name is followed by a role suffix chosen from the viewer's type; any other
        // type gives an empty title.
        UserType.PARENT -> "$callerName 선생님"
        UserType.SITTER -> "$callerName 부모님"
        else -> ""
    }

    /**
     * PARENT users see the caller's photo, others a circle drawn from the first letter of the name.
     */
    private fun setCallerProfile(view: android.widget.ImageView) {
        if (userType == UserType.PARENT) {
            view.setImageResource(R.drawable.ic_sitter_normal)
            if (callerProfileImageUrl.isNotEmpty()) {
                ImageUtils.setImageIntoView(this, callerProfileImageUrl, view)
            }
        } else {
            // getOrNull gives null for an empty name, which becomes "" and selects the default
            // drawable.
            val firstProfileLetter = (callerName.getOrNull(0) ?: "").toString()
            if (firstProfileLetter.isEmpty()) {
                view.setImageResource(R.drawable.ic_parents_normal)
            } else {
                // Converts 142 dp to pixels for the drawn circle, for example 426 px at a density
                // of 3.0.
                val size = (142 * resources.displayMetrics.density).toInt()
                ImageUtils.setImageIntoView(this, ImageUtils.getCircleBitmap(this, firstProfileLetter, size), view)
            }
        }
    }

    private fun setVoiceCallInProgressingLayout() {
        bind.voiceCallContainer.visibility = View.VISIBLE
        bind.videoCallContainer.visibility = View.GONE
        bind.voiceCallButtonContainer.visibility = View.GONE
        bind.voiceTimerView.visibility = View.GONE
        bind.voiceProgressing.visibility = View.VISIBLE
        bind.voiceCallAcceptButton.visibility = View.VISIBLE

        bind.voiceCallNameView.text = getCallerTitle()
        setCallerProfile(bind.voiceCallProfileView)

        // Posted so the padding runnable runs after the container has been laid out.
        bind.voiceCallContainer.post(VoiceCallContainerPaddingRunnable(bind.voiceCallContainer, this))
    }

    private fun setVideoCallInProgressingLayout() {
        bind.voiceCallContainer.visibility = View.GONE
        bind.videoCallContainer.visibility = View.VISIBLE
        bind.videoCallEstablishedContainer.visibility = View.GONE
        bind.videoButtonContainer.visibility = View.GONE
        bind.localViewContainer.visibility = View.GONE
        bind.videoProgressing.visibility = View.VISIBLE
        bind.videoCallAcceptButton.visibility = View.VISIBLE
        bind.videoCallProgressCloseButton.visibility = View.VISIBLE

        bind.videoCallNameView.text = getCallerTitle()
        bind.videoCallEstablishedName.text = getCallerTitle()
        // Without a caller name, a text without the title is used.
        bind.videoCallEstablishedShutdown.text = if (callerName.isEmpty()) "카메라를 껐어요" else "${getCallerTitle()}이\n카메라를 껐어요"
        setCallerProfile(bind.videoCallProfileView)
        setCallerProfile(bind.videoCallEstablishedProfileImage)

        bind.videoCallContainer.post(VideoCallContainerPaddingRunnable(bind.videoCallContainer, this))
        bind.videoTopView.post(VideoTopViewPaddingRunnable(bind.videoTopView, this))
    }

    /**
     * Keeps one timer at a time, recomputing the elapsed time from timeMils on each tick, as on the
     * outgoing screen. For example, 125 s elapsed shows "02:05".
     */
    private fun startTimer(timerView: VectorDrawableTextView, timeMils: Long) {
        callTimeCheckTimer?.cancel()
        callTimeCheckTimer = Timer()
        callTimeCheckTimer?.schedule(object : TimerTask() {
            override fun run() {
                this@IncomingCallActivity.handler.post {
                    // Integer seconds since timeMils. Minutes are not wrapped into hours, so 3725
                    // s shows "62:05".
                    val diffSECS = (System.currentTimeMillis() - timeMils) / 1000
                    timerView.text = TextUtils.concat(
                        String.format("%02d", diffSECS / 60),
                        ":",
                        String.format("%02d", diffSECS % 60),
                    )
                }
            }
        }, 0, 1000)
    }

    fun setVoiceCallInEstablishedLayout(directCall: DirectCall, timeMils: Long) {
        bind.voiceCallAcceptButton.visibility = View.GONE
        bind.voiceProgressing.visibility = View.GONE
        bind.voiceCallButtonContainer.visibility = View.VISIBLE
        bind.voiceTimerView.visibility = View.VISIBLE
        // The timer runs from the time passed in, not from when this method is called.
        startTimer(bind.voiceTimerView, timeMils)
    }

    fun setVideoCallInEstablishedLayout(call: DirectCall, timeMils: Long) {
        hideStatusNavigation()
        // Views are attached again here, which also covers a call restored without going through
        // acceptCall.
        call.setLocalVideoView(bind.videoLocalView)
        call.setRemoteVideoView(bind.videoRemoteView)

        bind.videoCallAcceptButton.visibility = View.GONE
        bind.videoCallProgressCloseButton.visibility = View.GONE
        bind.videoProgressing.visibility = View.GONE
        bind.videoCallNameView.visibility = View.GONE
        bind.videoCallProfileView.visibility = View.GONE
        bind.videoCallEstablishedContainer.visibility = View.VISIBLE
        bind.videoButtonContainer.visibility = View.VISIBLE

        // Shutdown overlays follow the current video state of each side.
        bind.videoLocalShutDownView.visibility = if (call.isLocalVideoEnabled) View.GONE else View.VISIBLE
        bind.videoRemoteShutDownView.visibility = if (call.isRemoteVideoEnabled) View.GONE else View.VISIBLE

        // The container is shown and the runnable posted only the first time, so repeated calls do
        // not post it again.
        if (bind.localViewContainer.visibility != View.VISIBLE) {
            bind.localViewContainer.visibility = View.VISIBLE
            bind.localViewContainer.post(LocalViewContainerRunnable(bind.localViewContainer, this))
        }
        startTimer(bind.videoLocalTimerView, timeMils)
    }

    /**
     * Same device mapping as the outgoing screen.
     */
    fun handleCurrentVoiceAudioDevice(currentAudioDevice: AudioDevice) {
        val currentDeviceResId: Int
        val currentDeviceName: String
        // Every AudioDevice value has a branch, so both vals are assigned on each path; a new enum
        // value would stop this from compiling.
        when (currentAudioDevice) {
            AudioDevice.BLUETOOTH -> {
                currentDeviceResId = R.drawable.ic_voice_call_bluetooth
                currentDeviceName = "블루투스"
            }
            AudioDevice.SPEAKERPHONE -> {
                currentDeviceResId = R.drawable.ic_voice_call_speaker
                currentDeviceName = "스피커폰"
            }
            AudioDevice.WIRED_HEADSET -> {
                currentDeviceResId = R.drawable.ic_voice_call_phone
                currentDeviceName = "유선기기"
            }
            AudioDevice.EARPIECE -> {
                currentDeviceResId = R.drawable.ic_voice_call_phone
                currentDeviceName = "휴대전화"
            }
        }
        bind.voiceCallSoundImageView.setImageResource(currentDeviceResId)
        bind.voiceCallSoundTextView.text = "음성 출력\n${currentDeviceName}"
    }

    fun handleCurrentVideoAudioDevice(currentAudioDevice: AudioDevice) {
        bind.videoCallSoundButton.setImageResource(
            when (currentAudioDevice) {
                AudioDevice.BLUETOOTH -> R.drawable.ic_voice_call_bluetooth
                AudioDevice.SPEAKERPHONE -> R.drawable.ic_voice_call_speaker
                AudioDevice.WIRED_HEADSET, AudioDevice.EARPIECE -> R.drawable.ic_voice_call_phone
            }
        )
    }

    /**
     * Rebuilds the in-call screen when it is reopened during an established call.
     */
    private fun restoreEstablishedCall(call: DirectCall) {
        // Falls back to now when the binder has no time, so the timer then starts from 00:00.
        val timeMils = sendbirdCallBinder?.establishedAt() ?: System.currentTimeMillis()
        if (call.isVideoCall) {
            // The ringing layout is built first only when the video container is not already
            // shown, for example after a voice-layout start.
            if (bind.videoCallContainer.visibility != View.VISIBLE) {
                hideStatusNavigation()
                setVideoCallInProgressingLayout()
            }
            setVideoCallInEstablishedLayout(call, timeMils)
            // Tags are set from the call's real state, so the next tap in onClick toggles the
            // right way.
            bind.videoCallCameraButton.tag = if (call.isLocalVideoEnabled) "startVideo" else "stopVideo"
            bind.videoCallCameraButton.setImageResource(
                if (call.isLocalVideoEnabled) R.drawable.ic_video_call_shut_down_camera else R.drawable.ic_video_call_disable_camera
            )
            bind.videoCallMuteButton.tag = if (call.isLocalAudioEnabled) "unmute" else "mute"
            bind.videoCallMuteButton.setImageResource(
                if (call.isLocalAudioEnabled) R.drawable.ic_voice_call_unmute else R.drawable.ic_voice_call_mute
            )
            bind.videoCallMuteStatusView.visibility = if (call.isLocalAudioEnabled) View.INVISIBLE else View.VISIBLE
            call.currentAudioDevice?.let { handleCurrentVideoAudioDevice(it) }
        } else {
            setVoiceCallInEstablishedLayout(call, timeMils)
            bind.voiceCallMuteView.tag = if (call.isLocalAudioEnabled) "unmute" else "mute"
            bind.voiceCallMuteImageView.setImageResource(
                if (call.isLocalAudioEnabled) R.drawable.ic_voice_call_unmute else R.drawable.ic_voice_call_mute
            )
            bind.voceCallMuteTextView.text = if (call.isLocalAudioEnabled) "음소거\n하기" else "음소거\n해제하기"
            // The device icon is updated only when the call reports a current device.
            call.currentAudioDevice?.let { handleCurrentVoiceAudioDevice(it) }
        }
    }

    private fun requestPermission(lambda: (Boolean) -> Unit) {
        // The callback receives one flag for the whole VIDEO_CALL_PERMISSIONS set.
        requestPermissionCheck(
            "통화를 이용하기 위해 관련 권한을 허용해 주세요.",
            true,
            *PermissionCheckUtils.VIDEO_CALL_PERMISSIONS
        ) { isGranted ->
            lambda.invoke(isGranted)
        }
    }

    private fun initSendbirdCall(context: Context, completionHandler: (Boolean) -> Unit) {
        val userId = PreferenceUtils.getString(context, "userId", "").orEmpty()
        val token = PreferenceUtils.getString(context, "sendBirdToken", "").orEmpty()
        // Missing credentials report failure without calling the SDK.
        if (userId.isEmpty() || token.isEmpty()) {
            completionHandler.invoke(false)
            return
        }
        // init runs with the application context before authenticate is called.
        SendBirdCall.init(context.applicationContext, context.getString(R.string.sendbird_app_id))
        // Success needs both a user and no error; any other combination reports false.
        SendBirdCall.authenticate(AuthenticateParams(userId).setAccessToken(token)) { user, e ->
            completionHandler.invoke(user != null && e == null)
        }
    }

    private fun hideStatusNavigation() {
        // This only adds the flag, and nothing in this class removes it.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    companion object {
        private const val CALL_ID_EXTRA_KEY = "CALL_ID_EXTRA_KEY"
        private const val CALLER_NAME_EXTRA_KEY = "CALLER_NAME_EXTRA_KEY"
        private const val CALLER_PROFILE_IMAGE_URL_EXTRA_KEY = "CALLER_PROFILE_IMAGE_URL_EXTRA_KEY"
        private const val MESSAGE_DATA_EXTRA_KEY = "MESSAGE_DATA_EXTRA_KEY"
        private const val IS_VIDEO_CALL_EXTRA_KEY = "IS_VIDEO_CALL_EXTRA_KEY"
        private const val IS_DIRECT_RECEIVE_EXTRA_KEY = "IS_DIRECT_RECEIVE_EXTRA_KEY"

        /**
         * isDirectReceive: the call is accepted as soon as it is found (the notification's accept
         * button).
         */
        fun getIntent(
            context: Context,
            callId: String,
            callerName: String,
            callerProfileImageUrl: String,
            messageData: Map<String, *>?,
            isVideoCall: Boolean,
            isDirectReceive: Boolean
        ): Intent = Intent(context, IncomingCallActivity::class.java).apply {
            putExtra(CALL_ID_EXTRA_KEY, callId)
            putExtra(CALLER_NAME_EXTRA_KEY, callerName)
            putExtra(CALLER_PROFILE_IMAGE_URL_EXTRA_KEY, callerProfileImageUrl)
            // Copied into a HashMap so it can be put as a Serializable extra; messageData reads it
            // back with keys and values turned into strings.
            messageData?.let { putExtra(MESSAGE_DATA_EXTRA_KEY, HashMap(it)) }
            putExtra(IS_VIDEO_CALL_EXTRA_KEY, isVideoCall)
            putExtra(IS_DIRECT_RECEIVE_EXTRA_KEY, isDirectReceive)
        }

        /**
         * Only a Fragment or an Activity starts the screen; any other context does nothing.
         */
        fun startActivity(
            context: Any,
            callId: String,
            callerName: String,
            callerProfileImageUrl: String,
            messageData: Map<String, *>?,
            isVideoCall: Boolean,
            isDirectReceive: Boolean
        ) {
            // A Fragment starts the screen from its activity; any other type of context returns
            // without starting anything.
            val activity = when (context) {
                is Fragment -> context.requireActivity()
                is Activity -> context
                else -> return
            }
            activity.startActivity(
                getIntent(activity, callId, callerName, callerProfileImageUrl, messageData, isVideoCall, isDirectReceive)
            )
        }
    }
}

/*
 * Runs the calling side of a voice or video call. It reads the callee data from the launch intent,
 * signs in with SendBirdCall, asks for call permissions, starts and binds CallService, and then
 * either dials a new call or re-attaches to the call the service already holds. These steps run as
 * nested callbacks in that fixed order, and a failure at any step shows a toast and finishes. Once
 * bound, sendbirdCallBinder is the shared state, and every directCall read goes through it, so
 * buttons and lifecycle hooks only act on a call after the bind. One DirectCallListener updates
 * the layout from SDK events, while view tags keep mute and camera state between clicks.
 */
package com.lornera.lornera_android.common.call

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.service.CallService
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ActivityOutgoingCallBinding
import com.lornera.lornera_android.utils.CommonUtils.dp
import com.lornera.lornera_android.utils.CommonUtils.isResumedActivity
import com.lornera.lornera_android.utils.CommonUtils.isServiceRunning
import com.lornera.lornera_android.utils.ImageUtils.getCircleBitmap
import com.lornera.lornera_android.utils.ImageUtils.setImageIntoView
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.ViewUtils
import com.sendbird.calls.AudioDevice
import com.sendbird.calls.AuthenticateParams
import com.sendbird.calls.DirectCall
import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.handler.DirectCallListener
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.startActivity
import java.util.Timer
import java.util.TimerTask

/**
 * Also the click listener for every call button, so one onClick dispatches by view id for both the
 * voice and the video layouts.
 */
class OutgoingCallActivity : BaseActivity<ActivityOutgoingCallBinding>(), View.OnClickListener {
    /**
     * Read lazily from the intent extras. A missing extra, or missing extras, becomes an empty
     * string, and onCreate finishes the screen when this, calleeName or groupChannelUrl is empty.
     */
    private val calleeUserId: String
        by lazy { intent.extras?.getString(CALLEE_USER_ID_EXTRA_KEY, "").orEmpty() }
    private val calleeName: String
        by lazy { intent.extras?.getString(CALLEE_NAME_EXTRA_KEY, "").orEmpty() }
    /**
     * Only the PARENT user type loads this URL; other user types draw a letter avatar from
     * calleeName instead.
     */
    private val calleeProfileImageUrl: String
        by lazy { intent.extras?.getString(CALLEE_PROFILE_IMAGE_URL_EXTRA_KEY, "").orEmpty() }

    private val groupChannelUrl: String
        by lazy { intent.extras?.getString(GROUP_CHANNEL_URL_EXTRA_KEY, "").orEmpty() }

    /**
     * Chooses the whole layout and the audio-device priority. It is fixed for the activity's life,
     * so restoreProcessingCall follows this flag rather than the restored call's own type.
     */
    private val isVideoCall: Boolean
        by lazy { intent.extras?.getBoolean(IS_VIDEO_CALL_EXTRA_KEY, false) ?: false }

    /**
     * Lower bound for the drag clamp of remoteViewContainer: on release, the container is pulled
     * back so its bottom edge stays within this height.
     */
    private val applicationHeight: Int by lazy { ViewUtils.getApplicationHeight(this) }

    /**
     * Main-looper handler: the call timer ticks on a Timer thread and posts each text update
     * through this handler, because views may only be touched on the main thread.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Holds at most one running timer. startTimer cancels any previous one before scheduling, and
     * onDestroy cancels it so no ticks post to a destroyed screen.
     */
    private var callTimeCheckTimer: Timer? = null

    override fun inflateBinding(): ActivityOutgoingCallBinding {
        return ActivityOutgoingCallBinding.inflate(layoutInflater)
    }

    /**
     * Not cached: each read asks the binder again, so it is null before the service bind completes
     * and follows whatever call the service holds now.
     */
    private val directCall: DirectCall?
        get() = sendbirdCallBinder?.directCall

    /**
     * Set only inside the bindService callback. Before that, the lifecycle hooks and click
     * handlers see null and skip or toast.
     */
    private var sendbirdCallBinder: CallService.SendbirdCallInterface? = null

    /**
     * Setup gate: invalid extras end the screen before any view wiring. The layout is drawn right
     * away from the extras, while the call itself starts only after sign-in, permission and bind
     * have all succeeded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Color.TRANSPARENT)
        setLightNavigationBar()
        setLightStatusBar()

        // keyguard 위로 activity 보이기
        setShowActivityWhenLocked(true)

        // Leaves before any listener or SDK work, so the rest of the class can assume
        // calleeUserId, calleeName and groupChannelUrl are non-empty.
        if (calleeUserId.isEmpty() || calleeName.isEmpty() || groupChannelUrl.isEmpty()) {
            toast(getString(R.string.sinch_call_temp_error_helper_text))
            finish()
            return
        }

        bind.voiceCallCloseButton.setOnClickListener(this)
        bind.voiceCallMuteView.setOnClickListener(this)
        bind.voiceCallSoundView.setOnClickListener(this)

        bind.videoCallCloseButton.setOnClickListener(this)
        bind.videoCallSoundButton.setOnClickListener(this)
        bind.videoCallCameraButton.setOnClickListener(this)
        bind.videoCallMuteButton.setOnClickListener(this)
        bind.videoSwitchButton.setOnClickListener(this)

        // Video calls draw under the system bars with FLAG_LAYOUT_NO_LIMITS. Voice calls use
        // edge-to-edge, and their container later adds the status bar height as top padding.
        if (isVideoCall) {
            hideStatusNavigation()
            setVideoCallInProgressingLayout()
        } else {
            applyEdgeToEdge()
            setVoiceCallInProgressingLayout()
        }

        // Step 1 of the chain: sign-in must succeed before permissions are requested, and the
        // service is only touched after that.
        initSendbirdCall(this) { successInit ->
            if (!successInit) {
                toast("지금은 통화를 이용할 수 없어요. 잠시 후 다시 시도해 주세요.")
                finish()
                return@initSendbirdCall
            }

            // Step 2: permissions are requested after sign-in, and a denial shows a notice dialog
            // that finishes the screen when dismissed.
            requestPermission { isGranted ->
                if (!isGranted) {
                    showNoticeDialog("관련 권한이 허용되지 않아 통화를 이용할 수 없어요.") {
                        finish()
                    }
                    return@requestPermission
                }

                // Starts CallService only if it is not already running, so a call the service
                // already holds is not reset before the bind below.
                if (!isServiceRunning(this@OutgoingCallActivity, CallService::class.java)) {
                    CallService.startService(this@OutgoingCallActivity)
                }

                // Step 3: the bind callback gets a code and a binder. A binder that is not a
                // SendbirdCallInterface casts to null here.
                CallService.bindService(this) { code, binder ->
                    val sendbirdBinder = binder as? CallService.SendbirdCallInterface
                    // Fails only when no binder was saved yet and either the code is 1 or the cast
                    // failed. Once a binder is held, a later callback with code 1 does not close
                    // the screen.
                    if (sendbirdCallBinder == null && (code == 1 || sendbirdBinder == null)) {
                        toast("지금은 통화를 이용할 수 없어요. 잠시 후 다시 시도해 주세요.")
                        finish()
                        return@bindService
                    }
                    sendbirdCallBinder = sendbirdBinder
                    // One listener serves both paths: it is passed to dial for a new call and to
                    // getCall when re-attaching, so the same UI updates run either way.
                    val directCallListener = object : DirectCallListener() {
                        // Keeps the camera button tag equal to the SDK state: "startVideo" means
                        // video is on, and onClick reads this tag to decide whether the next tap
                        // stops or starts the camera.
                        override fun onLocalVideoSettingsChanged(call: DirectCall) {
                            super.onLocalVideoSettingsChanged(call)
                            if (call.isLocalVideoEnabled) {
                                bind.videoCallCameraButton.tag = "startVideo"
                                bind.videoCallCameraButton.setImageResource(R.drawable.ic_video_call_shut_down_camera)
                            } else {
                                bind.videoCallCameraButton.tag = "stopVideo"
                                bind.videoCallCameraButton.setImageResource(R.drawable.ic_video_call_disable_camera)
                            }
                            // A duration of 0 means the call has not been established, so the
                            // cover goes on the dialing preview; afterwards it goes on the local
                            // preview view.
                            if (call.duration == 0L) {
                                if (call.isLocalVideoEnabled) {
                                    bind.videoRemoteProgressingShutDownView.visibility = View.GONE
                                } else {
                                    bind.videoRemoteProgressingShutDownView.visibility =
                                        View.VISIBLE
                                }
                            } else {
                                if (call.isLocalVideoEnabled) {
                                    bind.videoLocalShutDownView.visibility = View.GONE
                                } else {
                                    bind.videoLocalShutDownView.visibility = View.VISIBLE
                                }
                            }
                        }

                        override fun onRemoteVideoSettingsChanged(call: DirectCall) {
                            super.onRemoteVideoSettingsChanged(call)
                            if (call.isRemoteVideoEnabled) {
                                bind.videoRemoteShutDownView.visibility = View.GONE
                            } else {
                                bind.videoRemoteShutDownView.visibility = View.VISIBLE
                            }
                        }

                        // Only the icon follows the device, and only when the SDK reports a
                        // current device; a null currentAudioDevice leaves the icon as it is.
                        override fun onAudioDeviceChanged(
                            call: DirectCall,
                            currentAudioDevice: AudioDevice?,
                            availableAudioDevices: MutableSet<AudioDevice>
                        ) {
                            super.onAudioDeviceChanged(
                                call,
                                currentAudioDevice,
                                availableAudioDevices
                            )
                            if (currentAudioDevice != null) {
                                if (isVideoCall) {
                                    handleCurrentVideoAudioDevice(currentAudioDevice)
                                } else {
                                    handleCurrentVoiceAudioDevice(currentAudioDevice)
                                }
                            }
                        }

                        // Timer start time comes from the binder's establishedAt, so elapsed time
                        // stays correct across screen recreation. The current clock is used only
                        // when the binder or its value is null.
                        override fun onEstablished(call: DirectCall) {
                            super.onEstablished(call)
                            if (isVideoCall) {
                                setVideoCallInEstablishedLayout(
                                    call, sendbirdBinder?.establishedAt()
                                        ?: System.currentTimeMillis()
                                )
                            } else {
                                setVoiceCallInEstablishedLayout(
                                    call,
                                    sendbirdBinder?.establishedAt()
                                        ?: System.currentTimeMillis()
                                )
                            }
                        }

                        override fun onConnected(call: DirectCall) {
                        }

                        // Stops CallService first, then shows one toast picked by endResult: no
                        // answer, declined, timed out and lost connection each have their own
                        // text, and any other result gets a generic one. The screen then finishes
                        // whatever the result.
                        override fun onEnded(call: DirectCall) {
                            AnkoInternals.internalStopService(
                                this@OutgoingCallActivity,
                                CallService::class.java
                            )
                            when (call.endResult) {
                                DirectCallEndResult.NO_ANSWER -> {
                                    toast("상대방이 부재중이에요.")
                                }

                                DirectCallEndResult.DECLINED -> {
                                    toast("상대방이 통화를 거절했어요.")
                                }

                                DirectCallEndResult.TIMED_OUT -> {
                                    toast("시간이 지연되어 통화가 종료되었어요.")
                                }

                                DirectCallEndResult.CONNECTION_LOST -> {
                                    toast("인터넷이 불안정하여 통화가 종료되었어요.")
                                }

                                else -> {
                                    toast("통화가 종료되었어요.")
                                }
                            }
                            finish()
                        }
                    }


                    // 이미 진행 중인 통화가 있으면 복원
                    if (sendbirdBinder?.directCall != null) {
                        // Re-attach path: the call id of the call the service holds is passed to
                        // getCall together with the new listener, so events from that call now
                        // reach this screen.
                        val directCallId = sendbirdBinder.directCall?.callId ?: ""
                        sendbirdBinder.getCall(
                            directCallId,
                            directCallListener
                        ) { call ->
                            if (call == null) {
                                toast("지금은 통화를 이용할 수 없어요. 잠시 후 다시 시도해 주세요.")
                                finish()
                                return@getCall
                            }
                            // An ended call is not restored; the user sees a toast and the screen
                            // closes instead of a stale call layout.
                            if (call.isEnded) {
                                toast("이미 통화가 종료되었어요.")
                                finish()
                                return@getCall
                            }
                            // The binder, not the call object, decides which restore runs:
                            // established calls get the timer layout, others keep the dialing
                            // layout.
                            if (sendbirdBinder.isEstablished()) {
                                restoreEstablishedCall(call)
                            } else {
                                restoreProcessingCall(call)
                            }
                        }
                    } else {
                        // New-call path: the callback returns the call or an exception. Only a
                        // null call is treated as failure, and the exception is not read.
                        sendbirdBinder?.dial(
                            groupChannelUrl,
                            calleeUserId,
                            isVideoCall,
                            directCallListener
                        ) { call, sendbirdException ->
                            if (call == null) {
                                toast("지금은 통화를 이용할 수 없어요. 잠시 후 다시 시도해 주세요.")
                                finish()
                                return@dial
                            }
                            // Picks one starting output from the devices the SDK reports as
                            // available. For example, with speaker and earpiece both available,
                            // video picks the speaker and voice picks the earpiece.
                            val bluetoothDevice =
                                call.availableAudioDevices.find { it == AudioDevice.BLUETOOTH }
                            val headPhoneDevice =
                                call.availableAudioDevices.find { it == AudioDevice.EARPIECE }
                            val wiredHeadSetDevice =
                                call.availableAudioDevices.find { it == AudioDevice.WIRED_HEADSET }
                            val speakerMode =
                                call.availableAudioDevices.find { it == AudioDevice.SPEAKERPHONE }
                            // Video order: Bluetooth, wired headset, speaker, earpiece. The voice
                            // branch below swaps the last two so a phone call defaults to the
                            // earpiece.
                            if (isVideoCall) {
                                // Before the call is established, the local stream goes to
                                // videoLocalView and the remote stream to videoRemoteView;
                                // setVideoCallInEstablishedLayout swaps these two views.
                                call.setLocalVideoView(bind.videoLocalView)
                                call.setRemoteVideoView(bind.videoRemoteView)
                                if (bluetoothDevice != null) {
                                    call?.selectAudioDevice(
                                        AudioDevice.BLUETOOTH,
                                    ) {}
                                } else if (wiredHeadSetDevice != null) {
                                    call?.selectAudioDevice(
                                        AudioDevice.WIRED_HEADSET,
                                    ) {}
                                } else if (speakerMode != null) {
                                    call?.selectAudioDevice(
                                        AudioDevice.SPEAKERPHONE,
                                    ) {}
                                } else if (headPhoneDevice != null) {
                                    call?.selectAudioDevice(
                                        AudioDevice.EARPIECE,
                                    ) {}
                                }
                            } else {
                                if (bluetoothDevice != null) {
                                    call?.selectAudioDevice(
                                        AudioDevice.BLUETOOTH,
                                    ) {}
                                } else if (wiredHeadSetDevice != null) {
                                    call?.selectAudioDevice(
                                        AudioDevice.WIRED_HEADSET,
                                    ) {}
                                } else if (headPhoneDevice != null) {
                                    call?.selectAudioDevice(
                                        AudioDevice.EARPIECE,
                                    ) {}
                                } else if (speakerMode != null) {
                                    call?.selectAudioDevice(
                                        AudioDevice.SPEAKERPHONE,
                                    ) {}
                                }
                            }

                            // The dial result can arrive after onStop already ran. In that case
                            // the binder is paused here, matching what onStop would have done had
                            // the binder existed then.
                            if (!isResumedActivity(this, OutgoingCallActivity::class.java)) {
                                sendbirdBinder?.onPause()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Empty body, so the back action does nothing here. The screen closes only through the close
     * button, a call end or a failed setup step.
     */
    override fun onBackPressedCompat() {

    }

    /**
     * Cancels the timer before teardown so no posted tick reaches views of a destroyed activity.
     * It also undoes the show-when-locked flag set in onCreate.
     */
    override fun onDestroy() {
        callTimeCheckTimer?.let {
            it.cancel()
            callTimeCheckTimer = null
        }

        setShowActivityWhenLocked(false)

        super.onDestroy()
    }

    /**
     * Each start resumes the binder. For video, the camera restarts only if the binder says the
     * user did not stop it, so a manual camera-off survives going to the background.
     */
    override fun onStart() {
        super.onStart()
        sendbirdCallBinder?.onResume()

        if (isVideoCall) {
            if (sendbirdCallBinder?.isStoppedVideoByUser() == false) {
                directCall?.startVideo()
            }
        }
    }

    /**
     * Mirror of onStart: pauses the binder and turns the camera off while the screen is not
     * visible. isStoppedVideoByUser stays unchanged, so onStart can tell this stop apart from a
     * user tap.
     */
    override fun onStop() {
        super.onStop()
        sendbirdCallBinder?.onPause()
        if (isVideoCall) {
            if (directCall != null && directCall?.isLocalVideoEnabled == true) {
                directCall?.stopVideo()
            }
        }
    }

    /**
     * Every call action first checks directCall, because it is null until the service bind and
     * dial or restore finish; in that window a "connecting" toast is shown instead.
     */
    override fun onClick(v: View?) {
        v ?: return

        when (v.id) {
            bind.videoSwitchButton.id -> {
                if (directCall == null) {
                    toast("통화 서비스에 연결 중이에요.")
                    return
                }
                directCall?.switchCamera {

                }
            }

            bind.videoCallCameraButton.id -> {
                if (directCall == null) {
                    toast("통화 서비스에 연결 중이에요.")
                    return
                }
                // A null tag counts as video on. The tag itself changes only in
                // onLocalVideoSettingsChanged, after the SDK reports the switch. The user flag is
                // saved in the binder before the call so onStart keeps the choice.
                if (bind.videoCallCameraButton.tag == null || bind.videoCallCameraButton.tag == "startVideo") {
                    sendbirdCallBinder?.setStoppedVideoByUser(true)
                    //영상 중지
                    directCall?.stopVideo()
                } else {
                    sendbirdCallBinder?.setStoppedVideoByUser(false)
                    directCall?.startVideo()
                }
            }

            bind.videoCallMuteButton.id -> {
                if (directCall == null) {
                    toast("통화 서비스에 연결 중이에요.")
                    return
                }
                // Mute state lives only in the tag, with null meaning unmuted. Icon, tag and
                // status view are changed here together with the SDK call, unlike the camera
                // button.
                if (bind.videoCallMuteButton.tag == null || bind.videoCallMuteButton.tag == "unmute") {
                    directCall?.muteMicrophone()
                    bind.videoCallMuteButton.setImageResource(R.drawable.ic_voice_call_mute)
                    bind.videoCallMuteButton.tag = "mute"
                    bind.videoCallMuteStatusView.visibility = View.VISIBLE
                } else {
                    directCall?.unmuteMicrophone()
                    bind.videoCallMuteButton.setImageResource(R.drawable.ic_voice_call_unmute)
                    bind.videoCallMuteButton.tag = "unmute"
                    bind.videoCallMuteStatusView.visibility = View.INVISIBLE
                }
            }

            // Both sound buttons open the same device picker. The chosen device is applied to
            // this.directCall, read again at selection time, because the local val shadows the
            // property.
            bind.videoCallSoundButton.id, bind.voiceCallSoundView.id -> {
                if (directCall == null) {
                    toast("통화 서비스에 연결 중이에요.")
                    return
                }
                val directCall = directCall ?: return
                CallAudioDeviceDialog.newInstance(directCall) {
                    this.directCall?.selectAudioDevice(it) {

                    }
                }.show(supportFragmentManager, null)
            }

            // Without call permissions no call was ever dialed, so the screen just closes.
            // Otherwise end() is called and onEnded does the toast and finish.
            bind.videoCallCloseButton.id, bind.voiceCallCloseButton.id -> {
                if (!hasPermissions()) {
                    toast("통화가 종료되었어요.")
                    finish()
                    return
                }
                if (directCall == null) {
                    toast("통화 서비스에 연결 중이에요.")
                    return
                }
                directCall?.end()
            }

            bind.voiceCallMuteView.id -> {
                if (directCall == null) {
                    toast("통화 서비스에 연결 중이에요.")
                    return
                }
                // Same tag rule as the video mute button, with null treated as unmuted. The label
                // text changes as well as the icon.
                if (bind.voiceCallMuteView.tag == null || bind.voiceCallMuteView.tag == "unmute") {
                    directCall?.muteMicrophone()
                    bind.voiceCallMuteImageView.setImageResource(R.drawable.ic_voice_call_mute)
                    bind.voiceCallMuteView.tag = "mute"
                    bind.voceCallMuteTextView.text = "음소거\n해제하기"
                } else {
                    directCall?.unmuteMicrophone()
                    bind.voiceCallMuteImageView.setImageResource(R.drawable.ic_voice_call_unmute)
                    bind.voiceCallMuteView.tag = "unmute"
                    bind.voceCallMuteTextView.text = "음소거\n하기"
                }
            }
        }
    }

    /**
     * Fills the voice layout before the call exists. It shows a name suffix chosen by userType, an
     * avatar, and status bar padding applied once on the first pre-draw.
     */
    private fun setVoiceCallInProgressingLayout() {
        bind.voiceCallContainer.visibility = View.VISIBLE
        bind.videoCallContainer.visibility = View.GONE


        bind.voiceCallNameView.text = when (userType) {
            UserType.PARENT -> {
                "$calleeName 선생님"
            }

            UserType.SITTER -> {
                "$calleeName 부모님"
            }

            else -> {
                ""
            }
        }


        // PARENT shows a placeholder first and then loads the callee's image URL. A load failure
        // sets the placeholder again and returns true, so Glide does not put its own error image
        // on the view.
        if (userType == UserType.PARENT) {
            bind.voiceCallProfileView.setImageResource(R.drawable.ic_sitter_normal)

            val requestListener = object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    bind.voiceCallProfileView.setImageResource(R.drawable.ic_sitter_normal)
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }

            setImageIntoView(
                this,
                calleeProfileImageUrl,
                bind.voiceCallProfileView,
                requestListener
            )
        } else {
            // Other user types get a 142 dp circle bitmap made from the first character of
            // calleeName. The generic drawable is used only when that name is empty.
            val firstProfileLetter = (calleeName.getOrNull(0) ?: "").toString()
            if (firstProfileLetter.isEmpty()) {
                bind.voiceCallProfileView.setImageResource(R.drawable.ic_parents_normal)
            } else {
                val circleProfileBitmap = getCircleBitmap(
                    this,
                    firstProfileLetter,
                    142.dp.toInt()
                )
                setImageIntoView(this, circleProfileBitmap, bind.voiceCallProfileView)
            }
        }



        // Runs once, before the first draw, and sets the top padding to the status bar height,
        // replacing any top padding from the layout.
        bind.voiceCallContainer.doOnPreDraw {
            val statusHeight = ViewUtils.getStatusBarHeight(this)

            bind.voiceCallContainer.setPadding(0, statusHeight, 0, 0)
        }
    }


    /**
     * Fills the video layout before the call exists: three texts built from calleeName and
     * userType, the avatar, and two one-time insets. It also sets the drag behaviour of the
     * floating remoteViewContainer.
     */
    private fun setVideoCallInProgressingLayout() {
        hideStatusNavigation()
        bind.voiceCallContainer.visibility = View.GONE
        bind.videoCallContainer.visibility = View.VISIBLE

        bind.videoCallNameView.text = when (userType) {
            UserType.PARENT -> {
                "$calleeName 선생님에게"
            }

            UserType.SITTER -> {
                "$calleeName 부모님에게"
            }

            else -> {
                ""
            }
        }

        bind.videoCallEstablishedName.text = when (userType) {
            UserType.PARENT -> {
                "$calleeName 선생님"
            }

            UserType.SITTER -> {
                "$calleeName 부모님"
            }

            else -> {
                ""
            }
        }

        bind.videoCallEstablishedShutdown.text = when (userType) {
            UserType.PARENT -> {
                "$calleeName 선생님이\n카메라를 껐어요"
            }

            UserType.SITTER -> {
                "$calleeName 부모님이\n카메라를 껐어요"
            }

            else -> {
                "카메라를 껐어요"
            }
        }

        // Same avatar rule as the voice layout, aimed at the established-call profile image: a URL
        // with placeholder fallback for PARENT, a letter bitmap otherwise.
        if (userType == UserType.PARENT) {
            bind.videoCallEstablishedProfileImage.setImageResource(R.drawable.ic_sitter_normal)

            val requestListener = object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    bind.videoCallEstablishedProfileImage.setImageResource(R.drawable.ic_sitter_normal)
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }

            setImageIntoView(
                this,
                calleeProfileImageUrl,
                bind.videoCallEstablishedProfileImage,
                requestListener
            )
        } else {
            val firstProfileLetter = (calleeName.getOrNull(0) ?: "").toString()
            if (firstProfileLetter.isEmpty()) {
                bind.videoCallEstablishedProfileImage.setImageResource(R.drawable.ic_parents_normal)
            } else {
                val circleProfileBitmap = getCircleBitmap(
                    this,
                    firstProfileLetter,
                    142.dp.toInt()
                )
                setImageIntoView(
                    this,
                    circleProfileBitmap,
                    bind.videoCallEstablishedProfileImage
                )
            }
        }


        // Adds the status bar height on top of the existing padding. doOnPreDraw fires only once,
        // so the height is added only once.
        bind.videoTopView.doOnPreDraw {
            val statusHeight = ViewUtils.getStatusBarHeight(this)

            it.setPadding(
                it.paddingLeft,
                it.paddingTop + statusHeight,
                it.paddingRight,
                it.paddingBottom
            )
        }

        // Pushes the floating container below the status bar by adding the status bar height to
        // its top margin, then sets up dragging. The offsets below are shared by the touch
        // listener's events.
        bind.remoteViewContainer.doOnPreDraw {
            val statusHeight = ViewUtils.getStatusBarHeight(this)
            bind.remoteViewContainer.layoutParams =
                (it.layoutParams as ViewGroup.MarginLayoutParams).also { viewGroupParam ->
                    viewGroupParam.setMargins(
                        (it.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                            ?: 0,
                        ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                            ?: 0) + statusHeight,
                        (it.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                            ?: 0,
                        (it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                            ?: 0
                    )
                }
            var xDiff = 0f
            var yDiff = 0f
            // Drag behaviour: DOWN stores the offset between the view and the finger, MOVE follows
            // the finger with that offset, and UP snaps the view back inside the screen. Returning
            // true consumes every event.
            bind.remoteViewContainer.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        xDiff = view.x - event.rawX
                        yDiff = view.y - event.rawY
                    }

                    // Clamps with a 20 dp margin. Example at density 3: the margin is 60 px; with
                    // a screen width of 1080, a 300-wide view released at x = 900 ends at 1200, so
                    // x becomes 1080 − 60 − 300 = 720. A negative x becomes 60.
                    MotionEvent.ACTION_UP -> {
                        //확정

                        val minPadding = resources.displayMetrics.density * 20f
                        val maxXValue = resources.displayMetrics.widthPixels
                        val maxYValue = applicationHeight

                        var currentX = bind.remoteViewContainer.x
                        var currentY = bind.remoteViewContainer.y

                        val currentXValue = bind.remoteViewContainer.x
                        val currentYValue =
                            bind.remoteViewContainer.y
                        val distX = bind.remoteViewContainer.x + bind.remoteViewContainer.width
                        val distY = bind.remoteViewContainer.y + bind.remoteViewContainer.height
                        if (currentXValue < 0) {
                            currentX = minPadding
                        } else if (distX > maxXValue) {
                            currentX = maxXValue - minPadding - bind.remoteViewContainer.width
                        }
                        if (currentYValue < 0) {
                            currentY = minPadding
                        } else if (distY > maxYValue) {
                            currentY = maxYValue - minPadding - bind.remoteViewContainer.height
                        }

                        // The view is already inside the bounds, so no animation runs; the event
                        // is still consumed.
                        if (currentX == currentXValue && currentY == currentYValue) {
                            return@setOnTouchListener true
                        }

                        view.animate()
                            .x(currentX)
                            .y(currentY)
                            .setDuration(100)
                            .start()
                    }

                    // Zero-duration animations move the view at once while keeping the same
                    // animate() path as the snap on release.
                    MotionEvent.ACTION_MOVE -> {
                        view.animate()
                            .x(event.rawX + xDiff)
                            .y(event.rawY + yDiff)
                            .setDuration(0)
                            .start()
                    }
                }
                true
            }
        }
    }

    /**
     * Only one timer runs at a time. It ticks at once and then every second, and each tick posts
     * text built from the time elapsed since timeMils. Example: 125 s elapsed gives 125 / 60 = 2
     * and 125 % 60 = 5, so "02:05"; 100 minutes or more prints three digits.
     */
    private fun startTimer(timerView: VectorDrawableTextView, timeMils: Long) {
        callTimeCheckTimer?.let {
            it.cancel()
            callTimeCheckTimer = null
        }
        callTimeCheckTimer = Timer()
        callTimeCheckTimer?.schedule(object : TimerTask() {
            override fun run() {
                this@OutgoingCallActivity.handler.post {
                    val currentMils = System.currentTimeMillis()
                    val diffSECS = (currentMils - timeMils) / 1000
                    timerView.text = TextUtils.concat(
                        String.format("%02d", diffSECS / 60),
                        ":",
                        String.format("%02d", diffSECS % 60),
                    )
                }
            }
        }, 0, 1000)
    }

    /**
     * Shows the timer view and starts counting from timeMils; the call argument is not used.
     */
    fun setVoiceCallInEstablishedLayout(directCall: DirectCall, timeMils: Long) {
        bind.voiceTimerView.visibility = View.VISIBLE
        startTimer(bind.voiceTimerView, timeMils)
    }

    /**
     * Moves the video layout into the established state: local and remote render targets are
     * swapped from the dialing setup, and the cover views follow the service's current call. The
     * timer then replaces the dialing name and the progress text.
     */
    fun setVideoCallInEstablishedLayout(call: DirectCall, timeMils: Long) {
        hideStatusNavigation()
        call.setLocalVideoView(bind.videoRemoteView)
        call.setRemoteVideoView(bind.videoLocalView)

        bind.videoRemoteProgressingShutDownView.visibility = View.GONE

        // Reads the property directCall, the binder's call, not the call parameter; with no bound
        // call, both covers stay visible.
        if (directCall != null && directCall?.isLocalVideoEnabled == true) {
            bind.videoLocalShutDownView.visibility = View.GONE
        } else {
            bind.videoLocalShutDownView.visibility = View.VISIBLE
        }

        if (directCall != null && directCall?.isRemoteVideoEnabled == true) {
            bind.videoRemoteShutDownView.visibility = View.GONE
        } else {
            bind.videoRemoteShutDownView.visibility = View.VISIBLE
        }

        bind.remoteViewContainer.visibility = View.VISIBLE

        bind.videoCallNameView.visibility = View.GONE
        bind.videoCallProgressingTextView.visibility = View.GONE
        startTimer(bind.videoRemoteTimerView, timeMils)
    }

    /**
     * Maps the current device to an icon and a label for the voice sound button. Because the vals
     * are assigned inside the when, every AudioDevice case must be covered for this to compile.
     */
    fun handleCurrentVoiceAudioDevice(currentAudioDevice: AudioDevice) {
        val currentDeviceResId: Int
        val currentDeviceName: String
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
                //변경 필요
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

    /**
     * Video variant: only the icon changes; wired headset and earpiece share the phone icon.
     */
    fun handleCurrentVideoAudioDevice(currentAudioDevice: AudioDevice) {
        val currentDeviceResId: Int
        when (currentAudioDevice) {
            AudioDevice.BLUETOOTH -> {
                currentDeviceResId = R.drawable.ic_voice_call_bluetooth
            }
            AudioDevice.SPEAKERPHONE -> {
                currentDeviceResId = R.drawable.ic_voice_call_speaker
            }
            AudioDevice.WIRED_HEADSET -> {
                //변경 필요
                currentDeviceResId = R.drawable.ic_voice_call_phone

            }
            AudioDevice.EARPIECE -> {
                currentDeviceResId = R.drawable.ic_voice_call_phone
            }
        }

        bind.videoCallSoundButton.setImageResource(currentDeviceResId)
    }

    /**
     * Checks the video call permission set without asking. A null helper from with() counts as not
     * granted.
     */
    private fun hasPermissions(): Boolean = PermissionCheckUtils.with(this)
        ?.setPermissionList(*PermissionCheckUtils.VIDEO_CALL_PERMISSIONS)
        ?.hasPermissions()
        ?: false

    /**
     * Asks for the same permission set that hasPermissions checks and passes the result on
     * unchanged to the caller.
     */
    private fun requestPermission(lambda: (Boolean) -> Unit) {
        requestPermissionCheck(
            "통화를 이용하기 위해 관련 권한을 허용해 주세요.",
            true,
            *PermissionCheckUtils.VIDEO_CALL_PERMISSIONS
        ) { isGranted ->
            lambda.invoke(isGranted)
        }
    }

    /**
     * Fails right away when the saved user id or token is empty, without touching the SDK.
     * Otherwise it initializes SendBirdCall with the app id resource and reports true only when
     * sign-in returns a user and no error.
     */
    private fun initSendbirdCall(context: Context, completionHandler: (Boolean) -> Unit) {
        val userId = PreferenceUtils.getString(context, "userId", "").orEmpty()
        val token = PreferenceUtils.getString(context, "sendBirdToken", "").orEmpty()
        if (userId.isEmpty() || token.isEmpty()) {
            completionHandler.invoke(false)
            return
        }
        SendBirdCall.init(context.applicationContext, context.getString(R.string.sendbird_app_id))
        SendBirdCall.authenticate(AuthenticateParams(userId).setAccessToken(token)) { user, e ->
            if (user == null || e != null) {
                completionHandler.invoke(false)
            } else {
                completionHandler.invoke(true)
            }
        }
    }

    /**
     * Rebuilds the established UI after the screen is recreated, for example after the activity
     * was destroyed while the service kept the call. The timer starts from the binder's
     * establishedAt.
     */
    private fun restoreEstablishedCall(directCall: DirectCall) {
        val timeMils = sendbirdCallBinder?.establishedAt() ?: System.currentTimeMillis()
        // Re-selects the current device only if it is in the available set. A missing match leaves
        // the output alone and skips the icon update below.
        val currentAudioDevice = directCall.availableAudioDevices
            .find { it == directCall.currentAudioDevice }

        currentAudioDevice?.let {
            directCall.selectAudioDevice(it) {}
        }

        // Branches on the call's own isVideoCall, not the intent flag, because this restores a
        // call that already exists.
        if (directCall.isVideoCall) {
            setVideoCallInEstablishedLayout(directCall, timeMils)
            // Video was on: the button tag and cover follow that, and the camera is restarted
            // unless the user stopped it earlier. If the call reports video off, it is stopped
            // again for consistency.
            if (directCall.isLocalVideoEnabled) {
                bind.videoCallCameraButton.tag = "startVideo"
                bind.videoCallCameraButton.setImageResource(R.drawable.ic_video_call_shut_down_camera)
                bind.videoLocalShutDownView.visibility = View.GONE
                if (sendbirdCallBinder?.isStoppedVideoByUser() == false) {
                    directCall.startVideo()
                }
            } else {
                bind.videoCallCameraButton.tag = "stopVideo"
                bind.videoCallCameraButton.setImageResource(R.drawable.ic_video_call_disable_camera)
                bind.videoLocalShutDownView.visibility = View.VISIBLE
                directCall.stopVideo()
            }
            // Mute tags come from the call's audio state, so the next tap on the mute button
            // toggles in the right direction.
            if (directCall.isLocalAudioEnabled) {
                bind.videoCallMuteButton.setImageResource(R.drawable.ic_voice_call_unmute)
                bind.videoCallMuteButton.tag = "unmute"
                bind.videoCallMuteStatusView.visibility = View.INVISIBLE
            } else {
                bind.videoCallMuteButton.setImageResource(R.drawable.ic_voice_call_mute)
                bind.videoCallMuteButton.tag = "mute"

                bind.videoCallMuteStatusView.visibility = View.VISIBLE
            }
            currentAudioDevice?.let {
                handleCurrentVideoAudioDevice(it)
            }
        } else {
            setVoiceCallInEstablishedLayout(directCall, timeMils)

            if (directCall.isLocalAudioEnabled) {
                bind.voiceCallMuteImageView.setImageResource(R.drawable.ic_voice_call_unmute)
                bind.voiceCallMuteView.tag = "unmute"
                bind.voceCallMuteTextView.text = "음소거\n하기"
            } else {
                bind.voiceCallMuteImageView.setImageResource(R.drawable.ic_voice_call_mute)
                bind.voiceCallMuteView.tag = "mute"
                bind.voceCallMuteTextView.text = "음소거\n해제하기"
            }
            currentAudioDevice?.let {
                handleCurrentVoiceAudioDevice(it)
            }
        }
    }

    /**
     * Restores a call that has not been established yet, keeping the dialing layout. Unlike
     * restoreEstablishedCall, it follows the intent's isVideoCall flag and binds the video views
     * in the dialing order.
     */
    private fun restoreProcessingCall(directCall: DirectCall) {
        val currentAudioDevice = directCall.availableAudioDevices
            .find { it == directCall.currentAudioDevice }

        currentAudioDevice?.let {
            directCall.selectAudioDevice(it) {}
        }

        if (isVideoCall) {
            directCall?.setLocalVideoView(bind.videoLocalView)
            directCall?.setRemoteVideoView(bind.videoRemoteView)

            // Before the call is established, the camera-off state is shown on the dialing cover
            // view, matching onLocalVideoSettingsChanged while the duration is 0.
            if (directCall.isLocalVideoEnabled) {
                bind.videoCallCameraButton.tag = "startVideo"
                bind.videoCallCameraButton.setImageResource(R.drawable.ic_video_call_shut_down_camera)
                bind.videoRemoteProgressingShutDownView.visibility = View.GONE
            } else {
                bind.videoCallCameraButton.tag = "stopVideo"
                bind.videoCallCameraButton.setImageResource(R.drawable.ic_video_call_disable_camera)
                bind.videoRemoteProgressingShutDownView.visibility = View.VISIBLE
            }

            if (directCall.isLocalAudioEnabled) {
                bind.videoCallMuteButton.setImageResource(R.drawable.ic_voice_call_unmute)
                bind.videoCallMuteButton.tag = "unmute"

                bind.videoCallMuteStatusView.visibility = View.INVISIBLE
            } else {
                bind.videoCallMuteButton.setImageResource(R.drawable.ic_voice_call_mute)
                bind.videoCallMuteButton.tag = "mute"

                bind.videoCallMuteStatusView.visibility = View.VISIBLE
            }
            currentAudioDevice?.let {
                handleCurrentVideoAudioDevice(directCall.currentAudioDevice!!)
            }
        } else {
            if (directCall.isLocalAudioEnabled) {
                bind.voiceCallMuteImageView.setImageResource(R.drawable.ic_voice_call_unmute)
                bind.voiceCallMuteView.tag = "unmute"
                bind.voceCallMuteTextView.text = "음소거\n하기"
            } else {
                bind.voiceCallMuteImageView.setImageResource(R.drawable.ic_voice_call_mute)
                bind.voiceCallMuteView.tag = "mute"
                bind.voceCallMuteTextView.text = "음소거\n해제하기"
            }
            currentAudioDevice?.let {
                handleCurrentVoiceAudioDevice(directCall.currentAudioDevice!!)
            }
        }

        // Same guard as after dialing: if the screen is no longer resumed when the restore
        // finishes, the binder is paused as onStop would have done.
        if (!isResumedActivity(this, OutgoingCallActivity::class.java)) {
            sendbirdCallBinder?.onPause()
        }
    }


    /**
     * Adds FLAG_LAYOUT_NO_LIMITS so the window can draw under the system bars. Adding it again has
     * no further effect, so the repeated call for video does no harm.
     */
    private fun hideStatusNavigation() {
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    /**
     * Extra keys shared by the two launch helpers and the lazy fields above, so the names passed
     * in and the names read back match.
     */
    companion object {
        private const val GROUP_CHANNEL_URL_EXTRA_KEY = "GROUP_CHANNEL_URL_EXTRA_KEY"
        private const val CALLEE_USER_ID_EXTRA_KEY = "CALLEE_USER_ID_EXTRA_KEY"
        private const val CALLEE_NAME_EXTRA_KEY = "CALLEE_NAME_EXTRA_KEY"
        private const val CALLEE_PROFILE_IMAGE_URL_EXTRA_KEY =
            "CALLEE_PROFILE_IMAGE_URL_EXTRA_KEY"

        private const val IS_VIDEO_CALL_EXTRA_KEY = "IS_VIDEO_CALL_EXTRA_KEY"
        private const val IS_REDIRECT_CALL_EXTRA_KEY = "IS_REDIRECT_CALL_EXTRA_KEY"

        /**
         * Builds the launch intent with all five extras. The same intent could be started later or
         * used for a notification.
         */
        fun getIntent(
            context: Context,
            groupChannelUrl: String,
            calleeUserId: String,
            calleeName: String,
            calleeProfileImageUrl: String,
            isVideoCall: Boolean
        ) = context.intentFor<OutgoingCallActivity>(
            GROUP_CHANNEL_URL_EXTRA_KEY to groupChannelUrl,
            CALLEE_USER_ID_EXTRA_KEY to calleeUserId,
            CALLEE_NAME_EXTRA_KEY to calleeName,
            CALLEE_PROFILE_IMAGE_URL_EXTRA_KEY to calleeProfileImageUrl,
            IS_VIDEO_CALL_EXTRA_KEY to isVideoCall
        )

        /**
         * Accepts a Fragment or an Activity and starts from the matching context. Any other type
         * silently does nothing, and since a Fragment is never an Activity, at most one start
         * runs.
         */
        fun startActivity(
            context: Any,
            groupChannelUrl: String,
            calleeUserId: String,
            calleeName: String,
            calleeProfileImageUrl: String,
            isVideoCall: Boolean
        ) {
            if (context is Fragment) {
                context.requireActivity().startActivity<OutgoingCallActivity>(
                    GROUP_CHANNEL_URL_EXTRA_KEY to groupChannelUrl,
                    CALLEE_USER_ID_EXTRA_KEY to calleeUserId,
                    CALLEE_NAME_EXTRA_KEY to calleeName,
                    CALLEE_PROFILE_IMAGE_URL_EXTRA_KEY to calleeProfileImageUrl,
                    IS_VIDEO_CALL_EXTRA_KEY to isVideoCall
                )
            }

            if (context is Activity) {
                context.startActivity<OutgoingCallActivity>(
                    GROUP_CHANNEL_URL_EXTRA_KEY to groupChannelUrl,
                    CALLEE_USER_ID_EXTRA_KEY to calleeUserId,
                    CALLEE_NAME_EXTRA_KEY to calleeName,
                    CALLEE_PROFILE_IMAGE_URL_EXTRA_KEY to calleeProfileImageUrl,
                    IS_VIDEO_CALL_EXTRA_KEY to isVideoCall
                )
            }
        }
    }
}

/*
 * Reacts to events of a Sendbird DirectCall for IncomingCallActivity. When the call is
 * established, it picks the voice or video layout and passes a start time. Camera and remote video
 * changes toggle overlay views and the camera button, and audio route changes go to the activity's
 * voice or video handler. When the call ends, it stops CallService, shows a toast chosen by the
 * end result, and finishes the activity.
 */
package com.lornera.lornera_android.common.call

import android.view.View
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.service.CallService
import com.sendbird.calls.AudioDevice
import com.sendbird.calls.DirectCall
import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.handler.DirectCallListener
import org.jetbrains.anko.stopService

class ConnectCallListener(private val sendbirdCallBinder: CallService.SendbirdCallInterface?, private val activity: IncomingCallActivity) : DirectCallListener() {
    override fun onEstablished(call: DirectCall) {
        super.onEstablished(call)
        // The start time comes from the bound call service; the current time is used when there is
        // no binder.
        val callDurationTime = sendbirdCallBinder?.establishedAt() ?: System.currentTimeMillis()
        if (activity.isVideoCall()) {
            activity.setVideoCallInEstablishedLayout(call, callDurationTime)
        } else {
            activity.setVoiceCallInEstablishedLayout(call, callDurationTime)
        }
    }

    override fun onLocalVideoSettingsChanged(call: DirectCall) {
        super.onLocalVideoSettingsChanged(call)
        // Tag and icon are switched together: "startVideo" while local video is on, and
        // "stopVideo" with the disabled-camera icon and shutdown overlay while it is off.
        if (call.isLocalVideoEnabled) {
            activity.bind.videoCallCameraButton.tag = "startVideo"
            activity.bind.videoCallCameraButton.setImageResource(R.drawable.ic_video_call_shut_down_camera)
            activity.bind.videoLocalShutDownView.visibility = View.GONE
        } else {
            activity.bind.videoCallCameraButton.tag = "stopVideo"
            activity.bind.videoCallCameraButton.setImageResource(R.drawable.ic_video_call_disable_camera)
            activity.bind.videoLocalShutDownView.visibility = View.VISIBLE
        }
    }

    override fun onRemoteVideoSettingsChanged(call: DirectCall) {
        super.onRemoteVideoSettingsChanged(call)
        if (call.isRemoteVideoEnabled) {
            activity.bind.videoRemoteShutDownView.visibility = View.GONE
        } else {
            activity.bind.videoRemoteShutDownView.visibility = View.VISIBLE
        }
    }

    override fun onAudioDeviceChanged(call: DirectCall, currentAudioDevice: AudioDevice?, availableAudioDevices: Set<AudioDevice>) {
        super.onAudioDeviceChanged(call, currentAudioDevice, availableAudioDevices)
        // A null current device is ignored, so the activity keeps showing the previous route.
        if (currentAudioDevice != null) {
            if (activity.isVideoCall()) activity.handleCurrentVideoAudioDevice(currentAudioDevice) else activity.handleCurrentVoiceAudioDevice(currentAudioDevice)

        }
    }

    override fun onEnded(call: DirectCall) {
        // The service is stopped before the toast and before finish, on every end result.
        activity.stopService<CallService>()

        val endResult = call.endResult
        // TIMED_OUT, CONNECTION_LOST and CANCELED each get their own message, and every other end
        // result gets a generic one.
        when {
            endResult == DirectCallEndResult.TIMED_OUT -> {
                activity.toast("연결이 지연되어 통화가 종료되었어요.")
            }
            endResult == DirectCallEndResult.CONNECTION_LOST -> {
                activity.toast("인터넷이 불안정하여 통화가 종료되었어요.")
            }
            endResult == DirectCallEndResult.CANCELED -> {
                activity.toast("상대방이 통화를 취소했어요.")
            }
            else -> {
                activity.toast("통화가 종료되었어요.")
            }
        }
        activity.finish()
    }

    /**
     * Connection needs no action here; the layout switch happens in onEstablished.
     */
    override fun onConnected(call: DirectCall) {}
}

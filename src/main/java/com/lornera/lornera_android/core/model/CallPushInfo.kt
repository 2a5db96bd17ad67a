/*
 * Models the JSON of a call push notification as Gson maps it. The top level carries the target
 * user, the VoIP flag, the alert text and a command. That command's payload names the caller and
 * callee, the call id and any channel URL. For finished calls it also holds an EndedCall summary.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * message has no SerializedName, so Gson fills it from a JSON key named message; as a var it can
 * also be replaced after parsing.
 */
data class CallPushInfo(
    @SerializedName("user_id") val userId: String?,
    @SerializedName("is_voip") val isVoip: Boolean,
    @SerializedName("push_alert") val pushAlert: String?,
    @SerializedName("command") val command: Command?,
    var message: String?
) {
    /**
     * Command only wraps the payload, so call data is reached through command?.payload, which is
     * null if either level is absent.
     */
    data class Command(
        @SerializedName("payload") val payload: Payload?
    )

    data class Payload(
        @SerializedName("caller") val caller: CallUser?,
        @SerializedName("callee") val callee: CallUser?,
        @SerializedName("is_video_call") val isVideoCall: Boolean,
        @SerializedName("call_id") val callId: String?,
        @SerializedName("ended_call") val endedCall: EndedCall?,
        @SerializedName("custom_items") val customItems: CustomItems?
    )

    data class CallUser(
        @SerializedName("profile_url") val profileUrl: String?,
        @SerializedName("user_id") val userId: String?,
        @SerializedName("nickname") val nickname: String?,
        @SerializedName("role") val role: String
    )

    data class CustomItems(
        @SerializedName("channel_url") val channelUrl: String?
    )

    /**
     * If a Boolean or Long key is missing, Gson leaves that field at false or 0.
     */
    data class EndedCall(
        @SerializedName("is_video_call") val isVideoCall: Boolean,
        @SerializedName("end_result") val endResult: String?,
        @SerializedName("started_at") val startedAt: Long,
        @SerializedName("ended_by") val endedBy: String?,
        @SerializedName("state") val state: String?,
        @SerializedName("started_by") val startedBy: String?,
        @SerializedName("ended_at") val endedAt: Long,
        @SerializedName("participants") val participants: Array<CallUser>?
    )
}

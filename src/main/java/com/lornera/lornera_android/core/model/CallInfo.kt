/*
 * Wraps a Sendbird message Plugin and, on construction, parses its detail JSON into call id, type,
 * video flag, duration and end result. The fields are set once in init; getStatusText and
 * getStatusImageRes then turn them into a display label and an icon. When the parse yields null,
 * the fields fall back to null ids, a voice call, zero duration and a null end result.
 */
package com.lornera.lornera_android.core.model

import com.lornera.lornera_android.R
import com.lornera.lornera_android.utils.GsonUtils
import com.google.gson.annotations.SerializedName
import com.sendbird.android.message.Plugin
import com.sendbird.calls.DirectCallEndResult

// ----------------------------------------
// CallInfo.kt - Sendbird Plugin Call Info 정보 파싱
// ----------------------------------------
data class CallInfo(
    val plugin: Plugin,
    ) {

    /**
     * Gson target for the detail JSON keys, used only inside init to copy values into the fields
     * below.
     */
    data class PluginInfo(
        @SerializedName("call_id") val callId : String?,
        @SerializedName("call_type") val callType: String?,
        @SerializedName("is_video_call") val isVideoCall: Boolean,
        @SerializedName("duration") val duration: Long?,
        @SerializedName("end_result") val endResult: String?,
    )

    var callId: String? = null
    var callType: String? = null
    var isVideoCall: Boolean = false
    var duration: Long = 0L
    var endResult : DirectCallEndResult? = null

    // plugin detail JSON을 파싱하여 통화 정보를 채운다
    init {
        val pluginInfo = GsonUtils().getParsedData(plugin.detail, PluginInfo::class.java)

        this.callId = pluginInfo?.callId
        this.callType = pluginInfo?.callType
        // Comparing with true makes a null parse result or a null object count as a voice call.
        this.isVideoCall = pluginInfo?.isVideoCall == true
        this.duration = pluginInfo?.duration ?: 0
        // A missing or unrecognised end_result string becomes null, and getStatusText then shows a
        // plain voice or video call label.
        this.endResult = when(pluginInfo?.endResult ?: ""){
            "completed" -> DirectCallEndResult.COMPLETED
            "canceled" -> DirectCallEndResult.CANCELED
            "timed_out" -> DirectCallEndResult.TIMED_OUT
            "no_answer"-> DirectCallEndResult.NO_ANSWER
            "declined" -> DirectCallEndResult.DECLINED
            "connection_lost"-> DirectCallEndResult.CONNECTION_LOST
            else -> null
        }
    }

    fun getStatusText(): String{
        return when(endResult){
            DirectCallEndResult.COMPLETED -> "${getDurationText()}"
            DirectCallEndResult.NO_ANSWER -> "부재중"
            DirectCallEndResult.CANCELED -> "취소"
            DirectCallEndResult.DECLINED -> "거절"
            // A lost or timed-out call with no recorded duration is labelled cancelled; otherwise
            // the elapsed time is shown.
            DirectCallEndResult.CONNECTION_LOST, DirectCallEndResult.TIMED_OUT ->{
                if(duration <= 0L) {
                    "취소"
                }else{
                    "${getDurationText()}"
                }
            }
            null -> if(isVideoCall) "영상통화" else "음성통화"
            else -> ""
        }
    }

    private fun getDurationText(): String {
        val totalMillis = duration

        // Duration is in milliseconds; for example, 3,725,000 gives 1 h, 2 min and 5 s, so
        // "01:02:05", while 125,000 gives "02:05".
        val hours = (totalMillis / (1000 * 60 * 60)).toInt()
        val minutes = (totalMillis / (1000 * 60)) % 60
        val seconds = (totalMillis / 1000) % 60


        val hh = "%02d".format(hours)
        val mm = "%02d".format(minutes)
        val ss = "%02d".format(seconds)


        return if (hours > 0) {
            "$hh:$mm:$ss"
        } else {
            "$mm:$ss"
        }
    }

    fun getStatusImageRes(): Int {
        // A call counts as connected unless it has an end result and no positive duration, so a
        // null end result always gets the connected icon.
        val isConnected = !(duration <= 0 && endResult != null)

        return if(isVideoCall){
            if(isConnected) R.drawable.ic_video_call_24_24 else R.drawable.ic_video_call_no_answer_24_24
        }else{
            if(isConnected) R.drawable.ic_voice_call_24_24 else R.drawable.ic_voice_call_no_answer_24_24
        }
    }


}

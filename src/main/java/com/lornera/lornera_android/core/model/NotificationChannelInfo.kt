/*
 * Describes a notification channel as Gson reads it from JSON: its id, title, description,
 * importance, version code and optional badge flag, plus two settable flags.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class NotificationChannelInfo(
    @SerializedName("channel_id")
    val channelId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("desciption")
    val description: String,
    @SerializedName("importance")
    val importance: Int,
    @SerializedName("version_code")
    val versionCode: Int,
    @SerializedName("show_badge")
    val showBadge: Boolean?
) {
    /**
     * These flags sit in the class body, so the data class equals, hashCode, copy and toString
     * leave them out.
     */
    @SerializedName("require_vibrate")
    var requireVibrate = false
    @SerializedName("require_call_sound")
    var requireCallSound = false
}

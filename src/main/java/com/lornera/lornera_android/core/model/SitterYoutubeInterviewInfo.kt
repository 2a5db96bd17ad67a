/*
 * Carries one interview video entry decoded by Gson from JSON; isNew and isShow stay as raw Int
 * values, and ts stays an unparsed String.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class SitterYoutubeInterviewInfo(
    @SerializedName("idx") val idx: Int,
    @SerializedName("title") val title: String,
    @SerializedName("link") val link: String,
    @SerializedName("video_id") val videoId: String,
    @SerializedName("thumbnail_url") val thumbnalUrl: String,
    @SerializedName("is_new") val isNew: Int,
    @SerializedName("is_showed") val isShow: Int,
    @SerializedName("ts") val ts: String
)

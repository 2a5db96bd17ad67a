/*
 * Chat user record mapped by Gson: user id, access token, activity and online flags, last-seen
 * time, nickname and profile URL.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Only accessToken may be null, so code reading it must handle its absence.
 */
data class SendbirdModel(
    @SerializedName("has_ever_logged_in") val hasEverLoggedIn: Boolean,
    @SerializedName("user_id") val userId: String,
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("is_online") val isOnline: Boolean,
    @SerializedName("last_seen_at") val lastSeenAt: Long,
    @SerializedName("nickname") val nickName: String,
    @SerializedName("profile_url") val profileUrl: String
)

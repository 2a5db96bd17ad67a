/*
 * Holds one link-click record that Gson reads from JSON, each property bound to a snake_case key
 * through @SerializedName.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class DynamicLinkInfo(
    @SerializedName("tracker_id") val trackerId: Int?,
    @SerializedName("utm_source") val utmSource: String,
    @SerializedName("utm_medium") val utmMedium: String,
    @SerializedName("utm_campaign") val utmCampaign: String,
    @SerializedName("deeplink_url") val deepLinkUrl: String,
    @SerializedName("action_type") var actionType: Int,
    @SerializedName("clicked_at") val clickedAt: String,
    @SerializedName("execute_link") val executeLink: String
) {
    /**
     * Declared in the body, so the generated equals, hashCode, copy and toString ignore it, while
     * Gson still fills it by key.
     */
    @SerializedName("carecenter_code") var careCenterCode: String? = null

    companion object {
        const val NONE = 0
        const val FIREBASE = 1
        const val APPSFLYER = 2
    }
}

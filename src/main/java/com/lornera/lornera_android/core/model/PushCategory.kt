/*
 * Holds a push notification category that Gson maps from snake_case JSON, with a mutable deny
 * flag. Its nested types wrap per-category deny choices into a push_categories request body.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class PushCategory(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("is_denied")
    var isDenied: Boolean,
    @SerializedName("denied_at")
    val deniedAt: String? = null
) {
    /**
     * Prefixes the identifier, so an identifier of PEDOMETER yields NOTIFICATION_PEDOMETER, the
     * same string as PEDOMETER_PREF_KEY.
     */
    fun getPrefKey(): String {
        return "NOTIFICATION_${identifier}";
    }

    companion object {
        const val PEDOMETER_PREF_KEY = "NOTIFICATION_PEDOMETER"
    }

    data class RequestBody(
        @SerializedName("push_categories")
        val pushCategories: Array<DenyPushCategory>
    )

    data class DenyPushCategory(
        @SerializedName("idx")
        val idx: Int,
        @SerializedName("is_deny")
        val isDeny: Boolean
    )
}

/*
 * Describes one shop banner that Gson maps from JSON; action_type and is_token arrive as Ints, and
 * the version bounds stay as strings.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ShopBannerInfo(
    @SerializedName("idx")
    val idx: Int,

    @SerializedName("event_name")
    val eventName: String,

    @SerializedName("image_url")
    val imageUrl: String,

    @SerializedName("action_type")
    val actionType: Int,

    @SerializedName("execute_url")
    val executeUrl: String,

    @SerializedName("is_token")
    val isToken: Int,

    @SerializedName("min_version")
    val minVersion: String,

    @SerializedName("max_version")
    val maxVersion: String,

    @SerializedName("category")
    val category: String,
) {
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode and
     * copy, and it starts as null.
     */
    var drawableId: Int? = null
}

/*
 * Gson-mapped advertisement record whose snake_case JSON keys map to camelCase properties through
 * SerializedName. It covers the display text, the image, the exposure zone, and an action type
 * with its target URL.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class AdsInfo(
    @SerializedName("idx")
    val idx: Int,

    @SerializedName("adcidx")
    val adcidx: Int,

    @SerializedName("expose_zone")
    val exposeZone: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("sub_title")
    val subTitle: String,

    @SerializedName("image_url")
    val imageUrl: String,

    @SerializedName("action_type")
    val actionType: Int,

    @SerializedName("execute_url")
    val executeUrl: String
)

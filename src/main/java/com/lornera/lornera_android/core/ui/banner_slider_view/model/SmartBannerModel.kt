/*
 * Gson fills each property from the JSON key named in its SerializedName. The class has a
 * no-argument constructor, so keys absent from the JSON keep the defaults shown, such as -1 for
 * idx and actionType or null for imageUrl.
 */
package com.lornera.lornera_android.core.ui.banner_slider_view.model

import com.google.gson.annotations.SerializedName

class SmartBannerModel {

    @SerializedName("idx")
    val idx = -1
    @SerializedName("category")
    val category = ""
    @SerializedName("event_name")
    val eventName = ""
    @SerializedName("title")
    val title = ""
    @SerializedName("image_url")
    val imageUrl: String? = null


    @SerializedName("action_type")
    var actionType = -1

    @SerializedName("drawable_id")
    var drawableId: Int? = null
    @SerializedName("execute_url")
    var executeUrl: String? = null

    @SerializedName("is_token")
    val requireToken: Int? = null

    @SerializedName("min_version")
    val minVersion: String? = null
}

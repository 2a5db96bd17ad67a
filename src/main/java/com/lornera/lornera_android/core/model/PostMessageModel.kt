/*
 * Gson envelope for a posted message: an event string plus a data payload whose type T decides how
 * data is parsed. Nested classes give the payload shapes for login, baby list, registration,
 * next-button state, opening a web page, appbar control and scroll height.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class PostMessageModel<T>(
    @SerializedName(value = "event", alternate = ["event_id"]) val event: String,
    @SerializedName("data") val data: T
) {
    data class LoginModel(@SerializedName("user_type") val userType: Int)

    data class BabyModel(@SerializedName("baby_list") val babyList: Array<BabyInfoModel>)

    data class RegisterModel(@SerializedName("user_type") val userType: Int)

    data class PostMessageShowNextButton(@SerializedName("is_completed") val isCompleted: Boolean)

    data class PostMessageOpenWebModel(
        @SerializedName("url") val url: String,
        @SerializedName("title") val title: String?,
        @SerializedName("require_token") val requireToken: Boolean,
        @SerializedName("hide_appbar") val hideAppbar: Boolean
    )

    data class PostMessageControlAppbar(
        @SerializedName("enable_close") val enableClose: Boolean,
        @SerializedName("close_description") val closeDescription: String
    )

    data class PostMessageScrollHeight(@SerializedName("value") val value: Int)
}

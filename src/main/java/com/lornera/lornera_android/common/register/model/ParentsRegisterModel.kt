/*
 * Carries the parent sign-up fields, each mapped by @SerializedName to its JSON key for Gson. The
 * three address depths and the invite code are nullable, and the rest are non-null strings.
 */
package com.lornera.lornera_android.common.register.model

import com.google.gson.annotations.SerializedName

data class ParentsRegisterModel(
    @SerializedName("token") val token: String,
    @SerializedName("email") val email: String,
    @SerializedName("payment_password") val paymentPassword: String,
    @SerializedName("address") val address: String,
    @SerializedName("favorite_sitter_category_idxs") val favoriteSitterCategoryIdxs: String,
    @SerializedName("recommender_code") val recommenderCode: String,
    @SerializedName("detail_address") val detailAddress: String,
    @SerializedName("address_eng") val addressEng: String,
    @SerializedName("depth1") val addressDepth1: String?,
    @SerializedName("depth2") val addressDepth2: String?,
    @SerializedName("depth3") val addressDepth3: String?,
    @SerializedName("postnatal_care_center_invite_code") val postnatalCareCenterInviteCode: String?
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and toString.
     * Its private setter means only this class or reflection can change it from 0.
     */
    @SerializedName("apartment_code")
    var apartmentCode: Int = 0
        private set
}

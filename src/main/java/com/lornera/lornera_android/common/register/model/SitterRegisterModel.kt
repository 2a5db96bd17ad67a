/*
 * Gson model for a sitter's registration request, where each annotation fixes the JSON key a
 * property is written under or read from.
 */
package com.lornera.lornera_android.common.register.model

import com.google.gson.annotations.SerializedName

data class SitterRegisterModel(
    @SerializedName("token")
    val token: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("payment_password")
    val paymentPassword: String,
    @SerializedName("intro_text")
    val introText: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("job")
    val job: String,
    @SerializedName("desired_pay_per_hour")
    val desiredPayPerHour: Int,
    @SerializedName("is_available_negotiation")
    val isAvailableNegotiation: Int,
    @SerializedName("sitter_category_idxs")
    val sitterCategoryIdxs: String,
    @SerializedName("sitter_possible_location_idxs")
    val sitterPossibleLocationIdxs: String,
    @SerializedName("recommand_code")
    val recommenderCode: String,
    @SerializedName("detail_address")
    val detailAddress: String,
    @SerializedName("working_type_category_idxs")
    val workingTypeCategoryIdxes: String
) {
    /**
     * Declared in the body, so it is left out of the constructor and of the generated equals,
     * hashCode, toString and copy. It starts at 0, and the private setter means only code inside
     * this class can change it.
     */
    @SerializedName("apartment_code")
    var apartmentCode: Int = 0
        private set
}

/*
 * Gson model of one address result, where the unannotated vars use their Kotlin names as JSON keys
 * and stay reassignable.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class DaumAddressInfoModel(
    @SerializedName("address_name") val addressName: String?,
    @SerializedName("x", alternate = ["longitude"]) val longitude: String?,
    @SerializedName("y", alternate = ["latitude"]) val latitude: String?,
    var addressEng: String?,
    var detailAddress: String?,
    var depth1: String?,
    var depth2: String?,
    var depth3: String?,
)

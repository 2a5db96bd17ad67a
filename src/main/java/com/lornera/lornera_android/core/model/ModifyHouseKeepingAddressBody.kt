/*
 * Carries an edited housekeeping address that Gson writes as JSON with snake_case keys.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Coordinates travel as strings under lat and long, and the address splits into three depth fields
 * plus a detail line.
 */
data class ModifyHouseKeepingAddressBody(
    @SerializedName("address")
    val address: String,
    @SerializedName("address_eng")
    val addressEng: String,
    @SerializedName("lat")
    val latitude: String,
    @SerializedName("long")
    val longitude: String,
    @SerializedName("detail_address")
    val detailAddress: String,
    @SerializedName("depth_1")
    val addressDepth1: String,
    @SerializedName("depth_2")
    val addressDepth2: String,
    @SerializedName("depth_3")
    val addressDepth3: String
)

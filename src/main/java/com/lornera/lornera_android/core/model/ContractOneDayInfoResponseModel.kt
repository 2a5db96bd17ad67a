/*
 * Wraps a single contract's info under the JSON key info.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ContractOneDayInfoResponseModel(
    @SerializedName("info")
    val contractInfo: ContractInfoModel
)

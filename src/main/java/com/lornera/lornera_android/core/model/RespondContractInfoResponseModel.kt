/*
 * Gson response carrying two arrays of contract entries, read from the "contract" and
 * "long_contract" keys.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class RespondContractInfoResponseModel(
    @SerializedName("contract") val contract: Array<RespondContractInfo>,
    @SerializedName("long_contract") val longContract: Array<RespondContractInfo>,
)

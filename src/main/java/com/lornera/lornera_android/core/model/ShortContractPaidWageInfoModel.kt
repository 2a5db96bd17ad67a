/*
 * Gson model for a short-contract paid wage record; every field arrives as a string, including
 * wage and the billed flag, with the contract nested as a ContractInfoModel.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ShortContractPaidWageInfoModel(
    @SerializedName("idx") val idx: String,
    @SerializedName("cidx") val cidx: String,
    @SerializedName("sidx") val sidx: String,
    @SerializedName("merchant_uid") val marchantUid: String,
    @SerializedName("wage") val wage: String,
    @SerializedName("is_billed") val isBilled: String,
    @SerializedName("ts") val ts: String,
    @SerializedName("will_paid_date") val willPaidDate: String,
    @SerializedName("contract_info") val contractInfo : ContractInfoModel
)

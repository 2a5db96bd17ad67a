/*
 * Holds one paid-wage record of a long contract as parsed by Gson, with every scalar kept as a
 * string.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * The merchant_uid key maps to marchantUid, spelled as here, and the related contract arrives
 * nested.
 */
data class LongContractPaidWageInfoModel(
    @SerializedName("idx")
    val idx: String,
    @SerializedName("clidx")
    val clidx: String,
    @SerializedName("sidx")
    val sidx: String,
    @SerializedName("merchant_uid")
    val marchantUid: String,
    @SerializedName("wage")
    val wage: String,
    @SerializedName("is_billed")
    val isBilled: String,
    @SerializedName("ts")
    val ts: String,
    @SerializedName("will_paid_date")
    val willPaidDate: String,
    @SerializedName("contract_info")
    val contractInfo: ContractInfoModel
)

/*
 * Holds one bank payment record that Gson fills from JSON. Each property is bound to its
 * snake_case key by @SerializedName.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Amount is a Long, while both dates stay as raw strings. Gson sets the fields reflectively, so a
 * missing key can leave a non-null String property null.
 */
data class ProcessingBankInfo(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("vbank_code")
    val bankCode: String,
    @SerializedName("vbank_account")
    val account: String,
    @SerializedName("bank_name")
    val bankName: String,
    @SerializedName("imp_uid")
    val impUid: String,
    @SerializedName("expire_date")
    val expireDate: String, // 만료일
    @SerializedName("issued_Date")
    val issuedDate: String, // 발급일
    @SerializedName("additional_fee")
    val additionalFee: Int,
)

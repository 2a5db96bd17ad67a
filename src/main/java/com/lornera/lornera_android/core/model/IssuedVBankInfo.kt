/*
 * Describes an issued virtual bank account: the amount, bank name, account number, payment uid and
 * a numeric date stamp, all read by Gson.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class IssuedVBankInfo(
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("vbank_name")
    val bankName : String,
    @SerializedName("vbank_num")
    val bankAccount : String,
    @SerializedName("imp_uid")
    val impUid : String,
    @SerializedName("vbank_date")
    val dateStamp : Long
) {
    /**
     * Wraps the account under a "response" key, and the account stays null when the JSON has no
     * such key.
     */
    data class IssuedVBankInfoResponse(
        @SerializedName("response")
        val response : IssuedVBankInfo? = null
    )



}

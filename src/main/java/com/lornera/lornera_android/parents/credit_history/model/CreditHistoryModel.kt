/*
 * Gson-mapped single credit history entry with its index, status code, description, amount, and
 * saving and expiry timestamps kept as raw strings.
 */
package com.lornera.lornera_android.parents.credit_history.model

import com.google.gson.annotations.SerializedName

data class CreditHistoryModel(
    @SerializedName("idx")
    val idx: Int,

    @SerializedName("status")
    val status: Int,

    @SerializedName("credit_saving_detail")
    val title: String,

    @SerializedName("credit")
    val credit: Long,

    @SerializedName("saving_ts")
    val savingDate: String,

    @SerializedName("expire_ts")
    val expireDate: String

)

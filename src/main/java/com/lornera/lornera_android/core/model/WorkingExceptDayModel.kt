/*
 * Pairs a contract index with an excepted date; Kotlin callers omitting type get 0.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class WorkingExceptDayModel(
    @SerializedName("contract_idx")
    val cidx : Int,
    @SerializedName("contract_type")
    val type : Int = 0,
    @SerializedName("except_date")
    val exceptDate : String
)

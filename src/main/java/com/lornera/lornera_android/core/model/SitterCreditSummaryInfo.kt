/*
 * Gson fills in a sitter's credit totals, and either value can be null.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class SitterCreditSummaryInfo(
    @SerializedName("my_credit") val myCredit:Long?,
    @SerializedName("total_credit")val totalCredit:Long?
)

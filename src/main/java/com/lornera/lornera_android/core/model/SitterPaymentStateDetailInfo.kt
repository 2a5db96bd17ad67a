/*
 * Gson-mapped payment summary for a sitter: total wage, tax and net wage, with each contract's
 * breakdown in contractList.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class SitterPaymentStateDetailInfo(
    @SerializedName("total_wage")
    val totalWage: Long,
    @SerializedName("tax")
    val tax: Long,
    @SerializedName("net_wage")
    val netWage: Long,
    @SerializedName("contract_wage_list")
    val contractList: Array<SitterPaymentStateContractInfo>,

)

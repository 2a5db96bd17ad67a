/*
 * Gson-mapped response that holds the credit usage entries, the current credit total, and the
 * amount expiring this month as text.
 */
package com.lornera.lornera_android.parents.credit_history.model

import com.google.gson.annotations.SerializedName

data class CreditHistoryListModel(
    @SerializedName("credit_using_list")
    val creditHistoryList: Array<CreditHistoryModel>,

    @SerializedName("my_credit")
    val myCredit: Long,

    @SerializedName("will_expire_this_month")
    val willExpireCredit: String

)

package com.lornera.lornera_android.sitter.mileage.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model for the mileage history response: the rows shown by MileageListAdapter, the current
 * balance, and will_expire_this_month kept as a raw String.
 */
data class MileageHistoryListModel (
    @SerializedName(value = "credit_using_list") val creditHistoryList: Array<MileageHistoryModel>,
    @SerializedName(value = "my_credit") val myCredit: Long,
    @SerializedName(value = "will_expire_this_month") val willExpireCredit: String)

/*
 * When parsed with Gson, the JSON "end_list" array fills usageHistoryList as an array of
 * ContractInfoModel entries.
 */
package com.lornera.lornera_android.sitter.usage_history_new.model

import com.lornera.lornera_android.core.model.ContractInfoModel
import com.google.gson.annotations.SerializedName

data class UsageHistoryListResponseModel(
    @SerializedName("end_list")
    val usageHistoryList: Array<ContractInfoModel>
)

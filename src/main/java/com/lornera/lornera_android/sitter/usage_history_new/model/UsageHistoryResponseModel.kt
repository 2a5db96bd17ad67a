/*
 * When parsed with Gson, the JSON "info" object fills contractInfo, a single ContractInfoModel.
 */
package com.lornera.lornera_android.sitter.usage_history_new.model

import com.lornera.lornera_android.core.model.ContractInfoModel
import com.google.gson.annotations.SerializedName

data class UsageHistoryResponseModel(
    @SerializedName("info")
    val contractInfo: ContractInfoModel
)

package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

//서버에서 return받은 모델
data class ContractManageListForParentsResponseModel(
    @SerializedName("total_count")
    val totalCount: Int,

    @SerializedName("today_count")
    val todayCount: Int,

    @SerializedName("reserved_count")
    val reservedCount: Int,

    @SerializedName("contracts")
    val contracts: Array<ContractInfoModel>?
)

package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * 계약내용 initial response
 */
data class ContractDefaultResponseModel(
    @SerializedName("days")
    val contractInfo: ContractInfoModel,
)

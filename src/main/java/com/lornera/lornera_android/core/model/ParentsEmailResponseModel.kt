package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * ContractInfoModel.parentsEmail re-parsed; null when the key is absent.
 */
data class ParentsEmailResponseModel(
    @SerializedName("email")
    val email: String?
)

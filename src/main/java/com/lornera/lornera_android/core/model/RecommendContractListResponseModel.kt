/*
 * Gson-mapped response that holds a list of recommended contracts, each pairing its contract info
 * with an emergency flag that stays null when the JSON omits it.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class RecommendContractListResponseModel(
    @SerializedName("list")
    var list: Array<RecommendContractModel>
) {
    data class RecommendContractModel(
        @SerializedName("contract_info")
        val contractInfo: ContractInfoModel,
        @SerializedName("is_emergency")
        val isEmergency: Boolean? = null
    )
}

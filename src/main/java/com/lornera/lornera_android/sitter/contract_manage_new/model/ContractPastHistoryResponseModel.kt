/*
 * A Gson response model whose JSON array end_list is read into contractList as ContractInfoModel
 * items.
 */
package com.lornera.lornera_android.sitter.contract_manage_new.model

import com.lornera.lornera_android.core.model.ContractInfoModel
import com.google.gson.annotations.SerializedName

data class ContractPastHistoryResponseModel(
    @SerializedName("end_list")
    val contractList: Array<ContractInfoModel>
) {

}

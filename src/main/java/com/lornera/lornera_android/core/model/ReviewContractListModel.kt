/*
 * Holds the two contract lists Gson reads from "short_contract" and "long_contract", each an array
 * of ContractInfoModel.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ReviewContractListModel(
  @SerializedName("short_contract")
  val shortContractList: Array<ContractInfoModel>,
  @SerializedName("long_contract")
  val longContractList: Array<ContractInfoModel>
)

/*
 * Contract search result mapped by Gson: the matched contracts plus index arrays under the same
 * keys as SearchContractBody.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class SearchContractInfo(
    @SerializedName("contracts") val contracts: Array<ContractInfoModel>?,
    @SerializedName("loaded_contract_idxes") val loadedContractIdxes: Array<Int?>? = null,
    @SerializedName("loaded_contract_long_idxes") val loadedContractLongIdxes: Array<Int?>? = null
)

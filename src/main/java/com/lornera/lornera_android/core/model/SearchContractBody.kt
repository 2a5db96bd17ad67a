/*
 * Request body for a contract search, mapped to JSON by Gson, carrying paging indexes, type and
 * address filters, and a page size.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers name only the filters they use; the index arrays share
 * JSON keys with SearchContractInfo, and data-class equality compares these arrays by reference.
 */
data class SearchContractBody(
    @SerializedName("loaded_contract_idxes") val loadedContractIdxes: Array<Int?>? = null,
    @SerializedName("loaded_contract_long_idxes") val loadedContractLongIdxes: Array<Int?>? = null,
    @SerializedName("contract_types") val contractTypes: Array<Int?>? = null,
    @SerializedName("product_types") val productTypes: Array<Int?>? = null,
    @SerializedName("addresses") val addresses: Array<String?>? = null,
    @SerializedName("num_in_page") val numInPage: Int? = null
)

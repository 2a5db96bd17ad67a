/*
 * Wraps the processing_list array read from the response.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ContractStateListResponseModel(
    @SerializedName("processing_list")
    val processingList: Array<ContractInfoModel>
) {
    /**
     * Compares array contents, so instances holding equal elements are equal, unlike the default
     * reference check on arrays.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ContractStateListResponseModel

        if (!processingList.contentEquals(other.processingList)) return false

        return true
    }

    override fun hashCode(): Int {
        return processingList.contentHashCode()
    }
}

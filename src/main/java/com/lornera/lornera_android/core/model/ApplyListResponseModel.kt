/*
 * Gson-mapped wrapper around the apply list array, with equality and hashing based on the array's
 * contents.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ApplyListResponseModel(
    @SerializedName("apply_list")
    val applyList: Array<ContractInfoModel>
) {
    /**
     * A data class's generated equals compares arrays by reference, so this override compares the
     * elements instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ApplyListResponseModel

        if (!applyList.contentEquals(other.applyList)) return false

        return true
    }

    /**
     * Hashes the contents to stay consistent with the content-based equals.
     */
    override fun hashCode(): Int {
        return applyList.contentHashCode()
    }
}

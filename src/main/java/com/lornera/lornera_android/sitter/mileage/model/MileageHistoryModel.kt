/*
 * One mileage history row as parsed by Gson. MileageListAdapter uses idx as its stable id, status
 * to pick the date line, and credit's sign for the prefix; both timestamps stay raw strings for
 * DateUtils.
 */
package com.lornera.lornera_android.sitter.mileage.model

import com.google.gson.annotations.SerializedName

data class MileageHistoryModel(
    @SerializedName(value = "idx") val idx: Int,
    @SerializedName(value = "status") val status: Int,
    @SerializedName(value = "credit_saving_detail") val title: String,
    @SerializedName(value = "credit") val credit: Long,
    @SerializedName(value = "saving_ts") val savingDate: String,
    @SerializedName(value = "expire_ts") val expireDate: String
)

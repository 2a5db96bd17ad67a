/*
 * Describes one contract schedule change read from JSON by Gson, with dates kept as strings. It
 * also has three mutable fields absent from the JSON (title, changeType and a list of nested child
 * changes), which are filled in afterwards.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable, so the nested child changes must be serializable as well; the default
 * arrayListOf() list is.
 */
data class ContractDiffTimeModel(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("clidx")
    val clidx: Int,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("memo")
    val memo: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("register_date")
    val registerDate: String,
    var title: String? = null,
    var changeType: Int = -1,
    var child: List<ContractDiffTimeModel> = arrayListOf(),
) : Serializable {
    /**
     * Codes for added days billed per hour or per month, cancelled days, added time and cancelled
     * time; the -1 default of changeType matches none of them.
     */
    companion object {
        const val ADD_DAY_PAY_PER_HOUR = 0
        const val ADD_DAY_PAY_PER_MONTH = 1
        const val CANCEL_DAY = 2
        const val ADD_TIME = 3
        const val CANCEL_TIME = 4
    }
}

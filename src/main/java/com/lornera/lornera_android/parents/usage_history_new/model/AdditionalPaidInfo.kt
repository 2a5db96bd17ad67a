/*
 * Describes one extra payment mapped from JSON by Gson through its serialized names. The reason
 * and the receipt URL may be null.
 */
package com.lornera.lornera_android.parents.usage_history_new.model

import com.google.gson.annotations.SerializedName

data class AdditionalPaidInfo(
    @SerializedName("paid_amount") val paidAmount: Int,
    @SerializedName("paid_reason") val paidReason: String? = null,
    @SerializedName("paid_date") val paidDate: String = "0000-00-00 00:00:00",
    @SerializedName("receipt_url") val receiptUrl: String? = null,
    @SerializedName("is_cancel") val isCancel: Int,
)

/*
 * One cancellation fee entry parsed by Gson: an index, an optional amount and percentage text.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class CancelFeeInfo(

    @SerializedName("idx")
    val idx: Int,

    @SerializedName("fee_amount")
    val feeAmount: Int?,

    @SerializedName("fee_percentage")
    val feePercentage: String?

)

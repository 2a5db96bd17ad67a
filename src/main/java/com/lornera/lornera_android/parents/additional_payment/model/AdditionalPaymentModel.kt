/*
 * Gson model for an additional-payment entry; status is read from the key "sattus" or from
 * "status", and content from the key "test".
 */
package com.lornera.lornera_android.parents.additional_payment.model

import com.google.gson.annotations.SerializedName

data class AdditionalPaymentModel(
    @SerializedName("idx") val idx:Int,
    @SerializedName("is_confirmed") val isConfirmed:Boolean,
    @SerializedName(value = "sattus", alternate = ["status"]) val status:Int,
    @SerializedName("date") val date:String,
    @SerializedName("test") val content:String
)

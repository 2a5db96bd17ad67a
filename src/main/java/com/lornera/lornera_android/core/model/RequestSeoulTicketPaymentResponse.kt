/*
 * Gson response holding the payment index, which may be null.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class RequestSeoulTicketPaymentResponse(
    @SerializedName("payment_idx" ) val paymentIdx : Int?
)

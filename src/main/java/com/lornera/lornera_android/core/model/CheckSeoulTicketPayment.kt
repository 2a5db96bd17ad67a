/*
 * Gson maps a payment check response with one nullable status.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class CheckSeoulTicketPayment(
    @SerializedName("status")
    val status : Int?,

    )

/*
 * Holds the single epidx integer that Gson reads from a payment response.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

class PaymentEmergencyResponseModel(
    @SerializedName("epidx")
    val epidx: Int
)

/*
 * Gson model for a response holding the user's credit balance.
 */
package com.lornera.lornera_android.sitter.mileage.model

import com.google.gson.annotations.SerializedName

data class CreditMyModel (
    @SerializedName(value = "my_credit") val credit:Long
)

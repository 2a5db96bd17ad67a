/*
 * Gson maps the JSON key refund_available onto the Long field amount.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class MyRefundableMoneyInfo(
    @SerializedName("refund_available")
    val amount:Long
)

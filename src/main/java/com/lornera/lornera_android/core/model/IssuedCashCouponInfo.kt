/*
 * Carries the charged amount of an issued coupon, which is null when the JSON leaves it out.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class IssuedCashCouponInfo(
    @SerializedName("charged_amount")
    val chargedAmount : Long?
)

/*
 * Holds two coupon counts from JSON; both are nullable, so a missing or null key leaves null.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class SeoulGasaTicketCountInfo(
    @SerializedName("seoul_gasa_coupon_count")
    val seoulGasaCouponCount: Int?,

    @SerializedName("anvill_coupon_count")
    val anvillCouponCount: Int?,
)

/*
 * Carries a coupon count from seoul_gasa_coupon_count, which is null when the key is absent.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class NewSeoulTicketCount(
    @SerializedName("seoul_gasa_coupon_count")
    val seoulGasCouponCount: Int?,
)

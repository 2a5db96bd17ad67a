/*
 * Gson maps this from JSON: a required coupon with its sale price, plus an optional coupon and
 * price pair that applies to Korean sitters.
 */
package com.lornera.lornera_android.core.model

import com.lornera.lornera_android.parents.coupon_box.model.CouponModel
import com.google.gson.annotations.SerializedName

data class ContractSalesInfo(
    @SerializedName("coupon_info")
    val couponInfo: CouponModel,
    @SerializedName("sales_price")
    val salesPrice: Int,
    @SerializedName("coupon_info_for_korean_sitter")
    val couponInfoForeKoreanSitter: CouponModel?,
    @SerializedName("sales_price_for_korean_sitter")
    val salesPriceForeKoreanSitter: Int?,
)

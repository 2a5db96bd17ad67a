/*
 * Holds a payment quote parsed by Gson, giving the original price, discount and coupon twice: once
 * plainly and once in fields for a foreign sitter.
 */
package com.lornera.lornera_android.core.model

import com.lornera.lornera_android.parents.coupon_box.model.CouponModel
import com.google.gson.annotations.SerializedName

/**
 * Both coupon fields are nullable, so either set of figures may come without a coupon.
 */
data class ExpectedPayModel(
    @SerializedName("is_voucher")
    val isVoucher: Boolean,
    @SerializedName("expected_pay_amount")
    val expectedPayAmount: Int,
    @SerializedName("original_pay")
    val originalPay: Int,
    @SerializedName("original_pay_for_foreign_sitter")
    val originalPayForForeignSitter: Int,
    @SerializedName("sale_amount")
    val saleAmount: Int,
    @SerializedName("sale_amount_for_foreign_sitter")
    val saleAmountForForeignSitter: Int,
    @SerializedName("coupon_info")
    val couponInfo: CouponModel?,
    @SerializedName("coupon_info_for_foreign_sitter")
    val couponInfoForForeignSitter: CouponModel?,
)

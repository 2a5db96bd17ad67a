/*
 * Gson target for a coupon response that holds the coupon array and a count, each read from its
 * own JSON key.
 */
package com.lornera.lornera_android.parents.coupon_box.model

import com.google.gson.annotations.SerializedName

data class CouponListModel(
	@SerializedName("coupon_list")
	val  couponList: Array<CouponModel>,
	@SerializedName("coupon_count")
	val  couponCount: Int
)

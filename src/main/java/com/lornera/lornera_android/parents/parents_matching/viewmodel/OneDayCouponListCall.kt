/*
 * Requests payment coupons through NetworkRepository.getPaymentCoupons with four fixed arguments
 * and returns its ResponseModel unchanged, letting errors propagate.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.coupon_box.model.CouponListModel

suspend fun oneDayCouponListCall(): ResponseModel<CouponListModel> {
    return NetworkRepository.getPaymentCoupons(-1, -1, -1, 0)
}

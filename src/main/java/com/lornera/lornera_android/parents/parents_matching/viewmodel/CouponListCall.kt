/*
 * Suspending wrapper that loads the payment coupon list through NetworkRepository.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.coupon_box.model.CouponListModel

suspend fun couponListCall(): ResponseModel<CouponListModel>{
    // The arguments -1, -1, -1 and 0 are fixed here, so callers cannot change them.
    return NetworkRepository.getPaymentCoupons(-1, -1, -1, 0)
}

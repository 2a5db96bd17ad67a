/*
 * Requests the payment coupon list with the same fixed arguments as the long-info coupon call.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.coupon_box.model.CouponListModel

/**
 * Both coupon calls send identical arguments, so changing one query does not change the other.
 */
internal suspend fun contractOneDayInfoCouponListCall(): ResponseModel<CouponListModel> {
    return NetworkRepository.getPaymentCoupons(-1, -1, -1, 0)
}

/*
 * Returns the ResponseModel from NetworkRepository.getPaymentCoupons, called with constant
 * arguments.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.coupon_box.model.CouponListModel

/**
 * These are the same arguments as oneDayInfoCouponListCall, so both functions issue identical
 * requests.
 */
suspend fun longInfoCouponListCall(): ResponseModel<CouponListModel> = NetworkRepository.getPaymentCoupons(-1, -1, -1, 0)

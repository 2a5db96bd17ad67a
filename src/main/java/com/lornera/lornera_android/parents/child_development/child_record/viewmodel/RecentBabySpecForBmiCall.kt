package com.lornera.lornera_android.parents.child_development.child_record.viewmodel

import com.lornera.lornera_android.core.model.BabySpecRecentInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Returns a single BMI record rather than an array, unlike the chart calls.
 */
suspend fun recentBabySpecForBmiCall(bidx : Int) : ResponseModel<BabySpecRecentInfo> {
    return NetworkRepository.getRecentBabySpec(bidx = bidx, type = "bmi")
}

/*
 * Suspends while NetworkRepository fetches the baby's most recent BMI record, returning its
 * ResponseModel unchanged.
 */
package com.lornera.lornera_android.parents.child_development.child_record.viewmodel

import com.lornera.lornera_android.core.model.BabySpecRecentInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

internal suspend fun recentBabySpecForBmiCall(babyIndex: Int): ResponseModel<BabySpecRecentInfo> {
    // Only the "bmi" key distinguishes this request.
    return NetworkRepository.getRecentBabySpec(babyIndex, "bmi")
}

/*
 * Suspends while NetworkRepository fetches the baby's most recent weight record, returning its
 * ResponseModel unchanged.
 */
package com.lornera.lornera_android.parents.child_development.child_record.viewmodel

import com.lornera.lornera_android.core.model.BabySpecRecentInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

internal suspend fun recentBabySpecForWeightCall(babyIndex: Int): ResponseModel<BabySpecRecentInfo> {
    // Errors arrive inside the ResponseModel; nothing here checks them.
    return NetworkRepository.getRecentBabySpec(
        babyIndex,
        "weight"
    )
}

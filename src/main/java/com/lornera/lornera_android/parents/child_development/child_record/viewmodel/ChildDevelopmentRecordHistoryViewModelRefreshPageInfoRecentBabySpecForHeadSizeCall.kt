/*
 * Suspends while NetworkRepository fetches the baby's most recent head size record, returning its
 * ResponseModel unchanged.
 */
package com.lornera.lornera_android.parents.child_development.child_record.viewmodel

import com.lornera.lornera_android.core.model.BabySpecRecentInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

internal suspend fun recentBabySpecForHeadSizeCall(babyIndex: Int): ResponseModel<BabySpecRecentInfo> {
    // Unlike the chart call, this is a top-level function that needs no view model.
    return NetworkRepository.getRecentBabySpec(
        babyIndex,
        "head_size"
    )
}

/*
 * Suspends while NetworkRepository fetches the baby's most recent height record, returning its
 * ResponseModel unchanged.
 */
package com.lornera.lornera_android.parents.child_development.child_record.viewmodel

import com.lornera.lornera_android.core.model.BabySpecRecentInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

internal suspend fun recentBabySpecForHeightCall(babyIndex: Int): ResponseModel<BabySpecRecentInfo> {
    // Only the "height" key distinguishes this request.
    return NetworkRepository.getRecentBabySpec(babyIndex, "height")
}

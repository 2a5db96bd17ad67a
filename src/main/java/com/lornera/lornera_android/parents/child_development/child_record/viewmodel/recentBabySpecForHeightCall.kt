package com.lornera.lornera_android.parents.child_development.child_record.viewmodel

import com.lornera.lornera_android.core.model.BabySpecRecentInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Same request as the head-size and weight variants; only the "height" specType string differs.
 */
suspend fun recentBabySpecForHeightCall(bidx: Int): ResponseModel<BabySpecRecentInfo> {
    return NetworkRepository.getRecentBabySpec(
        bidx = bidx,
        specType = "height"
    )
}

package com.lornera.lornera_android.parents.child_development.child_record.viewmodel

import com.lornera.lornera_android.core.model.BabySpecRecentInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Requests the latest "head_size" record for child bidx; the specType string alone picks the
 * measurement.
 */
suspend fun recentBabySpecForHeadSizeCall(bidx: Int): ResponseModel<BabySpecRecentInfo> {
    return NetworkRepository.getRecentBabySpec(
        bidx = bidx,
        specType = "head_size"
    )
}

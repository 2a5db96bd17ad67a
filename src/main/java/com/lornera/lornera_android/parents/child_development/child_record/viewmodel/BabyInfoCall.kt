/*
 * Fetches one child's info: bidx goes unchanged to NetworkRepository.getBabyInfo, and the
 * suspending caller gets its ResponseModel back.
 */
package com.lornera.lornera_android.parents.child_development.child_record.viewmodel

import com.lornera.lornera_android.core.model.BabyInfoResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun babyInfoCall(bidx : Int) : ResponseModel<BabyInfoResponseModel> {
    // Nothing is checked or caught here, so callers handle the repository's result.
    return NetworkRepository.getBabyInfo(bidx = bidx)
}

package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Data may be null; the loader then shows 0L.
 */
internal suspend fun moneyCall(): ResponseModel<MyMoneyInfo?> {
    return NetworkRepository.getMyMoneyInfo()
}

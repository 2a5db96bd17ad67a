/*
 * Suspending wrapper around NetworkRepository.getMyMoneyInfo that returns its MyMoneyInfo
 * response.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Must be called from a coroutine, and the response passes through with no checks.
 */
suspend fun moneyCall(): ResponseModel<MyMoneyInfo>{
    return NetworkRepository.getMyMoneyInfo()
}

/*
 * Suspending wrapper that fetches credit data from NetworkRepository.getMyCredit.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.credit_history.model.CreditMyModel

/**
 * Takes no input and returns the repository's response as is, with no checks.
 */
suspend fun creditCall(): ResponseModel<CreditMyModel>{
    return NetworkRepository.getMyCredit()
}

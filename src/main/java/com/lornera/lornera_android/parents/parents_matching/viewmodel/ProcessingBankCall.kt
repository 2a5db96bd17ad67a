/*
 * Suspending wrapper that fetches processing bank info through NetworkRepository.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ProcessingBankInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Takes no input and must run in a coroutine, and the response returns unchanged.
 */
suspend fun processingBankCall(): ResponseModel<ProcessingBankInfo>{
    return NetworkRepository.getProcessingBankInfo()
}

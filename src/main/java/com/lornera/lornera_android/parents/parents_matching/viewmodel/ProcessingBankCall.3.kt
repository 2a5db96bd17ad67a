package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ProcessingBankInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Null data becomes the pair 1 to null in the loader.
 */
internal suspend fun processingBankCall(): ResponseModel<ProcessingBankInfo?> {
    return NetworkRepository.getProcessingBankInfo()
}

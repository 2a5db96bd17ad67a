package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ProcessingBankInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Thin suspending wrapper around NetworkRepository; callers handle the ResponseModel themselves.
 */
suspend fun processingBankCall(): ResponseModel<ProcessingBankInfo> =
    NetworkRepository.getProcessingBankInfo()

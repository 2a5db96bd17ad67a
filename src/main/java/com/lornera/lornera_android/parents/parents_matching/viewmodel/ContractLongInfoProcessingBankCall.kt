/*
 * Requests processing bank information from the repository and returns the response as received.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ProcessingBankInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Takes no arguments, and the caller must check the result code and data.
 */
internal suspend fun contractLongInfoProcessingBankCall(): ResponseModel<ProcessingBankInfo> {
    return NetworkRepository.getProcessingBankInfo()
}

/*
 * Delegates to NetworkRepository.getProcessingBankInfo and hands back its
 * ResponseModel<ProcessingBankInfo> without inspecting or transforming it.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ProcessingBankInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Makes the same request as myMoneyInfoProcessingBankCall.
 */
suspend fun contractOneDayInfoProcessingBankCall(): ResponseModel<ProcessingBankInfo> = NetworkRepository.getProcessingBankInfo()

/*
 * Suspending wrapper over NetworkRepository.getProcessingBankInfo; the ResponseModel comes back as
 * the repository built it, with no handling here.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ProcessingBankInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun myMoneyInfoProcessingBankCall(): ResponseModel<ProcessingBankInfo> = NetworkRepository.getProcessingBankInfo()

/*
 * Takes no input and returns the ProcessingBankInfo ResponseModel from
 * NetworkRepository.getProcessingBankInfo unchanged, suspending until it completes.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ProcessingBankInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun longInfoProcessingBankCall(): ResponseModel<ProcessingBankInfo> = NetworkRepository.getProcessingBankInfo()

/*
 * Top-level suspend wrapper that returns the processing-bank response from NetworkRepository
 * unchanged.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ProcessingBankInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun UCContractOneDayInfoProcessingBankCall() : ResponseModel<ProcessingBankInfo>
{
    // Makes the same repository call as UCMyMoneyInfoProcessingBankCall.
    return NetworkRepository.getProcessingBankInfo()
}

/*
 * Passes one contract index to the repository's one-day contract info request and returns its
 * response unchanged.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ContractOneDayInfoResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Nothing is validated or cached here, so each call hits the repository again.
 */
internal suspend fun contractOneDayInfoContractInfoCall(
    cidx: Int
): ResponseModel<ContractOneDayInfoResponseModel> {
    return NetworkRepository.getContractInfo(cidx)
}

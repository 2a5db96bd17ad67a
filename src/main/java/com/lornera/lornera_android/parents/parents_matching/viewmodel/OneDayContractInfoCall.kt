/*
 * Fetches contract info for the given cidx through NetworkRepository.getContractInfo and returns
 * its ResponseModel as is, without catching errors.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ContractOneDayInfoResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun oneDayContractInfoCall(cidx: Int): ResponseModel<ContractOneDayInfoResponseModel> {
    return NetworkRepository.getContractInfo(cidx)
}

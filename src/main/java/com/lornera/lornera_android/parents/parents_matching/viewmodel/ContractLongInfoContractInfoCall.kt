/*
 * Passes one contract index to the repository's contract long-info request and returns the
 * response as is.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ContractDefaultResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * No checks happen here, so callers must handle the result code and any null data.
 */
internal suspend fun contractLongInfoContractInfoCall(cidx: Int) : ResponseModel<ContractDefaultResponseModel> {
    return NetworkRepository.getContractLongInfo(cidx)
}

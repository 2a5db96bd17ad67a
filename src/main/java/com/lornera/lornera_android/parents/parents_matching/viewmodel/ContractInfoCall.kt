/*
 * Suspending wrapper that asks NetworkRepository for the long info of one contract.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ContractDefaultResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * The contractIndex goes through unchanged, and the response returns as the repository gives it,
 * with no checks here.
 */
suspend fun contractInfoCall(contractIndex: Int): ResponseModel<ContractDefaultResponseModel> {
    return NetworkRepository.getContractLongInfo(contractIndex)
}

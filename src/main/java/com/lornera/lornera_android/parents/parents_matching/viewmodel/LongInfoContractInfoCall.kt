/*
 * Forwards cidx unchanged to NetworkRepository.getContractLongInfo and returns its ResponseModel
 * as is; because it is suspend, callers need a coroutine.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ContractDefaultResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun longInfoContractInfoCall(cidx: Int): ResponseModel<ContractDefaultResponseModel> = NetworkRepository.getContractLongInfo(cidx)

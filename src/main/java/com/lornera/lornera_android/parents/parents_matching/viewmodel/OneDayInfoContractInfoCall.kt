/*
 * Passes cidx unchanged to NetworkRepository.getContractInfo, not getContractLongInfo as the
 * long-info variant does, and returns its ResponseModel as is.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ContractOneDayInfoResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun oneDayInfoContractInfoCall(cidx : Int): ResponseModel<ContractOneDayInfoResponseModel> = NetworkRepository.getContractInfo(cidx)

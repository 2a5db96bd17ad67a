/*
 * Sends the view model's current address fields to the server and returns its response unchanged,
 * without altering any state.
 */
package com.lornera.lornera_android.parents.write_contract.short_.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

internal suspend fun WriteShortContractViewModel.updateAddressCall(): ResponseModel<Unit> {
    return NetworkRepository.updateAddress(homeAddress, detailAddress, addressEng, addressDepth1, addressDepth2, addressDepth3)
}

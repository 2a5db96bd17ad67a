/*
 * Sends the view model's current address fields (home, detail, English, and three depth values) to
 * the server's address update and returns its response unchanged.
 */
package com.lornera.lornera_android.parents.write_contract.regular.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun WriteRegularContractViewModel.updateAddressCall(): ResponseModel<Unit> = NetworkRepository.updateAddress(
    address = homeAddress,
    detailAddress = detailAddress,
    addressEng = addressEng,
    depth1 = addressDepth1,
    depth2 = addressDepth2,
    depth3 = addressDepth3
)

/*
 * Sends the view model's address fields in one suspending call to NetworkRepository.updateAddress
 * and returns its response unchanged.
 */
package com.lornera.lornera_android.parents.write_contract.inhouse.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun WriteInHouseContractViewModel.updateAddressCall(): ResponseModel<Unit> {
  // Each field is read once as the call starts, so later edits are not sent.
  return NetworkRepository.updateAddress(
    address = homeAddress,
    detailAddress = detailAddress,
    addressEng = addressEng,
    depth1 = addressDepth1,
    depth2 = addressDepth2,
    depth3 = addressDepth3
  )
}

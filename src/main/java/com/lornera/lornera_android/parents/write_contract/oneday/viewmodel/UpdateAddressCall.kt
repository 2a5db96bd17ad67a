package com.lornera.lornera_android.parents.write_contract.oneday.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Sends the address currently held in the view model, so loadContract or user edits must set it
 * first.
 */
suspend fun WriteOnedayContractViewModel.updateAddressCall(): ResponseModel<Unit> {
    return NetworkRepository.updateAddress(
        homeAddress = this.homeAddress,
        detailAddress = this.detailAddress,
        addressEng = this.addressEng,
        addressDepth1 = this.addressDepth1,
        addressDepth2 = this.addressDepth2,
        addressDepth3 = this.addressDepth3,
    )
}

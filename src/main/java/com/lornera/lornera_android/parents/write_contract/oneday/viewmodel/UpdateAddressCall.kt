package com.lornera.lornera_android.parents.write_contract.oneday.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Sends the address currently held in the view model, so loadContract or user edits must set it
 * first.
 */
suspend fun WriteOnedayContractViewModel.updateAddressCall(): ResponseModel<Unit> {
    return NetworkRepository.updateAddress(
        this.homeAddress, // 주소
        this.detailAddress, // 상세주소
        this.addressEng, // 영문 주소
        this.addressDepth1, //주소 깊이 1 (lv1)
        this.addressDepth2, //주소 깊이 2 (lv2)
        this.addressDepth3 //주소 깊이 3 (lv3)
    )
}

package com.lornera.lornera_android.parents.write_contract.oneday.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Sends the view model's address fields as they stand; nothing here checks them, so set all six
 * first.
 */
suspend fun WriteOnedayContractViewModel.updateAddressCall(): ResponseModel<Unit> {
    return NetworkRepository.updateAddress(
        homeAddress = homeAddress, // 주소
        addressDetail = detailAddress, // 상세주소
        addressEng = addressEng, // 영문 주소
        addressDepth1 = addressDepth1, //주소 깊이 1 (lv1)
        addressDepth2 = addressDepth2, //주소 깊이 2 (lv2)
        addressDepth3 = addressDepth3 //주소 깊이 3 (lv3)
    )
}

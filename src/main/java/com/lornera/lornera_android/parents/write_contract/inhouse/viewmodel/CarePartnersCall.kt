/*
 * Fetches the care partner list from NetworkRepository and unwraps the response to its partner
 * array, with no other processing.
 */
package com.lornera.lornera_android.parents.write_contract.inhouse.viewmodel

import com.lornera.lornera_android.core.model.CarePartnerResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * 돌봄파트너 정보 조회
 *
 * return
 * Array<CarePartnerResponseModel.CarePartnerModel>
 * */
suspend fun carePartnersCall(): Array<CarePartnerResponseModel.CarePartnerModel>? {
    val res =  NetworkRepository.getCarePartnerList().data
    // Null when the response data or its list is absent.
    return res?.carePartnerList
}

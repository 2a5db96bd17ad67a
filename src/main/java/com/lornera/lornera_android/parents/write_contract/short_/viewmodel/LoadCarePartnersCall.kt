/*
 * Fetches the care partner list through NetworkRepository and hands back only the array inside the
 * response payload.
 */
package com.lornera.lornera_android.parents.write_contract.short_.viewmodel

import com.lornera.lornera_android.core.model.CarePartnerResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun loadCarePartnersCall(): Array<CarePartnerResponseModel.CarePartnerModel>? {
    val response: ResponseModel<CarePartnerResponseModel> = NetworkRepository.getCarePartnerList()
    // Returns null when the response carries no data, so callers must null-check.
    return response.data?.carePartnerList
}

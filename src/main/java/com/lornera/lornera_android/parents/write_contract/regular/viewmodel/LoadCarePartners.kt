/*
 * Suspends while fetching the care partner list and returns only its array.
 */
package com.lornera.lornera_android.parents.write_contract.regular.viewmodel

import com.lornera.lornera_android.core.model.CarePartnerResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun loadCarePartners(): Array<CarePartnerResponseModel.CarePartnerModel>? {
    val response = NetworkRepository.getCarePartnerList()
    // The result is null when the response has no data or that data has no list.
    return response.data?.carePartnerList
}

/*
 * Suspending fetch of the care partner list that unwraps the list from the response body.
 */
package com.lornera.lornera_android.parents.write_contract.oneday.viewmodel

import com.lornera.lornera_android.core.model.CarePartnerResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun carePartnersCall(): Array<CarePartnerResponseModel.CarePartnerModel>? {
    val response = NetworkRepository.getCarePartnerList()

    // The result is null when the response has no data or the data has no list.
    return response.data?.carePartnerList
}

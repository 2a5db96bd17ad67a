/*
 * Suspending fetch of the parent's baby list that returns only the list, or null when the response
 * carries no data.
 */
package com.lornera.lornera_android.parents.write_contract.oneday.viewmodel

import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun babiesCall(): Array<BabyInfoModel>? {
    val response = NetworkRepository.getParentsBabyList()
    return response.data?.babyList
}

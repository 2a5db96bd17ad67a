/*
 * Fetches the parent's baby list through NetworkRepository and hands back only the array inside
 * the response payload.
 */
package com.lornera.lornera_android.parents.write_contract.short_.viewmodel

import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.model.BabyListModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun loadBabiesCall(): Array<BabyInfoModel>? {
    val response: ResponseModel<BabyListModel> = NetworkRepository.getParentsBabyList()
    // Returns null when the response carries no data, so callers must null-check.
    return response.data?.babyList
}

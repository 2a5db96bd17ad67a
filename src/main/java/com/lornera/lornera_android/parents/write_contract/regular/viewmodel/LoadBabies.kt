/*
 * Suspends while fetching the baby list and returns only its array, or null when the response has
 * no data.
 */
package com.lornera.lornera_android.parents.write_contract.regular.viewmodel

import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun loadBabies(): Array<BabyInfoModel>? {
    val response = NetworkRepository.getParentsBabyList()
    return response.data?.babyList
}

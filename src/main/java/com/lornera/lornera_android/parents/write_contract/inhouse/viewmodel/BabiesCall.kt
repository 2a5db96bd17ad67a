/*
 * Fetches the parents' baby list from NetworkRepository and unwraps the response to just its baby
 * array.
 */
package com.lornera.lornera_android.parents.write_contract.inhouse.viewmodel

import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * (부모x) 등록된 아기 리스트 조회
 *
 * return
 * Array<BabyInfoModel>
 * */
suspend fun babiesCall(): Array<BabyInfoModel>? {
    val res =  NetworkRepository.getParentsBabyList().data
    // Null when the response data or its list is absent.
    return res?.babyList
}

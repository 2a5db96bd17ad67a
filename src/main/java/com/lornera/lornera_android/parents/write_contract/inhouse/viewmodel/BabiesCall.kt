package com.lornera.lornera_android.parents.write_contract.inhouse.viewmodel

import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.model.BabyListModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * (부모x) 등록된 아기 리스트 조회
 *
 * return
 * Array<BabyInfoModel>
 * */
suspend fun babiesCall(): Array<BabyInfoModel>? {
    // A null payload gives null, but a payload that is not a BabyListModel throws
    // ClassCastException instead.
    val res =  NetworkRepository.getParentsBabyList().data as BabyListModel?
    return res?.babyList
}

package com.lornera.lornera_android.parents.write_contract.regular.viewmodel

import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.model.BabyListModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun loadBabies(): Array<BabyInfoModel>? {
    val response = NetworkRepository.getParentsBabyList()
    // Null response data gives null; data of any other type throws ClassCastException.
    return (response.data as BabyListModel?)?.babyList
}

/*
 * Adds a keyword through the network; on success it reloads hot keywords sorted by seq, and both
 * paths then publish the result code and a finish signal.
 */
package com.lornera.lornera_android.parents.shop.viewmodel

import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * 키워드를 추가합니다
 */
internal suspend fun ParentsShopViewModel.addKeywordSuspend(keyword: String) {
    val addResult = NetworkRepository.addMyKeyword(keyword).resCode
    // A nonzero code skips the hot keyword reload.
    if (addResult != 0) {
        _addKeywordResult.value = addResult
        _callFinish.value = Unit
        return
    }

    // 새로 핫 키워드 정보를 가져옴
    _hotKeyword.value = NetworkRepository.getShopHotKeywords().data?.sortedBy { keyword ->
        keyword.seq
    }?.toTypedArray()

    _addKeywordResult.value = addResult
    _callFinish.value = Unit
}

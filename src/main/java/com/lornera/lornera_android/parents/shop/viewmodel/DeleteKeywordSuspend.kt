/*
 * Deletes a keyword by index; on success with loaded hot keywords, it clears the matching entry's
 * registration flag locally rather than refetching, then reassigns the list.
 */
package com.lornera.lornera_android.parents.shop.viewmodel

import com.lornera.lornera_android.core.model.ShopHotKeyword
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * 키워드를 삭제 합니다
 */
internal suspend fun ParentsShopViewModel.deleteKeywordSuspend(keywordIdx: Int) {
    val deleteResult = NetworkRepository.deleteMyKeyword(keywordIdx)
    if (deleteResult.resCode == 0) {
        // 현재 리스트 최신화 후 재지정
        if (_hotKeyword.value?.isNotEmpty() == true) {
            val list = ArrayList<ShopHotKeyword>().apply {
                addAll(_hotKeyword.value!!)
            }

            // Only the first matching entry changes; no match leaves entries untouched.
            list.firstOrNull { keyword ->
                keyword.getRegistedKeywordIdx() == keywordIdx
            }?.apply {
                isUserRegistKeyword = 0
            }
            _hotKeyword.value = list.toTypedArray()
        }
    }
    // Finish is signalled even when deletion fails.
    _callFinish.value = Unit
}

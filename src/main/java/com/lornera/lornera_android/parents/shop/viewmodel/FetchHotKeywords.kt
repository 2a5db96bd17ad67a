/*
 * Fetches the hot search keyword list and returns the response as received, without the seq
 * sorting that keyword adding applies.
 */
package com.lornera.lornera_android.parents.shop.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.ShopHotKeyword
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * 핫 검색 키워드 리스트를 불러옵니다
 */
internal suspend fun fetchHotKeywords(): ResponseModel<Array<ShopHotKeyword>> {
    return NetworkRepository.getShopHotKeywords()
}

/*
 * Fetches shop category information in a single network call and hands back the raw response model
 * for callers to unpack.
 */
package com.lornera.lornera_android.parents.shop.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.ShopCategoryInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * 샵 카테고리 정보를 불러옵니다
 */
internal suspend fun fetchShopCategories(): ResponseModel<Array<ShopCategoryInfo>> {
    return NetworkRepository.getShopCategories()
}

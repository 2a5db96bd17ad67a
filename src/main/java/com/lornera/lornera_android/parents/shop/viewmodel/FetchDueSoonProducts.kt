/*
 * Loads the due-soon shop product list in one network call with fixed arguments and returns the
 * response unchanged to the caller.
 */
package com.lornera.lornera_android.parents.shop.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.ShopProductInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * 마감 임박 목록 리스트를 불러옵니다
 */
internal suspend fun fetchDueSoonProducts(): ResponseModel<Array<ShopProductInfo>> {
    return NetworkRepository.getShopDueSoonProducts(
        "-1",
        1
    ) // return
}

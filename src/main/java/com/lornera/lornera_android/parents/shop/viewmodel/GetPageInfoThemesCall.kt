/*
 * Suspend invoke that takes no arguments and returns NetworkRepository.getShopNonFixedTheme's
 * response.
 */
package com.lornera.lornera_android.parents.shop.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.ShopThemeInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

internal class GetPageInfoThemesCall {
    /**
     * Unlike the Order classes, the result wraps an array of ShopThemeInfo rather than a single
     * one.
     */
    suspend operator fun invoke(): ResponseModel<Array<ShopThemeInfo>> {
        return NetworkRepository.getShopNonFixedTheme()
    }
}

/*
 * Callers run this with plain call syntax inside a coroutine to get the ResponseModel from
 * getShopFixedTheme for 3.
 */
package com.lornera.lornera_android.parents.shop.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.ShopThemeInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

internal class GetPageInfoThemeOrder3Call {
    suspend operator fun invoke(): ResponseModel<ShopThemeInfo> {
        // The result is returned unchanged, so any error handling belongs to the caller.
        return NetworkRepository.getShopFixedTheme(3)
    }
}

/*
 * Suspend invoke operator that returns NetworkRepository.getShopFixedTheme's ResponseModel for
 * argument 2, so callers need no parameters.
 */
package com.lornera.lornera_android.parents.shop.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.ShopThemeInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

internal class GetPageInfoThemeOrder2Call {
    suspend operator fun invoke(): ResponseModel<ShopThemeInfo> {
        // The hard-coded 2 is all that distinguishes this class from its Order siblings.
        return NetworkRepository.getShopFixedTheme(2)
    }
}

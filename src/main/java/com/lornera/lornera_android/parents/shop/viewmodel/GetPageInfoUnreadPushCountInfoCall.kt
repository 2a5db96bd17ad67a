/*
 * Callable wrapper that obtains an UnreadShopPushCountInfo response from
 * NetworkRepository.unreadShopPushCountInfo within a coroutine.
 */
package com.lornera.lornera_android.parents.shop.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.UnreadShopPushCountInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

internal class GetPageInfoUnreadPushCountInfoCall {
    suspend operator fun invoke(): ResponseModel<UnreadShopPushCountInfo> {
        // No parameters are sent, and the ResponseModel goes back to the caller untouched.
        return NetworkRepository.unreadShopPushCountInfo()
    }
}

/*
 * Passes the pushIdx stored at construction to NetworkRepository.readShopPush whenever the object
 * is invoked.
 */
package com.lornera.lornera_android.parents.shop.viewmodel

import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

internal class ReadShopPush(
    private val pushIdx: Int
) {
    /**
     * Nothing is returned, and invoking again repeats the call with the same pushIdx.
     */
    suspend operator fun invoke() {
        NetworkRepository.readShopPush(pushIdx)
    }
}

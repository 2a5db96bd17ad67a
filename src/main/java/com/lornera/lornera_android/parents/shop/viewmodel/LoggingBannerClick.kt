/*
 * Sends a banner-click record to NetworkRepository for the bidx that was given at construction.
 */
package com.lornera.lornera_android.parents.shop.viewmodel

import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

internal class LoggingBannerClick(
    private val bidx: Int
) {
    /**
     * Returns Unit, so the caller learns nothing of the outcome, and each call sends the same
     * bidx.
     */
    suspend operator fun invoke() {
        NetworkRepository.recordShopBannerClick(bidx)
    }
}

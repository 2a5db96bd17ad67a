package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

internal object ParentsNewHomeLoggingDispatcher {
    /**
     * Suspends while the repository logs the clicked banner index.
     */
    suspend fun sendBannerClickLog(bannerIdx: Int) {
        NetworkRepository.loggingBannerClick(bannerIdx)
    }

    /**
     * Suspends while the repository logs the selected tab page.
     */
    suspend fun sendTabMenuClickLog(tabPage: Int) {
        NetworkRepository.loggingTabMenuClick(tabPage)
    }
}

package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Suspends while the repository logs the clicked banner index.
 */
internal suspend fun loggingBannerClick(bannerIdx: Int) {
    NetworkRepository.loggingBannerClick(bannerIdx)
}

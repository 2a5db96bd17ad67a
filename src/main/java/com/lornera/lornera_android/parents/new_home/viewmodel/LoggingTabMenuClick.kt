package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Suspends while the repository logs the selected tab page.
 */
internal suspend fun loggingTabMenuClick(tabPage: Int) {
    NetworkRepository.loggingTabMenuClick(tabPage)
}

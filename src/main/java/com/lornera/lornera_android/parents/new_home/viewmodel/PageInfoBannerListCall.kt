/*
 * Suspends to fetch the banner list for the given width and minVersion, always passing 0 as the
 * third argument.
 */
package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun pageInfoBannerListCall(width: Int, minVersion: String) =
    NetworkRepository.getBannerList(width, minVersion, 0)

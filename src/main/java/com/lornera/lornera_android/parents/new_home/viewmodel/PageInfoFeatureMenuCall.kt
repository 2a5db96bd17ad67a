/*
 * Suspends and returns the parents-home feature menu info from NetworkRepository without changing
 * it.
 */
package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun pageInfoFeatureMenuCall() = NetworkRepository.getParentsHomeFeatureMenuInfo()

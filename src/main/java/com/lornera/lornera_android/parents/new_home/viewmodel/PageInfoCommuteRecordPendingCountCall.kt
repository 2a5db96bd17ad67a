/*
 * Suspends and returns NetworkRepository's pending commute-record count, the same request as its
 * additional-info counterpart.
 */
package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun pageInfoCommuteRecordPendingCountCall() = NetworkRepository.fetchCommuteRecordPendingCount()

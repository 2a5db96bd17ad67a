/*
 * Suspends and returns the pending commute-record count from NetworkRepository, with the result
 * type pinned explicitly to ResponseModel<Int>.
 */
package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun additionalInfoCommuteRecordPendingCountCall(): ResponseModel<Int> = NetworkRepository.fetchCommuteRecordPendingCount()

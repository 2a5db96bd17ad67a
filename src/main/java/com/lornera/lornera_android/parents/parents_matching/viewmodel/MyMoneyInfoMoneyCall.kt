/*
 * Suspending wrapper over NetworkRepository.getMyMoneyInfo; nothing here maps or catches errors,
 * so callers check the ResponseModel themselves.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun myMoneyInfoMoneyCall(): ResponseModel<MyMoneyInfo> = NetworkRepository.getMyMoneyInfo()

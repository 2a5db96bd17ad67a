package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Suspending pass-through; this layer adds no caching, retry or error mapping.
 */
suspend fun moneyCall(): ResponseModel<MyMoneyInfo> = NetworkRepository.getMyMoneyInfo()

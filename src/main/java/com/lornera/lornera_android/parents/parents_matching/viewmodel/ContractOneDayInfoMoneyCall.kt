/*
 * Wraps NetworkRepository.getMyMoneyInfo as a top-level suspend call and passes its
 * ResponseModel<MyMoneyInfo> back unchanged.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Makes the same request as myMoneyInfoMoneyCall.
 */
suspend fun contractOneDayInfoMoneyCall(): ResponseModel<MyMoneyInfo> = NetworkRepository.getMyMoneyInfo()

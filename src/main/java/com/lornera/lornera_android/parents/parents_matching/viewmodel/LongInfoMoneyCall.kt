/*
 * Takes no input and returns the ResponseModel from NetworkRepository.getMyMoneyInfo unchanged,
 * suspending until that call finishes.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun longInfoMoneyCall(): ResponseModel<MyMoneyInfo> = NetworkRepository.getMyMoneyInfo()

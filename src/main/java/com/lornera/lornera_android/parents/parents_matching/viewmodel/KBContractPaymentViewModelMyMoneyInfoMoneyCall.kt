/*
 * Top-level suspend wrapper that returns the money-info response from NetworkRepository unchanged.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * It can be called only from a coroutine or another suspend function.
 */
suspend fun UCMyMoneyInfoMoneyCall() : ResponseModel<MyMoneyInfo>
{
    return NetworkRepository.getMyMoneyInfo()
}

/*
 * Top-level suspend wrapper that returns the money-info response from NetworkRepository unchanged.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun UCContractOneDayInfoMoneyCall() : ResponseModel<MyMoneyInfo>
{
    // Makes the same repository call as UCMyMoneyInfoMoneyCall.
    return NetworkRepository.getMyMoneyInfo()
}

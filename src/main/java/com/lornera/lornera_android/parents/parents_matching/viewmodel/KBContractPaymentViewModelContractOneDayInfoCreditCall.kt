/*
 * Top-level suspend wrapper that returns the credit response from NetworkRepository unchanged.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.credit_history.model.CreditMyModel

suspend fun UCContractOneDayInfoCreditCall() : ResponseModel<CreditMyModel>
{
    // Nothing is caught here, so repository exceptions reach the calling coroutine.
    return NetworkRepository.getMyCredit()
}

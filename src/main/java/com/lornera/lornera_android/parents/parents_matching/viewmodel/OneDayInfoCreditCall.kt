/*
 * Makes the same call as longInfoCreditCall and returns NetworkRepository.getMyCredit's
 * ResponseModel unchanged, so both variants share one result type.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.credit_history.model.CreditMyModel

suspend fun oneDayInfoCreditCall(): ResponseModel<CreditMyModel> = NetworkRepository.getMyCredit()

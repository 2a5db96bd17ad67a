/*
 * Takes no input and returns NetworkRepository.getMyCredit's ResponseModel unchanged; because it
 * is suspend, callers need a coroutine.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.credit_history.model.CreditMyModel

suspend fun longInfoCreditCall(): ResponseModel<CreditMyModel> = NetworkRepository.getMyCredit()

package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.credit_history.model.CreditMyModel

/**
 * Suspends, so call it from a coroutine. It returns the repository's credit response as is.
 */
suspend fun creditCall(): ResponseModel<CreditMyModel> = NetworkRepository.getMyCredit()

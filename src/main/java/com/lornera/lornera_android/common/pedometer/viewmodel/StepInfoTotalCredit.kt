package com.lornera.lornera_android.common.pedometer.viewmodel

import com.lornera.lornera_android.core.model.PedometerTotalCreditModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Same request as pageInfoTotalCredit; callers must handle a null response.
 */
suspend fun stepInfoTotalCredit(): ResponseModel<PedometerTotalCreditModel>? {
    return NetworkRepository.getPedometerTotalCredit()
}

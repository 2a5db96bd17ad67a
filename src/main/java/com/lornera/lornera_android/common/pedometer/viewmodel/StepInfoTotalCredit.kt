package com.lornera.lornera_android.common.pedometer.viewmodel

import com.lornera.lornera_android.core.model.PedometerTotalCreditModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Same request as totalCreditCall; callers must handle a null response.
 */
suspend fun stepInfoTotalCreditCall(): ResponseModel<PedometerTotalCreditModel>? {
    return NetworkRepository.getPedometerTotalCredit()
}

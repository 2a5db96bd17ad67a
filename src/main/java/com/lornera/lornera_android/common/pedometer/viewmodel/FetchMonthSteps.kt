/*
 * Suspending PedometerViewModel extension that requests the month's walking summary from the
 * network repository and passes the response wrapper back without unwrapping or error handling.
 */
package com.lornera.lornera_android.common.pedometer.viewmodel

import com.lornera.lornera_android.core.model.PedometerMonthWorkModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun PedometerViewModel.monthStepsCall(): ResponseModel<PedometerMonthWorkModel.PedometerMonthWorkResponseModel> {
    return NetworkRepository.getMonthPedometerWorkInfo()
}

/*
 * Suspending PedometerViewModel extension that fetches the week's per-day step records from the
 * network repository and returns the response wrapper unchanged.
 */
package com.lornera.lornera_android.common.pedometer.viewmodel

import com.lornera.lornera_android.core.model.PedometerStepModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun PedometerViewModel.dayOfWeekStepsCall(): ResponseModel<Array<PedometerStepModel>> {
    return NetworkRepository.getWeekPedometerWorkInfo()
}

/*
 * Combines the locally stored step record for today with the month info from a network response
 * into month entries through the view model's getMonthStep.
 */
package com.lornera.lornera_android.common.pedometer.viewmodel

import com.lornera.lornera_android.core.model.PedometerMonthWorkModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.room.entity.Step

suspend fun PedometerViewModel.monthStepInfo(
    todayStep: Step,
    monthSteps: ResponseModel<PedometerMonthWorkModel.PedometerMonthWorkResponseModel>
): Array<PedometerMonthWorkModel>? {
    // data is nullable, so an empty response passes null info on to getMonthStep.
    return getMonthStep(todayStep, monthSteps.data?.info)
}

/*
 * Builds day-of-week chart datasets by passing the locally stored step record for today and the
 * week's server records to the view model's getStepByDayOfWeekStep.
 */
package com.lornera.lornera_android.common.pedometer.viewmodel

import com.lornera.lornera_android.core.model.PedometerChartDataSetModel
import com.lornera.lornera_android.core.model.PedometerStepModel
import com.lornera.lornera_android.core.room.entity.Step

suspend fun PedometerViewModel.stepByDayOfWeek(
    todayStep: Step,
    dayOfWeekSteps: Array<PedometerStepModel>
): Array<PedometerChartDataSetModel> {
    return getStepByDayOfWeekStep(todayStep, dayOfWeekSteps)
}

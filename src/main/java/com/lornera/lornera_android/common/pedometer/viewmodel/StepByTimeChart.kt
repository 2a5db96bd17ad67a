/*
 * Turns the stored step details for the view model's selected date into chart datasets through
 * getStepByTime.
 */
package com.lornera.lornera_android.common.pedometer.viewmodel

import com.lornera.lornera_android.core.model.PedometerChartDataSetModel
import com.lornera.lornera_android.core.room.entity.StepDetail
import com.lornera.lornera_android.utils.DateUtils

fun PedometerViewModel.stepByTimeChart(stepByTime: List<StepDetail>?): Array<PedometerChartDataSetModel>? {
    // The list is copied to an array only when present, and a null list stays null.
    return getStepByTime(DateUtils.getDate(this.currentDate, "-"), stepByTime?.toTypedArray())
}

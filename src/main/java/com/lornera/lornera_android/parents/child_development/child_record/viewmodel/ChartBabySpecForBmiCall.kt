/*
 * Requests one child's BMI chart data from NetworkRepository.getChartSpecInfo.
 */
package com.lornera.lornera_android.parents.child_development.child_record.viewmodel

import com.lornera.lornera_android.core.model.BabySpecChartInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun chartBabySpecForBmiCall(
    bidx : Int,
    model : ChildDevelopmentRecordHistoryViewModel
) : ResponseModel<Array<BabySpecChartInfo>> {
    // The view model is only read: its bmiChartType at call time becomes dateType, and the fixed
    // "bmi" string selects the series.
    return NetworkRepository.getChartSpecInfo(
        bidx = bidx,
        dateType = model.bmiChartType,
        type = "bmi"
    )
}

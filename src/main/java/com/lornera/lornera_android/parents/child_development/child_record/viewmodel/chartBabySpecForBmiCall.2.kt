package com.lornera.lornera_android.parents.child_development.child_record.viewmodel

import com.lornera.lornera_android.core.model.BabySpecChartInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * The stage is read from viewModel.bmiChartType at call time, so set that before calling.
 */
suspend fun chartBabySpecForBmiCall(
    bidx: Int,
    viewModel: ChildDevelopmentRecordHistoryViewModel,
): ResponseModel<Array<BabySpecChartInfo>> {
    return NetworkRepository.getChartSpecInfo(
        bidx = bidx,
        stageParam =  viewModel.bmiChartType,
        specType = "bmi"
    )
}

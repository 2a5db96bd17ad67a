/*
 * Suspends while NetworkRepository fetches one baby's weight chart data, returning its
 * ResponseModel unchanged.
 */
package com.lornera.lornera_android.parents.child_development.child_record.viewmodel

import com.lornera.lornera_android.core.model.BabySpecChartInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

internal suspend fun ChildDevelopmentRecordHistoryViewModel.chartBabySpecForWeightCall(babyIndex: Int): ResponseModel<Array<BabySpecChartInfo>> {
    // Reads the view model's current weightChartType at call time, so a change made before the
    // call alters the request.
    return NetworkRepository.getChartSpecInfo(
        babyIndex,
        this.weightChartType,
        "weight"
    )
}

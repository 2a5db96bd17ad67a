/*
 * Requests one child's head-size chart data from NetworkRepository.getChartSpecInfo.
 */
package com.lornera.lornera_android.parents.child_development.child_record.viewmodel

import com.lornera.lornera_android.core.model.BabySpecChartInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun chartBabySpecForHeadSizeCall(
    bidx : Int,
    model : ChildDevelopmentRecordHistoryViewModel
) : ResponseModel<Array<BabySpecChartInfo>> {
    // The sibling chart calls differ only in this type string and in which chart-type field of the
    // view model they read.
    return NetworkRepository.getChartSpecInfo(
        bidx = bidx,
        dateType = model.headSizeChartType,
        type = "head_size"
    )
}

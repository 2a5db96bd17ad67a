/*
 * Loads every piece of data the child record history pages need, all at once, and then publishes
 * it into the view model's state holders. Nine requests start in parallel in the caller's scope.
 * The function waits for all of them, then writes the per-month data, the recent values and the
 * chart values, and finally sets two signal fields.
 */
package com.lornera.lornera_android.parents.child_development.child_record.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * The date string is matched by plain equality against each page's selected month. If no page
 * matches, the monthly response is fetched and then dropped.
 */
internal suspend fun CoroutineScope.refreshPageInfo(date: String, viewModel: ChildDevelopmentRecordHistoryViewModel, bidx: Int) {

    val getBabySpecInfoByMonth = async { babySpecInfoCall(bidx, date) }
    val getRecentBabySpecForBmi = async { recentBabySpecForBmiCall(bidx) }
    val getRecentBabySpecForHeight = async { recentBabySpecForHeightCall(bidx) }
    val getRecentBabySpecForWeight = async { recentBabySpecForWeightCall(bidx) }
    val getRecentBabySpecForHeadSize = async { recentBabySpecForHeadSizeCall(bidx) }
    val getChartBabySpecForBmi = async { chartBabySpecForBmiCall(bidx, viewModel) }
    val getChartBabySpecForHeight = async { chartBabySpecForHeightCall(bidx, viewModel) }
    val getChartBabySpecForWeight = async { viewModel.chartBabySpecForWeightCall(bidx) }
    val getChartBabySpecForHeadSize = async { chartBabySpecForHeadSizeCall(bidx, viewModel) }

    // If any request throws, awaitAll throws too, and none of the assignments below run. So the
    // view model never gets a mix of old and new values from one failed refresh.
    awaitAll(
        getBabySpecInfoByMonth,
        getRecentBabySpecForBmi,
        getRecentBabySpecForHeight,
        getRecentBabySpecForWeight,
        getRecentBabySpecForHeadSize,
        getChartBabySpecForBmi,
        getChartBabySpecForHeight,
        getChartBabySpecForWeight,
        getChartBabySpecForHeadSize
    )

    // Every deferred has already finished here, so each await just returns its stored result.
    val babySpecInfoByMonth = getBabySpecInfoByMonth.await()
    val recentBabySpecForBmi = getRecentBabySpecForBmi.await()
    val recentBabySpecForHeight = getRecentBabySpecForHeight.await()
    val recentBabySpecForWeight = getRecentBabySpecForWeight.await()
    val recentBabySpecForHeadSize = getRecentBabySpecForHeadSize.await()
    val chartBabySpecForBmi = getChartBabySpecForBmi.await()
    val chartBabySpecForHeight = getChartBabySpecForHeight.await()
    val chartBabySpecForWeight = getChartBabySpecForWeight.await()
    val chartBabySpecForHeadSize = getChartBabySpecForHeadSize.await()

    // These checks are independent, not else-if. If allPageMonth and heightPageMonth both equal
    // date, one response fills both pages' raw and sorted fields.
    if (date == viewModel.allPageMonth) {
        viewModel._babySpecInfoByMonthForAllPage.value = babySpecInfoByMonth.data
        // Sorting reads babyInfo.value at this moment, so it uses whatever baby info the view
        // model holds when the responses arrive.
        viewModel._sortedSpecInfoByMonthForAllPage.value = viewModel.sortBabySpecByMonth(
            viewModel.babyInfo.value,
            babySpecInfoByMonth.data
        )
    }
    if (date == viewModel.heightPageMonth) {
        viewModel._babySpecInfoByMonthForHeightPage.value = babySpecInfoByMonth.data
        viewModel._sortedSpecInfoByMonthForHeightPage.value = viewModel.sortBabySpecByMonth(
            viewModel.babyInfo.value,
            babySpecInfoByMonth.data
        )
    }
    if (date == viewModel.weightPageMonth) {
        viewModel._babySpecInfoByMonthForWeightPage.value = babySpecInfoByMonth.data
        viewModel._sortedSpecInfoByMonthForWeightPage.value = viewModel.sortBabySpecByMonth(
            viewModel.babyInfo.value,
            babySpecInfoByMonth.data
        )
    }
    if (date == viewModel.headSizePageMonth) {
        viewModel._babySpecInfoByMonthForHeadSizePage.value = babySpecInfoByMonth.data
        viewModel._sortedSpecInfoByMonthForHeadSizePage.value = viewModel.sortBabySpecByMonth(
            viewModel.babyInfo.value,
            babySpecInfoByMonth.data
        )
    }

    // 차트 BMI 데이터가 없거나 최근 BMI 응답의 resCode 가 1 이 아니면 supportBmi 를 true 로 설정한다.
    viewModel.supportBmi = chartBabySpecForBmi.data.isNullOrEmpty() || recentBabySpecForBmi.resCode != 1

    // Recent and chart values are written whatever the date is, because their requests depend only
    // on bidx.
    viewModel._recentBabySpecForBmi.value     = recentBabySpecForBmi.data
    viewModel._recentBabySpecForHeight.value  = recentBabySpecForHeight.data
    viewModel._recentBabySpecForWeight.value  = recentBabySpecForWeight.data
    viewModel._recentBabySpecForHeadSize.value = recentBabySpecForHeadSize.data
    viewModel._chartBabySpecForBmi.value      = chartBabySpecForBmi.data
    viewModel._chartBabySpecForHeight.value   = chartBabySpecForHeight.data
    viewModel._chartBabySpecForWeight.value   = chartBabySpecForWeight.data
    viewModel._chartBabySpecForHeadSize.value = chartBabySpecForHeadSize.data

    // This comes after every data write, so code reacting to it reads the refreshed values.
    viewModel._requireRefresh.value = Unit

    // This is set last, after the refresh signal, marking the end of the whole load.
    viewModel._callFinish.value = Unit
}

/*
 * Reads one user's step details for a date from the local Room database and stores the per-time
 * breakdown built by the view model's getStepByTime in its _stepByTime holder.
 */
package com.lornera.lornera_android.common.pedometer.viewmodel

import android.content.Context

import com.lornera.lornera_android.core.room.StepDatabase
import com.lornera.lornera_android.core.room.entity.StepDetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadStepByTime(
    context: Context,
    userType: Int,
    userIdx: Int,
    date: String,
    viewModel: PedometerViewModel
) {
    val stepDb = StepDatabase.getInstance(context)
    val stepDetailDao = stepDb?.stepDetailDao()
    // If the database or DAO cannot be obtained, the list stays null and null is passed on to
    // getStepByTime.
    val stepDetailList = stepDetailDao?.getStepsByDate(userType, userIdx, date)

    // Only getStepByTime runs on the IO dispatcher; the value is assigned after withContext
    // returns, on the calling coroutine's context.
    viewModel._stepByTime.value =
        withContext(Dispatchers.IO) { viewModel.getStepByTime(date, stepDetailList?.toTypedArray()) }
}

/*
 * Reads the stored step details for the view model's selected date, not necessarily today, from
 * the local Room step database.
 */
package com.lornera.lornera_android.common.pedometer.viewmodel

import android.content.Context

import com.lornera.lornera_android.core.room.StepDatabase
import com.lornera.lornera_android.core.room.entity.StepDetail
import com.lornera.lornera_android.utils.DateUtils

suspend fun stepByTimeCall(context: Context, userType: Int, userIdx: Int, model: PedometerViewModel): List<StepDetail>? {
    val stepDatabase = StepDatabase.getInstance(context)
    // Each safe call yields null if the database instance or its DAO is null, so callers see null,
    // which differs from an empty result list.
    return stepDatabase?.stepDetailDao()?.getStepsByDate(userType, userIdx, DateUtils.getDate(model.currentDate, "-"))
}

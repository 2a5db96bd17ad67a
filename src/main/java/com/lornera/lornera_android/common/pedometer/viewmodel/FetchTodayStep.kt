/*
 * Looks up one user's step record for the current day in the local Room step database.
 */
package com.lornera.lornera_android.common.pedometer.viewmodel

import android.content.Context

import com.lornera.lornera_android.core.room.StepDatabase
import com.lornera.lornera_android.core.room.entity.Step
import com.lornera.lornera_android.utils.DateUtils

suspend fun todayStepCall(context: Context, userType: Int, userIdx: Int): Step? {
    val stepDatabase = StepDatabase.getInstance(context)
    // Returns null when the database is unavailable or no row matches the dash-formatted current
    // date together with the user type and index.
    return stepDatabase?.stepDao()?.findByDate(DateUtils.getDate(System.currentTimeMillis(), "-"), userType, userIdx)
}

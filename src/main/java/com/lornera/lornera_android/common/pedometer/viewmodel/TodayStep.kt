/*
 * Looks up the stored step record for today's date and the given user in the local Room database.
 */
package com.lornera.lornera_android.common.pedometer.viewmodel

import android.content.Context

import com.lornera.lornera_android.core.room.StepDatabase
import com.lornera.lornera_android.core.room.entity.Step
import com.lornera.lornera_android.utils.DateUtils

suspend fun stepInfoTodayStepCall(context: Context, userType: Int, userIdx: Int): Step? {
    val stepDb = StepDatabase.getInstance(context)
    // Returns null without querying when no database instance is available.
    val stepDao = stepDb?.stepDao() ?: return null
    // Today's date is taken from the device clock when the call runs.
    return stepDao.findByDate(DateUtils.getDate(System.currentTimeMillis(), "-"), userType, userIdx)
}

/*
 * Holds one date's housekeeping schedule: a bit-flag type that sets its label and colors, plus
 * lists of booked time pairs, time differences and extra services. The flags are powers of two, so
 * several can be combined into scheduleType. Each getter tests them in a fixed order and returns
 * for the first one that is set. The time totals add up durations that DateUtils computes over the
 * lists. As a data class, its equality and hashCode use only date, not the type or the lists.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.model

import android.graphics.Color
import com.lornera.lornera_android.core.model.ContractDiffTimeModel
import com.lornera.lornera_android.core.model.ExtraCleaningServiceInfo
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.utils.DateUtils
import java.io.Serializable

data class ScheduleInfo(val date: String) : Serializable {
    /**
     * Starts as NONE, and callers combine flags with or. For example, CANCELED or CLEANING gives
     * 96, which reads as "취소" and gets the canceled colors.
     */
    var scheduleType: Int = NONE

    val selectedTextColor: Int by lazy {
        Color.parseColor("#ffffff")
    }

    val timePairs: MutableList<TimePairModel> by lazy { ArrayList() }

    val diffList: MutableList<ContractDiffTimeModel> by lazy { ArrayList() }

    val extraServices: MutableList<ExtraCleaningServiceInfo> by lazy { ArrayList() }

    companion object {
        const val NONE = 0
        const val EXTRA_CLEANING = 2
        const val LORNERA = 4
        const val CHANGED = 8
        const val ADDED = 16
        const val CANCELED = 32
        const val CLEANING = 64
    }

    /**
     * Precedence is CHANGED, ADDED, CANCELED, CLEANING, EXTRA_CLEANING. For 40 the result is "변동".
     * NONE or LORNERA alone falls through to "근무".
     */
    fun getTitle(): String {
        if (scheduleType and CHANGED == CHANGED) {
            return "변동"
        }

        if (scheduleType and ADDED == ADDED) {
            return "추가"
        }

        if (scheduleType and CANCELED == CANCELED) {
            return "취소"
        }

        if (scheduleType and CLEANING == CLEANING) {
            return "기본 청소"
        }

        if (scheduleType and EXTRA_CLEANING == EXTRA_CLEANING) {
            return "추가 청소"
        }

        return "근무"
    }

    /**
     * Uses the same order and hues as getSelectedBackgroundColor, with a 0x33 alpha prefix that
     * makes it translucent. CLEANING, EXTRA_CLEANING, LORNERA and NONE all take the last branch.
     */
    fun getBackgroundColor(): Int {
        return if (scheduleType and CHANGED == CHANGED) {
            Color.parseColor("#33ffb43e")
        } else if (scheduleType and ADDED == ADDED) {
            Color.parseColor("#334fd3cd")
        } else if (scheduleType and CANCELED == CANCELED) {
            Color.parseColor("#33f02a2a")
        } else {
            Color.parseColor("#333762cd")
        }
    }

    fun getSelectedBackgroundColor(): Int {
        return if (scheduleType and CHANGED == CHANGED) {
            Color.parseColor("#ffb43e")
        } else if (scheduleType and ADDED == ADDED) {
            Color.parseColor("#4fd3cd")
        } else if (scheduleType and CANCELED == CANCELED) {
            Color.parseColor("#f02a2a")
        } else {
            Color.parseColor("#3762cd")
        }
    }

    /**
     * Changed and added use text darker than their fill, while canceled and the default branch
     * reuse the selected background color.
     */
    fun getTextColor(): Int {
        return if (scheduleType and CHANGED == CHANGED) {
            Color.parseColor("#d68300")
        } else if (scheduleType and ADDED == ADDED) {
            Color.parseColor("#208681")
        } else if (scheduleType and CANCELED == CANCELED) {
            Color.parseColor("#f02a2a")
        } else {
            Color.parseColor("#3762cd")
        }
    }

    /**
     * Adds up the duration of every booked time pair, so an empty list gives 0.0.
     */
    fun getTotalOriginalTime(): Double {
        var totalTime = 0.0
        timePairs.forEach {
            totalTime += DateUtils.getHowManyTimeForLorneraTimesFromTimeTable(it.startTime, it.endTime)
        }

        return totalTime
    }

    /**
     * Only entries with type 1 add hours here. Type 0 entries are counted by
     * getTotalMinusDiffTime, and both methods ignore any other type.
     */
    fun getTotalPlusDiffTime(): Double {
        var totalTime = 0.0
        diffList.forEach {
            totalTime += if (it.type == 1) DateUtils.getHowManyTimeForLorneraTimes(it.startDate, it.endDate) else (0.0)
        }
        return totalTime
    }

    fun getTotalMinusDiffTime(): Double {
        var totalTime = 0.0
        diffList.forEach {
            totalTime += if (it.type == 0) DateUtils.getHowManyTimeForLorneraTimes(it.startDate, it.endDate) else (0.0)
        }
        return totalTime
    }
}

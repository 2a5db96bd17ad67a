/*
 * Orders time table entries by start time, earliest first, for sorting.
 */
package com.lornera.lornera_android.parents.write_contract.regular.viewmodel

import com.lornera.lornera_android.core.model.TimeTableModel

import java.util.Comparator

import kotlin.comparisons.compareValues

class TimeTableStartTimeComparator : Comparator<TimeTableModel> {
    override fun compare(o1: TimeTableModel, o2: TimeTableModel): Int {
        // compareValues puts a null start time before any non-null one.
        return compareValues(o1.startTime, o2.startTime)
    }
}

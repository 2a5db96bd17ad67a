/*
 * Orders contract schedules by start date in ascending order, and compareValues puts null start
 * dates first.
 */
package com.lornera.lornera_android.core.ui.filppable_calendar.view

import com.lornera.lornera_android.core.model.ContractScheduleInfo

internal class StartDateComparator : Comparator<ContractScheduleInfo> {
    override fun compare(o1: ContractScheduleInfo, o2: ContractScheduleInfo): Int {
        return compareValues(o1.startDate, o2.startDate)
    }
}

/*
 * Orders short time table entries by start date, earliest first, for sorting lists of them.
 */
package com.lornera.lornera_android.parents.write_contract.short_.viewmodel

import com.lornera.lornera_android.core.model.ShortTimeTableResponseModel

import java.util.Comparator

import kotlin.comparisons.compareValues

class ShortTimeTableStartDateComparator : Comparator<ShortTimeTableResponseModel> {
    override fun compare(o1: ShortTimeTableResponseModel, o2: ShortTimeTableResponseModel): Int {
        // compareValues puts a null startDate before any non-null one.
        return compareValues(o1.startDate, o2.startDate)
    }
}

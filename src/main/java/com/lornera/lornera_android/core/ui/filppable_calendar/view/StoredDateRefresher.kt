/*
 * After data is stored for a date, it loads the selected day's contracts if the list has no
 * adapter yet. When that date matches the one shown, it ends loading and redraws the pager.
 */
package com.lornera.lornera_android.core.ui.filppable_calendar.view

import com.lornera.lornera_android.utils.DateUtils

internal class StoredDateRefresher(
    private val view: FlippableCalendarView,
    private val storedDate: String
) {
    suspend fun refresh() {
        if (view.selectedDate != null && view.bind.recycler.adapter == null) {
            view.setContracts(view.selectedDate!!)
        }
        if (storedDate == DateUtils.getDate(view.currentDate.toDate(), "-")) {
            view.stopLoading()
            view.monthPagerAdapter?.notifyDataSetChanged()
        }
    }
}

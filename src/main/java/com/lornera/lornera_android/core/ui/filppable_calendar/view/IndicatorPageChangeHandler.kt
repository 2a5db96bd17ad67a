/*
 * Runs when the month pager settles on a page: it retitles the header, fetches holidays for a year
 * not yet cached, and reports the page's month.
 */
package com.lornera.lornera_android.core.ui.filppable_calendar.view

import com.lornera.lornera_android.core.ui.WrapViewPager

internal class IndicatorPageChangeHandler(
    private val view: FlippableCalendarView,
) : WrapViewPager.IndicatorPageChangeListener {
    override fun onIndicatorPageChange(newIndicatorPosition: Int) {
        view.setupTitleView(newIndicatorPosition)
        // When the view model or its holiday map is null this yields null rather than false, so
        // nothing is fetched.
        if (view.viewModel?.holidays?.keys?.contains(view.currentDate.year) == false) {
            view.getHolidays(view.currentDate.year)
        }
        view.dateList.getOrNull(newIndicatorPosition)?.first?.let {
            view.onMonthChange?.invoke(it)
        }
    }

    override fun onIndicatorProgress(selectingPosition: Int, progress: Float) {}
}

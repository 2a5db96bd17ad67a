/*
 * Applies one year's holidays to the calendar's month pages. Under the view's mutex it walks each
 * page of that year and keeps the view model's holidays that fall between the page's earliest and
 * latest day. It then attaches the matching holiday to each day cell. Finally it refreshes the
 * pager on the main thread, but only if that year is still the one shown.
 */
package com.lornera.lornera_android.core.ui.filppable_calendar.view

import com.lornera.lornera_android.core.model.HolidayInfo
import com.lornera.lornera_android.utils.DateUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class HolidayInfoLoader(
    private val view: FlippableCalendarView,
    private val holidayInfo: Pair<Int, Array<HolidayInfo>>,
) {
    suspend fun load() {
        view.mutex.withLock {
            view.dateList.filter { it.first.year == holidayInfo.first }.forEach { list ->
                val sDate = list.second.minBy { it.date }
                val eDate = list.second.maxBy { it.date }
                val holidays = (view.viewModel?.holidays?.get(list.first.year))
                // Keep only the holidays that fall inside the displayed date range of this month page
                val holidayInfoList = if (sDate != null && eDate != null) {
                    // Midnight is appended so each date string parses to a timestamp, and both
                    // bounds are inclusive.
                    val startTime = DateUtils.getTimeStampFromDate(sDate.date + " 00:00:00")
                    val endTime = DateUtils.getTimeStampFromDate(eDate.date + " 00:00:00")
                    holidays?.filter {
                        val time = DateUtils.getTimeStampFromDate(it.date + " 00:00:00")
                        startTime <= time && time <= endTime
                    }
                } else {
                    holidays?.toList()
                }
                // Every cell is overwritten, so a day with no matching holiday is reset to null.
                list.second.forEach { cal ->
                    cal.holidayInfo = holidayInfoList?.find { it.date == cal.date }
                }
            }

            withContext(Dispatchers.Main.immediate) {
                // Pages of a year not on screen get their data updated without a redraw.
                if (holidayInfo.first == view.currentDate.year) {
                    view.monthPagerAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}

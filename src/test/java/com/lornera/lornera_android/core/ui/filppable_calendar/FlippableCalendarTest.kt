/*
 * Puts a FlippableCalendarView in a launched activity with Joda's clock fixed at 2026-04-10 noon
 * in the default zone. It then checks the month pages that setYearMonths builds and the day flags
 * that setSchedules sets. Each dateList entry pairs a month's first day with its cells, padded
 * with neighbouring months' days to whole weeks.
 */
package com.lornera.lornera_android.core.ui.filppable_calendar

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.ContractScheduleInfo
import com.lornera.lornera_android.core.ui.filppable_calendar.view.FlippableCalendarView
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sitter's month calendar (My schedule): the days each month page shows and the schedules put on them. */
@RunWith(RobolectricTestRunner::class)
class FlippableCalendarTest {

    @Before
    fun pinToday() {
        AppDriver.initTimeZones()
        DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 4, 10, 12, 0).millis)
    }

    @After
    fun unpinToday() = DateTimeUtils.setCurrentMillisSystem()

    @Test
    fun monthPagesFillWholeWeeksAndTakeTheirSchedules() {
        val activity = AppDriver.launch(FragmentActivity::class.java)
        val calendar = FlippableCalendarView(activity)
        activity.setContentView(calendar, ViewGroup.LayoutParams(-1, -1))
        AppDriver.idleUntil { true }
        calendar.setYearMonths("2026-04", arrayOf("2026-05", "2026-04"))

        // The months were passed May first, yet dateList comes back in date order, April then May,
        // as the next line checks.
        val (april, may) = calendar.dateList.map { it.second }
        assertEquals(listOf(LocalDate(2026, 4, 1), LocalDate(2026, 5, 1)), calendar.dateList.map { it.first })
        // April 2026 runs Wednesday to Thursday; May 2026 Friday to Sunday.
        assertEquals(listOf("2026-03-29", "2026-03-30", "2026-03-31"), april.filter { it.isPreviewOrOverview }.take(3).map { it.date })
        assertEquals(listOf("2026-05-01", "2026-05-02"), april.takeLast(2).onEach { assertTrue(it.isPreviewOrOverview) }.map { it.date })
        // April fills five weeks (35 cells) and May fills six (42). 05-01 is a Friday and 05-31 a
        // Sunday, so 04-26 to 04-30 come before May and 06-01 to 06-06 after it.
        assertEquals(35 to 42, april.size to may.size)
        assertEquals("2026-06-06", may.last().date)
        assertEquals(listOf("2026-04-10"), (april + may).filter { it.isToday }.map { it.date })

        // calDiffType and times are set by hand after parsing, and they are what make
        // existsWorkDiff true on that day.
        val work = Gson().fromJson("""{"cidx":7,"is_long":1,"type":1,"start_date":"2026-04-10 09:00:00","end_date":"2026-04-10 13:00:00"}""", ContractScheduleInfo::class.java)
            .apply { calDiffType = ContractScheduleInfo.TIME_ADD; times = listOf(startDate to endDate) }
        calendar.setSchedules(mapOf("2026-04" to arrayOf(work)))
        // setSchedules selects a day on its own; the test waits until selectedDate is set.
        assertTrue(AppDriver.idleUntil { calendar.selectedDate != null })

        val today = april.single { it.date == "2026-04-10" }
        assertTrue(today.isWorkDay && today.existsWorkDiff && today.isSelected)
        assertEquals(listOf("2026-04-10"), april.filter { it.isWorkDay }.map { it.date })
        // The only schedule's date is also the minimum.
        assertEquals("2026-04-10", calendar.getMinimumScheduleDate())
        assertEquals(View.VISIBLE, calendar.findViewById<View>(R.id.recycler)!!.visibility)
    }
}

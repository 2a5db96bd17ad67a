/*
 * Checks the contract calendar's month grids and how each selection strategy answers a tapped
 * date. Joda's clock is fixed at Friday 2026-04-10 in Seoul so that rules about today give fixed
 * answers. tap turns a strategy's select callback into a pair of refusal reason and dates, where a
 * null reason means accepted. The except and short-contract strategies keep state between taps, so
 * tap order matters. The view tests host ContractCalendarView in an activity and wait for
 * isInitialized before using its RecyclerView.
 */
package com.lornera.lornera_android.core.ui.contract_calendar

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason.MAXIMUM_WORKING_COUNT_SHORT_CONTRACT
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason.MINIMUM_USAGE_REQUIREMENT_REGULAR_CONTRACT
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason.NOT_CLICKABLE_DATE
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason.NOT_CLICKABLE_HOLIDAY
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason.NOT_NECESSARY_LORNERA_DATE
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.DefaultInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.OneMonthDefaultInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.listener.ContractCalendarListener
import com.lornera.lornera_android.core.ui.contract_calendar.model.CalendarDate
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.CalendarSelectionStrategy
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.ForeignerGasaContractStartDateSelectionStrategy
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.RegularCleaningContractExtraCleaningDateSelectionStrategy
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.RegularLorneraContractExceptDateSelectionStrategy
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.RegularLorneraContractStartDateSelectionStrategy
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.Seoul2024RegularLorneraContractStartDateSelectionStrategy
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.ShortLorneraContractDateSelectionStrategy
import com.lornera.lornera_android.core.ui.contract_calendar.view.ContractCalendarView
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** The contract calendar of the write-contract screens: its month grid and how each strategy answers a tapped date. */
@RunWith(RobolectricTestRunner::class)
class ContractCalendarTest {

    @Before
    fun pinToday() {
        AppDriver.initTimeZones()
        // Today is Friday 2026-04-10 in Seoul.
        DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 4, 10, 12, 0, DateTimeZone.forID("Asia/Seoul")).millis)
    }

    /**
     * Restores the system clock so the pinned time does not leak into later tests in the same
     * process.
     */
    @After
    fun unpinToday() = DateTimeUtils.setCurrentMillisSystem()

    /** The month grid the calendar shows for the month of [day], with [day] the first selectable date. */
    private fun month(day: LocalDate) = OneMonthDefaultInitializer(day).create()

    /**
     * Skips title and blank cells, whose day numbers run past the month (April's trailing blanks
     * carry 31 and 32), so cell(n) only ever finds a real day.
     */
    private fun List<CalendarDate>.cell(day: Int) = first { !it.isBlank && !it.isMonthTitle && it.day == day }

    private fun CalendarSelectionStrategy.tap(date: CalendarDate): Pair<DeniedDateSelectionReason?, List<LocalDate>> {
        var answer: Pair<DeniedDateSelectionReason?, List<LocalDate>>? = null
        // select must call the callback before it returns; otherwise answer stays null and the !!
        // below throws.
        select(date) { reason, dates -> answer = reason to dates }
        return answer!!
    }

    @Test
    fun monthGridPadsEachMonthToWholeSundayFirstWeeks() {
        // April 2026 starts on a Wednesday and ends on a Thursday.
        val april = month(LocalDate(2026, 4, 15))
        assertTrue(april.first().isMonthTitle)
        // April 1 is a Wednesday, so Sunday to Tuesday are blanks, carrying 0, -1 and -2 in list
        // order.
        assertEquals(listOf(0, -1, -2), april.drop(1).take(3).onEach { assertTrue(it.isBlank) }.map { it.day })
        assertEquals((1..30).toList(), april.filter { !it.isBlank && !it.isMonthTitle }.map { it.day })
        // After Thursday the 30th, Friday and Saturday are blanks carrying 31 and 32.
        assertEquals(listOf(31, 32), april.takeLast(2).onEach { assertTrue(it.isBlank) }.map { it.day })
        // Before the first selectable date (or today, whichever is later) nothing is clickable.
        assertEquals((15..30).toList(), april.filter { it.isClickable && !it.isMonthTitle }.map { it.day })
        // With 04-01 as the first selectable date, today (04-10) is the later bound, so its cell
        // is both today and clickable.
        assertTrue(month(LocalDate(2026, 4, 1)).cell(10).run { isToday && isClickable })

        // February 2026 runs Sunday to Saturday: no padding. May 2026 (Friday to Sunday): 5 before, 6 after.
        assertEquals(29, month(LocalDate(2026, 2, 1)).size)
        // That is one title cell and six whole weeks; February's 29 is a title plus 28 days.
        assertEquals(1 + 5 + 31 + 6, month(LocalDate(2026, 5, 1)).size)

        // The default calendar spans this year and the next, and focuses today.
        val default = DefaultInitializer(null)
        // One title per month over two years gives 24 titles.
        assertEquals(24, default.create().count { it.isMonthTitle })
        assertEquals(LocalDate(2026, 4, 10), default.getFocusDate())
    }

    @Test
    fun startDateStrategiesTakeOnlyContractWeekdays() {
        val april = month(LocalDate(2026, 4, 1))
        // Joda numbers Monday as 1 and Wednesday as 3.
        val mondaysAndWednesdays = listOf(1, 3)
        val regular = RegularLorneraContractStartDateSelectionStrategy(null, mondaysAndWednesdays)
        // Monday 04-06 is a contract weekday but lies before today.
        assertEquals(NOT_CLICKABLE_DATE, regular.tap(april.cell(6)).first)
        // Tuesday 04-14 is selectable but is not a contract weekday.
        assertEquals(NOT_NECESSARY_LORNERA_DATE, regular.tap(april.cell(14)).first)
        // Monday 04-13 is accepted, and the callback gets just that date.
        assertEquals(null to listOf(LocalDate(2026, 4, 13)), regular.tap(april.cell(13)))

        // Seoul 2024 and foreigner housekeeping contracts need 3 contract weekdays left in the month.
        val seoul = Seoul2024RegularLorneraContractStartDateSelectionStrategy(null, listOf(1))
        // With Mondays only, a start on 04-20 leaves 20 and 27, which is two days and under three.
        assertEquals(MINIMUM_USAGE_REQUIREMENT_REGULAR_CONTRACT, seoul.tap(april.cell(20)).first)
        // From 04-13 there are three Mondays (13, 20 and 27), which is enough.
        assertEquals(null, seoul.tap(april.cell(13)).first)
        val foreigner = ForeignerGasaContractStartDateSelectionStrategy(null, listOf(1))
        // apply marks April's shared cell 13 as a holiday, so it stays marked for any later tap on
        // that grid.
        assertEquals(NOT_CLICKABLE_HOLIDAY, foreigner.tap(april.cell(13).apply { holidayName = "대체공휴일" }).first)
        // This is refused for the same two-Monday count as the Seoul case.
        assertEquals(MINIMUM_USAGE_REQUIREMENT_REGULAR_CONTRACT, foreigner.tap(april.cell(20)).first)
    }

    @Test
    fun exceptedDatesLeaveAtLeastThreeDaysOfUse() {
        // Mondays and Wednesdays from 04-15 to 04-30: 15, 20, 22, 27 and 29.
        val april = month(LocalDate(2026, 4, 15))
        val except = RegularLorneraContractExceptDateSelectionStrategy(LocalDate(2026, 4, 15), LocalDate(2026, 4, 30), listOf(1, 3))
        // Tuesday 04-21 is outside the contract weekdays; this strategy answers
        // NOT_CLICKABLE_DATE, not the start strategy's weekday reason.
        assertEquals(NOT_CLICKABLE_DATE, except.tap(april.cell(21)).first)
        // Each answer's list holds every date excepted so far. Excepting 04-20 leaves four days of
        // use.
        assertEquals(listOf(LocalDate(2026, 4, 20)), except.tap(april.cell(20)).second)
        // Excepting 04-22 leaves 15, 27 and 29, which is still three days.
        assertEquals(null, except.tap(april.cell(22)).first)
        // A third exception would leave two days, so it is refused and the excepted set stays at
        // 20 and 22.
        assertEquals(MINIMUM_USAGE_REQUIREMENT_REGULAR_CONTRACT, except.tap(april.cell(27)).first)
        // Tapping an excepted date again gives it back.
        assertEquals(listOf(LocalDate(2026, 4, 20)), except.tap(april.cell(22)).second)

        // Extra cleaning days: only contract weekdays that are not already excepted.
        val extra = RegularCleaningContractExtraCleaningDateSelectionStrategy(
            LocalDate(2026, 4, 15), LocalDate(2026, 4, 30), listOf(1, 3), listOf(LocalDate(2026, 4, 22)))
        // 04-22 is a contract Wednesday but is already excepted.
        assertEquals(NOT_CLICKABLE_DATE, extra.tap(april.cell(22)).first)
        assertEquals(listOf(LocalDate(2026, 4, 27)), extra.tap(april.cell(27)).second)
    }

    @Test
    fun shortContractDatesBelongToOneTimeSetAndStopAtThirty() {
        val may = month(LocalDate(2026, 5, 1))
        val morning = hashSetOf(LocalTime(9, 0) to LocalTime(12, 0))
        val evening = hashSetOf(LocalTime(18, 0) to LocalTime(21, 0))
        // Both strategies below share this map, keyed by time set; the evening set already holds
        // 05-04.
        val chosen = mapOf(morning to mutableListOf<LocalDate>(), evening to mutableListOf(LocalDate(2026, 5, 4)))

        // Taking 05-04 for the morning set moves it out of the evening list, so a date belongs to
        // one set only.
        ShortLorneraContractDateSelectionStrategy(morning, chosen).tap(may.cell(4))
        assertEquals(listOf(LocalDate(2026, 5, 4)) to listOf<LocalDate>(), chosen[morning] to chosen[evening])

        // Count traced: the 27 May dates from 05-05 to 05-31, then 06-01 and 06-02, plus 05-04 in
        // the morning list, make 30. The cap counts dates across all sets, so 06-03 is refused.
        val strategy = ShortLorneraContractDateSelectionStrategy(evening, chosen)
        (5..31).forEach { strategy.tap(may.cell(it)) }
        strategy.tap(month(LocalDate(2026, 6, 1)).cell(1))
        // Each month() call builds new cells, so this is a fresh June grid.
        val june = month(LocalDate(2026, 6, 1))
        assertEquals(null, strategy.tap(june.cell(2)).first)
        assertEquals(MAXIMUM_WORKING_COUNT_SHORT_CONTRACT, strategy.tap(june.cell(3)).first)
        assertEquals(30, chosen.values.sumOf { it.size })
    }

    @Test
    fun theViewTellsWhyADateIsRefused() {
        // The server is started before the activity and closed in finally, even when an assertion
        // fails.
        val server = StandInServer.startForApp()
        try {
            val activity = AppDriver.launch(FragmentActivity::class.java)
            val calendar = ContractCalendarView(activity)
            activity.setContentView(calendar, ViewGroup.LayoutParams(-1, -1))
            val picked = mutableListOf<LocalDate>()
            calendar.contractCalendarListener = object : ContractCalendarListener {
                override fun onDateSelected(dates: List<LocalDate>) { picked += dates }
                override fun onDateSelectionDenied(reason: DeniedDateSelectionReason) {}
            }
            // initialize runs in a coroutine on the activity's lifecycle scope, so the test waits
            // for isInitialized before touching the grid.
            activity.lifecycleScope.launch {
                calendar.initialize(OneMonthDefaultInitializer(LocalDate(2026, 4, 15)), RegularLorneraContractStartDateSelectionStrategy(null, listOf(1)))
            }
            assertTrue(AppDriver.idleUntil { calendar.isInitialized() })

            val grid = calendar.findViewById<RecyclerView>(R.id.rv)!!
            // Scrolls first so the cell gets a view holder, waits for that holder, then clicks its
            // item view.
            fun tapDay(index: Int) {
                grid.scrollToPosition(index)
                AppDriver.idleUntil { grid.findViewHolderForAdapterPosition(index) != null }
                grid.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
            }
            // Position 0 is the April title and positions 1 to 3 are the blanks, so day d sits at
            // 3 + d.
            tapDay(3 + 21) // Tuesday 04-21
            // The view shows this toast even though the listener's onDateSelectionDenied does
            // nothing.
            assertEquals("돌봄이 있는 요일의 날짜만 선택할수 있어요.", ShadowToast.getTextOfLatestToast())
            tapDay(3 + 20) // Monday 04-20
            // Only the accepted Monday reaches onDateSelected.
            assertEquals(listOf(LocalDate(2026, 4, 20)), picked)
        } finally {
            server.close()
        }
    }

    @Test
    fun aRecycledCellThatBecomesBlankDropsTheSelectionMark() {
        val server = StandInServer.startForApp()
        try {
            val activity = AppDriver.launch(FragmentActivity::class.java)
            val calendar = ContractCalendarView(activity)
            activity.setContentView(calendar, ViewGroup.LayoutParams(-1, -1))
            activity.lifecycleScope.launch {
                // Starting with 04-20 already chosen makes its cell bind with the selected mark.
                calendar.initialize(OneMonthDefaultInitializer(LocalDate(2026, 4, 15)),
                    RegularLorneraContractStartDateSelectionStrategy(LocalDate(2026, 4, 20), listOf(1)))
            }
            assertTrue(AppDriver.idleUntil { calendar.isInitialized() })

            // The cell that showed Monday 04-20 as selected is reused for a blank before 04-01.
            val grid = calendar.findViewById<RecyclerView>(R.id.rv)!!
            val adapter = grid.adapter!!
            // The holder is made and bound by hand through the adapter, so the test controls the
            // rebinding instead of waiting on RecyclerView's recycling.
            val cell = adapter.createViewHolder(grid, adapter.getItemViewType(3 + 20))
            adapter.bindViewHolder(cell, 3 + 20)
            assertEquals(View.VISIBLE, cell.itemView.findViewById<View>(R.id.selected_icon)!!.visibility)
            // Rebinding the same holder to position 1, the first blank, must hide the icon.
            adapter.bindViewHolder(cell, 1)
            assertEquals(View.GONE, cell.itemView.findViewById<View>(R.id.selected_icon)!!.visibility)
        } finally {
            server.close()
        }
    }
}

/*
 * Opens ContractScheduleActivity with one ScheduleInfo for the real current date, typed
 * ScheduleInfo.LORNERA, in the array extra the screen reads. It then checks the grid's cell count
 * and which cell opens ContractScheduleDetailDialog. The clock is not pinned, so the expected
 * values are worked out with java.time from LocalDate.now(). Each test runs between starting and
 * closing a StandInServer.
 */
package com.lornera.lornera_android.core.ui.contract_schedule_view

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleDetailDialog
import com.lornera.lornera_android.parents.write_housekeeping_contract.model.ScheduleInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** The usage-fee screens' "view schedule": this month's grid with the contract's days, and a day's detail. */
@RunWith(RobolectricTestRunner::class)
class ContractScheduleTest {

    /**
     * This is set in startServer before each test and closed in stopServer after it.
     */
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun theMonthGridShowsTheScheduledDayAndOnlyThatDayOpensItsDetail() {
        AppDriver.initTimeZones()
        val today = LocalDate.now()
        val workDay = ScheduleInfo(today.toString()).apply { scheduleType = ScheduleInfo.LORNERA }
        val intent = Intent(RuntimeEnvironment.getApplication(), ContractScheduleActivity::class.java)
            .putExtra("SCHEDULES_EXTRA_KEY", arrayOf(workDay))
        val screen = AppDriver.launch(ContractScheduleActivity::class.java, intent)
        val grid = screen.findViewById<RecyclerView>(R.id.recycler)!!

        // Whole Sunday-to-Saturday weeks around the month.
        val first = today.withDayOfMonth(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        val last = today.with(TemporalAdjusters.lastDayOfMonth()).with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY))
        // Cells run from the Sunday on or before the 1st to the Saturday on or after the month's
        // end; for April 2026 that is 03-29 to 05-02, which is 35 cells.
        val cells = (last.toEpochDay() - first.toEpochDay() + 1).toInt()
        assertTrue(AppDriver.idleUntil { grid.adapter?.itemCount == cells })
        // No title cell precedes the days, so today's position is its day offset from the first
        // cell.
        val position = (today.toEpochDay() - first.toEpochDay()).toInt()

        fun tapCell(at: Int) {
            grid.scrollToPosition(at)
            AppDriver.idleUntil { grid.findViewHolderForAdapterPosition(at) != null }
            grid.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        }
        // This taps a neighbouring day that has no schedule: the day before, or the day after when
        // today is the first cell. No dialog may open for it.
        tapCell(if (position > 0) position - 1 else position + 1)
        assertEquals(null, AppDriver.awaitDialog<ContractScheduleDetailDialog>(screen))
        tapCell(position)
        assertNotNull(AppDriver.awaitDialog<ContractScheduleDetailDialog>(screen))
    }
}

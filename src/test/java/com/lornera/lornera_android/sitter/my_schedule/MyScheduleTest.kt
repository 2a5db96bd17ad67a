/*
 * Checks MyScheduleActivity with one contract matched to the sitter for today. Tapping the
 * contract's address must open ContractInfoForSitterActivity with the contract's idx, and the
 * weekly timetable button must open WeeklyTimetableActivity focused on today. The last check
 * recomputes the week's Sunday and Saturday with java.time and expects the timetable title to read
 * them as month.day - month.day.
 */
package com.lornera.lornera_android.sitter.my_schedule

import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.sitter.SitterKit.click
import com.lornera.lornera_android.sitter.SitterKit.postRequest
import com.lornera.lornera_android.sitter.SitterKit.settled
import com.lornera.lornera_android.sitter.SitterKit.tap
import com.lornera.lornera_android.sitter.contract_info.view.ContractInfoForSitterActivity
import com.lornera.lornera_android.sitter.my_schedule.view.MyScheduleActivity
import com.lornera.lornera_android.sitter.my_schedule.view.WeeklyTimetableActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** The sitter looks at the days she works, and opens them in the weekly timetable. */
@RunWith(RobolectricTestRunner::class)
class MyScheduleTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun todaysContractShowsOnTheCalendarAndOpensItsWeek() {
        val parent = server.state.addUser(0, "박부모", "01099998888")
        val sitter = AppDriver.signIn(server, 1)
        val today = LocalDate.now()
        val contract = postRequest(server, parent, "$today 09:00:00", "$today 13:00:00", sitter)
        AppDriver.initTimeZones()

        val screen = AppDriver.launch(MyScheduleActivity::class.java)
        settled(screen)
        // The address is matched with a trailing space, as the calendar entry shows it.
        tap(screen, "${contract["address"]} ")
        val info = AppDriver.awaitNextStarted(screen)!!
        assertEquals(ContractInfoForSitterActivity::class.java.name, info.component?.className)
        // The extra must carry the same idx as the seeded contract.
        assertEquals(contract["idx"], info.extras?.get("CONTRACT_IDX_EXTRA_KEY"))

        click(screen, R.id.go_weekly_timetable)
        val week = AppDriver.follow(screen)!!
        assertEquals(WeeklyTimetableActivity::class.java, week.javaClass)
        // FOCUSED_DATE_EXTRA_KEY holds today as an ISO yyyy-MM-dd string.
        assertEquals(today.toString(), week.intent.getStringExtra("FOCUSED_DATE_EXTRA_KEY"))
        // The timetable opens on the Sunday-to-Saturday week that holds the focused day.
        val sunday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        // If today is a Wednesday the 15th, the week runs from Sunday the 12th to Saturday the
        // 18th; previousOrSame keeps today when it is itself a Sunday.
        val saturday = sunday.plusDays(6)
        val title = week.findViewById<TextView>(R.id.date)!!
        // The title has no zero padding, and a week that crosses into the next month shows two
        // different months.
        assertTrue(AppDriver.idleUntil {
            title.text.toString() == "${sunday.monthValue}.${sunday.dayOfMonth} - ${saturday.monthValue}.${saturday.dayOfMonth}"
        })
    }
}

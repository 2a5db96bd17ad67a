/*
 * Walks a parent through a periodic housekeeping request on Mondays and Wednesdays at 09:00, with
 * the smallest size, one excluded Wednesday and no extras. It then checks the fee page total and
 * the stored timetable, excluded day and working days. The test recomputes the number of working
 * days from the start date, the month-long span and the day off. That one count is used both for
 * the expected total and for the size of the stored working-day list. The saved address, detail
 * included, is set before the test, so the address page needs no typing.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract

import android.view.ViewGroup
import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.text_view.EditTextView
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.view.PeriodicHouseKeepingAddExtraServiceFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.view.PeriodicHouseKeepingInputTimeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.view.PeriodicHouseKeepingSelectDayOfWeeksFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.view.PeriodicHouseKeepingWorkExceptCalendarFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.view.PeriodicHouseKeepingWorkStartCalendarFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.view.WriteHouseKeepingPeriodicActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingFinishActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingInputAddressFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingTimePickerDialog
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingUsageFeeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHouseKeepingSelectHouseSizeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHousekeepingContractSelectTypeActivity
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** A periodic housekeeping request (Mondays and Wednesdays for a month, one Wednesday off). */
@RunWith(RobolectricTestRunner::class)
class PeriodicHouseKeepingRequestTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.startForApp()
        AppDriver.initTimeZones()
        val parent = AppDriver.signIn(server, 0)
        // The detail is set here, unlike the one-day test, so next on the address page passes
        // without typing.
        server.state.writeContract.setAddress(parent, "서울 마포구 월드컵북로 396", "101동 1001호", 37.5794, 126.8956)
    }

    @After
    fun stop() = server.close()

    @Test
    fun parentRequestsWeeklyCleaningWithADayOff() {
        val select = AppDriver.launch(WriteHousekeepingContractSelectTypeActivity::class.java)
        AppDriver.idleUntil { server.lastRequest("parents/check/seoul_gasa/user") != null }
        HouseSteps.tap(select, R.id.periodic_type)
        val write = AppDriver.follow(select) as WriteHouseKeepingPeriodicActivity

        val sizes = HouseSteps.page(write, WriteHouseKeepingSelectHouseSizeFragment::class.java).requireView().requireViewById<ViewGroup>(R.id.options)
        AppDriver.idleUntil { sizes.childCount == 3 }
        sizes.getChildAt(0).performClick()                       // 10평 미만, 50,000원, 3시간
        HouseSteps.tap(write, R.id.next_button)

        HouseSteps.page(write, PeriodicHouseKeepingSelectDayOfWeeksFragment::class.java)
        HouseSteps.tap(write, R.id.day_of_week_monday)
        // Each tap toggles a day; both are selected before next.
        HouseSteps.tap(write, R.id.day_of_week_wednesday)
        HouseSteps.tap(write, R.id.next_button)

        HouseSteps.page(write, PeriodicHouseKeepingInputTimeFragment::class.java)
        // 09:00 with the three-hour size makes each slot end at 12:00, as the stored timetable
        // shows.
        HouseSteps.pickTime(AppDriver.awaitDialog<HouseKeepingTimePickerDialog>(write)!!, "09:00:00")
        HouseSteps.tap(write, R.id.next_button)

        // withDayOfWeek moves within the same Monday-based week, so this is the Monday of the week
        // seven days out, then one week later, 8 to 14 days from today. Example: on a Thursday the
        // 1st, the 8th is a Thursday, that week's Monday is the 5th, and the start is Monday the
        // 12th.
        val start = LocalDate.now().plusDays(7).withDayOfWeek(DateTimeConstants.MONDAY).plusWeeks(1)
        HouseSteps.page(write, PeriodicHouseKeepingWorkStartCalendarFragment::class.java)
        HouseSteps.pickDate(write, start)
        HouseSteps.tap(write, R.id.next_button)

        // Two days after a Monday is that week's Wednesday, so the day off falls on a working day.
        val dayOff = start.plusDays(2)
        HouseSteps.page(write, PeriodicHouseKeepingWorkExceptCalendarFragment::class.java)
        HouseSteps.pickDate(write, dayOff)
        HouseSteps.tap(write, R.id.next_button)

        HouseSteps.page(write, PeriodicHouseKeepingAddExtraServiceFragment::class.java)
        // No extras are added, so the total below is the size pay times the days plus 1,000.
        HouseSteps.tap(write, R.id.next_button)

        HouseSteps.page(write, HouseKeepingInputAddressFragment::class.java)
        val home = write.requireViewById<EditTextView>(R.id.contract_write_default_info_home_address).inputView
        // Waits for the saved address to be filled in before tapping next.
        AppDriver.idleUntil { home.text.toString() == "서울 마포구 월드컵북로 396" }
        HouseSteps.tap(write, R.id.next_button)

        // Every Monday and Wednesday from the start to the day before the same date next month, less the day off.
        val end = start.plusMonths(1).minusDays(1)
        // Example: a start on Monday the 12th of a 31-day month ends on the 11th of the next.
        // Mondays 12, 19, 26, 2 and 9 and Wednesdays 14, 21, 28, 4 and 11 make 10 days, and the
        // day off on the 14th leaves 9.
        val days = generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }
            .count { (it.dayOfWeek == DateTimeConstants.MONDAY || it.dayOfWeek == DateTimeConstants.WEDNESDAY) && it != dayOff }
        HouseSteps.page(write, HouseKeepingUsageFeeFragment::class.java)
        AppDriver.idleUntil { server.lastRequest("contract_long/cleaning/coupon-adjust-price-info") != null }
        // For 9 days this is 50,000 × 9 + 1,000 = 451,000, written with grouping commas after the
        // equals sign.
        assertEquals("= %,d원".format(50_000 * days + 1_000), write.requireViewById<TextView>(R.id.lornera_total_pay).text.toString())
        HouseSteps.tap(write, R.id.next_button)

        assertEquals(HouseKeepingFinishActivity::class.java.name, AppDriver.awaitNextStarted(write)?.component?.className)
        val stored = server.state.contracts.values.single()
        // The periodic contract stores its start date at midnight; the hours are kept in the
        // timetable.
        assertEquals("$start 00:00:00", stored["start_date"])
        // day_of_week 1 and 3 are Joda's MONDAY and WEDNESDAY, each from 09:00 to 12:00.
        assertEquals(listOf(1, 3).map { mapOf("start_time" to "09:00:00", "end_time" to "12:00:00", "day_of_week" to it) }, stored["timetable"])
        // Exactly one excluded day is stored, and it is the Wednesday picked, at midnight.
        assertEquals("$dayOff 00:00:00", ((stored["working_except_days"] as List<*>).single() as Map<*, *>)["except_date"])
        // The first working day is the start date at the picked time.
        assertEquals("$start 09:00:00", ((stored["working_days"] as List<*>).first() as Map<*, *>)["start_date"])
        // The stored list must have the count computed above, so the day off is not among the
        // working days.
        assertEquals(days, (stored["working_days"] as List<*>).size)
    }
}

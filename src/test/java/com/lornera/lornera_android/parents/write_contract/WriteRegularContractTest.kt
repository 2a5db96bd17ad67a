/*
 * Writes a regular request step by step: weekdays, service times, start date and one excepted
 * date, then the shared steps. It checks that the fee equals the number of matching days in the
 * month from the start times 48,000. It checks the stored contract and that the finish button
 * opens the compensation description. It then opens the parent's main screen, where the request
 * must be listed with its address and weekdays, and opening it must show the same total.
 */
package com.lornera.lornera_android.parents.write_contract

import androidx.appcompat.app.AppCompatActivity
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.new_home.ParentsMain
import com.lornera.lornera_android.startProviders
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.parents.write_contract.WriteSteps.at
import com.lornera.lornera_android.parents.write_contract.regular.view.WriteRegularDayOfWeeksSelectionFragment
import com.lornera.lornera_android.parents.write_contract.regular.view.WriteRegularExceptDateSelectionFragment
import com.lornera.lornera_android.parents.write_contract.regular.view.WriteRegularInputServiceTimeFragment
import com.lornera.lornera_android.parents.write_contract.regular.view.WriteRegularStartDateSelectionFragment
import com.lornera.lornera_android.parents.write_contract.regular.view.WriteRegularUsageFeeFragment
import com.lornera.lornera_android.parents.write_contract.view.CompensationSystemDescriptionActivity
import com.lornera.lornera_android.parents.write_contract.view.ContractWriteSelectTypeActivity
import com.lornera.lornera_android.parents.write_contract.view.WriteContractFinishActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import standin.server.State

/** Write a regular childcare request. */
@RunWith(RobolectricTestRunner::class)
class WriteRegularContractTest {

    private lateinit var server: StandInServer
    private lateinit var parent: State.User

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        parent = WriteSteps.signedInParent(server)
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun regularRequestIsWrittenStepByStepAndUploaded() {
        val select = AppDriver.launch(ContractWriteSelectTypeActivity::class.java)
        // contract_write_periodic opens the regular writer.
        select.window.decorView.at(R.id.contract_write_periodic).performClick()
        val writer = AppDriver.follow(select) as AppCompatActivity
        WriteSteps.awaitStep(writer, WriteRegularDayOfWeeksSelectionFragment::class.java)
        WriteSteps.tap(writer, R.id.day_of_week_monday)
        WriteSteps.tap(writer, R.id.day_of_week_wednesday)
        WriteSteps.tap(writer)
        WriteSteps.awaitStep(writer, WriteRegularInputServiceTimeFragment::class.java)
        // Regular times use the default end field, go_end_time_container.
        WriteSteps.pickTimes(writer, "09:00:00", "13:00:00")
        WriteSteps.tap(writer)
        WriteSteps.awaitStep(writer, WriteRegularStartDateSelectionFragment::class.java)
        // This is a Monday at least a week away. Seven days later is the next Monday, which
        // becomes the excepted date.
        val start = WriteSteps.nextDay(1)
        WriteSteps.pickDate(writer, start)
        WriteSteps.tap(writer)
        WriteSteps.awaitStep(writer, WriteRegularExceptDateSelectionFragment::class.java)
        WriteSteps.pickDate(writer, start.plusDays(7))
        WriteSteps.tap(writer)
        WriteSteps.sharedSteps(writer)

        // Mondays and Wednesdays of the month from the start, but the excepted one, 4 hours at 12,000
        WriteSteps.awaitStep(writer, WriteRegularUsageFeeFragment::class.java)
        // takeWhile stops before the same date a month later. Counting from a Monday over 30 days
        // gives Mondays at days 0, 7, 14, 21 and 28 and Wednesdays at days 2, 9, 16 and 23, which
        // is 9 days. Less the excepted day that leaves 8, and 8 × 48,000 = 384,000. A 31-day
        // window adds the Wednesday at day 30.
        val days = generateSequence(start) { it.plusDays(1) }.takeWhile { it < start.plusMonths(1) }
            .count { it.dayOfWeek in listOf(1, 3) && it != start.plusDays(7) }
        // "%,d" adds grouping separators to match the screen, as in 384,000.
        assertTrue(WriteSteps.awaitShows(writer, "신청 완료하기").contains("%,d".format(days * 48_000)))
        WriteSteps.tap(writer)

        val finish = AppDriver.follow(writer) as WriteContractFinishActivity
        val posted = server.state.contracts.values.single()
        assertEquals(start.toString() + " 00:00:00", posted["start_date"])
        assertEquals("${start.plusDays(7)} 00:00:00", ((posted["working_except_days"] as List<*>).single() as Map<*, *>)["except_date"])
        // The detail address is the one signedInParent gave the parent.
        assertEquals("101동 202호", posted["detail_address"])
        finish.window.decorView.at(R.id.contract_write_finish_next_button).performClick()
        // The next screen is checked by the class name in the intent the finish screen started.
        assertEquals(CompensationSystemDescriptionActivity::class.java.name, AppDriver.awaitNextStarted(finish)?.component?.className)

        // The request is listed on the contracts tab among those waiting for a sitter.
        AppDriver.startProviders()
        val main = ParentsMain.open(server)
        // The list is read only once the stored userIdx is this parent's, so it belongs to the
        // right user.
        AppDriver.idleUntil { PreferenceUtils.getInt(AppDriver.app, "userIdx") == parent.idx }
        // Tab 3 is the contracts tab.
        ParentsMain.tab(main, 3)
        AppDriver.idleUntil { ParentsMain.shows(main, "서울 마포구 월드컵로 1 101동 202호") }
        val listed = AppDriver.describe(main)
        // The listing must show the full address and the weekday summary.
        assertTrue(listed, listed.contains("서울 마포구 월드컵로 1 101동 202호") && listed.contains("매주 월, 수"))

        // Opened from there, the request costs what the upload said.
        val info = WriteSteps.infoOf(main)
        // The total shown here must match the fee counted above.
        assertTrue(info, info.contains("= %,d원".format(days * 48_000)))
    }
}

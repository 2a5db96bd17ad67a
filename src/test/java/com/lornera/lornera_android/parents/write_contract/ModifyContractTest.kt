/*
 * Edits the schedule of an already posted request from the contract info screen in edit mode.
 * openEditView launches that screen with the contract's idx, type and the EDIT_VIEW flag, then the
 * schedule modify button starts the modify activity. WriteSteps moves through its fragments in
 * order, waiting for each step before tapping on. After the last tap the activity must finish with
 * RESULT_OK, and the contract map seeded through addContract must hold the new values.
 */
package com.lornera.lornera_android.parents.write_contract

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.contract_info.view.ContractInfoForParentsActivity
import com.lornera.lornera_android.parents.write_contract.WriteSteps.at
import com.lornera.lornera_android.parents.write_contract.inhouse.view.ModifyInHouseContractActivity
import com.lornera.lornera_android.parents.write_contract.inhouse.view.WriteInHouseDayOfWeeksSelectionFragment
import com.lornera.lornera_android.parents.write_contract.inhouse.view.WriteInHouseExceptDateSelectionFragment
import com.lornera.lornera_android.parents.write_contract.inhouse.view.WriteInHouseStartDateSelectionFragment
import com.lornera.lornera_android.parents.write_contract.inhouse.view.WriteInHouseUsageFeeFragment
import com.lornera.lornera_android.parents.write_contract.oneday.view.ModifyOnedayContractActivity
import com.lornera.lornera_android.parents.write_contract.oneday.view.WriteContractOnedayDateSelectionFragment
import com.lornera.lornera_android.parents.write_contract.oneday.view.WriteContractOnedayInputTimeFragment
import com.lornera.lornera_android.parents.write_contract.oneday.view.WriteOnedayUsageFeeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import standin.server.State
import kotlin.math.roundToInt

/** Modify a posted childcare request from the contract's edit view. */
@RunWith(RobolectricTestRunner::class)
class ModifyContractTest {

    private lateinit var server: StandInServer
    private lateinit var parent: State.User

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        AppDriver.initTimeZones()
        parent = AppDriver.signIn(server, 0)
        server.state.writeContract.addBaby(parent, "하나", "2022-03-01")
    }

    @After
    fun stopServer() = server.close()

    /**
     * The contract's idx must be an Int, because the cast throws otherwise.
     */
    private fun openEditView(contract: Map<String, Any>, type: Int): ContractInfoForParentsActivity {
        val intent = Intent(AppDriver.app, ContractInfoForParentsActivity::class.java)
            .putExtra("CONTRACT_IDX_EXTRA_KEY", contract["idx"] as Int).putExtra("CONTRACT_TYPE_EXTRA_KEY", type)
            .putExtra("CONTRACT_FLAG_EXTRA_KEY", ContractInfoForParentsActivity.EDIT_VIEW)
        val screen = AppDriver.launch(ContractInfoForParentsActivity::class.java, intent)
        // Both seeded addresses begin with "서울 마포구", so seeing it means the contract has loaded.
        AppDriver.idleUntil { AppDriver.describe(screen).contains("서울 마포구") }
        return screen
    }

    @Test
    fun anInHouseScheduleGetsAnExceptDayThatLowersTheMonthlyPay() {
        val start = WriteSteps.nextDay(1)
        // Both timetable entries cover the whole day, on days 1 and 5 of the week.
        val days = listOf(1, 5).map { mapOf("start_time" to "00:00:00", "end_time" to "23:59:59", "day_of_week" to it) }
        // Type 2 with a monthly pay of 2,000,000, running from start to the day before the same
        // date one month later.
        val contract = server.state.addContract(parent, mapOf("type" to 2, "pay_per_month" to 2_000_000, "address" to "서울 마포구 월드컵로 1",
            "start_date" to "$start 00:00:00", "end_date" to "${start.plusMonths(1).minusDays(1)} 00:00:00", "timetable" to days,
            "product_info" to listOf(mapOf("idx" to 1)), "babies" to listOf(mapOf("idx" to "1")), "is_inhouse_provide_meal" to 1))
        val info = openEditView(contract, 2)
        info.window.decorView.at(R.id.contract_info_schedule_modify).performClick()
        val modify = AppDriver.follow(info) as ModifyInHouseContractActivity

        WriteSteps.awaitStep(modify, WriteInHouseDayOfWeeksSelectionFragment::class.java)
        // The day and start-date steps are accepted unchanged; only the except date is new.
        WriteSteps.tap(modify)
        WriteSteps.awaitStep(modify, WriteInHouseStartDateSelectionFragment::class.java)
        WriteSteps.tap(modify)
        WriteSteps.awaitStep(modify, WriteInHouseExceptDateSelectionFragment::class.java)
        val except = start.plusDays(4)
        WriteSteps.pickDate(modify, except)
        WriteSteps.tap(modify)

        // The month's Mondays and Fridays share the monthly pay; the excepted Friday's share is taken off.
        WriteSteps.awaitStep(modify, WriteInHouseUsageFeeFragment::class.java)
        // Counts the days 1 and 5 from start up to, but not including, one month later. With 9
        // such days the share is 2,000,000 / 9 = 222,222.2, rounded to 222,222, so the screen must
        // show 1,777,778.
        val workDays = generateSequence(start) { it.plusDays(1) }.takeWhile { it < start.plusMonths(1) }.count { it.dayOfWeek in listOf(1, 5) }
        val shown = WriteSteps.awaitShows(modify, "수정 완료하기")
        assertTrue(shown, shown.contains("%,d".format(2_000_000 - (2_000_000f / workDays).roundToInt())))
        // The fee request must carry the except date as the working_except_days parameter.
        assertEquals("$except", server.lastRequest("contract/expected/payment/amount/1")?.param("working_except_days"))
        WriteSteps.tap(modify)

        AppDriver.idleUntil { modify.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(modify).resultCode)
        // The server stores the except date with a midnight time appended, and there must be
        // exactly one entry.
        assertEquals("$except 00:00:00", (contract["working_except_days"] as List<*>).map { (it as Map<*, *>)["except_date"] }.single())
        // Adding an except day leaves both timetable entries in place.
        assertEquals(2, (contract["timetable"] as List<*>).size)
    }

    @Test
    fun aOneDayRequestMovesToAnotherDayAndTime() {
        val day = WriteSteps.nextDay(3)
        val contract = server.state.addContract(parent, mapOf("address" to "서울 마포구 월드컵로 1", "pay_per_hour" to 12000,
            "start_date" to "$day 10:00:00", "end_date" to "$day 13:00:00", "product_info" to listOf(mapOf("idx" to 1)), "babies" to listOf(mapOf("idx" to "1"))))
        // Type 0 opens the one-day edit flow, which begins at the date step.
        val info = openEditView(contract, 0)
        info.window.decorView.at(R.id.contract_info_schedule_modify).performClick()
        val modify = AppDriver.follow(info) as ModifyOnedayContractActivity

        val newDay = day.plusDays(2)
        WriteSteps.awaitStep(modify, WriteContractOnedayDateSelectionFragment::class.java)
        WriteSteps.pickDate(modify, newDay)
        WriteSteps.tap(modify)
        WriteSteps.awaitStep(modify, WriteContractOnedayInputTimeFragment::class.java)
        // Opening start_time brings up the picker that pickTimes fills; the end time is set in
        // second_time_container.
        WriteSteps.tap(modify, R.id.start_time)
        WriteSteps.pickTimes(modify, "14:00:00", "18:00:00", R.id.second_time_container)
        WriteSteps.tap(modify)
        WriteSteps.awaitStep(modify, WriteOnedayUsageFeeFragment::class.java)
        WriteSteps.awaitShows(modify, "수정 완료하기")
        WriteSteps.tap(modify)

        AppDriver.idleUntil { modify.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(modify).resultCode)
        // The new day and both new times replace the old schedule in the same contract map.
        assertEquals("$newDay 14:00:00", contract["start_date"])
        assertEquals("$newDay 18:00:00", contract["end_date"])
    }
}

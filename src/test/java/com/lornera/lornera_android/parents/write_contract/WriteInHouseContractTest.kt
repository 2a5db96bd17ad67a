package com.lornera.lornera_android.parents.write_contract

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.text_view.EditTextView
import com.lornera.lornera_android.parents.write_contract.WriteSteps.at
import com.lornera.lornera_android.parents.write_contract.inhouse.view.WriteInHouseDayOfWeeksSelectionFragment
import com.lornera.lornera_android.parents.write_contract.inhouse.view.WriteInHouseInputPayPerMonthFragment
import com.lornera.lornera_android.parents.write_contract.inhouse.view.WriteInHouseInputResidentialInstitutionFragment
import com.lornera.lornera_android.parents.write_contract.inhouse.view.WriteInHouseStartDateSelectionFragment
import com.lornera.lornera_android.parents.write_contract.inhouse.view.WriteInHouseUsageFeeFragment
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

/** Write an in-house (live-in) childcare request. */
@RunWith(RobolectricTestRunner::class)
class WriteInHouseContractTest {

    /**
     * A new server is created before each test and closed after it, so contracts stored by one
     * test never reach another.
     */
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        val parent = WriteSteps.signedInParent(server)
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun inHouseRequestIsWrittenWithItsMonthlyPayAndUploaded() {
        val select = AppDriver.launch(ContractWriteSelectTypeActivity::class.java)
        select.window.decorView.at(R.id.contract_write_house_hold).performClick()
        // The cast is needed because every WriteSteps helper reads the supportFragmentManager of
        // an AppCompatActivity.
        val writer = AppDriver.follow(select) as AppCompatActivity
        WriteSteps.awaitStep(writer, WriteInHouseDayOfWeeksSelectionFragment::class.java)
        // Tapping a weekday toggles it. The posted timetable below must hold Joda days 1 and 5,
        // which are Monday and Friday.
        WriteSteps.tap(writer, R.id.day_of_week_monday)
        WriteSteps.tap(writer, R.id.day_of_week_friday)
        // With no id, tap presses the current step's next_button.
        WriteSteps.tap(writer)
        WriteSteps.awaitStep(writer, WriteInHouseStartDateSelectionFragment::class.java)
        // nextDay(1) returns the first Monday at least seven days from today, so the start is a
        // future Monday, one of the picked weekdays.
        val start = WriteSteps.nextDay(1)
        WriteSteps.pickDate(writer, start)
        WriteSteps.tap(writer)
        // The trailing lambda is beforeCaution. It runs after the working-boundary step and before
        // the caution step, which is where the in-house writer shows its residential-institution
        // step.
        WriteSteps.sharedSteps(writer) {
            WriteSteps.awaitStep(writer, WriteInHouseInputResidentialInstitutionFragment::class.java)
            WriteSteps.tap(writer, R.id.exist_meal)
            (WriteSteps.step(writer)!!.requireView().at(R.id.residential_institution) as EditText).setText("방 1개")
            WriteSteps.tap(writer)
        }
        WriteSteps.awaitStep(writer, WriteInHouseInputPayPerMonthFragment::class.java)
        (WriteSteps.step(writer)!!.requireView().at(R.id.pay_per_month) as EditTextView).inputView.setText("2000000")
        // The pay per month is typed as plain digits.
        WriteSteps.tap(writer)

        WriteSteps.awaitStep(writer, WriteInHouseUsageFeeFragment::class.java)
        // The fee screen shows the amount with grouping separators.
        assertTrue(WriteSteps.awaitShows(writer, "신청 완료하기").contains("2,000,000"))
        // The server must have recorded the app's expected-amount request before the next line can
        // read its pay_per_month parameter.
        AppDriver.idleUntil { server.lastRequest("contract/expected/payment/amount/1") != null }
        assertEquals("2000000", server.lastRequest("contract/expected/payment/amount/1")?.param("pay_per_month"))
        WriteSteps.tap(writer)

        assertTrue(AppDriver.follow(writer) is WriteContractFinishActivity)
        val posted = server.state.contracts.values.single()
        // Type 2 is the in-house type. The short-term test expects 3.
        assertEquals(2, posted["type"])
        assertEquals(2_000_000, posted["pay_per_month"])
        assertEquals("$start 00:00:00", posted["start_date"])
        // The end is the day before the same date a month later: a start on the 10th of a month
        // ends on the 9th of the next.
        assertEquals("${start.plusMonths(1).minusDays(1)} 00:00:00", posted["end_date"])
        assertEquals("방 1개", posted["inhouse_provide_sleep_room"])
        // The timetable entries are compared as a set of day_of_week values, so their order
        // doesn't matter.
        assertEquals(setOf(1, 5), (posted["timetable"] as List<*>).map { (it as Map<*, *>)["day_of_week"] }.toSet())
        val info = WriteSteps.postedInfo(server)
        // Passing info as the message puts the whole screen text in the failure report.
        assertTrue(info, info.contains("= 2,000,000원"))
    }
}

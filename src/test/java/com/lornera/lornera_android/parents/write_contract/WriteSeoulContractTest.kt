/*
 * Writes a one-day request through the Seoul 2024 writer, using a voucher for next month with
 * 30,000 left and 40 hours set on it. The test picks the month, agrees to the programme's notices
 * in a dialog, and chooses one-day in the select-type fragment, which opens a separate writer.
 * There it goes through date and time, confirms the dialog about fewer hours than the month's 40,
 * and runs the shared steps with the Seoul baby step. It checks the voucher share, the stored
 * contract and the total shown when the request is reopened.
 */
package com.lornera.lornera_android.parents.write_contract

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.write_contract.WriteSteps.at
import com.lornera.lornera_android.parents.write_contract.seoul2024.oneday.WriteSeoul2024ContractOnedayDateSelectionFragment
import com.lornera.lornera_android.parents.write_contract.seoul2024.oneday.WriteSeoul2024ContractOnedayInputTimeFragment
import com.lornera.lornera_android.parents.write_contract.seoul2024.oneday.WriteSeoul2024OnedayUsageFeeFragment
import com.lornera.lornera_android.parents.write_contract.seoul2024.view.WriteSeoul2024ContractBabySelectionFragment
import com.lornera.lornera_android.parents.write_contract.seoul2024.view.WriteSeoulContractActivity
import com.lornera.lornera_android.parents.write_contract.seoul2024.view.WriteSeoulContractSelectTypeFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractFinishActivity
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** A Seoul childcare 2024 applicant writes a one-day request on next month's voucher. */
@RunWith(RobolectricTestRunner::class)
class WriteSeoulContractTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        val parent = WriteSteps.signedInParent(server)
        // The voucher covers next month, with 30,000 left and the 40 used as the month's hours.
        server.state.writeContract.addSeoulTicket(parent, java.time.LocalDate.now().plusMonths(1), 30_000, 40)
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun aOneDayRequestIsPaidByTheVoucherUpToWhatIsLeftAndUploaded() {
        val day = LocalDate.now().plusMonths(1).withDayOfMonth(10)
        val seoul = AppDriver.launch(WriteSeoulContractActivity::class.java)
        // The month is searched from the decor view rather than from a writer step.
        WriteSteps.tapText(seoul.window.decorView, "${day.monthOfYear}월")
        seoul.window.decorView.at(R.id.next_button).performClick()
        // The programme's notices come first, to agree to.
        val notices = WriteSteps.dialog(seoul, R.id.confirm)
        // find skips views that are not visible, so the notice text must be on screen.
        assertTrue(WriteSteps.find(notices) { it is TextView && it.text.contains("월 최소 이용시간") } != null)
        notices.at(R.id.confirm).performClick()
        // The select-type fragment is found by its type rather than through fragment_container,
        // once its view exists.
        AppDriver.idleUntil { seoul.supportFragmentManager.fragments.any { it is WriteSeoulContractSelectTypeFragment && it.view != null } }
        seoul.supportFragmentManager.fragments.first { it is WriteSeoulContractSelectTypeFragment }.requireView().at(R.id.contract_write_one_day).performClick()

        val writer = AppDriver.follow(seoul) as AppCompatActivity
        WriteSteps.awaitStep(writer, WriteSeoul2024ContractOnedayDateSelectionFragment::class.java)
        WriteSteps.pickDate(writer, day)
        WriteSteps.tap(writer)
        WriteSteps.awaitStep(writer, WriteSeoul2024ContractOnedayInputTimeFragment::class.java)
        // One-day time dialogs here also take their end from second_time_container.
        WriteSteps.pickTimes(writer, "10:00:00", "14:00:00", R.id.second_time_container)
        WriteSteps.tap(writer)
        // Fewer hours than the month's 40 asks the parent to confirm.
        WriteSteps.tapInDialog(writer, R.id.positive_button)
        WriteSteps.sharedSteps(writer, babyStep = WriteSeoul2024ContractBabySelectionFragment::class.java)

        // 4 hours at 12,000 = 48,000; the voucher pays the 30,000 left on it, 18,000 remains to pay.
        WriteSteps.awaitStep(writer, WriteSeoul2024OnedayUsageFeeFragment::class.java)
        val shown = WriteSteps.awaitShows(writer, "신청 완료하기")
        // 48,000 less the 30,000 left on the voucher leaves 18,000.
        assertTrue(shown, shown.contains("30,000원") && shown.contains("18,000"))
        WriteSteps.tap(writer)

        assertTrue(AppDriver.follow(writer) is WriteContractFinishActivity)
        val posted = server.state.contracts.values.single()
        assertEquals("$day 14:00:00", posted["end_date"])
        // The Seoul programme marks the contract with is_seoul_childcare set to 1.
        assertEquals(1, posted["is_seoul_childcare"])
        val info = WriteSteps.postedInfo(server)
        // The reopened request shows the whole 48,000.
        assertTrue(info, info.contains("= 48,000원"))
    }
}

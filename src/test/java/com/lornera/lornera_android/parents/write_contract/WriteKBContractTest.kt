/*
 * Writes a one-day request through the KB voucher writer. The voucher is added for next month
 * before the test, so the month grid offers it. The test picks that month and the one-day type,
 * which opens a separate one-day activity, then goes through date, time and the shared steps with
 * the KB baby step. It checks the voucher share on the fee screen, the stored contract's link to
 * the ticket, and the total shown when the parent reopens the request. Setting the user's KB
 * status to 1 then makes a new writer open on its deactivated step.
 */
package com.lornera.lornera_android.parents.write_contract

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.write_contract.kb.oneday.WriteKBContractOnedayDateSelectionFragment
import com.lornera.lornera_android.parents.write_contract.kb.oneday.WriteKBOnedayUsageFeeFragment
import com.lornera.lornera_android.parents.write_contract.kb.view.WriteKBContractActivity
import com.lornera.lornera_android.parents.write_contract.kb.view.WriteKBContractBabySelectionFragment
import com.lornera.lornera_android.parents.write_contract.kb.view.WriteKBContractDeactivatedUserFragment
import com.lornera.lornera_android.parents.write_contract.kb.view.WriteKBContractSelectTicketFragment
import com.lornera.lornera_android.parents.write_contract.kb.view.WriteKBContractSelectTypeFragment
import com.lornera.lornera_android.parents.write_contract.oneday.view.WriteContractOnedayInputTimeFragment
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

/** A KB small-business voucher holder writes a one-day request on a month's voucher; one no longer eligible (status 1) is told so. */
@RunWith(RobolectricTestRunner::class)
class WriteKBContractTest {

    private lateinit var server: StandInServer
    private var ticketIdx = 0

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        val parent = WriteSteps.signedInParent(server)
        ticketIdx = server.state.writeContract.addKbTicket(parent, java.time.LocalDate.now().plusMonths(1), 500_000)["idx"] as Int
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun aOneDayRequestOnNextMonthsVoucherShowsTheVoucherShareAndIsUploaded() {
        // The 10th of next month falls inside the voucher's month.
        val day = LocalDate.now().plusMonths(1).withDayOfMonth(10)
        val writer = AppDriver.launch(WriteKBContractActivity::class.java)
        WriteSteps.awaitStep(writer, WriteKBContractSelectTicketFragment::class.java)
        // tapText finds the month label inside active_grid_layout and climbs to its nearest
        // ancestor with a click listener.
        WriteSteps.tapText(writer.requireViewById<View>(R.id.active_grid_layout), "${day.monthOfYear}월")
        WriteSteps.tap(writer)
        WriteSteps.awaitStep(writer, WriteKBContractSelectTypeFragment::class.java)
        WriteSteps.tap(writer, R.id.contract_write_one_day)

        val oneDay = AppDriver.follow(writer) as AppCompatActivity
        WriteSteps.awaitStep(oneDay, WriteKBContractOnedayDateSelectionFragment::class.java)
        WriteSteps.pickDate(oneDay, day)
        WriteSteps.tap(oneDay)
        WriteSteps.awaitStep(oneDay, WriteContractOnedayInputTimeFragment::class.java)
        // One-day time dialogs take their end time from second_time_container, not from the
        // default go_end_time_container.
        WriteSteps.pickTimes(oneDay, "10:00:00", "14:00:00", R.id.second_time_container)
        WriteSteps.tap(oneDay)
        // The KB writer uses its own baby step in place of the general baby selection fragment.
        WriteSteps.sharedSteps(oneDay, babyStep = WriteKBContractBabySelectionFragment::class.java)

        // 4 hours at 12,000 = 48,000, of which the voucher pays two thirds (32,000): 16,000 is left to pay.
        WriteSteps.awaitStep(oneDay, WriteKBOnedayUsageFeeFragment::class.java)
        val shown = WriteSteps.awaitShows(oneDay, "신청 완료하기")
        // 468,000 is the 500,000 balance less the 32,000 this request takes from the voucher.
        assertTrue(shown, shown.contains("32,000원") && shown.contains("468,000원") && shown.contains("16,000"))
        WriteSteps.tap(oneDay)

        assertTrue(AppDriver.follow(oneDay) is WriteContractFinishActivity)
        val posted = server.state.contracts.values.single()
        assertEquals("$day 10:00:00", posted["start_date"])
        assertEquals(ticketIdx, (posted["kb_small_business_ticket"] as Map<*, *>)["idx"])
        val info = WriteSteps.postedInfo(server)
        // The reopened request shows the full 48,000 before the voucher share.
        assertTrue(info, info.contains("= 48,000원"))

        // kbStatuses is keyed by user idx. single() fails unless exactly one user exists.
        server.state.writeContract.kbStatuses[server.state.users.values.single().idx] = 1
        WriteSteps.awaitStep(AppDriver.launch(WriteKBContractActivity::class.java), WriteKBContractDeactivatedUserFragment::class.java)
    }
}

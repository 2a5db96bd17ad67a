/*
 * Writes a short-term request covering three days in a row at the same hours, from the type
 * chooser through the shared steps. It checks the fee screen and the hourly pay sent to the
 * expected-payment endpoint. It then checks the stored contract's type and its per-day time table,
 * and the total of 12 hours shown when the parent reopens it.
 */
package com.lornera.lornera_android.parents.write_contract

import androidx.appcompat.app.AppCompatActivity
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.write_contract.WriteSteps.at
import com.lornera.lornera_android.parents.write_contract.short_.view.WriteShortDateTimeSelectionFragment
import com.lornera.lornera_android.parents.write_contract.short_.view.WriteShortUsageFeeFragment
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

/** Write a short-term childcare request. */
@RunWith(RobolectricTestRunner::class)
class WriteShortContractTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        val parent = WriteSteps.signedInParent(server)
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun shortRequestOfThreeDaysIsUploaded() {
        val select = AppDriver.launch(ContractWriteSelectTypeActivity::class.java)
        select.window.decorView.at(R.id.contract_write_short).performClick()
        val writer = AppDriver.follow(select) as AppCompatActivity
        WriteSteps.awaitStep(writer, WriteShortDateTimeSelectionFragment::class.java)
        // The times are set first and apply to every date picked after them.
        WriteSteps.pickTimes(writer, "10:00:00", "14:00:00")
        // This starts on a Tuesday at least a week away, and the loop picks that Tuesday, the
        // Wednesday and the Thursday.
        val first = WriteSteps.nextDay(2)
        for (d in 0..2) WriteSteps.pickDate(writer, first.plusDays(d))
        WriteSteps.tap(writer)
        WriteSteps.sharedSteps(writer)

        WriteSteps.awaitStep(writer, WriteShortUsageFeeFragment::class.java)
        // three days of 4 hours at 12,000
        assertTrue(WriteSteps.awaitShows(writer, "신청 완료하기").contains("144,000"))
        // The hourly pay reaches the server as the string "12000".
        assertEquals("12000", server.lastRequest("contract/expected/payment/amount/1")?.param("pay_per_hour"))
        WriteSteps.tap(writer)

        assertTrue(AppDriver.follow(writer) is WriteContractFinishActivity)
        val posted = server.state.contracts.values.single()
        // Type 3 is the short-term type.
        assertEquals(3, posted["type"])
        val times = (posted["short_time_table"] as List<*>).map { it as Map<*, *> }
        assertEquals(3, times.size)
        // Each day has its own entry, and the last one ends on the third day at 14:00.
        assertEquals("${first.plusDays(2)} 14:00:00", times.last()["end_date"])
        // Opened from the contracts tab, it costs its 12 hours.
        val info = WriteSteps.postedInfo(server)
        // Three days of 4 hours show as 12 hours.
        assertTrue(info, info.contains("X 12시간") && info.contains("= 144,000원"))
    }
}

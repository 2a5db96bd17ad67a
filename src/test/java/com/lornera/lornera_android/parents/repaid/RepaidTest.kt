package com.lornera.lornera_android.parents.repaid

import android.content.Intent
import android.view.View
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.parents_matching.view.SelectSitterConfirmActivity
import com.lornera.lornera_android.parents.repaid.view.RepaidActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.HouseSteps
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Job P27: the parent goes on to next month's care of a resubscribed contract, picking its days off. */
@RunWith(RobolectricTestRunner::class)
class RepaidTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    /** A resubscribed regular contract (Mon/Wed/Fri 9–18 in March 2030), opened as its list's next-month button does. */
    private fun open(fields: Map<String, Any> = mapOf()): Pair<Map<String, Any>, RepaidActivity> {
        val days = listOf(1, 3, 5).map { mapOf("day_of_week" to it, "start_time" to "09:00:00", "end_time" to "18:00:00") }
        AppDriver.initTimeZones()
        val contract = server.state.addContract(AppDriver.signIn(server, 0), mapOf("type" to 2, "pay_per_month" to 0, "pay_per_hour" to 10000,
            "end_date" to "2030-03-29 18:00:00", "timetable" to days, "is_re_paid_contract" to true,
            "related_contract_sitter_info" to mapOf("sidx" to 7, "cscidx" to 107, "name" to "박선생")) + fields)
        val intent = Intent(AppDriver.app, RepaidActivity::class.java).putExtra("", RepaidActivity.Params(contract["idx"] as Int))
        val screen = AppDriver.launch(RepaidActivity::class.java, intent)
        AppDriver.idleUntil { AppDriver.describe(screen).contains("예상 결제 금액") }
        return contract to screen
    }

    @Test
    fun aDayOffLowersTheCostAndIsSavedBeforeThePayment() {
        val (contract, screen) = open()
        assertTrue(AppDriver.describe(screen), AppDriver.describe(screen).contains("예상 결제 금액: 1,080,000원"))

        HouseSteps.pickDate(screen, LocalDate(2030, 3, 6))
        assertTrue(AppDriver.describe(screen), AppDriver.describe(screen).contains("예상 결제 금액: 990,000원"))
        screen.findViewById<View>(R.id.next_button)!!.performClick()

        assertEquals(SelectSitterConfirmActivity::class.java.name, AppDriver.awaitNextStarted(screen)?.component?.className)
        assertEquals(listOf(mapOf("except_date" to "2030-03-06 00:00:00")), contract["working_except_days"])
    }

    @Test
    fun unchangedDaysOffGoStraightToThePayment() {
        val (contract, screen) = open(mapOf("working_except_days" to listOf(mapOf("except_date" to "2030-03-08 00:00:00"))))
        assertTrue(AppDriver.describe(screen), AppDriver.describe(screen).contains("예상 결제 금액: 990,000원"))

        screen.findViewById<View>(R.id.next_button)!!.performClick()

        assertEquals(SelectSitterConfirmActivity::class.java.name, AppDriver.awaitNextStarted(screen)?.component?.className)
        assertNull(server.lastRequest("contract_long/modify_working_except_days/${contract["idx"]}"))
    }
}

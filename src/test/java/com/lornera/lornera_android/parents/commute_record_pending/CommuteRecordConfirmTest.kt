/*
 * Covers a parent approving a check-in time that a sitter asked to have recorded. open seeds a
 * signed-in parent's matched contract and one pending 9:10 check-in request, launches the pending
 * list, taps its first contract and follows it to the check-in/out records screen. The records
 * screen is ready once it shows one request. The test approves through the confirmation dialog,
 * then checks that the request's status changed on the server and that the screen now counts it as
 * a worked day.
 */
package com.lornera.lornera_android.parents.commute_record_pending

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.parents.commute_record_pending.view.CommuteRecordPendingActivity
import com.lornera.lornera_android.parents.mange_check_inout.view.ManageCheckInoutActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The parent answers the check-in/out times the sitter asked to have recorded. */
@RunWith(RobolectricTestRunner::class)
class CommuteRecordConfirmTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    /** The records of a matched one-day contract whose sitter asked for a 9:10 check-in, as the pending list opens them. */
    private fun open(): Pair<Map<String, Any>, ManageCheckInoutActivity> {
        // This is called before any of the 2030 timestamps are seeded or shown.
        AppDriver.initTimeZones()
        val contract = server.state.addContract(AppDriver.signIn(server, 0), mapOf("address" to "서울시 강남구", "pay_per_hour" to 12000, "status" to 1))
        // The returned map is the server's own record, so the status the app changes is visible
        // later through request.
        val request = server.state.addCommuteRecord(contract["idx"] as Int, 1, "2030-03-04 09:10:00", 1)
        val pending = AppDriver.launch(CommuteRecordPendingActivity::class.java, Intent(AppDriver.app, CommuteRecordPendingActivity::class.java))
        val list = pending.findViewById<RecyclerView>(R.id.contracts_rv)!!
        // The pending list fills after its fetch, so the row is only clicked once one exists.
        AppDriver.idleUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()
        val records = AppDriver.follow(pending) as ManageCheckInoutActivity
        // The records screen is ready once its request section shows a count of one.
        AppDriver.idleUntil { AppDriver.describe(records).contains("요청 (1)") }
        return request to records
    }

    @Test
    fun anApprovedCheckInBecomesTheDaysRecord() {
        val (request, screen) = open()
        assertTrue(AppDriver.describe(screen), AppDriver.describe(screen).contains("9:10 출근"))

        screen.findViewById<View>(R.id.accept_button)!!.performClick()
        AppDriver.awaitDialog<CheckActionDialogFragment>(screen)!!.requireView().findViewById<View>(R.id.positive_button)!!.performClick()

        // The month summary updating to one worked day means the approval's reply has been
        // applied.
        AppDriver.idleUntil { AppDriver.describe(screen).contains("3월 (총 1일 근무)") }
        // The server moves the request's status to 2 on approval.
        assertEquals(2, request["status"])
        val shown = AppDriver.describe(screen)
        assertTrue(shown, shown.contains("3월 4일 (월)") && shown.contains("9:10 출근"))
        // The approved request no longer appears in the request section, and the same time now
        // shows as the day's record.
        assertFalse(shown, shown.contains("요청 (1)"))
    }
}

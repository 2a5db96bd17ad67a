/*
 * Drives the screen where a parent answers a sitter's request for extra working time, against a
 * fresh StandInServer per test. The open helper seeds a signed-in parent's regular contract plus
 * one extra-time request, launches the unconfirmed-request list with the contract's type and index
 * as extras, then selects the only row and taps accept. After that, each test either confirms the
 * dialog and checks the approved amount and pay date, or checks that a billed contract is refused.
 * The request's "status" entry is read from the returned map, so server-side changes show up in
 * it.
 */
package com.lornera.lornera_android.parents.additional_payment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.parents.additional_payment.view.AdditionalCheckActionDialogFragment
import com.lornera.lornera_android.parents.additional_payment.view.ContractAdditionalUnConfirmListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The parent approves the extra working time the sitter asked for. */
@RunWith(RobolectricTestRunner::class)
class ContractAdditionalApprovalTest {

    /**
     * Set up again before every test and closed after it, so no contract or request carries over
     * between tests.
     */
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    /** A matched regular contract (Mondays 9–18 in March 2030) with the sitter's 2 extra hours, opened as its notice link does. */
    private fun open(fields: Map<String, Any> = mapOf()): Pair<Map<String, Any>, ContractAdditionalUnConfirmListActivity> {
        AppDriver.initTimeZones()
        // The caller's fields are added last, so a key such as "is_billed" wins over the defaults
        // in this map.
        val contract = server.state.addContract(AppDriver.signIn(server, 0), mapOf("type" to 2, "pay_per_month" to 0, "pay_per_hour" to 10000,
            "status" to 1, "end_date" to "2030-03-29 18:00:00",
            "timetable" to listOf(mapOf("day_of_week" to 1, "start_time" to "09:00:00", "end_time" to "18:00:00"))) + fields)
        // The request covers 18:00 to 20:00 on 2030-03-04, a Monday, which is right after that
        // day's 09:00–18:00 timetable slot.
        val diff = server.state.addDiffTime(contract["idx"] as Int, "2030-03-04 18:00:00", "2030-03-04 20:00:00", 1)
        val screen = AppDriver.launch(ContractAdditionalUnConfirmListActivity::class.java,
            Intent(AppDriver.app, ContractAdditionalUnConfirmListActivity::class.java)
                .putExtra("CONTRACT_TYPE_EXTRA_KEY", 2).putExtra("CONTRACT_IDX_EXTRA_KEY", contract["idx"] as Int))
        // Rows arrive after the list is fetched, so clicking before the first child exists would
        // fail on getChildAt(0).
        AppDriver.idleUntil { screen.findViewById<RecyclerView>(R.id.list_view)!!.childCount > 0 }
        // The order matters: select mode first, then the only row, then accept. Each view is
        // looked up at the moment of its click.
        screen.findViewById<View>(R.id.select_button)!!.performClick()
        screen.findViewById<RecyclerView>(R.id.list_view)!!.getChildAt(0).findViewById<View>(R.id.contents_container)!!.performClick()
        screen.findViewById<View>(R.id.accept)!!.performClick()
        return diff to screen
    }

    @Test
    fun anApprovedRequestLeavesTheListAndIsPaidAfterTheContractEnds() {
        val (diff, screen) = open()
        AppDriver.awaitDialog<AdditionalCheckActionDialogFragment>(screen)!!.requireView().findViewById<View>(R.id.confirm)!!.performClick()

        val notice = AppDriver.awaitDialog<NoticeDialogFragment>(screen)!!.requireView()
        assertEquals("승인이 완료되었어요. 결제 예정일을 확인해 주세요.", notice.findViewById<TextView>(R.id.notice)!!.text.toString())
        // The server flips the request's status from 0 to 1 on approval, and the returned map
        // shows that change.
        assertEquals(1, diff["status"])
        // not_exist turning visible means the list has no rows left, so the approved request has
        // dropped out of it.
        AppDriver.idleUntil { screen.findViewById<View>(R.id.not_exist)!!.visibility == View.VISIBLE }
        // 2 extra hours at pay_per_hour 10000 gives the 20,000 shown.
        assertEquals("20,000원", screen.findViewById<TextView>(R.id.additional_cost)!!.text.toString())
        assertEquals("4월 3일 결제 예정", screen.findViewById<TextView>(R.id.pay_date)!!.text.toString())
    }

    @Test
    fun aSettledContractTakesNoAnswer() {
        // With is_billed set to 1, accept brings up the notice right away and no confirmation
        // dialog appears.
        val (diff, screen) = open(mapOf("is_billed" to 1))

        val notice = AppDriver.awaitDialog<NoticeDialogFragment>(screen)!!.requireView()
        assertEquals("정산이 완료된 공고예요. 문의가 있을 경우 채널톡 문의하기를 이용해 주세요.", notice.findViewById<TextView>(R.id.notice)!!.text.toString())
        assertEquals(0, diff["status"])
        // No approval request reaches the server for this request's index, and its status stays at
        // 0.
        assertNull(server.lastRequest("parents/approve/working_diff_time/${diff["idx"]}/1"))
    }
}

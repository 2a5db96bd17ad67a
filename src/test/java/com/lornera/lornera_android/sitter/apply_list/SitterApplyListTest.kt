/*
 * Drives the sitter's application list under Robolectric against a StandInServer that is started
 * before each test and closed after it, so no state carries between tests. Each test seeds a
 * parent's request and the signed-in sitter's application to it, opens the list, and withdraws the
 * first entry through its confirmation dialog. appliedContract returns the list object held in the
 * server's state, so checks made after withdrawFirst see what the withdraw call did to it.
 */
package com.lornera.lornera_android.sitter.apply_list

import android.view.View
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.sitter.SitterKit.click
import com.lornera.lornera_android.sitter.SitterKit.postRequest
import com.lornera.lornera_android.sitter.SitterKit.settled
import com.lornera.lornera_android.sitter.SitterKit.shows
import com.lornera.lornera_android.sitter.SitterKit.view
import com.lornera.lornera_android.sitter.apply_list.view.SitterApplyListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import standin.server.State

/** The sitter sees the applications and withdraws one. */
@RunWith(RobolectricTestRunner::class)
class SitterApplyListTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    /** The sitter's application (in the parent's applicant list) to a request, matched to [matched] if given. */
    private fun appliedContract(sitter: State.User, matched: State.User? = null): List<Map<String, Any>> {
        val parent = server.state.addUser(0, "박부모", "01099998888")
        val contract = postRequest(server, parent, "2030-05-10 09:00:00", "2030-05-10 13:00:00", matched)
        server.state.addApplicant(contract, sitter)
        // getValue throws NoSuchElementException when the request's idx has no applicant entry.
        return server.state.applicants.getValue(contract["idx"] as Int)
    }

    private fun withdrawFirst(): SitterApplyListActivity {
        val list = AppDriver.launch(SitterApplyListActivity::class.java)
        // Waiting for the parent's name confirms that the list has loaded before the cancel button
        // is clicked.
        assertTrue(shows(list, "박부모 님"))
        click(list, R.id.do_cancel_button)
        click(list, R.id.positive_button)
        // Callers assert as soon as this returns, so the screen is settled first.
        settled(list)
        return list
    }

    @Test
    fun sitterWithdrawsAnApplication() {
        val applicants = appliedContract(AppDriver.signIn(server, 1))
        val list = withdrawFirst()

        // The withdrawal must empty the server's applicant list. The empty-state notice is then
        // polled with idleUntil rather than checked once.
        assertTrue(applicants.isEmpty())
        assertTrue(AppDriver.idleUntil { view<View>(list, R.id.sitter_contract_search_notice_not_exist).visibility == View.VISIBLE })
    }

    @Test
    fun aMatchedApplicationCannotBeWithdrawn() {
        val sitter = AppDriver.signIn(server, 1)
        // Passing the sitter as matched makes her both the applicant and the matched sitter, which
        // is the case the app must refuse.
        val applicants = appliedContract(sitter, sitter)
        val list = withdrawFirst()
        assertTrue(shows(list, "매칭이 완료된 신청서는 지원을 취소할 수 없어요."))
        // After the refusal the list still holds exactly this sitter. single() also fails on zero
        // or two entries.
        assertEquals(sitter.idx, applicants.single()["idx"])
    }
}

/*
 * Tests applying to an online education date and cancelling it. The signed-in sitter's profile is
 * fetched once in setup and kept, so each test reads the applied and paid lists as the server
 * changes them. applyToFirstDate goes from the online list to the first date, applies, waits for
 * the success toast and returns the applied info screen. The tests then cancel through its dialog,
 * once unpaid and once after a payment has been added straight to the profile.
 */
package com.lornera.lornera_android.sitter.education

import android.content.Intent
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.sitter.SitterKit.click
import com.lornera.lornera_android.sitter.SitterKit.lastToast
import com.lornera.lornera_android.sitter.SitterKit.settled
import com.lornera.lornera_android.sitter.SitterKit.shows
import com.lornera.lornera_android.sitter.education.view.EducationAppliedInfoActivity
import com.lornera.lornera_android.sitter.education.view.EducationListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.SitterState
import standin.server.StandInServer

/** The sitter applies to an online education date, then cancels it. */
@RunWith(RobolectricTestRunner::class)
class EducationTest {

    private lateinit var server: StandInServer
    private lateinit var profile: SitterState.Profile

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        profile = server.state.sitter.profile(AppDriver.signIn(server, 1))
    }

    @After
    fun stopServer() = server.close()

    /** Online education → its first date → 신청 → the applied info screen. */
    private fun applyToFirstDate(): EducationAppliedInfoActivity {
        // Passing false for IS_OFFLINE_EXTRA_KEY opens the online list.
        val list = AppDriver.launch(EducationListActivity::class.java, Intent().putExtra("IS_OFFLINE_EXTRA_KEY", false))
        assertTrue(shows(list, "돌봄 선생님 직무 교육"))
        click(list, R.id.root_container)
        val dates = AppDriver.follow(list)!!
        settled(dates)
        click(dates, R.id.root_container)
        click(dates, R.id.positive_button)
        // Waiting for the toast ensures that the apply call has finished before the next screen is
        // followed.
        assertTrue(AppDriver.idleUntil { lastToast() == "교육 신청이 완료되었어요." })
        return AppDriver.follow(dates) as EducationAppliedInfoActivity
    }

    @Test
    fun appliedDateWaitsForItsFeeAndCanBeCancelled() {
        val info = applyToFirstDate()
        // The applied list must hold exactly 11, the same value that the paid test adds below.
        assertEquals(listOf(11), profile.appliedEducations)
        assertTrue(shows(info, "입금 대기중"))

        click(info, R.id.cancel_button_view)
        click(info, R.id.positive_button)
        // After a successful cancel the info screen finishes itself.
        assertTrue(AppDriver.idleUntil { info.isFinishing })
        assertEquals("교육 취소가 완료되었어요.", lastToast())
        assertTrue(profile.appliedEducations.isEmpty())
    }

    @Test
    fun aPaidDateIsNotCancelledHere() {
        val info = applyToFirstDate()
        // The payment goes straight into the server's profile, and settled runs before the cancel
        // so that the screen acts on the paid state.
        profile.paidEducations.add(11)
        settled(info)
        click(info, R.id.cancel_button_view)
        click(info, R.id.positive_button)

        assertTrue(shows(info, "입금이 완료된 후에는 취소할 수 없어요. 고객센터로 문의해 주세요."))
        // The refusal leaves 11 on the applied list.
        assertEquals(listOf(11), profile.appliedEducations)
    }
}

/*
 * Covers a parent answering a sitter's application to a one-day contract. openApplicants seeds a
 * parent, a contract with default fields and one applicant, then launches the applicant screen
 * with contract type 0 and waits until the application's mask is showing. Every test first taps
 * that mask, which moves the applicant's apply_status on the server to 1. It then declines, opens
 * the sitter's profile, or matches. The returned applicant map is live server state, so the tests
 * can wait on its apply_status and read it.
 */
package com.lornera.lornera_android.parents.apply_list

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.apply_list.view.ContractApplicantInfoActivity
import com.lornera.lornera_android.parents.apply_list.view.ParentsActionConfirmDialog
import com.lornera.lornera_android.parents.contract_info.view.ContractInfoForParentsActivity
import com.lornera.lornera_android.parents.sitter_profile.view.SitterInfoActivity
import com.lornera.lornera_android.sitter.SitterKit.shows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ParentsAccountEndpoints
import standin.server.StandInServer
import standin.server.StandInServer.map

/** The parent reviews a sitter's application and answers it. */
@RunWith(RobolectricTestRunner::class)
class ContractApplicantInfoTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    /** A parent's one-day contract that a sitter applied to; the applicant screen opened as the list opens it. */
    private fun openApplicants(): Pair<Map<String, Any>, ContractApplicantInfoActivity> {
        // Signs in the first seeded user, who owns the contract below.
        val parent = AppDriver.signIn(server, 0)
        val contract = server.state.addContract(parent, mapOf<String, Any>())
        // The applicant is a newly added user whose name the screen and the profile must show.
        val applicant = server.state.addApplicant(contract, server.state.addUser(1, "박선생", "01099998888"))
        val intent = Intent(AppDriver.app, ContractApplicantInfoActivity::class.java)
            .putExtra("CONTRACT_IDX_EXTRA_KEY", contract["idx"] as Int).putExtra("CONTRACT_TYPE_EXTRA_KEY", 0)
        val screen = AppDriver.launch(ContractApplicantInfoActivity::class.java, intent)
        // The mask only shows once the application has loaded, so taps made earlier would land on
        // nothing.
        AppDriver.idleUntil { screen.findViewById<View>(R.id.not_confirm_mask)?.isShown == true }
        return applicant to screen
    }

    @Test
    fun parentOpensTheApplicationAndDeclinesIt() {
        val (applicant, screen) = openApplicants()
        assertTrue(AppDriver.describe(screen).contains("박선생"))

        screen.findViewById<View>(R.id.not_confirm_mask)!!.performClick()
        // Opening the application records it on the server. Decline is only tapped after
        // apply_status reaches 1.
        AppDriver.idleUntil { applicant["apply_status"] == 1 }
        screen.findViewById<View>(R.id.decline)!!.performClick()
        AppDriver.awaitDialog<ParentsActionConfirmDialog>(screen)!!.requireView().findViewById<View>(R.id.confirm_button)!!.performClick()

        AppDriver.idleUntil { screen.findViewById<View>(R.id.declined_group)?.isShown == true }
        // Declining sets apply_status to 2, and the declined group becomes visible on the screen.
        assertEquals(2, applicant["apply_status"])
        assertTrue(screen.findViewById<View>(R.id.declined_group)!!.isShown)
    }

    @Test
    fun theApplicantsProfileOpensWithTheReviewsParentsWrote() {
        val (applicant, screen) = openApplicants()
        // The review's sidx is the applicant's idx, which ties it to this sitter's profile. It has
        // one sub-category score of "4", which the profile should show as 4.0 with a count of 1.
        ParentsAccountEndpoints.store(server.state).reviews.add(map("idx", 1, "cidx", 9, "sidx", applicant["idx"], "pidx", 99, "writer", "최부모",
            "contents", "아이가 좋아했어요", "points", 5, "write_date", "2025-03-05 10:00:00", "service_category", 1,
            "hash_list", listOf<Any>(), "sub_category_score", listOf(map("idx", "1", "category_name", "시간 약속", "score", "4"))))
        screen.findViewById<View>(R.id.not_confirm_mask)!!.performClick()
        // The review is added before the mask is tapped, so it is already stored when the profile
        // is later fetched.
        AppDriver.idleUntil { applicant["apply_status"] == 1 }

        // The row opens the profile once the list has the opened applicant, so the parent taps until the screen moves on.
        AppDriver.idleUntil { (screen.findViewById<RecyclerView>(R.id.recycler)!!.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
            // The loop repeats the tap on the first row's first child until an activity launch is
            // queued, because earlier taps do nothing.
            shadowOf(screen).peekNextStartedActivity() != null }
        // follow starts the queued activity. Any screen other than the sitter profile makes this
        // cast fail.
        val profile = AppDriver.follow(screen) as SitterInfoActivity
        assertTrue(shows(profile, "박선생 선생님"))
        assertTrue(shows(profile, "1개"))
        assertTrue(shows(profile, "4.0"))
    }

    @Test
    fun matchingASeenApplicantShowsTheContractForPayment() {
        val (applicant, screen) = openApplicants()
        screen.findViewById<View>(R.id.not_confirm_mask)!!.performClick()
        AppDriver.idleUntil { applicant["apply_status"] == 1 }

        // Taps are ignored while the answer to the opening is in flight, so the parent taps until the screen moves on.
        AppDriver.idleUntil { screen.findViewById<View>(R.id.match)!!.performClick(); shadowOf(screen).peekNextStartedActivity() != null }

        // The match button's effect is read from the intent it queued, not from a launched screen.
        val next = AppDriver.awaitNextStarted(screen)!!
        assertEquals(ContractInfoForParentsActivity::class.java.name, next.component?.className)
        // The candidate index handed to the contract screen has to be the applicant's cscidx from
        // the server, and the flag must equal 8.
        assertEquals(applicant["cscidx"], next.getIntExtra("CONTRACT_SITTER_CANDIDATE_IDX_EXTRA_KEY", -1))
        assertEquals(8, next.getIntExtra("CONTRACT_FLAG_EXTRA_KEY", 0))
    }
}

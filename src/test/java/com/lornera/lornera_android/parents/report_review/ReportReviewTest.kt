/*
 * Reports another parent's review from a sitter's review list. The review is seeded in the account
 * store, the list is opened for that sitter, and the report screen is driven inside runForResult.
 * The test then checks the one stored report and that opening the list again ends at once with a
 * notice.
 */
package com.lornera.lornera_android.parents.report_review

import android.content.Intent
import android.view.ViewGroup
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.parents.AccountDriver
import com.lornera.lornera_android.parents.sitter_profile.view.SitterReviewListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.ParentsAccountEndpoints
import standin.server.StandInServer.map
import standin.server.StandInServer

/** Another parent's review of a sitter is reported from the sitter's review list, and no longer shows. */
@RunWith(RobolectricTestRunner::class)
class ReportReviewTest {
    private lateinit var server: StandInServer
    @Before fun start() { server = StandInServer.startForApp() }
    @After fun stop() = server.close()

    @Test
    fun aReportedReviewNoLongerShows() {
        // The review belongs to a parent other than the one signed in.
        val other = server.state.addUser(0, "최부모", "01055556666")
        val me = AppDriver.signIn(server, 0)
        // sidx 77 matches the sitter index the list is opened with.
        ParentsAccountEndpoints.store(server.state).reviews.add(map("idx", 40, "cidx", 9, "sidx", 77, "pidx", other.idx, "writer", "최부모",
            "contents", "연락 없이 늦으셨어요", "points", 1, "is_reuse", false, "write_date", "2025-03-05 10:00:00", "contract_type", 0,
            "type", 0, "is_emergency", false, "hash_list", listOf<Any>(), "sub_category_score", listOf<Any>(), "baby_info", listOf<Any>()))
        val list = AppDriver.launch(SitterReviewListActivity::class.java, Intent(AppDriver.app, SitterReviewListActivity::class.java)
            .putExtra("CONTRACT_SITTER_IDX_EXTRA_KEY", 77).putExtra("CONTRACT_SITTER_NAME_EXTRA_KEY", "박선생").putExtra("CONTRACT_SITTER_REVIEW_COUNT_EXTRA_KEY", 1))
        // Waits until the seeded review's text is on screen.
        AppDriver.idleUntil { AppDriver.describe(list).contains("연락 없이 늦으셨어요") }

        AccountDriver.tap(list, R.id.report_review_button)
        // The block drives the report screen that the report button started.
        AccountDriver.runForResult(list) { report ->
            AppDriver.idleUntil { AccountDriver.view<ViewGroup>(report, R.id.reviewReportListContainerView).childCount > 0 }
            AccountDriver.tap(report, R.id.reportReviewButtonView)
            // Submitting with no reason picked is refused with a notice.
            AccountDriver.tap(report, R.id.submitButtonView)
            assertEquals("신고 사유를 선택해 주세요.", AccountDriver.closeNotice(report))
            // Picks the first reason in the list, which is stored as category_idx "1".
            AccountDriver.view<ViewGroup>(report, R.id.reviewReportListContainerView).getChildAt(0).performClick()
            AccountDriver.tap(report, R.id.submitButtonView)
            // The positive button of the confirm dialog sends the report.
            AccountDriver.tap(AccountDriver.awaitDialog<CheckActionDialogFragment>(report), R.id.positive_button)
        }

        val reported = ParentsAccountEndpoints.store(server.state).reports.single()
        // The report names the review and the reporter. ban_report_type and category_idx are
        // stored as strings.
        assertEquals(listOf(40, me.idx, "0", "1"), listOf(reported["review_idx"], reported["by"], reported["ban_report_type"], reported["category_idx"]))
        // A report sets no result, so the open list keeps the row; opened again, the list has no review left to show.
        val again = AppDriver.launch(SitterReviewListActivity::class.java, list.intent)
        // idleUntil's result is asserted, so the test fails if the reopened list never finishes.
        assertTrue(AppDriver.idleUntil { again.isFinishing })
        assertEquals("리뷰를 볼 수 없는 상태예요.", ShadowToast.getTextOfLatestToast())
    }
}

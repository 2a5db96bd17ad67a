/*
 * Checks that the parents home reflects what StandInServer holds: reviews, news, recommended
 * sitters, applicant and editable-contract counts, and the introduction pages. Two more tests
 * check that a contracts sheet left open when the phone turns is gone after recreation. The home
 * is reached through ParentsMain, and assertions read a text dump of the screen. Sheets are found
 * by walking every fragment manager down from the activity's own.
 */
package com.lornera.lornera_android.parents.new_home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.parents.new_home.view.ParentsAppliedContractDialog
import com.lornera.lornera_android.parents.new_home.view.ParentsEditableContractDialog
import com.lornera.lornera_android.parents.new_home.view.ParentsNewHomeReviewMoreActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ParentsAccountEndpoints
import standin.server.StandInServer

/** The parents home shows what the server holds for the parent. */
@RunWith(RobolectricTestRunner::class)
class ParentsHomeTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    /** A review as a parent's writing leaves it (ParentsAccountEndpoints keeps them, oldest first). */
    private fun review(idx: Int, sidx: Int, contents: String) = mutableMapOf<String, Any>("idx" to idx, "cidx" to idx, "sidx" to sidx,
        "writer" to "박부모", "pidx" to 90 + idx, "points" to 5, "contents" to contents, "write_date" to "2024-01-02 10:00:00")

    /** The fragments [fm] holds, with those they hold. */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Taps the home's notice [noticeId], then turns the phone with the contracts sheet it opens on; the screen after the turn. */
    private inline fun <reified T : Fragment> turnWithSheetOf(noticeId: Int, count: String): MainActivity {
        val main = ParentsMain.open(server)
        // Waiting for the count shows the home has loaded before the notice is tapped.
        AppDriver.idleUntil { ParentsMain.shows(main, count) }
        main.findViewById<View>(noticeId)!!.performClick()
        // The sheet must have a view, not only be added, before the turn.
        assertTrue(AppDriver.idleUntil { fragments(main.supportFragmentManager).any { it is T && it.view != null } })
        // recreate goes through a configuration change, destroying this activity and starting a
        // new one.
        main.recreate()
        // The condition holds at once, so this call only lets the main thread finish the
        // recreation.
        AppDriver.idleUntil { true }
        // After recreation exactly one MainActivity must be resumed; single throws otherwise.
        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as MainActivity
        AppDriver.idleUntil { ParentsMain.shows(turned, count) }
        return turned
    }

    @Test
    fun appliedContractsSheetOpenWhenThePhoneTurnsCloses() {
        val user = ParentsMain.signIn(server)
        // One applicant on one contract makes the home show 1명.
        server.state.addApplicant(server.state.addContract(user, mapOf<String, Any>()), server.state.addUser(1, "선생", "01099990000"))

        val turned = turnWithSheetOf<ParentsAppliedContractDialog>(R.id.notice_unread_sitter_contract, "1명")
        assertTrue(fragments(turned.supportFragmentManager).none { it is ParentsAppliedContractDialog })
    }

    @Test
    fun editableContractsSheetOpenWhenThePhoneTurnsCloses() {
        val user = ParentsMain.signIn(server)
        // One editable contract gives the 1개 count.
        server.state.parentsHome.editableContracts[user.idx] = mutableListOf(mutableMapOf<String, Any>("idx" to 1))

        val turned = turnWithSheetOf<ParentsEditableContractDialog>(R.id.notice_editable_contract, "1개")
        assertTrue(fragments(turned.supportFragmentManager).none { it is ParentsEditableContractDialog })
    }

    @Test
    fun homeShowsReviewsNewsSittersAndTheParentsCounts() {
        val user = ParentsMain.signIn(server)
        val home = server.state.parentsHome
        val sitter = server.state.addUser(1, "이시터", "01011112222")
        (1..4).forEach { ParentsAccountEndpoints.store(server.state).reviews.add(review(it, sitter.idx, "후기 $it 번째")) }
        home.news.add(mutableMapOf("idx" to 1, "category_idx" to 2, "category_title" to "소식", "title" to "새 기능 안내", "image_url" to "",
            "execute_url" to "", "emoji" to null, "is_main_exposed" to 1, "one_line_summary" to "요약", "updated_date" to "2024-01-01"))
        home.recommendedSitters.add(mutableMapOf("name" to "최돌봄", "age" to 40, "idx" to 7, "intro_text" to "안녕하세요",
            "review_count" to 3, "points" to "4.9", "total_lornera_time" to 120))
        val contract = server.state.addContract(user, mapOf<String, Any>())
        // Three applicants on one contract give 3명, and the two editable contracts below give 2개.
        repeat(3) { server.state.addApplicant(contract, server.state.addUser(1, "선생$it", "0109999000$it")) }
        home.editableContracts[user.idx] = mutableListOf(mutableMapOf<String, Any>("idx" to 1), mutableMapOf<String, Any>("idx" to 2))
        // The commute record goes on a second contract and backs the one-item notice the test
        // expects.
        server.state.addCommuteRecord(server.state.addContract(user, mapOf<String, Any>())["idx"] as Int, 1, "2030-03-04 09:10:00", 1)

        val main = ParentsMain.open(server)
        // The test waits on the applicant count before reading the whole screen.
        AppDriver.idleUntil { ParentsMain.shows(main, "3명") }
        println(AppDriver.describe(main))

        val screen = AppDriver.describe(main)
        listOf("후기 4 번째", "후기 2 번째", "새 기능 안내", "최돌봄 선생님", "3명", "2개", "미승인 신청서가 1건 있어요!").forEach {
            assertTrue(it, screen.contains(it))
        }
        // Reviews are kept oldest first and the home is expected to show the newer ones, so the
        // first review is absent here and only the more screen lists it.
        assertFalse(screen.contains("후기 1 번째"))

        main.findViewById<android.view.View>(R.id.review_more)!!.performClick()
        // Returns the activity that the more button started from main.
        val more = ParentsMain.follow(main, ParentsNewHomeReviewMoreActivity::class.java)
        AppDriver.idleUntil { ParentsMain.shows(more, "후기 1 번째") }
        println(AppDriver.describe(more))
        assertTrue(ParentsMain.shows(more, "후기 4 번째"))

        // The three introduction buttons open their own pages on the web, with the parent's token.
        val pages = listOf(R.id.introduce_service_why_special, R.id.introduce_service_how_to_use, R.id.introduce_service_draft)
            .map { main.findViewById<android.view.View>(it)!!.performClick(); AppDriver.page(ParentsMain.follow(main, CommonWebViewActivity::class.java)).first }
        // The expected URLs add each page's path to the web base and pass the user's stored token,
        // in the same order the buttons were tapped.
        assertEquals(listOf("why-special", "how-to-use", "application-guide")
            .map { "${Network.BASE_WEB_URL}/introduce/$it?token=${AppDriver.app.userToken}" }, pages)
    }
}

/*
 * Drives the FAQ screen against the in-process server. The test seeds one question of type 0 and
 * one of type 1, then checks that the first tab lists only the type-0 entry with its answer
 * folded. It unfolds that answer, switches to the second tab to find the type-1 entry, and checks
 * that each tab made its own request. The stored texts carry "Q." and "A." prefixes, and the
 * assertions expect them gone from what the rows show. Customer support goes through ChannelIO,
 * which is shut down before the test runs.
 */
package com.lornera.lornera_android.common.question_answer

import android.view.View
import com.dordavel.channel.plugin.android.ChannelIO
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.common.question_answer.view.QuestionActivity
import com.lornera.lornera_android.databinding.ViewQuestionItemBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** The FAQ of each user type, and the way to customer support. */
@RunWith(RobolectricTestRunner::class)
class QuestionTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        // With ChannelIO shut down, support has not booted, so the contact button at the end only
        // shows the connecting toast and opens no messenger.
        ChannelIO.shutdown()
    }

    @After
    fun stopServer() = server.close()

    /**
     * Binds each child laid out in the RecyclerView rather than each adapter item, so only rows on
     * screen count. An empty list gives an empty result.
     */
    private fun rows(screen: QuestionActivity) = (0 until screen.bind.recyclerView.childCount)
        .map { ViewQuestionItemBinding.bind(screen.bind.recyclerView.getChildAt(it)) }

    @Test
    fun aParentReadsTheFaqOfEachTabAndOpensAnAnswer() {
        AppDriver.signIn(server, 0)
        server.state.faqs += mapOf("question" to "Q.크레딧은 어디에 쓰나요?", "answer" to "A.돌봄 비용을 낼 때 써요.", "type" to 0)
        server.state.faqs += mapOf("question" to "Q.활동비는 언제 받나요?", "answer" to "A.매주 수요일에 받아요.", "type" to 1)
        val screen = AppDriver.launch(QuestionActivity::class.java)
        // The result of idleUntil is not asserted here; the single() calls below fail instead if
        // the count is not one.
        AppDriver.idleUntil { rows(screen).size == 1 }
        assertEquals("크레딧은 어디에 쓰나요?", rows(screen).single().questionText.text.toString())
        assertEquals(View.GONE, rows(screen).single().answerContainer.visibility)
        rows(screen).single().questionShowHideButton.performClick()
        AppDriver.idleUntil { rows(screen).single().answerContainer.visibility == View.VISIBLE }
        assertEquals("돌봄 비용을 낼 때 써요.", rows(screen).single().answerText.text.toString())

        screen.bind.questionTabs.getTabAt(1)!!.select()
        AppDriver.idleUntil { rows(screen).singleOrNull()?.questionText?.text.toString() == "활동비는 언제 받나요?" }
        assertEquals("활동비는 언제 받나요?", rows(screen).single().questionText.text.toString())
        // Only paths after "/v2/" that start with "question" are kept. Exactly one list request
        // per tab, in tab order, means selecting a tab fetches that type once and nothing is
        // refetched.
        assertEquals(listOf("question/list/0", "question/list/1"), server.received().map { it.path.substringAfter("/v2/") }.filter { it.startsWith("question") })

        // the messenger opens only once customer support has booted
        screen.bind.questionOneOnOneContactButton.performClick()
        assertEquals("고객센터에 연결 중이에요.", ShadowToast.getTextOfLatestToast())
    }
}

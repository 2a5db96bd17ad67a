/*
 * Tests the sitter's additional profile questions against StandInServer. openFirstQuestion
 * launches AdditionalProfileActivity, waits for it to settle and taps past the first page to the
 * first question. The tests fill its only text input and confirm through to the finish view, then
 * check the answers stored under question 101, the toast, and whether the screen finishes with
 * RESULT_OK. Other tests check that recreating keeps the question shown, that a blank required
 * answer sends nothing, and that a refused token keeps the screen open.
 */
package com.lornera.lornera_android.sitter.additional_profile

import android.app.Activity
import android.content.Intent
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.sitter.SitterKit.click
import com.lornera.lornera_android.sitter.SitterKit.inputs
import com.lornera.lornera_android.sitter.SitterKit.lastToast
import com.lornera.lornera_android.sitter.SitterKit.settled
import com.lornera.lornera_android.sitter.SitterKit.shows
import com.lornera.lornera_android.sitter.additional_profile.view.AdditionalProfileActivity
import com.lornera.lornera_android.sitter.additional_profile.view.AdditionalProfileModifyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The sitter answers the additional profile questions. */
@RunWith(RobolectricTestRunner::class)
class AdditionalProfileTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    /**
     * settled runs before the tap so the progress indicator is gone when confirm is pressed.
     */
    private fun openFirstQuestion(): AdditionalProfileActivity {
        val screen = AppDriver.launch(AdditionalProfileActivity::class.java)
        settled(screen)
        click(screen, R.id.confirm_button)
        return screen
    }

    @Test
    fun sitterAnswersAndIsOfferedEducation() {
        val sitter = AppDriver.signIn(server, 1)
        val screen = openFirstQuestion()
        // single() also fails if the first question shows anything other than exactly one visible
        // input.
        inputs(screen).single().setText("아이들과 노는 것을 좋아해요")
        click(screen, R.id.confirm_button)
        // After the answer, two confirm taps lead on to the finish view tapped next.
        click(screen, R.id.confirm_button)

        // No education applied yet: the server asks for it, and finishing closes the screen.
        click(screen, R.id.finish_view)
        // Answers are keyed by question idx, and only question 101 was answered.
        assertEquals(mapOf(101 to "아이들과 노는 것을 좋아해요"), server.state.sitter.profile(sitter).answers)
        assertEquals("프로필 작성이 완료되었어요.", lastToast())
        assertTrue(screen.isFinishing)
        // The screen finishes and returns RESULT_OK to whatever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // Changing the answer later starts from the one kept.
        val change = AppDriver.launch(AdditionalProfileModifyActivity::class.java,
            Intent(AppDriver.app, AdditionalProfileModifyActivity::class.java).putExtra("CATEGORY_IDX_EXTRA_KEY", 1))
        // The modify screen fills its single input from the kept answer, so the test waits until
        // the text matches.
        assertTrue(AppDriver.idleUntil { inputs(change).singleOrNull()?.text?.toString() == "아이들과 노는 것을 좋아해요" })
    }

    @Test
    fun theQuestionShownStaysWhenTheScreenTurns() {
        val sitter = AppDriver.signIn(server, 1)
        // Built with a controller so the test can recreate the same activity.
        val controller = Robolectric.buildActivity(AdditionalProfileActivity::class.java).setup()
        settled(controller.get())
        click(controller.get(), R.id.confirm_button)
        // Recreated while the first question is shown; the same question must still be on screen
        // afterwards.
        controller.recreate()

        val screen = controller.get()
        assertTrue(shows(screen, "[필수] 나를 소개해요 (1/2)"))
        inputs(screen).single().setText("아이들과 노는 것을 좋아해요")
        click(screen, R.id.confirm_button)
        click(screen, R.id.confirm_button)
        click(screen, R.id.finish_view)
        assertEquals(mapOf(101 to "아이들과 노는 것을 좋아해요"), server.state.sitter.profile(sitter).answers)
    }

    @Test
    fun aRequiredQuestionLeftBlankIsNotPassed() {
        AppDriver.signIn(server, 1)
        val screen = openFirstQuestion()
        // Confirming with the input left blank must be refused on the spot.
        click(screen, R.id.confirm_button)

        assertTrue(shows(screen, "이 문항은 답변을 꼭 입력해 주셔야 해요."))
        assertTrue(shows(screen, "[필수] 나를 소개해요 (1/2)"))
        // No answer request reached the server.
        assertNull(server.lastRequest("sitter_profile/add/answer"))
    }

    @Test
    fun answersTheServerRefusesAreNotReportedAsSaved() {
        val sitter = AppDriver.signIn(server, 1)
        val screen = openFirstQuestion()
        inputs(screen).single().setText("아이들과 노는 것을 좋아해요")
        click(screen, R.id.confirm_button)
        server.state.issueToken(sitter)   // signed in on another device: this one's token is refused
        // The confirm that sends the answer now carries the refused token.
        click(screen, R.id.confirm_button)
        settled(screen)

        assertEquals("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.", lastToast())
        // The refusal keeps the screen open instead of finishing it.
        assertFalse(screen.isFinishing)
    }
}

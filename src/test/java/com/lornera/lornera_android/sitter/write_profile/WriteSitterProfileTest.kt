package com.lornera.lornera_android.sitter.write_profile

import android.content.Intent
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.sitter.SitterKit.click
import com.lornera.lornera_android.sitter.SitterKit.settled
import com.lornera.lornera_android.sitter.SitterKit.tap
import com.lornera.lornera_android.sitter.sitter_editable_profile_new.view.SitterEditableProfileActivity
import com.lornera.lornera_android.sitter.write_profile.type.WriteSitterProfileType
import com.lornera.lornera_android.sitter.write_profile.view.WriteSitterProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Job S1: the sitter writes the profile, page by page. */
@RunWith(RobolectricTestRunner::class)
class WriteSitterProfileTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    private fun writeIntent() = Intent(AppDriver.app, WriteSitterProfileActivity::class.java)
        .putExtra(WriteSitterProfileType.WRITE_PROFILE_KEY.value, WriteSitterProfileType.WRITE_PROFILE.value)

    @Test
    fun sitterAnswersEveryPageAndTheServerKeepsTheProfile() {
        val sitter = AppDriver.signIn(server, 1)
        val screen = AppDriver.launch(WriteSitterProfileActivity::class.java, writeIntent())
        fun next(id: Int) = click(screen, id)
        settled(screen)
        next(R.id.sitter_profile_intro_next_button)
        tap(screen, "베이비시터")
        tap(screen, "1~3년")
        next(R.id.sitter_profile_select_career_next_button)
        tap(screen, "평일 오전")
        next(R.id.sitter_profile_possible_time_next_button)
        tap(screen, "영아")
        next(R.id.sitter_profile_possible_age_next_button)
        tap(screen, "책읽기")
        next(R.id.sitter_profile_possible_activity_next_button)
        tap(screen, "#친절함")
        next(R.id.sitter_profile_self_hash_next_button)
        next(R.id.sitter_profile_image_skip_button)
        next(R.id.go_my_profile_button)

        val profile = server.state.sitter.profile(sitter)
        assertEquals("""[{"career_category_idx":"2","career_period_idx":"2"}]""", profile.careerJson)
        assertEquals("2", profile.ageIdxs)
        assertEquals("2", profile.activityIdxs)
        assertEquals("2", profile.hashIdxs)
        assertEquals(5, Regex("9:00").findAll(profile.timetableJson!!).count())
        assertEquals(SitterEditableProfileActivity::class.java.name, AppDriver.awaitNextStarted(screen)?.component?.className)
    }
}

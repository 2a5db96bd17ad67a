package com.lornera.lornera_android.sitter.write_profile

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.sitter.SitterKit.click
import com.lornera.lornera_android.sitter.SitterKit.settled
import com.lornera.lornera_android.sitter.SitterKit.shows
import com.lornera.lornera_android.sitter.SitterKit.tap
import com.lornera.lornera_android.sitter.SitterKit.view
import com.lornera.lornera_android.sitter.sitter_editable_profile_new.view.SitterEditableProfileActivity
import com.lornera.lornera_android.sitter.write_profile.type.WriteSitterProfileType
import com.lornera.lornera_android.sitter.write_profile.view.AddWorkingTypeForPopupActivity
import com.lornera.lornera_android.sitter.write_profile.view.WriteSitterProfileActivity
import com.lornera.lornera_android.startProviders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Main sends a sitter without a profile to write it, page by page. */
@RunWith(RobolectricTestRunner::class)
class WriteSitterProfileTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        AppDriver.startProviders()
        AppDriver.initTimeZones()
    }

    @After
    fun stopServer() = server.close()

    /** The screen Main opens for the signed-in sitter. */
    private fun openedByMain() = AppDriver.follow(AppDriver.launch(MainActivity::class.java))!!

    @Test
    fun sitterAnswersEveryPageAndTheServerKeepsTheProfile() {
        val sitter = AppDriver.signIn(server, 1)
        server.state.accounts[sitter.idx] = mutableMapOf("working_type_category_idxs" to "1") // chosen at sign-up
        val screen = openedByMain() as WriteSitterProfileActivity
        // Main opens the writer in its full write-profile mode, not in one of the single-page edit
        // modes.
        assertEquals(WriteSitterProfileType.WRITE_PROFILE.value, screen.intent.getStringExtra(WriteSitterProfileType.WRITE_PROFILE_KEY.value))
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
        tap(screen, "친절함")
        next(R.id.sitter_profile_self_hash_next_button)
        next(R.id.sitter_profile_image_skip_button)
        next(R.id.go_my_profile_button)

        val profile = server.state.sitter.profile(sitter)
        // Each tapped choice is stored as idx "2": 베이비시터 and 1~3년 in the career JSON, and 영아, 책읽기
        // and 친절함 in the idx lists.
        assertEquals("""[{"career_category_idx":"2","career_period_idx":"2"}]""", profile.careerJson)
        assertEquals("2", profile.ageIdxs)
        assertEquals("2", profile.activityIdxs)
        assertEquals("2", profile.hashIdxs)
        // Weekday mornings put one "9:00" per weekday in the timetable, five in all.
        assertEquals(5, Regex("9:00").findAll(profile.timetableJson!!).count())
        assertEquals(SitterEditableProfileActivity::class.java.name, AppDriver.awaitNextStarted(screen)?.component?.className)
    }

    @Test
    fun activitiesPickedBeforeTheScreenTurnsAreKept() {
        val sitter = AppDriver.signIn(server, 1)
        // Activity 1 arrives already picked, so once 책읽기 (idx 2) is added the saved list must read
        // "1,2".
        val intent = Intent(AppDriver.app, WriteSitterProfileActivity::class.java)
            .putExtra(WriteSitterProfileType.WRITE_PROFILE_KEY.value, WriteSitterProfileType.EDIT_POSSIBLE_ACTIVITY.value)
            .putExtra(WriteSitterProfileType.SITTER_SELECTED_FIRST_PARAM_KEY.value, "1")
        val controller = Robolectric.buildActivity(WriteSitterProfileActivity::class.java, intent).setup()
        settled(controller.get())
        tap(controller.get(), "책읽기")
        // Recreating the activity mimics a configuration change such as a rotation, and the picks
        // made before it must outlive it.
        controller.recreate()

        settled(controller.get())
        click(controller.get(), R.id.sitter_profile_possible_activity_next_button)
        assertTrue(AppDriver.idleUntil { server.state.sitter.profile(sitter).activityIdxs == "1,2" })
    }

    @Test
    fun aSitterWithoutKindsOfWorkPicksThemFirstThenWritesTheProfile() {
        val sitter = AppDriver.signIn(server, 1)
        val popup = openedByMain() as AddWorkingTypeForPopupActivity
        click(popup, R.id.button)
        // The housekeeping group is the container's second child. The helper clicks a view inside
        // that group by id, and !! fails the test if the id is absent.
        fun housekeeping(id: Int) = view<ViewGroup>(popup, R.id.container).getChildAt(1).findViewById<View>(id)!!.performClick()
        assertTrue(shows(popup, "가사"))
        housekeeping(R.id.parent_category)
        click(popup, R.id.button)
        // Choosing the group without a type brings up this notice instead of moving on.
        assertTrue(shows(popup, "가사교육 유형을 선택해 주세요."))
        click(popup, R.id.button) // the notice's 확인

        housekeeping(R.id.left_item) // 청소
        click(popup, R.id.button)
        assertEquals(WriteSitterProfileActivity::class.java.name, AppDriver.awaitNextStarted(popup)?.component?.className)
        // The popup's choice reaches the account as "4,5" before the writer opens.
        assertEquals("4,5", server.state.accounts.getValue(sitter.idx)["working_type_category_idxs"])
        // The profile names the kind by its short name.
        assertTrue(shows(AppDriver.launch(SitterEditableProfileActivity::class.java), "가사\n(청소)"))
    }
}

package com.lornera.lornera_android.sitter.sitter_editable_profile_new

import android.app.Activity
import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.sitter.SitterKit.click
import com.lornera.lornera_android.sitter.SitterKit.settled
import com.lornera.lornera_android.sitter.SitterKit.shows
import com.lornera.lornera_android.sitter.SitterKit.tap
import com.lornera.lornera_android.sitter.SitterKit.view
import com.lornera.lornera_android.sitter.sitter_editable_profile_new.view.SitterEditableProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The sitter edits the profile's care areas. */
@RunWith(RobolectricTestRunner::class)
class SitterEditableProfileTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun sitterPicksAnAreaAndTheProfileShowsIt() {
        val sitter = AppDriver.signIn(server, 1)
        val profile = AppDriver.launch(SitterEditableProfileActivity::class.java)
        settled(profile)
        val location = view<TextView>(profile, R.id.location_view)
        assertEquals("돌봄 희망 지역을 입력해 주세요.", location.text.toString())

        click(profile, R.id.location_input_modify_button_view)
        val modify = AppDriver.follow(profile)!!
        tap(modify, "강남구")
        click(modify, R.id.confirm_button)
        AppDriver.idleUntil { modify.isFinishing }

        // "11" is 강남구's idx in the location/all reply, where it sits under 서울 (idx 1).
        assertEquals("11", server.state.sitter.profile(sitter).locationIdxs)
        assertEquals(Activity.RESULT_OK, shadowOf(modify).resultCode)
        // Robolectric does not pass the finished screen's result back by itself, so the test hands
        // it to the profile. The profile then shows the city together with the district.
        shadowOf(profile).receiveResult(modify.intent, Activity.RESULT_OK, null)
        assertTrue(AppDriver.idleUntil { location.text.toString() == "서울 강남구" })
    }

    @Test
    fun theKindsOfWorkShowTheirShortNames() {
        val sitter = AppDriver.signIn(server, 1)
        server.state.accounts[sitter.idx] = mutableMapOf("working_type_category_idxs" to "1,2,3,4,6")
        val profile = AppDriver.launch(SitterEditableProfileActivity::class.java)
        settled(profile)
        // describe(profile) is the failure message, so a mismatch reports what the screen held.
        assertTrue(AppDriver.describe(profile), shows(profile, "아이 돌봄\n(등하원, 놀이)") && shows(profile, "가사\n(정리)"))
    }
}

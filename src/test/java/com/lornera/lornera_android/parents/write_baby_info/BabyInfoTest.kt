/*
 * Registers a baby from the parent's profile screen and edits it twice, checking both the screen
 * and the server's stored map. register walks the add screen's steps in their fixed order: birth
 * date, name, sex, precaution, then skipping the photo. runForResult runs each child screen's
 * steps and returns to the profile. The baby map read from ParentsAccountEndpoints is the live
 * server object, so later asserts on it see every change the app sends.
 */
package com.lornera.lornera_android.parents.write_baby_info

import android.view.View
import android.widget.EditText
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.text_view.EditTextView
import com.lornera.lornera_android.parents.AccountDriver
import com.lornera.lornera_android.parents.write_baby_info.view.WriteBabyInfoActivity
import com.lornera.lornera_android.parents.write_profile_new.view.WriteParentsInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ParentsAccountEndpoints
import standin.server.StandInServer

/** A baby is registered from the profile, shows in its list, and edits stick. */
@RunWith(RobolectricTestRunner::class)
class BabyInfoTest {
    private lateinit var server: StandInServer
    @Before fun start() { server = StandInServer.startForApp() }
    @After fun stop() = server.close()

    /**
     * Returns the inner input view of the app's EditTextView wrapper, the view that actually takes
     * the typed text.
     */
    private fun input(screen: android.app.Activity, id: Int) = AccountDriver.view<EditTextView>(screen, id).inputView

    /** Walks the register steps: birth date, name, sex, precaution, then registers without a photo. */
    private fun register(screen: android.app.Activity, birth: String) {
        input(screen, R.id.write_baby_info_birth_date_edit_view).setText(birth)
        // Each next tap moves one step on, so the fields must be filled in exactly this order.
        AccountDriver.tap(screen, R.id.write_baby_info_next_button)
        input(screen, R.id.write_baby_info_name_edit_view).setText("하나")
        AccountDriver.tap(screen, R.id.write_baby_info_next_button)
        AccountDriver.tap(screen, R.id.write_baby_info_girl)
        AccountDriver.tap(screen, R.id.write_baby_info_next_button)
        AccountDriver.view<EditText>(screen, R.id.write_baby_info_pre_caution).setText("땅콩 알러지")
        AccountDriver.tap(screen, R.id.write_baby_info_next_button)
        // skip_button finishes the registration without a photo.
        AccountDriver.tap(screen, R.id.skip_button)
    }

    @Test
    fun aRegisteredBabyShowsAndItsEditsStick() {
        val parent = AppDriver.signIn(server, 0)
        val info = AppDriver.launch(WriteParentsInfoActivity::class.java)

        AccountDriver.tap(info, R.id.baby_add_button)
        AccountDriver.runForResult(info) { register(it, "20240115") }
        val baby = ParentsAccountEndpoints.babiesOf(server.state, parent).single()
        // The typed "20240115" is stored as "2024-01-15", and choosing the girl button stores sex
        // 1.
        assertEquals(listOf("하나", "2024-01-15", 1, "땅콩 알러지"), listOf(baby["name"], baby["birth_date"], baby["sex"], baby["precaution"]))
        assertTrue(AppDriver.idleUntil { AppDriver.describe(info).contains("2024.01.15년생") })

        AccountDriver.tap(info, R.id.baby_modify_button)
        AccountDriver.runForResult(info) { modify ->
            AppDriver.idleUntil { input(modify, R.id.baby_info_modify_name).text.toString() == "하나" }
            input(modify, R.id.baby_info_modify_name).setText("두리")
            AccountDriver.tap(modify, R.id.baby_info_modify_save)
        }
        // baby is the server's own map, so the name the app sent is visible here without
        // reloading.
        assertEquals("두리", baby["name"])
        assertTrue(AppDriver.idleUntil { AppDriver.describe(info).contains("두리") })

        // Only the sex changes, on a boy: 저장 shows once he has loaded, and it sends the new sex.
        baby["sex"] = 0
        AccountDriver.tap(info, R.id.baby_modify_button)
        AccountDriver.runForResult(info) { modify ->
            val save = AccountDriver.view<View>(modify, R.id.baby_info_modify_save)
            // The save button must be fully shown once the baby has loaded, before any change is
            // made.
            assertTrue(AppDriver.idleUntil { input(modify, R.id.baby_info_modify_name).text.toString() == "두리" && save.isShown && save.alpha == 1f })
            AccountDriver.tap(modify, R.id.baby_info_girl)
            assertTrue(save.isShown)
            AccountDriver.tap(modify, R.id.baby_info_modify_save)
        }
        // The sex-only edit must still reach the server as a PUT on the baby's own path.
        assertEquals("PUT", server.lastRequest("baby/info/${baby["idx"]}").method)
        assertEquals(listOf("두리", 1), listOf(baby["name"], baby["sex"]))
    }

    @Test
    fun anImpossibleBirthDateIsRefused() {
        AppDriver.signIn(server, 0)
        val screen = AppDriver.launch(WriteBabyInfoActivity::class.java)
        // "20241345" has month 13, so the birth date step must reject it.
        register(screen, "20241345")
        assertEquals("아이의 올바른 생년월일을 입력해 주세요.\n예) 20200101 (2020년 1월 1일)", AccountDriver.closeNotice(screen))
        // No request path ending in "/baby" means the baby was never created.
        assertTrue(server.received().none { it.path.endsWith("/baby") })
    }
}

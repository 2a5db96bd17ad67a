/*
 * Signs in a user, opens notification settings, and toggles single category rows and the master
 * switch. It then checks the switches, the server's denied categories and the local preference
 * flags. openSettings waits for exactly three rows, so every row index in these tests assumes
 * three categories.
 */
package com.lornera.lornera_android.common.notification_settings

import android.view.ViewGroup
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.notification_settings.view.NotificationSettingsActivity
import com.lornera.lornera_android.core.ui.WrapSwitch
import com.lornera.lornera_android.utils.PreferenceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Notification settings: switching push categories off and on. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    /**
     * Every child of partiallySettingsContainer is cast to ViewGroup, so a child of any other kind
     * would throw.
     */
    private fun rows(screen: NotificationSettingsActivity) = screen.bind.partiallySettingsContainer.let { c -> (0 until c.childCount).map { c.getChildAt(it) as ViewGroup } }
    private fun ViewGroup.switchOn() = findViewById<WrapSwitch>(R.id.notification_switch)!!.isChecked
    /**
     * The server keeps, per user, a map from denied category id to a time. Only the ids are
     * compared, and a user with no entry yields an empty set.
     */
    private fun denied(userIdx: Int) = server.state.deniedPushCategories[userIdx]?.keys ?: emptySet<Int>()

    private fun openSettings(): NotificationSettingsActivity {
        val screen = AppDriver.launch(NotificationSettingsActivity::class.java)
        // Rows appear only after launch, so nothing is tapped until all three are shown.
        assertTrue(AppDriver.idleUntil { rows(screen).size == 3 })
        return screen
    }

    @Test
    fun switchingOneCategoryOffDeniesOnlyIt() {
        val parent = AppDriver.signIn(server, 0)
        val screen = openSettings()
        assertTrue(rows(screen).all { it.switchOn() } && screen.bind.enableNotificationSettings.isChecked)

        // Per the asserts below, row 1 is category idx 2 on the server and the NOTIFICATION_EVENT
        // preference. The other rows and NOTIFICATION_CONTRACT stay on, while the master switch
        // unchecks once any one category is off.
        rows(screen)[1].performClick()
        assertTrue(AppDriver.idleUntil { !rows(screen)[1].switchOn() })
        assertEquals(setOf(2), denied(parent.idx))
        // The request body carries the category idx and is_deny true as JSON.
        assertTrue(server.lastRequest("push/category")!!.body.contains("""{"idx":2,"is_deny":true}"""))
        assertFalse(screen.bind.enableNotificationSettings.isChecked)
        assertFalse(PreferenceUtils.getBoolean(screen, "NOTIFICATION_EVENT"))
        assertTrue(PreferenceUtils.getBoolean(screen, "NOTIFICATION_CONTRACT"))
    }

    @Test
    fun masterSwitchAllowsAllWhileOneIsDeniedElseDeniesAll() {
        val parent = AppDriver.signIn(server, 1)
        // Seeds category 3 as already denied, with a time, so the third row starts with its switch
        // off.
        server.state.deniedPushCategories[parent.idx] = linkedMapOf(3 to "2030-01-01 09:00:00")
        val screen = openSettings()
        assertFalse(rows(screen)[2].switchOn())

        // With one category denied, a tap on the master container allows all three and empties the
        // denied map. The second tap, made with all of them allowed, denies 1, 2 and 3.
        screen.bind.enableNotificationSettingsContainer.performClick()
        assertTrue(AppDriver.idleUntil { rows(screen).all { it.switchOn() } })
        assertEquals(emptySet<Int>(), denied(parent.idx))
        assertTrue(screen.bind.enableNotificationSettings.isChecked)

        screen.bind.enableNotificationSettingsContainer.performClick()
        assertTrue(AppDriver.idleUntil { rows(screen).none { it.switchOn() } })
        assertEquals(setOf(1, 2, 3), denied(parent.idx))
        assertFalse(screen.bind.enableNotificationSettings.isChecked)
    }
}

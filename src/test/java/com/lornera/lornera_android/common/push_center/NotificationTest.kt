package com.lornera.lornera_android.common.push_center

import android.content.Intent
import android.view.View
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.common.notification_settings.view.NotificationSettingsActivity
import com.lornera.lornera_android.common.push_center.view.NotificationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The notification center: the pushes the user was sent, opening one, and the way to settings. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    private fun sendPushes(userIdx: Int, count: Int, code: Int = 3002) {
        val pushes = server.state.sentPushes.getOrPut(userIdx) { mutableListOf() }
        repeat(count) {
            val idx = pushes.size + 1
            pushes.add(mapOf("idx" to idx, "didx" to 1, "alert" to "알림 $idx", "data" to mapOf("code" to code, "data" to mapOf("cidx" to "7")),
                "ts" to "", "created_date" to "2030-03-0${1 + idx % 9} 09:00:00"))
        }
    }

    private fun rowCount(screen: NotificationActivity) = screen.bind.notificationMessageList.adapter?.itemCount ?: -1

    @Test
    fun parentOpensAPushAndTheSettings() {
        val parent = AppDriver.signIn(server, 0)
        sendPushes(parent.idx, 2)
        val screen = AppDriver.launch(NotificationActivity::class.java)
        assertTrue(AppDriver.idleUntil { rowCount(screen) == 2 })
        val shown = AppDriver.describe(screen)
        assertTrue(shown, shown.indexOf("알림 2") in 0 until shown.indexOf("알림 1"))
        assertEquals(View.GONE, screen.bind.notificationNoticeNotExist.visibility)

        screen.bind.notificationMessageList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals("manage", opened.getStringExtra("requestAction"))
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)

        screen.bind.settings.performClick()
        assertEquals(NotificationSettingsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun noPushesShowsTheEmptyNoticeAndAFullPageLoadsTheNext() {
        val sitter = AppDriver.signIn(server, 1)
        val empty = AppDriver.launch(NotificationActivity::class.java)
        assertTrue(AppDriver.idleUntil { server.lastRequest("push/android/list/1") != null && empty.bind.notificationNoticeNotExist.visibility == View.VISIBLE })
        assertTrue(AppDriver.describe(empty).contains("알림이 없어요"))

        sendPushes(sitter.idx, 12)
        val screen = AppDriver.launch(NotificationActivity::class.java)
        // A full first page means more may follow: the loading row asks for the next page as the user scrolls it into view.
        // Ten a page: the first page's ten rows and its loading row, which the user scrolls to (on a short screen it
        // lies below the window); then the second page's two rows in its place.
        assertTrue(AppDriver.idleUntil { rowCount(screen) >= 11 })
        screen.bind.notificationMessageList.scrollToPosition(rowCount(screen) - 1)
        assertTrue(AppDriver.idleUntil { rowCount(screen) == 12 })
        assertTrue(server.lastRequest("push/android/list/2") != null && server.lastRequest("push/android/list/3") == null)
    }
}

/*
 * Signs in a parent or a sitter, launches the main screen, and checks the bottom tabs each type
 * gets. For the parent it also checks the start-up popup, the push-token registration and the chat
 * tab's click log. Setup starts a fresh server, resets the event bus and starts the providers
 * before any test runs. Tab titles are read from the bottom navigation's children in index order,
 * so each expected list is in on-screen order.
 */
package com.lornera.lornera_android.common.main

import android.view.View
import android.widget.TextView
import com.lornera.lornera_android.R
import com.lornera.lornera_android.sitter.search_list.view.SearchContractContainerFragment
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.common.chat.view.ChattingRoomListFragment
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.common.main.view.SmartPopupDialog
import com.lornera.lornera_android.common.register.RegisterSteps
import com.lornera.lornera_android.startProviders
import com.lornera.lornera_android.utils.PreferenceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The main screen: its tabs per user type, the start-up popup, and the device's registration for pushes. */
@RunWith(RobolectricTestRunner::class)
class MainTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        RegisterSteps.freshEventBus()
        AppDriver.startProviders()
    }

    @After
    fun stopServer() = server.close()

    /**
     * Reads the lornera_menu_title text of each child in index order. The !! fails the test at
     * once if a child has no such view.
     */
    private fun tabs(main: MainActivity) = (0 until main.bind.bottomNavigation.childCount).map {
        main.bind.bottomNavigation.getChildAt(it).findViewById<TextView>(R.id.lornera_menu_title)!!.text.toString()
    }

    @Test
    fun parentSeesFiveTabsThePopupAndTheDeviceIsRegistered() {
        // The popup goes into the server's state before the main screen is launched, so it is
        // already there when the screen starts. The test then expects a SmartPopupDialog to
        // appear.
        server.state.popups.add(mapOf("idx" to 1, "title" to "봄맞이 이벤트", "action_type" to 1, "execute_url" to "https://www.service.example/event"))
        val parent = AppDriver.signIn(server, 0)
        val main = AppDriver.launch(MainActivity::class.java)

        assertNotNull(AppDriver.awaitDialog<SmartPopupDialog>(main))
        // Main registers the token FCM hands it for this device (no FCM server here to issue one)
        main.viewModel.registerDeviceForFcm(main, "fcm-token-main", PreferenceUtils.getString(main, "uuid", "")!!)
        // The server keeps tokens keyed "device-" plus the user's idx. The app also keeps the
        // token locally under "fcmToken", which the next line checks.
        assertTrue(AppDriver.idleUntil { server.state.pushTokens["device-${parent.idx}"] == "fcm-token-main" })
        assertEquals("fcm-token-main", PreferenceUtils.getString(main, "fcmToken", null))
        assertEquals(listOf("홈", "신청서관리", "대화하기", "핫딜스캐너", "육아센스"), tabs(main))
        // The view tagged 2 opens the chat room list, as the fragment check shows. settle lets
        // that transaction run before the fragments are listed.
        main.bind.bottomNavigation.findViewWithTag<View>(2).performClick()
        RegisterSteps.settle()
        assertTrue(main.supportFragmentManager.fragments.any { it is ChattingRoomListFragment })
        // A tab click is also logged to the server under parents/record/tab/click/log. Only the
        // presence of that request is checked, not its contents.
        assertTrue(AppDriver.idleUntil { server.lastRequest("parents/record/tab/click/log") != null })
    }

    @Test
    fun sitterSeesThreeTabs() {
        // Type 1 signs in a sitter. No popup is seeded, so only the tabs and the starting fragment
        // are checked.
        AppDriver.signIn(server, 1)
        val main = AppDriver.launch(MainActivity::class.java)
        RegisterSteps.settle()
        assertEquals(listOf("일자리 찾기", "대화하기", "내 정보"), tabs(main))
        // The sitter's first tab shows the search container without any click.
        assertTrue(main.supportFragmentManager.fragments.any { it is SearchContractContainerFragment })
    }
}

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
import com.google.firebase.messaging.FirebaseMessaging
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import java.io.File

/** Job C8: the main screen: its tabs per user type, the start-up popup, and the device's registration for pushes. */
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
     * The FCM token this device already holds, in Firebase Messaging's own token store (there is no
     * FCM server here to issue one). The store is kept in a static field: an earlier test's is dropped.
     */
    private fun deviceHoldsFcmToken(token: String) {
        val app = AppDriver.app
        FirebaseMessaging::class.java.getDeclaredField("store").apply { isAccessible = true }.set(null, null)
        File(app.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|000000000000|*",
            JSONObject(mapOf("token" to token, "appVersion" to version, "timestamp" to System.currentTimeMillis())).toString()).commit()
    }

    private fun tabs(main: MainActivity) = (0 until main.bind.bottomNavigation.childCount).map {
        main.bind.bottomNavigation.getChildAt(it).findViewById<TextView>(R.id.lornera_menu_title)!!.text.toString()
    }

    @Test
    fun parentSeesFiveTabsThePopupAndTheDeviceIsRegistered() {
        server.state.popups.add(mapOf("idx" to 1, "title" to "봄맞이 이벤트", "action_type" to 1, "execute_url" to "https://www.service.example/event"))
        val parent = AppDriver.signIn(server, 0)
        deviceHoldsFcmToken("fcm-token-main")
        val main = AppDriver.launch(MainActivity::class.java)

        assertNotNull(AppDriver.awaitDialog<SmartPopupDialog>(main))
        assertTrue(AppDriver.idleUntil { server.state.pushTokens["device-${parent.idx}"] == "fcm-token-main" })
        assertEquals(listOf("홈", "신청서관리", "대화하기", "핫딜스캐너", "육아센스"), tabs(main))
        main.bind.bottomNavigation.findViewWithTag<View>(2).performClick()
        RegisterSteps.settle()
        assertTrue(main.supportFragmentManager.fragments.any { it is ChattingRoomListFragment })
        assertTrue(AppDriver.idleUntil { server.lastRequest("parents/record/tab/click/log") != null })
    }

    @Test
    fun sitterSeesThreeTabs() {
        AppDriver.signIn(server, 1)
        val main = AppDriver.launch(MainActivity::class.java)
        RegisterSteps.settle()
        assertEquals(listOf("일자리 찾기", "대화하기", "내 정보"), tabs(main))
        assertTrue(main.supportFragmentManager.fragments.any { it is SearchContractContainerFragment })
    }
}

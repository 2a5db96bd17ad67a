package com.lornera.lornera_android.sitter.menu

import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.sitter.SitterKit.click
import com.lornera.lornera_android.sitter.SitterKit.lastToast
import com.lornera.lornera_android.sitter.SitterKit.shows
import com.lornera.lornera_android.sitter.SitterKit.tap
import com.lornera.lornera_android.startProviders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.SitterState
import standin.server.StandInServer

/** Job S15: the sitter's my page (third tab): her mileage, and the shopping button's daily 10원. */
@RunWith(RobolectricTestRunner::class)
class SitterMenuTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        AppDriver.startProviders()
        AppDriver.initTimeZones()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun myPageShowsMileageAndTakesTodaysShoppingCredit() {
        val sitter = AppDriver.signIn(server, 1)
        SitterState.earn(server.state, sitter, 60000, "돌봄 완료 적립")
        val main = AppDriver.launch(MainActivity::class.java)
        assertTrue(AppDriver.idleUntil { main.viewModel.isUserInfoInitialized })
        tap(main, "내 정보")
        assertTrue(shows(main, "60,000원"))
        assertTrue(shows(main, "버튼 누르고 10원 받기"))

        click(main, R.id.coupang_button)
        assertTrue(shows(main, "60,010원"))
        assertEquals("마일리지 10원이 적립되었어요.", lastToast())
        assertTrue(shows(main, "내일 다시 10원 받기"))
    }
}

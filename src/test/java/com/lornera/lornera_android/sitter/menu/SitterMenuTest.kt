/*
 * One long test walks the sitter's my page in MainActivity, in this order: earned mileage and
 * worked hours, the shopping button's daily credit, the Seoul certificate and its image save, then
 * logout. Setup starts the server, ChatKit and the app's time zones; teardown tears ChatKit down
 * before closing the server. The seeded data is what the screens show: 60,000 of mileage earned
 * through SitterState.earn, and yesterday's 09:00–13:00 contract marked is_seoul_childcare, which
 * supplies both the hours and the certificate's work time.
 */
package com.lornera.lornera_android.sitter.menu

import android.content.ContentUris
import android.graphics.BitmapFactory
import android.provider.MediaStore
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.chat.ChatKit
import com.lornera.lornera_android.common.intro.view.IntroActivity
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.sitter.SitterKit.click
import com.lornera.lornera_android.sitter.SitterKit.lastToast
import com.lornera.lornera_android.sitter.SitterKit.postRequest
import com.lornera.lornera_android.sitter.SitterKit.shows
import com.lornera.lornera_android.sitter.SitterKit.tap
import com.lornera.lornera_android.sitter.menu.view.SitterSeoulCertificateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.SitterState
import standin.server.StandInServer

/** The sitter's my page (third tab): her hours and mileage, the shopping button's daily 10원, the Seoul certificate and its 저장, and logging out. */
@RunWith(RobolectricTestRunner::class)
class SitterMenuTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        ChatKit.setUp()
        AppDriver.initTimeZones()
    }

    @After
    fun stopServer() {
        ChatKit.tearDown()
        server.close()
    }

    @Test
    fun myPageShowsHoursAndMileageTakesTodaysShoppingCreditSavesTheSeoulCertificateAndLogsOut() {
        val sitter = AppDriver.signIn(server, 1)
        server.state.accounts[sitter.idx] = mutableMapOf("email" to ChatKit.SITTER_ID) // the sign-up's, for the chat session
        SitterState.earn(server.state, sitter, 60000, "돌봄 완료 적립")
        val yesterday = java.time.LocalDate.now().minusDays(1)
        postRequest(server, server.state.addUser(0, "박부모", "01099998888"), "$yesterday 09:00:00", "$yesterday 13:00:00", sitter)["is_seoul_childcare"] = 1
        server.state.sitter.profile(sitter).residentNumber = "900315-2345678"
        val main = AppDriver.launch(MainActivity::class.java)
        // The my page tab is opened only after the main view model holds the user info.
        assertTrue(AppDriver.idleUntil { main.viewModel.isUserInfoInitialized })
        tap(main, "내 정보")
        assertTrue(shows(main, "60,000원"))
        // The four hours come from the contract's 09:00 to 13:00 span.
        assertTrue(shows(main, "돌봄 4시간"))
        assertTrue(shows(main, "버튼 누르고 10원 받기"))

        click(main, R.id.coupang_button)
        // 60,000 plus the button's 10 gives 60,010, after which the button text turns to its
        // come-back-tomorrow form.
        assertTrue(shows(main, "60,010원"))
        assertEquals("마일리지 10원이 적립되었어요.", lastToast())
        assertTrue(shows(main, "내일 다시 10원 받기"))

        // The Seoul certificate: drawn as one image from her name, birth date and Seoul hours; 저장 stores that image.
        tap(main, "서울형 인증서")
        val cert = AppDriver.follow(main) as SitterSeoulCertificateActivity
        // The test polls until the certificate's ImageView has a drawable, since the image is not
        // there when the screen first opens.
        assertTrue(AppDriver.idleUntil { cert.bind.certificateImage.drawable != null })
        // Each bound text is prefixed with ': ', and the work time matches the four hours shown on
        // the my page.
        assertEquals(listOf(": 김로네", ": 1990.03.15", ": 4시간"), listOf(cert.bind.name, cert.bind.birthDate, cert.bind.workTime).map { it.text.toString() })
        assertFalse(cert.bind.hiddenScrollView.isShown) // the texts it is drawn from: seen only in the image
        cert.bind.saveButton.performClick()
        assertEquals("이미지가 저장되었어요.", lastToast())
        // The saved image is looked up in MediaStore by its relative path and pending flag;
        // IS_PENDING 0 means the write has finished.
        val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.RELATIVE_PATH, MediaStore.Images.Media.IS_PENDING)
        val stored = cert.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)!!.use {
            // Exactly one image may be in the store.
            assertTrue(it.count == 1 && it.moveToFirst())
            assertEquals("DCIM/돌봄플러스" to 0, it.getString(1) to it.getInt(2))
            // The stored bytes are decoded back into a Bitmap for the size check below.
            cert.contentResolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0)))!!.use(BitmapFactory::decodeStream)
        }
        // The saved bitmap must match the image view's width and height.
        assertEquals(cert.bind.certificateImage.width to cert.bind.certificateImage.height, stored.width to stored.height)
        // The certificate activity is finished so that the logout clicks act on the main screen.
        cert.finish()

        click(main, R.id.sitter_side_menu_logout_button)
        click(main, R.id.positive_button)
        // Logout must end by starting IntroActivity.
        assertTrue(AppDriver.idleUntil { shadowOf(main).nextStartedActivity?.component?.className == IntroActivity::class.java.name })
        // The sitter's token must be gone from the server's token map.
        assertFalse(server.state.tokens.containsValue(sitter.idx))
    }
}

package com.lornera.lornera_android.parents.night_letter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.startup.AppInitializer
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.initializer.KakaoSdkInitializer
import com.lornera.lornera_android.core.ui.text_view.EditTextView
import com.lornera.lornera_android.parents.AccountDriver
import com.lornera.lornera_android.parents.new_home.ParentsMain
import com.lornera.lornera_android.parents.night_letter.view.NightLetterActivity
import com.lornera.lornera_android.parents.night_letter.view.NightLetterCollectActivity
import com.lornera.lornera_android.parents.night_letter.view.NightLetterIntroduceActivity
import com.lornera.lornera_android.parents.night_letter.view.NightLetterShareActivity
import com.lornera.lornera_android.utils.PreferenceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** A parent subscribes to night letters, opens and likes one, and finds it among the collected ones. */
@RunWith(RobolectricTestRunner::class)
class NightLetterTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() { server = StandInServer.startForApp() }

    @After
    fun stopServer() = server.close()

    @Test
    fun subscribeThenOpenAndLikeALetter() {
        val user = ParentsMain.signIn(server)
        PreferenceUtils.putInt(AppDriver.app, "userIdx", user.idx)
        val letter = server.state.parentsHome.addLetter(user.idx, "엄마", "오늘도 수고했어요", "${java.time.LocalDate.now()} 00:00:00")
        val main = ParentsMain.open(server)
        main.findViewById<View>(R.id.night_letter)!!.performClick()
        val intro = ParentsMain.follow(main, NightLetterIntroduceActivity::class.java)
        intro.findViewById<View>(R.id.next)!!.performClick()
        AppDriver.idleUntil { server.state.parentsHome.letterSubscribers.contains(user.idx) }
        assertTrue(server.state.parentsHome.letterSubscribers.contains(user.idx))

        val letters = AppDriver.launch(NightLetterActivity::class.java)
        AppDriver.idleUntil { ParentsMain.shows(letters, "from. 엄마") }
        letters.findViewById<View>(R.id.open)!!.performClick()
        // The screen takes one action at a time: the like waits until the opening has come back (RESULT_OK).
        AppDriver.idleUntil { shadowOf(letters).resultCode == Activity.RESULT_OK }
        assertEquals(server.received().map { it.path }.filter { "letter" in it }.toString(), listOf(1, true), listOf(letter["status"], letter["is_today_opend"]))
        letters.findViewById<View>(R.id.like_button)!!.performClick()
        AppDriver.idleUntil { letter["is_like"] == 1 }
        assertEquals(server.received().map { it.path }.filter { "letter" in it }.toString(), 1, letter["is_like"])

        // The collection holds the liked letters.
        letters.findViewById<View>(R.id.floating)!!.performClick()
        val collect = ParentsMain.follow(letters, NightLetterCollectActivity::class.java)
        AppDriver.idleUntil { ParentsMain.shows(collect, "from. 엄마") }
        assertTrue(ParentsMain.shows(collect, "from. 엄마"))
    }

    @Test
    fun aShareUploadsTheLetterAsDrawn() {
        val user = ParentsMain.signIn(server)
        // Robolectric doesn't start the manifest's InitializationProvider, which sets up the Kakao SDK on a device.
        AppInitializer.getInstance(AppDriver.app).initializeComponent(KakaoSdkInitializer::class.java)
        server.state.parentsHome.addLetter(user.idx, "엄마", "오늘도 수고했어요", "${java.time.LocalDate.now()} 00:00:00")
            .putAll(mapOf("status" to 1, "is_today_opend" to true))
        val letters = AppDriver.launch(NightLetterActivity::class.java)
        AppDriver.idleUntil { ParentsMain.shows(letters, "from. 엄마") }
        letters.findViewById<View>(R.id.share)!!.performClick()
        val share = ParentsMain.follow(letters, NightLetterShareActivity::class.java)
        // The user shares the letter once its art shows.
        AppDriver.idleUntil { share.findViewById<ImageView>(R.id.contents)!!.drawable != null }
        share.findViewById<EditTextView>(R.id.receiver_name)!!.setText("아가")
        share.findViewById<View>(R.id.share_button)!!.performClick()
        // The host runs the next frame, as a device would (under Robolectric a redraw alone runs none): the letter is captured once drawn.
        AppDriver.idleUntil { share.window.decorView.requestLayout(); AccountDriver.later(20); server.state.parentsHome.sharedLetterImages.isNotEmpty() }
        assertTrue(server.state.parentsHome.sharedLetterImages.single().startsWith("<image.png:"))
        // Without KakaoTalk, the shared letter opens in Kakao's web sharer.
        assertEquals("sharer.kakao.com", AppDriver.awaitNextStarted(share)?.data?.host)
    }
}

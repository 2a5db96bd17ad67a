package com.lornera.lornera_android.parents.new_home

import android.view.View
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.utils.PreferenceUtils
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() { server = StandInServer.startForApp() }

    @After
    fun stopServer() = server.close()

    fun dump(a: android.app.Activity) { AppDriver.idleUntil(2000) { false }; println(AppDriver.describe(a)) }

    @Test
    fun letters() {
        val u = ParentsMain.signIn(server)
        PreferenceUtils.putInt(AppDriver.app, "userIdx", u.idx)
        val d = server.state.parentsHome
        d.addLetter(u.idx, "엄마", "오늘도 수고했어요", "2024-01-01")
        val main = ParentsMain.open(server)
        main.findViewById<View>(R.id.night_letter)!!.performClick()
        var next = shadowOf(main).nextStartedActivity
        while (next != null) { println("STARTED " + next.component); next = shadowOf(main).nextStartedActivity }
        val intro = AppDriver.launch(com.lornera.lornera_android.parents.night_letter.view.NightLetterIntroduceActivity::class.java,
            android.content.Intent(main, com.lornera.lornera_android.parents.night_letter.view.NightLetterIntroduceActivity::class.java))
        dump(intro)
        intro.findViewById<View>(R.id.next)!!.performClick()
        dump(intro)
        val letters = AppDriver.launch(com.lornera.lornera_android.parents.night_letter.view.NightLetterActivity::class.java)
        dump(letters)
        server.received().forEach { println("REQ " + it.method + " " + it.path + " " + it.params) }
    }

    @Test
    fun child() {
        val u = ParentsMain.signIn(server)
        val d = server.state.parentsHome
        d.addBaby(u.idx, "김아기", "2023-06-01")
        val main = ParentsMain.open(server)
        main.findViewById<View>(R.id.child_development)!!.performClick()
        val cd = AppDriver.follow(main)!!
        dump(cd)
        server.received().forEach { println("REQ " + it.method + " " + it.path + " " + it.params) }
    }

    @Test
    fun sense() {
        ParentsMain.signIn(server)
        val main = ParentsMain.open(server)
        ParentsMain.tab(main, 5)
        dump(main)
        server.received().forEach { println("REQ " + it.method + " " + it.path + " " + it.params) }
    }
}

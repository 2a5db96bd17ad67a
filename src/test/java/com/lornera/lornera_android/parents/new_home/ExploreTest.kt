package com.lornera.lornera_android.parents.new_home

import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.startFirebase
import com.lornera.lornera_android.common.main.view.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() { server = StandInServer.startForApp() }

    @After
    fun stopServer() = server.close()

    @Test
    fun explore() {
        AppDriver.startFirebase()
        val u = AppDriver.signIn(server, 0)
        val d = server.state.parentsHome
        d.reviews.add(mutableMapOf("idx" to 1, "writer" to "박부모", "pidx" to 9, "points" to 5.0, "contents" to "정말 좋은 선생님", "sitter_name" to "이시터", "write_date" to "2024-01-02"))
        d.unreadSitterCount[u.idx] = 3
        d.commuteRecordPendingCount[u.idx] = 2
        val main = AppDriver.launch(MainActivity::class.java)
        AppDriver.idleUntil(5000) { false }
        println(AppDriver.describe(main))
        main.supportFragmentManager.fragments.forEach { f -> println("FRAG " + f + " " + f.childFragmentManager.fragments.map { it.lifecycle.currentState.toString() + " " + it.view + " " + it.view?.visibility }) }
        try { com.lornera.lornera_android.databinding.FragmentParentsNewHomeBinding.inflate(main.layoutInflater) } catch (e: Throwable) { e.printStackTrace(System.out) }
        server.received().forEach { println("REQ " + it.method + " " + it.path + " " + it.params) }
    }
}

package com.lornera.lornera_android.sitter.apply_list

import android.view.View
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.sitter.SitterKit.click
import com.lornera.lornera_android.sitter.SitterKit.settled
import com.lornera.lornera_android.sitter.SitterKit.shows
import com.lornera.lornera_android.sitter.SitterKit.view
import com.lornera.lornera_android.sitter.apply_list.view.SitterApplyListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.SitterState
import standin.server.StandInServer
import standin.server.State

/** Job S7: the sitter sees the applications and withdraws one. */
@RunWith(RobolectricTestRunner::class)
class SitterApplyListTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    private fun appliedContract(sitter: State.User): SitterState.Contract {
        val parent = server.state.addUser(0, "박부모", "01099998888")
        return server.state.sitter.postContract(parent, "2030-05-10 09:00:00", "2030-05-10 13:00:00")
            .apply { applicants[sitter.idx] = "<sign.png>" }
    }

    private fun withdrawFirst(): SitterApplyListActivity {
        val list = AppDriver.launch(SitterApplyListActivity::class.java)
        assertTrue(shows(list, "박부모 님"))
        click(list, R.id.do_cancel_button)
        click(list, R.id.positive_button)
        settled(list)
        return list
    }

    @Test
    fun sitterWithdrawsAnApplication() {
        val contract = appliedContract(AppDriver.signIn(server, 1))
        val list = withdrawFirst()

        assertTrue(contract.applicants.isEmpty())
        assertTrue(AppDriver.idleUntil { view<View>(list, R.id.sitter_contract_search_notice_not_exist).visibility == View.VISIBLE })
    }

    @Test
    fun aMatchedApplicationCannotBeWithdrawn() {
        val sitter = AppDriver.signIn(server, 1)
        val contract = appliedContract(sitter).apply { match(sitter) }
        val list = withdrawFirst()
        assertTrue(shows(list, "매칭이 완료된 신청서는 지원을 취소할 수 없어요."))
        assertTrue(contract.applicants.containsKey(sitter.idx))
    }
}

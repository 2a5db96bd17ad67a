package com.lornera.lornera_android.parents.contract_manage

import android.view.View
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.new_home.ParentsMain
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Job P20: the parent's contracts tab, before matching (open requests) and after (matched care). */
@RunWith(RobolectricTestRunner::class)
class ContractManageTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun theTabListsOpenContractsThenMatchedOnes() {
        val parent = ParentsMain.signIn(server)
        server.state.addContract(parent, mapOf("address" to "서울시 강남구", "detail_address" to "1층", "pay_per_hour" to 12000))
        server.state.addContract(parent, mapOf("address" to "서울시 마포구", "detail_address" to "2층", "pay_per_hour" to 12000,
            "status" to 1, "selected_sitter_info" to mapOf("sidx" to 7, "name" to "박선생")))
        val main = ParentsMain.open(server)

        ParentsMain.tab(main, 3)
        AppDriver.idleUntil { ParentsMain.shows(main, "서울시 강남구") }
        assertFalse(AppDriver.describe(main), ParentsMain.shows(main, "서울시 마포구"))

        main.findViewById<View>(R.id.progressContractTabButton)!!.performClick()
        AppDriver.idleUntil { ParentsMain.shows(main, "박선생 선생님") }
        val shown = AppDriver.describe(main)
        assertTrue(shown, shown.contains("서울시 마포구 2층") && shown.contains("예약된 서비스 (1건)"))
        assertFalse(shown, shown.contains("서울시 강남구"))
    }
}

/*
 * Checks the parent's contracts tab inside main. Contracts are stored on StandInServer, main is
 * opened, and the tab is shown once main has recorded the signed-in user's idx. Open requests and
 * matched contracts appear in separate lists switched by a tab button. A resubscribed contract
 * leads on to the repayment screen, and the open list loads further pages as it scrolls.
 */
package com.lornera.lornera_android.parents.contract_manage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.parents.new_home.ParentsMain
import com.lornera.lornera_android.parents.repaid.view.RepaidActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import standin.server.State

/** The parent's contracts tab, before matching (open requests) and after (matched care). */
@RunWith(RobolectricTestRunner::class)
class ContractManageTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    /** Main's contracts tab (tab 3), which opens once main has set up the signed-in user. */
    private fun openContractsTab(parent: State.User): MainActivity {
        val main = ParentsMain.open(server)
        // Switching tabs too early would load the tab before the preference holds this parent's
        // idx.
        AppDriver.idleUntil { PreferenceUtils.getInt(AppDriver.app, "userIdx") == parent.idx }
        ParentsMain.tab(main, 3)
        return main
    }

    @Test
    fun theTabListsOpenContractsThenMatchedOnes() {
        val parent = ParentsMain.signIn(server)
        server.state.addContract(parent, mapOf("address" to "서울시 강남구", "detail_address" to "1층", "pay_per_hour" to 12000))
        server.state.addContract(parent, mapOf("address" to "서울시 마포구", "detail_address" to "2층", "pay_per_hour" to 12000,
            "status" to 1, "selected_sitter_info" to mapOf("sidx" to 7, "name" to "박선생")))
        val main = openContractsTab(parent)
        AppDriver.idleUntil { ParentsMain.shows(main, "서울시 강남구") }
        // Only the unmatched 강남구 contract belongs in the first list; the matched 마포구 one appears
        // only after switching lists.
        assertFalse(AppDriver.describe(main), ParentsMain.shows(main, "서울시 마포구"))

        main.findViewById<View>(R.id.progressContractTabButton)!!.performClick()
        AppDriver.idleUntil { ParentsMain.shows(main, "박선생 선생님") }
        val shown = AppDriver.describe(main)
        // The matched card joins address and detail address with a space and counts its one booked
        // service.
        assertTrue(shown, shown.contains("서울시 마포구 2층") && shown.contains("예약된 서비스 (1건)"))
        assertFalse(shown, shown.contains("서울시 강남구"))
    }

    @Test
    fun aResubscribedContractGoesOnToNextMonthsPayment() {
        val parent = ParentsMain.signIn(server)
        // Type 2, zero monthly pay and the re-paid flag with a related sitter make the card offer
        // the next month's payment button.
        val contract = server.state.addContract(parent, mapOf("address" to "서울시 강남구", "type" to 2, "pay_per_month" to 0, "pay_per_hour" to 12000,
            "is_re_paid_contract" to true, "related_contract_sitter_info" to mapOf("sidx" to 7, "cscidx" to 107, "name" to "박선생")))
        val main = openContractsTab(parent)
        AppDriver.idleUntil { ParentsMain.shows(main, "서울시 강남구") }

        main.findViewById<View>(R.id.next_re_paid)!!.performClick()

        val next = ParentsMain.started(main, RepaidActivity::class.java)
        // RepaidActivity receives its Params under the empty key, and their contractIdx must equal
        // the stored contract's idx.
        assertEquals(contract["idx"], next?.getParcelableExtra<RepaidActivity.Params>("")?.contractIdx)
    }

    @Test
    fun aFullPageOfOpenContractsScrollsOnToTheNextPage() {
        val parent = ParentsMain.signIn(server)
        // Eleven contracts overflow what the first load shows, so 주소11호 at index 10 only appears
        // once scrolling fetches more.
        for (i in 1..11) server.state.addContract(parent, mapOf("address" to "주소${i}호", "pay_per_hour" to 12000))
        val main = openContractsTab(parent)
        AppDriver.idleUntil { ParentsMain.shows(main, "주소1호") }

        main.findViewById<RecyclerView>(R.id.contract_state_list_recycler_view)!!.scrollToPosition(10)
        AppDriver.idleUntil { ParentsMain.shows(main, "주소11호") }
    }
}

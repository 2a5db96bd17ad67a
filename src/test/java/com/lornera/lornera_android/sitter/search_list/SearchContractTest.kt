package com.lornera.lornera_android.sitter.search_list

import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.sitter.SitterKit.click
import com.lornera.lornera_android.sitter.SitterKit.postRequest
import com.lornera.lornera_android.sitter.SitterKit.shows
import com.lornera.lornera_android.sitter.SitterKit.textView
import com.lornera.lornera_android.sitter.contract_info.view.ContractInfoForSitterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/** The sitter finds jobs on the first tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchContractTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun sitterFindsAParentsPostedJobAndOpensIt() {
        val parent = server.state.addUser(0, "박부모", "01099998888")
        val contract = postRequest(server, parent, "2030-05-10 09:00:00", "2030-05-10 13:00:00")
        val sitter = AppDriver.signIn(server, 1)
        // She wrote her profile and chose her kinds of work, so Main sends her nowhere else.
        server.state.accounts[sitter.idx] = mutableMapOf("working_type_category_idxs" to "1")
        server.state.sitter.profile(sitter).careerJson = """[{"career_category_idx":"2","career_period_idx":"2"}]"""
        val main = AppDriver.launch(MainActivity::class.java)

        click(main, R.id.lornera_button)
        assertTrue(shows(main, "서울 강남구"))
        assertTrue(shows(main, "시급 12,000원"))
        // product_types may arrive as decimal numbers. Stripping ".0" turns "[1.0, 3.0]" into "[1,
        // 3]", so the check holds either way.
        assertEquals("[1, 3]", server.lastRequest("contract/search-for-sitter")!!.param("product_types")!!.replace(".0", ""))

        click(main, R.id.contract_inner_container)
        val opened = AppDriver.awaitNextStarted(main)!!
        assertEquals(ContractInfoForSitterActivity::class.java.name, opened.component?.className)
        // The -1 default makes a missing extra fail the match instead of throwing.
        assertEquals(contract["idx"], opened.getIntExtra("CONTRACT_IDX_EXTRA_KEY", -1))
    }

    @Test
    fun anOpenedLinkedCardDoesNotStayUnderTheNextJob() {
        val parent = server.state.addUser(0, "박부모", "01099998888")
        val linked = postRequest(server, parent, "2030-05-10 09:00:00", "2030-05-10 13:00:00")
        // The linked job is a plain map hung on the posted contract, with its own area and pay, so
        // its card can be told apart from the first job's.
        linked["accompanying_contract"] = mapOf("idx" to 900, "type" to 0, "status" to 0, "start_date" to "2030-05-11 09:00:00",
            "end_date" to "2030-05-11 13:00:00", "location_address" to "서울 서초구", "sitter_pay_per_hour" to 15000)
        val sitter = AppDriver.signIn(server, 1)
        server.state.accounts[sitter.idx] = mutableMapOf("working_type_category_idxs" to "1")
        server.state.sitter.profile(sitter).careerJson = """[{"career_category_idx":"2","career_period_idx":"2"}]"""
        val main = AppDriver.launch(MainActivity::class.java)

        click(main, R.id.lornera_button)
        click(main, R.id.show_accompany_contract)
        assertTrue(shows(main, "서울 서초구"))
        // Meanwhile the linked job is taken and a new one posted; she narrows the kinds of work and the list reloads.
        linked["status"] = 1
        postRequest(server, parent, "2030-05-12 09:00:00", "2030-05-12 13:00:00")["pay_per_hour"] = 13000
        click(main, R.id.inhouse_range_button)
        // Waiting until the old 12,000 pay is gone shows that the list reloaded, and only then is
        // the new 13,000 job looked for.
        assertTrue(AppDriver.idleUntil { textView(main, "시급 12,000원") == null } && shows(main, "시급 13,000원"))
        // The linked card opened earlier belongs to the job that is now taken, so its area must
        // not be left on screen.
        assertNull(textView(main, "서울 서초구"))
    }
}

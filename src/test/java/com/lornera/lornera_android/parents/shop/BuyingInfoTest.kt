/*
 * Drives the shop tab's deal search and its keyword-alert screens against a fresh StandInServer
 * for each test. Every test starts from openShop, which signs in, seeds ShopKit content, opens the
 * parents main screen on tab 4 and waits for the seeded hot keyword. The keyword tests then go
 * through openKeywords and add. Each check reads both the screen and the server's parentsHome
 * state (searchLog, keywords, shopPushes), so a step passes only when the view and the request
 * behind it agree. AppDriver.idleUntil sits between every action and the check that depends on it.
 */
package com.lornera.lornera_android.parents.shop

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.ui.text_view.EditTextView
import com.lornera.lornera_android.parents.new_home.ParentsMain
import com.lornera.lornera_android.parents.new_home.withText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** Buying info — the parent searches the deals and keeps the keywords to be alerted about. */
@RunWith(RobolectricTestRunner::class)
class BuyingInfoTest {
    /**
     * Set in startServer before each test and closed after it, so no test sees another test's
     * state.
     */
    private lateinit var server: StandInServer

    @Before
    fun startServer() { server = StandInServer.startForApp() }

    @After
    fun stopServer() = server.close()

    /**
     * Sign-in and ShopKit.fill come before ParentsMain.open so that the first load already finds
     * the seeded content.
     */
    private fun openShop(): MainActivity {
        ParentsMain.signIn(server)
        ShopKit.fill(server)
        val main = ParentsMain.open(server)
        ParentsMain.tab(main, 4)
        // "분유" is ShopKit's hot keyword, so its appearance shows the tab's server data has
        // arrived.
        AppDriver.idleUntil { ParentsMain.shows(main, "분유") }
        return main
    }

    @Test
    fun searchShowsTheMatchingDealsAndKeepsTheKeyword() {
        val main = openShop()
        main.findViewById<View>(R.id.search_keyword_container)!!.performClick()
        // The edit field exists only once the search screen is up, so the wait must come before
        // findViewById is asserted non-null.
        AppDriver.idleUntil { main.findViewById<View>(R.id.edit) != null }
        val edit = main.findViewById<android.widget.EditText>(R.id.edit)!!
        edit.setText("물티슈")
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // Two conditions are needed: the server must have logged the search, and the result list
        // must show ShopKit's product whose title contains the typed word.
        AppDriver.idleUntil { server.state.parentsHome.searchLog.isNotEmpty() && main.findViewById<View>(R.id.recycler_view)!!.withText("아기 물티슈") != null }
        assertTrue(main.findViewById<View>(R.id.recycler_view)!!.withText("아기 물티슈") != null)
        // values.single().single() holds only when there is one logged key with exactly one search
        // under it, so a repeated search would fail here.
        assertEquals("물티슈", server.state.parentsHome.searchLog.values.single().single()["keyword"])
    }

    private fun openKeywords(): MainActivity {
        val main = openShop()
        main.findViewById<View>(R.id.add_keyword_button)!!.performClick()
        // The counter reads "0/30" because ShopKit registers no keywords for the parent; waiting
        // on the list request as well keeps the counter from being read before the list loads.
        AppDriver.idleUntil { server.lastRequest("dp-shop/my/keyword") != null && ParentsMain.shows(main, "0/30") }
        return main
    }

    /**
     * Types into the shared EditTextView and presses the child view labelled "등록" inside it.
     */
    private fun add(main: MainActivity, keyword: String) {
        val edit = main.findViewById<EditTextView>(R.id.edit_text)!!
        edit.setText(keyword)
        edit.withText("등록")!!.performClick()
    }

    @Test
    fun keywordIsAddedThenDeleted() {
        val main = openKeywords()
        // The padded input is stored as "젖병" below, so the surrounding spaces never reach the kept
        // keyword.
        add(main, " 젖병 ")
        AppDriver.idleUntil { ParentsMain.shows(main, "1/30") }
        assertEquals(listOf("젖병"), server.state.parentsHome.keywords.values.single().map { it["keyword"] })
        assertTrue(ParentsMain.shows(main, "젖병"))

        // Only one chip is in the flow layout, so the first close_image found belongs to that
        // keyword.
        main.findViewById<View>(R.id.flow_layout)!!.findViewById<View>(R.id.close_image)!!.performClick()
        AppDriver.idleUntil { ParentsMain.shows(main, "0/30") }
        assertTrue(server.state.parentsHome.keywords.values.single().isEmpty())
    }

    @Test
    fun deletedAlertsStayDeletedWhenTheListComesBack() {
        val main = openShop()
        // values.single() relies on exactly one signed-in user; the push is seeded after the shop
        // opens and is read only when the alert list opens.
        server.state.parentsHome.shopPushes[server.state.users.values.single().idx] = mutableListOf(StandInServer.map("idx", 1, "deal_item_category", 1,
            "title", "젖병 특가", "contents", "젖병", "sended_time", "2025-01-01 10:00:00", "read_status", 0, "push_image", null))
        main.findViewById<View>(R.id.keyword_alarm_button)!!.performClick()
        AppDriver.idleUntil { main.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 1 }
        main.findViewById<View>(R.id.edit_button)!!.performClick()
        main.findViewById<View>(R.id.all_remove_button)!!.performClick()
        // An emptied alert list drops its adapter instead of keeping one with zero items, which is
        // why the wait checks for null.
        AppDriver.idleUntil { server.state.parentsHome.shopPushes.values.single().isEmpty() && main.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter == null }

        // Away to the keyword screen and back: the list's view is made again from what the screen kept.
        main.findViewById<View>(R.id.modify_keyword_button)!!.performClick()
        AppDriver.idleUntil { ParentsMain.shows(main, "0/30") }
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.idleUntil { ParentsMain.shows(main, "알림 받는 키워드 0개") }
        // After returning, the empty-state container shows and no adapter is set, so the deleted
        // push is not restored from what the screen kept.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.not_exist_container)!!.visibility)
        assertEquals(null, main.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter)
    }

    @Test
    fun theBackKeyLeavesTheKeywordScreen() {
        val main = openKeywords()
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.idleUntil { !ParentsMain.shows(main, "0/30") }
        assertFalse(ParentsMain.shows(main, "0/30"))
        assertTrue(ParentsMain.shows(main, "분유"))
        // Back pops the keyword screen inside MainActivity; the activity itself must stay alive.
        assertFalse(main.isFinishing)
    }

    @Test
    fun anEmptyOrRepeatedKeywordIsRefused() {
        val main = openKeywords()
        // A blank keyword must be refused on the device: the next check expects that no request to
        // dp-shop/keyword reached the server at all.
        add(main, "  ")
        AppDriver.idleUntil { true }
        assertEquals(null, server.lastRequest("dp-shop/keyword"))
        add(main, "젖병")
        AppDriver.idleUntil { ParentsMain.shows(main, "1/30") }
        add(main, "젖병")
        // The second identical add is answered with a toast, and the server list stays at one
        // entry.
        AppDriver.idleUntil { ShadowToast.getTextOfLatestToast() == "이미 등록된 키워드예요." }
        assertEquals("이미 등록된 키워드예요.", ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.state.parentsHome.keywords.values.single().size)
    }
}

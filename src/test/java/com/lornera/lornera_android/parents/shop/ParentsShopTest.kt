package com.lornera.lornera_android.parents.shop

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.new_home.ParentsMain
import com.lornera.lornera_android.parents.new_home.tapText
import com.lornera.lornera_android.parents.shop.view.ParentsShopWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The shop tab shows the server's categories, deals, themes, hot keywords and Coupang products. */
@RunWith(RobolectricTestRunner::class)
class ParentsShopTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() { server = StandInServer.startForApp() }

    @After
    fun stopServer() = server.close()

    @Test
    fun shopTabShowsDealsThemesAndKeywordsAndOpensAProduct() {
        val user = ParentsMain.signIn(server)
        ShopKit.fill(server)
        server.state.parentsHome.hotKeywords.add("카시트")
        val main = ParentsMain.open(server)
        ParentsMain.tab(main, 4)
        AppDriver.idleUntil { ParentsMain.shows(main, "아기 물티슈") && ParentsMain.shows(main, "분유") }
        listOf("기저귀", "분유", "아기 물티슈", "물티슈 모음", "쿠팡 기저귀").forEach { assertTrue(it, ParentsMain.shows(main, it)) }

        // A hot keyword's outlined name takes a line of its own.
        val name = main.findViewById<View>(R.id.popular_keyword_list)!!.findViewById<TextView>(R.id.description)!!
        assertEquals("분유", name.text.toString())
        assertTrue(name.height > 0)

        // A hot keyword's button registers it as the parent's keyword.
        val list = main.findViewById<ViewGroup>(R.id.popular_keyword_list)!!
        val firstRow = list.getChildAt(0)
        firstRow.findViewById<View>(R.id.add_button)!!.performClick()
        AppDriver.idleUntil { server.state.parentsHome.keywords[user.idx]?.isNotEmpty() == true }
        assertEquals("분유", server.state.parentsHome.keywords[user.idx]!![0]["keyword"])

        // The second hot keyword's row stands under the first, its name and button laid out; the button registers it too
        // (once the first add has brought the list back, rebuilt).
        AppDriver.idleUntil { list.childCount == 2 && list.getChildAt(0) !== firstRow && list.getChildAt(1).height > 0 }
        val (row1, row2) = list.getChildAt(0) to list.getChildAt(1)
        val name2 = row2.findViewById<TextView>(R.id.description)!!
        assertEquals("카시트", name2.text.toString())
        assertTrue(name2.width > 0 && name2.height > 0)
        assertTrue(row2.top >= row1.bottom)
        val add2 = row2.findViewById<View>(R.id.add_button)!!
        assertTrue(add2.width > 0 && add2.height > 0)
        add2.performClick()
        AppDriver.idleUntil { server.state.parentsHome.keywords[user.idx]?.size == 2 }
        assertEquals(listOf("분유", "카시트"), server.state.parentsHome.keywords[user.idx]!!.map { it["keyword"] })

        // The theme's alert button subscribes the parent to its tag.
        main.findViewById<View>(R.id.theme_order1_view)!!.findViewById<View>(R.id.add_tag_button)!!.performClick()
        AppDriver.idleUntil { server.state.parentsHome.subscribedTags[user.idx] == listOf(5) }
        assertEquals(listOf(5), server.state.parentsHome.subscribedTags[user.idx])

        // A product of the theme (action type 1) opens in the shop web view.
        main.findViewById<View>(R.id.theme_order1_view)!!.tapText("아기 물티슈")
        val web = ParentsMain.follow(main, ParentsShopWebViewActivity::class.java)
        assertEquals("https://shop.example/11", shadowOf(web.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
    }
}

package com.lornera.lornera_android.parents.shop

import android.view.View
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

/** Job P38: the shop tab shows the server's categories, deals, themes, hot keywords and Coupang products. */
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
        val main = ParentsMain.open(server)
        ParentsMain.tab(main, 4)
        AppDriver.idleUntil { ParentsMain.shows(main, "아기 물티슈") && ParentsMain.shows(main, "분유") }
        listOf("기저귀", "분유", "아기 물티슈", "물티슈 모음", "쿠팡 기저귀").forEach { assertTrue(it, ParentsMain.shows(main, it)) }

        // A hot keyword's outlined name takes a line of its own.
        val name = main.findViewById<View>(R.id.popular_keyword_list)!!.findViewById<TextView>(R.id.description)!!
        assertEquals("분유", name.text.toString())
        assertTrue(name.height > 0)

        // A hot keyword's button registers it as the parent's keyword.
        main.findViewById<View>(R.id.popular_keyword_list)!!.findViewById<View>(R.id.add_button)!!.performClick()
        AppDriver.idleUntil { server.state.parentsHome.keywords[user.idx]?.isNotEmpty() == true }
        assertEquals("분유", server.state.parentsHome.keywords[user.idx]!![0]["keyword"])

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

/*
 * Walks a sitter through sign-up: it declines the recommender prompt, picks two districts and one
 * kind of work, and ends on the main screen. It then checks the stored account. Between steps it
 * checks the chips of the chosen areas by their screen positions. It also checks that a sub-kind
 * picked under a main kind is sent as the main kind alone. Work types and routes come from the
 * server, so the test waits for their rows before tapping any.
 */
package com.lornera.lornera_android.common.register

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.common.register.RegisterSteps.settle
import com.lornera.lornera_android.common.register.RegisterSteps.step
import com.lornera.lornera_android.common.register.view.IncomingRouteActivity
import com.lornera.lornera_android.common.register.view.SelectLocationFragment
import com.lornera.lornera_android.common.register.view.SitterWorkTypeSelectionFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Sign up as a sitter, with areas and kinds of work, to the main screen. */
@RunWith(RobolectricTestRunner::class)
class RegisterSitterTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun sitterSignsUpWithAreaAndWorkTypes() {
        val register = RegisterSteps.openRegistration(1)
        RegisterSteps.identify(register, "박선생", "01055556666")
        RegisterSteps.typeSmsCode(register, server, "01055556666")
        RegisterSteps.email(register, "sitter@example.com")
        RegisterSteps.address(register, "서울 강남구 테헤란로 1", "101호")
        // "추천인 코드를 입력하시겠어요?" → 아니오
        register.supportFragmentManager.fragments.filterIsInstance<CheckActionDialogFragment>().single().bind.negativeButton.performClick()

        val areas = register.step<SelectLocationFragment>().bind.registerSelectLocationView
        // Districts are picked by child index in guRecyclerView; the server later stores the two
        // picks as "11,12".
        val gu = areas.findViewById<RecyclerView>(R.id.guRecyclerView)!!
        gu.getChildAt(1).performClick() // 강남구
        // Settling after each tap lets the area's chip be added before the next district is
        // tapped.
        settle()
        gu.getChildAt(2).performClick() // 서초구
        settle()
        // The chosen areas stand apart: each its own chip, with a gap between their names.
        val chips = areas.findViewById<ViewGroup>(R.id.select_location_chip_item)!!
        val (a, b) = (0..1).map { chips.getChildAt(it).findViewById<TextView>(R.id.selected_location_item)!! }
        assertEquals(listOf("서울>강남구", "서울>서초구"), listOf(a.text.toString(), b.text.toString()))
        // Builds each chip's rectangle from getLocationOnScreen plus its width and height. For
        // example, a chip at x 0 with width 100 gives a right edge of 100, and a second chip
        // starting at x 120 passes because 100 < 120.
        val (ra, rb) = listOf(a, b).map { v -> IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        // The chips pass if the first ends left of the second or above it, so they may share a
        // line or wrap. Both rectangles are the failure message.
        assertTrue("$ra $rb", ra.right < rb.left || ra.bottom < rb.top)
        areas.findViewById<View>(R.id.select_location_next_button)!!.performClick()
        val work = register.step<SitterWorkTypeSelectionFragment>()
        AppDriver.idleUntil { work.bind.container.childCount > 0 } // the work types come from the server
        // The main category is opened and settled first so its sub-items are laid out before the
        // left item is tapped.
        work.bind.container.getChildAt(0).findViewById<View>(R.id.parent_category)!!.performClick() // 아이 돌봄
        settle()
        work.bind.container.getChildAt(0).findViewById<View>(R.id.left_item)!!.performClick() // 등하원
        work.bind.button.performClick()
        RegisterSteps.payPassword(register, "654321")

        val route = AppDriver.follow(register) as IncomingRouteActivity
        AppDriver.idleUntil { route.bind.listContainer.childCount > 0 } // the routes come from the server
        route.bind.listContainer.getChildAt(0).findViewById<View>(R.id.button_view)!!.performClick()
        route.bind.nextButton.performClick()
        // For a sitter the route screen leads to MainActivity, where a parent's leads to the
        // tutorial.
        assertEquals(MainActivity::class.java.name, AppDriver.awaitNextStarted(route)?.component?.className)

        val user = server.state.users.values.single()
        assertEquals(listOf(1, "박선생"), listOf(user.userType, user.name))
        val account = server.state.accounts.getValue(user.idx)
        assertEquals("sitter@example.com", account["email"])
        // The two districts picked earlier, stored in the order they were tapped.
        assertEquals("11,12", account["sitter_possible_location_idxs"])
        // 등하원 is one of 아이 돌봄's kinds, so only the main kind is sent.
        assertEquals("1", account["working_type_category_idxs"])
        assertEquals("654321", account["payment_password"])
    }
}

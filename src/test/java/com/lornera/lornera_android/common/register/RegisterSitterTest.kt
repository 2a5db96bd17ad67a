package com.lornera.lornera_android.common.register

import android.view.View
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.register.RegisterSteps.step
import com.lornera.lornera_android.common.register.view.*
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Job C4: sign up as a sitter. */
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
    fun explore() {
        val register = RegisterSteps.openRegistration(1)
        RegisterSteps.identify(register, "박선생", "01055556666")
        RegisterSteps.typeSmsCode(register, server.state.smsCodes.getValue("01055556666"))
        RegisterSteps.email(register, "sitter@example.com")
        RegisterSteps.address(register, "서울 강남구 테헤란로 1", "101호")
        val ask = register.supportFragmentManager.fragments.filterIsInstance<CheckActionDialogFragment>().single()
        ask.bind.negativeButton.performClick()
        val loc = register.step<SelectLocationFragment>()
        println(AppDriver.describe(register))
        val gu = loc.bind.registerSelectLocationView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.guRecyclerView)!!
        println("gu children " + gu.childCount + " " + gu.adapter?.itemCount + " " + gu.layoutManager)
        gu.getChildAt(1).performClick()
        RegisterSteps.settle()
        println(AppDriver.describe(register))
        loc.bind.registerSelectLocationView.findViewById<View>(R.id.select_location_next_button)!!.performClick()
        val work = register.step<SitterWorkTypeSelectionFragment>()
        println(AppDriver.describe(register))
        work.bind.container.getChildAt(0).findViewById<View>(R.id.parent_category)!!.performClick()
        RegisterSteps.settle()
        println(AppDriver.describe(register))
        work.bind.container.getChildAt(0).findViewById<View>(R.id.left_item)!!.performClick()
        RegisterSteps.settle()
        work.bind.button.performClick()
        RegisterSteps.payPassword(register, "654321")
        val route = AppDriver.follow(register) as IncomingRouteActivity
        route.bind.listContainer.getChildAt(0).findViewById<View>(R.id.button_view)!!.performClick()
        route.bind.nextButton.performClick()
        println(AppDriver.awaitNextStarted(route))
        println(server.state.accounts)
    }
}

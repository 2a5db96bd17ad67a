package com.lornera.lornera_android.common.register

import android.view.View
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.register.RegisterSteps.step
import com.lornera.lornera_android.common.register.view.IncomingRouteActivity
import com.lornera.lornera_android.common.register.view.ParentsTutorialActivity
import com.lornera.lornera_android.common.register.view.RecommendFriendFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** Job C3: sign up as a parent, from the landing page's register button to the finished registration. */
@RunWith(RobolectricTestRunner::class)
class RegisterParentsTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun parentSignsUpAndTheServerHoldsTheNewUser() {
        val register = RegisterSteps.openRegistration(0)
        RegisterSteps.identify(register, "김부모", "01098765432")
        RegisterSteps.typeSmsCode(register, server, "01098765432")
        RegisterSteps.email(register, "parent@example.com")
        RegisterSteps.address(register, "서울 강남구 테헤란로 1", "101호")
        register.step<RecommendFriendFragment>().bind.skip.performClick()
        RegisterSteps.payPassword(register, "123456")

        val route = AppDriver.follow(register) as IncomingRouteActivity
        AppDriver.idleUntil { route.bind.listContainer.childCount > 1 }
        route.bind.listContainer.getChildAt(1).findViewById<View>(R.id.button_view)!!.performClick()
        route.bind.nextButton.performClick()
        assertEquals(ParentsTutorialActivity::class.java.name, AppDriver.awaitNextStarted(route)?.component?.className)

        val user = server.state.users.values.single()
        assertEquals(listOf(0, "김부모", "01098765432"), listOf(user.userType, user.name, user.phone))
        val account = server.state.accounts.getValue(user.idx)
        assertEquals("parent@example.com", account["email"])
        assertEquals("서울 강남구 테헤란로 1 / 101호", account["address"] + " / " + account["detail_address"])
        assertEquals("123456", account["payment_password"])
        assertEquals("2", account["incomming_route"])
        assertEquals(user.idx, server.state.tokens[AppDriver.app.userToken])
        assertTrue(user.devices.isNotEmpty())
    }
}

/*
 * Walks a parent through every sign-up step, from the intro to the tutorial screen, then reads the
 * server's state to see what was stored. It checks the user type, name, phone, email, address,
 * payment password, incoming route, token and device. A care centre is seeded under its invite
 * code before registration starts, so the code typed on the recommend step resolves to a name.
 * RegisterSteps drives the shared screens, AccountDriver acts on the code screen that the
 * recommend step opens, and AppDriver follows each activity the previous one started. The last
 * part shows that the code given at sign-up is what the menu's care-centre screen reads back.
 */
package com.lornera.lornera_android.common.register

import android.view.View
import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.register.RegisterSteps.step
import com.lornera.lornera_android.common.register.view.IncomingRouteActivity
import com.lornera.lornera_android.common.register.view.ParentsTutorialActivity
import com.lornera.lornera_android.common.register.view.RecommendFriendFragment
import com.lornera.lornera_android.core.ui.text_view.EditTextView
import com.lornera.lornera_android.parents.AccountDriver
import com.lornera.lornera_android.parents.postnatal_manage_invite_code.view.PostnatalManageInviteCodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ParentsAccountEndpoints
import standin.server.StandInServer
import standin.server.StandInServer.map

/** Sign up as a parent, from the landing page's register button to the finished registration (with a care centre's code). */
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
        // The key is the same string typed on the code screen. Without this entry, the care-centre
        // name checked after the code is confirmed would not match.
        ParentsAccountEndpoints.store(server.state).careCenters["BOM-314"] = map("idx", 314, "name", "봄 산후조리원", "invite_code", "BOM-314")
        val register = RegisterSteps.openRegistration(0)
        RegisterSteps.identify(register, "김부모", "01098765432")
        RegisterSteps.typeSmsCode(register, server, "01098765432")
        RegisterSteps.email(register, "parent@example.com")
        RegisterSteps.address(register, "서울 강남구 테헤란로 1", "101호")
        val recommend = register.step<RecommendFriendFragment>()
        recommend.bind.openCarecenterCode.performClick()
        // The block types and confirms the code on the screen opened by the tap above. settle then
        // lets the result reach the recommend step before its name is read.
        AccountDriver.runForResult(register) { code ->
            AccountDriver.view<EditTextView>(code, R.id.input).inputView.setText("BOM-314")
            AccountDriver.tap(code, R.id.confirm_button)
        }
        RegisterSteps.settle()
        assertEquals("봄 산후조리원", recommend.bind.carecenterName.text.toString())
        recommend.bind.recommendFriendNextButton.performClick()
        RegisterSteps.payPassword(register, "123456")

        // The cast fails if confirming the payment password led anywhere but the route screen.
        val route = AppDriver.follow(register) as IncomingRouteActivity
        // Waits for more than one row because the row at index 1 is the one tapped. The server
        // then stores incomming_route as "2", one above the index.
        AppDriver.idleUntil { route.bind.listContainer.childCount > 1 }
        route.bind.listContainer.getChildAt(1).findViewById<View>(R.id.button_view)!!.performClick()
        route.bind.nextButton.performClick()
        assertEquals(ParentsTutorialActivity::class.java.name, AppDriver.awaitNextStarted(route)?.component?.className)

        // single() also proves that sign-up created exactly one user.
        val user = server.state.users.values.single()
        assertEquals(listOf(0, "김부모", "01098765432"), listOf(user.userType, user.name, user.phone))
        val account = server.state.accounts.getValue(user.idx)
        assertEquals("parent@example.com", account["email"])
        // Address and detail are stored as separate fields and are joined here only to compare
        // them in one assertion.
        assertEquals("서울 강남구 테헤란로 1 / 101호", account["address"] + " / " + account["detail_address"])
        assertEquals("123456", account["payment_password"])
        assertEquals("2", account["incomming_route"])
        // The token the app holds must map to the new user's idx on the server, so the app ends
        // sign-up already signed in as that user.
        assertEquals(user.idx, server.state.tokens[AppDriver.app.userToken])
        assertTrue(user.devices.isNotEmpty())

        // The code given at sign-up is the account's care centre, which the menu's care-centre screen shows.
        val centre = AppDriver.launch(PostnatalManageInviteCodeActivity::class.java)
        AppDriver.idleUntil { AccountDriver.view<TextView>(centre, R.id.name).text.toString() == "봄 산후조리원" }
        assertEquals("봄 산후조리원", AccountDriver.view<TextView>(centre, R.id.name).text.toString())
    }
}

/*
 * Drives the postnatal care center invite-code screen against a server the test starts and closes
 * for each test. A code is typed and the button's container is clicked. The test then waits on the
 * center name shown and checks the parent's account record in server.state. The first test
 * registers a center and then removes it. The second covers a blank code and a code the server
 * does not know.
 */
package com.lornera.lornera_android.parents.postnatal_manage_invite_code

import android.view.View
import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.text_view.EditTextView
import com.lornera.lornera_android.parents.AccountDriver
import com.lornera.lornera_android.parents.postnatal_manage_invite_code.view.PostnatalManageInviteCodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ParentsAccountEndpoints
import standin.server.StandInServer.map
import standin.server.StandInServer

/** A postnatal care center's invite code is registered, shown, and removed. */
@RunWith(RobolectricTestRunner::class)
class PostnatalManageInviteCodeTest {
    private lateinit var server: StandInServer
    @Before fun start() { server = StandInServer.startForApp() }
    @After fun stop() = server.close()

    /**
     * Types into the inner input view of the custom EditTextView, then clicks the parent of the
     * button label, which is the view the click is sent to.
     */
    private fun PostnatalManageInviteCodeActivity.enter(code: String) {
        AccountDriver.view<EditTextView>(this, R.id.input).inputView.setText(code)
        (AccountDriver.view<View>(this, R.id.button_text).parent as View).performClick()
    }

    /**
     * Reads the name view as plain text. After a removal or a refused code, this view shows the
     * enter-a-code prompt instead of a center name.
     */
    private fun PostnatalManageInviteCodeActivity.nameShown() = AccountDriver.view<TextView>(this, R.id.name).text.toString()

    @Test
    fun aCenterCodeIsRegisteredAndRemoved() {
        val parent = AppDriver.signIn(server, 0)
        // Seeds one center keyed by the same code it carries in invite_code. map takes alternating
        // keys and values.
        ParentsAccountEndpoints.store(server.state).careCenters["CARE77"] = map("idx", 7, "name", "행복 산후조리원", "invite_code", "CARE77")
        val screen = AppDriver.launch(PostnatalManageInviteCodeActivity::class.java)

        screen.enter("CARE77")
        AppDriver.idleUntil { screen.nameShown() == "행복 산후조리원" }
        // The registration is checked on the server's record of the parent, not only on screen.
        assertEquals("CARE77", ParentsAccountEndpoints.account(server.state, parent).careCenter?.get("invite_code"))

        // With a center registered, an empty code is taken as a removal and asks for confirmation
        // first. Tapping the positive button confirms it.
        screen.enter("")
        AccountDriver.tap(AccountDriver.awaitDialog<CheckActionDialogFragment>(screen), R.id.positive_button)
        AppDriver.idleUntil { screen.nameShown() == "초대코드를 입력해 주세요" }
        assertNull(ParentsAccountEndpoints.account(server.state, parent).careCenter)
    }

    @Test
    fun anUnknownOrEmptyCodeIsRefused() {
        AppDriver.signIn(server, 0)
        val screen = AppDriver.launch(PostnatalManageInviteCodeActivity::class.java)

        // A code of spaces only is refused with a notice. closeNotice dismisses it and returns its
        // text for the check.
        screen.enter("  ")
        assertEquals("초대코드를 입력해 주세요.", AccountDriver.closeNotice(screen))

        screen.enter("NOPE")
        assertEquals("없는 초대코드예요\n다시 한 번 확인해 주세요", AccountDriver.closeNotice(screen))
        // A refused code leaves the prompt in place rather than any center name.
        assertEquals("초대코드를 입력해 주세요", screen.nameShown())
        // The unknown code still reached the server, so the refusal notice comes from the server's
        // answer and not from a check on the device.
        assertEquals("NOPE", server.lastRequest("parents/me/postnatal-care-center")?.param("invite_code"))
    }
}

/*
 * Covers the first steps of a childcare request, from the request-type bottom sheet to the type
 * choice. tapChildcareInTheSheet shows the sheet on a bare AppCompatActivity, waits for the
 * sheet's status check, and taps the service button until an activity start is recorded. The two
 * tests seed server state first and follow the started screen: either the type choice, which is
 * built from the server's categories, or a notice screen for a parent listed in kbUsers, which
 * leads on to the type choice.
 */
package com.lornera.lornera_android.parents.write_contract

import androidx.appcompat.app.AppCompatActivity
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.contract_manage.view.SelectContractTypeBottomSheet
import com.lornera.lornera_android.parents.new_home.view.WriteContractNoticeActivity
import com.lornera.lornera_android.parents.write_contract.WriteSteps.at
import com.lornera.lornera_android.parents.write_contract.regular.view.WriteRegularContractActivity
import com.lornera.lornera_android.parents.write_contract.view.ContractWriteSelectTypeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.State
import standin.server.StandInServer

/** Choose what to request, from the request sheet to the childcare type choice. */
@RunWith(RobolectricTestRunner::class)
class ChooseRequestTest {

    private lateinit var server: StandInServer
    private lateinit var parent: State.User

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        AppDriver.initTimeZones()
        parent = AppDriver.signIn(server, 0)
    }

    @After
    fun stopServer() = server.close()

    private fun tapChildcareInTheSheet(): AppCompatActivity {
        // A plain host activity is enough to show the sheet through its supportFragmentManager.
        val host = AppDriver.launch(AppCompatActivity::class.java)
        SelectContractTypeBottomSheet.newInstance().show(host.supportFragmentManager, null)
        // The sheet's check request must have been sent before the button is looked for.
        AppDriver.idleUntil { server.lastRequest("parents/check/seoul_gasa/user") != null }
        // The tap does nothing until the sheet has the KB status: the user taps again.
        val button = WriteSteps.dialog(host, R.id.lornera_service).at(R.id.lornera_service).at(R.id.service_menu_button)
        // performClick runs inside the condition, so each poll taps again until the host records a
        // started activity.
        AppDriver.idleUntil { button.performClick(); shadowOf(host).peekNextStartedActivity() != null }
        return host
    }

    @Test
    fun childcareOpensTheTypeChoiceWithTheServersCategories() {
        // With every category of type 3 removed, the type choice must lose the "함께 지내며 돌봄" option,
        // as asserted below.
        server.state.writeContract.categories.removeIf { it["type"] == 3 }
        val select = AppDriver.follow(tapChildcareInTheSheet()) as ContractWriteSelectTypeActivity
        val shown = WriteSteps.awaitShows(select, "한 달 이상 꾸준히")
        assertTrue(shown.contains("하루만 필요할 때") && shown.contains("며칠만 필요할 때"))
        assertTrue(!shown.contains("함께 지내며 돌봄"))

        select.window.decorView.at(R.id.contract_write_periodic).performClick()
        // awaitNextStarted yields the next intent the screen started; its class name shows which
        // screen the periodic choice opens.
        assertEquals(WriteRegularContractActivity::class.java.name, AppDriver.awaitNextStarted(select)?.component?.className)
    }

    @Test
    fun aKbUserIsToldOfTheVoucherBeforeTheTypeChoice() {
        // Listing the parent's idx in kbUsers puts the voucher notice in front of the type choice.
        server.state.writeContract.kbUsers.add(parent.idx)
        val notice = AppDriver.follow(tapChildcareInTheSheet()) as WriteContractNoticeActivity
        assertTrue(AppDriver.describe(notice).contains("소상공인 민간 아이돌봄서비스 대상자"))
        notice.window.decorView.at(R.id.btn_apply).performClick()
        assertEquals(ContractWriteSelectTypeActivity::class.java.name, AppDriver.awaitNextStarted(notice)?.component?.className)
    }
}

/*
 * Drives the parent's contract detail screen against StandInServer. Each test stores a contract
 * for a signed-in parent, launches the detail activity by intent and reads back what the screen
 * shows. The open helper holds the shared path: sign in, add a contract with an address and hourly
 * pay, and build the intent with the contract idx, a type of 0 and a view flag. It then launches
 * the screen and waits until the address appears, so later assertions see loaded data. Tests vary
 * only the extra contract fields and the flag, and check text, view visibility or the dialogs the
 * screen raises.
 */
package com.lornera.lornera_android.parents.contract_info

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.parents.contract_info.view.ContractInfoForParentsActivity
import com.lornera.lornera_android.parents.new_home.withText
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingCleaningManualDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The parent views one of their contracts, as the contract lists open it. */
@RunWith(RobolectricTestRunner::class)
class ContractInfoForParentsTest {

    /**
     * Created before each test and closed after it, so no contract or user carries over between
     * tests.
     */
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    private fun open(fields: Map<String, Any>, flags: Int): ContractInfoForParentsActivity {
        val parent = AppDriver.signIn(server, 0)
        // The defaults come first in the map sum, so any key in fields replaces them. The stored
        // contract's idx is what the intent passes on.
        val contract = server.state.addContract(parent, mapOf("address" to "서울시 강남구", "pay_per_hour" to 12000) + fields)
        val intent = Intent(AppDriver.app, ContractInfoForParentsActivity::class.java)
            .putExtra("CONTRACT_IDX_EXTRA_KEY", contract["idx"] as Int).putExtra("CONTRACT_TYPE_EXTRA_KEY", 0)
            .putExtra("CONTRACT_FLAG_EXTRA_KEY", flags)
        val screen = AppDriver.launch(ContractInfoForParentsActivity::class.java, intent)
        // Waiting for the address shows the contract has loaded; asserting before this would read
        // a screen still waiting on the server.
        AppDriver.idleUntil { AppDriver.describe(screen).contains("서울시 강남구") }
        return screen
    }

    /**
     * Throws instead of returning null when the id is missing from the layout, so a missing view
     * fails the test at once.
     */
    private fun ContractInfoForParentsActivity.visibility(id: Int) = findViewById<View>(id)!!.visibility

    @Test
    fun anOpenContractShowsItsDetailsWithModifyAndRemoveButtons() {
        val screen = open(mapOf(), ContractInfoForParentsActivity.EDIT_VIEW)

        val shown = AppDriver.describe(screen)
        // 108,000원 is the 12,000 hourly pay over the nine hours from 09:00 to 18:00: 12,000 × 9 =
        // 108,000.
        assertTrue(shown, shown.contains("09:00 ~ 18:00") && shown.contains("108,000원"))
        assertEquals(View.VISIBLE, screen.visibility(R.id.contract_info_schedule_modify))
        assertEquals(View.VISIBLE, screen.visibility(R.id.remove_and_select_button))
        assertEquals(View.GONE, screen.visibility(R.id.matched_container))
    }

    @Test
    fun aMatchedContractShowsItsSitterAndNoModifyButtons() {
        val sitter = mapOf("sidx" to 7, "name" to "박선생", "sitter_email" to "s@example.com", "phone" to "01099998888")
        // Status 1 with a selected sitter is the matched case; the sitter's name then appears with
        // 선생님 after it.
        val screen = open(mapOf("status" to 1, "selected_sitter_info" to sitter), ContractInfoForParentsActivity.EDIT_VIEW)

        assertTrue(AppDriver.describe(screen).contains("박선생 선생님"))
        assertEquals(View.VISIBLE, screen.visibility(R.id.matched_container))
        assertEquals(View.GONE, screen.visibility(R.id.contract_info_schedule_modify))
        assertEquals(View.GONE, screen.visibility(R.id.remove_and_select_button))
    }

    @Test
    fun aCleaningRequestsExtraManualShowsItsChosenExtraService() {
        val extra = mapOf("idx" to 1, "name" to "냉장고 청소", "unit" to "회", "icon_image_name" to "fridge.png", "pay_per_unit" to 20000,
            "pay_per_unit_for_foreign_sitter" to 18000, "working_hour_per_unit" to 1, "quantity" to 1)
        val screen = open(mapOf("product_type" to 2, "extra_services" to listOf(extra), "cleaning_service_option" to mapOf("floor_area_option_idx" to 1,
            "floor_area_option_name" to "10평 미만", "pay" to 50000, "net_working_days" to 1, "is_foreigner_allowable" to 0, "service_time" to 180)),
            ContractInfoForParentsActivity.EDIT_VIEW)

        // The manual opens as a dialog; the !! on awaitDialog fails the test if it never appears.
        screen.findViewById<View>(R.id.show_extra_cleaning_manual)!!.performClick()
        val manual = AppDriver.awaitDialog<HouseKeepingCleaningManualDialog>(screen)!!.requireView()
        assertTrue(manual.withText("냉장고 청소") != null)
    }

    @Test
    fun aCancelledContractSaysSoAndClosesOnConfirm() {
        // A contract with status -1, opened with the paid-view flag, raises a notice at once
        // instead of showing details, and confirming that notice finishes the activity.
        val screen = open(mapOf("status" to -1), ContractInfoForParentsActivity.PAID_VIEW)

        val notice = AppDriver.awaitDialog<NoticeDialogFragment>(screen)!!.requireView()
        assertEquals("이미 매칭이 취소된 신청서예요.", notice.findViewById<TextView>(R.id.notice)!!.text.toString())
        notice.findViewById<View>(R.id.button)!!.performClick()
        assertTrue(screen.isFinishing)
    }
}

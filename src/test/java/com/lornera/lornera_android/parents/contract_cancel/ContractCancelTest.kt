/*
 * Drives the parent's contract cancellation from the contract screen to the cancel-reason screen.
 * openCancel seeds a contract, opens it in edit view, and taps the remove button, or the
 * resubscribe remove button when extra fields are given. It returns the screen that button starts.
 * confirm accepts the check dialog that the cancel step shows. The tests then read the saved
 * contract map and the server's request log to check whether a reason was recorded and the
 * contract cancelled, or whether nothing was sent.
 */
package com.lornera.lornera_android.parents.contract_cancel

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.parents.contract_cancel.view.ContractCancelReasonActivity
import com.lornera.lornera_android.parents.contract_cancel.view.ContractResubscribeCancelHelperDialog
import com.lornera.lornera_android.parents.contract_info.view.ContractInfoForParentsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** The parent cancels a contract, giving a reason. */
@RunWith(RobolectricTestRunner::class)
class ContractCancelTest {

    private lateinit var server: StandInServer
    /**
     * Assigned in openCancel. Tests read it afterwards to see the server's changes to status and
     * cancel_reason.
     */
    private lateinit var contract: Map<String, Any>

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    /** The cancel screen, as the contract screen's remove button opens it. */
    private fun openCancel(fields: Map<String, Any> = mapOf()): ContractCancelReasonActivity {
        // The extra fields are merged over the defaults, so is_re_paid_contract and its sitter
        // info land on the seeded contract.
        contract = server.state.addContract(AppDriver.signIn(server, 0), mapOf("address" to "서울시 강남구", "pay_per_hour" to 12000) + fields)
        val info = AppDriver.launch(ContractInfoForParentsActivity::class.java, Intent(AppDriver.app, ContractInfoForParentsActivity::class.java)
            .putExtra("CONTRACT_IDX_EXTRA_KEY", contract["idx"] as Int).putExtra("CONTRACT_TYPE_EXTRA_KEY", 0)
            .putExtra("CONTRACT_FLAG_EXTRA_KEY", ContractInfoForParentsActivity.EDIT_VIEW))
        // The remove buttons are only tapped once the contract's address shows, which means its
        // data has loaded.
        AppDriver.idleUntil { AppDriver.describe(info).contains("서울시 강남구") }
        // Any non-empty fields map goes down the resubscribe path, so only the resubscribe test
        // passes fields.
        info.findViewById<View>(if (fields.isEmpty()) R.id.removeButton else R.id.resubscribe_remove_button)!!.performClick()
        return AppDriver.follow(info) as ContractCancelReasonActivity
    }

    /**
     * Waits for the check dialog and presses its positive button. The cancel request is not sent
     * before this press.
     */
    private fun confirm(screen: ContractCancelReasonActivity) =
        AppDriver.awaitDialog<CheckActionDialogFragment>(screen)!!.requireView().findViewById<View>(R.id.positive_button)!!.performClick()

    @Test
    fun aReasonedCancelRecordsTheReasonAndCancelsTheContract() {
        val screen = openCancel()
        screen.findViewById<View>(R.id.contract_cancel_second_reason)!!.performClick()
        screen.findViewById<View>(R.id.contract_cancel_do_button)!!.performClick()
        confirm(screen)

        // A successful cancel starts MainActivity and shows a toast.
        assertEquals(MainActivity::class.java.name, AppDriver.awaitNextStarted(screen)?.component?.className)
        assertEquals("신청서 등록이 취소되었어요.", ShadowToast.getTextOfLatestToast())
        // The reason saved on the server is the text of the second reason option, and the status
        // becomes -1.
        assertEquals("원하는 선생님이 지원하지 않았어요.", contract["cancel_reason"])
        assertEquals(-1, contract["status"])
    }

    @Test
    fun withoutAReasonNothingIsSent() {
        val screen = openCancel()
        // Without a chosen reason, the app shows a notice and sends nothing.
        screen.findViewById<View>(R.id.contract_cancel_do_button)!!.performClick()

        val notice = AppDriver.awaitDialog<NoticeDialogFragment>(screen)!!.requireView()
        assertEquals("신청 취소 이유를 선택 및 입력해 주세요.", notice.findViewById<TextView>(R.id.notice)!!.text.toString())
        // The request log has no cancel request at all.
        assertNull(server.lastRequest("check/cancel_parents"))
    }

    @Test
    fun endingAResubscribedCareForDaycareAsksFirstThenEndsIt() {
        val screen = openCancel(mapOf("is_re_paid_contract" to true, "related_contract_sitter_info" to mapOf("sidx" to 7, "name" to "박선생")))
        // For a resubscribed contract, the screen uses its care-ending title instead of the cancel
        // title.
        assertEquals("돌봄 종료 사유", screen.findViewById<TextView>(R.id.cancelReasonTitle)!!.text.toString())
        screen.findViewById<View>(R.id.contract_cancel_seventh_reason)!!.performClick()
        screen.findViewById<View>(R.id.contract_cancel_do_button)!!.performClick()

        // Here a helper dialog comes before the usual check dialog, and its end button has to be
        // pressed first.
        AppDriver.awaitDialog<ContractResubscribeCancelHelperDialog>(screen)!!.requireView().findViewById<View>(R.id.endButton)!!.performClick()
        confirm(screen)

        // The status is polled because the cancel lands on the server asynchronously after the
        // confirm.
        AppDriver.idleUntil { contract["status"] == -1 }
        assertEquals(-1, contract["status"])
        // The resubscribed contract is ended through a PUT on its own path, not through the
        // ordinary cancel request.
        assertEquals("PUT", server.lastRequest("contract_long/repay_contract/cancel/${contract["idx"]}")?.method)
    }
}

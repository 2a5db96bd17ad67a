/*
 * Drives WithdrawMemberActivity under Robolectric against a StandInServer that is started before
 * each test and closed after it. Each test signs a user in through AppDriver, clicks a reason
 * button and the withdraw button, then checks three things: which dialog appears, what the server
 * received, and whether the account and the local login flag survive.
 */
package com.lornera.lornera_android.common.withdraw

import android.view.View
import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.intro.view.IntroActivity
import com.lornera.lornera_android.common.withdraw.view.WithdrawConfirmDialogFragment
import com.lornera.lornera_android.common.withdraw.view.WithdrawMemberActivity
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.startProviders
import com.lornera.lornera_android.utils.PreferenceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** Withdrawing membership, with a reason and a confirmation; the server removes the account. */
@RunWith(RobolectricTestRunner::class)
class WithdrawMemberTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        // Runs only after the server is up, so the providers exist before any screen is launched.
        AppDriver.startProviders()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun aSitterWithdrawsGivingHerOwnReason() {
        // Signed in with type 1, the type whose confirmation dialog shows sitterConfirmContents,
        // as asserted below.
        val sitter = AppDriver.signIn(server, 1)
        val screen = AppDriver.launch(WithdrawMemberActivity::class.java)
        screen.bind.withdrawMemberReasonOthersButton.performClick()
        // The server must receive this typed text as the reason, not any label of the others
        // button.
        screen.bind.withdrawMemberInputOtherReason.setText("이사를 가게 되었어요.")
        screen.bind.withdrawMemberDoButton.performClick()

        // awaitDialog returns null when no dialog appears; the !! fails the test here instead of
        // at a later assertion.
        val confirm = AppDriver.awaitDialog<WithdrawConfirmDialogFragment>(screen)!!
        assertEquals(View.VISIBLE, confirm.bind.sitterConfirmContents.visibility)
        confirm.bind.confirmButton.performClick()

        // The next activity the screen started must be IntroActivity; if no intent was started,
        // the comparison sees null and fails.
        assertEquals(IntroActivity::class.java.name, AppDriver.awaitNextStarted(screen)?.component?.className)
        assertEquals("회원탈퇴 처리가 완료되었습니다.", ShadowToast.getTextOfLatestToast())
        assertEquals("이사를 가게 되었어요.", server.lastRequest("check/secession_user").param("reason"))
        // Withdrawal must both remove the account on the server and clear the local login flag.
        assertFalse(sitter.idx in server.state.users)
        assertFalse(PreferenceUtils.getBoolean(screen, "userLoginStatus"))
    }

    @Test
    fun withoutAReasonNothingIsSent() {
        AppDriver.signIn(server, 0)
        val screen = AppDriver.launch(WithdrawMemberActivity::class.java)
        // A type-0 user does not get this reason button at all.
        assertEquals(View.GONE, screen.bind.withdrawMemberReasonNotPlanToDoSitterButton.visibility)
        // a chosen reason is dropped when the user picks "기타" and types nothing
        screen.bind.withdrawMemberReasonNotUseOftenButton.performClick()
        screen.bind.withdrawMemberReasonOthersButton.performClick()
        screen.bind.withdrawMemberDoButton.performClick()

        // The refusal shows as a NoticeDialogFragment, and its message is read from the
        // R.id.notice view.
        val notice = AppDriver.awaitDialog<NoticeDialogFragment>(screen)!!.requireView()
        assertEquals("탈퇴 이유를 선택 및 입력해 주세요.", notice.findViewById<TextView>(R.id.notice)!!.text.toString())
        // Validation fails before the confirm step, so no confirm dialog is added and lastRequest
        // finds no withdrawal request.
        assertTrue(screen.supportFragmentManager.fragments.none { it is WithdrawConfirmDialogFragment })
        assertNull(server.lastRequest("check/secession_user"))
    }

    @Test
    fun aRefusedWithdrawalKeepsTheUserSignedIn() {
        val parent = AppDriver.signIn(server, 0)
        val screen = AppDriver.launch(WithdrawMemberActivity::class.java)
        server.state.tokens.clear() // the server no longer knows this session
        screen.bind.withdrawMemberReasonMatchingNotWellButton.performClick()
        screen.bind.withdrawMemberDoButton.performClick()
        // Confirming sends the request, and the server refuses it because its token set was
        // cleared.
        AppDriver.awaitDialog<WithdrawConfirmDialogFragment>(screen)!!.bind.confirmButton.performClick()

        val refused = "회원탈퇴 처리 중 오류가 발생하였습니다. 잠시 후 다시 시도해주세요."
        // The toast appears only after the response arrives asynchronously, so the test idles
        // until it shows.
        AppDriver.idleUntil { ShadowToast.getTextOfLatestToast() == refused }
        assertEquals(refused, ShadowToast.getTextOfLatestToast())
        // A preset button sends its own fixed reason string, and that string is still recorded
        // although the request is refused.
        assertEquals("매칭이 잘 되지 않아요.", server.lastRequest("check/secession_user").param("reason"))
        // A refused withdrawal leaves the server account and the login flag as they were, and
        // starts no other screen.
        assertTrue(parent.idx in server.state.users && PreferenceUtils.getBoolean(screen, "userLoginStatus"))
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}

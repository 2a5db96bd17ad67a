/*
 * Checks the refusals along sign-up, each test opening a fresh registration through RegisterSteps.
 * The cases are a single ticked term, an empty name, a malformed email, a phone that is already
 * registered, and a server error on the generated-email check. Each test asserts what the user
 * sees, whether a toast, the title text or a dialog. It also asserts what the server did not
 * receive, read back through server.received() or the SMS codes it stored.
 */
package com.lornera.lornera_android.common.register

import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.common.register.RegisterSteps.settle
import com.lornera.lornera_android.common.register.RegisterSteps.step
import com.lornera.lornera_android.common.register.view.PersonalEmailCheckFragment
import com.lornera.lornera_android.common.register.view.RegisterAgreementActivity
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** The rules a parent's and a sitter's sign-up rest on: terms, empty fields, the email form, a phone already signed up. */
@RunWith(RobolectricTestRunner::class)
class RegisterRulesTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun eachTermOpensItsPageAndWithoutEveryTermAgreedRegistrationDoesNotGoOn() {
        val agreement = AppDriver.launch(RegisterAgreementActivity::class.java)
        // Only the first term is ticked, so the next button shows the refusal toast and starts no
        // activity.
        agreement.bind.agreement1Container.performClick()
        agreement.bind.nextButton.performClick()
        assertEquals("약관에 동의하지 않아 회원가입을 진행할 수 없어요.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(agreement).nextStartedActivity)

        // Each 보기 opens its own terms page under its title.
        val pages = agreement.bind.run { listOf(agreement1DetailButton, agreement2DetailButton, agreement3DetailButton,
            agreement4DetailButton, agreement5DetailButton, agreement6DetailButton) }.map { it.performClick(); AppDriver.page(AppDriver.follow(agreement)) }
        // The expected URLs are built from Network.HOMEPAGE_URL, then "/terms/", then the slug. A
        // change of that constant moves every page together.
        assertEquals(listOf("privacy-policy" to "개인 정보 처리 방침", "member" to "회원 이용 약관", "location" to "위치기반 서비스 이용 약관",
            "identity-verification" to "본인확인 서비스 이용 약관", "privacy-collection" to "개인 정보 수입 이용 약관", "carrier" to "통신사 이용 약관")
            .map { (path, title) -> "${Network.HOMEPAGE_URL}/terms/$path" to title }, pages)
    }

    @Test
    fun anEmptyNameIsAskedForAndNothingIsSent() {
        val register = RegisterSteps.openRegistration(0)
        // The hook clears the name after the steps have filled it and just before the request
        // button, so the earlier steps still pass their own checks.
        RegisterSteps.identify(register, "김부모", "01098765432") { it.bind.personalNameEdit.inputView.setText("") }
        settle()
        assertEquals("이름을 입력해 주세요.", ShadowToast.getTextOfLatestToast())
        // No request ending in is_user_signed means the empty name was stopped in the app before
        // anything was sent.
        assertTrue(server.received().none { it.path.endsWith("is_user_signed") })
    }

    @Test
    fun anEmailOfTheWrongFormIsNotChecked() {
        // User type 1 runs the same steps on the sitter's path.
        val register = RegisterSteps.openRegistration(1)
        RegisterSteps.identify(register, "박선생", "01055556666")
        RegisterSteps.typeSmsCode(register, server, "01055556666")
        RegisterSteps.email(register, "sitter-at-example")
        settle()
        assertEquals("올바른 이메일 형식이 아닙니다.", register.bind.registerTitle.text.toString())
        // The email step is still among the fragments, so the flow did not move on.
        assertTrue(register.supportFragmentManager.fragments.any { it is PersonalEmailCheckFragment })
        assertTrue(server.received().none { it.path.contains("check/email") })
    }

    @Test
    fun aPhoneAlreadySignedUpIsSentToLogIn() {
        server.state.addUser(0, "김부모", "01098765432")
        val register = RegisterSteps.openRegistration(0)
        RegisterSteps.identify(register, "김부모", "01098765432")
        // The dialog appears only after the server's answer, so the test waits for it rather than
        // settling for a fixed time.
        AppDriver.idleUntil { register.supportFragmentManager.fragments.any { it is CheckActionDialogFragment } }
        val ask = register.supportFragmentManager.fragments.filterIsInstance<CheckActionDialogFragment>().single()
        assertEquals("이미 가입된 회원입니다.\n로그인으로 이동할까요?", ask.bind.notice.text.toString())
        // No stored SMS code means no code was sent to the phone that is already registered.
        assertTrue(server.state.smsCodes.isEmpty())
    }

    @Test
    fun aFailedCheckOfTheGeneratedEmailIsReportedAndNotAskedAgain() {
        val register = RegisterSteps.openRegistration(0)
        RegisterSteps.identify(register, "김부모", "01098765432")
        RegisterSteps.typeSmsCode(register, server, "01098765432")
        val f = register.step<PersonalEmailCheckFragment>()
        server.state.accounts[99] = null // the server fails on the check (HTTP 500)
        f.bind.personalEmailNotExist.performClick()
        // Waits for the error toast, then settles so any repeated check would have time to run.
        AppDriver.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        settle()
        assertEquals("일시적인 오류가 발생했습니다.", ShadowToast.getTextOfLatestToast())
        // A count of 1 shows that the failed check was made once and not sent again.
        assertEquals(1, server.received().count { it.path.contains("check/email") })
    }
}

/*
 * Drives the payment password screen in the mode chosen by the PASSWORD_EXTRA_KEY option. Here
 * open(1) checks an entry against the password stored on the server, and open(2) sets a password
 * from two matching entries. The forgotten-password path goes through AuthActivity's phone check:
 * the telecom agreement, the phone number, the carrier and the SMS code. It then lands on a new
 * payment password screen where the password is set again. Digits are always typed through the
 * screen's own key pad.
 */
package com.lornera.lornera_android.common.payment_password

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.auth.view.AuthActivity
import com.lornera.lornera_android.common.auth.view.AuthIdentificationConfirmFragment
import com.lornera.lornera_android.common.auth.view.AuthPersonalIdentificationFragment
import com.lornera.lornera_android.common.auth.view.TelecomAgreementPopupFragment
import com.lornera.lornera_android.common.payment_password.view.PaymentPasswordActivity
import com.lornera.lornera_android.common.register.RegisterSteps
import com.lornera.lornera_android.common.register.RegisterSteps.settle
import com.lornera.lornera_android.common.register.view.RegisterTelecomPopupFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** The payment password: checked before a sitter's payment step, and reset after a phone check. */
@RunWith(RobolectricTestRunner::class)
class PaymentPasswordTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
        RegisterSteps.freshEventBus()
    }

    @After
    fun stopServer() = server.close()

    /**
     * Launches with an explicit intent that carries the option, so the screen's mode comes from
     * this extra.
     */
    private fun open(option: Int) = AppDriver.launch(
        PaymentPasswordActivity::class.java,
        Intent(AppDriver.app, PaymentPasswordActivity::class.java).putExtra("PASSWORD_EXTRA_KEY", option)
    )

    @Test
    fun forgottenPasswordIsResetAfterThePhoneCheck() {
        // This phone number is the one typed in the phone check below, and it is also the key of
        // the SMS code the server stores.
        val sitter = AppDriver.signIn(server, 1, phone = "01055556666")
        // The server-side password is "111111", so the "222222" entry below must be rejected.
        server.state.accounts[sitter.idx] = mutableMapOf("payment_password" to "111111")
        val check = open(1)
        RegisterSteps.typeKeys(check.bind.checkPasswordKeyPad, "222222")
        // This wait's result is not asserted; the assertEquals after it fails if the mismatch text
        // never came.
        AppDriver.idleUntil { check.bind.checkPasswordHelperText.text.toString() == "비밀번호가 일치하지 않습니다." }
        assertEquals("비밀번호가 일치하지 않습니다.", check.bind.checkPasswordHelperText.text.toString())

        // The missing-password button starts AuthActivity, which follow returns.
        check.bind.checkPasswordMissingPasswordBtn.performClick()
        val auth = AppDriver.follow(check) as AuthActivity
        settle()
        // The telecom agreement popup has to be agreed to before the phone form is used. single()
        // fails unless exactly one such popup is shown.
        auth.supportFragmentManager.fragments.filterIsInstance<TelecomAgreementPopupFragment>().single()
            .requireView().findViewById<View>(R.id.agree)!!.performClick()
        val phone = auth.supportFragmentManager.fragments.filterIsInstance<AuthPersonalIdentificationFragment>().single()
        phone.bind.authPersonalPhoneNumberEdit.inputView.setText("01055556666")
        phone.bind.authPersonalTelecom.performClick()
        settle()
        // The carrier picker is a child fragment of the phone form, not of the activity, so it is
        // looked up through childFragmentManager.
        phone.childFragmentManager.fragments.filterIsInstance<RegisterTelecomPopupFragment>().single()
            .requireView().findViewById<View>(R.id.telecom_skt)!!.performClick()
        phone.bind.authPersonalIdentificationNextButton.performClick()
        AppDriver.idleUntil { auth.supportFragmentManager.fragments.any { it is AuthIdentificationConfirmFragment } }
        // The code typed is the one the server recorded for this number. No button is pressed
        // afterwards, so entering the code alone leads on to the password screen.
        auth.supportFragmentManager.fragments.filterIsInstance<AuthIdentificationConfirmFragment>().single()
            .bind.personalIdentificationInput.inputView.setText(server.state.smsCodes.getValue("01055556666"))

        // Two equal entries of 333333 set the new password. The screen then finishes with a toast,
        // and the server's account holds the new value.
        val change = AppDriver.follow(auth) as PaymentPasswordActivity
        RegisterSteps.typeKeys(change.bind.checkPasswordKeyPad, "333333")
        RegisterSteps.typeKeys(change.bind.checkPasswordKeyPad, "333333")
        AppDriver.idleUntil { change.isFinishing }
        assertEquals("2차 비밀번호가 변경되었어요.", ShadowToast.getTextOfLatestToast())
        assertEquals("333333", server.state.accounts.getValue(sitter.idx)["payment_password"])
    }

    @Test
    fun theRightPasswordPassesTheCheck() {
        val sitter = AppDriver.signIn(server, 1)
        server.state.accounts[sitter.idx] = mutableMapOf("payment_password" to "111111")
        val check = open(1)
        RegisterSteps.typeKeys(check.bind.checkPasswordKeyPad, "111111")
        assertTrue(AppDriver.idleUntil { check.isFinishing })
        // RESULT_OK is what tells the calling screen that the check passed.
        assertEquals(Activity.RESULT_OK, shadowOf(check).resultCode)
    }

    @Test
    fun aSecondEntryThatDiffersStartsOver() {
        AppDriver.signIn(server, 0)
        val change = open(2)
        // After a first entry the title asks for the same digits once more.
        RegisterSteps.typeKeys(change.bind.checkPasswordKeyPad, "123456")
        assertEquals("한 번 더 입력해 주세요.", change.bind.checkPasswordTitleText.text.toString())
        // A second entry that differs resets the title to the first prompt and shows the mismatch
        // text. No payment_password request reaches the server.
        RegisterSteps.typeKeys(change.bind.checkPasswordKeyPad, "654321")
        assertEquals("결제 비밀번호를 등록해 주세요.", change.bind.checkPasswordTitleText.text.toString())
        assertEquals("비밀번호가 일치하지 않습니다.", change.bind.checkPasswordHelperText.text.toString())
        assertTrue(server.received().none { it.path.endsWith("payment_password") })
    }
}

package com.lornera.lornera_android.common.register

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.intro.view.IntroActivity
import com.lornera.lornera_android.common.payment_password.view.PaymentPasswordActivity
import com.lornera.lornera_android.common.register.view.PersonalAddressFragment
import com.lornera.lornera_android.common.register.view.PersonalEmailCheckFragment
import com.lornera.lornera_android.common.register.view.PersonalIdentificationConfirmFragment
import com.lornera.lornera_android.common.register.view.PersonalIdentificationFragment
import com.lornera.lornera_android.common.register.view.RegisterActivity
import com.lornera.lornera_android.common.register.view.RegisterAgreementActivity
import com.lornera.lornera_android.common.register.view.RegisterTelecomPopupFragment
import com.lornera.lornera_android.core.ui.DaumPostCodeDialogFragment
import com.lornera.lornera_android.core.ui.PasswordKeyPadView
import com.lornera.lornera_android.core.ui.WrapWebView
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/** The sign-up screens, stepped through as a user does. */
object RegisterSteps {

    /** Lets the screens' animations and posted work run (the clock moves 2 s). */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** The registration step on screen, once it is of type [F]. */
    inline fun <reified F : Fragment> RegisterActivity.step(): F {
        AppDriver.idleUntil { supportFragmentManager.fragments.any { it is F } }
        settle()
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /**
     * Screens of earlier tests stay subscribed to the app's EventBus (nothing destroys them), and would
     * answer this test's events: each test starts with a fresh default bus.
     */
    fun freshEventBus() {
        org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Intro → the user type's landing page → its register button → the terms, all agreed → RegisterActivity. */
    fun openRegistration(userType: Int): RegisterActivity {
        freshEventBus()
        AppDriver.initTimeZones()
        val intro = AppDriver.launch(IntroActivity::class.java)
        (if (userType == 0) intro.bind.parentsUser else intro.bind.sitterUser).performClick()
        val landing = AppDriver.follow(intro) as CommonWebViewActivity
        // What the landing page's register button posts to the app's JavaScript interface.
        (shadowOf(landing.bind.webView).getJavascriptInterface("Lornera") as WrapWebView.JavaScriptInterface)
            .postMessage("""{"event":"register","data":{"user_type":$userType}}""")
        settle()
        val agreement = AppDriver.follow(landing) as RegisterAgreementActivity
        agreement.bind.allCheckBoxContainer.performClick()
        agreement.bind.nextButton.performClick()
        return AppDriver.follow(agreement) as RegisterActivity
    }

    /** Name, resident number (birth date and the sex digit), phone and telecom; then the request button. */
    fun identify(
        register: RegisterActivity, name: String, phone: String, birth: String = "900101", sex: String = "2",
        beforeRequest: (PersonalIdentificationFragment) -> Unit = {},
    ) {
        val f = register.step<PersonalIdentificationFragment>()
        f.bind.personalNameEdit.inputView.setText(name)
        f.bind.personalIdentificationNextButton.performClick()
        settle()
        f.bind.personalResidentNumberBefore.inputView.setText(birth)
        f.bind.personalResidentNumberAfter.inputView.setText(sex)
        settle()
        f.bind.personalPhoneNumberEdit.inputView.setText(phone)
        settle()
        val telecom = f.childFragmentManager.fragments.filterIsInstance<RegisterTelecomPopupFragment>().single()
        telecom.requireView().findViewById<View>(R.id.telecom_skt)!!.performClick()
        settle()
        beforeRequest(f)
        f.bind.personalIdentificationNextButton.performClick()
    }

    /** Types the code the server sent to [phone] by SMS, as the user reads it. */
    fun typeSmsCode(register: RegisterActivity, server: StandInServer, phone: String, wrong: Boolean = false) {
        val f = register.step<PersonalIdentificationConfirmFragment>()
        val code = server.state.smsCodes.getValue(phone)
        f.bind.personalIdentificationInput.inputView.setText(if (!wrong) code else if (code == "000000") "111111" else "000000")
        settle()
    }

    fun email(register: RegisterActivity, email: String) {
        val f = register.step<PersonalEmailCheckFragment>()
        f.bind.personalEmailInput.inputView.setText(email)
        f.bind.personalEmailNextButton.performClick()
    }

    /** Picks [address] in the postcode search (as its page reports it) and types the detail. */
    fun address(register: RegisterActivity, address: String, detail: String) {
        val f = register.step<PersonalAddressFragment>()
        f.bind.personalAddressInput.inputView.performClick()
        settle()
        val search = f.childFragmentManager.fragments.filterIsInstance<DaumPostCodeDialogFragment>().single()
        (shadowOf(search.bind.daumPostCodeWebview).getJavascriptInterface("Dolbom") as DaumPostCodeDialogFragment.DaumPostCodeJavaScriptInterface)
            .postMessage(address, "1 Teheran-ro", "37.5", "127.0", "서울", "강남구", "역삼동")
        settle()
        f.bind.personalAddressDetailInput.inputView.setText(detail)
        f.bind.personalAddressNextButton.performClick()
        settle()
    }

    /** Types [digits] on the password screen's key pad. */
    fun typeKeys(pad: PasswordKeyPadView, digits: String) {
        val keys = listOf(R.id.key_pad_zero, R.id.key_pad_one, R.id.key_pad_two, R.id.key_pad_three, R.id.key_pad_four,
            R.id.key_pad_five, R.id.key_pad_six, R.id.key_pad_seven, R.id.key_pad_eight, R.id.key_pad_nine)
        for (d in digits) pad.findViewById<View>(keys[d - '0'])!!.performClick()
    }

    /** The payment password screen that [from] opened: the password, then once more. */
    fun payPassword(from: Activity, password: String) {
        val screen = AppDriver.follow(from) as PaymentPasswordActivity
        typeKeys(screen.bind.checkPasswordKeyPad, password)
        typeKeys(screen.bind.checkPasswordKeyPad, password)
        settle()
    }
}

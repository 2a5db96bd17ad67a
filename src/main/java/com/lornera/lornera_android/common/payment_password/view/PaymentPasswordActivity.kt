/*
 * Collects a six-digit payment password on a custom keypad and, depending on the integer option in
 * the launch intent, verifies it, registers it, changes it or hands it on. Keypad text arrives
 * through onChanged, which stores it in firstPassword during phase 1 and in secondPassword during
 * phase 2, and fills the dot indicators. Register and change flows move to phase 2 for a
 * confirmation entry. A mismatch sends the flow back to phase 1 with isFailed set, which clears
 * both entries, shows a red helper message, shakes it and vibrates. Results leave through an
 * EventBus SendPayPasswordEvent followed by finish, through the view model's LiveData for server
 * checks and changes, or through setResult.
 */
package com.lornera.lornera_android.common.payment_password.view

import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.auth.view.AuthActivity
import com.lornera.lornera_android.common.payment_password.viewmodel.PaymentPasswordViewModel
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.type.ResponseCodeType
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.PasswordKeyPadView
import com.lornera.lornera_android.core.ui.WrapCompatImageView
import com.lornera.lornera_android.databinding.ActivityCheckPasswordBinding
import com.lornera.lornera_android.utils.AppConstnats
import com.lornera.lornera_android.utils.StringUtils
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

class PaymentPasswordActivity : BaseActivity<ActivityCheckPasswordBinding>(),
    PasswordKeyPadView.KeyPadListener, View.OnClickListener {

    private val viewModel by viewModels<PaymentPasswordViewModel>()
    private val option by lazy {
        // Falls back to -1 when there are no extras or the key is absent. No option branch then
        // matches, so no title is set and phase 1 never advances.
        intent.extras?.getInt("PASSWORD_EXTRA_KEY", -1) ?: -1
    }
    private val anim: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.vibrate_horizontal)
    }
    private val vibrator by lazy {
        getSystemService(VIBRATOR_SERVICE) as Vibrator
    }
    /**
     * Holds 1 for the first entry and 2 for the confirmation entry. setPhase treats any value
     * other than 1 as the confirmation screen.
     */
    private var phase = 1
    /**
     * When true, the next setPhase(1) wipes both entries and shows the mismatch warning with shake
     * and vibration.
     */
    private var isFailed = false
    private var firstPassword = ""
    private var secondPassword = ""

    override fun inflateBinding() = ActivityCheckPasswordBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        // The observers are registered before any input, so results of checkPayPassword and
        // changePayPassword reach the two handlers below.
        viewModel.checkPasswordResult.observe(this) { handleCheckPayPassword(it!!) }
        viewModel.changePasswordResult.observe(this) { handleChangePayPassword(it!!) }
        bind.checkPasswordKeyPad.setOnChangedKeyListener(this)
        bind.checkPasswordMissingPasswordBtn.setOnClickListener(this)
        // From phase 1 the toolbar closes the screen. From phase 2 it discards both entries and
        // returns to the first entry without the warning. Any other phase value does nothing.
        bind.checkPasswordToolbar.setNavigationOnClickListener {
            when (phase) {
                1 -> finish()
                2 -> {
                    firstPassword = ""
                    secondPassword = ""
                    isFailed = false
                    phase -= 1
                    setPhase(phase)
                }
            }
        }
        // The check and bank-account options hide the helper text and offer the forgotten-password
        // button. Change and register keep the helper text and hide the button.
        when (option) {
            AppConstnats.PASSWORD_CHECK -> {
                bind.checkPasswordHelperText.visibility = View.GONE
                bind.checkPasswordMissingPasswordBtn.visibility = View.VISIBLE
            }
            AppConstnats.PASSWORD_CHANGE -> {
                bind.checkPasswordMissingPasswordBtn.visibility = View.GONE
            }
            AppConstnats.PASSWORD_REGISTER -> {
                bind.checkPasswordMissingPasswordBtn.visibility = View.GONE
            }
            AppConstnats.PASSWORD_CHECK_BANK_ACCOUNT -> {
                bind.checkPasswordHelperText.visibility = View.GONE
                bind.checkPasswordMissingPasswordBtn.visibility = View.VISIBLE
            }
        }
        // Besides setting the texts, this clears the keypad and indicators so entry starts empty.
        setPhase(phase)
    }

    /**
     * Text of 7 or more characters is neither stored nor shown, but the phase logic below still
     * runs on the last stored values. For example, with PASSWORD_REGISTER a sixth digit in phase 1
     * moves to phase 2.
     */
    override fun onChanged(text: String) {
        if (text.length < 7) {
            if (phase == 1) firstPassword = text else secondPassword = text
            setIndicator(text.length)
        }
        when (phase) {
            1 -> when (option) {
                AppConstnats.PASSWORD_CHECK -> {
                    if (firstPassword.length == 6) {
                        // userType is compared with SITTER: sitters are verified through the view
                        // model, while every other user type posts the entry to subscribers and
                        // closes.
                        if (userType == UserType.SITTER) {
                            viewModel.checkPayPassword(firstPassword)
                        } else {
                            EventBus.getDefault().post(Event.SendPayPasswordEvent(firstPassword))
                            finish()
                        }
                    }
                }
                AppConstnats.PASSWORD_CHANGE -> {
                    if (firstPassword.length == 6) {
                        phase++
                        setPhase(phase)
                    }
                }
                AppConstnats.PASSWORD_REGISTER -> {
                    if (firstPassword.length == 6) {
                        phase++
                        setPhase(phase)
                    }
                }
                AppConstnats.PASSWORD_CHECK_BANK_ACCOUNT -> {
                    if (firstPassword.length == 6) {
                        EventBus.getDefault().post(Event.SendPayPasswordEvent(firstPassword))
                        finish()
                    }
                }
            }
            2 -> {
                // This check runs on every keystroke, but a mismatch is acted on only at six
                // digits. For example, first "123456" with second "12345" waits, while second
                // "123457" sets isFailed and returns to phase 1.
                if (firstPassword == secondPassword) {
                    // For a change the confirmed password goes to the view model, and the screen
                    // stays open until handleChangePayPassword runs. Other options post it and
                    // close.
                    if (option == AppConstnats.PASSWORD_CHANGE) {
                        viewModel.changePayPassword(firstPassword, userType)
                    } else {
                        EventBus.getDefault().post(Event.SendPayPasswordEvent(secondPassword))
                        finish()
                    }
                } else {
                    if (secondPassword.length == 6) {
                        isFailed = true
                        phase--
                        setPhase(phase)
                    }
                }
            }
        }
    }

    override fun onError() {}

    /**
     * Fills the first length indicators and outlines the rest. For example, length 2 with six
     * child views gives two filled and four outlined. Nothing happens if the binding has no
     * indicator container, and every child is cast to WrapCompatImageView.
     */
    private fun setIndicator(length: Int) {
        bind.checkPasswordIndicatorContainer?.let { container ->
            for (i in 0 until container.childCount) {
                val indicator = container.getChildAt(i) as WrapCompatImageView
                if (i < length) indicator.setImageResource(R.drawable.ic_circle_dark_gray)
                else indicator.setImageResource(R.drawable.ic_circle_stroke_gray)
            }
        }
    }

    /**
     * Sets the title and helper text for the phase and option, then always resets the keypad and
     * indicators so a new entry starts at zero digits.
     */
    private fun setPhase(phase: Int) {
        when (phase) {
            1 -> {
                when (option) {
                    AppConstnats.PASSWORD_CHECK -> {
                        bind.checkPasswordTitleText.text =
                            getString(R.string.pay_password_input_title)
                    }
                    AppConstnats.PASSWORD_CHANGE -> {
                        bind.checkPasswordTitleText.text =
                            getString(R.string.pay_password_register_title)
                    }
                    AppConstnats.PASSWORD_REGISTER -> {
                        bind.checkPasswordTitleText.text =
                            getString(R.string.pay_password_register_title)
                    }
                    AppConstnats.PASSWORD_CHECK_BANK_ACCOUNT -> {
                        bind.checkPasswordTitleText.text =
                            getString(R.string.pay_password_input_title)
                    }
                }
                if (isFailed) {
                    firstPassword = ""
                    secondPassword = ""
                    val text = getString(R.string.pay_password_not_matched_helper_text)
                    bind.checkPasswordHelperText.text =
                        StringUtils.setTextColor(this, text, R.color.default_color_deep_red)
                    bind.checkPasswordHelperText.startAnimation(anim)
                    // VibrationEffect is used above API 25 (N_MR1). Older devices take the
                    // duration-only vibrate call.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                        vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        vibrator.vibrate(200L)
                    }
                } else {
                    bind.checkPasswordHelperText.text =
                        getString(R.string.pay_password_input_helper_text)
                }
            }
            else -> {
                bind.checkPasswordTitleText.text =
                    getString(R.string.pay_password_register_twice_title)
                bind.checkPasswordHelperText.text =
                    getString(R.string.pay_password_input_helper_text)
            }
        }
        bind.checkPasswordKeyPad.clearKeyPad()
        setIndicator(0)
    }

    //checkPassword
    private fun handleCheckPayPassword(resCode: Int) {
        // Result code 0 reports RESULT_OK to the caller and closes. Any other code makes the
        // helper text visible, which onCreate hid for the check option, and restarts phase 1 with
        // the failure warning.
        removeProgressDialog()
        when (resCode) {
            0 -> {
                setResult(RESULT_OK)
                finish()
            }
            else -> {
                bind.checkPasswordHelperText.visibility = View.VISIBLE
                isFailed = true
                setPhase(1)
            }
        }
    }

    //changePassword
    private fun handleChangePayPassword(resMessage: String) {
        // The message is shown as a toast either way. Only the exact success string closes the
        // screen. Any other message returns to phase 1 without the warning, so both entries must
        // be typed again.
        removeProgressDialog()
        toast(resMessage)
        if (resMessage == ResponseCodeType.CHANGE_PAY_PASSWORD_SUCCESS.resString) {
            finish()
        } else {
            phase = 1
            isFailed = false
            setPhase(phase)
        }
    }

    /**
     * The forgotten-password button opens AuthActivity with MEMBER_AUTH_ACTION_KEY set to
     * MEMBER_AUTH_CHANGE_PASSWORD. This screen stays in place underneath.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            bind.checkPasswordMissingPasswordBtn.id -> {
                startActivity<AuthActivity>(
                    "MEMBER_AUTH_ACTION_KEY" to "MEMBER_AUTH_CHANGE_PASSWORD"
                )
            }
        }
    }
}

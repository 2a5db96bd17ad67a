/*
 * Collects a six-digit payment password on a keypad and then verifies, returns, registers or
 * changes it, depending on the option passed to launch. Each keypad change goes to onChanged,
 * which stores the digits for the current phase and updates the dot indicator. When six digits are
 * in, it either returns them to the caller, asks the view model to check or change them, or moves
 * to the confirmation phase. The phase field, the two password strings and isFailed are shared
 * state. setPhase redraws the screen from them, and the two LiveData handlers feed server results
 * back into it.
 */
package com.lornera.lornera_android.common.payment_password.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.auth.view.AuthActivity
import com.lornera.lornera_android.common.payment_password.viewmodel.PaymentPasswordViewModel
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.type.ResponseCodeType
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.PasswordKeyPadView
import com.lornera.lornera_android.core.ui.WrapCompatImageView
import com.lornera.lornera_android.databinding.ActivityCheckPasswordBinding
import com.lornera.lornera_android.utils.StringUtils
import org.jetbrains.anko.internals.AnkoInternals

class PaymentPasswordV2Activity: BaseActivity<ActivityCheckPasswordBinding>(),
    PasswordKeyPadView.KeyPadListener,
    View.OnClickListener {

    override fun inflateBinding(): ActivityCheckPasswordBinding {
        return ActivityCheckPasswordBinding.inflate(layoutInflater)
    }

    companion object {
        const val PASSWORD_OPTION_EXTRA_KEY = "PASSWORD_OPTION_EXTRA_KEY"
        const val PASSWORD_EXTRA_KEY = "PASSWORD_EXTRA_KEY"
        const val REQUEST_CODE = 9052

        const val PASSWORD_CHECK = 1
        const val PASSWORD_CHANGE = 2
        const val PASSWORD_REGISTER = 3
        const val PASSWORD_CHECK_BANK_ACCOUNT = 4

        /**
         * The context is typed Any, so a value that is neither a Fragment nor an Activity starts
         * nothing. Either way the result comes back under REQUEST_CODE.
         */
        fun launch(context: Any, option: Int) {
            when {
                context is Fragment -> {
                    context.startActivityForResult(
                        AnkoInternals.createIntent(context.requireActivity(), PaymentPasswordV2Activity::class.java,
                            arrayOf(PASSWORD_OPTION_EXTRA_KEY to option)), REQUEST_CODE)
                }
                context is Activity -> {
                    AnkoInternals.internalStartActivityForResult(context, PaymentPasswordV2Activity::class.java,
                        REQUEST_CODE, arrayOf(PASSWORD_OPTION_EXTRA_KEY to option))
                }
            }
        }
    }

    private val viewModel: PaymentPasswordViewModel by viewModels()

    private val option by lazy {
        // Falls back to -1 when the extra is missing, which matches none of the option branches in
        // onCreate, setPhase or onChanged.
        intent.extras?.getInt(PASSWORD_OPTION_EXTRA_KEY, -1) ?: -1
    }
    private val anim by lazy { AnimationUtils.loadAnimation(this, R.anim.vibrate_horizontal) }
    /**
     * Used only by setPhase to give a 200 ms buzz after a failed entry.
     */
    private val vibrator by lazy { getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }

    // 1: first entry, 2: confirmation entry
    private var phase = 1
    /**
     * Holds the first-phase entry. In the confirmation phase it is the value the second entry must
     * match.
     */
    private var firstPassword = ""
    private var secondPassword = ""

    /**
     * Makes the next setPhase into phase 1 clear both passwords and show the red mismatch message
     * with shake and vibration.
     */
    private var isFailed = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        viewModel.checkPasswordResult.observe(this) { resCode ->
            handleCheckPayPassword(resCode)
        }

        viewModel.changePasswordResult.observe(this) { resMessage ->
            handleChangePayPassword(resMessage)
        }

        bind.checkPasswordKeyPad.setOnChangedKeyListener(this)
        bind.checkPasswordMissingPasswordBtn.setOnClickListener(this)


        // The phase values reuse the option constants: PASSWORD_CHECK is phase 1 and
        // PASSWORD_CHANGE is phase 2. Back from phase 2 returns to a clean phase 1 with the normal
        // helper text, and back from phase 1 closes the screen.
        bind.checkPasswordToolbar.setNavigationOnClickListener {
            when(phase) {
                PASSWORD_CHECK -> {
                    finish()
                }
                PASSWORD_CHANGE -> {
                    firstPassword = ""
                    secondPassword = ""
                    isFailed = false
                    setPhase(--phase)
                }
            }
        }

        // With the CHECK and bank-account options the helper text starts hidden.
        // handleCheckPayPassword shows it again after a rejected password.
        when(option) {
            PASSWORD_CHECK -> {
                bind.checkPasswordHelperText.visibility = View.GONE
                bind.checkPasswordMissingPasswordBtn.visibility = View.VISIBLE
            }
            PASSWORD_CHANGE, PASSWORD_REGISTER -> {
                bind.checkPasswordMissingPasswordBtn.visibility = View.GONE
            }
            PASSWORD_CHECK_BANK_ACCOUNT -> {
                bind.checkPasswordHelperText.visibility = View.GONE
                bind.checkPasswordMissingPasswordBtn.visibility = View.VISIBLE
            }
        }

        setPhase(phase)
    }



    override fun onChanged(text: String) {
        // Input longer than six characters is neither stored nor drawn, but the phase logic below
        // still runs on every change.
        if (text.length < 7) {

            if(phase == PASSWORD_CHECK) firstPassword = text
            else secondPassword = text

            setIndicator(text.length)
        }

        when(phase) {
            PASSWORD_CHECK -> {

                when(option) {
                    PASSWORD_CHECK -> {
                        // The password is checked on the server only for UserType.SITTER users.
                        // Other users get the raw six digits back in the result intent.
                        if (firstPassword.length == 6) {
                            if(userType == UserType.SITTER) {
                                viewModel.checkPayPassword(firstPassword)
                            } else {
                                val intent = Intent()
                                intent.putExtra(PASSWORD_EXTRA_KEY, firstPassword)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                        }
                    }
                    PASSWORD_CHANGE, PASSWORD_REGISTER -> {
                        if (firstPassword.length == 6) {
                            setPhase(++phase)
                        }
                    }
                    PASSWORD_CHECK_BANK_ACCOUNT -> {
                        if (firstPassword.length == 6) {
                            val intent = Intent()
                            intent.putExtra(PASSWORD_EXTRA_KEY, firstPassword)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
            PASSWORD_CHANGE ->  {
                // This runs on every keystroke of the confirmation. The strings can only be equal
                // once both hold six digits, because phase 2 is entered only after a six-digit
                // first entry. A mismatch acts only when the second entry reaches six digits.
                if(firstPassword == secondPassword) {

                    // REGISTER returns the confirmed password to the caller. CHANGE sends it to
                    // the view model, and handleChangePayPassword handles the reply.
                    if(option != PASSWORD_CHANGE) {
                        val intent = Intent()
                        intent.putExtra(PASSWORD_EXTRA_KEY, secondPassword)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        viewModel.changePayPassword(firstPassword, userType)
                    }

                } else {
                    if(secondPassword.length == 6) {
                        isFailed = true

                        // Decrements the field before passing it, so phase goes from 2 to 1 and
                        // setPhase shows the mismatch state.
                        setPhase(--phase)
                    }
                }

            }
        }

    }

    /**
     * Fills the first length dots and leaves the rest outlined. For example, length 3 with six
     * child views fills indices 0 to 2. Every child must be a WrapCompatImageView, or the cast
     * fails.
     */
    private fun setIndicator(length: Int) {
        if (bind.checkPasswordIndicatorContainer != null) {

            for (i in 0 until bind.checkPasswordIndicatorContainer.childCount) {
                val indicator: WrapCompatImageView =
                    bind.checkPasswordIndicatorContainer.getChildAt(i) as WrapCompatImageView
                if (i < length) {
                    indicator.setImageResource(R.drawable.ic_circle_dark_gray)
                } else {
                    indicator.setImageResource(R.drawable.ic_circle_stroke_gray)
                }
            }
        }
    }


    /**
     * The parameter shadows the phase field, so callers must update the field themselves (with ++,
     * -- or an assignment) before calling. Otherwise onChanged keeps working in the old phase.
     */
    private fun setPhase(phase: Int) {
        when(phase) {
            PASSWORD_CHECK -> {

                when(option) {
                    PASSWORD_CHECK -> {
                        bind.checkPasswordTitleText.text = getString(R.string.pay_password_input_title)
                    }
                    PASSWORD_CHANGE, PASSWORD_REGISTER -> {
                        bind.checkPasswordTitleText.text = getString(R.string.pay_password_register_title)
                    }
                    PASSWORD_CHECK_BANK_ACCOUNT -> {
                        bind.checkPasswordTitleText.text = getString(R.string.pay_password_input_title)
                    }
                }

                if(isFailed) {
                    firstPassword = ""
                    secondPassword = ""

                    val str = getString(R.string.pay_password_not_matched_helper_text)
                    bind.checkPasswordHelperText.text = StringUtils.setTextColor(
                        this@PaymentPasswordV2Activity, str, R.color.default_color_deep_red)

                    bind.checkPasswordHelperText.startAnimation(anim)

                    // VibrationEffect exists only from API 26, so older versions use the
                    // deprecated duration overload.
                    if (Build.VERSION.SDK_INT > 25) {
                        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        @Suppress("DEPRECATION")
                        vibrator.vibrate(200)
                    }

                } else {
                    bind.checkPasswordHelperText.text = getString(R.string.pay_password_input_helper_text)
                }
            }
            else -> {
                bind.checkPasswordTitleText.text = getString(R.string.pay_password_register_twice_title)
                bind.checkPasswordHelperText.text = getString(R.string.pay_password_input_helper_text)
            }
        }

        // Every phase change starts from an empty keypad and empty dots.
        bind.checkPasswordKeyPad.clearKeyPad()
        setIndicator(0)
    }

    override fun onError() {
    }

    private fun handleCheckPayPassword(resCode: Int) {
        removeProgressDialog()
        // A response code of 0 means the password was accepted. Unlike the non-sitter path, no
        // password extra is returned here.
        if(resCode == 0) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            bind.checkPasswordHelperText.visibility = View.VISIBLE
            isFailed = true
            // Phase is already 1 in this path. Because isFailed is set, setPhase also clears the
            // stored password and plays the failure feedback.
            setPhase(PASSWORD_CHECK)
        }
    }

    private fun handleChangePayPassword(resMessage: String) {
        removeProgressDialog()

        toast(resMessage)

        // Success is recognised by comparing the message text with the success string, not by a
        // code. Any other message sends the user back to the first entry without the mismatch
        // feedback.
        if(resMessage == ResponseCodeType.CHANGE_PAY_PASSWORD_SUCCESS.resString) {
            finish()
        } else {
            phase = PASSWORD_CHECK
            isFailed = false
            setPhase(phase)
        }
    }


    override fun onClick(v: View?) {
        when(v?.id) {
            // Opens AuthActivity with the change-password action for users who forgot their
            // payment password. This screen stays open underneath.
            bind.checkPasswordMissingPasswordBtn.id -> {
                AnkoInternals.internalStartActivity(this, AuthActivity::class.java,
                    arrayOf("MEMBER_AUTH_ACTION_KEY" to "MEMBER_AUTH_CHANGE_PASSWORD"))
            }
        }
    }



}

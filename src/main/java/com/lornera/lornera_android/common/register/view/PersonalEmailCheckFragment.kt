package com.lornera.lornera_android.common.register.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.register.viewmodel.RegisterViewModel
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.type.SignUpCheckType
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.databinding.FragmentPersonalEmailCheckBinding
import com.lornera.lornera_android.utils.ViewAnimationUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PersonalEmailCheckFragment : BaseFragment<FragmentPersonalEmailCheckBinding>(),
    View.OnClickListener, TextWatcher {

    private val viewModel by activityViewModels<RegisterViewModel>()
    private var isAutoGen = false
    /**
     * True after a format error or an invalid-email event; the next text change resets the title
     * to the normal prompt once and clears it.
     */
    private var isFailed = false
    /**
     * Fade length in milliseconds for showing or hiding the next button.
     */
    private val buttonFadeDuration by lazy { 100L }

    override fun inflateBinding() = FragmentPersonalEmailCheckBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration must come before any event can arrive, including the SendInvalidEmailEvent
        // handled below.
        EventBus.getDefault()
            .register(this)
        EventBus.getDefault()
            .post(
                Event.SendTitleChangeEvent(
                    getString(R.string.register_please_input_email),
                    R.color.register_title_normal_color
                )
            )
        viewModel.checkSignUpStep(userType, uuid, SignUpCheckType.INPUT_EMAIL.step)
        bind.personalEmailNotExist.setOnClickListener(this)
        bind.personalEmailNextButton.setOnClickListener(this)
        bind.personalEmailInput.inputView.addTextChangedListener(this)

        bind.personalEmailNotExist.visibility =
            if (userType == UserType.PARENT) View.GONE else View.VISIBLE
        showKeyboard(bind.personalEmailInput.inputView)
    }

    override fun onResume() {
        super.onResume()
        // Restores the view model's email when returning to this screen; for example, after
        // auto-generation isAutoGen is true, so the stored email is set to "" and the field is
        // emptied.
        if(viewModel.email.isNotEmpty()) {
            if(isAutoGen) {
                isAutoGen = false
                viewModel.email = ""
                bind.personalEmailInput.inputView.setText(viewModel.email)

            } else {
                bind.personalEmailInput.inputView.setText(viewModel.email)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.personalEmailNotExist.id -> {
                isAutoGen = true
                //자동생성
                EventBus.getDefault().post(Event.SendCheckEmailEvent(viewModel.getAutoGenEmail(), true))
            }
            bind.personalEmailNextButton.id -> {
                // Missing text becomes "", which fails the pattern and shows the error title.
                val email = bind.personalEmailInput.inputView.text?.toString()?.trim() ?: ""
                when {
                    isEmailValid(email) -> {
                        EventBus.getDefault().post(Event.SendCheckEmailEvent(email, false))
                    }

                    else -> {
                        EventBus.getDefault().post(
                            Event.SendTitleChangeEvent(
                                getString(R.string.register_please_use_valid_form_email),
                                R.color.register_title_error_color
                            )
                        )
                        // Lets the next keystroke restore the normal title.
                        isFailed = true
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null) return
        if (isFailed) {
            isFailed = false
            EventBus.getDefault().post(
                Event.SendTitleChangeEvent(
                    getString(R.string.register_please_input_email),
                    R.color.register_title_normal_color
                )
            )
        }
        // Stops a running fade, so the alpha checks below decide whether to start a new one.
        bind.personalEmailNextButton.animate()?.cancel()
        // Typing the first character (length 1, alpha 0) fades the button in; deleting the last
        // one (length 0, alpha 1) fades it out.
        when (s.length) {
            0 -> {
                if (bind.personalEmailNextButton.alpha == 1f) ViewAnimationUtils.startFadeOutAnimation(
                    bind.personalEmailNextButton,
                    buttonFadeDuration
                )
            }
            else -> {
                if (bind.personalEmailNextButton.alpha == 0f) ViewAnimationUtils.startFadeInAnimation(
                    bind.personalEmailNextButton,
                    buttonFadeDuration
                )
            }
        }
    }


    override fun afterTextChanged(s: Editable?) {
    }

    private fun isEmailValid(email: String): Boolean {
        // Requires the whole string to match Android's EMAIL_ADDRESS pattern, not just a
        // substring.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    @Subscribe
    fun handleSendInvalidEmailEvent(sendInvalidEmailEvent: Event.SendInvalidEmailEvent) {
        // The text is cleared before isFailed is set, so the change fired by setText("") fades the
        // button out but leaves the title alone. The title is reset on the next keystroke.
        bind.personalEmailInput?.let { inputContainer ->
            inputContainer.inputView.setText("")
            isFailed = true
            showKeyboard(inputContainer.inputView)
        }
    }
}

/*
 * Runs the verification-code entry step of sign-in and talks to the rest of the flow only through
 * EventBus and the shared activity-scoped AuthViewModel. A three-minute CountDownTimer shows the
 * time left and posts a title change when it runs out. Text typed into the input is watched, and
 * once six characters are present the code is posted as SendCertCodeEvent. Replies arrive as
 * subscribed events: an invalid code clears the input, and an SMS-retrieved code fills it in and
 * so submits it. The fragment registers with EventBus in onViewCreated and unregisters in
 * onDestroyView, so its handlers only run while the binding exists.
 */
package com.lornera.lornera_android.common.auth.view

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.auth.viewmodel.AuthViewModel
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.FragmentAuthPersonalIdentificationConfirmBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AuthIdentificationConfirmFragment : BaseFragment<FragmentAuthPersonalIdentificationConfirmBinding>(),
    View.OnClickListener, TextWatcher {

    private val viewModel: AuthViewModel by activityViewModels()
    // 인증 유효시간 (밀리초 단위, 3분)
    private val limitSeconds: Long by lazy {
        180_000
    }
    /**
     * Becomes null only in onFinish, so null means the code has expired; cancelling the timer
     * leaves the reference in place.
     */
    private var timer: CountDownTimer? = null
    /**
     * Set after a rejected code so the next non-empty input restores the normal title once.
     */
    private var isFailed = false

    override fun inflateBinding(): FragmentAuthPersonalIdentificationConfirmBinding {
        return FragmentAuthPersonalIdentificationConfirmBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().register(this)
        bind.personalIdentificationReSend.setOnClickListener(this)
        bind.personalIdentificationNotReceive.setOnClickListener(this)
        bind.personalIdentificationInput.inputView.addTextChangedListener(this)

        startTimer()
        showKeyboard(bind.personalIdentificationInput.inputView)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        timer?.cancel()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            if(v.id == bind.personalIdentificationNotReceive.id)  {
                CommonWebViewActivity.startActivity(this, getString(R.string.register_auth_input_verify_number_not_receive_helper_url), null, false, 1)
            } else if(v.id == bind.personalIdentificationReSend.id) {
                showNoticeDialog(getString(R.string.register_resend_cert_code))
                // Clearing calls onTextChanged with empty text, which returns before anything is
                // posted.
                bind.personalIdentificationInput?.inputView?.setText("")

                EventBus.getDefault().post(Event.SendIsUserSignedEvent())
                EventBus.getDefault().post(
                    Event.SendTitleChangeEvent(
                        getString(R.string.register_please_input_cert_code),
                        R.color.register_title_normal_color
                    )
                )

                // startTimer cancels the running countdown first, so the code gets a fresh three
                // minutes rather than a second timer.
                startTimer()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Once authFailedCount reaches 3, input is ignored, so no further codes are sent. Empty
        // text also returns here, which keeps the clear in the invalid-code handler from resetting
        // isFailed.
        if(s.isNullOrEmpty() || viewModel.authFailedCount >= 3) return

        if(isFailed) {
            isFailed = false
            EventBus.getDefault().post(
                Event.SendTitleChangeEvent(
                    getString(R.string.register_please_input_cert_code),
                    R.color.register_title_normal_color
                )
            )
        }

        // 6자리가 모두 입력되면 인증 코드 전송
        if(s.length == 6 ) {
            // For example, typing "12345" posts nothing; the sixth digit posts the code unless
            // onFinish has already nulled the timer.
            if(timer == null) {
                showNoticeDialog("인증 유효시간이 만료되었어요.")
                return
            }

            EventBus.getDefault().post(Event.SendCertCodeEvent(s.toString()))
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    @Subscribe
    fun handleSendInvalidCertCodeEvent(sendInvalidCertCodeEvent: Event.SendInvalidCertCodeEvent) {
        with (bind.personalIdentificationInput) {
            // The cleared text passes through onTextChanged before isFailed is set, so the flag
            // survives until the user types again.
            this?.inputView?.setText("")
            showKeyboard(this.inputView)
            isFailed = true
        }

        // On the third failure the countdown stops and shows zero; later input is blocked by the
        // check in onTextChanged.
        if(viewModel.authFailedCount == 3) {
            timer?.cancel()
            bind.personalIdentificationValidTimeCheck?.text = "유효시간 : 0분 00초"
        }
    }

    @Subscribe
    fun handleSendSmsRetrieverEvent(sendSmsRetrieverEvent: Event.SendSmsRetrieverEvent) {
        // Setting the text runs onTextChanged, so a six-character retrieved code is submitted
        // without user action.
        bind.personalIdentificationInput?.inputView?.setText(sendSmsRetrieverEvent.code)
    }

    private fun startTimer() {
        EventBus.getDefault().post(
            Event.SendTitleChangeEvent(
                getString(R.string.register_please_input_cert_code),
                R.color.register_title_normal_color
            )
        )

        timer?.cancel()

        timer = object : CountDownTimer(limitSeconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 125_400 ms left gives 125 s, so minute 2 and second 5, shown as "2분
                // 05초".
                val minute = (millisUntilFinished / 1000 / 60) % 60
                val second = (millisUntilFinished / 1000) % 60
                // Guards against a tick arriving after the fragment is no longer added, before
                // bind is touched.
                if (!isAdded) return
                val formattedSecond = String.format("%02d", second)

                bind.personalIdentificationValidTimeCheck?.text =
                    "유효시간 : ${minute.toInt()}분 ${formattedSecond}초"
            }

            override fun onFinish() {
                if (!isAdded) return

                // Clearing the reference is what makes onTextChanged refuse a six-digit code after
                // expiry.
                timer = null
                bind.personalIdentificationValidTimeCheck?.text = "유효시간 : 0분 00초"

                EventBus.getDefault().post(
                    Event.SendTitleChangeEvent(
                        getString(R.string.register_expire_valid_time),
                        R.color.register_title_error_color
                    )
                )
            }
        }.start()
    }
}

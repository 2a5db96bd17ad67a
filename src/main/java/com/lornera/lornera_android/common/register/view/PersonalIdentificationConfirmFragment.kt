/*
 * Runs the verification-code entry step of registration. It starts a three-minute countdown and
 * watches the code field. Once six characters are present, the timer is alive and fewer than three
 * failures are recorded, it posts the code over EventBus for another component to check. Replies
 * come back as EventBus events: an invalid-code event clears the field and marks a failure, and an
 * SMS-retriever event fills the field, which runs the same text check. EventBus registration in
 * onViewCreated and unregistration in onDestroyView bound when the handlers run, and the timer is
 * cancelled at that same point.
 */
package com.lornera.lornera_android.common.register.view

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.register.viewmodel.RegisterViewModel
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.type.SignUpCheckType
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.FragmentPersonalIdentificationConfirmBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PersonalIdentificationConfirmFragment :
    BaseFragment<FragmentPersonalIdentificationConfirmBinding>(),
    View.OnClickListener,
    TextWatcher {

    /**
     * Scoped to the host activity, so its state, including authFailedCount, outlives this
     * fragment's view.
     */
    private val viewModel: RegisterViewModel by activityViewModels()

    override fun inflateBinding(): FragmentPersonalIdentificationConfirmBinding {
        return FragmentPersonalIdentificationConfirmBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)

        viewModel.checkSignUpStep(userType, uuid, SignUpCheckType.INPUT_AUTH_CODE.step )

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

    // 3분 (밀리초)
    private val limitSeconds: Long by lazy {
        (3 * 1000 * 60).toLong()
    }
    /**
     * Set by an invalid-code event so that the next non-empty edit restores the normal title once.
     */
    private var isFailed : Boolean = false

    /**
     * Null means either not started yet or expired, since onFinish clears it; onTextChanged treats
     * null as expired.
     */
    private var timer: CountDownTimer? = null

    override fun onClick(v: View?) {
        v?.let {
            if (it.id == bind.personalIdentificationNotReceive.id) {
                CommonWebViewActivity.startActivity(this, getString(R.string.register_auth_input_verify_number_not_receive_helper_url), null, false, 1)
            } else if (it.id == bind.personalIdentificationReSend.id) {
                showNoticeDialog(getString(R.string.register_resend_cert_code))
                // 일단 입력된 값 날려야됨
                bind.personalIdentificationInput?.inputView?.setText("")
                EventBus.getDefault().post(Event.SendIsUserSignedEvent())
                EventBus.getDefault().post(Event.SendTitleChangeEvent(getString(R.string.register_please_input_cert_code), R.color.register_title_normal_color))
                // Replaces any running countdown with a fresh three minutes and posts the normal
                // title again.
                startTimer()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Also swallows the empty text produced by the setText("") calls that clear the field.
        if (s.isNullOrEmpty())
            return

        // From three failures on, all input is ignored, so no further code is sent.
        if (viewModel.authFailedCount < 3) {
            if (isFailed) {
                isFailed = false
                EventBus.getDefault().post(Event.SendTitleChangeEvent(getString(R.string.register_please_input_cert_code), R.color.register_title_normal_color))
            }
            // Only exactly six characters trigger a send, so a six-digit code filled by the SMS
            // handler is posted at once.
            if (s.length == 6) {
                if (timer == null) {
                    showNoticeDialog("인증 유효시간이 만료되었어요.")
                    return
                }
                EventBus.getDefault().post(Event.SendCertCodeEvent(s.toString()))
            }
        }
    }

    @Subscribe
    @Suppress
    fun handleSendInvalidCertCodeEvent(sendInvalidCertCodeEvent: Event.SendInvalidCertCodeEvent) {
        bind.personalIdentificationInput?.let {
            it.inputView.setText("")
            showKeyboard(it.inputView)
            isFailed = true
        }
        // At exactly three failures the countdown stops and shows zero, but timer stays non-null.
        if (viewModel.authFailedCount == 3) {
            timer?.cancel()
            bind.personalIdentificationValidTimeCheck?.text = "유효시간 : 0분 00초"
        }
    }

    @Subscribe
    @Suppress
    fun handleSendSmsRetrieverEvent(sendSmsRetrieverEvent: Event.SendSmsRetrieverEvent) {
        bind.personalIdentificationInput?.inputView?.let {
            it.setText(sendSmsRetrieverEvent.code)
        }
    }

    private fun startTimer() {
        EventBus.getDefault().post(Event.SendTitleChangeEvent(getString(R.string.register_please_input_cert_code), R.color.register_title_normal_color))
        timer?.cancel()
        // Ticks once per second over 180000 ms.
        timer = object : CountDownTimer(limitSeconds, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 125000 ms left gives minute 2 and second 5, shown as "2분 05초".
                val minute = (millisUntilFinished / 60000) % 60
                val second = (millisUntilFinished / 1000) % 60

                val sec = String.format("%02d", second)
                // Guards against ticks that arrive while the fragment is detached from its
                // activity.
                if (isAdded) {
                    bind.personalIdentificationValidTimeCheck?.text = "유효시간 : ${minute}분 ${sec}초"
                }

            }

            override fun onFinish() {
                if (isAdded.not()) {
                    return
                }
                // Marks expiry so that a later six-character entry shows the expired notice
                // instead of being sent.
                timer = null
                bind.personalIdentificationValidTimeCheck?.text = "유효시간 : 0분 00초"

                EventBus.getDefault().post(Event.SendTitleChangeEvent(getString(R.string.register_expire_valid_time), R.color.register_title_error_color))
                // 유효 시 간이 지났습니다.
            }

        }.start()
    }
}

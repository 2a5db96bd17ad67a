/*
 * Collects the phone number and telecom choice for identity verification and stores both in the
 * activity-scoped AuthViewModel. The number is typed, or filled in from the device's phone number
 * hint, which getPhoneNumber opens and onActivityResult receives. The telecom choice comes back
 * from a popup as an EventBus event. The fragment registers on the default bus in onViewCreated
 * and unregisters in onDestroyView, so its @Subscribe handlers touch bind only while the view
 * exists. The next button checks both inputs, fades out and posts SendIsUserSignedEvent; the
 * telecom or invalid-info handlers fade it back in.
 */
package com.lornera.lornera_android.common.auth.view

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.auth.viewmodel.AuthViewModel
import com.lornera.lornera_android.common.register.view.RegisterTelecomPopupFragment
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.databinding.FragmentAuthPersonalIdentificationBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.ViewAnimationUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

/**
 * 로그인, 2차 비밀번호 변경 본인인증: 휴대폰 번호와 통신사를 입력받는다.
 */
class AuthPersonalIdentificationFragment : BaseFragment<FragmentAuthPersonalIdentificationBinding>(), View.OnClickListener {

    companion object {
        /**
         * Bundle key written by newInstance and read back in onViewCreated.
         */
        private const val SHOW_CHANGED_USER_LOGIN_KEY = "SHOW_CHANGED_USER_LOGIN_KEY"
        /**
         * Request code passed to startIntentSenderForResult and matched in onActivityResult, so
         * results for any other request are ignored there.
         */
        private const val CREDENTIAL_PICKER_REQUEST = 4000

        /**
         * showChangedUserLogin: 이름이 바뀐 선생님의 로그인 버튼 노출 여부 (로그인일 때만)
         */
        fun newInstance(showChangedUserLogin: Boolean) = AuthPersonalIdentificationFragment().apply {
            // Kept in fragment arguments rather than a field, so the flag is still there when the
            // system recreates the fragment.
            arguments = Bundle().apply { putBoolean(SHOW_CHANGED_USER_LOGIN_KEY, showChangedUserLogin) }
        }
    }

    /**
     * Scoped to the host activity, so the phoneNumber and telecom written here outlive this
     * fragment's view and are shared with the activity's other fragments.
     */
    private val viewModel: AuthViewModel by activityViewModels()

    /**
     * Lazy because requireContext only works once attached; the same Animation instance is
     * restarted on each telecom tap.
     */
    private val underlineAnimation: Animation by lazy {
        ViewAnimationUtils.getAnimation(requireContext(), R.anim.edittext_animation)
    }

    override fun inflateBinding(): FragmentAuthPersonalIdentificationBinding {
        return FragmentAuthPersonalIdentificationBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view comes from bind, not from the given inflater; BaseFragment builds it through
        // inflateBinding.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)

        // Shown only when the argument is true and the user is a SITTER; missing arguments give
        // null, which fails the == true check.
        bind.authPersonalChangedUserLogin.visibility =
            if (arguments?.getBoolean(SHOW_CHANGED_USER_LOGIN_KEY) == true && userType == UserType.SITTER) View.VISIBLE else View.GONE
        bind.authPersonalChangedUserLogin.setOnClickListener(this)
        bind.authPersonalIdentificationNextButton.setOnClickListener(this)
        bind.authPersonalTelecom.setOnClickListener(this)
        bind.authPersonalPhoneNumberEdit.inputView.addTextChangedListener(PhoneNumberWatcher())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.authPersonalChangedUserLogin.id -> {
                requireActivity().startActivity<AuthChangedNameActivity>(
                    "MEMBER_AUTH_ACTION_KEY" to requireActivity().intent.extras?.getString("MEMBER_AUTH_ACTION_KEY")
                )
            }
            bind.authPersonalTelecom.id -> {
                // Highlights the telecom field while the popup is open; handleSendPopupEndEvent
                // hides the animated underline when the popup closes.
                bind.authPersonalTelecomUnderline.setBackgroundResource(R.color.register_input_normal_color)
                bind.authPersonalTelecomAnimationUnderline.visibility = View.VISIBLE
                bind.authPersonalTelecomAnimationUnderline.startAnimation(underlineAnimation)
                bind.authPersonalPhoneNumberEdit.clearFocus()
                hideKeyboard()
                RegisterTelecomPopupFragment.newInstance().show(childFragmentManager, null)
            }
            bind.authPersonalIdentificationNextButton.id -> {
                // Checks the edit text itself rather than viewModel.phoneNumber, which the watcher
                // keeps in step with it.
                if (bind.authPersonalPhoneNumberEdit.text.isNullOrEmpty()) {
                    toast("휴대폰 번호를 입력해 주세요.")
                    return
                }
                // telecom stays empty until handleSendTelecomChangeEvent stores a code from the
                // popup.
                if (viewModel.telecom.isEmpty()) {
                    toast("통신사를 선택해 주세요.")
                    return
                }
                // The button fades out here and fades back in through handleSendTelecomChangeEvent
                // or handleSendInvalidUserInfoEvent.
                ViewAnimationUtils.startFadeOutAnimation(bind.authPersonalIdentificationNextButton, 100)
                EventBus.getDefault().post(Event.SendIsUserSignedEvent())
            }
        }
    }

    /**
     * 010으로 시작하는 11자리 번호는 010-1234-5678 형식으로 저장한다.
     */
    private inner class PhoneNumberWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s ?: return
            // The raw text is stored first, so any input not matching the rule below is kept
            // exactly as typed.
            viewModel.phoneNumber = s.toString()
            // For example "01012345678" becomes "010-1234-5678"; ten digits, or text already
            // containing hyphens (length 13), stays unchanged.
            if (s.startsWith("010") && s.length == 11) {
                viewModel.phoneNumber = "${s.subSequence(0, 3)}-${s.subSequence(3, 7)}-${s.subSequence(7, 11)}"
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    @Subscribe
    fun handleSendTelecomChangeEvent(sendTelecomChangeEvent: Event.SendTelecomChangeEvent) {
        viewModel.telecom = sendTelecomChangeEvent.telecom
        // Codes "01" to "06" map to the telecom labels; any other code shows empty text while
        // viewModel.telecom still keeps that code.
        bind.authPersonalTelecom.text = when (sendTelecomChangeEvent.telecom) {
            "01" -> getString(R.string.register_telecom_skt)
            "02" -> getString(R.string.register_telecom_kt)
            "03" -> getString(R.string.register_telecom_lgu)
            "04" -> getString(R.string.register_telecom_cheap_skt)
            "05" -> getString(R.string.register_telecom_cheap_kt)
            "06" -> getString(R.string.register_telecom_cheap_lgu)
            else -> ""
        }
        ViewAnimationUtils.startFadeInAnimation(bind.authPersonalIdentificationNextButton, 50)
        bind.authPersonalTelecom.setTextColor(ResourcesCompat.getColor(resources, R.color.register_input_selected_color, null))
    }

    @Subscribe
    fun handleSendPopupEndEvent(sendPopupEndEvent: Event.SendPopupEndEvent) {
        bind.authPersonalTelecomAnimationUnderline.visibility = View.GONE
        bind.authPersonalTelecomUnderline.setBackgroundResource(R.color.register_input_normal_color)
    }

    @Subscribe
    fun handleSendInvalidUserInfoEvent(sendInvalidUserInfoEvent: Event.SendInvalidUserInfoEvent) {
        ViewAnimationUtils.startFadeInAnimation(bind.authPersonalIdentificationNextButton, 50)
    }

    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after super, which forwards the result to child fragments; only the phone hint
        // request is handled here.
        if (requestCode != CREDENTIAL_PICKER_REQUEST) return
        try {
            if (resultCode == Activity.RESULT_OK) {
                // A failed lookup throws and falls to the catch below, which opens the keyboard
                // instead.
                val credential = Identity.getSignInClient(requireContext()).getPhoneNumberFromIntent(data)
                if (credential.startsWith("+82")) {
                    // Only numbers starting with "+82" are used, for example "+821012345678"
                    // becomes "01012345678", which the watcher then stores as "010-1234-5678".
                    bind.authPersonalPhoneNumberEdit.inputView.setText(credential.replace("+82", "0"))
                }
            } else {
                showKeyboard(bind.authPersonalPhoneNumberEdit.inputView)
            }
        } catch (e: Exception) {
            showKeyboard(bind.authPersonalPhoneNumberEdit.inputView)
        }
    }

    /**
     * 약관 동의 후 기기의 휴대폰 번호 힌트를 띄운다. Play 서비스가 없거나 실패하면 키보드를 연다.
     */
    fun getPhoneNumber() {
        if (!CommonUtils.isGooglePlayServicesAvailable(requireContext())) {
            showKeyboard(bind.authPersonalPhoneNumberEdit.inputView)
            return
        }
        try {
            Identity.getSignInClient(requireContext())
                .getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest.builder().build())
                .addOnSuccessListener { result: PendingIntent ->
                    try {
                        // Started from the fragment, so the result comes back to this fragment's
                        // onActivityResult with CREDENTIAL_PICKER_REQUEST.
                        startIntentSenderForResult(result.intentSender, CREDENTIAL_PICKER_REQUEST, null, 0, 0, 0, null)
                    } catch (e: Exception) {
                        showKeyboard(bind.authPersonalPhoneNumberEdit.inputView)
                    }
                }.addOnFailureListener {
                    showKeyboard(bind.authPersonalPhoneNumberEdit.inputView)
                }
        } catch (e: Exception) {
            showKeyboard(bind.authPersonalPhoneNumberEdit.inputView)
        }
    }
}

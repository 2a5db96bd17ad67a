/*
 * Runs a phone-based identity check that either logs the user in or authorizes a payment-password
 * change, depending on the "MEMBER_AUTH_ACTION_KEY" extra. It shows a telecom agreement popup
 * first, then hosts AuthPersonalIdentificationFragment, which drives this activity over EventBus.
 * A SendIsUserSignedEvent calls requestMemberAuth, and requestAuthResult decides whether to switch
 * to AuthIdentificationConfirmFragment. A SendCertCodeEvent then submits the code through
 * requestLoginAuth, and loginAuthResult opens MainActivity or PaymentPasswordActivity, or counts a
 * failure. Errors go back to the fragments as events and to the title as red text with a shake and
 * a vibration.
 */
package com.lornera.lornera_android.common.auth.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.auth.viewmodel.AuthViewModel
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.common.payment_password.view.PaymentPasswordActivity
import com.lornera.lornera_android.common.register.view.RegisterAgreementActivity
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.receiver.IdentityVerificationCodeReceiver
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityLoginBinding
import com.lornera.lornera_android.utils.AppConstnats
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.ViewAnimationUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

class AuthActivity : BaseActivity<ActivityLoginBinding>(), View.OnClickListener {

    private val viewModel: AuthViewModel by viewModels()
    /**
     * The extra is read once, lazily. Null or any value other than "MEMBER_AUTH_CHANGE_PASSWORD"
     * is treated as the login flow everywhere below.
     */
    private val action: String? by lazy { intent.extras?.getString("MEMBER_AUTH_ACTION_KEY") }
    private val vibrator by lazy { getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }
    private val anim by lazy { ViewAnimationUtils.getAnimation(this, R.anim.vibrate_horizontal) }

    override fun inflateBinding(): ActivityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdgeWithAdjustResize()

        // Each result arrives as a (resCode, token) pair. Observing with this activity as owner
        // stops delivery once it is destroyed.
        viewModel.requestAuthResult.observe(this) { result ->
            handleRequesAuthResult(result.first, result.second)
        }
        viewModel.loginAuthResult.observe(this) { result ->
            handleLoginAuthResult(result.first, result.second)
        }

        // The popup callback receives 0 when the user declines, which shows a flow-specific
        // message and finishes. It receives 1 when they accept, which asks the current
        // identification fragment for its phone number. If a different fragment is showing,
        // accepting does nothing.
        TelecomAgreementPopupFragment.newInstance {
            when (it) {
                0 -> {
                    toast(if (action == "MEMBER_AUTH_CHANGE_PASSWORD") "약관에 동의하지 않아 2차 비밀번호 변경을 진행할 수 없어요." else "약관에 동의하지 않아 로그인을 진행할 수 없어요.")
                    finish()
                }

                1 -> {
                    val fragment = FragmentExtension.currentFragment(this, bind.authFragmentContainer) as? AuthPersonalIdentificationFragment
                        ?: return@newInstance
                    fragment.getPhoneNumber()
                }
            }
        }.show(supportFragmentManager, null)

        // The change-password flow replaces the subtitle. The login flow prefixes the title with a
        // parent or teacher label chosen from userType.
        if (action == "MEMBER_AUTH_CHANGE_PASSWORD") {
            bind.authTitle.text = getString(R.string.register_auth)
            bind.authSubTitle.text = getString(R.string.register_auth_change_password_sub_title)
        } else {
            bind.authTitle.text = "${if (userType == UserType.PARENT) "부모님" else "선생님"} ${getString(R.string.register_auth)}"
        }

        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below only run
        // while this activity is alive.
        EventBus.getDefault().register(this)

        bind.authCloseButton.setOnClickListener(this)
        bind.toolbar.setNavigationOnClickListener { onBackPressedCompat() }

        // The boolean passed to the fragment is true only in the login flow.
        FragmentExtension.changeFragmentWithoutBackStackNow(
            supportFragmentManager,
            bind.authFragmentContainer,
            AuthPersonalIdentificationFragment.newInstance(action != "MEMBER_AUTH_CHANGE_PASSWORD")
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Back, the toolbar icon and the close button all route here. Only choice 0 in the
     * confirmation dialog finishes the activity.
     */
    override fun onBackPressedCompat() {
        CheckActionDialogFragment
            .newInstance(getString(R.string.register_auth_exit_helper)) {
                if (it == 0) {
                    finish()
                }
            }
            .show(supportFragmentManager, null)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.authCloseButton.id -> {
                onBackPressedCompat()
            }
        }
    }

    /**
     * Clears cached user identifiers, hands the new token to the application, registers this
     * device for auto login under uuid and marks the user as logged in. MainActivity then starts
     * in a fresh task, so back navigation cannot return here.
     */
    private fun startMain(userToken: String?) {
        PreferenceUtils.remove(this@AuthActivity, "userId")
        PreferenceUtils.remove(this@AuthActivity, "userIdx")
        PreferenceUtils.remove(this@AuthActivity, "sendBirdToken")

        BaseApplication.instance?.updateUserToken(userToken)

        // 자동 로그인 device 등록
        viewModel.registerDeviceForAutoLogin(uuid)

        PreferenceUtils.putBoolean(this@AuthActivity, "userLoginStatus", true)

        val intent = Intent(this@AuthActivity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * resCode 0 means the submitted code was accepted.
     */
    private fun handleLoginAuthResult(resCode: Int, token: String?) {
        removeProgressDialog()

        if (resCode == 0) {
            if (action == "MEMBER_AUTH_CHANGE_PASSWORD") {
                startActivity<PaymentPasswordActivity>("PASSWORD_EXTRA_KEY" to AppConstnats.PASSWORD_CHANGE)
                finish()
            } else {
                startMain(token)
            }
        } else {
            // The count is capped at 3. Failures show 1/3, 2/3, 3/3, and any further failure stays
            // at 3/3. At 3 the token is cleared, so later submissions send an empty token until a
            // new auth request succeeds and resets the count.
            if (viewModel.authFailedCount < 3) {
                viewModel.authFailedCount = viewModel.authFailedCount + 1
            }

            if (viewModel.authFailedCount >= 3) {
                viewModel.token = null    // 인증이 3회 실패한 토큰 값 삭제

                showNoticeDialog(getString(R.string.register_auth_input_exceed_count))
            }

            // Tells the fragment that the code was rejected.
            EventBus.getDefault().post(Event.SendInvalidCertCodeEvent())
            setTitleText(
                "${getString(R.string.register_not_correspond_cert_code)} (${viewModel.authFailedCount}/3)",
                R.color.register_title_error_color
            )
        }
    }

    /**
     * Handles the requestMemberAuth result. The empty phone check runs before resCode is examined,
     * and it returns before the log call, so those attempts are never logged.
     */
    private fun handleRequesAuthResult(resCode: Int, token: String?) {
        removeProgressDialog()

        // 전화번호가 빈 값으로 들어왔는지 판별하여 항목 에러 처리.
        if (viewModel.phoneNumber.isEmpty()) {
            setTitleText(getString(R.string.register_confirm_inputed_information), R.color.register_title_error_color)
            EventBus.getDefault().post(Event.SendInvalidUserInfoEvent())
            return
        }

        // 0 is success with a token, 1 offers to move to registration, 2 flags the entered
        // details, and 3, 4 and any other code show notice dialogs.
        when (resCode) {
            0 -> {
                // A success without a token cannot continue, because the later login request needs
                // it.
                if (token.isNullOrEmpty()) {
                    toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                    finish()
                    return
                }

                // A fresh token resets the failure count, so each new request allows three more
                // attempts.
                viewModel.apply {
                    authFailedCount = 0
                    this.token = token
                }

                // From the code-entry step onward, the toolbar back icon is removed and the close
                // button takes over. Both lead to the same exit confirmation.
                bind.authCloseButton.visibility = View.VISIBLE
                bind.toolbar.navigationIcon = null

                // The guard keeps an already shown confirm fragment from being replaced when the
                // request is repeated.
                if (FragmentExtension.currentFragment(this, bind.authFragmentContainer) !is AuthIdentificationConfirmFragment) {
                    FragmentExtension.changeFragmentWithoutBackStackNow(
                        supportFragmentManager,
                        bind.authFragmentContainer,
                        AuthIdentificationConfirmFragment()
                    )
                }
            }
            1 -> {
                CheckActionDialogFragment
                    .newInstance(getString(R.string.register_move_register_helper)) {
                        if (it == 0) {
                            RegisterAgreementActivity.startActivity(this)
                            finish()
                        }
                    }
                    .show(supportFragmentManager, null)
            }
            2 -> {
                setTitleText(getString(R.string.register_confirm_inputed_information), R.color.register_title_error_color)
                EventBus.getDefault().post(Event.SendInvalidUserInfoEvent())
            }
            3 -> {
                showNoticeDialog(getString(R.string.login_withdraw_member_helper))
            }
            4 -> {
                showNoticeDialog("돌봄플러스 앱에 로그인할 수 없어요.")
            }
            else -> {
                showNoticeDialog(getString(R.string.register_failed_identification))
            }
        }
        // Every result is logged except the empty phone case and a success that returned no token,
        // since both return early.
        viewModel.sendPhoneAuthLog(
            viewModel.telecom,
            viewModel.phoneNumber,
            resCode,
            uuid,
            StringUtils.getDeviceName()
        )
    }

    /**
     * The error color triggers a shake animation and a 100 ms vibration. Other colors only set the
     * text. The subtitle is hidden on every call and nothing shows it again.
     */
    private fun setTitleText(text: CharSequence, colorId: Int) {
        bind.authTitle?.let { textView ->
            textView.text = text
            textView.setTextColor(ResourcesCompat.getColor(resources, colorId, null))
            if (colorId == R.color.register_title_error_color) {
                textView.startAnimation(anim)

                // Above API 25 the VibrationEffect overload is used. Older devices fall back to
                // the duration-only call.
                if (Build.VERSION.SDK_INT > 25) {
                    val vibrationEffect = VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)
                    vibrator.vibrate(vibrationEffect)
                } else {
                    vibrator.vibrate(100)
                }
            }
        }
        bind.authSubTitle?.visibility = View.GONE
    }

    /**
     * 입력된 인증번호로 로그인 인증을 요청한다.
     */
    @Subscribe
    fun handleSendCertCodeEvent(sendCertCodeEvent: Event.SendCertCodeEvent) {
        // The progress dialog is removed when handleLoginAuthResult runs.
        executeProgressDialog()

        // A null token, for example after three failures, is sent as an empty string.
        viewModel.requestLoginAuth(
            userType,
            sendCertCodeEvent.code,
            viewModel.phoneNumber,
            viewModel.token ?: ""
        )
    }

    /**
     * 인증번호 문자 수신을 대기하고 본인 인증을 요청한다.
     */
    @Subscribe
    fun handleSendIsUserSignedEvent(sendIsUserSignedEvent: Event.SendIsUserSignedEvent) {
        // The SMS receiver starts before the request is sent, so a code arriving right away can
        // still be captured.
        IdentityVerificationCodeReceiver.startIdentityVerificationCodeReceiver(this)
        executeProgressDialog()

        viewModel.requestMemberAuth(
            userType,
            viewModel.phoneNumber,
            viewModel.telecom
        )
    }

    @Subscribe
    fun handleSendTitleChangeEvent(sendTitleChangeEvent: Event.SendTitleChangeEvent) {
        // Fragments set the title through the same path, so passing the error color here also
        // shakes and vibrates.
        setTitleText(sendTitleChangeEvent.title, sendTitleChangeEvent.colorId)
    }
}

/*
 * Runs a multi-screen sign-up flow inside one fragment container. Each fragment posts an EventBus
 * event, and a subscriber here shows a progress dialog and asks the view model to do the work. The
 * view model's LiveData results come back to the handle* methods, which dismiss the progress
 * dialog and then either swap the fragment or show an error title, toast or dialog. Values
 * gathered along the way stay in the view model between screens: the auth token result,
 * failed-attempt count, register token, email and password. A dynamic link found at start is saved
 * to preferences and rewritten once sign-up succeeds.
 */
package com.lornera.lornera_android.common.register.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.Animation
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.auth.view.AuthActivity
import com.lornera.lornera_android.common.payment_password.view.PaymentPasswordActivity
import com.lornera.lornera_android.common.register.model.PhoneAuthModel
import com.lornera.lornera_android.common.register.viewmodel.RegisterViewModel
import com.lornera.lornera_android.common.splash.view.SplashActivity
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.model.DynamicLinkInfo
import com.lornera.lornera_android.core.model.LocationModel
import com.lornera.lornera_android.core.receiver.IdentityVerificationCodeReceiver
import com.lornera.lornera_android.core.type.SignUpCheckType
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityRegisterNewBinding
import com.lornera.lornera_android.utils.AppConstnats
import com.lornera.lornera_android.utils.FirebaseEventUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment
import com.lornera.lornera_android.utils.GsonUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.ViewAnimationUtils
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.appcompat.v7.setNavigationIconResource
import org.jetbrains.anko.internals.AnkoInternals

class RegisterActivity : BaseActivity<ActivityRegisterNewBinding>(), View.OnClickListener {

    /**
     * Resolved on first use, which happens only when setTitleText is given the error color.
     */
    private val vibrator: Vibrator by lazy { getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }

    /**
     * A horizontal shake played on the title each time it switches to the error color.
     */
    private val anim: Animation by lazy {
        ViewAnimationUtils.getAnimation(this, R.anim.vibrate_horizontal)
    }

    override fun inflateBinding(): ActivityRegisterNewBinding = ActivityRegisterNewBinding.inflate(layoutInflater)

    /**
     * Activity-scoped, so one instance holds the flow's collected data while fragments are
     * replaced.
     */
    private val viewModel by viewModels<RegisterViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()

        // viewModel init
        viewModel.apply {
            // Each result pair is destructured and passed to a handler. Every handler starts by
            // removing the progress dialog that the matching subscriber opened.
            userSignedResult.observe(this@RegisterActivity) {
                val (resCode, result) = it
                handleAuthToken(resCode, result)
            }

            registerTokenResult.observe(this@RegisterActivity) {
                val (code, token) = it
                handleRegisterToken(code, token)
            }

            checkEmailResult.observe(this@RegisterActivity) {
                val (code, data) = it
                handleCheckEmail(code, data)
            }

            locationsList.observe(this@RegisterActivity) {
                handleLocations(it)
            }

            signUpResult.observe(this@RegisterActivity) {
                val (code, idx, token) = it
                handleSignUpResult(code, idx, token)
            }
        }

        // Registration happens before the first fragment is shown, so events that fragment posts
        // are not missed.
        EventBus.getDefault().register(this)
        // The first screen is not on the back stack, so going back from it falls through to the
        // default back behaviour.
        FragmentExtension.changeFragmentWithoutBackStackNow(
            supportFragmentManager,
            bind.registerFragmentContainer,
            PersonalIdentificationFragment()
        )
        bind.parentReviewToolbar.setNavigationOnClickListener {
            onBackPressedCompat()
        }

        bind.registerCloseButton.setOnClickListener(this)

        // The dynamic link is read from the intent's data URI when one is present, and from the
        // whole intent otherwise.
        val qrReceivedLink = if (intent.data == null) {
            Firebase.dynamicLinks.getDynamicLink(intent)
        } else {
            Firebase.dynamicLinks.getDynamicLink(intent.data!!)
        }
        // Link info that parses to null is ignored. Otherwise it is saved as JSON under
        // "storeDynamicLinkInfo", and handleSignUpResult reads it back after a successful sign-up.
        qrReceivedLink.addOnSuccessListener {
            val qrLinkInfo = FirebaseEventUtils.getLinkInfo(it)
            if (qrLinkInfo == null) {
                return@addOnSuccessListener
            }

            PreferenceUtils.putString(
                this@RegisterActivity, "storeDynamicLinkInfo",
                GsonUtils().getJsonString(qrLinkInfo)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * On the email-check screen, back asks for confirmation instead, and only status 0 finishes
     * the activity. Leaving the address screen clears the navigation icon that handleCheckEmail
     * set when that screen opened.
     */
    override fun onBackPressedCompat() {
        if (FragmentExtension.currentFragment(this, bind.registerFragmentContainer) is PersonalEmailCheckFragment) {
            val infoText = getString(R.string.register_exit_helper)
            CheckActionDialogFragment.newInstance(infoText) { status ->
                if (status == 0) finish()
            }.show(supportFragmentManager, null)
            return
        }

        if (FragmentExtension.currentFragment(this, bind.registerFragmentContainer) is PersonalAddressFragment) {
            bind.parentReviewToolbar.navigationIcon = null
        }

        super.onBackPressedCompat()
    }

    /**
     * Shows the same exit confirmation used on the email-check screen; status 0 finishes the
     * activity.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            bind.registerCloseButton.id -> {
                val infoText = getString(R.string.register_exit_helper)
                CheckActionDialogFragment.newInstance(infoText) { status ->
                    if (status == 0) finish()
                }.show(supportFragmentManager, null)
            }
        }
    }

    /**
     * Maps the result code of the signed-user check to the next step. Every branch logs the code
     * together with uuid through sendPhoneAuthLog.
     */
    private fun handleAuthToken(resCode: Int, result: PhoneAuthModel?) {
        // force remove progress dialog
        removeProgressDialog()

        when (resCode) {
            // success
            0 -> {
                // A success code with a null or empty token is still treated as a failure: a toast
                // is shown and the activity closes.
                if (result?.token.isNullOrEmpty()) {
                    toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                    finish()
                    return
                }

                // Resets the failed count and keeps the result; its token is used by
                // handleSendCertCodeEvent and its sequence by a repeated signed-user check.
                viewModel.authFailedCount = 0
                viewModel.tokenResult = result

                // If the confirm screen is already showing, a repeated success leaves it in place
                // instead of recreating it.
                if (FragmentExtension.currentFragment(
                        this,
                        bind.registerFragmentContainer
                    ) !is PersonalIdentificationConfirmFragment
                ) {
                    bind.parentReviewToolbar.navigationIcon = null
                    bind.registerCloseButton.visibility = View.VISIBLE
                    FragmentExtension.changeFragmentWithoutBackStackNow(
                        supportFragmentManager,
                        bind.registerFragmentContainer,
                        PersonalIdentificationConfirmFragment()
                    )
                }

                viewModel.sendPhoneAuthLog(resCode, uuid)
            }

            // invalid user information
            -1, 2 -> {
                setTitleText(
                    getString(R.string.register_confirm_inputed_information),
                    R.color.register_title_error_color
                )

                EventBus.getDefault().post(Event.SendInvalidUserInfoEvent())
                viewModel.sendPhoneAuthLog(resCode, uuid)
            }

            // already signup
            1 -> {
                val infoText = getString(R.string.register_move_login_helper)
                CheckActionDialogFragment.newInstance(infoText) { status ->
                    if (status == 0) {
                        AnkoInternals.internalStartActivity(
                            this@RegisterActivity,
                            AuthActivity::class.java,
                            arrayOf("MEMBER_AUTH_ACTION_KEY" to "MEMBER_AUTH_LOGIN")
                        )
                        finish()
                    }
                }.show(supportFragmentManager, null)

                viewModel.sendPhoneAuthLog(resCode, uuid)
            }

            // withdraw member
            3 -> {
                val infoText = getString(R.string.register_withdraw_member_helper)
                showNoticeDialog(infoText)
                viewModel.sendPhoneAuthLog(resCode, uuid)
            }

            else -> {
                val infoText = getString(R.string.register_failed_identification)
                showNoticeDialog(infoText)
                viewModel.sendPhoneAuthLog(resCode, uuid)
            }
        }
    }

    /**
     * Handles the result of submitting the certification code. On success with a non-empty token,
     * the flow moves on to the email check screen.
     */
    private fun handleRegisterToken(code: Int, token: String?) {
        // force remove progress dialog
        removeProgressDialog()

        when (code) {
            // success
            0 -> {
                if (token.isNullOrEmpty()) {
                    toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                    finish()
                    return
                }

                viewModel.token = token
                supportFragmentManager.changeFragment(
                    bind.registerFragmentContainer,
                    PersonalEmailCheckFragment()
                )
            }

            // invalid cert code
            else -> {
                // The count never goes above 3. For example, a third wrong code raises it from 2
                // to 3, clears tokenResult and shows the exceed dialog, and the title reads
                // "(3/3)". Any further failure keeps it at 3 and shows the dialog again.
                if (viewModel.authFailedCount < 3) {
                    viewModel.authFailedCount++
                }

                if (viewModel.authFailedCount >= 3) {
                    // With tokenResult cleared, the next code submission sends an empty token and
                    // the next signed-user check sends null for the sequence and flag.
                    viewModel.tokenResult = null
                    val infoText = getString(R.string.register_auth_input_exceed_count)
                    showNoticeDialog(infoText)
                }

                EventBus.getDefault().post(Event.SendInvalidCertCodeEvent())
                setTitleText("${getString(R.string.register_not_correspond_cert_code)}" +
                    " (${viewModel.authFailedCount}/3)", R.color.register_title_error_color)
            }
        }
    }

    /**
     * Code 0 saves the email and moves to the address screen, code 1 flags the email as taken, and
     * any other code shows a generic toast.
     */
    private fun handleCheckEmail(resCode: Int, email: String) {
        // force remove progress dialog
        removeProgressDialog()

        when (resCode) {
            // available email
            0 -> {
                viewModel.email = email
                supportFragmentManager.changeFragment(
                    bind.registerFragmentContainer,
                    PersonalAddressFragment()
                )

                // This back icon appears only on the address screen; onBackPressedCompat removes
                // it when leaving that screen.
                bind.parentReviewToolbar.setNavigationIconResource(R.drawable.ic_signup_left)
            }

            // unavailable email
            1 -> {
                setTitleText(
                    getString(R.string.register_please_input_different_email),
                    R.color.register_title_error_color
                )

                EventBus.getDefault().post(Event.SendInvalidEmailEvent())
            }

            else -> {
                toast(getString(R.string.register_temp_error))
            }
        }
    }

    /**
     * A null or empty list leaves the user on the current screen with a toast. Otherwise the list
     * is passed to SelectLocationFragment with true as its first argument.
     */
    private fun handleLocations(locations: Array<LocationModel>?) {
        // force remove progress dialog
        removeProgressDialog()

        if (locations.isNullOrEmpty()) {
            toast(getString(R.string.register_temp_error))
            return
        }

        supportFragmentManager.changeFragment(
            bind.registerFragmentContainer,
            SelectLocationFragment.newInstance(true, locations)
        )
    }

    /**
     * Only the error color triggers the shake and a 100 ms vibration. VibrationEffect is used
     * above API 25, and the deprecated call is used at API 25 and below.
     */
    private fun setTitleText(text: CharSequence, colorId: Int) {
        bind.registerTitle.apply {
            this.text = text
            this.setTextColor(ResourcesCompat.getColor(resources, colorId, null))
            if (colorId == R.color.register_title_error_color) {
                this.startAnimation(anim)
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                    vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(100)
                }
            }
        }
    }

    /**
     * Codes 2, 3, 5 and any unlisted code each produce a toast and stop there. Only code 0
     * continues to the session setup below.
     */
    private fun handleSignUpResult(code: Int, idx: String?, token: String?) {
        // force remove progress dialog
        removeProgressDialog()

        val errorMsg = when (code) {
            0 -> {
                null
            }

            2 -> {
                getString(R.string.register_already_exist_user)
            }

            3 -> {
                getString(R.string.register_already_exist_email)
            }

            5 -> {
                "입력하신 초대코드가 존재하지 않아요."
            }

            else -> {
                getString(R.string.register_temp_error)
            }
        }

        if (errorMsg != null) {
            toast(errorMsg)
            return
        }

        // Stored identity values are cleared before the new user type, id and login flag are
        // written.
        PreferenceUtils.remove(this@RegisterActivity, "userId")
        PreferenceUtils.remove(this@RegisterActivity, "userIdx")
        PreferenceUtils.remove(this@RegisterActivity, "sendBirdToken")

        // Analytics user setup and the completeSignUp event run only when the server returned an
        // idx.
        if (idx != null) {
            FirebaseEventUtils.initUser(idx)
            FirebaseEventUtils.sendFirebaseEvent(this@RegisterActivity, userType, "completeSignUp")
        }

        BaseApplication.instance?.updateUserToken(token)

        // Reports the FINISH step for this user type and uuid.
        viewModel.checkSignUpStep(userType, uuid, SignUpCheckType.FINISH.step)

        PreferenceUtils.putInt(this@RegisterActivity, "userType", userType.intType)
        PreferenceUtils.putString(this@RegisterActivity, "userId", viewModel.email)
        PreferenceUtils.putBoolean(this@RegisterActivity, "userLoginStatus", true)

        // A link saved in onCreate is parsed, its actionType is set to 1, and it is saved back. A
        // stored value that fails to parse is left unchanged.
        if (PreferenceUtils.existsKey(this@RegisterActivity, "storeDynamicLinkInfo")) {
            val linkInfo = GsonUtils().getParsedData(
                PreferenceUtils.getString(
                    this@RegisterActivity, "storeDynamicLinkInfo", ""
                ), DynamicLinkInfo::class.java
            )
            if (linkInfo != null) {
                linkInfo.actionType = 1
                PreferenceUtils.putString(
                    this@RegisterActivity, "storeDynamicLinkInfo",
                    GsonUtils().getJsonString(linkInfo)
                )
            }
        }

        viewModel.registerDeviceForAutoLogin(uuid)

        // go main screen using refresh token
        val intent = if (token != null) {
            // A non-null token leads to IncomingRouteActivity. A null token restarts at
            // SplashActivity with CLEAR_TOP and NEW_TASK flags. This activity is not finished
            // here.
            AnkoInternals.createIntent(
                this@RegisterActivity,
                IncomingRouteActivity::class.java,
                arrayOf()
            )
        } else {
            AnkoInternals.createIntent(
                this@RegisterActivity,
                SplashActivity::class.java,
                arrayOf()
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        startActivity(intent)
    }

    /**
     * Lets fragments set the title; passing the error color also triggers the shake and vibration.
     */
    @Subscribe
    fun handleSendTitleChangeEvent(sendTitleChangeEvent: Event.SendTitleChangeEvent) {
        setTitleText(sendTitleChangeEvent.title, sendTitleChangeEvent.colorId)
    }

    /**
     * Starts the verification-code receiver before requesting the check. A fixed digit string is
     * removed from the name if it appears. When an earlier success left tokenResult set, its
     * sequence and "Y" are sent; otherwise both are null.
     */
    @Subscribe
    fun handleSendIsUserSignedEvent(sendIsUserSignedEvent: Event.SendIsUserSignedEvent) {
        IdentityVerificationCodeReceiver.startIdentityVerificationCodeReceiver(this)
        executeProgressDialog()

        viewModel.apply {
            if (name.contains("0255501234")) {
                name = name.replace("0255501234", "").trim()
            }

            if (tokenResult != null) {
                isUserSigned(
                    userType, name, birthDate, sex, nation, phoneNumber, telecom,
                    tokenResult!!.sequence, "Y"
                )
            } else {
                isUserSigned(userType, name, birthDate, sex, nation, phoneNumber, telecom, null, null)
            }
        }
    }

    /**
     * Falls back to an empty token when tokenResult is null, for example after three failed codes.
     */
    @Subscribe
    fun handleSendCertCodeEvent(sendCertCodeEvent: Event.SendCertCodeEvent) {
        executeProgressDialog()

        viewModel.getRegisterToken(userType, viewModel.tokenResult?.token ?: "", sendCertCodeEvent.code)
    }

    /**
     * isAutoGen is passed through unchanged along with the email.
     */
    @Subscribe
    fun handleSendCheckEmailEvent(sendCheckEmailEvent: Event.SendCheckEmailEvent) {
        executeProgressDialog()
        viewModel.checkEmail(sendCheckEmailEvent.email, sendCheckEmailEvent.isAutoGen)
    }

    /**
     * Parents go straight to RecommendFriendFragment. Every other user type gets a dialog: status
     * 0 opens RecommendSitterFriendFragment, and any other status loads locations, which
     * handleLocations then shows.
     */
    @Subscribe
    fun handleSendCheckAddressEvent(sendCheckAddressEvent: Event.SendCheckAddressEvent) {
        if (userType === UserType.PARENT) {
            supportFragmentManager.changeFragment(
                bind.registerFragmentContainer,
                RecommendFriendFragment()
            )
        } else {
            val infoText = getString(R.string.register_show_recommend_friend)
            CheckActionDialogFragment.newInstance(infoText) { status ->
                if (status == 0) {
                    supportFragmentManager.changeFragment(
                        bind.registerFragmentContainer,
                        RecommendSitterFriendFragment()
                    )
                } else {
                    executeProgressDialog()
                    viewModel.getLocations()
                }
            }.apply {
                positiveText = "예"
                negativeText = "아니오"
            }.show(supportFragmentManager, null)
        }
    }

    /**
     * The password must be stored before the register model is built, since the model is created
     * from view-model state. PARENT uses the parents sign-up and every other type uses the sitter
     * sign-up.
     */
    @Subscribe
    fun handleSendPayPasswordEvent(sendPayPasswordEvent: Event.SendPayPasswordEvent) {
        viewModel.password = sendPayPasswordEvent.payPassword
        executeProgressDialog()

        when (userType) {
            UserType.PARENT -> {
                viewModel.signUpParents(viewModel.getRegisterParentsModel())
            }

            else -> {
                viewModel.signUpSitter(viewModel.getRegisterSitterModel())
            }
        }
    }

    /**
     * Parents record the INPUT_ADDITIONAL_PASSWORD step and open PaymentPasswordActivity in
     * register mode. Sitters load locations. Any other user type does nothing.
     */
    @Subscribe
    fun handleSendRecommendFirendEvent(sendRecommendFirendEvent: Event.SendRecommendFirendEvent) {
        when (userType) {
            UserType.PARENT -> {
                viewModel.checkSignUpStep(userType, uuid, SignUpCheckType.INPUT_ADDITIONAL_PASSWORD.step)

                AnkoInternals.internalStartActivity(this, PaymentPasswordActivity::class.java, arrayOf(
                    "PASSWORD_EXTRA_KEY" to AppConstnats.PASSWORD_REGISTER
                ))
            }

            UserType.SITTER -> {
                executeProgressDialog()
                viewModel.getLocations()
            }

            else -> {
            }
        }
    }

    companion object {
        /**
         * Accepts a Fragment, which launches from its host activity, or an Activity. Any other
         * value starts nothing, and no value can match both checks.
         */
        fun startActivity(context: Any) {
            if (context is Fragment) {
                AnkoInternals.internalStartActivity(
                    context.requireActivity(),
                    RegisterActivity::class.java,
                    arrayOf()
                )
            }
            if (context is Activity) {
                AnkoInternals.internalStartActivity(
                    context,
                    RegisterActivity::class.java,
                    arrayOf()
                )
            }
        }
    }
}

/*
 * Collects a name, a resident number split over two fields and a phone number, derives a birth
 * date and a sex flag from the resident number, and asks AuthChangedNameViewModel to log the user
 * in or verify them. The MEMBER_AUTH_ACTION_KEY extra picks one of two flows: verification before
 * a second-password change, or login. Text watchers on the two resident-number fields update
 * birthDate and sex on each edit and move focus forward. The first digit of the second part also
 * starts a one-time Google phone-number hint, whose result comes back through onActivityResult
 * with request code 4000. The button runs checkForm, and each loginResult from the view model goes
 * to showLoginPhoneAuthResult, which either opens the next screen through startMain or shows a
 * dialog.
 */
package com.lornera.lornera_android.common.auth.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.auth.viewmodel.AuthChangedNameViewModel
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.common.payment_password.view.PaymentPasswordActivity
import com.lornera.lornera_android.common.register.view.RegisterAgreementActivity
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.listener.FocusChangeListener
import com.lornera.lornera_android.core.type.ResponseCodeType
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.databinding.ActivityChangedNameLoginBinding
import com.lornera.lornera_android.utils.AppConstnats
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class AuthChangedNameActivity : BaseActivity<ActivityChangedNameLoginBinding>(), View.OnClickListener,
    FocusChangeListener {

    private val viewModel: AuthChangedNameViewModel by viewModels()

    /**
     * Read once, on first access; any value other than MEMBER_AUTH_CHANGE_PASSWORD, including a
     * missing extra, selects the login flow.
     */
    private val action: String? by lazy { intent.extras?.getString("MEMBER_AUTH_ACTION_KEY") }

    override fun inflateBinding(): ActivityChangedNameLoginBinding {
        return ActivityChangedNameLoginBinding.inflate(layoutInflater)
    }

    /**
     * Set the first time the second resident-number part reaches one character, so the phone hint
     * picker is requested at most once per activity instance.
     */
    private var initApiBuilder = false

    /**
     * Filled only by applyResidentNumber and sent unchanged by checkForm; both stay empty until a
     * recognised first digit of the second part has been typed while the first part is non-empty.
     */
    private var birthDate: String = ""
    private var sex: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdgeWithAdjustResize()

        // Registered before the views are set up; each emitted pair is a result code and a token,
        // and both go to showLoginPhoneAuthResult.
        viewModel.loginResult.observe(this) {
            showLoginPhoneAuthResult(it.first, it.second)
        }

        // Only the texts differ between the two flows; the same form and button serve both.
        if (action == "MEMBER_AUTH_CHANGE_PASSWORD") {
            // 본인인증
            bind.titleView.text = "본인인증"
            bind.headerTextView.text = "본인 인증이 완료된 후 2차 비밀번호 변경이 진행돼요."
            bind.changedNameLoginButton.text = "확인"

        } else {
            // 로그인화면
            bind.titleView.text = getString(R.string.login)
            bind.headerTextView.text =
                "로그인은 본인 인증으로 대체하며\n다른 용도로 사용되지 않습니다."
            bind.changedNameLoginButton.text = "로그인"
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        bind.changedNameLoginButton.setOnClickListener(this)

        bind.changedNameEdit.setShowErrorMsg(true)
        bind.changedNameResidentNumberAfter.setShowErrorMsg(true)
        bind.changedNameResidentNumberBefore.setShowErrorMsg(true)
        bind.changedNamePhoneNumberEdit.setShowErrorMsg(true)

        // Both resident-number parts report focus changes to onFocusListener, which shows or hides
        // their shared error label.
        bind.changedNameResidentNumberAfter.focusListener = this
        bind.changedNameResidentNumberBefore.focusListener = this

        bind.changedNameResidentNumberBefore.inputView.addTextChangedListener(
            ResidentNumberbeforeListener()
        )

        bind.changedNameResidentNumberAfter.inputView.addTextChangedListener(
            ResidentNumberAfterListener()
        )

        showKeyboard(bind.changedNameEdit.inputView)
    }

    /**
     * Back navigation asks for confirmation first, and the activity closes only when the dialog
     * reports choice 0.
     */
    override fun onBackPressedCompat() {

        val messageStr = getString(R.string.register_auth_exit_helper)
        val helperDialog = CheckActionDialogFragment.newInstance(messageStr) {
            if (it == 0) {
                finish()
            }
        }
        helperDialog.show(supportFragmentManager, null)

    }

    /**
     * Leaving either resident-number field while either part is still empty shows the shared error
     * label, and focusing either part hides it again; other views are ignored.
     */
    override fun onFocusListener(view: View, isFocus: Boolean) {

        view?.run {
            if ((this.id == bind.changedNameResidentNumberAfter.id) || (this.id == bind.changedNameResidentNumberBefore.id)) {
                if(!isFocus) {
                    if ((bind.changedNameResidentNumberBefore.inputView.text.toString().isEmpty()
                            || bind.changedNameResidentNumberAfter.inputView.text.toString().isEmpty())) {
                        showErrorMsg(bind.changedNameResidentNumberBefore.id)
                    }
                } else {
                    clearErrorMsg(bind.changedNameResidentNumberAfter.id)
                }
            }
        }

    }

    /**
     * Only the login button is handled, and its click starts validation in checkForm.
     */
    override fun onClick(v: View?) {
        v?.id?.let {
            if(it == bind.changedNameLoginButton.id) {
                checkForm()
            }
        }
    }

    /**
     * Reached only after result code 0 with a non-empty token. The password-change flow ignores
     * the token and opens PaymentPasswordActivity in change mode. The login flow stores the token
     * on the application, registers the device for auto-login with uuid and saves the login flags
     * before MainActivity replaces the whole task.
     */
    private fun startMain(userToken: String?) {

        removeProgressDialog()

        if (action == "MEMBER_AUTH_CHANGE_PASSWORD") {
            // 본인인증
            startActivity<PaymentPasswordActivity>("PASSWORD_EXTRA_KEY" to AppConstnats.PASSWORD_CHANGE)
            finish()

        } else {
            // 로그인화면
            BaseApplication.instance?.updateUserToken(token = userToken)
            viewModel.registerDeviceForAutoLogin(uuid)
            PreferenceUtils.putInt(this@AuthChangedNameActivity, "userType", 1)
            PreferenceUtils.putBoolean(this@AuthChangedNameActivity, "userLoginStatus", true)

            // 새 테스크로 실행하면서 이전의 모든 액티비티 스택을 정리합니다.
            val mainIntent = intentFor<MainActivity>().apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(mainIntent)
            finish()
        }
    }

    /**
     * Code 0 is the only success path and still needs a token. Code 1 offers to move to
     * registration, code 2 shows a notice, and any other code shows a toast and leaves the form
     * open for another try. The progress dialog opened by checkForm is closed first in every case.
     */
    private fun showLoginPhoneAuthResult(resCode: Int, token: String?) {

        removeProgressDialog()

        when (resCode) {
            0 -> {
                if (token.isNullOrEmpty()) {
                    toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                    finish()
                } else {
                    startMain(token)
                }
            }

            1 -> {
                // 유저 찾을수 없음
                val messageStr = getString(R.string.login_move_register_helper)
                val helperDialog = CheckActionDialogFragment.newInstance(messageStr) {
                    if (it == 0) {
                        RegisterAgreementActivity.startActivity(this)
                        finish()
                    }
                }
                helperDialog.show(supportFragmentManager, null)
            }

            2 -> {
                showNoticeDialog(ResponseCodeType.PHONE_AUTH_FAIL_NOT_CHANGED.resString)
            }
            else -> {
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }
    }

    /**
     * Handles only the phone hint result. A number starting with +82 gets a leading 0 instead, so
     * +821012345678 becomes 01012345678 and fills the phone field; a number with another prefix is
     * ignored. On cancellation or an exception the keyboard opens on the phone field so the number
     * can be typed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 4000) {
            try {
                // Obtain the phone number from the result
                if(resultCode == RESULT_OK) {
                    val phoneNum = Identity.getSignInClient(this).getPhoneNumberFromIntent(data)
                    if (phoneNum.startsWith("+82")) {
                        val startKorNum = phoneNum.replace("+82", "0")
                        bind.changedNamePhoneNumberEdit.inputView.setText(startKorNum)
                    }
                } else {
                    showKeyboard(bind.changedNamePhoneNumberEdit.inputView)
                }
            } catch (e: Exception) {
                showKeyboard(bind.changedNamePhoneNumberEdit.inputView)
            }
        }
    }

    /**
     * Both parts share one error label, so either part's id toggles the same view; clearErrorMsg
     * uses INVISIBLE, which keeps the label's space in the layout.
     */
    private fun showErrorMsg(id: Int) {
        if(id == bind.changedNameResidentNumberAfter.id || id == bind.changedNameResidentNumberBefore.id) {
            bind.changedNameResidentNumberError.visibility = View.VISIBLE
        }
    }

    private fun clearErrorMsg(id: Int) {
        if(id == bind.changedNameResidentNumberAfter.id || id == bind.changedNameResidentNumberBefore.id) {
            bind.changedNameResidentNumberError.visibility = View.INVISIBLE
        }
    }

    /**
     * Maps the first digit of the second part to a century and a sex flag. 1, 3, 5 and 7 give sex
     * 1, and 2, 4, 6 and 8 give sex 0. 1, 2, 5 and 6 give 19, and 3, 4, 7 and 8 give 20. For
     * example, 900101 with 1 gives birthDate 19900101 and sex 1, while 050302 with 4 gives
     * 20050302 and sex 0. If either part is empty the method returns early, and digit 0 matches no
     * range, so in both cases birthDate and sex keep their previous values.
     */
    private fun applyResidentNumber(resNumBefore: String, resNumAfter: String) {

        if(resNumBefore.isEmpty()) return
        if(resNumAfter.isEmpty()) return

        val first = resNumAfter.toInt()
        var year = ""
        if(first in 1..2) {
            year = "19"
            sex = if(first == 1) "1" else "0"
        } else if(first in 3..4) {
            year = "20"
            sex = if(first == 3) "1" else "0"
        } else if(first in 5..6){
            sex = if(first == 5) "1" else "0"
            year = "19"
        } else if(first in 7..8){
            year = "20"
            sex = if(first == 7) "1" else "0"
        }

        if(year.isNotEmpty()){
            birthDate = year + resNumBefore
        }
    }

    /**
     * Recomputes the derived fields on every edit of the first part, and once it reaches six
     * characters moves the keyboard to the second part.
     */
    private inner class ResidentNumberbeforeListener : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            p0?.run {
                val num = p0.toString()
                applyResidentNumber(bind.changedNameResidentNumberBefore.inputView.text.toString(),
                    bind.changedNameResidentNumberAfter.inputView.text.toString())

                if(num.length == 6) {
                    showKeyboard(bind.changedNameResidentNumberAfter.inputView)
                }
            }
        }

        override fun afterTextChanged(p0: Editable?) {
        }
    }

    /**
     * After the range check it recomputes the derived fields. A single character moves focus to
     * the phone field and, the first time only, starts the phone hint request.
     */
    private inner class ResidentNumberAfterListener : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            p0?.also {
                // Digits above 8 have no century mapping, so the field is cleared. Clearing fires
                // this listener again with empty text, and applyResidentNumber then returns
                // early.
                if (it.isNotEmpty() && it.toString().toInt() > 8) {
                    bind.changedNameResidentNumberAfter.inputView.setText("")
                    return
                }

                applyResidentNumber(bind.changedNameResidentNumberBefore.inputView.text.toString(),
                    bind.changedNameResidentNumberAfter.inputView.text.toString())

                if (it.length == 1) {
                    showKeyboard(bind.changedNamePhoneNumberEdit.inputView)
                    if (!initApiBuilder) {
                        initApiBuilder = true
                        getPhoneNubmer()
                    }
                }
            }
        }

        override fun afterTextChanged(p0: Editable?) {
        }
    }

    /**
     * Asks for a phone number hint intent and launches it with request code 4000, so the answer
     * arrives in onActivityResult. If Google Play services are unavailable, the request fails or
     * the launch throws, it opens the keyboard on the phone field instead.
     */
    private fun getPhoneNubmer() {
        if(!CommonUtils.isGooglePlayServicesAvailable(this)) {
            showKeyboard(bind.changedNamePhoneNumberEdit.inputView)
            return
        }

        val request: GetPhoneNumberHintIntentRequest = GetPhoneNumberHintIntentRequest.builder().build()
        try {
            Identity.getSignInClient(this).getPhoneNumberHintIntent(request)
                .addOnSuccessListener {
                    try {
                        startIntentSenderForResult(it.intentSender, 4000, null, 0, 0, 0, null)
                    } catch (ss: Exception) {
                        showKeyboard(bind.changedNamePhoneNumberEdit.inputView)
                    }
                }
                .addOnFailureListener {
                    showKeyboard(bind.changedNamePhoneNumberEdit.inputView)
                }
        } catch (s: Exception) {
            showKeyboard(bind.changedNamePhoneNumberEdit.inputView)
        }
    }

    /**
     * Checks the four inputs in screen order and stops at the first empty one with a notice;
     * closing the notice refocuses that field. birthDate and sex are not checked here, so they are
     * sent as whatever applyResidentNumber last stored.
     */
    private fun checkForm() {
        if(bind.changedNameEdit.inputView.text.toString().isEmpty()) {
            NoticeDialogFragment.newInstance("이름을 입력하고 확인버튼을 클릭해 주세요.") {
                showKeyboard(bind.changedNameEdit.inputView)
            }.show(supportFragmentManager, null)
            return
        }

        if(bind.changedNameResidentNumberBefore.inputView.text.toString().isEmpty()) {
            NoticeDialogFragment.newInstance("주민등록번호를 입력하고 확인버튼을 클릭해 주세요.") {
                showKeyboard(bind.changedNameResidentNumberBefore.inputView)
            }.show(supportFragmentManager, null)
            return
        }

        if(bind.changedNameResidentNumberAfter.inputView.text.toString().isEmpty()) {
            NoticeDialogFragment.newInstance("주민등록번호를 입력하고 확인버튼을 클릭해 주세요.") {
                showKeyboard(bind.changedNameResidentNumberAfter.inputView)
            }.show(supportFragmentManager, null)
            return
        }

        if(bind.changedNamePhoneNumberEdit.inputView.text.toString().isEmpty()) {
            NoticeDialogFragment.newInstance("휴대폰 번호를 입력하고 확인버튼을 클릭해 주세요.") {
                showKeyboard(bind.changedNamePhoneNumberEdit.inputView)
            }.show(supportFragmentManager, null)
            return
        }

        var phoneNum = bind.changedNamePhoneNumberEdit.inputView.text.toString()
        // An 11-character number is split 3-4-4 with inclusive ranges, so 01012345678 becomes
        // 010-1234-5678; numbers of other lengths are sent unchanged.
        if(phoneNum.length == 11) {
            val s1 = phoneNum.substring(0..2)
            val s2 = phoneNum.substring(3..6)
            val s3 = phoneNum.substring(7..10)
            phoneNum = "$s1-$s2-$s3"
        }
        // showLoginPhoneAuthResult closes this progress dialog once the view model answers.
        executeProgressDialog()
        viewModel.requestChangedNameUserLogin(
            bind.changedNameEdit.inputView.text.toString(),
            phoneNum,
            birthDate,
            sex
        )
    }

}

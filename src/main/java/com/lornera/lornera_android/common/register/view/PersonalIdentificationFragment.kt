/*
 * Collects a registering user's name, resident registration number, phone number and mobile
 * carrier in a staged form, revealing one section at a time with slide and fade animations. Text
 * watchers on each field write parsed values into the activity-scoped RegisterViewModel. When a
 * field is complete, they slide the earlier sections down, fade in the next one and report the
 * stage through checkSignUpStep. EventBus carries title changes and the final sign-up request out
 * of the fragment, and brings back the chosen carrier, popup closing and invalid-info results; the
 * subscription lasts from onViewCreated to onDestroyView. For sitters, the resident number is
 * checked for age and sex before the flow continues, and the phone number can be prefilled through
 * the Google Identity phone-number hint.
 */
package com.lornera.lornera_android.common.register.view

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
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.register.viewmodel.RegisterViewModel
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.listener.FocusChangeListener
import com.lornera.lornera_android.core.type.SignUpCheckType
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.databinding.FragmentPersonalIdentificationBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FirebaseEventUtils
import com.lornera.lornera_android.utils.ViewAnimationUtils
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime

class PersonalIdentificationFragment : BaseFragment<FragmentPersonalIdentificationBinding>(), View.OnClickListener, FocusChangeListener {

    /**
     * Scoped to the hosting activity through activityViewModels, so the values written here
     * outlive this fragment's view and are shared with any fragment of the same activity that
     * requests it the same way.
     */
    private val viewModel: RegisterViewModel by activityViewModels()

    /**
     * Gap in pixels passed to getTargetViewHeight: 26dp minus 12sp. For example, density 2.0 and
     * scaledDensity 2.0 give 52 - 24 = 28 px. It is lazy because resources need an attached
     * context.
     */
    private val margin: Float by lazy {
        (26 * this.resources.displayMetrics.density) - (12 * this.resources.displayMetrics.scaledDensity)
    }

    /**
     * Loaded once, on the first tap of the carrier row, and reused for every later underline
     * animation.
     */
    private val underlineAnimation: Animation by lazy {
        ViewAnimationUtils.getAnimation(requireContext(), R.anim.edittext_animation)
    }

    override fun inflateBinding(): FragmentPersonalIdentificationBinding {
        return FragmentPersonalIdentificationBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the binding's root view; the inflater and container arguments are not used.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration is what lets the @Subscribe handlers below receive events; it is paired
        // with unregister in onDestroyView, so the handlers only touch bind while the view exists.
        EventBus.getDefault().register(this)
        // Reports entering the screen as the first sign-up step before any input is taken.
        viewModel.checkSignUpStep(userType, uuid, SignUpCheckType.ENTER_REGISTER.step)
        FirebaseEventUtils.sendFirebaseEvent(context, userType, "enterRegisterUserIdentification")

        bind.apply {
            personalIdentificationNextButton.setOnClickListener(this@PersonalIdentificationFragment)
            personalNameEdit.inputView.addTextChangedListener(PersonalNameWatcher())
            personalResidentNumberBefore.inputView
                .addTextChangedListener(PersonalResidentNumberBeforeWatcher())
            personalResidentNumberAfter.inputView
                .addTextChangedListener(PersonalResidentNumberAfterWatcher())
            personalPhoneNumberEdit.inputView.addTextChangedListener(PersonalPhoneNumberWatcher())

            // Both resident halves report focus changes to onFocusListener, which drives the
            // shared error or helper text under them.
            personalResidentNumberAfter.focusListener = this@PersonalIdentificationFragment
            personalResidentNumberBefore.focusListener = this@PersonalIdentificationFragment

            // While the resident section is still hidden (GONE), sitters see the age/sex helper
            // text ahead of time, in the selected color rather than the error color.
            if (userType == UserType.SITTER && personalResidentNumberContainer.visibility == View.GONE) {
                personalResidentNumberError.visibility = View.VISIBLE
                personalResidentNumberError.setTextColor(ResourcesCompat.getColor(resources, R.color.register_input_selected_color, null))
                personalResidentNumberError.text = getString(R.string.register_allow_age_gender_text)
            }

            // The name field is the only visible input at this point, so the keyboard opens on it.
            showKeyboard(personalNameEdit.inputView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FirebaseEventUtils.sendFirebaseEvent(context, userType, "exitRegisterUserIdentification")
        // Must match the register call in onViewCreated; otherwise events could reach this
        // fragment after its view is gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The next button has two roles, keyed on its label. While it reads the "next" string, it
     * reveals the resident section. Once handleSendTelecomChangeEvent relabels it, it validates
     * the fields and requests identity verification. The carrier row is handled here too, once its
     * listener has been attached.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.personalIdentificationNextButton.id -> {
                    if (bind.personalIdentificationNextButton.text == getString(R.string.next)) {
                        /**
                         * Animation to show ResidentNumber's Container View
                         */

                        if (bind.personalResidentNumberContainer.visibility != View.VISIBLE) {
                            // The guard above stops repeated taps from restarting the reveal once
                            // the resident section is visible.
                            bind.personalNameTitle.visibility = View.VISIBLE
                            // The distance comes from getTargetViewHeight for the still-hidden
                            // resident container plus margin. The name section is shifted by this
                            // amount to make room for it.
                            val translationY =
                                ViewAnimationUtils.getTargetViewHeight(bind.personalResidentNumberContainer, margin)
                            ViewAnimationUtils.startTranslationAnimation(
                                bind.personalNameContainer,
                                translationY,
                                250,
                                object :
                                    Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation) {
                                        // At the start of the slide, the screen title switches to
                                        // the resident-number prompt. The button fades out because
                                        // it has no action until the carrier is chosen.
                                        EventBus.getDefault().post(
                                            Event.SendTitleChangeEvent(
                                                        getString(R.string.register_title_please_input_resident_number),
                                                        R.color.register_title_normal_color)
                                        )
                                        ViewAnimationUtils.startFadeOutAnimation(
                                            bind.personalIdentificationNextButton,
                                            100
                                        )
                                    }

                                    // Only after the slide ends do the resident fields fade in,
                                    // name errors become visible, the keyboard moves and the step
                                    // is reported. Doing this earlier would overlap the moving
                                    // name section.
                                    override fun onAnimationEnd(animation: Animation) {
                                        ViewAnimationUtils.startFadeInAnimation(
                                            bind.personalResidentNumberContainer,
                                            50
                                        )
                                        bind.personalNameEdit.setShowErrorMsg(true)
                                        showKeyboard(bind.personalResidentNumberBefore.inputView)
                                        viewModel.checkSignUpStep(userType, uuid, SignUpCheckType.INPUT_RESIDENT_NUMBER.step)
                                    }

                                    override fun onAnimationRepeat(animation: Animation) {}

                                })
                        }
                    } else {
                        // Checks run in order: name, then both resident halves, then phone. The
                        // first empty one shows a toast and stops the click. The carrier is not
                        // checked because this branch is reached only after a carrier event
                        // relabelled the button.
                        if (bind.personalNameEdit.text.isNullOrEmpty()) {
                            toast("이름을 입력해 주세요.")
                            return
                        }
                        if (bind.personalResidentNumberBefore.text.isNullOrEmpty()
                            || bind.personalResidentNumberAfter.text.isNullOrEmpty()
                        ) {
                            toast("주민등록번호를 입력해 주세요.")
                            return
                        }
                        if (bind.personalPhoneNumberEdit.text.isNullOrEmpty()) {
                            toast("휴대폰 번호를 입력해 주세요.")
                            return
                        }

                        // Verification is handed to whichever subscriber handles
                        // SendIsUserSignedEvent. A SendInvalidUserInfoEvent coming back fades the
                        // button in again.
                        EventBus.getDefault().post(Event.SendIsUserSignedEvent()) // if all info is valid 유효성 검사
                    }
                }
                // Tapping the carrier row highlights it with the animated underline, clears focus
                // from every text field and opens the carrier popup. The choice returns through
                // SendTelecomChangeEvent, and closing the popup returns through SendPopupEndEvent.
                bind.personalTelecomContainer.id -> {
                    bind.personalTelecomUnderline.setBackgroundResource(R.color.register_input_normal_color)
                    bind.personalTelecomAnimationUnderline.visibility = View.VISIBLE
                    bind.personalTelecomAnimationUnderline.startAnimation(underlineAnimation)
                    bind.personalNameEdit.clearFocus()
                    bind.personalResidentNumberBefore.clearFocus()
                    bind.personalResidentNumberAfter.clearFocus()
                    bind.personalPhoneNumberEdit.clearFocus()

                    val registerPopupFragment = RegisterTelecomPopupFragment.newInstance()
                    registerPopupFragment.show(childFragmentManager, null)
                }
            }
        }
    }

    override fun onFocusListener(view: View, hasFocus: Boolean) {
        if (view == null) return

        when (view.id) {
            bind.personalResidentNumberAfter.id, bind.personalResidentNumberBefore.id -> {
                // The focus rules apply only once the phone container is no longer GONE, that is,
                // after the resident number has been entered once.
                if (bind.personalPhoneNumberContainer.visibility != View.GONE) {
                    if (!hasFocus) {
                        // When either half loses focus, both halves are checked, so an empty half
                        // shows the error even if focus left the other one.
                        if (bind.personalResidentNumberBefore.inputView.text.toString().isEmpty() ||
                            bind.personalResidentNumberAfter.inputView.text.toString().isEmpty()) {
                            // Both halves share one message view, so the Before id is passed for
                            // either half.
                            showErrorMsg(bind.personalResidentNumberBefore.id)
                        }else {
                            clearErrorMsg(bind.personalResidentNumberBefore.id)
                        }
                    } else {
                        // Gaining focus clears the error. For sitters, the same view then shows
                        // the age/sex helper text instead.
                        clearErrorMsg(bind.personalResidentNumberBefore.id)
                        if (userType == UserType.SITTER) {
                            showHelperText(bind.personalResidentNumberBefore.id)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the resident prompt in the error color. The when accepts either half's id and ignores
     * any other id.
     */
    private fun showErrorMsg(residentNumberId: Int) {
        when (residentNumberId) {
            bind.personalResidentNumberAfter.id, bind.personalResidentNumberBefore.id -> {
                bind.personalResidentNumberError.visibility = View.VISIBLE
                bind.personalResidentNumberError.setTextColor(ResourcesCompat.getColor(resources, R.color.register_input_error_color, null))
                bind.personalResidentNumberError.text = getString(R.string.register_title_please_input_resident_number)
            }
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the message keeps its space and the layout does not
     * jump. The text color is left as it was.
     */
    private fun clearErrorMsg(residentNumberId: Int) {
        when (residentNumberId) {
            bind.personalResidentNumberAfter.id, bind.personalResidentNumberBefore.id -> {
                bind.personalResidentNumberError.visibility = View.INVISIBLE
                bind.personalResidentNumberError.text = getString(R.string.register_title_please_input_resident_number)
            }
        }
    }

    /**
     * Same message view as showErrorMsg, but in the selected color with the age/sex rule text.
     */
    private fun showHelperText(residentNumberId: Int) {
        when (residentNumberId) {
            bind.personalResidentNumberAfter.id, bind.personalResidentNumberBefore.id -> {
                bind.personalResidentNumberError.visibility = View.VISIBLE
                bind.personalResidentNumberError.setTextColor(ResourcesCompat.getColor(resources, R.color.register_input_selected_color, null))
                bind.personalResidentNumberError.text = getString(R.string.register_allow_age_gender_text)
            }
        }
    }

    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the phone-hint request launched by getPhoneNumber is handled; other request codes
        // pass through to super alone.
        when (requestCode) {
            CREDENTIAL_PICKER_REQUEST -> {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        // getPhoneNumberFromIntent throws when the intent holds no usable number.
                        // The catch below then falls back to manual entry.
                        val credential = Identity.getSignInClient(requireContext()).getPhoneNumberFromIntent(data)
                        // Only numbers with the +82 prefix are used, for example "+821012345678"
                        // becomes "01012345678"; others leave the field untouched. setText fires
                        // PersonalPhoneNumberWatcher, which stores the number and may reveal the
                        // carrier row.
                        if (credential.startsWith("+82")) {
                            val phoneNumber = credential.replace("+82", "0") // 01012341234 format
                            bind.personalPhoneNumberEdit.inputView.setText(phoneNumber)
                        }
                    } else {
                        // If the picker was cancelled or returned no result, the keyboard opens so
                        // the number can be typed.
                        showKeyboard(bind.personalPhoneNumberEdit.inputView)
                    }
                } catch (e: Exception) {
                    showKeyboard(bind.personalPhoneNumberEdit.inputView)
                }
            }
        }
    }

    /**
     * Returns true only for an allowed sitter. The code digit must not be odd, and birth must be
     * the eight-character date that applyResidentNumber builds, with an age of at least 20. Any
     * other input gives false.
     */
    private fun isValidConditionWhenSitter(birth: String, code: String): Boolean {
        // The bypass looks at viewModel.name, not the arguments, and passes even when birth or
        // code is empty.
        if (viewModel.name.contains("0200000000")) return true // 이 값을 포함한 이름은 검사를 건너뜀
        if (birth.isEmpty() || code.isEmpty()) return false
        // These are exactly the digits that applyResidentNumber maps to sex "1".
        if (code.toInt() == 1 || code.toInt() == 3 || code.toInt() == 5 || code.toInt() == 7) return false // 성별코드가 1, 3, 5, 7인 경우는 불가
        if (birth.length == 8) {
            val year = birth.substring(0, 4)
            // Age is counted as the current year minus the birth year, plus one. A year difference
            // of 19 gives 20 and passes; 18 gives 19 and fails. A birth string that is not eight
            // characters long also fails.
            val age = DateTime().year - year.toInt() + 1
            if (age >= 20) return true
        }
        return false
    }

    /**
     * Does nothing unless both halves are non-empty. Callers pass the digit field as after, so it
     * is a single digit.
     */
    private fun applyResidentNumber(before: String, after: String) {
        if (before.isEmpty()) return
        if (after.isEmpty()) return

        // The digit picks the century prefix, nation ("1" or "2") and sex ("1" for odd, "0" for
        // even), following the table below.
        val number = after.toInt()
        val century: String

                    // 남,   여
        // 1900~ => 1,    2
        // 2000~ => 3,    4
        // 국내 거주 외국인 남자,    여
        // 1900~ => 5,    6
        // 2000~ => 7,    8
        when (number) {
            in 1..2 -> {
                century = "19"
                viewModel.nation = "1"
                if (number == 1) {
                    viewModel.sex = "1"
                } else {
                    viewModel.sex = "0"
                }
            }
            in 3..4 -> {
                century = "20"
                viewModel.nation = "1"
                if (number == 3) {
                    viewModel.sex = "1"
                } else {
                    viewModel.sex = "0"
                }
            }
            in 5..6 -> {
                century = "19"
                viewModel.nation = "2"
                if (number == 5) {
                    viewModel.sex = "1"
                } else {
                    viewModel.sex = "0"
                }
            }
            in 7..8 -> {
                century = "20"
                viewModel.nation = "2"
                if (number == 7) {
                    viewModel.sex = "1"
                } else {
                    viewModel.sex = "0"
                }
            }
            else -> {
                // Digits 0 and 9 derive no century, so nation, sex and birthDate keep whatever
                // earlier values they had.
                century = ""
            }
        }
        if (century.isNotEmpty()) {
            // The six-digit half with digit 4 gives nation "1", sex "0" and birthDate "20"
            // followed by the six digits.
            viewModel.birthDate = "$century$before" // date = 19981023
        }
    }

    /**
     * Stores the phone number as typed, normalises 010 numbers, and reveals the carrier row once
     * the number is long enough.
     */
    inner class PersonalPhoneNumberWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {
                // The raw value is stored first, so short or non-010 numbers are still kept even
                // though the code below returns early.
                viewModel.phoneNumber = it.toString() // set raw phone number first
                // Below 10 characters, nothing more happens. A 10-or-more character number not
                // starting with 010 keeps its raw form and goes straight on to the reveal.
                if (it.length < 10) return
                if (it.startsWith("010")) {
                    // A 010 number must be exactly 11 characters and is split 3-4-4, for example
                    // "01012345678" becomes "010-1234-5678". Any other length stops here.
                    if (it.length != 11) return
                    viewModel.phoneNumber =
                        it.subSequence(0, 3).toString() + "-" + it.subSequence(3, 7).toString() + "-" + it.subSequence(
                            7,
                            11
                        ).toString()
                }

                /**
                 * Animation to show Telecom's Container View
                 * */
                if (bind.personalTelecomContainer.visibility != View.VISIBLE) {
                    // The reveal runs once, while the carrier row is not yet visible. All three
                    // sections above move by the same distance, and only the last one carries the
                    // listener.
                    val translationY = ViewAnimationUtils.getTargetViewHeight(bind.personalTelecomContainer, margin)
                    bind.personalPhoneNumberTitle.visibility = View.VISIBLE
                    ViewAnimationUtils.startTranslationAnimation(bind.personalPhoneNumberContainer, translationY, 250, null)
                    ViewAnimationUtils.startTranslationAnimation(bind.personalNameContainer, translationY, 250, null)
                    ViewAnimationUtils.startTranslationAnimation(
                        bind.personalResidentNumberContainer,
                        translationY,
                        250,
                        object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {
                                bind.personalPhoneNumberEdit.setShowErrorMsg(true)
                                // The keyboard hides because the next input is the popup. The
                                // carrier row gets its click listener only here, so it cannot be
                                // tapped before it is revealed.
                                hideKeyboard()
                                bind.personalTelecomContainer.setOnClickListener(this@PersonalIdentificationFragment)
                                EventBus.getDefault().post(
                                    Event.SendTitleChangeEvent(
                                                getString(R.string.register_please_select_telecom),
                                                R.color.register_title_normal_color)
                                )
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                                ViewAnimationUtils.startFadeInAnimation(bind.personalTelecomContainer, 50)
                                viewModel.checkSignUpStep(userType, uuid, SignUpCheckType.INPUT_TELECOM.step)
                                // performClick runs onClick's carrier branch, so the carrier popup
                                // opens by itself once the row has faded in.
                                bind.personalTelecomContainer.performClick()
                            }

                            override fun onAnimationRepeat(animation: Animation?) {}

                        })
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {}

    }

    /**
     * Handles the single gender digit: it rejects out-of-range digits, derives birth data, runs
     * the sitter check and reveals the phone section.
     */
    inner class PersonalResidentNumberAfterWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {
                // The setText("") calls below fire this watcher again with empty text; this return
                // ends that second pass.
                if (it.isEmpty()) return

                val resident1 = bind.personalResidentNumberBefore.inputView.text.toString()
                val resident2 = it.toString()

                // Only digits 1 to 8 are accepted. A 0 or 9 is cleared at once and nothing is
                // stored.
                if (it.toString().toInt() > 8 || it.toString().toInt() == 0) {
                    bind.personalResidentNumberAfter.inputView.setText("")
                    return
                }
                // This must run before the sitter check, because the check reads the
                // viewModel.birthDate written here.
                applyResidentNumber(resident1, resident2)

                if (userType == UserType.SITTER) {
                    // The sitter check waits until both halves are complete: six digits and one
                    // digit.
                    if (resident1.length == 6 && resident2.length == 1) {
                        if (!isValidConditionWhenSitter(viewModel.birthDate, resident2)) {
                            val noticeDialogFragment = NoticeDialogFragment.newInstance(getString(R.string.register_allow_age_gender_helper_text))
                            noticeDialogFragment.show(childFragmentManager, null)
                            // Clearing the digit forces it to be entered again. The return also
                            // skips the phone reveal below.
                            bind.personalResidentNumberAfter.inputView.setText("")
                            return
                        }
                    }
                }

                /**
                 * Animation to show PhoneNumber Container View
                 * */
                if (bind.personalPhoneNumberContainer.visibility != View.VISIBLE && it.length == 1) {
                    // The phone section is revealed once, on the first valid digit, while that
                    // section is not yet visible.
                    val translationY = ViewAnimationUtils.getTargetViewHeight(bind.personalPhoneNumberContainer, margin)
                    bind.personalResidentNumberTitle.visibility = View.VISIBLE
                    ViewAnimationUtils.startTranslationAnimation(bind.personalNameContainer, translationY, 250, null)
                    ViewAnimationUtils.startTranslationAnimation(
                        bind.personalResidentNumberContainer,
                        translationY,
                        250,
                        object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {
                                EventBus.getDefault().post(
                                    Event.SendTitleChangeEvent(
                                                getString(R.string.register_title_please_input_phone_number),
                                                R.color.register_title_normal_color)
                                )
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                                ViewAnimationUtils.startFadeInAnimation(bind.personalPhoneNumberContainer, 50)
                                bind.personalResidentNumberBefore.setShowErrorMsg(true)
                                bind.personalResidentNumberAfter.setShowErrorMsg(true)
                                showKeyboard(bind.personalPhoneNumberEdit.inputView)
                                // After the phone field gets the keyboard, the phone-number hint
                                // picker is offered; if it cannot be offered, the keyboard stays
                                // for manual entry.
                                getPhoneNumber()
                                viewModel.checkSignUpStep(userType, uuid, SignUpCheckType.INPUT_PHONE_NUMBER.step)
                            }

                            override fun onAnimationRepeat(animation: Animation?) {
                            }

                        })
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {}

    }

    /**
     * Handles the six-digit half: it updates birth data, runs the same sitter check as the digit
     * watcher and moves to the digit field when complete.
     */
    private inner class PersonalResidentNumberBeforeWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {
                if (it.isEmpty()) return

                val resident1 = it.toString()
                val resident2 = bind.personalResidentNumberAfter.inputView.text.toString()

                applyResidentNumber(resident1, resident2)

                if (userType == UserType.SITTER) {
                    if (resident1.length == 6 && resident2.length == 1) {
                        // If the sitter check fails here, the six-digit half is cleared instead of
                        // the digit.
                        if (!isValidConditionWhenSitter(viewModel.birthDate, resident2)) {
                            val noticeDialogFragment = NoticeDialogFragment.newInstance(getString(R.string.register_allow_age_gender_helper_text))
                            noticeDialogFragment.show(childFragmentManager, null)
                            bind.personalResidentNumberBefore.inputView.setText("")
                            return
                        }
                    }
                }

                // When six characters are typed, the keyboard moves on to the digit field.
                if (it.length == 6) {
                    showKeyboard(bind.personalResidentNumberAfter.inputView)
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Stores the name and shows or hides the next button while the name is the only section shown.
     */
    private inner class PersonalNameWatcher : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {
                // The trimmed name is also what isValidConditionWhenSitter compares against.
                viewModel.name = it.toString().trim()

                // Once the resident section is shown, the button no longer follows the name field.
                if (bind.personalResidentNumberContainer.visibility == View.VISIBLE) return
                // Any property animation running on the button is cancelled before its alpha is
                // read.
                bind.personalIdentificationNextButton.animate()?.cancel()
                if (it.isNullOrEmpty()) {
                    // The alpha checks start a fade only from a fully shown or fully hidden state,
                    // so typing each character does not restart the fade.
                    if (bind.personalIdentificationNextButton.alpha == 1f) {
                        ViewAnimationUtils.startFadeOutAnimation(bind.personalIdentificationNextButton, 50)
                    }
                } else {
                    if (bind.personalIdentificationNextButton.alpha == 0f) {
                        ViewAnimationUtils.startFadeInAnimation(bind.personalIdentificationNextButton, 50)
                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {}
    }

    @Subscribe
    fun handleSendTelecomChangeEvent(sendTelecomChangeEvent: Event.SendTelecomChangeEvent) {
        // The carrier code is stored in the view model; codes "01" to "06" map to their label
        // strings, and any other code gives an empty label.
        viewModel.telecom = sendTelecomChangeEvent.telecom
        bind.personalTelecom.text = when(sendTelecomChangeEvent.telecom) {
            "01" -> getString(R.string.register_telecom_skt)
            "02" -> getString(R.string.register_telecom_kt)
            "03" -> getString(R.string.register_telecom_lgu)
            "04" -> getString(R.string.register_telecom_cheap_skt)
            "05" -> getString(R.string.register_telecom_cheap_kt)
            "06" -> getString(R.string.register_telecom_cheap_lgu)
            else -> ""
        }
        // This label no longer equals the "next" string, so later button taps take onClick's
        // validation branch.
        bind.personalIdentificationNextButton.text = "본인인증 요청"
        ViewAnimationUtils.startFadeInAnimation(bind.personalIdentificationNextButton, 50)
        bind.personalTelecomTitle.visibility = View.VISIBLE
        bind.personalTelecom.setTextColor(ResourcesCompat.getColor(requireContext().resources, R.color.register_input_selected_color, null))
        // The carrier choice is reported as the terms-agreement step.
        viewModel.checkSignUpStep(userType, uuid, SignUpCheckType.TERMS_AGREE.step)
    }

    @Subscribe
    fun handleSendPopupEndEvent(sendPopupEndEvent: Event.SendPopupEndEvent) {
        // Closing the popup removes the animated highlight that onClick added to the carrier row.
        bind.personalTelecomAnimationUnderline.visibility = View.GONE
        bind.personalTelecomUnderline.setBackgroundResource(R.color.register_input_normal_color)
    }

    @Subscribe
    fun handleSendInvalidUserInfoEvent(sendInvalidUserInfoEvent: Event.SendInvalidUserInfoEvent) {
        // Fades the button in again after a rejected verification so it can be retried.
        ViewAnimationUtils.startFadeInAnimation(bind.personalIdentificationNextButton, 50)
    }


    /**
     * Request code shared by getPhoneNumber and onActivityResult; the two must match for the hint
     * result to be handled.
     */
    private val CREDENTIAL_PICKER_REQUEST = 4000

    /**
     * Offers the phone-number hint picker when Google Play services are available. Every path that
     * fails opens the keyboard on the phone field instead.
     */
    fun getPhoneNumber() {
        if (!CommonUtils.isGooglePlayServicesAvailable(requireContext())) {
            showKeyboard(bind.personalPhoneNumberEdit.inputView)
            return
        }

        val request: GetPhoneNumberHintIntentRequest? = GetPhoneNumberHintIntentRequest.builder().build()

        try {
            // On success, the picker starts through startIntentSenderForResult, so its result
            // arrives in onActivityResult under CREDENTIAL_PICKER_REQUEST.
            Identity.getSignInClient(requireContext()).getPhoneNumberHintIntent(request!!).addOnSuccessListener { result: PendingIntent ->
                try {
                    startIntentSenderForResult(
                        result.intentSender,  // The `IntentSender` for the PendingIntent
                        CREDENTIAL_PICKER_REQUEST,
                        null,  // Fill-in Intent
                        0,  // Flag values for the Intent flags mask
                        0,  // Flag values for the Intent values mask
                        0,  // Extra flags
                        null
                    )
                } catch (e: Exception) {
                    showKeyboard(bind.personalPhoneNumberEdit.inputView)
                }
            }.addOnFailureListener {
                // If the hint intent could not be obtained, the keyboard opens so the number can
                // be typed by hand.
                showKeyboard(bind.personalPhoneNumberEdit.inputView)
            }
        } catch (e: Exception) {
            showKeyboard(bind.personalPhoneNumberEdit.inputView)
        }
    }


}

/*
 * Collects a payment card's number in four parts, its expiry, password digits and a final validity
 * field, and mirrors every keystroke into the activity-scoped PaymentCardViewModel. onViewCreated
 * restores the fields from the view model before any text watcher is attached, then sets up the
 * final field according to paymentCardOption. After that, each edit goes through onTextChanged,
 * which stores the text, moves focus once a part looks full and fades the next button in or out.
 * Pressing next runs checkValidity, and only if it passes is the terms dialog shown; the dialog's
 * callback starts registration.
 */
package com.lornera.lornera_android.parents.payment_card_new.view

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.listener.ViewAwareTextWatcher
import com.lornera.lornera_android.core.listener.ViewAwareTextWatcherImpl
import com.lornera.lornera_android.databinding.FragmentPaymentCardWriteInfoBinding
import com.lornera.lornera_android.parents.payment_card_new.viewmodel.PaymentCardViewModel
import com.lornera.lornera_android.utils.ViewAnimationUtils

class PaymentCardWriteInfoFragment : BaseFragment<FragmentPaymentCardWriteInfoBinding>(),
  View.OnClickListener, ViewAwareTextWatcherImpl {

    companion object {

        fun newInstance(): PaymentCardWriteInfoFragment = PaymentCardWriteInfoFragment()
    }

    /**
     * Scoped to the host activity, so the typed values outlive this fragment's view and can be
     * written back into a recreated view by restoreView.
     */
    private val viewModel: PaymentCardViewModel by activityViewModels()

    override fun inflateBinding(): FragmentPaymentCardWriteInfoBinding {

        return FragmentPaymentCardWriteInfoBinding.inflate(layoutInflater)
    }

    /**
     * The inflater and container arguments are unused; the view always comes from the binding
     * built by inflateBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.nextButton.setOnClickListener(this@PaymentCardWriteInfoFragment)
        // Runs before setTextWatchers, so writing the saved values back does not pass through
        // onTextChanged or re-trigger focus jumps.
        restoreView()
        setTextWatchers()


        // 0: personal, 1: company (personal), 2: company (shared, business registration number)
        when(viewModel.paymentCardOption) {
            0 -> {
                bind.selectedOptionView.text = "개인"
                bind.selectedOptionView.setTextColor(Color.parseColor("#ff6c40"))

                bind.cardNumberTitle.text = "생년월일"
                bind.cardValidityNumber.inputView.hint = "생년월일 6자리 ex)881208"
                // The filter caps input at six characters and checkValidity requires at least six,
                // so only exactly six characters pass for this option.
                bind.cardValidityNumber.inputView.filters = arrayOf(InputFilter.LengthFilter(6))
            }
            1 -> {
                bind.selectedOptionView.text = "법인 개인"
                bind.selectedOptionView.setTextColor(Color.parseColor("#febf0c"))

                bind.cardNumberTitle.text = "생년월일"
                bind.cardValidityNumber.inputView.hint = "생년월일 6자리 ex)881208"
                bind.cardValidityNumber.inputView.filters = arrayOf(InputFilter.LengthFilter(6))

            }

            2 -> {
                bind.selectedOptionView.text = "법인 공용"
                bind.selectedOptionView.setTextColor(Color.parseColor("#9ad15b"))

                bind.cardNumberTitle.text = "사업자등록번호"
                bind.cardValidityNumber.inputView.hint = "사업자등록번호 10자리 ( ‘ - ’제외)"
                // Same pattern with ten: the cap plus the length check in checkValidity means
                // option 2 accepts exactly ten characters.
                bind.cardValidityNumber.inputView.filters = arrayOf(InputFilter.LengthFilter(10))
            }

        }

        showKeyboard(bind.cardInputFirst.inputView)
    }

    override fun onDestroyView() {

        // Watchers are detached before the view is torn down, so no later callback reaches
        // onTextChanged and its bind access.
        removeTextWatcher()
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        if (v == null) return

        if (v.id == bind.nextButton.id) {
            if (checkValidity()) {
                // The lambda runs only when the dialog invokes it; the progress dialog is started
                // first, then option 0 calls registerPaymentCard while options 1 and 2 both call
                // registerCompanyPaymentCard with the same four arguments.
                val paymentCardUseTermsDialog = PaymentCardUseTermsDialog.newInstance {
                    executeProgressDialog()
                    if (viewModel.paymentCardOption == 0) {
                        viewModel.registerPaymentCard(
                            viewModel.makeCardNumberForm(),
                            viewModel.makeCardExpiryDateForm(),
                            viewModel.password,
                            viewModel.validityNumber
                        )
                    } else {
                        viewModel.registerCompanyPaymentCard(
                            viewModel.makeCardNumberForm(),
                            viewModel.makeCardExpiryDateForm(),
                            viewModel.password,
                            viewModel.validityNumber
                        )
                    }
                }
                paymentCardUseTermsDialog.show(requireActivity().supportFragmentManager, null)
            }
        }
    }

    /**
     * The id is the one captured when the watcher was created in setTextWatchers, which lets one
     * callback serve all seven fields.
     */
    override fun onTextChanged(id: Int, s: CharSequence, start: Int, before: Int, count: Int) {
        val text = s.toString()
        when(id) {
            bind.cardInputFirst.id -> {
                viewModel.firstCardNumber = text
                // Focus moves once a part holds four characters, e.g. typing "1234" here jumps to
                // the second part; the fourth part and the final field have no next target.
                if (text.length > 3) showKeyboard(bind.cardInputSecond.inputView)
            }

            bind.cardInputSecond.id -> {
                viewModel.secondCardNumber = text
                if (text.length > 3) showKeyboard(bind.cardInputThird.inputView)
            }

            bind.cardInputThird.id -> {
                viewModel.thirdCardNumber = text
                if (text.length > 3) showKeyboard(bind.cardInputFourth.inputView)
            }

            bind.cardInputFourth.id -> {
                viewModel.fourthCardNumber = text
            }

            bind.validityTermInput.id -> {
                viewModel.expiryDate = text
                if (text.length > 3) showKeyboard(bind.passwordInput.inputView)
            }

            bind.passwordInput.id -> {
                viewModel.password = text
                // The password moves on at two characters, matching the minimum of two in
                // checkValidity.
                if (text.length > 1) showKeyboard(bind.cardValidityNumber.inputView)
            }

            bind.cardValidityNumber.id -> {
                viewModel.validityNumber = text
            }
        }

        // Runs after every edit in any field, so the button state always reflects the latest view
        // model values.
        checkInputState()
    }

    override fun afterTextChanged(id: Int, s: Editable) {}

    override fun beforeTextChanged(id: Int, s: CharSequence, start: Int, count: Int, after: Int) {}

    private fun restoreView() {
        bind.cardInputFirst.text = viewModel.firstCardNumber
        bind.cardInputSecond.text = viewModel.secondCardNumber
        bind.cardInputThird.text = viewModel.thirdCardNumber
        bind.cardInputFourth.text = viewModel.fourthCardNumber
        bind.validityTermInput.text = viewModel.expiryDate
        bind.passwordInput.text = viewModel.password
        bind.cardValidityNumber.text = viewModel.validityNumber

        checkInputState()
    }

    private fun checkInputState() {
        // Guards against calls when the fragment has no view, since bind and the button are only
        // usable while one exists.
        if (view == null) return

        // Only emptiness decides the button here; lengths are enforced on click, so the button can
        // appear with a one-character first part and checkValidity will then reject it.
        if (viewModel.firstCardNumber.isEmpty() ||
            viewModel.secondCardNumber.isEmpty() ||
            viewModel.thirdCardNumber.isEmpty() ||
            viewModel.fourthCardNumber.isEmpty() ||
            viewModel.expiryDate.isEmpty() ||
            viewModel.password.isEmpty() ||
            viewModel.validityNumber.isEmpty()) {
            ViewAnimationUtils.startFadeOutAnimation(bind.nextButton, 50)
        } else {
            ViewAnimationUtils.startFadeInAnimation(bind.nextButton, 50)
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing its notice and returning false.
     * Example: a first part of "123" fails at once, whatever the other fields hold. The fourth
     * part only has to be non-empty.
     */
    private fun checkValidity(): Boolean {
        if (viewModel.firstCardNumber.length < 4 ||
            viewModel.secondCardNumber.length < 4 ||
            viewModel.thirdCardNumber.length < 4 ||
            viewModel.fourthCardNumber.isEmpty()) {
            showNoticeDialog("카드 번호를 확인해 주세요.")
            return false
        }

        if (viewModel.expiryDate.length < 4) {
            showNoticeDialog("카드 유효 기간을 확인해 주세요.")
            return false
        }

        if (viewModel.password.length < 2) {
            showNoticeDialog("카드 비밀번호를 확인해 주세요.")
            return false
        }

        if (viewModel.paymentCardOption == 2 &&
            viewModel.validityNumber.length < 10) {
            showNoticeDialog("사업자번호를 확인해 주세요.")
            return false
        }

        // Options 0 and 1 need at least six characters here; any other option value skips both
        // validity-number checks.
        if (viewModel.paymentCardOption == 0 ||
            viewModel.paymentCardOption == 1) {
            if (viewModel.validityNumber.length < 6) {
                showNoticeDialog("생년월일을 확인해 주세요.")
                return false
            }
        }

        return true
    }

    /**
     * Each watcher carries its field's view id so onTextChanged can tell the sources apart.
     */
    private fun setTextWatchers() {
        bind.cardInputFirst.addTextWatcher(ViewAwareTextWatcher(bind.cardInputFirst.id, this))
        bind.cardInputSecond.addTextWatcher(ViewAwareTextWatcher(bind.cardInputSecond.id, this))
        bind.cardInputThird.addTextWatcher(ViewAwareTextWatcher(bind.cardInputThird.id, this))
        bind.cardInputFourth.addTextWatcher(ViewAwareTextWatcher(bind.cardInputFourth.id, this))
        bind.validityTermInput.addTextWatcher(ViewAwareTextWatcher(bind.validityTermInput.id, this))
        bind.passwordInput.addTextWatcher(ViewAwareTextWatcher(bind.passwordInput.id, this))
        bind.cardValidityNumber.addTextWatcher(ViewAwareTextWatcher(bind.cardValidityNumber.id, this))
    }

    /**
     * Mirrors setTextWatchers field for field; a field watched there but not cleared here would
     * keep calling back after the view is destroyed.
     */
    private fun removeTextWatcher() {
        bind.cardInputFirst.removeAddedTextWatcher()
        bind.cardInputSecond.removeAddedTextWatcher()
        bind.cardInputThird.removeAddedTextWatcher()
        bind.cardInputFourth.removeAddedTextWatcher()
        bind.validityTermInput.removeAddedTextWatcher()
        bind.passwordInput.removeAddedTextWatcher()
        bind.cardValidityNumber.removeAddedTextWatcher()
    }
}

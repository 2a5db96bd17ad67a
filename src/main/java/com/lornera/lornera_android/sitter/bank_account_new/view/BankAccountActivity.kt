/*
 * Lets a sitter register or change the payout bank account by loading the stored bank info through
 * BankAccountViewModel, filling the form, and checking the bank, account number and two-part
 * resident number before submitting. Submission spans two screens: the confirm button opens
 * PaymentPasswordActivity, and the password comes back as an Event.SendPayPasswordEvent on the
 * default EventBus, whose handler passes everything to changeBankAccount. The result code arrives
 * through updateBankAccountResult and leads either to an error notice or to finishing with
 * RESULT_OK. The chosen bank is kept in viewModel.selectedCode, which the bank dialog, the loader,
 * validation and submission all share.
 */
package com.lornera.lornera_android.sitter.bank_account_new.view

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.activity.viewModels
import com.lornera.lornera_android.common.payment_password.view.PaymentPasswordActivity
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.listener.ViewAwareTextWatcher
import com.lornera.lornera_android.core.listener.ViewAwareTextWatcherImpl
import com.lornera.lornera_android.core.model.SitterInfoModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivitySitterBankAccountBinding
import com.lornera.lornera_android.sitter.bank_account_new.viewmodel.BankAccountViewModel
import com.lornera.lornera_android.utils.AppConstnats
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity
import org.joda.time.LocalDate

class BankAccountActivity :
    BaseActivity<ActivitySitterBankAccountBinding>(), View.OnClickListener,
    ViewAwareTextWatcherImpl {
    /**
     * Scoped through viewModels, so it outlives configuration changes; onCreate relies on this to
     * skip refetching when bankInfo is already loaded.
     */
    private val viewModel by viewModels<BankAccountViewModel>()

    override fun inflateBinding() = ActivitySitterBankAccountBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdgeWithAdjustResize()

        // LiveData hands its current value to a newly registered observer, so after recreation
        // handleBankInfo refills the form from the retained bankInfo.
        viewModel.bankInfo.observe(this, ::handleBankInfo)
        viewModel.updateBankAccountResult.observe(this) {
            handleBankUpdateResult(it)
        }

        // Stays registered until onDestroy rather than only while resumed, so the password event
        // can reach this activity while PaymentPasswordActivity is on top.
        EventBus.getDefault().register(this)

        bind.apply {
            toolbar.setNavigationOnClickListener {
                onBackPressedCompat()
            }

            userNameView.text = "$userName 님"

            bankInputView.inputView.apply {
                // Not focusable, so a tap opens the bank picker instead of the keyboard; the field
                // only displays the picked bank's title.
                isFocusable = false
                setOnClickListener {
                    val dialog =
                        SelectBankDialogFragment.newInstance(
                            viewModel.bankCodeList,
                            viewModel.selectedCode
                        ) {
                            // The picked item's value becomes the code that validation and
                            // submission read; an empty selectedCode is what validityCheck treats
                            // as no bank chosen.
                            viewModel.selectedCode = it.value.toString()
                            bankInputView.setText(it.title)

                            // Focus moves to the account number only while it is still blank, so
                            // picking a bank again during editing leaves the keyboard alone.
                            if (bankAccountInputView.text.isNullOrEmpty()) {
                                showKeyboard(bankAccountInputView.inputView)
                            }
                        }
                    dialog.show(supportFragmentManager, null)
                }
            }

            confirmButtonView.setOnClickListener(this@BankAccountActivity)

            // Both resident-number fields report to onTextChanged, tagged with their view id so
            // one callback can tell them apart; onDestroy removes these watchers.
            bankResidentBeforeNumberInputView.addTextWatcher(
                ViewAwareTextWatcher(
                    bankResidentBeforeNumberInputView.id,
                    this@BankAccountActivity
                )
            )
            bankResidentAfterNumberInputView.addTextWatcher(
                ViewAwareTextWatcher(
                    bankResidentAfterNumberInputView.id,
                    this@BankAccountActivity
                )
            )
        }

        // On recreation with data already in the ViewModel, the observer above refills the form,
        // so the fetch and its progress dialog are skipped.
        if (savedInstanceState != null && viewModel.bankInfo.value != null) {
            return
        }

        // The progress dialog opened here is removed at the top of handleBankInfo.
        executeProgressDialog()
        viewModel.fetchBankInfo()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        bind.bankResidentBeforeNumberInputView.removeAddedTextWatcher()
        bind.bankResidentAfterNumberInputView.removeAddedTextWatcher()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        bind.run {
            v?.let {
                when (it.id) {
                    confirmButtonView.id -> {
                        if (validityCheck()) {
                            // Only opens the password screen; the actual submission happens later
                            // in handleSendPayPasswordEvent when the password event arrives.
                            startActivity<PaymentPasswordActivity>("PASSWORD_EXTRA_KEY" to AppConstnats.PASSWORD_CHECK_BANK_ACCOUNT)
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressedCompat() {
        val dialog = CheckActionDialogFragment.newInstance(
            "계좌 등록 및 수정을 종료할까요?"
        ) {
            // Only the callback value 0 closes the screen; any other choice keeps the form open.
            if (it == 0) {
                finish()
            }
        }
        dialog.show(supportFragmentManager, null)
    }

    override fun beforeTextChanged(id: Int, s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(id: Int, s: Editable) {}

    /**
     * Auto-advances through the resident number: six characters in the first part move the
     * keyboard to the second part, but only when no account is stored yet, and seven characters in
     * the second part hide the keyboard.
     */
    override fun onTextChanged(id: Int, s: CharSequence, start: Int, before: Int, count: Int) {
        val text = s.toString()
        when (id) {
            bind.bankResidentBeforeNumberInputView.id -> {
                if (text.length == 6) {
                    if (viewModel.bankInfo.value?.bankAccount.isNullOrEmpty()) {
                        showKeyboard(bind.bankResidentAfterNumberInputView.inputView)
                    }
                }
            }
            bind.bankResidentAfterNumberInputView.id -> {
                if (text.length == 7) {
                    hideKeyboard()
                }
            }
        }
    }

    private fun handleBankInfo(sitterInfo: SitterInfoModel?) {
        // Called before the null check so the loading dialog is dismissed even when the fetch
        // yields nothing.
        removeProgressDialog()
        sitterInfo ?: return

        val bankCode = sitterInfo.bankCode
        val bankAccount = sitterInfo.bankAccount
        val bankResidentNumber = sitterInfo.residentNumber
        val needLegacyResidentModification = sitterInfo.requireModifyResidentNumber
        // If any of the three values is missing, the form stays blank rather than being partly
        // filled.
        if (
            bankCode == null ||
            bankAccount == null ||
            bankResidentNumber == null
        ) {
            return
        }

        viewModel.selectedCode = bankCode
        // For a stored value such as 900115-1234567, getOrNull(0) gives 900115; the second part is
        // never prefilled, so the user must type it on every submit.
        val bankResidentBeforeNumber = bankResidentNumber.split("-").getOrNull(0)

        bind.apply {
            // Finds the display title by matching each list item's value to the stored code; an
            // unknown code leaves the bank field empty while selectedCode still holds it.
            bankInputView.setText(viewModel.bankCodeList.firstOrNull {
                it.value == bankCode
            }?.title ?: "")
            bankAccountInputView.setText(bankAccount)
            // When requireModifyResidentNumber is set, the first part is left blank too, so the
            // whole number has to be entered again.
            if (bankResidentBeforeNumber != null && !needLegacyResidentModification) {
                bankResidentBeforeNumberInputView.setText(bankResidentBeforeNumber)
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so one notice shows at a time:
     * bank, account number, both resident parts present, lengths of at least 6 and 7, then a real
     * birth date.
     */
    private fun validityCheck(): Boolean {
        if (viewModel.selectedCode.isEmpty()) {
            showNoticeDialog("은행을 선택해 주세요.")
            return false
        }
        if (bind.bankAccountInputView.text.isNullOrEmpty()) {
            showNoticeDialog("계좌번호를 입력해 주세요.")
            return false
        }
        if (
            bind.bankResidentBeforeNumberInputView.text.isNullOrEmpty() ||
            bind.bankResidentAfterNumberInputView.text.isNullOrEmpty()
        ) {
            showNoticeDialog("주민등록번호를 입력해 주세요.")
            return false
        }
        if (
            (bind.bankResidentBeforeNumberInputView.text?.length ?: 0) < 6 ||
            (bind.bankResidentAfterNumberInputView.text?.length ?: 0) < 7
        ) {
            showNoticeDialog("주민등록번호를 확인해 주세요.")
            return false
        }

        if (!isValidBirthDate(
                bind.bankResidentBeforeNumberInputView.text?.toString(),
                bind.bankResidentAfterNumberInputView.text?.toString()
            )
        ) {
            showNoticeDialog("주민등록번호를 확인해 주세요.")
            return false
        }

        return true
    }

    /**
     * Codes 1 and 2 are errors that close the progress dialog and leave the form as it is; every
     * other code counts as success.
     */
    private fun handleBankUpdateResult(resCode: Int) {
        when (resCode) {
            1 -> {
                removeProgressDialog()
                showNoticeDialog("올바르지 않은 은행이에요.")
            }
            2 -> {
                removeProgressDialog()
                showNoticeDialog("2차 비밀번호가 일치하지 않아요.")
            }
            else -> {
                // On success the caller receives RESULT_OK, the bank info is fetched again, the
                // second resident part is cleared, and the screen finishes from the notice's
                // callback.
                setResult(RESULT_OK)
                viewModel.fetchBankInfo()
                bind.bankResidentAfterNumberInputView.setText("")
                showNoticeDialog("지급 계좌가 등록되었어요.") {
                    finish()
                }
            }

        }
    }

    // The first digit of the 7-digit part tells the century of the birth date.
    private fun isValidBirthDate(
        birthDate6digit: String?,
        birthDate7digit: String?
    ): Boolean {
        val firstTwo = birthDate6digit?.takeIf { it.isNotEmpty() } ?: return false
        val secondSeven = birthDate7digit?.takeIf { it.isNotEmpty() } ?: return false
        if (firstTwo.length == 6 || secondSeven.length == 7) {
            val firstDigit = secondSeven.getOrNull(0)?.toString()
            // Only first digits 1 to 8 pass: 1, 2, 5 and 6 map to 19, while 3, 4, 7 and 8 map to
            // 20. For 900115 and 1234567 the digit 1 gives 19, so the year is 1990, the month 1
            // and the day 15.
            if (firstDigit?.toInt() in 1..8) {
                val startYear = when (firstDigit) {
                    "1", "2", "5", "6" -> "19"
                    else -> "20"
                }
                val year =
                    (startYear + firstTwo.substring(0, 2).trim()).toInt()
                val month =
                    firstTwo.substring(2, 4).trim().toInt()
                val day =
                    firstTwo.substring(4, 6).trim().toInt()

                // Joda's LocalDate constructor rejects impossible dates with a subclass of
                // IllegalArgumentException, so 990230 with 2234567, which would be 1999-02-30,
                // returns false.
                return try {
                    LocalDate(year, month, day)
                    true
                } catch (e: IllegalArgumentException) {
                    false
                }
            }
        }

        return false
    }

    /**
     * Combines the password from the event with the current form values and submits them; the
     * progress dialog shown here is removed by handleBankUpdateResult on an error code.
     */
    @Subscribe
    fun handleSendPayPasswordEvent(sendPayPasswordEvent: Event.SendPayPasswordEvent) {
        executeProgressDialog()
        val password = sendPayPasswordEvent.payPassword
        val bankCode = viewModel.selectedCode
        val accountNumber = bind.bankAccountInputView.text.toString()
        // Joins the two parts with a dash, so 900115 and 1234567 become 900115-1234567, the same
        // form that handleBankInfo splits.
        val residentNumber7digit =
            "${bind.bankResidentBeforeNumberInputView.text}-${bind.bankResidentAfterNumberInputView.text}"
        viewModel.changeBankAccount(
            password,
            bankCode,
            accountNumber,
            residentNumber7digit,
        )
    }
}

/*
 * Runs the refund input step: the user picks a bank, confirms an account number, then enters an
 * amount capped at the current balance. Bank, account and amount live in the activity-scoped
 * MoneyRefundViewModel rather than in the fragment, so they survive view recreation, and
 * repairView puts them back on screen. After a bank is picked in MoneyBankSelectDialog, the
 * account row appears. Its check button calls checkBankAccount, and an observed result of 0 swaps
 * the account row for the amount row. The bottom button then validates the choices and calls
 * checkRefundMoney.
 */
package com.lornera.lornera_android.parents.money.refund.view

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.listener.ViewAwareTextWatcher
import com.lornera.lornera_android.core.listener.ViewAwareTextWatcherImpl
import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.databinding.FragmentMoneyRefundInputInfoBinding
import com.lornera.lornera_android.databinding.ViewMoneyInputButtonBinding
import com.lornera.lornera_android.parents.money.common.MoneyBankSelectDialog
import com.lornera.lornera_android.parents.money.refund.viewmodel.MoneyRefundViewModel
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.renrerex.library.ShadowLayout

class MoneyRefundInputInfoFragment: BaseFragment<FragmentMoneyRefundInputInfoBinding>(),
    View.OnClickListener,
    ViewAwareTextWatcherImpl {
    companion object {
        fun newInstance(): MoneyRefundInputInfoFragment {
            return MoneyRefundInputInfoFragment()
        }
    }

    /**
     * activityViewModels gives this fragment the same instance as the host activity, so
     * selectedBankInfo, bankAccount and refundAmount outlive this fragment's view.
     */
    private val mainViewModel: MoneyRefundViewModel by activityViewModels()
    /**
     * Each watcher carries its field's view id, which is how afterTextChanged tells the account
     * and amount fields apart; lazy defers touching bind until onViewCreated registers them.
     */
    private val accountTextWatcher: ViewAwareTextWatcher by lazy { ViewAwareTextWatcher(bind.editAccount.id, this) }
    private val amountTextWatcher: ViewAwareTextWatcher by lazy { ViewAwareTextWatcher(bind.editAmount.id, this) }

    override fun inflateBinding(): FragmentMoneyRefundInputInfoBinding {
        return FragmentMoneyRefundInputInfoBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(mainViewModel) {
            moneyInfo.observe(viewLifecycleOwner) { handleMoneyInfo(it) }
            bankAccountCheckResult.observe(viewLifecycleOwner) {
                handleBankAccountCheckResult(it!!)
            }
        }

        bind.bankSelect.setOnClickListener(this)
        bind.button.setOnClickListener(this)

        bind.editAccount.addTextWatcher(accountTextWatcher)
        bind.editAmount.addTextWatcher(amountTextWatcher)

        // 계좌확인 버튼
        if (bind.editAccount.getSubView() == null) {
            // The getSubView null check above keeps a second button from being added when the
            // input view already holds one.
            bind.editAccount.addSubView(
                makeSubView("계좌확인") {
                    mainViewModel.selectedBankInfo?.let {
                        // Leaves the click handler without doing anything when no bank is selected
                        // or the selected bank has no code.
                        val bankCode = it.bankCode ?: return@makeSubView

                        if (mainViewModel.bankAccount.isEmpty()) {
                            showNoticeDialog("계좌번호를 입력해 주세요.")
                            return@makeSubView
                        }
                        // The progress dialog opened here is closed in
                        // handleBankAccountCheckResult, whatever result code arrives.
                        executeProgressDialog()
                        mainViewModel.checkBankAccount(bankCode, mainViewModel.bankAccount)
                    }
                }
            )
        }
        // 전액버튼
        if (bind.editAmount.getSubView() == null) {
            bind.editAmount.addSubView(
                makeSubView("전액") {
                    // Fills in the whole balance, or 0 before moneyInfo has loaded; setText goes
                    // through afterTextChanged, which stores refundAmount and shows the button.
                    val amount = mainViewModel.moneyInfo.value?.myCash ?: 0L
                    bind.editAmount.setText(amount.toString())
                }
                    .apply { updateBackgroundColor(Color.parseColor("#8d00af")) }
            )
        }

        // Runs last, after the observers, watchers and sub-views are in place.
        repairView()
    }

    override fun onDestroyView() {
        // Detaches the watchers registered in onViewCreated, so a recreated view gets exactly one
        // of each again.
        bind.editAccount.removeAddedTextWatcher()
        bind.editAmount.removeAddedTextWatcher()
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.button.id -> {
                    with(mainViewModel) {
                        // The bank is checked before the amount; isNullOrEmpty covers both no
                        // selection and a selection with a null or empty code.
                        if (selectedBankInfo?.bankCode.isNullOrEmpty()) {
                            showNoticeDialog("환불 받을 은행을 선택해 주세요.")
                            return
                        }
                        if (refundAmount == 0L) {
                            showNoticeDialog("환불 금액을 입력해 주세요.")
                            return
                        }
                        executeProgressDialog()
                        checkRefundMoney(refundAmount)
                    }
                }
                // 은행선택
                bind.bankSelect.id -> {
                    // If the bank list has not loaded yet, tapping bank select does nothing.
                    mainViewModel.bankList.value?.let {
                        MoneyBankSelectDialog.newInstance(it) { bankInfo ->
                            bind.bankPlaceholder.visibility = View.GONE
                            bind.bankSelected.apply {
                                text = bankInfo.bankName
                                visibility = View.VISIBLE
                                setDrawable(bankInfo.bankLogo, 0, 0, 0)
                            }
                            mainViewModel.selectedBankInfo = bankInfo
                            bind.inputGroup.visibility = View.VISIBLE
                            // If the amount row is showing, the account was already confirmed, so
                            // picking another bank clears the account text and returns to the
                            // account step for a fresh check.
                            if (bind.amountContainer.visibility == View.VISIBLE) {
                                bind.editAccount.setText("")
                            }
                            bind.accountContainer.visibility = View.VISIBLE
                            bind.amountContainer.visibility = View.GONE
                        }.show(childFragmentManager, null)

                    }
                }
            }
        }
    }

    override fun beforeTextChanged(
        viewId: Int,
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {}

    override fun onTextChanged(
        viewId: Int,
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {}

    override fun afterTextChanged(viewId: Int, s: Editable) {
        // 계좌번호
        if (viewId == bind.editAccount.id) {
            val shadowLayout = bind.editAccount.getSubView() as? ShadowLayout
            if (s.isEmpty()) {
                shadowLayout?.updateBackgroundColor(Color.parseColor("#b4b4b4"))
            } else {
                shadowLayout?.updateBackgroundColor(Color.parseColor("#8d00af"))
            }
            mainViewModel.bankAccount = s.toString()
        }
        // 금액
        else if (viewId == bind.editAmount.id) {
            // Example: with a balance of 5000, typing 7000 stores 5000 and rewrites the field to
            // 5000. That rewrite calls back here with amount equal to result, so it does not loop.
            val str = bind.editAmount.getOriginalText()
            if (str.isEmpty()) {
                mainViewModel.refundAmount = 0L
            } else {
                val amount = str.toLong()
                val cash = mainViewModel.moneyInfo.value?.myCash ?: 0L
                val result = if (amount <= cash) amount else cash
                mainViewModel.refundAmount = result
                if (amount != result) {
                    bind.editAmount.setText(result.toString())
                }
            }

            // The submit button shows only for a positive amount, so an empty or zero field hides
            // it.
            bind.buttonContainer.visibility = if (mainViewModel.refundAmount > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Restores the amount step after view recreation, but only when the view model already holds a
     * nonzero amount and a chosen bank; otherwise the layout stays in its initial state.
     */
    private fun repairView() {
        with(mainViewModel) {
            if (refundAmount != 0L && selectedBankInfo != null) {
                with(bind) {
                    bankPlaceholder.visibility = View.GONE
                    bankSelected.apply {
                        // Shows the bank name together with the confirmed account number, the same
                        // text handleBankAccountCheckResult sets on success.
                        text = "${selectedBankInfo?.bankName} $bankAccount"
                        visibility = View.VISIBLE
                        setDrawable(selectedBankInfo?.bankLogo ?: 0, 0, 0, 0)
                    }
                    editAmount.setText(refundAmount.toString())
                    accountContainer.visibility = View.GONE
                    amountContainer.visibility = View.VISIBLE
                    inputGroup.visibility = View.VISIBLE
                    buttonContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Inflates the shared input-button layout with the given label and wires its root ShadowLayout
     * click to listener; afterTextChanged later recolors the account button through getSubView.
     */
    private fun makeSubView(text: String, listener: () -> Unit): ShadowLayout {
        return ViewMoneyInputButtonBinding.inflate(layoutInflater).apply {
            textView.text = text
        }
            .root
            .apply {
                setOnClickListener { listener() }
            }
    }

    // 보유금액
    private fun handleMoneyInfo(it: MyMoneyInfo?) {
        // A null MyMoneyInfo is shown as a balance of 0; the formatted amount is emphasized within
        // the hint text.
        val money = it?.myCash ?: 0L
        val formattedAmount = StringUtils.setKoreanWonMark(money.toString())
        val text = TextStyleBuilder(requireContext())
            .setText("돌플머니 잔액 : $formattedAmount 원")
            .setEmphasizedText("$formattedAmount 원")
            .setTextColor("#8d00af")
            .setTypeFace(R.font.noto_sans_bold)
            .getText()

        bind.editAmountHint.text = text
    }
    // 계좌확인 결과
    private fun handleBankAccountCheckResult(resCode: Int) {
        // Code 0 moves on to the amount row and opens the keyboard on it; any other code leaves
        // the account row in place and shows a notice.
        removeProgressDialog()
        when(resCode) {
            0 -> {
                bind.bankSelected.text = "${mainViewModel.selectedBankInfo?.bankName} ${mainViewModel.bankAccount}"

                bind.accountContainer.visibility = View.GONE
                bind.amountContainer.visibility = View.VISIBLE
                showKeyboard(bind.editAmount.inputView)
            }
            else -> {
                showNoticeDialog("계좌가 확인되지 않아요.\n계좌 정보를 다시 한 번 확인해 주세요.")
            }
        }
    }
}

/*
 * Shows the closing screen of a money charge flow, reading the charge amount, current balance and
 * issued virtual account from a view model shared with the host activity. drawInfo runs once from
 * onViewCreated. It always shows the amounts, but fills the account, owner and deadline fields
 * only when an issued account exists. One click handler serves three views. Tapping the account
 * copies it to the clipboard. Cancel asks for confirmation and then either closes the activity or
 * requests deletion of the issued account. Finish closes the activity with RESULT_OK.
 */
package com.lornera.lornera_android.parents.money.charge.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.IssuedVBankInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentMoneyChargeFinishBinding
import com.lornera.lornera_android.parents.money.charge.viewmodel.MoneyChargeViewModel
import com.lornera.lornera_android.utils.ClipboardUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class MoneyChargeFinishFragment: BaseFragment<FragmentMoneyChargeFinishBinding>(), View.OnClickListener {

    /**
     * Scoped to the activity, so this fragment sees the charge amount and issued account that were
     * set before it was shown.
     */
    private val mainViewModel by activityViewModels<MoneyChargeViewModel>()
    companion object {
        fun newInstance() = MoneyChargeFinishFragment()
    }
    override fun inflateBinding(): FragmentMoneyChargeFinishBinding {
        return FragmentMoneyChargeFinishBinding.inflate(layoutInflater)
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
        bind.cancel.setOnClickListener(this)
        bind.finish.setOnClickListener(this)
        bind.animate.startAnimation(false)
        bind.accountInfoContainer.setOnClickListener(this)
        drawInfo()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.accountInfoContainer.id -> {
                // If no account has been issued, the tap does nothing. The copied text is the
                // account number, a space, then the bank name.
                mainViewModel.issueBankCodeResult.value?.let {
                    val copyString = it.bankAccount + " " + it.bankName
                    ClipboardUtils.copyToClipboard(requireContext(), "vBank", copyString)
                    toast("계좌가 복사되었어요.")
                }
            }

            bind.cancel.id -> {
                // Divides by 10000 and truncates, so a chargeAmount of 35000 shows as 3.
                val constructedText = (mainViewModel.chargeAmount / 10000F).toInt().toString() + " 만원"
                CheckActionDialogFragment.newInstance(
                    TextStyleBuilder(requireContext())
                        .setText("돌플머니 ${constructedText}\n충전을 취소할까요?")
                        .setEmphasizedText(constructedText)
                        .setTypeFace(R.font.noto_sans_bold)
                        .setTextColor("#8d00af")
                        .getText()
                ){
                    // Only a callback value of 0 acts. Without an issued account, the activity
                    // just closes. Otherwise the progress dialog is shown before the deletion
                    // request, which is keyed by the account's impUid.
                    if(it == 0) {
                        if(mainViewModel.issueBankCodeResult.value == null)
                            requireActivity().finish()
                        else{
                            executeProgressDialog()
                            mainViewModel.deleteVirtualAccount((mainViewModel.issueBankCodeResult.value as IssuedVBankInfo).impUid)
                        }
                    }
                }.show(childFragmentManager, null)
            }

            bind.finish.id -> {
                // The result is set before finish so the launching activity receives RESULT_OK.
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
    }

    private fun drawInfo() {
        bind.chargeAmount.text = "${(mainViewModel.chargeAmount / 10000F).toInt()} 만원"

        // Charge amount plus the 1% bonus
        val bonusAmount = mainViewModel.chargeAmount + (mainViewModel.chargeAmount * 0.01).toLong()
        bind.includeBonusAmountTitle.text =
            "+ 1% 무료 충전으로 총 ${StringUtils.setKoreanWonMark(bonusAmount.toString())}원 충전 예정"

        // Missing money info counts as a zero balance.
        val myInitMoney = (mainViewModel.moneyInfo.value)?.myCash ?: 0L

        // The projected balance is current cash plus the bonus total. For example, 20000 + 50500 =
        // 70500.
        val constructedText = StringUtils.setKoreanWonMark( (myInitMoney + bonusAmount).toString()) + "원"

        bind.afterChargeAmount.setText(
            TextStyleBuilder(requireContext())
                .setText("충전 후 돌플머니 잔액: $constructedText")
                .setEmphasizedText(constructedText)
                .setTypeFace(R.font.noto_sans_bold)
                .getText()
        )

        // With no issued account, the bank, owner and deadline views keep their layout defaults.
        if(mainViewModel.issueBankCodeResult.value == null) return

        // Passes 0 as the drawable when no bank was selected.
        bind.accountBankName.setDrawable(mainViewModel.selectedBankInfo?.bankLogo ?: 0, 0, 0, 0)
        bind.accountBankName.setText(TextStyleBuilder(requireContext()).setText("${mainViewModel.issueBankCodeResult.value?.bankName} ${mainViewModel.issueBankCodeResult.value?.bankAccount}")
            .setEmphasizedText(mainViewModel.issueBankCodeResult.value?.bankAccount.toString())
            .setUnderlineText(mainViewModel.issueBankCodeResult.value?.bankAccount.toString())
            .setTextColor("#7b7b7b")
            .getText())

        bind.accountOwner.text = "(예금주: 예시컴퍼니)"
        // dateStamp is in seconds
        val formatDate = mainViewModel.issueBankCodeResult.value!!.dateStamp * 1000L
        // Two formatted parts are joined by a space: the date first, then the AM/PM marker with
        // hour and minutes.
        bind.deadlineDate.text = "${DateUtils.getDateWithFormat(formatDate, "yyyy년 M월 d일")} ${DateUtils.getDateWithFormat(formatDate, "a h시 mm분")}"
    }
}

/*
 * Shows a money refund confirmation screen and, once the user confirms in a dialog, asks the
 * activity-scoped MoneyRefundViewModel to carry out the refund. The view model holds all the state
 * this screen reads: the refund check result, the requested amount, the account, the selected bank
 * and the current cash balance. When the view is created, the screen draws once from the check
 * result, filling in summary totals and a list of detail cards, each with dated rows. Tapping the
 * button builds a styled message and opens the dialog, whose callback starts a progress dialog
 * before calling the view model.
 */
package com.lornera.lornera_android.parents.money.refund.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.CheckRefundMoneyInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentMoneyRefundConfirmBinding
import com.lornera.lornera_android.databinding.ViewMoneyRefundConfirmItemBinding
import com.lornera.lornera_android.databinding.ViewMoneyRefundConfirmRowItemBinding
import com.lornera.lornera_android.parents.money.refund.viewmodel.MoneyRefundViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class MoneyRefundConfirmFragment: BaseFragment<FragmentMoneyRefundConfirmBinding>(), View.OnClickListener {

    /**
     * Shared with the host activity, so values set on earlier refund screens are visible here.
     */
    private val mainViewModel: MoneyRefundViewModel by activityViewModels()

    companion object {
        fun newInstance() = MoneyRefundConfirmFragment()
    }

    override fun inflateBinding(): FragmentMoneyRefundConfirmBinding {
        return FragmentMoneyRefundConfirmBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container are not used; the view comes from the binding.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.button.setOnClickListener(this)
        // The check result is read once rather than observed, so later changes to it do not redraw
        // this screen.
        drawView(mainViewModel.checkRefundMoneyInfo.value)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            bind.button.id -> {
                val amount = StringUtils.setKoreanWonMark(mainViewModel.refundAmount.toString()) + " 원"
                val text = TextStyleBuilder(requireContext())
                    .setText("돌플머니 $amount\n을 환불할까요?")
                    .setEmphasizedText(*arrayOf(amount))
                    .setTypeFace(R.font.noto_sans_bold)
                    .setTextColor("#8d00af")
                    .getText()
                CheckActionDialogFragment.newInstance(
                    text
                ) {
                    // The refund runs only when the dialog reports 0; any other result just closes
                    // the dialog.
                    if(it == 0) {
                        executeProgressDialog()
                        mainViewModel.refundAmount(
                            mainViewModel.refundAmount,
                            mainViewModel.bankAccount,
                            mainViewModel.selectedBankInfo?.bankCode!!,
                            userName
                        )
                    }
                }.show(childFragmentManager, null)
            }
        }
    }


    private fun drawView(info: CheckRefundMoneyInfo?) {
        // Old rows are cleared before the null check, so a failed load never leaves stale details
        // on screen.
        bind.refundDetailList.removeAllViews()
        if(info == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }

        bind.realRefundAmount.text = "${StringUtils.setKoreanWonMark(info.realRefundAmount.toString())}원"
        bind.minusFreeAmount.text = "${StringUtils.setKoreanWonMark(info.subractCashAmount.toString())}원"
        // Remaining balance is current cash minus the refund minus the deduction, with an unknown
        // balance counted as 0; for example, 50000 - 30000 - 5000 shows 15000원.
        bind.remainAmount.text = "${StringUtils.setKoreanWonMark((
                (mainViewModel.moneyInfo.value?.myCash ?: 0L) -
                        info.realRefundAmount -
                        info.subractCashAmount).toString())}원"

        // Details with a higher idx come first; a null list draws no cards.
        info.detailList?.sortedByDescending { it.idx }?.forEach {
            // This local bind hides the fragment's bind, so the container has to be reached
            // through this@MoneyRefundConfirmFragment.
            val bind = ViewMoneyRefundConfirmItemBinding.inflate(layoutInflater,
                this@MoneyRefundConfirmFragment.bind.refundDetailList, false)
            bind.refundDate.text = DateUtils.getDateWithFormat(System.currentTimeMillis(), "M.d")
            bind.totalRefundAmount.text = "${StringUtils.setKoreanWonMark(it.realRefundAmount.toString())}원 환불"
            bind.totalRefundFreeAmount.text = "${StringUtils.setKoreanWonMark(it.subtractAdditionalChargeAmount.toString())}원 차감"
            bind.list.removeAllViews()
            // Rows inside each card run from the earliest savingDate to the latest.
            it.childUsingDetails?.sortedBy { it.savingDate }?.forEach {
                val childBind = ViewMoneyRefundConfirmRowItemBinding.inflate(layoutInflater,
                    bind.list, false)
                childBind.date.text = DateUtils.getDateWithFormat(it.savingDate, "M.d")
                // Only positive amounts get an explicit plus sign; zero and negative values are
                // formatted without one.
                childBind.amount.text = if(it.cashAmount > 0L) {
                    "+${StringUtils.setKoreanWonMark(it.cashAmount.toString())}원"
                } else {
                    "${StringUtils.setKoreanWonMark(it.cashAmount.toString())}원"
                }
                // A null additional amount is treated as 0, so it shows as 0원 with no plus sign.
                childBind.freeAmount.text = if ((it.additionalCashAmount ?: 0L) > 0L) {
                    "+${StringUtils.setKoreanWonMark((it.additionalCashAmount ?: 0L).toString())}원"
                } else {
                    "${StringUtils.setKoreanWonMark((it.additionalCashAmount ?: 0L).toString())}원"
                }
                bind.list.addView(childBind.root)
            }
            // Each card is added after all of its rows are filled in.
            this@MoneyRefundConfirmFragment.bind.refundDetailList.addView(bind.root)
        }
    }
}

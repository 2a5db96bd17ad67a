/*
 * Shows the last step of a refund: it reads the refund amount, the current cash balance and the
 * chosen bank from the activity-scoped MoneyRefundViewModel and closes the host activity with
 * RESULT_OK when the finish button is tapped. Because the view model is shared with the activity,
 * earlier steps must fill refundAmount, moneyInfo, selectedBankInfo and bankAccount before this
 * view is created.
 */
package com.lornera.lornera_android.parents.money.refund.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.databinding.FragmentMoneyRefundFinishBinding
import com.lornera.lornera_android.parents.money.refund.viewmodel.MoneyRefundViewModel
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class MoneyRefundFinishFragment :
    BaseFragment<FragmentMoneyRefundFinishBinding>(), View.OnClickListener {
    companion object {
        fun newInstance(): MoneyRefundFinishFragment {
            return MoneyRefundFinishFragment()
        }
    }

    /**
     * Scoped to the activity, so it is the same instance the earlier refund steps wrote into.
     */
    private val mainViewModel: MoneyRefundViewModel by activityViewModels()
    override fun inflateBinding(): FragmentMoneyRefundFinishBinding {
        return FragmentMoneyRefundFinishBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the binding root from the base class rather than inflating with the given
        // inflater.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.finish.setOnClickListener(this)
        bind.animate.startAnimation(false)
        drawInfo()
    }

    override fun onClick(view: View?) {
        view?.let {
            when (view.id) {
                bind.finish.id -> {
                    requireActivity().run {
                        // Sets the result before finishing so a caller that launched the activity
                        // for a result receives OK.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    private fun drawInfo() {
        bind.refundAmount.text = "${StringUtils.setKoreanWonMark(mainViewModel.refundAmount.toString())} 원"
        // A missing balance counts as 0, so the result can be negative; with myCash 20000 and
        // refundAmount 5000 it is 15000.
        val newMoineyAmount = (mainViewModel.moneyInfo.value?.myCash ?: 0L) - mainViewModel.refundAmount
        val newMoneyAmountText = StringUtils.setKoreanWonMark(newMoineyAmount.toString()) + "원"
        // The remaining balance is shown in bold inside the sentence
        bind.afterRefundAmount.text = TextStyleBuilder(requireContext())
            .setText("환불 후 돌플머니 잔액: $newMoneyAmountText")
            .setEmphasizedText(newMoneyAmountText)
            .setTypeFace(R.font.noto_sans_bold)
            .getText()
        bind.bankInfo.text = "${mainViewModel.selectedBankInfo?.bankName} ${mainViewModel.bankAccount}"
        // Falls back to 0 when no bank is selected.
        bind.bankInfo.setDrawable(mainViewModel.selectedBankInfo?.bankLogo?:0, 0,0 ,0)
    }
}

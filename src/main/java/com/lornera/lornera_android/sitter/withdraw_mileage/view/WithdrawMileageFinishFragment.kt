/*
 * Shows the completion screen of a mileage withdrawal, using the amount held in the view model it
 * shares with the activity. When the view is created, it builds a two-line label with the current
 * date and time above the amount, which is set in bold. It also writes the expected net deposit
 * and wires the next button, which sends page 4 back through the same view model.
 */
package com.lornera.lornera_android.sitter.withdraw_mileage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.databinding.FragmentWithdrawMileageFinishBinding
import com.lornera.lornera_android.sitter.withdraw_mileage.viewmodel.WithdrawMileageViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class WithdrawMileageFinishFragment : BaseFragment<FragmentWithdrawMileageFinishBinding>(),
    View.OnClickListener {
    /**
     * Scoped to the activity, so the currentWithdrawAmount set on earlier pages is the value shown
     * here.
     */
    private val viewModel: WithdrawMileageViewModel by activityViewModels()

    override fun inflateBinding(): FragmentWithdrawMileageFinishBinding {
        return FragmentWithdrawMileageFinishBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The inflater and container are ignored, and the view is the root of the binding made by
        // inflateBinding.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.nextButtonView.setOnClickListener(this@WithdrawMileageFinishFragment)

        // Kept in one variable so the emphasized text exactly matches the amount appended to the
        // date line.
        val amountText = "${StringUtils.setKoreanWonMark(viewModel.currentWithdrawAmount.toString())}원"
        bind.dateView.text = TextStyleBuilder(requireContext()).setText(
            DateUtils.getDateWithFormat(
                System.currentTimeMillis(),
                "yyyy년 M월 d일 HH:mm"
            ) + "\n" + amountText
        ).setEmphasizedText(amountText)
            .setTypeFace(R.font.noto_sans_bold)
            .getText()
        // The transfer fee of 1,000 won is deducted from the deposited amount
        bind.subTextView.text =
            "이체 수수료 1,000원을 제외한\n${StringUtils.setKoreanWonMark((viewModel.currentWithdrawAmount - 1000).toString())}원이 입금될 예정이며,\n입금은 출금 신청일을 기준으로 차주 금요일에 진행됩니다."
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which never equals the button id, so nothing happens.
        if (v?.id == bind.nextButtonView.id) {
            viewModel.updatePage(4)
        }
    }
}

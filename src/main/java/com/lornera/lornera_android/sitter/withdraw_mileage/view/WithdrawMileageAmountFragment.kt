/*
 * Lets a sitter pick a withdrawal amount in 10,000 won steps, from 50,000 up to the withdrawable
 * maximum, keeping all state in a WithdrawMileageViewModel shared with the host activity. The
 * first time the view is created, a progress dialog is shown and the view model is asked to fetch
 * sitter info. The observer then stores credit and bank details, marks the view model as
 * initialized and draws the labels. Taps step currentWithdrawAmount, long presses jump it to
 * either bound, and every change redraws the buttons and the fee line. The next button advances
 * the shared page.
 */
package com.lornera.lornera_android.sitter.withdraw_mileage.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.SitterInfoModel
import com.lornera.lornera_android.databinding.FragmentWithdrawMileageAmountBinding
import com.lornera.lornera_android.sitter.withdraw_mileage.viewmodel.WithdrawMileageViewModel
import com.lornera.lornera_android.utils.StringUtils

class WithdrawMileageAmountFragment : BaseFragment<FragmentWithdrawMileageAmountBinding>(),
    View.OnClickListener, View.OnLongClickListener {
    override fun inflateBinding(): FragmentWithdrawMileageAmountBinding {
        return FragmentWithdrawMileageAmountBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    /**
     * Scoped to the activity, so the amount and isInit survive when the host swaps this fragment
     * out and back.
     */
    private val viewModel: WithdrawMileageViewModel by activityViewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sitterInfo.observe(viewLifecycleOwner){
            handleSitterInfo(it)
        }
        bind.nextButtonView.setOnClickListener(this)
        bind.minusView.setOnClickListener(this)
        bind.minusView.setOnLongClickListener(this)
        bind.plusView.setOnClickListener(this)
        bind.plusView.setOnLongClickListener(this)
        // isInit is set only in handleSitterInfo after a non-null result, so a revisit reuses
        // stored values instead of fetching again.
        if (!viewModel.isInit) {
            executeProgressDialog()
            viewModel.fetchSitterInfo()
        }
        else {
            // The fee line shows the amount minus the fixed 1,000 fee. For example, a current
            // amount of 70,000 is shown as 69,000.
            bind.possibleWithdrawView.text = "출금 가능한 금액: ${StringUtils.setKoreanWonMark(viewModel.possibleWithdrawAmount.toString())}원"
            bind.withdrawFee.text =
                "이체 수수료 1,000원을\n제외한 금액(${StringUtils.setKoreanWonMark((viewModel.currentWithdrawAmount -1000).toString())}원)이 입금됩니다."
            drawButtonViews()
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id){
                bind.nextButtonView.id ->{
                    viewModel.updatePage(1)
                }
                bind.minusView.id ->{
                    handleAmount(0)
                }
                bind.plusView.id ->{
                    handleAmount(1)
                }
            }
        }
    }

    // type 0 lowers the amount by 10,000 (minimum 50,000), type 1 raises it up to the withdrawable maximum
    private fun handleAmount(type: Int) {
        val maxAmount = viewModel.possibleWithdrawAmount
        when (type) {
            0 -> {
                // At the 50,000 floor a decrement is refused with a toast. Below the floor nothing
                // is subtracted, but the views are still redrawn.
                if (viewModel.currentWithdrawAmount == 50000) {
                    toast("최소 출금 가능 금액은 50,000원이에요.")
                    return
                }
                if (viewModel.currentWithdrawAmount > 50000) {
                    viewModel.currentWithdrawAmount -= 10000
                }
                drawButtonViews()
            }
            1 -> {
                // Example: with a maximum of 120,000 and a current amount of 110,000, one tap
                // gives 120,000. The next tap stops here with a toast.
                if (viewModel.currentWithdrawAmount >= maxAmount) {
                    toast("최대 출금 가능 금액은 ${StringUtils.setKoreanWonMark(viewModel.possibleWithdrawAmount.toString())}원이에요.")
                    return
                }
                viewModel.currentWithdrawAmount += 10000
                drawButtonViews()
            }
        }
        // This is reached only when a branch changed the amount, because the early returns leave
        // the fee text as it is.
        bind.withdrawFee.text =
            "이체 수수료 1,000원을\n제외한 금액(${StringUtils.setKoreanWonMark((viewModel.currentWithdrawAmount -1000).toString())}원)이 입금됩니다."
    }

    override fun onLongClick(v: View?): Boolean {
        if (v == null) return false
        when (v.id) {
            bind.minusView.id -> {
                // A long press on minus jumps straight to the 50,000 floor, and a long press on
                // plus jumps to the full withdrawable amount.
                viewModel.currentWithdrawAmount = 50000
                bind.withdrawFee.text =
                    "이체 수수료 1,000원을\n제외한 금액(${StringUtils.setKoreanWonMark((viewModel.currentWithdrawAmount -1000).toString())}원)이 입금됩니다."
            }
            bind.plusView.id -> {
                viewModel.currentWithdrawAmount = viewModel.possibleWithdrawAmount
                bind.withdrawFee.text =
                    "이체 수수료 1,000원을\n제외한 금액(${StringUtils.setKoreanWonMark((viewModel.currentWithdrawAmount -1000).toString())}원)이 입금됩니다."
            }
        }
        drawButtonViews()
        // Returning true consumes the long press, so the plain click handler does not also run
        // after it.
        return true
    }
    private fun drawButtonViews() {
        // Integer division drops remainders, so 75,000 becomes 7 and is shown as "7 만원".
        val amount = viewModel.currentWithdrawAmount / 10000
        bind.progressView.text = "$amount 만원"
        bind.progressView.setTextStyle(amount.toString())
        // The minus button looks disabled only at exactly 50,000 and enabled above it.
        if (viewModel.currentWithdrawAmount == 50000) {
            bind.minusView.updateBackgroundColor(Color.parseColor("#f4f4f4"))
            bind.minusView.updateBackgroundShadow(0f, 0f, 0f, Color.parseColor("#ffffff"))
            bind.minusImageView.setImageResource(R.drawable.ic_withdraw_minus_disable)
        }
        if (viewModel.currentWithdrawAmount > 50000) {
            bind.minusView.updateBackgroundColor(Color.parseColor("#ffffff"))
            bind.minusView.updateBackgroundShadow(15f, 0f, 4f, Color.parseColor("#19000000"))
            bind.minusImageView.setImageResource(R.drawable.ic_withdraw_minus)
        }

        // At the maximum the plus button looks disabled, and returning early keeps the enable
        // branch below from overriding that.
        if (viewModel.currentWithdrawAmount == viewModel.possibleWithdrawAmount) {
            bind.plusView.updateBackgroundColor(Color.parseColor("#f4f4f4"))
            bind.plusView.updateBackgroundShadow(0f, 0f, 0f, Color.parseColor("#ffffff"))
            bind.plusImageView.setImageResource(R.drawable.ic_withdraw_plus_disable)
            return
        }
        // The plus button is restyled as enabled only when the maximum exceeds 50,000.
        if (viewModel.possibleWithdrawAmount > 50000) {
            bind.plusView.updateBackgroundColor(Color.parseColor("#ffffff"))
            bind.plusView.updateBackgroundShadow(15f, 0f, 4f, Color.parseColor("#19000000"))
            bind.plusImageView.setImageResource(R.drawable.ic_withdraw_plus)
        }

    }


    private fun handleSitterInfo(sitterInfo: SitterInfoModel?) {
        // The dialog is removed before the null check, so it closes on both failure and success.
        removeProgressDialog()
        // A null result shows an error toast and closes the whole host activity rather than
        // leaving an empty form.
        if (sitterInfo == null){
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            activity?.finish()
            return
        }
        viewModel.isInit = true
        // A missing credit becomes 0, and toInt() drops any fractional part of the value.
        viewModel.creditAmount = sitterInfo.credit?.toInt() ?: 0
        viewModel.bankAccount = sitterInfo.bankAccount
        viewModel.bankCode = sitterInfo.bankCode
        bind.possibleWithdrawView.text = "출금 가능한 금액: ${StringUtils.setKoreanWonMark(viewModel.possibleWithdrawAmount.toString())}원"
        bind.withdrawFee.text =
            "이체 수수료 1,000원을\n제외한 금액(${StringUtils.setKoreanWonMark((viewModel.currentWithdrawAmount -1000).toString())}원)이 입금됩니다."
        drawButtonViews()
    }
}

/*
 * Final screen of the gift-card registration flow, showing the registered amount and the resulting
 * balance. Both values come from the activity-scoped MoneyGiftCardViewModel, so this screen only
 * shows data after registerResult has been set elsewhere in the same activity. drawInfo reads the
 * values once when the view is created. The button ends the host activity with RESULT_OK.
 */
package com.lornera.lornera_android.parents.money.giftcard.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.databinding.FragmentMoneyGiftCardFinishBinding
import com.lornera.lornera_android.parents.money.giftcard.viewmodel.MoneyGiftCardViewModel
import com.lornera.lornera_android.utils.StringUtils

class MoneyGiftCardFinishFragment : BaseFragment<FragmentMoneyGiftCardFinishBinding>(), View.OnClickListener {

    /**
     * Scoped to the activity, so any fragment in that activity using activityViewModels reads the
     * same registerResult and moneyInfo.
     */
    private val mainViewModel: MoneyGiftCardViewModel by activityViewModels()

    override fun inflateBinding(): FragmentMoneyGiftCardFinishBinding {
        return FragmentMoneyGiftCardFinishBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.button.setOnClickListener(this)
        // startAnimation is called with false before drawInfo fills in the texts.
        bind.animate.startAnimation(false)

        drawInfo()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.button.id -> {
                // This closes the whole activity rather than popping this fragment, and reports
                // RESULT_OK to whichever caller started it.
                requireActivity().apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

        }
    }

    // 정보 뿌리기
    private fun drawInfo() {
        // A null registerResult is shown as 0. The amount is divided by 10000f, so 50000 becomes
        // the float string "5.0" before formatting.
        val chargeAmount = mainViewModel.registerResult.value ?: 0L
        bind.chargeAmount.text = "${StringUtils.setKoreanWonMark((chargeAmount / 10000f).toString())} 만원"
        // The balance after charging is registerResult plus myCash, with null treated as 0, so
        // 50000 + 20000 gives 70000.
        bind.afterChargeAmount.text = "충전 후 돌플머니 잔액: ${StringUtils.setKoreanWonMark((chargeAmount + (mainViewModel.moneyInfo.value?.myCash ?: 0L)).toString())}원"
    }


    companion object {
        fun newInstance() =
            MoneyGiftCardFinishFragment()

    }
}

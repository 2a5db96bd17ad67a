/*
 * Shows a read-only fee summary for one step of a one-day contract: hourly price, total hours,
 * date, time range, final amount and a refund estimate against a ticket balance. Every value is
 * read from the activity-scoped WriteOnedayContractViewModel, so the screen reflects whatever
 * earlier steps stored there, and the fragment keeps no state of its own. onViewCreated wires the
 * buttons and then calls restoreViews once, which sets each text and visibility. The next button
 * hands control to the view model through onNextPage. The close button asks for confirmation
 * before finishing the activity, and the working-days row opens ContractScheduleActivity with the
 * stored schedules.
 */
package com.lornera.lornera_android.parents.write_contract.kb.oneday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.databinding.FragmentWriteKbOnedayUsageFreeBinding
import com.lornera.lornera_android.parents.write_contract.oneday.viewmodel.WriteOnedayContractViewModel
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils

import java.util.Locale

import kotlin.math.ceil

class WriteKBOnedayUsageFeeFragment : BaseFragment<FragmentWriteKbOnedayUsageFreeBinding>(), View.OnClickListener {

    companion object {
        fun newInstance() = WriteKBOnedayUsageFeeFragment()
    }

    /**
     * Scoped to the host activity, so the same instance is shared with the other step fragments of
     * that activity.
     */
    private val viewModel: WriteOnedayContractViewModel by activityViewModels()

    override fun inflateBinding(): FragmentWriteKbOnedayUsageFreeBinding {
        return FragmentWriteKbOnedayUsageFreeBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding comes from BaseFragment through inflateBinding, so the inflater and
        // container passed here go unused.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }
        bind.nextButton.setOnClickListener(this@WriteKBOnedayUsageFeeFragment)
        bind.closeButton.setOnClickListener(this)
        bind.workingDays.setOnClickListener(this)

        // Close is hidden only when this fragment is the first one on the back stack.
        bind.closeButton.visibility = if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // An empty step text hides the subtitle rather than leaving a blank line.
        val text = viewModel.getNextStepText(this)
        if (text.isNotEmpty()) {
            bind.subText.text = text
            bind.subText.visibility = View.VISIBLE
        } else {
            bind.subText.visibility = View.GONE
        }

        restoreViews()
    }

    override fun onClick(v: View?) {
        // One listener serves three views and dispatches on the view id; a null view or any other
        // id does nothing.
        v?.let {
            when (it.id) {
                bind.closeButton.id -> {
                    val text = if (viewModel.isModificationMode) "수정" else "작성"
                    CheckActionDialogFragment.newInstance("신청서 ${text}을 종료할까요?") { index ->
                        when (index) {
                            // Only choice index 0 finishes the activity; any other index just lets
                            // the dialog close.
                            0 -> {
                                parentBaseActivity?.finish()
                            }
                        }
                    }.show(parentFragmentManager, null)
                }

                bind.nextButton.id -> {
                    viewModel.onNextPage()
                }

                bind.workingDays.id -> {
                    ContractScheduleActivity.startActivity(
                        requireContext(),
                        viewModel.schedules.toTypedArray()
                    )
                }
            }
        }
    }

    private fun restoreViews() {
        // The badge shows only for an emergency contract that is not being modified.
        bind.emergencyBadgeView.visibility =
            if (viewModel.isEmergencyContract && viewModel.isModificationMode.not()) View.VISIBLE else View.GONE

        val cost = viewModel.totalCost

        val hour = viewModel.totalTime
        // With no selected product the price falls back to 0, so the hourly rate and service fee
        // lines read zero.
        val price = viewModel.selectedProduct?.price ?: 0

        bind.premiumNotice.visibility =
            if (viewModel.selectedProduct?.isPremiumAvailable == true) View.VISIBLE else View.GONE

        bind.lorneraTotalTime.text = "총 ${DateUtils.getHowManyTime(hour)}"
        bind.lorneraPayPerHour.text = "시급 ${StringUtils.setKoreanWonMark(price.toString())}원"

        bind.lorneraServieFeeTitle.text =
            "${StringUtils.setKoreanWonMark(price.toString())} * $hour(시간)"
        // The service fee is price times hours, e.g. 10000 per hour for 3 hours gives 30000.
        bind.lorneraServiceFee.text =
            "${StringUtils.setKoreanWonMark((price * hour).toString())}원"

        bind.lorneraDate.text = "${viewModel.selectedDate?.toString("M.d")} (${viewModel.selectedDate?.let { DateUtils.dayOfWeeksKorean(it) } ?: ""})"


        // The total adds 2000 to totalCost for an emergency contract and 1000 otherwise, so a cost
        // of 30000 reads 32000 or 31000.
        if (viewModel.isEmergencyContract) {
            bind.lorneraServiceEmergencyFeeContainer.visibility = View.VISIBLE
            bind.lorneraTotalPay.text =
                "=${StringUtils.setKoreanWonMark((cost + 2000).toString())}원"
        } else {
            bind.lorneraServiceEmergencyFeeContainer.visibility = View.GONE
            bind.lorneraTotalPay.text =
                "=${StringUtils.setKoreanWonMark((cost + 1000).toString())}원"
        }

        bind.lorneraTimeRange.text = "${viewModel.startTime?.toString("a h:mm", Locale.KOREAN)} ~ ${viewModel.endTime?.toString("a h:mm", Locale.KOREAN)} (${
            DateUtils.getHowManyTime(
                hour
            )
        })"
        // On the last modification page the modify label wins over both the emergency payment and
        // the submit labels.
        bind.nextButton.text = if (viewModel.businessType.isLastModificationPage(this, viewModel)) {
            "수정 완료하기"
        } else {
            if (viewModel.isEmergencyContract) {
                "긴급 돌봄 이용료 ${StringUtils.setKoreanWonMark("1000")}원 결제하기"
            } else {
                "신청 완료하기"
            }
        }

        // 국비 환급금 계산 (지원 단가 기준 2/3, 잔여 금액 이내)
        (viewModel.businessType as BusinessType.SmallBusinessType).let {
            // The cast requires businessType to be SmallBusinessType; any other type throws
            // ClassCastException here.
            bind.kbMonth.text =
                DateUtils.getDateWithFormat("${it.ticket.validAt} 00:00:00", "M월")
            val amount = it.ticket.remainingAmount

            val used = viewModel.totalTime * (viewModel.selectedProduct?.priceForSubsidy ?: 0)
            // Dividing by 3f forces float math. Two thirds of the usage is rounded up and capped
            // at the remaining amount. For example, used 10000 gives 6666.67 and then 6667; if
            // only 5000 remains, the refund becomes 5000 and the balance after refund is 0.
            val ceil = ceil(used / 3f * 2f).toInt().coerceAtMost(amount)
            bind.kbExpectedRefundAmount.text = "${StringUtils.setKoreanWonMark(ceil.toString())}원"
            bind.kbAfterRefundAmount.text =
                "${StringUtils.setKoreanWonMark((amount - ceil).toString())}원"

            // This line adds 1000 only for emergency contracts, then subtracts the refund. With a
            // cost of 30000 and a refund of 6667, it shows 23333, or 24333 for an emergency
            // contract.
            bind.lorneraServiceTotalFee.text = if (viewModel.isEmergencyContract) {
                StringUtils.setKoreanWonMark(((cost + 1000) - (ceil)).toString())
            } else {
                StringUtils.setKoreanWonMark((cost - (ceil)).toString())
            }
        }
    }
}

/*
 * Shows a one-day care booking's fee summary and sends the user onward or out of the flow. All
 * state comes from a view model scoped to the host activity, so the values shown are whatever
 * earlier steps stored there. onViewCreated wires the click handlers, then calls restoreViews
 * once. restoreViews works out the hourly fee lines, the date and time range, and how the contract
 * fee is split between the ticket's remaining amount and what the user still pays. The business
 * type must be a Seoul2024Type, because restoreViews casts it without a check.
 */
package com.lornera.lornera_android.parents.write_contract.seoul2024.oneday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.databinding.FragmentWriteSeoul2024OnedayUsageFreeBinding
import com.lornera.lornera_android.parents.write_contract.oneday.viewmodel.WriteOnedayContractViewModel
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils
import java.util.Locale

class WriteSeoul2024OnedayUsageFeeFragment :
    BaseFragment<FragmentWriteSeoul2024OnedayUsageFreeBinding>(), View.OnClickListener {
    /**
     * Scoped to the activity, so it holds the same instance the other steps of this flow read and
     * write.
     */
    private val viewModel: WriteOnedayContractViewModel by activityViewModels()

    companion object {
        fun newInstance(): WriteSeoul2024OnedayUsageFeeFragment {
            return WriteSeoul2024OnedayUsageFeeFragment()
        }
    }


    override fun inflateBinding(): FragmentWriteSeoul2024OnedayUsageFreeBinding {
        return FragmentWriteSeoul2024OnedayUsageFreeBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the root of the base class's binding instead of inflating with the given
        // inflater and container.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.apply {
            toolbar.setNavigationOnClickListener {
                parentBaseActivity?.onBackPressedCompat()
            }

            nextButton.setOnClickListener(this@WriteSeoul2024OnedayUsageFeeFragment)
            closeButton.setOnClickListener(this@WriteSeoul2024OnedayUsageFeeFragment)
            workingDays.setOnClickListener(this@WriteSeoul2024OnedayUsageFeeFragment)

            // The close button is hidden when this fragment is first in the stack, so there it
            // only offers the toolbar back action.
            closeButton.visibility =
                if (FragmentExtension.isFirstFragmentFromStack(this@WriteSeoul2024OnedayUsageFeeFragment, parentFragmentManager)
                ) View.GONE else View.VISIBLE

            // An empty next-step text hides the subtitle instead of showing a blank line.
            val nextStep = viewModel.getNextStepText(this@WriteSeoul2024OnedayUsageFeeFragment)
            if (nextStep.isNotEmpty()) {
                subText.text = nextStep
                subText.visibility = View.VISIBLE
            } else {
                subText.visibility = View.GONE
            }
        }

        restoreViews()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                // Picks one of two words for the dialog message, depending on whether an existing
                // entry is being modified.
                val status = if (viewModel.isModificationMode) {
                    "수정"
                } else {
                    "작성"
                }

                val dialog = CheckActionDialogFragment.newInstance(
                    "신청서 ${status}을 종료할까요?"
                ) { which ->
                    if (which == 0) {
                        // Only choice 0 in the dialog closes the host activity; any other choice
                        // just dismisses the dialog.
                        parentBaseActivity?.finish()
                    }
                }
                dialog.show(parentFragmentManager, null)
            }

            bind.nextButton.id -> {
                viewModel.onNextPage()
            }

            bind.workingDays.id -> {
                // Opens the schedule screen with a snapshot array of the current schedules.
                ContractScheduleActivity.startActivity(
                    requireContext(),
                    viewModel.schedules.toTypedArray()
                )
            }
        }
    }

    private fun restoreViews() {
        val contractFee = viewModel.totalCost
        val totalTime = viewModel.totalTime
        val product = viewModel.selectedProduct
        // With no selected product the hourly rate is 0, so every derived fee line shows 0.
        val payPerHour: Int = product?.price ?: 0

        bind.apply {
            premiumNotice.visibility = if (product?.isPremiumAvailable == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

            lorneraTotalTime.text =
                "총 ${DateUtils.getHowManyTime(totalTime)}"

            lorneraPayPerHour.text = "시급 ${StringUtils.setKoreanWonMark(payPerHour.toString())}" + "원"
            lorneraServieFeeTitle.text =
                "${StringUtils.setKoreanWonMark(payPerHour.toString())} * $totalTime"+"(시간)"

            // The fee is rate times time, e.g. 15000 * 4 = 60000.
            lorneraServiceFee.text = StringUtils.setKoreanWonMark((payPerHour * totalTime).toString()) + "원"

            lorneraDate.text = "${viewModel.selectedDate?.toString("M.d")} (${
                viewModel.selectedDate?.let { DateUtils.dayOfWeeksKorean(it) } ?: ""
            })"
            // The total shows contractFee plus a fixed 1000, while the ticket split below uses
            // contractFee without it.
            lorneraTotalPay.text = "=${StringUtils.setKoreanWonMark((contractFee+1000).toString())}원"

            val startTime = viewModel.startTime?.toString("a h:mm", Locale.KOREAN)
            val endTime = viewModel.endTime?.toString("a h:mm", Locale.KOREAN)
            lorneraTimeRange.text =
                "$startTime ~ $endTime (${DateUtils.getHowManyTime(totalTime)})"


            nextButton.text =
                if (viewModel.businessType.isLastModificationPage(
                        this@WriteSeoul2024OnedayUsageFeeFragment,
                        viewModel
                    )
                ) "수정 완료하기" else "신청 완료하기"

            (viewModel.businessType as BusinessType.Seoul2024Type).ticket.let { ticket ->
                seoulMonth.text = DateUtils.getDateWithFormat(ticket.validAt + " 00:00:00", "M월")
                // Passes the ticket's hours and used hours, both already in milliseconds, to the
                // remaining-time view.
                seoulRemainTime.setTime(ticket.lorneraHoursToMils, ticket.totalUsedHoursToMils)
                // The note is shown only when the view model reports day-care use for the
                // calendar's holidays.
                seoulRemainTimeDescription.visibility =
                    if (viewModel.isUsingDayCareCenter(viewModel.holidaysOfCalendar)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // Converts the hours this booking would use into milliseconds, e.g. 2.5 h *
                // 3600000 = 9000000 ms.
                seoulRemainTime.setAddTime(((viewModel.getSeoul2024UseTime(viewModel.holidaysOfCalendar) * 60.0 * 60.0 * 1000.0).toLong()))

                // 사용자의 가용 금액(잔여금액)
                seoulAvailableAmount.text =
                    StringUtils.setKoreanWonMark(ticket.remainingAmount.toString()) + "원"

                // The ticket covers at most its remaining amount. With fee 30000 and 20000
                // remaining, 20000 is shown as used, 0 as left over and 10000 as the user's share.
                // With fee 12000, all 12000 is covered and the share is 0.
                val availableFee =
                    if (contractFee > ticket.remainingAmount) ticket.remainingAmount.toInt() else contractFee

                // 서울 지원금액(사용금액)
                seoulUseAmount.text = StringUtils.setKoreanWonMark(availableFee.toString()) + "원"

                // 남은 실 금액(잔여금액)
                seoulRemainAmount.text = StringUtils.setKoreanWonMark((ticket.remainingAmount - availableFee).toString()) + "원"

                // 돌봄 이용료
                lorneraServiceTotalFee.text =
                    StringUtils.setKoreanWonMark("${contractFee - availableFee}")
            }

        }
    }
}

/*
 * Shows the fee summary page of a regular care contract paid with a Seoul 2024 ticket, reading
 * everything from the activity-scoped WriteRegularContractViewModel. restoreViews groups working
 * dates that share identical time-slot lists and adds one labelled row per group, priced as hours
 * × hourly rate × days. It then fills in the contract totals and the ticket section, where the
 * ticket balance pays as much of the total as it can. Clicks either advance through the view
 * model, ask before closing, or open the schedule screen. onViewCreated wires the listeners and
 * subtitle before calling restoreViews once.
 */
package com.lornera.lornera_android.parents.write_contract.seoul2024.regular

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.FragmentWriteSeoul2024RegularUsageFeeBinding
import com.lornera.lornera_android.databinding.ViewContractWritePeriodicPayTypeBinding
import com.lornera.lornera_android.parents.write_contract.regular.viewmodel.WriteRegularContractViewModel
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

class WriteSeoul2024RegularUsageFeeFragment : BaseFragment<FragmentWriteSeoul2024RegularUsageFeeBinding>(), View.OnClickListener {
    companion object {
        fun newInstance(): WriteSeoul2024RegularUsageFeeFragment {
            return WriteSeoul2024RegularUsageFeeFragment()
        }
    }

    /**
     * Scoped to the activity, so values chosen on earlier pages of the same flow are read here.
     */
    private val viewModel by activityViewModels<WriteRegularContractViewModel>()

    override fun inflateBinding(): FragmentWriteSeoul2024RegularUsageFeeBinding {
        return FragmentWriteSeoul2024RegularUsageFeeBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Returns the root of the binding built by inflateBinding instead of using the supplied
        // inflater.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.workingDays.setOnClickListener(this)

        // The close button only appears when this fragment is not the first one on the parent back
        // stack.
        bind.closeButton.isVisible = !FragmentExtension.isFirstFragmentFromStack(
            this,
            parentFragmentManager
        )
        // The subtitle is hidden when the view model returns an empty next-step text.
        val nextStepText = viewModel.getNextStepText(this)
        if (nextStepText.isNotEmpty()) {
            bind.subText.text = nextStepText
            bind.subText.isVisible = true
        } else {
            bind.subText.isVisible = false
        }

        restoreViews()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                // Picks the word for modifying or writing, so the prompt matches the current mode.
                val text = if (viewModel.isModificationMode) "수정" else "작성"

                CheckActionDialogFragment.newInstance("신청서 $text" + "을 종료할까요?") {
                    // Only a result of 0 finishes the activity; any other result leaves the form
                    // open.
                    if (it == 0)
                        parentBaseActivity?.finish()
                }.show(parentFragmentManager, null)
                return
            }

            bind.nextButton.id -> {
                viewModel.onNextPage()
                return
            }

            // Opens the schedule screen with a copy of the schedules as an array; the fee view is
            // not rebuilt afterwards.
            bind.workingDays.id -> {
                ContractScheduleActivity.startActivity(
                    requireContext(),
                    viewModel.schedules.toTypedArray()
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun restoreViews() {
        val seoul2024UsageFee = viewModel.totalCost
        val limit = viewModel.totalTime
        // With no selected product the hourly rate falls back to 0, so every row and daily fee
        // shows 0.
        val feePerHour = viewModel.selectedProduct?.price ?: 0

        bind.premiumNotice.isVisible =viewModel.selectedProduct?.isPremiumAvailable == true
        bind.lorneraTotalTime.text = "총 ${DateUtils.getHowManyTime(limit)}"
        bind.lorneraPayPerHour.text = "시급 ${StringUtils.setKoreanWonMark(feePerHour.toString())}원"

        // Clears earlier rows so calling restoreViews again does not duplicate them.
        bind.feePerServiceTimeContainer.removeAllViews()

        // Group dates that share the same time slots
        val sortWorkingDates = mutableMapOf<List<Pair<LocalTime, LocalTime>>, MutableList<LocalDate>>()
        // Lists compare by content, so dates whose slots are equal and in the same order share a
        // key; mutableMapOf keeps first-seen order, which fixes the A, B, C labels.
        viewModel.getWorkingDates().forEach { (date, pairs) ->
            if (sortWorkingDates[pairs] == null)
                sortWorkingDates[pairs] = mutableListOf(date)
            else
                sortWorkingDates[pairs]?.add(date)
        }

        // Each group's label is the next character code after the previous group's.
        var charCode = 'A'.code
        for (sortWorkingDate in sortWorkingDates) {
            val payTypeBinding = ViewContractWritePeriodicPayTypeBinding.inflate(
                layoutInflater,
                bind.feePerServiceTimeContainer,
                false
            )

            payTypeBinding.payType.text = charCode.toChar().toString()

            // Accumulates the hours of one day in this group, summed over all its slots.
            var pair = 0.0
            for ((index, time) in sortWorkingDate.key.withIndex()) {
                payTypeBinding.payTypeTimeContainer.addView(
                    VectorDrawableTextView(requireContext()).apply {
                        layoutParams = LinearLayoutCompat.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).also {
                            // Adds a 3dp gap below every time line except the last.
                            if (index != sortWorkingDate.key.lastIndex) {
                                val density = context.resources.displayMetrics.density
                                it.bottomMargin = (3 * density).toInt()
                            }
                        }
                        text = "${time.first.toString("HH:mm")} ~ ${
                            time.second.toString(
                                "HH:mm"
                            )
                        }"
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        setTextColor(Color.parseColor("#7b7b7b"))
                        typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
                        includeFontPadding = false
                        gravity = Gravity.TOP
                    }
                )

                // Both ends are set on today's Seoul date so only the clock times matter; for
                // 22:00 ~ 02:00 the end falls before the start, moves to the next day, and gives
                // 240 minutes, or 4.0 hours.
                val startTime =
                    LocalDateTime.now(DateTimeZone.forID("Asia/Seoul"))
                        .withTime(
                            time.first.hourOfDay,
                            time.first.minuteOfHour,
                            0,
                            0
                        )
                var endTime =  LocalDateTime.now(DateTimeZone.forID("Asia/Seoul"))
                    .withTime(
                        time.second.hourOfDay,
                        time.second.minuteOfHour,
                        0,
                        0
                    )
                if (endTime.isBefore(startTime)) endTime =  endTime.plusDays(1)
                // Whole minutes are enough because seconds and millis were zeroed above.
                val duration = Duration(startTime.toDateTime(), endTime.toDateTime()).standardMinutes.toDouble()
                pair += duration / 60.0
            }


            // Daily fee is hours × hourly price, truncated to Int; 2.5 hours at 10000 gives 25000,
            // and with 3 dates the group total is 75000.
            val lorneraFee = (pair * (viewModel.selectedProduct?.price ?: 0)).toInt()
            val serviceFee = lorneraFee * sortWorkingDate.value.size
            payTypeBinding.lorneraPayDetail.text = "${
                StringUtils.setKoreanWonMark(
                    lorneraFee.toString()
                )
            }(일급) * ${sortWorkingDate.value.size}일"

            // The trailing currency mark is styled separately through TextStyleBuilder at 15dip.
            payTypeBinding.totalPay.text = TextStyleBuilder(requireContext())
                .setText("${StringUtils.setKoreanWonMark(serviceFee.toString())}원")
                .setEmphasizedText("원")
                .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15)
                .text

            charCode++
            bind.feePerServiceTimeContainer.addView(payTypeBinding.root)
        }
        bind.lorneraDate.text =
            "${viewModel.startDate?.toString("M.d")} ~ ${viewModel.endDate?.toString("M.d")}"
        // This headline total adds 1000 to totalCost, while the ticket amounts below are based on
        // totalCost alone.
        bind.lorneraTotalPay.text =
            "=${StringUtils.setKoreanWonMark((seoul2024UsageFee + (1000)).toString())}원"
        // The label reads "finish modification" on the last modification page and "complete
        // application" otherwise.
        bind.nextButton.text =
            if (viewModel.businessType.isLastModificationPage(this,viewModel))
                "수정 완료하기"
            else
                "신청 완료하기"

        // Assumes the business type is Seoul2024Type; any other type throws ClassCastException
        // here.
        val seoul2024Ticket = (viewModel.businessType as BusinessType.Seoul2024Type).ticket
        // Appends a midnight time to validAt so the date helper can parse it, and shows only the
        // month.
        bind.seoulMonth.text = DateUtils.getDateWithFormat("${seoul2024Ticket.validAt} 00:00:00", "M월")

        bind.seoulRemainTime.setTime(seoul2024Ticket.lorneraHoursToMils, seoul2024Ticket.totalUsedHoursToMils)
        // Converts the hours this contract would use into milliseconds (hours × 3,600,000) for the
        // remaining-time view.
        bind.seoulRemainTime.setAddTime((viewModel.getSeoul2024UseTime(viewModel.holidaysOfCalendar) * 60 * 60 * 1000).toLong())
        bind.seoulRemainTimeDescription.isVisible = viewModel.isUsingDayCareCenter(viewModel.holidaysOfCalendar)
        bind.seoulAvailableAmount.text = "${StringUtils.setKoreanWonMark(seoul2024Ticket.remainingAmount.toString())}원"
        // The ticket pays at most its remaining balance: a 120000 total with 100000 left uses
        // 100000, leaves 0, and 20000 remains for the user.
        val seoulUseAmount = if (seoul2024UsageFee > seoul2024Ticket.remainingAmount) seoul2024Ticket.remainingAmount else seoul2024UsageFee

        bind.seoulUseAmount.text = "${StringUtils.setKoreanWonMark(seoulUseAmount.toString())}원"
        bind.seoulRemainAmount.text = "${StringUtils.setKoreanWonMark((seoul2024Ticket.remainingAmount - seoulUseAmount).toString())}원"
        // Shows the part of totalCost the ticket does not cover; it is 0 when the balance covers
        // everything.
        bind.lorneraServiceTotalFee.text = StringUtils.setKoreanWonMark((seoul2024UsageFee - seoulUseAmount).toString())
    }
}

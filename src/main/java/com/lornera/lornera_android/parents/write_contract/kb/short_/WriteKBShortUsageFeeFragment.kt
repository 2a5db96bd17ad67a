/*
 * Shows the fee summary page of the short-term contract form, reading every figure from the
 * activity-scoped WriteShortContractViewModel. onViewCreated wires the toolbar, close, next and
 * working-days controls and then calls restoreViews, which rebuilds the whole summary.
 * restoreViews groups working dates that share identical daily time slots, inflates one labeled
 * row per group with its daily and total pay, shows the overall date range, and computes the
 * subsidy capped by the ticket's remaining balance. It casts businessType to
 * BusinessType.SmallBusinessType, so it expects that business type to be selected.
 */
package com.lornera.lornera_android.parents.write_contract.kb.short_

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.FragmentWriteKbShortUsageFeeBinding
import com.lornera.lornera_android.databinding.ViewContractWritePeriodicPayTypeBinding
import com.lornera.lornera_android.parents.write_contract.short_.viewmodel.WriteShortContractViewModel
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils.setKoreanWonMark
import com.lornera.lornera_android.utils.TextStyleBuilder
import kotlin.math.ceil
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

class WriteKBShortUsageFeeFragment : BaseFragment<FragmentWriteKbShortUsageFeeBinding>(),
    View.OnClickListener {

    companion object {

        fun newInstance(): WriteKBShortUsageFeeFragment {
            return WriteKBShortUsageFeeFragment()
        }
    }

    override fun inflateBinding(): FragmentWriteKbShortUsageFeeBinding =
        FragmentWriteKbShortUsageFeeBinding.inflate(layoutInflater)

    /**
     * Scoped to the host activity, so this fragment sees the same instance, and the selections, as
     * the other pages of the form.
     */
    private val viewModel by activityViewModels<WriteShortContractViewModel>()


    /**
     * Returns the root of the binding from inflateBinding rather than inflating with the supplied
     * inflater.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = bind.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.workingDays.setOnClickListener(this)

        bind.closeButton.isVisible =
            !FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)

        // The sub text view is hidden when getNextStepText returns an empty string, so no blank
        // line is left.
        val subText = viewModel.getNextStepText(this)
        if (subText.isNotEmpty()) {
            bind.subText.text = subText
            bind.subText.isVisible = true
        } else {
            bind.subText.isVisible = false
        }

        restoreViews()
    }

    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                bind.closeButton.id -> {
                    // The prompt word depends on modification mode; the dialog callback finishes
                    // the activity only when it reports type 0, and any other value does nothing
                    // here.
                    val status = if (viewModel.isModificationMode) "수정" else "작성"
                    CheckActionDialogFragment.Companion.newInstance(
                        "신청서 $status" + "을 종료할까요?",
                    ) { type ->
                        if (type == 0) parentBaseActivity?.finish()
                    }.show(parentFragmentManager, null)
                }

                bind.nextButton.id -> {
                    viewModel.onNextPage()
                }

                bind.workingDays.id -> {
                    requireContext().let {
                        // The schedules list is passed to the schedule screen as an array.
                        ContractScheduleActivity.startActivity(it, viewModel.schedules.toTypedArray())
                    }
                }
            }
        }


    }


    private fun restoreViews() {

        val lorneraTotalCost = viewModel.totalCost
        val detailTotalTime = viewModel.totalTime
        // With no selected product the rate falls back to 0, so the hourly wage reads 0원 and every
        // group's pay computes to 0.
        val hourlySalary = viewModel.selectedProduct?.price ?: 0

        bind.premiumNotice.isGone = viewModel.selectedProduct?.isPremiumAvailable != true
        bind.lorneraTotalTime.text = "총 ${DateUtils.getHowManyTime((detailTotalTime))}"
        bind.lorneraPayPerHour.text =
            "시급 ${hourlySalary.toString().setKoreanWonMark()}원"
        // Cleared first so a repeated restoreViews call does not append duplicate rows.
        bind.feePerServiceTimeContainer.removeAllViews()

        //하루 근무 시간 목록이 같은 날짜끼리 묶은 컬렉션
        //key : 하루의 근무 시간 목록,  value : 그 근무 시간 목록을 가진 날짜들
        val uniqueDateForEachCollectionMap = mutableMapOf<List<Pair<LocalTime, LocalTime>>, MutableList<LocalDate>>()
        // Inverts the date-to-slots map: two dates share a group only if their slot lists are
        // equal element by element and in the same order. If Mon and Wed both have [(09:00,
        // 12:00)], they end up as one entry with both dates.
        viewModel.getWorkingDates().onEach iterator@{  entry->
            val key = entry.key
            val value = entry.value
                if (uniqueDateForEachCollectionMap[value] == null) {
                uniqueDateForEachCollectionMap[value] = mutableListOf(key)
            }else {
                uniqueDateForEachCollectionMap[value]?.add(key)
            }
        }


        // 65 is the character code of 'A', so groups are labeled A, B, C in order.
        var count = 65
        // mutableMapOf keeps insertion order, so labels follow the order in which each slot
        // pattern first appears among the working dates.
        val feeDetailViewList = uniqueDateForEachCollectionMap.map { (times, dates) ->

            val binding = ViewContractWritePeriodicPayTypeBinding.inflate(
                layoutInflater, bind.feePerServiceTimeContainer, false
            )
            binding.payType.text = "${count.toChar()}"

            //하나의 종류별로 몇시간 씩 일하는지 구하는 과정
            var sumOfHours = 0.0
            times.onEachIndexed { index, (start, end) ->
                VectorDrawableTextView(
                    requireContext()
                ).apply {

                    layoutParams = LinearLayoutCompat.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {

                        // Slots are separated by 3dp, converted with the screen density; the last
                        // slot gets no bottom margin.
                        if (index != times.lastIndex)
                            bottomMargin = (context.resources.displayMetrics.density * 3).toInt()
                    }
                    text = start.toString("HH:mm") + " ~ " + end.toString("HH:mm")
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    setTextColor(Color.parseColor("#7b7b7b"))
                    typeface =
                        ResourcesCompat.getFont(context, R.font.noto_sans_regular)
                    includeFontPadding = false
                    gravity = Gravity.TOP
                }.let {
                    binding.payTypeTimeContainer.addView(it)
                }

                // Both ends are placed on today's date in Asia/Seoul; only their clock times
                // matter for the duration.
                val tempStart =
                    LocalDateTime.now(DateTimeZone.forID("Asia/Seoul"))
                        .withTime(start.hourOfDay, start.minuteOfHour, 0, 0)
                var tempEnd =
                    LocalDateTime.now(DateTimeZone.forID("Asia/Seoul"))
                        .withTime(end.hourOfDay, end.minuteOfHour, 0, 0)

                // An end earlier than the start means the slot runs past midnight: 22:00 ~ 02:00
                // moves the end to the next day, giving 240 minutes. Equal start and end give 0
                // hours.
                if (tempEnd.isBefore(tempStart)) {
                    tempEnd = tempEnd.plusDays(1)
                }

                // Whole minutes divided by 60.0 keep fractions, so 90 minutes counts as 1.5 hours.
                val duration =
                    Duration(tempStart.toDateTime(), tempEnd.toDateTime()).standardMinutes/60.0
                sumOfHours += duration
            }


            //종류별 돌보미 총액 = (시급 * 하루 근무 시간) * 그 종류의 일수
            val lorneraTotalCostPerServiceType =
                (sumOfHours * (viewModel.selectedProduct?.price
                    ?: 0)).toInt() * dates.size
            // Daily pay is truncated to whole won before it is multiplied by the day count. For
            // example, 1.5 h × 10,000 gives 15,000 for one day, shown with × 3일, and the total
            // becomes 45,000.
            binding.lorneraPayDetail.text =
                "${
                    "${(sumOfHours * (viewModel.selectedProduct?.price ?: 0)).toInt()}"
                        .setKoreanWonMark()
                }(일급) * ${dates.size}일"
            // The amount is shown with the 원 suffix emphasized at 15dp.
            binding.totalPay.text =
                TextStyleBuilder(requireContext()).apply {
                    setText(
                        "${
                            lorneraTotalCostPerServiceType.toString().setKoreanWonMark()
                        }원"
                    )
                    setEmphasizedText("원")
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15)
                }.getText()


            // Advances the label letter for the next group.
            count++
            binding.root
        }.forEach {
            bind.feePerServiceTimeContainer.addView(it)
        }

        // Flattens all selected dates. min and max give the range, and size counts every entry, so
        // a date listed under two keys is counted twice.
        viewModel.selectedDateTimes.flatMap {
            it.value
        }.let { localDateList ->
            val startDate = localDateList.minOrNull()
            val endDate = localDateList.maxOrNull()
            bind.lorneraDate.text =
                when {
                    startDate != null && endDate != null -> {
                        // A single date shows only "M.d"; a range such as 3.5 ~ 3.20 appends 내 and
                        // the day count.
                        if (startDate.isEqual(endDate)) startDate.toString("M.d")
                        else "${startDate.toString("M.d")} ~ ${
                            endDate.toString(
                                "M.d"
                            )
                        }내 (${localDateList.size}일)"
                    }

                    else -> {
                        // min and max are both null only for an empty list, so this branch yields
                        // an empty string.
                        startDate?.toString("M.d") ?: endDate?.toString("M.d") ?: ""
                    }
                }
        }
        // 내돌 총액
        bind.lorneraTotalPay.text =
            ("=" + "${(lorneraTotalCost+1000).toString().setKoreanWonMark()}원")
        // The label switches to the modification wording when isLastModificationPage reports this
        // page as the last one.
        bind.nextButton.text =
            if (viewModel.businessType.isLastModificationPage(this, viewModel))
                "수정 완료하기" else "신청 완료하기"



        //kb 돌반 월별 수당
        (viewModel.businessType as BusinessType.SmallBusinessType).let {

            // validAt has a midnight time appended before being formatted, so only its month is
            // displayed.
            bind.kbMonth.text =
                DateUtils.getDateWithFormat("${it.ticket.validAt} 00:00:00", "M월")

            val maxAmount = it.ticket.remainingAmount
            // Two thirds of totalTime × priceForSubsidy, passed through ceil, then capped at the
            // ticket's remainingAmount. For example, with a computed 20,000 and a remaining
            // 15,000, the refund shows 15,000 and the balance after refund shows 0.
            val calculateAmount =
                ceil(detailTotalTime * (viewModel.selectedProduct?.priceForSubsidy
                    ?: 0) / 3 * 2).toInt()
                    .coerceAtMost(maxAmount)
            //돌반 지원금 2/3를 넘지 않는 최댓값 ,  최대 잔액을 넘지 않음.
            bind.kbExpectedRefundAmount.text =
                "${calculateAmount.toString().setKoreanWonMark()}원"
            bind.kbAfterRefundAmount.text =
                "${(maxAmount - calculateAmount).toString().setKoreanWonMark()}원"
            // The service fee is the total cost minus the capped subsidy; no 원 suffix is appended
            // to this text.
            bind.lorneraServiceTotalFee.text =
                "${(lorneraTotalCost - calculateAmount).toString().setKoreanWonMark()}"




        }
    }

}

/*
 * Shows the fee summary screen of a short-term Seoul2024 contract and reads every value from the
 * activity-scoped view model. onViewCreated wires the click handlers, decides whether the close
 * button is shown, sets the footer text and then calls restoreViews once to fill the screen.
 * restoreViews groups working dates that share the same time ranges into rows labelled A, B, C and
 * so on. Each row gets a daily fee, which is the hourly price times the summed hours. It then
 * fills in the date span, the total and how much of the voucher ticket the fee uses. Close asks
 * for confirmation before finishing the activity, next hands control to the view model, and
 * working days opens the schedule activity.
 */
package com.lornera.lornera_android.parents.write_contract.seoul2024.short_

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
import com.lornera.lornera_android.databinding.FragmentWriteSeoul2024ShortUsageFeeBinding
import com.lornera.lornera_android.databinding.ViewContractWritePeriodicPayTypeBinding
import com.lornera.lornera_android.parents.write_contract.short_.viewmodel.WriteShortContractViewModel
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

class WriteSeoul2024ShortUsageFeeFragment : BaseFragment<FragmentWriteSeoul2024ShortUsageFeeBinding>(),
    View.OnClickListener {
    companion object {
        fun newInstance(): WriteSeoul2024ShortUsageFeeFragment {
            return WriteSeoul2024ShortUsageFeeFragment()
        }
    }

    /**
     * Scoped to the activity, so this fragment reads the same contract state that the other
     * write-contract fragments of that activity filled in.
     */
    private val viewModel: WriteShortContractViewModel by activityViewModels()

    override fun inflateBinding(): FragmentWriteSeoul2024ShortUsageFeeBinding {
        return FragmentWriteSeoul2024ShortUsageFeeBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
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

        val new = parentFragmentManager

        // The close button appears only when FragmentExtension reports that this fragment is not
        // the first one in the parent manager's stack.
        bind.closeButton.isVisible = !FragmentExtension.isFirstFragmentFromStack(this, new)

        // 하단 텍스트 설정
        val nextStepText = viewModel.getNextStepText(this)
        // An empty next-step text hides the footer instead of showing a blank line.
        if (nextStepText.isNotEmpty()) {
            bind.subText.text = nextStepText
            bind.subText.isVisible = true
        } else {
            bind.subText.isVisible = false
        }

        restoreViews()
    }

    override fun onClick(v: View?) {
        v ?: return

        when (v.id) {
            bind.closeButton.id -> {
                // The word chosen here goes into the dialog title, so the title reads as a
                // modification or a new application.
                val message: String = if (viewModel.isModificationMode) {
                    "수정"
                } else {
                    "작성"
                }

                val dialog: CheckActionDialogFragment =
                    CheckActionDialogFragment.newInstance("신청서 ${message}을 종료할까요?") { index ->
                        if (index == 0) {
                            parentBaseActivity?.finish()
                        }
                    }

                dialog.show(parentFragmentManager, null)
            }

            bind.nextButton.id -> {
                viewModel.onNextPage()
            }

            bind.workingDays.id -> {
                val schedules = viewModel.schedules
                // The view model's schedule list is passed to the schedule screen as an array.
                ContractScheduleActivity.startActivity(requireContext(), schedules.toTypedArray())
            }
        }
    }

    private fun restoreViews() {
        val totalFee = viewModel.totalCost
        val totalTime = viewModel.totalTime
        // With no selected product the hourly fee is 0, so every row and daily fee below shows 0.
        val perHourFee = viewModel.selectedProduct?.price ?: 0
        bind.premiumNotice.isVisible = viewModel.selectedProduct?.isPremiumAvailable ?: false

        // 돌봄 정보 ----------------------------------------------------------
        bind.lorneraTotalTime.text = "총 ${DateUtils.getHowManyTime(totalTime)}"
        bind.lorneraPayPerHour.text = "시급 ${StringUtils.setKoreanWonMark(perHourFee.toString())}원"

        // The container is cleared first so calling restoreViews again does not duplicate rows.
        bind.feePerServiceTimeContainer.removeAllViews()
        // The key is the whole list of (start, end) pairs, compared by content, so days with
        // identical ranges in the same order merge. For example, Mon and Wed both at 09:00–12:00
        // give one entry with two dates. Insertion order is kept, so labels follow first
        // appearance.
        val sameTimesDates = mutableMapOf<List<Pair<LocalTime, LocalTime>>, MutableList<LocalDate>>()

        viewModel.getWorkingDates().forEach { (date, service) ->
            if (sameTimesDates[service] == null) {
                sameTimesDates[service] = mutableListOf(date)
            } else {
                sameTimesDates[service]?.add(date)
            }
        }

        // The row label starts at 'A' and is advanced once per group after the row is built.
        var start = 'A'
        sameTimesDates.forEach { (service, dates) ->
            val itemBinding =
                ViewContractWritePeriodicPayTypeBinding.inflate(
                    layoutInflater,
                    bind.feePerServiceTimeContainer,
                    false
                )
            // `start` here is still the letter; the `start` inside the loop below is a separate
            // local that shadows it.
            itemBinding.payType.text = start.toString()

            // Sum of hours of all time ranges in one day of this group.
            var all = 0.0
            service.forEachIndexed { index, it ->
                val tv = VectorDrawableTextView(requireContext()).also {
                    val lp = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    )
                    // A 3dp gap goes between time lines but not below the last one.
                    if (index != service.lastIndex) {
                        lp.bottomMargin = (3 * it.context.resources.displayMetrics.density).toInt()
                    }
                    it.layoutParams = lp
                }

                tv.text = "${it.first.toString("HH:mm")} ~ ${it.second.toString("HH:mm")}"
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tv.setTextColor(Color.parseColor("#7b7b7b"))
                tv.typeface = ResourcesCompat.getFont(tv.context, R.font.noto_sans_regular)
                tv.includeFontPadding = false
                tv.gravity = Gravity.TOP

                itemBinding.payTypeTimeContainer.addView(tv)

                // Both ends are placed on today's date in Seoul time only so a Duration can be
                // measured; the date itself does not matter.
                val start = LocalDateTime.now(DateTimeZone.forID("Asia/Seoul")).withTime(
                    it.first.hourOfDay, it.first.minuteOfHour, 0, 0
                )

                val end = LocalDateTime.now(DateTimeZone.forID("Asia/Seoul")).withTime(
                    it.second.hourOfDay, it.second.minuteOfHour, 0, 0
                )
                // An end before the start means the range crosses midnight, so 22:00 ~ 02:00
                // counts as 4 hours; equal times give 0.
                val actualEnd = if (end.isBefore(start)) end.plusDays(1) else end

                // Whole minutes divided by 60.0, so 90 minutes adds 1.5 hours.
                all += Duration(
                    start.toDateTime(),
                    actualEnd.toDateTime()
                ).standardMinutes / 60.0
            }
            // Truncated to Int: 10,000 per hour × 2.5 hours gives a daily fee of 25,000.
            val onePrice =
                (perHourFee.toDouble() * all).toInt()

            // Group total is the daily fee times the number of days, e.g. 25,000 × 3 = 75,000.
            val hour = onePrice * dates.size

            itemBinding.lorneraPayDetail.text = StringUtils.setKoreanWonMark(onePrice.toString()) +
                    "(일급) * ${dates.size}일"
            itemBinding.totalPay.text = TextStyleBuilder(requireContext())
                .setText(StringUtils.setKoreanWonMark(hour.toString()) + "원")
                .setEmphasizedText("원")
                .setTextSize(1, 15)
                .getText()

            start++
            bind.feePerServiceTimeContainer.addView(itemBinding.root)
        }

        // 일정 정보
        val allDates = mutableListOf<LocalDate>()
        // Every date list in selectedDateTimes is flattened, so the day count includes a date once
        // for each list it appears in.
        viewModel.selectedDateTimes.forEach { (_, value) ->
            allDates.addAll(value)
        }

        val firstDate = allDates.minOrNull()
        val lastDate = allDates.maxOrNull()
        // One distinct day shows just "M.d". Otherwise the first and last dates are shown with the
        // day count.
        bind.lorneraDate.text = if (firstDate != null && lastDate != null) {
            if (firstDate.isEqual(lastDate)) {
                firstDate.toString("M.d")
            } else {
                "${firstDate.toString("M.d")} ~ ${lastDate.toString("M.d")}내 (${allDates.size}일)"
            }
        } else {
            // Min and max are both null only when there are no dates, so this yields an empty
            // label.
            lastDate?.toString("M.d") ?: firstDate?.toString("M.d") ?: ""
        }

        // 돌봄 일정 -> 총 서비스 비용
        bind.lorneraTotalPay.text = "=${StringUtils.setKoreanWonMark((totalFee + 1000).toString())}원"

        // The button label depends on whether the business type treats this as the last page of a
        // modification.
        bind.nextButton.text = if (viewModel.businessType
                .isLastModificationPage(this, viewModel)
        ) {
            "수정 완료하기"
        } else {
            "신청 완료하기"
        }

        // 돌봄 계산 -> 서비스 이용 금액
        val seoulType =
            viewModel.businessType as BusinessType.Seoul2024Type

        // The cast above requires businessType to be a Seoul2024Type; any other type throws before
        // the voucher section is filled.
        val ticket = seoulType.ticket

        // validAt gets a midnight time appended so DateUtils can parse it, and only the month is
        // shown.
        bind.seoulMonth.text =
            DateUtils.getDateWithFormat("${ticket.validAt} 00:00:00", "M월")

        bind.seoulRemainTime.setTime(
            ticket.lorneraHoursToMils,
            ticket.totalUsedHoursToMils
        )
        // Hours are turned into milliseconds by multiplying by 3,600,000, so 2.5 hours adds
        // 9,000,000 ms.
        bind.seoulRemainTime.setAddTime(
            (viewModel.getSeoul2024UseTime(viewModel.holidaysOfCalendar) * 60.0 * 60.0 * 1000.0f).toLong()
        )
        bind.seoulRemainTimeDescription.isVisible =
            viewModel.isUsingDayCareCenter(viewModel.holidaysOfCalendar)

        bind.seoulAvailableAmount.text =
            StringUtils.setKoreanWonMark(ticket.remainingAmount.toString()) + "원"
        // The ticket covers at most its remaining amount. With a fee of 50,000 and 30,000
        // remaining it uses 30,000 and 0 is left.
        val seoulUseAmount =
            if (totalFee > ticket.remainingAmount) ticket.remainingAmount else totalFee
        bind.seoulUseAmount.text = StringUtils.setKoreanWonMark(seoulUseAmount.toString()) + "원"
        // Remaining balance after this contract's use, never below zero because of the cap above.
        bind.seoulRemainAmount.text =
            StringUtils.setKoreanWonMark((ticket.remainingAmount - seoulUseAmount).toString()) + "원"

        // 실제 결제 해야할 비용
        val lorneraPayPrice =
            totalFee - (ticket.remainingAmount - (ticket.remainingAmount - seoulUseAmount))
        // The expression above reduces to totalFee minus the ticket-covered amount, e.g. 50,000 −
        // 30,000 = 20,000, and 0 when the ticket covers everything.
        bind.lorneraServiceTotalFee.text = StringUtils.setKoreanWonMark(lorneraPayPrice.toString())
    }
}

/*
 * Builds the fee summary step of a regular contract form for a small-business ticket, reading
 * every value from the activity-scoped WriteRegularContractViewModel. onViewCreated wires the
 * toolbar and buttons, then restoreViews fills in the total time and hourly rate. It also adds one
 * card per group of dates sharing identical time ranges, showing daily and group pay, followed by
 * the expected refund and the ticket balance left after it. Next hands control to
 * viewModel.onNextPage, and close asks for confirmation before finishing the host activity.
 */
package com.lornera.lornera_android.parents.write_contract.kb.regular

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.FragmentWriteKbRegularUsageFeeBinding
import com.lornera.lornera_android.databinding.ViewContractWritePeriodicPayTypeBinding
import com.lornera.lornera_android.parents.write_contract.regular.viewmodel.WriteRegularContractViewModel
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import kotlin.math.ceil
import kotlin.ranges.coerceAtMost
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

/**
 * The fragment is itself the click listener, so one onClick dispatches the next, close and
 * working-days buttons by view id.
 */
class WriteKBRegularUsageFeeFragment : BaseFragment<FragmentWriteKbRegularUsageFeeBinding>(),
    View.OnClickListener {

    companion object {
        fun newInstance(): WriteKBRegularUsageFeeFragment = WriteKBRegularUsageFeeFragment()
    }

    override fun inflateBinding() =
        FragmentWriteKbRegularUsageFeeBinding.inflate(layoutInflater)

    /**
     * Scoped to the host activity, so this step shows whatever earlier steps of the same form
     * stored in the shared view model.
     */
    private val viewModel: WriteRegularContractViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.workingDays.setOnClickListener(this)

        bind.closeButton.visibility = if(FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)){
            View.GONE
        } else {
            View.VISIBLE
        }

        // The subtitle appears only when getNextStepText returns a non-empty string; an empty
        // result hides it.
        viewModel.getNextStepText(this).apply {
            if (isNotEmpty()) {
                bind.subText.text = this
                bind.subText.visibility = View.VISIBLE
            } else {
                bind.subText.visibility = View.GONE
            }
        }

        // Runs on every view creation, so returning to this fragment rebuilds the summary from the
        // view model's current state.
        restoreViews()
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            // Asks whether to end editing or writing the application, with the wording chosen by
            // isModificationMode; only position 0 finishes the host activity, and the callback
            // does nothing for any other position.
            bind.closeButton.id -> {
                CheckActionDialogFragment.newInstance(
                    "신청서 ${if(viewModel.isModificationMode) "수정" else "작성"}을 종료할까요?"
                ) { position ->
                    if (position == 0)
                        parentBaseActivity?.finish()
                }.show(parentFragmentManager, null)
            }

            bind.nextButton.id -> {
                viewModel.onNextPage()
            }

            // Opens the schedule screen with the view model's schedules passed as an array.
            bind.workingDays.id -> {
                ContractScheduleActivity.startActivity(
                    requireContext(),
                    viewModel.schedules.toTypedArray()
                )
            }
        }
    }

    /**
     * Requires viewModel.businessType to be a BusinessType.SmallBusinessType, because the cast
     * near the end throws ClassCastException for any other type.
     */
    private fun restoreViews() {

        val lorneraTotalPay = viewModel.totalCost
        val lorneraTotalTime = viewModel.totalTime
        // With no selected product the hourly rate is 0, so every daily and group amount below
        // also comes out as 0.
        val lorneraPayPerHour = viewModel.selectedProduct?.price ?: 0

        bind.premiumNotice.visibility = if (viewModel.selectedProduct?.isPremiumAvailable == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        bind.lorneraTotalTime.setText("총 ${DateUtils.getHowManyTime(lorneraTotalTime)}")

        bind.lorneraPayPerHour.setText("시급 ${StringUtils.setKoreanWonMark(lorneraPayPerHour.toString())}원")

        // Clearing first keeps cards from piling up if this runs again on a binding that already
        // holds them.
        bind.feePerServiceTimeContainer.removeAllViews()

        // Cards are labelled by character code in grouping order: the first group gets A, the next
        // B, and so on.
        var startPayType = 'A'.code

        // Group the working dates that share the same list of time ranges
        viewModel.getWorkingDates().entries
            .fold(mutableMapOf<List<Pair<LocalTime, LocalTime>>, MutableList<LocalDate>>())
            { acc, (date, timeRanges) ->
                acc.apply {
                    // Lists compare by content, so dates with equal pairs in the same order share
                    // one key. The ranges [9:00-12:00] and [13:00-15:00] listed in the opposite
                    // order form a separate group.
                    if (get(timeRanges) == null) {
                        put(timeRanges, mutableListOf(date))
                    } else {
                        get(timeRanges)?.apply {
                            add(date)
                        }
                    }
                }
            }
            .forEach { (timeRange, dates) ->
                ViewContractWritePeriodicPayTypeBinding.inflate(
                    layoutInflater, bind.feePerServiceTimeContainer, false
                ).apply {
                    this.payType.text = startPayType++.toChar().toString()
                    var workingHours = 0.0
                    timeRange.forEachIndexed { index, pair ->
                        VectorDrawableTextView(requireContext()).apply {
                            val params = LinearLayoutCompat.LayoutParams(
                                LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                            ).also {
                                if (index != timeRange.lastIndex) {
                                    // Adds a 3dp gap below each time row except the last; at a
                                    // density of 2.0 that is 6 pixels.
                                    it.bottomMargin = (3 * context.resources.displayMetrics.density).toInt()
                                }
                            }
                            layoutParams = params

                            text = "${pair.first.toString("HH:mm")} ~ ${pair.second.toString("HH:mm")}"
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                            setTextColor(Color.parseColor("#7b7b7b"))
                            typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
                            includeFontPadding = false
                            gravity = Gravity.TOP
                        }.run {
                            payTypeTimeContainer.addView(this)
                        }

                        // Only the hour and minute of each range are used; today's date in
                        // Asia/Seoul just anchors them so a Duration can be measured.
                        val startTime = LocalDateTime.now(DateTimeZone.forID("Asia/Seoul")).withTime(
                            pair.first.hourOfDay, pair.first.minuteOfHour, 0, 0)
                        // An end time before the start time means the range runs past midnight
                        val endTime = LocalDateTime.now(DateTimeZone.forID("Asia/Seoul")).withTime(
                            pair.second.hourOfDay, pair.second.minuteOfHour, 0, 0).let { inTime ->
                            if (inTime.isBefore(startTime)) {
                                // For 22:00 ~ 02:00 the end moves to the next day, giving 240
                                // minutes, or 4.0 hours. Equal start and end give 0.
                                return@let inTime.plusDays(1)
                            }
                            inTime
                        }

                        // Ranges are summed in fractional hours; for example, 90 minutes adds 1.5.
                        workingHours += Duration(startTime.toDateTime(), endTime.toDateTime()).standardMinutes / 60.0
                    }
                    // Ranges of 09:00-12:00 and 13:00-14:30 give 4.5 hours; at a price of 10,000
                    // that is 45,000. toInt drops any fractional won.
                    val payPerDay = (workingHours * (viewModel.selectedProduct?.price ?: 0)).toInt()
                    // The group total scales the daily pay by the number of dates in the group,
                    // for example 45,000 * 4 = 180,000.
                    val totalPayAmount = payPerDay * dates.size
                    lorneraPayDetail.text = "${StringUtils.setKoreanWonMark(payPerDay.toString())}(일급) * ${dates.size}일"
                    totalPay.setText(
                        TextStyleBuilder(requireContext())
                            .setText("${StringUtils.setKoreanWonMark(totalPayAmount.toString())}원")
                            .setEmphasizedText("원")
                            .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15)
                            .text
                    )
                }.run {
                    bind.feePerServiceTimeContainer.addView(this.root)
                }
            }

        // Shows the period as month.day, for example 3.5 ~ 4.30.
        bind.lorneraDate.text = "${viewModel.startDate?.toString("M.d")} ~ ${viewModel.endDate?.toString("M.d")}"
        bind.lorneraTotalPay.text = "=${StringUtils.setKoreanWonMark((lorneraTotalPay + 1000).toString())}원"
        // The label reads "finish editing" when isLastModificationPage is true and "complete
        // application" otherwise.
        bind.nextButton.text = (if (viewModel.businessType.isLastModificationPage(this, viewModel)) {
            "수정 완료하기"
        } else {
            "신청 완료하기"
        })

        (viewModel.businessType as BusinessType.SmallBusinessType).apply {
            // Midnight is appended to the ticket's validAt before formatting, and only the month
            // number followed by 월 is shown.
            bind.kbMonth.text = DateUtils.getDateWithFormat(ticket.validAt + " 00:00:00", "M월")

            // Two thirds of the subsidy price for the total time, capped by the remaining ticket amount
            val expectedRefundAmount =
                ceil(viewModel.totalTime * (viewModel.selectedProduct?.priceForSubsidy ?: 0) / 3f * 2f)
                    .toInt()
                    .coerceAtMost(ticket.remainingAmount)

            // The cap keeps the balance after refund from going below zero. For example, with
            // totalTime 10, a subsidy price of 9,000 and 50,000 remaining, 10 * 9,000 / 3 * 2 =
            // 60,000 is capped to 50,000, leaving 0.
            bind.kbExpectedRefundAmount.text = "${StringUtils.setKoreanWonMark(expectedRefundAmount.toString())}원"
            bind.kbAfterRefundAmount.text = "${StringUtils.setKoreanWonMark((ticket.remainingAmount - expectedRefundAmount).toString())}원"

            // This subtracts the refund from totalCost without the extra 1,000 that the
            // lorneraTotalPay label adds.
            bind.lorneraServiceTotalFee.text = StringUtils.setKoreanWonMark((lorneraTotalPay - expectedRefundAmount).toString())
        }
    }
}

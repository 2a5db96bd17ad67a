/*
 * Shows the cost summary step of a regular contract. It builds the total fee, hours, hourly rate
 * and a breakdown by time-slot pattern from the view model shared with the activity. It then asks
 * for the expected payment and shows coupon discount details when they arrive. onViewCreated sets
 * up the click handlers and draws everything through restoreViews. It shows a progress dialog only
 * when no result is cached, then calls fetchExpectedPay every time. Both the observer and
 * restoreViews pass results to handleExpectedPay, which closes that dialog.
 */
package com.lornera.lornera_android.parents.write_contract.regular.view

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
import com.lornera.lornera_android.core.model.ExpectedPayModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.FragmentWriteHubrizRegularUsageFeeBinding
import com.lornera.lornera_android.databinding.ViewContractWritePeriodicPayTypeBinding
import com.lornera.lornera_android.parents.write_contract.regular.viewmodel.WriteRegularContractViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

class WriteRegularUsageFeeFragment : BaseFragment<FragmentWriteHubrizRegularUsageFeeBinding>(), View.OnClickListener {

    companion object {
        fun newInstance() = WriteRegularUsageFeeFragment()
    }

    /**
     * Scoped to the host activity, so the product, schedules, dates and totals picked in earlier
     * steps can be read here, and the cached expected-pay result is still there when this fragment
     * is recreated.
     */
    private val viewModel: WriteRegularContractViewModel by activityViewModels()

    override fun inflateBinding(): FragmentWriteHubrizRegularUsageFeeBinding {
        return FragmentWriteHubrizRegularUsageFeeBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root of the binding that BaseFragment builds through inflateBinding, not a
        // view made from the given inflater.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every value it sends, including one already cached when the view becomes active, goes to
        // handleExpectedPay, which also closes the progress dialog.
        viewModel.expectedPayResult.observe(viewLifecycleOwner) { handleExpectedPay(it) }
        bind.toolbar.setNavigationOnClickListener {
            (parentBaseActivity)?.onBackPressedCompat()
        }
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.workingDays.setOnClickListener(this)
        // The close button shows only when this fragment is not the first one in the parent stack.
        bind.closeButton.isVisible =
            !FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)
        val nextStepText = viewModel.getNextStepText(this)
        if (nextStepText.isNotEmpty()) {
            bind.subText.text = nextStepText
            bind.subText.isVisible = true
        } else {
            bind.subText.isVisible = false
        }
        restoreViews()
        // The dialog opens only when nothing is cached. A cached result is already drawn by
        // restoreViews, and the fetch below refreshes it either way.
        if (viewModel.expectedPayResult.value == null) {
            executeProgressDialog()
        }
        viewModel.fetchExpectedPay()
    }

    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            bind.closeButton.id -> {
                val type = if (viewModel.isModificationMode) "수정" else "작성"
                CheckActionDialogFragment.newInstance(
                    "신청서 ${type}을 종료할까요?"
                ) { which ->
                    if (which == 0) {
                        parentBaseActivity?.finish()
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

    private fun restoreViews() {
        val totalCost = viewModel.totalCost
        val totalTime = viewModel.totalTime
        // With no product selected the rate falls back to 0, so every per-day and group total
        // below also becomes 0.
        val payPerHour = viewModel.selectedProduct?.price ?: 0
        bind.premiumNotice.isVisible = viewModel.selectedProduct?.isPremiumAvailable == true
        bind.lorneraServiceTotalFee.text = StringUtils.setKoreanWonMark("$totalCost")
        bind.lorneraTotalTime.text = "총 ${DateUtils.getHowManyTime(totalTime)}"
        bind.lorneraPayPerHour.text = "시급 ${StringUtils.setKoreanWonMark("$payPerHour")}원"
        // Cleared before rebuilding, so calling this again does not pile up duplicate breakdown
        // rows.
        bind.feePerServiceTimeContainer.removeAllViews()
        // Group working dates that share the same list of time slots
        val dateGroups = mutableMapOf<List<Pair<LocalTime, LocalTime>>, MutableList<LocalDate>>()
        // Map keys are lists compared by content, so dates whose slot lists match in the same
        // order share one entry. mutableMapOf keeps insertion order, so the groups appear in the
        // order their first date appears.
        viewModel.getWorkingDates().forEach { (date, times) ->
            if (dateGroups[times] == null) {
                dateGroups[times] = mutableListOf(date)
            } else {
                dateGroups[times]?.add(date)
            }
        }

        dateGroups.entries.forEachIndexed { index, (key, value) ->
            val view = ViewContractWritePeriodicPayTypeBinding.inflate(
                layoutInflater,
                bind.feePerServiceTimeContainer,
                false
            )
            // The group index becomes a letter label: 0 gives 'A', 1 gives 'B', and so on.
            view.payType.text = ('A' + index).toString()
            var payPerDay = 0
            var time = 0.0
            // This inner index hides the outer group index and counts slots inside this group
            // only.
            key.forEachIndexed { index, pair ->
                view.payTypeTimeContainer.addView(
                    VectorDrawableTextView(requireContext()).apply {
                        layoutParams =
                            LinearLayoutCompat.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                if (index != key.lastIndex) {
                                    // Adds a 3dp gap, converted to pixels, below every slot except
                                    // the last one.
                                    bottomMargin = (3 * context.resources.displayMetrics.density).toInt()
                                }
                            }
                        text =
                            "${pair.first.toString("HH:mm")} ~ ${pair.second.toString("HH:mm")}"
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                        setTextColor(Color.parseColor("#7b7b7b"))
                        typeface = ResourcesCompat.getFont(
                            context,
                            R.font.noto_sans_regular
                        )
                        includeFontPadding = false
                        gravity = Gravity.TOP
                    }
                )
                // Only the hour and minute of each slot are used, placed on today's date in
                // Asia/Seoul. The date only serves to measure the length of the slot.
                var start = LocalDateTime.now(DateTimeZone.forID("Asia/Seoul"))
                    .withTime(pair.first.hourOfDay, pair.first.minuteOfHour, 0, 0)
                var end = LocalDateTime.now(DateTimeZone.forID("Asia/Seoul"))
                    .withTime(pair.second.hourOfDay, pair.second.minuteOfHour, 0, 0)
                // A slot ending before it starts runs past midnight
                if (end.isBefore(start)) {
                    // For example, 22:00 ~ 02:00 moves the end to the next day, which gives 240
                    // minutes, or 4.0 hours.
                    end = end.plusDays(1)
                }
                // Whole minutes divided by 60.0 give fractional hours, summed over every slot in
                // the group. For example, 09:00 ~ 10:30 adds 1.5.
                time += Duration(start.toDateTime(), end.toDateTime()).standardMinutes / 60.0
            }
            // The hourly price times the group's total hours, cut toward zero. For example, 10000
            // × 1.5 gives 15000.
            payPerDay = ((viewModel.selectedProduct?.price ?: 0) * time).toInt()
            // The daily fee times the number of dates sharing this pattern. For example, 15000 × 4
            // days gives 60000.
            val payTime = value.size * payPerDay
            view.lorneraPayDetail.text =
                "${StringUtils.setKoreanWonMark("$payPerDay")}(일급) * ${value.size}일"
            view.totalPay.text = TextStyleBuilder(requireContext())
                .setText("${StringUtils.setKoreanWonMark("$payTime")}원")
                .setEmphasizedText("원")
                .setTextSize(1, 15)
                .text
            bind
                .feePerServiceTimeContainer
                .addView(
                    view.root
                )
        }

        bind.lorneraDate.text =
            "${viewModel.startDate?.toString("M.d")} ~ ${viewModel.endDate?.toString("M.d")}"
        // The shown total is totalCost plus a fixed 1000. handleExpectedPay shows this same sum as
        // the amount before the discount.
        bind.lorneraTotalPay.text = "=${StringUtils.setKoreanWonMark("${totalCost + 1000}")}원"
        // The label depends on whether the business type reports this as the last page of a
        // modification flow.
        bind.nextButton.text = if (viewModel.businessType.isLastModificationPage(this, viewModel)) {
            "수정 완료하기"
        } else {
            "신청 완료하기"
        }

        // Applies a cached result at once, so its coupon values replace the undiscounted total
        // just written above.
        if (viewModel.expectedPayResult.value != null) {
            handleExpectedPay(viewModel.expectedPayResult.value)
        }
    }

    /**
     * Closes the progress dialog first, even for a null result. When there is no result or no
     * coupon, the discount views are hidden: labelView becomes INVISIBLE and keeps its space,
     * while the other two are removed from the layout.
     */
    private fun handleExpectedPay(it: ExpectedPayModel?) {
        removeProgressDialog()
        if (it?.couponInfo == null) {
            bind.labelView.visibility = View.INVISIBLE
            bind.lorneraServiceDiscountFee.isVisible = false
            bind.discountCouponFeeContainer.isVisible = false
        } else {
            val couponInfo = it.couponInfo
            bind.discountCouponName.text = "- ${couponInfo.title}"
            // Last usable day is the day before the expiry timestamp
            val expireDate = DateUtils.getTimeStampFromDate(couponInfo.expireDate) - (24 * 60 * 60 * 1000L)
            bind.discountCouponExpireDate.text =
                DateUtils.getDateWithFormat(
                    expireDate,
                    "yyyy년 MM월 dd일까지 사용 가능"
                )
            // With a coupon, this row shows the amount before the discount (totalCost + 1000), and
            // the main total switches to the expectedPayAmount from the result.
            bind.lorneraServiceDiscountFee.text =
                "${StringUtils.setKoreanWonMark("${viewModel.totalCost + 1000}")}원"
            bind.lorneraServiceTotalFee.text =
                "${StringUtils.setKoreanWonMark("${it.expectedPayAmount}")}"
            bind.discountCouponFee.text =
                "-${StringUtils.setKoreanWonMark("${it.saleAmount}")}원"
            // The payment deadline text uses the same adjusted day as the coupon expiry line.
            bind.discountExpireDate.text =
                DateUtils.getDateWithFormat(
                    expireDate,
                    "yyyy년 MM월 dd일까지 결제하면"
                )
            bind.labelView.isVisible = true
            bind.lorneraServiceDiscountFee.isVisible = true
            bind.discountCouponFeeContainer.isVisible = true
        }
    }
}

/*
 * Shows the usage-fee summary step of a short contract form, drawing totals, the selected product
 * and the chosen dates from a view model it shares with the host activity. onViewCreated wires the
 * listeners and fills the views through restoreViews from values already held. It then asks the
 * view model for the expected pay, and the observed result reaches handleExpectedPay, which adds
 * coupon discount details when present. restoreViews groups working dates by identical time slots
 * and builds one labelled fee card per group, computing each card's pay locally from slot
 * durations and the hourly price. A progress dialog is shown only while no expected-pay result is
 * cached, and handleExpectedPay removes it.
 */
package com.lornera.lornera_android.parents.write_contract.short_.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.FragmentWriteHubrizShortUsageFeeBinding
import com.lornera.lornera_android.databinding.ViewContractWritePeriodicPayTypeBinding
import com.lornera.lornera_android.parents.write_contract.short_.viewmodel.WriteShortContractViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

class WriteShortUsageFeeFragment : BaseFragment<FragmentWriteHubrizShortUsageFeeBinding>(),
    View.OnClickListener {

    companion object {
        fun newInstance(): WriteShortUsageFeeFragment {
            return WriteShortUsageFeeFragment()
        }
    }

    /**
     * Scoped to the activity, so totals, schedules and any cached expected-pay result are shared
     * with the other steps and outlive this fragment's view.
     */
    private val viewModel by activityViewModels<WriteShortContractViewModel>()

    override fun inflateBinding(): FragmentWriteHubrizShortUsageFeeBinding =
        FragmentWriteHubrizShortUsageFeeBinding.inflate(layoutInflater)

    /**
     * Returns the root of the binding built by inflateBinding; the given inflater, container and
     * saved state are not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before fetchExpectedPay so the fetched result arrives here; a value already
        // held by the LiveData is also delivered once the view lifecycle starts.
        viewModel.expectedPayResult.observe(viewLifecycleOwner) {
            handleExpectedPay(it)
        }

        bind.toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }

        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.workingDays.setOnClickListener(this)

        bind.closeButton.visibility =
            if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager))
                View.GONE
            else View.VISIBLE

        val nextStepText = viewModel.getNextStepText(this)
        if (nextStepText.isNotEmpty()) {
            bind.subText.text = nextStepText
            bind.subText.visibility = View.VISIBLE
        } else {
            bind.subText.visibility = View.GONE
        }

        // restoreViews runs first so the summary shows at once. The dialog is needed only with no
        // cached result, because a cached one already passed through handleExpectedPay inside
        // restoreViews.
        restoreViews()
        if (viewModel.expectedPayResult.value == null) {
            executeProgressDialog()
        }

        // Fetched on every view creation, even with a cached result, so a newer result replaces
        // the shown one through the observer.
        viewModel.fetchExpectedPay()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                val actionName = if (viewModel.isModificationMode) "수정" else "작성"
                val dialog =
                    CheckActionDialogFragment.newInstance("신청서 ${actionName}을 종료할까요?") { result ->
                        if (result == 0) {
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
                ContractScheduleActivity.startActivity(requireContext(), schedules.toTypedArray())
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun restoreViews() {
        val totalCost = viewModel.totalCost
        val totalTime = viewModel.totalTime
        // With no selected product the hourly price is 0, so every fee card shows zero pay.
        val pricePerHour = viewModel.selectedProduct?.price ?: 0

        bind.premiumNotice.visibility = if (viewModel.selectedProduct?.isPremiumAvailable == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        bind.lorneraServiceTotalFee.text = StringUtils.setKoreanWonMark(totalCost.toString())

        bind.lorneraTotalTime.text = "총 ${DateUtils.getHowManyTime(totalTime)}"
        bind.lorneraPayPerHour.text = "시급 ${
            StringUtils.setKoreanWonMark(
                pricePerHour.toString()
            )
        }원"

        // Cleared first so that running this again rebuilds the cards instead of appending
        // duplicates.
        bind.feePerServiceTimeContainer.removeAllViews()
        // Keys are whole slot lists, so dates share a card only when their lists are equal element
        // by element in the same order. For example, three dates with [09:00–13:00] and one with
        // [09:00–13:00, 14:00–18:00] give two groups.
        val workingTimeMap = mutableMapOf<List<Pair<LocalTime, LocalTime>>, MutableList<LocalDate>>()
        viewModel.getWorkingDates().forEach { (date, workingTime) ->
            if (workingTimeMap[workingTime] == null) {
                workingTimeMap[workingTime] = mutableListOf(date)
            } else {
                workingTimeMap[workingTime]?.add(date)
            }
        }

        // pay type labels start at 'A'
        var index = 65
        // mutableMapOf keeps insertion order, so card labels follow the order in which each slot
        // list first appears in getWorkingDates; date holds every date in that group.
        workingTimeMap.forEach { (workingTime, date) ->
            val viewBinding = ViewContractWritePeriodicPayTypeBinding.inflate(
                layoutInflater,
                bind.feePerServiceTimeContainer,
                false
            )

            viewBinding.payType.text = index.toChar().toString()
            var requiredWorkingHours = 0.0

            for ((innerIndex, time) in workingTime.withIndex()) {
                val workingTimeTextView = VectorDrawableTextView(requireContext())
                val layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
                // A 3dp gap, converted to pixels by display density, goes below every slot except
                // the last.
                if (innerIndex != workingTime.lastIndex) {
                    layoutParams.bottomMargin =
                        (workingTimeTextView.context.resources.displayMetrics.density * 3).toInt()
                }
                workingTimeTextView.layoutParams = layoutParams
                workingTimeTextView.text =
                    "${time.first.toString("HH:mm")} ~ ${time.second.toString("HH:mm")}"
                workingTimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                workingTimeTextView.setTextColor(Color.parseColor("#7b7b7b"))

                workingTimeTextView.typeface =
                    ResourcesCompat.getFont(
                        workingTimeTextView.context,
                        R.font.noto_sans_regular
                    )
                workingTimeTextView.includeFontPadding = false
                workingTimeTextView.gravity = Gravity.TOP
                viewBinding.payTypeTimeContainer.addView(workingTimeTextView)

                // Both ends are placed on today's date in the Asia/Seoul zone only to measure the
                // gap, so the date itself does not change the result.
                val startTime =
                    LocalDateTime.now(DateTimeZone.forID("Asia/Seoul")).withTime(
                        time.first.hourOfDay,
                        time.first.minuteOfHour,
                        0,
                        0
                    )
                val endTime = LocalDateTime.now(DateTimeZone.forID("Asia/Seoul")).withTime(
                    time.second.hourOfDay,
                    time.second.minuteOfHour,
                    0,
                    0
                ).let {
                    // An end earlier than the start is moved to the next day, so 22:00 ~ 02:00
                    // counts as 4 hours rather than -20. Equal times give zero.
                    if (it.isBefore(startTime)) {
                        it.plusDays(1)
                    } else {
                        it
                    }
                }
                val duration = Duration(startTime.toDateTime(), endTime.toDateTime())
                // standardMinutes is in whole minutes and is divided as a double, so 90 minutes
                // adds 1.5 hours.
                requiredWorkingHours += duration.standardMinutes / 60.0
            }

            // Daily pay is the summed hours times the hourly price, truncated toward zero by
            // toInt. For example, 5.5 hours at 12,000 gives 66,000, and three dates make a total
            // of 198,000.
            val perDayPay = (requiredWorkingHours * (viewModel.selectedProduct?.price ?: 0)).toInt()
            val totalPay = perDayPay * date.size
            viewBinding.lorneraPayDetail.text =
                "${StringUtils.setKoreanWonMark(perDayPay.toString())}(일급) * ${date.size}일"

            viewBinding.totalPay.text = TextStyleBuilder(requireContext()).setText(
                "${
                    StringUtils.setKoreanWonMark(
                        totalPay.toString()
                    )
                }원"
            ).setEmphasizedText("원").setTextSize(1, 15).text

            index++
            bind.feePerServiceTimeContainer.addView(viewBinding.root)
        }

        // Flattens the date lists of every selectedDateTimes entry into one list, keeping
        // duplicates, so dates.size counts each occurrence.
        val dates = viewModel.selectedDateTimes.entries.fold(mutableListOf<LocalDate>()) { acc, entry ->
            acc.addAll(entry.value)
            acc
        }

        val startDate = dates.minOrNull()
        val endDate = dates.maxOrNull()

        // A single date prints as one M.d value; otherwise the first and last dates are shown with
        // the count of dates.
        bind.lorneraDate.text = if (startDate != null && endDate != null) {
            if (startDate.isEqual(endDate)) {
                startDate.toString("M.d")
            } else {
                "${startDate.toString("M.d")} ~ ${endDate.toString("M.d")}내 (${dates.size}일)"
            }
        } else {
            startDate?.toString("M.d") ?: (endDate?.toString("M.d") ?: "")
        }
        // Shows totalCost plus 1,000; handleExpectedPay shows the same sum in
        // lorneraServiceDiscountFee when a coupon applies.
        bind.lorneraTotalPay.text = "=${StringUtils.setKoreanWonMark((totalCost + 1_000).toString())}원"

        bind.nextButton.text =
            if (viewModel.businessType.isLastModificationPage(
                    this,
                    viewModel
                )
            ) "수정 완료하기" else "신청 완료하기"

        // Reapplies a cached result so coupon details overwrite fields just set here, such as
        // lorneraServiceTotalFee.
        viewModel.expectedPayResult.value?.let(::handleExpectedPay)
    }

    /**
     * Called from both the observer and restoreViews. It always removes the progress dialog first,
     * and a null result or one without couponInfo hides the discount views so no stale coupon data
     * stays on screen.
     */
    private fun handleExpectedPay(result: com.lornera.lornera_android.core.model.ExpectedPayModel?) {
        removeProgressDialog()
        if (result?.couponInfo == null) {
            bind.labelView.visibility = View.INVISIBLE
            bind.lorneraServiceDiscountFee.visibility = View.GONE
            bind.discountCouponFeeContainer.visibility = View.GONE
            return
        }

        val couponInfo = result.couponInfo
        bind.discountCouponName.text = "- ${couponInfo.title}"

        val EXPIRE_DATE_MILLIS_FIX = 1000 * 60 * 60 * 24
        // Subtracts 86,400,000 ms, one day, from the expiry timestamp, so both expiry texts show
        // the day before expireDate.
        val expireTimeStamp = DateUtils.getTimeStampFromDate(couponInfo.expireDate) - EXPIRE_DATE_MILLIS_FIX
        bind.discountCouponExpireDate.text = DateUtils.getDateWithFormat(
            expireTimeStamp,
            "yyyy년 MM월 dd일까지 사용 가능"
        )

        // With a coupon, the undiscounted sum moves to lorneraServiceDiscountFee, and
        // lorneraServiceTotalFee shows the result's expectedPayAmount instead of totalCost.
        bind.lorneraServiceDiscountFee.text = "${StringUtils.setKoreanWonMark((viewModel.totalCost + 1_000).toString())}원"
        bind.lorneraServiceTotalFee.text = StringUtils.setKoreanWonMark(result.expectedPayAmount.toString())

        bind.discountCouponFee.text = "-${StringUtils.setKoreanWonMark(result.saleAmount.toString())}원"
        bind.discountExpireDate.text = DateUtils.getDateWithFormat(
            expireTimeStamp,
            "yyyy년 MM월 dd일까지 결제하면"
        )

        bind.labelView.visibility = View.VISIBLE
        bind.lorneraServiceDiscountFee.visibility = View.VISIBLE
        bind.discountCouponFeeContainer.visibility = View.VISIBLE
    }
}

/*
 * Shows the fee summary step of the housekeeping contract flow, builds its price breakdown from
 * the view model it shares with the host activity, and sends the contract from there. On view
 * creation it draws the breakdown at once from the current view model state, opens a progress
 * dialog and requests coupon adjustment info. When that LiveData emits, the dialog closes and the
 * breakdown is drawn again, so restoreViews must give the same result when run repeatedly.
 * restoreViews picks the one-day or the periodic builder. Each builder keeps two parallel totals,
 * one at standard rates and one at foreign-sitter rates, adds a fixed 1000 to the standard total,
 * and then fills the foreign-worker discount rows and the coupon rows.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.databinding.FragmentHouseKeepingUsageFeeBinding
import com.lornera.lornera_android.databinding.ViewHouseKeepingContractTimePayBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.viewmodel.WriteHouseKeepingViewModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.viewmodel.WriteHouseKeepingViewModelFactory
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils
import kotlin.math.absoluteValue

/**
 * The fragment is its own click listener for the next, close and calendar buttons, and onClick
 * tells them apart by view id.
 */
class HouseKeepingUsageFeeFragment : BaseFragment<FragmentHouseKeepingUsageFeeBinding>(),
    View.OnClickListener {

    /**
     * Scoped to the host activity through activityViewModels, so this fragment reads the
     * schedules, options and extras that the same view model instance already holds, and the
     * submit calls go through it too.
     */
    private val viewModel: WriteHouseKeepingViewModel by activityViewModels { WriteHouseKeepingViewModelFactory(requireActivity()) }

    override fun inflateBinding(): FragmentHouseKeepingUsageFeeBinding {
        return FragmentHouseKeepingUsageFeeBinding.inflate(layoutInflater)
    }

    /**
     * Ignores the inflater and container it is given and returns the root of bind.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered with viewLifecycleOwner so the observer ends with this view. Each emission
        // closes the progress dialog opened below and redraws the whole breakdown with the coupon
        // data now present. A value already held by the LiveData is delivered to this new observer
        // as soon as it starts.
        viewModel.couponAdjustInfo.observe(viewLifecycleOwner) {
            removeProgressDialog()
            restoreViews()
        }

        bind.toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.showCalendar.setOnClickListener(this)

        // Hidden when FragmentExtension reports this fragment as the first one in the parent
        // manager's stack, and visible otherwise.
        bind.closeButton.setVisibility(
            if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) View.GONE else View.VISIBLE
        )

        // The first draw uses whatever coupon info the view model already holds, which may be
        // none. The request below leads to a second draw through the observer.
        restoreViews()
        // Only the couponAdjustInfo observer dismisses this dialog.
        executeProgressDialog()
        viewModel.getCouponAdjustInfo()
    }

    override fun onClick(v: View?) {
        // A null view or a null id does nothing. Otherwise the id is matched against the ids of
        // the bound buttons.
        v?.id?.let {
            when (it) {
                bind.showCalendar.id -> {
                    val schedules = viewModel.getSchedules()
                    // Null and empty schedules both show the toast instead of opening the calendar
                    // screen.
                    if (!schedules.isNullOrEmpty()) {
                        ContractScheduleActivity.startActivity(this, schedules.toTypedArray())
                    } else {
                        toast("\uc77c\uc2dc\uc801\uc778 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc5b4\uc694. \uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
                    }
                }

                bind.closeButton.id -> {
                    // The message text depends on isModifyMode, so the same dialog serves both
                    // writing and modifying.
                    val msg =
                        "\uccad\uc18c \uc2e0\uccad\uc11c ${if (viewModel.isModifyMode) "\uc218\uc815" else "\uc791\uc131"}\uc744 \uc885\ub8cc\ud560\uae4c\uc694?"
                    // The callback finishes the host activity only when which is 0. Any other
                    // value leaves the activity running.
                    CheckActionDialogFragment.newInstance(
                        msg
                    ) { which ->
                        if (which == 0) parentBaseActivity?.finish()
                    }.show(parentFragmentManager, null)
                }

                bind.nextButton.id -> {
                    executeProgressDialog(true)
                    // In modify mode the existing contract identified by viewModel.cidx is
                    // modified. Otherwise a new contract is uploaded.
                    if (viewModel.isModifyMode) {
                        viewModel.modifyContract(viewModel.cidx)
                    } else {
                        viewModel.uploadContract()
                    }
                }
            }
        }
    }

    /**
     * Resets the three containers to GONE before every draw because this method runs more than
     * once. Each builder then shows only what its contract type and data need, so a container left
     * over from an earlier draw cannot stay visible.
     */
    private fun restoreViews() {
        bind.onedayPayContainer.visibility = View.GONE
        bind.lorneraPayTypeContainer.visibility = View.GONE
        bind.extraPayTypeContainer.visibility = View.GONE

        // A missing house size option, or a null pay, is shown as a base price of 0.
        val defaultPay = viewModel.selectedHouseSizeOption?.pay ?: 0L
        bind.defaultCleaningPay.text = "\uae30\ubcf8 \uccad\uc18c ${StringUtils.setKoreanWonMark(defaultPay.toString())}\uc6d0"

        // contractType 0 picks the one-day layout. Every other value picks the periodic layout.
        if (viewModel.contractType == 0) {
            setOneDayContract()
        } else {
            setPeriodicContract()
        }
    }

    /**
     * Builds one priced row per distinct time slot, then one row per extra service multiplied by
     * its use dates, then the totals, the date range and the coupon rows.
     */
    private fun setPeriodicContract() {
        bind.lorneraPayTypeContainer.visibility = View.VISIBLE
        // Clears the rows added by an earlier run. Without this, every redraw after the coupon
        // response would append a second copy of each row.
        bind.lorneraPayTypeContainer.removeAllViews()
        bind.extraPayList.removeAllViews()

        // lorneraTotalPay sums standard-rate prices and globalLorneraTotalPay sums foreign-sitter
        // prices. Comparing the two later decides whether the foreign-worker discount row appears.
        var lorneraTotalPay = 0L
        var globalLorneraTotalPay = 0L
        // Only schedules with the cleaning flag (0x40) are charged
        val schedule =
            viewModel.getSchedules()?.filter { it.scheduleType and 0x40 != 0 }
        // Groups the charged schedules by their first time pair, so schedules with equal first
        // time pairs share one row. A schedule with no time pair falls under a null key. For
        // example, four 09:00–13:00 schedules and two 14:00–18:00 schedules give two rows, with
        // counts 4 and 2.
        val grouped = schedule?.groupBy { scheduleInfo -> scheduleInfo.timePairs.firstOrNull() }

        val houseSizeOption = viewModel.selectedHouseSizeOption
        // Row labels come from orderNum.toChar(), so 65 gives A, 66 gives B, and so on.
        var orderNum = 65
        if (!grouped.isNullOrEmpty()) {
            // With no house size option, both unit prices are 0, so every slot row shows 0.
            val pay = houseSizeOption?.pay ?: 0L
            val foreignSitterPay = houseSizeOption?.payForForeignSitter ?: 0L
            for ((timePairs, scheduleInfos) in grouped) {
                val startTime = timePairs?.startTime
                val endTime = timePairs?.endTime
                // The fixed date prefix only lets the time string parse as a date-time. Only the
                // HH:mm part is shown.
                val startTime12Hour =
                    DateUtils.getDateWithFormat("2020-01-01 $startTime", "HH:mm")
                val endTime12Hour = DateUtils.getDateWithFormat("2020-01-01 $endTime", "HH:mm")
                val totalCount: Long = scheduleInfos.size.toLong()
                // Price is unit pay times the number of schedules in the slot. For pay 30000,
                // foreign pay 25000 and 4 schedules, lorneraPay is 120000 and amount is 100000.
                val lorneraPay = pay * totalCount
                val amount = foreignSitterPay * totalCount
                // Inflated with the container as parent but not attached, so the root receives the
                // container's layout params. The MarginLayoutParams cast below depends on that.
                // The row is added by hand at the end of the loop.
                val view = ViewHouseKeepingContractTimePayBinding.inflate(
                    layoutInflater,
                    bind.lorneraPayTypeContainer,
                    false
                )

                // Every row except the first, label A, gets a 16dp top margin to separate it from
                // the row above.
                if (orderNum != 65) {
                    val layout = view.root
                    val layoutParams = view.root.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, CommonUtils.getDp(16).toInt(), 0, 0)
                    layout.layoutParams = layoutParams
                }

                view.order.text = orderNum.toChar().toString()
                view.time.text = "$startTime12Hour ~ $endTime12Hour"
                view.pay.text = "${StringUtils.setKoreanWonMark(pay.toString())} * ${totalCount}\ud68c"
                view.amount.text = "${StringUtils.setKoreanWonMark(lorneraPay.toString())}\uc6d0"
                orderNum++

                lorneraTotalPay += lorneraPay
                globalLorneraTotalPay += amount

                bind.lorneraPayTypeContainer.addView(view.root)
            }
        }

        // An extra service's unit price is payPerUnit times amount, and that is multiplied by the
        // number of useDates. For payPerUnit 5000, amount 2 and 3 dates, totalInfo is 10000 and
        // lorneraPay is 30000. A null payPerUnit counts as 0.
        val extraCleaningServices = viewModel.extraCleaningServices
        if (extraCleaningServices.isNotEmpty()) {
            bind.extraPayTypeContainer.visibility = View.VISIBLE

            // Extra rows have their own label sequence, which starts again at A.
            var order = 65
            for (extraCleaningService in extraCleaningServices) {
                val dates = extraCleaningService.useDates
                val totalInfo = (extraCleaningService.payPerUnit ?: 0L) * extraCleaningService.amount

                val globalPayPerUnitForForeignSitter =
                    extraCleaningService.payPerUnitForForeignSitter ?: 0L

                val amount = globalPayPerUnitForForeignSitter * extraCleaningService.amount

                val totalCount: Long = dates.size.toLong()
                val lorneraPay = totalInfo * totalCount
                val globalLorneraPay = amount * totalCount
                val view = ViewHouseKeepingContractTimePayBinding.inflate(
                    layoutInflater,
                    bind.extraPayList,
                    false
                )

                if (order != 65) {
                    val layout = view.root
                    val layoutParams = view.root.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, CommonUtils.getDp(16).toInt(), 0, 0)
                    layout.layoutParams = layoutParams
                }

                view.order.text = order.toChar().toString()
                view.time.text =
                    "${extraCleaningService.name} ${extraCleaningService.amount}${extraCleaningService.unit}"
                view.pay.text =
                    "${StringUtils.setKoreanWonMark(totalInfo.toString())} * ${totalCount}\ud68c"
                view.amount.text = "${StringUtils.setKoreanWonMark(lorneraPay.toString())}\uc6d0"
                order++

                lorneraTotalPay += lorneraPay
                globalLorneraTotalPay += globalLorneraPay

                bind.extraPayList.addView(view.root)
            }
        }

        // The fixed 1000 is added only to the standard total used for lorneraTotalPay and the
        // discount-fee text. The plain service totals shown elsewhere leave it out.
        val tax = 1000
        val total = lorneraTotalPay + tax
        bind.lorneraTotalPay.text = "= ${StringUtils.setKoreanWonMark(total.toString())}\uc6d0"

        // Needs allowForeignerWorker to be exactly true, so null counts as false, and the two
        // totals must differ. For totals of 150000 and 125000, the discount shows 25000 and the
        // service total shows 125000.
        if ((viewModel.allowForeignerWorker == true) && (lorneraTotalPay != globalLorneraTotalPay)) {
            bind.foreignerDiscountFeeContainer.visibility = View.VISIBLE
            bind.discountForeignerFee.text =
                "-${StringUtils.setKoreanWonMark((lorneraTotalPay - globalLorneraTotalPay).absoluteValue.toString())}\uc6d0"
            bind.lorneraServiceTotalFee.text =
                StringUtils.setKoreanWonMark(globalLorneraTotalPay.toString())
            bind.lorneraServiceDiscountFee.visibility = View.VISIBLE
            bind.lorneraServiceDiscountFee.text =
                "${StringUtils.setKoreanWonMark(total.toString())}\uc6d0"
        } else {
            bind.foreignerDiscountFeeContainer.visibility = View.GONE
            bind.lorneraServiceTotalFee.text = StringUtils.setKoreanWonMark(lorneraTotalPay.toString())
            bind.lorneraServiceDiscountFee.visibility = View.GONE
        }

        // Earliest and latest are found by comparing the date strings. This follows calendar order
        // only for fixed-width forms such as yyyy-MM-dd. Midnight is appended so each date parses
        // before it is reformatted as M.d.
        val startScheduleDate = schedule?.minByOrNull { it.date }
        val endScheduleDate = schedule?.maxByOrNull { it.date }
        val startScheduleServerDate = startScheduleDate?.date + " 00:00:00"
        val endScheduleServerDate = endScheduleDate?.date + " 00:00:00"
        val startDate = DateUtils.getDateWithFormat(startScheduleServerDate, "M.d")
        val endDate = DateUtils.getDateWithFormat(endScheduleServerDate, "M.d")
        bind.lorneraDate.text = "$startDate ~ $endDate"

        // Sets the service fee rows again and overrides what the foreign-worker block above wrote.
        // With no coupon, labelView becomes INVISIBLE, so its space is kept. A null saleAmount
        // counts as 0.
        viewModel.couponAdjustInfo.value.let { adjustInfo ->
            val couponInfo = adjustInfo?.couponInfo
            val saleAmount = adjustInfo?.saleAmount ?: 0

            if (couponInfo == null) {
                bind.discountCouponFeeContainer.visibility = View.GONE
                bind.labelView.visibility = View.INVISIBLE
                bind.lorneraServiceDiscountFee.text = "${StringUtils.setKoreanWonMark(total.toString())}\uc6d0"
                if ((viewModel.allowForeignerWorker == true) && (lorneraTotalPay != globalLorneraTotalPay)) {
                    bind.lorneraServiceDiscountFee.visibility = View.VISIBLE
                    bind.lorneraServiceTotalFee.text =
                        StringUtils.setKoreanWonMark(globalLorneraTotalPay.toString())
                } else {
                    bind.lorneraServiceDiscountFee.visibility = View.GONE
                    bind.lorneraServiceTotalFee.text =
                        StringUtils.setKoreanWonMark(lorneraTotalPay.toString())
                }
            } else {
                bind.discountCouponFeeContainer.visibility = View.VISIBLE
                bind.lorneraServiceDiscountFee.visibility = View.VISIBLE
                bind.labelView.visibility = View.VISIBLE
                // Subtracts 1000*60*60*24, which is 86,400,000 ms or one day. Both expiry texts
                // therefore show the date one day before couponInfo.expireDate.
                val discountExpireDate =
                    DateUtils.getTimeStampFromDate(couponInfo.expireDate) - (1000 * 60 * 60 * 24)
                bind.discountExpireDate.text = DateUtils.getDateWithFormat(
                    discountExpireDate,
                    "yyyy\ub144 MM\uc6d4 dd\uc77c\uae4c\uc9c0 \uacb0\uc81c\ud558\uba74"
                )
                bind.lorneraServiceDiscountFee.text = "${StringUtils.setKoreanWonMark(total.toString())}\uc6d0"
                // The coupon sale amount is subtracted from whichever total is on display,
                // foreign-sitter or standard. For example, 125000 minus a sale of 5000 shows
                // 120000.
                if ((viewModel.allowForeignerWorker == true) && (lorneraTotalPay != globalLorneraTotalPay)) {
                    bind.lorneraServiceTotalFee.text =
                        StringUtils.setKoreanWonMark((globalLorneraTotalPay - saleAmount).toString())
                } else {
                    bind.lorneraServiceTotalFee.text =
                        StringUtils.setKoreanWonMark((lorneraTotalPay - saleAmount).toString())
                }
                bind.discountCouponFee.text = "-${StringUtils.setKoreanWonMark(saleAmount.toString())}\uc6d0"
                bind.discountCouponName.text = "-${couponInfo.title}"
                bind.discountCouponExpireDate.text = DateUtils.getDateWithFormat(
                    discountExpireDate,
                    "yyyy\ub144 MM\uc6d4 dd\uc77c\uae4c\uc9c0 \uc0ac\uc6a9 \uac00\ub2a5"
                )
            }
        }
    }

    /**
     * Prices all charged schedules together as one line and counts each extra service once. It
     * then shows the single visit's date, time span and duration and fills the coupon rows.
     */
    private fun setOneDayContract() {
        bind.onedayPayContainer.visibility = View.VISIBLE
        bind.extraPayList.removeAllViews()

        var lorneraPay = 0L
        var globalLorneraPay = 0L

        // Only schedules with the cleaning flag (0x40) are charged
        val schedule =
            viewModel.getSchedules()?.filter { it.scheduleType and 0x40 != 0 }

        val houseSizeOption = viewModel.selectedHouseSizeOption
        // For 2 charged schedules at pay 40000, lorneraPay is 80000. With no charged schedule both
        // totals stay 0 and the two one-day texts are not written.
        if (!schedule.isNullOrEmpty()) {
            val pay = houseSizeOption?.pay ?: 0L
            val foreignSitterPay = houseSizeOption?.payForForeignSitter ?: 0L
            val counts: Long = schedule.size.toLong()
            lorneraPay = pay * counts
            globalLorneraPay = foreignSitterPay * counts
            bind.onedayPayTitle.text = "${StringUtils.setKoreanWonMark(pay.toString())} * ${counts}\ud68c"
            bind.onedayPay.text = "${StringUtils.setKoreanWonMark(lorneraPay.toString())}\uc6d0"
        }

        var lorneraServicePay = 0L
        var globalLorneraServicePay = 0L
        val extraCleaningServices = viewModel.extraCleaningServices
        if (extraCleaningServices.isNotEmpty()) {
            bind.extraPayTypeContainer.visibility = View.VISIBLE

            var order = 65
            for (extraCleaningService in extraCleaningServices) {
                val pay = (extraCleaningService.payPerUnit ?: 0L) * extraCleaningService.amount

                val globalPayPerUnitForForeignSitter =
                    extraCleaningService.payPerUnitForForeignSitter ?: 0L

                val amount = globalPayPerUnitForForeignSitter * extraCleaningService.amount

                // In a one-day contract every extra service is counted once, whatever its useDates
                // hold, so the pay row always shows a count of 1.
                val totalCount: Long = 1L
                val servicePay = pay * totalCount
                val globalServicePay = amount * totalCount
                val view = ViewHouseKeepingContractTimePayBinding.inflate(
                    layoutInflater,
                    bind.extraPayList,
                    false
                )

                if (order != 65) {
                    val layout = view.root
                    val layoutParams = view.root.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, CommonUtils.getDp(16).toInt(), 0, 0)
                    layout.layoutParams = layoutParams
                }

                view.order.text = order.toChar().toString()
                view.time.text =
                    "${extraCleaningService.name} ${extraCleaningService.amount}${extraCleaningService.unit}"
                view.pay.text =
                    "${StringUtils.setKoreanWonMark(pay.toString())} * 1\ud68c"
                view.amount.text = "${StringUtils.setKoreanWonMark(servicePay.toString())}\uc6d0"
                lorneraServicePay += servicePay
                globalLorneraServicePay += globalServicePay

                order++
                bind.extraPayList.addView(view.root)
            }
        }

        val tax = 1000
        // Base and extra prices are summed separately for each rate, and the standard sum plus
        // 1000 gives total. For base 80000 and extras 10000, total is 91000.
        val lorneraTotalPay = lorneraPay + lorneraServicePay
        val globalLorneraTotalPay = globalLorneraPay + globalLorneraServicePay
        val total = lorneraTotalPay + tax
        bind.lorneraTotalPay.text = "= ${StringUtils.setKoreanWonMark(total.toString())}\uc6d0"

        if ((viewModel.allowForeignerWorker == true) && (lorneraTotalPay != globalLorneraTotalPay)) {
            bind.foreignerDiscountFeeContainer.visibility = View.VISIBLE
            bind.discountForeignerFee.text =
                "-${StringUtils.setKoreanWonMark((lorneraTotalPay - globalLorneraTotalPay).absoluteValue.toString())}\uc6d0"
            bind.lorneraServiceTotalFee.text =
                StringUtils.setKoreanWonMark(globalLorneraTotalPay.toString())

            bind.lorneraServiceDiscountFee.visibility = View.VISIBLE
            bind.lorneraServiceDiscountFee.text =
                "${StringUtils.setKoreanWonMark(total.toString())}\uc6d0"
        } else {
            bind.foreignerDiscountFeeContainer.visibility = View.GONE
            bind.lorneraServiceTotalFee.text = StringUtils.setKoreanWonMark(lorneraTotalPay.toString())
            bind.lorneraServiceDiscountFee.visibility = View.GONE
        }

        // In a one-day contract the charged schedules usually collapse to a single entry, but the
        // earliest and latest by date string are still taken for the start and end.
        val startScheduleDate = schedule?.minByOrNull { it.date }
        val endScheduleDate = schedule?.maxByOrNull { it.date }

        val startDate = startScheduleDate?.date
        val startTime = startScheduleDate?.timePairs?.firstOrNull()?.startTime
        val startDateTime = DateUtils.getTimeStampFromDate("$startDate $startTime")

        val endDate = endScheduleDate?.date
        val endTime = endScheduleDate?.timePairs?.firstOrNull()?.endTime
        // The start uses the first time pair's start time of the earliest schedule. The end uses
        // the first time pair's end time of the latest schedule.
        var endDateTime = DateUtils.getTimeStampFromDate("$endDate $endTime")
        // An end time not after the start time means the work runs past midnight
        if (endDateTime <= startDateTime) {
            // Adds 86,400,000 ms, one day. For a 22:00 start and a 02:00 end on the same date, the
            // end moves to the next day and the span becomes 4 hours.
            endDateTime += (1000 * 60 * 60 * 24)
        }
        // The timestamps are turned back into strings because the weekday, 12-hour span and
        // duration helpers below are called with this yyyy-MM-dd HH:mm:ss text.
        val timeTerm = DateUtils.getDateWithFormat(startDateTime, "yyyy-MM-dd HH:mm:ss")
        val timeTerm2 = DateUtils.getDateWithFormat(endDateTime, "yyyy-MM-dd HH:mm:ss")

        // The first line shows the start date with its weekday. The second line shows the 12-hour
        // time span with the duration from getHowManyTime.
        bind.lorneraDate.text =
            "${
                DateUtils.getDateWithFormat(timeTerm, "M.d (${DateUtils.getDayOfWeek(timeTerm)})")
            }\n${
                DateUtils.getTime12HourTerm(timeTerm, timeTerm2)
            } (${DateUtils.getHowManyTime(timeTerm, timeTerm2)})"

        // Same coupon logic as the periodic builder. Here the coupon branch also switches
        // lorneraServiceDiscountFee visibility to match the foreign-worker condition.
        viewModel.couponAdjustInfo.value.let { adjustInfo ->
            val couponInfo = adjustInfo?.couponInfo
            val saleAmount = adjustInfo?.saleAmount ?: 0
            if (couponInfo == null) {
                bind.discountCouponFeeContainer.visibility = View.GONE
                bind.labelView.visibility = View.INVISIBLE
                bind.lorneraServiceDiscountFee.text = "${StringUtils.setKoreanWonMark(total.toString())}\uc6d0"
                if ((viewModel.allowForeignerWorker == true) && (lorneraTotalPay != globalLorneraTotalPay)) {
                    bind.lorneraServiceDiscountFee.visibility = View.VISIBLE
                    bind.lorneraServiceTotalFee.text =
                        StringUtils.setKoreanWonMark(globalLorneraTotalPay.toString())
                } else {
                    bind.lorneraServiceDiscountFee.visibility = View.GONE
                    bind.lorneraServiceTotalFee.text =
                        StringUtils.setKoreanWonMark(lorneraTotalPay.toString())
                }
            } else {
                bind.discountCouponFeeContainer.visibility = View.VISIBLE
                bind.labelView.visibility = View.VISIBLE
                val discountExpireDate =
                    DateUtils.getTimeStampFromDate(couponInfo.expireDate) - (1000 * 60 * 60 * 24)
                bind.discountExpireDate.text = DateUtils.getDateWithFormat(
                    discountExpireDate,
                    "yyyy\ub144 MM\uc6d4 dd\uc77c\uae4c\uc9c0 \uacb0\uc81c\ud558\uba74"
                )
                bind.lorneraServiceDiscountFee.text = "${StringUtils.setKoreanWonMark(total.toString())}\uc6d0"
                if ((viewModel.allowForeignerWorker == true) && (lorneraTotalPay != globalLorneraTotalPay)) {
                    bind.lorneraServiceDiscountFee.visibility = View.VISIBLE
                    bind.lorneraServiceTotalFee.text =
                        StringUtils.setKoreanWonMark((globalLorneraTotalPay - saleAmount).toString())
                } else {
                    bind.lorneraServiceDiscountFee.visibility = View.GONE
                    bind.lorneraServiceTotalFee.text =
                        StringUtils.setKoreanWonMark((lorneraTotalPay - saleAmount).toString())
                }
                bind.discountCouponFee.text = "-${StringUtils.setKoreanWonMark(saleAmount.toString())}\uc6d0"
                bind.discountCouponName.text = "-${couponInfo.title}"
                bind.discountCouponExpireDate.text = DateUtils.getDateWithFormat(
                    discountExpireDate,
                    "yyyy\ub144 MM\uc6d4 dd\uc77c\uae4c\uc9c0 \uc0ac\uc6a9 \uac00\ub2a5"
                )
            }
        }
    }

    companion object {
        /**
         * Takes no arguments because all of its data comes from the shared activity view model.
         */
        fun newInstance(): HouseKeepingUsageFeeFragment {
            return HouseKeepingUsageFeeFragment()
        }
    }

}

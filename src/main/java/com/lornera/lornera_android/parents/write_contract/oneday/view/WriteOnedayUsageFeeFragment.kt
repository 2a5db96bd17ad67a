/*
 * Shows the fee breakdown for a one-day contract, using state held in the activity-scoped view
 * model, and adds coupon discount details once an expected-pay result is available. onViewCreated
 * wires the click listeners and calls restoreViews to fill every figure that needs only view-model
 * fields. It then shows a progress dialog only when no result is cached, and asks the view model
 * to fetch one. Both the LiveData observer and restoreViews send results to handleExpectedPay,
 * which removes the progress dialog and toggles the coupon views. The single onClick handler
 * chooses its action by the id of the clicked view.
 */
package com.lornera.lornera_android.parents.write_contract.oneday.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.ExpectedPayModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.databinding.FragmentWriteHubrizOnedayUsageFreeBinding
import com.lornera.lornera_android.parents.write_contract.oneday.viewmodel.WriteOnedayContractViewModel
import com.lornera.lornera_android.utils.DateUtils.dayOfWeeksKorean
import com.lornera.lornera_android.utils.DateUtils.getDateWithFormat
import com.lornera.lornera_android.utils.DateUtils.getHowManyTime
import com.lornera.lornera_android.utils.DateUtils.getTimeStampFromDate
import com.lornera.lornera_android.utils.FragmentExtension.isFirstFragmentFromStack
import com.lornera.lornera_android.utils.StringUtils.setKoreanWonMark

import java.util.Locale

class WriteOnedayUsageFeeFragment: BaseFragment<FragmentWriteHubrizOnedayUsageFreeBinding>(), View.OnClickListener {

    /**
     * The view model is shared with the hosting activity, so the chosen product, times, schedules
     * and any fetched expected-pay result are kept when this fragment is recreated.
     */
    private val viewModel: WriteOnedayContractViewModel by activityViewModels()

    override fun inflateBinding(): FragmentWriteHubrizOnedayUsageFreeBinding {
        return FragmentWriteHubrizOnedayUsageFreeBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each emitted
        // result, null included, goes through handleExpectedPay, which also dismisses the progress
        // dialog.
        viewModel.expectedPayResult.observe(viewLifecycleOwner) { result ->
            handleExpectedPay(result)
        }

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.workingDays.setOnClickListener(this)

        // The close button is hidden when isFirstFragmentFromStack reports this fragment as first
        // in the parent manager's stack.
        bind.closeButton.visibility = if (isFirstFragmentFromStack(this, parentFragmentManager)) {
            View.GONE
        } else {
            View.VISIBLE
        }

        val nextStepText = viewModel.getNextStepText(this)
        if (nextStepText.isNotEmpty()) {
            bind.subText.text = nextStepText
            bind.subText.visibility = View.VISIBLE
        } else {
            bind.subText.visibility = View.GONE
        }
        // Runs before the fetch so the base figures appear at once; it also reapplies a cached
        // coupon result, if one exists.
        restoreViews()

        // Progress is shown only when nothing is cached, so cached coupon details stay visible
        // while the refetch runs.
        if (viewModel.expectedPayResult.value == null) {
            executeProgressDialog()
        }
        viewModel.fetchExpectedPay()
    }

    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                bind.closeButton.id -> {
                    val closeMsg = if (viewModel.isModificationMode) {
                        "수정"
                    } else {
                        "작성"
                    }
                    // The callback receives an int, and only 0 finishes the hosting activity; any
                    // other value leaves the form open.
                    val dialog = CheckActionDialogFragment.newInstance("신청서 ${closeMsg}을 종료할까요?") {
                        if (it == 0) {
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
    }

    /**
     * Example: with price 10000, totalTime 3 and totalCost 30000, the title reads 10000 * 3(시간),
     * the service fee is 30000, and the total pay is 31000 for a normal contract or 32000 for an
     * emergency one.
     */
    private fun restoreViews() {
        bind.emergencyBadgeView.visibility = if (viewModel.isEmergencyContract && !viewModel.isModificationMode) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val totalCost = viewModel.totalCost
        val totalTime = viewModel.totalTime
        // With no selected product the hourly price falls back to 0, which zeroes the per-hour and
        // service-fee texts.
        val price = viewModel.selectedProduct?.price ?: 0

        bind.premiumNotice.visibility = if (viewModel.selectedProduct?.isPremiumAvailable == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // For emergency contracts the service total adds 1000 to totalCost. The emergency fee
        // container below is shown only in that case.
        bind.lorneraServiceTotalFee.text = if (viewModel.isEmergencyContract) {
            (totalCost + 1000).toString().setKoreanWonMark()
        } else {
            totalCost.toString().setKoreanWonMark()
        }
        bind.lorneraTotalTime.text = "총 ${getHowManyTime(totalTime)}"
        bind.lorneraPayPerHour.text = "시급 ${price.toString().setKoreanWonMark()}원"
        bind.lorneraServieFeeTitle.text = "${price.toString().setKoreanWonMark()} * ${totalTime}(시간)"
        bind.lorneraServiceFee.text = "${(price * totalTime).toString().setKoreanWonMark()}원"
        bind.lorneraDate.text = viewModel.selectedDate?.toString("M.d")+" (${viewModel.selectedDate?.let { dayOfWeeksKorean(it) } ?: ""})"

        if (viewModel.isEmergencyContract) {
            bind.lorneraServiceEmergencyFeeContainer.visibility = View.VISIBLE
            bind.lorneraTotalPay.text = "=${(totalCost + 2000).toString().setKoreanWonMark()}원"
        } else {
            bind.lorneraServiceEmergencyFeeContainer.visibility = View.GONE
            bind.lorneraTotalPay.text = "=${(totalCost + 1000).toString().setKoreanWonMark()}원"
        }

        // The pattern a h:mm with the Korean locale puts the AM/PM marker first, followed by the
        // hour without a leading zero.
        val startTime = viewModel.startTime?.toString("a h:mm", Locale.KOREAN)
        val endTime = viewModel.endTime?.toString("a h:mm", Locale.KOREAN)

        bind.lorneraTimeRange.text = "$startTime ~ $endTime (${getHowManyTime(totalTime)})"
        // The label is chosen in order: the last modification page comes first, then the emergency
        // payment, otherwise plain completion.
        bind.nextButton.text = if (viewModel.businessType.isLastModificationPage(
                this, viewModel
            )
        ) {
            "수정 완료하기"
        } else if (viewModel.isEmergencyContract) {
            "긴급 돌봄 이용료 ${"1000".setKoreanWonMark()}원 결제하기"
        } else {
            "신청 완료하기"
        }

        viewModel.expectedPayResult.value?.let {
            handleExpectedPay(it)
        }
    }

    /**
     * A null result and a result without couponInfo are handled the same way. labelView becomes
     * INVISIBLE so it keeps its layout space, while the other discount views collapse with GONE.
     */
    private fun handleExpectedPay(result: ExpectedPayModel?) {
        removeProgressDialog()
        if (result?.couponInfo == null) {
            bind.labelView.visibility = View.INVISIBLE
            bind.lorneraServiceDiscountFee.visibility = View.GONE
            bind.discountCouponFeeContainer.visibility = View.GONE
        } else {
            val couponInfo = result.couponInfo
            bind.discountCouponName.text = "- ${couponInfo.title}"
            // Coupon is usable until the day before its expire date
            val expireTimeStamp = (getTimeStampFromDate(couponInfo.expireDate) - (1000L * 60 * 60 * 24))
            // Subtracting 86,400,000 ms moves the shown date back one day; for example, an
            // expireDate on the 10th is displayed as usable until the 9th.
            bind.discountCouponExpireDate.text = getDateWithFormat(expireTimeStamp, "yyyy년 MM월 dd일까지 사용 가능")
            // The pre-discount amount repeats restoreViews' total pay, which is totalCost plus
            // 1000, or plus 2000 for emergency. The service total is then replaced by the server's
            // expectedPayAmount, plus 1000 for emergency.
            bind.lorneraServiceDiscountFee.text = if (viewModel.isEmergencyContract) {
                "${(viewModel.totalCost + 2000).toString().setKoreanWonMark()}원"
            } else {
                "${(viewModel.totalCost + 1000).toString().setKoreanWonMark()}원"
            }
            bind.lorneraServiceTotalFee.text = if (viewModel.isEmergencyContract) {
                (result.expectedPayAmount + 1000).toString().setKoreanWonMark()
            } else {
                result.expectedPayAmount.toString().setKoreanWonMark()
            }
            // saleAmount is shown with a leading minus as the coupon deduction.
            bind.discountCouponFee.text = "-${result.saleAmount.toString().setKoreanWonMark()}원"
            bind.discountExpireDate.text = getDateWithFormat(expireTimeStamp, "yyyy년 MM월 dd일까지 결제하면")
            bind.labelView.visibility = View.VISIBLE
            bind.lorneraServiceDiscountFee.visibility = View.VISIBLE
            bind.discountCouponFeeContainer.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * No arguments are needed because all screen state comes from the shared view model.
         */
        fun newInstance(): WriteOnedayUsageFeeFragment {
            return WriteOnedayUsageFeeFragment()
        }
    }
}

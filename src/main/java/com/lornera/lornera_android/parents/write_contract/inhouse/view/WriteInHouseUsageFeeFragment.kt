/*
 * Shows the fee summary step of the in-house contract flow: schedule, monthly fee, dates, excluded
 * days and, when the server returns a coupon, the discounted total. All values come from a
 * ViewModel scoped to the activity, so they persist across the steps hosted there. onViewCreated
 * registers the expected-pay observer, fills the views from cached state in restoreViews, then
 * asks the ViewModel to fetch the expected pay. handleExpectedPay closes the progress dialog and
 * then either hides or fills the coupon views.
 */
package com.lornera.lornera_android.parents.write_contract.inhouse.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.ExpectedPayModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.databinding.FragmentWriteHubrizInhouseUsageFreeBinding
import com.lornera.lornera_android.parents.write_contract.inhouse.viewmodel.WriteInHouseContractViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils

class WriteInHouseUsageFeeFragment : BaseFragment<FragmentWriteHubrizInhouseUsageFreeBinding>(),
	View.OnClickListener {

	companion object {
		fun newInstance() = WriteInHouseUsageFeeFragment()
	}

	/**
	 * Obtained with activityViewModels, so this fragment reads and writes the same instance as the
	 * other steps of the activity.
	 */
	private val viewModel: WriteInHouseContractViewModel by activityViewModels()

	override fun inflateBinding(): FragmentWriteHubrizInhouseUsageFreeBinding {
		return FragmentWriteHubrizInhouseUsageFreeBinding.inflate(layoutInflater)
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

		viewModel.expectedPayResult.observe(viewLifecycleOwner) { expectedPay ->
			handleExpectedPay(expectedPay)
		}


		bind.toolbar.setNavigationOnClickListener {
			parentBaseActivity?.onBackPressedCompat()
		}
		bind.nextButton.setOnClickListener(this)
		bind.closeButton.setOnClickListener(this)
		bind.workingDays.setOnClickListener(this)

		// The close button is hidden only when the helper reports this fragment as the first on
		// the back stack.
		bind.closeButton.visibility =
			if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) View.GONE else View.VISIBLE

		val nextStepText = viewModel.getNextStepText(this)
		if (nextStepText.isNotEmpty()) {
			bind.subText.text = nextStepText
			bind.subText.visibility = View.VISIBLE
		} else {
			bind.subText.visibility = View.GONE
		}

		restoreViews()

		// The progress dialog opens only when no result is cached yet; handleExpectedPay closes it
		// once a value arrives.
		if (viewModel.expectedPayResult.value == null) {
			executeProgressDialog()
		}

		viewModel.fetchExpectedPay()
	}

	override fun onClick(v: View?) {
		v?.let { view ->
			when (view.id) {
				bind.closeButton.id -> {
					// The confirmation text uses the modify wording in modification mode and the
					// write wording otherwise.
					val textMsg = if (viewModel.isModificationMode) "수정" else "작성"
					val dialog = CheckActionDialogFragment.newInstance(
						"신청서 ${textMsg}을 종료할까요?"
					) { selected ->
						if (selected == 0) {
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

	private fun restoreViews() {
		val total = viewModel.totalCost

		bind.premiumNotice.visibility = if (viewModel.selectedProduct?.isPremiumAvailable == true) View.VISIBLE else View.GONE
		bind.lorneraServiceTotalFee.text = StringUtils.setKoreanWonMark(total.toString())
		bind.dayOfWeeks.text =
			"매주 " + viewModel.dayOfWeeks.sortedBy { if (it == 0) 7 else it }
				.joinToString(", ") { DateUtils.getDayOfWeekFromTimeTable(it) }
		bind.fee.text = "${StringUtils.setKoreanWonMark(viewModel.payPerMonth.toString())}원"
		bind.lorneraDate.text =
			"${viewModel.startDate?.toString("M.d")} ~ ${viewModel.endDate?.toString("M.d")}"
		// The shown total adds 1000 to totalCost, so a totalCost of 50000 passes 51000 to the
		// formatter.
		bind.lorneraTotalPay.text = "=${StringUtils.setKoreanWonMark((total + 1000).toString())}원"

		// The exclusion row shows only when excluded dates exist, with their count, their total
		// cost and the dates in M/d form.
		if (viewModel.selectedExceptDates.isNotEmpty()) {
			bind.exceptDays.text = "- 근무 제외일 ${viewModel.selectedExceptDates.size}일"
			bind.exceptDaysAmount.text = "-${StringUtils.setKoreanWonMark(viewModel.exceptDatesCost.toString())}원"
			bind.exceptDaysDetail.text = viewModel.selectedExceptDates.sortedBy { it.toString() }.joinToString(", ") {
				it.toString("M/d")
			}
			bind.exceptDaysContainer.visibility = View.VISIBLE
		} else {
			bind.exceptDaysContainer.visibility = View.GONE
		}


		// The button label is chosen by the business type's check for the last modification page.
		bind.nextButton.text =  if (viewModel.businessType.isLastModificationPage(this, viewModel)) "수정 완료하기" else "신청 완료하기"

		// Applies an already cached result at once, so coupon details are shown again when the
		// view is rebuilt.
		if (viewModel.expectedPayResult.value != null) {
			handleExpectedPay(viewModel.expectedPayResult.value!!)
		}
	}

	private fun handleExpectedPay(result: ExpectedPayModel?) {
		removeProgressDialog()
		// A null result and a result without a coupon are handled alike: the discount views are
		// hidden and the plain total stays.
		if (result?.couponInfo == null) {
			bind.labelView.visibility = View.INVISIBLE
			bind.lorneraServiceDiscountFee.visibility = View.GONE
			bind.discountCouponFeeContainer.visibility = View.GONE
			return
		}

		val couponInfo = result.couponInfo!!
		bind.discountCouponName.text =  "- ${couponInfo.title}"
		// One day in milliseconds (86,400,000) is subtracted, so both expiry texts show the day
		// before the coupon's expireDate.
		val expiredDate = DateUtils.getTimeStampFromDate(couponInfo.expireDate) - (1000 * 60 * 60 * 24)
		bind.discountCouponExpireDate.text = DateUtils.getDateWithFormat(expiredDate,
			"yyyy년 MM월 dd일까지 사용 가능")
		// The discount row shows the pre-coupon amount of totalCost plus 1000, and the total field
		// is overwritten with the server's expectedPayAmount.
		bind.lorneraServiceDiscountFee.text =  StringUtils.setKoreanWonMark((viewModel.totalCost + 1000).toString()) + "원"
		bind.lorneraServiceTotalFee.text = StringUtils.setKoreanWonMark(result.expectedPayAmount.toString())
		bind.discountCouponFee.text = "-${StringUtils.setKoreanWonMark(result.saleAmount.toString())}원"
		bind.discountExpireDate.text = DateUtils.getDateWithFormat(expiredDate,
			"yyyy년 MM월 dd일까지 결제하면")
		bind.labelView.visibility = View.VISIBLE
		bind.lorneraServiceDiscountFee.visibility = View.VISIBLE
		bind.discountCouponFeeContainer.visibility = View.VISIBLE
	}

}

/*
 * Shows the first step of writing a review: a three-choice score (1, 3 or 5) beside a summary card
 * of the contract being reviewed. The score and contract info live in a WriteReviewViewModel
 * shared across the activity. Both are read each time the view is created, and the score is
 * written on every tap. A tap restyles the three buttons, then after 300 ms swaps in
 * WriteReviewDetailScoreFragment through changeFragment. onDestroyView clears the handler's queue
 * so that a pending swap never runs after the view is gone.
 */
package com.lornera.lornera_android.parents.write_review.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.FragmentReviewFirstBinding
import com.lornera.lornera_android.parents.write_review.viewmodel.WriteReviewViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment
import com.lornera.lornera_android.utils.ViewAnimationUtils

class WriteReviewBasicScoreFragment : BaseFragment<FragmentReviewFirstBinding>(), View.OnClickListener {
	/**
	 * Activity-scoped, so a score picked here is still set after going to the detail page and
	 * coming back, and onViewCreated restores it.
	 */
	private val viewModel: WriteReviewViewModel by activityViewModels()
	/**
	 * Holds only the delayed navigation; it is created on first use.
	 */
	private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

	override fun inflateBinding(): FragmentReviewFirstBinding = FragmentReviewFirstBinding.inflate(layoutInflater)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return bind.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		bind.parentReviewFirstBad.setOnClickListener(this)
		bind.parentReviewFirstNormal.setOnClickListener(this)
		bind.parentReviewFirstGood.setOnClickListener(this)

		// Runs on every view creation. A null contractInfo leaves the card as the layout has it,
		// and a points value other than 1, 3 or 5 selects no button.
		handleContractInfo(viewModel.contractInfo.value)
		handleReviewPointButtonView(viewModel.points)
	}

	override fun onDestroyView() {
		// Without this, a tap just before leaving would still call requireActivity and
		// changeFragment on a fragment whose view is destroyed.
		mHandler.removeCallbacksAndMessages(null)
		super.onDestroyView()
	}

	override fun onClick(v: View?) {
		if (v == null) return

		when (v.id) {
			bind.parentReviewFirstBad.id -> {
				viewModel.points = 1
			}

			bind.parentReviewFirstNormal.id -> {
				viewModel.points = 3
			}

			bind.parentReviewFirstGood.id -> {
				viewModel.points = 5
			}
		}

		handleReviewPointButtonView(viewModel.points)

		// Move on to the detail score page shortly after the selection animation
		mHandler.removeCallbacksAndMessages(null)
		mHandler.postDelayed({
			requireActivity().supportFragmentManager.changeFragment(
				this,
				WriteReviewDetailScoreFragment(),
				false,
				animation = viewModel.animation
			)
		}, 300)
	}

	private fun handleReviewPointButtonView(point: Int) {
		// Selects exactly one button and resets the other two. Any other value changes nothing, so
		// earlier styling stays.
		when (point) {
			1 -> {
				selectButton(bind.parentReviewFirstBad)
				unselectButton(bind.parentReviewFirstNormal)
				unselectButton(bind.parentReviewFirstGood)
			}

			3 -> {
				selectButton(bind.parentReviewFirstNormal)
				unselectButton(bind.parentReviewFirstBad)
				unselectButton(bind.parentReviewFirstGood)
			}

			5 -> {
				selectButton(bind.parentReviewFirstGood)
				unselectButton(bind.parentReviewFirstNormal)
				unselectButton(bind.parentReviewFirstBad)
			}
		}
	}

	private fun handleContractInfo(info: ContractInfoModel?) {
		if (info == null) return

		// Types 0 and 4 show the start date as month and day, types 1 and 2 the schedule title,
		// and type 3 the short contract title. Any other type shows a fixed fallback text.
		val scheduleTitle = when (info.getType()) {
			0 -> DateUtils.getDateWithFormat(info.startDate, "M월 d일")
			1, 2 -> info.getScheduleTitle()
			3 -> info.getShortContractTitle()
			4 -> DateUtils.getDateWithFormat(info.startDate, "M월 d일")
			else -> "시간표 정보 없음"
		}

		bind.contractAddress.setText(info.address)
		bind.contractTitle.setText(scheduleTitle)

		setContractType(info.idx, info.getType(), info.getContractProductType(), info.isSeoulContract)
		setContractBaby(info.getBabyTextForList(), info.getContractProductType())

		bind.containerView.visibility = View.VISIBLE
	}

	private fun setContractType(contractIdx: Int, contractType: Int, productType: Int?, isSeoulContract: Int?) {
		bind.contractBadge.setContractType(contractType)

		// With no product type, the product badge is hidden and the Seoul badge keeps its current
		// visibility. The Seoul badge is shown only when isSeoulContract is 1.
		if (productType == null) {
			bind.productBadge.visibility = View.GONE
		} else {
			bind.productBadge.setProductType(productType)
			bind.productBadge.visibility = View.VISIBLE
			bind.seoulBadge.visibility = if (isSeoulContract == 1) View.VISIBLE else View.GONE
		}
	}

	private fun setContractBaby(contractBaby: String?, productType: Int?) {
		// Housekeeping products hide the baby line. Every other product shows it, with empty text
		// when contractBaby is null.
		if (productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
			bind.contractBaby.visibility = View.GONE
		} else {
			bind.contractBaby.setText(contractBaby ?: "")
			bind.contractBaby.visibility = View.VISIBLE
		}
	}

	private fun unselectButton(view: LinearLayoutCompat) {
		// Expects the icon as child 0 and a VectorDrawableTextView as child 1. Any other layout is
		// left unstyled without error.
		if (view.childCount != 2) {
			return
		}

		val imgView = view.getChildAt(0) as? AppCompatImageView ?: return
		val textView = view.getChildAt(1) as? VectorDrawableTextView ?: return

		// Takes the icon's current scaleX as the starting point, so a button that is already
		// unselected is handled the same way.
		ViewAnimationUtils.restoreScale(imgView, imgView.scaleX, 200L)

		textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_medium)
		textView.setTextColor(
			ResourcesCompat.getColor(
				textView.resources,
				R.color.smile_not_select,
				null
			)
		)
	}

	private fun selectButton(view: LinearLayoutCompat) {
		if (view.childCount != 2) {
			return
		}

		val imgView = view.getChildAt(0) as? AppCompatImageView ?: return
		val textView = view.getChildAt(1) as? VectorDrawableTextView ?: return

		// The 200 ms enlargement to 1.3 ends inside the 300 ms delay in onClick, so it finishes
		// before the page changes.
		ViewAnimationUtils.startScaleAnimation(imgView, 1.3f, 200L)

		textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
		textView.setTextColor(
			ResourcesCompat.getColor(
				textView.resources,
				R.color.smile_select,
				null
			)
		)

	}
}

/*
 * Shows the user's coupons in one sectioned RecyclerView and lets them register a new coupon by
 * code. CouponBoxViewModel does the loading and registering, and the activity observes its
 * couponList and couponRegisterResult LiveData. It pushes the results into the header, default and
 * empty sections of InboxCouponAdapter. Paging state lives in the view model's pageOffset and
 * hasNextPage. initLoad resets both the adapter and the offset before fetching page 1 again, which
 * it also does after a successful registration.
 */
package com.lornera.lornera_android.parents.coupon_box.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.type.ResponseCodeType
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.core.ui.recycler_view.Section
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ActivityCouponBoxBinding
import com.lornera.lornera_android.parents.coupon_box.adapter.InboxCouponAdapter
import com.lornera.lornera_android.parents.coupon_box.model.CouponModel
import com.lornera.lornera_android.parents.coupon_box.viewmodel.CouponBoxViewModel
import org.jetbrains.anko.startActivity

class CouponBoxActivity: BaseActivity<ActivityCouponBoxBinding>(), View.OnClickListener {
	private val viewModel: CouponBoxViewModel by viewModels()

	companion object {
		// Accepts a Fragment or an Activity as the launcher; any other type falls through the when
		// and nothing starts.
		fun startActivity(parent: Any) {
			when (parent){
				is Fragment ->
                    parent.requireActivity().startActivity<CouponBoxActivity>()
				is Activity ->
					parent.startActivity<CouponBoxActivity>()
			}
		}
	}

	/**
	 * 바인딩 초기화 콜백
	 * @return ActivityCouponBoxBinding
	 */
	override fun inflateBinding(): ActivityCouponBoxBinding {
		return ActivityCouponBoxBinding.inflate(layoutInflater)
	}

	/**
	 * create
	 * @param savedInstanceState Bundle?
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		applyEdgeToEdge()

		viewModel.couponList.observe(this) { couponList ->
			setCouponList(couponList)
		}

		viewModel.couponRegisterResult.observe(this) { resMessage ->
			handleAddCouponResult(resMessage)
		}

		bind.toolbar.setNavigationOnClickListener {
			onBackPressedCompat()
		}

		bind.couponBoxAvailableCouponList.apply {
			layoutManager = WrapContentLinearLayoutManager(this@CouponBoxActivity)
			itemAnimator = null
			setHasFixedSize(true)
			// hasNextPage is cleared before the request so a repeated callback cannot fetch the
			// same page twice; the incremented pageOffset is the page requested.
			setLoadListener { totalItemsCount: Int ->
				if (totalItemsCount == 1 && viewModel.hasNextPage) {
					viewModel.hasNextPage = false
					viewModel.getCouponList(++viewModel.pageOffset)
				}
			}
		}

		setAdapter()

		// Loading is skipped when the view model already holds coupons, for example after
		// recreation, because the observer above delivers the kept list instead.
		if (viewModel.couponList.value.isNullOrEmpty()) {
			initLoad()
		}
	}

	override fun onClick(v: View?) {}

	/**
	 * 리싸이클려 뷰 어답터 설정
	 * @return Unit
	 */
	private fun setAdapter() {
		val adapter = InboxCouponAdapter(ArrayList()).apply {
			addSectionList(mutableListOf(Section("headerSection"), Section("defaultSection"), Section("emptySection")))
			// The header section holds one blank CouponModel as its only row.
			updateSection("headerSection", listOf(CouponModel()))

			// 쿠폰 등록 버튼 클릭 리스너
			onClickButtonListener = onClickButton@{ inputCode ->
				if (inputCode.isEmpty()) {
					showNoticeDialog("쿠폰 번호를 입력해주세요!")
					return@onClickButton
				}
				executeProgressDialog()
				viewModel.addCoupon(inputCode)
			}
		}
		bind.couponBoxAvailableCouponList.adapter = adapter
	}

	/**
	 * 쿠폰 목록 넣기
	 * @return Unit
	 */
	private fun setCouponList(couponList: Array<CouponModel>?) {
		removeProgressDialog()
		val adapter = bind.couponBoxAvailableCouponList.adapter as? InboxCouponAdapter ?: return
		adapter.removeLoadingIndicator()

		// The placeholder is added only when both sections are empty, so an empty later page
		// neither hides coupons already loaded nor adds a second placeholder.
		if (couponList.isNullOrEmpty()) {
			val emptySection = adapter.findSectionByName("emptySection")
			val emptySectionSize = emptySection?.sectionSize ?: 0

			val defaultSection = adapter.findSectionByName("defaultSection")
			val defaultSectionSize = defaultSection?.sectionSize ?: 0

			if (emptySectionSize == 0 && defaultSectionSize == 0) {
				adapter.updateSection("emptySection", mutableListOf(CouponModel()))
			}
		} else {
			adapter.updateSection("defaultSection", couponList.toMutableList())
		}

		// The adapter copies the view model's paging flag so it knows whether more pages may
		// follow.
		adapter.hasNextPage = viewModel.hasNextPage
		adapter.notifyDataSetChanged()
	}

	/**
	 * 쿠폰 등록 결과
	 * @param resMessage String
	 * @return Unit
	 */
	private fun handleAddCouponResult(resMessage: String) {
		removeProgressDialog()
		val dialogFragment = NoticeDialogFragment.newInstance(resMessage) {
			// Only a message equal to the success string reloads page 1, and only from the dialog
			// callback; any other message is just shown.
			if (resMessage == ResponseCodeType.ADD_COUPON_SUCCESS.resString) {
				initLoad()
			}
		}
		dialogFragment.show(supportFragmentManager, "")
	}

	/**
	 * 데이터 로드
	 * @return Unit
	 */
	private fun initLoad() {
		val adapter = bind.couponBoxAvailableCouponList.adapter
		if (adapter is InboxCouponAdapter) {
			// Clearing the entered code, the paging flag, the loading indicator and both data
			// sections first keeps old rows from mixing with the fresh page 1.
			adapter.inputCode = ""
			adapter.hasNextPage = false
			adapter.removeLoadingIndicator()
			adapter.resetSectionByName("defaultSection")
			adapter.resetSectionByName("emptySection")
			adapter.notifyDataSetChanged()
		}

		bind.couponBoxAvailableCouponList.scrollToPosition(0)
		viewModel.pageOffset = 1
		executeProgressDialog()
		viewModel.getCouponList(viewModel.pageOffset)
	}
}

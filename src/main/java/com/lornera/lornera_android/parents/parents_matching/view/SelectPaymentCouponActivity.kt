/*
 * A coupon picker screen that takes a coupon list, a price, a preselected coupon and a
 * voucher-credit flag as intent extras, and returns the chosen coupon through the activity result.
 * The companion launcher packs the extras, and lazy properties read them back on first use.
 * onCreate fills the list adapter, whose completion callback is the only place selection changes.
 * onSelectCoupon and disSelectCoupon keep the discount label and button in step with that
 * selection. onClick reads the adapter's current selection to decide what result to return.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ActivitySelectPaymentCouponBinding
import com.lornera.lornera_android.parents.coupon_box.model.CouponModel
import com.lornera.lornera_android.parents.parents_matching.adapter.ContractPaymentCouponAdapter
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.StringUtils
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Its own View.OnClickListener handles only the bottom button; the toolbar and list rows use
 * lambdas.
 */
class SelectPaymentCouponActivity :
    BaseActivity<ActivitySelectPaymentCouponBinding>(),
    View.OnClickListener {
    companion object {
        private const val COUPON_LIST_EXTRA_KEY = "COUPON_LIST_EXTRA_KEY"
        const val SELECTED_COUPON_EXTRA_KEY = "SELECTED_COUPON_EXTRA_KEY"
        private const val USE_VOUCHER_CREDIT_EXTRA_KEY = "USE_VOUCHER_CREDIT_EXTRA_KEY"
        private const val TARGET_PRICE_EXTRA_KEY = "TARGET_PRICE_EXTRA_KEY"
        /**
         * Callers should match this code in onActivityResult, since both launch paths start the
         * screen for a result with it.
         */
        const val REQUEST_CODE = 9049

        /**
         * context is typed Any so that both a Fragment and an Activity can launch it; any other
         * type starts nothing.
         */
        fun startActivity(
            context: Any,
            couponList: Array<CouponModel>,
            targetPrice: Int,
            selectedCoupon: CouponModel?,
            useVoucherCredit: Boolean,
        ) {
            // Launching through the fragment sends the result to that fragment's onActivityResult
            // rather than to its host activity.
            if (context is Fragment) {
                context.startActivityForResult(
                    AnkoInternals.createIntent(
                        context.requireActivity(),
                        SelectPaymentCouponActivity::class.java,
                        arrayOf(
                            COUPON_LIST_EXTRA_KEY to couponList,
                            SELECTED_COUPON_EXTRA_KEY to selectedCoupon,
                            USE_VOUCHER_CREDIT_EXTRA_KEY to useVoucherCredit,
                            TARGET_PRICE_EXTRA_KEY to targetPrice,
                        ),
                    ),
                    REQUEST_CODE,
                )
            }
            // This check runs on its own rather than as an else branch; a context is never both a
            // Fragment and an Activity, so at most one launch happens.
            if (context is Activity) {
                AnkoInternals.internalStartActivityForResult(
                    context,
                    SelectPaymentCouponActivity::class.java,
                    REQUEST_CODE,
                    arrayOf(
                        COUPON_LIST_EXTRA_KEY to couponList,
                        SELECTED_COUPON_EXTRA_KEY to selectedCoupon,
                        USE_VOUCHER_CREDIT_EXTRA_KEY to useVoucherCredit,
                        TARGET_PRICE_EXTRA_KEY to targetPrice,
                    ),
                )
            }
        }
    }

    override fun inflateBinding(): ActivitySelectPaymentCouponBinding {
        return ActivitySelectPaymentCouponBinding.inflate(layoutInflater)
    }

    /**
     * The class-typed getSerializable overload is used from API 33; older versions fall back to
     * the deprecated untyped call.
     */
    private val couponList: Array<CouponModel>? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getSerializable(
                COUPON_LIST_EXTRA_KEY,
                Array<CouponModel>::class.java,
            )
        } else {
            @Suppress("DEPRECATION") val tempCouponList =
                intent?.extras?.getSerializable(COUPON_LIST_EXTRA_KEY)
            // A safe cast, so an extra of the wrong type yields null and onCreate then closes the
            // screen.
            tempCouponList as? Array<CouponModel>
        }
    }

    private val selectedCoupon: CouponModel? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getSerializable(
                SELECTED_COUPON_EXTRA_KEY,
                CouponModel::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            (intent?.extras?.getSerializable(SELECTED_COUPON_EXTRA_KEY) as? CouponModel)
        }
    }
    private val useVoucherCredit: Boolean by lazy {
        intent?.extras?.getBoolean(USE_VOUCHER_CREDIT_EXTRA_KEY, false) ?: false
    }
    /**
     * A missing price reads as 0, which makes every discount computed by getDiscountAmount clamp
     * to 0.
     */
    private val targetPrice: Int by lazy {
        intent?.extras?.getInt(TARGET_PRICE_EXTRA_KEY) ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()
        val couponList = this.couponList
        // A null or empty list shows a toast and finishes before any view is wired, so the later
        // code always has at least one coupon.
        if (couponList == null || couponList.isEmpty()) {
            toast("보유한 쿠폰이 없어요")
            finish()
            return
        }

        bind.toolbar.setNavigationOnClickListener { finish() }

        bind.button.setOnClickListener(this)

        bind.recyclerView.layoutManager = WrapContentLinearLayoutManager(this)
        bind.recyclerView.setHasFixedSize(true)
        // The coupons are spread into a new mutable list, so the adapter never holds the intent's
        // array itself.
        val adapter = ContractPaymentCouponAdapter(mutableListOf(*couponList))
        adapter.selectedCoupon = selectedCoupon
        // Taps on coupons that are not usable are ignored entirely.
        adapter.completion = { coupon ->
            if (coupon.isUsable) {
                // With voucher credit active, a coupon is applied only after confirmation. Tapping
                // the already selected coupon here does not deselect it.
                if (useVoucherCredit) {
                    CheckActionDialogFragment.newInstance(
                        "비즈 크레딧과 쿠폰을 함께 사용할 수 없어요.\n 크레딧 적용을 취소하고 쿠폰을 적용할까요?",
                    ) {
                        // Selection happens only when the dialog callback reports 0; any other
                        // value leaves the current selection unchanged.
                        if (it == 0) {
                            adapter.selectedCoupon = coupon
                            adapter.notifyDataSetChanged()
                            onSelectCoupon(coupon)
                        }
                    }.show(supportFragmentManager, null)
                } else {
                    // Coupons are compared by idx, so tapping the selected coupon again toggles it
                    // off.
                    if (adapter.selectedCoupon?.idx == coupon.idx) {
                        disSelectCoupon()
                    } else {
                        adapter.selectedCoupon = coupon
                        adapter.notifyDataSetChanged()
                        onSelectCoupon(coupon)
                    }
                }
            }
        }
        bind.recyclerView.adapter = adapter

        // Keep the list clear of the bottom container
        bind.bottomContainer.doOnLayout { view ->
            bind.recyclerView.setPadding(
                bind.recyclerView.paddingLeft,
                bind.recyclerView.paddingTop,
                bind.recyclerView.paddingRight,
                (view.height + CommonUtils.getDp(40)).toInt(),
            )
        }
        // A preselected coupon gets its discount label and button state at once, before any tap.
        selectedCoupon?.let {
            onSelectCoupon(it)
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == bind.button.id) {
            val adapter = bind.recyclerView.adapter as? ContractPaymentCouponAdapter
            if (adapter != null) {
                // An incoming coupon that the user cleared is reported as RESULT_OK with no coupon
                // extra, which the caller can read as removing the coupon.
                if (selectedCoupon != null && adapter.selectedCoupon == null) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    // With no selection and no incoming coupon, the tap does nothing and the
                    // screen stays open.
                    adapter.selectedCoupon?.let {
                        setResult(
                            Activity.RESULT_OK,
                            Intent().apply {
                                putExtra(
                                    SELECTED_COUPON_EXTRA_KEY,
                                    it,
                                )
                            },
                        )
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Every selection path calls this after updating the adapter, so the label always reflects the
     * adapter's coupon.
     */
    private fun onSelectCoupon(coupon: CouponModel) {
        val discountAmount = getDiscountAmount(coupon)

        bind.discountAmount.text =
            "총 ${StringUtils.setKoreanWonMark(discountAmount.toString())}원 할인"
        bind.discountAmount.visibility = View.VISIBLE
        bind.button.updateBackgroundColor(Color.parseColor("#8d00af"))
        bind.buttonText.text = "사용하기"
    }

    /**
     * Category 0 is a fixed amount. Any other category takes price as a percentage of targetPrice.
     * For example, a target of 50000 and a price of 10 gives 5000.
     */
    private fun getDiscountAmount(coupon: CouponModel): Int {
        val discountPrice = if (coupon.couponCategory == 0) {
            // 금액 쿠폰
            coupon.price
        } else {
            // 비율 쿠폰
            val ratioPrice = (targetPrice * (coupon.price / 100.0)).toInt()
            // A limitPrice of 0 or less means no cap. With a cap of 3000, the 5000 above becomes
            // 3000.
            if (ratioPrice > coupon.limitPrice && coupon.limitPrice > 0) {
                // 제한 금액이 있을 경우
                coupon.limitPrice
            } else {
                ratioPrice
            }
        }
        // The discount never exceeds the target price; a 60000 fixed coupon on a 50000 target
        // yields 50000.
        return if (discountPrice >= targetPrice) {
            targetPrice
        } else {
            discountPrice
        }
    }

    /**
     * Only the same-coupon tap outside the voucher-credit path calls this.
     */
    private fun disSelectCoupon() {
        val adapter = bind.recyclerView.adapter as? ContractPaymentCouponAdapter ?: return
        adapter.selectedCoupon = null
        adapter.notifyDataSetChanged()
        bind.discountAmount.visibility = View.GONE
        // With no incoming coupon, the button looks inactive. With one, the button offers to
        // cancel it, which onClick returns as RESULT_OK without a coupon.
        if (selectedCoupon == null) {
            bind.button.updateBackgroundColor(Color.parseColor("#9b9b9b"))
            bind.buttonText.text = "사용하기"
        } else {
            bind.button.updateBackgroundColor(Color.parseColor("#8d00af"))
            bind.buttonText.text = "사용 취소하기"
        }
    }
}

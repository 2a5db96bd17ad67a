/*
 * Shows the outcome of one money refund, identified by an index passed in the launching intent.
 * onCreate checks the index, subscribes to the view model's refund result, shows a progress dialog
 * and then asks the view model to load. handleRefundResultInfo removes the dialog and fills the
 * screen. The summary titles and amounts depend on the result's status, and each detail entry
 * becomes a card holding its own dated rows.
 */
package com.lornera.lornera_android.parents.money.refund.view

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.RefundResultMoneyInfo
import com.lornera.lornera_android.databinding.ActivityMoneyRefundResultConfirmBinding
import com.lornera.lornera_android.databinding.ViewMoneyRefundConfirmItemBinding
import com.lornera.lornera_android.databinding.ViewMoneyRefundConfirmRowItemBinding
import com.lornera.lornera_android.parents.money.refund.viewmodel.MoneyRefundViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils
import org.jetbrains.anko.internals.AnkoInternals

class MoneyRefundResultConfirmActivity :
    BaseActivity<ActivityMoneyRefundResultConfirmBinding>() {

    companion object {
        private const val REFUND_IDX_EXTRA_KEY = "REFUND_IDX_EXTRA_KEY"

        /**
         * The context is typed Any, so only a Fragment or an Activity starts the screen and
         * anything else does nothing; a Fragment launches through its host activity.
         */
        fun startActivity(context: Any, refundIdx: Int) {
            if (context is Fragment) {
                AnkoInternals.internalStartActivity(
                    context.requireActivity(),
                    MoneyRefundResultConfirmActivity::class.java,
                    arrayOf(REFUND_IDX_EXTRA_KEY to refundIdx)
                )
            }
            if (context is Activity) {
                AnkoInternals.internalStartActivity(
                    context,
                    MoneyRefundResultConfirmActivity::class.java,
                    arrayOf(REFUND_IDX_EXTRA_KEY to refundIdx)
                )
            }
        }
    }

    private val viewModel: MoneyRefundViewModel by viewModels()

    /**
     * Missing extras or a missing key both give -1, which onCreate treats as "no refund to show".
     */
    private val refundIdx: Int by lazy {
        intent.extras?.getInt(REFUND_IDX_EXTRA_KEY, -1) ?: -1
    }

    override fun inflateBinding(): ActivityMoneyRefundResultConfirmBinding {
        return ActivityMoneyRefundResultConfirmBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // An invalid index closes the screen with an error toast before any observer is attached
        // or any load starts.
        if (refundIdx == -1) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        viewModel.refundResultInfo.observe(this) {
            handleRefundResultInfo(info = it)
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The dialog shown here is removed at the start of handleRefundResultInfo, on both the
        // success path and the null path.
        executeProgressDialog()
        viewModel.getRefundResultInfo(refundIdx)
    }

    @SuppressLint("SetTextI18n")
    private fun handleRefundResultInfo(info: RefundResultMoneyInfo?) {
        removeProgressDialog()

        // A null result is treated as a failed load, so the screen shows the error toast and
        // closes.
        if (info == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        // Status 1 selects the completed-refund titles and shows the status view; any other status
        // uses the request titles and hides it.
        if (info.status == 1) {
            bind.minusFreeAmountTitle.text = "차감된 무료충전 금액"
            bind.realRefundAmountTitle.text = "실제 환불 금액"
            bind.refundStatus.visibility = View.VISIBLE
        } else {
            bind.minusFreeAmountTitle.text = "차감되는 무료충전 금액"
            bind.realRefundAmountTitle.text = "환불 요청 금액"
            bind.refundStatus.visibility = View.GONE
        }

        bind.realRefundAmount.text =
            "${StringUtils.setKoreanWonMark(info.refundAmount.toString())}원"
        // The deducted free-charge amount is derived rather than read: requested 10000 and
        // refunded 7000 display a deduction built from 3000.
        bind.minusFreeAmount.text =
            "${StringUtils.setKoreanWonMark((info.requestRefundAmount - info.refundAmount).toString())}원"

        info.detailList?.sortedByDescending { it.idx }?.forEach {
            val b = ViewMoneyRefundConfirmItemBinding.inflate(
                layoutInflater,
                bind.refundDetailList,
                false
            )

            b.refundDate.text = DateUtils.getDateWithFormat(it.recordDate, "M.d")
            b.totalRefundAmount.text =
                "${StringUtils.setKoreanWonMark(it.originalSavingSubtractAmount.toString())}원 환불"
            b.totalRefundFreeAmount.text =
                "${StringUtils.setKoreanWonMark(it.additionalSavingSubtractAmount.toString())}원 차감"

            b.list.removeAllViews()
            it.childUsingDetails?.sortedBy { it.savingDate }?.forEach { i ->
                val rowItemBind = ViewMoneyRefundConfirmRowItemBinding.inflate(
                    layoutInflater,
                    b.list,
                    false
                )

                rowItemBind.date.text = DateUtils.getDateWithFormat(i.savingDate, "M.d")
                // A positive cashAmount marks a charge row, which gets a "+" prefix and shows the
                // additional charge, or zero when there is none. Any other row is a deduction that
                // shows the subtracted original and additional amounts without a prefix.
                rowItemBind.amount.text = if (i.cashAmount > 0) {
                    "+${StringUtils.setKoreanWonMark(i.cashAmount.toString())}원"
                } else {
                    "${StringUtils.setKoreanWonMark(i.subtractOriginalAmount.toString())}원"
                }
                rowItemBind.freeAmount.text = if (i.cashAmount > 0) {
                    if (i.additionalChargeAmount > 0) {
                        "+${StringUtils.setKoreanWonMark(i.additionalChargeAmount.toString())}원"
                    } else {
                        "${StringUtils.setKoreanWonMark("0")}원"
                    }
                } else {
                    "${StringUtils.setKoreanWonMark(i.subtractAdditionalAmount.toString())}원"
                }

                // Each row goes into its own card's list, and each card is added to the
                // screen-level container only after all its rows are in place.
                b.list.addView(rowItemBind.root)
            }

            bind.refundDetailList.addView(b.root)
        }
    }

}

/*
 * Shows the payment breakdown for one paid date: the launch extra carries the date, onCreate asks
 * SitterPaymentStateViewModel for it, and the LiveData result is rendered into totals plus one
 * inflated card per contract. A progress dialog is shown before the request and removed when the
 * view model's callFinish emits. A null result shows a toast and closes the screen. Each contract
 * card gets a type badge, a date range, day- or time-based work totals, extra pays, adjustments
 * and a cancel fee, and tapping it opens UsageHistoryDetailActivity.
 */
package com.lornera.lornera_android.sitter.payment_state.view

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.SitterPaymentStateContractInfo
import com.lornera.lornera_android.core.model.SitterPaymentStateDetailInfo
import com.lornera.lornera_android.databinding.ActivitySitterPaymentStateDetailBinding
import com.lornera.lornera_android.databinding.ViewSitterPaymentStateContractItemBinding
import com.lornera.lornera_android.databinding.ViewSitterPaymentStateDetailContractBinding
import com.lornera.lornera_android.sitter.payment_state.viewmodel.SitterPaymentStateViewModel
import com.lornera.lornera_android.sitter.usage_history_new.view.UsageHistoryDetailActivity
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils
import org.jetbrains.anko.startActivity
import kotlin.math.abs

class SitterPaymentStateDetailActivity() : BaseActivity<ActivitySitterPaymentStateDetailBinding>(), View.OnClickListener {
    /**
     * Scoped to this activity, so the request and its LiveData survive configuration changes while
     * the observers below are re-registered.
     */
    private val viewModel: SitterPaymentStateViewModel by viewModels()

    // 결제 날짜
    private val paidDate by lazy {
        // Falls back to an empty string when the activity is started without extras, and that
        // value is still passed to the view model.
        intent.extras?.getString(PAID_DATE_EXTRA_KEY, "") ?: ""
    }

    companion object {
        private const val PAID_DATE_EXTRA_KEY = "PAID_DATE_EXTRA_KEY"

        /**
         * Accepts Any so both fragments and activities can launch the screen. A Fragment is not an
         * Activity, so at most one branch runs, and any other context type silently starts
         * nothing.
         */
        fun startActivity(context: Any, paidDate: String) {
            if(context is Fragment) {
                // requireActivity throws if the fragment is not attached at call time.
                context.requireActivity().startActivity<SitterPaymentStateDetailActivity>(
                    PAID_DATE_EXTRA_KEY to paidDate
                )
            }

            if(context is Activity) {
                context.startActivity<SitterPaymentStateDetailActivity>(
                    PAID_DATE_EXTRA_KEY to paidDate
                )
            }
        }
    }

    override fun inflateBinding(): ActivitySitterPaymentStateDetailBinding {
        return ActivitySitterPaymentStateDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // Fires on completion whatever the value, so the dialog opened before the request is
        // dismissed on success and failure alike.
        viewModel.callFinish.observe(this) { isFinished ->
            removeProgressDialog()
        }

        // Registered before the request at the end of onCreate, so the first delivered value is
        // rendered.
        viewModel.paymentStateDetailInfo.observe(this) { information ->
            handlePaymentStateInfo(information)
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Shown before the request starts; the callFinish observer above is the only place that
        // removes it.
        executeProgressDialog()

        viewModel.getPaymentStateInfo(paidDate)
    }

    override fun onClick(v: View) {

    }

    /**
     * A null value is treated as a failed load: the user sees a temporary-error toast and the
     * screen closes before any field is touched.
     */
    private fun handlePaymentStateInfo(information: SitterPaymentStateDetailInfo?) {
        if(information == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        // Each amount is formatted by StringUtils.setKoreanWonMark and then suffixed with the won
        // unit character.
        bind.totalAmount.text =
            "${StringUtils.setKoreanWonMark(information.totalWage.toString())}원"
        bind.totalTaxAmount.text =
            "${StringUtils.setKoreanWonMark(information.tax.toString())}원"
        bind.realTotalAmount.text =
            "${StringUtils.setKoreanWonMark(information.netWage.toString())}원"

        drawContractList(information.contractList)
    }

    /**
     * 계약 리스트를 그리는 함수
     * Function to draw a list of contract.
     */
    private fun drawContractList(contractList: Array<SitterPaymentStateContractInfo>?) {
        // Clears earlier cards first, so a second delivery of the LiveData replaces the list
        // instead of appending to it.
        bind.contractList.removeAllViews()

        if(contractList.isNullOrEmpty()) {
            return
        }

        // Cards are added in array order, so the first contract appears at the top.
        for(i in contractList.indices) {
            val model = contractList[i]
            // Inflated with attachToRoot false so the root receives layout params generated by the
            // container, which the margin cast below relies on.
            val viewContarctItem =
                ViewSitterPaymentStateDetailContractBinding.inflate(
                    layoutInflater,
                    bind.contractList,
                    false
                )

            // Only cards after the first get a 24dp top gap, so the list starts flush with its
            // container.
            if(i > 0) {
                viewContarctItem.root.layoutParams =
                    (viewContarctItem.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(0, CommonUtils.getDp(24).toInt(), 0,0)
                    }
            }

            val startDate = DateUtils.getDateWithFormat(model.startDate, "yyyy-MM-dd")
            val endDate = DateUtils.getDateWithFormat(model.endDate, "yyyy-MM-dd")

            // For a one-day contract (start and end format to the same yyyy-MM-dd) a single date
            // with its weekday is shown; otherwise "start(day) ~ end(day)".
            viewContarctItem.contents.text =
                if(startDate == endDate) {
                    "${startDate}${"(${DateUtils.getDayOfWeek(model.startDate)})"}"
                } else {
                    "${startDate}${"(${DateUtils.getDayOfWeek(model.startDate)})"} ~ ${endDate}${"(${DateUtils.getDayOfWeek(model.endDate)})"}"
                }


            // Type codes 0 to 4 each set a badge stroke, a background that is the same color with
            // an extra alpha byte, and a text label. Any other code leaves the layout's default
            // badge.
            when(model.getType()) {
                0 -> {
                    val colorStroke = Color.parseColor("#fe5720")
                    val colorBackground = Color.parseColor("#19fe5720")

                    viewContarctItem.contractType.updateStrokeColor(colorStroke)
                    viewContarctItem.contractType.updateBackgroundColor(colorBackground)

                    viewContarctItem.contractText.text = "하루"
                    viewContarctItem.contractText.setTextColor(colorStroke)
                }

                1 -> {
                    val colorStroke = Color.parseColor("#357ce5")
                    val colorBackground = Color.parseColor("#19357ce5")

                    viewContarctItem.contractType.updateStrokeColor(colorStroke)
                    viewContarctItem.contractType.updateBackgroundColor(colorBackground)

                    viewContarctItem.contractText.text = "정기"
                    viewContarctItem.contractText.setTextColor(colorStroke)
                }

                2 -> {
                    val colorStroke = Color.parseColor("#7854d3")
                    val colorBackground = Color.parseColor("#197854d3")

                    viewContarctItem.contractType.updateStrokeColor(colorStroke)
                    viewContarctItem.contractType.updateBackgroundColor(colorBackground)

                    viewContarctItem.contractText.text = "입주"
                    viewContarctItem.contractText.setTextColor(colorStroke)
                }

                3 -> {
                    val colorStroke = Color.parseColor("#00a394")
                    val colorBackground = Color.parseColor("#1900a394")

                    viewContarctItem.contractType.updateStrokeColor(colorStroke)
                    viewContarctItem.contractType.updateBackgroundColor(colorBackground)

                    viewContarctItem.contractText.text = "단기"
                    viewContarctItem.contractText.setTextColor(colorStroke)
                }

                4 -> {
                    val colorStroke = Color.parseColor("#db374c")
                    val colorBackground = Color.parseColor("#19db374c")

                    viewContarctItem.contractType.updateStrokeColor(colorStroke)
                    viewContarctItem.contractType.updateBackgroundColor(colorBackground)

                    viewContarctItem.contractText.text = "긴급"
                    viewContarctItem.contractText.setTextColor(colorStroke)
                }
            }

            // Passes this contract's type, idx and contractProductType so the detail screen can
            // load that specific usage record.
            viewContarctItem.contractInfoContainer.setOnClickListener {
                UsageHistoryDetailActivity.startActivity(
                    this,
                    model.getType(), model.idx, model.contractProductType
                )
            }

            // 시간 정보가 없으면 일 단위로, 있으면 시간 단위로 표시한다.
            if(model.workingTime == null && model.diffWorkingTime == null) {
                // Day mode: the three rows are labeled as day counts and null counts become 0, so
                // workingDays 5 with diffWorkingDays -1 shows 5, -1 and 4 days.
                viewContarctItem.totalTimeTitle.text = "총 돌봄일"
                viewContarctItem.totalDiffTimeTitle.text = "추가∙취소일"
                viewContarctItem.realTotalTimeTitle.text = "실제 돌봄일"

                viewContarctItem.totalTime.text = "${model.workingDays ?: 0}일"
                viewContarctItem.totalDiffTime.text = "${model.diffWorkingDays ?: 0}일"
                viewContarctItem.realTotalTime.text = "${(model.workingDays ?: 0)+(model.diffWorkingDays ?: 0)}일"
            } else {
                viewContarctItem.totalTimeTitle.text = "총 돌봄 시간"
                viewContarctItem.totalDiffTimeTitle.text = "추가∙취소 시간"
                viewContarctItem.realTotalTimeTitle.text = "실제 돌봄 시간"

                // Time mode: stored values are multiplied by 1000 before DateUtils.getHowManyTime,
                // and a null working time is treated as 0.
                viewContarctItem.totalTime.text = DateUtils.getHowManyTime((model.workingTime?:0L) * 1000)

                val diffTime = model.diffWorkingTime ?: 0L
                // Formats the magnitude only, and the sign is added below. For example,
                // diffWorkingTime -3600 is formatted from 3,600,000 and shown with a leading "-".
                val saveTime = DateUtils.getHowManyTime(abs(diffTime)  * 1000)

                viewContarctItem.totalDiffTime.text = when {
                    diffTime == 0L -> {
                        "0시간"
                    }

                    diffTime < 0 -> {
                        "-${saveTime}"
                    }

                    else -> {
                        "+${saveTime}"
                    }
                }
                // The actual time is workingTime plus the signed difference, so a negative
                // adjustment lowers the total. For example, 7200 + (-3600) is formatted from
                // 3,600,000.
                viewContarctItem.realTotalTime.text = DateUtils.getHowManyTime(((model.workingTime?:0L)+(model.diffWorkingTime?:0L)) * 1000)
            }


            // Cleared before filling, although each card is freshly inflated here.
            viewContarctItem.extraPayContaienr.removeAllViews()

            if(!model.extraPays.isNullOrEmpty()) {
                for(extraPay in model.extraPays) {
                    // Each extra pay becomes a row with a 12dp top margin. It is always shown as a
                    // positive addition, with a null amount shown as 0.
                    val extraPayView = ViewSitterPaymentStateContractItemBinding.inflate(
                        layoutInflater,
                        viewContarctItem.extraPayContaienr,
                        false
                    )

                    extraPayView.root.layoutParams =
                        (extraPayView.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            setMargins(0, CommonUtils.getDp(12).toInt(), 0,0)
                        }

                    extraPayView.title.text = extraPay.title
                    extraPayView.contents.text =
                        "+${StringUtils.setKoreanWonMark((extraPay.amount ?: 0).toString())}원"

                    viewContarctItem.extraPayContaienr.addView(
                        extraPayView.root
                    )
                }
            }

            // 추가 및 취소 금액
            val paidDiffWage = model.paidDiffWage
            val unpaidDiffWage = model.unpaidDiffWage

            // Paid and unpaid adjustments are summed into one signed figure. For example, 10000 +
            // (-15000) gives -5000, which is shown as "-" plus the formatted 5000.
            val sumPaidDiffWage = paidDiffWage + unpaidDiffWage

            // A net adjustment of zero hides the row entirely instead of showing zero won.
            if(sumPaidDiffWage == 0L) {
                viewContarctItem.diffAmountContainer.visibility = View.GONE
            } else {
                val saveSumPaidDiffWage = StringUtils.setKoreanWonMark(abs(sumPaidDiffWage).toString())

                viewContarctItem.diffAmount.text = when {
                    sumPaidDiffWage == 0L -> {
                        "0원"
                    }

                    sumPaidDiffWage < 0 -> {
                        "-${saveSumPaidDiffWage}원"
                    }

                    else -> {
                        "+${saveSumPaidDiffWage}원"
                    }
                }

                viewContarctItem.diffAmountContainer.visibility = View.VISIBLE
            }

            // 취소 수수료
            if(model.cancelFee == 0L) {
                viewContarctItem.feeAmountContainer.visibility = View.GONE
            } else {
                viewContarctItem.feeAmount.text = if(model.cancelFee != 0L) {
                    "-${StringUtils.setKoreanWonMark(abs(model.cancelFee).toString())}원"
                } else {
                    "0원"
                }
                viewContarctItem.feeAmountContainer.visibility = View.VISIBLE
            }

            // Shows the contract's own wage field as reported by the server, not a sum computed
            // from the rows above.
            viewContarctItem.totalAmount.text = "${StringUtils.setKoreanWonMark(model.wage.toString())}원"

            // The card is attached only after all of its fields are set, so each contract is added
            // to the list once.
            bind.contractList.addView(
                viewContarctItem.root
            )
        }
    }
}

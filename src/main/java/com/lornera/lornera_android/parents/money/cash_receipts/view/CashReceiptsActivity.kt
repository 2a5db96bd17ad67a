/*
 * Shows the cash receipt details for one contract. The companion's startActivity passes a contract
 * type and index as extras, and onCreate reads them lazily, treating -1 as missing. onCreate
 * registers an observer on viewModel.receiptInfo, shows a progress dialog, then asks the view
 * model to load. The observer closes the dialog, then either finishes the screen or fills the
 * fields.
 */
package com.lornera.lornera_android.parents.money.cash_receipts.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.databinding.ActivityCashReceiptsBinding
import com.lornera.lornera_android.parents.money.cash_receipts.viewmodel.CashReceiptsViewModel
import com.lornera.lornera_android.utils.StringUtils
import org.jetbrains.anko.internals.AnkoInternals
import kotlin.math.roundToInt

class CashReceiptsActivity : BaseActivity<ActivityCashReceiptsBinding>() {

    override fun inflateBinding(): ActivityCashReceiptsBinding {
        return ActivityCashReceiptsBinding.inflate(layoutInflater)
    }

    /**
     * Falls back to -1 both when the extras bundle is absent and when the key is missing, so
     * onCreate can check a single sentinel.
     */
    private val contractType: Int by lazy {
        intent.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY, -1) ?: -1
    }

    private val cidx: Int by lazy {
        intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, -1) ?: -1
    }

    private val viewModel: CashReceiptsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // Bails out before any observer or request is set up, so no load runs when either extra is
        // missing.
        if (contractType == -1 || cidx == -1) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        // Registered before getReceiptInfo is called at the end of onCreate, so the loaded value
        // reaches this observer. The progress dialog is removed on every emission, including null.
        viewModel.receiptInfo.observe(this) { receiptInfo ->
            removeProgressDialog()
            if (receiptInfo == null) {
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                finish()
                return@observe
            }

            // A status of 0 only shows a notice, and the screen finishes when the dialog callback
            // runs. None of the fields below are filled.
            if (receiptInfo.status == 0) {
                this.showNoticeDialog("현금영수증이 발행되지 않았어요.") {
                    finish()
                }

                return@observe
            }

            bind.issueNumber.setText(receiptInfo.identifier)
            bind.issueDate.setText(receiptInfo.publishDate)
            bind.applyType.setText("휴대폰 번호")
            bind.issueType.setText("소득공제")
            bind.type.setText("서비스")

            val total = receiptInfo.amount
            // Supply amount excluding 10% VAT when the server doesn't provide one
            val supplyAmount = receiptInfo.supplyAmount ?: (total * 100f / 110f).toDouble().roundToInt().toLong()
            val tax = receiptInfo.taxAmount ?: (total - supplyAmount)

            bind.supplyAmount.setText("${StringUtils.setKoreanWonMark(total.toString())}원")
            bind.vat.setText("0원")

            // Shows "-" when the cancel date is null or empty.
            bind.cancelDate.setText(
                if (receiptInfo.cancelDate.isNullOrEmpty()) {
                    "-"
                } else {
                    receiptInfo.cancelDate
                }
            )
            bind.total.setText("${StringUtils.setKoreanWonMark(receiptInfo.amount.toString())}원")
        }

        bind.toolbar.setNavigationOnClickListener {
            this.finish()
        }

        // Shown here and closed by the receiptInfo observer.
        executeProgressDialog()
        viewModel.getReceiptInfo(contractType, cidx)
    }


    companion object {
        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"
        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"

        /**
         * Only a Fragment (through its host activity) or an Activity launches the screen. Any
         * other context does nothing. Both branches pass the two extras that the lazy properties
         * read.
         */
        fun startActivity(context: Any, contractType: Int, contractIdx: Int) {
            if (context is Fragment) {
                AnkoInternals.internalStartActivity(
                    context.requireActivity(),
                    CashReceiptsActivity::class.java,
                    arrayOf(
                        CONTRACT_TYPE_EXTRA_KEY to contractType,
                        CONTRACT_IDX_EXTRA_KEY to contractIdx
                    )
                )
            }

            if (context is Activity) {
                AnkoInternals.internalStartActivity(
                    context,
                    CashReceiptsActivity::class.java,
                    arrayOf(
                        CONTRACT_TYPE_EXTRA_KEY to contractType,
                        CONTRACT_IDX_EXTRA_KEY to contractIdx
                    )
                )
            }
        }
    }
}

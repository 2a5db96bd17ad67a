/*
 * Shows the detail screen for one past sitter contract: the fee breakdown, the expected pay date
 * and the schedule. The contract index, contract type and product type arrive as intent extras,
 * which the companion's startActivity writes. onCreate checks the extras and observes three
 * view-model LiveData streams, then asks for the usage history. When that history arrives,
 * handleUsageHistory builds a list of fee rows and inflates one row view per entry, then
 * setContractInfo fills in the date, time and payment badge. The contract-paper button fetches a
 * paper path and opens it, picking the one-day or long paper by contractTableType.
 */
package com.lornera.lornera_android.sitter.usage_history_new.view

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.question_answer.view.QuestionActivity
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.ContractExtraPayModel
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.ui.web_view.ContractPaperActivity
import com.lornera.lornera_android.databinding.ActivitySitterUsageHistoryDetailBinding
import com.lornera.lornera_android.databinding.ViewSitterUsageHistoryDetailItemBinding
import com.lornera.lornera_android.sitter.contract_info.view.ContractInfoForSitterActivity
import com.lornera.lornera_android.sitter.search_list.view.SitterAdditionalWageNoticeDialog
import com.lornera.lornera_android.sitter.usage_history_new.model.UsageHistoryDetailListItemModel
import com.lornera.lornera_android.sitter.usage_history_new.viewmodel.UsageHistoryViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import org.jetbrains.anko.startActivity
import kotlin.math.abs

class UsageHistoryDetailActivity : BaseActivity<ActivitySitterUsageHistoryDetailBinding>(), View.OnClickListener {

    /**
     * Scoped to this activity by viewModels(), so the LiveData values outlive a configuration
     * change. onCreate uses that to skip refetching.
     */
    private val viewModel: UsageHistoryViewModel by viewModels()

    /**
     * -1 means the extra was missing, or there were no extras at all. onCreate treats it as an
     * error and finishes the activity.
     */
    private val cidx: Int by lazy { intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, -1) ?: -1 }
    private val contractType: Int by lazy { intent.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY, -1) ?: -1 }
    /**
     * Falls back to the LORNERA product type when the extra is absent, so this value never reports
     * a missing extra the way cidx and contractType do.
     */
    private val productType: Int by lazy {
        intent.extras?.getInt(
            CONTRACT_PRODUCT_TYPE_EXTRA_KEY,
            ProductInfoModel.ProductType.LORNERA.value
        ) ?: ProductInfoModel.ProductType.LORNERA.value
    }
    /**
     * Maps the contract type to the table the server is asked about. Types 0 and 4 give 0, and
     * every other type gives 1. For example, contractType 3 gives 1, so onClick requests the long
     * paper rather than the one-day paper.
     */
    private val contractTableType: Int by lazy {
        if (contractType == 0 || contractType == 4) {
            0
        } else {
            1
        }
    }

    override fun inflateBinding(): ActivitySitterUsageHistoryDetailBinding {
        return ActivitySitterUsageHistoryDetailBinding.inflate(layoutInflater)
    }

    /**
     * The edge-to-edge call and the extras check run before any observer is registered. A missing
     * index or type finishes the activity without touching the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        if (cidx == -1 || contractType == -1) {
            onError()
            return
        }
        with(viewModel) {
            // The history observer is attached before the fetch in this method. A value that
            // arrives quickly, or one kept from before a rotation, is still delivered to
            // handleUsageHistory.
            usageHistory.observe(this@UsageHistoryDetailActivity) {
                handleUsageHistory(it)
            }
            // handleExtraPopup dismisses the progress dialog and shows the additional-wage dialog
            // only when the array is non-empty.
            extraPayInfoList.observe(this@UsageHistoryDetailActivity) {
                handleExtraPopup(it)
            }
            // The paper path is opened in ContractPaperActivity. A null or empty path only shows
            // the error toast.
            contractPaper.observe(this@UsageHistoryDetailActivity) {
                handleContractPaper(it)
            }
        }

        with(bind) {
            /* Sets Listeners */
            toolbar.setNavigationOnClickListener {
                finish()
            }
            connectCustomerCenter.setOnClickListener(this@UsageHistoryDetailActivity)
            contractDetailButton.setOnClickListener(this@UsageHistoryDetailActivity)
            contractPaperDetailButton.setOnClickListener(this@UsageHistoryDetailActivity)
            /* //Sets Listeners */
        }

        // Sets the badges from the intent extras so they show while the request is running.
        // handleUsageHistory later overwrites them with the loaded model's own type and product
        // type.
        setContractTypeView(
            contractType = contractType,
            productType = productType
        )

        // A first launch always fetches. After recreation it fetches again only if the kept
        // LiveData holds no history yet. The progress dialog is shown before the request, and each
        // LiveData handler dismisses it.
        if (savedInstanceState == null || viewModel.usageHistory.value == null) {
            executeProgressDialog()
            viewModel.getUsageHistory(cidx, contractTableType)
        }
    }

    /**
     * Views are told apart by comparing ids with the bound views' ids. A null view or any other id
     * does nothing.
     */
    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            bind.connectCustomerCenter.id -> {
                QuestionActivity.startActivity(this@UsageHistoryDetailActivity)
            }
            bind.contractDetailButton.id -> {
                ContractInfoForSitterActivity.startActivity(
                    context = this@UsageHistoryDetailActivity,
                    contractIdx = cidx,
                    contractType = contractType,
                    productType = productType
                )
            }
            // A progress dialog is shown here because handleContractPaper, which receives the
            // result, is what removes it.
            bind.contractPaperDetailButton.id -> {
                executeProgressDialog()
                if (contractTableType == 0) {
                    viewModel.getContractOneDayPaper(cidx)
                } else {
                    viewModel.getContractLongPaper(cidx)
                }
            }
        }
    }

    /**
     * The progress dialog is removed first, so it goes away even on the error path. A null history
     * counts as a failed load: it shows the toast and closes the screen.
     */
    private fun handleUsageHistory(usageHistory: ContractInfoModel?) {
        removeProgressDialog()

        if (usageHistory == null) {
            onError()
            return
        }

        setContractTypeView(
            contractType = usageHistory.getType(),
            productType = usageHistory.getContractProductType()
        )

        with(bind) {

            // The badge shows when either the contract flag or the cleaning flag equals 1. Any
            // other value, on both, hides it.
            seoulBadge.isVisible =
                usageHistory.isSeoulContract == 1 || usageHistory.isSeoulCleaning() == 1

            expectDateView.text = DateUtils.getDateWithFormat(
                date = usageHistory.willPaidDate,
                format = "yyyy년 M월 d일\n오후 6시부터"
            )

            // A null amount becomes 0. toInt truncates the fraction before the won formatting is
            // applied.
            totalFeeView.text =
                StringUtils.setKoreanWonMark((usageHistory.sitterWillGetPaidWithoutTax ?: 0.0).toInt().toString()) + "원"

            val feeInfoFormatList = mutableListOf<UsageHistoryDetailListItemModel>()

            // Reads the intent's contractType, not the model's type. For types 0 and 4 the span
            // comes from the start and end dates, and for 1 and 3 from totalLorneraTime. Any other
            // type counts the schedule entries whose flags[4] is true and appends a day suffix, so
            // a null schedule gives a count of 0.
            val diffTimeRange = when (contractType) {
                0 -> {
                    DateUtils.getHowManyTime(usageHistory.startDate, usageHistory.endDate)
                }
                1, 3 -> {
                    DateUtils.getHowManyTime(usageHistory.totalLorneraTime)
                }
                4 -> {
                    DateUtils.getHowManyTime(usageHistory.startDate, usageHistory.endDate)
                }
                else -> {
                    "${usageHistory.getWorkingListWithTimeTable()?.filter { model -> model.flags[4] == true }?.size ?: 0}일"
                }
            }

            // 이용 금액
            // 돌봄 서비스 : 시터 급여(시급 * 돌봄시간)
            // 가사 서비스 : 기본 서비스 + 추가 서비스
            if (usageHistory.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                // Without a cleaning option or a day count, one visit is assumed, so the basic
                // cleaning row is still shown.
                val basicCleaningCount = usageHistory.cleaningServiceOption?.netWorkingDays ?: 1
                // The per-visit fee depends on whether the chosen sitter is foreign. A missing
                // option gives 0L, which still adds a row with amount 0.
                val basicCleaningFee =
                    if (usageHistory.isSelectedSitterForeigner) usageHistory.cleaningServiceOption?.foreignSitterPaidAmount
                        ?: 0L
                    else usageHistory.cleaningServiceOption?.sitterPaidAmount ?: 0L
                // For example, a per-visit fee of 50000 over 4 net working days gives 200000. The
                // title shows the unit fee and the count of 4.
                val totalBasicCleaningFee = basicCleaningFee * basicCleaningCount
                feeInfoFormatList.add(
                    UsageHistoryDetailListItemModel(
                        type = 0,
                        title = "기본 청소 (${StringUtils.setKoreanWonMark(basicCleaningFee.toString())}원) ✕ ${basicCleaningCount}회",

                        amount = totalBasicCleaningFee.toInt()
                    )
                )

                // isNullOrEmpty().not() rules out null, so the !! on the next line cannot throw.
                if (usageHistory.extraCleaningServices.isNullOrEmpty().not()) {
                    val extraCleaningServices = usageHistory.extraCleaningServices!!
                    // Sums unit fee times quantity over every entry, duplicates included. For
                    // example, two entries with idx 7, a unit fee of 3000 and quantity 2 add
                    // 12000.
                    val totalExtraCleaningFee = extraCleaningServices.sumOf {
                        val fee =
                            if (usageHistory.isSelectedSitterForeigner) {
                                it.foreignSitterPaidPerUnit
                            } else {
                                it.sitterPaidPerUnit
                            }

                        fee * it.quantity
                    }

                    // Groups entries by idx to count repeats, then writes one line per distinct
                    // idx. distinctBy keeps the first entry of each idx, so its quantity and fee ×
                    // quantity appear on the line. In the example above, the line shows 6000 ✕ 2.
                    val extraCleaningServiceTitleFormatList =
                        extraCleaningServices.groupBy {
                            it.idx
                        }.let { serviceIdxToListMap ->
                            extraCleaningServices.distinctBy {
                                it.idx
                            }.map {
                                val fee =
                                    if (usageHistory.isSelectedSitterForeigner) {
                                        it.foreignSitterPaidPerUnit
                                    } else {
                                        it.sitterPaidPerUnit
                                    }
                                // The repeat count is the size of that idx's group. The map was
                                // built from the same list, so the fallback to 0 is never reached
                                // for an idx that is present.
                                val cleaningCount = serviceIdxToListMap[it.idx]?.size ?: 0
                                "- ${it.name} ${it.quantity}${it.unit} (${
                                    StringUtils.setKoreanWonMark(
                                        (fee * it.quantity).toString()
                                    )
                                }원) ✕ ${cleaningCount}회"
                            }
                        }.joinToString("\n")

                    // The title is styled through TextStyleBuilder with the joined lines under a
                    // header. The amount is the full sum from above, not the sum of the amounts
                    // shown on each line.
                    feeInfoFormatList.add(
                        UsageHistoryDetailListItemModel(
                            type = 0,
                            title = TextStyleBuilder(this@UsageHistoryDetailActivity)
                                .setText("추가 청소\n${extraCleaningServiceTitleFormatList}")
                                .setIndentText("-")
                                .getText(),

                            totalExtraCleaningFee
                        )
                    )
                }
            } else {
                // Uses the first product's name, or a fixed label when there are no products,
                // followed by the time span from diffTimeRange.
                val costStatementTitle =
                    "${
                        usageHistory.productInfoModel?.firstOrNull()?.productName ?: "돌봄 기본형"
                    } X $diffTimeRange"

                // A null sitterWillGetPaid gives 0, and the value is truncated to an Int.
                feeInfoFormatList.add(
                    UsageHistoryDetailListItemModel(
                        type = 0,
                        title = costStatementTitle,
                        amount = usageHistory.sitterWillGetPaid?.toInt() ?: 0,
                    )
                )

                // Each extra-pay entry becomes a type-1 row. Entries with a null amount are
                // skipped.
                if (usageHistory.extraPayInfo.isNullOrEmpty().not()) {
                    for (extraPayInfo in usageHistory.extraPayInfo!!) {
                        // Category 6 is never struck through. Every other category is struck
                        // through when workingDiffTime is negative or the contract status is below
                        // 0.
                        extraPayInfo.amount?.let { amount ->
                            val isCanceledItem = if (extraPayInfo.categoryIdx == 6) {
                                false
                            } else {
                                (usageHistory.workingDiffTime ?: 0.0) < 0.0 || usageHistory.status < 0
                            }

                            feeInfoFormatList.add(
                                UsageHistoryDetailListItemModel(
                                    type = 1,
                                    title = extraPayInfo.title,
                                    amount = amount,
                                    isCanceled = isCanceledItem
                                )
                            )
                        }
                    }
                }

                // The sign of workingDiffTime picks the title and abs gives the length. For
                // example, 1.5 gives an extra-work row for 1.5 hours and -2.0 gives a
                // cancelled-work row for 2.0. The amount comes from workingDiffTimePay either way.
                val additionalWage = usageHistory.workingDiffTime
                val additionalWageAmount = usageHistory.workingDiffTimePay
                // A null or zero difference, or a missing pay amount, adds no row.
                if (additionalWage != null && additionalWage != 0.0 && additionalWageAmount != null) {
                    val workingDiffTimeTitle: String =
                        when {
                            additionalWage > 0.0 -> {
                                "추가근무 X ${DateUtils.getHowManyTime(abs(additionalWage))}"
                            }
                            else -> {
                                "근무취소 X ${DateUtils.getHowManyTime(abs(additionalWage))}"
                            }
                        }
                    feeInfoFormatList.add(
                        UsageHistoryDetailListItemModel(
                            type = 0,
                            title = workingDiffTimeTitle,
                            amount = additionalWageAmount.toInt()
                        )
                    )
                }
            }

            // Added for both product types and after every other row, so it is always the last row
            // when present.
            if (usageHistory.cancelFeeInfo != null) {
                val cancelFeeTitle =
                    "취소 수수료(${usageHistory.cancelFeeInfo?.feePercentage}%)"
                // The fee is stored positive and negated for the row. For example, 3000 becomes
                // -3000, and getFeeView then colors it red.
                val cancelFeeAmount = usageHistory.cancelFeeInfo?.feeAmount ?: 0
                feeInfoFormatList.add(
                    UsageHistoryDetailListItemModel(
                        type = 0,
                        title = cancelFeeTitle,
                        amount = cancelFeeAmount * -1
                    )
                )
            }

            /* Updates detailContainer */
            detailContainer.removeAllViews()
            // Every row except the last gets a bottom margin of 15 dp converted to pixels. For
            // example, at density 2.0 that is 30 px. The cast works because getFeeView sets
            // LinearLayoutCompat params, which are margin params.
            feeInfoFormatList.forEachIndexed { index, item ->
                val feeItemView = getFeeView(
                    type = item.type,
                    title = item.title ?: "",
                    amount = item.amount,
                    isCanceled = item.isCanceled
                )
                if (index != feeInfoFormatList.lastIndex) {
                    feeItemView.layoutParams = (feeItemView.layoutParams
                        as? ViewGroup.MarginLayoutParams)
                        ?.apply {
                            setMargins(0, 0, 0, (resources.displayMetrics.density * 15).toInt())
                        }
                }
                detailContainer.addView(feeItemView)
            }
            /* Updates detailContainer */

            detailInfoContainer.visibility = View.VISIBLE

            /* Updates Contract Info Container */
            setContractInfo(usageHistory)
            /* //Updates Contract Info Container */
        }

    }

    /**
     * Fills the date range, the time line and the payment badge, then makes the container visible.
     * The time line still depends on the intent's contractType.
     */
    private fun setContractInfo(usageHistory: ContractInfoModel) {
        with(bind) {
            val startDate =
                DateUtils.getDateWithFormat(usageHistory.startDate, "yyyy.MM.dd")
                    .plus(
                        "(${
                            DateUtils.getDayOfWeek(usageHistory.startDate)
                        })"
                    )
            val endDate =
                DateUtils.getDateWithFormat(usageHistory.endDate, "yyyy.MM.dd")
                    .plus(
                        "(${
                            DateUtils.getDayOfWeek(usageHistory.endDate)
                        })"
                    )

            // When the start and end format to the same day string, only one date is shown.
            // Otherwise the two are joined with a tilde.
            dateView.text =
                when (startDate) {
                    endDate -> {
                        startDate
                    }
                    else -> {
                        "$startDate ~ $endDate"
                    }
                }

            // Other contract types keep the current text
            when (contractType) {
                0 -> {
                    timeView.text =
                        "${DateUtils.getDateWithFormat(usageHistory.startDate, "HH:mm")} ~ " +
                                "${DateUtils.getDateWithFormat(usageHistory.endDate, "HH:mm")} (${
                                    DateUtils.getHowManyTime(
                                        startDate = usageHistory.startDate,
                                        endDate = usageHistory.endDate
                                    )
                                })"
                }
                1, 2 -> {
                    timeView.text = usageHistory.getScheduleTitle()
                }
                3 -> {
                    timeView.text = (usageHistory.getShortContractTitle())
                }
                4 -> {
                    timeView.text =
                        "${DateUtils.getDateWithFormat(usageHistory.startDate, "HH:mm")} ~ " +
                                "${DateUtils.getDateWithFormat(usageHistory.endDate, "HH:mm")} (${
                                    DateUtils.getHowManyTime(
                                        startDate = usageHistory.startDate,
                                        endDate = usageHistory.endDate
                                    )
                                })"
                }
            }

            // A null or 0 isBilled gives the purple, regular-weight badge, and any other value
            // gives the grey, medium-weight one. In both cases the paper button is hidden for
            // house-keeping contracts.
            if (usageHistory.isBilled == null || usageHistory.isBilled == 0) {
                badgeView.apply {
                    text = "지급예정"
                    setTextColor(Color.parseColor("#8d00af"))
                    typeface = ResourcesCompat.getFont(
                        this@UsageHistoryDetailActivity,
                        R.font.noto_sans_regular
                    )
                }
                contractPaperDetailButton.isVisible =
                    usageHistory.getContractProductType() != ProductInfoModel.ProductType.HOUSE_KEEPING.value
            } else {
                badgeView.apply {
                    text = "지급완료"
                    setTextColor(Color.parseColor("#9b9b9b"))
                    typeface = ResourcesCompat.getFont(
                        this@UsageHistoryDetailActivity,
                        R.font.noto_sans_medium
                    )
                }
                contractPaperDetailButton.isVisible =
                    usageHistory.getContractProductType() != ProductInfoModel.ProductType.HOUSE_KEEPING.value
            }

            /* Updates contractInfoContainer*/
            contractInfoContainer.visibility = View.VISIBLE
            /* //Updates contractInfoContainer*/
        }
    }

    /**
     * Can run twice: once from onCreate with the intent values, then from handleUsageHistory with
     * the loaded model's values.
     */
    private fun setContractTypeView(contractType: Int, productType: Int) {
        with(bind) {
            contractBadge.setContractType(contractType)
            productBadge.setProductType(productType)
        }
    }

    /**
     * Shows the error toast and closes the activity. It is used both for bad extras and for a null
     * history.
     */
    private fun onError() {
        toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        finish()
    }

    /* Fee Item 생성 */
    private fun getFeeView(
        type: Int,
        title: CharSequence,
        amount: Int,
        isCanceled: Boolean,
    ): View {
        // Inflates one row and sets MATCH_PARENT and WRAP_CONTENT params, so the caller can cast
        // and adjust the margins. Only an amount above 0 is grey, so 0 and negative amounts are
        // red. Title and amount get the same color and strike-through.
        val view = ViewSitterUsageHistoryDetailItemBinding.inflate(layoutInflater).run {
            /* Sets Root Layout Params */
            root.layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            /* //Sets Root Layout Params */

            /* 마이너스 결과 문자열 색상변경 */
            val amountTextColor = if (amount > 0) Color.parseColor("#7b7b7b")
            else Color.parseColor("#f02a2a")

            /* Set title info */
            titleView.apply {
                text = title
                setTextColor(amountTextColor)

                // A non-cancelled item clears only the strike-through flag and keeps the others.
                paintFlags =
                    if (isCanceled) {
                        // The strike-through flag is ORed in so that the row's other paint flags
                        // are kept.
                        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else {
                        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    }

            }
            /* Set title info */

            /* Set fee info */
            feeView.apply {
                text = "${StringUtils.setKoreanWonMark(amount.toString())}원"
                setTextColor(amountTextColor)

                paintFlags =
                    if (isCanceled) {
                        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else {
                        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    }

            }
            /* Set fee info */

            root
        }
        /* //마이너스 결과 문자열 색상변경 */
        return view
    }
    /* //Fee Item 생성 */

    private fun handleExtraPopup(extraPayInfoList: Array<ContractExtraPayModel>?) {
        // The dialog is dismissed before the null check, so a null array still clears it.
        removeProgressDialog()
        extraPayInfoList ?: return
        if (extraPayInfoList.isNotEmpty()) {
            SitterAdditionalWageNoticeDialog
                .newInstance(list = extraPayInfoList)
                .show(supportFragmentManager, null)
        }
    }

    /**
     * Called with the result of either paper request from onClick. It always dismisses the
     * progress dialog that onClick opened.
     */
    private fun handleContractPaper(contractPaperPath: String?) {
        removeProgressDialog()

        if (contractPaperPath.isNullOrEmpty()) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }
        ContractPaperActivity.startActivity(this, contractPaperPath)
    }

    /**
     * These keys must match the ones the lazy properties read. A renamed key makes the extras read
     * as missing, which gives -1 or the default product type.
     */
    companion object {
        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"
        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private const val CONTRACT_PRODUCT_TYPE_EXTRA_KEY = "CONTRACT_PRODUCT_TYPE_EXTRA_KEY"

        /**
         * The context is typed Any and checked at runtime. An Activity starts the screen directly,
         * and a Fragment starts it through requireActivity, which throws if the fragment is not
         * attached. Any other object starts nothing.
         */
        fun startActivity(
            context: Any,
            contractType: Int,
            contractIdx: Int,
            productType: Int
        ) {
            if (context is Activity) {
                context.startActivity<UsageHistoryDetailActivity>(
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    CONTRACT_PRODUCT_TYPE_EXTRA_KEY to productType,
                )
            }
            if (context is Fragment) {
                context.requireActivity()
                    .startActivity<UsageHistoryDetailActivity>(
                        CONTRACT_TYPE_EXTRA_KEY to contractType,
                        CONTRACT_IDX_EXTRA_KEY to contractIdx,
                        CONTRACT_PRODUCT_TYPE_EXTRA_KEY to productType,
                    )
            }
        }

    }
}

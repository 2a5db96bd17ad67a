/*
 * Shows the details of one past contract to a parent and lets them act on it: view receipts, edit
 * cash receipt info, manage extra hours, write or view a review, and open the contract paper. The
 * screen is opened with a contract index and type in its extras and rejects either when missing.
 * It then asks UsageHistoryViewModel for the detail and reacts through three LiveData observers:
 * detail info, review info and contract paper. When detail info arrives, handleUsageDetailInfo
 * fans the model out to a fixed sequence of set* methods, each of which fills and shows or hides
 * its own section of the bound layout. Clicks read the last loaded detail from the ViewModel, so
 * most buttons do nothing until a detail has arrived. A successful review write reloads the detail
 * and reports RESULT_OK to the caller.
 */
package com.lornera.lornera_android.parents.usage_history_new.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.question_answer.view.QuestionActivity
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.ExtraAllowance
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel.ProductType
import com.lornera.lornera_android.core.model.ReviewInfoModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.core.ui.web_view.ContractPaperActivity
import com.lornera.lornera_android.databinding.ActivityParentsUsageDetailBinding
import com.lornera.lornera_android.databinding.ViewUsageDetailExtraAllowanceBinding
import com.lornera.lornera_android.databinding.ViewUsageHistoryDetailRefundBinding
import com.lornera.lornera_android.parents.additional_payment.view.ContractAdditionalConfirmedListActivity
import com.lornera.lornera_android.parents.contract_info.view.ContractInfoForParentsActivity
import com.lornera.lornera_android.parents.mange_check_inout.view.ManageCheckInoutActivity
import com.lornera.lornera_android.parents.money.cash_receipts.view.CashReceiptsActivity
import com.lornera.lornera_android.parents.money.cash_receipts.view.ModifyCashReceiptsActivity
import com.lornera.lornera_android.parents.sitter_profile.view.SitterInfoActivity
import com.lornera.lornera_android.parents.usage_history_new.model.UsageHistoryDetailModel
import com.lornera.lornera_android.parents.usage_history_new.viewmodel.UsageHistoryViewModel
import com.lornera.lornera_android.parents.write_review.view.WriteReviewActivity
import com.lornera.lornera_android.parents.write_review.view.WriteReviewEndPopupFragment
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.dordavel.channel.plugin.android.ChannelIO
import org.jetbrains.anko.startActivity
import kotlin.math.abs

/**
 * The activity is its own click listener, so every button's handling is one branch of onClick,
 * keyed by view id.
 */
class UsageDetailActivity : BaseActivity<ActivityParentsUsageDetailBinding>(), View.OnClickListener {

    override fun inflateBinding(): ActivityParentsUsageDetailBinding =
        ActivityParentsUsageDetailBinding.inflate(layoutInflater)

    /**
     * Scoped to the activity, so the loaded detail survives configuration changes; onCreate relies
     * on this to skip a reload.
     */
    private val viewModel: UsageHistoryViewModel by viewModels()

    /**
     * Defaults to -1 when the extras or the key are missing; onCreate treats -1 as invalid input
     * and closes the screen.
     */
    private val contractIdx: Int by lazy {
        intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, -1) ?: -1
    }

    /**
     * Also defaults to -1. The raw type is used for the badge and to derive contractTableType.
     */
    private val contractType: Int by lazy {
        intent.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY, -1) ?: -1
    }

    /**
     * Collapses the contract type into the table flag the ViewModel expects as isLong: types 0 and
     * 4 give 0 and every other type gives 1. For example, type 2 gives 1, so the long paper
     * endpoint is used.
     */
    private val contractTableType: Int by lazy {
        when (contractType) {
            0,
            4 -> 0

            else -> 1
        }
    }

    /**
     * Steps run in a fixed order: validate extras, register observers, wire clicks, show a
     * provisional badge, then load. Observers are registered before the load, so the load's result
     * is always seen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // Missing extras would make every ViewModel call use -1, so the screen shows an error
        // toast and finishes before anything is wired.
        if (contractIdx == -1 || contractType == -1) {
            onError()
            return
        }

        // region Observer
        viewModel.usageHistoryDetailInfo.observe(this) {
            // A null value here means the load failed; handleUsageDetailInfo then closes the
            // screen.
            handleUsageDetailInfo(it)
        }

        viewModel.reviewInfo.observe(this) {
            handleReviewInfo(it)
        }

        viewModel.contractPaper.observe(this) {
            handleContractPaper(it)
        }
        // endregion

        // region Click
        bind.toolbar.setNavigationOnClickListener {
            finish()
        }
        // writeReviewButton is registered here and again in setSelectedSitterInfo, which may clear
        // it when the sitter is gone.
        bind.moneyReceiptButton.setOnClickListener(this)
        bind.receiptButton.setOnClickListener(this)
        bind.contractAdditionalManageButton.setOnClickListener(this)
        bind.writeReviewButton.setOnClickListener(this)
        bind.sitterProfileView.setOnClickListener(this)
        bind.connectCustomerCenter.setOnClickListener(this)
        bind.contractPaperDetailButton.setOnClickListener(this)
        bind.contractDetailButton.setOnClickListener(this)

        bind.diffDetailButton.setOnClickListener(this)
        bind.diffAmountButton.setOnClickListener(this)
        bind.contractClockInoutManageButton.setOnClickListener(this)
        // endregion

        setContractTypeView(
            contractType = contractType,
            productType = ProductInfoModel.ProductType.LORNERA.value
        )

        // On a fresh start, or after recreation with nothing cached in the ViewModel, the detail
        // is fetched. After a rotation with data already loaded, the observer replays the cached
        // value instead, so no second request is made.
        if (savedInstanceState == null || viewModel.usageHistoryDetailInfo.value == null) {
            executeProgressDialog()
            viewModel.getUsageDetailInfo(
                cidx = contractIdx,
                isLong = contractTableType
            )
        }
    }

    /**
     * Each branch that reads usageHistoryDetailInfo returns silently while no detail is loaded, so
     * taps before the first response are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            bind.diffAmountButton.id -> {
                // Collects receipt URLs from additional payments, dropping nulls and empty
                // strings. Zero URLs shows a notice, one opens the web view directly, and two or
                // more let the user pick in SelectReceiptDialog.
                val info = viewModel.usageHistoryDetailInfo.value?.additionalPaidInfo ?: return
                val urls = info
                    .mapNotNull { it.receiptUrl }
                    .filter { it.isNotEmpty() }
                    .toTypedArray()

                if (urls.isEmpty()) {
                    showNoticeDialog("등록된 영수증이 없어요.")
                    return
                }

                if (urls.size == 1) {
                    CommonWebViewActivity.startActivity(
                        this,
                        urls[0],
                        "영수증",
                        false,
                        1
                    )
                    return
                }

                SelectReceiptDialog.newInstance(urls)
                    .show(supportFragmentManager, null)
            }

            bind.moneyReceiptButton.id -> {
                // Opens the edit screen when no publish date exists or status is 0, and the view
                // screen otherwise. The button label set in setEtcAmountInfo depends only on the
                // publish date.
                val info = viewModel.usageHistoryDetailInfo.value?.cashReceiptInfo ?: return

                if (info.publishDate.isNullOrEmpty() || info.status == 0) {
                    ModifyCashReceiptsActivity.startActivity(
                        context = this,
                        contractType = info.contractType,
                        contractIdx = info.cidx
                    )
                    return
                }

                CashReceiptsActivity.startActivity(
                    context = this,
                    contractType = info.contractType,
                    contractIdx = info.cidx
                )
            }

            bind.diffDetailButton.id,
            bind.contractAdditionalManageButton.id -> {
                // Shared by the diff detail and additional manage buttons. Housekeeping contracts
                // get a confirm sheet that offers chat support instead of the confirmed list
                // screen.
                val info = viewModel.usageHistoryDetailInfo.value ?: return

                if (info.getContractProductType() == ProductType.HOUSE_KEEPING.value) {
                    val bottomSheet = CheckActionDialogFragment.newInstance(
                        "청소 서비스의 근무 시간은 고객센터에서 채팅 상담으로 관리해요.\n\n고객센터 채팅 상담으로 연결할까요?"
                    ) { action ->
                        when (action) {
                            // Action 0 opens the chat messenger; any other action only closes the
                            // sheet.
                            0 -> ChannelIO.showMessenger(this)
                            else -> {

                            }
                        }
                    }
                    bottomSheet.show(supportFragmentManager, null)
                } else {
                    ContractAdditionalConfirmedListActivity.startActivity(
                        context = this,
                        contractType = info.getType(),
                        contractIdx = info.idx
                    )
                }
            }

            bind.contractClockInoutManageButton.id -> {
                val info = viewModel.usageHistoryDetailInfo.value ?: return

                // Uses the table flag from the loaded model, not the contractTableType derived
                // from the intent.
                ManageCheckInoutActivity.launch(
                    context = this,
                    cidx = info.idx,
                    isLong = info.getContractTableType()
                )
            }

            bind.writeReviewButton.id -> {
                val info = viewModel.usageHistoryDetailInfo.value ?: return

                // Without a review index, a review can be written only when status is 5 or higher.
                // With one, the review is fetched and shown later in handleReviewInfo.
                if (info.reviewIdx == null) {
                    if (info.status < 5) {
                        showNoticeDialog("이용이 완료된 신청서에 리뷰를 작성할 수 있어요.")
                        return
                    }

                    WriteReviewActivity.startActivity(
                        context = this,
                        contractType = info.isContractLong,
                        contractIdx = info.idx,
                        canExit = true
                    )
                } else {
                    executeProgressDialog()
                    // reviewIdx was just checked non-null in the same value, so the assertion
                    // holds for this read.
                    viewModel.getReviewInfo(ridx = info.reviewIdx!!)
                }
            }

            bind.sitterProfileView.id -> {
                // Does nothing when the model has no selected sitter, which matches the greyed
                // state set in setSelectedSitterInfo.
                val info = viewModel.usageHistoryDetailInfo.value ?: return

                info.selectedSitterInfo?.let {
                    SitterInfoActivity.startActivity(
                        context = this,
                        sitterIdx = it.sidx
                    )
                }
            }

            bind.connectCustomerCenter.id -> {
                QuestionActivity.startActivity(this)
            }

            bind.contractPaperDetailButton.id -> {
                // The progress dialog is removed in handleContractPaper once the contractPaper
                // LiveData emits. Table flag 0 uses the one-day paper call and 1 uses the long
                // paper call.
                executeProgressDialog()

                if (contractTableType == 0) {
                    viewModel.getContractOneDayPaper(cidx = contractIdx)
                } else {
                    viewModel.getContractLongPaper(cidx = contractIdx)
                }
            }

            bind.contractDetailButton.id -> {
                // The parenthesised return behaves the same as a bare return: nothing opens until
                // a detail is loaded.
                val info = viewModel.usageHistoryDetailInfo.value ?: (return)
                ContractInfoForParentsActivity.startActivity(
                    this,
                    info.idx,
                    info.getType(),
                    4
                )
            }

            bind.receiptButton.id -> {
                // Unlike the diff amount button, this reads the single receipt URL on the main
                // model.
                val info = viewModel.usageHistoryDetailInfo.value ?: return
                val receiptUrl = info.receiptUrl

                if (receiptUrl.isNullOrEmpty()) {
                    showNoticeDialog("등록된 영수증이 없어요.")
                    return
                }

                CommonWebViewActivity.startActivity(
                    this,
                    receiptUrl,
                    "영수증",
                    false,
                    1
                )
            }
        }
    }

    /**
     * Only a RESULT_OK from WriteReviewActivity is handled; other codes and results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                WriteReviewActivity.REQUEST_CODE -> {
                    // The popup needs both a sitter name and the isWriteContents flag; the profile
                    // URL may be null.
                    val sitterName = data?.extras?.getString("sitterName")
                    val sitterProfileUrl = data?.extras?.getString("profileUrl")
                    val reviewText = data?.extras?.getBoolean("isWriteContents")

                    if (sitterName != null && reviewText != null) {
                        WriteReviewEndPopupFragment.newInstance(
                            sitterName,
                            sitterProfileUrl,
                            reviewText
                        )
                            .show(
                                supportFragmentManager,
                                null
                            )
                    }
                    // Marks this screen's own result as OK so the screen that opened it can tell a
                    // review was written.
                    setResult(Activity.RESULT_OK)

                    // Reloads the detail so the review button switches to its view label through
                    // setSelectedSitterInfo.
                    executeProgressDialog()
                    viewModel.getUsageDetailInfo(
                        cidx = contractIdx,
                        isLong = contractTableType
                    )
                }
            }
        }
    }

    /**
     * Shared failure path: shows a toast and closes the screen, used for bad extras and a null
     * detail.
     */
    private fun onError() {
        toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        finish()
    }

    /**
     * Called once in onCreate with the intent's type and a default product, then again in
     * setContractInfo with the values from the loaded model.
     */
    private fun setContractTypeView(
        contractType: Int,
        productType: Int,
    ) = bind.run {
        contractBadge.setContractType(contractType)
        productBadge.setProductType(productType)
    }

    /**
     * The single entry point for a loaded detail. It removes the progress dialog first, because
     * every load path in this class opens one before calling getUsageDetailInfo.
     */
    private fun handleUsageDetailInfo(info: UsageHistoryDetailModel?) = bind.run {
        removeProgressDialog()

        if (info == null) {
            onError()
            return@run
        }

        // Order matters only for setContractTypeView's badges; each later setter owns a separate
        // section and sets that section's visibility itself.
        setContractInfo(info)
        setSelectedSitterInfo(info)
        setDefaultInfo(info)
        setPaymentDate(info)
        setDiscountInfo(info)
        setEtcAmountInfo(info)
        setTotalAmountInfo(info)
        setTotalDiffContainer(info)
        setExtraAllowances(info.groupedExtraAllowances)
        setSeoulAmount(info)
        setKBAmount(info)
    }

    /**
     * Builds one row per refund into the refunds container and sums them into the total. An empty
     * or null list hides the whole section.
     */
    private fun setKBAmount(info: UsageHistoryDetailModel?) = bind.run {
        if (info == null) return@run

        val refunds = info.refunds
        if (refunds.isNullOrEmpty()) {
            kbSmallBusinessRefundContainer.visibility = View.GONE
            return@run
        }

        // Rows are rebuilt from scratch on each call, so reloading after a review write does not
        // duplicate them.
        this.refunds.removeAllViews()

        refunds.forEachIndexed { index, refund ->
            ViewUsageHistoryDetailRefundBinding.inflate(layoutInflater, this.refunds, false)
                .apply {
                    // Only rows after the first get an 8dp top margin, giving spacing between rows
                    // but none above the first.
                    if (index != 0) {
                        root.layoutParams = (root.layoutParams as ViewGroup.MarginLayoutParams)
                            .apply {
                                setMargins(
                                    0,
                                    CommonUtils.getDp(8).toInt(),
                                    0,
                                    0
                                )
                            }
                    }

                    // A midnight time is appended to the refund date before it is formatted as a
                    // month.
                    val month = DateUtils.getDateWithFormat(refund.date.plus(" 00:00:00"), "M월")
                    // A non-empty refundedAt shows the refund date with a completed label; a null
                    // or empty value shows a pending label.
                    val status = if (refund.refundedAt?.isNotEmpty() == true) {
                        "${DateUtils.getDateWithFormat(refund.refundedAt, "yy.MM.dd")} 환급 완료"
                    } else {
                        "환급 예정"
                    }
                    title.text = "$month 환급 금액${status.let { "($it)" }}"
                    amount.text = "${StringUtils.setKoreanWonMark(refund.refundAmount.toString())}원"

                }.also {
                    this.refunds.addView(it.root)
                }
        }

        // The total is the sum of refundAmount over every refund, so it always matches the listed
        // rows.
        totalRefundAmount.text =
            "${StringUtils.setKoreanWonMark(refunds.sumOf { it.refundAmount }.toString())}원"

        kbSmallBusinessRefundContainer.visibility = View.VISIBLE
    }

    /**
     * Renders one row per grouped extra allowance, showing the rate times total time and the pay
     * amount. A null or empty array hides the section.
     */
    private fun setExtraAllowances(allowances: Array<ExtraAllowance>?) = bind.run {
        if (allowances.isNullOrEmpty()) {
            extraAllowanceContainer.visibility = View.GONE
            return@run
        }

        extraAllowanceContainer.visibility = View.VISIBLE
        // Cleared before inflation so repeated detail loads replace rows instead of appending
        // them.
        this.allowances.removeAllViews()

        allowances.forEachIndexed { index, info ->
            ViewUsageDetailExtraAllowanceBinding
                .inflate(
                    LayoutInflater.from(this@UsageDetailActivity),
                    this.allowances,
                    false
                )
                .apply {
                    // Same spacing rule as the refund rows: an 8dp top margin on every row but the
                    // first.
                    if (index > 0) {
                        root.layoutParams = (root.layoutParams as ViewGroup.MarginLayoutParams)
                            .apply {
                                topMargin = CommonUtils.getDp(8).toInt()
                            }
                    }

                    // 소수점 아래가 없으면 정수로 표시
                    val rate = if ((info.rate * 10).toInt() % 10 == 0) {
                        // Drops the decimal when the first decimal digit is zero. For example, 2.0
                        // gives (20 % 10 == 0) and shows 2, while 1.5 gives 15 % 10 = 5 and shows
                        // 1.5.
                        info.rate.toInt()
                    } else {
                        info.rate
                    }

                    val totalTime = DateUtils.getHowManyTime(info.totalTime)

                    title.text = "할증 ${rate}배 ✕ $totalTime"
                    amount.text = "${StringUtils.setKoreanWonMark(info.totalPayAmount.toString())}원"
                }.also {
                    this.allowances.addView(it.root)
                }
        }
    }

    private fun setSeoulAmount(info: UsageHistoryDetailModel) = bind.run {
        // A missing ticket is treated as zero; zero hides the subsidy row. Otherwise the used
        // amount is shown as a deduction labelled with the start month.
        val seoulCleaningAmount = info.ticket?.usedAmount ?: 0

        if(seoulCleaningAmount == 0) {
            seoulAmountContainer.visibility = View.GONE
            return@run
        }


        seoulTitle.text = "지원금 내역 (${DateUtils.getDateWithFormat(info.startDate, "M월")})"
        seoulAmount.text = "- ${StringUtils.setKoreanWonMark(seoulCleaningAmount.toString())}원"
        seoulAmountContainer.visibility = View.VISIBLE
    }

    /**
     * Builds the section that reconciles the original payment with later changes: additional
     * payments or cancellations, cancel penalty, and worked-time differences. The whole section is
     * hidden when isSeoulCleaning is 1, or when there is neither a penalty nor any additional-paid
     * entry.
     */
    private fun setTotalDiffContainer(info: UsageHistoryDetailModel) = bind.run {
        if (info.isSeoulCleaning() == 1) {
            totalDiffContainer.visibility = View.GONE

            return@run
        }

        val hasPenalty = (info.cancelFeeInfo?.feeAmount ?: 0) > 0
        // Nets additional payments: entries with isCancel 1 subtract, all others add. For example,
        // +10000 and a cancelled 3000 give 7000; a null list gives 0.
        val additionalPaidAmount = info.additionalPaidInfo?.let { list ->
            list.fold(0) { acc, item ->
                acc + if (item.isCancel == 1) -item.paidAmount else item.paidAmount
            }
        } ?: 0

        val emergencyAmount = if (info.isEmergency == true) 1000 else 0
        val penaltyAmount = info.cancelFeeInfo?.feeAmount ?: 0
        // The emergency 1000 matches the amount added in setTotalAmountInfo. For example, paid
        // 50000 plus 7000 additional plus 1000 emergency, minus a 2000 penalty, shows 56000.
        val userPaidAmount = info.paidAmount + additionalPaidAmount + emergencyAmount
        val finalUserPaidAmount = userPaidAmount - penaltyAmount


        // These two flags pick the diff row title: both present, cancellations only, or additions
        // only.
        val hasCancelInAdditionalPaid = info.additionalPaidInfo?.any { it.isCancel == 1 } ?: false
        val hasAddInAdditionalPaid = info.additionalPaidInfo?.any { it.isCancel != 1 } ?: false


        val amount = StringUtils.setKoreanWonMark(finalUserPaidAmount.toString())
        finalAmount.text = "${amount}원"
        if (hasPenalty || hasCancelInAdditionalPaid || hasAddInAdditionalPaid) {
            if (hasCancelInAdditionalPaid || hasAddInAdditionalPaid) {
                diffAmountTitle.text = when {
                    hasCancelInAdditionalPaid && hasAddInAdditionalPaid -> "추가 금액 + 취소 금액"

                    hasCancelInAdditionalPaid && !hasAddInAdditionalPaid -> "취소 금액"

                    else -> "추가 금액"
                }

                // The suffix follows the sign of the net amount. A net of zero, for example +3000
                // and a cancelled 3000, shows the amount with no suffix.
                val diffAmount = if (additionalPaidAmount > 0) {
                    "${StringUtils.setKoreanWonMark(additionalPaidAmount.toString())}원 추가"
                } else if (additionalPaidAmount < 0) {
                    "${StringUtils.setKoreanWonMark(additionalPaidAmount.toString())}원 취소"
                } else {
                    "${StringUtils.setKoreanWonMark(additionalPaidAmount.toString())}원"
                }

                diffAmountContainer.visibility = View.VISIBLE
                this.diffAmount.text = diffAmount
            } else {
                diffAmountContainer.visibility = View.GONE
            }

            // The percentage falls back to "0" when missing; the row shows only when the fee is
            // above zero.
            if (hasPenalty) {
                penaltyAmountTitle.text =
                    "취소 수수료" + " (${info.cancelFeeInfo?.feePercentage ?: "0"}%)"
                this.penaltyAmount.text = "${StringUtils.setKoreanWonMark(penaltyAmount.toString())}원"
                penaltyAmountContainer.visibility = View.VISIBLE
            } else {
                penaltyAmountContainer.visibility = View.GONE
            }

            // The time-difference rows appear only when diffWorkingInfo exists and reports a time
            // difference. Otherwise both the final-time and diff-time containers are hidden.
            val hasDiffWorkingInfo =
                info.diffWorkingInfo != null && info.diffWorkingInfo.existsDiffTime()

            if (hasDiffWorkingInfo) {
                // If either day total is present, the rows are shown in days; otherwise they are
                // shown in hours from the second-based totals.
                val hasDaysInfo = info.diffWorkingInfo.totalPaidAddedDays != null
                        || info.diffWorkingInfo.totalPaidDeductedDays != null

                // The won amounts come from the wage totals in both branches and are shown as
                // absolute values, with the sign supplied by the "+" or "-" prefix.
                val additionalDiffTime =
                    abs(info.diffWorkingInfo.totalPaidAddedWage?.toInt() ?: 0)
                val cancelDiffTime = abs(info.diffWorkingInfo.totalPaidDeductedWage?.toInt() ?: 0)

                // Each of the added and shortened rows shows only when its count is above zero, so
                // one can appear without the other.
                if (hasDaysInfo) {
                    // 일 단위 차이
                    val addDays = info.diffWorkingInfo.totalPaidAddedDays ?: 0
                    // A missing day total is treated as 0 both for visibility and for the final
                    // count.
                    val cancelDays = info.diffWorkingInfo.totalPaidDeductedDays ?: 0

                    // 추가근무일수
                    if (addDays > 0) {
                        additionalDiffTimeTitle.text = "추가 근무 (${addDays}일)"
                        this.additionalDiffTime.text =
                            "+ ${StringUtils.setKoreanWonMark(additionalDiffTime.toString())}원"
                        additionalDiffTimeContainer.visibility = View.VISIBLE
                    } else {
                        additionalDiffTimeContainer.visibility = View.GONE
                    }

                    // 단축근무일수
                    if (cancelDays > 0) {
                        cancelDiffTimeTitle.text = "단축 근무 (${cancelDays}일)"
                        this.cancelDiffTime.text =
                            "- ${StringUtils.setKoreanWonMark(cancelDiffTime.toString())}원"
                        cancelDiffTimeContainer.visibility = View.VISIBLE
                    } else {
                        cancelDiffTimeContainer.visibility = View.GONE
                    }

                    // 최종 이용 일수
                    finalTimeTitle.text = "최종 이용 일수"
                    // The final day count is the timetable size plus added days minus shortened
                    // days. For example, 10 scheduled days plus 2 added minus 1 shortened gives
                    // 11.
                    finalTime.text =
                        "${(addDays - cancelDays + (info.getWorkingListWithTimeTable()?.size ?: 0)).toString()}일"
                } else {
                    // 시간 단위 차이
                    val addTime = abs(info.diffWorkingInfo.totalPaidAddedTime ?: 0) // 초
                    // Both second totals are made absolute, so the net below is added minus
                    // shortened whatever sign the server uses.
                    val cancelTime = abs(info.diffWorkingInfo.totalPaidDeductedTime ?: 0) // 초

                    // 추가근무시간
                    if (addTime > 0) {
                        // Seconds are divided by 3600 and shown with one decimal. For example,
                        // 5400 seconds shows 1.5.
                        additionalDiffTimeTitle.text =
                            "추가 근무 (${String.format("%.1f", addTime.toFloat().div(60).div(60))}시간)"
                        this.additionalDiffTime.text =
                            "+ ${StringUtils.setKoreanWonMark(additionalDiffTime.toString())}원"
                        additionalDiffTimeContainer.visibility = View.VISIBLE
                    } else {
                        additionalDiffTimeContainer.visibility = View.GONE
                    }

                    // 단축근무시간
                    if (cancelTime > 0) {
                        cancelDiffTimeTitle.text =
                            "단축 근무 (${String.format("%.1f", cancelTime.toFloat().div(60).div(60))}시간)"
                        this.cancelDiffTime.text =
                            "- ${StringUtils.setKoreanWonMark(cancelDiffTime.toString())}원"
                        cancelDiffTimeContainer.visibility = View.VISIBLE
                    } else {
                        cancelDiffTimeContainer.visibility = View.GONE
                    }

                    // 최종이용시간
                    val finalUseTimeInSeconds = (addTime - cancelTime)
                        .toFloat()
                        .div(60) // 분
                        .div(60) // 시간


                    // Base time is in hours, the same unit setDefaultInfo splits into hours and
                    // minutes. Types 0 and 4 derive it from the start and end dates, and other
                    // types use totalLorneraTime. For example, a 20-hour base plus 0.5 gives 20.5
                    // hours.
                    val useTimeInSeconds = when (info.getType()) {
                        0,
                        4 -> {
                            DateUtils.getHowManyTimeForLorneraTimes(
                                info.startDate,
                                info.endDate
                            )
                        }

                        else -> info.totalLorneraTime
                    }.plus(finalUseTimeInSeconds)

                    // The net added time is converted to hours and added to the same base time
                    // used in setDefaultInfo, then formatted by getHowManyTime.
                    finalTimeTitle.text = "최종 이용 시간"
                    finalTime.text = DateUtils.getHowManyTime(useTimeInSeconds)
                }

                // Both containers are shown together, because a time difference always has a final
                // value to display.
                finalTimeContainer.visibility = View.VISIBLE
                diffTimeContainer.visibility = View.VISIBLE
            } else {
                finalTimeContainer.visibility = View.GONE
                diffTimeContainer.visibility = View.GONE
            }

            totalDiffContainer.visibility = View.VISIBLE
        } else {
            totalDiffContainer.visibility = View.GONE
        }
    }

    /**
     * Fills the base charge section: for housekeeping, visit price times visit count plus extra
     * cleaning items; for other products, hourly pay times usage hours or a monthly pay. Hidden
     * entirely when isSeoulCleaning is 1.
     */
    private fun setDefaultInfo(info: UsageHistoryDetailModel) = bind.run {
        if(info.isSeoulCleaning() == 1) {
            defaultAmountContainer.visibility = View.GONE
            return@run
        }

        if (info.getContractProductType() == ProductType.HOUSE_KEEPING.value) {
            // A missing option is treated as 1 day at 0 pay. For example, 4 days at 50000 shows
            // 200000.
            val workingDays = info.cleaningServiceOption?.netWorkingDays ?: 1
            val pay = info.cleaningServiceOption?.pay ?: 0L
            val defaultAmount = workingDays * pay
            val extraAmount = info.extraCleaningServices

            useAmountTitle.text = TextStyleBuilder(this@UsageDetailActivity)
                .setText("기본 청소 (${StringUtils.setKoreanWonMark(pay.toString())}원) ✕ ${workingDays}회")
                .text

            useAmount.text = "${StringUtils.setKoreanWonMark(defaultAmount.toString())}원"

            if (extraAmount.isNullOrEmpty()) {
                extraCleaningServiceUseAmountContainer.visibility = View.GONE
            } else {
                // Entries are grouped by idx so a service bought on several visits is listed once
                // with its repeat count.
                val distinctList = extraAmount.groupBy { it.idx }

                // The total adds payPerUnit times quantity for every entry, duplicates included,
                // so it covers all repeats; a null unit price counts as 0.
                val totalExtraAmount =
                    extraAmount.sumOf { it.payPerUnit?.times(it.quantity) ?: 0L }
                // One line per distinct idx, using the first entry's price and quantity. For
                // example, two entries with idx 7, price 10000 and quantity 2 give one line with
                // 20000 and a count of 2, and add 40000 to the total.
                val extraAmountTitle = extraAmount.distinctBy { it.idx }.map { extraInfo ->
                    val cost = extraInfo.payPerUnit ?: 0L
                    val quantity = extraInfo.quantity
                    val unit = extraInfo.unit
                    val name = extraInfo.name
                    val count = distinctList[extraInfo.idx]?.size ?: 0
                    "- $name $quantity$unit (${StringUtils.setKoreanWonMark((cost * quantity).toString())}원) ✕ ${count}회"
                }
                    .joinToString("\n")

                extraCleaningServiceUseAmountTitle.text = TextStyleBuilder(this@UsageDetailActivity)
                    .setText("추가 청소\n$extraAmountTitle")
                    .setIndentText("-")
                    .text
                extraCleaningServiceUseAmount.text =
                    "${StringUtils.setKoreanWonMark(totalExtraAmount.toString())}원"

                extraCleaningServiceUseAmountContainer.visibility = View.VISIBLE
            }
        } else {
            // Usage hours as a fractional number: derived from the start and end dates for types 0
            // and 4, and taken from totalLorneraTime for other types.
            val useTime = when (info.getType()) {
                0,
                4 -> {
                    DateUtils.getHowManyTimeForLorneraTimes(
                        info.startDate,
                        info.endDate
                    )
                }

                else -> info.totalLorneraTime
            }

            // Splits fractional hours for display by truncation. For example, 2.5 gives 2 hours
            // and 30 minutes, and a whole number omits the minutes.
            val hours = useTime.toInt()
            val minutes = ((useTime - hours) * 60).toInt()
            val totalTime = if (minutes == 0) {
                "${hours}시간"
            } else {
                "${hours}시간 ${minutes}분"
            }

            // The first product's name is used, with a fixed default when the list is null or
            // empty.
            val productType =
                info.productInfoModel?.firstOrNull()?.productName ?: "돌봄 기본형"

            useAmountTitle.text = if (info.payPerMonth != null && info.payPerMonth != 0) {
                "$productType (월급)"
            } else {
                "$productType (${StringUtils.setKoreanWonMark(info.payPerHour.toString())}원) X $totalTime"
            }

            // A non-null, non-zero monthly pay replaces the hourly calculation in both the title
            // and the amount. Otherwise the amount is hours times hourly pay, truncated to an Int;
            // for example, 2.5 times 12000 gives 30000.
            val totalAmount = if (info.payPerMonth != null && info.payPerMonth != 0) {
                info.payPerMonth
            } else {
                useTime.times(info.payPerHour)
            }.toInt()

            useAmount.text = "${StringUtils.setKoreanWonMark(totalAmount.toString())}원"

            // The emergency row is shown only when isEmergency is true, whichever pay mode is
            // used.
            emergencyUseAmountContainer.visibility =
                if (info.isEmergency == true) View.VISIBLE else View.GONE
        }
        defaultAmountContainer.visibility = View.VISIBLE
    }

    private fun setPaymentDate(info: UsageHistoryDetailModel) = bind.run {
        contractDate.text = DateUtils.getDateWithFormat(info.paidDate, "yyyy년 MM월 dd일")
    }

    /**
     * Lists the coupon and the foreign-sitter discount. The section stays visible when either
     * applies, so a housekeeping contract with a foreign sitter shows the section even without a
     * coupon.
     */
    private fun setDiscountInfo(info: UsageHistoryDetailModel) = bind.run {
        val couponInfo = info.couponInfo
        val isSelectedForeignerInfo = info.isSelectedSitterForeigner == true
        val isHouseKeeping = info.getContractProductType() == ProductType.HOUSE_KEEPING.value

        if (couponInfo == null) {
            // With no coupon, the section is hidden unless the contract is housekeeping and the
            // selected sitter is foreign.
            if (!isHouseKeeping || !isSelectedForeignerInfo) {
                discountAmountContainer.visibility = View.GONE
                return@run
            }
        }

        // 쿠폰 정보
        if (couponInfo != null) {
            couponAmountTitle.text = couponInfo.title
            val couponAmount = couponInfo.saledAmount
            couponAmount.let {
                this.couponAmount.text = "- ${StringUtils.setKoreanWonMark(it.toString())}원"
            }
            couponDiscountContainer.visibility = View.VISIBLE
        } else {
            couponDiscountContainer.visibility = View.GONE
        }

        // 외국인 선생님 할인 정보
        val hasForeignerDiscount = isHouseKeeping && isSelectedForeignerInfo
        if (hasForeignerDiscount) {
            val selectedOption = info.cleaningServiceOption
            val workingDays = selectedOption?.netWorkingDays ?: 1

            val normalPay = selectedOption?.pay ?: 0L
            // Each total is the visit price times visits, plus each extra service's unit price
            // times its quantity. Missing prices count as 0 and missing visit counts as 1.
            var totalNormalAmount = normalPay.times(workingDays)

            val foreignPay = selectedOption?.payForForeigner ?: 0L
            var totalForeignAmount = foreignPay.times(workingDays)

            info.extraCleaningServices?.forEach {
                val normalCleanPrice = it.payPerUnit ?: 0L
                totalNormalAmount += normalCleanPrice.times(it.quantity)

                val foreignCleanPrice = it.payPerUnitForForeignSitter ?: 0L
                totalForeignAmount += foreignCleanPrice.times(it.quantity)
            }

            // The discount is the absolute gap between the normal and foreign totals. For example,
            // 50000 against 45000 over 2 visits gives 10000.
            val foreignDiscountAmount = abs(totalNormalAmount.minus(totalForeignAmount))

            foreignSitterAmount.text =
                "- ${StringUtils.setKoreanWonMark(foreignDiscountAmount.toString())}원"
            foreignSitterDiscountContainer.visibility = View.VISIBLE
        } else {
            foreignSitterDiscountContainer.visibility = View.GONE
        }

        // 할인 영역 전체
        discountAmountContainer.visibility = View.VISIBLE
    }

    /**
     * Shows credit and cash deductions. The cash row needs both cashAmount and cashReceiptInfo, so
     * a cash amount without receipt info is not shown.
     */
    private fun setEtcAmountInfo(info: UsageHistoryDetailModel) = bind.run {
        val creditInfo = info.creditInfo

        // Hidden as a whole only when there is no credit and the cash row cannot be shown either.
        if (creditInfo == null && (info.cashAmount == null || info.cashReceiptInfo == null)) {
            etcAmountContainer.visibility = View.GONE
            return@run
        }

        if (info.cashAmount == null || info.cashReceiptInfo == null) {
            moneyAmountContainer.visibility = View.GONE
        } else {
            val cashAmount = info.cashAmount?.amount ?: 0L
            // abs is applied so the amount always appears after the fixed "-" prefix, whatever
            // sign the server sends.
            moneyAmount.text = "- ${StringUtils.setKoreanWonMark(abs(cashAmount).toString())}원"

            // The label only reflects whether a publish date exists; the click handler also sends
            // status 0 to the edit screen.
            moneyReceiptButton.text = if (info.cashReceiptInfo.publishDate.isNullOrEmpty()) {
                "현금영수증 정보 수정"
            } else {
                "현금영수증 조회"
            }
            moneyAmountContainer.visibility = View.VISIBLE
        }

        if (creditInfo == null) {
            creditAmountContainer.visibility = View.GONE
        } else {
            creditAmount.text =
                "- ${StringUtils.setKoreanWonMark(abs(creditInfo.credit).toString())}원"

            creditAmountContainer.visibility = View.VISIBLE
        }

        etcAmountContainer.visibility = View.VISIBLE
    }

    /**
     * The card label falls back to a generic card title when no card info exists.
     */
    private fun setTotalAmountInfo(info: UsageHistoryDetailModel) = bind.run {
        val cardInfo = info.cardInfo

        totalAmountTitle.text = if (cardInfo == null) {
            "카드"
        } else {
            "${cardInfo.name} (${cardInfo.lastCardNumber})"
        }

        // 응급수당

        val paidAmount = info.paidAmount.let { paidAmount ->
            if (info.isEmergency == true) paidAmount.plus(1000) else paidAmount
        }

        // The amount is paidAmount plus 1000 when isEmergency is true, the same addition used in
        // setTotalDiffContainer.
        totalAmount.text = "= ${StringUtils.setKoreanWonMark(paidAmount.toString())}원"
    }

    /**
     * Switches the sitter card between an inactive look and an active look. When no sitter is
     * selected, the review button is greyed and its click listener is cleared, so onClick never
     * runs for it.
     */
    private fun setSelectedSitterInfo(info: UsageHistoryDetailModel) = bind.run {
        val sitterInfo = info.selectedSitterInfo

        if (sitterInfo == null) {
            sitterProfileView.setTextColor(Color.parseColor("#c1c1c1"))
            sitterNameView.text = "활동이 종료된 돌봄 선생님 입니다."

            writeReviewButton.run {
                updateBackgroundColor(Color.parseColor("#eaedef"))
                setOnClickListener(null)
            }
            writeReviewButtonText.setTextColor(Color.parseColor("#868e96"))
            sitterInfoContainer.setBackgroundResource(R.drawable.view_radius_0dp_fill_fcfcfc_stroke_ececec)
        } else {
            writeReviewButton.run {
                updateBackgroundColor(Color.parseColor("#f5e8f9"))
                // Re-registers the listener, because an earlier call may have cleared it when the
                // sitter was missing.
                setOnClickListener(this@UsageDetailActivity)
            }
            writeReviewButtonText.setTextColor(Color.parseColor("#8d00af"))
            sitterNameView.text = StringUtils.setTextStyle(
                this@UsageDetailActivity,
                "${sitterInfo.name} 돌봄 선생님",
                sitterInfo.name,
                null,
                R.font.noto_sans_bold,
                17
            )
            ImageUtils.setImageIntoView(
                context = this@UsageDetailActivity,
                path = sitterInfo.profileImage?.thumbnailUri,
                targetView = sitterProfileImageView
            )

            // A negative status, the same range setContractInfo labels as refunded, replaces the
            // review button with a cannot-review notice. Nothing here shows the button again if a
            // later load has a non-negative status.
            if (info.status < 0) {
                canNotWriteReview.visibility = View.VISIBLE
                writeReviewButton.visibility = View.GONE
            }

            // The label follows reviewIdx, matching onClick, which fetches an existing review or
            // opens the write screen.
            writeReviewButtonText.text = if (info.reviewIdx != null) {
                "리뷰 확인하기"
            } else {
                "리뷰 작성하기"
            }
        }

        sitterInfoContainer.visibility = View.VISIBLE
    }

    /**
     * Receives the result of getReviewInfo, requested from onClick, and removes that request's
     * progress dialog. A null value shows a toast and keeps the screen open.
     */
    private fun handleReviewInfo(info: ReviewInfoModel?) {
        removeProgressDialog()

        if (info == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }

        when {
            // Service category 2 uses the cleaning review dialog; any other category uses the
            // general one.
            info.serviceCategory == 2 -> {
                CleaningReviewConfirmDialog.newInstance(
                    info
                ).show(supportFragmentManager, null)
            }

            else -> {
                ReviewConfirmDialog.newInstance(
                    info
                ).show(supportFragmentManager, null)
            }
        }
    }

    /**
     * Receives the result of either paper request. A null or empty paper shows a toast instead of
     * opening the paper screen.
     */
    private fun handleContractPaper(paper: String?) {
        removeProgressDialog()

        if (paper.isNullOrEmpty()) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }

        ContractPaperActivity.startActivity(this, paper)
    }

    /**
     * Fills the contract header: type and product badges, status badge, date range, time line and
     * the visibility of the action buttons. It also shows the contract and sitter sections.
     */
    private fun setContractInfo(info: UsageHistoryDetailModel) = bind.run {
        setContractTypeView(
            contractType = info.getType(),
            productType = info.getContractProductType()
        )

        // The badge shows when either isSeoulContract or isSeoulCleaning is 1.
        seoulBadge.visibility = if((info.isSeoulContract == 1) || (info.isSeoulCleaning() == 1)) View.VISIBLE else View.GONE

        badgeView.text = when {
            // Status ranges: below 0 reads as refunded, 5 and above as completed, and 0 to 4 as in
            // use.
            info.status < 0 -> "환불완료"

            info.status >= 5 -> "이용완료"

            else -> "이용 중"
        }
        badgeView.visibility = View.VISIBLE

        // The range collapses to one date when the formatted start and end strings match, for
        // example a one-day contract.
        dateView.text = run {
            val startDate =
                "${DateUtils.getDateWithFormat(info.startDate, "yyyy.MM.dd")}(${DateUtils.getDayOfWeek(info.startDate)})"
            val endDate =
                "${DateUtils.getDateWithFormat(info.endDate, "yyyy.MM.dd")}(${DateUtils.getDayOfWeek(info.endDate)})"


            if (startDate == endDate) startDate else "$startDate ~ $endDate"
        }

        // Types 1 and 2 use the schedule title, type 3 the short contract title, and types 0 and 4
        // the start and end clock times with their duration. Any other type leaves timeView
        // unchanged.
        when (info.getType()) {
            1,
            2 -> {
                timeView.text = info.getScheduleTitle("")
            }

            3 -> {
                timeView.text = info.getShortContractTitle()
            }

            0,
            4 -> {
                timeView.text = "${DateUtils.getDateWithFormat(info.startDate, "HH:mm")} ~ ${
                    DateUtils.getDateWithFormat(
                        info.endDate,
                        "HH:mm"
                    )
                } (${DateUtils.getHowManyTime(info.startDate, info.endDate)})"
            }
        }

        // The paper button is hidden for housekeeping contracts, and the additional manage button
        // for FOREIGNER_GASA contracts.
        contractPaperDetailButton.visibility = if (info.getContractProductType() == ProductType.HOUSE_KEEPING.value) {
            View.GONE
        } else {
            View.VISIBLE
        }

        contractAdditionalManageButton.visibility = if (info.getContractProductType() == ProductType.FOREIGNER_GASA.value) View.GONE else View.VISIBLE

        // The clock in/out button shows only when isNewSeoulCleaning is 1.
        contractClockInoutManageButton.visibility =
            if (info.isNewSeoulCleaning == 1) View.VISIBLE else View.GONE

        contractInfoContainer.visibility = View.VISIBLE
        sitterInfoTopSection.visibility = View.VISIBLE
        sitterInfoContainer.visibility = View.VISIBLE
    }

    companion object {
        /**
         * The keys are private, so callers must go through startActivity to pass the extras
         * onCreate reads.
         */
        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"

        /**
         * context is untyped: an Activity starts the screen directly and a Fragment starts it
         * through its host activity. Any other object does nothing.
         */
        fun startActivity(
            context: Any,
            contractType: Int,
            contractIdx: Int
        ) {
            if (context is Activity) {
                context.startActivity<UsageDetailActivity>(
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    CONTRACT_IDX_EXTRA_KEY to contractIdx
                )
            }

            if (context is Fragment) {
                context.requireActivity().startActivity<UsageDetailActivity>(
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    CONTRACT_IDX_EXTRA_KEY to contractIdx
                )
            }
        }
    }
}

/*
 * Runs the checkout for a contract whose cost is split between a Seoul childcare voucher and a
 * self-paid part, which coupons, normal or voucher credit, app money and a registered card can
 * cover. The companion starters pack ids into Intent extras that lazy fields read back. onCreate
 * validates them, attaches observers to SeoulContractPaymentViewModel's LiveData and requests
 * contract info; setContractInfo then fixes totalTime, totalCost and the voucher share. Taps and
 * text watchers pass amounts to the ViewModel's calApplied* methods, and the observers redraw
 * through updateViews. The pay button opens PaymentPasswordActivity, the password returns as an
 * EventBus event, handleSendPayPasswordEvent sends one of two payment requests, and
 * handlePayResult shows the outcome.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.payment_password.view.PaymentPasswordActivity
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.listener.PaymentCardSelectorListener
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProcessingBankInfo
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.type.ResponseCodeType
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.core.ui.PaymentCardSelectorDialogFragment
import com.lornera.lornera_android.databinding.ActivityParentsSeoulContractPaymentBinding
import com.lornera.lornera_android.parents.coupon_box.model.CouponModel
import com.lornera.lornera_android.parents.money.cash_receipts.view.ModifyCashReceiptsActivity
import com.lornera.lornera_android.parents.money.charge.view.MoneyChargeActivity
import com.lornera.lornera_android.parents.money.giftcard.view.MoneyGiftCardActivity
import com.lornera.lornera_android.parents.parents_matching.viewmodel.SeoulContractPaymentViewModel
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import com.lornera.lornera_android.parents.payment_card_new.view.PaymentCardListActivity
import com.lornera.lornera_android.utils.AppConstnats
import com.lornera.lornera_android.utils.ClipboardUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FirebaseEventUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.startActivity

/**
 * Acts as its own View.OnClickListener, so one onClick serves every registered view, and as the
 * PaymentCardSelectorListener that the card selector dialog reports back to.
 */
class SeoulContractPaymentActivity : BaseActivity<ActivityParentsSeoulContractPaymentBinding>(),
    View.OnClickListener, PaymentCardSelectorListener {
    /**
     * The extra keys are private, so outside code can build a proper Intent for this screen only
     * through the two startActivity overloads below.
     */
    companion object {
        private const val CONTRACT_TYPE_EXTRA_KEY: String = "CONTRACT_TYPE_EXTRA_KEY"
        private const val CONTRACT_IDX_EXTRA_KEY: String = "CONTRACT_IDX_EXTRA_KEY"
        private const val PRODUCT_TYPE_EXTRA_KEY: String = "PRODUCT_TYPE_EXTRA_KEY"
        private const val SITTER_NATIONALITY_EXTRA_KEY: String = "SITTER_NATIONALITY_EXTRA_KEY"
        private const val CANDIDATE_IDX_EXTRA_KEY: String = "CANDIDATE_IDX_EXTRA_KEY"
        private const val BITMAP_IMAGE_EXTRA_KEY: String = "BITMAP_IMAGE_EXTRA_KEY"
        private const val PAY_PER_HOUR_BY_PER_TIER: String = "PAY_PER_HOUR_BY_PER_TIER"
        /**
         * Starts the screen with a signature image passed as bytes. Product type and nationality
         * are not sent, so productType and sitterNationality fall back to their defaults. If
         * context is neither a Fragment nor an Activity, nothing is started.
         */
        fun startActivity(
            context: Any,
            contractType: Int,
            contractIdx: Int,
            candidateIdx: Int,
            bitmap: ByteArray,
            payPerHourPerTier: Int
        ) {
            // A Fragment starts the screen through its host activity. requireActivity throws if
            // the fragment is not attached.
            if (context is Fragment) {
                context.requireActivity()
                    .startActivity<SeoulContractPaymentActivity>(
                        CONTRACT_TYPE_EXTRA_KEY to contractType,
                        CONTRACT_IDX_EXTRA_KEY to contractIdx,
                        CANDIDATE_IDX_EXTRA_KEY to candidateIdx,
                        BITMAP_IMAGE_EXTRA_KEY to bitmap,
                        PAY_PER_HOUR_BY_PER_TIER to payPerHourPerTier
                    )
            }
            if (context is Activity) {
                context.startActivity<SeoulContractPaymentActivity>(
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    CANDIDATE_IDX_EXTRA_KEY to candidateIdx,
                    BITMAP_IMAGE_EXTRA_KEY to bitmap,
                    PAY_PER_HOUR_BY_PER_TIER to payPerHourPerTier
                )
            }
        }

        /**
         * Variant without a signature image. onCreate accepts a missing signature only when
         * productType is the house-keeping value, so any other product type started through this
         * overload ends in onError.
         */
        fun startActivity(
            context: Any,
            contractType: Int,
            contractIdx: Int,
            candidateIdx: Int,
            productType: Int,
            sitterNationality: Int,
            payPerHourPerTier: Int
        ) {
            if (context is Fragment) {
                context.requireActivity()
                    .startActivity<SeoulContractPaymentActivity>(
                        CONTRACT_TYPE_EXTRA_KEY to contractType,
                        CONTRACT_IDX_EXTRA_KEY to contractIdx,
                        CANDIDATE_IDX_EXTRA_KEY to candidateIdx,
                        PRODUCT_TYPE_EXTRA_KEY to productType,
                        SITTER_NATIONALITY_EXTRA_KEY to sitterNationality,
                        PAY_PER_HOUR_BY_PER_TIER to payPerHourPerTier
                    )
            }
            if (context is Activity) {
                context.startActivity<SeoulContractPaymentActivity>(
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    CANDIDATE_IDX_EXTRA_KEY to candidateIdx,
                    PRODUCT_TYPE_EXTRA_KEY to productType,
                    SITTER_NATIONALITY_EXTRA_KEY to sitterNationality,
                    PAY_PER_HOUR_BY_PER_TIER to payPerHourPerTier
                )
            }
        }
    }

    /**
     * Only one popup is kept at a time. Every opener dismisses the previous popup first, and
     * onPause and back press close it.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Holds the coupon versus voucher-credit conflict dialog while it is shown, so the voucher
     * watcher does not stack a new dialog on each keystroke.
     */
    private var voucherConflictDialog: Fragment? = null
    private val viewModel: SeoulContractPaymentViewModel by viewModels()

    /**
     * Contract idx, candidate idx and contract type default to -1 when the extra is missing.
     * onCreate treats -1 as invalid input and closes the screen.
     */
    private val cidx: Int by lazy { intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, -1) ?: -1 }
    private val cscidx: Int by lazy { intent.extras?.getInt(CANDIDATE_IDX_EXTRA_KEY, -1) ?: -1 }
    private val contractType: Int by lazy { intent.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY, -1) ?: -1 }
    /**
     * Defaults to 1 when absent. setContractInfo charges expectedPay for 1 and
     * expectedPayForForeignSitter for any other value, and shows the price gap only for values
     * other than 1.
     */
    private val sitterNationality: Int by lazy {
        intent.extras?.getInt(SITTER_NATIONALITY_EXTRA_KEY, 1) ?: 1
    }
    /**
     * Decoded from the extra's bytes on first access. It is null when no bytes were passed or when
     * BitmapFactory cannot decode them, and it is recycled in onDestroy.
     */
    private val signBitmap: Bitmap? by lazy {
        intent.extras?.getByteArray(BITMAP_IMAGE_EXTRA_KEY)?.let {
            BitmapFactory.decodeByteArray(it, 0, it.size)
        }
    }
    private val productType: Int by lazy {
        // When no product type is passed, LORNERA is assumed. This is always the case with the
        // overload that carries the signature image.
        intent.extras?.getInt(PRODUCT_TYPE_EXTRA_KEY, ProductInfoModel.ProductType.LORNERA.value)
            ?: ProductInfoModel.ProductType.LORNERA.value
    }
    /**
     * Hourly rate used only when the contract has no positive payPerMonth. It is 0 when absent,
     * which makes that computed cost 0.
     */
    private val payPerHourPerTier: Int by lazy {
        intent.extras?.getInt(PAY_PER_HOUR_BY_PER_TIER, 0) ?: 0
    }

    override fun inflateBinding(): ActivityParentsSeoulContractPaymentBinding {
        return ActivityParentsSeoulContractPaymentBinding.inflate(layoutInflater)
    }

    /**
     * Observers are attached before the extras are checked. When the check fails, the method
     * returns before EventBus registration, click wiring and the contract request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()

        // Shows a notice that the Seoul childcare fee service has ended, with finish() as its
        // callback. The setup below still runs while the notice is up.
        showNoticeDialog("서울형 아이돌봄비 서비스가 종료되었어요.\n이용해 주셔서 감사합니다.") { finish() }

        viewModel.contractInfo.observe(this) {
            setContractInfo(it)
        }
        viewModel.couponList.observe(this) {
            setCouponList(it)
        }
        viewModel.cardList.observe(this) {
            setPaymentCardList(it)
        }
        viewModel.paymentResult.observe(this) {
            handlePayResult(it)
        }
        viewModel.money.observe(this) {
            setMyMoney(it)
        }
        viewModel.credit.observe(this) {
            setMyCredit(it)
        }
        viewModel.voucherCredit.observe(this) {
            setMyVoucherCredit(it)
        }
        viewModel.usageSeoulVoucher.observe(this) {
            updateViews()
        }
        viewModel.couponDiscountPrice.observe(this) {
            updateViews()
        }
        // Each API completion the ViewModel reports through apiCallFinish closes the progress
        // dialog. onResume also reads this value to tell whether any call has finished yet.
        viewModel.apiCallFinish.observe(this) {
            removeProgressDialog()
        }

        // couponRemainCost drives the saved-credit row; handleSaveCredit hides that row when the
        // value is 0.
        viewModel.couponRemainCost.observe(this) {
            handleSaveCredit(it)
        }
        // Writes to the active credit row, chosen by isUseNormalCredit. The button reads "not use"
        // while a nonzero amount is applied and "use all" at 0, so the same button toggles between
        // the two. This setText re-enters the matching text watcher, which skips the ViewModel
        // call when the parsed number already equals usageCredit.
        viewModel.usageCredit.observe(this) {
            if (viewModel.isUseNormalCredit) {
                bind.parentsContractPaymentNormalCreditButton.text = if (it == null || it != 0L) {
                    getString(R.string.not_use)
                } else {
                    getString(R.string.contract_payment_credit_all_use)
                }

                bind.parentsContractPaymentNormalCreditInput.setText(if (it == null || it != 0L) {
                    StringUtils.setKoreanWonMark(it.toString())
                } else {
                    ""
                })
            } else {
                bind.parentsContractPaymentVoucherCreditButton.text = if (it == null || it != 0L) {
                    getString(R.string.not_use)
                } else {
                    getString(R.string.contract_payment_credit_all_use)
                }
                bind.parentsContractPaymentVoucherCreditInput.setText(if (it == null || it != 0L) {
                    StringUtils.setKoreanWonMark(it.toString())
                } else {
                    ""
                })
            }
            updateViews()
        }
        // Same label toggle and input echo for app money, against parentsContractPaymentMoneyInput
        // and its watcher.
        viewModel.usageMoney.observe(this) {
            bind.parentsContractPaymentMoneyButton.text = if (it == null || it != 0L) {
                getString(R.string.not_use)
            } else {
                getString(R.string.contract_payment_credit_all_use)
            }
            bind.parentsContractPaymentMoneyInput.setText(if (it == null || it != 0L) {
                StringUtils.setKoreanWonMark(it.toString())
            } else {
                ""
            })
            updateViews()
        }
        // processingBankInfo is a pair. Only its second element, the pending deposit info, drives
        // the charge section; the first element is read by the charge button in onClick.
        viewModel.processingBankInfo.observe(this) { pair ->
            val bankInfo = pair?.second
            handleProcessingBankInfo(bankInfo)
        }
        viewModel.deleteAccountResult.observe(this) {
            handleDeleteResult(it)
        }
        viewModel.penaltyNotice.observe(this) { text ->
            handlePenaltyNotice(text)
        }

        // A missing id, or a missing signature on a product other than house keeping, ends the
        // screen with an error toast. Reading signBitmap here triggers its decode.
        if (contractType == -1 || cidx == -1 || cscidx == -1 || (signBitmap == null && productType != ProductInfoModel.ProductType.HOUSE_KEEPING.value)) {
            onError()
            return
        }

        // Registered only after validation, so handleSendPayPasswordEvent can receive the password
        // event that follows the pay button.
        EventBus.getDefault().register(this)
        setLayoutTransition(bind.contractPaymentRootContainer)

        // The watchers push typed amounts into the ViewModel. The usage observers above write
        // formatted amounts back into the same fields, which re-enters these watchers.
        bind.parentsContractPaymentNormalCreditInput.addTextChangedListener(normalTextWatcher)
        bind.parentsContractPaymentVoucherCreditInput.addTextChangedListener(voucherTextWatcher)
        bind.parentsContractPaymentMoneyInput.addTextChangedListener(moneyTextWatcher)

        bind.selectedCouponContainer.setOnClickListener(this)
        bind.parentsContractPaymentHistoryContractStorageFeeHelpButton.setOnClickListener(this)
        bind.parentsContractPaymentCardChangeButton.setOnClickListener(this)
        bind.parentsContractPaymentCancelFeeAgreementText.setOnClickListener(this)
        bind.parentsContractPaymentPayAgreementText.setOnClickListener(this)
        bind.parentsContractPaymentPayButton.setOnClickListener(this)
        bind.parentsContractPaymentNormalCreditButton.setOnClickListener(this)
        bind.parentsContractPaymentUseVoucher.setOnClickListener(this)
        bind.parentsContractPaymentVoucherCreditButton.setOnClickListener(this)
        bind.parentsContractPaymentOverWorkPenaltyAgreementText.setOnClickListener(this)
        bind.parentsContractPaymentMoneyRefresh.setOnClickListener(this)
        bind.moneyDescriptionFold.setOnClickListener(this)
        bind.parentsContractPaymentCashReceiptChangeButton.setOnClickListener(this)
        bind.parentsContractPaymentMoneyHelp.setOnClickListener(this)
        bind.parentsContractPaymentMoneyButton.setOnClickListener(this)
        bind.cashReceiptHelp.setOnClickListener(this)
        bind.chargeButton.setOnClickListener(this)
        bind.registerButton.setOnClickListener(this)
        bind.cancelButton.setOnClickListener(this)
        bind.depositInfoContainer.setOnClickListener(this)
        bind.parentsContractPaymentToolbar.setNavigationOnClickListener { onBackPressedCompat() }

        bind.selectedCoupon.isSelected = true

        // The cash receipt defaults to the signed-in user's name and to the phone number with
        // every '-' removed. ModifyCashReceiptsActivity can replace both through onActivityResult.
        viewModel.receiptUserName = userName
        viewModel.receiptUserNumber = userPhoneNumber.replace("-", "")
        bind.cashReceiptName.text = viewModel.receiptUserName
        bind.cashReceiptNumber.text = viewModel.receiptUserNumber

        // Seeds zero balances before any data arrives. setMyVoucherCredit ignores 0, setMyCredit
        // stores 0, and setMyMoney caps usageMoney at the 0 balance, which sets it to 0.
        setMyVoucherCredit(0L)
        setMyCredit(0L)
        setMyMoney(0L)

        // The progress dialog stays up until apiCallFinish emits.
        executeProgressDialog()
        viewModel.getPaymentContractInfo(contractType, cidx)
    }

    /**
     * Detaches the watchers, frees the signature bitmap and clears the selector dialog reference
     * stored in the ViewModel. The ViewModel outlives the activity across configuration changes,
     * so that reference would otherwise hold onto this activity.
     */
    override fun onDestroy() {

        bind.parentsContractPaymentMoneyInput.removeTextChangedListener(moneyTextWatcher)
        bind.parentsContractPaymentNormalCreditInput.removeTextChangedListener(normalTextWatcher)
        bind.parentsContractPaymentVoucherCreditInput.removeTextChangedListener(voucherTextWatcher)

        if (signBitmap != null && signBitmap?.isRecycled != true) {
            signBitmap?.recycle()
        }
        EventBus.getDefault().unregister(this)
        viewModel.paymentCardSelectorDialogFragment = null
        super.onDestroy()
    }

    /**
     * apiCallFinish has a value only after an earlier call has finished, so the first resume skips
     * this. Later resumes, such as after returning from the charge or gift card screens, reload
     * the money balances.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.apiCallFinish.value != null) {
            viewModel.getMyMoneyInfo()
        }
    }

    /**
     * The popup is dismissed before the window it is anchored to goes to the background.
     */
    override fun onPause() {
        popupWindow?.let {
            it.dismiss()
            popupWindow = null
        }
        super.onPause()
    }

    /**
     * Back first closes an open popup. The normal back path runs only when no popup is showing.
     */
    override fun onBackPressedCompat() {
        if (popupWindow != null) {
            popupWindow?.dismiss()
            popupWindow = null
        } else {
            super.onBackPressedCompat()
        }
    }

    /**
     * Every click is routed by view id. The normal-credit button stops reaching this method while
     * handleCreditMode has swapped in its own listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            bind.selectedCouponContainer.id -> {
                // Coupon conditions are checked against the self-paid part. For example, a
                // totalCost of 100000 with 80000 covered by the voucher leaves 20000.
                val totalCost =
                    viewModel.totalCost - (viewModel.usageSeoulVoucher.value ?: 0)
                val time = viewModel.totalTime
                val contractType = viewModel.contractInfo.value?.getContractTableType() ?: 0
                val existCouponList = viewModel.couponList.value
                val couponList =
                    existCouponList?.map { it.apply { it.isUsable = it.isSatisfiedConditions (totalCost, time, contractType, productType) } }
                if (couponList != null) {
                        // sortedByDescending on a Boolean puts usable coupons (true) ahead of
                        // unusable ones.
                        val sortedCouponList = couponList.sortedByDescending { it.isUsable }
                    if (sortedCouponList.isNotEmpty()) {
                        // When the voucher covers the whole cost, nothing self-paid remains for a
                        // coupon to discount, so the picker is not opened.
                        if (viewModel.totalCost == viewModel.usageSeoulVoucher.value) {
                            NoticeDialogFragment.newInstance(
                                "자부담 금액이 존재하지 않아 쿠폰을 사용할 수 없어요."
                            ).show(supportFragmentManager, null)
                            return
                        }

                        // The last argument tells the picker that voucher credit is in use, which
                        // cannot be combined with a coupon.
                        SelectPaymentCouponActivity.startActivity(
                            this,
                            sortedCouponList.toTypedArray(),
                            viewModel.totalCost - (viewModel.usageSeoulVoucher.value ?: 0),
                            viewModel.selectedCoupon,
                            !viewModel.isUseNormalCredit && (viewModel.usageCredit.value ?: 0L) > 0L
                        )
                    } else {
                        toast("보유한 쿠폰이 없어요")
                    }
                }
            }

            bind.parentsContractPaymentCashReceiptChangeButton.id -> {
                ModifyCashReceiptsActivity.startActivity(
                    this,
                    viewModel.receiptUserName,
                    viewModel.receiptUserNumber,
                    true
                )
            }

            // Copies "account bankName" of the pending deposit to the clipboard. Nothing happens
            // when no deposit is pending.
            bind.depositInfoContainer.id -> {
                viewModel.processingBankInfo.value?.second?.let {
                    ClipboardUtils.copyToClipboard(this, "vBank", "${it.account} ${it.bankName}")
                    toast("계좌가 복사되었어요.")
                }
            }

            bind.cancelButton.id -> {
                viewModel.processingBankInfo.value?.second?.let { bankInfo ->
                    val amountText = "${(bankInfo.amount / 10000f).toInt()} 만원"
                    val message = TextStyleBuilder(this)
                        .setText("돌플머니 $amountText\n충전을 취소할까요?")
                        .setEmphasizedText(amountText)
                        .setTypeFace(R.font.noto_sans_bold)
                        .setTextColor("#8d00af")
                        .getText()
                    // Choice 0 confirms. The charge request is cancelled by impUid, and the
                    // outcome arrives in handleDeleteResult.
                    CheckActionDialogFragment.newInstance(message) {
                        if (it == 0) {
                            executeProgressDialog()
                            viewModel.deleteAccount(bankInfo.impUid)
                        }
                    }.show(supportFragmentManager, null)
                }
            }

            bind.chargeButton.id -> {
                // Nothing happens until processingBankInfo has a value. When its first element is
                // 0, a notice asks the user to cancel the existing charge request before making a
                // new one; otherwise the charge screen opens.
                viewModel.processingBankInfo.value?.let {
                    if (it.first == 0) {
                        showNoticeDialog(
                            TextStyleBuilder(this)
                                .setText("이미 충전을 신청하셨어요!\n충전 금액을 변경하고 싶으시면 기존의 신청 내역을 취소해 주세요.")
                                .setEmphasizedText("이미 충전을 신청하셨어요!")
                                .setTextColor("#8d00af")
                                .setTypeFace(R.font.noto_sans_bold)
                                .getText()
                        )
                    } else {
                        MoneyChargeActivity.startActivity(this)
                    }
                }
            }

            bind.registerButton.id -> {
                MoneyGiftCardActivity.startActivity(this)
            }

            bind.cashReceiptHelp.id -> {
                if (popupWindow != null) {
                    popupWindow?.dismiss()
                    popupWindow = null
                }
                // 7dp and 15dp are converted to pixels. At density 3 the popup sits 21 px below
                // and 45 px to the left of the help icon.
                val yOffset = (resources.displayMetrics.density * 7f).toInt()
                val xOffset = -(resources.displayMetrics.density * 15f).toInt()
                popupWindow = CashReceiptDescriptionPopupWindow(this)
                popupWindow?.showAsDropDown(bind.cashReceiptHelp, xOffset, yOffset)
            }
            bind.parentsContractPaymentMoneyHelp.id -> {
                if (popupWindow != null) {
                    popupWindow?.dismiss()
                    popupWindow = null
                }
                val yOffset = (resources.displayMetrics.density * 7f).toInt()
                popupWindow = MoneyDescriptionPopupWindow(this)
                popupWindow?.showAsDropDown(bind.parentsContractPaymentMoneyHelp, 0, yOffset)
            }
            // Toggles the money description. The button label switches between fold (▲) and expand
            // (▼).
            bind.moneyDescriptionFold.id -> {
                if (bind.moneyDescription.visibility == View.GONE) {
                    bind.moneyDescriptionFold.text = "접기 ▲"
                    bind.moneyDescription.visibility = View.VISIBLE
                } else {
                    bind.moneyDescriptionFold.text = "펼치기 ▼"
                    bind.moneyDescription.visibility = View.GONE
                }
            }

            // Manual balance reload. The money observers then redraw the figures.
            bind.parentsContractPaymentMoneyRefresh.id -> {
                executeProgressDialog(false, 0L)
                viewModel.getMyMoneyInfo()
            }

            // Credit usage is set to 0 before the mode flips, so an amount entered under one
            // credit kind is never carried into the other. handleCreditMode then repoints
            // totalCredit and enables or disables the inputs.
            bind.parentsContractPaymentUseVoucher.id -> {
                viewModel.calAppliedCreditFee(0L)
                viewModel.isUseNormalCredit = !viewModel.isUseNormalCredit
                handleCreditMode(viewModel.isUseNormalCredit)
            }

            bind.parentsContractPaymentHistoryContractStorageFeeHelpButton.id -> {
                showContractPaperStorageFeeHelpPopup()
            }

            bind.parentsContractPaymentCardChangeButton.id -> {
                openPaymentCardSelector()
            }

            // Agreement state is stored in the view's tag as 0 or 1. A checked box is unchecked
            // directly. Checking it requires reading the penalty notice, which is fetched once and
            // kept in penaltyNotice; after the fetch, handlePenaltyNotice opens the dialog.
            bind.parentsContractPaymentCancelFeeAgreementText.id -> {
                viewModel.contractInfo.value?.let {
                    if (bind.parentsContractPaymentCancelFeeAgreementText.tag.toString()
                            .toInt() == 1
                    ) {
                        toggleTermsAgreement(bind.parentsContractPaymentCancelFeeAgreementText)
                    } else {
                        val notice = viewModel.penaltyNotice.value
                        if (notice.isNullOrEmpty()) {
                            executeProgressDialog()
                            viewModel.fetchPenaltyNotice(it.getContractProductType())
                        } else {
                            AgreementCancelFeeDialog.newInstance(notice) {
                                if (it == 0) {
                                    toggleTermsAgreement(bind.parentsContractPaymentCancelFeeAgreementText)
                                }
                            }.show(supportFragmentManager, null)
                        }
                    }
                }
            }

            bind.parentsContractPaymentPayAgreementText.id -> {
                toggleTermsAgreement(bind.parentsContractPaymentPayAgreementText)
            }

            // Same agreement pattern as the cancel fee, without a fetch: the dialog's confirm (0)
            // checks the box.
            bind.parentsContractPaymentOverWorkPenaltyAgreementText.id -> {
                if (bind.parentsContractPaymentOverWorkPenaltyAgreementText.tag.toString()
                        .toInt() == 1
                ) {
                    toggleTermsAgreement(bind.parentsContractPaymentOverWorkPenaltyAgreementText)
                } else {
                    AgreementOverWorkPenaltyDialog.newInstance {
                        if (it == 0) {
                            toggleTermsAgreement(bind.parentsContractPaymentOverWorkPenaltyAgreementText)
                        }
                    }.show(supportFragmentManager, null)
                }
            }

            // Nothing happens before contract info has loaded. The checks run in order and the
            // first failure is shown: the three agreements, then a selected card. If all pass, the
            // password screen opens and payment continues in handleSendPayPasswordEvent.
            bind.parentsContractPaymentPayButton.id -> {
                viewModel.contractInfo.value?.let {
                    val errorMessage = when {
                        bind.parentsContractPaymentPayAgreementText.tag.toString()
                            .toInt() == 0 -> {
                            getString(R.string.require_terms_helper_text)
                        }

                        bind.parentsContractPaymentCancelFeeAgreementText.tag.toString()
                            .toInt() == 0 -> {
                            getString(R.string.require_terms_helper_text)
                        }

                        bind.parentsContractPaymentOverWorkPenaltyAgreementText.tag.toString()
                            .toInt() == 0 -> {
                            getString(R.string.require_terms_helper_text)
                        }

                        viewModel.selectedPaymentCard == null -> {
                            getString(R.string.notice_not_exist_payment_card)
                        }

                        else -> null
                    }

                    if (null == errorMessage) {
                        startActivity<PaymentPasswordActivity>("PASSWORD_EXTRA_KEY" to AppConstnats.PASSWORD_CHECK)
                    } else {
                        showNoticeDialog(errorMessage)
                    }

                }
            }

            // The button label decides the action. While it reads "use all", the whole totalCredit
            // is applied; otherwise 0 clears usage. For example, with totalCredit 5000 and the
            // label "use all", 5000 is applied and the observer flips the label to "not use".
            bind.parentsContractPaymentNormalCreditButton.id -> {
                if (viewModel.totalCredit == 0L) {
                    showNoticeDialog(getString(R.string.contract_payment_credit_not_exist))
                } else {
                    val useCredit =
                        if (bind.parentsContractPaymentNormalCreditButton.text == getString(R.string.contract_payment_credit_all_use)) {
                            viewModel.totalCredit
                        } else {
                            0L
                        }

                    viewModel.calAppliedCreditFee(useCredit)
                }
            }

            // Same label-driven toggle for app money against totalMoney. A zero balance shows a
            // notice instead.
            bind.parentsContractPaymentMoneyButton.id -> {
                if (viewModel.totalMoney == 0L) {
                    showNoticeDialog(getString(R.string.contract_payment_money_not_exist))
                } else {
                    val useMoney =
                        if (bind.parentsContractPaymentMoneyButton.text == getString(R.string.contract_payment_credit_all_use)) {
                            viewModel.totalMoney
                        } else {
                            0L
                        }

                    viewModel.calAppliedMoneyFee(useMoney)
                }
            }

            // code holds the same credit toggle as the normal-credit button, so it can run
            // directly or after the coupon conflict is confirmed.
            bind.parentsContractPaymentVoucherCreditButton.id -> {
                val code = {
                    if (viewModel.totalCredit == 0L) {
                        showNoticeDialog(getString(R.string.contract_payment_credit_not_exist))
                    } else {
                        val useCredit =
                            if (bind.parentsContractPaymentVoucherCreditButton.text == getString(
                                    R.string.contract_payment_credit_all_use
                                )
                            ) {
                                viewModel.totalCredit
                            } else {
                                0L
                            }

                        viewModel.calAppliedCreditFee(useCredit)
                    }
                }

                // Voucher credit and a coupon are exclusive. On confirm, the coupon is cleared
                // through calAppliedCouponFee(null) before the credit is applied; cancelling
                // leaves both as they were.
                if (viewModel.selectedCoupon != null) {
                    val message =
                        "비즈 크레딧과 쿠폰을 함께 사용할 수 없어요.\n쿠폰 적용을 취소하고 크레딧을 적용할까요?"
                    CheckActionDialogFragment.newInstance(message) {
                        if (it == 0) {
                            viewModel.calAppliedCouponFee(null)
                            code()
                        }
                    }.show(supportFragmentManager, null)
                } else {
                    code()
                }
            }
        }
    }

    /**
     * Only RESULT_OK results are handled. Cancelled returns change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                AppConstnats.ADD_CARD_REQUEST_CODE -> {
                    // The old selector is closed and requireOpenSelector is set, so
                    // drawPaymentCardList reopens the selector once the refreshed card list
                    // arrives.
                    viewModel.paymentCardSelectorDialogFragment?.dismiss()
                    viewModel.requireOpenSelector = true
                    viewModel.getPaymentCardList()
                }

                ModifyCashReceiptsActivity.REQUEST_CODE -> {
                    // Both the name and the number must be non-empty; otherwise the current
                    // receipt data is kept.
                    val userName = data?.extras?.get("name") as? String ?: ""
                    val userNumber = data?.extras?.get("number") as? String ?: ""
                    if (userName.isEmpty() || userNumber.isEmpty()) {
                        return
                    }

                    viewModel.receiptUserName = userName
                    viewModel.receiptUserNumber = userNumber
                    bind.cashReceiptName.text = viewModel.receiptUserName
                    bind.cashReceiptNumber.text = viewModel.receiptUserNumber
                }

                SelectPaymentCouponActivity.REQUEST_CODE -> { //쿠폰 적용
                    // API 33 added the typed getSerializableExtra. Older versions use the untyped
                    // call with a safe cast, so a wrong type yields null.
                    val coupon = if (Build.VERSION.SDK_INT >= 33) {
                        data?.getSerializableExtra("SELECTED_COUPON_EXTRA_KEY",
                            CouponModel::class.java)
                    } else {
                        data?.getSerializableExtra("SELECTED_COUPON_EXTRA_KEY") as? CouponModel
                    }

                    // A null coupon, including a missing extra, removes any applied coupon.
                    if (coupon == null) {
                        viewModel.calAppliedCouponFee(null)
                    } else {
                        // Applying a coupon first zeroes any voucher credit, keeping the same
                        // exclusivity rule the voucher button enforces.
                        if (!viewModel.isUseNormalCredit && (viewModel.usageCredit.value
                                ?: 0L) > 0L
                        ) {
                            viewModel.calAppliedCreditFee(0L)
                        }
                        viewModel.calAppliedCouponFee(coupon)
                    }
                }
            }
        }
    }

    /**
     * Called by the selector dialog. Redrawing shows the chosen card's name and nickname.
     */
    override fun onChangePaymentCard(paymentCard: PaymentCardModel) {
        viewModel.selectedPaymentCard = paymentCard
        drawPaymentCardList()
    }

    /**
     * Opens the card list for a result with ADD_CARD_REQUEST_CODE, which onActivityResult handles.
     */
    override fun onClickAddPaymentCard() {
        AnkoInternals.internalStartActivityForResult(
            this,
            PaymentCardListActivity::class.java,
            AppConstnats.ADD_CARD_REQUEST_CODE,
            arrayOf()
        )
    }

    private fun onError() {
        toast("신청서 정보를 가져올 수 없어요. 잠시 후 다시 시도해 주세요.")
        finish()
    }

    /**
     * Redraws the payment figures from the ViewModel. Every observer that changes an amount calls
     * this, so it only reads state and writes views. Each block is skipped while its LiveData has
     * no value.
     */
    private fun updateViews() {
        bind.parentsContractPaymentPayButton.text = TextUtils.concat(
            StringUtils.setKoreanWonMark(viewModel.paymentCost.toString()),
            "원 결제하기"
        )

        bind.parentsContractPaymentAmountFeeItemText.text = TextUtils.concat(
            StringUtils.setKoreanWonMark(viewModel.paymentCost.toString()),
            "원"
        )

        // The remaining balance is totalCredit minus the usage, shown on the active row only. For
        // example, 10000 - 3000 shows 7000 as held credit.
        viewModel.usageCredit.value?.let {
            val useCredit = it

            bind.parentsContractPaymentCreditUsage.text = if (useCredit == 0L) {
                ""
            } else {
                "- ${StringUtils.setKoreanWonMark(useCredit.toString())}원"
            }

            bind.parentsContractPaymentHistoryCreditDiscountItem.text =
                StringUtils.setKoreanWonMark(useCredit.toString()) + "원"

            if (viewModel.isUseNormalCredit) {
                bind.parentsContractPaymentNormalHasPoint.text =
                    getSpannabledText((viewModel.totalCredit - useCredit).toString())
            } else {
                bind.parentsContractPaymentVoucherHasPoint.text =
                    getSpannabledText((viewModel.totalCredit - useCredit).toString())
            }
        }

        // The cash receipt section appears only while some app money is applied.
        viewModel.usageMoney.value?.let {
            bind.parentsContractPaymentCashReceiptContainer.visibility =
                if (it > 0L) View.VISIBLE else View.GONE
            bind.parentsContractPaymentMoneyUsage.text = if (it == 0L) {
                ""
            } else {
                "- ${StringUtils.setKoreanWonMark(it.toString())}원"
            }

            // Remaining money is totalMoney minus the usage. setMyMoney keeps the usage at or
            // below totalMoney.
            val remainMoney = StringUtils.setKoreanWonMark((viewModel.totalMoney - it).toString())
            bind.parentsContractPaymentMoneyHasPoint.text = TextStyleBuilder(this)
                .setText("남은 돌플머니 : $remainMoney")
                .setEmphasizedText(remainMoney)
                .setTypeFace(R.font.noto_sans_medium)
                .setTextColor("#8d00af")
                .getText()
            bind.parentsContractPaymentMoneyItem.text =
                "${StringUtils.setKoreanWonMark(it.toString())}원"
        }

        viewModel.usageSeoulVoucher.value?.let {
            bind.parentsContractPaymentSeoulMoneyItem.text = if (it == 0) {
                "0원"
            } else {
                "${StringUtils.setKoreanWonMark(it.toString())}원"
            }
            // A negative remainder shows as 0원. For example, a totalSeoulAmount of 200000 with a
            // usage of 250000 displays 0원.
            val remainSeoul = viewModel.totalSeoulAmount - it
            bind.parentsContractPaymentSeoulDetailRemainMoneyItem.text =
                if (remainSeoul < 0) {
                    "0원"
                } else {
                    "${StringUtils.setKoreanWonMark(remainSeoul.toString())}원"
                }
        }

        // With no coupon selected, the discount row shows 0 and the detail line is hidden, even if
        // couponDiscountPrice holds a value.
        viewModel.couponDiscountPrice.value?.let {
            if (viewModel.selectedCoupon == null) {
                bind.parentsContractPaymentHistoryCouponDiscountItem.text = TextUtils.concat(
                    " - ",
                    StringUtils.setKoreanWonMark("0"),
                    "원"
                )
                bind.parentsContractPaymentHistoryDiscountDetailText.visibility = View.GONE
            } else {
                bind.parentsContractPaymentHistoryCouponDiscountItem.text = TextUtils.concat(
                    " - ",
                    StringUtils.setKoreanWonMark(it.toString()),
                    "원"
                )
                bind.parentsContractPaymentHistoryDiscountDetailText.text = TextUtils.concat(
                    " - ",
                    "${viewModel.selectedCoupon!!.title} ${StringUtils.setKoreanWonMark(it.toString())}원 할인"
                )
                bind.parentsContractPaymentHistoryDiscountDetailText.visibility = View.VISIBLE
            }
        }

        // A selected coupon shows its title. Otherwise the label restores the count message that
        // setCouponList stored in the tag, or empty text when there is no tag.
        if (viewModel.selectedCoupon != null && viewModel.couponDiscountPrice.value != null) {
            bind.selectedCoupon.text = viewModel.selectedCoupon!!.title
            bind.selectedCoupon.setTextColor(Color.parseColor("#8d00af"))
        } else {
            bind.selectedCoupon.text = bind.selectedCoupon.tag?.toString() ?: ""
        }
    }

    /**
     * Switches between normal credit and voucher (biz) credit. totalCredit is the balance the
     * credit buttons and remaining-text use, so each branch repoints it to the matching total.
     */
    private fun handleCreditMode(isNormalCredit: Boolean) {
        if (isNormalCredit) {
            bind.parentsContractPaymentVoucherCreditContainer.visibility = View.GONE
            bind.parentsContractPaymentUseVoucher.text =
                getString(R.string.contract_payment_credit_use_voucher)

            viewModel.totalCredit = viewModel.totalNormalCredit


            // Re-enables normal credit entry and removes the click listener the voucher branch set
            // on the input.
            bind.parentsContractPaymentNormalCreditInput.apply {
                setHintTextColor(Color.parseColor("#9b9b9b"))
                isFocusable = true
                isFocusableInTouchMode = true
                setOnClickListener(null)
            }

            bind.parentsContractPaymentNormalHasPoint.apply {
                setTextColor(Color.parseColor("#666666"))
                text = getSpannabledText(viewModel.totalNormalCredit.toString())
            }
            // Restores the shared onClick dispatcher that the voucher branch replaced on this
            // button.
            bind.parentsContractPaymentNormalCreditButton.setOnClickListener(this)
        } else {
            bind.parentsContractPaymentVoucherCreditContainer.visibility = View.VISIBLE
            bind.parentsContractPaymentUseVoucher.text =
                getString(R.string.contract_payment_credit_not_use_voucher)

            viewModel.totalCredit = viewModel.totalVoucherCredit

            // In voucher mode the normal input cannot take focus, and tapping it shows a notice
            // that normal credit cannot be combined with biz credit.
            bind.parentsContractPaymentNormalCreditInput.apply {
                setHintTextColor(Color.parseColor("#b4b4b4"))
                isFocusable = false
                isFocusableInTouchMode = false
                setOnClickListener {
                    showNoticeDialog("일반 크레딧은 비즈 크레딧과 함께 사용할 수 없어요.")
                }
            }

            bind.parentsContractPaymentNormalHasPoint.apply {
                setTextColor(Color.parseColor("#b4b4b4"))
                text = getSpannabledText(viewModel.totalNormalCredit.toString(), "#b4b4b4")
            }
            // Replaces the onClick dispatcher for this button until normal mode is restored.
            bind.parentsContractPaymentNormalCreditButton.setOnClickListener {
                showNoticeDialog("일반 크레딧은 비즈 크레딧과 함께 사용할 수 없어요.")
            }
        }
    }

    /**
     * Contract info must be present and must include availableSeoulChildCareTicket; otherwise the
     * screen closes through onError.
     */
    private fun setContractInfo(contractInfoModel: ContractInfoModel?) {
        if (contractInfoModel == null || contractInfoModel.availableSeoulChildCareTicket == null) {
            onError()
            return
        }

        // For Seoul contracts, approvalStatus 1 (use suspended) or 2 (temporarily suspended) shows
        // a notice and finishes on its callback. Setup still continues below.
        if (contractInfoModel.isSeoulContract == 1) {
            if (contractInfoModel.seoulChildcareApplicantInfo?.approvalStatus == 1 ||
                contractInfoModel.seoulChildcareApplicantInfo?.approvalStatus == 2 ) {
                val status = contractInfoModel.seoulChildcareApplicantInfo!!.approvalStatus
                showNoticeDialog(
                    when (status) {
                        1 -> "사용 정지된 사용자예요."
                        2 -> "일시 정지된 사용자예요."
                        else -> "이용할 수 없는 사용자예요."
                    }
                ) {
                    finish()
                }
            }
        }


        // When totalLorneraTime is 0.0, the hours are computed from the start and end dates.
        viewModel.totalTime = if (contractInfoModel.totalLorneraTime == 0.0) {
            DateUtils.getHowManyTimeForLorneraTimes(
                contractInfoModel.startDate,
                contractInfoModel.endDate
            )
        } else {
            contractInfoModel.totalLorneraTime
        }
        // House keeping charges the fixed expected pay for the sitter's nationality. Other
        // products use totalCost unless payPerMonth is null or not positive; in that case the rate
        // times the hours is rounded with Math.rint, so 12000 × 2.5 = 30000 and 12345 × 0.5 =
        // 6172.5 rounds half-to-even to 6172.
        viewModel.totalCost =
            if (contractInfoModel.productType != null && contractInfoModel.productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                (if (sitterNationality == 1) {
                    contractInfoModel.expectedPay
                } else {
                    contractInfoModel.expectedPayForForeignSitter
                }).toInt()
            } else {
                if (contractInfoModel.payPerMonth == null || contractInfoModel.payPerMonth!! <= 0) {
                    Math.rint(payPerHourPerTier * viewModel.totalTime).toInt()
                } else {
                    contractInfoModel.totalCost
                }
            }

        if (contractInfoModel.productType == null || contractInfoModel.productType != ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
            bind.firstItemGroup.visibility = View.VISIBLE
            bind.secondItemGroup.visibility = View.GONE
            // Type 2 contracts show the number of working days whose flags[5] is not true. Other
            // types show the total time.
            bind.firstItemTitle.text = if (contractInfoModel.getType() == 2) {
                "${contractInfoModel.getWorkingListWithTimeTable()?.filter { it.flags[5] != true }?.size ?: 0}일 근무"
            } else {
                "총 ${DateUtils.getHowManyTime(viewModel.totalTime)}"
            }
            bind.firstItemAmount.text =
                StringUtils.setKoreanWonMark(viewModel.totalCost.toString()) + "원"
        } else {
            bind.firstItemGroup.visibility = View.VISIBLE
            val cleaningOption = contractInfoModel.cleaningServiceOption
            val addCleaningOptions = contractInfoModel.extraCleaningServices
            // Working days are at least 1, so a 0 still charges one day. For example, 4 days ×
            // 50000 gives 200000; a null cleaning option gives 0.
            var actualWorkingDays = cleaningOption?.netWorkingDays ?: 1
            if (actualWorkingDays == 0) {
                actualWorkingDays = 1
            }
            val basePrice =
                actualWorkingDays * ((if (cleaningOption == null) 0L else cleaningOption.pay)
                    ?: 0L)

            bind.firstItemTitle.text = "기본 청소"
            bind.firstItemAmount.text =
                StringUtils.setKoreanWonMark(basePrice.toString()) + "원"

            if (addCleaningOptions.isNullOrEmpty()) {
                bind.secondItemGroup.visibility = View.GONE
            } else {
                // Extra services sum quantity × unit pay. For example, 2 × 10000 + 1 × 5000 gives
                // 25000, and a null unit pay counts as 0.
                val addPrice = addCleaningOptions.sumOf { it.quantity * (it.payPerUnit ?: 0L) }
                bind.secondItemTitle.text = "추가 청소"
                bind.secondItemAmount.text =
                    StringUtils.setKoreanWonMark(addPrice.toString()) + "원"
                bind.secondItemGroup.visibility = View.VISIBLE
            }
        }

        // The price gap between the two expected pays is shown as a discount only for a non-1
        // nationality and a nonzero gap. For example, 100000 versus 80000 shows a 20000 discount.
        if (contractInfoModel.productType != null && contractInfoModel.productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
            val expectPay = viewModel.contractInfo.value?.expectedPay ?: 0L
            val sitterPay = viewModel.contractInfo.value?.expectedPayForForeignSitter ?: 0L
            val payGap = abs(expectPay - sitterPay)
            if (sitterNationality != 1 && payGap > 0L) {
                bind.foreignerDiscountContainer.visibility = View.VISIBLE
                bind.foreignerDiscountText.text =
                    "- ${StringUtils.setKoreanWonMark((payGap).toString())}원"
            } else {
                bind.foreignerDiscountContainer.visibility = View.GONE
            }
        }

        // The voucher covers the smaller of the cost and the remaining balance. For example, a
        // cost of 300000 with 200000 remaining uses 200000 and shows 0 remaining.
        val remainAmount = contractInfoModel.availableSeoulChildCareTicket?.remainingAmount ?: 0
        val availableAmount = if (viewModel.totalCost > remainAmount) {
            remainAmount
        } else {
            viewModel.totalCost
        }
        viewModel.totalSeoulAmount = remainAmount
        // calAppliedSeoulFee receives the full remaining balance, while usageSeoulVoucher is set
        // below to the capped amount. Setting usageSeoulVoucher fires its observer, which calls
        // updateViews.
        viewModel.calAppliedSeoulFee(viewModel.totalSeoulAmount)
        bind.parentsContractPaymentSeoulDetailRemainMoneyItem.text =
            StringUtils.setKoreanWonMark((remainAmount - availableAmount).toString()) + "원"


        viewModel.usageSeoulVoucher.value = availableAmount

        val lorneraHrString = contractInfoModel.availableSeoulChildCareTicket?.lorneraHours ?: 0F
        // Hours are converted to milliseconds. For example, 40 hours becomes 144,000,000 ms, and a
        // missing value becomes 0.
        val lorneraMSString = (lorneraHrString * 60 * 60 * 1000).toLong()

        val totalUsedHrString =
            contractInfoModel.availableSeoulChildCareTicket?.totalUsedHours ?: 0F
        val totalUsedMSString = (totalUsedHrString * 60 * 60 * 1000).toLong()

        // A midnight time is appended to validAt before formatting, so only its month is shown.
        bind.seoulTitle.text = "지원금 상세내역 (${
            DateUtils.getDateWithFormat(
                "${contractInfoModel.availableSeoulChildCareTicket?.validAt} 00:00:00", "M월"
            )
        })"
        bind.parentsContractPaymentSeoulMoneyTitle.text = "지원금(${
            DateUtils.getDateWithFormat(
                "${contractInfoModel.availableSeoulChildCareTicket?.validAt} 00:00:00", "M월"
            )
        })"

        bind.seoulTimeView.setTime(lorneraMSString, totalUsedMSString)

        //어린이집 이용 중이면 어린이집 이용 시간을 제외한 근무 시간을 추가 시간으로 사용
        val apply = viewModel.contractInfo.value?.seoulChildcareApplicantInfo
        // For daycare users, only the working time outside daycare counts as added time. Otherwise
        // the whole totalTime is converted from hours to milliseconds.
        if (viewModel.contractInfo.value != null
            && apply != null
            && apply.isUsingDaycare == 1 ) {
            bind.seoulTimeView.setAddTime(viewModel.contractInfo.value?.getTotalWorkingTimeExceptUsingDaycareCenter() ?: 0L)
        } else {
            bind.seoulTimeView.setAddTime((viewModel.totalTime * 60 * 60 * 1000).toLong())
        }

        // The monthly required hours are truncated to an Int for the notice about card billing
        // when they are not met.
        bind.seoulTimeDescriptionView.text =
            "* 중도 취소 등으로 지원금 수령 가능 필수 시간인 월 ${(contractInfoModel.availableSeoulChildCareTicket?.lorneraHours?.toInt()) ?: 0}시간을 충족하지 못 할 경우, 등록된 카드로 돌봄비가 결제됩니다."
        updateViews()
    }

    /**
     * Receives the payment password posted on the default EventBus. It runs only while registered,
     * which means after onCreate passed validation.
     */
    @Subscribe
    fun handleSendPayPasswordEvent(sendPayPasswordEvent: Event.SendPayPasswordEvent) {
        if (signBitmap == null && productType != ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        if (signBitmap != null || productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
            executeProgressDialog(true)
            // useCoupon carries the normal-credit amount and useVoucherCoupon the voucher-credit
            // amount. The inactive one is null, so exactly one is sent.
            val useCoupon =
                if (viewModel.isUseNormalCredit) {
                    viewModel.usageCredit.value ?: 0L
                } else {
                    null
                }
            val useVoucherCoupon =
                if (!viewModel.isUseNormalCredit) {
                    viewModel.usageCredit.value ?: 0L
                } else {
                    null
                }

            // House keeping is paid without a signature image. The voucher usage is sent as a
            // Long, and validAt falls back to "".
            if (productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                // selectedPaymentCard is non-null here because the pay button refuses to continue
                // without a card.
                viewModel.requestPayForCleaning(
                    contractType,
                    cidx,
                    cscidx,
                    viewModel.selectedPaymentCard!!.customerUid,
                    sendPayPasswordEvent.payPassword,
                    viewModel.selectedCoupon?.idx,
                    useCoupon,
                    useVoucherCoupon,
                    viewModel.usageMoney.value,
                    viewModel.receiptUserName,
                    viewModel.receiptUserNumber,
                    viewModel.usageSeoulVoucher.value?.toLong() ?: 0L,
                    viewModel.contractInfo.value?.availableSeoulChildCareTicket?.validAt ?: ""
                )
            } else {
                if (signBitmap == null) {
                    toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                    finish()
                    return
                }

                // The signature bitmap is sent as a multipart part named "sign_image", together
                // with the same amounts as the cleaning request.
                viewModel.requestPay(
                    contractType,
                    cidx,
                    cscidx,
                    viewModel.selectedPaymentCard!!.customerUid,
                    sendPayPasswordEvent.payPassword,
                    viewModel.selectedCoupon?.idx,
                    useCoupon,
                    useVoucherCoupon,
                    viewModel.usageMoney.value,
                    viewModel.receiptUserName,
                    viewModel.receiptUserNumber,
                    ImageUtils.toMultipartBody(signBitmap!!, this, "sign_image"),
                    viewModel.usageSeoulVoucher.value?.toLong() ?: 0L,
                    viewModel.contractInfo.value?.availableSeoulChildCareTicket?.validAt ?: ""
                )
            }
        }
    }

    /**
     * Shows the held-coupon count and the number of coupons whose conditions hold for the
     * self-paid part, the hours, the contract table type and the product type. The message is also
     * stored in the tag, so updateViews can restore it when no coupon is selected.
     */
    private fun setCouponList(couponList: Array<CouponModel>?) {
        bind.existsCouponCount.text = "보유 쿠폰: ${couponList?.size ?: 0}장"
        val time =
            viewModel.totalCost - (viewModel.usageSeoulVoucher.value ?: 0)
        val time2 = viewModel.totalTime
        val contractType = viewModel.contractInfo.value?.getContractTableType() ?: 0
        val count = couponList?.count { it.isSatisfiedConditions(time, time2, contractType, productType) } ?: 0
        if (count > 0) {
            val targetString = "사용 가능한 쿠폰이 ${count}장 있어요"
            bind.selectedCoupon.text = targetString
            bind.selectedCoupon.tag = targetString
            bind.selectedCoupon.setTextColor(Color.parseColor("#8d00af"))
        } else {
            bind.selectedCoupon.text = "사용 가능한 쿠폰이 없어요"
            bind.selectedCoupon.tag = "사용 가능한 쿠폰이 없어요"
            bind.selectedCoupon.setTextColor(Color.parseColor("#9b9b9b"))
        }

        // A selected coupon's title overrides the count message. The tag keeps the message for
        // later restores.
        if (viewModel.selectedCoupon != null) {
            bind.selectedCoupon.text = viewModel.selectedCoupon!!.title
            bind.selectedCoupon.setTextColor(Color.parseColor("#8d00af"))
        }
    }

    /**
     * A remainCost of 0 hides the saved-credit row; any other value shows it as "+ amount원".
     */
    private fun handleSaveCredit(remainCost: Int) {
        if (remainCost == 0) {
            bind.parentsContractPaymentSaveCreditContainer.visibility = View.GONE
        } else {
            bind.parentsContractPaymentSaveCreditItem.text =
                "+ ${StringUtils.setKoreanWonMark(remainCost.toString())}원"
            bind.parentsContractPaymentSaveCreditContainer.visibility = View.VISIBLE
        }
    }

    /**
     * null means the request failed. A message containing the success code logs a completePayment
     * analytics event and opens the completion screen. Any other message is shown as is.
     */
    private fun handlePayResult(resMessage: String?) {
        removeProgressDialog()

        if (resMessage == null) {
            showNoticeDialog("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        } else if (resMessage.contains(ResponseCodeType.PAYMENT_SUCCESS.resString)) {
            FirebaseEventUtils.sendFirebaseEvent(
                this,
                userType,
                "completePayment",
                "contract_type" to contractType.toString()
            )
            ContractMatchingCompletedActivity.startActivity(this, true)
        } else {
            showNoticeDialog(resMessage)
        }
    }


    /**
     * The normal-credit balance becomes totalCredit only in normal mode, so a balance update in
     * voucher mode does not change the active total.
     */
    private fun setMyCredit(credit: Long?) {
        viewModel.totalNormalCredit = credit ?: 0L
        if (viewModel.isUseNormalCredit) {
            viewModel.totalCredit = viewModel.totalNormalCredit
        }

        bind.parentsContractPaymentNormalHasPoint.text = getSpannabledText(viewModel.totalNormalCredit.toString())
    }

    /**
     * Usage is capped at the new balance. For example, a usage of 30000 with a balance of 20000
     * becomes 20000; setting the value fires the money observer.
     */
    private fun setMyMoney(money: Long?) {
        val usageMoney = viewModel.usageMoney.value ?: 0L
        viewModel.totalMoney = money ?: 0L
        viewModel.usageMoney.value =
            if (usageMoney > viewModel.totalMoney) viewModel.totalMoney else usageMoney
    }

    /**
     * Values of 0 or less are ignored, so an earlier positive voucher balance is kept and the 0
     * seeded in onCreate has no effect.
     */
    private fun setMyVoucherCredit(credit: Long?) {
        val voucher = credit ?: 0L
        if (voucher <= 0L) {
            return
        }
        viewModel.totalVoucherCredit = voucher
    }

    /**
     * The list is cached in the ViewModel so the selector dialog and redraws can use it without
     * another fetch.
     */
    private fun setPaymentCardList(paymentCardList: Array<PaymentCardModel>?) {
        viewModel.cachedPaymentCardList = paymentCardList
        drawPaymentCardList()
    }

    private fun drawPaymentCardList() {
        // With no cards, the selection is cleared and the button offers to add one. The pay button
        // then stops at the missing-card notice.
        if (null == viewModel.cachedPaymentCardList || viewModel.cachedPaymentCardList!!.isEmpty()) {
            bind.parentsContractPaymentCardChangeButton.text = "추가하기"
            viewModel.selectedPaymentCard = null
            bind.parentsContractPaymentSelectedCard.gravity = Gravity.CENTER
            bind.parentsContractPaymentSelectedCard.text =
                getString(R.string.notice_not_exist_payment_card)
        } else {
            bind.parentsContractPaymentCardChangeButton.text = "변경하기"
            // An existing selection is kept as is; only a null selection defaults to the first
            // card.
            if (viewModel.selectedPaymentCard == null) {
                viewModel.selectedPaymentCard = viewModel.cachedPaymentCardList!!.first()
            }

            bind.parentsContractPaymentSelectedCard.apply {
                viewModel.selectedPaymentCard?.let {
                    // Without a nickname the card shows as name(lastCardNumber). A nickname is
                    // appended in a grey regular style.
                    text = if (it.nickName.isNullOrEmpty()) {
                        "${it.name}(${it.lastCardNumber})"
                    } else {
                        StringUtils.setTextStyle(
                            this@SeoulContractPaymentActivity,
                            "${it.name}(${it.lastCardNumber})  ${it.nickName}",
                            it.nickName!!,
                            "#b4b4b4",
                            R.font.noto_sans_regular,
                            null
                        )
                    }
                    gravity = Gravity.START
                }
            }

            // One-shot flag set after a card was added. It is cleared before reopening the
            // selector, so later redraws do not reopen it.
            if (viewModel.requireOpenSelector) {
                viewModel.requireOpenSelector = false
                openPaymentCardSelector()
            }
        }
    }

    /**
     * The dialog is kept in the ViewModel so onActivityResult can dismiss it after a card is
     * added. onDestroy clears the reference.
     */
    private fun openPaymentCardSelector() {
        viewModel.paymentCardSelectorDialogFragment =
            PaymentCardSelectorDialogFragment.newInstance(
                viewModel.cachedPaymentCardList,
                viewModel.selectedPaymentCard
            ).apply {
                listener = this@SeoulContractPaymentActivity
            }
        viewModel.paymentCardSelectorDialogFragment?.show(supportFragmentManager, null)
    }

    private fun showContractPaperStorageFeeHelpPopup() {
        if (popupWindow != null) {
            popupWindow?.dismiss()
            popupWindow = null
        }

        // Offsets of -24dp and 12dp in pixels. At density 2 this gives -48 and 24.
        val xOffset = (-24 * resources.displayMetrics.density).toInt()
        val yOffset = (12 * resources.displayMetrics.density).toInt()

        popupWindow = StorageFeeDescriptionPopupWindow(this)
        popupWindow?.showAsDropDown(
            bind.parentsContractPaymentHistoryContractStorageFeeText,
            xOffset, yOffset
        )
    }

    /**
     * Flips the agreement between unchecked (tag 0, empty check icon) and checked (tag 1, filled
     * icon). The pay button reads these tags back as Ints.
     */
    private fun toggleTermsAgreement(selectedAgreement: TextView) {
        if (selectedAgreement.tag.toString().toInt() == 0) {
            selectedAgreement.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(this, R.drawable.ic_check_purple),
                null,
                null,
                null
            )
            selectedAgreement.tag = 1
        } else {
            selectedAgreement.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(this, R.drawable.ic_check_purple_empty),
                null,
                null,
                null
            )
            selectedAgreement.tag = 0
        }
    }

    /**
     * Formats a held-credit line whose amount is emphasized in the given colour. Purple is the
     * default; voucher mode passes grey for the disabled row.
     */
    private fun getSpannabledText(text: String, color: String = "#8d00af"): CharSequence {
        val wonText = StringUtils.setKoreanWonMark(text)
        return TextStyleBuilder(this)
            .setText("보유 크레딧 : $wonText")
            .setEmphasizedText(wonText)
            .setTypeFace(R.font.noto_sans_medium)
            .setTextColor(color)
            .getText()
    }

    /**
     * With no pending deposit, the charge button is shown and the deposit details are hidden.
     * Otherwise the details are shown and the charge button is swapped for cancel.
     */
    private fun handleProcessingBankInfo(bankInfo: ProcessingBankInfo?) {
        if (null == bankInfo) {
            bind.currentChargeInfo.visibility = View.GONE
            bind.cancelButton.visibility = View.GONE
            bind.chargeButton.visibility = View.VISIBLE
            return
        } else {
            // The amount is shown in units of 10,000 won, truncated. For example, 100000 shows as
            // "10만원".
            bind.depositAmount.text =
                StringUtils.setKoreanWonMark((bankInfo.amount / 10000f).toInt().toString()) + "만원"
            bind.depositAccount.apply {
                isSelected = true
                // Bank name, account number and a fixed account-holder label.
                text = "${bankInfo.bankName} ${bankInfo.account} (예금주 예시회사)"
            }
            // The deadline is formatted twice from expireDate: as a date, then as an AM/PM hour
            // and minute.
            bind.depositDeadLine.text =
                "${DateUtils.getDateWithFormat(
                    bankInfo.expireDate,
                    "yyyy년 M월 d일"
                )} ${
                    DateUtils.getDateWithFormat(
                        bankInfo.expireDate,
                        "a h시 mm분"
                    )
                }"

            bind.currentChargeInfo.visibility = View.VISIBLE
            bind.cancelButton.visibility = View.VISIBLE
            bind.chargeButton.visibility = View.GONE
        }
    }

    /**
     * A code of 0 means the charge request was cancelled and the section returns to its no-deposit
     * state. Any other code leaves it as it was.
     */
    private fun handleDeleteResult(resCode: Int) {
        removeProgressDialog()
        if (resCode == 0) {
            toast("충전 신청이 취소되었어요.")
            bind.currentChargeInfo.visibility = View.GONE
            bind.cancelButton.visibility = View.GONE
            bind.chargeButton.visibility = View.VISIBLE
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * An empty or null notice shows an error toast. Otherwise the cancel-fee agreement dialog
     * opens, and its confirm (0) checks the box.
     */
    private fun handlePenaltyNotice(notice: String?) {
        removeProgressDialog()
        if (notice.isNullOrEmpty()) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        } else {
            AgreementCancelFeeDialog.newInstance(notice) {
                if (it == 0) {
                    toggleTermsAgreement(bind.parentsContractPaymentCancelFeeAgreementText)
                }
            }.show(supportFragmentManager, null)
        }
    }


    /**
     * Applies the typed normal-credit amount. Only onTextChanged does work.
     */
    private val normalTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (null == s) {
                return
            } else if (s.isEmpty()) {
                viewModel.calAppliedCreditFee(0L)
                return
            } else if (s.length == 1 && s[0] == '0') {
                bind.parentsContractPaymentNormalCreditInput.setText("")
                return
            }

            // ',' separators are stripped before parsing, so "12,000" becomes 12000.
            val useCredit = s.toString().replace(",", "").toLong()
            // The ViewModel is called only for a new value. This ends the loop where the usage
            // observer writes the same amount back into this field.
            if (viewModel.usageCredit.value == null || viewModel.usageCredit.value!! != useCredit) {
                viewModel.calAppliedCreditFee(useCredit)
            }
            // Moves the cursor to the end after the observer rewrote the text.
            bind.parentsContractPaymentNormalCreditInput.setSelection(bind.parentsContractPaymentNormalCreditInput.text?.length ?: 0)
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Voucher-credit counterpart of the normal watcher, plus the coupon conflict check.
     */
    private val voucherTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (null == s) {
                return
            } else if (s.isEmpty()) {
                viewModel.calAppliedCreditFee(0L)
                return
            } else if (s.length == 1 && s[0] == '0') {
                bind.parentsContractPaymentVoucherCreditInput.setText("")
                return
            }

            // A typed voucher amount while a coupon is selected asks first. Confirming clears the
            // coupon and applies the parsed amount; declining clears the field, which re-enters
            // the watcher and applies 0.
            if (viewModel.selectedCoupon != null
                && s.isNotEmpty()
            ) {
                // While the conflict dialog is showing, further keystrokes do nothing.
                if (voucherConflictDialog?.isAdded == true) {
                    return
                }
                val warning = "비즈 크레딧과 쿠폰을 함께 사용할 수 없어요.\n쿠폰 적용을 취소하고 크레딧을 적용할까요?"
                val dialog = CheckActionDialogFragment.newInstance(warning) {
                    if (it == 0) {
                        viewModel.calAppliedCouponFee(null)
                        val useCredit = s.toString().replace(",", "").toLong()
                        viewModel.calAppliedCreditFee(useCredit)
                    } else {
                        bind.parentsContractPaymentVoucherCreditInput.setText("")
                    }
                }
                dialog.show(supportFragmentManager, null)
                // Runs the show transaction immediately, so isAdded is already true when the next
                // keystroke checks it.
                supportFragmentManager.executePendingTransactions()
                voucherConflictDialog = dialog
                return
            }

            val useCredit = s.toString().replace(",", "").toLong()
            if (viewModel.usageCredit.value == null || viewModel.usageCredit.value!! != useCredit) {
                viewModel.calAppliedCreditFee(useCredit)
            }
            bind.parentsContractPaymentVoucherCreditInput.setSelection(bind.parentsContractPaymentVoucherCreditInput.text?.length ?: 0)
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * App-money counterpart of the normal watcher. calAppliedMoneyFee receives the parsed amount,
     * and the same value comparison ends the echo loop with the usageMoney observer.
     */
    private val moneyTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (null == s) {
                return
            } else if (s.isEmpty()) {
                viewModel.calAppliedMoneyFee(0L)
                return
            } else if (s.length == 1 && s[0] == '0') {
                bind.parentsContractPaymentMoneyInput.setText("")
                return
            }
            val useMoney = s.toString().replace(",", "").toLong()
            if (viewModel.usageMoney.value == null || viewModel.usageMoney.value!! != useMoney) {
                viewModel.calAppliedMoneyFee(useMoney)
            }
            bind.parentsContractPaymentMoneyInput.setSelection(bind.parentsContractPaymentMoneyInput.text?.length ?: 0)
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}

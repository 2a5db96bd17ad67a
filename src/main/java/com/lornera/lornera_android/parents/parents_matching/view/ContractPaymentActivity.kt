/*
 * Runs the contract payment screen: it loads the contract's price, coupons, credits, stored money
 * and payment cards, lets the user combine them, and then sends the payment request. Each
 * view-model LiveData is observed in onCreate and rendered by a setter or handler, and user input
 * reaches the view model through the three text watchers and onClick. The view model holds all
 * payment state (totals, usages, selected coupon and card), and updateViews redraws every amount
 * from it. Paying is a two-step flow: the pay button opens a password screen, and the password
 * comes back as an EventBus event to handleSendPayPasswordEvent, which builds the request.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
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
import com.lornera.lornera_android.core.ui.PaymentCardSelectorDialogFragment
import com.lornera.lornera_android.databinding.ActivityParentsContractPaymentBinding
import com.lornera.lornera_android.parents.coupon_box.model.CouponModel
import com.lornera.lornera_android.parents.money.cash_receipts.view.ModifyCashReceiptsActivity
import com.lornera.lornera_android.parents.money.charge.view.MoneyChargeActivity
import com.lornera.lornera_android.parents.money.giftcard.view.MoneyGiftCardActivity
import com.lornera.lornera_android.parents.parents_matching.viewmodel.ContractPaymentViewModel
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import com.lornera.lornera_android.parents.payment_card_new.view.PaymentCardListActivity
import com.lornera.lornera_android.utils.AppConstnats
import com.lornera.lornera_android.utils.ClipboardUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FirebaseEventUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import kotlin.math.abs

/**
 * Acts as the card picker's listener and as the click listener for every button that onCreate
 * wires to `this`.
 */
class ContractPaymentActivity : BaseActivity<ActivityParentsContractPaymentBinding>(),
    PaymentCardSelectorListener, View.OnClickListener {
companion object {
    /**
     * Opens the screen with a signature image, given as encoded bitmap bytes, for contract
     * products that need a signature. A context that is neither an Activity nor a Fragment matches
     * no branch of the when, so nothing is started.
     */
    fun startActivity(
        context: Any,
        contractType: Int,
        contractIdx: Int,
        candidateIdx: Int,
        productType: Int,
        bitmap: ByteArray,
        payPerHourPerTier: Int
    ) {
        val params = arrayOf(
            CONTRACT_TYPE_EXTRA_KEY to contractType,
            CONTRACT_IDX_EXTRA_KEY to contractIdx,
            CANDIDATE_IDX_EXTRA_KEY to candidateIdx,
            BITMAP_IMAGE_EXTRA_KEY to bitmap,
            PAY_PER_HOUR_BY_PER_TIER to payPerHourPerTier,
            PRODUCT_TYPE_EXTRA_KEY to productType
        )
        // A Fragment has no anko startActivity of its own, so it launches through its host
        // activity.
        when (context) {
            is Activity -> context.startActivity<ContractPaymentActivity>(*params)
            is Fragment -> context.requireActivity().startActivity<ContractPaymentActivity>(*params)
        }
    }

    /**
     * Opens the screen without a signature and with the sitter's nationality code instead.
     * onCreate accepts a missing signature only when the product type is housekeeping.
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
        val params = arrayOf(
            CONTRACT_TYPE_EXTRA_KEY to contractType,
            CONTRACT_IDX_EXTRA_KEY to contractIdx,
            CANDIDATE_IDX_EXTRA_KEY to candidateIdx,
            PRODUCT_TYPE_EXTRA_KEY to productType,
            SITTER_NATIONALITY_EXTRA_KEY to sitterNationality,
            PAY_PER_HOUR_BY_PER_TIER to payPerHourPerTier
        )
        when (context) {
            is Activity -> context.startActivity<ContractPaymentActivity>(*params)
            is Fragment -> context.requireActivity().startActivity<ContractPaymentActivity>(*params)
        }
    }

    private const val BITMAP_IMAGE_EXTRA_KEY = "BITMAP_IMAGE_EXTRA_KEY"
    private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"
    private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
    private const val CANDIDATE_IDX_EXTRA_KEY = "CANDIDATE_IDX_EXTRA_KEY"
    private const val PAY_PER_HOUR_BY_PER_TIER = "PAY_PER_HOUR_BY_PER_TIER"
    private const val PRODUCT_TYPE_EXTRA_KEY = "PRODUCT_TYPE_EXTRA_KEY"
    private const val SITTER_NATIONALITY_EXTRA_KEY = "SITTER_NATIONALITY_EXTRA_KEY"
}

private val viewModel: ContractPaymentViewModel by viewModels()
/**
 * A missing extra becomes -1, the marker that onCreate treats as invalid and answers with onError.
 */
private val cidx by lazy { intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, -1) ?: -1 }
private val cscidx by lazy { intent.extras?.getInt(CANDIDATE_IDX_EXTRA_KEY, -1) ?: -1 }
private val contractType by lazy { intent.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY, -1) ?: -1 }
/**
 * A missing extra defaults to 1. For housekeeping, setContractInfo picks expectedPay when this is
 * 1 and the foreign-sitter price for any other value.
 */
private val sitterNationality by lazy {
    intent.extras?.getInt(SITTER_NATIONALITY_EXTRA_KEY, 1) ?: 1
}
/**
 * Decoded on first access and null when no bytes were passed. Both onCreate and the payment
 * handler check for null before using it.
 */
private val signBitmap by lazy {
    val data = intent.extras?.getByteArray(BITMAP_IMAGE_EXTRA_KEY)
    data?.let { byteArray ->
        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }
}
/**
 * An hourly rate that setContractInfo multiplies by total time when the contract has no monthly
 * pay. A missing extra gives 0, which makes that cost 0.
 */
private val payPerHourPerTier by lazy { intent.extras?.getInt(PAY_PER_HOUR_BY_PER_TIER, 0) ?: 0 }

private val productType by lazy {
    intent.extras?.getInt(PRODUCT_TYPE_EXTRA_KEY, ProductInfoModel.ProductType.LORNERA.value)
        ?: ProductInfoModel.ProductType.LORNERA.value
}

/**
 * Turns typed normal-credit text into a credit usage. Commas are stripped before parsing, so
 * "12,000" becomes 12000.
 */
private val normalTextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null) {
            return
        }

        if (s.isEmpty()) {
            viewModel.calAppliedCreditFee(0)
            return
        }

        // A lone leading zero is cleared instead of applied. That clear fires this watcher again
        // with empty text, which then applies 0.
        if (s.length == 1 && s[0] == '0') {
            bind.parentsContractPaymentNormalCreditInput.setText("")
            return
        }
        val credit = s.toString().replace(",", "").toLong()
        // The usageCredit observer writes the formatted amount back into this field, which fires
        // this watcher again. Skipping a value equal to the current usage stops that write-back
        // from re-applying the same amount.
        if (viewModel.usageCredit.value != credit) {
            viewModel.calAppliedCreditFee(credit)
        }

        // Writing the text back resets the cursor, so it is moved to the end to keep typing
        // natural.
        bind.parentsContractPaymentNormalCreditInput.setSelection(bind.parentsContractPaymentNormalCreditInput.text?.length ?: 0)
    }

    override fun afterTextChanged(s: Editable?) {
    }
}

/**
 * Works like the normal-credit watcher for the voucher field. Voucher credit and a coupon are
 * exclusive, so any non-empty input while a coupon is selected asks the user which one to keep.
 */
private val voucherTextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null) {
            return
        }

        if (s.isEmpty()) {
            viewModel.calAppliedCreditFee(0)
            return
        }

        if (s.length == 1 && s[0] == '0') {
            bind.parentsContractPaymentVoucherCreditInput.setText("")
            return
        }

        if (viewModel.selectedCoupon != null && s.isNotEmpty()) {
            // Each keystroke fires this callback, so an already shown conflict dialog blocks a
            // second one from stacking.
            if (voucherConflictDialog?.isAdded == true) {
                return
            }
            // Choosing 0 drops the coupon and applies the amount typed so far. Any other choice
            // empties the field, which applies 0 through this watcher.
            val dialog = CheckActionDialogFragment.newInstance("비즈 크레딧과 쿠폰을 함께 사용할 수 없어요.\n쿠폰 적용을 취소하고 크레딧을 적용할까요?") {
                if (it == 0) {
                    viewModel.calAppliedCouponFee(null)
                    viewModel.calAppliedCreditFee(s.toString().replace(",", "").toLong())
                } else {
                    bind.parentsContractPaymentVoucherCreditInput.setText("")
                }
            }
            dialog.show(supportFragmentManager, null)
            // Runs the show transaction at once, so isAdded is already true when the next
            // keystroke checks it.
            supportFragmentManager.executePendingTransactions()
            voucherConflictDialog = dialog
            return
        }

        val credit = s.toString().replace(",", "").toLong()
        if (viewModel.usageCredit.value != credit) {
            viewModel.calAppliedCreditFee(credit)
        }
        bind.parentsContractPaymentVoucherCreditInput.setSelection(bind.parentsContractPaymentVoucherCreditInput.text?.length ?: 0)
    }

    override fun afterTextChanged(s: Editable?) {

    }
}

/**
 * Same parse, zero-clear and write-back guard as the credit watchers, but applied to stored money
 * through calAppliedMoneyFee and usageMoney.
 */
private val moneyTextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null) {
            return
        }

        if (s.isEmpty()) {
            viewModel.calAppliedMoneyFee(0)
            return
        }

        if (s.length == 1 && s[0] == '0') {
            bind.parentsContractPaymentMoneyInput.setText("")
            return
        }

        val money = s.toString().replace(",", "").toLong()
        if (viewModel.usageMoney.value != money) {
            viewModel.calAppliedMoneyFee(money)
        }

        bind.parentsContractPaymentMoneyInput.setSelection(bind.parentsContractPaymentMoneyInput.text?.length ?: 0)
    }

    override fun afterTextChanged(s: Editable?) {
    }
}

/**
 * At most one help popup is open at a time. Every opener dismisses the previous one first, and
 * pause or back dismisses it.
 */
private var popupWindow: PopupWindow? = null

/**
 * Remembered only so the voucher watcher can tell whether its conflict dialog is still showing.
 */
private var voucherConflictDialog: Fragment? = null

override fun inflateBinding(): ActivityParentsContractPaymentBinding =
    ActivityParentsContractPaymentBinding.inflate(layoutInflater)

/**
 * Observers are attached before the extras are checked, so even an invalid launch has them in
 * place before onError finishes the screen.
 */
override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    applyEdgeToEdgeWithAdjustResize()

    viewModel.contractInfo.observe(this) { setContractInfo(it) }
    viewModel.couponList.observe(this) { setCouponList(it) }
    viewModel.cardList.observe(this) { setPaymentCardList(it) }
    viewModel.paymentResult.observe(this) { handlePayResult(it) }
    viewModel.money.observe(this) { setMyMoney(it) }
    viewModel.credit.observe(this) { setMyCredit(it) }
    viewModel.voucherCredit.observe(this) { setMyVoucherCredit(it) }
    viewModel.couponDiscountPrice.observe(this) { updateViews() }
    viewModel.apiCallFinish.observe(this) { removeProgressDialog() }
    viewModel.couponRemainCost.observe(this) { handleSaveCredit(it) }
    // The usage is shown in the field of the active credit mode. The button label doubles as
    // state: a non-zero usage shows "not use", while zero shows "use all". onClick and calCredit
    // read this label to decide whether the next tap applies the full total or 0.
    viewModel.usageCredit.observe(this) {
        if (viewModel.isUseNormalCredit) {
            bind.parentsContractPaymentNormalCreditButton.text =
                if (it == null || it != 0L) getString(R.string.not_use)
                else getString(R.string.contract_payment_credit_all_use)

            val text = if (it == null || it != 0L) StringUtils.setKoreanWonMark(it.toString()) else ""
            bind.parentsContractPaymentNormalCreditInput.setText(text)
        }
        else {
            bind.parentsContractPaymentVoucherCreditButton.text =
                if (it == null || it != 0L) getString(R.string.not_use)
                else getString(R.string.contract_payment_credit_all_use)

            val text = if (it == null || it != 0L) StringUtils.setKoreanWonMark(it.toString()) else ""
            bind.parentsContractPaymentVoucherCreditInput.setText(text)
        }
        updateViews()
    }
    viewModel.usageMoney.observe(this) {
        bind.parentsContractPaymentMoneyButton.text =
            if (it == null || it != 0L) getString(R.string.not_use)
            else getString(R.string.contract_payment_credit_all_use)
        // A zero usage leaves the field empty, so the input hint shows instead of "0".
        val text = if (it == null || it != 0L) StringUtils.setKoreanWonMark(it.toString()) else ""
        bind.parentsContractPaymentMoneyInput.setText(text)
        updateViews()
    }
    viewModel.processingBankInfo.observe(this) { handleProcessingBankInfo(it?.second) }
    viewModel.deleteAccountResult.observe(this) { handleDeleteResult(it) }
    viewModel.penaltyNotice.observe(this) { handlePenaltyNotice(it) }

    // Every launch needs the contract type and both indexes. A signature is also needed unless the
    // product is housekeeping.
    if (contractType == -1 || cidx == -1 || cscidx == -1 || (signBitmap == null && productType != ProductInfoModel.ProductType.HOUSE_KEEPING.value)) {
        onError()
        return
    }

    // Registered only after validation succeeds. It receives SendPayPasswordEvent from the
    // password screen.
    EventBus.getDefault().register(this)

    setLayoutTransition(bind.contractPaymentRootContainer)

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
    viewModel.receiptUserName = userName
    // The receipt number is kept without hyphens, e.g. 010-1234-5678 becomes 01012345678.
    viewModel.receiptUserNumber = userPhoneNumber.replace("-", "")
    bind.cashReceiptName.setText(viewModel.receiptUserName)
    bind.cashReceiptNumber.setText(viewModel.receiptUserNumber)

    bind.parentsContractPaymentHistoryDiscountDetailText.isSelected = true

    // The foreign-helper product has no coupons and no overwork penalty terms. The pay-button
    // check skips that agreement for this product too.
    if (productType == ProductInfoModel.ProductType.FOREIGNER_GASA.value) {
        bind.parentsContractPaymentCouponContainer.visibility = View.GONE
        bind.couponDiscountContainer.visibility = View.GONE
        bind.parentsContractPaymentOverWorkPenaltyAgreementText.visibility = View.GONE
    }
    else {
        bind.parentsContractPaymentCouponContainer.visibility = View.VISIBLE
        bind.couponDiscountContainer.visibility = View.VISIBLE
        bind.parentsContractPaymentOverWorkPenaltyAgreementText.visibility = View.VISIBLE
    }

    // Initial zero totals. A voucher credit of 0 returns at once, and setMyMoney(0) sets
    // usageMoney to 0, which fills the money field and runs updateViews through its observer.
    setMyVoucherCredit(0)
    setMyCredit(0)
    setMyMoney(0)
    executeProgressDialog()
    // The progress dialog stays up until apiCallFinish fires. The contract info then arrives
    // through the contractInfo observer.
    viewModel.getPaymentContractInfo(contractType, cidx, productType)
}

/**
 * Watchers are removed before the view is torn down. The card selector reference lives in the view
 * model, so it is cleared here to avoid keeping a dialog from a destroyed activity.
 */
override fun onDestroy() {
    bind.parentsContractPaymentMoneyInput.removeTextChangedListener(moneyTextWatcher)
    bind.parentsContractPaymentNormalCreditInput.removeTextChangedListener(normalTextWatcher)
    bind.parentsContractPaymentVoucherCreditInput.removeTextChangedListener(voucherTextWatcher)

    if (signBitmap != null && !signBitmap!!.isRecycled) {
        signBitmap?.recycle()
    }

    EventBus.getDefault().unregister(this)
    viewModel.paymentCardSelectorDialogFragment = null
    super.onDestroy()
}

override fun onResume() {
    super.onResume()

    // apiCallFinish is still null until the first load completes, so this refresh only runs when
    // returning to the screen, e.g. from the charge or gift card screens.
    if (viewModel.apiCallFinish.value != null) {
        viewModel.getMyMoneyInfo()
    }
}

override fun onPause() {
    popupWindow?.let { popupWindow ->
        popupWindow.dismiss()
        this.popupWindow = null
    }
    super.onPause()
}

/**
 * An open popup takes the back press: it is dismissed and the screen stays.
 */
override fun onBackPressedCompat() {
    popupWindow?.let { popupWindow ->
        popupWindow.dismiss()
        this.popupWindow = null
        return
    }
    super.onBackPressedCompat()
}

override fun onChangePaymentCard(paymentCard: PaymentCardModel) {
    viewModel.selectedPaymentCard = paymentCard
    drawPaymentCardList()
}

/**
 * The added card comes back in onActivityResult under ADD_CARD_REQUEST_CODE.
 */
override fun onClickAddPaymentCard() {
    startActivityForResult<PaymentCardListActivity>(AppConstnats.ADD_CARD_REQUEST_CODE)
}

override fun onClick(v: View?) {
    v?.let { container ->
        if (container.id == bind.selectedCouponContainer.id) {
            val totalCost = viewModel.totalCost
            val totalTime = viewModel.totalTime
            val contractTableType = viewModel.contractInfo.value?.getContractTableType() ?: 0
            // map returns the same coupon objects after setting isUsable on them, so the flags
            // also change on the cached list.
            viewModel.couponList.value?.map {
                it.isUsable = it.isSatisfiedConditions(totalCost, totalTime, contractTableType, productType)
                it
            }?.sortedByDescending { it.isUsable }?.let { list ->
                if (list.isEmpty()) {
                    toast("보유한 쿠폰이 없어요")
                    return@let
                }

                SelectPaymentCouponActivity.startActivity(
                    this,
                    list.toTypedArray(),
                    viewModel.totalCost,
                    viewModel.selectedCoupon,
                    !viewModel.isUseNormalCredit && (viewModel.usageCredit.value ?: 0) > 0
                )
            }
            return
        }

        if (container.id == bind.parentsContractPaymentCashReceiptChangeButton.id) {
            ModifyCashReceiptsActivity.startActivity(
                this,
                viewModel.receiptUserName,
                viewModel.receiptUserNumber,
                true
            )
            return
        }

        // Copies the pending deposit account and bank name to the clipboard. Nothing happens when
        // no charge request is pending.
        if (container.id == bind.depositInfoContainer.id) {
            viewModel.processingBankInfo.value?.second?.let {
                val text = "${it.account} ${it.bankName}"
                ClipboardUtils.copyToClipboard(this, "vBank", text)
                toast("계좌가 복사되었어요.")
            }
            return
        }

        if (container.id == bind.cancelButton.id) {
            viewModel.processingBankInfo.value?.second?.let { info ->
                val amount = "${info.amount.div(10000f).toInt()} 만원"
                val text = TextStyleBuilder(this).setText("돌플머니 $amount\n충전을 취소할까요?")
                    .setEmphasizedText(amount)
                    .setTypeFace(R.font.noto_sans_bold)
                    .setTextColor("#8d00af")
                    .text
                CheckActionDialogFragment.newInstance(text) {
                    if (it == 0) {
                        executeProgressDialog()
                        // The result comes back through deleteAccountResult to handleDeleteResult,
                        // which removes the progress dialog.
                        viewModel.deleteAccount(info.impUid)
                    }
                }.show(supportFragmentManager, null)
            }
            return
        }

        if (container.id == bind.chargeButton.id) {
            // A first value of 0 marks a charge request still waiting for a deposit, so a new one
            // is refused. With no bank info loaded the tap does nothing.
            viewModel.processingBankInfo.value?.let { bankInfo ->
                if (bankInfo.first == 0) {
                    val text = TextStyleBuilder(this).setText("이미 충전을 신청하셨어요!\n충전 금액을 변경하고 싶으시면 기존의 신청 내역을 취소해 주세요.")
                        .setEmphasizedText("이미 충전을 신청하셨어요!")
                        .setTextColor("#8d00af")
                        .setTypeFace(R.font.noto_sans_bold)
                        .text
                    showNoticeDialog(text)
                } else {
                    MoneyChargeActivity.startActivity(this)
                }
            }
            return
        }

        if (container.id == bind.registerButton.id) {
            MoneyGiftCardActivity.startActivity(this)
            return
        }

        if (container.id == bind.cashReceiptHelp.id) {
            popupWindow?.let { popupWindow ->
                popupWindow.dismiss()
                this.popupWindow = null
            }
            // Offsets are in dp converted to pixels, e.g. at density 3, -15dp and 7dp become -45
            // and 21 pixels.
            CashReceiptDescriptionPopupWindow(this).let { popupWindow ->
                popupWindow.showAsDropDown(
                    bind.cashReceiptHelp,
                    -(resources.displayMetrics.density * 15f).toInt(),
                    (resources.displayMetrics.density * 7f).toInt()
                )
                this.popupWindow = popupWindow
            }
            return
        }

        if (container.id == bind.parentsContractPaymentMoneyHelp.id) {
            popupWindow?.let { popupWindow ->
                popupWindow.dismiss()
                this.popupWindow = null
            }
            MoneyDescriptionPopupWindow(this).let { popupWindow ->
                popupWindow.showAsDropDown(
                    bind.parentsContractPaymentMoneyHelp,
                    0,
                    (resources.displayMetrics.density * 7f).toInt()
                )
                this.popupWindow = popupWindow
            }
            return
        }

        if (container.id == bind.moneyDescriptionFold.id) {
            if (bind.moneyDescription.visibility == View.GONE) {
                bind.moneyDescriptionFold.text = "접기 ▲"
                bind.moneyDescription.visibility = View.VISIBLE
            } else {
                bind.moneyDescriptionFold.text = "펼치기 ▼"
                bind.moneyDescription.visibility = View.GONE
            }
            return
        }

        if (container.id == bind.parentsContractPaymentMoneyRefresh.id) {
            // Refreshed totals come back through the money and credit observers.
            executeProgressDialog(false, 0L)
            viewModel.getMyMoneyInfo()
            return
        }

        if (container.id == bind.parentsContractPaymentUseVoucher.id) {
            // Usage is reset before switching modes so an amount chosen for one credit kind never
            // carries over to the other.
            viewModel.calAppliedCreditFee(0)
            viewModel.isUseNormalCredit = !viewModel.isUseNormalCredit
            handleCreditMode(viewModel.isUseNormalCredit)
            return
        }

        if (container.id == bind.parentsContractPaymentHistoryContractStorageFeeHelpButton.id) {
            showContractPaperStorageFeeHelpPopup()
            return
        }

        if (container.id == bind.parentsContractPaymentCardChangeButton.id) {
            openPaymentCardSelector()
            return
        }

        if (container.id == bind.parentsContractPaymentCancelFeeAgreementText.id) {
            viewModel.contractInfo.value?.let {
                // An agreed checkbox (tag 1) is simply unchecked. Agreeing requires the penalty
                // notice to be read first.
                if (bind.parentsContractPaymentCancelFeeAgreementText.tag.toString().toInt() == 1) {
                    toggleTermsAgreement(bind.parentsContractPaymentCancelFeeAgreementText)
                } else {
                    val penaltyNotice = viewModel.penaltyNotice.value
                    // The notice is fetched on first use. handlePenaltyNotice then shows the same
                    // dialog once it arrives, so the user taps only once.
                    if (penaltyNotice.isNullOrEmpty()) {
                        executeProgressDialog()
                        viewModel.fetchPenaltyNotice(it.getContractProductType())
                    } else {
                        AgreementCancelFeeDialog.newInstance(penaltyNotice) {
                            if (it == 0) {
                                toggleTermsAgreement(bind.parentsContractPaymentCancelFeeAgreementText)
                            }
                        }.show(supportFragmentManager, null)
                    }
                }
            }
            return
        }

        if (container.id == bind.parentsContractPaymentPayAgreementText.id) {
            toggleTermsAgreement(bind.parentsContractPaymentPayAgreementText)
            return
        }

        if (container.id == bind.parentsContractPaymentOverWorkPenaltyAgreementText.id) {
            if (bind.parentsContractPaymentOverWorkPenaltyAgreementText.tag.toString().toInt() == 1) {
                toggleTermsAgreement(bind.parentsContractPaymentOverWorkPenaltyAgreementText)
            } else {
                AgreementOverWorkPenaltyDialog.newInstance {
                    if (it == 0) {
                        toggleTermsAgreement(bind.parentsContractPaymentOverWorkPenaltyAgreementText)
                    }
                }.show(supportFragmentManager, null)
            }
            return
        }

        if (container.id == bind.parentsContractPaymentPayButton.id) {
            viewModel.contractInfo.value?.let {
                // Checks run in order: payment terms, cancellation fee terms, overwork terms (not
                // for the foreign-helper product), then a payment card. Only the first failure is
                // shown.
                val errMessage = if (bind.parentsContractPaymentPayAgreementText.tag.toString().toInt() == 0) {
                    getString(R.string.require_terms_helper_text)
                }
                else if (bind.parentsContractPaymentCancelFeeAgreementText.tag.toString().toInt() == 0) {
                    getString(R.string.require_terms_helper_text)
                }
                else if (it.getContractProductType() != ProductInfoModel.ProductType.FOREIGNER_GASA.value && bind.parentsContractPaymentOverWorkPenaltyAgreementText.tag.toString().toInt() == 0) {
                    getString(R.string.require_terms_helper_text)
                }
                else if (viewModel.selectedPaymentCard == null) {
                    getString(R.string.notice_not_exist_payment_card)
                }
                else {
                    null
                }

                if (errMessage != null) {
                    showNoticeDialog(errMessage)
                } else {
                    // Payment continues only after the password screen posts SendPayPasswordEvent.
                    startActivity<PaymentPasswordActivity>("PASSWORD_EXTRA_KEY" to AppConstnats.PASSWORD_CHECK)
                }
            }
            return
        }

        if (container.id == bind.parentsContractPaymentNormalCreditButton.id) {
            if (viewModel.totalCredit == 0L) {
                val errMessage = getString(R.string.contract_payment_credit_not_exist)
                showNoticeDialog(errMessage)
                return
            }

            // Tapping "use all" applies the whole normal credit. Tapping "not use" applies 0, and
            // the usageCredit observer then flips the label back.
            val credit = if (bind.parentsContractPaymentNormalCreditButton.text == getString(R.string.contract_payment_credit_all_use)) viewModel.totalCredit else 0L
            viewModel.calAppliedCreditFee(credit)
            return
        }

        if (container.id == bind.parentsContractPaymentMoneyButton.id) {
            if (viewModel.totalMoney == 0L) {
                val errMessage = getString(R.string.contract_payment_money_not_exist)
                showNoticeDialog(errMessage)
                return
            }

            val money = if (bind.parentsContractPaymentMoneyButton.text == getString(R.string.contract_payment_credit_all_use)) viewModel.totalMoney else 0L
            viewModel.calAppliedMoneyFee(money)
            return
        }

        if (container.id == bind.parentsContractPaymentVoucherCreditButton.id) {
            // Voucher credit cannot be combined with a coupon, so the user must first agree to
            // drop the coupon.
            if (viewModel.selectedCoupon != null) {
                val dialog = CheckActionDialogFragment.newInstance("비즈 크레딧과 쿠폰을 함께 사용할 수 없어요.\n쿠폰 적용을 취소하고 크레딧을 적용할까요?") {
                    if (it == 0) {
                        viewModel.calAppliedCouponFee(null)
                        calCredit()
                    }
                }
                dialog.show(supportFragmentManager, null)
                return
            } else {
                calCredit()
            }
        }
    }
}

override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK) {
        if (requestCode == AppConstnats.ADD_CARD_REQUEST_CODE) {
            // The selector is dismissed and reopened after the card list reloads.
            // drawPaymentCardList reopens it because requireOpenSelector is set.
            if (viewModel.paymentCardSelectorDialogFragment != null) {
                viewModel.paymentCardSelectorDialogFragment?.dismiss()
            }
            viewModel.requireOpenSelector = true
            viewModel.getPaymentCardList()
            return
        }

        if (requestCode == ModifyCashReceiptsActivity.REQUEST_CODE) {
            val name = data?.extras?.get("name") as? String ?: ""
            val number = data?.extras?.get("number") as? String ?: ""
            // A result with an empty name or number leaves the current receipt details unchanged.
            if (name.isEmpty()) {
                return
            }
            if (number.isEmpty()) {
                return
            }
            viewModel.receiptUserName = name
            viewModel.receiptUserNumber = number
            bind.cashReceiptName.setText(viewModel.receiptUserName)
            bind.cashReceiptNumber.setText(viewModel.receiptUserNumber)
            return
        }

        if (requestCode == SelectPaymentCouponActivity.REQUEST_CODE) {
            // API 33 and above use the typed getSerializableExtra. Older versions cast the untyped
            // result.
            val coupon =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data?.getSerializableExtra("SELECTED_COUPON_EXTRA_KEY", CouponModel::class.java)
                else data?.getSerializableExtra("SELECTED_COUPON_EXTRA_KEY") as? CouponModel
            // A null coupon means the user cleared the selection.
            if (coupon == null) {
                viewModel.calAppliedCouponFee(null)
                return
            }

            // A coupon excludes voucher credit, so any voucher usage is cleared before the coupon
            // is applied.
            if (viewModel.isUseNormalCredit == false && (viewModel.usageCredit.value ?: 0L) > 0) {
                viewModel.calAppliedCreditFee(0)
            }
            viewModel.calAppliedCouponFee(coupon)
        }
    }
}

/**
 * Redraws every amount from view-model state. It runs after any usage, coupon or contract change.
 */
private fun updateViews() {
    bind.parentsContractPaymentPayButton.text = TextUtils.concat(StringUtils.setKoreanWonMark(viewModel.paymentCost.toString()),"원 결제하기")
    bind.parentsContractPaymentAmountFeeItemText.text = TextUtils.concat(StringUtils.setKoreanWonMark(viewModel.paymentCost.toString()),"원")

    viewModel.usageCredit.value?.let {
        bind.parentsContractPaymentCreditUsage.text = if (it == 0L) "" else "- ${StringUtils.setKoreanWonMark(it.toString())}원"
        bind.parentsContractPaymentHistoryCreditDiscountItem.text = "${StringUtils.setKoreanWonMark(it.toString())}원"
        if (viewModel.isUseNormalCredit) {
            // Shows the credit left after usage, e.g. total 10000 and usage 3000 show 7000 in the
            // active mode's balance line.
            bind.parentsContractPaymentNormalHasPoint.text = getSpannabledText((viewModel.totalCredit - it).toString())
        } else {
            bind.parentsContractPaymentVoucherHasPoint.text = getSpannabledText((viewModel.totalCredit - it).toString())
        }
    }

    viewModel.usageMoney.value?.let {
        // The cash receipt section is relevant only when stored money is spent.
        bind.parentsContractPaymentCashReceiptContainer.visibility = if (it > 0L) View.VISIBLE else View.GONE
        bind.parentsContractPaymentMoneyUsage.text = if (it == 0L) "" else "- ${StringUtils.setKoreanWonMark(it.toString())}원"
        bind.parentsContractPaymentMoneyHasPoint.text = TextStyleBuilder(this).setText("남은 돌플머니 : ${StringUtils.setKoreanWonMark((viewModel.totalMoney - it).toString())}")
            .setEmphasizedText("${StringUtils.setKoreanWonMark((viewModel.totalMoney - it).toString())}")
            .setTypeFace(R.font.noto_sans_medium)
            .setTextColor("#8d00af")
            .text
        bind.parentsContractPaymentMoneyItem.text = "${StringUtils.setKoreanWonMark(it.toString())}원"
    }

    viewModel.couponDiscountPrice.value?.let {
        if (viewModel.selectedCoupon == null) {
            bind.parentsContractPaymentHistoryCouponDiscountItem.text = TextUtils.concat(" - ", StringUtils.setKoreanWonMark("0"), "원")
            bind.parentsContractPaymentHistoryDiscountDetailText.visibility = View.GONE
        } else {
            bind.parentsContractPaymentHistoryCouponDiscountItem.text = TextUtils.concat(" - ", StringUtils.setKoreanWonMark(it.toString()), "원")
            bind.parentsContractPaymentHistoryDiscountDetailText.text = TextUtils.concat(" - ", "${viewModel.selectedCoupon!!.title} ${StringUtils.setKoreanWonMark(it.toString())}원 할인")
            bind.parentsContractPaymentHistoryDiscountDetailText.visibility = View.VISIBLE
        }
    }

    if (viewModel.selectedCoupon != null && viewModel.couponDiscountPrice.value != null) {
        bind.selectedCoupon.text = viewModel.selectedCoupon!!.title
        bind.selectedCoupon.setTextColor(Color.parseColor("#8d00af"))
    } else {
        // With no coupon applied, the label falls back to the availability text that setCouponList
        // saved in the tag.
        bind.selectedCoupon.text = bind.selectedCoupon.tag?.toString() ?: ""
    }
}

private fun onError() {
    toast("신청서 정보를 가져올 수 없어요. 잠시 후 다시 시도해 주세요.")
    finish()
}

/**
 * Switches between normal and voucher credit. In voucher mode the normal input and its button stay
 * visible but only show a notice that the two can't be combined. Switching back reattaches `this`
 * as the button's click listener.
 */
private fun handleCreditMode(isNormal: Boolean) {
    if (isNormal == true) {
        bind.parentsContractPaymentVoucherCreditContainer.visibility = View.GONE
        bind.parentsContractPaymentUseVoucher.text = getString(R.string.contract_payment_credit_use_voucher)
        // The shared totalCredit follows the active mode, and calCredit, the credit buttons and
        // updateViews all read it.
        viewModel.totalCredit = viewModel.totalNormalCredit

        val input = bind.parentsContractPaymentNormalCreditInput
        input.setHintTextColor(Color.parseColor("#9b9b9b"))
        input.isFocusable = true
        input.isFocusableInTouchMode = true
        input.setOnClickListener(null)

        val point = bind.parentsContractPaymentNormalHasPoint
        point.setTextColor(Color.parseColor("#666666"))
        point.text = getSpannabledText(viewModel.totalNormalCredit.toString())

        bind.parentsContractPaymentNormalCreditButton.setOnClickListener(this)
    } else {
        bind.parentsContractPaymentVoucherCreditContainer.visibility = View.VISIBLE
        bind.parentsContractPaymentUseVoucher.text = getString(R.string.contract_payment_credit_not_use_voucher)
        viewModel.totalCredit = viewModel.totalVoucherCredit

        val input = bind.parentsContractPaymentNormalCreditInput
        input.setHintTextColor(Color.parseColor("#b4b4b4"))
        input.isFocusable = false
        input.isFocusableInTouchMode = false
        input.setOnClickListener {
            showNoticeDialog("일반 크레딧은 비즈 크레딧과 함께 사용할 수 없어요.")
        }

        val point = bind.parentsContractPaymentNormalHasPoint
        point.setTextColor(Color.parseColor("#b4b4b4"))
        point.text = getSpannabledText(viewModel.totalNormalCredit.toString(), "#b4b4b4")

        bind.parentsContractPaymentNormalCreditButton.setOnClickListener {
            showNoticeDialog("일반 크레딧은 비즈 크레딧과 함께 사용할 수 없어요.")
        }
    }
}

private fun setContractInfo(contractInfo: ContractInfoModel?) {
    if (contractInfo == null) {
        onError()
        return
    }

    // A stored total of 0.0 means it must be computed from the start and end dates.
    viewModel.totalTime = if (contractInfo.totalLorneraTime == 0.0) {
        DateUtils.getHowManyTimeForLorneraTimes(contractInfo.startDate, contractInfo.endDate)
    } else {
        contractInfo.totalLorneraTime
    }

    // Price rules: non-housekeeping contracts with monthly pay use the stored total; otherwise the
    // hourly rate times total time is rounded, e.g. 12000 × 3.5 = 42000. Housekeeping picks the
    // price by sitter nationality.
    viewModel.totalCost = if (contractInfo.productType != ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
        if ((contractInfo.payPerMonth ?: 0) > 0) contractInfo.totalCost else kotlin.math.round(payPerHourPerTier * viewModel.totalTime).toInt()
    } else {
        if (sitterNationality == 1) contractInfo.expectedPay.toInt() else contractInfo.expectedPayForForeignSitter.toInt()
    }
    if (contractInfo.productType != ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
        bind.firstItemGroup.visibility = View.VISIBLE
        bind.secondItemGroup.visibility = View.GONE
        bind.firstItemTitle.text = if (contractInfo.getType() == 2) {
            // Days flagged with 5 are left out of the working day count
            val days = contractInfo.getWorkingListWithTimeTable()?.filterNot { it.flags[5] == true }?.size ?: 0
            "${days}일 근무"
        } else {
            "총 ${DateUtils.getHowManyTime(viewModel.totalTime)}"
         }
        bind.firstItemAmount.text = "${StringUtils.setKoreanWonMark(viewModel.totalCost.toString())}원"
    } else {
        bind.firstItemGroup.visibility = View.VISIBLE
        val option = contractInfo.cleaningServiceOption
        val extraOptions = contractInfo.extraCleaningServices

        // A day count of 0 or null is treated as 1, so the base cleaning line is never 0 because
        // of days. For example, pay 50000 over 4 days shows 200000.
        val netWorkingDays = if (option?.netWorkingDays == 0) 1 else option?.netWorkingDays ?: 1
        val pay = option?.pay ?: 0L
        
        bind.firstItemTitle.text = "기본 청소"
        bind.firstItemAmount.text = "${StringUtils.setKoreanWonMark((pay * netWorkingDays).toString())}원"

        if (!extraOptions.isNullOrEmpty()) {
            // The extra cleaning total sums quantity × unit pay, with a missing unit pay counted
            // as 0, e.g. 2 × 15000 + 1 × 10000 = 40000.
            val amount = extraOptions.sumOf {
                val quantity = it.quantity
                val payPerUnit = it.payPerUnit ?: 0L
                quantity * payPerUnit
            }
            bind.secondItemTitle.text = "추가 청소"
            bind.secondItemAmount.text = "${StringUtils.setKoreanWonMark(amount.toString())}원"

            bind.secondItemGroup.visibility = View.VISIBLE
        } else {
            bind.secondItemGroup.visibility = View.GONE
        }
    }

    if (contractInfo.productType != null && contractInfo.productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
        // The discount is the absolute gap between the local and foreign-sitter prices. It is
        // shown only for a non-local sitter when the gap is positive.
        val dis = abs((viewModel.contractInfo.value?.expectedPay ?: 0L) - (viewModel.contractInfo.value?.expectedPayForForeignSitter ?: 0L))
        if (sitterNationality != 1 && dis > 0) {
            bind.foreignerDiscountContainer.visibility = View.VISIBLE
            bind.foreignerDiscountText.text = "- ${StringUtils.setKoreanWonMark(dis.toString())}원"
        } else {
            bind.foreignerDiscountContainer.visibility = View.GONE
        }
    }

    updateViews()
}

@Subscribe
fun handleSendPayPasswordEvent(sendPayPasswordEvent: Event.SendPayPasswordEvent) {
    if (signBitmap == null && productType != ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
        toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        finish()
        return
    }

    executeProgressDialog(true)

    // Exactly one of these is non-null, matching the active credit mode. The server gets the usage
    // in one field and null in the other.
    val credit = if (viewModel.isUseNormalCredit) viewModel.usageCredit.value ?: 0 else null
    val voucherCredit = if (!viewModel.isUseNormalCredit) viewModel.usageCredit.value ?: 0 else null

    // Housekeeping payments send no signature. Other products upload the signature as a multipart
    // part named "sign_image".
    if (productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
        viewModel.requestPayForCleaning(
            contractType,
            cidx,
            cscidx,
            viewModel.selectedPaymentCard!!.customerUid,
            sendPayPasswordEvent.payPassword,
            viewModel.selectedCoupon?.idx,
            credit,
            voucherCredit,
            viewModel.usageMoney.value,
            viewModel.receiptUserName,
            viewModel.receiptUserNumber
        )
    } else {
        if (signBitmap == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }
        viewModel.requestPay(
            contractType,
            cidx,
            cscidx,
            viewModel.selectedPaymentCard!!.customerUid,
            sendPayPasswordEvent.payPassword,
            viewModel.selectedCoupon?.idx,
            credit,
            voucherCredit,
            viewModel.usageMoney.value,
            viewModel.receiptUserName,
            viewModel.receiptUserNumber,
            ImageUtils.toMultipartBody(signBitmap!!, this, "sign_image")
        )
    }
}

private fun setCouponList(couponList: Array<CouponModel>?) {
    // The count line shows every coupon held, while the label below counts only coupons usable for
    // this contract.
    bind.existsCouponCount.text = "보유 쿠폰: ${couponList?.size ?: 0}장"

    val totalCost = viewModel.totalCost
    val totalTime = viewModel.totalTime
    val contractTableType = viewModel.contractInfo.value?.getContractTableType() ?: 0
    val count = couponList?.count { it.isSatisfiedConditions(totalCost, totalTime, contractTableType, productType) } ?: 0
    if (count > 0) {
        val text = "사용 가능한 쿠폰이 ${count}장 있어요"
        bind.selectedCoupon.text = text
        // The text is also kept in the tag, so updateViews can restore it when a coupon is
        // removed.
        bind.selectedCoupon.tag = text
        bind.selectedCoupon.setTextColor(Color.parseColor("#8d00af"))
    } else {
        bind.selectedCoupon.text = "사용 가능한 쿠폰이 없어요"
        bind.selectedCoupon.tag = "사용 가능한 쿠폰이 없어요"
        bind.selectedCoupon.setTextColor(Color.parseColor("#9b9b9b"))
    }

    if (viewModel.selectedCoupon != null) {
        bind.selectedCoupon.text = viewModel.selectedCoupon!!.title
        bind.selectedCoupon.setTextColor(Color.parseColor("#8d00af"))
    }
}

private fun setPaymentCardList(paymentCardList: Array<PaymentCardModel>?) {
    // The list is cached in the view model, where drawPaymentCardList and the selector dialog read
    // it.
    viewModel.cachedPaymentCardList = paymentCardList
    drawPaymentCardList()
}

private fun handleSaveCredit(remainCost: Int) {
    // A remaining cost of 0 hides the saved-credit row. Any other value is shown as a plus amount.
    if (remainCost == 0) {
        bind.parentsContractPaymentSaveCreditContainer.visibility = View.GONE
        return
    }

    bind.parentsContractPaymentSaveCreditItem.text = "+ ${StringUtils.setKoreanWonMark(remainCost.toString())}원"
    bind.parentsContractPaymentSaveCreditContainer.visibility = View.VISIBLE
}

private fun handlePayResult(resMessage: String?) {
    removeProgressDialog()
    if (resMessage == null) {
        showNoticeDialog("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        return
    }

    // Success is found by checking whether the message contains the success response string. Any
    // other message is shown to the user as is.
    if (resMessage.contains(ResponseCodeType.PAYMENT_SUCCESS.resString)) {
        FirebaseEventUtils.sendFirebaseEvent(
            this,
            userType,
            "completePayment",
            "contract_type" to contractType.toString()
        )
        ContractMatchingCompletedActivity.startActivity(this, false)
    } else {
        showNoticeDialog(resMessage)
    }
}

private fun setMyCredit(credit: Long?) {
    // A new normal credit total also resets totalCredit to it, whichever mode is active.
    viewModel.totalNormalCredit = credit ?: 0
    viewModel.totalCredit = viewModel.totalNormalCredit
    bind.parentsContractPaymentNormalHasPoint.text = getSpannabledText(viewModel.totalNormalCredit.toString())
}

private fun setMyMoney(money: Long?) {
    val usage = viewModel.usageMoney.value ?: 0
    viewModel.totalMoney = money ?: 0L
    // A refreshed total caps the current usage, e.g. usage 30000 with a new total of 20000 becomes
    // 20000. The assignment runs the usageMoney observer, which refreshes the field and the
    // amounts.
    viewModel.usageMoney.value = if (usage > viewModel.totalMoney) viewModel.totalMoney else usage
}

private fun setMyVoucherCredit(credit: Long?) {
    val voucherCredit = credit ?: 0
    // Zero or missing voucher credit leaves the screen in normal-credit mode.
    if (voucherCredit <= 0L) {
        return
    }
    viewModel.totalVoucherCredit = voucherCredit
    // Needs contract info already loaded. Housekeeping and foreign-helper contracts never offer
    // voucher credit.
    viewModel.contractInfo.value?.let {
        if (it.productType != ProductInfoModel.ProductType.HOUSE_KEEPING.value && it.productType != ProductInfoModel.ProductType.FOREIGNER_GASA.value) {
            bind.parentsContractPaymentVoucherHasPoint.text = getSpannabledText(viewModel.totalVoucherCredit.toString())
            bind.parentsContractPaymentNormalCreditTitle.visibility = View.VISIBLE
            bind.parentsContractPaymentUseVoucher.apply {
                visibility = View.VISIBLE
                paintFlags = Paint.UNDERLINE_TEXT_FLAG
            }

            // When voucher credit exists the screen starts in voucher mode, with any earlier
            // credit usage cleared.
            viewModel.calAppliedCreditFee(0)
            viewModel.isUseNormalCredit = false
            handleCreditMode(viewModel.isUseNormalCredit)
        }
    }
}

private fun drawPaymentCardList() {
    // With no cards, the selection is cleared and the change button reads "add". The pay button
    // then refuses to pay.
    if (viewModel.cachedPaymentCardList.isNullOrEmpty()) {
        bind.parentsContractPaymentCardChangeButton.text = "추가하기"
        viewModel.selectedPaymentCard = null
        bind.parentsContractPaymentSelectedCard.apply {
            gravity = Gravity.CENTER
            text = getString(R.string.notice_not_exist_payment_card)
        }
        return
    }

    bind.parentsContractPaymentCardChangeButton.text = "변경하기"
    // The first card is picked by default. A card already chosen, e.g. through
    // onChangePaymentCard, is kept.
    if (viewModel.selectedPaymentCard == null) {
        viewModel.selectedPaymentCard = viewModel.cachedPaymentCardList!!.first()
    }
    viewModel.selectedPaymentCard?.let { card ->
        bind.parentsContractPaymentSelectedCard.apply {
            // A nickname is appended after the card name and shown in a lighter style.
            val text = if (card.nickName.isNullOrEmpty()) {
                "${card.name}(${card.lastCardNumber})"
            } else {
                StringUtils.setTextStyle(
                    this@ContractPaymentActivity,
                    "${card.name}(${card.lastCardNumber})  ${card.nickName}",
                    card.nickName!!,
                    "#b4b4b4",
                    R.font.noto_sans_regular,
                    null
                )
            }

            setText(text)
            gravity = Gravity.START
        }
    }
    // Set after a card is added, so the selector reopens once with the refreshed list and the flag
    // is cleared before opening.
    if (viewModel.requireOpenSelector) {
        viewModel.requireOpenSelector = false
        openPaymentCardSelector()
    }
}

private fun openPaymentCardSelector() {
    // Kept in the view model so onActivityResult can dismiss it when a new card is added.
    viewModel.paymentCardSelectorDialogFragment = PaymentCardSelectorDialogFragment.newInstance(
            viewModel.cachedPaymentCardList,
            viewModel.selectedPaymentCard
        ).apply {
            listener = this@ContractPaymentActivity
        }
    viewModel.paymentCardSelectorDialogFragment?.show(supportFragmentManager, null)
}

private fun showContractPaperStorageFeeHelpPopup() {
    popupWindow?.let { popupWindow ->
        popupWindow.dismiss()
        this@ContractPaymentActivity.popupWindow = null
    }
    // Anchored to the storage fee text, offset -24dp horizontally and 12dp down, converted with
    // the screen density.
    StorageFeeDescriptionPopupWindow(this).also { popupWindow ->
        popupWindow.showAsDropDown(
            bind.parentsContractPaymentHistoryContractStorageFeeText,
            (-24 * resources.displayMetrics.density).toInt(),
            (12 * resources.displayMetrics.density).toInt()
        )
        this@ContractPaymentActivity.popupWindow = popupWindow
    }
}

// The tag holds 1 when the terms are agreed to and 0 otherwise
private fun toggleTermsAgreement(selectedAgreement: TextView) {
    // The tag is read as text and parsed, so it must start as an integer value.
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
 * Builds the "held credit" line with the amount emphasized. The default color is used for an
 * active balance and a grey one in voucher mode.
 */
private fun getSpannabledText(text: String, color: String = "#8d00af"): CharSequence =
    TextStyleBuilder(this).setText("보유 크레딧 : ${StringUtils.setKoreanWonMark(text)}")
        .setEmphasizedText("${StringUtils.setKoreanWonMark(text)}")
        .setTypeFace(R.font.noto_sans_medium)
        .setTextColor(color)
        .text

private fun handleProcessingBankInfo(bankInfo: ProcessingBankInfo?) {
    // Null means no pending charge request, so only the charge button is offered.
    if (bankInfo == null) {
        bind.currentChargeInfo.visibility = View.GONE
        bind.cancelButton.visibility = View.GONE
        bind.chargeButton.visibility = View.VISIBLE
        return
    }

    // The amount is shown in units of ten thousand won and truncated, e.g. 250000 shows 25.
    bind.depositAmount.text = "${StringUtils.setKoreanWonMark(bankInfo.amount.div(10000f).toInt().toString())}만원"
    bind.depositAccount.apply {
        isSelected = true
        text = "${bankInfo.bankName} ${bankInfo.account} (예금주 예시상사)"
    }
    // The deadline is split into a date part and an hour-minute part, both from the same expiry
    // value.
    bind.depositDeadLine.text = "${DateUtils.getDateWithFormat(bankInfo.expireDate, "yyyy년 M월 d일")} ${DateUtils.getDateWithFormat(bankInfo.expireDate, "a h시 mm분")}"
    bind.currentChargeInfo.visibility = View.VISIBLE
    bind.cancelButton.visibility = View.VISIBLE
    bind.chargeButton.visibility = View.GONE
}

private fun handleDeleteResult(resCode: Int) {
    removeProgressDialog()
    // A result code of 0 means the charge request was cancelled. On success the screen returns to
    // the no-pending-charge layout.
    if (resCode != 0) {
        toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        return
    }
    toast("충전 신청이 취소되었어요.")
    bind.currentChargeInfo.visibility = View.GONE
    bind.cancelButton.visibility = View.GONE
    bind.chargeButton.visibility = View.VISIBLE
}

private fun handlePenaltyNotice(notice: String?) {
    removeProgressDialog()
    // A missing notice is reported as an error. Otherwise the same agreement dialog as in onClick
    // is shown.
    if (notice.isNullOrEmpty()) {
        toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        return
    }
    AgreementCancelFeeDialog.newInstance(notice) {
        if (it == 0) {
            toggleTermsAgreement(bind.parentsContractPaymentCancelFeeAgreementText)
        }
    }.show(supportFragmentManager, null)
}

/**
 * Same toggle as the normal-credit button but driven by the voucher button's label. Tapping "use
 * all" applies the whole voucher total, and any other label applies 0.
 */
private fun calCredit() {
    if (viewModel.totalCredit == 0L) {
        val errMessage = getString(R.string.contract_payment_credit_not_exist)
        showNoticeDialog(errMessage)
        return
    }

    val usage = if (bind.parentsContractPaymentVoucherCreditButton.text == getString(R.string.contract_payment_credit_all_use)) viewModel.totalCredit else 0L
    viewModel.calAppliedCreditFee(usage)
}
}

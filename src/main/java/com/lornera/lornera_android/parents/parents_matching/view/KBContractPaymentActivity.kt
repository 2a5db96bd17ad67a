/*
 * Runs the payment screen for a contract backed by a KB small-business subsidy ticket: it reads
 * the contract, candidate and product data from intent extras, loads the contract through the view
 * model, and lets the user stack a subsidy share, a coupon, normal or voucher credit and stored
 * money against the cost before paying by card. The view model owns every total and usage amount;
 * LiveData observers set up in setObserver push changes into the views, mostly through
 * updateViews, while text watchers and clicks write amounts back through the calApplied* methods.
 * Paying is a chain: the pay button checks agreements and card, checkPaymentStatus answers via
 * paymentStatus, PaymentPasswordActivity is opened, and an EventBus SendPayPasswordEvent finally
 * triggers requestPay or requestPayForCleaning, whose outcome arrives in paymentResult.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import android.annotation.SuppressLint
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
import com.lornera.lornera_android.core.model.KBSmallBusinessPaymentStatus
import com.lornera.lornera_android.core.model.ProcessingBankInfo
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.type.ResponseCodeType
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.core.ui.PaymentCardSelectorDialogFragment
import com.lornera.lornera_android.databinding.ActivityParentsKbContractPaymentBinding
import com.lornera.lornera_android.parents.coupon_box.model.CouponModel
import com.lornera.lornera_android.parents.money.cash_receipts.view.ModifyCashReceiptsActivity
import com.lornera.lornera_android.parents.money.charge.view.MoneyChargeActivity
import com.lornera.lornera_android.parents.money.giftcard.view.MoneyGiftCardActivity
import com.lornera.lornera_android.parents.parents_matching.viewmodel.KBContractPaymentViewModel
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import com.lornera.lornera_android.parents.payment_card_new.view.PaymentCardListActivity
import com.lornera.lornera_android.utils.AppConstnats
import com.lornera.lornera_android.utils.ClipboardUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FirebaseEventUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import kotlin.math.ceil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

/**
 * As the View.OnClickListener, one onClick serves every registered button by switching on the view
 * id. As the PaymentCardSelectorListener, it receives card changes and add-card requests from the
 * card selector dialog opened by openPaymentCardSelector.
 */
class KBContractPaymentActivity :
    BaseActivity<ActivityParentsKbContractPaymentBinding>(),
    View.OnClickListener,
    PaymentCardSelectorListener {
    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes. Its totals,
     * usage LiveData, selected coupon and selected card are read and written directly from here,
     * not only through methods.
     */
    private val viewModel: KBContractPaymentViewModel by viewModels()

    /**
     * Contract index, sent to getPaymentContractInfo and to the pay requests. It is -1 when the
     * extra or the whole extras bundle is missing, and onCreate treats -1 as unusable input.
     */
    private val cidx: Int by lazy {
        intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, -1) ?: -1
    }

    /**
     * Candidate index, used only as the cscidx argument of the pay requests; -1 when absent, which
     * onCreate rejects.
     */
    private val cscidx: Int by lazy {
        intent.extras?.getInt(CANDIDATE_IDX_EXTRA_KEY, -1) ?: -1
    }

    /**
     * Contract type, passed to getPaymentContractInfo, to both pay requests and to the completion
     * analytics event; -1 when absent, which onCreate rejects.
     */
    private val contractType: Int by lazy {
        intent.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY, -1) ?: -1
    }

    /**
     * Defaults to 1 and is set only by the second startActivity overload. For house-keeping
     * contracts, 1 selects expectedPay as the cost; any other value selects
     * expectedPayForForeignSitter and may show the foreigner discount row.
     */
    private val sitterNationality: Int by lazy {
        intent.extras?.getInt(SITTER_NATIONALITY_EXTRA_KEY, 1) ?: 1
    }

    /**
     * Decoded once, on first access, from the signature bytes of the first startActivity overload.
     * It stays null when the extra is absent or BitmapFactory cannot decode the bytes; onCreate
     * and handleSendPayPasswordEvent refuse to go on without it unless the product is house
     * keeping.
     */
    private val signBitmap: Bitmap? by lazy {
        intent.extras
            ?.getByteArray(BITMAP_IMAGE_EXTRA_KEY)
            ?.let {
                BitmapFactory.decodeByteArray(it, 0, it.size)
            }
    }

    /**
     * Without the extra, the product is treated as LORNERA, which makes a sign image required.
     */
    private val productType: Int by lazy {
        // Only the second startActivity overload puts this extra.
        intent.extras?.getInt(
            PRODUCT_TYPE_EXTRA_KEY,
            ProductInfoModel.ProductType.LORNERA.value,
        ) ?: ProductInfoModel.ProductType.LORNERA.value
    }

    /**
     * Hourly rate used when the contract has no positive payPerMonth: totalCost becomes
     * rint(payPerHourPerTier × totalTime), e.g. 12000 × 3.5 hours = 42000. Defaults to 0, which
     * then makes that cost 0.
     */
    private val payPerHourPerTier: Int by lazy {
        intent.extras?.getInt(PAY_PER_HOUR_BY_PER_TIER, 0) ?: 0
    }

    /**
     * Holds at most one help popup. Every help button dismisses the current one before showing its
     * own, and onPause and back navigation dismiss and clear it.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Remembers the last coupon/credit conflict dialog so that further keystrokes in the voucher
     * field, while it is still shown, do not stack more dialogs.
     */
    private var voucherConflictDialog: Fragment? = null

    /**
     * Turns text typed into the normal credit field into a usage amount in the view model.
     */
    private val normalTextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Empty text means no credit is used, so the usage is reset to 0.
                if (s == null) return
                if (s.isEmpty()) {
                    viewModel.calAppliedCreditFee(0L)
                    return
                }
                // A lone 0 is cleared instead of accepted; clearing re-enters this watcher with
                // empty text, which then resets the usage to 0.
                if (s.length == 1 && s[0] == '0') {
                    bind.parentsContractPaymentNormalCreditInput.setText("")
                    return
                }
                // The usageCredit observer writes the value back formatted by
                // StringUtils.setKoreanWonMark, so commas are stripped before the text is parsed
                // as a Long.
                s
                    .toString()
                    .replace(",", "")
                    .toLong()
                    .apply {
                        val addCredit = this
                        // This equality test ends the round trip: calAppliedCreditFee updates
                        // usageCredit, its observer calls setText, and that setText fires this
                        // watcher again. Typing 5000, for example, applies 5000, the observer
                        // writes 5,000 back, the watcher parses 5000, finds it equal and stops.
                        if (viewModel.usageCredit.value != addCredit) {
                            viewModel.calAppliedCreditFee(addCredit)
                        }
                        // setText from the observer moves the cursor, so it is put back at the end
                        // of the text after each change.
                        bind.parentsContractPaymentNormalCreditInput.setSelection(
                            bind.parentsContractPaymentNormalCreditInput.text
                                ?.length ?: 0,
                        )
                    }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }

    /**
     * Voucher (biz) credit field watcher; same parsing and round-trip rules as normalTextWatcher,
     * plus a check that voucher credit and a coupon are never applied together.
     */
    private val voucherTextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Empty text resets the credit usage to 0, as in the normal watcher.
                if (s == null) return
                if (s.isEmpty()) {
                    viewModel.calAppliedCreditFee(0L)
                    return
                }
                // A lone 0 is cleared, which re-enters the watcher with empty text.
                if (s.length == 1 && s[0] == '0') {
                    bind.parentsContractPaymentVoucherCreditInput.setText("")
                    return
                }
                // With a coupon selected, any input first asks whether to drop the coupon; no
                // credit is applied until the user answers.
                if (viewModel.selectedCoupon != null) {
                    if (s.isNotEmpty()) {
                        // The dialog is still attached from an earlier keystroke, so this
                        // keystroke is ignored.
                        if (voucherConflictDialog?.isAdded == true) {
                            return
                        }
                        val dialog = CheckActionDialogFragment
                            .newInstance(
                                "비즈 크레딧과 쿠폰을 함께 사용할 수 없어요.\n쿠폰 적용을 취소하고 크레딧을 적용할까요?",
                            ) {
                                // Result 0 is the confirm choice here: the coupon is removed
                                // first, then the typed amount is applied as voucher credit.
                                if (it == 0) {
                                    viewModel.calAppliedCouponFee(null)
                                    viewModel.calAppliedCreditFee(s.toString().replace(",", "").toLong())
                                } else {
                                    // Any other result empties the field, which sends the watcher
                                    // down the empty-text path and resets the usage to 0.
                                    bind.parentsContractPaymentVoucherCreditInput.setText("")
                                }
                            }
                        dialog.show(supportFragmentManager, null)
                        // Running pending transactions at once makes isAdded true before the next
                        // keystroke, which the guard above depends on.
                        supportFragmentManager.executePendingTransactions()
                        voucherConflictDialog = dialog
                        return
                    }
                }
                // No coupon selected: the amount is parsed and applied the same way as normal
                // credit.
                s
                    .toString()
                    .replace(",", "")
                    .toLong()
                    .apply {
                        val addCredit = this
                        // Same loop-ending equality test as in normalTextWatcher, here for voucher
                        // credit.
                        if (viewModel.usageCredit.value != addCredit) {
                            viewModel.calAppliedCreditFee(addCredit)
                        }
                        bind.parentsContractPaymentVoucherCreditInput.setSelection(
                            bind.parentsContractPaymentVoucherCreditInput.text
                                ?.length ?: 0,
                        )
                    }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }

    /**
     * Stored-money field watcher, mirroring normalTextWatcher but writing to usageMoney through
     * calAppliedMoneyFee.
     */
    private val moneyTextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                if (s == null) return
                // Empty text resets the money usage to 0.
                if (s.isEmpty()) {
                    viewModel.calAppliedMoneyFee(0L)
                    return
                }
                // A lone 0 is cleared, re-entering the watcher with empty text.
                if (s.length == 1 && s[0] == '0') {
                    bind.parentsContractPaymentMoneyInput.setText("")
                    return
                }
                // The usageMoney observer writes the amount back with commas, so they are removed
                // before parsing.
                s
                    .toString()
                    .replace(",", "")
                    .toLong()
                    .apply {
                        val addMoney = this
                        // Skips the recalculation when the observer's own setText echoes the
                        // current usage back, ending the loop.
                        if (viewModel.usageMoney.value != addMoney) {
                            viewModel.calAppliedMoneyFee(addMoney)
                        }
                        bind.parentsContractPaymentMoneyInput.setSelection(
                            bind.parentsContractPaymentMoneyInput.text
                                ?.length ?: 0,
                        )
                    }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }

    /**
     * BaseActivity builds the layout from this binding; all views here are reached through bind.
     */
    override fun inflateBinding() = ActivityParentsKbContractPaymentBinding.inflate(layoutInflater)

    /**
     * Validates the extras, wires listeners and receipt defaults, seeds zero balances, then starts
     * the contract info request whose result drives the rest of the screen through contractInfo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()
        // Observers are attached before validation, so the contractInfo observer is already in
        // place when getPaymentContractInfo answers at the end of this method.
        setObserver()
        // Rejects a missing contract type, contract index or candidate index, and a missing
        // signature for any product other than house keeping. A house-keeping start without a
        // signature passes; a start with no product type falls back to the default type and needs
        // the signature.
        if (contractType == -1 ||
            cidx == -1 ||
            cscidx == -1 ||
            (signBitmap == null && productType != ProductInfoModel.ProductType.HOUSE_KEEPING.value)
        ) {
            onError()
            return
        }
        // Registered here so handleSendPayPasswordEvent can receive the password event; onDestroy
        // unregisters.
        EventBus.getDefault().register(this)
        setLayoutTransition(bind.contractPaymentRootContainer)
        // Each amount field gets its own watcher; onDestroy removes the same instances.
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
        // The toolbar's back arrow goes through onBackPressedCompat, so an open help popup is
        // closed before the screen is left.
        bind.parentsContractPaymentToolbar.run {
            setNavigationOnClickListener { onBackPressedCompat() }
        }
        bind.selectedCoupon.isSelected = true
        // Cash receipt details start as the signed-in user's name and phone number with dashes
        // removed; ModifyCashReceiptsActivity can replace them later.
        viewModel.receiptUserName = userName
        viewModel.receiptUserNumber = userPhoneNumber.replace("-", "")
        bind.cashReceiptName.setText(viewModel.receiptUserName)
        bind.cashReceiptNumber.setText(viewModel.receiptUserNumber)
        // Seeds zero balances before the server answers. setMyVoucherCredit(0) ignores
        // non-positive values, while setMyMoney(0) also sets usageMoney to 0, whose observer
        // labels the money button and draws the amounts.
        setMyVoucherCredit(0L)
        setMyCredit(0L)
        setMyMoney(0)
        // The progress dialog stays up until apiCallFinish emits.
        executeProgressDialog()
        viewModel.getPaymentContractInfo(contractType = contractType, cidx = cidx)
    }

    /**
     * Removes the watchers, recycles the signature bitmap if one was decoded, unregisters from
     * EventBus and drops the view model's dialog reference before the base teardown.
     */
    override fun onDestroy() {
        bind.parentsContractPaymentMoneyInput.removeTextChangedListener(moneyTextWatcher)
        bind.parentsContractPaymentNormalCreditInput.removeTextChangedListener(normalTextWatcher)
        bind.parentsContractPaymentVoucherCreditInput.removeTextChangedListener(voucherTextWatcher)
        // signBitmap is lazy; onCreate has already read it, so this check uses the cached value.
        if (signBitmap != null) {
            if (signBitmap?.isRecycled == false) signBitmap?.recycle()
        }
        EventBus.getDefault().unregister(this)
        // The selector dialog belongs to this activity's fragment manager while the view model can
        // outlive the activity, so the view model's reference to it is dropped.
        viewModel.paymentCardSelectorDialogFragment = null
        super.onDestroy()
    }

    /**
     * Reloads the money balance whenever the screen comes back after at least one API call has
     * finished, so balance changes made on screens opened from here, such as charging or gift card
     * registration, are shown.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.apiCallFinish.value != null) {
            viewModel.getMyMoneyInfo()
        }
    }

    /**
     * Dismisses any help popup so it is not left open while the activity is in the background.
     */
    override fun onPause() {
        popupWindow?.let {
            it.dismiss()
            popupWindow = null
        }
        super.onPause()
    }

    override fun onBackPressedCompat() {
        // An open help popup is closed first instead of leaving the screen
        popupWindow?.let {
            it.dismiss()
            popupWindow = null
            return
        }
        super.onBackPressedCompat()
    }

    /**
     * Every registered view comes here; a null view does nothing, and ids with no branch are
     * ignored.
     */
    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            // Recomputes isUsable on each coupon, in place, against the cost left after the
            // subsidy share, the total hours, the contract table type and the product type, then
            // lists usable coupons first. E.g. totalCost 90000 with a 60000 subsidy share checks
            // coupons against 30000.
            bind.selectedCouponContainer.id -> {
                viewModel.run {
                    val remainCost = totalCost - (usageSeoulVoucher.value ?: 0)
                    val totalTime = totalTime
                    val certification = contractInfo.value?.getContractTableType() ?: 0
                    viewModel.couponList.value?.run {
                        val list =
                            map {
                                it.apply {
                                    isUsable =
                                        isSatisfiedConditions(
                                            remainCost,
                                            totalTime,
                                            certification,
                                            this@KBContractPaymentActivity.productType,
                                        )
                                }
                            }.sortedByDescending { it.isUsable }
                        if (list.isNotEmpty()) {
                            // When the subsidy share equals the whole cost there is nothing left
                            // to discount, so a notice is shown instead of the coupon list.
                            if (totalCost != usageSeoulVoucher.value) {
                                val totalCostWithCouponUsage = totalCost - (usageSeoulVoucher.value ?: 0)
                                // The last argument tells the coupon screen that voucher credit is
                                // currently applied, since a coupon and voucher credit are never
                                // used together.
                                SelectPaymentCouponActivity.startActivity(
                                    this@KBContractPaymentActivity,
                                    list.toTypedArray(),
                                    totalCostWithCouponUsage,
                                    selectedCoupon,
                                    !isUseNormalCredit && ((usageCredit.value ?: 0L) > 0L),
                                )
                            } else {
                                NoticeDialogFragment
                                    .newInstance(
                                        "자부담 금액이 존재하지 않아 쿠폰을 사용할 수 없어요.",
                                    ).show(supportFragmentManager, null)
                            }
                        } else {
                            // No coupons were loaded at all.
                            toast("보유한 쿠폰이 없어요")
                        }
                    }
                }
            }

            bind.parentsContractPaymentCashReceiptChangeButton.id -> {
                ModifyCashReceiptsActivity.startActivity(
                    context = this,
                    name = viewModel.receiptUserName,
                    number = viewModel.receiptUserNumber,
                    fromPayment = true,
                )
            }

            // Copies the pending charge's account number and bank name, joined by a space, to the
            // clipboard; does nothing when no pending charge is known.
            bind.depositInfoContainer.id -> {
                viewModel.processingBankInfo.value?.second?.run {
                    val deposit = "$account $bankName"
                    ClipboardUtils.copyToClipboard(
                        this@KBContractPaymentActivity,
                        "vBank",
                        deposit,
                    )
                    toast("계좌가 복사되었어요.")
                }
            }

            // Offers to cancel the pending money charge. The amount is shown in units of 10,000
            // won, truncated, so 150000 appears as 15 and 155000 also as 15.
            bind.cancelButton.id -> {
                viewModel.processingBankInfo.value?.second?.run {
                    val depositAmount = "${(amount / 10_000F).toInt()} 만원"
                    CheckActionDialogFragment
                        .newInstance(
                            TextStyleBuilder(this@KBContractPaymentActivity)
                                .setText("돌플머니 $depositAmount\n충전을 취소할까요?")
                                .setEmphasizedText(depositAmount)
                                .setTypeFace(R.font.noto_sans_bold)
                                .setTextColor("#8d00af")
                                .getText(),
                        ) {
                            // Result 0 confirms; deleteAccount reports back through
                            // deleteAccountResult, handled by handleDeleteResult.
                            if (it == 0) {
                                this@KBContractPaymentActivity.executeProgressDialog()
                                viewModel.deleteAccount(impUid = impUid)
                            }
                        }.show(supportFragmentManager, null)
                }
            }

            // Does nothing until processingBankInfo holds a value. A first element of 0 shows a
            // notice and stops; any other first element opens the charge screen.
            bind.chargeButton.id -> {
                if (viewModel.processingBankInfo.value != null) {
                    if (viewModel.processingBankInfo.value?.first == 0) {
                        showNoticeDialog(
                            TextStyleBuilder(this@KBContractPaymentActivity)
                                .setText(
                                    "이미 충전을 신청하셨어요!\n" +
                                        "충전 금액을 변경하고 싶으시면 기존의 신청 내역을 취소해 주세요.",
                                ).setEmphasizedText("이미 충전을 신청하셨어요!")
                                .setTextColor("#8d00af")
                                .setTypeFace(R.font.noto_sans_bold)
                                .getText(),
                        )
                        return
                    } else {
                        MoneyChargeActivity.startActivity(this@KBContractPaymentActivity)
                    }
                }
            }

            bind.registerButton.id -> {
                MoneyGiftCardActivity.startActivity(this@KBContractPaymentActivity)
            }

            // Offsets are density-scaled: -15 by 7 density units, so on a density of 3.0 the popup
            // drops 45 px left and 21 px below the help icon.
            bind.cashReceiptHelp.id -> {
                if (popupWindow != null) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                }

                val infoOffsetX = resources.displayMetrics.density.times(-15).toInt()
                val infoOffsetY = resources.displayMetrics.density.times(7).toInt()
                CashReceiptDescriptionPopupWindow(this).also {
                    it.showAsDropDown(bind.cashReceiptHelp, infoOffsetX, infoOffsetY)
                    popupWindow = it
                }
            }

            // Shown 7 density units below the help icon, with no horizontal shift.
            bind.parentsContractPaymentMoneyHelp.id -> {
                if (popupWindow != null) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                }

                val infoOffsetY = resources.displayMetrics.density.times(7).toInt()
                MoneyDescriptionPopupWindow(this).also {
                    it.showAsDropDown(bind.parentsContractPaymentMoneyHelp, 0, infoOffsetY)
                    popupWindow = it
                }
            }

            // Toggles the money description between shown and hidden; the button text always
            // describes the opposite action.
            bind.moneyDescriptionFold.id -> {
                if (bind.moneyDescription.visibility == View.GONE) {
                    bind.moneyDescriptionFold.text = "접기 ▲"
                    bind.moneyDescription.visibility = View.VISIBLE
                } else {
                    bind.moneyDescriptionFold.text = "펼치기 ▼"
                    bind.moneyDescription.visibility = View.GONE
                }
            }

            // The refreshed balance arrives through the money observer, which calls setMyMoney and
            // clamps the current usage to it.
            bind.parentsContractPaymentMoneyRefresh.id -> {
                executeProgressDialog(false, 0L)
                viewModel.getMyMoneyInfo()
            }

            // Switches between normal and voucher credit. The usage is reset to 0 before the mode
            // flips so an amount chosen from one credit pool is not counted against the other.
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

            // Tag 1 means already agreed, and a click simply unticks. Tag 0 requires reading the
            // cancel-fee notice first: it is fetched once, shown by handlePenaltyNotice on
            // arrival, and shown from the cached penaltyNotice on later clicks. Nothing happens
            // before contractInfo has loaded.
            bind.parentsContractPaymentCancelFeeAgreementText.id -> {
                viewModel.contractInfo.value?.run {
                    // The agreement tags are parsed with toString().toInt(), so they must hold 0
                    // or 1, whether set in the layout or written as an Int by
                    // toggleTermsAgreement.
                    if (bind.parentsContractPaymentCancelFeeAgreementText.tag.toString().toInt() == 1) {
                        toggleTermsAgreement(bind.parentsContractPaymentCancelFeeAgreementText)
                    } else {
                        if (viewModel.penaltyNotice.value.isNullOrEmpty()) {
                            executeProgressDialog()
                            viewModel.fetchPenaltyNotice(getContractProductType())
                        } else {
                            AgreementCancelFeeDialog
                                .newInstance(
                                    viewModel.penaltyNotice.value!!,
                                ) {
                                    // Only result 0, the agree choice, ticks the box.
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

            // Same rule as the cancel-fee agreement: unticking is immediate, ticking requires
            // agreeing in the over-work penalty dialog.
            bind.parentsContractPaymentOverWorkPenaltyAgreementText.id -> {
                if (bind.parentsContractPaymentOverWorkPenaltyAgreementText.tag.toString().toInt() == 1) {
                    toggleTermsAgreement(bind.parentsContractPaymentOverWorkPenaltyAgreementText)
                } else {
                    AgreementOverWorkPenaltyDialog
                        .newInstance {
                            if (it == 0) {
                                toggleTermsAgreement(bind.parentsContractPaymentOverWorkPenaltyAgreementText)
                            }
                        }.show(supportFragmentManager, null)
                }
            }

            // Nothing happens before contractInfo has loaded. Checks run in order and stop at the
            // first failure: pay terms, cancel-fee terms, over-work terms, then a payment card,
            // each with its own notice.
            bind.parentsContractPaymentPayButton.id -> {
                val contractInfo = viewModel.contractInfo.value
                if (contractInfo != null) {
                    val ableToPay =
                        when {
                            bind.parentsContractPaymentPayAgreementText.tag.toString().toInt() == 0 -> getString(R.string.require_terms_helper_text)
                            bind.parentsContractPaymentCancelFeeAgreementText.tag.toString().toInt() == 0 -> getString(R.string.require_terms_helper_text)
                            bind.parentsContractPaymentOverWorkPenaltyAgreementText.tag.toString().toInt() == 0 -> getString(R.string.require_terms_helper_text)
                            viewModel.selectedPaymentCard == null -> getString(R.string.notice_not_exist_payment_card)
                            else -> null
                        }
                    ableToPay?.run {
                        this@KBContractPaymentActivity.showNoticeDialog(this)
                        return
                    }
                    // The subsidy ticket index is needed for the status check; without a ticket, a
                    // notice is shown and no request is sent.
                    val idx = contractInfo.kbSmallBusinessTicket?.idx ?: run {
                        this@KBContractPaymentActivity.showNoticeDialog("지원금 정보가 존재하지 않아요.")
                        return
                    }
                    executeProgressDialog()
                    // The answer arrives in paymentStatus, and handlePaymentStatus continues to
                    // the password step.
                    viewModel.checkPaymentStatus(ticketIdx = idx)
                }
            }

            // The button text acts as state: the usageCredit observer shows the use-all label only
            // while usage is 0, so a click then applies the whole totalCredit; with any other
            // label the click resets usage to 0.
            bind.parentsContractPaymentNormalCreditButton.id -> {
                if (viewModel.totalCredit == 0L) {
                    this@KBContractPaymentActivity.showNoticeDialog(getString(R.string.contract_payment_credit_not_exist))
                    return
                }
                val credit =
                    bind.parentsContractPaymentNormalCreditButton.text.run {
                        if (this == getString(R.string.contract_payment_credit_all_use)) {
                            viewModel.totalCredit
                        } else {
                            0L
                        }
                    }
                viewModel.calAppliedCreditFee(credit)
            }

            // Same use-all/clear toggle as the credit button, driven by the label the usageMoney
            // observer sets.
            bind.parentsContractPaymentMoneyButton.id -> {
                if (viewModel.totalMoney == 0L) {
                    this@KBContractPaymentActivity.showNoticeDialog(getString(R.string.contract_payment_money_not_exist))
                    return
                }
                val credit =
                    bind.parentsContractPaymentMoneyButton.text.run {
                        if (this == getString(R.string.contract_payment_credit_all_use)) {
                            viewModel.totalMoney
                        } else {
                            0L
                        }
                    }
                viewModel.calAppliedMoneyFee(credit)
            }

            // Voucher credit toggle. The selection runs through selectCredit so the same logic
            // serves both the direct path and the confirmation below.
            bind.parentsContractPaymentVoucherCreditButton.id -> {
                val selectCredit = {
                    if (viewModel.totalCredit == 0L) {
                        this@KBContractPaymentActivity.showNoticeDialog(getString(R.string.contract_payment_credit_not_exist))
                    } else {
                        val credit =
                            bind.parentsContractPaymentVoucherCreditButton.text.run {
                                if (this == getString(R.string.contract_payment_credit_all_use)) {
                                    viewModel.totalCredit
                                } else {
                                    0L
                                }
                            }
                        viewModel.calAppliedCreditFee(credit)
                    }
                }
                // A selected coupon excludes voucher credit, so the user must first agree to drop
                // the coupon; on result 0 the coupon is removed before the credit is applied.
                if (viewModel.selectedCoupon != null) {
                    CheckActionDialogFragment
                        .newInstance(
                            "비즈 크레딧과 쿠폰을 함께 사용할 수 없어요.\n쿠폰 적용을 취소하고 크레딧을 적용할까요?",
                        ) {
                            if (it == 0) {
                                viewModel.calAppliedCouponFee(null)
                                selectCredit()
                            }
                        }.show(supportFragmentManager, null)
                } else {
                    selectCredit()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Returned from the payment card list
                AppConstnats.ADD_CARD_REQUEST_CODE -> {
                    // The open selector shows the old card list, so it is closed;
                    // requireOpenSelector makes drawPaymentCardList reopen it once the refreshed
                    // list arrives through cardList.
                    if (viewModel.paymentCardSelectorDialogFragment != null) {
                        viewModel.paymentCardSelectorDialogFragment?.dismiss()
                    }
                    viewModel.requireOpenSelector = true
                    viewModel.getPaymentCardList()
                }

                // Returned with modified cash receipt info
                ModifyCashReceiptsActivity.REQUEST_CODE -> {
                    // Both name and number must come back non-empty, otherwise the current receipt
                    // details are kept.
                    val name = (data?.extras?.get("name") as? String) ?: ""
                    val number = (data?.extras?.get("number") as? String) ?: ""
                    if (name.isEmpty()) return
                    if (number.isEmpty()) return
                    viewModel.receiptUserName = name
                    viewModel.receiptUserNumber = number
                    bind.cashReceiptName.setText(viewModel.receiptUserName)
                    bind.cashReceiptNumber.setText(viewModel.receiptUserNumber)
                }

                // Returned with the selected coupon
                SelectPaymentCouponActivity.REQUEST_CODE -> {
                    // From API 33 the typed getSerializableExtra overload is used; older versions
                    // cast the untyped result, giving null on a type mismatch.
                    val coupon =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data?.getSerializableExtra(
                                "SELECTED_COUPON_EXTRA_KEY",
                                CouponModel::class.java,
                            )
                        } else {
                            (
                                data?.getSerializableExtra(
                                    "SELECTED_COUPON_EXTRA_KEY",
                                ) as? CouponModel
                            )
                        }
                    // Returning with no coupon clears the current coupon selection.
                    if (coupon == null) {
                        viewModel.calAppliedCouponFee(null)
                        return
                    }
                    // A coupon excludes voucher credit, so any voucher credit in use is reset
                    // first; normal credit stays applied.
                    if (!viewModel.isUseNormalCredit && (viewModel.usageCredit.value ?: 0L) > 0L) {
                        viewModel.calAppliedCreditFee(0L)
                    }
                    viewModel.calAppliedCouponFee(coupon)
                }
            }
        }
    }

    /**
     * Called by the selector dialog; the new card is stored and the label redrawn.
     */
    override fun onChangePaymentCard(paymentCard: PaymentCardModel) {
        viewModel.selectedPaymentCard = paymentCard
        drawPaymentCardList()
    }

    /**
     * The result comes back under ADD_CARD_REQUEST_CODE in onActivityResult, which refreshes the
     * card list.
     */
    override fun onClickAddPaymentCard() {
        this.startActivityForResult<PaymentCardListActivity>(AppConstnats.ADD_CARD_REQUEST_CODE)
    }

    /**
     * Shows an error toast and closes the screen; used for invalid extras and for contract info
     * without a subsidy ticket.
     */
    private fun onError() {
        toast("신청서 정보를 가져올 수 없어요. 잠시 후 다시 시도해 주세요.")
        finish()
    }

    /**
     * Redraws every amount from the view model: pay button and total, credit and money usage with
     * remaining balances, subsidy share and deductible, and the coupon discount rows. Called from
     * several observers, so it must depend only on view model state.
     */
    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        bind.run {
            parentsContractPaymentPayButton.text =
                StringUtils.setKoreanWonMark(viewModel.paymentCost.toString()).run {
                    TextUtils.concat(this, "원 결제하기")
                }
            parentsContractPaymentAmountFeeItemText.text =
                StringUtils.setKoreanWonMark(viewModel.paymentCost.toString()).run {
                    TextUtils.concat(this, "원")
                }
            // Remaining credit is totalCredit minus usage and is drawn in the pool of the current
            // mode; e.g. 10000 held with 3000 used shows 7,000.
            viewModel.usageCredit.value?.run {
                parentsContractPaymentCreditUsage.text =
                    if (this == 0L) {
                        ""
                    } else {
                        "- ${StringUtils.setKoreanWonMark(toString())}원"
                    }
                parentsContractPaymentHistoryCreditDiscountItem.text =
                    "${StringUtils.setKoreanWonMark(toString())}원"
                if (viewModel.isUseNormalCredit) {
                    parentsContractPaymentNormalHasPoint.text =
                        (viewModel.totalCredit - this).toString().let {
                            getSpannabledText(it)
                        }
                } else {
                    parentsContractPaymentVoucherHasPoint.text =
                        (viewModel.totalCredit - this).toString().let {
                            getSpannabledText(it)
                        }
                }
            }
            viewModel.usageMoney.value?.run {
                // The cash receipt section only appears while some stored money is used.
                bind.parentsContractPaymentCashReceiptContainer.visibility =
                    if (this > 0) View.VISIBLE else View.GONE
                bind.parentsContractPaymentMoneyUsage.text =
                    if (this == 0L) {
                        ""
                    } else {
                        "- ${StringUtils.setKoreanWonMark(toString())}원"
                    }
                bind.parentsContractPaymentMoneyHasPoint.text =
                    StringUtils.setKoreanWonMark((viewModel.totalMoney - this).toString()).run {
                        TextStyleBuilder(this@KBContractPaymentActivity)
                            .setText("남은 돌플머니 : $this")
                            .setEmphasizedText(this)
                            .setTypeFace(R.font.noto_sans_medium)
                            .setTextColor("#8d00af")
                            .getText()
                    }
                bind.parentsContractPaymentMoneyItem.text =
                    "${StringUtils.setKoreanWonMark(toString())}원"
            }
            viewModel.usageSeoulVoucher.value?.run {
                bind.parentsContractPaymentSeoulMoneyItem.text =
                    if (this == 0) {
                        "0원"
                    } else {
                        "${StringUtils.setKoreanWonMark(toString())}원"
                    }
                // Ticket balance left after this payment, e.g. 100000 remaining on the ticket with
                // a 60000 share leaves 40000.
                val remainAmount = viewModel.totalSeoulAmount - this
                bind.parentsContractPaymentSeoulMoneyItem.text =
                    "${StringUtils.setKoreanWonMark(toString())}" +
                    "원\n(잔액 ${StringUtils.setKoreanWonMark(remainAmount.toString())}원)"
                // Deductible shown against paymentCost, while originalDeductible below uses
                // totalCost; both subtract the same subsidy share.
                bind.kbVoucherDeductible.text = "${StringUtils.setKoreanWonMark((viewModel.paymentCost - this).toString())}원"

                bind.originalVoucher.text = "${StringUtils.setKoreanWonMark(toString())}원"
                bind.originalDeductible.text = "${StringUtils.setKoreanWonMark((viewModel.totalCost - this).toString())}원"
            }
            // Draws nothing until couponDiscountPrice has a value. Without a selected coupon the
            // discount row shows 0 and the detail line is hidden.
            viewModel.couponDiscountPrice.value?.let {
                if (viewModel.selectedCoupon == null) {
                    bind.parentsContractPaymentHistoryCouponDiscountItem.text =
                        TextUtils.concat(" - ", StringUtils.setKoreanWonMark("0"), "원")
                    bind.parentsContractPaymentHistoryDiscountDetailText.visibility = View.GONE
                } else {
                    bind.parentsContractPaymentHistoryCouponDiscountItem.text =
                        TextUtils.concat(" - ", StringUtils.setKoreanWonMark(it.toString()), "원")
                    bind.parentsContractPaymentHistoryDiscountDetailText.run {
                        text =
                            TextUtils.concat(
                                " - ",
                                "${viewModel.selectedCoupon!!.title} ${StringUtils.setKoreanWonMark(it.toString())}원 할인",
                            )
                        visibility = View.VISIBLE
                    }
                }
            }
        }
        // With a coupon and a discount, its title is shown; otherwise the label falls back to the
        // text setCouponList saved in the tag, or empty text if setCouponList has not run yet.
        if (viewModel.selectedCoupon != null && viewModel.couponDiscountPrice.value != null) {
            bind.selectedCoupon.text = viewModel.selectedCoupon!!.title
            bind.selectedCoupon.setTextColor(Color.parseColor("#8d00af"))
        } else {
            bind.selectedCoupon.text = bind.selectedCoupon.tag?.toString() ?: ""
        }
    }

    /**
     * Normal mode points totalCredit at the normal pool and makes the normal input editable;
     * voucher mode points totalCredit at the voucher pool, shows the voucher section, greys the
     * normal credit row and redirects its input and button to a notice. Normal mode restores the
     * activity as the button's click listener.
     */
    private fun handleCreditMode(isNormalCredit: Boolean) {
        if (isNormalCredit) {
            bind.run {
                parentsContractPaymentVoucherCreditContainer.visibility = View.GONE
                parentsContractPaymentUseVoucher.text = getString(R.string.contract_payment_credit_use_voucher)
                viewModel.totalCredit = viewModel.totalNormalCredit
                parentsContractPaymentNormalCreditInput.setHintTextColor(
                    Color.parseColor("#9b9b9b"),
                )
                parentsContractPaymentNormalCreditInput.isFocusable = true
                parentsContractPaymentNormalCreditInput.isFocusableInTouchMode = true
                parentsContractPaymentNormalCreditInput.setOnClickListener(null)
                parentsContractPaymentNormalHasPoint.setTextColor(Color.parseColor("#666666"))
                parentsContractPaymentNormalHasPoint.text =
                    getSpannabledText(viewModel.totalNormalCredit.toString())
                parentsContractPaymentNormalCreditButton.setOnClickListener(this@KBContractPaymentActivity)
            }
        } else {
            bind.run {
                parentsContractPaymentVoucherCreditContainer.visibility = View.VISIBLE
                parentsContractPaymentUseVoucher.text = getString(R.string.contract_payment_credit_not_use_voucher)
                viewModel.totalCredit = viewModel.totalVoucherCredit
                parentsContractPaymentNormalCreditInput.setHintTextColor(
                    Color.parseColor("#b4b4b4"),
                )
                parentsContractPaymentNormalCreditInput.isFocusable = false
                parentsContractPaymentNormalCreditInput.isFocusableInTouchMode = false
                parentsContractPaymentNormalCreditInput.setOnClickListener {
                    showNoticeDialog("일반 크레딧은 비즈 크레딧과 함께 사용할 수 없어요.")
                }
                parentsContractPaymentNormalHasPoint.setTextColor(Color.parseColor("#b4b4b4"))
                parentsContractPaymentNormalHasPoint.text =
                    getSpannabledText(viewModel.totalNormalCredit.toString(), "#b4b4b4")
                parentsContractPaymentNormalCreditButton.setOnClickListener {
                    showNoticeDialog("일반 크레딧은 비즈 크레딧과 함께 사용할 수 없어요.")
                }
            }
        }
    }

    /**
     * Connects every view model LiveData to its handler. The contractInfo observer does the main
     * calculation; most others delegate to a handle or set method or call updateViews.
     */
    @SuppressLint("SetTextI18n")
    private fun setObserver() {
        viewModel.run {
            contractInfo.observe(this@KBContractPaymentActivity) {
                // Contract info without a subsidy ticket cannot be paid here, so the screen closes
                // with an error.
                if (it == null || it.kbSmallBusinessTicket == null) {
                    onError()
                    return@observe
                }
                // A totalLorneraTime of exactly 0.0 means "not given", so the hours are worked out
                // from the start and end dates.
                totalTime =
                    if (it.totalLorneraTime == 0.0) {
                        DateUtils.getHowManyTimeForLorneraTimes(it.startDate, it.endDate)
                    } else {
                        it.totalLorneraTime
                    }
                // House keeping takes the domestic or foreign expected pay by sitterNationality.
                // Other products use totalCost when payPerMonth is positive, otherwise the hourly
                // rate times totalTime, rounded with Math.rint.
                totalCost =
                    if (it.productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                        (
                            if (sitterNationality == 1) it.expectedPay else it.expectedPayForForeignSitter
                        ).toInt()
                    } else {
                        if (it.payPerMonth != null && it.payPerMonth!! > 0) {
                            it.totalCost
                        } else {
                            Math.rint(payPerHourPerTier * totalTime).toInt()
                        }
                    }
                (it.productInfoModel?.getOrNull(0)?.priceForSubsidy ?: 0).run {
                    totalCostForAdjustedPayPerHour = Math.rint(this * totalTime).toInt()
                }
                // Non-house-keeping contracts show one line item: the count of working days whose
                // sixth flag is not true when getType() is 2, otherwise the total hours, with
                // totalCost as the amount.
                if (it.productType != ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                    bind.run {
                        firstItemGroup.visibility = View.VISIBLE
                        secondItemGroup.visibility = View.GONE
                        firstItemTitle.text =
                            if (it.getType() == 2) {
                                val cnt = it.getWorkingListWithTimeTable()?.filter { it.flags[5] != true }?.size ?: 0
                                "${cnt}일 근무"
                            } else {
                                "총 ${DateUtils.getHowManyTime(totalTime)}"
                            }
                        firstItemAmount.text = "${StringUtils.setKoreanWonMark(totalCost.toString())}원"
                    }
                } else {
                    // House keeping shows the base cleaning fee as working days times the unit
                    // pay, with a missing or zero day count treated as 1. E.g. 4 days at 50000
                    // gives 200000, and 0 days at 50000 gives 50000.
                    bind.run {
                        firstItemGroup.visibility = View.VISIBLE
                        val cleaningServiceOption = it.cleaningServiceOption
                        val extraCleaningServices = it.extraCleaningServices
                        val workingDayCount = cleaningServiceOption?.netWorkingDays ?: 1
                        val oneTimeCleaningFee =
                            workingDayCount.run { if (this == 0) 1 else this } *
                                (cleaningServiceOption?.pay ?: 0L)
                        firstItemTitle.text = "기본 청소"
                        firstItemAmount.text = "${StringUtils.setKoreanWonMark(oneTimeCleaningFee.toString())}원"
                        // Extra services add quantity times unit pay each, with a missing unit pay
                        // counting as 0; 2 × 10000 plus 1 × 5000 shows 25000. Without extras the
                        // second row is hidden.
                        if (!extraCleaningServices.isNullOrEmpty()) {
                            var oneTimeCleaningPayBySelected = 0L
                            extraCleaningServices.forEach { option ->
                                oneTimeCleaningPayBySelected +=
                                    (option.quantity * (option.payPerUnit ?: 0L))
                            }
                            secondItemTitle.text = "추가 청소"
                            secondItemAmount.text =
                                "${StringUtils.setKoreanWonMark(oneTimeCleaningPayBySelected.toString())}원"
                            bind.secondItemGroup.visibility = View.VISIBLE
                        } else {
                            bind.secondItemGroup.visibility = View.GONE
                        }
                    }
                }
                // The foreigner discount is the absolute gap between the two expected pays, shown
                // only when the sitter nationality is not 1 and the gap is positive.
                if (it.productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                    Math.abs(
                        (contractInfo.value?.expectedPay ?: 0L) -
                            (contractInfo.value?.expectedPayForForeignSitter ?: 0L),
                    ).run {
                        if (sitterNationality != 1 && this > 0) {
                            bind.foreignerDiscountContainer.visibility = View.VISIBLE
                            bind.foreignerDiscountText.text =
                                "- ${StringUtils.setKoreanWonMark(toString())}원"
                        } else {
                            bind.foreignerDiscountContainer.visibility = View.GONE
                        }
                    }
                }
                (it.kbSmallBusinessTicket?.remainingAmount ?: 0).run {
                    // Two thirds of the adjusted cost, capped by the remaining ticket amount
                    val bearShare =
                        ceil(totalCostForAdjustedPayPerHour / 3F * 2F).toInt().coerceAtMost(this)
                    // With totalCostForAdjustedPayPerHour 45001, 45001 / 3 × 2 ≈ 30000.67 rounds
                    // up to 30001; a ticket with remainingAmount 20000 caps bearShare at 20000,
                    // and that is the share assigned to usageSeoulVoucher below.
                    totalSeoulAmount = this
                    viewModel.calAppliedSeoulFee(totalSeoulAmount)
                    usageSeoulVoucher.value = bearShare
                    updateViews()
                }
            }

            // The coupon count and usable-coupon label use the subsidy share, so they are accurate
            // only once usageSeoulVoucher has been set.
            couponList.observe(this@KBContractPaymentActivity) { couponList ->
                setCouponList(couponList)
            }

            cardList.observe(this@KBContractPaymentActivity) { cardList ->
                setPaymentCardList(cardList)
            }

            paymentResult.observe(this@KBContractPaymentActivity) {
                handlePayResult(it)
            }

            money.observe(this@KBContractPaymentActivity) { money ->
                setMyMoney(money)
            }

            credit.observe(this@KBContractPaymentActivity) { credit ->
                setMyCredit(credit)
            }

            voucherCredit.observe(this@KBContractPaymentActivity) { credit ->
                setMyVoucherCredit(credit)
            }

            usageSeoulVoucher.observe(this@KBContractPaymentActivity) {
                updateViews()
            }

            couponDiscountPrice.observe(this@KBContractPaymentActivity) {
                updateViews()
            }

            // Any emission closes the progress dialog, whichever call finished.
            apiCallFinish.observe(this@KBContractPaymentActivity) {
                this@KBContractPaymentActivity.removeProgressDialog()
            }

            couponRemainCost.observe(this@KBContractPaymentActivity) {
                handleSaveCredit(it)
            }

            // Writes the formatted usage into the field of the active credit mode and flips its
            // button between the use-all and not-use labels. The setText call fires that field's
            // watcher, which stops because the parsed value matches usageCredit.
            usageCredit.observe(this@KBContractPaymentActivity) {
                if (viewModel.isUseNormalCredit) {
                    bind.parentsContractPaymentNormalCreditButton.text =
                        if (it == null || it != 0L) {
                            getString(R.string.not_use)
                        } else {
                            getString(R.string.contract_payment_credit_all_use)
                        }
                    bind.parentsContractPaymentNormalCreditInput.setText(
                        if (it == null || it != 0L) StringUtils.setKoreanWonMark(it.toString()) else "",
                    )
                } else {
                    bind.parentsContractPaymentVoucherCreditButton.text =
                        if (it == null || it != 0L) {
                            getString(R.string.not_use)
                        } else {
                            getString(R.string.contract_payment_credit_all_use)
                        }
                    bind.parentsContractPaymentVoucherCreditInput.setText(
                        if (it == null || it != 0L) StringUtils.setKoreanWonMark(it.toString()) else "",
                    )
                }
                updateViews()
            }

            // Same label and field update for stored money; setText here re-enters
            // moneyTextWatcher, which stops on the matching usageMoney.
            usageMoney.observe(this@KBContractPaymentActivity) {
                bind.parentsContractPaymentMoneyButton.text =
                    if (it == null || it != 0L) {
                        getString(R.string.not_use)
                    } else {
                        getString(R.string.contract_payment_credit_all_use)
                    }
                bind.parentsContractPaymentMoneyInput.setText(
                    if (it == null || it != 0L) StringUtils.setKoreanWonMark(it.toString()) else "",
                )
                updateViews()
            }

            // Only the bank info part of the pair decides whether the pending charge details or
            // the charge button are shown.
            processingBankInfo.observe(this@KBContractPaymentActivity) {
                handleProcessingBankInfo(it?.second)
            }

            deleteAccountResult.observe(this@KBContractPaymentActivity) {
                handleDeleteResult(it)
            }

            penaltyNotice.observe(this@KBContractPaymentActivity) {
                handlePenaltyNotice(it)
            }

            // The pair carries a response code and an optional status; nothing happens for a null
            // pair.
            paymentStatus.observe(this@KBContractPaymentActivity) {
                it?.run {
                    handlePaymentStatus(first, second)
                }
            }
        }
    }

    /**
     * Receives the entered payment password from the EventBus and sends the actual pay request;
     * the result arrives in paymentResult. The signature check from onCreate is repeated because
     * this can run long after the screen started.
     */
    @Subscribe
    fun handleSendPayPasswordEvent(sendPasswordEvent: Event.SendPayPasswordEvent) {
        if (signBitmap == null && productType != ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }
        executeProgressDialog(true)
        // Exactly one of the two credit amounts is sent: the current usage goes to the pool of the
        // active mode and the other is null.
        val normalCredit =
            if (viewModel.isUseNormalCredit) {
                viewModel.usageCredit.value ?: 0L
            } else {
                null
            }
        val voucherCredit =
            if (!viewModel.isUseNormalCredit) {
                viewModel.usageCredit.value ?: 0L
            } else {
                null
            }
        // House keeping is paid through requestPayForCleaning, with the subsidy share as the
        // government voucher amount and the validity of availableSeoulChildCareTicket, or an empty
        // string when there is none. selectedPaymentCard!! relies on the pay button having stopped
        // when no card was selected.
        if (productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
            viewModel.requestPayForCleaning(
                contractType = contractType,
                contractIdx = cidx,
                cscidx = cscidx,
                customerUid = viewModel.selectedPaymentCard!!.customerUid,
                paymentPassword = sendPasswordEvent.payPassword,
                couponIdx = viewModel.selectedCoupon?.idx,
                point = normalCredit,
                voucherPoint = voucherCredit,
                cash = viewModel.usageMoney.value,
                cashReceiptName = viewModel.receiptUserName,
                cashReceiptIdentifier = viewModel.receiptUserNumber,
                govermentVoucherAmount = viewModel.usageSeoulVoucher.value?.toLong() ?: 0L,
                ticketValidAt =
                    viewModel.contractInfo.value
                        ?.availableSeoulChildCareTicket
                        ?.validAt ?: "",
            )
        } else if (signBitmap != null) {
            // Other products send the signature as a multipart image part along with the subsidy
            // share and ticket index, using 0 when no ticket index is known.
            viewModel.requestPay(
                contractType = contractType,
                contractIdx = cidx,
                cscidx = cscidx,
                customerUid = viewModel.selectedPaymentCard!!.customerUid,
                paymentPassword = sendPasswordEvent.payPassword,
                couponIdx = viewModel.selectedCoupon?.idx,
                point = normalCredit,
                voucherPoint = voucherCredit,
                cash = viewModel.usageMoney.value,
                cashReceiptName = viewModel.receiptUserName,
                cashReceiptIdentifier = viewModel.receiptUserNumber,
                signImage = ImageUtils.toMultipartBody(signBitmap!!, this@KBContractPaymentActivity, "sign_image"),
                kbVoucherAmount = viewModel.usageSeoulVoucher.value?.toLong() ?: 0L,
                kbTicketIdx = viewModel.contractInfo.value?.kbSmallBusinessTicket?.idx ?: 0,
            )
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
        }
    }

    /**
     * Shows the number of coupons held and how many meet their conditions against the cost left
     * after the subsidy share. The label text is also stored in the tag, which updateViews uses to
     * restore it when no coupon is applied.
     */
    @SuppressLint("SetTextI18n")
    private fun setCouponList(couponList: Array<CouponModel>?) {
        bind.existsCouponCount.text = "보유 쿠폰: ${couponList?.size ?: 0}장"
        val totalCost = viewModel.totalCost - (viewModel.usageSeoulVoucher.value ?: 0)
        val totalTime = viewModel.totalTime
        val certification = viewModel.contractInfo.value?.getContractTableType() ?: 0
        var usableCouponCount =
            couponList?.count { coupon ->
                coupon.isSatisfiedConditions(totalCost, totalTime, certification, productType)
            } ?: 0
        if (usableCouponCount > 0) {
            "사용 가능한 쿠폰이 ${usableCouponCount}장 있어요".run {
                bind.selectedCoupon.text = this
                bind.selectedCoupon.tag = this
                bind.selectedCoupon.setTextColor(Color.parseColor("#8d00af"))
            }
        } else {
            "사용 가능한 쿠폰이 없어요".run {
                bind.selectedCoupon.text = this
                bind.selectedCoupon.tag = this
                bind.selectedCoupon.setTextColor(Color.parseColor("#9b9b9b"))
            }
        }
        // An applied coupon's title takes priority over the count label.
        if (viewModel.selectedCoupon != null) {
            bind.selectedCoupon.text = viewModel.selectedCoupon!!.title
            bind.selectedCoupon.setTextColor(Color.parseColor("#8d00af"))
        }
    }

    /**
     * A remaining cost of 0 hides the save-credit row; any other value is shown with a leading
     * plus.
     */
    private fun handleSaveCredit(remainCost: Int) {
        if (remainCost == 0) {
            bind.parentsContractPaymentSaveCreditContainer.visibility = View.GONE
            return
        }
        bind.parentsContractPaymentSaveCreditItem.text =
            "+ ${StringUtils.setKoreanWonMark(remainCost.toString())}원"
        bind.parentsContractPaymentSaveCreditContainer.visibility = View.VISIBLE
    }

    /**
     * Closes the progress dialog, then handles three cases: null shows a generic error, a message
     * containing the success response string logs the completion event and opens the completion
     * screen, and any other message is shown to the user as it is.
     */
    private fun handlePayResult(resMessage: String?) {
        removeProgressDialog()
        if (resMessage == null) {
            this@KBContractPaymentActivity.showNoticeDialog(
                "일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.",
            )
            return
        }
        if (resMessage.contains(ResponseCodeType.PAYMENT_SUCCESS.resString)) {
            FirebaseEventUtils.sendFirebaseEvent(
                this@KBContractPaymentActivity,
                userType,
                "completePayment",
                "contract_type" to contractType.toString(),
            )
            ContractMatchingCompletedActivity.startActivity(this@KBContractPaymentActivity, false)
            return
        }
        showNoticeDialog(resMessage)
    }

    /**
     * Sets both the normal pool and totalCredit to the new balance, treating null as 0, and
     * redraws the normal credit balance.
     */
    private fun setMyCredit(credit: Long?) {
        viewModel.totalNormalCredit = credit ?: 0L
        viewModel.totalCredit = viewModel.totalNormalCredit
        bind.parentsContractPaymentNormalHasPoint.text =
            getSpannabledText(viewModel.totalNormalCredit.toString())
    }

    /**
     * Stores the new balance and clamps the current usage to it, e.g. 30000 in use with a balance
     * of 20000 becomes 20000. Assigning usageMoney fires its observer, which redraws the field and
     * amounts.
     */
    private fun setMyMoney(money: Long?) {
        val usageMoney = viewModel.usageMoney.value ?: 0L
        viewModel.totalMoney = money ?: 0L
        viewModel.usageMoney.value =
            if (usageMoney > viewModel.totalMoney) {
                viewModel.totalMoney
            } else {
                usageMoney
            }
    }

    /**
     * Null or non-positive values are ignored, so the previous voucher total stays.
     */
    private fun setMyVoucherCredit(credit: Long?) {
        credit ?: return
        if (credit <= 0) return
        viewModel.totalVoucherCredit = credit
    }

    /**
     * Cached in the view model so the selector dialog and drawPaymentCardList read the same list.
     */
    private fun setPaymentCardList(paymentCardList: Array<PaymentCardModel>?) {
        viewModel.cachedPaymentCardList = paymentCardList
        drawPaymentCardList()
    }

    @SuppressLint("SetTextI18n")
    private fun drawPaymentCardList() {
        if (viewModel.cachedPaymentCardList.isNullOrEmpty()) {
            bind.parentsContractPaymentCardChangeButton.text = "추가하기"
            viewModel.selectedPaymentCard = null
            bind.parentsContractPaymentSelectedCard.run {
                gravity = Gravity.CENTER
                text = getString(R.string.notice_not_exist_payment_card)
            }
            return
        }
        bind.parentsContractPaymentCardChangeButton.text = "변경하기"
        if (viewModel.selectedPaymentCard == null) {
            viewModel.selectedPaymentCard = viewModel.cachedPaymentCardList!!.first()
        }
        viewModel.selectedPaymentCard?.run {
            bind.parentsContractPaymentSelectedCard.apply {
                text =
                    if (nickName.isNullOrEmpty()) {
                        "$name($lastCardNumber)"
                    } else {
                        StringUtils.setTextStyle(
                            this@KBContractPaymentActivity,
                            "$name($lastCardNumber)  $nickName",
                            nickName,
                            "#b4b4b4",
                            R.font.noto_sans_regular,
                            null,
                        )
                    }
                gravity = Gravity.START
            }
        }
        if (viewModel.requireOpenSelector) {
            viewModel.requireOpenSelector = false
            openPaymentCardSelector()
        }
    }

    /**
     * The dialog is kept in the view model so onActivityResult can dismiss it and onDestroy can
     * release it; this activity receives its callbacks as listener.
     */
    private fun openPaymentCardSelector() {
        viewModel.paymentCardSelectorDialogFragment =
            PaymentCardSelectorDialogFragment.newInstance(
                viewModel.cachedPaymentCardList,
                viewModel.selectedPaymentCard,
            )
        viewModel.paymentCardSelectorDialogFragment!!.listener = this@KBContractPaymentActivity
        viewModel.paymentCardSelectorDialogFragment!!.show(supportFragmentManager, null)
    }

    /**
     * Replaces any open help popup; offsets are -24 and 12 density units from the storage fee
     * text.
     */
    private fun showContractPaperStorageFeeHelpPopup() {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
            popupWindow = null
        }
        StorageFeeDescriptionPopupWindow(this).run {
            showAsDropDown(bind.parentsContractPaymentHistoryContractStorageFeeText, -(resources.displayMetrics.density * 24).toInt(), (resources.displayMetrics.density * 12).toInt())
            popupWindow = this
        }
    }

    /**
     * Flips an agreement between unticked (tag 0) and ticked (tag 1), changing its check icon to
     * match; the pay button reads these tags.
     */
    private fun toggleTermsAgreement(selectedAgreement: TextView) {
        if (selectedAgreement.tag.toString().toInt() == 0) {
            selectedAgreement.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(this, R.drawable.ic_check_purple),
                null,
                null,
                null,
            )
            selectedAgreement.tag = 1
        } else {
            selectedAgreement.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(this, R.drawable.ic_check_purple_empty),
                null,
                null,
                null,
            )
            selectedAgreement.tag = 0
        }
    }

    /**
     * Formats an amount with won separators inside the held-credit label, with the number
     * emphasized in the given color; purple unless a color is passed.
     */
    private fun getSpannabledText(
        text: String,
        color: String = "#8d00af",
    ): CharSequence {
        return StringUtils.setKoreanWonMark(text).run {
            TextStyleBuilder(this@KBContractPaymentActivity)
                .setText("보유 크레딧 : $this")
                .setEmphasizedText(this)
                .setTypeFace(R.font.noto_sans_medium)
                .setTextColor(color)
                .getText()
        }
    }

    /**
     * No pending charge shows the charge button; a pending charge shows its amount in units of
     * 10,000 won (truncated), the bank and account, and the deposit deadline as a date plus a
     * time, with the cancel button in place of the charge button.
     */
    private fun handleProcessingBankInfo(bankInfo: ProcessingBankInfo?) {
        if (bankInfo == null) {
            bind.currentChargeInfo.visibility = View.GONE
            bind.cancelButton.visibility = View.GONE
            bind.chargeButton.visibility = View.VISIBLE
        } else {
            val deadLineLocalDate = bankInfo.expireDate
            val depositAmount =
                StringUtils.setKoreanWonMark((bankInfo.amount / 10_000f).toInt().toString()) + "만원"
            bind.depositAmount.text = depositAmount
            bind.depositAccount.run {
                isSelected = true
                text =
                    "${bankInfo.bankName} ${bankInfo.account}" +
                    " (예금주 주식회사 예시상사)"
            }
            bind.depositDeadLine.text =
                "${
                    DateUtils.getDateWithFormat(deadLineLocalDate, "yyyy년 M월 d일")
                } ${DateUtils.getDateWithFormat(deadLineLocalDate, "a h시 mm분")}"
            bind.currentChargeInfo.visibility = View.VISIBLE
            bind.cancelButton.visibility = View.VISIBLE
            bind.chargeButton.visibility = View.GONE
        }
    }

    /**
     * Code 0 means the pending charge was cancelled, so the charge button comes back; any other
     * code leaves the views as they are and shows an error toast.
     */
    private fun handleDeleteResult(resCode: Int) {
        removeProgressDialog()
        if (resCode != 0) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        } else {
            toast("충전 신청이 취소되었어요.")
            bind.currentChargeInfo.visibility = View.GONE
            bind.cancelButton.visibility = View.GONE
            bind.chargeButton.visibility = View.VISIBLE
        }
    }

    /**
     * Called when the fetched cancel-fee notice arrives; a null or empty notice shows an error
     * toast, otherwise the agreement dialog opens and agreeing ticks the box.
     */
    private fun handlePenaltyNotice(notice: String?) {
        removeProgressDialog()
        if (notice.isNullOrEmpty()) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        } else {
            AgreementCancelFeeDialog
                .newInstance(
                    notice,
                ) {
                    if (it == 0) {
                        toggleTermsAgreement(bind.parentsContractPaymentCancelFeeAgreementText)
                    }
                }.show(supportFragmentManager, null)
        }
    }

    /**
     * A non-zero code stops with an error. With code 0, a null status goes straight to the
     * password screen, while a status is first shown in a dialog whose callback then opens the
     * password screen.
     */
    private fun handlePaymentStatus(
        resCode: Int,
        status: KBSmallBusinessPaymentStatus?,
    ) {
        removeProgressDialog()
        if (resCode != 0) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        } else {
            if (status == null) {
                openPaymentPassword(this)
                return
            }
            KBContractPaymentStatusDialog
                .newInstance(status) {
                    openPaymentPassword(this@KBContractPaymentActivity)
                }.show(supportFragmentManager, null)
        }
    }

    /**
     * Opens the password screen in password-check mode. The pay request itself is sent from
     * handleSendPayPasswordEvent when an Event.SendPayPasswordEvent arrives on the EventBus.
     */
    private fun openPaymentPassword(activity: KBContractPaymentActivity) {
        activity.startActivity<PaymentPasswordActivity>(
            "PASSWORD_EXTRA_KEY" to AppConstnats.PASSWORD_CHECK,
        )
    }

    /**
     * Extra keys shared by the two start overloads and the lazy properties that read them.
     */
    companion object {
        private const val BITMAP_IMAGE_EXTRA_KEY = "BITMAP_IMAGE_EXTRA_KEY"
        private const val CANDIDATE_IDX_EXTRA_KEY = "CANDIDATE_IDX_EXTRA_KEY"
        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"
        private const val PRODUCT_TYPE_EXTRA_KEY = "PRODUCT_TYPE_EXTRA_KEY"
        private const val PAY_PER_HOUR_BY_PER_TIER = "PAY_PER_HOUR_BY_PER_TIER"
        private const val SITTER_NATIONALITY_EXTRA_KEY = "SITTER_NATIONALITY_EXTRA_KEY"

        /**
         * This overload carries the signature bytes and no product type, so the product falls back
         * to LORNERA. The context may be a Fragment or an Activity; any other type starts nothing.
         */
        fun startActivity(
            context: Any,
            contractType: Int,
            contractIdx: Int,
            candidateIdx: Int,
            bitmap: ByteArray,
            payPerHourPerTier: Int,
        ) {
            // The two checks are independent: a Fragment starts the screen from its host activity,
            // an Activity starts it directly.
            if (context is Fragment) {
                context.requireActivity().startActivity<KBContractPaymentActivity>(
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    CANDIDATE_IDX_EXTRA_KEY to candidateIdx,
                    BITMAP_IMAGE_EXTRA_KEY to bitmap,
                    PAY_PER_HOUR_BY_PER_TIER to payPerHourPerTier,
                )
            }
            if (context is Activity) {
                context.startActivity<KBContractPaymentActivity>(
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    CANDIDATE_IDX_EXTRA_KEY to candidateIdx,
                    BITMAP_IMAGE_EXTRA_KEY to bitmap,
                    PAY_PER_HOUR_BY_PER_TIER to payPerHourPerTier,
                )
            }
        }

        /**
         * Carries product type and sitter nationality but no signature, so onCreate accepts a
         * start from this overload only when productType is the house-keeping value; any other
         * value closes the screen with an error.
         */
        fun startActivity(
            context: Any,
            contractType: Int,
            contractIdx: Int,
            candidateIdx: Int,
            productType: Int,
            sitterNationality: Int,
            payPerHourPerTier: Int,
        ) {
            // Same Fragment and Activity handling as the first overload; a context of any other
            // type starts nothing.
            if (context is Fragment) {
                context.requireActivity().startActivity<KBContractPaymentActivity>(
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    CANDIDATE_IDX_EXTRA_KEY to candidateIdx,
                    PRODUCT_TYPE_EXTRA_KEY to productType,
                    SITTER_NATIONALITY_EXTRA_KEY to sitterNationality,
                    PAY_PER_HOUR_BY_PER_TIER to payPerHourPerTier,
                )
            }
            if (context is Activity) {
                context.startActivity<KBContractPaymentActivity>(
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    CANDIDATE_IDX_EXTRA_KEY to candidateIdx,
                    PRODUCT_TYPE_EXTRA_KEY to productType,
                    SITTER_NATIONALITY_EXTRA_KEY to sitterNationality,
                    PAY_PER_HOUR_BY_PER_TIER to payPerHourPerTier,
                )
            }
        }
    }
}

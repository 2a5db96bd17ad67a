/*
 * Backs a contract payment screen: it loads the contract quote, coupons, saved cards, the user's
 * money balance and any pending bank account, and keeps the chosen coupon, credit and money
 * amounts from adding up past the contract total. The three calAppliedXxxFee methods share
 * usageCredit, usageMoney and couponDiscountPrice, and each one clamps its own value against the
 * other two, so the result depends on which one the screen calls last. Network work runs in
 * viewModelScope, and results are published through LiveData or SingleLiveData. The payment,
 * money-info and account-delete calls share one isPending flag.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProcessingBankInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.type.ResponseCodeType
import com.lornera.lornera_android.core.ui.PaymentCardSelectorDialogFragment
import com.lornera.lornera_android.parents.coupon_box.model.CouponModel
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

import okhttp3.MultipartBody

/**
 * The underscore MutableLiveData fields are internal rather than private, so other code in the
 * module that is given this view model can set them directly.
 */
class ContractPaymentViewModel : ViewModel() {

    /**  쿠폰 리스트 관련 */
    internal val _couponList by lazy { MutableLiveData<Array<CouponModel>>() }
    val couponList: LiveData<Array<CouponModel>> get() = _couponList

    /**  계약 견적서 정보 */
    internal val _contractInfo by lazy { MutableLiveData<ContractInfoModel>() }
    val contractInfo: LiveData<ContractInfoModel> get() = _contractInfo

    /** 카드 리스트 */
    internal val _cardList by lazy { MutableLiveData<Array<PaymentCardModel>>() }
    val cardList: LiveData<Array<PaymentCardModel>>
        get() = _cardList

    /** 선택된 카드  */
    var selectedPaymentCard: PaymentCardModel? = null

    /**  결제 결과 반환 */
    private val _paymentResult by lazy { MutableLiveData<String>() }
    val paymentResult: LiveData<String> get() = _paymentResult

    /**  총 결제 비용*/
    val paymentCost: Long get() =
        totalCost.toLong() - (usageCredit.value ?: 0) - (usageMoney.value ?: 0) - (couponDiscountPrice.value
            ?: 0)

    /**
     * Upper bound for every discount calculation below. paymentCost subtracts credit, money and
     * the coupon discount from it, so 10000 minus 3000, 2000 and 1000 gives 4000.
     */
    var totalCost: Int = 0

    /** 금액 정보*/
    internal val _credit by lazy { MutableLiveData<Long>() }
    val credit: LiveData<Long>
        get() = _credit

    /**
     * Ceiling for usageCredit in calAppliedCreditFee and in the coupon rebalance.
     */
    var totalCredit: Long = 0

    internal val _voucherCredit by lazy { MutableLiveData<Long>() }
    val voucherCredit: LiveData<Long>
        get() = _voucherCredit
    var totalVoucherCredit: Long = 0
    var totalNormalCredit: Long = 0

    var isUseNormalCredit = true // 기본 크레딧 : true 지역화폐 사용하지 않음

    internal val _money by lazy { MutableLiveData<Long>() }
    val money: LiveData<Long>
        get() = _money

    /**
     * Ceiling for usageMoney in calAppliedMoneyFee and in the coupon rebalance.
     */
    var totalMoney: Long = 0

    /**
     * The first value is 0 when the server returned account data and 1 when there is none, with
     * null as the second value.
     */
    internal val _processingBankInfo by lazy { MutableLiveData<Pair<Int, ProcessingBankInfo?>>() }
    val processingBankInfo: LiveData<Pair<Int, ProcessingBankInfo?>>
        get() = _processingBankInfo

    /**
     * Fires once getMyMoneyInfo has set both the money and the bank-account values.
     */
    internal val _apiCallFinish by lazy { SingleLiveData<Unit>() }
    val apiCallFinish: LiveData<Unit>
        get() = _apiCallFinish

    /**
     * Carries the raw response code from the virtual-account delete call.
     */
    private val _deleteAccountResult by lazy { SingleLiveData<Int>() }
    val deleteAccountResult: LiveData<Int>
        get() = _deleteAccountResult

    private val _penaltyNotice by lazy { SingleLiveData<String>() }
    val penaltyNotice: LiveData<String>
        get() = _penaltyNotice
    /**
     * This call does not check isPending, so it can run alongside a payment.
     */
    fun fetchPenaltyNotice(productType: Int) {
        viewModelScope.launch {
            _penaltyNotice.value = NetworkRepository.fetchPenaltyNotice(productType).data
        }
    }


    /**
     * A guarded call that starts while another is running returns at once and is dropped, not
     * queued. The flag is read and set inside viewModelScope coroutines, which start on the main
     * thread.
     */
    private var isPending = false

    /** 쿠폰 할인 계산*/
    fun calAppliedCouponFee(coupon: CouponModel?) {
        // Clearing the coupon resets only the coupon values. Credit and money already shrunk for
        // an earlier coupon stay as they are.
        if (coupon == null) {
            selectedCoupon = null
            couponRemainCost.value = 0
            couponDiscountPrice.value = 0
            return
        }
        // Picking the same coupon again does nothing, even if totalCost has changed since it was
        // applied.
        if (selectedCoupon?.idx == coupon.idx) return

        selectedCoupon = coupon

        // This local value shadows the couponDiscountPrice LiveData, so the final write uses this.
        // to reach the property. For a percent coupon, totalCost 30000 at 10 gives 3000, and a
        // limitPrice of 2000 cuts that to 2000. A limitPrice of 0 means no cap.
        val couponDiscountPrice = if (coupon.couponCategory == 0 /*일반*/) {
            coupon.price
        } else {/*%*/
            totalCost.times(coupon.price.div(100.0)).toInt().let {
                if (it > coupon.limitPrice && coupon.limitPrice > 0) coupon.limitPrice else it
            }
        }
        // With a refundable coupon worth 8000 on a total of 5000, the leftover 3000 is kept here.
        // Any other case stores 0.
        couponRemainCost.value = (if (totalCost < couponDiscountPrice && coupon.isRemainCreditRefund == 1) { /* 금액차감쿠폰 */
            couponDiscountPrice.minus(totalCost)
        } else { /* 일반쿠폰 */
            0 /* 크레딧  전액차감 쿠폰은 아닌 경우 초기화 */
        })
        // The discount actually applied never exceeds totalCost.
        val discountPrice = if (totalCost < couponDiscountPrice) totalCost else couponDiscountPrice
        val usedPrice = discountPrice + (usageCredit.value ?: 0L) + (usageMoney.value ?: 0L)
        // Credit and money are shrunk only when adding the coupon would push the total past
        // totalCost. For example, a total of 10000 with credit 6000, money 3000 and coupon 4000
        // leaves 6000 of room. Credit keeps 6000 and money drops to 0.
        if (usedPrice > totalCost) {
            var changeMoneyPrice = (totalCost - discountPrice).toLong()

            if (changeMoneyPrice < 0) changeMoneyPrice = 0

            // Credit is served first from the room, capped at its current usage and at
            // totalCredit. Money then gets whatever room is left.
            val changedCreditPrice = if (changeMoneyPrice > ((usageCredit.value ?: 0))) {
                (usageCredit.value ?: 0)
            } else {
                if (changeMoneyPrice > totalCredit) totalCredit else changeMoneyPrice
            }
            val creditPriceToMoneyPrice = changeMoneyPrice - changedCreditPrice

            val changedMoneyPrice = if (creditPriceToMoneyPrice > (usageMoney.value ?: 0L)) {
                (usageMoney.value ?: 0L)
            } else {
                if (creditPriceToMoneyPrice > totalMoney) totalMoney else creditPriceToMoneyPrice
            }
            // Only amounts that are already in use are rewritten, so a value of zero stays zero.
            if ((usageCredit.value ?: 0L) > 0L) usageCredit.value = changedCreditPrice
            if ((usageMoney.value ?: 0L) > 0L) usageMoney.value = changedMoneyPrice
        }

        // The discount is published after credit and money are adjusted, so observers see the
        // amounts already rebalanced.
        this.couponDiscountPrice.value = discountPrice
    }

    var selectedCoupon: CouponModel? = null

    /** 보유 크레딧 사용 */
    fun calAppliedCreditFee(inputCredit: Long) {
        // Passing the value already in use does nothing.
        if (usageCredit.value != null && usageCredit.value!! == inputCredit)
            return

        // Without a coupon, credit is limited to what money leaves uncovered and then to
        // totalCredit. With a total of 10000, money 3000 and input 9000, this gives 7000. A
        // totalCredit of 5000 lowers it to 5000.
        var changeCredit = if ((couponDiscountPrice.value ?: 0) == 0) {
            var usingCredit = inputCredit

            if (usingCredit > totalCost - (usageMoney.value ?: 0)) usingCredit =
                totalCost - (usageMoney.value ?: 0)
            if (usingCredit > totalCredit) usingCredit = totalCredit
            if (usingCredit >= totalCost) {
                totalCost.toLong()
            } else {
                usingCredit
            }
        } else { /* 크레딧 합으로 계산 */
            // With a coupon, if credit, money and coupon reach totalCost, credit becomes the
            // remainder, floored at 0. With totalCost 10000, coupon 2000, money 3000 and input
            // 6000 the result is 5000. In either case credit is capped at totalCredit.
            var usingCredit = inputCredit
            val result = usingCredit + (usageMoney.value ?: 0) + (couponDiscountPrice.value ?: 0)

            if (result >= totalCost) {
                usingCredit = totalCost - (usageMoney.value ?: 0) - (couponDiscountPrice.value ?: 0)
                if (usingCredit < 0) usingCredit = 0
                if (usingCredit > totalCredit) usingCredit = totalCredit
            } else {
                if (usingCredit > totalCredit) {
                    usingCredit = totalCredit
                }
            }
            usingCredit
        }
        // Only credit changes here. The money and coupon amounts are left as they are.
        usageCredit.value = changeCredit
    }

    /** 지역화폐 사용 계산*/
    fun calAppliedMoneyFee(inputMoney: Long) {
        if (usageMoney.value != null && usageMoney.value!! == inputMoney) {
            return
        }

        // Without a coupon, money is limited to what credit leaves uncovered and then to
        // totalMoney.
        var changeMoney = if ((couponDiscountPrice.value ?: 0) == 0) {
            var usingMoney = inputMoney

            if (usingMoney > totalCost - (usageCredit.value ?: 0)) usingMoney =
                totalCost - (usageCredit.value ?: 0)
            if (usingMoney > totalMoney) usingMoney = totalMoney
            if (usingMoney >= totalCost) {
                totalCost.toLong()
            } else {
                usingMoney
            }
        } else { /* 크레딧 합으로 계산 */
            var usingMoney = inputMoney
            val result = usingMoney + (usageCredit.value ?: 0) + (couponDiscountPrice.value ?: 0)

            if (result >= totalCost) {
                usingMoney = totalCost - (usageCredit.value ?: 0) - (couponDiscountPrice.value ?: 0)
                if (usingMoney < 0) usingMoney = 0
                if (usingMoney > totalMoney) usingMoney = totalMoney
            } else {
                if (usingMoney > totalMoney) {
                    usingMoney = totalMoney
                }
            }
            usingMoney
        }
        // Only money changes here. The credit and coupon amounts are left as they are.
        usageMoney.value = changeMoney

    }

    /** 사용 금액 */
    val usageCredit by lazy { MutableLiveData<Long>().apply { value = 0L } }
    /**
     * Starts at 0. Both calAppliedCouponFee and calAppliedMoneyFee write it.
     */
    val usageMoney by lazy { MutableLiveData<Long>().apply { value = 0L } }
    /**
     * Holds any coupon value above totalCost, kept only for refundable coupons. Otherwise it is 0.
     */
    val couponRemainCost by lazy {
        MutableLiveData<Int>().apply { value = 0 }
    }
    /**
     * Holds the coupon discount after clamping to totalCost, not the coupon's face value.
     */
    val couponDiscountPrice by lazy {
        MutableLiveData<Int>().apply { value = 0 }
    }
    var receiptUserName = ""
    var receiptUserNumber = ""

    var paymentCardSelectorDialogFragment: PaymentCardSelectorDialogFragment? = null
    var requireOpenSelector =
        false
    var totalTime = 0.0

    var cachedPaymentCardList: Array<PaymentCardModel>? = null

    /**
     * Types 0 and 4 load one-day info. Every other type, including 1 and 3, loads long-term info.
     * requestPay uses the same split.
     */
    fun getPaymentContractInfo(contractType: Int, cidx: Int, productType: Int) {
        when (contractType) {
            0 -> getContractOneDayInfo(cidx, productType)  // 일일
            1 -> getContractLongInfo(cidx, productType) // 장기
            3 -> getContractLongInfo(cidx, productType) // 장기
            4 -> getContractOneDayInfo(cidx, productType) // 일일
            else -> getContractLongInfo(cidx, productType) // 장기
        }
    }


    /**
     * The loader gets the product type, this view model and the contract index, and it runs in the
     * launched coroutine's scope.
     */
    private fun getContractOneDayInfo(cidx: Int, productType: Int) {
        viewModelScope.launch {
            ContractOneDayInfoLoader(productType, this@ContractPaymentViewModel, cidx).load(this)
        }
    }

    /**
     * The suspending loader gets the product type, this view model and the contract index.
     */
    private fun getContractLongInfo(cidx: Int, productType: Int) {
        viewModelScope.launch {
            loadContractLongInfo(productType, this@ContractPaymentViewModel, cidx)
        }
    }

    /**
     * Publishes the server's card array as it is, and does not check isPending.
     */
    fun getPaymentCardList() {
        viewModelScope.launch {
            joinAll()
            _cardList.value = NetworkRepository.getPaymentCardList().data
        }
    }


    /**
     * Types 0 and 4 go to payContract and all others go to payContractLong, each with the same
     * arguments plus the signature image.
     */
    fun requestPay(
        contractType: Int,
        contractIdx: Int,
        cscidx: Int,
        customerUid: String,
        paymentPassword: String,
        couponIdx: Int?,
        point: Long?,
        voucherPoint: Long?,
        cash: Long?,
        cashReceiptName: String,
        cashReceiptIdentifier: String,
        signImage: MultipartBody.Part?
    ) {
        viewModelScope.launch {
            // Pressing pay again while a request is in flight does not send a second charge.
            if (isPending) return@launch
            isPending = true

            val result = when {
                contractType != 0 && contractType != 4 /*장기*/ -> {
                    NetworkRepository.payContractLong(
                        contractIdx,
                        cscidx,
                        customerUid,
                        paymentPassword,
                        couponIdx,
                        signImage,
                        point, voucherPoint, cash, cashReceiptName, cashReceiptIdentifier
                    )
                }
                else -> {
                    NetworkRepository.payContract(
                        contractIdx,
                        cscidx,
                        customerUid,
                        paymentPassword,
                        couponIdx,
                        signImage,
                        point, voucherPoint, cash, cashReceiptName, cashReceiptIdentifier
                    )
                }
            }
            // For most codes the resource text gets a sentence ending appended. Codes 6 to 10 and
            // 19 to 22 use the text as it is. Code 17 and any unlisted code fall through to the
            // server's data.
            val message = when (result.resCode) {
                0 -> "${ResponseCodeType.PAYMENT_SUCCESS.resString}니다."
                1 -> "${ResponseCodeType.PAYMENT_NOT_MY_CONTRACT.resString}니다."
                2 -> "${ResponseCodeType.PAYMENT_NOT_AVAILABLE_STATUS.resString}니다."
                3 -> "${ResponseCodeType.PAYMENT_NOT_MY_CARD.resString}니다."
                4 -> "${ResponseCodeType.PAYMENT_NOT_AVAILABLE_CARD.resString}니다."
                5 -> "${ResponseCodeType.PAYMENT_INCORRECT_PAY_PASSWORD.resString}니다."
                6, 7, 8, 9, 10 -> ResponseCodeType.PAYMENT_UNKNOWN_REASON.resString
                11 -> "${ResponseCodeType.PAYMENT_NOT_MY_COUPON.resString}니다."
                12 -> "${ResponseCodeType.PAYMENT_NOT_AVAILABLE_COUPON.resString}니다."
                13 -> "${ResponseCodeType.PAYMENT_ALREADY_USED_COUPON.resString}니다."
                14 -> "${ResponseCodeType.PAYMENT_FAIL_DB_STORE.resString}니다."
                15 -> "${ResponseCodeType.PAYMENT_NOT_MACHED_CONTRACT_TYPE.resString}니다."
                16 -> "${ResponseCodeType.PAYMENT_NOT_SATISFIED_LEAST_TIME.resString}니다."
                18 -> "${ResponseCodeType.PAYMENT_CAN_NOT_GT_TOTAL_AMOUNT.resString}니다."
                19 -> ResponseCodeType.PAYMENT_FAIL_BECAUSE_SITTER_CANCEL.resString
                20 -> ResponseCodeType.PAYMENT_FAIL_USE_VOUCHER_AND_COUPON.resString
                21 -> ResponseCodeType.PAYMENT_FAIL_USE_VOUCHER_AND_NORMAL.resString
                22 -> ResponseCodeType.PAYMENT_NOT_SATISFIED_LEAST_PRICE.resString
                else -> result.data
            }
            // The message is published before the flag clears, so a new payment can start only
            // after this result has been delivered.
            _paymentResult.value = message
            isPending = false
        }
    }

    /**
     * Cleaning contracts use one endpoint and pass contractType to the server instead of branching
     * on it. No signature image is sent. The response codes become the same messages as in
     * requestPay.
     */
    fun requestPayForCleaning(
        contractType: Int,
        contractIdx: Int,
        cscidx: Int,
        customerUid: String,
        paymentPassword: String,
        couponIdx: Int?,
        point: Long?,
        voucherPoint: Long?,
        cash: Long?,
        cashReceiptName: String,
        cashReceiptIdentifier: String
    ) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            val result = NetworkRepository.payCleaningContract(contractIdx, contractType, cscidx, customerUid, paymentPassword, couponIdx, point, voucherPoint, cash, cashReceiptName, cashReceiptIdentifier)

            val message = when (result.resCode) {
                0 -> "${ResponseCodeType.PAYMENT_SUCCESS.resString}니다."
                1 -> "${ResponseCodeType.PAYMENT_NOT_MY_CONTRACT.resString}니다."
                2 -> "${ResponseCodeType.PAYMENT_NOT_AVAILABLE_STATUS.resString}니다."
                3 -> "${ResponseCodeType.PAYMENT_NOT_MY_CARD.resString}니다."
                4 -> "${ResponseCodeType.PAYMENT_NOT_AVAILABLE_CARD.resString}니다."
                5 -> "${ResponseCodeType.PAYMENT_INCORRECT_PAY_PASSWORD.resString}니다."
                6, 7, 8, 9, 10 -> ResponseCodeType.PAYMENT_UNKNOWN_REASON.resString
                11 -> "${ResponseCodeType.PAYMENT_NOT_MY_COUPON.resString}니다."
                12 -> "${ResponseCodeType.PAYMENT_NOT_AVAILABLE_COUPON.resString}니다."
                13 -> "${ResponseCodeType.PAYMENT_ALREADY_USED_COUPON.resString}니다."
                14 -> "${ResponseCodeType.PAYMENT_FAIL_DB_STORE.resString}니다."
                15 -> "${ResponseCodeType.PAYMENT_NOT_MACHED_CONTRACT_TYPE.resString}니다."
                16 -> "${ResponseCodeType.PAYMENT_NOT_SATISFIED_LEAST_TIME.resString}니다."
                18 -> "${ResponseCodeType.PAYMENT_CAN_NOT_GT_TOTAL_AMOUNT.resString}니다."
                19 -> ResponseCodeType.PAYMENT_FAIL_BECAUSE_SITTER_CANCEL.resString
                20 -> ResponseCodeType.PAYMENT_FAIL_USE_VOUCHER_AND_COUPON.resString
                21 -> ResponseCodeType.PAYMENT_FAIL_USE_VOUCHER_AND_NORMAL.resString
                22 -> ResponseCodeType.PAYMENT_NOT_SATISFIED_LEAST_PRICE.resString
                else -> result.data
            }
            _paymentResult.value = message
            isPending = false
        }
    }


    /** 보유 지역화폐 및 처리 중인 계좌 정보 호출 */
    fun getMyMoneyInfo() {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            // Both requests start together, and awaitAll waits for both before either result is
            // read.
            val moneyCall = async { NetworkRepository.getMyMoneyInfo() }
            val processingBankCall = async { NetworkRepository.getProcessingBankInfo() }
            awaitAll(moneyCall, processingBankCall)

            // A missing response or a missing balance is shown as 0.
            _money.value = moneyCall.await().data?.myCash ?: 0L

            processingBankCall.await().run {
                _processingBankInfo.value = if (this.data == null) {
                    Pair(1, null)
                } else {
                    Pair(0, this.data)
                }
            }
            _apiCallFinish.value = Unit
            isPending = false
        }
    }

    /**
     * The bank info is reset to "none" before the request, so observers stop showing the account
     * right away, whatever code the delete call returns.
     */
    fun deleteAccount(impUid: String) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            _processingBankInfo.value = Pair(1, null)
            _deleteAccountResult.value = NetworkRepository.deleteVirtualAccount(impUid).resCode
            isPending = false
        }
    }

}

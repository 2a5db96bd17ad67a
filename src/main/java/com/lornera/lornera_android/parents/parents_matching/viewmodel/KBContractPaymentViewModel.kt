/*
 * Loads what a contract payment screen needs and works out how the bill is split among a Seoul
 * voucher amount, a coupon, credit and money before a payment is sent. getPaymentContractInfo
 * starts a parallel batch of requests, attaches holidays to the contract, publishes each result to
 * LiveData and then fires apiCallFinish. The screen sets totalCost, totalCredit and totalMoney,
 * and the cal* methods then clamp each usage amount against the others and against those balances.
 * requestPay, requestPayForCleaning, getMyMoneyInfo and deleteAccount share the isPending flag, so
 * a call made while another is running is dropped without posting anything.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.KBSmallBusinessPaymentStatus
import com.lornera.lornera_android.core.model.ProcessingBankInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.type.ResponseCodeType
import com.lornera.lornera_android.core.ui.PaymentCardSelectorDialogFragment
import com.lornera.lornera_android.parents.coupon_box.model.CouponModel
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import com.lornera.lornera_android.utils.DateUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class KBContractPaymentViewModel : ViewModel() {

    /**
     * Holds the fetched contract with its holidays already attached, or null when the contract
     * response carried no contractInfo.
     */
    private val _contractInfo by lazy { MutableLiveData<ContractInfoModel?>() }
    val contractInfo: LiveData<ContractInfoModel?> get() = _contractInfo

    private val _cardList by lazy { MutableLiveData<Array<PaymentCardModel>?>() }
    val cardList: LiveData<Array<PaymentCardModel>?> get() = _cardList

    private val _couponList by lazy { MutableLiveData<Array<CouponModel>>() }
    val couponList: LiveData<Array<CouponModel>> get() = _couponList

    private val _paymentResult by lazy { MutableLiveData<String?>() }
    val paymentResult: LiveData<String?> get() = _paymentResult

    private val _credit by lazy { MutableLiveData<Long?>() }
    val credit: LiveData<Long?> get() = _credit

    private val _voucherCredit by lazy { MutableLiveData<Long?>() }
    val voucherCredit: LiveData<Long?> get() = _voucherCredit

    private val _money by lazy { MutableLiveData<Long>() }
    val money: LiveData<Long> get() = _money

    /**
     * The first value is 0 when processing bank info was returned and 1 when it was not;
     * deleteAccount also resets it to 1 with null.
     */
    private val _processingBankInfo by lazy { MutableLiveData<Pair<Int, ProcessingBankInfo?>>() }
    val processingBankInfo: LiveData<Pair<Int, ProcessingBankInfo?>> get() = _processingBankInfo

    /**
     * A one-shot event fired after a loading batch has published all of its values, so observers
     * can read the other LiveData at that point.
     */
    private val _apiCallFinish by lazy { SingleLiveData<Unit>() }
    val apiCallFinish: LiveData<Unit> get() = _apiCallFinish

    /**
     * Carries the raw resCode of the virtual account deletion; the caller interprets it.
     */
    private val _deleteAccountResult by lazy { SingleLiveData<Int>() }
    val deleteAccountResult: LiveData<Int> get() = _deleteAccountResult

    private val _penaltyNotice by lazy { SingleLiveData<String?>() }
    val penaltyNotice: LiveData<String?> get() = _penaltyNotice

    /**
     * Posts the notice text for the given product type, or null when the response has no data.
     */
    fun fetchPenaltyNotice(productType: Int) {
        viewModelScope.launch {
            _penaltyNotice.value = NetworkRepository.fetchPenaltyNotice(productType).data
        }
    }
    /**
     * The contract's full price, which the cal* methods and paymentCost use as their base; it must
     * be set before any of them is called, or every clamp works against 0.
     */
    var totalCost = 0
    var totalCostForAdjustedPayPerHour = 0
    var totalTime = 0.0
    /**
     * These balances cap usageCredit and usageMoney. This class only reads them, so the caller
     * must fill them in from the credit and money LiveData.
     */
    var totalCredit: Long = 0
    var totalMoney: Long = 0

    var totalNormalCredit: Long = 0 // 일반 크레딧
    var totalVoucherCredit: Long = 0 // 바우처 크레딧

    var totalSeoulAmount: Int = 0

    /**
     * The coupon that calAppliedCouponFee last applied. Its idx is compared so that choosing the
     * same coupon again does not recompute the amounts.
     */
    var selectedCoupon : CouponModel? = null
    /**
     * The part of a coupon's value that exceeds the remaining cost. It is nonzero only when the
     * coupon has isRemainCreditRefund == 1.
     */
    val couponRemainCost : MutableLiveData<Int> by lazy {
        MutableLiveData<Int>().apply {
            value = 0
        }
    }
    val couponDiscountPrice : MutableLiveData<Int> by lazy {
        MutableLiveData<Int>().apply {
            value = 0
        }
    }

    /**
     * The Seoul voucher amount applied, already capped at totalCost by calAppliedSeoulFee.
     */
    val usageSeoulVoucher : MutableLiveData<Int> by lazy {
        MutableLiveData<Int>().apply {
            value = 0
        }
    }
    /**
     * The credit and money the user chose to apply. Both start at 0 and are rewritten by
     * calAppliedCreditFee, calAppliedMoneyFee and the rebalance in calAppliedCouponFee.
     */
    val usageCredit : MutableLiveData<Long> by lazy {
        MutableLiveData<Long>().apply {
            value = 0L
        }
    }
    val usageMoney : MutableLiveData<Long> by lazy {
        MutableLiveData<Long>().apply {
            value = 0L
        }
    }

    var isUseNormalCredit: Boolean = true

    /**
     * The amount left for the card, computed as totalCost minus credit, money and coupon discount.
     * For example, 30000 - 5000 - 2000 - 3000 = 20000. Each LiveData value counts as 0 when it is
     * null.
     */
    val paymentCost: Long get() {
        return totalCost.toLong() - (usageCredit.value ?: 0L) - (usageMoney.value ?: 0L) - (couponDiscountPrice.value ?: 0)
    }

    var selectedPaymentCard: PaymentCardModel? = null

    var paymentCardSelectorDialogFragment: PaymentCardSelectorDialogFragment? = null

    var cachedPaymentCardList: Array<PaymentCardModel>? = null

    /**
     * Guards the payment, money-refresh and delete coroutines. Because viewModelScope runs on the
     * main thread, the check and the set cannot interleave between launches.
     */
    private var isPending = false

    var requireOpenSelector: Boolean = false

    var receiptUserName: String = ""

    var receiptUserNumber: String = ""

    /**
     * Publishes the pair of resCode and status only when the response has data. A response without
     * data posts nothing, so observers never receive a null status.
     */
    fun checkPaymentStatus(ticketIdx: Int) {
        viewModelScope.launch {
            val response = NetworkRepository.checkPaymentStatus(ticketIdx)
            response.data?.let {
                _paymentStatus.value = Pair(response.resCode, it)
            }
        }
    }

    /**
     * Caps the voucher at the contract price. With totalCost 30000 and a voucher of 50000,
     * usageSeoulVoucher becomes 30000. A null amount resets it to 0.
     */
    fun calAppliedSeoulFee(seoulAmount: Int?) {
        if(seoulAmount == null) {
            usageSeoulVoucher.value = 0
            return
        }

        val amountNeeded = minOf(totalCost, seoulAmount)
        usageSeoulVoucher.value = amountNeeded
    }

    /**
     * Applies a coupon against what the Seoul voucher leaves unpaid, records any refundable
     * excess, and shrinks credit and money when the three together would pass totalCost. A null
     * coupon clears the coupon state but leaves credit and money as they are.
     */
    fun calAppliedCouponFee(couponModel: CouponModel?) {
        if (couponModel == null) {
            selectedCoupon = null
            couponRemainCost.value = 0
            couponDiscountPrice.value = 0
            return
        }
        // Reapplying the same coupon idx returns early. This keeps earlier credit and money
        // adjustments from being redone.
        if (selectedCoupon != null && selectedCoupon!!.idx == couponModel.idx) {
            return
        }
        selectedCoupon = couponModel
        var remainCost: Int
        var discountPrice: Int

        // The coupon applies only to the cost that remains after the Seoul voucher.
        remainCost = totalCost - (usageSeoulVoucher.value ?: 0)

        // Category 0 is a fixed-amount coupon. Any other category treats price as a percentage,
        // capped by limitPrice unless limitPrice is 0 or less.
        if (couponModel.couponCategory == 0) {
            discountPrice = couponModel.price
        } else {
            // For example, with a remaining 30000 and a 10 percent coupon, 30000 * 0.1 = 3000.
            // With limitPrice 2000 the discount drops to 2000.
            discountPrice = (remainCost * (couponModel.price / 100.0)).toInt()
            if (discountPrice > couponModel.limitPrice && couponModel.limitPrice > 0) {
                discountPrice = couponModel.limitPrice
            }
        }

        // When the discount exceeds what is left, the excess is kept only for refundable coupons.
        // For example, a 5000 discount on a remaining 3000 records 2000 when isRemainCreditRefund
        // is 1.
        if (remainCost < discountPrice) {
            if (couponModel.isRemainCreditRefund == 1) {
                couponRemainCost.value = discountPrice - remainCost
            } else {
                couponRemainCost.value = 0
            }
        } else {
            couponRemainCost.value = 0
        }

        // After this step remainCost holds the effective discount, meaning the smaller of the
        // coupon value and the remaining cost. That value is what couponDiscountPrice finally
        // gets.
        if (remainCost > discountPrice) {
            remainCost = discountPrice
        }
        // 금액 설정 후 크레딧, 포인트 이슈 생각해서 수정
        if ((usageCredit.value ?: 0L) + (usageMoney.value ?: 0L) + remainCost > totalCost) {

            // 크레딧 먼저 차감
            var cal = totalCost
                .toLong() - remainCost
            // cal is the room left for credit and money once the discount is taken out of
            // totalCost. It floors at 0 when the discount alone covers the price.
            if (cal < 0) {
                cal = 0L
            }
            // Credit keeps its current value if it fits in the room; otherwise it takes the room,
            // capped by totalCredit. Money then gets what is left, and never more than its current
            // value. For example, with total 30000, credit 20000, money 10000 and a new discount
            // of 5000, the room is 25000, credit stays 20000 and money falls to 5000.
            var usingCredit: Long =
                if (cal > usageCredit.value ?: 0L) (usageCredit.value ?: 0L) else (if (cal > totalCredit) totalCredit else cal)
            var currentMoney = cal - usingCredit
            if (currentMoney > usageMoney.value ?: 0L) {
                currentMoney = usageMoney.value ?: 0L
            } else if (currentMoney > totalMoney) {
               currentMoney = totalMoney
            }

            // Only amounts already in use are overwritten, so a credit or money value of 0 stays 0
            // even when the room would allow more.
            if ((usageCredit.value ?: 0L) > 0L) {
                usageCredit.value = usingCredit
            }
            if ((usageMoney.value ?: 0L) > 0L) {
                usageMoney.value = currentMoney
            }
        }
        // The discount is published after credit and money, so observers see the reduced amounts
        // before the coupon change.
        couponDiscountPrice.value = remainCost
    }

    /**
     * Nothing happens when the requested value equals the current one. Without a coupon, the
     * request is capped at totalCost minus money and then at totalCredit. For example, with total
     * 30000, money 10000, a request of 25000 and totalCredit 15000, the result is 20000 and then
     * 15000.
     */
    fun calAppliedCreditFee(usageCredit: Long) {
        if (this.usageCredit.value == null || this.usageCredit.value != usageCredit) {
            var currentCost = 0L
            val totalCost = totalCost
            if ((couponDiscountPrice.value ?: 0) == 0) {
                var userMark: Long = usageCredit
                currentCost = totalCost
                    .toLong() - (usageMoney.value ?: 0L)
                if (userMark > currentCost) {
                    userMark = currentCost
                }
                if (userMark > totalCredit) {
                    userMark = totalCredit
                }
                // A final cap keeps the credit from exceeding the whole price.
                currentCost = if (userMark < totalCost.toLong()) userMark else totalCost.toLong()
            } else {
                //쿠폰
                if (usageCredit + (usageMoney.value ?: 0L) + (couponDiscountPrice.value ?: 0) >= totalCost.toLong()) {
                    currentCost = totalCost.toLong() - (usageMoney.value ?: 0L) - (couponDiscountPrice.value ?: 0)
                    if (currentCost < 0) {
                        currentCost = 0L
                    }
                    if (currentCost > totalCredit) {
                        currentCost = totalCredit
                    }
                } else if (usageCredit >= totalCredit) {
                    currentCost = totalCredit
                } else {
                    currentCost = usageCredit
                }
            }
            this.usageCredit.value = currentCost
        }
    }

    /**
     * Mirrors calAppliedCreditFee with the roles of money and credit swapped, capping at
     * totalMoney instead of totalCredit. For example, without a coupon, with total 30000, credit
     * 20000 and a request of 15000, the result is 10000.
     */
    fun calAppliedMoneyFee(usageMoney: Long) {
        if (this.usageMoney.value == null || this.usageMoney.value != usageMoney) {
            var currentCost = 0L
            val totalCost = totalCost

            if ((couponDiscountPrice.value ?: 0) == 0) {
                var userMark: Long = usageMoney
                currentCost = totalCost.toLong() - (usageCredit.value ?: 0L)
                if (userMark > currentCost) {
                    userMark = currentCost
                }
                if (userMark > totalMoney) {
                    userMark = totalMoney
                }
                currentCost = if (userMark < totalCost.toLong()) userMark else totalCost.toLong()
            } else {
                //쿠폰
                if (usageMoney + (usageCredit.value ?: 0L) + (couponDiscountPrice.value
                        ?: 0) >= totalCost.toLong()) {
                    // Within the coupon branch, an overflowing request takes what credit and
                    // discount leave unpaid, floored at 0 and capped at totalMoney.
                    currentCost = totalCost.toLong() - (usageCredit.value
                        ?: 0L) - (couponDiscountPrice.value ?: 0)
                    if (currentCost < 0) {
                        currentCost = 0L
                    }
                    if (currentCost > totalMoney) {
                        currentCost = totalMoney
                    }
                } else if (usageMoney >= totalMoney) {
                    currentCost = totalMoney
                } else {
                    currentCost = usageMoney
                }
            }
            this.usageMoney.value = currentCost
        }
    }

    /**
     * Contract types 0 and 4 use the one-day contract request; every other type uses the long
     * contract request. requestPay branches in the same way.
     */
    fun getPaymentContractInfo(contractType: Int, cidx: Int) {
        when(contractType) {
            0, 4 -> {
                getContractOneDayInfo(cidx)
            }
            else -> getContractLongInfo(cidx)
        }
    }

    private fun getContractOneDayInfo(cidx: Int) {
        viewModelScope.launch {
            // The six requests start at once, and awaitAll suspends until all of them complete.
            // The later await() calls therefore return finished results without waiting again.
            val contractDeferred = async { NetworkRepository.getContractInfo(cidx) }
            val creditDeferred = async { NetworkRepository.getMyCredit() }
            val couponListDeferred = async { NetworkRepository.getCouponList(0) }
            val cardListDeferred = async { NetworkRepository.getPaymentCardList() }
            val moneyDeferred = async { NetworkRepository.getMyMoneyInfo() }
            val processingBankDeferred = async { NetworkRepository.getProcessingBankInfo() }

            awaitAll(
                contractDeferred,
                creditDeferred,
                cardListDeferred,
                moneyDeferred,
                processingBankDeferred,
                couponListDeferred
            )

            // The holiday list is fetched only after the contract arrives, because it needs the
            // year of the contract's startDate. The contract is published with holidays already
            // attached.
            _contractInfo.value = contractDeferred.await().data?.contractInfo?.let { contractInfo ->
                val year = DateUtils.getYear(contractInfo.startDate)
                val holidays = NetworkRepository.getHolidayList(year)
                contractInfo.holidays = holidays.data
                contractInfo
            }
            // The coupon list falls back to an empty array and money falls back to 0. Credit,
            // voucher credit and the card list can be posted as null.
            _couponList.value = couponListDeferred.await().data?.couponList ?: arrayOf()
            _credit.value = creditDeferred.await().data?.getNormalCredit()
            _voucherCredit.value = creditDeferred.await().data?.getVoucherCredit()
            _cardList.value = cardListDeferred.await().data
            _money.value = moneyDeferred.await().data?.myCash ?: 0L
            // Bank info is wrapped as (0, info) when present and as (1, null) when the response
            // has no data.
            _processingBankInfo.value = processingBankDeferred.await().data?.let {
                Pair(0, it)
            } ?: Pair(1, null)
            // Fired last so that every value above is already set when observers react.
            _apiCallFinish.value = Unit
        }

    }

    /**
     * Follows the same steps as getContractOneDayInfo, except the contract comes from the long
     * contract request.
     */
    private fun getContractLongInfo(cidx: Int) {
        viewModelScope.launch {
            val contractDeferred = async { NetworkRepository.getContractLongInfo(cidx) }
            val couponListDeferred = async { NetworkRepository.getCouponList(0) }
            val creditDeferred = async { NetworkRepository.getMyCredit() }
            val cardListDeferred = async { NetworkRepository.getPaymentCardList() }
            val moneyDeferred = async { NetworkRepository.getMyMoneyInfo() }
            val processingBankDeferred = async { NetworkRepository.getProcessingBankInfo() }

            awaitAll(
                contractDeferred,
                creditDeferred,
                cardListDeferred,
                moneyDeferred,
                processingBankDeferred,
                couponListDeferred
            )

            _contractInfo.value = contractDeferred.await().data?.contractInfo?.let { contractInfo ->
                val year = DateUtils.getYear(contractInfo.startDate)
                val holidays = NetworkRepository.getHolidayList(year)
                contractInfo.holidays = holidays.data
                contractInfo
            }
            _couponList.value = couponListDeferred.await().data?.couponList ?: arrayOf()
            _credit.value = creditDeferred.await().data?.getNormalCredit()
            _voucherCredit.value = creditDeferred.await().data?.getVoucherCredit()
            _cardList.value = cardListDeferred.await().data
            _money.value = moneyDeferred.await().data?.myCash ?: 0L
            _processingBankInfo.value = processingBankDeferred.await().data?.let {
                Pair(0, it)
            } ?: Pair(1, null)
            _apiCallFinish.value = Unit
        }
    }

    /**
     * Refreshes only the card list, for example after a card is added, without reloading the rest
     * of the screen.
     */
    fun getPaymentCardList() {
        viewModelScope.launch {
            joinAll()
            _cardList.value = NetworkRepository.getPaymentCardList().data
        }
    }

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
        signImage: MultipartBody.Part?,
        kbVoucherAmount: Long,
        kbTicketIdx: Int
    ) {
        viewModelScope.launch {
            // A second tap while a payment or refresh is running returns here, and no
            // paymentResult is posted for it.
            if (isPending) return@launch
            isPending = true

            val response = when (contractType) {
                0, 4 -> {
                    NetworkRepository.payKBContract(
                        contractIdx,
                        cscidx,
                        customerUid,
                        paymentPassword,
                        couponIdx,
                        signImage,
                        point,
                        voucherPoint,
                        cash,
                        cashReceiptName,
                        cashReceiptIdentifier,
                        kbVoucherAmount,
                        kbTicketIdx
                    )
                }
                else -> {
                    NetworkRepository.payKBContractLong(
                        contractIdx,
                        cscidx,
                        customerUid,
                        paymentPassword,
                        couponIdx,
                        signImage,
                        point,
                        voucherPoint,
                        cash,
                        cashReceiptName,
                        cashReceiptIdentifier,
                        kbVoucherAmount,
                        kbTicketIdx
                    )
                }
            }

            // Known codes become user messages, and most of them get the "니다." ending appended.
            // Codes 6 to 10 share one message, and codes 19 to 26 are used without the ending. Any
            // code not listed, such as 17 or 23, falls back to the text in response.data.
            _paymentResult.value = when(response.resCode) {
                // 성공
                0 -> ResponseCodeType.PAYMENT_SUCCESS.resString+"니다."
                // 결제내역이 없음
                1 -> ResponseCodeType.PAYMENT_NOT_MY_CONTRACT.resString+"니다."
                // 결제 불가 상태
                2 -> ResponseCodeType.PAYMENT_NOT_AVAILABLE_STATUS.resString+"니다."
                // 사용불가 결제카드
                3 -> ResponseCodeType.PAYMENT_NOT_MY_CARD.resString+"니다."
                // 사용불가 결제카드
                4 -> ResponseCodeType.PAYMENT_NOT_AVAILABLE_CARD.resString+"니다."
                // 결제 비밀번호 오류
                5 -> ResponseCodeType.PAYMENT_INCORRECT_PAY_PASSWORD.resString+"니다."
                // 미확인된 오류로 결제 초기화 실패
                6,
                7,
                8,
                9,
                10 -> ResponseCodeType.PAYMENT_UNKNOWN_REASON.resString
                // 내 쿠폰이 아님
                11 -> ResponseCodeType.PAYMENT_NOT_MY_COUPON.resString+"니다."
                // 사용할 수 없는 쿠폰
                12 -> ResponseCodeType.PAYMENT_NOT_AVAILABLE_COUPON.resString+"니다."
                // 이미 사용한 쿠폰
                13 -> ResponseCodeType.PAYMENT_ALREADY_USED_COUPON.resString+"니다."
                14 -> ResponseCodeType.PAYMENT_FAIL_DB_STORE.resString+"니다."
                15 -> ResponseCodeType.PAYMENT_NOT_MACHED_CONTRACT_TYPE.resString+"니다."
                16 -> ResponseCodeType.PAYMENT_NOT_SATISFIED_LEAST_TIME.resString+"니다."
                18 -> ResponseCodeType.PAYMENT_CAN_NOT_GT_TOTAL_AMOUNT.resString+"니다."
                19 -> ResponseCodeType.PAYMENT_FAIL_BECAUSE_SITTER_CANCEL.resString
                20 -> ResponseCodeType.PAYMENT_FAIL_USE_VOUCHER_AND_COUPON.resString
                21 -> ResponseCodeType.PAYMENT_FAIL_USE_VOUCHER_AND_NORMAL.resString
                22 -> ResponseCodeType.PAYMENT_NOT_SATISFIED_LEAST_PRICE.resString
                24,
                25 -> ResponseCodeType.PAYMENT_NOT_SATISFIED_SEOUL_REMAIN_AMOUNT.resString
                26 -> ResponseCodeType.PAYMENT_NOT_SATISFIED_KB_ACTIVATION.resString
                else -> response.data
            }
            // Cleared only after the result is posted, so a new payment cannot start before
            // observers see the outcome.
            isPending = false
        }
    }

    /**
     * Uses one endpoint for every contract type and passes contractType along with the voucher
     * amount and ticketValidAt. Its code mapping has no entries for 24 to 26, so those fall back
     * to response.data.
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
        cashReceiptIdentifier: String,
        govermentVoucherAmount: Long,
        ticketValidAt: String
    ) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true

            val response = NetworkRepository.paySeoulCleaningContractLong(contractIdx, contractType, cscidx, customerUid, paymentPassword, couponIdx, point, voucherPoint, cash, cashReceiptName, cashReceiptIdentifier, govermentVoucherAmount, ticketValidAt)

            _paymentResult.value = when(response.resCode) {
                // 성공
                0 -> ResponseCodeType.PAYMENT_SUCCESS.resString+"니다."
                // 결제내역이 없음
                1 -> ResponseCodeType.PAYMENT_NOT_MY_CONTRACT.resString+"니다."
                // 결제 불가 상태
                2 -> ResponseCodeType.PAYMENT_NOT_AVAILABLE_STATUS.resString+"니다."
                // 사용불가 결제카드
                3 -> ResponseCodeType.PAYMENT_NOT_MY_CARD.resString+"니다."
                // 사용불가 결제카드
                4 -> ResponseCodeType.PAYMENT_NOT_AVAILABLE_CARD.resString+"니다."
                // 결제 비밀번호 오류
                5 -> ResponseCodeType.PAYMENT_INCORRECT_PAY_PASSWORD.resString+"니다."
                // 미확인된 오류로 결제 초기화 실패
                6,
                7,
                8,
                9,
                10 -> ResponseCodeType.PAYMENT_UNKNOWN_REASON.resString
                // 내 쿠폰이 아님
                11 -> ResponseCodeType.PAYMENT_NOT_MY_COUPON.resString+"니다."
                // 사용할 수 없는 쿠폰
                12 -> ResponseCodeType.PAYMENT_NOT_AVAILABLE_COUPON.resString+"니다."
                // 이미 사용한 쿠폰
                13 -> ResponseCodeType.PAYMENT_ALREADY_USED_COUPON.resString+"니다."
                14 -> ResponseCodeType.PAYMENT_FAIL_DB_STORE.resString+"니다."
                15 -> ResponseCodeType.PAYMENT_NOT_MACHED_CONTRACT_TYPE.resString+"니다."
                16 -> ResponseCodeType.PAYMENT_NOT_SATISFIED_LEAST_TIME.resString+"니다."
                18 -> ResponseCodeType.PAYMENT_CAN_NOT_GT_TOTAL_AMOUNT.resString+"니다."
                19 -> ResponseCodeType.PAYMENT_FAIL_BECAUSE_SITTER_CANCEL.resString
                20 -> ResponseCodeType.PAYMENT_FAIL_USE_VOUCHER_AND_COUPON.resString
                21 -> ResponseCodeType.PAYMENT_FAIL_USE_VOUCHER_AND_NORMAL.resString
                22 -> ResponseCodeType.PAYMENT_NOT_SATISFIED_LEAST_PRICE.resString
                else -> response.data
            }
            isPending = false
        }
    }

    /**
     * Reloads money and bank info in parallel and fires the same apiCallFinish event as the
     * contract loaders. Because it shares isPending, it does nothing while a payment is in
     * progress.
     */
    fun getMyMoneyInfo() {
        viewModelScope.launch {
            if(isPending) return@launch

            isPending = true

            val myMoneyInfoDeffered = async {
                NetworkRepository.getMyMoneyInfo()
            }
            val myProcessingBankDeffered = async {
                NetworkRepository.getProcessingBankInfo()
            }

            awaitAll(myMoneyInfoDeffered, myProcessingBankDeffered)
            // Bank info is published with the same (0, info) / (1, null) encoding that the
            // contract loaders use.
            _money.value = myMoneyInfoDeffered.await().data?.myCash ?: 0L
            _processingBankInfo.value = myProcessingBankDeffered.await().data?.let {
                Pair(0, it)
            } ?: Pair(1, null)

            _apiCallFinish.value = Unit
            isPending = false
        }
    }

    /**
     * Clears the bank info first, so observers show no account before the deletion result arrives.
     * The raw resCode is then posted to deleteAccountResult.
     */
    fun deleteAccount(impUid: String) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true

            _processingBankInfo.value = Pair(1, null)

            val deleteAccountDeferred = NetworkRepository.deleteVirtualAccount(impUid)

            _deleteAccountResult.value = deleteAccountDeferred.resCode

            isPending = false
        }
    }

    // 결제 상태를 _paymentStatus에 담습니다.
    internal val _paymentStatus by lazy { SingleLiveData<Pair<Int, KBSmallBusinessPaymentStatus>>() }
    /**
     * Exposes the (resCode, status) pairs posted by checkPaymentStatus. The backing field is lazy,
     * so declaring it after its first use in the class is fine.
     */
    val paymentStatus: LiveData<Pair<Int, KBSmallBusinessPaymentStatus>> get() = _paymentStatus
}

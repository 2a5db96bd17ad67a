/*
 * Holds the state of a contract payment screen. It loads the contract, credit, coupons, cards,
 * cash balance and bank info in parallel. It lets the screen split the total cost across a
 * voucher, a coupon, credit and cash, then sends the payment request. The calAppliedXxx methods
 * share totalCost, totalCredit, totalMoney and each other's LiveData, and each one first subtracts
 * usageSeoulVoucher to get the cost left to cover, so the voucher step comes before the others;
 * paymentCost derives the remaining amount from whatever they stored. One isPending flag is shared
 * by the payment, cash refresh and account deletion calls, so while one runs the others return at
 * once.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ContractDefaultResponseModel
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ContractOneDayInfoResponseModel
import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.model.ProcessingBankInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.type.ResponseCodeType
import com.lornera.lornera_android.core.ui.PaymentCardSelectorDialogFragment
import com.lornera.lornera_android.parents.coupon_box.model.CouponListModel
import com.lornera.lornera_android.parents.coupon_box.model.CouponModel
import com.lornera.lornera_android.parents.credit_history.model.CreditMyModel
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import com.lornera.lornera_android.utils.DateUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import kotlin.math.abs

class SeoulContractPaymentViewModel : ViewModel() {

    /**
     * Every backing LiveData is created lazily on first access, so observers and setters work with
     * the same instance no matter which touches it first.
     */
    private val _contractInfo by lazy { MutableLiveData<ContractInfoModel>() }
    val contractInfo: LiveData<ContractInfoModel> get() = _contractInfo

    private val _cardList by lazy { MutableLiveData<Array<PaymentCardModel>>() }
    val cardList: LiveData<Array<PaymentCardModel>> get() = _cardList

    private val _couponList by lazy { MutableLiveData<Array<CouponModel>>() }
    val couponList: LiveData<Array<CouponModel>> get() = _couponList

    private val _paymentResult by lazy { MutableLiveData<String>() }
    val paymentResult: LiveData<String> get() = _paymentResult

    private val _credit by lazy { MutableLiveData<Long>() }
    val credit: LiveData<Long> get() = _credit

    private val _voucherCredit by lazy { MutableLiveData<Long>() }
    val voucherCredit: LiveData<Long> get() = _voucherCredit

    private val _money by lazy { MutableLiveData<Long>() }
    val money: LiveData<Long> get() = _money

    /**
     * The first element is 1 when no ProcessingBankInfo came back (or after deleteAccount cleared
     * it) and 0 when the second element holds one.
     */
    private val _processingBankInfo by lazy { MutableLiveData<Pair<Int, ProcessingBankInfo?>>() }
    val processingBankInfo: LiveData<Pair<Int, ProcessingBankInfo?>> get() = _processingBankInfo

    private val _apiCallFinish by lazy { SingleLiveData<Unit>() }
    val apiCallFinish: LiveData<Unit> get() = _apiCallFinish

    private val _deleteAccountResult by lazy { SingleLiveData<Int>() }
    val deleteAccountResult: LiveData<Int> get() = _deleteAccountResult

    private val _penaltyNotice by lazy { SingleLiveData<String>() }
    val penaltyNotice: LiveData<String> get() = _penaltyNotice

    /**
     * Posts the data field of the response for the given product type; nothing else in this class
     * reads it.
     */
    fun fetchPenaltyNotice(productType: Int) {
        viewModelScope.launch {
            _penaltyNotice.value = NetworkRepository.fetchPenaltyNotice(productType).data
        }
    }

    /**
     * Checked and set on the main thread inside viewModelScope coroutines, so a second request
     * started while one is awaiting the network is dropped rather than queued.
     */
    private var isPending = false
    /**
     * Base amount for every calculation below and for paymentCost; the screen has to set it before
     * calling any calAppliedXxx method, since at 0 every share is capped to 0.
     */
    var totalCost = 0
    var totalTime = 0.0
    var totalSeoulAmount = 0

    /**
     * Part of the coupon value left over after it covers the whole cost, non-zero only for coupons
     * whose isRemainCreditRefund is 1.
     */
    val couponRemainCost by lazy { MutableLiveData<Int>().apply { value = 0 } }
    val couponDiscountPrice by lazy { MutableLiveData<Int>().apply { value = 0 } }
    /**
     * Compared by idx in calAppliedCouponFee to skip recalculating when the same coupon is chosen
     * again; passing null clears it so the next choice is recalculated.
     */
    var selectedCoupon: CouponModel? = null

    val usageSeoulVoucher by lazy { MutableLiveData<Int>().apply { value = 0 } }
    /**
     * Applies as much of the voucher as the total allows, e.g. totalCost 30000 with seoulAmount
     * 50000 gives 30000, and with 10000 gives 10000; null removes the voucher.
     */
    fun calAppliedSeoulFee(seoulAmount: Int?) {
        if (seoulAmount == null) {
            usageSeoulVoucher.value = 0
            return
        }
        usageSeoulVoucher.value = totalCost.coerceAtMost(seoulAmount)
    }
    /**
     * Computes the coupon discount on the cost left after the voucher, then trims already-chosen
     * credit and cash so that coupon + credit + cash never exceed that cost.
     */
    fun calAppliedCouponFee(couponModel: CouponModel?) {
        if (couponModel == null) {
            selectedCoupon = null
            couponRemainCost.value = 0
            couponDiscountPrice.value = 0
            return
        }
        // Reselecting the current coupon leaves every value as it was, even if totalCost or the
        // voucher changed since.
        if (selectedCoupon?.idx == couponModel.idx)
            return
        else
            selectedCoupon = couponModel

        // Cost the coupon, credit and cash have to cover; for example totalCost 40000 with a 10000
        // voucher leaves 30000.
        val realTotalCost = (totalCost - (usageSeoulVoucher.value ?: 0))

        // Category 0 is a fixed amount; any other category is a percent of realTotalCost,
        // truncated to Int.
        var discounted = if (couponModel.couponCategory == 0) {
            //discounted price
            couponModel.price
        } else {
            //discounted percent
            (realTotalCost * (couponModel.price.toDouble() / 100.0)).toInt().run {
                // limitPrice caps the percent discount only when positive, e.g. 10% of 40000 is
                // 4000, cut to 3000 with limitPrice 3000 and left at 4000 with limitPrice 0.
                if (this > couponModel.limitPrice && couponModel.limitPrice > 0) couponModel.limitPrice else this
            }
        }

        // For example, a fixed 8000 coupon on a 5000 cost with refund enabled leaves a remainder
        // of 3000; without refund the excess is dropped.
        couponRemainCost.value = if (
            realTotalCost < discounted && couponModel.isRemainCreditRefund == 1
        ) {
            //총 금액 쿠폰할인 금액 크고, 잔여액 환급이 가능한 쿠폰
            abs(realTotalCost - discounted)
        } else {
            0
        }
        // From here the discount never exceeds the cost, so the 8000 coupon above counts as 5000.
        discounted = discounted.coerceAtMost(realTotalCost)

        val usedForCredit = usageCredit.value ?: 0
        val usedForNormalMoney = usageMoney.value ?: 0

        // Only when the shares overflow is anything trimmed; credit keeps priority and cash
        // absorbs the cut.
        if (discounted + usedForCredit + usedForNormalMoney > realTotalCost) {

            // What credit and cash may still cover after the coupon, floored at 0 in case the
            // discount already reaches the cost.
            var baseUseLeastMoney = (realTotalCost - discounted).toLong()

            if(baseUseLeastMoney < 0) {
                baseUseLeastMoney = 0
            }

            // use least normal credit
            val afterNormalCreditUsedAmount = if (baseUseLeastMoney > usedForCredit) {
                usedForCredit
            } else {
                if (baseUseLeastMoney <= totalCredit) {
                    baseUseLeastMoney
                }
                else {
                    totalCredit
                }
            }

            // Credit is rewritten only if some was in use, so a 0 choice stays 0; this also avoids
            // triggering observers needlessly.
            if (usedForCredit > 0) {
                usageCredit.value = afterNormalCreditUsedAmount
            }
            // (remain)
            baseUseLeastMoney = baseUseLeastMoney - afterNormalCreditUsedAmount

            // use least my money
            baseUseLeastMoney = if (baseUseLeastMoney > usedForNormalMoney) {
                // Cash keeps its value if it fits in what credit left, else it is cut to that
                // room, or to totalMoney if smaller. Example: cost 30000, coupon 5000, credit
                // 20000, cash 10000 gives room 25000, credit stays 20000 and cash drops to 5000.
                usedForNormalMoney
            }
            else if (baseUseLeastMoney > totalMoney) {
                totalMoney
            }
            else {
                baseUseLeastMoney
            }

            // As with credit, cash is only rewritten when some was already chosen.
            if(usedForNormalMoney > 0) {
                usageMoney.value = baseUseLeastMoney
            }
        }

        // Set last, so calAppliedCreditFee and calAppliedMoneyFee called afterwards see the new
        // discount through couponDiscountPrice.
        couponDiscountPrice.value = discounted
    }

    val usageCredit by lazy { MutableLiveData<Long>().apply { value = 0 } }
    /**
     * Clamps the requested credit against the cost, the cash already chosen, the coupon and
     * totalCredit; it only writes usageCredit and never moves cash, so whichever share is chosen
     * first keeps its amount.
     */
    fun calAppliedCreditFee(usageCredit: Long) {

        // An unchanged value returns at once, which stops a loop when an observer of usageCredit
        // feeds the value back here.
        if (this.usageCredit.value != null && this.usageCredit.value == usageCredit) return

        val realTotalCost = (totalCost - (usageSeoulVoucher.value ?: 0))
        val isDiscounted = (couponDiscountPrice.value ?: 0) != 0
        val normalMoney = (usageMoney.value ?: 0)
        this.usageCredit.value = if (!isDiscounted) {
            var baseUseLeastMoney = usageCredit


            // Without a coupon, credit gets at most what cash leaves, e.g. cost 30000 and cash
            // 10000 allow 20000; a request of 25000 becomes 20000, or 15000 if totalCredit is
            // 15000.
            if(baseUseLeastMoney > (realTotalCost - normalMoney)) {
                baseUseLeastMoney = (realTotalCost - normalMoney)
            }
            if(baseUseLeastMoney > totalCredit) {
                baseUseLeastMoney = totalCredit
            }

            // A value reaching the full cost is written as exactly realTotalCost, converted to
            // Long.
            if (baseUseLeastMoney >= realTotalCost)
                realTotalCost.toLong()
            else
                baseUseLeastMoney

        } else {

            // With a coupon applied, a request that would reach the cost is cut to cost minus
            // money minus coupon, floored at 0 and capped at totalCredit. For example,
            // 30000 - 10000 - 5000 = 15000.
            // Otherwise only the totalCredit cap applies.
            if(usageCredit + normalMoney + (couponDiscountPrice.value ?: 0) >= realTotalCost.toLong()) {
                // 쿠폰 사용했고 적립 다 채울때
                var ret = realTotalCost.toLong() - normalMoney - (couponDiscountPrice.value ?: 0)
                if(ret < 0) {
                    ret = 0
                }
                if(ret > totalCredit) {
                    ret = totalCredit
                }
                ret

            } else {
                if(usageCredit > totalCredit) totalCredit
                else usageCredit
            }
        }
    }

    val usageMoney by lazy { MutableLiveData<Long>().apply { value = 0 } }
    /**
     * Mirror of calAppliedCreditFee for cash: it clamps against the credit already chosen, the
     * coupon and totalMoney, and writes only usageMoney.
     */
    fun calAppliedMoneyFee(usageMoney: Long) {

        // Same early return as for credit, so feeding the current value back changes nothing.
        if (this.usageMoney.value != null && this.usageMoney.value == usageMoney) return

        val realTotalCost = (totalCost - (usageSeoulVoucher.value ?: 0))
        val isDiscounted = (couponDiscountPrice.value ?: 0) != 0
        val savedCredit = (usageCredit.value ?: 0)

        this.usageMoney.value = if (!isDiscounted) {
            var baseUseLeastMoney = usageMoney

            // For example, cost 30000 with credit 10000 lets cash reach 20000; a request of 25000
            // becomes 20000, then min with totalMoney.
            if(baseUseLeastMoney > (realTotalCost - savedCredit)) {
                baseUseLeastMoney = (realTotalCost - savedCredit)
            }
            if(baseUseLeastMoney > totalMoney) {
                baseUseLeastMoney = totalMoney
            }

            if (baseUseLeastMoney >= realTotalCost)
                realTotalCost.toLong()
            else
                baseUseLeastMoney
        } else {

            // With a coupon, a request that would reach the cost is set to cost minus credit minus
            // coupon, e.g. 30000 - 10000 - 5000 = 15000, floored at 0 and capped at totalMoney.
            if(usageMoney + savedCredit + (couponDiscountPrice.value ?: 0) >= realTotalCost.toLong()) {
                // 쿠폰 사용했고 예치금 다 채울때
                var ret = realTotalCost.toLong() - savedCredit - (couponDiscountPrice.value ?: 0)
                if(ret < 0) {
                    ret = 0
                }
                if(ret > totalMoney) {
                    ret = totalMoney
                }
                ret
            } else {
                if(usageMoney > totalMoney) totalMoney
                else usageMoney
            }
        }
    }

    /**
     * Amount still to pay after every share, in Long, e.g. 30000 - 10000 credit - 5000 cash - 0
     * voucher - 5000 coupon = 10000; couponRemainCost is not subtracted.
     */
    val paymentCost: Long
        get() = (totalCost.toLong() - (usageCredit.value ?: 0) - (usageMoney.value ?: 0) - (usageSeoulVoucher.value ?: 0) - (couponDiscountPrice.value ?: 0))

    /**
     * Upper bound for usageCredit in the coupon and credit calculations; it starts at 0, so credit
     * requests clamp to 0 until the screen sets it.
     */
    var totalCredit = 0L
    var totalNormalCredit = 0L
    var totalVoucherCredit = 0L
    /**
     * Upper bound for usageMoney in the coupon and cash calculations, also 0 until set.
     */
    var totalMoney = 0L

    var isUseNormalCredit = true
    var paymentCardSelectorDialogFragment: PaymentCardSelectorDialogFragment? = null
    var selectedPaymentCard: PaymentCardModel? = null
    var cachedPaymentCardList: Array<PaymentCardModel>? = null

    var requireOpenSelector:Boolean = false

    var receiptUserName = ""
    var receiptUserNumber = ""

    fun getPaymentContractInfo(contractType: Int, cidx: Int) {
        // contractType 0 and 4 load through the one-day contract endpoint; every other type uses
        // the long contract endpoint.
        if (contractType == 0 || contractType == 4) {
            getContractOneDayInfo(cidx)
        } else {
            getContractLongInfo(cidx)
        }
    }

    /**
     * Starts six requests at once and publishes their results only after all have finished, ending
     * with apiCallFinish so observers of it can read every other LiveData.
     */
    private fun getContractOneDayInfo(cidx: Int) {
        viewModelScope.launch {
            val deferredList =
                mutableListOf(
                    async { NetworkRepository.getContractInfo(cidx) },
                    async { NetworkRepository.getMyCredit() },
                    async { NetworkRepository.getCouponList(0) },
                    async { NetworkRepository.getPaymentCardList() },
                    async { NetworkRepository.getMyMoneyInfo() },
                    async { NetworkRepository.getProcessingBankInfo() },
                )

            // If any request throws, awaitAll rethrows and none of the LiveData below is updated.
            deferredList.awaitAll()

            // Results are read by list position, so positions must follow the order above; the
            // long variant uses a different order. The holiday list is fetched for the year of
            // startDate and attached before the value is posted, so observers see it already
            // filled.
            _contractInfo.value = (deferredList[0].await().data as ContractOneDayInfoResponseModel?)?.contractInfo
                ?.also {
                    it.holidays = NetworkRepository.getHolidayList(DateUtils.getYear(it.startDate)).data
                }

            // A missing coupon response posts an empty array, never null.
            _couponList.value = (deferredList[2].await().data as CouponListModel?)?.couponList ?: emptyArray()

            (deferredList[1].await().data as CreditMyModel?).run {
                // A missing credit response posts null to both credit and voucherCredit.
                _credit.value = this?.getNormalCredit()
                _voucherCredit.value = this?.getVoucherCredit()
            }

            // Unchecked cast: the data is posted as it comes, and may be null.
            _cardList.value = deferredList[3].await().data as Array<PaymentCardModel>?

            _money.value = (deferredList[4].await().data as MyMoneyInfo?)?.myCash ?: 0L

            (deferredList[5].await().data as ProcessingBankInfo?).let { _processingBankInfo.value = it.run { if (this == null) Pair(1, null) else Pair(0, this)} }
            // Posted after every other value so it can serve as the completion signal for this
            // load.
            _apiCallFinish.value = Unit
        }
    }

    /**
     * Same flow as the one-day load but with the long contract endpoint; credit is at 1, cards at
     * 2, cash at 3, bank info at 4 and coupons at 5.
     */
    private fun getContractLongInfo(cidx: Int) {
        viewModelScope.launch {
            val deferredList =
                mutableListOf(
                    async { NetworkRepository.getContractLongInfo(cidx) },
                    async { NetworkRepository.getMyCredit() },
                    async { NetworkRepository.getPaymentCardList() },
                    async { NetworkRepository.getMyMoneyInfo() },
                    async { NetworkRepository.getProcessingBankInfo() },
                    async { NetworkRepository.getCouponList(0) },
                )

            deferredList.awaitAll()

            _contractInfo.value = (deferredList[0].await().data as ContractDefaultResponseModel?)?.contractInfo
                ?.also {
                    it.holidays = NetworkRepository.getHolidayList(DateUtils.getYear(it.startDate)).data
                }

            // Coupons come from position 5 here, unlike the one-day load.
            _couponList.value = (deferredList[5].await().data as CouponListModel?)?.couponList ?: emptyArray()

            (deferredList[1].await().data as CreditMyModel?).run {
                _credit.value = this?.getNormalCredit()
                _voucherCredit.value = this?.getVoucherCredit()
            }

            _cardList.value = deferredList[2].await().data as Array<PaymentCardModel>?

            _money.value = (deferredList[3].await().data as MyMoneyInfo?)?.myCash ?: 0L

            (deferredList[4].await().data as ProcessingBankInfo?).let { _processingBankInfo.value = it.run { if (this == null) Pair(1, null) else Pair(0, this)} }
            _apiCallFinish.value = Unit
        }
    }

    /**
     * Refetches only the card list and posts it, leaving every other value as it is.
     */
    fun getPaymentCardList() {

        viewModelScope.launch {
            listOf<Job>().joinAll()
            // Whatever data the response holds is posted directly, null included.
            _cardList.value = NetworkRepository.getPaymentCardList().data
        }
    }

    /**
     * Sends the payment for the contract and posts a message for the response code to
     * paymentResult; the amounts are passed in by the caller and not read from this ViewModel's
     * LiveData.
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
        signImage: MultipartBody.Part?,
        govermentVoucherAmount: Long,
        ticketValidAt: String) {

        viewModelScope.launch {
            // Any other call holding isPending, including getMyMoneyInfo or deleteAccount, makes
            // this request return without sending anything.
            if(isPending) {
                return@launch
            }

            isPending = true

            // Chooses the endpoint with the same contractType test as getPaymentContractInfo; both
            // take the same arguments in the same order.
            val response = if (contractType == 0 || contractType == 4) {
                NetworkRepository.paySeoulContract(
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
                    govermentVoucherAmount,
                    ticketValidAt
                )
            } else {
                NetworkRepository.paySeoulContractLong(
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
                    govermentVoucherAmount,
                    ticketValidAt
                )
            }
            when (response.resCode) {
                // Codes 0-5, 11-16 and 18 append "니다." to the resource string to finish the
                // sentence.
                0 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_SUCCESS.resString}니다."
                1 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_NOT_MY_CONTRACT.resString}니다."
                2 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_NOT_AVAILABLE_STATUS.resString}니다."
                3 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_NOT_MY_CARD.resString}니다."
                4 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_NOT_AVAILABLE_CARD.resString}니다."
                5 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_INCORRECT_PAY_PASSWORD.resString}니다."
                // Codes 6 to 10 all show the same unknown-reason message.
                6 -> _paymentResult.value = ResponseCodeType.PAYMENT_UNKNOWN_REASON.resString
                7 -> _paymentResult.value =  ResponseCodeType.PAYMENT_UNKNOWN_REASON.resString
                8 ->_paymentResult.value =  ResponseCodeType.PAYMENT_UNKNOWN_REASON.resString
                9 -> _paymentResult.value = ResponseCodeType.PAYMENT_UNKNOWN_REASON.resString
                10 ->_paymentResult.value =  ResponseCodeType.PAYMENT_UNKNOWN_REASON.resString
                11 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_NOT_MY_COUPON.resString}니다."
                12 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_NOT_AVAILABLE_COUPON.resString}니다."
                13 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_ALREADY_USED_COUPON.resString}니다."
                14 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_FAIL_DB_STORE.resString}니다."
                15 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_NOT_MACHED_CONTRACT_TYPE.resString}니다."
                16 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_NOT_SATISFIED_LEAST_TIME.resString}니다."
                18 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_CAN_NOT_GT_TOTAL_AMOUNT.resString}니다."
                // Codes 19-22 and 24 use their strings as they are; any unlisted code, such as 17
                // or 23, shows the server's data text instead.
                19 -> _paymentResult.value = ResponseCodeType.PAYMENT_FAIL_BECAUSE_SITTER_CANCEL.resString
                20 -> _paymentResult.value = ResponseCodeType.PAYMENT_FAIL_USE_VOUCHER_AND_COUPON.resString
                21 -> _paymentResult.value = ResponseCodeType.PAYMENT_FAIL_USE_VOUCHER_AND_NORMAL.resString
                22 -> _paymentResult.value = ResponseCodeType.PAYMENT_NOT_SATISFIED_LEAST_PRICE.resString
                24 -> _paymentResult.value = ResponseCodeType.PAYMENT_NOT_SATISFIED_SEOUL_REMAIN_AMOUNT.resString
                else -> _paymentResult.value = response.data
            }
            // Reset only after the result is posted, so a new payment can be sent once the message
            // is out.
            isPending = false
        }
    }

    /**
     * Cleaning variant of requestPay: one endpoint, contractType passed as the second argument,
     * and no signature image.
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
        ticketValidAt: String) {
        viewModelScope.launch {
            if(isPending) {
                return@launch
            }

            isPending = true
            // Shares isPending with requestPay, so the two payment calls cannot run at the same
            // time.
            val response = NetworkRepository.paySeoulCleaningContractLong(
                contractIdx,
                contractType,
                cscidx,
                customerUid,
                paymentPassword,
                couponIdx,
                point,
                voucherPoint,
                cash,
                cashReceiptName,
                cashReceiptIdentifier,
                govermentVoucherAmount,
                ticketValidAt
            )
            // Same mapping as requestPay except code 24, which here falls through to the server's
            // data text.
            when (response.resCode) {
                0 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_SUCCESS.resString}니다."
                1 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_NOT_MY_CONTRACT.resString}니다."
                2 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_NOT_AVAILABLE_STATUS.resString}니다."
                3 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_NOT_MY_CARD.resString}니다."
                4 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_NOT_AVAILABLE_CARD.resString}니다."
                5 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_INCORRECT_PAY_PASSWORD.resString}니다."
                6 -> _paymentResult.value = ResponseCodeType.PAYMENT_UNKNOWN_REASON.resString
                7 ->  _paymentResult.value =  ResponseCodeType.PAYMENT_UNKNOWN_REASON.resString
                8 -> _paymentResult.value =  ResponseCodeType.PAYMENT_UNKNOWN_REASON.resString
                9 -> _paymentResult.value =  ResponseCodeType.PAYMENT_UNKNOWN_REASON.resString
                10 -> _paymentResult.value =  ResponseCodeType.PAYMENT_UNKNOWN_REASON.resString
                11 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_NOT_MY_COUPON.resString}니다."
                12 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_NOT_AVAILABLE_COUPON.resString}니다."
                13 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_ALREADY_USED_COUPON.resString}니다."
                14 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_FAIL_DB_STORE.resString}니다."
                15 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_NOT_MACHED_CONTRACT_TYPE.resString}니다."
                16 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_NOT_SATISFIED_LEAST_TIME.resString}니다."
                18 -> _paymentResult.value = "${ResponseCodeType.PAYMENT_CAN_NOT_GT_TOTAL_AMOUNT.resString}니다."
                19 -> _paymentResult.value = ResponseCodeType.PAYMENT_FAIL_BECAUSE_SITTER_CANCEL.resString
                20 -> _paymentResult.value = ResponseCodeType.PAYMENT_FAIL_USE_VOUCHER_AND_COUPON.resString
                21 -> _paymentResult.value = ResponseCodeType.PAYMENT_FAIL_USE_VOUCHER_AND_NORMAL.resString
                22 -> _paymentResult.value = ResponseCodeType.PAYMENT_NOT_SATISFIED_LEAST_PRICE.resString
                else -> _paymentResult.value = response.data
            }
            isPending = false
        }
    }


    /**
     * Refreshes only the cash balance and bank info, then posts apiCallFinish again, so its
     * observers also fire after this refresh.
     */
    fun getMyMoneyInfo() {
        viewModelScope.launch {

            // Skipped entirely while a payment or deletion is running; the screen then keeps the
            // old balance.
            if(isPending) {
                return@launch
            }

            isPending = true

            val deferredList = listOf(async { NetworkRepository.getMyMoneyInfo() }, async {
                NetworkRepository.getProcessingBankInfo()
            })
            deferredList.awaitAll()

            _money.value = (deferredList[0].await().data as MyMoneyInfo?)?.myCash ?: 0L
            (deferredList[1].await().data as ProcessingBankInfo?).let { _processingBankInfo.value = it.run { if (this == null) Pair(1, null) else Pair(0, this)} }
            // Posted before isPending is cleared, so an observer that starts another call from
            // here is dropped.
            _apiCallFinish.value = Unit
            isPending = false
        }
    }

    /**
     * Deletes the virtual account and posts the server's result code to deleteAccountResult.
     */
    fun deleteAccount(impUid: String) {
        viewModelScope.launch {

            if(isPending) {
                return@launch
            }

            isPending = true

            // Bank info is reset to the empty state before the request, so observers see it
            // cleared whatever the server answers.
            _processingBankInfo.value = Pair(1, null)
            val response = NetworkRepository.deleteVirtualAccount(impUid)

            // The raw code is posted without mapping; the observer decides how to read it.
            _deleteAccountResult.value = response.resCode
            isPending = false
        }
    }
}

/*
 * Loads the payment data for a one-day contract by starting up to six independent calls at once in
 * the caller's scope. It waits for all of them, then writes each result into the view model's
 * backing fields. Last, it signals completion through _apiCallFinish.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ProductInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ContractOneDayInfoLoader(
    private val productType: Int,
    private val viewModel: ContractPaymentViewModel,
    private val cidx: Int
) {
    /**
     * If any call fails, awaitAll throws, so none of the fields below are assigned and the finish
     * signal is not sent.
     */
    suspend fun load(scope: CoroutineScope) {
        val contractInfoDeferred = scope.async { contractOneDayInfoContractInfoCall(cidx) }
        val creditDeferred = scope.async { creditCall() }
        val paymentCardDeferred = scope.async { paymentCardCall() }
        val moneyDeferred = scope.async { moneyCall() }
        val processingBankDeferred = scope.async { processingBankCall() }

        // Foreigner products have no coupons, so the coupon list is not requested
        val couponListDeferred = if (productType == ProductInfoModel.ProductType.FOREIGNER_GASA.value) {
            null
        } else {
            scope.async { couponListCall() }
        }

        // listOfNotNull drops the coupon deferred when it was skipped, so only calls that were
        // started are awaited.
        listOfNotNull(
            contractInfoDeferred,
            couponListDeferred,
            creditDeferred,
            paymentCardDeferred,
            moneyDeferred,
            processingBankDeferred
        ).awaitAll()

        // Every deferred has completed by here, so each await returns at once.
        viewModel._contractInfo.value = contractInfoDeferred.await().data?.contractInfo
        viewModel._credit.value = creditDeferred.await().data?.getNormalCredit()
        viewModel._voucherCredit.value = creditDeferred.await().data?.getVoucherCredit()
        viewModel._couponList.value = couponListDeferred?.await()?.data?.couponList ?: emptyArray()
        viewModel._cardList.value = paymentCardDeferred.await().data
        viewModel._money.value = moneyDeferred.await().data?.myCash ?: 0L

        // The pair's first value is 1 when there is no bank data and 0 when there is.
        viewModel._processingBankInfo.value = processingBankDeferred.await().data.run {
            if (this == null) {
                1 to null
            } else {
                0 to this
            }
        }

        // Set after every field so that an observer reacting to it sees all values filled in.
        viewModel._apiCallFinish.value = Unit
    }
}

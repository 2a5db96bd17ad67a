/*
 * Starts the contract, credit, card, money and processing-bank requests, plus the coupon request
 * unless the product is FOREIGNER_GASA, all at once in the caller's scope. It waits for all of
 * them, then copies each result into the view model's state holders. It sets _apiCallFinish last,
 * so observers see every value already filled.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ProductInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.loadContractLongInfo(productType: Int, viewModel: ContractPaymentViewModel, cidx: Int) {
    val contractInfoCall = async { contractInfoCall(cidx) }
    val creditCall = async { creditCall() }
    val paymentCardCall = async { paymentCardCall() }
    val moneyCall = async { moneyCall() }
    val processingBankCall = async { processingBankCall() }

    // No coupon request for FOREIGNER_GASA products
    val couponListCall = if (productType == ProductInfoModel.ProductType.FOREIGNER_GASA.value) null
    else async { couponListCall() }

    val deferredList = listOfNotNull(
        contractInfoCall,
        couponListCall,
        creditCall,
        paymentCardCall,
        moneyCall,
        processingBankCall,
    )
    // awaitAll rethrows the first failure, so later assignments and _apiCallFinish are skipped if
    // any request fails.
    deferredList.awaitAll()

    val contractInfoResult = contractInfoCall.await().data
    viewModel._contractInfo.value = contractInfoResult?.contractInfo

    viewModel._credit.value = creditCall.await().data?.getNormalCredit()
    // A second await on the same Deferred returns the cached result without a new request.
    viewModel._voucherCredit.value = creditCall.await().data?.getVoucherCredit()

    viewModel._couponList.value = if (couponListCall == null) emptyArray()
    else couponListCall.await()?.data?.couponList ?: emptyArray()

    viewModel._cardList.value = paymentCardCall.await().data
    viewModel._money.value = moneyCall.await().data?.myCash ?: 0L

    val processingBankResult = processingBankCall.await()
    // The first element flags a missing result: null data gives Pair(1, null), otherwise Pair(0,
    // data).
    viewModel._processingBankInfo.value =
        if (processingBankResult.data == null) Pair(1, null) else Pair(0, processingBankResult.data)

    viewModel._apiCallFinish.value = Unit
}

/*
 * Loads sellable products and the ticket count, starts and checks payments, and fetches, cancels
 * or resends the in-progress purchase, publishing each server result through read-only LiveData
 * backed by private mutable holders. Each public method launches its own coroutine in
 * viewModelScope. Payment, cancel and resend share one in-flight flag. callFinish fires after both
 * the page load and the in-progress fetch, so an observer cannot tell which call completed from
 * that signal alone.
 */
package com.lornera.lornera_android.parents.seoul_cleaning_ticket.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.SeoulGasaSellingProduct
import com.lornera.lornera_android.core.model.SeoulGasaSellingProductResponse
import com.lornera.lornera_android.core.model.SeoulGasaTicketCountInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class BuySeoulCleaningTicketViewModel : ViewModel() {
    /**
     * Payment, cancel and resend share this flag, so while any one of them is suspended on the
     * network, a call to any of the three returns without doing anything. This only works because
     * the check and the set happen before the first suspension point.
     */
    private var isPending = false

    private val _callFinish by lazy { SingleLiveData<Unit>() }
    val callFinish: LiveData<Unit> get() = _callFinish

    private val _products by lazy { MutableLiveData<Array<SeoulGasaSellingProduct>>() }
    val products: LiveData<Array<SeoulGasaSellingProduct>> get() = _products

    private val _ticketCountInfo by lazy { MutableLiveData<SeoulGasaTicketCountInfo>() }
    val ticketCountInfo: LiveData<SeoulGasaTicketCountInfo> get() = _ticketCountInfo

    private val _requestPaymentResult by lazy { SingleLiveData<Int?>() }
    val requestPaymentResult: LiveData<Int?> get() = _requestPaymentResult

    private val _paymentResult by lazy { SingleLiveData<Int?>() }
    val paymentResult: LiveData<Int?> get() = _paymentResult

    private val _processingProduct by lazy { SingleLiveData<SeoulGasaSellingProductResponse?>() }
    val processingProduct: LiveData<SeoulGasaSellingProductResponse?> get() = _processingProduct

    private val _cancelResult by lazy { SingleLiveData<Int?>() }
    val cancelResult: LiveData<Int?> get() = _cancelResult

    private val _resendResult by lazy { SingleLiveData<Int?>() }
    val resendResult: LiveData<Int?> get() = _resendResult

    val selectedProducts by lazy { mutableListOf<SeoulGasaSellingProduct>() }

    var paymentIdx: Int? = null

    fun getPageInfo() {
        viewModelScope.launch {
            // Both requests run in parallel; results are published only after both complete
            val productCall = async { NetworkRepository.fetchSeoulGasaSellingProducts() }
            val countCall = async { NetworkRepository.fetchSeoulTicketCount() }
            awaitAll(productCall, countCall)

            // Products are set before the ticket count. Both are set before callFinish, so a
            // callFinish observer can read both values. A null data field is published as null.
            _products.value = productCall.await().data
            _ticketCountInfo.value = countCall.await().data

            _callFinish.value = Unit
        }
    }

    fun fetchTicketInfo() {
        viewModelScope.launch {
            NetworkRepository.fetchSeoulTicketCount().let {
                _ticketCountInfo.value = it.data
            }
        }
    }

    fun requestPayment(product: SeoulGasaSellingProduct) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            // If the response carries no data, null is posted, and the observer gets no payment
            // index.
            _requestPaymentResult.value = NetworkRepository.requestSeoulTicketPayment(product.idx, product.amount).data?.paymentIdx
            isPending = false
        }
    }

    fun checkSeoulTicketPayment(paymentIdx: Int) {
        viewModelScope.launch {
            _paymentResult.value = NetworkRepository.checkSeoulTicketPayment(paymentIdx).data?.status
        }
    }

    fun fetchProcessingProduct() {
        viewModelScope.launch {
            _processingProduct.value = NetworkRepository.fetchProcessingSeoulGasaProduct().data
            // callFinish is emitted even when data is null.
            _callFinish.value = Unit
        }
    }

    fun cancelProcessingProduct(paymentIdx: Int) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            // Only the response code is posted here, and resend does the same. Any data in the
            // response is ignored.
            _cancelResult.value = NetworkRepository.cancelProcessingSeoulGasaProduct(paymentIdx).resCode
            isPending = false
        }
    }

    fun resendProcessingProduct(paymentIdx: Int) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            _resendResult.value = NetworkRepository.resendProcessingSeoulGasaProduct(paymentIdx).resCode
            isPending = false
        }
    }
}

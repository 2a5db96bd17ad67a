/*
 * Loads cash receipt info for one contract, identified by contractType and cidx, into receiptInfo,
 * and sends edits whose resCode is posted to modifyResult. Both requests run in viewModelScope.
 * isPending is set before the suspending modify call and cleared after its result is posted, so
 * repeated modify taps while a request is outstanding are dropped.
 */
package com.lornera.lornera_android.parents.money.cash_receipts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.CashReceiptsInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.launch

class CashReceiptsViewModel: ViewModel() {
    private val _receiptInfo: MutableLiveData<CashReceiptsInfo> by lazy { MutableLiveData() }
    val receiptInfo: LiveData<CashReceiptsInfo> get() = _receiptInfo

    private val _modifyResult: SingleLiveData<Int> by lazy { SingleLiveData() }
    val modifyResult: LiveData<Int> get() = _modifyResult

    private var isPending = false

    fun getReceiptInfo(contractType: Int, cidx: Int) {
        viewModelScope.launch {
            // Each call replaces the previous value with no guard against overlap, so the request
            // that finishes last wins.
            _receiptInfo.value = NetworkRepository.getCashReceiptInfo(contractType, cidx).data
        }
    }

    fun modifyReceiptInfo(contractType: Int, cidx: Int, name: String, mobilePhone: String) {
        viewModelScope.launch {
            // The check and the set sit in the same coroutine before any suspension, so no second
            // modify coroutine can slip between them.
            if (isPending) return@launch
            isPending = true
            _modifyResult.value = NetworkRepository.modifyCashReceiptInfo(
                contractType,
                cidx,
                name,
                mobilePhone
            ).resCode
            // Cleared only after the result is posted, which lets the next modifyReceiptInfo call
            // through.
            isPending = false
        }
    }
}

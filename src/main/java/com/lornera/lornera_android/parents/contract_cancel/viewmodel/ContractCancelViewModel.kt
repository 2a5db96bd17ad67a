/*
 * Holds the state of the contract-cancel screen and runs its network calls in viewModelScope. Each
 * call posts the server's resCode into a SingleLiveData that the screen observes. The three
 * removal calls share removeContractResult and the isPending flag, so only one removal can run at
 * a time.
 */
package com.lornera.lornera_android.parents.contract_cancel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.launch

class ContractCancelViewModel: ViewModel() {
    var isRewrite = false
    var cancelReason = ""

    private val _requestCancelReasonResult = SingleLiveData<Int>()
    /**
     * Created lazily on first access, which happens through the removeContractResult getter or the
     * first removal call.
     */
    private val _removeContractResult by lazy { SingleLiveData<Int>() }

    val requestCancelReasonResult: LiveData<Int>
        get() = _requestCancelReasonResult

    val removeContractResult: LiveData<Int>
        get() = _removeContractResult


    /**
     * Has no isPending guard, so each call sends its own request and posts its own result.
     */
    fun requestCancelReason(cidx: Int, contractType: Int, reason: String) {
        viewModelScope.launch {
            val result = NetworkRepository.requestCancelReason(cidx, contractType, reason)
            _requestCancelReasonResult.value = result.resCode
        }
    }

    // 긴급 계약 취소
    fun cancelEmergencyContract(cidx: Int) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the check and set happen before the
            // first suspension. A second tap arriving while a request is suspended returns here.
            if (isPending) return@launch
            isPending = true
            val result = NetworkRepository.cancelEmergencyContract(cidx)
            _removeContractResult.value = result.resCode
            isPending = false
        }
    }

    fun requestRemoveContract(contractType: Int, cidx: Int) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            // contractType 0 removes the contract with removeProcessingContract. Any other value,
            // for example 1, uses removeProcessingContractLong.
            val result = if (contractType == 0) {
                NetworkRepository.removeProcessingContract(cidx)
            } else {
                NetworkRepository.removeProcessingContractLong(cidx)
            }
            _removeContractResult.value = result.resCode
            isPending = false
        }
    }

    fun cancelResubscribeContract(cidx: Int) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            val result = NetworkRepository.cancelResubscribeContract(cidx)
            _removeContractResult.value = result.resCode
            isPending = false
        }
    }

    /**
     * Set only inside the three removal coroutines and cleared after their result is posted.
     */
    private var isPending = false // 중복 클릭 여부 판단 변수
}

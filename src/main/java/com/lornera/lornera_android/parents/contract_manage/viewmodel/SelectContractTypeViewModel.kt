/*
 * Fetches three values for a contract-type selection page at once from NetworkRepository and
 * exposes each as read-only LiveData. getPageInfo starts all three requests in parallel in
 * viewModelScope and writes the results only after every request has finished.
 */
package com.lornera.lornera_android.parents.contract_manage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class SelectContractTypeViewModel : ViewModel() {
    private val _isActivatedKBUser by lazy {
        MutableLiveData<Boolean>()
    }
    val isActivatedKBUser: LiveData<Boolean> get() = _isActivatedKBUser

    private val _preApplicationStatus by lazy {
        MutableLiveData<Int>()
    }
    val preApplicationStatus: LiveData<Int> get() = _preApplicationStatus

    private val _newSeoulTicketCount by lazy {
        MutableLiveData<Int>()
    }
    val newSeoulTicketCount: LiveData<Int> get() = _newSeoulTicketCount

    fun getPageInfo() {
        viewModelScope.launch {
            val activationStatusCall = async{ NetworkRepository.fetchMyActivationStatus() }
            val preApplicationStatusCall = async{ NetworkRepository.getPreApplicationStatus() }
            val newSeoulTicketCountCall = async{ NetworkRepository.fetchNewSeoulTicketCount() }

            // If any request throws, awaitAll fails here, so none of the three LiveData values are
            // set.
            awaitAll(activationStatusCall, preApplicationStatusCall, newSeoulTicketCountCall)

            // Activation is true only when resCode is exactly 0; any other code gives false.
            _isActivatedKBUser.value = activationStatusCall.await().resCode == 0
            val preApplicationStatusInfo = preApplicationStatusCall.await().data
            // A null data payload becomes 0, so observers see the same value as a real status of
            // 0.
            _preApplicationStatus.value = preApplicationStatusInfo?.let { info ->
                info.status
            } ?: 0
            val newSeoulTicketCountData = newSeoulTicketCountCall.await().data
            _newSeoulTicketCount.value = newSeoulTicketCountData?.let {
                it.seoulGasCouponCount
            } ?: 0
        }
    }
}

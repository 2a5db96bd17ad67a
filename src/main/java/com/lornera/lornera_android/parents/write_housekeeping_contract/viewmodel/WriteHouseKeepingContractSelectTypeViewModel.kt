/*
 * Asks the network repository for the coupon count and exposes the result through two LiveData
 * fields, either as the raw count or as a yes/no flag. Both fields start with no value, so
 * observers see nothing until the matching fetch method's coroutine finishes and sets them.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.launch

class WriteHouseKeepingContractSelectTypeViewModel : ViewModel(){
    private val _newSeoulTicketCount: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }
    val newSeoulTicketCount: LiveData<Int> get() = _newSeoulTicketCount

    private val _existsSeoulTicket: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val existsSeoulTicket: LiveData<Boolean> get() = _existsSeoulTicket

    /**
     * 보유한 뉴서울 티켓 개수 조회
     */
    fun fetchNewSeoulTicketCount(){
        viewModelScope.launch {
            // A missing response body or a null count field is stored as 0 rather than left unset.
            _newSeoulTicketCount.value = NetworkRepository.fetchNewSeoulTicketCount().data?.seoulGasCouponCount ?: 0
        }
    }

    fun fetchExistsSeoulTicket(){
        viewModelScope.launch {
            // This calls the same repository method as the count fetch but keeps only whether it
            // is above zero; a null count counts as 0, so it gives false.
            _existsSeoulTicket.value = (NetworkRepository.fetchNewSeoulTicketCount().data?.seoulGasCouponCount ?: 0) > 0
        }
    }
}

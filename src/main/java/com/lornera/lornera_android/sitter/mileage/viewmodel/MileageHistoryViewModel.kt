/*
 * Loads the sitter's mileage history from the network and exposes it as three read-only LiveData
 * values: the history list, the current credit and the credit about to expire. getPointHistory
 * cancels any earlier request that is still running before it launches a new one in
 * viewModelScope. Only that coroutine writes the three values.
 */
package com.lornera.lornera_android.sitter.mileage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.sitter.mileage.model.MileageHistoryModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MileageHistoryViewModel : ViewModel(){
    private val _creditList by lazy { MutableLiveData<Array<MileageHistoryModel>?>() }
    val creditList: LiveData<Array<MileageHistoryModel>?> get() = _creditList

    private val _myCredit by lazy { MutableLiveData<Long?>() }
    val myCredit: LiveData<Long?> get() = _myCredit

    private val _willExpireCredit by lazy { MutableLiveData<String?>() }
    val willExpireCredit: LiveData<String?> get() = _willExpireCredit

    private var call: Job? = null

    fun getPointHistory() {
        call?.cancel()
        call = viewModelScope.launch {
            val model = NetworkRepository.getMileageList()
            // When the response has no data, all three values are set to null rather than kept as
            // they were.
            _creditList.value = model.data?.creditHistoryList
            _myCredit.value = model.data?.myCredit
            _willExpireCredit.value = model.data?.willExpireCredit
        }
    }
}

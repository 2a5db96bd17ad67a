/*
 * Fetches the parent's credit history from NetworkRepository and publishes the list, current
 * credit and expiring-credit text through three read-only LiveData. Each call to getPointHistory
 * cancels the previous request before launching a new one in viewModelScope, so a stale response
 * cannot overwrite a newer one.
 */
package com.lornera.lornera_android.parents.credit_history.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.credit_history.model.CreditHistoryModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreditHistoryViewModel : ViewModel() {

    /**
     * Holds the running fetch so that the next call can cancel it.
     */
    private var call: Job? = null

    /**
     * The backing LiveData is created lazily on first access and exposed only through the getters
     * below.
     */
    private val _creditList: MutableLiveData<Array<CreditHistoryModel>> by lazy { MutableLiveData() }
    private val _myCredit: MutableLiveData<Long> by lazy { MutableLiveData() }
    private val _willExpireCredit: MutableLiveData<String> by lazy { MutableLiveData() }

    val creditList: LiveData<Array<CreditHistoryModel>>
        get() = _creditList
    val myCredit: LiveData<Long>
        get() = _myCredit
    val willExpireCredit: LiveData<String>
        get() = _willExpireCredit

    fun getPointHistory() {
        call?.cancel()
        call = viewModelScope.launch {
            val model = NetworkRepository.getCreditList()
            // When data is null, all three LiveData are set to null.
            with(model?.data) {
                _creditList.value = this?.creditHistoryList
                _myCredit.value = this?.myCredit
                _willExpireCredit.value = this?.willExpireCredit
            }
        }
    }
}

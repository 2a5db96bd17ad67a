/*
 * Loads a sitter's usage-history data and exposes it as LiveData. Each fetch runs in
 * viewModelScope and posts its result to its own LiveData. The contract-detail and extra-pay
 * fetches also post to _apiCallResult as a completion signal. The contract-detail and
 * contract-paper fetches cancel any earlier request of the same kind, so only the latest one
 * posts. The extra-pay fetch is instead skipped while one is already running.
 */
package com.lornera.lornera_android.sitter.usage_history_new.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ContractExtraPayModel
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UsageHistoryViewModel : ViewModel() {

    /** API 호출 완료 알림 livedata */
    private val _apiCallResult by lazy { SingleLiveData<Unit>() }

    /** [ 이용내역 ] */
    private var contractDetailCall: Job? = null
    private val _usageHistory by lazy { MutableLiveData<ContractInfoModel>() }
    val usageHistory: LiveData<ContractInfoModel> get() = _usageHistory
    fun getUsageHistory(cidx: Int, contractType: Int) {
        contractDetailCall?.cancel()
        contractDetailCall = viewModelScope.launch {
            val result = NetworkRepository.getSitterUsageHistory(cidx, contractType).data?.contractInfo
            // If the response has no data or no contractInfo, observers receive null.
            _usageHistory.value = result
            _apiCallResult.value = Unit
        }
    }

    /** [ 이용현황 ] */
    private var isPending = false
    private val _extraPayInfoList by lazy { SingleLiveData<Array<ContractExtraPayModel>>() }
    val extraPayInfoList: LiveData<Array<ContractExtraPayModel>> get() = _extraPayInfoList
    fun fetchExtraPayInfoList() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so isPending is checked and set on one
            // thread. A call made while an earlier fetch is still waiting on the network returns
            // without fetching.
            if (isPending) return@launch
            isPending = true

            _extraPayInfoList.value = NetworkRepository.getExtraPayInfoList().data
            _apiCallResult.value = Unit

            isPending = false
        }
    }

    /** [ 계약서 ] */
    private var paperCall: Job? = null
    private val _contractPaper by lazy { SingleLiveData<String?>() }
    val contractPaper: LiveData<String?> get() = _contractPaper
    fun getContractOneDayPaper(cidx: Int) {
        paperCall?.cancel()
        paperCall = viewModelScope.launch {
            val result = NetworkRepository.getContractPaper(cidx, 0)
            // Reading the body bytes blocks, so it runs on Dispatchers.IO. A failed response or an
            // empty body posts null.
            _contractPaper.value = withContext(Dispatchers.IO) {
                result.takeIf { it.isSuccessful }?.body()?.bytes()?.toString(Charsets.UTF_8)
            }
        }
    }
    /**
     * This shares paperCall and _contractPaper with the one-day paper fetch, so starting either
     * one cancels the other.
     */
    fun getContractLongPaper(cidx: Int) {
        paperCall?.cancel()
        paperCall = viewModelScope.launch {
            val result = NetworkRepository.getContractLongPaper(cidx, 0)
            _contractPaper.value = withContext(Dispatchers.IO) {
                result.takeIf { it.isSuccessful }?.body()?.bytes()?.toString(Charsets.UTF_8)
            }
        }
    }

    /** [ etc ] */
    var contractList: List<ContractInfoModel> = ArrayList()
    var pageOffset: Int = 1
    var hasNextPage: Boolean = false
}

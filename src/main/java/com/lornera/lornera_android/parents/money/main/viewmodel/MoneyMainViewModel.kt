/*
 * Loads and holds the state of a money screen: the user's money summary, a pending bank-account
 * record and a history list, each exposed as read-only LiveData backed by a private mutable copy.
 * getPageInfo and forceRefreshInfo fetch all three together inside viewModelScope, while the other
 * methods refresh one part. Every fetch method except deleteAccount posts apiCallFinish after
 * setting its data; deleteAccount reports the server's response code through deleteAccountResult
 * instead. getMoneyHistory and deleteAccount share the isPending flag, so while either is running
 * a new call to either is dropped. getSortedHistoryList returns the history either flat or grouped
 * into per-day header items.
 */
package com.lornera.lornera_android.parents.money.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.MoneyHistoryInfo
import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.model.ProcessingBankInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.DateUtils

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class MoneyMainViewModel: ViewModel() {

    private val _moneyInfo by lazy { MutableLiveData<MyMoneyInfo>() }
    val moneyInfo: LiveData<MyMoneyInfo>
        get() = _moneyInfo
    /**
     * The Int is a flag: 0 when the server returned a record, 1 when it returned none, in which
     * case the second element is null.
     */
    private val _processingBankInfo by lazy { MutableLiveData<Pair<Int, ProcessingBankInfo?>>() }
    val processingBankInfo: LiveData<Pair<Int, ProcessingBankInfo?>>
        get() = _processingBankInfo
    private val _historyList by lazy { MutableLiveData<Array<MoneyHistoryInfo>?>() }
    val historyList: LiveData<Array<MoneyHistoryInfo>?>
        get() = _historyList
    /**
     * Set before the request and cleared after its result is published, so a call made while one
     * is in flight returns without doing anything.
     */
    private var isPending: Boolean = false
    private val _apiCallFinish by lazy { SingleLiveData<Unit>() }
    val apiCallFinish: LiveData<Unit>
        get() = _apiCallFinish
    private val _deleteAccountResult by lazy { SingleLiveData<Int>() }
    val deleteAccountResult: LiveData<Int>
        get() = _deleteAccountResult
    // 100 = group history by date
    var targetStatus = 100

    /**
     * The three requests start concurrently with async, and awaitAll suspends until all of them
     * finish. The LiveData values are therefore published one after another only after every
     * response is in, and the later await calls return results that are already complete.
     */
    fun getPageInfo() {
        viewModelScope.launch {
            val moneyInfoCall = async { NetworkRepository.getMyMoneyInfo() }
            val processingBankInfoCall = async { NetworkRepository.getProcessingBankInfo() }
            val historyCall = async { NetworkRepository.getMoneyHistory(targetStatus) }
            awaitAll(moneyInfoCall, processingBankInfoCall, historyCall)

            _moneyInfo.value = moneyInfoCall.await().data

            val info = processingBankInfoCall.await()
            _processingBankInfo.value = if (info.data == null) Pair(1, null) else Pair(0, info.data)

            _historyList.value = getSortedHistoryList(historyCall.await().data, targetStatus)
            _apiCallFinish.value = Unit
        }
    }

    /**
     * Returns at once if a history or delete request is still pending.
     */
    fun getMoneyHistory(status: Int) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            val result = NetworkRepository.getMoneyHistory(status)
            _historyList.value = getSortedHistoryList(result.data, targetStatus)
            _apiCallFinish.value = Unit
            isPending = false
        }
    }

    fun fetchProcessingBankInfo() {
        viewModelScope.launch {
            val info = NetworkRepository.getProcessingBankInfo()
            _processingBankInfo.value = if (info.data == null) Pair(1, null) else Pair(0, info.data)
            _apiCallFinish.value = Unit
        }
    }

    fun getMyMoneyInfo() {
        viewModelScope.launch {
            _moneyInfo.value = NetworkRepository.getMyMoneyInfo().data
            _apiCallFinish.value = Unit
        }
    }

    /**
     * Repeats the parallel fetch of getPageInfo, rebuilding all three LiveData values with the
     * current targetStatus.
     */
    fun forceRefreshInfo() {
        viewModelScope.launch {
            val myMoneyCall = async { NetworkRepository.getMyMoneyInfo() }
            val processingBankInfoCall = async { NetworkRepository.getProcessingBankInfo() }
            val historyCall = async { NetworkRepository.getMoneyHistory(targetStatus) }
            awaitAll(myMoneyCall, processingBankInfoCall, historyCall)

            _moneyInfo.value = myMoneyCall.await().data

            val info = NetworkRepository.getProcessingBankInfo()
            _processingBankInfo.value = if (info.data == null) Pair(1, null) else Pair(0, info.data)

            _historyList.value = getSortedHistoryList(historyCall.await().data, targetStatus)
            _apiCallFinish.value = Unit
        }
    }

    /**
     * Sets the bank info to the no-record state (1, null) before the delete request, so observers
     * see no pending account while the call runs. The server's resCode is then posted to
     * deleteAccountResult.
     */
    fun deleteAccount(impUid: String) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            _processingBankInfo.value = Pair(1, null)
            val result = NetworkRepository.deleteVirtualAccount(impUid)
            _deleteAccountResult.value = result.resCode
            isPending = false
        }
    }

    /**
     * Returns null for a null or empty list. For status 100, entries are sorted newest first and
     * then bucketed by day, keyed by their date formatted as "yyyy-MM-dd 00:00:00". Each bucket
     * becomes one header item whose savingDate is that key, whose childList holds the day's
     * entries and whose first field is its bucket index. Example: two entries on one day and one
     * entry on the day before yield two headers, the first with two children. Any other status
     * returns the flat list sorted newest first.
     */
    private fun getSortedHistoryList(list: Array<MoneyHistoryInfo>?, targetStatus: Int): Array<MoneyHistoryInfo>? {
        val returnList: Array<MoneyHistoryInfo>
        if (!list.isNullOrEmpty()) {
            when(targetStatus) {
                100 -> {
                    val map = mutableMapOf<String, MutableList<MoneyHistoryInfo>>()
                    // mutableMapOf keeps insertion order, so buckets are created newest day first
                    // and each bucket keeps its entries in descending order.
                    list.sortedByDescending { historyInfo -> historyInfo.savingDate }.forEach { historyInfo ->
                        map[DateUtils.getDateWithFormat(historyInfo.savingDate, "yyyy-MM-dd 00:00:00")]
                            ?.add(historyInfo) ?: map.put(DateUtils.getDateWithFormat(historyInfo.savingDate, "yyyy-MM-dd 00:00:00"), mutableListOf(historyInfo))
                    }
                    val tmpList = arrayListOf<MoneyHistoryInfo>()
                    map.entries.forEachIndexed { index, entry ->
                        val item = MoneyHistoryInfo(index, 0, 0, 0L, "", entry.key, "", null, null, null)
                        val childList: Array<MoneyHistoryInfo> = entry.value.let { it.toTypedArray() }
                        item.childList = childList
                        tmpList.add(item)
                    }
                    // The headers are sorted on their key strings; string order matches date order
                    // because the year-month-day fields have fixed widths.
                    returnList = tmpList.sortedByDescending { it.savingDate }.toTypedArray() // 날짜에 따라 내림차순 한번 더 정렬
                    return returnList
                }
                else -> {
                    return list.sortedByDescending { it.savingDate }.toTypedArray() // 날짜에 따라 내림차순 정렬
                }
            }
        } else { // list == null || list is empty
            return null
        }
    }
}

/*
 * Loads a sitter's payment history for one year-month and exposes the sitter's info, the list, the
 * month list and the detail records as LiveData. getPageInfo does the first load and picks the
 * starting month; getPaymentStateList reloads the list when the type or month changes;
 * fetchSitterInfo and getPaymentStateInfo fetch single items. Every request sets callFinish once
 * its result has been assigned. currentType and currentYearMonth are public state that callers
 * read and set between these calls.
 */
package com.lornera.lornera_android.sitter.payment_state.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.SitterInfoModel
import com.lornera.lornera_android.core.model.SitterPaymentStateDetailInfo
import com.lornera.lornera_android.core.model.SitterPaymentStateInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.DateUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class SitterPaymentStateViewModel : ViewModel() {
    private val _paymentStateList by lazy { MutableLiveData<Array<SitterPaymentStateInfo>>() }
    val paymentStateList: LiveData<Array<SitterPaymentStateInfo>> get() = _paymentStateList
    private val _yearMonthList by lazy { SingleLiveData<Array<String>>() } // 전체 년-월 목록
    val yearMonthList: LiveData<Array<String>> get() = _yearMonthList
    private val _sitterInfo by lazy { MutableLiveData<SitterInfoModel>() }
    val sitterInfo: LiveData<SitterInfoModel> get() = _sitterInfo
    private val _callFinish by lazy { SingleLiveData<Unit>() }
    val callFinish: LiveData<Unit> get() = _callFinish
    private val _paymentStateDetailInfo by lazy { MutableLiveData<SitterPaymentStateDetailInfo>() }
    val paymentStateDetailInfo: LiveData<SitterPaymentStateDetailInfo> get() = _paymentStateDetailInfo
    private val _currentYearMonthTextChangeEvent by lazy { SingleLiveData<String>() }
    val currentYearMonthTextChangeEvent: LiveData<String> get() = _currentYearMonthTextChangeEvent

    var currentType = 0
    /**
     * Starts as the current month at construction. getPageInfo overwrites it with the month it
     * selects.
     */
    var currentYearMonth: String = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM")
    /**
     * Holds only the coroutine from getPaymentStateList, so only that request can be cancelled.
     */
    var job: Job? = null

    fun getPageInfo() {
        viewModelScope.launch {
            val today = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM") // 오늘 년-월
            // If data is null, the list stays null and the month falls back to today.
            val yearMonthList = NetworkRepository.getSitterPaymentStateYearMonth().data?.sortedByDescending {
                DateUtils.getTimeStampFromDate("$it-01 00:00:00")
            }   // 전체 년-월 목록 (내림차순 정렬)
            // 오늘 년-월 선택 or [오늘 년-월 이후] 중 가장 오래된 년-월 선택 or 없으면 오늘 년-월
            currentYearMonth = yearMonthList?.firstOrNull { it == today } ?: yearMonthList?.lastOrNull {
                // The list is newest-first, so the last month not before today is the earliest
                // such month. With months M+2, M+1 and M-1 and today M, M+1 is picked. If every
                // month is older than today, today is used.
                DateUtils.getTimeStampFromDate("$it-01 00:00:00") >= DateUtils.getTimeStampFromDate("$today-01 00:00:00")
            } ?: today
            // Emitted before the network calls, so the month text changes before the data arrives.
            _currentYearMonthTextChangeEvent.value = currentYearMonth

            val sItterInfoDeferred = async { NetworkRepository.getSitterInfo() }    // 시터 정보
            // Starts in parallel with the sitter info request and reads currentType as it is at
            // this moment.
            val paymentStateListDeferred = async { NetworkRepository.getSitterPaymentStateList(currentType, currentYearMonth) }  // 지급 이력 목록

            awaitAll(sItterInfoDeferred, paymentStateListDeferred)

            _sitterInfo.value = sItterInfoDeferred.await().data?.sitterInfo
            _paymentStateList.value = paymentStateListDeferred.await().data
            _yearMonthList.value = yearMonthList?.toTypedArray()
            _callFinish.value = Unit
        }
    }

    fun getPaymentStateList(type: Int, yearMonth: String) {
        // Cancelling the previous job stops a slower, earlier response from overwriting the list
        // for the newer type or month.
        job?.cancel()
        job = viewModelScope.launch {
            _paymentStateList.value = NetworkRepository.getSitterPaymentStateList(type, yearMonth).data
            _callFinish.value = Unit
        }
    }

    fun fetchSitterInfo() {
        viewModelScope.launch {
            _sitterInfo.value = NetworkRepository.getSitterInfo().data?.sitterInfo
            _callFinish.value = Unit
        }
    }

    fun getPaymentStateInfo(paidDate: String) {
        viewModelScope.launch {
            _paymentStateDetailInfo.value = NetworkRepository.getSitterPaymentStateDetailInfo(paidDate).data
            _callFinish.value = Unit
        }
    }
}

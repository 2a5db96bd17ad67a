/*
 * Holds the state for recording a child's height, weight and head size, and for browsing recorded
 * specs month by month. Screens observe the public LiveData views. One-shot events (the record
 * result code, load finished, go to next page) use SingleLiveData, while the month's data and the
 * selected day use MutableLiveData. Callers must set specDate before getPageInfo and babyIdx
 * before refreshMonthCalendar, because both methods read these properties.
 */
package com.lornera.lornera_android.parents.child_development.child_record.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.BabySpecInfo
import com.lornera.lornera_android.core.model.ChildDevelopmentRecordCalendarModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.DateUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChildDevelopmentRecordViewModel() : ViewModel() {

    private val _recordResult by lazy { SingleLiveData<Int>() }
    val recordResult: LiveData<Int> get() = _recordResult

    private val _callFinish by lazy { SingleLiveData<Unit>() }
    val callFinish: LiveData<Unit> get() = _callFinish

    private val _babySpecInfoByMonth by lazy { MutableLiveData<Array<BabySpecInfo>>() }
    val babySpecInfoByMonth: LiveData<Array<BabySpecInfo>> get() = _babySpecInfoByMonth

    private val _selectedSpecInfo by lazy { MutableLiveData<ChildDevelopmentRecordCalendarModel>() }
    val selectedSpecInfo: LiveData<ChildDevelopmentRecordCalendarModel> get() = _selectedSpecInfo

    private val _nextPage by lazy { SingleLiveData<Unit>() }
    val nextPage: LiveData<Unit> get() = _nextPage

    /**
     * -1 means no baby is chosen yet; refreshMonthCalendar sends whatever value is stored here.
     */
    var babyIdx: Int = -1
    var babyBirthDate: String = ""
    var specDate: String = ""

    private var isPending = false
    /**
     * Keeps the latest month request so that a newer month cancels it, and a late reply for an old
     * month cannot overwrite the newer one.
     */
    private var calendarCall : Job? = null

    fun recordBabySpec(
        bidx: Int,
        height: String,
        weight: String,
        headSize: String,
        specDate: String
    ) {
        viewModelScope.launch {
            // Ignore new requests while one is still in flight
            if (isPending)
                // Dropped calls are not queued; their values are simply lost.
                return@launch

            isPending = true

            val response =
                NetworkRepository.recordBabySpec(bidx, height, weight, headSize, specDate)

            // The raw server result code is passed on for the screen to interpret.
            _recordResult.value = response.resCode

            isPending = false
        }
    }

    fun getPageInfo(bidx: Int, date: String) {
        viewModelScope.launch {
            val response = NetworkRepository.getBabySpecByMonth(bidx, date)

            // With a spec date set, select that day's record; otherwise publish the whole month
            if (specDate.isNotEmpty()) {
                _selectedSpecInfo.value =
                    ChildDevelopmentRecordCalendarModel(specDate).apply {
                        // The reply's specDate is compared against specDate reformatted by
                        // DateUtils.getDate with a "-" separator. data stays null when no day in
                        // the month matches.
                        data = response.data?.firstOrNull { it.specDate == DateUtils.getDate(specDate, "-") }
                    }
            } else {
                _babySpecInfoByMonth.value = response.data
            }

            // Sent after either branch so the screen can end its loading state.
            _callFinish.value = Unit
        }
    }

    fun refreshMonthCalendar(month: String) {
        calendarCall?.cancel()

        calendarCall = viewModelScope.launch {
            val response = NetworkRepository.getBabySpecByMonth(babyIdx, month)

            _babySpecInfoByMonth.value = response.data

            _callFinish.value = Unit
        }
    }

    fun setSelectSpec(info: ChildDevelopmentRecordCalendarModel?) {
        // Passing null clears the current selection.
        _selectedSpecInfo.value = info
    }

    fun setNextPage() {
        _nextPage.value = Unit
    }
}

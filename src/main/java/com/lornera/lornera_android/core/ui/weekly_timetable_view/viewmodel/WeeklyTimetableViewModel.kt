/*
 * Fetches a year's holiday list from the network on the ViewModel's coroutine scope and publishes
 * the result once, through a single-event LiveData, as a pair of the requested year and the
 * returned array.
 */
package com.lornera.lornera_android.core.ui.weekly_timetable_view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.HolidayInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.launch

class WeeklyTimetableViewModel : ViewModel() {

    /**
     * The year travels with the array so an observer can tell which request a result answers; the
     * array is null when the response has no data.
     */
    private val _holidayList by lazy { SingleLiveData<Pair<Int, Array<HolidayInfo>?>>() }
    val holidayList: LiveData<Pair<Int, Array<HolidayInfo>?>> get() = _holidayList
    val holidays = HashMap<Int, Array<HolidayInfo>>()

    /**
     * Starts the fetch; the result arrives through holidayList.
     */
    fun getHolidayList(year: Int) {
        viewModelScope.launch {
            with(NetworkRepository.getHolidayList(year)) {
                // viewModelScope runs on the main thread, so the value is set directly rather than
                // posted.
                _holidayList.value = Pair(year, data)
            }
        }
    }
}

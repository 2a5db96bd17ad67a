/*
 * Fetches the holiday array for a given year through the network repository in the view model's
 * coroutine scope and exposes it as read-only LiveData.
 */
package com.lornera.lornera_android.core.ui.calendar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.model.HolidayInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.launch

class CalendarViewModel: ViewModel() {


    private val _holidayList by lazy {
        MutableLiveData<Array<HolidayInfo>>()
    }
    val holidayList: LiveData<Array<HolidayInfo>>
        get() = _holidayList


    fun getHolidayList(year: Int) {
        viewModelScope.launch {
            // viewModelScope dispatches on the main thread, so setting value directly is allowed
            // here.
            _holidayList.value = NetworkRepository.getHolidayList(year).data
        }
    }
}

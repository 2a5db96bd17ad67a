/*
 * Fetches the holiday list for a given year in viewModelScope and publishes it through a
 * SingleLiveData paired with that year, so an observer can tell which year a response belongs to
 * even when several requests are in flight.
 */
package com.lornera.lornera_android.core.ui.filppable_calendar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.HolidayInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.launch

class FlippableCalendarViewModel : ViewModel() {
    val holidays = HashMap<Int, Array<HolidayInfo>>()

    private val _holidayList by lazy { SingleLiveData<Pair<Int, Array<HolidayInfo>?>>() }
    val holidayList: LiveData<Pair<Int, Array<HolidayInfo>?>>
        get() = _holidayList

    fun getHolidayList(year: Int) {
        viewModelScope.launch {
            // The data part may be null, so observers must handle a year that arrives with no
            // holidays.
            _holidayList.value = Pair(year, NetworkRepository.getHolidayList(year).data)
        }
    }
}

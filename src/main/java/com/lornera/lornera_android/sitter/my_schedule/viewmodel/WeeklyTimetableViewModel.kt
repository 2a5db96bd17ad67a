/*
 * Loads the sitter's schedule months and each month's contract schedules from NetworkRepository
 * and publishes them through single-event LiveData. getPageInfo clears the cache, fetches the
 * month list, emits it only when non-empty, and signals callFinish in both cases. getSchedules
 * fetches one month at a time and cancels any earlier fetch still running. It caches non-empty
 * results in cachedSchedules and emits a one-entry map, or null when the month is cached or has
 * nothing.
 */
package com.lornera.lornera_android.sitter.my_schedule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ContractScheduleInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.DateUtils

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class WeeklyTimetableViewModel : ViewModel() {

  /**
   * Holds only the latest month fetch, so a newer request can cancel an older one before it emits
   * a stale month.
   */
  private var scheduleJob: Job? = null
  private val _yearMonths by lazy { SingleLiveData<Array<String>>() }
  private val _schedules by lazy { SingleLiveData<Map<String, Array<ContractScheduleInfo>>?>() }
  private val _callFinish by lazy { SingleLiveData<Unit>() }
  var cachedSchedules: MutableMap<String, Array<ContractScheduleInfo>> = mutableMapOf()

  val yearMonths: LiveData<Array<String>> get() = _yearMonths
  val schedules: LiveData<Map<String, Array<ContractScheduleInfo>>?> get() = _schedules
  val callFinish: LiveData<Unit> get() = _callFinish

  fun getPageInfo() {
    viewModelScope.launch {
      cachedSchedules.clear()
      // Converts "yyyyMM" values from the server to sorted "yyyy-MM" strings
      val fetchedYearMonths = NetworkRepository.getAllScheduleYearMonths().data?.takeIf { it.isNotEmpty() }?.mapNotNull {
        SimpleDateFormat("yyyyMM", Locale.getDefault()).parse(it)?.let { d -> DateUtils.getDateWithFormat(d, "yyyy-MM") }
      }?.sorted()?.toTypedArray()
      // An empty or failed fetch leaves yearMonths unchanged but still fires callFinish.
      if (fetchedYearMonths.isNullOrEmpty()) _callFinish.value = Unit
      else {
        _yearMonths.value = fetchedYearMonths
        _callFinish.value = Unit
      }
    }
  }

  fun getSchedules(yearMonth: String) {
    // A month that is already cached is not fetched again; null is emitted instead
    if (cachedSchedules[yearMonth] != null) _schedules.value =
      null else {
      scheduleJob?.cancel()
      scheduleJob = viewModelScope.launch {
        val scheduleList = async { NetworkRepository.getScheduleList(yearMonth) }
        awaitAll(scheduleList)
        val monthSchedules =
          scheduleList.await().data?.getBundleContract()?.takeIf { it.isNotEmpty() }?.let { mapOf(yearMonth to it) }
        if (monthSchedules != null) {
          cachedSchedules.putAll(monthSchedules)
          _schedules.value = monthSchedules
        } else _schedules.value = null
      }
    }
  }
}

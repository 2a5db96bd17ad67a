/*
 * Loads a sitter's contract schedules month by month from NetworkRepository and publishes them
 * through one-shot LiveData. getPageInfo requests the list of available months and the server's
 * default month schedule in parallel. It then publishes the sorted "yyyy-MM" months together with
 * the default month, seeds cachedSchedules and signals callFinish. getSchedules loads further
 * months on demand, keyed by the same "yyyy-MM" strings. cachedSchedules is shared by both:
 * getPageInfo clears it, and both add to it.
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

class MyScheduleViewModel : ViewModel() {

    /**
     * The pair holds the month reported in the schedule response's search params, then every
     * available month.
     */
    private val _yearMonths by lazy { SingleLiveData<Pair<String, Array<String>>>() }
    val yearMonths: LiveData<Pair<String, Array<String>>> get() = _yearMonths

    private val _schedules by lazy {
        SingleLiveData<Map<String, Array<ContractScheduleInfo>?>>()
    }
    val schedules: LiveData<Map<String, Array<ContractScheduleInfo>?>> get() = _schedules
    private val _callFinish by lazy { SingleLiveData<Unit>() }
    val callFinish: LiveData<Unit> get() = _callFinish

    private var scheduleJob: Job? = null

    /**
     * A month can be stored with a null value when the default month has no schedules, and
     * getSchedules fetches such a month again.
     */
    var cachedSchedules: MutableMap<String, Array<ContractScheduleInfo>?> = mutableMapOf()

    fun getPageInfo() {
        viewModelScope.launch {
            cachedSchedules.clear()
            val yearMonthsCall = async {
                NetworkRepository.getAllScheduleYearMonths()
            }
            val scheduleListCall = async {
                NetworkRepository.getScheduleList(null)
            }
            awaitAll(yearMonthsCall, scheduleListCall)

            val yearMonthsResponseWithResult = yearMonthsCall.await()
            // For example, "202403" becomes "2024-03"; fixed-width zero-padded strings sort in
            // calendar order.
            val yearMonths = (if (!yearMonthsResponseWithResult.data.isNullOrEmpty()) {
                // Months that fail to parse or format are skipped
                yearMonthsResponseWithResult.data!!.mapNotNull {
                    SimpleDateFormat(
                        "yyyyMM",
                        Locale.getDefault()
                    ).parse(it)?.let { date ->
                        DateUtils.getDateWithFormat(date, "yyyy-MM")
                    }
                }.sorted().toTypedArray()
            } else {
                null
            })

            // With no usable month, only callFinish fires, so yearMonths and schedules emit
            // nothing.
            if (yearMonths.isNullOrEmpty()) {
                _callFinish.value = Unit
                return@launch
            }

            val scheduleListResponseWithResult = scheduleListCall.await()
            // Year 2024 and month 3 give "2024-03", matching the yearMonths entries; missing
            // params give an empty key.
            val date = scheduleListResponseWithResult.data?.searchParams?.let {
                "${it.year}-${"%02d".format(it.month)}"
            } ?: ""
            // An empty deduplicated list becomes null, so observers get null for a month without
            // contracts.
            val schedule = scheduleListResponseWithResult.data?.getRemovedDuplicateContract()?.takeIf { it.isNotEmpty() }
            _yearMonths.value = date to yearMonths
            val map = mapOf(date to schedule)
            cachedSchedules.putAll(map)
            _schedules.value = map
            _callFinish.value = Unit
        }
    }

    fun getSchedules(yearMonth: String) {
        // Month already cached: emit null instead of fetching again
        if (cachedSchedules[yearMonth] != null) {
            _schedules.value = null
            return
        }
        // Cancelling the earlier request stops a slower response for a previously selected month
        // from emitting after this one.
        scheduleJob?.cancel()
        scheduleJob = viewModelScope.launch {
            val scheduleListCall = async {
                NetworkRepository.getScheduleList(yearMonth)
            }
            awaitAll(scheduleListCall)
            scheduleListCall.await().data?.let {
                it.getRemovedDuplicateContract()?.let { removedSchedule ->
                    if (removedSchedule.isNotEmpty()) {
                        mapOf(yearMonth to removedSchedule).let { data ->
                            cachedSchedules.putAll(data)
                            _schedules.value = data
                        }
                        return@launch
                    }
                }
            }
            // This is reached for missing data, a null deduplicated list or an empty one; nothing
            // is cached, so the month is requested again next time.
            _schedules.value = null
        }
    }
}

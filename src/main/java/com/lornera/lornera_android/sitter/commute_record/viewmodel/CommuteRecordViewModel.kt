/*
 * Loads a sitter's clock-in/out contracts and commute record counts from NetworkRepository, sends
 * commute records, and publishes every result through LiveData for the screen to observe.
 * getPageInfo runs three requests at once and publishes them together, then signals callFinish.
 * recordCommute and manualRecordCommute share recordJob, so only one record request runs at a
 * time, and both post their outcome to recordCommuteResult. setGpsParams only relays a location
 * and contract to observers, with no network call.
 */
package com.lornera.lornera_android.sitter.commute_record.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ClockInout
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.Dlog
import com.lornera.lornera_android.utils.GsonUtils
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class CommuteRecordViewModel : ViewModel() {
    private val _requireClockInoutContracts by lazy { MutableLiveData<Array<ClockInout>?>() }
    val requireClockInoutContracts: LiveData<Array<ClockInout>?> get() = _requireClockInoutContracts

    /**
     * First value is the server resCode and second is the eventType that was sent, so observers
     * can tell which event the code answers.
     */
    private val _recordCommuteResult by lazy { SingleLiveData<Pair<Int, Int>>() }
    val recordCommuteResult: LiveData<Pair<Int, Int>> get() = _recordCommuteResult

    private val _callFinish by lazy { SingleLiveData<Unit>() }
    val callFinish: LiveData<Unit> get() = _callFinish

    private val _gpsParams by lazy { SingleLiveData<GpsParams>() }
    val gpsParams: LiveData<GpsParams> get() = _gpsParams

    private val _commuteRecordRequiredCount by lazy { MutableLiveData<Int>() }
    val commuteRecordRequiredCount: LiveData<Int> get() = _commuteRecordRequiredCount

    private val _commuteAllRecordCount by lazy { MutableLiveData<Int>() }
    val commuteAllRecordCount: LiveData<Int> get() = _commuteAllRecordCount

    private var pageInfoJob: Job? = null
    private var recordJob: Job? = null

    fun getRequireClockInoutContracts(date: String) {
        // Returns early while a getPageInfo load is still active.
        if (pageInfoJob.isPending()) {
            return
        }
        viewModelScope.launch {
            _requireClockInoutContracts.value =
                NetworkRepository.fetchRequireClockInoutContracts(date).data?.sortedBy {
                    it.startDate
                }?.toTypedArray()
            // Set after the contracts, so observers of callFinish can read the new list.
            _callFinish.value = Unit
        }
    }

    fun getPageInfo(date: String) {
        if (pageInfoJob.isPending()) {
            return
        }

        // Storing the job makes later calls to getPageInfo or getRequireClockInoutContracts return
        // while this load runs.
        pageInfoJob = viewModelScope.launch {
            val recordsCall = async {
                NetworkRepository.fetchRequireClockInoutContracts(date).data?.sortedBy {
                    it.startDate
                }?.toTypedArray()
            }
            val requiredCountCall = async {
                // A missing count is published as 0.
                NetworkRepository.fetchCommuteRecordRequiredCount().data ?: 0
            }
            val allCountCall = async {
                // The total is the uncompleted count plus the completed count. For example,
                // auth_uncomplete_cnt 2.0 and auth_complete_cnt 3.0 give 5. Gson reads numbers in
                // an untyped Map as Double, hence the Double casts. Any exception, such as a
                // non-numeric field, yields 0.
                NetworkRepository.fetchCommuteAllRecordCount().data?.let { res ->
                    try {
                        val gson = GsonUtils()
                        val jsonString = GsonUtils().getJsonString(res)
                        // Malformed JSON is logged and treated as an empty response
                        val json = jsonString?.let {
                            try {
                                gson.gson.fromJson(it, Map::class.java)
                            } catch (e: JsonSyntaxException) {
                                Dlog.e(gson.javaClass.simpleName, e.toString())
                                null
                            }
                        }
                        val pendingCount = json?.get("auth_uncomplete_cnt") as Double?
                        val completeCount = json?.get("auth_complete_cnt") as Double?
                        (pendingCount?.toInt() ?: 0) + (completeCount?.toInt() ?: 0)
                    } catch (e: Exception) {
                        0
                    }
                } ?: 0
            }

            // No LiveData is updated until all three requests finish, so observers never see a mix
            // of old and new page data.
            awaitAll(
                recordsCall,
                requiredCountCall,
                allCountCall,
            )

            // Publishing order is contracts, required count, total count, then callFinish last.
            _requireClockInoutContracts.value = recordsCall.await()
            _commuteRecordRequiredCount.value = requiredCountCall.await()
            _commuteAllRecordCount.value = allCountCall.await()
            _callFinish.value = Unit
        }
    }

    fun recordCommute(
        contractIdx: Int,
        contractType: Int,
        eventType: Int,
        recordingDayIdx: Int?,
        latitude: Double,
        longitude: Double
    ) {
        // A second request while one is in flight is dropped, not queued.
        if (recordJob.isPending()) {
            return
        }

        recordJob = viewModelScope.launch {
            // recordingDayIdx may be null and is passed through unchanged.
            _recordCommuteResult.value = NetworkRepository.recordCommute(
                contractIdx, contractType, eventType, recordingDayIdx, latitude, longitude
            ).resCode to eventType
        }
    }

    fun recordCommuteLog(
        contractIdx: Int,
        contractType: Int,
        eventType: Int,
        recordingDayIdx: Int?,
        status: Int,
        distance: Int,
        accuracy: Int,
        lat: Double,
        longitude: Double
    ) {
        // Sent without a pending-job guard, and its response is ignored, so repeated calls each
        // send a log.
        viewModelScope.launch {
            NetworkRepository.recordCommuteLog(
                contractIdx,
                contractType,
                eventType,
                recordingDayIdx,
                status,
                distance,
                accuracy,
                lat,
                longitude
            )
        }
    }

    fun manualRecordCommute(
        contractIdx: Int,
        contractType: Int,
        eventType: Int,
        recordingDayIdx: Int?,
        latitude: Double,
        longitude: Double,
        eventDateTime: String
    ) {
        // Shares recordJob with recordCommute, so a manual and an automatic record cannot be in
        // flight together.
        if (recordJob.isPending()) {
            return
        }

        recordJob = viewModelScope.launch {
            // eventDateTime carries the user-chosen time as a string, passed through unchanged.
            _recordCommuteResult.value = NetworkRepository.manualRecordCommute(
                contractIdx,
                contractType,
                eventType,
                recordingDayIdx,
                latitude,
                longitude,
                eventDateTime
            ).resCode to eventType
        }
    }

    fun setGpsParams(eventType: Int, location: Location, contract: ClockInout) {
        // Each call builds a new GpsParams from the given event type, location and contract.
        _gpsParams.value = GpsParams(eventType, location, contract)
    }

    /**
     * A null job, or one that has completed or been cancelled, counts as not pending.
     */
    private fun Job?.isPending() = this != null && this.isActive
}

/*
 * Loads the contracts that still need a clock-in or clock-out, newest start first, and sends
 * manual commute records for them. Each record reply is published as its response code paired with
 * its event type. recordJob stops a second record request from starting while one is active. Both
 * calls run in viewModelScope.
 */
package com.lornera.lornera_android.sitter.commute_record.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ClockInout
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MissedClockInoutViewModel: ViewModel() {
    /**
     * Null when the response carries no data, because the safe calls pass null through.
     */
    private val _contracts by lazy{ MutableLiveData<Array<ClockInout>?>() }
    val contracts: LiveData<Array<ClockInout>?> get() = _contracts

    private val _recordCommuteResult by lazy { SingleLiveData<Pair<Int, Int>>() }
    val recordCommuteResult: LiveData<Pair<Int, Int>> get() = _recordCommuteResult

    private var recordJob: Job? = null
    private fun isPending(job: Job?): Boolean{
        return job?.isActive == true
    }

    fun fetchContracts(){
        viewModelScope.launch {
            // An empty list gives an empty array, not null. The stable sort keeps contracts with
            // equal start dates in their original order.
            val resData = NetworkRepository.fetchRequireClockInoutContracts()
            // latest start date first
            _contracts.value = resData.data?.sortedByDescending{it.startDate}?.toTypedArray()
        }
    }
    fun manualRecordCommute(contractIdx: Int, contractType:Int, eventType: Int, recordingDayIdx: Int?, latitude: Double, longitude: Double, eventDateTime: String){
        // a request that is still running blocks a new one
        if(isPending(recordJob)) return
        recordJob = viewModelScope.launch {
            val response = NetworkRepository.manualRecordCommute(contractIdx, contractType, eventType, recordingDayIdx, latitude,longitude, eventDateTime)
            _recordCommuteResult.value = response.resCode to eventType
        }
    }
}

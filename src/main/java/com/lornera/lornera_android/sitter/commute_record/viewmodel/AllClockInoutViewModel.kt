/*
 * Loads all clock-in/out data into an observable value and sends manual commute records,
 * publishing each reply code paired with its event type. Both calls run in viewModelScope, so they
 * end when the view model is cleared. recordJob lets only one record request run at a time, while
 * fetches have no such guard.
 */
package com.lornera.lornera_android.sitter.commute_record.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.AllClockInOut
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AllClockInoutViewModel: ViewModel() {

    private val _info by lazy{ MutableLiveData<AllClockInOut>() }
    val info: LiveData<AllClockInOut> get() = _info

    private val _recordCommuteResult by lazy {SingleLiveData<Pair<Int, Int>>()}
    val recordCommuteResult: LiveData<Pair<Int, Int>> get() = _recordCommuteResult

    private var recordJob: Job? = null
    /**
     * True only while the job is active, so a null, finished or cancelled job counts as free.
     */
    private fun isPending(job: Job?): Boolean{
        return job?.isActive == true
    }

    fun fetchContracts(){
        viewModelScope.launch {
            val resData = NetworkRepository.fetchAllClockInouts()
            _info.value = resData.data
        }
    }
    fun manualRecordCommute(contractIdx: Int, contractType:Int, eventType: Int, recordingDayIdx: Int?, latitude: Double, longitude: Double, eventDateTime: String){
        // a request that is still running blocks a new one
        if(isPending(recordJob)) return
        recordJob = viewModelScope.launch {
            val response = NetworkRepository.manualRecordCommute(contractIdx, contractType, eventType, recordingDayIdx, latitude,longitude, eventDateTime)
            // eventType travels with resCode so an observer can tell which event the code answers.
            _recordCommuteResult.value = response.resCode to eventType
        }
    }
}

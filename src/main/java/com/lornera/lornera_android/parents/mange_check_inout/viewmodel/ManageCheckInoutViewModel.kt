/*
 * Fetches commute records for a cidx and isLong value and splits them into records still needing a
 * check, sorted newest first by eventDatetime, and already-checked clock-in/outs, each published
 * through LiveData. callFinish is signalled after every fetch, whether or not data arrived. A
 * status change posts the server's resCode to changeResult. All work runs on viewModelScope, so it
 * is cancelled when the view model is cleared.
 */
package com.lornera.lornera_android.parents.mange_check_inout.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.CheckInOutRecord
import com.lornera.lornera_android.core.model.CommuteRecord
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ManageCheckInoutViewModel : ViewModel() {
    private val _requiredCheckRecords by lazy { MutableLiveData<Array<CommuteRecord>>() }
    val requireCheckRecords: LiveData<Array<CommuteRecord>> get() = _requiredCheckRecords
    private val _checkedRecords by lazy { MutableLiveData<Array<CheckInOutRecord>>() }
    val checkedRecords: LiveData<Array<CheckInOutRecord>> get() = _checkedRecords
    private val _changeResult by lazy { SingleLiveData<Int>() }
    val changeResult: LiveData<Int> get() = _changeResult
    private var changeJob: Job? = null
    private val _callFinish by lazy {
        SingleLiveData<Unit>()
    }
    val callFinish: LiveData<Unit> get() = _callFinish

    fun fetchCommuteRecords(cidx: Int, isLong: Int) {
        viewModelScope.launch {
            val response = NetworkRepository.fetchCommuteRecords(cidx, isLong)
            // With no data in the response, only callFinish is signalled and both record lists
            // keep their previous values.
            val body = response.data ?: run {
                _callFinish.value = Unit
                return@launch
            }
            // A null checkRequired list sets the value to null, not to an empty array.
            _requiredCheckRecords.value =
                body.checkRequired?.sortedByDescending { it.eventDatetime }?.toTypedArray()
            _checkedRecords.value = body.clockInOuts
            _callFinish.value = Unit
        }
    }

    fun changeCommuteRecordStatus(cidx: Int, status: Int) {
        // ignore the request while a previous change is still running
        if (isPending(changeJob)) return
        changeJob = viewModelScope.launch {
            val response = NetworkRepository.changeCommuteRecordStatus(cidx, status)
            _changeResult.value = response.resCode
        }
    }

    /**
     * True only while an earlier change job is running, so a finished or cancelled job lets a new
     * change start.
     */
    private fun isPending(job: Job?) = job != null && job.isActive
}

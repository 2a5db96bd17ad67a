/*
 * Loads the available working types from NetworkRepository into workingTypes, and submits a chosen
 * list, publishing the response code through addResult. Both calls run in viewModelScope, so
 * results are set on the main thread and the work is cancelled when the ViewModel is cleared.
 */
package com.lornera.lornera_android.sitter.sitter_editable_profile_new.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.SitterWorkingType
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.CommonUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddWorkingTypeViewModel : ViewModel() {

    private val _workingTypes by lazy { MutableLiveData<List<SitterWorkingType>>() }
    val workingTypes: LiveData<List<SitterWorkingType>> get() = _workingTypes
    private val _addResult by lazy { SingleLiveData<Int>() }
    val addResult: LiveData<Int> get() = _addResult
    val selectedWorkingTypes = mutableListOf<SitterWorkingType>()
    var isProfileRequiredForPopup = true
    private var job: Job? = null

    fun fetchWorkingTypes() {
        viewModelScope.launch {
            _workingTypes.value = NetworkRepository.fetchWorkingTypes().data
        }
    }

    fun addWorkingTypes(workingTypes: List<SitterWorkingType>) {
        // Ignore the request while a previous one is still running
        if (CommonUtils.isPending(job)) return
        // Keeping the launched Job is what lets the isPending check above see an unfinished
        // submit. The fetch path keeps no Job, so repeated fetches can overlap and the last one to
        // finish wins.
        job = viewModelScope.launch {
            _addResult.value = NetworkRepository.addWorkingTypes(workingTypes).resCode
        }
    }
}

/*
 * Holds an available commute record and loads it from NetworkRepository when asked.
 * fetchAvailableCommuteRecord starts at most one request at a time in viewModelScope and publishes
 * the response data through a read-only LiveData that observers watch.
 */
package com.lornera.lornera_android.sitter.search_list.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.model.AvailableCommuteRecord
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.CommonUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchContractCategoryViewModel(application: Application): AndroidViewModel(application) {
    /**++++++++++++++++
     * LiveData
     ++++++++++++++++**/
    private val mutableAvailableCommuteRecord by lazy { MutableLiveData<AvailableCommuteRecord>() }
    val availableCommuteRecord: LiveData<AvailableCommuteRecord> get() = mutableAvailableCommuteRecord
    /**++++++++++++++++
     * Job
     ++++++++++++++++**/
    private var checkAvailableCommuteRecordJob: Job? = null
    /**++++++++++++++++
     * Coroutine Function
     ++++++++++++++++**/
    fun fetchAvailableCommuteRecord() {
        // Returns early while the previous job is still pending; a null result from isPending
        // counts as not pending.
        if(CommonUtils.isPending(checkAvailableCommuteRecordJob) == true) return
        checkAvailableCommuteRecordJob = viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so value is set directly, and the
            // request is cancelled when the ViewModel is cleared.
            mutableAvailableCommuteRecord.value = NetworkRepository.fetchAvailableCommuteRecord().data
        }
    }
}

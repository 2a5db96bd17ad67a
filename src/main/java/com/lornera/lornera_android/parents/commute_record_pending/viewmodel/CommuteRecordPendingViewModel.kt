package com.lornera.lornera_android.parents.commute_record_pending.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.CommonUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommuteRecordPendingViewModel : ViewModel() {
    private var call: Job? = null

    private val _contracts: MutableLiveData<Array<ContractInfoModel>> by lazy {
        MutableLiveData<Array<ContractInfoModel>>()
    }

    val contracts: LiveData<Array<ContractInfoModel>>
        get() = _contracts

    var page = 1
    var hasNextPage = false

    fun fetchCommuteRecordPendingContracts(page: Int) {
        // While the previous call is still pending, a later-page request returns at once, so it is
        // dropped, not queued; a page-1 request cancels the pending call and replaces it.
        if (CommonUtils.isPending(call)) {
            if (page != 1) {
                return
            }
            call?.cancel()
        }
        call = viewModelScope.launch {
            NetworkRepository.fetchCommuteRecordPendingContracts(page).data.let {
                val currentList = _contracts.value?.toMutableList() ?: mutableListOf()
                // Page 1 replaces the accumulated list, so a refresh does not append duplicates.
                if (page == 1) currentList.clear()
                // A full page of 20 items means more may follow
                hasNextPage = (it?.size == 20)
                // A null or empty page leaves the list unchanged but still publishes it, so
                // observers are notified.
                if (it.isNullOrEmpty().not()) currentList.addAll(it!!)
                _contracts.value = currentList.toTypedArray()
            }
        }
    }
}

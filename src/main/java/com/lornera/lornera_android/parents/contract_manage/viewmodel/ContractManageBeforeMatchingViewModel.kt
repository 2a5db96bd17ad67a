/*
 * Fetches a parent's in-progress contracts one page at a time and emits each page through
 * processingList as a single event. A new request cancels one still running, so only the latest
 * offset publishes. hasNextPage is set before the page is emitted. This class never changes
 * contractList or pageOffset.
 */
package com.lornera.lornera_android.parents.contract_manage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ContractManageBeforeMatchingViewModel : ViewModel() {

    val contractList: MutableList<ContractInfoModel> = mutableListOf()

    internal val _processingList by lazy {
        SingleLiveData<Array<ContractInfoModel>?>()
    }

    val processingList: LiveData<Array<ContractInfoModel>?>
        get() = _processingList

    var hasNextPage: Boolean = false
    var pageOffset: Int = 1
    private var job: Job? = null

    fun getProcessingListForParent(offset: Int) {
        job?.cancel()
        job = viewModelScope.launch {
            val response = NetworkRepository.getProcessingContractListForParent(offset)
            // response.data is the array itself, and a null is emitted as is, so observers must
            // handle a null page.
            val contractArray = response.data
            // a full page of 10 means more pages may follow
            hasNextPage = contractArray?.size == 10
            _processingList.value = contractArray
        }
    }


}

/*
 * Fetches a pre-application status detail and sends a cancel request, exposing each result through
 * read-only LiveData backed by private mutable holders. The detail is published only when it has
 * documents. The cancel result pairs the response code with the caller's type.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.PreApplicationStatusDetailInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.launch

class PreApplicationStatusDetailViewModel : ViewModel() {

    private val _statusDetail: MutableLiveData<PreApplicationStatusDetailInfo> by lazy {
        MutableLiveData()
    }

    val statusDetail: LiveData<PreApplicationStatusDetailInfo>
        get() = _statusDetail

    private val _cancelResult: SingleLiveData<Pair<Int, Int>> by lazy {
        SingleLiveData()
    }

    val cancelResult: LiveData<Pair<Int, Int>>
        get() = _cancelResult

    fun getPageInfo() {
        viewModelScope.launch {
            val resModel = NetworkRepository.getPreApplicationStatusDetail()
            val resInfo = resModel.data
            resInfo?.docs.let {
                // A null response body and a null or empty docs list all publish null, so
                // observers of statusDetail must handle null.
                if (it.isNullOrEmpty()) {
                    _statusDetail.value = null
                } else {
                    _statusDetail.value = resInfo
                }
            }
        }
    }

    private var isPending = false

    fun cancelPreApplication(type: Int) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so a second call made while the request is
            // suspended returns here without sending another.
            if (isPending) return@launch
            isPending = true
            val resModel = NetworkRepository.cancelPreApplication()
            // The caller's type is echoed back unchanged, e.g. resCode 200 with type 1 yields
            // Pair(200, 1).
            _cancelResult.value = Pair(resModel.resCode, type)
            isPending = false
        }
    }

}

/*
 * Loads education data from NetworkRepository inside viewModelScope and publishes it to observers
 * through read-only LiveData backed by private mutable holders. The category list, date list and
 * applied info are each replaced by the latest response. Apply and cancel results are pushed
 * through SingleLiveData. Apply and cancel share one isPending flag, so only one of them runs at a
 * time.
 */
package com.lornera.lornera_android.sitter.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.EducationCategoryModel
import com.lornera.lornera_android.core.model.EducationDateModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.launch

class EducationViewModel : ViewModel() {
    private val _educationCategoryList by lazy { MutableLiveData<Array<EducationCategoryModel>>() }
    val educationCategoryList: LiveData<Array<EducationCategoryModel>>
        get() = _educationCategoryList

    private val _educationDateList by lazy { MutableLiveData<Array<EducationDateModel>>() }
    val educationDateList: LiveData<Array<EducationDateModel>>
        get() = _educationDateList

    private val _educationAppliedInfo by lazy { MutableLiveData<EducationDateModel>() }
    val educationAppliedInfo: LiveData<EducationDateModel>
        get() = _educationAppliedInfo

    /**
     * The pair holds the server's resCode first and the requested educationIdx second, so an
     * observer knows which item the result belongs to.
     */
    private val _applyResult by lazy { SingleLiveData<Pair<Int, Int>>() }
    val applyResult: LiveData<Pair<Int, Int>>
        get() = _applyResult

    private val _cancelResult by lazy { SingleLiveData<Int>() }
    val cancelResult: LiveData<Int>
        get() = _cancelResult

    // Ignores apply/cancel requests while another one is still running
    private var isPending = false

    fun getEducationAppliedInfo(educationIdx: Int) {
        viewModelScope.launch {
            val response = NetworkRepository.getEducationAppliedInfo(educationIdx)
            _educationAppliedInfo.value = response.data
        }
    }

    fun getEducationCategory(isOffline: Boolean) {
        viewModelScope.launch {
            // The repository takes the flag as an int: true sends 1 and false sends 0.
            val isOfflineInt = if(isOffline) 1 else 0
            val response = NetworkRepository.getEducationCategory(isOfflineInt)
            // If response.data is null, the safe call posts null rather than keeping the previous
            // list.
            _educationCategoryList.value = response.data?.list
        }
    }

    fun getEducationDateList(educationCategoryIdx: Int) {
        viewModelScope.launch {
            val response = NetworkRepository.getEducationDateList(educationCategoryIdx)
            _educationDateList.value = response.data
        }
    }

    fun applyEducation(educationIdx: Int) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so this check and the set below happen
            // without interleaving. A request that arrives while an apply or a cancel is pending
            // is dropped, not queued.
            if(isPending) {
                return@launch
            }
            isPending = true

            val response = NetworkRepository.applyEducation(educationIdx)

            _applyResult.value =
                Pair(response.resCode, educationIdx)

            isPending = false
        }
    }

    fun cancelEducation(educationIdx: Int) {
        viewModelScope.launch {
            if(isPending) {
                return@launch
            }
            isPending = true

            val response = NetworkRepository.cancelEducation(educationIdx)
            // Unlike applyResult, only the resCode is emitted, without the educationIdx.
            _cancelResult.value = response.resCode

            isPending = false
        }
    }
}

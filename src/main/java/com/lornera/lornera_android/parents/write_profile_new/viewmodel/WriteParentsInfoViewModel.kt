/*
 * Loads a parent's profile and their baby list from NetworkRepository in viewModelScope
 * coroutines, and exposes the results to the screen as read-only LiveData. getInfo fetches both at
 * once, while the fetch methods refresh one each. Every fetch ends by firing the shared
 * apiCallFinish event, and removeBaby reports the delete's result code as a one-shot event.
 */
package com.lornera.lornera_android.parents.write_profile_new.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.write_profile_new.model.ParentsInfoModel

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class WriteParentsInfoViewModel: ViewModel() {

    //flags
    private var isLoading = false

    //live data
    private val _apiCallFinish by lazy{SingleLiveData<Unit>()}
    private val _parentsInfo by lazy{MutableLiveData<ParentsInfoModel?>()}
    /**
     * Holds null when the response carries no data, so observers must handle an empty state.
     */
    private val _babyList by lazy{MutableLiveData<Array<BabyInfoModel>?>()}
    private val _removeBabyResult by lazy{SingleLiveData<Int>()}

    val apiCallFinish: LiveData<Unit> get() = _apiCallFinish
    val parentsInfo: LiveData<ParentsInfoModel?> get() = _parentsInfo
    val babyList: LiveData<Array<BabyInfoModel>?> get() = _babyList
    val removeBabyResult: LiveData<Int> get() = _removeBabyResult

    //function - initialize api call
    fun getInfo(){
        viewModelScope.launch{
            //request api calls
            val d1 = async{ NetworkRepository.getParentsInfo() }
            // Both requests run at the same time, so the wait is roughly that of the slower call.
            val d2 = async{ NetworkRepository.getParentsBabyList() }

            //wait responses
            awaitAll(d1, d2)

            //after calling api => live data
            _parentsInfo.value = d1.await().data?.parentsInfo
            // apiCallFinish is set only after both values, so its observer can read both.
            _babyList.value = d2.await().data?.babyList

            //finish
            _apiCallFinish.value = Unit
        }
    }

    //function - api call
    fun fetchBabyList(){
        viewModelScope.launch{
            val d1 = async { NetworkRepository.getParentsBabyList() }
            awaitAll(d1)
            _babyList.value = d1.await().data?.babyList
            // This event is shared with getInfo and fetchParentsInfo, so an observer cannot tell
            // which fetch finished.
            _apiCallFinish.value = Unit
        }
    }
    fun fetchParentsInfo(){
        viewModelScope.launch{
            val d1 = async { NetworkRepository.getParentsInfo() }
            awaitAll(d1)
            _parentsInfo.value = d1.await().data?.parentsInfo
            _apiCallFinish.value = Unit
        }
    }
    fun removeBaby(bidx: Int){
        viewModelScope.launch{
            // viewModelScope runs on the main thread, so this check and set cannot interleave, and
            // a second delete while one is pending is dropped.
            if(isLoading) return@launch
            isLoading = true
            val res = NetworkRepository.deleteBaby(bidx)
            _removeBabyResult.value = res.resCode
            isLoading = false
        }

    }
}

/*
 * Loads a parent's matched contracts one page at a time from NetworkRepository and publishes the
 * today count, the reserved count and that page's contracts together as one event through
 * completedInfo. A separate call checks whether the chat bot can be opened and emits the caller's
 * email and phone number along with the result code. hasNextPage is set before the event is
 * published, so observers can read it when the event arrives. This class never changes
 * contractList or pageOffset.
 */
package com.lornera.lornera_android.parents.contract_manage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.CommonUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ContractManageAfterMatchingViewModel : ViewModel() {

    val contractList: MutableList<ContractInfoModel> = mutableListOf()

    //진행 예정인 매칭과 완료 매칭 개수를 반환
    internal val _completedInfo by lazy {
        SingleLiveData<Triple<Int, Int, Array<ContractInfoModel>?>>()
    }

    val completedInfo : LiveData<Triple<Int, Int, Array<ContractInfoModel>?>>
        get()=_completedInfo

    var hasNextPage: Boolean = false
    var pageOffset: Int = 1
    private var job: Job? = null

    //매칭 완료 계약 조회
    fun getContractManageList(page: Int) {
        // Cancelling the previous job drops a request that is still running, so a slower, older
        // page cannot publish after a newer one.
        job?.cancel()
        job = viewModelScope.launch {
            val response = NetworkRepository.getContractManageListForParents(page)
            val data = response.data
            val contractArray = data?.contracts
            val todayContractCount = data?.todayCount?:0
            // Missing counts default to 0, so a null data yields the event (0, 0, null).
            val compltedContractcount = data?.reservedCount?:0
            // a full page of 10 means more pages may follow
            hasNextPage = contractArray?.size == 10
            // A null or shorter list sets hasNextPage to false, while exactly 10 items sets it to
            // true even when the next page turns out empty.
            _completedInfo.value = Triple(todayContractCount,compltedContractcount,contractArray)
        }
    }

    //챗봇이 연결가능한 상태인지 확인
    private val _checkBotOpenStatus by lazy {
        SingleLiveData<Triple<String, String,Int>>()
    }

    val checkBotOpenStatus : LiveData<Triple<String, String,Int>>
        get()=_checkBotOpenStatus

    fun checkBotOpenStatus(email: String, phoneNumber: String) {
        // Unlike the page load, which cancels the previous job, this call is ignored while the
        // earlier check is pending, and its email and phone are never emitted.
        if (CommonUtils.isPending(checkBotJob))
            return

        checkBotJob = viewModelScope.launch {
            val response = NetworkRepository.checkChatBotOpen()
            _checkBotOpenStatus.value= Triple(email,phoneNumber,response.resCode)
        }

    }

    private var checkBotJob : Job? = null

}

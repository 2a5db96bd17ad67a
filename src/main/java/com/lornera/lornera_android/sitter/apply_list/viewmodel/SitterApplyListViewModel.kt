/*
 * Backs a sitter's list of applied contracts. It pages that list from NetworkRepository, cancels
 * an application, checks whether a chatbot chat can be opened, and loads one contract's details.
 * Each result is pushed to a SingleLiveData and exposed read-only as LiveData. The list and detail
 * loads each cancel their own earlier job. The cancel and chatbot calls share isPending, so a call
 * made while the other is still running is dropped, not queued.
 */
package com.lornera.lornera_android.sitter.apply_list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ContractExtraPayModel
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class SitterApplyListViewModel : ViewModel() {
    private var contractInfoCall: Job? = null
    private var contractListCall: Job? = null
    var pageOffset = 1
    var hasNextPage = false
    /**
     * Set and cleared only inside cancelAppliedContract and checkChatBotOpen, so the two actions
     * block each other.
     */
    private var isPending = false

    private val _contractInfo: SingleLiveData<ContractInfoModel?> by lazy {
        SingleLiveData()
    }
    private val _contracts: SingleLiveData<Array<ContractInfoModel>?> by lazy {
        SingleLiveData()
    }
    private val _cancelAppliedResult: SingleLiveData<Int> by lazy {
        SingleLiveData()
    }
    private val _extraPayInfoList: SingleLiveData<Array<ContractExtraPayModel>?> by lazy {
        SingleLiveData()
    }
    private val _chatBotOpenStatus: SingleLiveData<Triple<Int, String?, ContractInfoModel?>> by lazy {
        SingleLiveData()
    }

    val contractInfo: LiveData<ContractInfoModel?> get() = _contractInfo
    val contracts: LiveData<Array<ContractInfoModel>?> get() = _contracts
    val cancelAppliedResult: LiveData<Int> get() = _cancelAppliedResult
    val extraPayInfoList: LiveData<Array<ContractExtraPayModel>?> get() = _extraPayInfoList
    val chatBotOpenStatus: LiveData<Triple<Int, String?, ContractInfoModel?>> get() = _chatBotOpenStatus

    fun getAppliedContractList(page: Int) {
        // Cancelling the earlier job stops a slower, stale page from being appended after a newer
        // one.
        contractListCall?.cancel()
        contractListCall = viewModelScope.launch {
            val array = NetworkRepository.getAppliedContractList(page).data?.let {
                it.applyList
            }
            // New results are appended to whatever the list currently holds. For example, 10
            // loaded items plus a 10-item page 2 gives 20 items.
            val applyList = contracts.value?.toMutableList() ?: mutableListOf()

            if (page == 1) { // 새로고침
                applyList.clear()
            }

            // A full page of 10 suggests more pages remain. A 7-item page, or a null page, ends
            // paging.
            hasNextPage = array != null && array.size == 10 // 다음 페이지 여부 체크
            if (!array.isNullOrEmpty()) {
                applyList.addAll(array)
            }
            // The list is published even when the response is null or empty, so an empty refresh
            // clears what is shown.
            _contracts.value = applyList.toTypedArray()
        }
    }

    fun cancelAppliedContract(cidx: Int, contractType: Int) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true

            // Contract types 0 and 4 use the short-contract cancel request, and every other type
            // uses the long-contract one.
            val bodyModel = if (contractType == 0 || contractType == 4) {
                NetworkRepository.cancelAppliedContract(cidx)
            } else {
                NetworkRepository.cancelAppliedLongContract(cidx)
            }
            _cancelAppliedResult.value = bodyModel.resCode

            isPending = false
        }
    }

    fun checkChatBotOpen(contractInfo: ContractInfoModel?, sidx: Int) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true

            // Both requests start together, and the result is posted only after both finish.
            val chatBotOpenDeferred = async { NetworkRepository.checkChatBotOpen() }
            val chatAlreadyLoggedDeferred = async {
                // With no contract there is nothing to check, so it counts as already logged and
                // the third value becomes null.
                if (contractInfo == null) {
                    true
                } else {
                    NetworkRepository.isChatAlreadyLogged(
                        contractInfo.getContractTableType(),
                        contractInfo.idx,
                        contractInfo.pidx,
                        sidx
                    ).resCode == 1
                }
            }
            awaitAll(chatBotOpenDeferred, chatAlreadyLoggedDeferred)
            val isChatAlreadyLogged = chatAlreadyLoggedDeferred.await()

            // The contract is passed on only when no chat is logged for it yet.
            val validChatInfo = if (isChatAlreadyLogged) null else contractInfo
            _chatBotOpenStatus.value =
                Triple(chatBotOpenDeferred.await().resCode, contractInfo?.getParentsEmail(), validChatInfo)

            isPending = false
        }
    }


    fun getContractInfo(type: Int, cidx: Int) {
        contractInfoCall?.cancel()
        contractInfoCall = viewModelScope.launch {
            // Type 0 loads short-contract details, and any other type loads long-contract details.
            _contractInfo.value = if (type == 0) {
                NetworkRepository.getContractInfo(cidx).data?.let {
                    it.contractInfo
                }
            } else {
                NetworkRepository.getContractLongInfo(cidx).data?.let {
                    it.contractInfo
                }
            }
        }
    }
}

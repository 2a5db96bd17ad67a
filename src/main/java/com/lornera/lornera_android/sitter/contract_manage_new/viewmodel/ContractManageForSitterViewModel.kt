/*
 * Fetches a sitter's contracts and a chat-bot response code through NetworkRepository in
 * viewModelScope and publishes both as LiveData. Fetched contracts are split by whether they have
 * work today, each group is sorted by a per-type start date, and the pair is posted to
 * sortContractList. Bot checks pass the caller's email and phone along with the code.
 */
package com.lornera.lornera_android.sitter.contract_manage_new.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.launch

class ContractManageForSitterViewModel : ViewModel() {
    /**
     * Both halves are null when no contracts came back; otherwise both are non-null lists,
     * possibly empty.
     */
    private val _sortContractList by lazy { MutableLiveData<Pair<List<ContractInfoModel>?, List<ContractInfoModel>?>>() }
    val sortContractList: LiveData<Pair<List<ContractInfoModel>?, List<ContractInfoModel>?>>
        get() = _sortContractList

    private val _checkBotOpenStatus by lazy { SingleLiveData<Triple<String, String, Int>>() }
    val checkBotOpenStatus: LiveData<Triple<String, String, Int>>
        get() = _checkBotOpenStatus

    /**
     * Drops repeated bot checks while one request is still running.
     */
    private var isPending = false

    fun getManageListForSitter(){
        viewModelScope.launch {
            val model = NetworkRepository.getContractManageListForSitter(1)
            val data = model.data
            _sortContractList.value = sortContractListByWorkDate(data?.contractList)
        }
    }

    fun checkBotOpenStatus(email: String, phoneNumber: String) {
        viewModelScope.launch {
            // Only the first of overlapping calls reaches the network; a second call returns
            // silently and posts nothing.
            if (isPending) return@launch
            isPending = true
            val model = NetworkRepository.checkChatBotOpen()
            _checkBotOpenStatus.value = Triple(email, phoneNumber, model.resCode)
            isPending = false
        }
    }

    /**
     * 업무 날짜를 기반으로 근무 계약 리스트를 두가지로 나누어 반환
     * Pair<오늘 일하는 업무, 오늘 근무가 없는 업무>
     */
    private fun sortContractListByWorkDate(contractList: Array<ContractInfoModel>?): Pair<List<ContractInfoModel>?, List<ContractInfoModel>?> {
        if (contractList == null || contractList.isEmpty()) return Pair(null, null)

        val pairList = Pair(mutableListOf<ContractInfoModel>(), mutableListOf<ContractInfoModel>())
        contractList.forEach {
            // Each contract's work tables are sorted before the today check and before the
            // nearest-work lookups in sortByWorkDate.
            it.sortAllWorkTable()
            if (it.isExistTodayWork()) pairList.first.add(it) else pairList.second.add(it)
        }

        sortByWorkDate(pairList.first)
        sortByWorkDate(pairList.second)
        return pairList
    }

    private fun sortByWorkDate(list: MutableList<ContractInfoModel>?){
        if (list == null || list.size <= 1) return

        // A contract without a nearest work entry falls back to its own startDate.
        list.sortBy {
            when(it.getType()){
                0 -> it.startDate
                1,
                2 ->
                    it.getNearlyWorkInWorkList()?.startDate
                        ?: it.startDate

                4 -> it.startDate

                else -> {
                    it.getNearlyWorkInShortList()?.startDate
                        ?: it.startDate
                }
            }
        }
    }
}

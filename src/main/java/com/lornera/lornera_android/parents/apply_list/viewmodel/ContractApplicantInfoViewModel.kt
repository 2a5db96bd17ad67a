package com.lornera.lornera_android.parents.apply_list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.AppliedSitterInfoModel
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.apply_list.model.ContractApplicantListModel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.QueryType
import com.sendbird.android.params.GroupChannelListQueryParams
import kotlinx.coroutines.launch

/**
 * Loads the applicants of one contract for the parent and sends the parent's answer to a sitter.
 */
class ContractApplicantInfoViewModel : ViewModel() {

    // While a fetch or an answer is in flight, the screen ignores taps on the list.
    private var isPending = false

    fun isFetching(): Boolean = isPending

    private val _candidateApplicantInfo: MutableLiveData<ContractApplicantListModel?> by lazy { MutableLiveData() }
    val candidateApplicantInfo: LiveData<ContractApplicantListModel?>
        get() = _candidateApplicantInfo

    // resCode, the status sent, and whether it was an apply (accept) answer
    private val _applyStatus: SingleLiveData<Triple<Int, Int, Boolean>> by lazy { SingleLiveData() }
    val applyStatus: LiveData<Triple<Int, Int, Boolean>>
        get() = _applyStatus

    private val _chatBotOpenStatus: SingleLiveData<Triple<ContractInfoModel?, AppliedSitterInfoModel, Int>> by lazy { SingleLiveData() }
    val chatBotOpenStatus: LiveData<Triple<ContractInfoModel?, AppliedSitterInfoModel, Int>>
        get() = _chatBotOpenStatus

    // 읽지 않은 메시지가 있는 채널 목록
    private val _channelList: SingleLiveData<List<GroupChannel>> by lazy { SingleLiveData() }
    val channelList: LiveData<List<GroupChannel>>
        get() = _channelList

    /**
     * isLong is 1 for long contracts (cidx is then a clidx) and 0 for one-day contracts.
     */
    fun fetchApplicantList(cidx: Int, isLong: Int) {
        viewModelScope.launch {
            isPending = true
            val response = if (isLong == 1) {
                NetworkRepository.getContractLongApplicantList(cidx)
            } else {
                NetworkRepository.getContractApplicantList(cidx)
            }
            _candidateApplicantInfo.value = response.data
            isPending = false
        }
    }

    fun requestSitterApplyStatus(isLong: Int, cidx: Int, cscidx: Int, status: Int, isApply: Boolean) {
        viewModelScope.launch {
            isPending = true
            val response = NetworkRepository.requestSitterApplyStatus(isLong, cidx, cscidx, status)
            isPending = false
            _applyStatus.value = Triple(response.resCode, status, isApply)
        }
    }

    fun checkChatBotOpenStatus(contractInfo: ContractInfoModel?, sitterInfo: AppliedSitterInfoModel) {
        viewModelScope.launch {
            _chatBotOpenStatus.value = Triple(contractInfo, sitterInfo, NetworkRepository.checkChatBotOpen().resCode)
        }
    }

    /**
     * The ids are the sitters' emails, which are their chat user ids.
     */
    fun getUnreadMessageInfos(vararg channelUrls: String) {
        val params = GroupChannelListQueryParams().apply {
            setUserIdsIncludeFilter(channelUrls.toList(), QueryType.OR)
            limit = 100
        }
        GroupChannel.createMyGroupChannelListQuery(params).next { result, _ ->
            _channelList.value = result?.filter { it.unreadMessageCount > 0 } ?: listOf()
        }
    }
}

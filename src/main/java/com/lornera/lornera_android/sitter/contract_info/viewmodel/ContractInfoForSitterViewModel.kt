/*
 * Loads and updates a sitter's view of a contract. Each public method launches a coroutine in
 * viewModelScope, calls NetworkRepository and posts the result to a private LiveData that is
 * exposed read-only. Five of the methods share the isPending flag, so while one of them is waiting
 * on the network, calls to any of those five return without sending a request; they are not
 * queued. Apply logging needs makeSequence to run first; until it does, sendApplyLog sends
 * nothing.
 */
package com.lornera.lornera_android.sitter.contract_info.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.CheckConflictingContractInfo
import com.lornera.lornera_android.core.model.CleaningServiceManualInfo
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.GeoLocationInfo
import com.lornera.lornera_android.core.model.SeoulChildCareNotice
import com.lornera.lornera_android.core.model.UnavailableMessage
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class ContractInfoForSitterViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Checked and set by getNotices, getSitterGeoLocation, cancelAppliedContract,
     * fetchUnavailableMessage and checkChatBotOpen. viewModelScope runs on the main dispatcher, so
     * the check and the set in each launch happen before the coroutine suspends at its network
     * call.
     */
    private var isPending = false

    /**
     * Pairs the response code with the message; the message is null when the response carried no
     * data.
     */
    private val _unavailableMessage by lazy { SingleLiveData<Pair<Int, UnavailableMessage?>>() }
    val unavailableMessage: LiveData<Pair<Int, UnavailableMessage?>> by lazy { _unavailableMessage }

    private val _contractInfo by lazy { MutableLiveData<ContractInfoModel>() }
    val contractInfo: LiveData<ContractInfoModel> by lazy { _contractInfo }
    /**
     * 응답 Triple 값
     * first : resultCode
     * second : parentsEmail
     * third : 이미 채팅 기록이 있으면 null, 없으면 계약 정보
     */
    private val _chatBotOpenStatus by lazy { SingleLiveData <Triple<Int, String?, ContractInfoModel?>>() }
    val chatBotOpenStatus: LiveData<Triple<Int, String?, ContractInfoModel?>> get() = _chatBotOpenStatus

    private val _cancelAppliedResult by lazy { SingleLiveData<Int>() }
    val cancelAppliedResult: LiveData<Int> by lazy { _cancelAppliedResult }
    private val _geoLocation by lazy { SingleLiveData<GeoLocationInfo?>() }
    val geoLocation:LiveData<GeoLocationInfo?> by lazy { _geoLocation }

    /**
     * Keeps the latest apply-log coroutine so the next sendApplyLog can cancel it if it is still
     * running.
     */
    private var sendLogCall: Job? = null

    private val _notices by lazy { SingleLiveData<Array<SeoulChildCareNotice>?>() }
    val notices: LiveData<Array<SeoulChildCareNotice>?> by lazy { _notices }

    @JvmName("requestNotices")
    fun getNotices(){
        viewModelScope.launch {
            if(isPending)
                return@launch
            isPending = true

            val response = NetworkRepository.getSeoulChildCareNotices(userType = 1)
            _notices.value = response.data

            isPending = false
        }
    }

    fun getSitterGeoLocation(){
        viewModelScope.launch {
            if(isPending)
                return@launch
            isPending = true
            // Null unless the response has a latLng whose lat and lng are both set.
            _geoLocation.value = NetworkRepository.getSitterGeoLocation().data
                ?.latLng
                ?.let { if(it.lat != null && it.lng != null) it else null}


            isPending = false
        }
    }

    /**
     * Stays empty until makeSequence sets it; sendApplyLog treats empty as "do not log".
     */
    var sequenceCode = ""

    /**
     * Only the first call sets the code, so every later log in this ViewModel shares one sequence.
     * For example, userIdx 42 gives "sequence_42_" followed by a 14-digit timestamp, and a later
     * call with another index changes nothing.
     */
    fun makeSequence(userIdx:Int){
        if(sequenceCode.isNotEmpty()) return
        sequenceCode = "sequence_${userIdx}_${DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyyMMddHHmmss")}"
    }

    fun sendApplyLog(cidx: Int, contractType: Int, step: Int){

        // Only the most recent step's log stays in flight; an earlier request that has not
        // finished is cancelled and may never reach the server.
        sendLogCall?.cancel()
        sendLogCall = viewModelScope.launch {
            // Checked inside the coroutine, so it reads sequenceCode when the coroutine runs.
            if(sequenceCode.isEmpty()) return@launch

            NetworkRepository.sendSitterApplyLog(
                sequenceCode = sequenceCode,
                cidx = cidx,
                contractType = contractType,
                step = step,
                deviceType = 1,
                deviceName = StringUtils.getDeviceName(),
                "",
            )
        }
    }

    fun getContractOneDayInfo(cidx: Int){
        viewModelScope.launch {
            // Both loaders write the same LiveData. A response without data posts null.
            _contractInfo.value = NetworkRepository.getContractInfo(cidx).data?.contractInfo
        }
    }

    /**
     * Uses the long-contract endpoint. If this and getContractOneDayInfo are both called,
     * observers end up with whichever response arrives last.
     */
    fun getContractInfo(cidx: Int){
        viewModelScope.launch {
            _contractInfo.value = NetworkRepository.getContractLongInfo(cidx).data?.contractInfo
        }
    }


    fun cancelAppliedContract(cidx: Int, contractType: Int){

        viewModelScope.launch {

            if(isPending)
                return@launch

            isPending = true

            // Contract types 0 and 4 cancel through the one-off endpoint. Every other type uses
            // the long-contract endpoint; for example, type 2 calls cancelAppliedLongContract.
            val result =
                when(contractType){
                    0, 4 -> NetworkRepository.cancelAppliedContract(cidx = cidx)
                    else -> NetworkRepository.cancelAppliedLongContract(cidx = cidx)
                }

            _cancelAppliedResult.value = result.resCode

            isPending = false
        }
    }

    fun fetchUnavailableMessage(contractType: Int, contractIdx: Int){

        viewModelScope.launch {

            if(isPending)
                return@launch
            isPending = true

            // Uses the same 0-and-4 split as cancelAppliedContract but turns it into an Int flag.
            // For example, type 4 gives 0 and type 1 gives 1. That flag, not the raw type, goes
            // out as contractType.
            val isLongContract = when(contractType){
                0, 4 -> 0
                else -> 1
            }

            val result = NetworkRepository.fetchApplicationUnavailableMessage(contractType = isLongContract, contractIdx = contractIdx)

            _unavailableMessage.value = Pair(result.resCode, result.data)

            isPending =false
        }
    }

    fun checkChatBotOpen(contractInfo: ContractInfoModel?, sidx: Int){

        viewModelScope.launch {
            if(isPending) return@launch
            isPending = true

            // Both requests start together. When contractInfo is null, the second one makes no
            // call and counts as "room exists", so the third value posted is null.
            val getCheckChatBotOpenStatus = async { NetworkRepository.checkChatBotOpen() }

            // A chat record counts as existing only when the response code equals 1.
            val alreadyChatRoomExists = async {
                contractInfo?.let {
                    NetworkRepository.isChatAlreadyLogged(
                        contractType = it.getContractTableType(),
                        cidx = it.idx,
                        pidx = it.pidx,
                        sidx = sidx
                    ).resCode == 1
                } ?: true
            }
            /**
             * 챗봇 오픈 여부와 채팅 기록 여부를 함께 요청하고 둘 다 응답이 오면 결과를 전달한다
             */
            awaitAll(getCheckChatBotOpenStatus, alreadyChatRoomExists)
            // Both deferreds have already completed after awaitAll, so these awaits return at
            // once.
            val getAlreadyChatRoomExists = alreadyChatRoomExists.await()
            // The third element is contractInfo only when no chat record was found; otherwise it
            // is null.
            _chatBotOpenStatus.value = Triple(getCheckChatBotOpenStatus.await().resCode, contractInfo?.getParentsEmail(), if(getAlreadyChatRoomExists) null else contractInfo)

            isPending = false
        }

    }

    private val _basicManuals by lazy { SingleLiveData<Array<CleaningServiceManualInfo>?>() }
    val basicManuals: LiveData<Array<CleaningServiceManualInfo>?> get() = _basicManuals
    fun getBasicManuals(isOriginalSeoulCleaning: Boolean, isNewSeoulCleaning: Boolean){
        viewModelScope.launch {
            // The flags are checked in order, so when both are true the original Seoul manuals win
            // over the new ones.
            _basicManuals.value = when{
                isOriginalSeoulCleaning -> NetworkRepository.getSeoulCleaningServiceBasicManuals().data
                isNewSeoulCleaning -> NetworkRepository.get2025SeoulCleaningServiceBasicManuals().data
                else -> NetworkRepository.getCleaningServiceBasicManuals().data
            }
        }
    }

    private val _extraManuals by lazy { SingleLiveData<Array<CleaningServiceManualInfo>?>() }
    val extraManuals: LiveData<Array<CleaningServiceManualInfo>?> get() = _extraManuals
    fun getExtraManuals(cidx: Int, type: Int){
        viewModelScope.launch {
             // Type 0 loads one-day extra manuals; any other value loads periodic ones.
             _extraManuals.value = when(type){
                 0 -> NetworkRepository.getOnedayCleaningServiceExtraManualsFromCidx(cidx).data
                 else -> NetworkRepository.getPeriodicCleaningServiceExtraManualsFromCidx(cidx).data
            }
        }
    }


    private val _conflictingContractInfo by lazy { SingleLiveData<CheckConflictingContractInfo?>() }
    val conflictingContractInfo: LiveData<CheckConflictingContractInfo?> get() = _conflictingContractInfo


    fun checkConflictingContract(cidx: Int , isLong: Int) {
        viewModelScope.launch {
            // Posts null when the response has no data.
            _conflictingContractInfo.value = NetworkRepository.checkConflictingContract(cidx, isLong = isLong).data
        }
    }


}

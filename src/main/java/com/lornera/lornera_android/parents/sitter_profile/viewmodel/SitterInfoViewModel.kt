/*
 * Holds a sitter profile screen's data as LiveData, filled by coroutines in viewModelScope that
 * call NetworkRepository. getSitterProfile loads sitter info and review score in parallel, then
 * emits one completion event. checkChatBotOpen pairs the chat bot status code with whether a chat
 * is already logged. declineSitter forwards a request's result code, and one-shot results go
 * through SingleLiveData.
 */
package com.lornera.lornera_android.parents.sitter_profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.SitterInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.sitter_profile.model.SitterReviewScoreModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class SitterInfoViewModel : ViewModel() {

    private val _sitterInfo: MutableLiveData<SitterInfoModel> by lazy { MutableLiveData<SitterInfoModel>() }
    val sitterInfo: LiveData<SitterInfoModel>
        get() = _sitterInfo

    private val _reviewScore: MutableLiveData<SitterReviewScoreModel> by lazy { MutableLiveData<SitterReviewScoreModel>() }
    val reviewScore: LiveData<SitterReviewScoreModel>
        get() = _reviewScore

    private val _apiCallFinish: SingleLiveData<Unit> by lazy { SingleLiveData<Unit>() }
    val apiCallFinish: LiveData<Unit>
        get() = _apiCallFinish

    fun getSitterProfile(sidx: Int) {
        viewModelScope.launch {
            val deferredSitterInfo = async {
                NetworkRepository.getSitterInfo(sidx)
            }
            val deferredReviewScore = async {
                NetworkRepository.getSitterReviewScore(sidx)
            }
            // Both requests run at once; the values below are set only after both finish. If
            // either throws, the launch ends and apiCallFinish is not emitted.
            awaitAll(deferredSitterInfo, deferredReviewScore)

            // A response without data posts null, so observers must handle a null sitter.
            _sitterInfo.value = deferredSitterInfo.await().data?.sitterInfo
            _reviewScore.value = deferredReviewScore.await().data

            // Sent after both values are set, so observers of this event can read them.
            _apiCallFinish.value = Unit
        }
    }

    private val _chatBotOpenStatus: SingleLiveData<Pair<Int, Boolean>> by lazy { SingleLiveData<Pair<Int, Boolean>>() }
    val chatBotOpenStatus: LiveData<Pair<Int, Boolean>>
        get() = _chatBotOpenStatus

    // Ignores repeated requests while a check is still in progress
    private var isPending = false

    fun checkChatBotOpen(contractType: Int, cidx: Int, sidx: Int, pidx: Int) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so this check and the set below are not
            // interleaved between calls.
            if (isPending) {
                return@launch
            }

            isPending = true

            val deferredCheckChatBotOpen = async {
                NetworkRepository.checkChatBotOpen()
            }
            val deferredIsChatAlreadyLogged = async {
                NetworkRepository.isChatAlreadyLogged(contractType, cidx, pidx, sidx).resCode == 1
            }
            awaitAll(deferredCheckChatBotOpen, deferredIsChatAlreadyLogged)

            // The first value is the chat bot's raw resCode; the second is true only when the
            // logged-chat resCode is 1.
            _chatBotOpenStatus.value = Pair(deferredCheckChatBotOpen.await().resCode,
                deferredIsChatAlreadyLogged.await())

            isPending = false
        }
    }

    private val _declineResult : SingleLiveData<Int> by lazy { SingleLiveData<Int>() }
    val declineResult : LiveData<Int>
        get() = _declineResult

    fun declineSitter(contractType: Int, contractIdx: Int, candidateIdx: Int) {
        viewModelScope.launch {
            // Sends status 2 for this candidate; only resCode is passed to the screen.
            val result = NetworkRepository.requestSitterApplyStatus(contractType, contractIdx, candidateIdx, 2)
            _declineResult.value = result.resCode
        }
    }
}

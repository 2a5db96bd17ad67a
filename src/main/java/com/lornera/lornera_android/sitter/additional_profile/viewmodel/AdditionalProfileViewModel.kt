/*
 * Holds the additional-profile question data and the events that several screens of one activity
 * share. fetchQuestionList and getQuestionInfo each cancel their own earlier job before starting a
 * new request, so only the newest response is published. addAnswer sends one answer request at a
 * time and reports the result through addResult. setNextPage and addResult are one-shot
 * SingleLiveData events, while questionList and questionInfo keep their latest value.
 */
package com.lornera.lornera_android.sitter.additional_profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.SitterAdditionalQuestionModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AdditionalProfileViewModel : ViewModel() {
    var pageOffset: Int = 0
    var questionIndex = 0
    var isPending = false

    /**
     * Each backing LiveData is created only on first access through its public getter.
     */
    private val _questionList by lazy { MutableLiveData<Array<SitterAdditionalQuestionModel>>() }
    private val _questionInfo by lazy { MutableLiveData<SitterAdditionalQuestionModel>() }
    private val _setNextPage by lazy { SingleLiveData<Unit>() }
    private val _addResult by lazy { SingleLiveData<Pair<Int, Boolean>>() }

    val questionList: LiveData<Array<SitterAdditionalQuestionModel>> get() = _questionList
    val questionInfo: LiveData<SitterAdditionalQuestionModel> get() = _questionInfo
    val setNextPage: LiveData<Unit> get() = _setNextPage
    val addResult: LiveData<Pair<Int, Boolean>> get() = _addResult

    private var questionListCall: Job? = null
    fun fetchQuestionList() {
        // Cancelling the earlier job stops a slow older response from overwriting a newer list.
        questionListCall?.cancel()
        questionListCall = viewModelScope.launch {
            val response = NetworkRepository.getAdditionalQuestionList()
            _questionList.value = response.data

        }
    }

    private var questionInfoCall: Job? = null
    fun getQuestionInfo(categoryIdx: Int) {
        // Same rule as the list request: only the latest categoryIdx's info reaches questionInfo.
        questionInfoCall?.cancel()
        questionInfoCall = viewModelScope.launch {
            val response = NetworkRepository.getAdditionalQuestionInfo(categoryIdx)
            _questionInfo.value = response.data
        }
    }

    fun addAnswer(answers: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so a second call made while the first
            // request is suspended sees isPending as true and is dropped.
            if (!isPending) {
                isPending = true
                val response = NetworkRepository.additionalQuestionAddAnswer(answers)
                // The server's result code, and false when the response has no data.
                _addResult.value = Pair(response.resCode, response.data?.requiredEducation ?: false)
                isPending = false
            }
        }
    }

    fun setNextPage() {
        // Emits Unit so that observers of setNextPage advance; the event carries no data.
        _setNextPage.value = Unit
    }
}

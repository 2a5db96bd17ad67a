/*
 * Loads the FAQ list for one user type at a time and publishes it through questionList. It also
 * keeps the first result for each type in public fields, which the activity checks before asking
 * again.
 */
package com.lornera.lornera_android.common.question_answer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.common.question_answer.model.QuestionModel
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class QuestionViewModel : ViewModel() {

    var parentsFaqList: Array<QuestionModel>? = null
    var sitterFaqList: Array<QuestionModel>? = null

    private val _questionList by lazy { MutableLiveData<Array<QuestionModel>?>() }
    val questionList: LiveData<Array<QuestionModel>?>
        get() = _questionList

    private var faqCall: Job? = null

    fun getFaqList(userType: UserType) {
        // Cancelling the previous job stops an older, slower response from arriving after the
        // newest request.
        faqCall?.cancel()
        faqCall = viewModelScope.launch {
            val response = NetworkRepository.getFaqList(userType.intType)
            val data = response.data

            val list = data?.questionList
            // Only the first result for each type is cached; a null list leaves the cache empty,
            // so a later request runs again.
            if (userType == UserType.PARENT) {
                if (parentsFaqList == null) parentsFaqList = list
            } else {
                if (sitterFaqList == null) sitterFaqList = list
            }

            // Published even when null, so the activity still dismisses its dialog.
            _questionList.value = list
        }

    }

}

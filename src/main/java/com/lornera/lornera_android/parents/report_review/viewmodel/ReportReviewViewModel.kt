/*
 * Loads the report reason categories for reviews and for users, and sends review reports, user
 * reports and user ban requests through NetworkRepository. Both reason lists are fetched in
 * parallel and published to their LiveData, and then callFinish fires so the screen knows both are
 * ready. The three send methods share the isPending flag, so a call made while another is in
 * flight is dropped. Each finished send posts the server's resCode to requestResult.
 */
package com.lornera.lornera_android.parents.report_review.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ReviewReportReasonModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class ReportReviewViewModel : ViewModel() {
    /**
     * Shared by all three send methods; it is set before the network call and cleared only after
     * the result is posted.
     */
    var isPending = false
    var currentAction = -1

    var selectedReportReason: ReviewReportReasonModel? = null

    private val _reportReviewReasonList: MutableLiveData<Array<ReviewReportReasonModel>> by lazy { MutableLiveData<Array<ReviewReportReasonModel>>() }
    val reportReviewReasonList: LiveData<Array<ReviewReportReasonModel>> get() = _reportReviewReasonList

    private val _reportUserReasonList: MutableLiveData<Array<ReviewReportReasonModel>> by lazy { MutableLiveData<Array<ReviewReportReasonModel>>() }
    val reportUserReasonList: LiveData<Array<ReviewReportReasonModel>> get() = _reportUserReasonList

    private val _requestResult: SingleLiveData<Int> by lazy { SingleLiveData<Int>() }
    val requestResult: LiveData<Int> get() = _requestResult

    private val _callFinish: SingleLiveData<Unit> by lazy { SingleLiveData<Unit>() }
    val callFinish: LiveData<Unit> get() = _callFinish

    //신고 사유 받기
    fun getReportReviewList() {
        viewModelScope.launch {
            // Both requests start at once, and awaitAll waits for the two, so the later await
            // calls return at once.
            val reviewAsync = async {
                NetworkRepository.getReviewReportReasonList()
            }
            val reporterAsync = async {
                NetworkRepository.getUserReportReasonList()
            }

            awaitAll(reviewAsync, reporterAsync)
            val reviewValue = reviewAsync.await()
            // If the response has no data, the list value becomes null rather than an empty array.
            _reportReviewReasonList.value = reviewValue.data?.categoryList

            val reporterValue = reporterAsync.await()
            _reportUserReasonList.value = reporterValue.data?.categoryList

            // Posted only after both lists are set, so observers can read either list when this
            // fires.
            _callFinish.value = Unit
        }
    }

    //후기 신고하기
    fun requestReviewReport(reviewIdx: Int, reportType: Int, categoryIdx: Int, etcReason: String) {
        viewModelScope.launch {
            // A call that arrives while any report or ban request is in flight returns here and
            // posts nothing.
            if (isPending) return@launch
            isPending = true

            val value = NetworkRepository.requestReviewReport(reviewIdx, reportType, categoryIdx, etcReason)
            _requestResult.value = value.resCode

            isPending = false
        }
    }

    //사용자 신고하기
    fun requestUserReport(userIdx: Int, categoryIdx: Int, etcReason: String) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true

            val value = NetworkRepository.requestUserReport(userIdx, 0, categoryIdx, etcReason)
            _requestResult.value = value.resCode

            isPending = false
        }
    }

    //사용자 밴 신청하기
    fun requestUserBan(banUserIdx: Int) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true

            val value = NetworkRepository.requestUserBan(banUserIdx, 0)
            _requestResult.value = value.resCode

            isPending = false
        }
    }
}

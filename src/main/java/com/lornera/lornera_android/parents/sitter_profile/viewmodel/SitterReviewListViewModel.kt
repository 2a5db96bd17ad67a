/*
 * Keeps the paged list of one sitter's general reviews, published read-only through reviewList.
 * Each getSitterReview call loads one page in viewModelScope, restarts the list when page is 1 and
 * otherwise appends, then updates hasNextPage. deleteReview filters the held list in place of a
 * refetch and publishes the result.
 */
package com.lornera.lornera_android.parents.sitter_profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.sitter_profile.model.SitterReviewDetailModel

import kotlinx.coroutines.launch

class SitterReviewListViewModel : ViewModel() {

    private val _reviewList: SingleLiveData<Array<SitterReviewDetailModel>> by lazy {
        SingleLiveData()
    }

    val reviewList: LiveData<Array<SitterReviewDetailModel>>
        get() = _reviewList

    var hasNextPage: Boolean = false
    var pageOffset: Int = 1

    fun getSitterReview(sidx: Int, page: Int) {
        viewModelScope.launch {
            val networkResult = NetworkRepository.getSitterProfileReviewList(sidx, page)
            val reviewList = networkResult.data

            // Reading the list after the network call returns keeps any deletions made while it
            // ran; the copy leaves the published array unchanged.
            val currentReviewList = this@SitterReviewListViewModel.reviewList.value?.toMutableList()
                ?: mutableListOf()

            if (page == 1) {
                currentReviewList.clear()
            }
            // A full page of 20 means more reviews may follow
            hasNextPage = (reviewList?.size ?: 0) == 20

            // When data is null or empty nothing is added, but the array is still posted, so a
            // blank first page empties the list.
            if (reviewList != null && reviewList.isNotEmpty()) {
                currentReviewList.addAll(reviewList)
            }
            _reviewList.value = currentReviewList.toTypedArray()
        }
    }

    // Removes the given review and every review written by the given user
    fun deleteReview(reviewIdx: Int, userIdx: Int) {
        val currentReviewList = reviewList.value?.toMutableList() ?: mutableListOf()
        // Reverse order lets removeAt drop items without skipping the next one, since only later
        // indices shift.
        for (i in currentReviewList.size - 1 downTo 0) {
            if (currentReviewList[i].pidx == userIdx) {
                currentReviewList.removeAt(i)
            } else {
                if (currentReviewList[i].idx == reviewIdx) {
                    currentReviewList.removeAt(i)
                }
            }
        }
        _reviewList.value = currentReviewList.toTypedArray()
    }
}

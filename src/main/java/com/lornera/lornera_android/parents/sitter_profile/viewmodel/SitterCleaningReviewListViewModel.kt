/*
 * Holds the paged list of one sitter's cleaning reviews and exposes it read-only as reviewList.
 * getSitterReview fetches a page in viewModelScope, then rebuilds the list from page 1 or appends
 * to the current one, and sets hasNextPage. deleteReview edits the same stored list and
 * republishes it.
 */
package com.lornera.lornera_android.parents.sitter_profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.sitter_profile.model.SitterReviewDetailModel

import kotlinx.coroutines.launch

class SitterCleaningReviewListViewModel : ViewModel() {

    private val _reviewList: SingleLiveData<Array<SitterReviewDetailModel>> by lazy {
        SingleLiveData()
    }

    val reviewList: LiveData<Array<SitterReviewDetailModel>>
        get() = _reviewList

    var hasNextPage: Boolean = false
    var pageOffset: Int = 1

    fun getSitterReview(sidx: Int, page: Int) {
        viewModelScope.launch {
            val networkResult = NetworkRepository.getSitterProfileCleaningReviewList(sidx, page)
            val reviewList = networkResult.data

            // The current list is read only after the request returns, so a deleteReview made
            // during the call is kept; toMutableList works on a copy, not the published array.
            val currentReviewList = this@SitterCleaningReviewListViewModel.reviewList.value?.toMutableList()
                ?: mutableListOf()

            if (page == 1) {
                currentReviewList.clear()
            }
            // A full page of 20 means more reviews may follow
            hasNextPage = (reviewList?.size ?: 0) == 20

            // A null or empty page adds nothing, yet the list is still republished, so an empty
            // page 1 leaves an empty array.
            if (reviewList != null && reviewList.isNotEmpty()) {
                currentReviewList.addAll(reviewList)
            }
            _reviewList.value = currentReviewList.toTypedArray()
        }
    }

    // Removes the given review and every review written by the given user
    fun deleteReview(reviewIdx: Int, userIdx: Int) {
        val currentReviewList = reviewList.value?.toMutableList() ?: mutableListOf()
        // Walking from the end means removeAt only shifts entries already checked; with three
        // items, removing index 2 leaves indices 0 and 1 valid.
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

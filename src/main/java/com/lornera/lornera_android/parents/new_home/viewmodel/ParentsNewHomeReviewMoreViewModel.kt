/*
 * Pages through parent home reviews ten at a time and publishes the accumulated array. A call with
 * the default "-1" starts a fresh list, while any other exceptIdxs value appends the new page to
 * earlier items. deleteReview filters the current list locally without a network call.
 */
package com.lornera.lornera_android.parents.new_home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.model.HomepageReviewModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.launch

class ParentsNewHomeReviewMoreViewModel : ViewModel() {
    var hasNextPage = false

    private val _reviewList by lazy { MutableLiveData<Array<HomepageReviewModel>>() }
    val reviewList: LiveData<Array<HomepageReviewModel>> get() = _reviewList

    fun getReviewList(exceptIdxs: String = "-1") {
        viewModelScope.launch {
            val result = NetworkRepository.getParentsHomeReviewList(10, exceptIdxs)
            val reviewResponse = result.data
            val reviews = reviewResponse?.reviewList
            val newList = mutableListOf<HomepageReviewModel>().apply {
                _reviewList.value?.toList()?.let { addAll(it) }
                // The copy is cleared after it is made, so a "-1" call replaces old items instead
                // of appending.
                if(exceptIdxs == "-1") this.clear()
            }
            // True only when exactly 10 reviews arrive; a null or shorter page ends paging.
            hasNextPage = !(reviews == null || reviews.size != 10)
            reviews?.let { if(it.isNotEmpty()) newList.addAll(it) }
            _reviewList.value = newList.toTypedArray()
        }
    }

    fun deleteReview(reviewIdx: Int, userIdx: Int) {
        val list = mutableListOf<HomepageReviewModel>().apply { reviewList.value?.toList()?.let { addAll(it) } }
        // Walking backwards keeps removeAt from shifting unvisited indices; every review by
        // userIdx is dropped, plus the one matching reviewIdx.
        for (i in list.size - 1 downTo 0) {
            if (list[i].pidx == userIdx) list.removeAt(i)
            else if (list[i].idx == reviewIdx) list.removeAt(i)
        }
        _reviewList.value = list.toTypedArray()
    }
}

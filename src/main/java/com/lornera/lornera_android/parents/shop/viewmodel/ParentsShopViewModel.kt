package com.lornera.lornera_android.parents.shop.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.base.BaseViewModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.shop.view.ParentsShopSubjectView
import kotlinx.coroutines.launch

class ParentsShopViewModel : BaseViewModel() {
    val _subscribeTagResult: MutableLiveData<Pair<ParentsShopSubjectView?, Int>> = MutableLiveData()
    val _unsubscribeTagResult: MutableLiveData<Pair<ParentsShopSubjectView?, Int>> = MutableLiveData()
    val subscribeTagResult: LiveData<Pair<ParentsShopSubjectView?, Int>> get() = _subscribeTagResult
    val unsubscribeTagResult: LiveData<Pair<ParentsShopSubjectView?, Int>> get() = _unsubscribeTagResult
    override val logTagString: String
        get() = "ParentsShopViewModel"

    fun recordThemeClickLog(tagIdx: Int) {
        // The result is not read. The call is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch {
            NetworkRepository.recordThemeClickLog(tagIdx)
        }
    }

    // On failure the tag index is reported negated
    fun subscribeTag(
        tagIdx: Int,
        view: ParentsShopSubjectView
    ) {
        viewModelScope.launch {
            val result = NetworkRepository.subscribeShopTag(tagIdx)

            // Only resCode 0 counts as success. viewModelScope runs on the main thread, so setting
            // value directly is allowed.
            if (result.resCode == 0) {
                _subscribeTagResult.value = Pair(view, tagIdx)
            } else {
                // The sign marks the outcome: a failed subscribe to tag 7 posts 7 as -7, with the
                // view still attached.
                _subscribeTagResult.value = Pair(view, tagIdx * -1)
            }
        }
    }

    // On failure the tag index is reported negated and without a view
    fun unsubscribeTag(
        tagIdx: Int,
        view: ParentsShopSubjectView
    ) {
        viewModelScope.launch {
            val result = NetworkRepository.unsubscribeShopTag(tagIdx)

            // Success keeps the view so the observer can update it. The failure branch below posts
            // no view.
            if (result.resCode == 0) {
                _unsubscribeTagResult.value = Pair(view, tagIdx)
            } else {
                _unsubscribeTagResult.value = Pair(null, tagIdx * -1)
            }
        }
    }
}

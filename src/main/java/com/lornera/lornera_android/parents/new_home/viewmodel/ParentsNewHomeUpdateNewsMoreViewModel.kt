/*
 * Loads the data for an update-news list screen and exposes it as read-only LiveData. getPageInfo
 * fetches the categories and the first news page at the same time, publishes both, then fires
 * apiCallFinish. getUpdateNews does nothing until apiCallFinish has a value, so it needs
 * getPageInfo to finish first. After that it replaces the news list with the requested category
 * and page.
 */
package com.lornera.lornera_android.parents.new_home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.UpdateNewsCategoryInfo
import com.lornera.lornera_android.core.model.UpdateNewsInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class ParentsNewHomeUpdateNewsMoreViewModel : ViewModel() {
    private val _categories by lazy { MutableLiveData<Array<UpdateNewsCategoryInfo>>() }
    private val _updateNews by lazy { MutableLiveData<Array<UpdateNewsInfo>>() }
    private val _apiCallFinish by lazy { SingleLiveData<Unit>() }

    val categories : LiveData<Array<UpdateNewsCategoryInfo>>
        get() = _categories

    val updateNews : LiveData<Array<UpdateNewsInfo>>
        get() = _updateNews

    val apiCallFinish : LiveData<Unit>
        get() = _apiCallFinish

    fun getPageInfo() {
        viewModelScope.launch{
            val categoriesCall = async { NetworkRepository.getUpdateNewsCategories() }
            // Arguments follow getUpdateNews's (categoryIdx, page) order: category 1, page 1.
            val updateNewsCall = async { NetworkRepository.getUpdateNews(1, 1) }

            // If either request throws, awaitAll fails and none of the LiveData below is updated.
            awaitAll(categoriesCall, updateNewsCall)

            _categories.value = categoriesCall.await().data
            _updateNews.value = updateNewsCall.await().data
            _apiCallFinish.value = Unit
        }
    }

    var loadJob : Job? = null
    fun getUpdateNews(categoryIdx: Int, page: Int) {
        if (apiCallFinish.value == null) return

        // Cancelling the earlier load stops a slower, older response from overwriting the newer
        // one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val model = NetworkRepository.getUpdateNews(categoryIdx, page)

            _updateNews.value = model.data
            _apiCallFinish.value = Unit
        }
    }
}

/*
 * Loads the user's shop keywords into observable LiveData and sends add and delete requests
 * through NetworkRepository. Each request's result code is published as a one-shot SingleLiveData
 * event. All calls run in viewModelScope coroutines, and add and delete share one pending flag, so
 * only one of them is in flight at a time.
 */
package com.lornera.lornera_android.parents.shop.buying_info.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ShopMyKeywordInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.launch

class BuyingInfoManageKeywordViewModel : ViewModel() {

    private val _keywords by lazy { MutableLiveData<Array<ShopMyKeywordInfo>>() }
    val keywords: LiveData<Array<ShopMyKeywordInfo>> get() = _keywords

    private val _addKeywordResult by lazy { SingleLiveData<Int>() }
    val addKeywordResult: LiveData<Int> get() = _addKeywordResult

    private val _deleteKeywordResult by lazy { SingleLiveData<Int>() }
    val deleteKeywordResult: LiveData<Int> get() = _deleteKeywordResult


    /**
     * Shared by addKeyword and deleteKeyword: while one request runs, a second call of either kind
     * is dropped, not queued.
     */
    private var isPending: Boolean = false


    fun getMyShopKeywords() {
        viewModelScope.launch {
            val res = NetworkRepository.getMyShopKeywords()
            _keywords.value = res.data
        }
    }

    fun addKeyword(keyword: String) {
        viewModelScope.launch {
            if (isPending) return@launch

            isPending = true
            val res = NetworkRepository.addMyKeyword(keyword)
            _addKeywordResult.value = res.resCode
            // Cleared only after the result code is posted, so observers get the result before
            // another request can start.
            isPending = false
        }
    }

    fun deleteKeyword(keywordIdx: Int) {
        viewModelScope.launch {
            if (isPending) return@launch

            isPending = true
            val res = NetworkRepository.deleteMyKeyword(keywordIdx)
            _deleteKeywordResult.value = res.resCode
            isPending = false
        }
    }
}

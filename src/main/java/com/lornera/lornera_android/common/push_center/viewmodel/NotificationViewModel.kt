/*
 * Fetches push messages one page at a time for the android device type and builds them into one
 * list that pushList publishes. hasNextPage tells callers whether another page should be
 * requested.
 */
package com.lornera.lornera_android.common.push_center.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.common.push_center.model.PushMessageModel
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.launch

class NotificationViewModel : ViewModel() {
    private val deviceType = "android"
    private val _pushList :SingleLiveData<Array<PushMessageModel>> by lazy {
        SingleLiveData()
    }
    var pageOffset = 1
    val pushList: LiveData<Array<PushMessageModel>>
        get() = _pushList
    var hasNextPage = false
    fun getPushMessageList(page: Int) {
        viewModelScope.launch {
            val response = NetworkRepository.getPushMessageList(deviceType, page)
            val dataList = response.data?.pushList

            // Starts from the array already published, so later pages are appended to it; page 1
            // clears it, so a refresh replaces the list instead of extending it.
            val pushList = pushList.value?.toMutableList() ?: mutableListOf()
            if(page==1) {
                pushList.clear()
            }
            // a full page of 10 items means more may follow
            hasNextPage = ((dataList?.size ?: 0) == 10)
            if(!dataList.isNullOrEmpty()) {
                pushList.addAll(dataList)
            }
            // A new array is assigned every time, so observers always receive the full merged
            // list.
            _pushList.value = pushList.toTypedArray()
        }
    }
}

/*
 * Holds the state behind a shop push-alert screen. It loads the push list and the registered
 * keyword count from NetworkRepository in coroutines on viewModelScope, and publishes them through
 * LiveData. Deletions change the cached list only when the server answers resCode 0, and each
 * deletion reports its outcome through a one-shot SingleLiveData event. callFinish fires after
 * each load so the screen can react once the data is set.
 */
package com.lornera.lornera_android.parents.shop.buying_info.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ShopPushInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class BuyingInfoAlertViewModel: ViewModel() {
	private val _pushList by lazy { MutableLiveData<Array<ShopPushInfo>>() }
	val pushList: LiveData<Array<ShopPushInfo>> get() = _pushList
	private val _totalKeywordCount by lazy { MutableLiveData<Int>() }
	val totalKeywordCount: LiveData<Int> get() = _totalKeywordCount
	private val _callFinish by lazy { SingleLiveData<Unit>() }
	val callFinish: LiveData<Unit> get() = _callFinish
	private val _deletePushResult by lazy { SingleLiveData<Int>() }
	val deletePushResult: LiveData<Int> get() = _deletePushResult
	private val _deleteAllPushResult by lazy { SingleLiveData<Int>() }
	val deleteAllPushResult: LiveData<Int> get() = _deleteAllPushResult

	fun getPageInfo() {
		viewModelScope.launch {
			val pushListFlow = async { NetworkRepository.getShopPushList() }
			val totalKeywordCountFlow = async { NetworkRepository.getMyKeywordCountInfo() }
			// Both requests run at the same time, and no value is set until both have finished, so
			// observers never see one result without the other.
			awaitAll(pushListFlow, totalKeywordCountFlow)
			_pushList.value = pushListFlow.await().data
			// A missing data or registCount becomes 0.
			_totalKeywordCount.value = totalKeywordCountFlow.await().data?.registCount?:0
			_callFinish.value = Unit
		}
	}

	fun readShopPush(pushIdx: Int) {
		viewModelScope.launch {
			NetworkRepository.readShopPush(pushIdx).resCode
		}
	}

	fun deleteShopPush(pushIdx: Int) {
		viewModelScope.launch {
			val result = NetworkRepository.deleteShopPush(pushIdx).resCode
			if (result == 0) _pushList.value = _pushList.value?.filter { it.idx != pushIdx }?.toTypedArray()
			// a negative index reports a failed delete
			_deletePushResult.value = when(result) {
				// For example, deleting push 7 emits 7 when resCode is 0 and -7 for any other
				// code.
				0 -> pushIdx
				else -> pushIdx * -1
			}
		}
	}

	/**
	 * Blocks a second delete-all while one is still waiting on the network, and is cleared once
	 * the result is posted.
	 */
	private var isPending = false
	fun deleteAllShopPush() {
		viewModelScope.launch {
			if (isPending) return@launch
			isPending = true
			val result = NetworkRepository.deleteAllShopPush().resCode
			// On success the list becomes an empty array rather than null.
			if (result == 0) _pushList.value = arrayOf()
			_deleteAllPushResult.value = result
			isPending = false
		}
	}

	/**
	 * Refreshes only the keyword count, and still fires callFinish as getPageInfo does.
	 */
	fun getMyKeywordCountInfo() {
		viewModelScope.launch {
			val totalKeywordCountFlow = NetworkRepository.getMyKeywordCountInfo()
			_totalKeywordCount.value = totalKeywordCountFlow.data?.registCount?:0
			_callFinish.value = Unit
		}
	}
}

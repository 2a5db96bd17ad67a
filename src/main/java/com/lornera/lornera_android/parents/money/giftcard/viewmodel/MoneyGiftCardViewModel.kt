/*
 * Backs gift card registration: getPageInfo loads money info into moneyInfo and then signals
 * apiCallFinish, and registerGiftCard publishes the charged amount through registerResult. Both
 * requests run in viewModelScope.
 */
package com.lornera.lornera_android.parents.money.giftcard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.launch

class MoneyGiftCardViewModel: ViewModel() {
    private var isPending = false

    private val _moneyInfo by lazy { MutableLiveData<MyMoneyInfo>() }
    val moneyInfo: LiveData<MyMoneyInfo>
        get() = _moneyInfo

    private val _registerResult by lazy { MutableLiveData<Long>() }
    val registerResult: LiveData<Long>
        get() = _registerResult

    private val _apiCallFinish by lazy { SingleLiveData<Unit>() }
    val apiCallFinish: LiveData<Unit>
        get() = _apiCallFinish

    var code: String = ""

    fun getPageInfo() {
        viewModelScope.launch {
            _moneyInfo.value = NetworkRepository.getMyMoneyInfo().data
            // Set after moneyInfo, so an apiCallFinish observer can already read the new value.
            _apiCallFinish.value = Unit
        }
    }

    fun registerGiftCard(code: String) {
        viewModelScope.launch {
            // No suspension point lies between this check and the set below, so a second tap on
            // the main thread is dropped.
            if (isPending) return@launch

            isPending = true
            // A null body or chargedAmount is published as 0L.
            _registerResult.value = NetworkRepository.issueCashCoupon(code).data?.chargedAmount ?: 0L
            isPending = false
        }
    }
}

/*
 * Sends a member withdrawal request on the view model's coroutine scope and publishes a success or
 * failure string once, through a single-event live data that observers read as
 * executeWithdrawResult. The isPending flag drops calls made while a request is still running.
 */
package com.lornera.lornera_android.common.withdraw.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.type.ResponseCodeType

import kotlinx.coroutines.launch

class WithdrawMemberViewModel : ViewModel() {

    var secessionReason = ""

    private var isPending = false

    private val _executeWithdrawResult by lazy {
        SingleLiveData<String>()
    }
    val executeWithdrawResult: LiveData<String>
        get() = _executeWithdrawResult

    fun executeWithdraw(reason: String) {
        viewModelScope.launch {
            // Ignore repeated requests while one is still running
            if (isPending) {
                return@launch
            }
            isPending = true
            val withdrawResModel = NetworkRepository.withdrawMember(reason)
            // Only resCode 0 counts as success; every other code maps to the failure string.
            _executeWithdrawResult.value = when (withdrawResModel.resCode) {
                0 -> ResponseCodeType.WITHDRAW_MEMBER_SUCCESS.resString
                else -> ResponseCodeType.WITHDRAW_MEMBER_FAIL.resString
            }
            isPending = false
        }
    }
}

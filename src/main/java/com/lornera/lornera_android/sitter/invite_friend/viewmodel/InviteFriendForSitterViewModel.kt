/*
 * Holds the sitter's invite code. getMyInviteCode runs the network request in viewModelScope and
 * stores the response data in a LiveData that observers read through myInviteCode.
 */
package com.lornera.lornera_android.sitter.invite_friend.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.model.MyInviteCodeModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InviteFriendForSitterViewModel : ViewModel() {
    /**
     * public code
     * */
    private var codeCall: Job? = null
    private val _myInviteCode by lazy { MutableLiveData<MyInviteCodeModel>() }
    val myInviteCode: LiveData<MyInviteCodeModel> get() = _myInviteCode

    /**
     * API call
     * */
    @JvmName("requestMyInviteCode")
    fun getMyInviteCode() {
        // A new call cancels any earlier request still in flight before starting another, so
        // codeCall holds one active job at a time.
        codeCall?.cancel()
        codeCall = viewModelScope.launch {
            val res = NetworkRepository.getMyInviteCode()
            _myInviteCode.value = res.data
        }
    }
}

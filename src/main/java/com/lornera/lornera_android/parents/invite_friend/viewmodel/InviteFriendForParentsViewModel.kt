/*
 * Loads the current user's invite code through NetworkRepository on the view model's coroutine
 * scope and exposes it as read-only LiveData. Each call to getMyInviteCode cancels any request
 * still running, so only the latest response is published.
 */
package com.lornera.lornera_android.parents.invite_friend.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.model.MyInviteCodeModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InviteFriendForParentsViewModel : ViewModel() {
    private var codeCall: Job? = null

    private val _myInviteCode by lazy { MutableLiveData<MyInviteCodeModel>() }
    val myInviteCode : LiveData<MyInviteCodeModel> get() = _myInviteCode

    fun getMyInviteCode() {
        codeCall?.cancel()
        codeCall = viewModelScope.launch {
            val response = NetworkRepository.getMyInviteCode()
            // Setting value here is allowed because viewModelScope runs on the main dispatcher,
            // which LiveData's setValue requires.
            _myInviteCode.value = response.data
        }
    }
}

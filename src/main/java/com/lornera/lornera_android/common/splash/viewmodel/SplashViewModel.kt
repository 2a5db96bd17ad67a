package com.lornera.lornera_android.common.splash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.type.UserType

import kotlinx.coroutines.launch

class SplashViewModel: ViewModel() {

    // 오토로그인 결과
    private val _autoLoginResult: SingleLiveData<String> by lazy { SingleLiveData() }
    val autoLoginResult: LiveData<String>
        get() = _autoLoginResult

    // 오토로그인 요청
    fun requestAutoLogin(uuid: String, userType: UserType) {
        // Because this runs in viewModelScope, the request is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            val result = NetworkRepository.autoLoginByUUID(uuid, userType)
            // A request that failed (the negative codes ResponseCall sets) posts null, which the
            // splash reports as a failed connection. Otherwise a missing data object or token
            // becomes an empty string, which observers take as a logged-out user.
            _autoLoginResult.value = if (result.resCode < 0) null else result.data?.token ?: ""
        }
    }
}

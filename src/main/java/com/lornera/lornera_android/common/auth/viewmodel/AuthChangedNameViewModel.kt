/*
 * Logs in a user who changed their name. It sends name, phone number, birth date and sex through
 * NetworkRepository in viewModelScope and posts a (code, token) pair on loginResult, where code 0
 * means success. The isPending flag drops a second request while one is in flight. A separate call
 * registers this device for auto login without reporting any result.
 */
package com.lornera.lornera_android.common.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.StringUtils

import kotlinx.coroutines.launch

class AuthChangedNameViewModel : ViewModel() {
    private val _loginResult: SingleLiveData<Pair<Int, String?>> by lazy { SingleLiveData() }
    val loginResult: LiveData<Pair<Int, String?>> get() = _loginResult

    private var isPending: Boolean = false

    fun requestChangedNameUserLogin(name: String, phoneNumber: String, birthDate: String, sex: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the check and the set below cannot
            // interleave. A tap made while a request is waiting is dropped, not queued.
            if (isPending) return@launch

            isPending = true

            val response = NetworkRepository.changedNameSitterLogin(
                name,
                phoneNumber,
                birthDate,
                sex
            )

            // For example, code 0 with a body gives (0, token), code 0 with no body gives (0,
            // null), and code 5 gives (5, null).
            when (response.resCode) {
                0 -> {
                    when (val data = response.data) {
                        null -> _loginResult.value = Pair(0, null)
                        else -> _loginResult.value = Pair(0, data.token)
                    }
                }

                else -> {
                    _loginResult.value = Pair(response.resCode, null)
                }
            }

            // The flag is cleared only after the result has been posted, so a new request can
            // start only after observers have the outcome.
            isPending = false
        }
    }

    fun registerDeviceForAutoLogin(uuid: String) {
        viewModelScope.launch {
            NetworkRepository.registerAutoLogin(uuid, StringUtils.getDeviceName(), StringUtils.getOsVersion())
        }
    }
}

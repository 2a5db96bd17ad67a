package com.lornera.lornera_android.common.intro.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.launch

class IntroViewModel : ViewModel() {

    fun checkSignUpStep(userType: Int, deviceId: String, step: Int) {
        // Runs in viewModelScope, so the request is cancelled once this ViewModel is cleared.
        viewModelScope.launch {
            NetworkRepository.checkSingUpStep(userType, deviceId, step)
        }
    }
}

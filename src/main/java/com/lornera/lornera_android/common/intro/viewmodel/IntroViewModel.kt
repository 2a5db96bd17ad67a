/*
 * Forwards a sign-up step check to NetworkRepository on viewModelScope, so the request runs as a
 * coroutine that is cancelled when this ViewModel is cleared.
 */
package com.lornera.lornera_android.common.intro.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.launch

class IntroViewModel : ViewModel() {

    fun checkSignUpStep(belongTo: Int, tokenId: String, nextStep: Int) {
        viewModelScope.launch {
            NetworkRepository.checkSingUpStep(belongTo, tokenId, nextStep)
        }
    }
}

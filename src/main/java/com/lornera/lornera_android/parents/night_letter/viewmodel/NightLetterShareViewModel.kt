/*
 * Uploads a night-letter image through NetworkRepository and publishes the returned URL on
 * sharedImageUrl; isPending drops repeated calls while an upload is still running.
 */
package com.lornera.lornera_android.parents.night_letter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class NightLetterShareViewModel : ViewModel() {

    private val _sharedImageUrl: MutableLiveData<String> by lazy { MutableLiveData() }

    val sharedImageUrl: LiveData<String> get() = _sharedImageUrl

    var isPending = false

    fun shareKakao(image: MultipartBody.Part) {
        viewModelScope.launch {
            // The check and set both run inside the coroutine on the main dispatcher, so a second
            // call launched meanwhile sees true and returns.
            if (isPending) return@launch
            isPending = true
            val response = NetworkRepository.shareNightLetter(image)
            // A response without data posts null.
            _sharedImageUrl.value = response.data?.url
            isPending = false
        }
    }
}

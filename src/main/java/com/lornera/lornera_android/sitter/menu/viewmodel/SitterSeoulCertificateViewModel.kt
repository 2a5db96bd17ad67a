/*
 * Fetches the Seoul sitter worked-certificate info from NetworkRepository and exposes the
 * response's data as read-only LiveData. Screens observe certificateInfo, then call
 * getCertificateInfo to fill it.
 */
package com.lornera.lornera_android.sitter.menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.model.SeoulSitterWorkedCertificateInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.launch

class SitterSeoulCertificateViewModel : ViewModel() {

    private val _certificateInfo: MutableLiveData<SeoulSitterWorkedCertificateInfo> by lazy {
        MutableLiveData()
    }
    val certificateInfo: LiveData<SeoulSitterWorkedCertificateInfo> get() = _certificateInfo

    // JVM name differs from the certificateInfo getter to avoid a platform declaration clash
    @JvmName("requestCertificateInfo")
    fun getCertificateInfo() {
        // viewModelScope cancels the request when the ViewModel is cleared, and runs on the main
        // thread, so setting value directly is allowed; each call starts a new request, and the
        // last response to arrive wins.
        viewModelScope.launch {
            NetworkRepository.getSeoulSitterWorkedCertificateInfo().apply {
                _certificateInfo.value = this.data
            }
        }
    }
}

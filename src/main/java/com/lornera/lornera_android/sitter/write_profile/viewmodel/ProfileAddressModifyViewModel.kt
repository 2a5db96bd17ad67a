/*
 * Sends a sitter's address and detail address for a given sidx to the server and publishes the
 * response code through updateSitterAddressResult. An isLoading flag drops calls made while a
 * request is pending.
 */
package com.lornera.lornera_android.sitter.write_profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.launch

/**
 * 시터 프로필의 주소 수정 작업 수행
 */
class ProfileAddressModifyViewModel : ViewModel() {
    /**
     * This flag is set before the request and cleared once its code is published. Any
     * updateSitterAddress call launched in between returns without sending anything.
     */
    private var isLoading = false
    var address: String = ""
    var addressEng: String = ""
    var detailAddress: String = ""
    private val _updateSitterAddressResult by lazy { SingleLiveData<Int>() }
    val updateSitterAddressResult: LiveData<Int>
        get() = _updateSitterAddressResult

    fun updateSitterAddress(
        sidx: Int,
        address: String,
        detailAddress: String
    ) {
        viewModelScope.launch {
            // 요청이 진행 중이면 중복 요청하지 않음
            if (isLoading) return@launch
            isLoading = true
            _updateSitterAddressResult.value =
                NetworkRepository.updateSitterAddress(sidx, address, detailAddress).resCode
            isLoading = false
        }
    }
}

/*
 * Fetches the sitter's editable profile from the server and publishes it through sitterInfo.
 * fetchSitterInfo must be called to load or refresh it, and observers receive null when the
 * response carries no data.
 */
package com.lornera.lornera_android.sitter.write_profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.model.SitterInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.launch

/**
 * 수정 가능한 시터 프로필 정보 조회
 */
class SitterEditableProfileViewModel : ViewModel() {
    private val _sitterInfo by lazy { MutableLiveData<SitterInfoModel?>() }
    val sitterInfo: LiveData<SitterInfoModel?>
        get() = _sitterInfo

    fun fetchSitterInfo() {
        viewModelScope.launch {
            _sitterInfo.value = NetworkRepository.getSitterInfo().data?.sitterInfo
        }
    }
}

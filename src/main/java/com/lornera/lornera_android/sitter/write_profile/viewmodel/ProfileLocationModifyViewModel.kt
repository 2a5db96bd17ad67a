/*
 * Loads the full location tree and lets a sitter save their available locations. fetchLocationList
 * reshapes each top-level location's children and then publishes the array to locationList.
 * updatePossibleLocation sends the chosen idxs string and publishes the response code through
 * updateLocationResult, ignoring calls while a save is pending.
 */
package com.lornera.lornera_android.sitter.write_profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.LocationModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.DateUtils

import kotlinx.coroutines.launch

/**
 * 시터 프로필의 활동 가능 지역을 조회하고
 * 수정 작업 수행
 */
class ProfileLocationModifyViewModel : ViewModel() {

    private val _locationList by lazy { MutableLiveData<Array<LocationModel>?>() }
    val locationList: LiveData<Array<LocationModel>?>
        get() = _locationList

    private val _updateLocationResult by lazy { SingleLiveData<Int>() }
    val updateLocationResult: LiveData<Int>
        get() = _updateLocationResult

    fun fetchLocationList() {
        viewModelScope.launch {
            // If data or allLocations is null, the loop is skipped and null is published to
            // locationList.
            val locationResult: Array<LocationModel>? =
                NetworkRepository.getAllLocation().data?.allLocations
            locationResult?.forEach { locationModel ->
                val newChildrenList: MutableList<LocationModel> = mutableListOf()
                // Existing children are copied first, and a '전체' entry that reuses the parent's
                // idx is put at index 0. For example, three children become four entries. With
                // null or empty children, only the '전체' entry remains.
                if (!locationModel.children.isNullOrEmpty()) {
                    newChildrenList.addAll(locationModel.children!!)
                }
                // 하위 지역 목록 맨 앞에 '전체' 항목 추가
                newChildrenList.add(
                    0,
                    LocationModel(
                        locationModel.idx,
                        locationModel.idx,
                        "전체",
                        DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                        null
                    )
                )
                // Every child, including the new '전체' entry, gets parentsInfo pointing back to its
                // top-level location.
                newChildrenList.forEach { child ->
                    child.parentsInfo = locationModel
                }
                locationModel.children = newChildrenList.toTypedArray()
            }
            _locationList.value = locationResult
        }
    }

    /**
     * Blocks overlapping saves, because it is set before the request and cleared after the result
     * is published.
     */
    private var isPending = false
    fun updatePossibleLocation(
        idxs: String
    ) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            val status: Int =
                NetworkRepository.updateSitterAvailableLocation(idxs).resCode
            _updateLocationResult.value = status
            isPending = false
        }
    }
}

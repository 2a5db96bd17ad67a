/*
 * Loads the area lists a sitter search screen observes and publishes them through read-only
 * LiveData backed by private mutable holders. fetchLocationList runs the full-location and
 * my-location requests concurrently, prepares each entry's form, then sets both lists and fires
 * callFinish. fetchMyLocations refreshes only the user's own list. callFinish is emitted only
 * after the related list values have been assigned.
 */
package com.lornera.lornera_android.sitter.search_list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.LocationModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.DateUtils

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SitterAreaViewModel : ViewModel() {

    /**
     * A response without data leaves this null, while _myLocations falls back to an empty array,
     * so observers must handle both cases.
     */
    private val _locationList: MutableLiveData<Array<LocationModel>?> by lazy { MutableLiveData<Array<LocationModel>?>() }
    private val _myLocations: MutableLiveData<Array<LocationModel>?> by lazy { MutableLiveData<Array<LocationModel>?>() }
    private val _callFinish: SingleLiveData<Unit> by lazy { SingleLiveData<Unit>() }
    val locationList: LiveData<Array<LocationModel>?> get() = _locationList
    val myLocations: LiveData<Array<LocationModel>?> get() = _myLocations
    val callFinish: LiveData<Unit> get() = _callFinish

    fun fetchLocationList() {
        viewModelScope.launch {

            val locationList = async {
                val responseModel = NetworkRepository.getAllLocation()
                val locationList = responseModel.data?.allLocations?.toMutableList()
                // Snapshot of the fetched locations, taken before the "all" entry is prepended
                val models = locationList.orEmpty().toTypedArray()

                // The extra entry takes index 0 with both ids set to 0, the current time and
                // allParentsLocations set, so it always comes first.
                locationList?.add(
                    0,
                    LocationModel(0, 0, "전체", DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), null)
                        .also { model -> model.allParentsLocations = true }
                )

                // map returns the same objects after setup, including the prepended entry, each
                // given the snapshot that excludes it.
                locationList?.map {
                    it.setupNormalLocationsForm(models)
                    it
                }?.toTypedArray()
            }

            val myLocations = async {
                val responseModel = NetworkRepository.fetchMyLocations()
                val locationList = responseModel.data

                locationList?.forEach {
                    it.setupMyLocationsForm()
                }

                locationList ?: arrayOf<LocationModel>()
            }

            // Both requests are already running, so the wait equals the slower one; awaiting in
            // this order sets the full list first.
            _locationList.value = locationList.await()
            _myLocations.value = myLocations.await()
            _callFinish.value = Unit
        }
    }

    /**
     * A missing payload yields an empty array here, not null.
     */
    fun fetchMyLocations() {
        viewModelScope.launch {
            val response = NetworkRepository.fetchMyLocations()
            val locations = response.data?.also { dataList ->
                dataList.forEach {
                    it.setupMyLocationsForm()
                }
            }

            _myLocations.value = locations ?: arrayOf()
            _callFinish.value = Unit
        }
    }
}

/*
 * Sends an edited address to the server through NetworkRepository inside viewModelScope and
 * publishes the reply's resCode on updateAddressResult for the screen to observe. The isLoading
 * flag lets only one request run at a time, so a call made while another is in flight is dropped
 * and emits nothing.
 */
package com.lornera.lornera_android.parents.write_profile_new.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.launch

class ParentsAddressModifyViewModel : ViewModel() {

    var address = ""
    var detailAddress = ""
    var addressEng = ""
    var depth1 = ""
    var depth2 = ""
    var depth3 = ""


    /**
     * Checked and set on the main dispatcher of viewModelScope, so a second coroutine cannot slip
     * in between the check and the set.
     */
    private var isLoading = false

    private val _updateAddressResult by lazy {
        SingleLiveData<Int>()
    }
    val updateAddressResult: LiveData<Int>
        get() = _updateAddressResult

    fun updateAddress(address : String, detailAddress : String, addressEng : String, depth1 : String, depth2 : String, depth3 : String) {
        viewModelScope.launch {
            if(isLoading) return@launch
            isLoading = true
            // Only the reply's resCode is published.
            _updateAddressResult.value =
                NetworkRepository.updateAddress(
                    address, detailAddress, addressEng, depth1, depth2, depth3
            ).resCode
            isLoading = false
        }
    }
}

/*
 * Loads incoming routes for a user type and saves a chosen category index through
 * NetworkRepository, exposing each result as read-only LiveData. Both calls run in viewModelScope,
 * so pending requests end when the ViewModel is cleared; selectedIncomingRoute holds the screen's
 * current pick.
 */
package com.lornera.lornera_android.common.register.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.IncomingRouteModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.launch

class IncomingRouteViewModel : ViewModel() {
    private val _incomingRoutes by lazy { MutableLiveData<Array<IncomingRouteModel>>() }
    val incomingRoutes : LiveData<Array<IncomingRouteModel>> get() = _incomingRoutes
    private val _saveResult by lazy{ SingleLiveData<Int>() }
    val saveResult : LiveData<Int> get() = _saveResult

    private var isPending = false
    var selectedIncomingRoute : IncomingRouteModel? = null
    fun getIncomingRoutes(userType : Int ) {
        viewModelScope.launch {
            _incomingRoutes.value = NetworkRepository.getIncomingRoute(userType).data
        }
    }

    fun saveIncomingRoute(categoryIdx : Int){
        viewModelScope.launch {
            // Ignores a save while one is in flight; viewModelScope runs on the main thread, so
            // this check and the set below cannot interleave between taps.
            if (isPending) return@launch
            isPending = true
            val resCode = NetworkRepository.saveIncomingRoute(categoryIdx).resCode
            _saveResult.value = resCode
            isPending = false
        }
    }
}

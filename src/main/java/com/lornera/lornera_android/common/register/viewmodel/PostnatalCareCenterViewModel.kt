/*
 * Looks up postnatal care center info for an invite code and publishes it through careCenterInfo,
 * keeping one request job so a newer code replaces the older lookup.
 */
package com.lornera.lornera_android.common.register.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.PostnatalCareCenterInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PostnatalCareCenterViewModel : ViewModel() {

    /**
     * Null until the first lookup, then the latest launched request, which the next call cancels.
     */
    private var job : Job? = null
    private val _careCenterInfo by lazy{ SingleLiveData<PostnatalCareCenterInfo>() }
    val careCenterInfo : LiveData<PostnatalCareCenterInfo> get() = _careCenterInfo

    // Cancels any pending lookup so only the latest invite code's result is delivered
    fun getCareCenterInfo(inviteCode : String){
        job?.cancel()
        job = viewModelScope.launch { _careCenterInfo.value = NetworkRepository.getPostnatalCareCenterInfo(inviteCode).data  }
    }
}

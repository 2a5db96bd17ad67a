/*
 * Keeps a parent's postnatal care center info and the results of adding or deleting an invite code
 * as LiveData for a screen to observe. Each network call runs in viewModelScope, updates the
 * stored info, posts a result code and then fires callFinish as a one-shot signal. Add and delete
 * share the isPending flag, so a second request started before the first finishes is dropped.
 */
package com.lornera.lornera_android.parents.postnatal_manage_invite_code.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.PostnatalCareCenterInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.launch

class PostnatalManageInviteCodeViewModel : ViewModel() {

    private val _careCenterInfo by lazy { MutableLiveData<PostnatalCareCenterInfo?>() }
    private val _callFinish by lazy { SingleLiveData<Unit>() }

    val careCenterInfo: LiveData<PostnatalCareCenterInfo?> get() = _careCenterInfo
    val callFinish: LiveData<Unit> get() = _callFinish

    /**
     * Loads the current info and stores whatever data the response holds, including null.
     */
    fun getCareCenterInfo() {
        viewModelScope.launch {
            _careCenterInfo.value = NetworkRepository.getPostnatalCareCenterInfo().data
            // Fires only after the info is set, so observers reacting to it already see the new
            // value.
            _callFinish.value = Unit
        }
    }

    private val _addResult by lazy { SingleLiveData<Int>() }
    private val _deleteResult by lazy { SingleLiveData<Int>() }

    val addResult: LiveData<Int> get() = _addResult
    val deleteResult: LiveData<Int> get() = _deleteResult

    // Ignores add/delete requests while another one is still in flight
    private var isPending = false

    fun addInviteCode(inviteCode: String) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true

            val responseModel = NetworkRepository.addPostnatalInviteCode(inviteCode)
            // The add response's data replaces the stored info whatever its resCode is.
            _careCenterInfo.value = responseModel.data
            _addResult.value = responseModel.resCode
            _callFinish.value = Unit

            isPending =false
        }
    }

    fun deleteInviteCode() {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true

            val responseModel = NetworkRepository.deletePostnatalInviteCode()

            // Only a resCode of 0 clears the stored info; any other code leaves it unchanged.
            if(responseModel.resCode == 0) {
                _careCenterInfo.value = null
            }

            _deleteResult.value = responseModel.resCode
            _callFinish.value = Unit

            isPending =false
        }
    }
}

/*
 * Loads the list of extra pay entries from the network for the sitter contract screen. Observers
 * receive the result through extraPayInfoList, and storedExtraInfoList keeps the same value for
 * direct reads. Calls made while a request is in flight are dropped, and both callback branches
 * clear the flag.
 */
package com.lornera.lornera_android.common.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornera.lornera_android.core.model.ContractExtraPayModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.core.network.ResponseCallback

class SitterRecommendContractViewModel : ViewModel() {
    private val _extraPayInfoList : MutableLiveData<Array<ContractExtraPayModel>?> by lazy { MutableLiveData<Array<ContractExtraPayModel>?>() }
    val extraPayInfoList: LiveData<Array<ContractExtraPayModel>?> = _extraPayInfoList

    var storedExtraInfoList : Array<ContractExtraPayModel>? = null
    /**
     * Set before enqueueing and cleared in both onSuccess and onFail, so a second
     * requestExtraPayInfoList call during a request does nothing.
     */
    var isLoading = false

    fun requestExtraPayInfoList() {
        if(isLoading) return
        isLoading = true

        Network.retrofit.create(NetworkApi::class.java).getExtraPayInfoList().enqueue(ExtraPayInfoListCallback())
    }

    private inner class ExtraPayInfoListCallback : ResponseCallback<Array<ContractExtraPayModel>>() {
        override fun onSuccess(responseModel: Array<ContractExtraPayModel>?) {
            isLoading = false
            _extraPayInfoList.value = responseModel
            storedExtraInfoList = responseModel
        }

        override fun onFail(resCode: Int, resMessage: String?) {
            isLoading = false
            // A failure publishes null rather than leaving the previous list, so observers see the
            // failure and the stored copy is cleared with it.
            _extraPayInfoList.value = null
            storedExtraInfoList = null
        }

    }
}

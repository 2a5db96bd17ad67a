/*
 * Holds the state for applying to a contract: it loads the contract's details and its document
 * text, submits the application with an optional signature part, and records progress steps. The
 * info, paper and apply calls use the short-contract endpoint when contractType is 0 and the
 * long-contract endpoint for any other value. Each of those three publishes its result through
 * LiveData and then emits callFinish. The signature bitmap is kept here so it can be recycled when
 * the ViewModel is cleared.
 */
package com.lornera.lornera_android.sitter.apply_to_contract.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.StringUtils
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class ApplyToContractViewModel : ViewModel() {

    var signImage: Bitmap? = null
    var sequenceCode: String? = null

    /**
     * Single-shot event emitted after each info, paper or apply request returns, even when the
     * published result is null.
     */
    private val _callFinish by lazy {
        SingleLiveData<Unit>()
    }

    val callFinish: LiveData<Unit>
        get() = _callFinish

    private val _contractInfo by lazy {
        MutableLiveData<ContractInfoModel>()
    }

    val contractInfo: LiveData<ContractInfoModel>
        get() = _contractInfo

    private val _contractPaper by lazy {
        SingleLiveData<String>()
    }

    val contractPaper: LiveData<String>
        get() = _contractPaper

    private val _applyResult by lazy {
        SingleLiveData<Int>()
    }

    val applyResult: LiveData<Int>
        get() = _applyResult

    fun getContractInfo(cidx: Int, contractType: Int) {
        viewModelScope.launch {
            _contractInfo.value = when (contractType) {
                0 -> {
                    NetworkRepository.getContractInfo(cidx).data?.contractInfo
                }

                else -> {
                    NetworkRepository.getContractLongInfo(cidx).data?.contractInfo
                }
            }
            _callFinish.value = Unit
        }
    }

    fun getContractPaper(cidx: Int, contractType: Int) {
        viewModelScope.launch {
            val response = when (contractType) {
                0 -> {
                    NetworkRepository.getContractPaper(cidx, 0)
                }

                else -> {
                    NetworkRepository.getContractLongPaper(cidx, 0)
                }
            }
            // A failed HTTP response or a missing body publishes null instead of keeping the
            // earlier text; otherwise the body bytes are decoded as UTF-8.
            _contractPaper.value = when (response.isSuccessful) {
                true -> response.body()?.bytes()?.let {
                    String(it, StandardCharsets.UTF_8)
                }

                else -> null
            }
            _callFinish.value = Unit
        }
    }

    /**
     * Guards against double submission: a second applyContract call made while the first request
     * is suspended returns without sending anything.
     */
    private var isPending = false

    fun applyContract(cidx: Int, contractType: Int, sign: MultipartBody.Part?) {
        viewModelScope.launch {
            if (isPending) {
                return@launch
            }
            isPending = true
            _applyResult.value = when (contractType) {
                0 -> {
                    NetworkRepository.applyShortContract(cidx, sign).resCode
                }

                else -> {
                    NetworkRepository.applyLongContract(cidx, sign).resCode
                }
            }
            // callFinish is emitted before isPending is cleared.
            _callFinish.value = Unit
            isPending = false
        }
    }

    /**
     * Starting at -1 lets the first step of 0 or more through; equal steps are sent again and
     * lower ones are dropped, so steps 1, 3, 2, 3 send 1, 3, 3.
     */
    private var previousStep = -1

    fun sendApplyLog(cidx: Int, contractType: Int, step: Int) {
        viewModelScope.launch {
            // No step is sent, and previousStep does not move, until sequenceCode holds a
            // non-empty value.
            if (sequenceCode.isNullOrEmpty()) {
                return@launch
            }
            // Only log steps that do not go back before the last logged one
            if (step < previousStep) {
                return@launch
            }
            previousStep = step
            NetworkRepository.sendSitterApplyLog(
                sequenceCode!!,
                cidx,
                contractType,
                previousStep,
                1,
                StringUtils.deviceName,
                ""
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Recycle only a bitmap that is not already recycled, then drop the reference.
        signImage?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
        signImage = null
    }
}

/*
 * Backs the bank-account screen by loading the sitter's current info into bankInfo, supplying a
 * fixed bank list for the picker, and submitting account changes. Both network calls run in
 * viewModelScope and write their results to LiveData when they finish. The update's result code
 * goes to updateBankAccountResult. isPending stops a second changeBankAccount from sending a
 * request while one is still running.
 */
package com.lornera.lornera_android.sitter.bank_account_new.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.SitterInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.ui.select_picker_view.model.SelectPickerModel

import kotlinx.coroutines.launch

class BankAccountViewModel: ViewModel() {

    private var isPending = false

    /**
     * Created lazily on first access, so the backing object exists only once a caller reads the
     * public property or a result is posted.
     */
    private val _updateBankAccountResult by lazy { SingleLiveData<Int>() }
    val updateBankAccountResult: LiveData<Int>
        get() = _updateBankAccountResult

    private val _bankInfo by lazy { MutableLiveData<SitterInfoModel>() }
    val bankInfo: LiveData<SitterInfoModel>
        get() = _bankInfo

    fun fetchBankInfo() {
        viewModelScope.launch {
            val response = NetworkRepository.getSitterInfo()
            val sitterInfoResponse = response.data
            // If the response carries no data, observers receive null rather than keeping the
            // previous value.
            _bankInfo.value = sitterInfoResponse?.sitterInfo
        }
    }

    /**
     * There are 27 entries, each pairing a bank name with a three-digit code. The codes are kept
     * as strings so leading zeros survive, and the list is not in numeric code order.
     */
    val bankCodeList: MutableList<SelectPickerModel> by lazy {
        mutableListOf(
            SelectPickerModel("한국은행", "001"),
            SelectPickerModel("산업은행", "002"),
            SelectPickerModel("기업은행", "003"),
            SelectPickerModel("국민은행", "004"),
            SelectPickerModel("외환은행", "005"),
            SelectPickerModel("수협중앙회", "007"),
            SelectPickerModel("수출입은행", "008"),
            SelectPickerModel("농협중앙회", "011"),
            SelectPickerModel("농축협", "012"),
            SelectPickerModel("우리은행", "020"),
            SelectPickerModel("SC제일은행", "023"),
            SelectPickerModel("한국씨티은행", "027"),
            SelectPickerModel("새마을금고", "045"),
            SelectPickerModel("신협중앙회", "048"),
            SelectPickerModel("우체국", "071"),
            SelectPickerModel("하나은행", "081"),
            SelectPickerModel("신한은행", "088"),
            SelectPickerModel("대구은행", "031"),
            SelectPickerModel("부산은행", "032"),
            SelectPickerModel("광주은행", "034"),
            SelectPickerModel("제주은행", "035"),
            SelectPickerModel("전북은행", "037"),
            SelectPickerModel("경남은행", "039"),
            SelectPickerModel("상호저축은행", "050"),
            SelectPickerModel("산림조합중앙회", "064"),
            SelectPickerModel("카카오뱅크", "090"),
            SelectPickerModel("토스뱅크", "092")
        )
    }

    var selectedCode: String = ""

    fun changeBankAccount(payPassword: String, bankCode: String, bankAccount: String, residentNumber: String) {
        viewModelScope.launch {
            // viewModelScope dispatches on the main thread, so this check and the flag set below
            // cannot interleave. For example, with two quick taps, the first sets isPending and
            // the second returns here without sending.
            if (isPending) {
                return@launch
            }
            isPending = true
            val result = NetworkRepository.updateSitterBankInfo(
                payPassword,
                bankCode,
                bankAccount,
                residentNumber
            )
            // The code is posted before the flag is cleared, so an observer reacting to the result
            // can submit again.
            _updateBankAccountResult.value = result.resCode
            isPending = false
        }
    }
}

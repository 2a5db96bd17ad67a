/*
 * Holds the state of a multi-page mileage withdrawal flow shared by its fragments. Pages ask for
 * navigation through updatePage. The sitter's info and the withdrawal result code arrive as
 * LiveData, filled from NetworkRepository calls launched in viewModelScope. The withdrawable
 * amount is the credit rounded down to a multiple of 10,000, so 57,300 becomes 50,000.
 */
package com.lornera.lornera_android.sitter.withdraw_mileage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.SitterInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.launch

class WithdrawMileageViewModel : ViewModel() {
    var isInit = false
    var creditAmount = 0
    var bankCode: String? = null
    var bankAccount: String? = null

    private val _updatePage by lazy { SingleLiveData<Int>() }
    val updatePage: LiveData<Int> get() = _updatePage
    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun updatePage(page: Int) {
        _updatePage.value = page
    }

    /**
     * Name-to-code pairs kept in display order rather than sorted by code, with codes stored as
     * strings so leading zeros are kept.
     */
    val bankCodeList: List<Pair<String, String>> by lazy {
        mutableListOf(
            Pair("한국은행", "001"),
            Pair("산업은행", "002"),
            Pair("기업은행", "003"),
            Pair("국민은행", "004"),
            Pair("외환은행", "005"),
            Pair("수협중앙회", "007"),
            Pair("수출입은행", "008"),
            Pair("농협중앙회", "011"),
            Pair("농축협", "012"),
            Pair("우리은행", "020"),
            Pair("SC제일은행", "023"),
            Pair("한국씨티은행", "027"),
            Pair("새마을금고", "045"),
            Pair("신협중앙회", "048"),
            Pair("우체국", "071"),
            Pair("하나은행", "081"),
            Pair("신한은행", "088"),
            Pair("대구은행", "031"),
            Pair("부산은행", "032"),
            Pair("광주은행", "034"),
            Pair("제주은행", "035"),
            Pair("전북은행", "037"),
            Pair("경남은행", "039"),
            Pair("상호저축은행", "050"),
            Pair("산림조합중앙회", "064"),
            Pair("카카오뱅크", "090"),
            Pair("토스뱅크", "092")
        )
    }

    private val _sitterInfo by lazy { MutableLiveData<SitterInfoModel>() }
    val sitterInfo: LiveData<SitterInfoModel> get() = _sitterInfo

    fun fetchSitterInfo() {
        viewModelScope.launch {
            val model = NetworkRepository.getSitterInfo()
            // If the response has no data, null is published to observers.
            _sitterInfo.value = model.data?.sitterInfo
        }
    }

    // Rounds the credit down to a multiple of 10,000
    val possibleWithdrawAmount: Int
        get() = ((creditAmount / 10000f).toInt() * 10000f).toInt()

    /**
     * Starts at 50,000 until a page assigns another amount.
     */
    var currentWithdrawAmount: Int = 50000
    var inputAmount: Int = 0

    private val _withdrawResult by lazy { SingleLiveData<Int>() }
    val withdrawResult: LiveData<Int> get() = _withdrawResult

    private var isPending = false
    /**
     * The bank arguments shadow the properties of the same name, and only the arguments are sent.
     */
    fun requestWithdraw(amount: Int, bankCode: String?, bankAccount: String?, userName: String) {
        viewModelScope.launch {
            // The flag is read and set inside coroutines on viewModelScope's main dispatcher. A
            // second call while a request is in flight is dropped instead of sending a duplicate
            // withdrawal.
            if (isPending) {
                return@launch
            }
            isPending = true
            val model = NetworkRepository.requestWithdrawMileage(amount, bankCode, bankAccount, userName)
            _withdrawResult.value = model.resCode
            isPending = false
        }
    }
}

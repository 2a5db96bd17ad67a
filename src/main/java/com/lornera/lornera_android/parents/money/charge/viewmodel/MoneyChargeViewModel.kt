/*
 * Backs a money-charge screen: it loads the bank list and the user's money info, and issues or
 * deletes virtual accounts through NetworkRepository. Results reach the UI through LiveData, and
 * one-time outcomes go through SingleLiveData. Issuing and deleting share one pending flag, so
 * while either request runs, new calls to both are dropped. selectedBankInfo and chargeAmount hold
 * screen input between calls.
 */
package com.lornera.lornera_android.parents.money.charge.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.BankInfo
import com.lornera.lornera_android.core.model.IssuedVBankInfo
import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class MoneyChargeViewModel : ViewModel() {
    private val _bankList by lazy { MutableLiveData<Array<BankInfo>>() }
    val bankList: LiveData<Array<BankInfo>> get() = _bankList

    private val _moneyInfo by lazy { MutableLiveData<MyMoneyInfo>() }
    val moneyInfo: LiveData<MyMoneyInfo> get() = _moneyInfo

    private val _callFinish by lazy { SingleLiveData<Unit>() }
    val callFinish: LiveData<Unit> get() = _callFinish

    private val _issueBankCodeResult by lazy { SingleLiveData<IssuedVBankInfo>() }
    val issueBankCodeResult: LiveData<IssuedVBankInfo> get() = _issueBankCodeResult

    private val _deleteAccountResult by lazy { SingleLiveData<Int>() }
    val deleteAccountResult: LiveData<Int> get() = _deleteAccountResult

    var selectedBankInfo: BankInfo? = null
    var chargeAmount: Long = 0

    // Ignores a new account request while another one is still running
    private var isPending = false

    fun getPageInfo() {
        viewModelScope.launch {
            // Both requests start at once in the same scope, and awaitAll suspends until each one
            // finishes.
            val bankInfoCall = async {
                NetworkRepository.getBankList(1)
            }
            val myMoneyInfoCall = async {
                NetworkRepository.getMyMoneyInfo()
            }

            awaitAll(bankInfoCall, myMoneyInfoCall)

            // Both calls have completed here, so each await just returns its stored result.
            _bankList.value = bankInfoCall.await().data
            _moneyInfo.value = myMoneyInfoCall.await().data

            // Fired last, so observers of callFinish find bankList and moneyInfo already set.
            _callFinish.value = Unit
        }
    }

    fun issueVirtualAccount(bankCode: String, amount: Int) {
        viewModelScope.launch {
            // viewModelScope runs this block on the main thread, so checking and setting isPending
            // needs no lock.
            if (isPending) return@launch
            isPending = true

            val result = NetworkRepository.issueVirtualAccount(amount, bankCode)
            _issueBankCodeResult.value = result.data?.response

            isPending = false
        }
    }

    fun deleteVirtualAccount(impUid: String) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true

            val result = NetworkRepository.deleteVirtualAccount(impUid)
            // Only the response code is published; the rest of the result is not used.
            _deleteAccountResult.value = result.resCode

            isPending = false
        }
    }
}

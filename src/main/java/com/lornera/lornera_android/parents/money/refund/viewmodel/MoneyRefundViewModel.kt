/*
 * Runs a refund screen's network work. It loads the bank list and the user's money info in
 * parallel, checks a bank account, previews a refund and submits it, each in viewModelScope
 * through NetworkRepository. Results go into LiveData fields that are exposed read-only and cast
 * back to their mutable types when set, with SingleLiveData carrying one-shot results. While one
 * of checkBankAccount, refundAmount or checkRefundMoney awaits its response, the shared isPending
 * flag makes calls to any of the three return without queuing.
 */
package com.lornera.lornera_android.parents.money.refund.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.BankInfo
import com.lornera.lornera_android.core.model.CheckRefundMoneyInfo
import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.model.RefundResultMoneyInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class MoneyRefundViewModel : ViewModel() {
    /**
     * Set before the suspending call and cleared after the result is posted, so it stays true for
     * the whole request.
     */
    private var isPending = false
    val bankList: LiveData<Array<BankInfo>> by lazy { MutableLiveData() }
    val moneyInfo: LiveData<MyMoneyInfo> by lazy { MutableLiveData() }
    val callFinish: LiveData<Unit> by lazy { SingleLiveData() }

    val bankAccountCheckResult: LiveData<Int> by lazy { SingleLiveData() }
    val refundResult: LiveData<Int> by lazy { SingleLiveData() }
    val checkRefundMoneyInfo: LiveData<CheckRefundMoneyInfo> by lazy { SingleLiveData() }
    val refundResultInfo: LiveData<RefundResultMoneyInfo> by lazy { SingleLiveData() }

    var refundAmount: Long = 0
    var selectedBankInfo: BankInfo? = null
    var bankAccount: String = ""

    fun getPageInfo() {
        viewModelScope.launch {
            val bankInfoCall = async { NetworkRepository.getBankList(0) }
            val myMoneyInfoCall = async { NetworkRepository.getMyMoneyInfo() }

            // Neither value is posted until both calls finish, then callFinish fires once.
            awaitAll(bankInfoCall, myMoneyInfoCall)

            (bankList as MutableLiveData).value = bankInfoCall.await().data
            (moneyInfo as MutableLiveData).value = myMoneyInfoCall.await().data

            (callFinish as SingleLiveData).value = Unit
        }
    }

    fun checkBankAccount(bankCode: String, account: String) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            (bankAccountCheckResult as SingleLiveData).value =
                NetworkRepository.checkBankAccount(bankCode, account).resCode
            isPending = false
        }
    }

    fun refundAmount(amount: Long, account: String, bankCode: String, owner: String) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            (refundResult as SingleLiveData).value = NetworkRepository.refundMoney(amount, account, bankCode, owner).resCode
            isPending = false
        }
    }

    fun checkRefundMoney(amount: Long) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true

            val res = NetworkRepository.checkRefundMoney(amount).data

            // A null response or null detail list becomes an empty list, so the loop does nothing.
            val processedDetailList = res?.detailList?.toMutableList() ?: mutableListOf()

            // 한 환급 기록에 대한 것
            for (detailInfo in processedDetailList) {
                val processedUsageList = detailInfo.childUsingDetails?.toMutableList() ?: mutableListOf()

                // Walking backwards keeps removeAt from shifting the indices still to be visited;
                // only entries with cashAmount of 0 or less survive.
                for (idx in processedUsageList.lastIndex downTo 0) {
                    if (processedUsageList[idx].cashAmount > 0) {
                        processedUsageList.removeAt(idx)
                    }
                }

                // Prepends a row built from the record's saving date, original amount and
                // additional charge. For example, usages with cashAmount [0, 500, 0] become
                // [header, 0, 0].
                processedUsageList.add(
                    0,
                    CheckRefundMoneyInfo.CheckRefundUsingInfo(
                        -1,
                        0,
                        0,
                        detailInfo.savingDate,
                        detailInfo.originalAmount,
                        detailInfo.additionalChargeAmount
                    )
                )

                detailInfo.childUsingDetails = processedUsageList.toTypedArray()
            }

            // When res is null this is skipped and null is posted.
            res?.detailList = processedDetailList.toTypedArray()

            (checkRefundMoneyInfo as SingleLiveData).value = res
            isPending = false
        }
    }

    /**
     * Has no isPending guard, so each call posts its own result.
     */
    fun getRefundResultInfo(refundIdx: Int) {
        viewModelScope.launch {
            (refundResultInfo as SingleLiveData).value = NetworkRepository.getRefundResultInfo(refundIdx).data
        }
    }
}

/*
 * Loads the parent menu's account data from NetworkRepository and exposes it to the screen as
 * LiveData. getPageInfo and refresh start their requests concurrently in viewModelScope and wait
 * for all of them. They then publish each value and signal finishCall last, so an observer of
 * finishCall already sees the other values set. getCreditInfo fetches credit alone. Logout and
 * takeCoupangCredit each refuse to start a second request while their first one is still in
 * flight.
 */
package com.lornera.lornera_android.parents.menu.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ProcessingBankInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.CommonUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class ParentsMenuViewModel(application: Application) : AndroidViewModel(application) {
    private val _logoutResult by lazy { SingleLiveData<Int>() }
    val logoutResult: LiveData<Int> get() = _logoutResult

    private val _finishCall by lazy { SingleLiveData<Unit>() }
    val finishCall: LiveData<Unit> get() = _finishCall

    private val _money by lazy { MutableLiveData<Long>() }
    val money: LiveData<Long> get() = _money

    /**
     * The first element is a flag: 0 when bank info was returned, or 1 when data was null, in
     * which case the second element is null.
     */
    private val _processingBankInfo by lazy { MutableLiveData<Pair<Int, ProcessingBankInfo?>>() }
    val processingBankInfo: LiveData<Pair<Int, ProcessingBankInfo?>> get() = _processingBankInfo

    private val _credit by lazy { MutableLiveData<Long>() }
    val credit: LiveData<Long> get() = _credit

    private val _takeCoupangCreditResult by lazy { SingleLiveData<Int>() }
    val takeCoupangCreditResult: LiveData<Int> get() = _takeCoupangCreditResult

    private val _coupangCreditStatus by lazy { MutableLiveData<Boolean>() }
    val coupangCreditStatus: LiveData<Boolean> get() = _coupangCreditStatus

    /**
     * Kept so takeCoupangCredit can check whether an earlier claim is still running. Only this
     * class reassigns it.
     */
    var takeCoupangCreditJob: Job? = null
        private set

    val telephoneNumber by lazy {
        "0212345678"
    }

    /**
     * Guards logoutDevice. It is read and set inside coroutines on viewModelScope's main
     * dispatcher, so repeated taps check it one after another.
     */
    private var isPending = false

    fun getPageInfo() {
        viewModelScope.launch {
            val creditInfoCall = async { NetworkRepository.getMyCredit() }
            val moneyInfoCall = async { NetworkRepository.getMyMoneyInfo() }
            val processingBankInfoCall = async { NetworkRepository.getProcessingBankInfo() }
            val coupangStatusCall = async { NetworkRepository.getCoupangCreditStatus() }

            awaitAll(
                creditInfoCall,
                moneyInfoCall,
                processingBankInfoCall,
                coupangStatusCall
            ) // 병렬 호출 전부 끝날때 까지 기다리기

            // Missing credit data publishes 0L instead of keeping the previous value.
            _credit.value = creditInfoCall.await().data?.credit ?: 0L

            // When data is non-null, the let block returns Unit, so the elvis lambda is skipped.
            // When data is null, the lambda is invoked immediately and money becomes 0.
            moneyInfoCall.await().data?.let { _money.value = it.myCash } ?: { _money.value = 0 }()

            // Only an explicit true counts as received. Both null and false data publish false.
            coupangStatusCall.await().let {
                _coupangCreditStatus.value = it.data == true
            }

            processingBankInfoCall.await().let {
                if (it.data == null) {
                    _processingBankInfo.value = Pair(1, null)
                } else {
                    _processingBankInfo.value = Pair(0, it.data)
                }
            }

            // Emitted after every value above has been set.
            _finishCall.value = Unit
        }
    }

    fun logoutDevice() {
        viewModelScope.launch {
            // Returns before any network call, so a repeat tap during a running logout emits
            // nothing.
            if (isPending) return@launch
            isPending = true
            val model = NetworkRepository.logout()
            _logoutResult.value = model.resCode
            // finishCall also fires after logout, so its observers see the end of this request as
            // well.
            _finishCall.value = Unit
            isPending = false
        }
    }

    /**
     * Repeats getPageInfo but leaves credit untouched. getCreditInfo is the way to update credit.
     */
    fun refresh() {
        viewModelScope.launch {
            val moneyInfoCall = async { NetworkRepository.getMyMoneyInfo() }
            val processingBankInfoCall = async { NetworkRepository.getProcessingBankInfo() }
            val coupangStatusCall = async { NetworkRepository.getCoupangCreditStatus() }

            awaitAll(
                moneyInfoCall,
                processingBankInfoCall,
                coupangStatusCall
            )

            moneyInfoCall.await().data?.let { _money.value = it.myCash } ?: { _money.value = 0 }()

            coupangStatusCall.await().let {
                _coupangCreditStatus.value = it.data == true
            }

            processingBankInfoCall.await().let {
                if (it.data == null) {
                    _processingBankInfo.value = Pair(1, null)
                } else {
                    _processingBankInfo.value = Pair(0, it.data)
                }
            }


            _finishCall.value = Unit
        }
    }

    fun setCoupangCreditStatus(isReceived: Boolean) {
        _coupangCreditStatus.value = isReceived
    }

    fun takeCoupangCredit() {
        // Skips a new claim while CommonUtils.isPending reports the stored job as pending, so
        // repeated taps don't issue another claim during that time.
        if (CommonUtils.isPending(takeCoupangCreditJob)) return
        takeCoupangCreditJob = viewModelScope.launch {
            // Publishes the server's resCode as is. Interpreting it is left to the observer.
            _takeCoupangCreditResult.value =
                NetworkRepository.takeCoupangCredit().resCode
        }
    }

    /**
     * Updates credit only and, unlike the page loads, never emits finishCall.
     */
    fun getCreditInfo() {
        viewModelScope.launch {
            _credit.value = NetworkRepository.getMyCredit().data?.credit ?: 0L
        }
    }
}

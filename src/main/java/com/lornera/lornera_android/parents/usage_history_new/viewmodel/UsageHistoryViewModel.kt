/*
 * Fetches a parent's usage history list, contract detail, review info and contract paper text from
 * NetworkRepository and exposes each result as LiveData for the screen to observe. Each public
 * method launches a coroutine in viewModelScope, awaits the repository call and writes the
 * response into its private backing LiveData. Detail, list and paper requests keep their Job, so a
 * repeat call cancels the earlier one and only the newest result is posted. Both paper methods
 * share one Job and one LiveData, so they replace each other.
 */
package com.lornera.lornera_android.parents.usage_history_new.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ReviewInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.usage_history_new.model.UsageHistoryDetailModel
import com.lornera.lornera_android.parents.usage_history_new.model.UsageHistoryModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UsageHistoryViewModel : ViewModel() {

    /**
     * No method in this class reads or updates these four fields; they live as long as the
     * ViewModel and start at page 1 with contractType -1.
     */
    var pageOffset: Int = 1
    var contractType: Int = -1
    var hasNextPage: Boolean = false
    var historyList: MutableList<UsageHistoryModel> = ArrayList()

    private val _usageHistoryList: SingleLiveData<Array<UsageHistoryModel>> by lazy { SingleLiveData() }
    private val _usageHistoryDetailInfo: MutableLiveData<UsageHistoryDetailModel> by lazy { MutableLiveData() }
    private val _reviewInfo: SingleLiveData<ReviewInfoModel> by lazy { SingleLiveData() }
    private val _contractPaper: SingleLiveData<String?> by lazy { SingleLiveData() }

    val usageHistoryList: LiveData<Array<UsageHistoryModel>>
        get() = _usageHistoryList

    val usageHistoryDetailInfo: LiveData<UsageHistoryDetailModel>
        get() = _usageHistoryDetailInfo

    val reviewInfo: LiveData<ReviewInfoModel>
        get() = _reviewInfo

    val contractPaper: LiveData<String?>
        get() = _contractPaper

    /**
     * Holding the Job lets the next call of the same kind cancel a request still in flight;
     * paperCall is shared by both paper methods.
     */
    private var contractListCall: Job? = null
    private var contractDetailCall: Job? = null
    private var paperCall: Job? = null
    private var isPending: Boolean = false

    /**
     * The contractType parameter shadows the field of the same name, which this call leaves
     * unchanged.
     */
    fun getUsageList(contractType: Int, page: Int) {
        contractListCall?.cancel()
        contractListCall = viewModelScope.launch {
            val response = NetworkRepository.getParentsUsageHistoryList(contractType, page)
            response.run {
                // Setting value directly works because viewModelScope runs on the main dispatcher.
                this@UsageHistoryViewModel._usageHistoryList.value = this.data
            }
        }
    }

    fun getUsageDetailInfo(cidx: Int, isLong: Int) {
        contractDetailCall?.cancel()
        contractDetailCall = viewModelScope.launch {
            val response = NetworkRepository.getParentsUsageDetailInfo(cidx, isLong)
            response.run {
                this@UsageHistoryViewModel._usageHistoryDetailInfo.value = this.data
            }
        }
    }

    fun getReviewInfo(ridx: Int) {
        viewModelScope.launch {
            // Ignore the request while a previous one is still in flight
            if (isPending) return@launch
            // Unlike the other requests, this one is not cancelled; duplicates are dropped
            // instead, so the first request's result wins.
            isPending = true
            val response = NetworkRepository.getReviewInfo(ridx)
            response.run {
                this@UsageHistoryViewModel._reviewInfo.value = this.data
            }
            isPending = false
        }
    }

    fun getContractLongPaper(cidx: Int) {
        paperCall?.cancel()
        paperCall = viewModelScope.launch {
            val response = NetworkRepository.getContractLongPaper(cidx, 0)
            // Reading the body bytes blocks, so it runs on the IO dispatcher; Kotlin's
            // String(ByteArray) decodes them as UTF-8.
            val paper = withContext(Dispatchers.IO) {
                    if (response.isSuccessful) {
                        response.body()?.bytes()?.let { String(it)}
                    } else {
                        null
                    }
                }
            // A failed response or missing body posts null, which observers can treat as an error.
            _contractPaper.value = paper
        }
    }

    fun getContractOneDayPaper(cidx: Int) {
        // Cancels a pending long-paper request too, since both write to _contractPaper.
        paperCall?.cancel()
        paperCall = viewModelScope.launch {
            val response = NetworkRepository.getContractPaper(cidx, 0)
            val paper = withContext(Dispatchers.IO) {
                if (response.isSuccessful) {
                    response.body()?.bytes()?.let { String(it) }
                } else {
                    null
                }
            }
            _contractPaper.value = paper
        }
    }
}

/*
 * Loads a contract's working-time differences and the contract details used to match them, then
 * sends per-entry status updates back to the server. getWorkingInfo fires one or two requests and
 * counts them in apiCallCount; each fetch callback stores its payload in a cache field and
 * decrements the counter, and whichever reply arrives last combines both caches into diffTimeList.
 * updateAdditionalStatus fans out one request per entry and tracks them with updateCallCount, and
 * the final reply emits a single updateDiffResult. Contract info is kept across calls, so later
 * loads only refetch the differences.
 */
package com.lornera.lornera_android.parents.additional_payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ContractDefaultResponseModel
import com.lornera.lornera_android.core.model.ContractDiffTimeModel
import com.lornera.lornera_android.core.model.ContractDiffTimeResponseModel
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ContractOneDayInfoResponseModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.core.network.ResponseCallback

class ContractAdditionalPaymentViewModel : ViewModel() {
    /**
     * First is the response's totalCost, second the differences matched against the contract's
     * timetable; either can be null when its source is missing.
     */
    val diffTimeList: LiveData<Pair<Int?, Array<ContractDiffTimeModel>?>> get() = _diffTimeList
    /**
     * First is the batch's result code (0 when no request failed), second the status that was
     * sent.
     */
    val updateDiffResult: LiveData<Pair<Int, Int>> get() = _updateDiffResult

    private val _diffTimeList by lazy { MutableLiveData<Pair<Int?, Array<ContractDiffTimeModel>?>>() }
    private val _updateDiffResult by lazy { SingleLiveData<Pair<Int, Int>>() }

    // Number of pending requests; results are published once it drops to zero.
    var apiCallCount = 0

    fun getWorkingInfo(cidx: Int, contractTableType: Int) {
        // Example: on a first call with no cache this adds 2; the first reply brings it to 1 and
        // returns, and the second brings it to 0 and publishes.
        apiCallCount += if (cachedContractInfo == null) 2 else 1
        if (cachedContractInfo == null) {
            // Type 0 fetches the one-day contract and any other value fetches the long contract;
            // both fill cachedContractInfo.
            if (contractTableType == 0)
                getContractOneDayInfo(cidx)
            else
                getContractInfo(cidx)
        }

        // Runs on every call, so the difference list is refreshed even when the contract is
        // cached.
        getDiffTimeList(cidx, contractTableType)
    }

    private fun getContractOneDayInfo(cidx: Int) {
        Network.retrofit.create(NetworkApi::class.java)
            .getContractInfoByCidx(cidx)
            .enqueue(ContractOndDayCallback())
    }

    private fun getContractInfo(cidx: Int) {
        Network.retrofit.create(NetworkApi::class.java)
            .getContractLongInfo(cidx)
            .enqueue(ContractDefaultCallback())
    }

    /**
     * contractTableType is also passed to this request.
     */
    private fun getDiffTimeList(cidx: Int, contractTableType: Int) {
        Network.retrofit.create(NetworkApi::class.java)
            .getWorkingDiffTimeList(cidx, contractTableType)
            .enqueue(DiffTimeListForCalendarCallback())
    }

    /**
     * Makes updateAdditionalStatus ignore a second batch while one is in flight; only the last
     * reply of the batch clears it.
     */
    var isLoading = false
    private var updateCallCount = 0
    /**
     * Holds the code of the latest failed request in the current batch, or null if none has failed
     * yet.
     */
    private var updateFailCode: Int? = null
    fun updateAdditionalStatus(list: List<ContractDiffTimeModel>, status: Int) {
        if (isLoading) return

        isLoading = true
        // Each reply counts this down; the reply that brings it to 0 ends the batch.
        updateCallCount = list.size
        updateFailCode = null
        list.forEach { model ->
            Network.retrofit.create(NetworkApi::class.java)
                .updateAdditionalStatus(model.idx, status)
                .enqueue(UpdateDiffWorkCallback(status))
        }
    }

    /**
     * Set by either contract callback on success; getWorkingInfo checks it to skip the contract
     * request. A success with a null body stores null, so the next call fetches the contract
     * again.
     */
    var cachedContractInfo: ContractInfoModel? = null
    private inner class ContractDefaultCallback : ResponseCallback<ContractDefaultResponseModel>() {
        override fun onSuccess(responseModel: ContractDefaultResponseModel?) {
            cachedContractInfo = responseModel?.contractInfo
            // Every reply decrements, and only the last outstanding reply publishes.
            apiCallCount--
            if (apiCallCount != 0) return

            _diffTimeList.value = Pair(
                cachedDiffTimeResponse?.totalCost,
                cachedDiffTimeResponse?.getDiffList(cachedContractInfo?.getWorkingListWithTimeTable())
                    ?.toTypedArray()
            )
        }

        /**
         * A failure leaves the caches unchanged but still counts as an answer, so the list is
         * published from whatever the caches already hold.
         */
        override fun onFail(resCode: Int, resMessage: String?) {
            apiCallCount--
            if (apiCallCount != 0) return

            _diffTimeList.value = Pair(
                cachedDiffTimeResponse?.totalCost,
                cachedDiffTimeResponse?.getDiffList(cachedContractInfo?.getWorkingListWithTimeTable())
                    ?.toTypedArray()
            )
        }
    }

    private inner class ContractOndDayCallback : ResponseCallback<ContractOneDayInfoResponseModel>() {
        override fun onSuccess(responseModel: ContractOneDayInfoResponseModel?) {
            cachedContractInfo = responseModel?.contractInfo
            apiCallCount--
            if (apiCallCount != 0) return

            _diffTimeList.value = Pair(
                cachedDiffTimeResponse?.totalCost,
                cachedDiffTimeResponse?.getDiffList(cachedContractInfo?.getWorkingListWithTimeTable())
                    ?.toTypedArray()
            )
        }

        override fun onFail(resCode: Int, resMessage: String?) {
            apiCallCount--
            if (apiCallCount != 0) return

            _diffTimeList.value = Pair(
                cachedDiffTimeResponse?.totalCost,
                cachedDiffTimeResponse?.getDiffList(cachedContractInfo?.getWorkingListWithTimeTable())
                    ?.toTypedArray()
            )
        }
    }

    /**
     * Replaced on every successful difference fetch; supplies totalCost and the list that
     * getDiffList builds from the contract's working list.
     */
    var cachedDiffTimeResponse: ContractDiffTimeResponseModel? = null
    private inner class DiffTimeListForCalendarCallback : ResponseCallback<ContractDiffTimeResponseModel>() {
        override fun onSuccess(responseModel: ContractDiffTimeResponseModel?) {
            cachedDiffTimeResponse = responseModel
            apiCallCount--
            if (apiCallCount != 0) return

            _diffTimeList.value = Pair(
                cachedDiffTimeResponse?.totalCost,
                cachedDiffTimeResponse?.getDiffList(cachedContractInfo?.getWorkingListWithTimeTable())
                    ?.toTypedArray()
            )
        }

        override fun onFail(resCode: Int, resMessage: String?) {
            apiCallCount--
            if (apiCallCount != 0) return

            _diffTimeList.value = Pair(
                cachedDiffTimeResponse?.totalCost,
                cachedDiffTimeResponse?.getDiffList(cachedContractInfo?.getWorkingListWithTimeTable())
                    ?.toTypedArray()
            )
        }
    }

    /**
     * status is carried only so it can be echoed back in updateDiffResult.
     */
    private inner class UpdateDiffWorkCallback(val status: Int) : ResponseCallback<Unit>() {
        override fun onSuccess(responseModel: Unit?) {
            updateCallCount--
            if (updateCallCount != 0) return

            isLoading = false
            // 0 is sent only when every request of the batch succeeded; otherwise an earlier
            // failure code.
            _updateDiffResult.value = Pair(updateFailCode ?: 0, status)
        }

        override fun onFail(resCode: Int, resMessage: String?) {
            // Recorded before the count check so that a later success ending the batch still
            // reports it. Example: with three updates where the second fails with 500 and the
            // third succeeds, the third publishes (500, status).
            updateFailCode = resCode
            updateCallCount--
            if (updateCallCount != 0) return

            isLoading = false
            // When the last reply is itself a failure, its own code is sent in place of any
            // earlier one; for example, an earlier 500 followed by a final 404 gives (404,
            // status).
            _updateDiffResult.value = Pair(resCode, status)
        }
    }
}

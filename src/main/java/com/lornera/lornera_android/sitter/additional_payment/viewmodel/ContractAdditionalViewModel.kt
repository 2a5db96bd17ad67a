/*
 * Loads a contract's working days, merges them with schedule change (diff) records for a calendar,
 * and sends diff-work update requests. getWorkingInfo enqueues a contract info request (only while
 * none is cached) and a diff list request. Each callback stores its result in the cached fields
 * and decrements apiCallCount. The callback that brings the counter to zero runs
 * getWorkingListWithDiffTime and publishes the merged list. Update requests are gated by
 * isLoading, and their outcome is posted once to updateDiffResult: 0 for success, otherwise a
 * failure code.
 */
package com.lornera.lornera_android.sitter.additional_payment.viewmodel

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
import com.lornera.lornera_android.core.ui.calendar.model.CalendarModel
import com.lornera.lornera_android.utils.DateUtils

import org.joda.time.LocalDate

class ContractAdditionalViewModel : ViewModel() {

    private val _workingTimeList: MutableLiveData<Array<CalendarModel>> by lazy { MutableLiveData() }
    val workingTimeList: LiveData<Array<CalendarModel>> get() = _workingTimeList

    private val _diffTimeList: MutableLiveData<Array<ContractDiffTimeModel>> by lazy { MutableLiveData() }
    val diffTimeList: LiveData<Array<ContractDiffTimeModel>> get() = _diffTimeList

    /**
     * Carries 0 after a successful update, or the response code of a failed one.
     */
    private val _updateDiffResult: SingleLiveData<Int> by lazy { SingleLiveData() }
    val updateDiffResult: LiveData<Int> get() = _updateDiffResult

    /**
     * Shared state between the load callbacks and the merge step. Once contract info is cached,
     * later getWorkingInfo calls skip the contract request. A failed request leaves the field as
     * it was, so a null value is fetched again on the next call.
     */
    var cachedContractInfo: ContractInfoModel? = null
    var cachedDiffTimeList: Array<ContractDiffTimeModel>? = null
    var cachedDiffTimeResponse: ContractDiffTimeResponseModel? = null

    // Number of requests still pending before the result is published
    var apiCallCount: Int = 0
    /**
     * Set by both update entry points and cleared only in the update callbacks.
     */
    var isLoading = false

    // Pending requests and first failure code of the current batch update
    private var updateCallCount: Int = 0
    private var updateFailCode: Int? = null

    fun getWorkingInfo(cidx: Int, contractTableType: Int) {
        // The counter is raised before any request is enqueued, so no response can reach zero
        // early. Example: on the first call it goes from 0 to 2, the first response takes it to 1,
        // and the second takes it to 0 and publishes. A call made while an earlier load is pending
        // adds to the same counter, so publishing waits for both loads.
        apiCallCount += if (cachedContractInfo == null) 2 else 1
        if (cachedContractInfo == null) {
            // Type 0 uses the one-day contract endpoint and any other value uses the long one.
            // Both callbacks fill cachedContractInfo.
            if (contractTableType == 0) {
                getContractOneDayInfo(cidx)
            } else {
                getContractInfo(cidx)
            }
        }
        // The diff list is fetched again on every call, even when contract info is cached.
        getDiffTimeList(cidx, contractTableType, DiffTimeListForCalendarCallback())
    }

    private fun getContractOneDayInfo(cidx: Int) {
        Network.retrofit.create(NetworkApi::class.java).getContractInfoByCidx(cidx = cidx).enqueue(ContractOndDayCallback())
    }

    private fun getContractInfo(cidx: Int) {
        Network.retrofit.create(NetworkApi::class.java).getContractLongInfo(clidx = cidx).enqueue(ContractDefaultCallback())
    }

    /**
     * Public variant whose result goes straight to diffTimeList. It does not merge and does not
     * touch apiCallCount.
     */
    fun getDiffTimeList(cidx: Int, contractTableType: Int) {
        getDiffTimeList(cidx, contractTableType, DiffTimeListCallback())
    }

    private fun getDiffTimeList(cidx: Int, contractTableType: Int, callback: ResponseCallback<ContractDiffTimeResponseModel>) {
        Network.retrofit.create(NetworkApi::class.java)
            .getWorkingDiffTimeList(clidx = cidx, type = contractTableType).enqueue(callback)
    }

    /**
     * Returns null when no contract info is cached, for example after a failed contract request.
     * Otherwise it works on a mutable copy of the working list, builds cachedDiffTimeList from the
     * cached response and applies each diff to the matching day.
     */
    private fun getWorkingListWithDiffTime(): List<CalendarModel>? {
        cachedContractInfo?.getWorkingListWithTimeTable()?.toMutableList()?.let { workingList ->
            cachedDiffTimeList = cachedDiffTimeResponse?.getDiffList(workingList)?.toTypedArray()

            cachedDiffTimeList?.let { diffList ->
                diffList.forEach { diffModel ->
                    val workingInfo = workingList.find { it.getDate() == DateUtils.getDate(diffModel.startDate, "-") }
                    // A new map is created for each diff, so marked days never share one flags
                    // instance.
                    val flagCofing = mutableMapOf(Pair(6, true))
                    // Change types 0 and 1 can add a day: with no matching working day, a new
                    // CalendarModel is built from the diff's start date. Any other type only marks
                    // an existing day and is dropped when none matches.
                    if (diffModel.changeType == 0 || diffModel.changeType == 1) {
                        val startDate = LocalDate(DateUtils.getTimeStampFromDate(diffModel.startDate))
                        if (workingInfo == null) {
                            workingList.add(CalendarModel(startDate.year, startDate.monthOfYear, startDate.dayOfMonth, 5, flagCofing, "" , arrayListOf(), diffModel))
                        } else {
                            workingInfo.flags = flagCofing
                            workingInfo.diffTime = diffModel
                        }
                    } else {
                        workingInfo?.apply {
                            flags = flagCofing
                            diffTime = diffModel
                        }
                    }
                }
                // Days added above sit at the end of the list, so the list is sorted by date
                // again.
                if (workingList.size > 1) workingList.sortBy { it.getDate() }
                workingList.forEach { model ->
                    model.diffTime?.child?.let { if (it.size > 1) (it as MutableList).sortBy { it.startDate } }
                    if (model.timeParis.size > 1) model.timeParis.sortBy { it.startTime }
                }
            }
            // When the diff list is null, the working list is returned unmarked and unsorted.
            return workingList
        }
        return null
    }

    /**
     * Ignored while another update is pending. isLast is 1 because this request is the only one.
     */
    fun requestUpdateDiffWork(cidx: Int, contractType: Int, startDate: String, endDate: String, type: Int) {
        if (isLoading) return
        isLoading = true
        Network.retrofit.create(NetworkApi::class.java)
            .requestUpdateDiffWork(cidx = cidx, contractType = contractType, startDate = startDate, endDate = endDate, type = type, memo = "", isLast = 1)
            .enqueue(UpdateDiffWorkCallback())
    }

    /**
     * Sends one request per pair and publishes a single result after all of them answer. The
     * counter is set to the list size and the stored failure code is cleared before anything is
     * enqueued. Only the final index gets isLast 1; for three pairs the values are 0, 0, 1.
     */
    fun requestUpdateDiffWork(cidx: Int, contractType: Int, timeList: List<Pair<String, String>>, type: Int) {
        if (!isLoading) {
            isLoading = true
            updateCallCount = timeList.size
            updateFailCode = null
            timeList.forEachIndexed { index, (startDate, endDate) ->
                val isLast = if (index == timeList.size - 1) 1 else 0
                Network.retrofit.create(NetworkApi::class.java)
                    .requestUpdateDiffWork(cidx = cidx, contractType = contractType, startDate = startDate, endDate = endDate, type = type, memo = "", isLast = isLast)
                    .enqueue(UpdateDiffWorkForListCallback())
            }
        }
    }

    /**
     * A failure still decrements the counter, so the merged list is published even if this request
     * fails. A successful but empty response sets the cache to null.
     */
    private inner class ContractDefaultCallback : ResponseCallback<ContractDefaultResponseModel>() {
        override fun onSuccess(responseModel: ContractDefaultResponseModel?) {
            cachedContractInfo = responseModel?.contractInfo
            apiCallCount -= 1
            if (apiCallCount == 0) {
                _workingTimeList.value = getWorkingListWithDiffTime()?.toTypedArray()
            }
        }

        override fun onFail(resCode: Int, resMessage: String?) {
            apiCallCount -= 1
            if (apiCallCount == 0) {
                _workingTimeList.value = getWorkingListWithDiffTime()?.toTypedArray()
            }
        }
    }

    private inner class ContractOndDayCallback : ResponseCallback<ContractOneDayInfoResponseModel>() {
        override fun onSuccess(responseModel: ContractOneDayInfoResponseModel?) {
            cachedContractInfo = responseModel?.contractInfo
            apiCallCount -= 1
            if (apiCallCount == 0) {
                _workingTimeList.value = getWorkingListWithDiffTime()?.toTypedArray()
            }
        }

        override fun onFail(resCode: Int, resMessage: String?) {
            apiCallCount -= 1
            if (apiCallCount == 0) {
                _workingTimeList.value = getWorkingListWithDiffTime()?.toTypedArray()
            }
        }
    }

    /**
     * On failure, observers receive null instead of a list.
     */
    private inner class DiffTimeListCallback : ResponseCallback<ContractDiffTimeResponseModel>() {
        override fun onSuccess(responseModel: ContractDiffTimeResponseModel?) {
            _diffTimeList.value = responseModel?.workDiffList
        }

        override fun onFail(resCode: Int, resMessage: String?) {
            _diffTimeList.value = null
        }
    }

    private inner class DiffTimeListForCalendarCallback : ResponseCallback<ContractDiffTimeResponseModel>() {
        override fun onSuccess(responseModel: ContractDiffTimeResponseModel?) {
            // Stored even when null. The merge step then produces no diff list.
            cachedDiffTimeResponse = responseModel
            apiCallCount -= 1
            if (apiCallCount == 0) {
                _workingTimeList.value = getWorkingListWithDiffTime()?.toTypedArray()
            }
        }

        override fun onFail(resCode: Int, resMessage: String?) {
            apiCallCount -= 1
            if (apiCallCount == 0) {
                _workingTimeList.value = getWorkingListWithDiffTime()?.toTypedArray()
            }
        }
    }

    /**
     * Both paths clear isLoading before publishing, so observers may start a new update at once.
     */
    private inner class UpdateDiffWorkCallback : ResponseCallback<Unit?>() {
        override fun onSuccess(responseModel: Unit?) {
            isLoading = false
            _updateDiffResult.value = 0
        }

        override fun onFail(resCode: Int, resMessage: String?) {
            isLoading = false
            _updateDiffResult.value = resCode
        }
    }

    private inner class UpdateDiffWorkForListCallback : ResponseCallback<Unit?>() {
        override fun onSuccess(responseModel: Unit?) {
            updateCallCount -= 1
            // The outcome is published only when every request has answered. The code reported is
            // the first failure code received, or 0 when every request succeeded.
            if (updateCallCount == 0) {
                isLoading = false
                _updateDiffResult.value = updateFailCode ?: 0
            }
        }

        /**
         * Only the first failure to arrive is kept. Example: three requests where one fails with
         * 400 and a later one with 500 publish 400 once the third response arrives.
         */
        override fun onFail(resCode: Int, resMessage: String?) {
            if (updateFailCode == null) updateFailCode = resCode
            updateCallCount -= 1
            if (updateCallCount == 0) {
                isLoading = false
                _updateDiffResult.value = updateFailCode ?: resCode
            }
        }
    }
}

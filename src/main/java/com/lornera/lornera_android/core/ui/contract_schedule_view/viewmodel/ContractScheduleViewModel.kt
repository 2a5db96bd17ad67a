/*
 * Fetches a contract's schedules and a year's holidays from NetworkRepository and publishes them
 * as LiveData. getPageInfo picks the short or long contract endpoint from contractType. When diff
 * data is requested, it fetches the contract and the working-time diff list concurrently and
 * merges them into the schedules. Both loaders run in viewModelScope, so values are set on the
 * main thread and pending work stops when the ViewModel is cleared.
 */
package com.lornera.lornera_android.core.ui.contract_schedule_view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.HolidayInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.write_housekeeping_contract.model.ScheduleInfo

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class ContractScheduleViewModel: ViewModel() {
    private val _schedules by lazy { MutableLiveData<Array<ScheduleInfo>>() }
    val schedules: LiveData<Array<ScheduleInfo>> get() = _schedules

    private val _holidayList by lazy { SingleLiveData<Array<HolidayInfo>>() }
    val holidayList: LiveData<Array<HolidayInfo>> get() = _holidayList

    /**
     * Overwritten on every getPageInfo call, including with null when the response carries no
     * contract.
     */
    var cachedContractInfo: ContractInfoModel? = null
    val holidays = HashMap<Int, Array<HolidayInfo>>()

    @Suppress("UNCHECKED_CAST")
    fun getPageInfo(cidx: Int, contractType: Int, requireDiffData: Boolean) {
        viewModelScope.launch {
            if(requireDiffData) {
                // Types 0 and 4 use getContractInfo and diff type 0; any other type, e.g. 2, uses
                // getContractLongInfo and diff type 1.
                val diffTimeType = if(contractType == 0 || contractType == 4) 0 else 1

                val contractInfoAsync = async {
                    if (contractType == 0 || contractType == 4) {
                        NetworkRepository.getContractInfo(cidx).data?.contractInfo
                    } else {
                        NetworkRepository.getContractLongInfo(cidx).data?.contractInfo
                    }
                }
                val diffTimeListAsync = async {
                    NetworkRepository.getWorkingDiffTimeList(cidx, diffTimeType).data?.workDiffList?.filter {
                        it.status > 0 //status가 0보다 큰 항목만 남긴다.
                    }?.toTypedArray()
                }

                // Waits for both requests, so the awaits below return at once; if either request
                // throws, the other is cancelled and nothing is published.
                awaitAll(contractInfoAsync, diffTimeListAsync)

                val contractInfo = contractInfoAsync.await()
                val diffTimeList = diffTimeListAsync.await()
                cachedContractInfo = contractInfo
                // A missing contract publishes null to schedules, and a missing diff list is
                // passed on as null.
                _schedules.value = contractInfo?.run {
                    getSchedulesWithDiffList(getContractProductType(), diffTimeList)?.toTypedArray()
                }
            } else {
                val contractInfo = if (contractType == 0 || contractType == 4) {
                    NetworkRepository.getContractInfo(cidx).data?.contractInfo
                } else {
                    NetworkRepository.getContractLongInfo(cidx).data?.contractInfo
                }
                cachedContractInfo = contractInfo
                _schedules.value = contractInfo?.getSchedules()?.toTypedArray()
            }
        }
    }


    fun getHolidayList(year: Int) {
        viewModelScope.launch {
            // Publishes null when the response has no data.
            _holidayList.value = NetworkRepository.getHolidayList(year).data
        }
    }
}

/*
 * Loads a contract, expands its excluded dates and weekly timetable into editable collections, and
 * derives a total cost from them. fetchContract and refreshContract call NetworkRepository, run
 * parseContractResult to fill startDate, endDate, selectedExceptDates, dayOfWeeks and
 * serviceTimes, then store the contract and publish it. totalCost chooses between cleaning,
 * monthly and hourly pricing, and each walks the days between startDate and endDate, skipping days
 * without a timetable entry. Costs read the filled collections, so they are meaningful only after
 * a load. isNeededUpdate compares the edited exclusions with the loaded ones, and
 * updateExceptDates sends them and publishes the response code.
 */
package com.lornera.lornera_android.parents.repaid.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ExtraCleaningServiceInfo
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.TimeTableModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.DateUtils

import kotlinx.coroutines.launch

import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

import kotlin.math.round

class RepaidViewModel : ViewModel() {

    var contract: ContractInfoModel? = null

    private val _loadResult by lazy { SingleLiveData<ContractInfoModel>() }
    val loadResult: LiveData<ContractInfoModel> get() = _loadResult

    private val _loadResultForRefresh by lazy { SingleLiveData<ContractInfoModel>() }
    val loadResultForRefresh: LiveData<ContractInfoModel> get() = _loadResultForRefresh

    private val _updateResult by lazy { SingleLiveData<Int>() }
    val updateResult: LiveData<Int> get() = _updateResult

    val dayOfWeeks = mutableListOf<Int>()
    /**
     * Keys are timetable dayOfWeek values, looked up with Joda's dayOfWeek % 7, which turns Sunday
     * (7) into 0 and leaves Monday to Saturday as 1 to 6; each list is ordered by start time.
     */
    val serviceTimes = mutableMapOf<Int, MutableList<Pair<LocalTime, LocalTime>>>()

    var startDate: LocalDate? = null
    var endDate: LocalDate? = null
    val selectedExceptDates = mutableListOf<LocalDate>()

    var isFlipCancel = false

    // For Popup State
    var isShowingPopup = false

    /**
     * Blocks a second update request from starting while one is still in flight.
     */
    private var isPending = false

    fun fetchContract(contractIdx: Int) {
        viewModelScope.launch {
            val contractInfo =
                NetworkRepository.getContractLongInfo(contractIdx).data?.contractInfo
            // Parsing runs before contract is assigned and the value is emitted, so observers
            // already see filled collections; a null result skips parsing and keeps the previous
            // collections.
            parseContractResult(contractInfo)
            contract = contractInfo
            _loadResult.value = contractInfo
        }
    }

    fun refreshContract() {
        contract?.let {
            val contractIdx = it.idx
            // Clearing contract first makes totalCost return 0 during the reload and makes another
            // refreshContract call do nothing until the response arrives.
            contract = null
            viewModelScope.launch {
                val contractInfo =
                    NetworkRepository.getContractLongInfo(contractIdx).data?.contractInfo
                parseContractResult(contractInfo)
                contract = contractInfo
                _loadResultForRefresh.value = contractInfo
            }
        }
    }

    private fun parseContractResult(contract: ContractInfoModel?) {
        contract?.let {
            startDate = DateUtils.toLocalDate(it.startDate)
            endDate = DateUtils.toLocalDate(it.endDate)!!

            // Cleared on each load so repeated fetches do not accumulate entries.
            selectedExceptDates.clear()
            dayOfWeeks.clear()
            serviceTimes.clear()

            it.workingExceptDayList?.let { exceptDays ->
                if (exceptDays.isNotEmpty()) {
                    // Exception dates arrive as date-time strings; only the date part is kept.
                    exceptDays.forEach { exceptDay ->
                        LocalDate.parse(
                            exceptDay.exceptDate,
                            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                        ).let { localDate ->
                            selectedExceptDates.add(localDate)
                        }
                    }
                }
            }

            it.timetable?.let { timetable ->
                if (timetable.isNotEmpty()) {
                    dayOfWeeks.addAll(timetable.map { it.dayOfWeek }.distinct())
                    val groupedTimetable = mutableMapOf<Int, MutableList<TimeTableModel>>()
                    timetable.forEach { time ->
                        val tempList = groupedTimetable.getOrPut(time.dayOfWeek) {
                            mutableListOf()
                        }
                        tempList.add(time)
                    }
                    // Sorting the "HH:mm:ss" strings lexicographically gives chronological order.
                    groupedTimetable.forEach { (dayOfWeek, weeklyTime) ->
                        serviceTimes[dayOfWeek] =
                            weeklyTime.sortedBy { it.startTime }.map { serviceTime ->
                                val startTime = LocalTime.parse(
                                    serviceTime.startTime,
                                    DateTimeFormat.forPattern("HH:mm:ss")
                                )
                                val endTime = LocalTime.parse(
                                    serviceTime.endTime,
                                    DateTimeFormat.forPattern("HH:mm:ss")
                                )
                                Pair(startTime, endTime)
                            }.toMutableList()
                    }
                }
            }
        }
    }

    /**
     * Housekeeping contracts use per-visit pricing, a positive payPerMonth uses the monthly
     * proration, and otherwise hours times payPerHour is truncated, e.g. 12.5 h at 10000 gives
     * 125000.
     */
    val totalCost: Int get() {
        return contract?.let {
            if (it.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                getCleaningTotalCost()
            } else {
                if ((it.payPerMonth ?: 0) > 0) {
                    getTotalCostForPayPerMonth()
                } else {
                    (getTotalTime() * it.payPerHour).toInt()
                }
            }
        } ?: 0
    }

    private fun getCleaningTotalCost(): Int {
        if (startDate != null && endDate != null) {
            // 1. 지정된 날짜 구간을 조회하며 페이 총합을 구한다.
            // 2. 청소 추가 서비스를 조회하며 페이 총합을 구한다.
            var totalPay = 0

            contract?.let {
                // Without a cleaning option no cost can be priced, so the total is 0.
                val cleaningOption = it.cleaningServiceOption ?: return 0
                val additionalCleaning = it.extraCleaningServices ?: emptyArray()

                // isForeignerAllowable equal to 1 selects pay, any other value selects
                // payForForeigner, and a null amount counts as 0.
                val pay = if (cleaningOption.isForeignerAllowable == 1) {
                    cleaningOption.pay
                } else {
                    cleaningOption.payForForeigner
                } ?: 0L

                // Each scheduled, non-excluded day adds pay once regardless of how many slots it
                // has, e.g. four Mondays with one excluded add 3 × pay.
                for (date: LocalDate in DateUtils.betweenTwoDates(startDate!!, endDate!!)) {
                    serviceTimes[date.dayOfWeek % 7] ?: continue
                    // Dates are compared by their string form.
                    selectedExceptDates.any { e -> e.toString() == date.toString() }
                        .takeIf { f -> !f }?.let {
                            totalPay += pay.toInt()
                        }
                }

                // Each extra service adds its unit cost × quantity unless its start date is among
                // the excluded dates.
                for (cleaningService: ExtraCleaningServiceInfo in additionalCleaning) {
                    selectedExceptDates.any {
                        it.toString() == DateUtils.toLocalDate(cleaningService.startDate)
                            .toString()
                    }
                        .takeIf { f -> !f }?.let {
                            val cost = if (cleaningOption.isForeignerAllowable == 1) {
                                cleaningService.payPerUnitForForeignSitter
                            } else {
                                cleaningService.payPerUnit
                            } ?: 0L
                            val quantity = cleaningService.quantity
                            totalPay += (cost * quantity).toInt()
                        }
                }
            }
            return totalPay
        } else {
            return 0
        }
    }

    private fun getTotalCostForPayPerMonth(): Int {
        val payPerMonth = contract?.payPerMonth ?: 0

        return if (startDate != null && endDate != null) {
            var tutoringDays = 0
            // Counts every scheduled day in the range, excluded days included, as the proration
            // base.
            for (d in DateUtils.betweenTwoDates(startDate!!, endDate!!)) {
                serviceTimes[d.dayOfWeek % 7] ?: continue
                tutoringDays += 1
            }
            // Each excluded day removes an equal share of the month, e.g. 400000 over 8 days with
            // 2 excluded gives 400000 − round(50000 × 2) = 300000.
            payPerMonth -
                    round(payPerMonth * 1f / tutoringDays * selectedExceptDates.size).toInt()
        } else {
            0
        }
    }

    fun getTotalTime(): Double {
        return if (startDate != null && endDate != null) {
            var totalTime = 0.0
            for (d: LocalDate in DateUtils.betweenTwoDates(startDate!!, endDate!!)) {
                val time = serviceTimes[d.dayOfWeek % 7] ?: continue
                selectedExceptDates.any { e -> e.toString() == d.toString() }.takeIf { f -> !f }
                    ?.let {
                        time.forEach {
                            // A slot of 22:00–01:00 has its end moved to the next day, giving 180
                            // minutes, or 3.0 h; any leftover seconds are dropped by
                            // standardMinutes.
                            var start = d.toLocalDateTime(it.first)
                            var end = d.toLocalDateTime(it.second)
                            // An end time before the start time means the service runs past midnight
                            if (end.isBefore(start)) {
                                end = end.plusDays(1)
                            }
                            val t = Duration(start.toDateTime(), end.toDateTime()).standardMinutes
                            totalTime = totalTime + t / 60.0
                        }
                    }
            }
            totalTime
        } else {
            0.0
        }
    }

    /**
     * Order and duplicates are ignored because both sides are sets; when the loaded contract has
     * no workingExceptDayList, the second set is null and the result is always true.
     */
    val isNeededUpdate: Boolean get() {
        // selectedExceptDates 를 기준으로한 setOfDates
        val setOfDates = selectedExceptDates
            .map {
                it.toString("yyyy-MM-dd")
            }.toSet()
        // 실제 조회된 selectedExceptDates 를 기준으로한 setOfDates
        val setOfExceptDate = contract?.workingExceptDayList?.map {
            DateUtils.toLocalDate(it.exceptDate)!!.toString("yyyy-MM-dd")
        }?.toSet()
        return setOfDates != setOfExceptDate
    }

    fun updateExceptDates() {
        contract?.let { contract ->
            viewModelScope.launch {
                if (isPending) return@launch
                isPending = true
                // Dates are sent as comma-separated LocalDate strings in yyyy-MM-dd form.
                val result = NetworkRepository.updateContractExceptDays(
                    contract.idx,
                    selectedExceptDates.joinToString(",")
                )
                // The response code is emitted before isPending is cleared, so a new update can
                // start only after the result has been delivered.
                _updateResult.value = result.resCode
                isPending = false
            }
        }
    }
}

/*
 * Drives the one-day housekeeping contract wizard, both for creating a contract and for editing
 * one part of an existing contract. getNextPage and getNextStepText choose the next screen and its
 * button label from the current fragment, and in modify mode also from modifyType. The per-day
 * times in datesTime, together with inherited fields such as the address, selectedHouseSizeOption,
 * allowForeignerWorker and extraCleaningServices, are turned by getUploadBody into the request
 * body for the upload, modify and coupon calls. getContractInfo loads an existing contract into
 * that same state and reports through convertedFinish, so in modify mode it has to finish before
 * getUploadBody gives a body that reflects the contract.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.model.UploadOnedayHouseKeepingBody
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.write_housekeeping_contract.model.ScheduleInfo
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view.OnedayHouseKeepingAddExtraServiceFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view.OnedayHouseKeepingInputTimeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view.OnedayHouseKeepingSelectScheduleFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingInputAddressFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingUsageFeeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHouseKeepingSelectHouseSizeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHouseKeepingSelectWorkerTypeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.viewmodel.WriteHouseKeepingViewModel
import com.lornera.lornera_android.utils.DateUtils

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

import org.joda.time.Duration

class WriteHouseKeepingOneDayViewModel : WriteHouseKeepingViewModel() {

    /**
     * Only getContractInfo writes this here, and it always leaves exactly one entry: the
     * contract's start date.
     */
    val dates: MutableList<String> by lazy { mutableListOf() }
    /**
     * Keys are date strings that are joined with a space and a time string before being parsed by
     * DateUtils. A null value means that date has no time pair yet, and every reader in this class
     * skips such entries. mutableMapOf keeps insertion order, so iteration follows the order in
     * which dates were added.
     */
    val datesTime: MutableMap<String, TimePairModel?> by lazy { mutableMapOf() }

    /**
     * Emits true once getContractInfo has copied a contract into this view model's state, and
     * false when the contract info came back null. In that false case none of the fields are
     * changed.
     */
    private val _convertedFinish: SingleLiveData<Boolean> by lazy { SingleLiveData() }
    val convertedFinish: LiveData<Boolean> = _convertedFinish

    /**
     * In modify mode each handled modifyType walks a short path that ends at the usage fee screen.
     * Types 5 and 1 are exceptions: type 5 stops at the time input screen. For a fragment that
     * type has no step for, the current fragment itself is returned. A modifyType that is not
     * handled here falls through to the full creation order below.
     */
    override fun getNextPage(currentFragment: Fragment): Fragment {
        if (isModifyMode) {
            when (modifyType) {
                0 -> {
                    return when (currentFragment) {
                        is WriteHouseKeepingSelectWorkerTypeFragment -> {
                            HouseKeepingUsageFeeFragment.newInstance()
                        }
                        else -> {
                            currentFragment
                        }
                    }
                }
                1 -> {
                    return when (currentFragment) {
                        is WriteHouseKeepingSelectHouseSizeFragment -> {
                            OnedayHouseKeepingInputTimeFragment.newInstance()
                        }
                        is OnedayHouseKeepingInputTimeFragment -> {
                            HouseKeepingUsageFeeFragment.newInstance()
                        }
                        else -> {
                            currentFragment
                        }
                    }
                }
                2 -> {
                    return when (currentFragment) {
                        is OnedayHouseKeepingAddExtraServiceFragment -> {
                            HouseKeepingUsageFeeFragment.newInstance()
                        }
                        else -> {
                            currentFragment
                        }
                    }
                }
                3 -> {
                    return when (currentFragment) {
                        is OnedayHouseKeepingSelectScheduleFragment -> {
                            OnedayHouseKeepingInputTimeFragment.newInstance()
                        }
                        is OnedayHouseKeepingInputTimeFragment -> {
                            HouseKeepingUsageFeeFragment.newInstance()
                        }
                        else -> {
                            currentFragment
                        }
                    }
                }
                5 -> {
                    return when (currentFragment) {
                        is OnedayHouseKeepingSelectScheduleFragment -> {
                            OnedayHouseKeepingInputTimeFragment.newInstance()
                        }
                        else -> {
                            currentFragment
                        }
                    }
                }
            }
        }

        // Creation order: worker type, house size, extra services, schedule, time input, address,
        // usage fee. Any other fragment maps to itself.
        return when (currentFragment) {
            is WriteHouseKeepingSelectWorkerTypeFragment -> {
                WriteHouseKeepingSelectHouseSizeFragment.newInstance()
            }
            is WriteHouseKeepingSelectHouseSizeFragment -> {
                OnedayHouseKeepingAddExtraServiceFragment.newInstance()
            }
            is OnedayHouseKeepingAddExtraServiceFragment -> {
                OnedayHouseKeepingSelectScheduleFragment.newInstance()
            }
            is OnedayHouseKeepingSelectScheduleFragment -> {
                OnedayHouseKeepingInputTimeFragment.newInstance()
            }
            is OnedayHouseKeepingInputTimeFragment -> {
                HouseKeepingInputAddressFragment.newInstance()
            }
            is HouseKeepingInputAddressFragment -> {
                HouseKeepingUsageFeeFragment.newInstance()
            }
            else -> {
                currentFragment
            }
        }
    }

    /**
     * Mirrors the branches of getNextPage so that the label names the screen getNextPage will
     * open. Type 4 has a label here for the address fragment. Any fragment without a defined step
     * gets an empty string.
     */
    override fun getNextStepText(currentFragment: Fragment): String {
        if (isModifyMode) {
            when (modifyType) {
                0 -> {
                    return when (currentFragment) {
                        is WriteHouseKeepingSelectWorkerTypeFragment -> {
                            "외국인 가사관리사가 배정될 경우, 할인된 가격에 서비스를 받으실 수 있어요."
                        }
                        else -> {
                            ""
                        }
                    }
                }
                1 -> {
                    return when (currentFragment) {
                        is WriteHouseKeepingSelectHouseSizeFragment -> {
                            "다음단계 : 서비스 시간 입력"
                        }
                        is OnedayHouseKeepingInputTimeFragment -> {
                            // With no pay value on the selected house size option, the fee step is
                            // not announced, and the label says the edit is complete instead.
                            if (selectedHouseSizeOption?.pay == null) {
                                "다음단계 : 수정 완료"
                            } else {
                                "다음단계 : 요금 안내"
                            }
                        }
                        else -> {
                            ""
                        }
                    }
                }
                2 -> {
                    return when (currentFragment) {
                        is OnedayHouseKeepingAddExtraServiceFragment -> {
                            if (selectedHouseSizeOption?.pay == null) {
                                "다음단계 : 수정 완료"
                            } else {
                                "다음단계 : 요금 안내"
                            }
                        }
                        else -> {
                            ""
                        }
                    }
                }
                3 -> {
                    return when (currentFragment) {
                        is OnedayHouseKeepingSelectScheduleFragment -> {
                            "다음단계 : 서비스 시간 입력"
                        }
                        is OnedayHouseKeepingInputTimeFragment -> {
                            if (selectedHouseSizeOption?.pay == null) {
                                "다음단계 : 수정 완료"
                            } else {
                                "다음단계 : 요금 안내"
                            }
                        }
                        else -> {
                            ""
                        }
                    }
                }
                5 -> {
                    return when (currentFragment) {
                        is OnedayHouseKeepingSelectScheduleFragment -> {
                            "다음단계 : 서비스 시간 입력"
                        }
                        is OnedayHouseKeepingInputTimeFragment -> {
                            "다음단계 : 수정 완료"
                        }
                        else -> {
                            ""
                        }
                    }
                }
                4 -> {
                    return when (currentFragment) {
                        is HouseKeepingInputAddressFragment -> {
                            "다음단계 : 수정 완료"
                        }
                        else -> {
                            ""
                        }
                    }
                }
            }
        }

        return when (currentFragment) {
            is WriteHouseKeepingSelectWorkerTypeFragment -> {
                "외국인 가사관리사가 배정될 경우, 할인된 가격에 서비스를 받으실 수 있어요."
            }
            is WriteHouseKeepingSelectHouseSizeFragment -> {
                "다음단계 : 서비스 선택"
            }
            is OnedayHouseKeepingAddExtraServiceFragment -> {
                "다음단계 : 방문 날짜 선택"
            }
            is OnedayHouseKeepingSelectScheduleFragment -> {
                "다음단계 : 서비스 시간 입력"
            }
            is OnedayHouseKeepingInputTimeFragment -> {
                "다음단계 : 서비스 받을 장소 입력"
            }
            is HouseKeepingInputAddressFragment -> {
                // In the creation flow the same pay check decides between the write-complete label
                // and the fee guide label after the address step.
                if (selectedHouseSizeOption?.pay == null) {
                    "다음단계 : 작성 완료"
                } else {
                    "다음단계 : 요금 안내"
                }
            }
            else -> {
                ""
            }
        }
    }

    /**
     * isPending stops a second upload from starting while one is running. When
     * requireParentsAddressUpdate is set, the contract upload and the parent's address update run
     * concurrently. Only the upload's resCode and data are published, and the address update's
     * result is not read.
     */
    override fun uploadContract() {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            val uploadContract = if (!requireParentsAddressUpdate) {
                NetworkRepository.uploadOnedayHouseKeeping(getUploadBody())
            } else {
                val uploadCall = async {
                    NetworkRepository.uploadOnedayHouseKeeping(getUploadBody())
                }
                val addressUpdateCall = async {
                    NetworkRepository.updateAddress(
                        homeAddress,
                        detailAddress,
                        addressEng,
                        addressDepth1,
                        addressDepth2,
                        addressDepth3
                    )
                }

                // awaitAll suspends until both calls finish, and it fails as soon as either call
                // fails.
                awaitAll(uploadCall, addressUpdateCall)
                // The deferred has already completed at this point, so await only hands back its
                // response.
                uploadCall.await()
            }

            _uploadedContractResult.value = Pair(uploadContract.resCode, uploadContract.data)
            isPending = false
        }
    }

    /**
     * Does nothing outside modify mode or while another request is pending. modifyType picks the
     * endpoint: types 3 and 5 both use the schedule endpoint, and type 4 sends modifyAddressBody
     * instead of getUploadBody. The resulting code goes to _modifyContractCode.
     */
    override fun modifyContract(cidx: Int) {
        viewModelScope.launch {
            if (!isModifyMode) {
                return@launch
            }

            if (isPending) return@launch
            isPending = true

            val resCode = when (modifyType) {
                0 -> {
                    val response = NetworkRepository.modifyHouseKeepingOnedayForeignerAllowable(
                        cidx,
                        getUploadBody()
                    )
                    response.resCode
                }
                1 -> {
                    val response =
                        NetworkRepository.modifyHouseKeepingOnedayFloorOption(cidx, getUploadBody())
                    response.resCode
                }
                2 -> {
                    val response = NetworkRepository.modifyHouseKeepingOnedayService(cidx, getUploadBody())
                    response.resCode
                }
                3 -> {
                    val response = NetworkRepository.modifyHouseKeepingOnedaySchedule(cidx, getUploadBody())
                    response.resCode
                }
                5 -> {
                    val response = NetworkRepository.modifyHouseKeepingOnedaySchedule(cidx, getUploadBody())
                    response.resCode
                }
                4 -> {
                    val response =
                        NetworkRepository.modifyHouseKeepingOnedayAddress(cidx, modifyAddressBody)
                    response.resCode
                }
                else -> {
                    // An unhandled modifyType makes no network call and publishes the local value
                    // 2 in place of a response code.
                    2
                }
            }

            _modifyContractCode.value = resCode
            isPending = false
        }
    }

    /**
     * Sends the body built from the current state and publishes only the response data. There is
     * no isPending guard here, so overlapping calls can each overwrite _couponAdjustInfo.
     */
    override fun getCouponAdjustInfo() {
        viewModelScope.launch {
            _couponAdjustInfo.value = NetworkRepository.getHouseKeepingOnedayCouponAdjustPriceInfo(
                getUploadBody()
            ).data
        }
    }

    /**
     * For every dated entry with a time pair, this emits one type-64 item carrying that pair. When
     * extra services exist, it also emits one type-2 item per date that carries all of them. For
     * example, two timed dates and one extra service give four items, in datesTime order.
     */
    override fun getSchedules(): List<ScheduleInfo> {
        val scheduleItems = mutableListOf<ScheduleInfo>()

        datesTime.forEach {
            val timePair = it.value ?: return@forEach

            run {
                val scheduleItem = ScheduleInfo(it.key)
                scheduleItem.scheduleType = 64
                scheduleItem.timePairs.clear()
                scheduleItem.timePairs.add(timePair)
                scheduleItems.add(scheduleItem)
            }

            if (extraCleaningServices.isNotEmpty()) {
                val scheduleItem = ScheduleInfo(it.key)
                scheduleItem.scheduleType = 2
                scheduleItem.extraServices.clear()
                scheduleItem.extraServices.addAll(extraCleaningServices)
                scheduleItems.add(scheduleItem)
            }
        }

        return scheduleItems
    }

    /**
     * Only the first entry with a non-null time pair is used, and every later entry is skipped. If
     * there is no such entry, startDate and endDate stay empty. The end time is read as a time on
     * the same date, so an end that is at or before the start is moved to the next day. For
     * example, 22:00:00 to 02:00:00 gives an end timestamp below the start, so 86,400,000 ms are
     * added and the end becomes 02:00:00 on the following day.
     */
    fun getUploadBody(): UploadOnedayHouseKeepingBody {
        var startDate = ""
        var endDate = ""

        val iterator = datesTime.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val value = entry.value ?: continue
            if (startDate.isEmpty() && endDate.isEmpty()) {
                val startDateTime = entry.key + " " + value.startTime
                val endDateTime = entry.key + " " + value.endTime
                val startDateTimestamp = DateUtils.getTimeStampFromDate(startDateTime)
                val endDateTimeStamp = DateUtils.getTimeStampFromDate(endDateTime).let { timestamp ->
                    if (timestamp <= startDateTimestamp) {
                        // 24 * 60 * 60 * 1000 equals 86,400,000 ms, which is exactly one day.
                        timestamp + 24 * 60 * 60 * 1000
                    } else {
                        timestamp
                    }
                }
                startDate = DateUtils.getDateWithFormat(startDateTimestamp, "yyyy-MM-dd HH:mm:ss")
                endDate = DateUtils.getDateWithFormat(endDateTimeStamp, "yyyy-MM-dd HH:mm:ss")
            } else {
                continue
            }
        }

        // The foreigner flag becomes 1 only when allowForeignerWorker is exactly true, so both
        // false and null send 0. A missing house size option sends idx 0.
        return UploadOnedayHouseKeepingBody(
            startDate,
            endDate,
            homeAddress,
            addressEng,
            latitude,
            longitude,
            detailAddress,
            addressDepth1,
            addressDepth2,
            addressDepth3,
            null,
            if (allowForeignerWorker == true) 1 else 0,
            selectedHouseSizeOption?.idx ?: 0,
            getExtraServicesForBody()
        )
    }

    /**
     * Each selected extra service becomes a map of its idx and its amount under the key quantity.
     * An empty selection gives an empty array.
     */
    private fun getExtraServicesForBody(): Array<Map<String, Int>> {
        val extraServices = mutableListOf<Map<String, Int>>()
        for (it in extraCleaningServices) {
            extraServices.add(mapOf("idx" to it.idx, "quantity" to it.amount))
        }
        return extraServices.toTypedArray()
    }

    /**
     * Fetches the contract, the house size catalog and the extra service catalog concurrently. Any
     * of the three may yield null data, and awaitAll waits for all of them before anything is
     * read.
     */
    fun getContractInfo(cidx: Int) {
        viewModelScope.launch {
            val contractInfoCall = async {
                NetworkRepository.getContractInfo(cidx).data?.contractInfo
            }
            val houseSizeOptionsCall = async {
                NetworkRepository.getHouseSizeOptions(null).data
            }
            val extraServicesCall = async {
                NetworkRepository.getExtraCleaningServices().data
            }

            awaitAll(contractInfoCall, houseSizeOptionsCall, extraServicesCall)

            val contractInfo = contractInfoCall.await()
            if (contractInfo == null) {
                _convertedFinish.value = false
                return@launch
            }

            // Address fields fall back to an empty string when the contract leaves them null.
            homeAddress = contractInfo.address ?: ""
            detailAddress = contractInfo.detailAddress ?: ""
            addressDepth1 = contractInfo.addressDepth1 ?: ""
            addressDepth2 = contractInfo.addressDepth2 ?: ""
            addressDepth3 = contractInfo.addressDepth3 ?: ""
            addressEng = contractInfo.addressEng ?: ""
            latitude = contractInfo.latitude ?: ""
            longitude = contractInfo.longitude ?: ""
            // The qualified this is needed because the parameter cidx shadows the inherited
            // property.
            this@WriteHouseKeepingOneDayViewModel.cidx = contractInfo.idx

            val cleaningServiceInfo = contractInfo.cleaningServiceOption
            // The option is matched by idx against the contract's floorAreaOptionIdx. It becomes
            // null when the catalog is missing or has no match.
            selectedHouseSizeOption =
                houseSizeOptionsCall.await()?.firstOrNull { it.idx == cleaningServiceInfo?.floorAreaOptionIdx }
            // Foreigner workers count as allowed only when the contract's value is exactly 1.
            allowForeignerWorker = cleaningServiceInfo?.isForeignerAllowable == 1

            val extraCleaningServices = extraServicesCall.await()
            // This is the size of the whole catalog, not of the services the contract uses.
            extraServicesTotalSize = extraCleaningServices?.size ?: 0

            // modifyType 5 leaves dates, datesTime and extra services unset
            if (modifyType == 5) {
                _convertedFinish.value = true
                return@launch
            }

            // The contract becomes one date key whose value holds only the times of day of its
            // start and end. An end that falls on the next day is therefore restored later by the
            // rollover in getUploadBody and hasInvalidDuration.
            val startDateFormatted = DateUtils.getDate(contractInfo.startDate, "-")
            dates.clear()
            dates.add(startDateFormatted)
            datesTime.clear()
            val startTimeFormatted = DateUtils.getDateWithFormat(
                contractInfo.startDate,
                "HH:mm:ss"
            )
            val endTimeFormatted = DateUtils.getDateWithFormat(
                contractInfo.endDate,
                "HH:mm:ss"
            )
            datesTime[startDateFormatted] =
                TimePairModel(startTimeFormatted, endTimeFormatted)

            // The inherited list is cleared before refilling, so services from a previous load or
            // a previous edit do not remain.
            this@WriteHouseKeepingOneDayViewModel.extraCleaningServices.clear()
            // Groups the contract's service entries by idx so that each catalog item can look up
            // its own entries.
            val myExtraCleaningServices =
                contractInfo.extraCleaningServices?.groupBy { it.idx }
            // Keeps only the catalog services that the contract references. Their amount and
            // useDates are then overwritten on these catalog objects.
            val filteredExtraCleaningServices =
                extraCleaningServices?.filter {
                    contractInfo.extraCleaningServices?.any { it2 ->
                        it2.idx == it.idx
                    } == true
                }
            filteredExtraCleaningServices?.let {
                for (i in it.indices) {
                    it[i].useDates.clear()
                    // The quantity comes from the first contract entry with this idx, and is 0 if
                    // there is none.
                    it[i].amount = myExtraCleaningServices?.get(it[i].idx)?.firstOrNull()?.quantity
                        ?: 0
                    // Collects the start date of every contract entry for this service. A null
                    // lookup skips the item, which keeps its cleared useDates.
                    val useDate =
                        myExtraCleaningServices?.get(it[i].idx)?.map { it.startDate }?.toTypedArray()
                            ?: continue
                    if (useDate.isNotEmpty()) {
                        it[i].useDates.addAll(useDate)
                    }
                }
            }
            // The filtered services are added only when at least one remains.
            if (!filteredExtraCleaningServices.isNullOrEmpty()) {
                this@WriteHouseKeepingOneDayViewModel
                    .extraCleaningServices
                    .addAll(filteredExtraCleaningServices)
            }

            _convertedFinish.value = true
        }
    }

    /**
     * Returns true as soon as one timed entry spans a different number of minutes than
     * serviceMinutes. Entries without a time pair, and entries that DateUtils cannot parse, are
     * ignored, and an empty map gives false. As in getUploadBody, an end at or before the start
     * counts as the next day. For example, 22:00 to 01:00 is 180 minutes, which is valid for 180
     * and invalid for 240.
     */
    fun hasInvalidDuration(serviceMinutes: Int): Boolean {
        if (datesTime.isEmpty()) return false
        for ((date, dateTimes) in datesTime) {
            val timePair = dateTimes ?: continue
            val startDateTime = DateUtils.toLocalDateTime("$date ${timePair.startTime}")
            val endDateTime = DateUtils.toLocalDateTime("$date ${timePair.endTime}")

            if (startDateTime != null && endDateTime != null) {
                val modifiedEndDateTime = if (endDateTime <= startDateTime) {
                    endDateTime.plusDays(1)
                } else {
                    endDateTime
                }

                // standardMinutes truncates the Joda duration to whole minutes before the
                // comparison.
                val dateDiff = Duration(startDateTime.toDateTime(), modifiedEndDateTime.toDateTime())
                if (dateDiff.standardMinutes.toInt() != serviceMinutes) return true
            }
        }
        return false
    }
}

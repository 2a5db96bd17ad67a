/*
 * Holds the answers of a multi-screen flow for a periodic housekeeping contract and turns them
 * into request bodies, a day-by-day schedule preview and network calls. The selection screens fill
 * dayOfWeeks, dayOfWeekTime, startDate, endDate and exceptDates. They also fill address, house
 * size and extra-service state inherited from WriteHouseKeepingViewModel, and getUploadBody and
 * getSchedules read all of it back. getNextPage and getNextStepText decide the screen order, with
 * a separate path per modifyType when isModifyMode is set. In modify mode getContractInfo loads an
 * existing contract into the same fields and signals convertedFinish, after which modifyContract
 * sends the edited values.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.model.UploadPeriodicHouseKeepingBody
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.write_housekeeping_contract.model.ScheduleInfo
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.view.PeriodicHouseKeepingAddExtraServiceFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.view.PeriodicHouseKeepingInputTimeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.view.PeriodicHouseKeepingSelectDayOfWeeksFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.view.PeriodicHouseKeepingWorkExceptCalendarFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.view.PeriodicHouseKeepingWorkStartCalendarFragment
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
import org.joda.time.LocalDate

/**
 * Only the periodic parts live here. Address fields, selectedHouseSizeOption,
 * extraCleaningServices, isPending and the result LiveData objects come from the parent view
 * model.
 */
class WriteHouseKeepingPeriodicViewModel : WriteHouseKeepingViewModel() {

    //일일용이 아닐때 선택된 요일
    val dayOfWeeks by lazy { mutableListOf<Int>() }
    /**
     * Keys use the weekday numbering from DateUtils.convertJodaDayOfWeekToLorneraDayOfWeek, because
     * getSchedules looks them up that way.
     */
    val dayOfWeekTime by lazy { mutableMapOf<Int, TimePairModel?>() } // 요일별 시간
    // 제외 일정 : 휴무일
    val exceptDates by lazy { mutableListOf<String>() }

    // 날짜 선택
    var startDate = ""
    /**
     * getSchedules parses startDate and endDate with DateUtils.getDate using "-", so it expects
     * both to hold a date. The empty default is also what clear restores.
     */
    var endDate = ""


    // Modify
    private val _convertedFinish by lazy { SingleLiveData<Boolean>() }
    /**
     * Receives true once getContractInfo has copied a contract into this view model, or false when
     * the contract could not be loaded.
     */
    val convertedFinish: LiveData<Boolean> get() = _convertedFinish

    /**
     * Resets only the date range and the holiday list. The weekday selection, times, address and
     * extra services keep their values.
     */
    fun clear() {
        startDate = ""
        endDate = ""
        exceptDates.clear()
    }

    /**
     * Builds the body used by the create and coupon calls and by every modify type except the
     * address edit, reading whatever the screens have set so far. isForeignerAllowable is 1 only
     * when allowForeignerWorker is true, so null counts as 0. A missing house size option sends
     * index 0.
     */
    fun getUploadBody(): UploadPeriodicHouseKeepingBody =
        UploadPeriodicHouseKeepingBody(
            startDate = startDate,
            endDate = endDate,
            address_name = homeAddress,
            address_english = addressEng,
            latitude = latitude,
            longitude = longitude,
            postcode = detailAddress,
            addressDepth1 = addressDepth1,
            addressDepth2 = addressDepth2,
            addressDepth3 = addressDepth3,
            timetablePeriod = null, timetable = getTimeTableForBody(),
            isForeignerAllowable = if (allowForeignerWorker == true) 1 else 0,
            floorAreaOptionIdx = selectedHouseSizeOption?.idx ?: 0,
            extraService = getExtraServicesForBody(),
            excepts = exceptDates.toTypedArray()
        )


    /**
     * Turns dayOfWeekTime into a timetable keyed by the weekday number as a string, with one time
     * pair per day. For example {1 -> 09:00–12:00, 3 -> null} becomes {"1": [09:00–12:00]},
     * because days without a time are dropped.
     */
    private fun getTimeTableForBody(): Map<String, Array<TimePairModel>> {
        val timetable  = mutableMapOf<String, Array<TimePairModel>>()
        dayOfWeekTime.forEach { (dayOfWeek, value) ->
            if (value == null)
                return@forEach

            timetable[dayOfWeek.toString()] = arrayOf(value)
        }
        return timetable
    }

    /**
     * Flattens each extra service into one entry per use date, each carrying the same quantity. A
     * service with idx 5, amount 2 and use dates A and B yields {idx 5, quantity 2, start_date A}
     * and {idx 5, quantity 2, start_date B}. A service with no use dates adds nothing.
     */
    private fun getExtraServicesForBody(): Array<Map<String, Any>> {
        val extraServices = mutableListOf<Map<String, Any>>()
        extraCleaningServices.forEach { extraCleaningServiceInfo ->
            extraCleaningServiceInfo.useDates.forEach { date ->
                extraServices.add(mapOf(
                    "idx" to extraCleaningServiceInfo.idx,
                    "quantity" to extraCleaningServiceInfo.amount,
                    "start_date" to date
                ))
            }
        }
        return extraServices.toTypedArray()
    }

    /**
     * Expands the chosen period into the schedule list for preview. A date gets one visit entry
     * when its weekday has a time and it is not a holiday. That entry is followed on the same date
     * by a second entry listing the extra services used that day.
     */
    override fun getSchedules() : MutableList<ScheduleInfo> {
        return mutableListOf<ScheduleInfo>().also { schedules ->
            val startLocalDate = LocalDate(DateUtils.getDate(startDate, "-"))
            val endLocalDate = LocalDate(DateUtils.getDate(endDate, "-"))

            val between = DateUtils.betweenTwoDates(startLocalDate, endLocalDate)


            between.forEach { localDate ->
                val dateYYYYMMDD = DateUtils.getDate(localDate.toDate(), "-")

                // The Joda weekday is converted to the numbering used as dayOfWeekTime keys. A
                // missing key and a null value both skip the date.
                val dayOfWeek = DateUtils.convertJodaDayOfWeekToLorneraDayOfWeek(localDate.dayOfWeek)

                if (dayOfWeekTime[dayOfWeek] == null)
                    return@forEach

                // contains compares exact strings, so exceptDates must be in the same form
                // DateUtils.getDate produces here. getContractInfo fills the list through the same
                // helper with the same separator.
                if (exceptDates.contains(dateYYYYMMDD))
                    return@forEach

                val scheduleInfo = ScheduleInfo(dateYYYYMMDD).also {
                    // The visit entry uses schedule type 64 and holds exactly one time pair, the
                    // range set for its weekday.
                    it.scheduleType = 64

                    it.timePairs.clear()
                    // dayOfWeekTime[dayOfWeek] was checked for null above, so the !! follows that
                    // check.
                    it.timePairs.add(dayOfWeekTime[dayOfWeek]!!)
                }

                schedules.add(scheduleInfo)

                // 추가 서비스 사용일자
                val extraServices = extraCleaningServices.filter { it.useDates.contains(dateYYYYMMDD) }
                // Extra services are looked up only after the skips above. A use date that falls
                // on a holiday or an unscheduled weekday therefore never appears in the list. The
                // extras entry uses schedule type 2 and always follows its visit entry.
                if (extraServices.isNotEmpty()) {
                    ScheduleInfo(dateYYYYMMDD).also {
                        it.scheduleType = 2
                        it.extraServices.clear()
                        it.extraServices.addAll(extraServices)

                        schedules.add(it)
                    }
                }
            }
        }
    }

    /**
     * Requests the coupon-adjusted price for the body as it is at this moment. Only the response
     * data, which may be null, is published to couponAdjustInfo.
     */
    override fun getCouponAdjustInfo() {
        viewModelScope.launch {
            _couponAdjustInfo.value = NetworkRepository.getHouseKeepingPeriodicCouponAdjustPriceInfo(getUploadBody()).data
        }
    }

    /**
     * Submits a new contract and publishes its result code and data to uploadedContractResult.
     */
    override fun uploadContract() {
        viewModelScope.launch{
            // viewModelScope launches on the main thread, so this check and the set below happen
            // before any suspension. A second call returns here while the first request is still
            // running.
            if (isPending) {
                return@launch
            }
            isPending = true

            // 만약 주소가 다를 경우 2가지 API를 Async로 동시 요청한다.
            val uploadResult: ResponseModel<Int>

            // When the parent's address also has to change, the contract upload and the address
            // update run concurrently. Otherwise only the upload is sent.
            if (!requireParentsAddressUpdate ) {
                uploadResult = NetworkRepository.uploadPeriodicHouseKeeping(getUploadBody())
            } else {
                val contractApi = async {
                    NetworkRepository.uploadPeriodicHouseKeeping(getUploadBody())
                }
                val parentAddressApi = async {
                    NetworkRepository.updateAddress(
                        homeAddress, detailAddress, addressEng, addressDepth1, addressDepth2, addressDepth3)
                }
                // awaitAll waits for both requests and fails if either fails. The address update's
                // response is not used; only the contract response is published.
                awaitAll(contractApi, parentAddressApi)
                uploadResult = contractApi.await()
            }

            _uploadedContractResult.value = Pair(uploadResult.resCode, uploadResult.data)
            // isPending is cleared only after the result is posted, which lets uploadContract and
            // modifyContract send again.
            isPending = false
        }
    }


    /**
     * Returns a new instance of the screen that follows currentFragment. In modify mode each
     * modifyType from 0 to 3 walks only its own short path ending at the usage fee screen. A
     * screen outside that path is returned unchanged. Other modify types and create mode use the
     * full sequence below.
     */
    override fun getNextPage(currentFragment: Fragment): Fragment {
        if (isModifyMode) {
            if (modifyType == 0) {
                if (currentFragment is WriteHouseKeepingSelectWorkerTypeFragment) {
                    return HouseKeepingUsageFeeFragment.newInstance()
                }
                return currentFragment
            }
            // Type 1 goes from house size to time input, then to the usage fee screen.
            if (modifyType == 1) {
                if (currentFragment is WriteHouseKeepingSelectHouseSizeFragment) {
                    return PeriodicHouseKeepingInputTimeFragment.newInstance()
                }else if (currentFragment is PeriodicHouseKeepingInputTimeFragment) {
                    return HouseKeepingUsageFeeFragment.newInstance()
                }
                return currentFragment
            }
            // Type 2 edits only the extra services before the fee screen.
            if (modifyType == 2) {
                if (currentFragment is  PeriodicHouseKeepingAddExtraServiceFragment) {
                    return HouseKeepingUsageFeeFragment.newInstance()
                }
                return currentFragment
            }
            // Type 3 re-runs the schedule screens from weekday selection through extra services,
            // then shows the usage fee screen.
            if (modifyType == 3) {
                if (currentFragment is PeriodicHouseKeepingSelectDayOfWeeksFragment) {
                    return PeriodicHouseKeepingInputTimeFragment.newInstance()
                } else if (currentFragment is PeriodicHouseKeepingInputTimeFragment) {
                    return PeriodicHouseKeepingWorkStartCalendarFragment.newInstance()
                } else if (currentFragment is PeriodicHouseKeepingWorkStartCalendarFragment) {
                    return PeriodicHouseKeepingWorkExceptCalendarFragment.newInstance()
                } else if (currentFragment is PeriodicHouseKeepingWorkExceptCalendarFragment) {
                    return PeriodicHouseKeepingAddExtraServiceFragment.newInstance()
                } else if (currentFragment is PeriodicHouseKeepingAddExtraServiceFragment) {
                    return HouseKeepingUsageFeeFragment.newInstance()
                }
                return currentFragment
            }
        }

        // Create order: worker type, house size, weekdays, times, start calendar, holiday
        // calendar, extra services, address, usage fee. The usage fee screen and any other screen
        // return currentFragment itself.
        if (currentFragment is WriteHouseKeepingSelectWorkerTypeFragment) {
            return WriteHouseKeepingSelectHouseSizeFragment.newInstance()
        } else if (currentFragment is WriteHouseKeepingSelectHouseSizeFragment) {
            return PeriodicHouseKeepingSelectDayOfWeeksFragment.newInstance()
        } else if (currentFragment is PeriodicHouseKeepingSelectDayOfWeeksFragment) {
            return PeriodicHouseKeepingInputTimeFragment.newInstance()
        } else if (currentFragment is PeriodicHouseKeepingInputTimeFragment) {
            return PeriodicHouseKeepingWorkStartCalendarFragment.newInstance()
        } else if (currentFragment is PeriodicHouseKeepingWorkStartCalendarFragment) {
            return PeriodicHouseKeepingWorkExceptCalendarFragment.newInstance()
        } else if (currentFragment is PeriodicHouseKeepingWorkExceptCalendarFragment) {
            return PeriodicHouseKeepingAddExtraServiceFragment.newInstance()
        } else if (currentFragment is PeriodicHouseKeepingAddExtraServiceFragment) {
            return HouseKeepingInputAddressFragment.newInstance()
        } else if (currentFragment is HouseKeepingInputAddressFragment) {
            return HouseKeepingUsageFeeFragment.newInstance()
        }

        return currentFragment
    }

    /**
     * Returns the text describing what follows currentFragment, following the same branches as
     * getNextPage. An empty string means the screen has no text. The worker type screen gets a
     * note about foreign workers instead of a next-step label.
     */
    override fun getNextStepText(currentFragment: Fragment): String {

        if (isModifyMode) {
            if (modifyType == 0) {
                if (currentFragment is WriteHouseKeepingSelectWorkerTypeFragment) {
                    return "외국인 가사관리사가 배정될 경우, 할인된 가격에 서비스를 받으실 수 있어요."
                }
                return ""
            }
            if (modifyType == 1) {
                if (currentFragment is WriteHouseKeepingSelectHouseSizeFragment) {
                    return "다음단계 : 서비스 시간 입력"
                }else if (currentFragment is PeriodicHouseKeepingInputTimeFragment) {
                    // When the selected house size has no pay value, the label says the edit is
                    // finished instead of naming the fee screen.
                    if (selectedHouseSizeOption?.pay == null) {
                        return "다음단계 : 수정 완료"
                    }
                    return "다음단계 : 요금 안내"
                }
                return ""
            }
            if (modifyType == 2) {
                if (currentFragment is PeriodicHouseKeepingAddExtraServiceFragment) {
                    if (selectedHouseSizeOption?.pay == null) {
                        return "다음단계 : 수정 완료"
                    }
                    return "다음단계 : 요금 안내"
                }
                return ""
            }
            if (modifyType == 3) {
                if (currentFragment is PeriodicHouseKeepingSelectDayOfWeeksFragment) {
                    return "다음단계 : 서비스 시간 입력"
                } else if (currentFragment is PeriodicHouseKeepingInputTimeFragment) {
                    return "다음단계 : 방문 날짜 선택"
                } else if (currentFragment is PeriodicHouseKeepingWorkStartCalendarFragment) {
                    return "다음단계 : 휴무일 선택"
                } else if (currentFragment is PeriodicHouseKeepingWorkExceptCalendarFragment) {
                    return "다음단계 : 서비스 선택"
                } else if (currentFragment is PeriodicHouseKeepingAddExtraServiceFragment) {
                    if (selectedHouseSizeOption?.pay == null) {
                        return "다음단계 : 수정 완료"
                    }
                    return "다음단계 : 요금 안내"
                }
                return ""
            }
            // Type 4 has text only on the address screen. getNextPage has no type 4 branch, so
            // that screen's next page comes from the create sequence.
            if (modifyType == 4) {
                if (currentFragment is HouseKeepingInputAddressFragment) {
                    return "다음단계 : 수정 완료"
                }
                return ""
            }

        }

        if (currentFragment is WriteHouseKeepingSelectWorkerTypeFragment) {
            return "외국인 가사관리사가 배정될 경우, 할인된 가격에 서비스를 받으실 수 있어요."
        } else if (currentFragment is WriteHouseKeepingSelectHouseSizeFragment) {
            return "다음단계 : 서비스 요일 선택"
        } else if (currentFragment is PeriodicHouseKeepingSelectDayOfWeeksFragment) {
            return "다음단계 : 서비스 시간 입력"
        } else if (currentFragment is PeriodicHouseKeepingInputTimeFragment) {
            return "다음단계 : 방문 날짜 선택"
        } else if (currentFragment is PeriodicHouseKeepingWorkStartCalendarFragment) {
            return "다음단계 : 휴무일 선택"
        } else if (currentFragment is PeriodicHouseKeepingWorkExceptCalendarFragment) {
            return "다음단계 : 서비스 선택"
        } else if (currentFragment is PeriodicHouseKeepingAddExtraServiceFragment) {
            return "다음단계 : 서비스 받을 장소 입력"
        } else if (currentFragment is HouseKeepingInputAddressFragment) {
            // The last label depends on the chosen house size. Without a pay value the flow is
            // labelled as finished; with one it names the fee screen.
            if (selectedHouseSizeOption?.pay == null) {
                return "다음단계 : 작성 완료"
            }
            return "다음단계 : 요금 안내"
        }

        return ""
    }

    /**
     * Loads contract cidx for editing. It fetches the contract, the house size options and the
     * extra service catalog concurrently, then copies them into this view model's fields before
     * posting convertedFinish.
     */
    fun getContractInfo(cidx: Int) {
        viewModelScope.launch{
            // 계약 정보, 평수 옵션, 추가 서비스 목록을 동시에 받아온다.
            val contractInfoApi = async {  NetworkRepository.getContractLongInfo(cidx).data?.contractInfo }
            val houseSizeInfoApi = async { NetworkRepository.getHouseSizeOptions(null) }
            val extraServiceInfoApi = async { NetworkRepository.getExtraCleaningServices() }
            awaitAll(contractInfoApi, houseSizeInfoApi, extraServiceInfoApi)

            // A missing contract posts false and returns before any field is touched, so earlier
            // values stay in place.
            val contractInfo = contractInfoApi.await() ?: kotlin.run {
                _convertedFinish.value = false
                return@launch
            }
            val houseSizeInfos = houseSizeInfoApi.await().data
            val extraServices = extraServiceInfoApi.await().data

            // 주소
            homeAddress = contractInfo.address ?: ""
            detailAddress = contractInfo.detailAddress ?: ""
            addressDepth1 = contractInfo.addressDepth1 ?: ""
            addressDepth2 = contractInfo.addressDepth2 ?: ""
            addressDepth3 = contractInfo.addressDepth3 ?: ""
            addressEng = contractInfo.addressEng ?: ""
            latitude = contractInfo.latitude ?: ""
            longitude = contractInfo.longitude ?: ""


            // The instance property is named explicitly so the view model's cidx is assigned
            // rather than the parameter of the same name.
            this@WriteHouseKeepingPeriodicViewModel.cidx = contractInfo.idx
            startDate = contractInfo.startDate
            endDate = contractInfo.endDate
            // selectedHouseSizeOption becomes the option whose idx equals the contract's
            // floorAreaOptionIdx. It is null when the option list is missing, the contract has no
            // service option or nothing matches.
            contractInfo.cleaningServiceOption.let { cleaningServiceOption ->
                houseSizeInfos?.find{ cleaningServiceOption != null && it.idx == cleaningServiceOption.floorAreaOptionIdx }.also {
                    selectedHouseSizeOption = it
                }
            }

            // 제외 일정
            exceptDates.clear()
            // Holiday dates pass through DateUtils.getDate with "-" so they compare equal to the
            // date strings getSchedules builds.
            contractInfo.workingExceptDayList?.let { workingExceptDayList ->
                exceptDates.addAll(workingExceptDayList.map { DateUtils.getDate(it.exceptDate, "-") })
            }

            // 서비스 요일 및 서비스 시간
            dayOfWeeks.clear()
            // dayOfWeeks and dayOfWeekTime are rebuilt from the same timetable rows. A weekday
            // listed twice adds a duplicate to dayOfWeeks, while the map keeps the later times.
            contractInfo.timetable?.forEach { dayOfWeeks.add(it.dayOfWeek) }
            dayOfWeekTime.clear()
            contractInfo.timetable?.forEach { dayOfWeekTime[it.dayOfWeek] = TimePairModel(it.startTime, it.endTime) }

            // 외국인 가사관리사 허용 여부
            allowForeignerWorker = contractInfo.cleaningServiceOption?.isForeignerAllowable == 1

            // The catalog size is recorded even when the contract uses none of the services. A
            // missing catalog gives 0.
            this@WriteHouseKeepingPeriodicViewModel.extraServicesTotalSize = extraServices?.size ?: 0
            // 계약에 포함된 추가 서비스
            extraCleaningServices.clear()
            // Contract rows are grouped by service idx, then the matching catalog objects are
            // rewritten in place. amount comes from the first row of that idx and useDates from
            // every row's startDate. For example, rows (idx 7, quantity 1, date A) and (idx 7,
            // quantity 1, date B) give catalog service 7 amount 1 and useDates [A, B]. Catalog
            // services the contract does not use are left out.
            contractInfo.extraCleaningServices?.let { contractExtraServices ->
                contractExtraServices.groupBy { it.idx }.also { groupedData ->
                    extraServices?.filter { extraCleaningService ->
                        contractExtraServices.any { it.idx == extraCleaningService.idx }
                    }?.onEach { extraCleaningService ->
                        // UseDates를 비워준다.
                        extraCleaningService.useDates.clear()
                        extraCleaningService.amount = groupedData[extraCleaningService.idx]?.firstOrNull()?.quantity ?: 0
                        extraCleaningService.useDates.addAll(groupedData[extraCleaningService.idx]?.map { it.startDate } ?: listOf())
                    }?.let {
                        if (it.isNotEmpty())
                            extraCleaningServices.addAll(it)
                    }
                }
            }

            // Posted last, so observers see every field already filled.
            _convertedFinish.value = true
        }
    }

    /**
     * Sends the part of the contract chosen by modifyType to its own endpoint and posts the result
     * code to modifyContractCode. Nothing is sent outside modify mode or while another request is
     * pending.
     */
    override fun modifyContract(cidx: Int) {
        viewModelScope.launch{
            if (!isModifyMode)
                return@launch

            if (isPending) {
                return@launch
            }
            isPending = true
            _modifyContractCode.value =
                when (modifyType) {
                    0 ->
                        NetworkRepository.modifyHouseKeepingPeriodicForeignerAllowable(cidx,
                            getUploadBody()).resCode
                    1 ->
                        NetworkRepository.modifyHouseKeepingPeriodicFloorOption(cidx,
                            getUploadBody()).resCode
                    2 ->
                        NetworkRepository.modifyHouseKeepingPeriodicService(cidx,
                            getUploadBody()).resCode
                    3 ->
                        NetworkRepository.modifyHouseKeepingPeriodicSchedule(cidx,
                            getUploadBody()).resCode
                    // The address edit sends modifyAddressBody instead of the full upload body.
                    4 ->
                        NetworkRepository.modifyHouseKeepingPeriodicAddress(cidx,
                            modifyAddressBody).resCode
                    else -> {
                        2
                    }
                }

            isPending = false
        }
    }


    /**
     * Reports whether any weekday's time range lasts a number of minutes other than
     * serviceMinutes. Weekdays with no time, times that fail to parse and an empty map never count
     * as invalid.
     */
    fun hasInvalidDuration(serviceMinutes: Int) : Boolean {
        if (dayOfWeekTime.isEmpty())
            return false

        dayOfWeekTime.forEach {
            if (it.value == null)
                return@forEach

            // Both times are placed on the same fixed day, so only the clock times matter when the
            // duration is measured.
            val fromTime = DateUtils.toLocalDateTime("2020-01-01 ${it.value!!.startTime}")
            var toTime = DateUtils.toLocalDateTime("2020-01-01 ${it.value!!.endTime}")
            if (fromTime != null && toTime != null) {
                // 종료 시각이 시작 시각보다 이르면 다음날로 본다.
                if (toTime <= fromTime)
                    // For example, 22:00 to 01:00: the end is not after the start, so it moves to
                    // the next day and the duration is 180 minutes. Equal start and end times
                    // count as 1440 minutes.
                    toTime = toTime.plusDays(1)
                // The first weekday whose duration differs ends the check with true.
                if (Duration(fromTime.toDateTime(), toTime.toDateTime()).standardMinutes.toInt() != serviceMinutes)
                    return true
            }
        }
        return false
    }

}

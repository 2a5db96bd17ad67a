/*
 * Runs a step-by-step contract flow for a housekeeping service and keeps the user's choices as it
 * goes: the visit dates with their time pairs, the chosen house-size option, the payment card and
 * a signature bitmap. getNextPage and getNextStepText decide which fragment and label come next;
 * in modify mode a shorter path is chosen by modifyType. uploadBody turns the stored choices into
 * the request that uploadContract and modifyContract send. Network calls run in viewModelScope and
 * report back only through LiveData fields, and isPending stops a second upload or modify from
 * starting while one is still running. getContractInfo loads an existing contract into the same
 * fields, so those fields are ready before the modify flow reads them.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.viewmodel

import android.content.Context
import android.graphics.Bitmap

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.CleaningServiceManualInfo
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.model.UploadSeoulHouseKeepingBody
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.ui.PaymentCardSelectorDialogFragment
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.model.ScheduleInfo
import com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.view.SeoulHouseKeepingInputTimeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.view.SeoulHouseKeepingSelectScheduleFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.view.SeoulHouseKeepingSelectServiceTypeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.view.SeoulHouseKeepingUsageFeeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingInputAddressFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHouseKeepingSelectHouseSizeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHouseKeepingSelectWorkerTypeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.viewmodel.WriteHouseKeepingViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WriteHouseKeepingSeoulViewModel : WriteHouseKeepingViewModel() {

    // 데이터 설정
    private val _convertedFinish by lazy { SingleLiveData<Boolean>() }
    /**
     * Emits true once getContractInfo has filled the fields from an existing contract, and false
     * when no contract info came back.
     */
    val convertedFinish: LiveData<Boolean> = _convertedFinish

    val dates: MutableList<String> by lazy { mutableListOf<String>() }
    /**
     * Maps a date key to its time pair, and null values are skipped by getSchedules and
     * uploadBody. mutableMapOf keeps insertion order, so the "first" entry that uploadBody uses is
     * the earliest one inserted.
     */
    val datesTime: MutableMap<String, TimePairModel?> by lazy { mutableMapOf<String, TimePairModel?>() }
    private val _seoulManuals: SingleLiveData<Array<CleaningServiceManualInfo>> by lazy { SingleLiveData<Array<CleaningServiceManualInfo>>() }
    private val _cardList: MutableLiveData<Array<PaymentCardModel>?> by lazy { MutableLiveData<Array<PaymentCardModel>?>() }
    /**
     * Its customerUid goes into uploadBody, and an empty string is sent when no card is selected.
     */
    var selectedPaymentCard: PaymentCardModel? = null
    val cardList: LiveData<Array<PaymentCardModel>?> get() = _cardList

    // 결제 카드 select dialog
    var requireOpenSelector: Boolean = false
    var paymentCardSelectorDialogFragment: PaymentCardSelectorDialogFragment? = null

    // 서명 데이터
    var sign: Bitmap? = null

    var isSelectedService: Boolean = false

    /**
     * Builds one entry of type 64 for each date that has a time pair, plus one entry of type 2
     * holding extraCleaningServices when that list is not empty. For example, two timed dates with
     * one extra service give four entries, while a date mapped to null gives none.
     */
    public override fun getSchedules(): List<ScheduleInfo>
        = mutableListOf<ScheduleInfo>().apply {

            // 서비스 일정
            datesTime.forEach { (key, value) ->
                value?.let { timePair ->
                    val scheduleInfo = ScheduleInfo(key).apply {
                        scheduleType = 64
                        timePairs.clear()
                        timePairs.add(timePair)
                    }

                    this.add(scheduleInfo)

                    // 가사 추가 시간
                    if (extraCleaningServices.isNotEmpty()) {
                        val scheduleInfo = ScheduleInfo(key).apply {
                            scheduleType = 2
                            extraServices.clear()
                            extraServices.addAll(extraCleaningServices)
                        }

                        this.add(scheduleInfo)
                    }
                }
            }
        }


    val seoulManuals: LiveData<Array<CleaningServiceManualInfo>>
        get() = _seoulManuals

    /**
     * Publishes whatever data the basic-manuals request returns, and no other state is changed.
     */
    fun fetchSeoulManuals() {

        viewModelScope.launch {

            // 기본 매뉴얼
            val basicManuals = NetworkRepository.get2025SeoulCleaningServiceBasicManuals()
            _seoulManuals.setValue(basicManuals.data)
        }
    }

    private val _contractPaper by lazy { SingleLiveData<String?>() }
    val contractPaper: LiveData<String?>
        get() = _contractPaper

    /**
     * Fetches the agreement for one date and time type and publishes it as a UTF-8 string through
     * contractPaper.
     */
    fun getAgreementPaper(serviceDate: String, timeType: Int) {
        viewModelScope.launch {

            val response = NetworkRepository.getNewSeoulCleaningAgreement(serviceDate, timeType)

            // Reading the body bytes is blocking I/O, so it is moved off the main thread. A failed
            // response or a missing body both yield null.
            val html = withContext(Dispatchers.IO) {
                if (response.isSuccessful) {
                    val bytes = response.body()?.bytes()
                    if (bytes != null) String(bytes, Charsets.UTF_8) else null
                } else {
                    null
                }
            }

            _contractPaper.value = html
        }
    }

    /**
     * In modify mode, types 0 and 1 follow their own short paths, and any other modifyType falls
     * through to the full sequence below. Returning currentFragment itself means there is no next
     * page from that screen. The full path runs: house size, service type, schedule, time input,
     * address, usage fee.
     */
    public override fun getNextPage(currentFragment: Fragment): Fragment {

        if (isModifyMode) {

            when (modifyType) {

                /**
                 * 일정 변경
                 */
                0 -> return when (currentFragment) {

                    is SeoulHouseKeepingSelectScheduleFragment -> SeoulHouseKeepingInputTimeFragment.newInstance()
                    is SeoulHouseKeepingInputTimeFragment -> SeoulHouseKeepingUsageFeeFragment.newInstance()
                    else -> currentFragment
                }

                /**
                 * 서비스 변경
                 */
                1 -> return when (currentFragment) {

                    is WriteHouseKeepingSelectHouseSizeFragment -> SeoulHouseKeepingUsageFeeFragment.newInstance()
                    else -> currentFragment
                }
            }
        }

        return when (currentFragment) {

            is WriteHouseKeepingSelectHouseSizeFragment -> SeoulHouseKeepingSelectServiceTypeFragment.newInstance()
            is SeoulHouseKeepingSelectServiceTypeFragment -> SeoulHouseKeepingSelectScheduleFragment.newInstance()
            is SeoulHouseKeepingSelectScheduleFragment -> SeoulHouseKeepingInputTimeFragment.newInstance()
            is SeoulHouseKeepingInputTimeFragment -> HouseKeepingInputAddressFragment.newInstance()
            is HouseKeepingInputAddressFragment -> SeoulHouseKeepingUsageFeeFragment.newInstance()

            else -> currentFragment
        }
    }

    /**
     * Matches getNextPage step by step for the label shown under each screen. The worker-type
     * screen gets an informational sentence instead of a "next step" label. Any fragment without a
     * match gets an empty string.
     */
    public override fun getNextStepText(currentFragment: Fragment): String {

        if (isModifyMode) {

            when (modifyType) {

                /**
                 * 일정 변경
                 */
                0 -> return when (currentFragment) {

                    is SeoulHouseKeepingSelectScheduleFragment -> "다음단계 : 서비스 시간 입력"
                    is SeoulHouseKeepingInputTimeFragment -> "다음단계 : 요금 안내 및 약정서 서명"
                    else -> ""
                }

                /**
                 * 서비스 변경
                 */
                1 -> return when (currentFragment) {

                    is WriteHouseKeepingSelectHouseSizeFragment -> "다음단계 : 요금 안내"
                    else -> ""
                }

                /**
                 * 주소 수정
                 */
                2 -> return when (currentFragment) {

                    is HouseKeepingInputAddressFragment -> "다음단계 : 수정 완료"
                    else -> ""
                }
            }
        }

        return when (currentFragment) {

            is WriteHouseKeepingSelectWorkerTypeFragment -> "외국인 가사관리사가 배정될 경우, 할인된 가격에 서비스를 받으실 수 있어요."
            is WriteHouseKeepingSelectHouseSizeFragment -> "다음단계 : 서비스 선택"
            is SeoulHouseKeepingSelectServiceTypeFragment -> "다음단계 : 방문 날짜 선택"
            is SeoulHouseKeepingSelectScheduleFragment -> "다음단계 : 서비스 시간 입력"
            is SeoulHouseKeepingInputTimeFragment -> "다음단계 : 주소 입력"
            is HouseKeepingInputAddressFragment -> "다음단계 : 요금 안내 및 약정서 서명"
            else -> ""
        }
    }

    /**
     * Between the isPending check and setting it to true there is no suspension point, so a second
     * launch queued on the main thread sees true and returns.
     */
    public override fun uploadContract() {

        viewModelScope.launch {

            // 중복 차단
            if (isPending) return@launch
            isPending = true

            // 부모 주소 갱신이 필요한 경우 함께 요청
            val result = if (!requireParentsAddressUpdate) {

                NetworkRepository.uploadSeoulHouseKeeping(uploadBody.getRequestBody())
            } else {

                // The upload and the address update run concurrently. Only the upload's result is
                // published, and the address update's return value is not used.
                val jobUpload = async { NetworkRepository.uploadSeoulHouseKeeping(uploadBody.getRequestBody()) }
                val jobUpdateAddress = async {
                    NetworkRepository.updateAddress(
                        homeAddress,
                        detailAddress,
                        addressEng,
                        addressDepth1,
                        addressDepth2,
                        addressDepth3)
                }

                // job wait
                awaitAll(jobUpload, jobUpdateAddress)

                jobUpload.await()
            }

            // 업로드 결과
            _uploadedContractResult.setValue(Pair(result.resCode, result.data))

            // 중복 차단 해제
            isPending = false
        }
    }

    /**
     * Sends one modify request chosen by modifyType and publishes its resCode. The call is ignored
     * outside modify mode or while another request is pending.
     */
    public override fun modifyContract(cidx: Int) {

        viewModelScope.launch {

            // 수정 모드에서만 처리
            if (!isModifyMode) return@launch

            // 중복 차단
            if (isPending) return@launch
            isPending = true

            // This is the value reported when modifyType is not 0, 1 or 2, for example 3: it is
            // posted as is and no request is made.
            var resCode = 2

            // 주소 변경
            if (modifyType == 2) {

                val result = NetworkRepository.modifyHouseKeepingOnedayAddress(cidx, modifyAddressBody)
                resCode = result.resCode
            }

            // 일정 변경
            else if (modifyType == 0) {

                val result = NetworkRepository.modifyHouseKeepingSeoulSchedule(cidx, uploadBody.getRequestBody())
                resCode = result.resCode
            }

            // 옵션 변경
            else if (modifyType == 1) {

                // This call receives the body object itself, unlike the schedule change, which
                // receives getRequestBody().
                val result = NetworkRepository.modifyHouseKeepingSeoulFloorOption(cidx, uploadBody)
                resCode = result.resCode
            }

            _modifyContractCode.setValue(resCode)

            // 중복 차단 해제
            isPending = false
        }
    }

    /**
     * Recycling releases the bitmap's pixel memory as soon as the view model is cleared. The
     * isRecycled check prevents recycling it a second time.
     */
    override fun onCleared() {

        super.onCleared()

        // sign 변수
        if (sign != null && !sign!!.isRecycled) {
            sign!!.recycle()
        }

        sign = null
    }

    fun getPaymentCardList() {
        viewModelScope.launch {

            val result = NetworkRepository.getPaymentCardList()
            _cardList.setValue(result.data)
        }
    }

    /**
     * Does nothing for this flow.
     */
    public override fun getCouponAdjustInfo() {}

    /**
     * Rebuilt on every access, so each read reflects the current field values. Only the first
     * non-null time pair is used: once the start or end string is filled, later entries return
     * early. If there is no such entry, both time strings stay empty.
     */
    val uploadBody: UploadSeoulHouseKeepingBody
        get() {

            var convertedTimeStart = ""
            var convertedTimeEnd = ""

            datesTime.forEach { (key, value) ->
                value?.let { timePair ->

                    if (convertedTimeStart.isNotEmpty() || convertedTimeEnd.isNotEmpty()) return@forEach

                    val convertedServiceStartTime = "$key ${timePair.startTime}"
                    val convertedServiceEndTime = "$key ${timePair.endTime}"

                    val startTimeStamp = DateUtils.getTimeStampFromDate(convertedServiceStartTime)
                    var endTimeStamp = DateUtils.getTimeStampFromDate(convertedServiceEndTime)
                    // An end time at or before the start time is taken to fall on the next day.
                    // For example, 22:00 to 02:00 first gives an end four hours before the start;
                    // adding 86,400,000 ms moves it to 02:00 on the following day.
                    if (endTimeStamp <= startTimeStamp) {
                        endTimeStamp += (1000L * 24 * 60 * 60)
                    }

                    convertedTimeStart = DateUtils.getDateWithFormat(startTimeStamp, "yyyy-MM-dd HH:mm:ss")
                    convertedTimeEnd = DateUtils.getDateWithFormat(endTimeStamp, "yyyy-MM-dd HH:mm:ss")
                }
            }

            // ImageUtils.toMultipartBody needs a Context to encode the signature, and the !!
            // throws if no BaseApplication instance exists.
            val applicationContext: Context = BaseApplication.instance?.applicationContext!!

            // The arguments are positional, so their order must match the constructor. A null
            // allowForeignerWorker is sent as 0, like false, a missing house-size option as 0, and
            // a missing signature as a null part.
            return UploadSeoulHouseKeepingBody(
                convertedTimeStart,
                convertedTimeEnd,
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
                selectedPaymentCard?.customerUid ?: "",
                sign?.let { ImageUtils.toMultipartBody(it, applicationContext, "sign_image") })
        }

    /**
     * Loads the contract, the house-size options and the payment cards in parallel, then fills the
     * fields that uploadBody and the modify flow read.
     */
    fun getContractInfo(cidx: Int) {

        viewModelScope.launch {

            val jobContractInfo = async { NetworkRepository.getContractInfo(cidx).data?.contractInfo }
            val jobHouseSizeOptions = async { NetworkRepository.getHouseSizeOptions("2025_seoul_gasa") }
            val jobPaymentCardList = async { NetworkRepository.getPaymentCardList() }

            awaitAll(jobContractInfo, jobHouseSizeOptions, jobPaymentCardList)

            // 계약 정보
            val contractInfo = jobContractInfo.await() ?: run {

                // A missing contract leaves every field untouched and reports false.
                _convertedFinish.setValue(false)
                return@launch
            }

            isSeoulCleaning = true
            homeAddress = contractInfo.address ?: ""
            detailAddress = contractInfo.detailAddress ?: ""
            addressDepth1 = contractInfo.addressDepth1 ?: ""
            addressDepth2 = contractInfo.addressDepth2 ?: ""
            addressDepth3 = contractInfo.addressDepth3 ?: ""
            addressEng = contractInfo.addressEng ?: ""
            latitude = contractInfo.latitude ?: ""
            longitude = contractInfo.longitude ?: ""
            // The qualifier points at the view model's own cidx property rather than the function
            // parameter with the same name.
            this@WriteHouseKeepingSeoulViewModel.cidx = contractInfo.idx

            // 가사 서비스 옵션
            val floorOptions = jobHouseSizeOptions.await().data

            // 선택 정보
            selectedHouseSizeOption =
                floorOptions?.firstOrNull {
                    // An option matches when its idx equals the contract's floorAreaOptionIdx. The
                    // result is null if the option list is null, the contract has no cleaning
                    // option, or nothing matches.
                    val houseSizeOption = contractInfo.cleaningServiceOption
                    houseSizeOption != null && (it.idx == houseSizeOption.floorAreaOptionIdx)
                }

            // 결제 카드
            val paymentCardList = jobPaymentCardList.await().data
            // The card is matched by customerUid and is null when no listed card matches.
            selectedPaymentCard = paymentCardList?.firstOrNull { it.customerUid == contractInfo.paymentCard?.customerUid }

            // 날짜
            val date = DateUtils.getDate(contractInfo.startDate, "-")

            // 날짜 등록
            dates.clear()
            // The contract is stored as a single date, so uploadBody rebuilds its start and end
            // from this one entry.
            dates.add(date)

            // 날짜 정보
            datesTime.clear()
            val serviceTimeStart = DateUtils.getDateWithFormat(contractInfo.startDate, "HH:mm:ss")
            val serviceTimeEnd = DateUtils.getDateWithFormat(contractInfo.endDate, "HH:mm:ss")
            // Times are stored as HH:mm:ss, and uploadBody joins them to the date key when it
            // converts them back to timestamps.
            datesTime.put(date, TimePairModel(serviceTimeStart, serviceTimeEnd))

            // 결과
            _convertedFinish.setValue(true)
        }
    }
}

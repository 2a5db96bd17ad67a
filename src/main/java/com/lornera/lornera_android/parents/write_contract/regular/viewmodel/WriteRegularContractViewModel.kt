/*
 * Holds the form state for writing or editing a regular contract, which repeats weekly, and turns
 * that state into network requests. The date range, the service times for each weekday in
 * serviceTimes and the excluded dates are serialized the same way in getUploadBody,
 * fetchExpectedPay, modifySchedule and isNeededUpdate: midnight date-times plus a JSON timetable.
 * getWorkingDates expands the same inputs into concrete working days. A contract fetched through
 * loadContract becomes the baseline that isNeededUpdate compares against, and every modify method
 * needs it for the contract index. Each network action runs in viewModelScope and publishes its
 * outcome to a LiveData, and the write actions share the isPending flag so that a repeated request
 * is ignored while one is running.
 */
package com.lornera.lornera_android.parents.write_contract.regular.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.PreRegistrationTimetableAndProduct
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.model.TimeTableModel
import com.lornera.lornera_android.core.model.UploadRegularContractBody
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.model.ScheduleInfo
import com.lornera.lornera_android.utils.DateUtils
import com.google.gson.Gson
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

class WriteRegularContractViewModel: WriteContractViewModel() {
    /**
     * 정기 계약서 작성 타입 고정값 = 1
     * */
    override val contractType: Int = 1
    override val contractLogType: Int = 2
    /**
     * One-shot holder for the contract being edited; isNeededUpdate and every modify method read
     * its current value and treat a null value as "nothing loaded".
     */
    internal val _loadContractResult by lazy { SingleLiveData<ContractInfoModel>() }
    val loadContractResult: LiveData<ContractInfoModel> get() = _loadContractResult
    /**
     * Result of fetchTimetableAndProduct; it stays null until that call completes, and also when
     * the response carries no data.
     */
    private val _timetableAndProduct by lazy { MutableLiveData<PreRegistrationTimetableAndProduct?>() }
    val timetableAndProduct: LiveData<PreRegistrationTimetableAndProduct?> get() = _timetableAndProduct
    /**
     * Both ends of the contract period must be set before an upload body, an expected-pay request,
     * a schedule change or a list of working dates can be built.
     */
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null
    /**
     * Dates inside the period that are skipped; getWorkingDates drops them and the requests send
     * them as a comma-separated yyyy-MM-dd list.
     */
    val selectedExceptDates: MutableList<LocalDate> = mutableListOf()
    /**
     * Keyed by day number 0..6, where 0 is Sunday (see getWorkingDates), and each entry lists the
     * start/end time pairs worked on that weekday.
     */
    val serviceTimes: MutableMap<Int, MutableList<Pair<LocalTime, LocalTime>>> = mutableMapOf()
    val dayOfWeeks: MutableList<Int> = mutableListOf()

    override fun uploadContract() {
        viewModelScope.launch {
            // A missing start or end date publishes a null index at once, before the pending
            // check, so the screen always gets an answer.
            val uploadBody = getUploadBody() ?: run {
                _uploadedContractIdx.value = null
                return@launch
            }
            // Guard against a second upload while one is running; the flag is cleared only after
            // the response is stored.
            if (isPending) return@launch
            isPending = true

            if(!requireParentsAddressUpdate){ // 주소 변경(requireParentsAddressUpdate)이 필요하지 않은 경우 계약서만 업로드
                val response = NetworkRepository.uploadRegularContractV2(uploadBody)
                _uploadedContractIdx.value = response.data?.cidx
                isPending = false
                return@launch
            }

            // When the parent's address must also change, the upload and the address update run
            // concurrently, and only the upload's response supplies the published contract index.
            val uploadCall = async { NetworkRepository.uploadRegularContractV2(uploadBody) }
            val addressUpdateCall = async { updateAddressCall() }
            // Waits for both calls before publishing, so observers see the index only after the
            // address update has also finished.
            awaitAll(uploadCall, addressUpdateCall)
            _uploadedContractIdx.value = uploadCall.await().data?.cidx
            isPending = false
        }
    }

    /**
     * Returns null only when either date is missing; every other field is taken as it stands, so a
     * missing product gives payPerHour 0 and a null productIdx.
     */
    private fun getUploadBody(): UploadRegularContractBody? {
        val startDate = startDate ?: return null
        endDate ?: return null
        // Dates are sent as midnight date-times, so the time part is always 00:00:00.
        val startDateTime = startDate.toLocalDateTime(LocalTime.MIDNIGHT)
        val endDateTime = endDate!!.toLocalDateTime(LocalTime.MIDNIGHT)
        // Converts each weekday's LocalTime pairs to HH:mm:ss strings, for example 09:00 to
        // 09:00:00; Gson later turns this map into a JSON object keyed by day number.
        val mSchedules = serviceTimes.mapValues { (_, value) ->
            value.map {
                val startTime = it.first.toString("HH:mm:ss")
                val endTime = it.second.toString("HH:mm:ss")
                TimePairModel(
                    startTime = startTime,
                    endTime = endTime
                )
            }
        }
        return UploadRegularContractBody(
            startDate = startDateTime.toString("yyyy-MM-dd HH:mm:ss"),
            endDate =  endDateTime.toString("yyyy-MM-dd HH:mm:ss"),
            address =  homeAddress,
            detailAddress =  detailAddress,
            addressEng = addressEng,
            addressDepth1 = addressDepth1,
            addressDepth2 = addressDepth2,
            addressDepth3 = addressDepth3,
            latitude = latitude,
            longitude = longitude,

            payPerHour = selectedProduct?.price ?: 0,
            description = description,
            bidxs = selectedBabies.joinToString(separator = ",") { it.idx },
            isCCTVinstalled = if(isCCTVInstalled == true) 1 else 0,
            isPetInHouse = if(isPetInHouse == true) 1 else 0,
            subCarePatnerIdxs = selectedPartners.joinToString(","){ "${it.idx}" },
            productIdx = selectedProduct?.idx,
            timeTable = Gson().toJson(mSchedules),
            exceptDays = selectedExceptDates.joinToString(","){ "${it.toString("yyyy-MM-dd")}" },
            apartIdx = aptIdx,
            workingBoundaryCategories = selectedWorkingBoundaryCategories.joinToString(","){ "${it.idx}"},
            contractPossibleChangeTimeType = negotiableType ?: 0
        ).also {
            // Relies on businessType being a SmallBusinessType whenever isKBContract is true,
            // otherwise this cast throws; for other contracts the ticket index stays null.
            it.kbTicketIdx = if(isKBContract) (businessType as BusinessType.SmallBusinessType).ticket.idx else null
            // Sends 1 for a Seoul contract and leaves the field null, rather than 0, otherwise.
            it.isSeoulChildCare = if (isSeoulContract) 1 else null
        }
    }

    /**
     * The fetch runs in viewModelScope, so it is cancelled if the ViewModel is cleared before the
     * response arrives.
     */
    fun loadContract(contractIdx: Int) {
        viewModelScope.launch {
            loadContractData(contractIdx)
        }
    }

    /**
     * Recomputed on every read from getWorkingDates: each working date becomes one ScheduleInfo
     * holding that day's time pairs formatted as HH:mm:ss.
     */
    override val schedules: List<ScheduleInfo>
        get() {
            return getWorkingDates().map { (date, times) ->
                ScheduleInfo(
                    date = date.toString("yyyy-MM-dd")
                ).apply {
                    scheduleType = 4
                    timePairs.addAll(
                        times.map {
                            TimePairModel(
                                startTime = it.first.toString("HH:mm:ss"),
                                endTime = it.second.toString("HH:mm:ss")
                            )
                        }
                    )
                }
            }
        }

    /**
     * Expands the weekly pattern over the period: a date is kept only when its weekday has an
     * entry in serviceTimes and it is not an excluded date. For example, with serviceTimes[1] =
     * [09:00–13:00], every Monday in the range maps to that list. An empty map comes back when
     * either date is missing.
     */
    fun getWorkingDates(): Map<LocalDate, List<Pair<LocalTime, LocalTime>>> {
        return if (startDate == null || endDate == null) mapOf()
        else {
            mutableMapOf<LocalDate, List<Pair<LocalTime, LocalTime>>>().apply {
                DateUtils.betweenTwoDates(startDate!!, endDate!!).forEach { date ->
                    val dayOfWeek = date.dayOfWeek % 7
                    serviceTimes[dayOfWeek]?.let { timePairs ->
                        if (selectedExceptDates.any { it.toString() == date.toString() }) return@forEach
                        this[date] = timePairs
                    }
                }
            }
        }
    }

    /**
     * Reports whether the edited state differs from the loaded contract in the part chosen by
     * modificationType. It is false when no contract is loaded, when a needed date is missing, or
     * for an unlisted type.
     */
    val isNeededUpdate: Boolean get() {
        val contract = loadContractResult.value ?: return false
        return when (modificationType) {
            // 일정 변경
            0 -> {
                val startDate = startDate ?: return false
                val endDate = endDate ?: return false
                val startDateTime = startDate.toLocalDateTime(LocalTime.MIDNIGHT)
                val endDateTime = endDate.toLocalDateTime(LocalTime.MIDNIGHT)
                // Both sides are reduced to sets of yyyy-MM-dd strings, so order and duplicates do
                // not matter. A null exclusion list on the contract gives a null set, which never
                // equals the selected set, so the result counts as changed. An unparseable
                // exceptDate makes the non-null assertion throw.
                val selectedDates = selectedExceptDates.map { it.toString("yyyy-MM-dd") }.toSet()
                val contractDates =
                    contract.workingExceptDayList?.map { DateUtils.toLocalDate(it.exceptDate)!!.toString("yyyy-MM-dd") }?.toSet()

                val mSchedules = serviceTimes.mapValues { (_, value) ->
                    value.map {
                        val startTime = it.first.toString("HH:mm:ss")
                        val endTime = it.second.toString("HH:mm:ss")
                        TimePairModel(
                            startTime = startTime,
                            endTime = endTime
                        )
                    }
                }

                // Flattens the weekday map into one TimeTableModel per time pair, carrying its day
                // number, so it can be compared as a set with the contract's timetable list.
                val uploadTimetable: List<TimeTableModel> = mSchedules.flatMap { (key, value) ->
                    value.map { timetable ->
                        TimeTableModel(
                            startTime = timetable.startTime,
                            endTime = timetable.endTime,
                            dayOfWeek = key
                        )
                    }
                }

                // The set comparison below depends on how TimeTableModel defines equality.
                val contractTimetable = contract.timetable?.toSet()

                (startDateTime.toString("yyyy-MM-dd HH:mm:ss") != contract.startDate
                        ||
                        endDateTime.toString("yyyy-MM-dd HH:mm:ss") != contract.endDate
                        ||
                        selectedDates != contractDates
                        ||
                        uploadTimetable.toSet() != contractTimetable
                        )
            }

            // 협의 가능 여부 변경
            1 -> {
                contract.contractPossibleChangeTimeType != negotiableType
            }

            // 상품 및 아이 변경
            2,
            5 -> {
                // Only the first product attached to the contract is compared with the selected
                // product.
                val products = contract.productInfoModel?.firstOrNull()
                val wBoundarySet =
                    selectedWorkingBoundaryCategories.map { it.idx }.toSet() // 업무 가능 구역
                val cBoundarySet = contract.workingBoundaryInfo?.map { it.idx }?.toSet() // 업무 가능 구역
                val sBabySet = selectedBabies.map { it.idx }.toSet() // 아이 목록
                val cBabySet = contract.babies?.map { it.idx }?.toSet() // 아이 목록

                (products?.idx != selectedProduct?.idx
                        ||
                        wBoundarySet != cBoundarySet
                        ||
                        sBabySet != cBabySet)
            }

            // 업무 가능 구역 변경
            3 -> {
                val wBoundarySet = selectedWorkingBoundaryCategories.map { it.idx }.toSet()
                val cBoundarySet = contract.workingBoundaryInfo?.map { it.idx }?.toSet()
                wBoundarySet != cBoundarySet
            }

            // 주소 변경
            4 -> {
                (homeAddress != (contract.address ?: "")
                        || detailAddress != (contract.detailAddress ?: "")
                        || addressDepth1 != (contract.addressDepth1 ?: "")
                        || addressDepth2 != (contract.addressDepth2 ?: "")
                        || addressDepth3 != (contract.addressDepth3 ?: "")
                        || addressEng != (contract.addressEng ?: "")
                        || latitude != (contract.latitude ?: "")
                        || longitude != (contract.longitude ?: ""))
            }

            // 주의 사항 변경
            6 -> {
                // Partners are compared by category name here, while modifyCautionInformation
                // sends partner indexes.
                val contractPartners = selectedPartners.map { it.partnerCategoryName }.toSet()
                val realPartners = contract.subPartnerList?.map { it.partnerCategory }?.toSet()
                // Booleans are mapped to 1/0 with null treated as 0, matching the encoding used by
                // the upload and modifyCautionInformation.
                val contractIsCctv = if (isCCTVInstalled == true) 1 else 0
                val contractIsPet = if (isPetInHouse == true) 1 else 0
                (
                        contract.description != description ||
                                contract.isCCCTVinstalled != contractIsCctv ||
                                contract.isPetInHouse != contractIsPet ||
                                contractPartners != realPartners
                        )
            }

            else -> false
        }
    }

    fun fetchTimetableAndProduct() {
        viewModelScope.launch {
            // A response without data stores null, which observers also receive.
            _timetableAndProduct.value = NetworkRepository.fetchPreRegistrationInfo().data
        }
    }


    override fun fetchExpectedPay() {
        viewModelScope.launch {
            // Local copies let the compiler treat the dates as non-null after the check below.
            val startDate = startDate
            val endDate = endDate
            if(startDate == null || endDate == null) {
                // Publishes null instead of calling the server when the period is incomplete.
                _expectedPayResult.value = null
                return@launch
            }
            val startDateTime = startDate.toLocalDateTime(LocalTime.MIDNIGHT)
            val endDateTime = endDate.toLocalDateTime(LocalTime.MIDNIGHT)
            // These locals refer to the same mutable collections as the fields; they are not
            // snapshots.
            val selectedExceptDates = selectedExceptDates
            val serviceTimes = serviceTimes
            val mSchedules = serviceTimes.mapValues { (_, value) ->
                value.map {
                    val startTime = it.first.toString("HH:mm:ss")
                    val endTime = it.second.toString("HH:mm:ss")
                    TimePairModel(
                        startTime = startTime,
                        endTime = endTime
                    )
                }
            }

            // Uses the same timetable JSON and exclusion format as the upload body, so the
            // estimate reflects exactly what would be sent.
            _expectedPayResult.value = NetworkRepository.expectedPeriodicContractPay(
                payPerHour = selectedProduct?.price ?: 0,
                timetable = Gson().toJson(mSchedules),
                workingExceptDays = selectedExceptDates.joinToString(","){ "${it.toString("yyyy-MM-dd")}" },
                startDate = startDateTime.toString("yyyy-MM-dd HH:mm:ss"),
                endDate = endDateTime.toString("yyyy-MM-dd HH:mm:ss")
            ).data
        }
    }

    /**
     * The loaded contract and both dates are checked synchronously before launching, and any
     * missing value publishes null at once. The pending guard is therefore applied only to
     * requests that can actually be sent.
     */
    override fun modifySchedule() {
        val contract = loadContractResult.value ?: run {
            _modificationScheduleResult.value = null
            return
        }
        val startDate = startDate ?: run {
            _modificationScheduleResult.value = null
            return
        }
        val endDate = endDate ?: run {
            _modificationScheduleResult.value = null
            return
        }
        val startDateTime = startDate.toLocalDateTime(LocalTime.MIDNIGHT)
        val endDateTime = endDate.toLocalDateTime(LocalTime.MIDNIGHT)
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true

            val mSchedules = serviceTimes.mapValues { (_, value) ->
                value.map {
                    val startTime = it.first.toString("HH:mm:ss")
                    val endTime = it.second.toString("HH:mm:ss")
                    TimePairModel(
                        startTime = startTime,
                        endTime = endTime
                    )
                }
            }
            // Only the response code is published, not the response data.
            _modificationScheduleResult.value = NetworkRepository.modifyRegularContractSchedule(
                cidx = contract.idx,
                startDate = startDateTime.toString("yyyy-MM-dd HH:mm:ss"),
                endDate = endDateTime.toString("yyyy-MM-dd HH:mm:ss"),
                timeTable = Gson().toJson(mSchedules),
                exceptDates = selectedExceptDates.joinToString(","){ it.toString("yyyy-MM-dd") }
            ).resCode
            isPending = false
        }
    }

    override fun modifyNegotiable() {
        val contract = loadContractResult.value ?: run {
            _modificationNegotiableResult.value = null
            return
        }
        // A null negotiableType publishes null; the value is read again inside the coroutine,
        // where the non-null assertion relies on it not having been cleared in between.
        negotiableType ?: run {
            _modificationNegotiableResult.value = null
            return
        }
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            val response = NetworkRepository.modifyNegotiable(
                contractIdx = contract.idx,
                contractType = 1,
                changeTimeType = negotiableType!!
            ).resCode
            _modificationNegotiableResult.value = response
            isPending = false
        }
    }

    override fun modifyProductAndBaby() {
        val contract = loadContractResult.value ?: run {
            _modificationProductAndBabyResult.value = null
            return
        }
        // A product change needs at least one selected baby and a selected product, otherwise null
        // is published without a request.
        if (selectedBabies.isEmpty()) {
            _modificationProductAndBabyResult.value = null
            return
        }
        selectedProduct ?: run {
            _modificationProductAndBabyResult.value = null
            return
        }
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            // The product's hourly price is sent together with payPerMonth 0, and the current
            // working-boundary selection is sent along with the babies.
            val response = NetworkRepository.modifyBabyAndProduct(
                cidx = contract.idx,
                contractType = 1,
                bidxes = selectedBabies.joinToString(",") { it.idx },
                boundaryIdxes = selectedWorkingBoundaryCategories.joinToString(","){ "${it.idx}"},
                productIdx = selectedProduct!!.idx,
                payPerHour = selectedProduct!!.price,
                payPerMonth = 0
            ).resCode
            _modificationProductAndBabyResult.value = response
            isPending = false
        }
    }

    /**
     * Sends the same request as modifyProductAndBaby with the same preconditions and differs only
     * in the LiveData that receives the response code.
     */
    override fun modifyWorkingBoundary() {
        val contract = loadContractResult.value ?: run {
            _modificationWorkingBoundaryResult.value = null
            return
        }
        if (selectedBabies.isEmpty()) {
            _modificationWorkingBoundaryResult.value = null
            return
        }
        selectedProduct ?: run {
            _modificationWorkingBoundaryResult.value = null
            return
        }
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            val response = NetworkRepository.modifyBabyAndProduct(
                cidx = contract.idx,
                contractType = 1,
                bidxes = selectedBabies.joinToString(",") { it.idx },
                boundaryIdxes = selectedWorkingBoundaryCategories.joinToString(","){ "${it.idx}"},
                productIdx = selectedProduct!!.idx,
                payPerHour = selectedProduct!!.price,
                payPerMonth = 0
            ).resCode
            _modificationWorkingBoundaryResult.value = response
            isPending = false
        }
    }

    /**
     * Needs only a loaded contract; the address fields are sent as they stand, with no check for
     * blanks.
     */
    override fun modifyAddress() {
        val contract = loadContractResult.value ?: run {
            _modificationAddressResult.value = null
            return
        }
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            val response = NetworkRepository.modifyContractAddress(
                contractIdx = contract.idx,
                contractType = 1,
                lat = latitude,
                lng = longitude,
                address = homeAddress,
                detailAddress = detailAddress,
                addressEng = addressEng,
                depth1 = addressDepth1,
                depth2 = addressDepth2,
                depth3 = addressDepth3
            ).resCode
            _modificationAddressResult.value = response
            isPending = false
        }
    }

    override fun modifyCautionInformation() {
        val contract = loadContractResult.value ?: run {
            _modificationCautionInformationResult.value = null
            return
        }
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            // The CCTV and pet flags are encoded as 1/0 with null treated as 0, and the partners
            // are sent as a comma-separated list of partner indexes.
            val isCCTV = if (isCCTVInstalled == true) 1 else 0
            val isPet = if (isPetInHouse == true) 1 else 0
            val partners = selectedPartners.joinToString(","){"${it.idx}"}
            val response = NetworkRepository.modifyCautionInformation(
                contractIdx = contract.idx,
                contractType = 1,
                scpidxes = partners,
                isCCTVInstalled = isCCTV,
                isPetInHouse = isPet,
                description = description
            ).resCode
            _modificationCautionInformationResult.value = response
            isPending = false
        }
    }

}

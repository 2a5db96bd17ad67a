/*
 * Holds the state behind writing or editing a short-term contract and turns it into network
 * requests. The user's picks live in selectedDateTimes, where each set of time slots maps to the
 * dates that share it. getWorkingDates flips that into one slot list per date, and the schedule,
 * upload, pay-estimate and schedule-modify paths all build their timetable from it. Any slot whose
 * end is before its start is moved into the next day. isNeededUpdate compares the current edits
 * with the contract in loadContractResult for the section named by modificationType. The upload
 * and modify calls share the isPending flag, so only one of those requests runs at a time.
 */
package com.lornera.lornera_android.parents.write_contract.short_.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ShortTimeTableModel
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.model.UploadShortContractBody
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
import org.joda.time.LocalTime

class WriteShortContractViewModel : WriteContractViewModel() {
    override val contractType: Int = 3
    override val contractLogType: Int = 4

    /**
     * Each key is a set of (start, end) slots, and its value lists the dates that use exactly
     * those slots. A HashSet key is found by its contents, so changing a set after it has been
     * stored as a key leaves that entry unreachable by lookup.
     */
    val selectedDateTimes = mutableMapOf<HashSet<Pair<LocalTime, LocalTime>>, MutableList<LocalDate>>()

    /**
     * This one instance lasts for the whole life of the view model. Storing this very instance as
     * a key in selectedDateTimes and then editing it would break that entry's hash.
     */
    val currentSet: HashSet<Pair<LocalTime, LocalTime>> = hashSetOf()

    /**
     * It is created lazily and exposed only through the read-only loadContractResult. The modify
     * methods read its current value as the contract to change.
     */
    internal val _loadContractResult: SingleLiveData<ContractInfoModel> by lazy {
        SingleLiveData()
    }
    val loadContractResult: LiveData<ContractInfoModel>
        get() = _loadContractResult


    /**
     * The result is false when no contract has been loaded and for any modificationType that has
     * no branch. Each branch compares only the fields its section can edit.
     */
    val isNeededUpdate: Boolean get() {
        val data = loadContractResult.value ?: return false

        var isNeeded = false
        when (modificationType) {
            // working schedule
            0 -> {
                // Each slot becomes a pair of date-times. For a slot from 22:00 to 02:00 on day D,
                // the end date-time 02:00 on D falls before 22:00 on D, so the end becomes 02:00
                // on D+1.
                val compareBasicSchedule =
                    getWorkingDates().flatMap { (date, schedule) ->
                        schedule.map { (start, end) ->
                            val startDateTime = date.toLocalDateTime(start)
                            val endDateTime =
                                date.toLocalDateTime(end).let {
                                    if (it.isBefore(startDateTime)) it.plusDays(1) else it
                                }

                            startDateTime to endDateTime
                        }
                    }
                // The double-bang operator throws if DateUtils cannot parse a stored date. If
                // shortTimeTable is null the whole set is null, so the comparison below always
                // reports a change.
                val compareSchedule =
                    data.shortTimeTable?.map {
                        DateUtils.toLocalDateTime(it.startDate)!! to
                                DateUtils.toLocalDateTime(it.endDate)!!
                    }?.toSet()

                // Both sides are sets, so slot order and duplicate slots do not count as a change.
                isNeeded = compareBasicSchedule.toSet() != compareSchedule
            }

            // negotiable time type
            1 -> isNeeded =
                (data.contractPossibleChangeTimeType != negotiableType)

            // working boundary categories only
            3 -> isNeeded =
                (selectedWorkingBoundaryCategories.map { it.idx }
                    .toSet() != data.workingBoundaryInfo?.map { it.idx }?.toSet())

            // product, babies and working boundary categories
            2, 5 -> {
                // Only the first product of the loaded contract is compared with the selected one.
                val product = data.productInfoModel?.firstOrNull()
                isNeeded =
                    !((selectedWorkingBoundaryCategories.map { it.idx }
                        .toSet() == data.workingBoundaryInfo?.map { it.idx }?.toSet())
                            && (selectedBabies.map { it.idx }
                        .toSet() == data.babies?.map { it.idx }?.toSet())
                            && (product?.idx == selectedProduct?.idx))
            }

            // caution information
            6 -> {
                // The loaded contract stores the flags as 1 or 0, so a null local flag counts as
                // 0. Partners are compared by category name rather than by idx.
                isNeeded =
                    !((data.description == description)
                            && (data.isCCCTVinstalled == (if (isCCTVInstalled == true) 1 else 0))
                            && (data.isPetInHouse == (if (isPetInHouse == true) 1 else 0))
                            && (selectedPartners.map { it.partnerCategoryName }
                        .toSet() == data.subPartnerList?.map { it.partnerCategory }
                        ?.toSet()))

            }

            // address
            4 -> {
                // Missing address fields on the loaded contract are treated as empty strings. This
                // way an untouched empty field does not count as a change.
                isNeeded =
                    !((homeAddress == (data.address ?: ""))
                            && (detailAddress == (data.detailAddress ?: ""))
                            && (addressDepth1 == (data.addressDepth1 ?: ""))
                            && (addressDepth2 == (data.addressDepth2 ?: ""))
                            && (addressDepth3 == (data.addressDepth3 ?: ""))
                            && (addressEng == (data.addressEng ?: ""))
                            && (latitude == (data.latitude ?: ""))
                            && (longitude == (data.longitude ?: ""))
                            )
            }

            else -> {}

        }
        return isNeeded
    }

    /**
     * Each date receives the slot list of the key it is stored under. If a date appears under two
     * keys, the key iterated later wins; mutableMapOf keeps insertion order. Slot order within a
     * date follows the HashSet's iteration order, which is not sorted.
     */
    fun getWorkingDates(): Map<LocalDate, List<Pair<LocalTime, LocalTime>>> {
        val workingDates =
            selectedDateTimes
                .flatMap { (_, dates) -> dates }
        return if (workingDates.isEmpty()) {
            emptyMap()
        } else {
            // Dates are written with their key's slots, replacing any earlier entry for the same
            // date.
            val scheduleMap = mutableMapOf<LocalDate, List<Pair<LocalTime, LocalTime>>>()
            selectedDateTimes.forEach { (schedule, dates) ->
                dates.forEach { date ->
                    scheduleMap[date] = schedule.toList()
                }
            }
            scheduleMap
        }
    }

    /**
     * One ScheduleInfo is built per working date, with its date as yyyy-MM-dd. Unlike the
     * timetable builders, an overnight slot keeps its end time earlier than its start time here.
     */
    override val schedules: List<ScheduleInfo> get() {
        return getWorkingDates().map { (date, workingDates) ->
            ScheduleInfo(
                date = date.toString("yyyy-MM-dd")
            ).apply {
                // Every schedule built here is given type 4.
                scheduleType = 4

                timePairs.addAll(workingDates.map {
                    return@map TimePairModel(
                        startTime = it.first.toString("HH:mm:ss"),
                        endTime = it.second.toString("HH:mm:ss")
                    )
                })
            }
        }
    }

    /**
     * The method returns null when no dates are selected. The contract's start and end are the
     * earliest and latest working dates at midnight, so the end is the start of the last day, not
     * the end of its last slot.
     */
    private fun getUploadBody(): UploadShortContractBody? {
        val workingDates = getWorkingDates()
        val start = workingDates.keys.minOrNull() ?: return null
        val end = workingDates.keys.maxOrNull() ?: return null

        val startDateTime = start.toLocalDateTime(LocalTime.MIDNIGHT)
        val endDateTime = end.toLocalDateTime(LocalTime.MIDNIGHT)

        // Each slot becomes one ShortTimeTableModel using the same next-day rule as
        // isNeededUpdate. The list is sent as a JSON string in timeTable.
        val dateTimeModel =
            workingDates.flatMap { (date, working) ->
                working.map { (start, end) ->
                    val dateStart = date.toLocalDateTime(start)
                    val dateEnd = date.toLocalDateTime(end).let {
                        if (it.isBefore(dateStart)) it.plusDays(1) else it
                    }
                    ShortTimeTableModel(
                        startDate = dateStart.toString("yyyy-MM-dd HH:mm:ss"),
                        endDate = dateEnd.toString("yyyy-MM-dd HH:mm:ss")
                    )
                }
            }
        // List fields are sent as comma-separated idx strings, which are empty when nothing is
        // selected. Without a product, payPerHour is 0 and productIdx is null. A null
        // negotiableType is sent as 0.
        return UploadShortContractBody(
            startDate = startDateTime.toString("yyyy-MM-dd HH:mm:ss"),
            endDate = endDateTime.toString("yyyy-MM-dd HH:mm:ss"),
            address = homeAddress,
            detailAddress = detailAddress,
            addressDepth1 = addressDepth1,
            addressDepth2 = addressDepth2,
            addressDepth3 = addressDepth3,
            addressEng = addressEng,
            latitude = latitude,
            longitude = longitude,
            payPerHour = selectedProduct?.price ?: 0,
            description = description,
            bidxs = selectedBabies.joinToString(",") { it.idx },
            isPetInHouse = if (isPetInHouse == true) 1 else 0,
            subCarePatnerIdxs = selectedPartners.joinToString(",") { it.idx.toString() },
            productIdx = selectedProduct?.idx,
            isCCTVinstalled = if (isCCTVInstalled == true) 1 else 0,
            apartIdx = aptIdx,
            workingBoundaryCategories =
                selectedWorkingBoundaryCategories.joinToString(",") {
                    it.idx.toString()
                },
            contractPossibleChangeTimeType = negotiableType ?: 0,
            timeTable = Gson().toJson(dateTimeModel),
        ).apply {
            // The cast assumes businessType is a SmallBusinessType whenever isKBContract is true.
            // If it is not, the cast throws ClassCastException.
            kbTicketIdx =
                if (isKBContract)
                    (businessType as BusinessType.SmallBusinessType).ticket.idx
                else
                    null

            // Non-Seoul contracts send null here rather than 0.
            isSeoulChildCare = if (isSeoulContract) 1 else null
        }
    }

    /**
     * When there is no upload body, null is published without touching isPending. The check and
     * the setting of isPending run on the view model's main-thread scope with no suspension
     * between them, so a second tap cannot start a second upload.
     */
    override fun uploadContract() {
        viewModelScope.launch {
            val body = getUploadBody()
            if (body == null) {
                _uploadedContractIdx.value = null
                return@launch
            }

            if (isPending) {
                return@launch
            }
            isPending = true

            // Without an address update, a single upload call is made. With one, the contract
            // upload and the address update run at the same time, and the method waits for both
            // before publishing.
            if (!requireParentsAddressUpdate) {
                val response = NetworkRepository.uploadShortContractV2(body)
                val contractIdx = response.data?.cidx
                _uploadedContractIdx.value = contractIdx
                isPending = false
            } else {
                val uploadContractDeferred = async { uploadContractCall(body) }
                val updateAddressDeferred = async { updateAddressCall() }
                awaitAll(uploadContractDeferred, updateAddressDeferred)

                // After awaitAll, await returns the already finished result at once. Only the
                // upload's cidx is published; the address result is not read.
                val contractData = uploadContractDeferred.await().data
                _uploadedContractIdx.value = contractData?.cidx
                isPending = false
            }
        }
    }

    /**
     * This call does not check or set isPending, so it can overlap with other requests. It
     * publishes null when no dates are chosen.
     */
    override fun fetchExpectedPay() {
        viewModelScope.launch {
            val workingDates = getWorkingDates()
            if (workingDates.isEmpty()) {
                _expectedPayResult.value = null
                return@launch
            }

            val dateTimeModel =
                workingDates.flatMap { (date, working) ->
                    working.map { (start, end) ->
                        val dateStart = date.toLocalDateTime(start)
                        val dateEnd = date.toLocalDateTime(end).let {
                            if (it.isBefore(dateStart)) it.plusDays(1) else it
                        }
                        ShortTimeTableModel(
                            startDate = dateStart.toString("yyyy-MM-dd HH:mm:ss"),
                            endDate = dateEnd.toString("yyyy-MM-dd HH:mm:ss")
                        )
                    }
                }

            // The estimate uses the selected product's hourly price, or 0 if none is selected,
            // together with the same timetable JSON the upload sends.
            val response =
                NetworkRepository.expectedShortContractPay(
                    payPerHour = selectedProduct?.price ?: 0,
                    timetable = Gson().toJson(dateTimeModel)
                )
            _expectedPayResult.value = response.data
        }
    }

    /**
     * The checks run synchronously before launch, so a missing contract or empty schedule
     * publishes null at once. The working dates are captured here, so edits made after the call do
     * not change the request.
     */
    override fun modifySchedule() {
        val contractInfo = loadContractResult.value
        if (contractInfo == null) {
            _modificationScheduleResult.value = null
            return
        }

        val workingDates = getWorkingDates()
        // An empty working-date map publishes null and stops before any request is sent.
        val start = workingDates.keys.minOrNull() ?: run {
            _modificationScheduleResult.value = null
            return
        }
        val end = workingDates.keys.maxOrNull() ?: run {
            _modificationScheduleResult.value = null
            return
        }

        viewModelScope.launch {
            if (isPending) {
                return@launch
            }
            isPending = true

            val dateTimeModel =
                workingDates.flatMap { (date, working) ->
                    working.map { (start, end) ->
                        val dateStart = date.toLocalDateTime(start)
                        val dateEnd = date.toLocalDateTime(end).let {
                            if (it.isBefore(dateStart)) it.plusDays(1) else it
                        }
                        ShortTimeTableModel(
                            startDate = dateStart.toString("yyyy-MM-dd HH:mm:ss"),
                            endDate = dateEnd.toString("yyyy-MM-dd HH:mm:ss")
                        )
                    }
                }

            // The whole timetable is replaced with the current selection, using the loaded
            // contract's idx.
            val response =
                NetworkRepository.modifyShortContractSchedule(
                    cidx = contractInfo.idx,
                    shortTimeTable = Gson().toJson(dateTimeModel)
                )
            // The server's resCode is published as it is; callers decide what counts as success.
            _modificationScheduleResult.value = response.resCode
            isPending = false
        }
    }

    /**
     * This publishes null when no contract is loaded or no negotiable type is chosen. Otherwise it
     * sends the chosen type under the shared isPending guard.
     */
    override fun modifyNegotiable() {
        val contractInfo = loadContractResult.value
        if (contractInfo == null) {
            _modificationNegotiableResult.value = null
            return
        }

        if (negotiableType == null) {
            _modificationNegotiableResult.value = null
            return
        }

        viewModelScope.launch {
            if (isPending) {
                return@launch
            }
            isPending = true
            val response =
                NetworkRepository.modifyNegotiable(
                    contractIdx = contractInfo.idx,
                    contractType = 1,
                    changeTimeType = negotiableType!!
                )
            _modificationNegotiableResult.value = response.resCode
            isPending = false
        }
    }

    /**
     * A loaded contract, at least one baby and a selected product are all required; otherwise null
     * is published. The request also carries the current working boundaries, and payPerMonth is 0.
     */
    override fun modifyProductAndBaby() {
        val contractInfo = loadContractResult.value
        if (contractInfo == null) {
            _modificationProductAndBabyResult.value = null
            return
        }

        if (selectedBabies.isEmpty()) {
            _modificationProductAndBabyResult.value = null
            return
        }

        if (selectedProduct == null) {
            _modificationProductAndBabyResult.value = null
            return
        }

        viewModelScope.launch {
            if (isPending) {
                return@launch
            }

            isPending = true

            // The selected product's idx and price are read again inside the coroutine, after the
            // null check above.
            val response = NetworkRepository.modifyBabyAndProduct(
                cidx = contractInfo.idx,
                contractType = 1,
                bidxes = selectedBabies.joinToString(",") { it.idx },
                boundaryIdxes =
                selectedWorkingBoundaryCategories.joinToString(",") { it.idx.toString() },
                productIdx = selectedProduct!!.idx,
                payPerHour = selectedProduct!!.price,
                payPerMonth = 0
            )
            _modificationProductAndBabyResult.value = response.resCode
            isPending = false
        }
    }

    /**
     * This sends the same request as modifyProductAndBaby with the same requirements. Only the
     * LiveData that receives the resCode differs.
     */
    override fun modifyWorkingBoundary() {
        val contractInfo = loadContractResult.value
        if (contractInfo == null) {
            _modificationWorkingBoundaryResult.value = null
            return
        }

        if (selectedBabies.isEmpty()) {
            _modificationWorkingBoundaryResult.value = null
            return
        }

        if (selectedProduct == null) {
            _modificationWorkingBoundaryResult.value = null
            return
        }

        viewModelScope.launch {
            if (isPending) {
                return@launch
            }

            isPending = true

            val response = NetworkRepository.modifyBabyAndProduct(
                cidx = contractInfo.idx,
                contractType = 1,
                bidxes = selectedBabies.joinToString(",") { it.idx },
                boundaryIdxes =
                selectedWorkingBoundaryCategories.joinToString(",") { it.idx.toString() },
                productIdx = selectedProduct!!.idx,
                payPerHour = selectedProduct!!.price,
                payPerMonth = 0
            )

            _modificationWorkingBoundaryResult.value = response.resCode
            isPending = false
        }
    }

    /**
     * The current address fields are sent unchanged, with no check that they differ from the
     * loaded contract's.
     */
    override fun modifyAddress() {
        val contractInfo = loadContractResult.value
        if (contractInfo == null) {
            _modificationAddressResult.value = null
            return
        }

        viewModelScope.launch {
            if (isPending) {
                return@launch
            }

            isPending = true

            val response = NetworkRepository.modifyContractAddress(
                contractIdx = contractInfo.idx,
                contractType = 1,
                address = homeAddress,
                detailAddress = detailAddress,
                addressEng = addressEng,
                depth1 = addressDepth1,
                depth2 = addressDepth2,
                depth3 = addressDepth3,
                lat = latitude,
                lng = longitude
            )
            _modificationAddressResult.value = response.resCode
            isPending = false
        }
    }

    /**
     * Partners are sent as an idx list, and the two flags as 1 or 0, with null counted as 0.
     */
    override fun modifyCautionInformation() {
        val contractInfo = loadContractResult.value
        if (contractInfo == null) {
            _modificationCautionInformationResult.value = null
            return
        }

        viewModelScope.launch {
            if (isPending) {
                return@launch
            }

            isPending = true
            val response =
                NetworkRepository.modifyCautionInformation(
                    contractIdx = contractInfo.idx,
                    contractType = 1,
                    scpidxes = selectedPartners.joinToString(",") { it.idx.toString() },
                    isCCTVInstalled = if (isCCTVInstalled == true) 1 else 0,
                    isPetInHouse = if (isPetInHouse == true) 1 else 0,
                    description = description
                )
            _modificationCautionInformationResult.value = response.resCode
            isPending = false
        }
    }

    /**
     * Loading is handed to loadContractCoroutine together with the launched coroutine's scope.
     */
    fun loadContract(contractIdx: Int) {
        viewModelScope.launch {
            loadContractCoroutine(this, contractIdx)
        }
    }
}

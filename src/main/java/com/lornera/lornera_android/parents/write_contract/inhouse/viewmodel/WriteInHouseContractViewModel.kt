/*
 * Holds the form state for an in-house contract and turns it into network requests for creating,
 * pricing and editing that contract. The schedule always covers one month from startDate and works
 * only on the chosen weekdays, as whole-day time slots. getWorkingDates expands that rule into
 * concrete days, and schedules, exceptDatesCost and the request builders all read from it or
 * rebuild the same weekday map. Each write request checks and sets the inherited isPending flag,
 * so only one request runs at a time. isNeededUpdate compares the current edits with the contract
 * last posted to loadContractResult, using the inherited modificationType to decide which fields
 * to compare.
 */
package com.lornera.lornera_android.parents.write_contract.inhouse.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.model.TimeTableModel
import com.lornera.lornera_android.core.model.UploadInHouseContractBody
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.model.ScheduleInfo
import com.lornera.lornera_android.utils.DateUtils
import com.google.gson.Gson
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import kotlin.math.round

class WriteInHouseContractViewModel : WriteContractViewModel() {

    override val contractType: Int = 2

    override val contractLogType: Int = 3

    /**
     * First day of the one-month window. The end of the window is always derived as startDate plus
     * one month minus one day, so a start on the 10th ends on the 9th of the next month; Joda
     * clamps at month end, so a start on the 31st before a 30-day month ends on the 29th. When
     * this is null, the request builders post null or return early.
     */
    var startDate: LocalDate? = null

    /**
     * Read only by isNeededUpdate; the upload, price and schedule requests ignore it and send the
     * derived end of the window.
     */
    var endDate: LocalDate? = null

    /**
     * Days inside the window that are left out of the schedule. They are matched against candidate
     * days by their yyyy-MM-dd text, and duplicates are not filtered out.
     */
    val selectedExceptDates: MutableList<LocalDate> = mutableListOf()

    /**
     * Weekday numbers with Sunday as 0. Each number becomes a key of the timetable map sent to the
     * server.
     */
    val dayOfWeeks: MutableList<Int> = mutableListOf()

    var payPerMonth: Int = 0

    var isMealProvision : Boolean? = null

    var residentialInstitution : String = ""

    /**
     * Written by the contract-loading path. Every modify method and isNeededUpdate read its
     * current value as the saved contract to edit.
     */
    internal val _loadContractResult by lazy { SingleLiveData<ContractInfoModel>() }

    val loadContractResult : LiveData<ContractInfoModel> get() = _loadContractResult

    /**
     * Price of the excluded days, worked out as payPerMonth divided by the number of working days
     * (with except days kept) and then multiplied by the number of selected except days, rounded.
     * For example, 2,000,000 over 20 working days with 2 excluded days gives 200,000.
     */
    val exceptDatesCost : Int
        get() {
            if (selectedExceptDates.isEmpty()){
                return 0
            }
            // Passing true keeps the excluded days in the count, so the per-day rate does not
            // change as days are excluded.
            val dates = getWorkingDates(true)
            return round(payPerMonth.toFloat() / dates.size * selectedExceptDates.size).toInt()
        }



    /**
     * Receives a result for the meal and room edit; only the null case is posted here.
     */
    internal val _modificationMealRoomProvisionResult by lazy { SingleLiveData<Int>() }

    val modificationMealRoomProvisionResult : LiveData<Int> get() = _modificationMealRoomProvisionResult

    /**
     * Builds one ScheduleInfo per working day, leaving out the excluded days. Each carries a
     * single slot from 00:00:00 to 23:59:59.
     */
    override val schedules: List<ScheduleInfo>
        get() {
            return getWorkingDates().map { entry ->
                val scheduleInfo = ScheduleInfo(entry.key.toString("yyyy-MM-dd"))
                scheduleInfo.scheduleType = 4 // 상시
                val timePairModels = entry.value.map { (startTime, endTime) ->
                    TimePairModel(
                        startTime = startTime.toString("HH:mm:ss"),
                        endTime = endTime.toString("HH:mm:ss")
                    )
                }
                scheduleInfo.timePairs.addAll(timePairModels)

                scheduleInfo
            }
        }

    /**
     * Request body for creating the contract, or null when no startDate is set. It sends the
     * derived one-month window at midnight and a timetable that maps each chosen weekday to one
     * whole-day slot. Optional yes/no fields become 1 or 0, and null counts as 0.
     */
    private val uploadBody: UploadInHouseContractBody? get() {
        val startDates = startDate ?: return null
        val startTime = startDates.toLocalDateTime(LocalTime.MIDNIGHT)
        val endTime = startDates.plusMonths(1).minusDays(1).toLocalDateTime(LocalTime.MIDNIGHT)
        val timeMap = mutableMapOf<Int, List<TimePairModel>>()

        // Gson writes the Int keys of this map as JSON object keys, so the server receives weekday
        // numbers as strings.
        dayOfWeeks.forEach { day ->
            timeMap[day] = listOf(TimePairModel("00:00:00", "23:59:59"))
        }

        // A null isMealProvision is sent as 0, the same as false.
        val isMealRoomProvide = if (isMealProvision == true) 1 else 0

        return UploadInHouseContractBody(
            startDate = startTime.toString("yyyy-MM-dd HH:mm:ss"),
            endDate = endTime.toString("yyyy-MM-dd HH:mm:ss"),
            address = homeAddress,
            detailAddress = detailAddress,
            addressEng = addressEng,
            addressDepth1 = addressDepth1,
            addressDepth2 = addressDepth2,
            addressDepth3 = addressDepth3,
            latitude = latitude,
            longitude = longitude,
            payPerMonth = payPerMonth,
            description = description,
            bidxs = selectedBabies.joinToString(",") { it.idx },
            isCCTVinstalled = if (isCCTVInstalled == true) 1 else 0,
            isPetInHouse = if (isPetInHouse == true) 1 else 0,
            subCarePatnerIdxs = selectedPartners.joinToString(",") { it.idx.toString() },
            productIdx = selectedProduct?.idx,
            timeTable = Gson().toJson(timeMap),
            exceptDays = selectedExceptDates.joinToString(",") { it.toString("yyyy-MM-dd") },
            apartIdx = aptIdx,
            workingBoundaryCategories = selectedWorkingBoundaryCategories.joinToString(",") { it.idx.toString() },
            contractPossibleChangeTimeType = negotiableType ?: 0,
            isMealProvision = isMealRoomProvide,
            isSleepRoomProvision = residentialInstitution
        )
    }

    /**
     * Asks the server for the expected pay of the current window, weekdays and except days, then
     * posts its data. When startDate is null it posts null instead.
     */
    override fun fetchExpectedPay() {

        viewModelScope.launch {

            val startDates = startDate

            if (startDates == null){
                _expectedPayResult.value = null
                return@launch
            }

            val startTime = startDates.toLocalDateTime(LocalTime.MIDNIGHT)
            val endTime = startDates.plusMonths(1).minusDays(1).toLocalDateTime(LocalTime.MIDNIGHT)
            val timeMap = mutableMapOf<Int, List<TimePairModel>>()

            dayOfWeeks.forEach { day ->
                timeMap[day] = mutableListOf(TimePairModel("00:00:00", "23:59:59"))
            }

            // The two date arguments are positional and rely on their place in the parameter list
            // between timetable and workingExceptDays.
            val expectResult = NetworkRepository.expectedHouseHoldContractPay(payPerMonth = payPerMonth,
                timetable = Gson().toJson(timeMap),
                startTime.toString("yyyy-MM-dd HH:mm:ss"),
                endTime.toString("yyyy-MM-dd HH:mm:ss"),
                workingExceptDays = selectedExceptDates.joinToString(",") { it.toString("yyyy-MM-dd") }
            )

            _expectedPayResult.value = expectResult.data
        }


    }

    /**
     * Submits the new contract. The null-body check runs before the isPending guard, so a missing
     * start date still posts null while a request is pending. A second call while one is pending
     * returns without posting anything.
     */
    override fun uploadContract() {

        viewModelScope.launch {

            val uploadBody = uploadBody

            if (uploadBody == null) {
                _uploadedContractIdx.value = null
                return@launch
            }

            if (isPending) {
                return@launch
            }

            isPending = true

            // When the parents' address needs no update, only the contract upload runs, and its
            // cidx (or null) is posted.
            if (requireParentsAddressUpdate.not()){

                val result = NetworkRepository.uploadInHouseContractV2(uploadBody)

                _uploadedContractIdx.value = result.data?.cidx

                isPending = false

                return@launch
            }


            // Inside this coroutine, the async call below resolves to this local function and not
            // to the overriding method of the same name.
            suspend fun uploadContract() = NetworkRepository.uploadInHouseContractV2(uploadBody)

            suspend fun updateAddress() = NetworkRepository.updateAddress(
                address = homeAddress,
                detailAddress = detailAddress,
                addressEng = addressEng,
                depth1 = addressDepth1,
                depth2 = addressDepth2,
                depth3 = addressDepth3
            )

            // The contract upload and the address update run at the same time. Only the upload's
            // cidx is used; the address result is awaited but not checked.
            val def1 = async { uploadContract() }
            val def2 = async { updateAddress() }

            awaitAll(def1, def2)

            val cidx = def1.await().data?.cidx

            _uploadedContractIdx.value = cidx

            isPending = false

        }
    }

    /**
     * Expands the month window into a map of the days whose weekday is selected. Each value is one
     * whole-day slot. Days in selectedExceptDates are dropped unless includeExceptDates is true.
     * Returns an empty map when startDate is null.
     */
    fun getWorkingDates(includeExceptDates : Boolean = false): Map<LocalDate, List<Pair<LocalTime, LocalTime>>> {
        if (startDate == null) {
            return mapOf()
        }

        val datesMap = mutableMapOf<LocalDate, List<Pair<LocalTime, LocalTime>>>()

        // The let copies startDate into a non-null local, so a change to the property during the
        // loop does not affect it.
        startDate?.let { startDate ->
            val dates = DateUtils.betweenTwoDates(startDate, startDate.plusMonths(1).minusDays(1))
            dates.forEach { date ->
                // Joda day of week 1..7 (Mon..Sun) mapped so that Sunday is 0
                if (dayOfWeeks.contains(date.dayOfWeek % 7)) {
                    // The comparison uses date text, so two LocalDate values for the same day
                    // match even if they are not equal objects.
                    val isExceptDate = selectedExceptDates.any {
                        it.toString() == date.toString()
                    }
                    if (includeExceptDates || isExceptDate.not()){
                        datesMap[date] = mutableListOf(
                            Pair(
                                LocalTime.parse("00:00:00", DateTimeFormat.forPattern("HH:mm:ss")),
                                LocalTime.parse("23:59:59", DateTimeFormat.forPattern("HH:mm:ss")),
                            )
                        )
                    }
                }
            }
        }

        return datesMap
    }

    /**
     * Starts a coroutine and hands its scope, with the index, to the scope-taking loadContract
     * overload.
     */
    fun loadContract(contractIdx: Int) {
        viewModelScope.launch {
            loadContract(this, contractIdx)
        }
    }




    /**
     * Sends the edited window, weekday timetable and except days for the loaded contract, then
     * posts the server's resCode. The null checks run right away and post null; the isPending
     * check runs later, inside the coroutine.
     */
    override fun modifySchedule() {

        val loadResult = loadContractResult.value

        if (loadResult == null){
            _modificationScheduleResult.value = null
            return
        }


        val startDates = startDate

        if (startDates == null){
            _modificationScheduleResult.value = null
            return
        }

        // The window is captured before launching, so later changes to startDate do not affect
        // this request.
        val startTime = startDates.toLocalDateTime(LocalTime.MIDNIGHT)
        val endTime = startDates.plusMonths(1).minusDays(1).toLocalDateTime(LocalTime.MIDNIGHT)

        viewModelScope.launch {

            if (isPending){
                return@launch
            }

            isPending = true
            val timeMap = mutableMapOf<Int, List<TimePairModel>>()

            dayOfWeeks.forEach { day ->
                timeMap[day] = mutableListOf(TimePairModel("00:00:00", "23:59:59"))
            }


            val modifyResult = NetworkRepository.modifyRegularContractSchedule(
                loadResult.idx,
                startDate = startTime.toString("yyyy-MM-dd HH:mm:ss"),
                endDate = endTime.toString("yyyy-MM-dd HH:mm:ss"),
                timeTable = Gson().toJson(timeMap),
                exceptDates = selectedExceptDates.joinToString(",") { it.toString("yyyy-MM-dd") })

            _modificationScheduleResult.value = modifyResult.resCode


            isPending = false
        }

    }

    /**
     * Sends the new negotiable change-time type for the loaded contract and posts its resCode. It
     * passes contract type 1 directly as a literal.
     */
    override fun modifyNegotiable() {
        val loadResult = loadContractResult.value

        if (loadResult == null){
            _modificationNegotiableResult.value = null
            return
        }

        if (negotiableType == null){
            _modificationNegotiableResult.value = null
            return
        }

        viewModelScope.launch {

            if (isPending){
                return@launch
            }

            isPending = true

            // negotiableType is read again here after the earlier null check; the !! depends on it
            // still being non-null when the coroutine runs.
            val modifiyResult = NetworkRepository.modifyNegotiable(
                contractIdx = loadResult.idx,
                contractType = 1,
                changeTimeType = negotiableType!!
            )

            _modificationNegotiableResult.value = modifiyResult.resCode


            isPending = false
        }
    }

    /**
     * Needs a loaded contract, at least one selected baby and a product; otherwise it posts null.
     * It sends babies, working boundaries, product and payPerMonth with payPerHour fixed at 0.
     */
    override fun modifyProductAndBaby() {
        val loadResult = loadContractResult.value

        if (loadResult == null){
            _modificationProductAndBabyResult.value = null
            return
        }

        if (selectedBabies.isEmpty()){
            _modificationProductAndBabyResult.value = null
            return
        }

        if (selectedProduct == null){
            _modificationProductAndBabyResult.value = null
            return
        }

        viewModelScope.launch {

            if (isPending){
                return@launch
            }

            isPending = true

            val modifiyResult = NetworkRepository.modifyBabyAndProduct(
                cidx = loadResult.idx,
                contractType = 1,
                bidxes = selectedBabies.joinToString(","){it.idx},
                boundaryIdxes = selectedWorkingBoundaryCategories.joinToString(","){it.idx.toString()},
                productIdx = selectedProduct!!.idx,
                payPerHour = 0,
                payPerMonth = payPerMonth
            )

            _modificationProductAndBabyResult.value = modifiyResult.resCode


            isPending = false
        }
    }

    /**
     * Sends the same modifyBabyAndProduct request as modifyProductAndBaby, with the same guards.
     * The only difference is that it posts the resCode to the working-boundary result.
     */
    override fun modifyWorkingBoundary() {
        val loadResult = loadContractResult.value

        if (loadResult == null){
            _modificationWorkingBoundaryResult.value = null
            return
        }

        if (selectedBabies.isEmpty()){
            _modificationWorkingBoundaryResult.value = null
            return
        }

        if (selectedProduct == null){
            _modificationWorkingBoundaryResult.value = null
            return
        }


        viewModelScope.launch {

            if (isPending){
                return@launch
            }

            isPending = true

            val modifiyResult = NetworkRepository.modifyBabyAndProduct(
                cidx = loadResult.idx,
                contractType = 1,
                bidxes = selectedBabies.joinToString(","){it.idx},
                boundaryIdxes = selectedWorkingBoundaryCategories.joinToString(","){it.idx.toString()},
                productIdx = selectedProduct!!.idx,
                payPerHour = 0,
                payPerMonth = payPerMonth
            )

            _modificationWorkingBoundaryResult.value = modifiyResult.resCode


            isPending = false
        }

    }

    /**
     * Sends the current address fields and coordinates for the loaded contract and posts its
     * resCode.
     */
    override fun modifyAddress() {
        val loadResult = loadContractResult.value

        if (loadResult == null){
            _modificationAddressResult.value = null
            return
        }


        viewModelScope.launch {

            if (isPending){
                return@launch
            }

            isPending = true

            val modifiyResult = NetworkRepository.modifyContractAddress(
                contractIdx = loadResult.idx,
                contractType = 1,
                address = homeAddress,
                detailAddress = detailAddress,
                addressEng = addressEng,
                depth1 = addressDepth1,
                depth2 = addressDepth2,
                depth3 = addressDepth3,
                lat = latitude,
                lng = longitude,
            )

            _modificationAddressResult.value = modifiyResult.resCode

            isPending = false
        }

    }

    /**
     * Sends sub-partner indexes, CCTV and pet flags (null counts as 0) and the description for the
     * loaded contract, then posts its resCode.
     */
    override fun modifyCautionInformation() {
        val loadResult = loadContractResult.value

        if (loadResult == null){
            _modificationCautionInformationResult.value = null
            return
        }


        viewModelScope.launch {

            if (isPending){
                return@launch
            }

            isPending = true

            val cctv = if (isCCTVInstalled == true) 1 else 0
            val petInHome = if (isPetInHouse == true) 1 else 0

            val modifiyResult = NetworkRepository.modifyCautionInformation(
                contractIdx = loadResult.idx,
                contractType = 1,
                scpidxes = selectedPartners.joinToString(","){it.idx.toString()},
                isCCTVInstalled = cctv,
                isPetInHouse = petInHome,
                description = description
            )

            _modificationCautionInformationResult.value = modifiyResult.resCode

            isPending = false
        }
    }

    /**
     * Posts null when nothing is loaded. Otherwise it starts a coroutine that starts a second one,
     * which calls the overload that takes the loaded contract.
     */
    fun modifyMealRoomProvision() {
        val loadResult = loadContractResult.value

        if (loadResult == null){
            _modificationMealRoomProvisionResult.value = null
            return
        }

        viewModelScope.launch {
            viewModelScope.launch {
                modifyMealRoomProvision(loadResult)
            }
        }
    }

    /**
     * True only when the section chosen by modificationType differs from the loaded contract. It
     * is false when nothing is loaded, when a branch finds no difference, or when modificationType
     * has no matching branch.
     */
    val isNeededUpdate: Boolean get() {

        val savedData = loadContractResult.value ?: return false

        when(modificationType){
            0 ->{

                // Unlike the requests, this branch compares against endDate and not the derived
                // end of the window, and it returns false if either date is missing.
                val startDates = startDate ?: return false

                val endDates = endDate ?: return false

                val startTime = startDates.toLocalDateTime(LocalTime.MIDNIGHT)
                val endTime = endDates.toLocalDateTime(LocalTime.MIDNIGHT)

                val selectedExceptDates = selectedExceptDates.map { it.toString("yyyy-MM-dd") }
                // If the saved contract has no except-day list, this is null and never equals the
                // selected set, so the branch reports an update. Each saved exceptDate must parse,
                // or the !! throws.
                val workingExceptDates = savedData.workingExceptDayList?.map {
                    DateUtils.toLocalDate(it.exceptDate)!!.toString("yyyy-MM-dd")
                }?.toSet()


                val timeMap = mutableMapOf<Int, List<TimePairModel>>()

                dayOfWeeks.forEach { day ->
                    timeMap[day] = mutableListOf(TimePairModel("00:00:00", "23:59:59"))
                }

                // Flattens the weekday map into TimeTableModel rows (start, end, weekday) so they
                // can be compared with the saved timetable as sets, using TimeTableModel equality.
                val timeTable = mutableListOf<TimeTableModel>()

                timeMap.forEach {
                    it.value.forEach { pair ->
                        timeTable.add(TimeTableModel(pair.startTime, pair.endTime,it.key))
                    }
                }

                return startTime.toString("yyyy-MM-dd HH:mm:ss") != savedData.startDate
                        || endTime.toString("yyyy-MM-dd HH:mm:ss") != savedData.endDate
                        || selectedExceptDates.toSet() != workingExceptDates
                        || timeTable.toSet() != savedData.timetable?.toSet()

            }
            1 -> {
                if (savedData.contractPossibleChangeTimeType != negotiableType) {
                    return true
                }
            }
            // Types 2 and 5 share this branch. It compares product, working boundaries and babies
            // by index set, then compares the monthly pay.
            2, 5 -> {
                val savedProduct = savedData.productInfoModel?.firstOrNull()
                val savedWorkingBoundaries = savedData.workingBoundaryInfo?.map { it.idx }?.toSet()
                val selectedWorkingBoundaries = selectedWorkingBoundaryCategories.map { it.idx }.toSet()
                val savedBabies = savedData.babies?.map { it.idx }?.toSet()
                val selectedBabies = selectedBabies.map { it.idx }.toSet()

                if (savedProduct?.idx != selectedProduct?.idx
                    || savedWorkingBoundaries != selectedWorkingBoundaries
                    || savedBabies != selectedBabies
                ) {
                    return true
                }

                if (savedData.payPerMonth != payPerMonth) {
                    return true
                }

            }
            3 -> {

                val savedWorkingBoundaries = savedData.workingBoundaryInfo?.map { it.idx }?.toSet()
                val selectedWorkingBoundaries = selectedWorkingBoundaryCategories.map { it.idx }.toSet()
                if (savedWorkingBoundaries != selectedWorkingBoundaries) {
                    return true
                }
            }
            4 -> {

                // Saved null values become empty strings before comparing, so a null saved field
                // matches an empty current one.
                val address = savedData.address.orEmpty()
                val detailAddress = savedData.detailAddress.orEmpty()
                val addressDepth1 = savedData.addressDepth1.orEmpty()
                val addressDepth2 = savedData.addressDepth2.orEmpty()
                val addressDepth3 = savedData.addressDepth3.orEmpty()
                val addressEng = savedData.addressEng.orEmpty()
                val latitude = savedData.latitude.orEmpty()
                val longitude = savedData.longitude.orEmpty()


                if (homeAddress != address
                    || this.detailAddress != detailAddress
                    || this.addressEng != addressEng
                    || this.addressDepth1 != addressDepth1
                    || this.addressDepth2 != addressDepth2
                    || this.addressDepth3 != addressDepth3
                    || this.latitude != latitude
                    || this.longitude != longitude) {
                    return true
                }

            }
            6 ->{
                // Saved partners are compared by their partnerCategory, and selected partners by
                // partnerCategoryName.
                val savedPartners = savedData.subPartnerList?.map { it.partnerCategory }?.toSet()
                val selectedPartners = selectedPartners.map { it.partnerCategoryName }.toSet()

                val cctv = if (isCCTVInstalled == true) 1 else 0
                val petInHome = if (isPetInHouse == true) 1 else 0

                if (savedData.description != description
                    || savedData.isCCCTVinstalled != cctv
                    || savedData.isPetInHouse != petInHome
                    || savedPartners != selectedPartners) {
                    return true
                }
            }
            7->{
                // A null isMealProvision counts as 0, the same as in the upload body.
                val isMealRoom = if (isMealProvision == true) 1 else 0
                if(savedData.isInhouseProvieMeal != isMealRoom || savedData.inhouseProvieSleepRoomText != residentialInstitution){
                    return true
                }
            }
        }
        return false
    }
}

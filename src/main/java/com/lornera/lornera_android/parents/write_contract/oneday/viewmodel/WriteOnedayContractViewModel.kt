/*
 * Drives the screen that writes and later edits a single-day contract: the UI sets a date, a start
 * and end time, a card and the inherited form fields. The methods turn that state into request
 * bodies, call NetworkRepository inside viewModelScope, and publish outcomes through LiveData.
 * Every date-time is built by joining selectedDate with a LocalTime and parsing the result, and an
 * end earlier than the start moves to the next day. A new contract goes through uploadContract, or
 * through uploadEmergencyContract, which pays before uploading, when requireEmergencyContract
 * holds. Edits need loadContractResult filled first; isNeededUpdate compares the form against it,
 * and each modify method sends one section.
 */
package com.lornera.lornera_android.parents.write_contract.oneday.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.model.UploadOnedayContractBody
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.model.ScheduleInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

/**
 * The address fields, product, babies, partners, flags, businessType, isPending and result
 * LiveData such as _uploadedContractIdx used below come from the parent. This subclass adds the
 * single date and time window and the payment path.
 */
class WriteOnedayContractViewModel() : WriteContractViewModel() {

    /**
     * Fixed at 0 here, the same value the modify calls below pass as contractType.
     */
    override val contractType : Int = 0

    /**
     * Recomputed on every read, so it becomes 1 once the chosen start falls within the next 24
     * hours. It is 0 otherwise, and also while the date or start time is unset.
     */
    override val contractLogType: Int get() = if (requireEmergencyContract()) 1 else 0

    /**
     * Filled by fetchPaymentCards with the array the server returns, which may be null.
     */
    private val _paymentCards by lazy { MutableLiveData<Array<PaymentCardModel>>() }
    val paymentCards : LiveData<Array<PaymentCardModel>> get() = _paymentCards

    /**
     * Emits the server resCode and message once when the emergency payment fails or returns no
     * epidx; the contract upload is not attempted in that case.
     */
    private val _emergencyPaymentFailedResult by lazy { SingleLiveData<Pair<Int, String?>>() }
    val emergencyPaymentFailedResult : LiveData<Pair<Int, String?>> get() = _emergencyPaymentFailedResult

    /**
     * Holds the contract being edited. Its value is the baseline for isNeededUpdate and a
     * precondition of every modify method, which emit null without it.
     */
    internal val _loadContractResult by lazy { SingleLiveData<ContractInfoModel>() }
    val loadContractResult : LiveData<ContractInfoModel> get() = _loadContractResult

    /**
     * The only date for both ends of the window; every builder below attaches startTime and
     * endTime to this same day.
     */
    var selectedDate : LocalDate? = null

    var startTime : LocalTime? = null

    /**
     * May be earlier than startTime, which the builders read as an end on the next day; for
     * example, 22:00 to 02:00 ends at 02:00 the following day.
     */
    var endTime : LocalTime? = null

    /**
     * Supplies the customerUid for the emergency payment; uploadEmergencyContract does nothing
     * while it is null.
     */
    var selectedPaymentCard : PaymentCardModel? = null

    /**
     * Returns false until both date and start time are set; endTime plays no part in the decision.
     */
    fun requireEmergencyContract() : Boolean {
        if (selectedDate == null || startTime == null) return false

        // Now is taken in the Asia/Seoul zone, while the start is a zone-less LocalDateTime. The
        // chosen date and time are therefore compared as Seoul wall-clock time.
        val twentyFourHoursLeterNow = LocalDateTime.now(DateTimeZone.forID("Asia/Seoul")).plusHours(24)

        val dateStr = selectedDate!!.toString("yyyy-MM-dd")
        val timeStr = startTime!!.toString("HH:mm:ss")
        // Merges date and time by formatting both and parsing the joined string; the same pattern
        // repeats in every method below.
        val startDate = LocalDateTime.parse("$dateStr $timeStr", DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))

        // Strictly before: with now at 10:00 Seoul time, a start at 09:59 the next day gives true,
        // while a start at 10:00 the next day gives false.
        return startDate.isBefore(twentyFourHoursLeterNow)
    }

    /**
     * Payment must come first because the contract body needs the epidx it returns. If the date,
     * start or end time, or card is missing, the method returns without emitting anything.
     */
    fun uploadEmergencyContract(paymentPassword : String) {
        // Checked before launching, so an incomplete form never touches isPending.
        if (selectedDate == null || startTime == null || endTime == null || selectedPaymentCard == null) return

        val dateStr = selectedDate!!.toString("yyyy-MM-dd")
        val timeStr = startTime!!.toString("HH:mm:ss")
        // The start is fixed at call time, before the coroutine runs.
        val startDate = LocalDateTime.parse("$dateStr $timeStr", DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))

        viewModelScope.launch {
            // A call that arrives while another request is in flight is dropped silently; each
            // return path below resets the flag.
            if (isPending) return@launch
            isPending = true

            val customerUid = selectedPaymentCard!!.customerUid
            val startDateStr = startDate.toString("yyyy-MM-dd HH:mm:ss")

            // The payment sends only the card's customerUid, the start and the password; the end
            // time and price are not part of this request.
            val response = NetworkRepository.payContractEmergency(customerUid, startDateStr, paymentPassword)
            val responseData = response.data
            val epidx = responseData?.epidx

            // A nonzero resCode and a missing epidx both count as failure.
            if (response.resCode != 0 || epidx == null) {
                _emergencyPaymentFailedResult.value = Pair(response.resCode, response.message)
                isPending = false
                return@launch
            }

            // Re-reads date and times, so it returns null if they were cleared after the check
            // above. In that case null is published as the uploaded index even though the payment
            // call already succeeded.
            val body = getEmergencyUploadBody(epidx)

            if (body == null) {
                _uploadedContractIdx.value = null
                isPending = false
                return@launch
            }

            // Compared with false, so a null requireParentsAddressUpdate takes the branch below
            // that also updates the address.
            if (requireParentsAddressUpdate == false) {
                val uploadResponse = NetworkRepository.uploadEmergencyContractV2(body)
                _uploadedContractIdx.value = uploadResponse.data?.cidx
                isPending = false
                return@launch
            }

            // Upload and address update run concurrently in viewModelScope; the address response
            // is awaited but never inspected.
            val uploadContractDeferred = async {
                NetworkRepository.uploadEmergencyContractV2(body)
            }

            val updateAddressDeferred = async {
                NetworkRepository.updateAddress(
                    homeAddress,
                    detailAddress,
                    addressEng,
                    addressDepth1,
                    addressDepth2,
                    addressDepth3
                )
            }

            awaitAll(uploadContractDeferred, updateAddressDeferred)

            // Already complete after awaitAll, so this only reads the value; a null cidx is
            // published as is.
            val contractResponse = uploadContractDeferred.await()

            val uidInfo = contractResponse.data

            _uploadedContractIdx.value = uidInfo?.cidx
            isPending = false
        }
    }

    /**
     * Builds the same fields as getUploadBody plus epidx. It leaves isSeoulChildCare unset and
     * chooses the ticket index by checking businessType's own type.
     */
    private fun getEmergencyUploadBody(epidx : Int) : UploadOnedayContractBody? {
        if (
            selectedDate == null ||
            startTime == null ||
            endTime == null
        ) return null

        val startDateStr = selectedDate!!.toString("yyyy-MM-dd")
        val startTimeStr = startTime!!.toString("HH:mm:ss")
        var startDate = LocalDateTime.parse("$startDateStr $startTimeStr", DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))

        val endDateStr = selectedDate!!.toString("yyyy-MM-dd")
        val endTimeStr = endTime!!.toString("HH:mm:ss")
        var endDate = LocalDateTime.parse("$endDateStr $endTimeStr", DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))

        // Rollover example: a start of 23:00 and an end of 01:00 on the 5th give an end of 01:00
        // on the 6th. Equal times are not before, so they stay on the same day.
        if (endDate.isBefore(startDate)) {
            endDate = endDate.plusDays(1)
        }

        val startDateFormatted = startDate.toString("yyyy-MM-dd HH:mm:ss")
        val endDateFormatted = endDate.toString("yyyy-MM-dd HH:mm:ss")

        val address = homeAddress
        val addressEng = addressEng
        val latitude = latitude
        val longitude = longitude
        val detailAddress = detailAddress
        val addressDepth1 = addressDepth1
        val addressDepth2 = addressDepth2
        val addressDepth3 = addressDepth3
        // A missing product gives 0 pay per hour, and productIdx below stays null.
        val price = selectedProduct?.price ?: 0
        val contractDescription = description
        // Comma-joined with no spaces; an empty selection gives an empty string.
        val babies = selectedBabies.joinToString(separator = ",") { it.idx }
        // Nullable flags become 1 only when exactly true, so null is sent as 0.
        val isPet = if (isPetInHouse == true) 1 else 0
        val partners = selectedPartners.joinToString(separator = ",") { it.idx.toString() }
        val productIdx = selectedProduct?.idx
        val isCCTVInstalled = if (isCCTVInstalled == true) 1 else 0
        val compound = aptIdx
        val workingBoundaries = selectedWorkingBoundaryCategories.joinToString(separator = ",") { it.idx.toString() }
        // A null negotiableType is sent as 0.
        val isNegotiable = negotiableType ?: 0

        val body = UploadOnedayContractBody(
            startDate = startDateFormatted,
            endDate = endDateFormatted,
            address = address,
            addressEng = addressEng,
            latitude = latitude,
            longitude = longitude,
            detailAddress = detailAddress,
            addressDepth1 = addressDepth1,
            addressDepth2 = addressDepth2,
            addressDepth3 = addressDepth3,
            payPerHour = price,
            description = contractDescription,
            bidxs = babies,
            isCCTVinstalled = isCCTVInstalled,
            isPetInHouse = isPet,
            subCarePatnerIdxs = partners,
            productIdx = productIdx,
            apartIdx = compound,
            workingBoundaryCategories = workingBoundaries,
            contractPossibleChangeTimeType = isNegotiable
        )

        // Links the contract to the payment record returned by payContractEmergency.
        body.epidx = epidx

        // Any businessType other than SmallBusinessType yields null.
        body.kbTicketIdx = if (businessType is BusinessType.SmallBusinessType) (businessType as BusinessType.SmallBusinessType).ticket.idx else null

        return body
    }

    /**
     * Returns null only when the date, start or end is missing; an empty product, baby or partner
     * selection still yields a body.
     */
    private fun getUploadBody() : UploadOnedayContractBody? {

        if (
            selectedDate == null ||
            startTime == null ||
            endTime == null
        ) return null

        val startDateStr = selectedDate!!.toString("yyyy-MM-dd")
        val startTimeStr = startTime!!.toString("HH:mm:ss")
        var startDate = LocalDateTime.parse("$startDateStr $startTimeStr", DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))

        val endDateStr = selectedDate!!.toString("yyyy-MM-dd")
        val endTimeStr = endTime!!.toString("HH:mm:ss")
        var endDate = LocalDateTime.parse("$endDateStr $endTimeStr", DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))

        if (endDate.isBefore(startDate)) {
            endDate = endDate.plusDays(1)
        }

        val startDateFormatted = startDate.toString("yyyy-MM-dd HH:mm:ss")
        val endDateFormatted = endDate.toString("yyyy-MM-dd HH:mm:ss")

        val address = homeAddress
        val addressEng = addressEng
        val latitude = latitude
        val longitude = longitude
        val detailAddress = detailAddress
        val addressDepth1 = addressDepth1
        val addressDepth2 = addressDepth2
        val addressDepth3 = addressDepth3
        val price = selectedProduct?.price ?: 0
        val contractDescription = description
        val babies = selectedBabies.joinToString(separator = ",") { it.idx }
        val isPet = if (isPetInHouse == true) 1 else 0
        val partners = selectedPartners.joinToString(separator = ",") { it.idx.toString() }
        val productIdx = selectedProduct?.idx
        val isCCTVInstalled = if (isCCTVInstalled == true) 1 else 0
        val compound = aptIdx
        val workingBoundaries = selectedWorkingBoundaryCategories.joinToString(separator = ",") { it.idx.toString() }
        val isNegotiable = negotiableType ?: 0

        val body = UploadOnedayContractBody(
            startDate = startDateFormatted,
            endDate = endDateFormatted,
            address = address,
            addressEng = addressEng,
            latitude = latitude,
            longitude = longitude,
            detailAddress = detailAddress,
            addressDepth1 = addressDepth1,
            addressDepth2 = addressDepth2,
            addressDepth3 = addressDepth3,
            payPerHour = price,
            description = contractDescription,
            bidxs = babies,
            isCCTVinstalled = isCCTVInstalled,
            isPetInHouse = isPet,
            subCarePatnerIdxs = partners,
            productIdx = productIdx,
            apartIdx = compound,
            workingBoundaryCategories = workingBoundaries,
            contractPossibleChangeTimeType = isNegotiable
        )

        // Here the ticket depends on isKBContract, and businessType is then cast directly. The
        // cast therefore requires that isKBContract is true only when businessType is
        // SmallBusinessType.
        body.kbTicketIdx = if (isKBContract) (businessType as BusinessType.SmallBusinessType).ticket.idx else null

        // Either 1 or null; 0 is never sent.
        body.isSeoulChildCare = if (isSeoulContract) 1 else null

        return body
    }

    /**
     * Unlike the emergency path, the body is built and a null result published before the
     * isPending check. An incomplete form therefore emits null even while another upload is
     * running.
     */
    override fun uploadContract() {

        viewModelScope.launch {

            var body = getUploadBody()

            if (body == null) {
                _uploadedContractIdx.value = null
                return@launch
            }

            if (isPending) return@launch

            isPending = true

            if (requireParentsAddressUpdate == false) {
                val uploadResponse = NetworkRepository.uploadOneDayContractV2(body)
                _uploadedContractIdx.value = uploadResponse.data?.cidx
                isPending = false
                return@launch
            }

            val uploadContractDeferred = async {
                // body is a var captured by the async lambda, so no smart cast applies; it is
                // non-null here after the check above.
                NetworkRepository.uploadOneDayContractV2(body!!)
            }

            val updateAddressDeferred = async {
                NetworkRepository.updateAddress(
                    homeAddress,
                    detailAddress,
                    addressEng,
                    addressDepth1,
                    addressDepth2,
                    addressDepth3
                )
            }

            awaitAll(uploadContractDeferred, updateAddressDeferred)

            val response = uploadContractDeferred.await()

            val cidx = response.data?.cidx

            _uploadedContractIdx.value = cidx
            isPending = false
        }
    }

    /**
     * Returns one ScheduleInfo with scheduleType 4 and a single time pair, or an empty list if the
     * date, start or end is unset. The pair holds plain times, so an overnight window such as
     * 22:00 to 02:00 is not moved to the next day here.
     */
    override val schedules: List<ScheduleInfo> get() {
        if (startTime == null) return emptyList()
        if (endTime == null) return emptyList()
        if (selectedDate == null) return emptyList()

        var startDate = selectedDate!!

        val scheduleInfo = ScheduleInfo(startDate.toString("yyyy-MM-dd"))

        scheduleInfo.scheduleType = 4

        scheduleInfo.timePairs.addAll(mutableListOf(TimePairModel(startTime!!.toString("HH:mm:ss"), endTime!!.toString("HH:mm:ss"))))

        return listOf(scheduleInfo)
    }

    /**
     * Missing fields emit null synchronously. Otherwise the repository's data, possibly null,
     * arrives later from the coroutine. There is no isPending guard, so every call issues its own
     * request.
     */
    override fun fetchExpectedPay() {
        if (startTime == null) {
            _expectedPayResult.value = null
            return
        }

        if (endTime == null) {
            _expectedPayResult.value = null
            return
        }

        if (selectedDate == null) {
            _expectedPayResult.value = null
            return
        }

        var startDate = LocalDateTime.parse(selectedDate!!.toString("yyyy-MM-dd") + " " + startTime!!.toString("HH:mm:ss"), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
        var endDate = LocalDateTime.parse(selectedDate!!.toString("yyyy-MM-dd") + " " + endTime!!.toString("HH:mm:ss"), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))

        if (endDate.isBefore(startDate)) {
            endDate = endDate.plusDays(1)
        }

        viewModelScope.launch {
            // The price falls back to 0 when no product is selected.
            _expectedPayResult.value = NetworkRepository.expectedOneDayContractPay(selectedProduct?.price ?: 0, startDate.toString("yyyy-MM-dd HH:mm:ss"), endDate.toString("yyyy-MM-dd HH:mm:ss")).data
        }
    }

    /**
     * Each call issues a new request and replaces the whole array with the response data.
     */
    fun fetchPaymentCards() {
        viewModelScope.launch {
            _paymentCards.value = NetworkRepository.getPaymentCardList().data
        }
    }

    /**
     * Runs loadContractData inside viewModelScope. The edit methods below do nothing but emit null
     * until loadContractResult holds a value.
     */
    fun loadContract(contractIdx : Int) {
        viewModelScope.launch {
            loadContractData(contractIdx)
        }
    }

    /**
     * Returns false when no contract is loaded or when modificationType has no branch; each branch
     * compares only the fields of its own section.
     */
    val isNeededUpdate : Boolean get() {
        val contractInfo = loadContractResult.value ?: return false

        when (modificationType) {
            // schedule
            0 -> {
                if (selectedDate == null) return false
                if (startTime == null) return false
                if (endTime == null) return false

                val startDate = LocalDateTime.parse(selectedDate!!.toString("yyyy-MM-dd") + " " + startTime!!.toString("HH:mm:ss"), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
                var endDate = LocalDateTime.parse(selectedDate!!.toString("yyyy-MM-dd") + " " + endTime!!.toString("HH:mm:ss"), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))

                if (endDate.isBefore(startDate)) {
                    endDate = endDate.plusDays(1)
                }

                // Compares formatted strings, so an unchanged schedule reads as equal only if the
                // stored dates use the same yyyy-MM-dd HH:mm:ss form.
                return contractInfo.startDate != startDate.toString("yyyy-MM-dd HH:mm:ss") || contractInfo.endDate != endDate.toString("yyyy-MM-dd HH:mm:ss")
            }

            // negotiable
            1 -> {
                return contractInfo.contractPossibleChangeTimeType != negotiableType
            }

            // product, babies and working boundaries
            2, 5 -> {
                // Only the contract's first product is compared. A null list from the contract
                // never equals a selected set, even an empty one, so it reports an update.
                val contractProduct = contractInfo.productInfoModel?.firstOrNull()
                val selectedBoundaryIdxs = selectedWorkingBoundaryCategories.map { it.idx }.toSet()
                val contractBoundaryIdxs = contractInfo.workingBoundaryInfo?.map { it.idx }?.toSet()
                val selectedBabyIdxs = selectedBabies.map { it.idx }.toSet()
                val contractBabyIdxs = contractInfo.babies?.map { it.idx }?.toSet()

                return contractProduct?.idx != selectedProduct?.idx ||
                        selectedBoundaryIdxs != contractBoundaryIdxs ||
                        selectedBabyIdxs != contractBabyIdxs
            }

            // working boundaries
            3 -> {
                val selectedBoundaryIdxs = selectedWorkingBoundaryCategories.map { it.idx }.toSet()
                val contractBoundaryIdxs = contractInfo.workingBoundaryInfo?.map { it.idx }?.toSet()

                return selectedBoundaryIdxs != contractBoundaryIdxs
            }

            // caution information
            6 -> {
                // Partners are compared by category name rather than idx, so swapping two partners
                // of the same category reads as unchanged.
                val selectedPartnerCategories = selectedPartners.map { it.partnerCategoryName }.toSet()
                val contractPartnerCategories = contractInfo.subPartnerList?.map { it.partnerCategory }?.toSet()
                val isCCTVInstalled = if (isCCTVInstalled == true) 1 else 0
                val isPet = if (isPetInHouse == true) 1 else 0

                return contractInfo.description != description ||
                        contractInfo.isCCCTVinstalled != isCCTVInstalled ||
                        contractInfo.isPetInHouse != isPet ||
                        selectedPartnerCategories != contractPartnerCategories
            }

            // address
            4 -> {
                // Null contract fields are treated as empty strings, so an empty form field
                // matches a missing stored value.
                return homeAddress != (contractInfo.address ?: "") ||
                        detailAddress != (contractInfo.detailAddress ?: "") ||
                        addressDepth1 != (contractInfo.addressDepth1 ?: "") ||
                        addressDepth2 != (contractInfo.addressDepth2 ?: "") ||
                        addressDepth3 != (contractInfo.addressDepth3 ?: "") ||
                        addressEng != (contractInfo.addressEng ?: "") ||
                        latitude != (contractInfo.latitude ?: "") ||
                        longitude != (contractInfo.longitude ?: "")
            }
        }

        return false
    }

    /**
     * Each missing precondition emits null and stops. The window is then built as the upload
     * bodies build it, including the next-day rollover.
     */
    override fun modifySchedule() {
        val contractInfo = loadContractResult.value
        if (contractInfo == null) {
            _modificationScheduleResult.value = null
            return
        }
        if (selectedDate == null) {
            _modificationScheduleResult.value = null
            return
        }
        if (startTime == null) {
            _modificationScheduleResult.value = null
            return
        }
        if (endTime == null) {
            _modificationScheduleResult.value = null
            return
        }

        val startDate = LocalDateTime.parse(selectedDate!!.toString("yyyy-MM-dd")+ " " + startTime!!.toString("HH:mm:ss"), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
        var endDate = LocalDateTime.parse(selectedDate!!.toString("yyyy-MM-dd")+ " " + endTime!!.toString("HH:mm:ss"), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
        if (endDate.isBefore(startDate)) {
            endDate = endDate.plusDays(1)
        }

        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            val idx = contractInfo.idx
            val startDateStr = startDate.toString("yyyy-MM-dd HH:mm:ss")
            val endDateStr = endDate.toString("yyyy-MM-dd HH:mm:ss")

            // Only the resCode is published; no response data is kept.
            _modificationScheduleResult.value = NetworkRepository.modifyOnedayContractSchedule(idx, startDateStr, endDateStr).resCode
            isPending = false
        }
    }

    /**
     * A null negotiableType is rejected here, while the upload bodies send it as 0.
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
            if (isPending) return@launch
            isPending = true
            val idx = contractInfo.idx
            val negotiableInt = negotiableType!!

            _modificationNegotiableResult.value = NetworkRepository.modifyNegotiable(idx, 0, negotiableInt).resCode
            isPending = false
        }
    }

    /**
     * Requires at least one baby and a product. It also sends the current working boundaries, with
     * payPerMonth fixed at 0.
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
            if (isPending) return@launch
            isPending = true
            val idx = contractInfo.idx
            val babies = selectedBabies.joinToString(separator = ",") { it.idx }
            val boundaries = selectedWorkingBoundaryCategories.joinToString(separator = ",") { it.idx.toString() }
            val product = selectedProduct!!.idx
            val price = selectedProduct!!.price

            _modificationProductAndBabyResult.value = NetworkRepository.modifyBabyAndProduct(
                cidx = idx,
                contractType = 0,
                bidxes = babies,
                boundaryIdxes = boundaries,
                productIdx = product,
                payPerHour = price,
                payPerMonth = 0
            ).resCode
            isPending = false
        }
    }

    /**
     * Uses the same endpoint and payload as modifyProductAndBaby, so it also requires babies and a
     * product; the result goes to _modificationWorkingBoundaryResult instead.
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
            if (isPending) return@launch
            isPending = true
            val idx = contractInfo.idx
            val babies = selectedBabies.joinToString(separator = ",") { it.idx }
            val boundaries = selectedWorkingBoundaryCategories.joinToString(separator = ",") { it.idx.toString() }
            val product = selectedProduct!!.idx
            val price = selectedProduct!!.price

            _modificationWorkingBoundaryResult.value = NetworkRepository.modifyBabyAndProduct(
                cidx = idx,
                contractType = 0,
                bidxes = babies,
                boundaryIdxes = boundaries,
                productIdx = product,
                payPerHour = price,
                payPerMonth = 0
            ).resCode
            isPending = false
        }
    }

    /**
     * Needs only a loaded contract; the address fields are sent as they stand, even when empty.
     */
    override fun modifyAddress() {
        val contractInfo = loadContractResult.value
        if (contractInfo == null) {
            _modificationAddressResult.value = null
            return
        }
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            val idx = contractInfo.idx

            // Captured when the coroutine runs, not at the moment modifyAddress is called.
            val homeAddress = homeAddress
            val detailAddress = detailAddress
            val addressEng = addressEng
            val addressDepth1 = addressDepth1
            val addressDepth2 = addressDepth2
            val addressDepth3 = addressDepth3
            val latitude = latitude
            val longitude = longitude

            _modificationAddressResult.value = NetworkRepository.modifyContractAddress(
                contractIdx = idx,
                contractType = 0,
                address = homeAddress,
                detailAddress = detailAddress,
                addressEng = addressEng,
                depth1 = addressDepth1,
                depth2 = addressDepth2,
                depth3 = addressDepth3,
                lat = latitude,
                lng = longitude
            ).resCode
            isPending = false
        }
    }

    /**
     * Sends the description, both flags as 1 or 0, and the partners' idx list, whereas
     * isNeededUpdate compares partners by category name.
     */
    override fun modifyCautionInformation() {
        val contractInfo = loadContractResult.value
        if (contractInfo == null) {
            _modificationCautionInformationResult.value = null
            return
        }

        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            val isCCTVInstalled = if (isCCTVInstalled == true) 1 else 0
            val isPetInHouse = if (isPetInHouse == true) 1 else 0

            val idx = contractInfo.idx
            val partners = selectedPartners.joinToString(separator = ",") { it.idx.toString() }
            val description = description

            _modificationCautionInformationResult.value =
                NetworkRepository.modifyCautionInformation(
                    contractIdx = idx,
                    contractType = 0,
                    scpidxes = partners,
                    isCCTVInstalled = isCCTVInstalled,
                    isPetInHouse = isPetInHouse,
                    description = description
                ).resCode
            isPending = false
        }
    }

}

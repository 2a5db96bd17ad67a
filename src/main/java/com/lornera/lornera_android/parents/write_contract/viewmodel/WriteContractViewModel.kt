/*
 * Holds the state of a multi-step contract-writing flow and loads its choices from
 * NetworkRepository inside viewModelScope. The fragments fill in fields such as address, babies,
 * product, working boundary, partners and caution flags, and observe the results through read-only
 * LiveData views of private or protected holders. Subclasses supply the contract type, the log
 * type, the schedules, and the upload and modify calls, and they post results into the protected
 * holders. businessType must be assigned before any contract flag, total, product fetch, log or
 * page lookup is used, because those read it. initLogger must run before logging, since both share
 * one sequence code.
 */
package com.lornera.lornera_android.parents.write_contract.viewmodel

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.model.CarePartnerResponseModel.CarePartnerModel
import com.lornera.lornera_android.core.model.ExpectedPayModel
import com.lornera.lornera_android.core.model.KBBabyInfo
import com.lornera.lornera_android.core.model.PossibleWorkingBoundaryInfo
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.SeoulBabyInfo
import com.lornera.lornera_android.core.model.WorkingBoundaryCategoryModel
import com.lornera.lornera_android.core.model.DaumAddressInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.tuple.Quad
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_housekeeping_contract.model.ScheduleInfo
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.StringUtils

import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.joda.time.LocalDate

abstract class WriteContractViewModel : ViewModel() {
    /**
     * Delegates.notNull throws IllegalStateException when this is read before it is assigned. The
     * contract flags, totals, next-page helpers, fetchProducts and both log calls all read it.
     */
    var businessType by Delegates.notNull<BusinessType>()
    /**
     * A single busy flag shared by fetchKbBabies and fetchSeoulBabies. While one of them is in
     * flight, a call to either one returns without fetching, and its observers get nothing.
     */
    var isPending = false

    var isModificationMode = false
    var modificationType: Int? = null
    var negotiableType: Int? = null

    var homeAddress = ""
    var addressEng = ""
    var detailAddress = ""
    var addressDepth1 = ""
    var addressDepth2 = ""
    var addressDepth3 = ""
    var latitude = ""
    var longitude = ""
    var description = ""
    var requireParentsAddressUpdate = false

    /**
     * The selected* lists and the caution flags below are only stored here. Subclasses and
     * fragments read them when building or modifying a contract.
     */
    var selectedBabies: MutableList<BabyInfoModel> = mutableListOf()
    var selectedProduct: ProductInfoModel? = null
    var selectedWorkingBoundaryCategories: MutableList<WorkingBoundaryCategoryModel> = ArrayList()
    val selectedPartners: MutableList<CarePartnerModel> = ArrayList()

    var isEmergencyContract = false

    var isCCTVInstalled: Boolean? = null
    var isPetInHouse: Boolean? = null
    var isSubGranulationPartnerInHouse: Boolean? = null

    var aptIdx = 0

    var previousProductIdxForWorkingBoundary = -1
    var previousEmergencyContractStatus = false

    val animation by lazy {
        Quad(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * _babies and _partners are plain MutableLiveData, so they keep their latest value and replay
     * it to each new observer. The other holders use SingleLiveData.
     */
    private val _babies by lazy { MutableLiveData<Array<BabyInfoModel>?>() }
    private val _address by lazy { SingleLiveData<DaumAddressInfoModel?>() }
    private val _products by lazy { SingleLiveData<Array<ProductInfoModel>?>() }
    /**
     * Internal rather than private, so code elsewhere in the module can post a product and
     * boundary pair directly.
     */
    internal val _possibleWorkingBoundaryInfo by lazy { SingleLiveData<Pair<ProductInfoModel, PossibleWorkingBoundaryInfo?>>() }
    private val _workingBoundaryCategoryList by lazy { SingleLiveData<Array<WorkingBoundaryCategoryModel>?>() }
    private val _partners by lazy { MutableLiveData<Array<CarePartnerModel>?>() }
    protected val _expectedPayResult by lazy { SingleLiveData<ExpectedPayModel?>() }
    protected val _uploadedContractIdx by lazy { SingleLiveData<Int?>() }
    protected val _modificationScheduleResult by lazy { SingleLiveData<Int?>() }
    protected val _modificationNegotiableResult by lazy { SingleLiveData<Int?>() }
    protected val _modificationProductAndBabyResult by lazy { SingleLiveData<Int?>() }
    protected val _modificationWorkingBoundaryResult by lazy { SingleLiveData<Int?>() }
    protected val _modificationAddressResult by lazy { SingleLiveData<Int?>() }
    protected val _modificationCautionInformationResult by lazy { SingleLiveData<Int?>() }
    private val _kbBabies by lazy { SingleLiveData<Array<KBBabyInfo>?>() }
    private val _seoulBabies by lazy { SingleLiveData<Array<SeoulBabyInfo>?>() }
    private val _onNextPage by lazy { SingleLiveData<Unit?>() }

    /**
     * Stays empty until initLogger builds it, and logging sends nothing while it is empty. It is
     * built only once per view model, so every log call in one flow shares the same code.
     */
    private var sequenceCode = ""
    /**
     * Keeps the last working-boundary request so that fetchWorkingBoundaryInfo can drop
     * overlapping calls.
     */
    private var fetchingWorkingBoundaryJob: Job? = null

    val babies: LiveData<Array<BabyInfoModel>?> get() = _babies
    val address: LiveData<DaumAddressInfoModel?> get() = _address
    val products: LiveData<Array<ProductInfoModel>?> get() = _products
    val possibleWorkingBoundaryInfo: LiveData<Pair<ProductInfoModel, PossibleWorkingBoundaryInfo?>> get() = _possibleWorkingBoundaryInfo
    val workingBoundaryCategoryList: LiveData<Array<WorkingBoundaryCategoryModel>?> get() = _workingBoundaryCategoryList
    val partners: LiveData<Array<CarePartnerModel>?> get() = _partners
    val expectedPayResult: LiveData<ExpectedPayModel?> get() = _expectedPayResult
    val uploadedContractIdx: LiveData<Int?> get() = _uploadedContractIdx
    val modificationScheduleResult: LiveData<Int?> get() = _modificationScheduleResult
    val modificationNegotiableResult: LiveData<Int?> get() = _modificationNegotiableResult
    val modificationProductAndBabyResult: LiveData<Int?> get() = _modificationProductAndBabyResult
    val modificationWorkingBoundaryResult: LiveData<Int?> get() = _modificationWorkingBoundaryResult
    val modificationAddressResult: LiveData<Int?> get() = _modificationAddressResult
    val modificationCautionInformationResult: LiveData<Int?> get() = _modificationCautionInformationResult
    val onNextPage: LiveData<Unit?> get() = _onNextPage
    val kbBabies: LiveData<Array<KBBabyInfo>?> get() = _kbBabies
    val seoulBabies: LiveData<Array<SeoulBabyInfo>?> get() = _seoulBabies

    abstract val contractType: Int

    /**
     * Both flags test the runtime subclass of businessType and are sent as 0 or 1 with product
     * requests and contract logs.
     */
    val isSeoulContract get() = businessType is BusinessType.Seoul2024Type
    val isKBContract get() = businessType is BusinessType.SmallBusinessType
    abstract val contractLogType: Int

    abstract val schedules: List<ScheduleInfo>

    /**
     * Both totals are recomputed on every read by businessType, which is passed this view model so
     * it can read the current selections and schedules.
     */
    val totalCost get() = businessType.getTotalCost(this)
    val totalTime get() = businessType.getTotalTime(this)
    val holidaysOfCalendar = mutableListOf<LocalDate>()

    /**
     * Posts null when the response has no data, so observers must handle null as well as an empty
     * array.
     */
    fun fetchBabies() {
        viewModelScope.launch {
            val model = NetworkRepository.getParentsBabyList().data
            _babies.value = model?.babyList
        }
    }

    /**
     * Builds the parents' saved address by geocoding it. It posts null when depth 1, the address
     * or its English form is null or empty, or when the lookup returns no location. Otherwise it
     * posts the first location, with the English address, detail and depth fields copied onto it.
     * It does not write homeAddress or the other address fields of this view model.
     */
    fun fetchAddress() {
        viewModelScope.launch {
            val parentsInfo = NetworkRepository.getParentsInfo().data?.parentsInfo
            val address = parentsInfo?.address
            val addressEng = parentsInfo?.addressEng
            val depth1 = parentsInfo?.addressDepth1

            if (depth1.isNullOrEmpty() || address.isNullOrEmpty() || addressEng.isNullOrEmpty()) {
                _address.value = null
                return@launch
            }

            // The check above guarantees a non-empty address, which could only come from a
            // non-null parentsInfo, so the !! cannot fail here.
            val newDetailAddress = parentsInfo!!.detailAddress
            val depth2 = parentsInfo.addressDepth2
            val depth3 = parentsInfo.addressDepth3

            val data = NetworkRepository.getLatLongByAddress(address).data
            val model = data?.location?.firstOrNull()
            if (model == null) {
                _address.value = null
                return@launch
            }

            model.apply {
                this.addressEng = addressEng ?: ""
                detailAddress = newDetailAddress ?: ""
                this.depth1 = depth1 ?: ""
                this.depth2 = depth2 ?: ""
                this.depth3 = depth3 ?: ""
            }

            _address.value = model
        }
    }

    abstract fun fetchExpectedPay()

    /**
     * When CommonUtils.isPending reports the previous job as pending, the call returns at once. A
     * product picked during that time therefore gets no result for itself.
     */
    fun fetchWorkingBoundaryInfo(productInfo: ProductInfoModel) {
        if (CommonUtils.isPending(fetchingWorkingBoundaryJob)) return

        fetchingWorkingBoundaryJob = viewModelScope.launch {
            val response = NetworkRepository.getPossibleWorkingBoundaryCategoryList(productInfo.idx)
            val model = response.data

            // Pairs the product with null when both lists are null or empty. For example, an empty
            // possibleWorks list with a null impossibleWorks list gives (product, null). Observers
            // can tell which product a result belongs to even when its info is absent.
            _possibleWorkingBoundaryInfo.value =
                if (model?.possibleWorks.isNullOrEmpty() && model?.impossibleWorks.isNullOrEmpty()) Pair(
                    productInfo,
                    null
                ) else Pair(productInfo, model)
        }
    }

    fun onNextPage() {
        _onNextPage.value = Unit
    }

    fun fetchProducts() {
        viewModelScope.launch {
            // The local flags shadow the properties and turn them into 0 or 1. They are passed to
            // the repository in the order emergency, Seoul, KB, which differs from the order they
            // are declared in.
            val isEmergencyContract = if (isEmergencyContract) 1 else 0
            val isKBContract = if (isKBContract) 1 else 0
            val isSeoulContract = if (isSeoulContract) 1 else 0
            val data = NetworkRepository.getProductList(isEmergencyContract, isSeoulContract, isKBContract, contractType)
            val model = data.data
            _products.value = model?.productList
        }
    }

    /**
     * Needs selectedProduct, and posts null without calling the network when none is chosen.
     */
    fun fetchWorkingBoundaryCategories() {
        viewModelScope.launch {
            val product = selectedProduct
            if (product == null) {
                _workingBoundaryCategoryList.value = null
                return@launch
            }

            // contractType is compared against the contract-log constants. One-day and short
            // contracts request category list 1, and all other types request list 2.
            val workingBoundaryID = if (contractType == CONTRACT_LOG_ONE_DAY_TYPE || contractType == CONTRACT_LOG_SHORT_TYPE) {
                1
            } else {
                2
            }

            // When the response has no data, the safe calls below post null and no placeholder is
            // added.
            val response = NetworkRepository.getWorkingBoundaryCategoryList(product.idx, workingBoundaryID)

            // Child care is always listed first as a mandatory category
            _workingBoundaryCategoryList.value = response.data
                ?.toMutableList()
                ?.apply { add(0, WorkingBoundaryCategoryModel(-1, "아이 돌봄 (필수 포함)")) }
                ?.toTypedArray()
        }
    }

    fun fetchCarePartnerList() {
        viewModelScope.launch {
            _partners.value = NetworkRepository.getCarePartnerList().data?.carePartnerList
        }
    }

    abstract fun uploadContract()

    abstract fun modifySchedule()

    abstract fun modifyNegotiable()

    abstract fun modifyProductAndBaby()

    abstract fun modifyWorkingBoundary()

    abstract fun modifyAddress()

    abstract fun modifyCautionInformation()

    /**
     * isPending is set before the request and cleared after the result is posted. Null entries in
     * the response are removed before the array is posted.
     */
    fun fetchKbBabies() {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            _kbBabies.value = NetworkRepository.getKBBabies().data?.filterNotNull()?.toTypedArray()
            isPending = false
        }
    }

    /**
     * The start date is sent as a four-digit year, month and day joined by hyphens. The
     * repository's data is posted unchanged, including null.
     */
    fun fetchSeoulBabies(startDate: LocalDate) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            _seoulBabies.value = NetworkRepository.getSeoulBabies(startDate.toString("yyyy-MM-dd")).data
            isPending = false
        }
    }

    /**
     * The sequence code joins the stored userIdx with the current time to the second, so a second
     * call on the same view model reuses the first code. This opening log always reports step 0.
     * Any exception from the request is swallowed, so logging never interrupts the flow.
     */
    fun initLogger(context: Context) {
        val parentsIdx = PreferenceUtils.getInt(context, "userIdx")

        if (sequenceCode.isEmpty()) {
            sequenceCode = "sequence_" + parentsIdx + "_" + DateUtils.getDateWithFormat(
                System.currentTimeMillis(),
                "yyyyMMddHHmmss"
            )
        }

        viewModelScope.launch {
            try {
                NetworkRepository.sendContractLog(
                    sequenceCode,
                    contractLogType,
                    0,
                    5,
                    StringUtils.getDeviceName(),
                    "",
                    if (isSeoulContract) 1 else 0
                )
            } catch (e: Exception) {
                // do nothing
            }
        }
    }

    /**
     * The step sent is the fragment's index in its parent FragmentManager plus one. The fragment
     * at index 0 logs step 1, after initLogger's step 0. Nothing is sent if initLogger has not
     * run.
     */
    fun logging(currentFragment: Fragment) {
        if (sequenceCode.isEmpty()) return

        viewModelScope.launch {
            try {
                NetworkRepository.sendContractLog(
                    sequenceCode,
                    contractLogType,
                    with(FragmentExtension) { currentFragment.index(currentFragment.parentFragmentManager) } + 1,
                    5,
                    StringUtils.getDeviceName(),
                    "",
                    if (isSeoulContract) 1 else 0
                )
            } catch (e: Exception) {
                // do nothing
            }
        }
    }

    /**
     * Both navigation helpers delegate to businessType, which receives this view model and the
     * current fragment.
     */
    fun getNextStepText(currentFragment: Fragment): String = businessType.getNextStepText(this, currentFragment)

    fun getNextPage(currentFragment: Fragment): Fragment = businessType.getNextPage(this, currentFragment)

    /**
     * Casts businessType to Seoul2024Type, so it throws ClassCastException for any other business
     * type. It returns true only when the applicant uses daycare and some weekday, non-holiday
     * schedule has a time pair for which inDaycareCenterTime is true. In Joda time, day 6 is
     * Saturday and day 7 is Sunday.
     */
    fun isUsingDayCareCenter(holidays: List<LocalDate>): Boolean {
        val businessType = businessType as BusinessType.Seoul2024Type
        if (businessType.applicantInfo.isUsingDaycare != 1) return false

        val schedules = schedules
        if (schedules.isEmpty()) return false

        for (scheduleInfo in schedules) {
            // The !! calls throw if a schedule date or time cannot be parsed, so schedules must
            // hold well-formed values.
            val date = DateUtils.toLocalDate(scheduleInfo.date)!!
            if (holidays.any { it.isEqual(date) }) continue
            if (date.dayOfWeek in listOf(7, 6)) continue
            if (scheduleInfo.timePairs.isEmpty()) continue

            for (timePair in scheduleInfo.timePairs) {
                val startTime = DateUtils.toLocalTime(timePair.startTime)!!
                val endTime = DateUtils.toLocalTime(timePair.endTime)!!
                if (BusinessType.Seoul2024Type.inDaycareCenterTime(startTime, endTime)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Sums the use time of all schedules and returns 0.0 when there are none. Saturdays, Sundays
     * and dates in holidays always use getUseTime. On other dates, an applicant who uses daycare
     * gets getUseTimeExceptDaycareCenterTime instead. For example, with daycare in use, a Saturday
     * schedule counts its full time, while a Monday schedule that is not a holiday counts its time
     * minus the daycare hours.
     */
    fun getSeoul2024UseTime(holidays: List<LocalDate>): Double {
        val businessType = businessType as BusinessType.Seoul2024Type
        var useTime = 0.0

        val schedules = schedules
        if (schedules.isEmpty()) return 0.0

        for (scheduleInfo in schedules) {
            val date = DateUtils.toLocalDate(scheduleInfo.date)!!

            // The holidays checked are those passed in, not holidaysOfCalendar.
            val isExceptDayCareDate = businessType.applicantInfo.isUsingDaycare == 1 &&
                holidays.none { it.isEqual(date) } &&
                date.dayOfWeek !in listOf(7, 6)

            useTime += scheduleInfo.timePairs.sumOf { timePair ->
                val startTime = DateUtils.toLocalTime(timePair.startTime)!!
                val endTime = DateUtils.toLocalTime(timePair.endTime)!!

                if (isExceptDayCareDate) BusinessType.Seoul2024Type.getUseTimeExceptDaycareCenterTime(startTime, endTime)
                else BusinessType.Seoul2024Type.getUseTime(startTime, endTime)
            }
        }

        return useTime
    }

    /**
     * The CONTRACT_LOG_* values are compared against contractType in
     * fetchWorkingBoundaryCategories. The MODIFICATION_* values are not used in this class.
     */
    companion object {
        const val CONTRACT_LOG_ONE_DAY_TYPE = 0
        const val CONTRACT_LOG_EMERGENCY_TYPE = 1
        const val CONTRACT_LOG_REGULAR_TYPE = 2
        const val CONTRACT_LOG_INHOUSE_TYPE = 3
        const val CONTRACT_LOG_SHORT_TYPE = 4
        const val CONTRACT_LOG_DEVICE_TYPE = 5

        const val MODIFICATION_SCHEDULE = 0
        const val MODIFICATION_NEGOTIABLE = 1
        const val MODIFICATION_PRODUCT = 2
        const val MODIFICATION_WORKING_BOUNDARY = 3
        const val MODIFICATION_ADDRESS = 4
        const val MODIFICATION_BABY = 5
        const val MODIFICATION_CAUTION_INFORMATION = 6
        const val MODIFICATION_MEAL_ROOM_PROVISION = 7

        /**
         * Not used in this class.
         */
        const val EMERGENCY_FEE = 1000
    }
}

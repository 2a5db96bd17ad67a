/*
 * Holds the shared state and server calls behind a multi-page housekeeping contract form, and
 * leaves schedules, uploading, modifying and page order to subclasses. Each fetch method launches
 * a coroutine in viewModelScope and calls NetworkRepository. It then posts the result, or null, to
 * a private LiveData, which is read through a matching read-only getter. Address fields are kept
 * as plain vars, and modifyAddressBody reads them together. onNextPage only emits a signal; which
 * fragment comes next is left to getNextPage.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.CleaningServiceManualInfo
import com.lornera.lornera_android.core.model.DaumAddressInfoModel
import com.lornera.lornera_android.core.model.DaumAddressInfoResponseModel
import com.lornera.lornera_android.core.model.ExpectedPayModel
import com.lornera.lornera_android.core.model.ExtraCleaningServiceInfo
import com.lornera.lornera_android.core.model.HouseSizeOptionInfo
import com.lornera.lornera_android.core.model.ModifyHouseKeepingAddressBody
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.tuple.Quad
import com.lornera.lornera_android.parents.write_housekeeping_contract.model.ScheduleInfo
import com.lornera.lornera_android.parents.write_profile_new.model.ParentsInfoResponseModel
import kotlinx.coroutines.launch

abstract class WriteHouseKeepingViewModel : ViewModel() {
    /**
     * Pairs a forward slide (in from the right, out to the left) with a reverse slide (in from the
     * left, out to the right); lazy, so the Quad is built on first read.
     */
    val animation by lazy {
        Quad(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
        )
    }

    private val _address by lazy { SingleLiveData<DaumAddressInfoModel?>() }
    private val _extraServices by lazy { SingleLiveData<Array<ExtraCleaningServiceInfo>?>() }

    val extraServices: LiveData<Array<ExtraCleaningServiceInfo>?>
        get() = _extraServices

    private val _houseSizeOptions by lazy { MutableLiveData<Array<HouseSizeOptionInfo>?>() }
    private val _basicManuals by lazy { SingleLiveData<Array<CleaningServiceManualInfo>?>() }
    private val _extraManuals by lazy { SingleLiveData<Array<CleaningServiceManualInfo>?>() }

    private val _onNextPage by lazy { SingleLiveData<Unit?>() }
    /**
     * These three are public as well as backed by read-only getters below, so code outside this
     * class can set their values directly.
     */
    val _couponAdjustInfo by lazy { SingleLiveData<ExpectedPayModel?>() }
    val _uploadedContractResult by lazy { SingleLiveData<Pair<Int, Int?>?>() }
    val _modifyContractCode by lazy { SingleLiveData<Int>() }

    /**
     * All three start at -1 and keep that value until something assigns them.
     */
    var modifyType: Int = -1
    var contractType = -1
    var cidx = -1

    val extraCleaningServices: MutableList<ExtraCleaningServiceInfo> by lazy { mutableListOf<ExtraCleaningServiceInfo>() }
    /**
     * Set by getExtraServices to the number of services returned, or 0 when the response has no
     * data.
     */
    var extraServicesTotalSize: Int = 0

    var isSeoulCleaning = false
    var isModifyMode: Boolean = false
    var isPending = false
    var selectedHouseSizeOption: HouseSizeOptionInfo? = null

    var homeAddress: String = ""
    var addressEng: String = ""
    var detailAddress: String = ""
    var addressDepth1: String = ""
    var addressDepth2: String = ""
    var addressDepth3: String = ""

    var latitude: String = ""
    var longitude: String = ""
    /**
     * Nullable, but starts as false rather than null.
     */
    var allowForeignerWorker: Boolean? = false

    var requireParentsAddressUpdate = false

    abstract fun getSchedules(): List<ScheduleInfo>
    abstract fun uploadContract()
    abstract fun modifyContract(cidx: Int)

    val address: LiveData<DaumAddressInfoModel?>
        get() = _address

    /**
     * Posts null as soon as the parents profile lacks depth1, address or English address; for
     * example, an empty addressEng stops here before any geocoding call. Otherwise it looks up
     * coordinates for the address and posts the first match with profile fields copied onto it.
     */
    fun getAddress() {
        viewModelScope.launch {
            val response: ParentsInfoResponseModel? = NetworkRepository.getParentsInfo().data
            val parentsAddress = response?.parentsInfo?.address
            val parentsAddressEng = response?.parentsInfo?.addressEng
            val parentsAddressDepth1 = response?.parentsInfo?.addressDepth1

            // Each failed check posts null and returns, so the second network call only runs when
            // all three fields have text.
            if (parentsAddressDepth1.isNullOrEmpty()) {
                _address.value = null
                return@launch
            }

            if (parentsAddress.isNullOrEmpty()) {
                _address.value = null
                return@launch
            }

            if (parentsAddressEng.isNullOrEmpty()) {
                _address.value = null
                return@launch
            }

            // These three may be null; each becomes an empty string when copied onto the model
            // below.
            val parentsDetailAddress = response?.parentsInfo?.detailAddress
            val parentsAddressDepth2 = response?.parentsInfo?.addressDepth2
            val parentsAddressDepth3 = response?.parentsInfo?.addressDepth3

            // parentsAddress is smart-cast to non-null here because the isNullOrEmpty check above
            // returned early.
            val addressInfo: DaumAddressInfoResponseModel? = NetworkRepository.getLatLongByAddress(parentsAddress).data
            val model = addressInfo?.location?.firstOrNull()

            // A null response and an empty location list both end here and post null.
            if (model == null) {
                _address.value = null
            } else {
                // The geocoded model keeps its own values for everything except these five fields,
                // which are overwritten from the profile.
                model.apply {
                    this.addressEng = parentsAddressEng ?: ""
                    this.detailAddress = parentsDetailAddress ?: ""
                    this.depth1 = parentsAddressDepth1 ?: ""
                    this.depth2 = parentsAddressDepth2 ?: ""
                    this.depth3 = parentsAddressDepth3 ?: ""
                }

                _address.value = model
            }
        }
    }

    fun getExtraServices() {
        viewModelScope.launch {
            val response: Array<ExtraCleaningServiceInfo>? = NetworkRepository.getExtraCleaningServices().data

            extraServicesTotalSize = response?.size ?: 0

            _extraServices.value = response
        }
    }

    /**
     * The code is passed through unchanged, including null.
     */
    fun getHouseSizeOptions(code: String?) {
        viewModelScope.launch {
            val response: Array<HouseSizeOptionInfo>? = NetworkRepository.getHouseSizeOptions(code).data

            _houseSizeOptions.value = response
        }
    }

    val houseSizeOptions: LiveData<Array<HouseSizeOptionInfo>?>
        get() = _houseSizeOptions

    /**
     * A new body is built on every read, so it always reflects the current address vars, with
     * empty strings for any that were never set.
     */
    val modifyAddressBody get() = ModifyHouseKeepingAddressBody(
            address = this.homeAddress,
            addressEng = this.addressEng,
            latitude = this.latitude,
            longitude = this.longitude,
            detailAddress = this.detailAddress,
            addressDepth1 = this.addressDepth1,
            addressDepth2 = this.addressDepth2,
            addressDepth3 = this.addressDepth3
    )

    /**
     * Does nothing in this class; a subclass may override it.
     */
    open fun getCouponAdjustInfo() {

    }

    val uploadedContractResult: LiveData<Pair<Int, Int?>?>
        get() = _uploadedContractResult

    val couponAdjustInfo: LiveData<ExpectedPayModel?>
        get() = _couponAdjustInfo

    val modifyContractCode: LiveData<Int>
        get() = _modifyContractCode

    fun getBasicManuals() {
        viewModelScope.launch {
            val response: Array<CleaningServiceManualInfo>? = NetworkRepository.getCleaningServiceBasicManuals().data
            _basicManuals.value = response
        }
    }

    fun getExtraManuals() {
        viewModelScope.launch {
            val response: Array<CleaningServiceManualInfo>? = NetworkRepository.getCleaningServiceExtraManuals().data

            _extraManuals.value = response
        }
    }

    /**
     * Subclasses decide the page flow: which fragment follows the current one and what label the
     * next-step action shows.
     */
    abstract fun getNextPage(currentFragment: Fragment): Fragment
    abstract fun getNextStepText(currentFragment: Fragment): String

    val onNextPage: LiveData<Unit?>
        get() = _onNextPage

    /**
     * Shares its name with the onNextPage property; Kotlin allows this because one is a function
     * and one is a property.
     */
    fun onNextPage() {
        _onNextPage.value = Unit
    }

    val basicManuals: LiveData<Array<CleaningServiceManualInfo>?>
        get() = _basicManuals

    /**
     * Like basicManuals, this stays empty until getExtraManuals completes.
     */
    val extraManuals: LiveData<Array<CleaningServiceManualInfo>?>
        get() = _extraManuals
}

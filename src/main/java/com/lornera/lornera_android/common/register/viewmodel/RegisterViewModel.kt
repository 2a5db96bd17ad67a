/*
 * Holds the state of a parent or sitter sign-up flow and talks to the server through Retrofit
 * calls and repository coroutines. Screens fill the public var fields step by step, call the
 * request methods, and observe the read-only LiveData properties. Each of those properties exposes
 * a private SingleLiveData that an inner callback or a viewModelScope coroutine writes. Most
 * Retrofit requests share the isLoading flag: the method returns at once while it is true and sets
 * it before enqueueing, and each of their callbacks clears it on both success and failure. The
 * get...Model methods then copy the collected fields into the request bodies sent by signUpSitter
 * and signUpParents.
 */
package com.lornera.lornera_android.common.register.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.common.register.model.ParentsRegisterModel
import com.lornera.lornera_android.common.register.model.PhoneAuthModel
import com.lornera.lornera_android.common.register.model.RegisterSuccessedModel
import com.lornera.lornera_android.common.register.model.SitterRegisterModel
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.LocationModel
import com.lornera.lornera_android.core.model.LocationResponseModel
import com.lornera.lornera_android.core.model.PostnatalCareCenterInfo
import com.lornera.lornera_android.core.model.SitterWorkingType
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.core.network.ResponseCallback
import com.lornera.lornera_android.core.network.UnitNetworkCallback
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils
import kotlinx.coroutines.launch

class RegisterViewModel : ViewModel() {
    /**
     * Each result channel is a SingleLiveData created lazily on first access. The Int in every
     * Pair or Triple is 0 for success and the server's result code for failure, as the callbacks
     * below set it.
     */
    private val _userSignedResult by lazy {
        SingleLiveData<Pair<Int, PhoneAuthModel?>>()
    }

    val userSignedResult: LiveData<Pair<Int, PhoneAuthModel?>>
        get() = _userSignedResult

    private val _registerTokenResult by lazy {
        SingleLiveData<Pair<Int, String?>>()
    }

    val registerTokenResult: LiveData<Pair<Int, String?>>
        get() = _registerTokenResult

    private val _checkEmailResult by lazy {
        SingleLiveData<Pair<Int, String>>()
    }

    val checkEmailResult: LiveData<Pair<Int, String>>
        get() = _checkEmailResult

    private val _locationsList by lazy {
        SingleLiveData<Array<LocationModel>?>()
    }

    val locationsList: LiveData<Array<LocationModel>?>
        get() = _locationsList

    private val _signUpResult by lazy {
        SingleLiveData<Triple<Int, String?, String?>>()
    }

    val signUpResult: LiveData<Triple<Int, String?, String?>>
        get() = _signUpResult

    private val _postnatalCareCenterInfo by lazy {
        SingleLiveData<PostnatalCareCenterInfo?>()
    }

    val postnatalCareCenterInfo: LiveData<PostnatalCareCenterInfo?>
        get() = _postnatalCareCenterInfo

    private val _workingTypes by lazy {
        SingleLiveData<List<SitterWorkingType>?>()
    }
    val workingTypes: LiveData<List<SitterWorkingType>?>
        get() = _workingTypes
    /**
     * getRegisterParentsModel reads only the invite code from this, so while it is null the
     * parents body carries a null invite code.
     */
    var careCenterInfo: PostnatalCareCenterInfo? = null

    /**
     * A second guarded call made while a request is in flight is dropped, not queued.
     */
    var isLoading: Boolean = false
    var tokenResult: PhoneAuthModel? = null
    val selectedWorkingTypes = mutableListOf<SitterWorkingType>()

    var token: String = ""
    var name: String = ""
    var nation: String = ""
    var birthDate: String = ""
    var sex: String = ""
    var phoneNumber: String = ""
    var telecom: String = ""
    var email: String = ""
    var address: String = ""
    var addressEng: String = ""
    var detailAddress: String = ""
    var sitterLocationIdxs: String = ""
    var password: String = ""
    var recommendCode: String = ""
    private var autoGenEmailSuffix = 0
    var authFailedCount = 0
    var addressDepth1: String = ""
    var addressDepth2: String = ""
    var addressDepth3: String = ""

    /**
     * Posts whatever data the repository result carries, so observers can receive null. This does
     * not check or set isLoading.
     */
    fun getCareCenterInfo(inviteCode: String) {
        viewModelScope.launch {
            _postnatalCareCenterInfo.value =
                NetworkRepository.getPostnatalCareCenterInfo(inviteCode).data
        }
    }

    /**
     * Fixes deviceType at 5, takes deviceName from StringUtils and passes the uuid as the device
     * id. It neither checks nor sets isLoading and posts to no LiveData, so it can run alongside a
     * guarded request.
     */
    fun checkSignUpStep(userType: UserType, uuid: String?, step: Int) {
        checkSignUpStep(userType, uuid, 5, step, StringUtils.deviceName)
    }

    private fun checkSignUpStep(
        userType: UserType,
        deviceId: String?,
        deviceType: Int,
        step: Int,
        deviceName: String?,
    ) {
        Network.retrofit.create(NetworkApi::class.java)
            .checkSingUpStep(
                userType.intType,
                deviceId,
                deviceType,
                step,
                deviceName,
            )
            .enqueue(UnitNetworkCallback())
    }

    /**
     * Posts the result's data directly and does not touch isLoading, so it can overlap other
     * requests.
     */
    fun fetchWorkingTypes() {
        viewModelScope.launch {
            val result = NetworkRepository.fetchWorkingTypes()
            _workingTypes.value = result.data
        }
    }

    /**
     * RegisterCallback posts the outcome to signUpResult; the same path serves signUpParents
     * below.
     */
    fun signUpSitter(registerModel: SitterRegisterModel) {
        if (isLoading) return
        isLoading = true
        Network.retrofit.create(NetworkApi::class.java).signUpSitter(registerModel)
            .enqueue(RegisterCallback())
    }

    fun signUpParents(registerModel: ParentsRegisterModel) {
        if (isLoading) return
        isLoading = true
        Network.retrofit.create(NetworkApi::class.java).signUpParents(registerModel)
            .enqueue(RegisterCallback())
    }

    /**
     * CityCallback rewrites each top-level location's children before posting the array.
     */
    fun getLocations() {
        if (isLoading) return
        isLoading = true
        Network.retrofit.create(NetworkApi::class.java).getAllLocation().enqueue(CityCallback())
    }

    /**
     * Both branches pass true as the seventh argument. The sitter branch sends null for
     * sequenceNumber and isResend, so those two values only reach the server for parents.
     */
    fun isUserSigned(
        userType: UserType,
        name: String,
        birthday: String,
        sex: String,
        nation: String,
        phoneNumber: String,
        telecom: String,
        sequenceNumber: String?,
        isResend: String?,
    ) {
        if (isLoading) return
        isLoading = true

        when (userType) {
            UserType.PARENT -> {
                Network.retrofit.create(NetworkApi::class.java).checkParentsSigned(
                    phoneNumber,
                    name,
                    telecom,
                    nation,
                    birthday,
                    sex,
                    true,
                    sequenceNumber,
                    isResend
                ).enqueue(PhoneAuthCallback())
            }

            UserType.SITTER -> {
                Network.retrofit.create(NetworkApi::class.java).checkSitterSigned(
                    phoneNumber,
                    name,
                    telecom,
                    nation,
                    birthday,
                    sex,
                    true,
                    null,
                    null
                ).enqueue(PhoneAuthCallback())
            }

            else -> {}
        }
    }

    /**
     * Sends the given token and certification code to the parent or sitter endpoint chosen by
     * userType. RegisterAuthCallback reports the outcome through registerTokenResult.
     */
    fun getRegisterToken(userType: UserType, token: String, certCode: String) {
        if (isLoading) return
        isLoading = true

        when (userType) {
            UserType.PARENT -> {
                Network.retrofit.create(NetworkApi::class.java)
                    .getParentsRegisterToken(
                        token,
                        certCode,
                        true,
                    )
                    .enqueue(RegisterAuthCallback())
            }

            UserType.SITTER -> {
                Network.retrofit.create(NetworkApi::class.java)
                    .getSitterRegisterToken(
                        token,
                        certCode,
                        true,
                    )
                    .enqueue(RegisterAuthCallback())
            }

            else -> {}
        }
    }

    /**
     * A successful response with a null body clears isLoading but posts nothing, so observers hear
     * of success only when the body is present. A failure always posts (resCode, null, null).
     */
    inner class RegisterCallback : ResponseCallback<RegisterSuccessedModel>() {
        override fun onSuccess(responseModel: RegisterSuccessedModel?) {
            isLoading = false
            responseModel?.let {
                _signUpResult.value = Triple(0, it.idx, it.token)
            }
        }

        override fun onFail(resCode: Int, resMessage: String?) {
            isLoading = false
            _signUpResult.value = Triple(resCode, null, null)
        }
    }

    /**
     * Success always posts code 0, even when the body or its token is null, so observers must
     * check the second value as well.
     */
    inner class RegisterAuthCallback : ResponseCallback<PhoneAuthModel>() {
        override fun onSuccess(responseModel: PhoneAuthModel?) {
            isLoading = false
            _registerTokenResult.value = Pair(0, responseModel?.token)
        }

        override fun onFail(resCode: Int, resMessage: String?) {
            isLoading = false
            _registerTokenResult.value = Pair(resCode, null)
        }
    }

    /**
     * Passes the whole PhoneAuthModel on success, unlike RegisterAuthCallback, which keeps only
     * its token.
     */
    inner class PhoneAuthCallback : ResponseCallback<PhoneAuthModel>() {
        override fun onSuccess(responseModel: PhoneAuthModel?) {
            isLoading = false
            _userSignedResult.value = Pair(0, responseModel)
        }

        override fun onFail(resCode: Int, resMessage: String?) {
            isLoading = false
            _userSignedResult.value = Pair(resCode, null)
        }
    }

    /**
     * For every top-level location, builds a new child list in three steps: it copies the existing
     * children, inserts a "전체" entry at index 0, and points each child's parentsInfo back to the
     * parent. The "전체" entry gets the parent's idx as its first two arguments and the current time
     * as its date string. For example, a parent with idx 3 and children 31 and 32 ends with
     * children 3, 31 and 32.
     */
    inner class CityCallback : ResponseCallback<LocationResponseModel>() {
        override fun onSuccess(responseModel: LocationResponseModel?) {
            isLoading = false

            responseModel?.allLocations?.forEach {
                // Null or empty children leave a list holding only the inserted entry.
                val mList = mutableListOf<LocationModel>().apply {
                    it.children?.run {
                        if (this.isNotEmpty()) {
                            addAll(this)
                        }
                    }
                }
                mList.add(
                    0,
                    LocationModel(
                        it.idx,
                        it.idx,
                        "전체",
                        DateUtils.getDateWithFormat(
                            System.currentTimeMillis(),
                            "yyyy-MM-dd HH:mm:ss",
                        ),
                        null,
                    ),
                )

                mList.forEach { item ->
                    item.parentsInfo = it
                }

                it.children = mList.toTypedArray()
            }

            // Posts the same array that was changed in place above; a null body posts null.
            _locationsList.value = responseModel?.allLocations
        }

        /**
         * Nothing is posted on failure, so locationsList observers get no signal.
         */
        override fun onFail(resCode: Int, resMessage: String?) {
            isLoading = false
        }
    }

    fun getAutoGenEmail(): String {
        val phoneSplit = phoneNumber.split("-")
        val birthDay = birthDate.substring(4, birthDate.length)
        return "${phoneSplit[1]}$birthDay@autogen.example"
    }

    fun getRegisterSitterModel(): SitterRegisterModel {
        // Top-level types that already appear among another selected type's subcategories are left out
        val selectedWorkingTypeIdxs = mutableListOf<Int?>().apply {
            // Example: with A (idx 1, subCategories containing idx 2), B (idx 2, no subCategories)
            // and C (idx 5, no subCategories) selected, B is dropped as listed under A. The result
            // is "1,5".
            selectedWorkingTypes.forEach {
                if (it.subCategories == null) {
                    var isMain = true
                    selectedWorkingTypes.forEach { item ->
                        if (item.subCategories != null && item.subCategories.any(predicate = { value ->
                                it.idx == value.idx
                            })) {
                            isMain = false
                        }
                    }
                    if (isMain) {
                        this.add(it.idx)
                    }
                } else {
                    this.add(it.idx)
                }
            }
        }.joinToString(",") { it.toString() }

        // The intro text, job and categories are sent empty, and the pay is a fixed value here;
        // only the fields copied from this view model vary per user.
        return SitterRegisterModel(
            token = token,
            email = email,
            paymentPassword = password,
            introText = "",
            address = address,
            job = "",
            desiredPayPerHour = 11000,
            isAvailableNegotiation = 0,
            sitterCategoryIdxs = "",
            sitterPossibleLocationIdxs = sitterLocationIdxs,
            recommenderCode = recommendCode,
            detailAddress = detailAddress,
            workingTypeCategoryIdxes = selectedWorkingTypeIdxs,
        )
    }

    /**
     * Unlike the sitter body, this one sends addressEng, the three address depth fields and the
     * care center invite code.
     */
    fun getRegisterParentsModel(): ParentsRegisterModel {
        return ParentsRegisterModel(
            token = token,
            email = email,
            paymentPassword = password,
            address = address,
            favoriteSitterCategoryIdxs = "",
            recommenderCode = recommendCode,
            detailAddress = detailAddress,
            addressEng = addressEng,
            addressDepth1 = addressDepth1,
            addressDepth2 = addressDepth2,
            addressDepth3 = addressDepth3,
            postnatalCareCenterInviteCode = careCenterInfo?.inviteCode,
        )
    }

    /**
     * isAutoGen decides whether CheckEmailCallback retries a taken address. A retry calls this
     * method again after isLoading has been cleared, so the guard lets it through.
     */
    fun checkEmail(email: String, isAutoGen: Boolean) {
        if (isLoading) return

        isLoading = true
        Network.retrofit.create(NetworkApi::class.java).checkEmailRegistered(
            email,
        ).enqueue(CheckEmailCallback(email, isAutoGen))
    }

    inner class CheckEmailCallback(val email: String, val isAutoGen: Boolean): ResponseCallback<Unit>() {
        override fun onSuccess(responseModel: Unit?) {
            isLoading = false
            _checkEmailResult.value = Pair(0, email)
            autoGenEmailSuffix = 0
        }

        override fun onFail(resCode: Int, resMessage: String?) {
            // This line must stay before the retry, because checkEmail would otherwise see
            // isLoading still true and drop the retry.
            isLoading = false
            // Only the taken-address answer (1) is retried; any other failure is posted as it is.
            if (isAutoGen && resCode == 1) {
                // Retry with a numbered suffix until an unused address is found
                val autoGenEmail = getAutoGenEmail().split("@")
                if (autoGenEmail.isEmpty()) {
                    _checkEmailResult.value = Pair(resCode, email)
                    return
                }
                // The suffix goes just before the at sign, so local part "12340101" is retried as
                // "123401010@…" and then "123401011@…". Each retry rebuilds the address from the
                // current phoneNumber and birthDate, so suffixes never stack.
                val generatedEmail = "${autoGenEmail[0]}${autoGenEmailSuffix}@${autoGenEmail[1]}"
                autoGenEmailSuffix++
                checkEmail(generatedEmail, isAutoGen)
            } else {
                _checkEmailResult.value = Pair(resCode, email)
            }
        }
    }

    /**
     * Sends the name, birth date, sex, nation, telecom and phone fields held here rather than
     * parameters, so those fields must already be set. This neither checks nor sets isLoading.
     */
    fun sendPhoneAuthLog(resCode: Int, uuid: String) {
        Network.retrofit.create(NetworkApi::class.java).sendPhoneAuthLog(
            name,
            birthDate,
            sex,
            nation,
            telecom,
            phoneNumber,
            resCode,
            uuid,
            StringUtils.deviceName,
        ).enqueue(UnitNetworkCallback())
    }

    /**
     * Pairs the uuid with the device name and OS version from StringUtils, and leaves isLoading
     * untouched.
     */
    fun registerDeviceForAutoLogin(uuid: String) {
        Network.retrofit.create(NetworkApi::class.java).registerAutoLogin(
            uuid,
            StringUtils.deviceName,
            StringUtils.osVersion,
        ).enqueue(UnitNetworkCallback())
    }
}

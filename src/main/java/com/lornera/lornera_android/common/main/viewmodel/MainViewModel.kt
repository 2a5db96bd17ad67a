/*
 * Holds the main screen's state and drives its cache and network work, publishing results through
 * private SingleLiveData fields that are exposed as read-only LiveData. getUserInfo posts a
 * locally cached user first and signals cachedUserInitialized, then fetches the remote user by
 * type; it copies the remote user into cachedUser only when the cache had none. getUserPopup runs
 * its requests in parallel, choosing them by whether the user is a parent, and waits at least an
 * hour after the last completed run. Calls whose results update LiveData run on viewModelScope,
 * while requests whose responses are ignored run on a separate IO scope. Most entry points keep a
 * Job field and return early while CommonUtils.isPending reports that job.
 */
package com.lornera.lornera_android.common.main.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.caches.LocalCacheDatabase
import com.lornera.lornera_android.core.caches.entity.User
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.DynamicLinkInfo
import com.lornera.lornera_android.core.model.RecommendContractListResponseModel
import com.lornera.lornera_android.core.model.ReviewContractListModel
import com.lornera.lornera_android.core.model.UnavailableMessage
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.type.LocalUserResponse
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.banner_slider_view.model.SmartBannerModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.StringUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.hours

class MainViewModel : ViewModel() {

    private val _cachedUserInitialized by lazy { SingleLiveData<Unit>() }
    private val _cachedUser by lazy { SingleLiveData<User>() }
    private val _remoteUser by lazy { SingleLiveData<User>() }
    private val _appUnavailableMessage by lazy { SingleLiveData<Pair<Int, UnavailableMessage?>>() }
    private val _requireInputProfile by lazy { SingleLiveData<Boolean>() }
    private val _requireInputWorkingTypeProfile by lazy { SingleLiveData<Pair<Boolean, Boolean>>() }
    private val _shouldReviewList by lazy { SingleLiveData<ReviewContractListModel>() }
    private val _popupList by lazy { SingleLiveData<Array<SmartBannerModel>>() }
    private val _contractList by lazy { SingleLiveData<Array<RecommendContractListResponseModel.RecommendContractModel>>() }
    private val _menu by lazy { SingleLiveData<Int>() }

    /**
     * The SupervisorJob keeps one failed child from cancelling the other launches on this scope,
     * and Dispatchers.IO keeps the requests off the main thread.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    val cachedUserInitialized: LiveData<Unit> get() = _cachedUserInitialized
    val cachedUser: LiveData<User> get() = _cachedUser
    val remoteUser: LiveData<User> get() = _remoteUser
    val appUnavailableMessage: LiveData<Pair<Int, UnavailableMessage?>> get() = _appUnavailableMessage
    val requireInputProfile: LiveData<Boolean> get() = _requireInputProfile
    val requireInputWorkingTypeProfile: LiveData<Pair<Boolean, Boolean>> get() = _requireInputWorkingTypeProfile
    val shouldReviewList: LiveData<ReviewContractListModel> get() = _shouldReviewList
    val popupList: LiveData<Array<SmartBannerModel>> get() = _popupList
    val contractList: LiveData<Array<RecommendContractListResponseModel.RecommendContractModel>> get() = _contractList
    val menu: LiveData<Int> get() = _menu

    /**
     * These flags, like backKeyPressedTime, are never read or written inside this class, so only
     * callers give them meaning.
     */
    var isFirebaseInitialized: Boolean = false
    var isUserInfoInitialized: Boolean = false
    var isPedometerInitialized: Boolean = false

    var backKeyPressedTime: Long = 0L
    /**
     * This starts at 0, so the first getUserPopup call always passes the one-hour check.
     */
    private var lastShownPopupTimeMils: Long = 0L
    val currentTime
        get() = System.currentTimeMillis()

    fun getUserInfo(context: Context, userIdx: Int, userType: UserType) {
        viewModelScope.launch {
            // For UNKNOWN users, and below when no database is available, the method posts a null
            // cached user and the initialized signal, then stops without any network call.
            if (userType == UserType.UNKNOWN) {
                _cachedUser.value = null
                _cachedUserInitialized.value = Unit
                return@launch
            }

            val db = LocalCacheDatabase.getInstance(context)
            if (db == null) {
                _cachedUser.value = null
                _cachedUserInitialized.value = Unit
                return@launch
            }

            // A DAO exception is treated the same as a cache miss.
            val cachedUser: User? = try {
                db.UserDao().firstOrNull(
                    userIdx.toLong(),
                    userType.intType
                )
            } catch (e: Exception) {
                null
            }

            // A miss posts nothing here; the remote result fills cachedUser later.
            if (cachedUser != null) {
                _cachedUser.value = cachedUser
            }

            // The signal fires before the network request, so observers learn the cache lookup is
            // done without waiting on the remote fetch.
            _cachedUserInitialized.value = Unit

            // Every type other than PARENT uses the sitter endpoint. The result is whatever
            // saveToLocalCache returns, or null when the response has no data.
            val userResponse = if (userType != UserType.PARENT) {
                val response = NetworkRepository.getSitterInfo()
                response.data?.saveToLocalCache(context)
            } else {
                val response = NetworkRepository.getParentsInfo()
                response.data?.saveToLocalCache(context)
            }

            // For a deactivated user, nothing from the remote result is posted to cachedUser or
            // remoteUser.
            if (userResponse is LocalUserResponse.IsDeactivatedUser) {
                return@launch
            }

            // Any result that is not Success, including null, gives a null user. That null is
            // still posted to remoteUser, and to cachedUser when the cache missed.
            val remoteUser: User? = (userResponse as? LocalUserResponse.Success)?.user

            if (cachedUser == null) {
                _cachedUser.value = remoteUser
            }

            _remoteUser.value = remoteUser
        }
    }

    private var fetchingUserPopupJob: Job? = null
    fun getUserPopup(context: Context, userType: UserType) {
        if (CommonUtils.isPending(fetchingUserPopupJob)) return

        fetchingUserPopupJob = viewModelScope.launch {
            // For example, a run that finished at T and a call at T plus 30 minutes gives
            // 1,800,000 < 3,600,000, so it returns. The early-returning launch still becomes the
            // tracked job.
            if (currentTime - lastShownPopupTimeMils < 1.hours.inWholeMilliseconds) return@launch

            // Dividing the pixel width by density gives the width in dp, and the code doubles it.
            // For example, 1080 px at density 3.0 gives 360, so 720 is sent.
            val card_width = (context.resources.displayMetrics.widthPixels / context.resources.displayMetrics.density * 2).toInt()
            if (userType == UserType.PARENT) {
                val getShouldReviewListCall = async { NetworkRepository.getShouldWriteReviewList() }
                val getPopupListCall = async {
                    // When requireUserPopup is false, no popup request is made and the deferred
                    // yields null.
                    if (requireUserPopup(context, userType)) NetworkRepository.getPopupList(
                        card_width,
                        "2.16.35",
                        0
                    )
                    else null
                }

                // The requests run at the same time. After awaitAll, the later await calls return
                // their finished results immediately.
                awaitAll(getShouldReviewListCall, getPopupListCall)

                val shouldReviewListResponse = getShouldReviewListCall.await()
                // The review list is posted only when the long or the short contract list has at
                // least one entry.
                if (shouldReviewListResponse.data?.longContractList.isNullOrEmpty().not() ||
                    shouldReviewListResponse.data?.shortContractList.isNullOrEmpty().not()
                ) {
                    _shouldReviewList.value = shouldReviewListResponse.data
                }

                val popupListResponse = getPopupListCall.await()
                // A null response or null data posts null, so observers must handle an empty popup
                // state.
                _popupList.value = popupListResponse?.data

                // The throttle timestamp is set only after every request in this branch has
                // completed.
                lastShownPopupTimeMils = currentTime
            } else {
                val contractListForSitterCall = async { NetworkRepository.getRecommendContractPopupForSitter() }

                val getPopupListCall = async {
                    if (requireUserPopup(context, userType)) NetworkRepository.getPopupList(
                        card_width,
                        "2.16.35",
                        0
                    )
                    else null
                }

                // A resCode of 0 is read as the profile being required.
                val getProfileRequiredCall = async { NetworkRepository.isProfileRequired().resCode == 0 }
                val getWorkingTypeProfileRequiredCall = async { NetworkRepository.isWorkingTypeProfileRequired().resCode == 0 }

                awaitAll(
                    contractListForSitterCall,
                    getPopupListCall,
                    getProfileRequiredCall,
                    getWorkingTypeProfileRequiredCall,
                )

                val contractListForSitterResponse = contractListForSitterCall.await()
                val isWorkingTypeProfileRequired = getWorkingTypeProfileRequiredCall.await()

                // Exactly one of the two profile LiveData fields is posted. When the working-type
                // profile is required, the pair (true, profileRequired) goes out; otherwise only
                // the profile flag does.
                if (isWorkingTypeProfileRequired) {
                    _requireInputWorkingTypeProfile.value = isWorkingTypeProfileRequired to getProfileRequiredCall.await()
                } else {
                    _requireInputProfile.value = getProfileRequiredCall.await()
                }

                // Each entry's isEmergency is copied into its contractInfo before publishing. A
                // null data or list posts null.
                _contractList.value =
                    contractListForSitterResponse.data
                        ?.list
                        ?.onEach { it.contractInfo.isEmergency = it.isEmergency }
                        ?.toMutableList()
                        ?.toTypedArray()

                val popupListResponse = getPopupListCall.await()
                _popupList.value = popupListResponse?.data

                lastShownPopupTimeMils = currentTime
            }
        }
    }

    private var fetchingAppAvailableJob: Job? = null
    /**
     * The response code and data are posted as a pair whatever the code is, so the observer
     * decides what counts as unavailable.
     */
    fun checkAppAvailable() {
        if (CommonUtils.isPending(fetchingAppAvailableJob)) return

        fetchingAppAvailableJob = viewModelScope.launch {
            val response = NetworkRepository.checkAppAvailable()
            _appUnavailableMessage.value = response.resCode to response.data
        }
    }

    private var registerTokenJob: Job? = null
    fun registerDeviceForFcm(context: Context, token: String?, uuid: String) {
        try {
            if (CommonUtils.isPending(registerTokenJob)) return
            registerTokenJob = scope.launch {
                // An empty or null token still counts as a launched job, but it sends no request.
                if (token.isNullOrEmpty()) return@launch
                val response = NetworkRepository.registerDevice(0, token, uuid)
                // The token is stored under "fcmToken" only when registration returns resCode 0.
                if (response.resCode == 0) {
                    PreferenceUtils.putString(context, "fcmToken", token)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private var fetchingAppAccessJob: Job? = null
    fun updateAccessTime() {
       try {
           if (CommonUtils.isPending(fetchingAppAccessJob)) return
           fetchingAppAccessJob = scope.launch {
               // The response is ignored; the pending-job check only stops overlapping requests.
               NetworkRepository.updateAccessTime(StringUtils.getDeviceName(), "2.16.35")
           }
       } catch (e: Exception) {
           FirebaseCrashlytics.getInstance().recordException(e)
       }
    }

    /**
     * This returns true unless the stored no-show date for the user's type equals today's date as
     * formatted by DateUtils.getDate with "-". Parents and every other type read separate
     * preference keys.
     */
    fun requireUserPopup(context: Context, userType: UserType): Boolean =
        if (userType == UserType.PARENT) {
            PreferenceUtils.getString(
                context,
                "parentsSmartPopupNotShowDate",
                ""
            ) != DateUtils.getDate(System.currentTimeMillis(), "-")
        } else PreferenceUtils.getString(
            context,
            "sitterSmartPopupNotShowDate",
            ""
        ) != DateUtils.getDate(System.currentTimeMillis(), "-")

    fun setMenu(menu: Int) {
        _menu.value = menu
    }

    /**
     * No job is tracked here, so every tab click sends its own request, and the response is
     * ignored.
     */
    fun loggingTabMenuClick(tabPage: Int) {
        try {
            scope.launch {
                NetworkRepository.loggingTabMenuClick(tabPage)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Like tab logging, each call starts an untracked request whose response is ignored.
     */
    fun recordClickDynamicLink(info: DynamicLinkInfo) {
        try {
            scope.launch {
                NetworkRepository.recordClickDynamicLink(info)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}

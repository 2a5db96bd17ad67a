/*
 * Backs the sitter menu screen by running network and local-cache calls in viewModelScope and
 * publishing their results through LiveData fields that the screen observes. Most public methods
 * start a coroutine and keep it in a Job field. Four of them return early while
 * CommonUtils.isPending reports their previous job pending, while fetchSitterInfo and getPageInfo
 * share one job and cancel it instead. getPageInfo shows the cached user first, then runs three
 * requests in parallel and publishes worked time, wage and sitter info together, signalling
 * callFinish after the sitter info is set. Upload, logout, credit and rating calls publish the
 * response resCode or data directly.
 */
package com.lornera.lornera_android.sitter.menu.viewmodel

import android.app.Application
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.caches.LocalCacheDatabase
import com.lornera.lornera_android.core.caches.entity.User
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.SitterInfoModel
import com.lornera.lornera_android.core.model.SitterProfilePointAverageInfo
import com.lornera.lornera_android.core.model.SitterWageSummaryInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.ImageUtils

import java.io.File

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class SitterMenuViewModel(application: Application) : AndroidViewModel(application) {

    private var sitterInfoCall : Job? = null
    private var updateProfileJob : Job? = null
    private var logoutJob : Job? = null
    /**
     * Readable from outside so callers can see whether a credit request is in flight; only
     * takeCoupangCredit assigns it.
     */
    var takeCoupangCreditJob : Job? = null
        private set
    private var fetchAveragePointJob : Job? = null

    private val _cachedUser by lazy { SingleLiveData<User?>() }
    val cachedUser : LiveData<User?>
        get() = _cachedUser

    private val _callFinish by lazy { SingleLiveData<Unit>() }
    val callFinish: LiveData<Unit>
        get() = _callFinish
    private val _sitterWorkedTime by lazy { MutableLiveData<Float?>() }
    val sitterWorkedTime: LiveData<Float?>
        get() = _sitterWorkedTime

    private val _logoutResult by lazy { SingleLiveData<Int>() }
    val logoutResult: LiveData<Int>
        get() = _logoutResult
    private val _wageSummary by lazy { MutableLiveData<SitterWageSummaryInfo?>() }
    val wageSummary: LiveData<SitterWageSummaryInfo?>
        get() = _wageSummary
    private val _updateSitterProfileImageResult by lazy { SingleLiveData<Int>() }
    val updateSitterProfileImageResult: LiveData<Int>
        get() = _updateSitterProfileImageResult
    private val _sitterInfo by lazy { SingleLiveData<SitterInfoModel?>() }
    val sitterInfo: LiveData<SitterInfoModel?>
        get() = _sitterInfo
    val telephoneNumber : String by lazy { "0200000000" }
    private val _takeCoupangCreditResult by lazy { SingleLiveData<Int>() }
    val takeCoupangCreditResult : LiveData<Int>
        get() = _takeCoupangCreditResult

    private val _sitterProfilePointAverageInfo by lazy { SingleLiveData<Array<SitterProfilePointAverageInfo>?>() }
    val sitterProfilePointAverageInfo : LiveData<Array<SitterProfilePointAverageInfo>?>
        get() = _sitterProfilePointAverageInfo
    var tempImageFile: File? = null

    fun updateSitterProfileImage(uri: Uri) {
        // A call made while the earlier upload is still reported pending is dropped rather than
        // queued.
        if (CommonUtils.isPending(updateProfileJob)) return

        updateProfileJob = viewModelScope.launch {
            val requestBodies = ImageUtils.toMultipartBodyArray(listOf(uri), getApplication<Application>())
            // -1 marks an image that could not be turned into an upload part
            if (requestBodies.isNullOrEmpty()) {
                _updateSitterProfileImageResult.value = -1
                return@launch
            }
            val result = NetworkRepository.uploadSitterProfileImage(requestBodies)
            // The server resCode is passed through unchanged, so observers see either -1 from the
            // local check above or the server's own code.
            _updateSitterProfileImageResult.value = result.resCode
        }
    }

    private val _coupangCreditStatus by lazy { MutableLiveData<Boolean?>() }
    val coupangCreditStatus : LiveData<Boolean?>
        get() = _coupangCreditStatus

    fun fetchSitterInfo() {

        // Cancels whichever sitter info load is running, including one started by getPageInfo,
        // before starting a new one.
        sitterInfoCall?.cancel()
        sitterInfoCall = viewModelScope.launch {
            val sitterInfo = NetworkRepository.getSitterInfo()
            _sitterInfo.value = sitterInfo.data?.sitterInfo
            // callFinish fires even when data is null, so it marks the end of the call, not its
            // success.
            _callFinish.value = Unit
        }
    }

    fun getPageInfo(userIdx : Int, userType : Int) {

        val context = getApplication<Application>()
        // Sharing the job with fetchSitterInfo means either call cancels the other's pending
        // request.
        sitterInfoCall?.cancel()
        sitterInfoCall = viewModelScope.launch {
            // Cached user is shown first; any failure reading the cache yields null
            _cachedUser.value =
                try {
                    // userIdx is widened to Long for the DAO lookup; a null database or DAO also
                    // yields null through the safe calls.
                    LocalCacheDatabase.getInstance(context)?.UserDao()?.firstOrNull(userIdx.toLong(), userType)
                } catch (e: Exception) {
                    null
                }
            // The three requests start together and run concurrently; within this block
            // sitterInfoCall names the Deferred below, shadowing the Job field.
            val wageSummaryCall = async { NetworkRepository.getSitterWageSummary() }
            val sitterInfoCall = async { NetworkRepository.getSitterInfo() }
            val sitterWorkedTimeInfoCall = async {
                val worked = NetworkRepository.getSeoulSitterWorkedTimeInfo().data
                // A missing payload or total becomes 0F, so a response without data publishes 0.0
                // rather than null.
                worked?.totalWorkedTime ?: 0F
            }
            // Suspends until all three finish; if any of them throws, it rethrows and none of the
            // values below are published.
            awaitAll(wageSummaryCall, sitterInfoCall, sitterWorkedTimeInfoCall)

            // These awaits return at once because all three are complete, and callFinish is set
            // only after all three values.
            _sitterWorkedTime.value = sitterWorkedTimeInfoCall.await()
            _wageSummary.value = wageSummaryCall.await().data

            val total = sitterInfoCall.await()
            _sitterInfo.value = total.data?.sitterInfo
            _callFinish.value = Unit
            // The sitter data is written to the local cache only after observers have been
            // notified; awaiting the completed Deferred again returns the same result.
            sitterInfoCall.await().data?.saveToLocalCache(context)

        }
    }

    fun takeCoupangCredit() {
        if (CommonUtils.isPending(takeCoupangCreditJob)) return
        takeCoupangCreditJob = viewModelScope.launch {
            _takeCoupangCreditResult.value = NetworkRepository.takeCoupangCredit().resCode
        }
    }

    fun logoutDevice() {
        // callFinish is shared with the info loaders, so that signal alone does not tell an
        // observer which call ended.
        if (CommonUtils.isPending(logoutJob)) return

        logoutJob = viewModelScope.launch {
            val result = NetworkRepository.logout()
            _logoutResult.value = result.resCode
            _callFinish.value = Unit
        }
    }

    fun fetchSitterProfilePointAverageInfo() {
        if (CommonUtils.isPending(fetchAveragePointJob)) return

        fetchAveragePointJob = viewModelScope.launch {
            // Publishes the array as received, or null when the response has no data.
            _sitterProfilePointAverageInfo.value = NetworkRepository.getSitterProfilePointAverageInfo().data
        }
    }

    fun setCoupangCreditStatus(isReceived : Boolean) {
        // Sets the status locally with no network call.
        _coupangCreditStatus.value = isReceived
    }

    fun fetchCoupangCreditStatus() {
        // Not guarded or stored, so overlapping calls each publish, in the order they complete.
        viewModelScope.launch {
            val result = NetworkRepository.getCoupangCreditStatus().data
            // Null or false data both publish false; only an explicit true publishes true.
            _coupangCreditStatus.value = result == true
        }
    }

}

/*
 * Backs a sitter profile editing screen by loading a cached user, then sitter info and point
 * averages from the network, and exposing each through LiveData. getPageInfo posts the cached user
 * before any request, publishes both network results together, signals finishApiCall, and only
 * then writes the fresh data to the local cache. fetchSitterInfo refreshes only the sitter info.
 * Image uploads share the isPending flag, so a request made while one is in flight is dropped, not
 * queued.
 */
package com.lornera.lornera_android.sitter.sitter_editable_profile_new.viewmodel

import android.app.Application
import android.content.Context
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
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.ImageUtils

import java.io.File

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class SitterEditableProfileViewModel(
    private val application: Application,
) : AndroidViewModel(application) {
    private val _cachedUser by lazy { SingleLiveData<User>() }
    val cachedUser: LiveData<User>
        get() = _cachedUser
    private val _sitterInfo by lazy { MutableLiveData<SitterInfoModel>() }
    val sitterInfo: LiveData<SitterInfoModel>
        get() = _sitterInfo
    private val _updateSitterProfileImageResult by lazy { SingleLiveData<Int>() }
    val updateSitterProfileImageResult: LiveData<Int> get() = _updateSitterProfileImageResult
    private val _finishApiCall by lazy { SingleLiveData<Unit>() }
    val finishApiCall: LiveData<Unit> get() = _finishApiCall
    private val _sitterProfilePointAverageInfo by lazy { MutableLiveData<Array<SitterProfilePointAverageInfo>>() }
    val sitterProfilePointAverageInfo: LiveData<Array<SitterProfilePointAverageInfo>> get() = _sitterProfilePointAverageInfo

    /**
     * Only set once an image has converted to a non-empty upload body, and cleared after the
     * upload response.
     */
    private var isPending = false

    var tempImageFile: File? = null
        set(value) {field = value}
        get() = field

    fun getPageInfo(
        userIdx: Int,
        userType: Int
    ) {
        viewModelScope.launch {
            // Show the locally cached user first; any cache failure counts as no cached user
            var cachedUser: User? = null
            try {
                val database = LocalCacheDatabase.getInstance(application)
                cachedUser = database?.UserDao()?.firstOrNull(userIdx.toLong(), userType)
            } catch (e: Exception) {
                cachedUser = null
            }
            _cachedUser.value = cachedUser

            val getSitterInfoTask = async {
                NetworkRepository.getSitterInfo()
            }
            val getSitterProfileAverageInfoTask = async {
                NetworkRepository.getSitterProfilePointAverageInfo()
            }

            // Both requests run at once; values are assigned only after both finish, so observers
            // see sitter info and averages land together, before finishApiCall fires.
            awaitAll(getSitterInfoTask, getSitterProfileAverageInfoTask)
            // await on an already completed task returns its result at once; a null data leaves
            // sitterInfo set to null.
            _sitterInfo.value = getSitterInfoTask.await().data?.sitterInfo
            _sitterProfilePointAverageInfo.value = getSitterProfileAverageInfoTask.await().data
            _finishApiCall.value = Unit
            // Caching comes after the LiveData updates, so the screen is not held back by the
            // cache write.
            getSitterInfoTask.await().data?.saveToLocalCache(application)
        }
    }

    /**
     * Re-requests only the sitter info; averages and finishApiCall are left untouched.
     */
    fun fetchSitterInfo() {
        viewModelScope.launch {
            val getSitterInfoResponse = NetworkRepository.getSitterInfo()
            _sitterInfo.value = getSitterInfoResponse.data?.sitterInfo
            getSitterInfoResponse.data?.saveToLocalCache(application)
        }
    }

    fun updateSitterProfileImage(context: Context, uri: Uri) {
        viewModelScope.launch {
            // Checked before the image is converted, so a second call during an upload does no
            // work at all.
            if (isPending) return@launch
            // A null or empty conversion result both report -1 and return without setting
            // isPending, so later attempts stay possible.
            val multipartBodyArray = ImageUtils.toMultipartBodyArray(listOf(uri), context) ?: run {
                _updateSitterProfileImageResult.value = -1
                return@launch
            }
            if (multipartBodyArray.isEmpty()) {
                _updateSitterProfileImageResult.value = -1
                return@launch
            }
            isPending = true

            val responseModel = NetworkRepository.uploadSitterProfileImage(multipartBodyArray)
            // The server's resCode is passed on as is; -1 is this class's own marker for a failed
            // local conversion.
            _updateSitterProfileImageResult.value = responseModel.resCode
            isPending = false

        }
    }
}

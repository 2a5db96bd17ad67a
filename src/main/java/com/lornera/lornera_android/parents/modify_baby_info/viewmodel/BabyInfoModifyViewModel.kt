/*
 * Loads a baby profile by id and submits edits to it, uploading a new profile image alongside when
 * one is given. Results reach observers through LiveData: babyInfo carries the loaded model and
 * updateResult carries one result code per submit. A pending flag drops submits made while an
 * earlier one is still running.
 */
package com.lornera.lornera_android.parents.modify_baby_info.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import java.io.File

class BabyInfoModifyViewModel(application: Application) : AndroidViewModel(application) {
    private val _updateResult by lazy { SingleLiveData<Int>() }
    val updateResult: LiveData<Int> get() = _updateResult

    private val _babyInfo by lazy { MutableLiveData<BabyInfoModel>() }
    val babyInfo: LiveData<BabyInfoModel> get() = _babyInfo

    /**
     * Read and written only inside viewModelScope coroutines, which run on the main thread, so the
     * check-and-set in modifyBabyInfo needs no lock.
     */
    private var isPending = false

    var tempImageFile: File? = null
    var selectBabySex: Int = -1

    fun getBabyInfo(bidx: Int) {
        viewModelScope.launch {
            val response = NetworkRepository.getBabyInfo(bidx)
            // When the response has no data, observers receive null.
            _babyInfo.value = response.data?.babyInfo
        }
    }

    // Result codes with an image: 0 = success, 1 = info update failed, 2 = image upload failed
    fun modifyBabyInfo(
        bidx: Int,
        name: String,
        birthDate: String,
        sex: Int,
        precaution: String,
        isPregnant: Int,
        image: MultipartBody.Part?
    ) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true

            // The info update starts at once, so with an image it runs at the same time as the
            // upload.
            val modifyResult = async {
                NetworkRepository.updateBabyInfo(
                    bidx, name, birthDate, sex, precaution, isPregnant
                )
            }

            // Without an image, the server's resCode is published as is, not mapped to 0, 1 or 2.
            if (image == null) {
                awaitAll(modifyResult)
                _updateResult.value = modifyResult.await().resCode
                isPending = false
                return@launch
            }

            val uploadResult = async {
                NetworkRepository.uploadBabyProfileImage(bidx, image)
            }
            awaitAll(modifyResult, uploadResult)

            if (modifyResult.await().resCode == 0
                && uploadResult.await().resCode == 0
            ) {
                _updateResult.value = 0
                isPending = false
                return@launch
            } else if (modifyResult.await().resCode != 0) {
                _updateResult.value = 1
                isPending = false
                return@launch
            } else {
                // Here the info update succeeded, so a non-zero upload code yields 2.
                _updateResult.value = if (uploadResult.await().resCode != 0) {
                    2
                } else {
                    1
                }
                isPending = false
            }
        }
    }
}

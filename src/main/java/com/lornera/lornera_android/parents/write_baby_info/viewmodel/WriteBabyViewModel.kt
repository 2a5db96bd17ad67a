/*
 * Registers a baby through NetworkRepository and reports one result code to observers through a
 * SingleLiveData. When registration succeeds and an image was given, it uploads that image for the
 * new baby's bidx and then posts 0. The isPending flag keeps overlapping calls from sending a
 * second request.
 */
package com.lornera.lornera_android.parents.write_baby_info.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.write_baby_info.model.BabyRegisterModel

import java.io.File

import kotlinx.coroutines.launch

import okhttp3.MultipartBody

class WriteBabyViewModel : ViewModel() {

    private var isPending = false

    private val _addedBabyInfo : SingleLiveData<Int> by lazy { SingleLiveData() }
    val addedBabyInfo : LiveData<Int>
        get() = _addedBabyInfo

    var tempImageFile : File? = null

    /** 아기 프로필 추가 후 결과 코드 전달 (성공 시 0) */
    fun addBabyInfo(babyRegisterModel: BabyRegisterModel, image : MultipartBody.Part?) {
        viewModelScope.launch {
            // The check and set run before the first suspension on viewModelScope's main
            // dispatcher, so a second call made while a request is still in flight returns without
            // posting anything.
            if(isPending)
                return@launch
            isPending = true
            val ret = NetworkRepository.addBaby(babyRegisterModel)
            // A nonzero code from addBaby is passed on as is, and no image upload is attempted.
            if(ret.resCode != 0) {
                _addedBabyInfo.value = ret.resCode
            } else {
                // 0 is posted after this line whatever the upload returns, and also when there is
                // no image or no data.
                if(image != null && ret.data != null)
                    NetworkRepository.uploadBabyProfileImage(ret.data!!.bidx, image)
                _addedBabyInfo.value = 0
            }
            isPending = false
        }
    }

    var selectBabySex = -1
}

/*
 * Sends one certification upload (license with name and issued date, education, or health) as a
 * multipart image through NetworkRepository, then publishes the server result code via
 * uploadResult. All three uploads share one isPending flag, so only one can be in flight at a
 * time. The screen keeps its picked uri and temp file here, and getMultipartImage turns a uri into
 * the image part before an upload call.
 */
package com.lornera.lornera_android.sitter.certification_center.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.ImageUtils
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import java.io.File

class SitterCertificationAddViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Carries only the resCode of the upload that most recently finished.
     */
    private val _uploadResult by lazy { SingleLiveData<Int>() }
    val uploadResult : LiveData<Int> get() = _uploadResult

    var uri : Uri? = null
    var tempImageFile: File? = null

    // Ignores new uploads while one is still in progress
    private var isPending = false

    fun uploadLicense(licenseName : String, issuedDate : String, verifyImage : MultipartBody.Part) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so check-and-set happens before suspending;
            // a second request of any kind is dropped, not queued.
            if(isPending) return@launch
            isPending = true
            val response = NetworkRepository.uploadLicense(licenseName, issuedDate, verifyImage)
            _uploadResult.value = response.resCode
            isPending = false
        }
    }

    fun uploadEducation(verifyImage: MultipartBody.Part) {
        viewModelScope.launch {
            if(isPending) return@launch
            isPending = true
            val response = NetworkRepository.uploadEducation(verifyImage)
            _uploadResult.value = response.resCode
            isPending = false
        }
    }

    fun uploadHealth(verifyImage: MultipartBody.Part) {
        viewModelScope.launch {
            if(isPending) return@launch
            isPending = true
            val response = NetworkRepository.uploadHealth(verifyImage)
            _uploadResult.value = response.resCode
            isPending = false
        }
    }

    /**
     * A null uri yields null so callers can skip the upload; otherwise the image goes under form
     * field "verify_image".
     */
    fun getMultipartImage(uri: Uri?) : MultipartBody.Part? {
        if (uri == null) {
            return null
        }

        return ImageUtils.toMultipartBody(uri, getApplication(), "verify_image")
    }
}

/*
 * Loads a sitter's certification info and uploads or deletes license, health and education
 * certifications, reporting each outcome through LiveData. Every request builds a NetworkApi from
 * Network.retrofit and enqueues one of the inner callback classes, which write to the private
 * backing fields. Update and delete results carry 0 on success or the failure resCode. Health
 * re-registration is chained: the delete runs first, and only after it succeeds is the new image
 * uploaded, so its final outcome arrives on updateCertificationResult.
 */
package com.lornera.lornera_android.sitter.certification_center.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.SitterInfoModel
import com.lornera.lornera_android.core.model.SitterInfoResponseModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.core.network.ResponseCallback
import com.lornera.lornera_android.utils.StringUtils

import okhttp3.MultipartBody
import okhttp3.RequestBody

class SitterCertificationViewModel : ViewModel() {

    /**
     * Becomes null after a failed fetch, so observers must handle null as well as loaded data.
     */
    private val _certInfo by lazy { MutableLiveData<SitterInfoModel?>() }
    /**
     * Holds 0 for success, otherwise the resCode passed to onFail.
     */
    private val _updateCertificationResult by lazy { SingleLiveData<Int>() }
    private val _deleteCertificationResult by lazy { SingleLiveData<Int>() }

    val certInfo: LiveData<SitterInfoModel?> get() = _certInfo
    val updateCertificationResult: LiveData<Int> get() = _updateCertificationResult
    val deleteCertificationResult: LiveData<Int> get() = _deleteCertificationResult

    /**
     * 보호사 전체 인증 정보 조회
     */
    fun getCertificationInfo() {
        Network.retrofit.create(NetworkApi::class.java)
            .getSitterInfo()
            .enqueue(AllCertInfoCallback())
    }

    /**
     * 자격 인증 등록
     */
    fun uploadLicense(licenseName: RequestBody, issuedDate: RequestBody, verifyImage: MultipartBody.Part) {
        Network.retrofit.create(NetworkApi::class.java)
            .uploadLicense(licenseName, issuedDate, verifyImage)
            .enqueue(UpdateResultCallback())
    }

    /**
     * 건강 인증 등록
     */
    fun uploadHealthInfo(verifyImage: MultipartBody.Part) {
        Network.retrofit.create(NetworkApi::class.java)
            .uploadHealthInfo(verifyImage)
            .enqueue(UpdateResultCallback())
    }

    /**
     * 학력 인증 등록
     */
    fun uploadAcademyInfo(level: Int, schoolName: String, verifyImage: MultipartBody.Part) {
        // Only schoolName is converted to a RequestBody here, while level is passed to the API as
        // a plain Int.
        Network.retrofit.create(NetworkApi::class.java)
            .uploadAcademyInfo(level, StringUtils.convertStringToRequestBody(schoolName), verifyImage)
            .enqueue(UpdateResultCallback())
    }

    /**
     * 자격 인증 삭제
     */
    fun removeLicense(slidx: Int) {
        Network.retrofit.create(NetworkApi::class.java)
            .removeLicense(slidx)
            .enqueue(DeleteResultCallback())
    }

    /**
     * 건강 인증 삭제 및 재등록
     */
    fun removeHealthInfo(sidx: Int, verifyImage: MultipartBody.Part) {
        // The new image is kept in the callback and is uploaded only if this delete succeeds.
        Network.retrofit.create(NetworkApi::class.java)
            .deleteHealthInfo(sidx)
            .enqueue(DeleteAndUpdateResultCallback(verifyImage))
    }


    /**
     * 보호사 전체 인증 정보 조회 ResponseCallback
     */
    inner class AllCertInfoCallback : ResponseCallback<SitterInfoResponseModel>() {
        override fun onSuccess(responseModel: SitterInfoResponseModel?) {
            // A null response sets nothing, so certInfo keeps its previous value and observers are
            // not notified.
            responseModel?.run {
                _certInfo.value = sitterInfo
            }
        }

        override fun onFail(resCode: Int, resMessage: String?) {
            _certInfo.value = null
        }
    }

    /**
     * 건강 인증 삭제 및 재등록 ResponseCallback
     */
    inner class DeleteAndUpdateResultCallback(private val verifyImage: MultipartBody.Part) :
        ResponseCallback<Unit>() {
        /**
         * A successful delete starts a second request, whose result goes to
         * updateCertificationResult; deleteCertificationResult is not set on this path.
         */
        override fun onSuccess(responseModel: Unit?) {
            uploadHealthInfo(verifyImage)
        }

        override fun onFail(resCode: Int, resMessage: String?) {
            // When the delete fails, the upload is never attempted and only the delete failure
            // code is published.
            _deleteCertificationResult.value = resCode
        }
    }

    inner class DeleteResultCallback : ResponseCallback<Unit?>() {
        override fun onSuccess(responseModel: Unit?) {
            _deleteCertificationResult.value = 0
        }

        override fun onFail(resCode: Int, resMessage: String?) {
            _deleteCertificationResult.value = resCode
        }
    }

    /**
     * 보호사 인증 업데이트 시 사용하는 ResponseCallback (자격, 건강, 학력)
     */
    inner class UpdateResultCallback : ResponseCallback<Unit>() {
        override fun onSuccess(responseModel: Unit?) {
            _updateCertificationResult.value = 0
        }

        override fun onFail(resCode: Int, resMessage: String?) {
            _updateCertificationResult.value = resCode
        }
    }
}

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

/**
 * All modify and delete calls share one isPending flag, so while any request runs, every other
 * call here is dropped. A dropped call posts no result.
 */
class SitterCertificationModifyViewModel(application: Application) : AndroidViewModel(application) {

    private val _deleteResult by lazy { SingleLiveData<Int>() }
    val deleteResult: LiveData<Int> get() = _deleteResult
    private val _modifyResult by lazy { SingleLiveData<Int>() }
    val modifyResult: LiveData<Int> get() = _modifyResult

    var modifyLicenseName = ""

    // 등록화면(false) 수정화면(true)
    var isModifyMode = false

    // 필수 서류 수정 진행 중 상태 관리 (중복 호출 방지용)
    private var isPending = false

    var uri: Uri? = null // 업로드된 이미지의 URI

    var tempImageFile: File? = null



    fun modifyLicense(slidx: Int, licenseName: String, issuedDate: String, verifyImage: MultipartBody.Part) {
        viewModelScope.launch {
            // The check and set run on the main thread, because viewModelScope uses the main
            // dispatcher. Two quick taps cannot both pass.
            if (isPending) return@launch
            isPending = true
            val deleteModel = NetworkRepository.deleteLicense(slidx)
            // A resCode of 0 counts as a successful delete. Only then is the new document
            // uploaded.
            if (deleteModel.resCode != 0) {
                // 삭제 실패 시 다음 단계 실행 안 함 (데이터 꼬임 방지)
                _modifyResult.value = -1
            } else {
                // By this point the old license is already deleted. If this upload fails, the
                // server keeps neither the old license nor the new one.
                val uploadModel = NetworkRepository.uploadLicense(licenseName, issuedDate, verifyImage)
                // 업로드 결과 코드를 그대로 전달 (Success or Error)
                _modifyResult.value = uploadModel.resCode
            }
            isPending = false // 작업 끝난 후 버튼 잠금 해제
        }
    }

    /**
     * This follows the same delete-then-upload order as modifyLicense. It sends only the image,
     * with no name or date.
     */
    fun modifyEducation(sidx: Int, verifyImage: MultipartBody.Part) {
        viewModelScope.launch {
            // [1] 이미 수정 작업이 진행 중이라면 함수 실행 중단
            if (isPending) return@launch

            // [2] 현재 상태를 '처리 중'으로 설정하여 추가 클릭 방지
            isPending = true

            // [3] 기존 자격증(교육이수증) 정보 삭제 시도
            val deleteModel = NetworkRepository.deleteEducation(sidx)

            // [4] 삭제 성공 여부 판단
            if (deleteModel.resCode != 0) {
                // 삭제 실패 시 다음 단계 실행 안 함 (데이터 꼬임 방지)
                _modifyResult.value = -1
            } else {
                // [5] 삭제 성공 시 새로운 정보 업로드 시도
                val uploadModel = NetworkRepository.uploadEducation(verifyImage)

                // [6] 업로드 결과 코드를 그대로 전달 (성공 또는 비즈니스 에러)
                _modifyResult.value = uploadModel.resCode
            }

            // [7] 모든 통신 작업이 종료된 후 잠금 해제
            isPending = false
        }
    }

    fun modifyHealth(sidx: Int, verifyImage: MultipartBody.Part) {
        viewModelScope.launch {
            // [1] 이미 수정 작업이 진행 중이라면 함수 실행 중단
            if (isPending) return@launch

            // [2] 현재 상태를 '처리 중'으로 설정하여 추가 클릭 방지
            isPending = true

            // [3] 기존 자격증(건강검진 기록) 정보 삭제 시도
            val deleteModel = NetworkRepository.deleteHealth(sidx)

            // [4] 삭제 성공 여부 판단
            if (deleteModel.resCode != 0) {
                // 삭제 실패 시 다음 단계 실행 안 함 (데이터 꼬임 방지)
                _modifyResult.value = -1
            } else {
                // [5] 삭제 성공 시 새로운 정보 업로드 시도
                val uploadModel = NetworkRepository.uploadHealth(verifyImage)

                // [6] 업로드 결과 코드를 그대로 전달 (성공 또는 비즈니스 에러)
                _modifyResult.value = uploadModel.resCode
            }

            // [7] 모든 통신 작업이 종료된 후 잠금 해제
            isPending = false
        }
    }

    /**
     * The server's resCode goes to deleteResult, kept apart from modifyResult, so observers can
     * tell a plain delete from a modify.
     */
    fun deleteLicense(slidx: Int) {
        viewModelScope.launch {
            // [중복 요청 차단] 이미 삭제 요청이 진행 중이라면, 새로운 요청을 무시함
            if (isPending) return@launch

            isPending = true // [상태 변경] '처리 중'으로 설정

            // [데이터 삭제] 서버에 해당 자격증 ID(slidx)에 대한 삭제 요청
            val model = NetworkRepository.deleteLicense(slidx)

            // [결과 전송] 서버에서 받은 응답 코드(resCode)를 라이브 데이터에 넣어 화면에 알림
            _deleteResult.value = model.resCode

            isPending = false // [상태 복구] 작업이 완료되었으므로 다시 버튼 클릭 허용
        }
    }

    fun deleteHealth(sidx: Int) {
        viewModelScope.launch {
            // [중복 요청 차단] 이미 삭제 요청이 진행 중이라면, 새로운 요청을 무시함
            if (isPending) return@launch

            isPending = true // [상태 변경] '처리 중'으로 설정

            // [데이터 삭제] 서버에 해당 건강 서류 ID(sidx)에 대한 삭제 요청
            val model = NetworkRepository.deleteHealth(sidx)

            // [결과 전송] 서버에서 받은 응답 코드(resCode)를 라이브 데이터에 넣어 화면에 알림
            _deleteResult.value = model.resCode

            isPending = false // [상태 복구] 작업이 완료되었으므로 다시 버튼 클릭 허용
        }
    }

    fun deleteEducation(sidx: Int) {
        viewModelScope.launch {
            // [중복 요청 차단] 이미 삭제 요청이 진행 중이라면, 새로운 요청을 무시함
            if (isPending) return@launch

            isPending = true // [상태 변경] '처리 중'으로 설정

            // [데이터 삭제] 서버에 해당 교육 서류 ID(sidx)에 대한 삭제 요청
            val model = NetworkRepository.deleteEducation(sidx)

            // [결과 전송] 서버에서 받은 응답 코드(resCode)를 라이브 데이터에 넣어 화면에 알림
            _deleteResult.value = model.resCode

            isPending = false // [상태 복구] 작업이 완료되었으므로 다시 버튼 클릭 허용
        }
    }



    /**
     * A null uri gives null instead of an empty part. The image is sent under the form field
     * "verify_image".
     */
    fun getMultipartImage(uri: Uri?) : MultipartBody.Part? {
        if(uri == null) return null
        return ImageUtils.toMultipartBody(uri, getApplication(), "verify_image")
    }
}

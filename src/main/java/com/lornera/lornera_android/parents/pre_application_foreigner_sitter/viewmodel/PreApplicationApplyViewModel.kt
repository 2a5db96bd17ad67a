/*
 * Collects a parent's pre-application for a foreign sitter (parent category, income type, expected
 * schedule and certificate files) and sends it to the server through NetworkRepository. Before any
 * request, each chosen PreApplicationUploadFile becomes a multipart part through toMultipart.
 * submit uploads the documents one at a time, collects the index the server returns for each, and
 * then sends the application body with those indexes. The modify methods resend only the body or
 * one group of documents. Outcomes reach the screen as integer codes through the SingleLiveData
 * fields.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.PreApplicationRequestBody
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.model.PreApplicationUploadFile
import com.lornera.lornera_android.utils.ImageUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class PreApplicationApplyViewModel(application: Application) : AndroidViewModel(application) {
    companion object {

        /**
         * Result codes published through uploadResult and modifyResult; UPLOAD_FILE_NOT_VALID and
         * UNSUPPORTED_FILE are passed on exactly as the server returns them, while 0 is reported
         * as success by the modify paths.
         */
        const val ERROR_ETC = -1
        const val UPLOAD_FILE_NOT_VALID = 1
        const val INVALID_ARGUMENT = 2
        const val UNSUPPORTED_FILE = 3
        const val END_RECRUIT = 4

        /**
         * Category values held in selectParentsType and sent as the body's category; only
         * DUAL_INCOME_TYPE makes getBody send the income type as subCategory.
         */
        const val PARENTS_NONE_TYPE = 0
        const val SINGLE_PARENT_TYPE = 1
        const val DUAL_INCOME_TYPE = 2
        const val PREGNANT_TYPE = 3
        const val UNDER_12AGE_TYPE = 4

        /**
         * Document kind sent as docIdx with every upload; income documents use
         * BUSINESS_REGISTRATION_CERTIFICATE_IDX when their work type is 2 and
         * EMPLOYMENT_CERTIFICATE_IDX otherwise.
         */
        const val ID_CARD_IDX = 1
        const val FAMILY_RELATION_CERTIFICATE_IDX = 2
        const val SINGLE_PARENT_CERTIFICATE_IDX = 3
        const val EMPLOYMENT_CERTIFICATE_IDX = 4
        const val HEALTH_INSURANCE_CERTIFICATE_IDX = 5
        const val HIRING_INSURANCE_CERTIFICATE_IDX = 6
        const val BUSINESS_REGISTRATION_CERTIFICATE_IDX = 7
        const val PREGNANT_CERTIFICATE_IDX = 8

        /**
         * Income types held in selectIncomeType; EMPLOYEE_AND_CEO_TYPE has the same value as
         * DUAL_INCOME_TYPE, which the modify income methods compare against instead.
         */
        const val INCOME_TYPE_NONE = 0
        const val EMPLOYEE_AND_CEO_TYPE = 2
        const val ALL_CEO_TYPE = 3
        const val ALL_EMPLOYEE_TYPE = 1
    }

    /**
     * One pending upload; subject and workType are 0 for documents that do not belong to an
     * earner, and file is null when the Uri could not be turned into a part.
     */
    data class DocData(
        val docIdx: Int,
        val subject: Int,
        val workType: Int,
        val file : MultipartBody.Part?
    )

    /**
     * Emits the final resCode of submit, or ERROR_ETC when a part could not be built or an upload
     * returned no data.
     */
    private val _uploadResult by lazy { SingleLiveData<Int>() }
    val uploadResult : LiveData<Int> get() = _uploadResult

    private val _modifyResult by lazy { SingleLiveData<Int>() }
    val modifyResult : LiveData<Int> get() = _modifyResult

    private val _status by lazy { SingleLiveData<Int>() }
    val status : LiveData<Int> get() = _status

    /**
     * Pair of (uploaded so far, total) emitted before the first upload and after each successful
     * one, e.g. (0, 5) then (1, 5) up to (5, 5).
     */
    private val _progressCount by lazy { SingleLiveData<Pair<Int, Int>>() }
    val progressCount : LiveData<Pair<Int, Int>> get() = _progressCount

    /**
     * Handle of the running submit; isUploading and cancelSubmit both read it.
     */
    private var submitJob : Job? = null

    /**
     * A missing response body or status is reported as 0.
     */
    fun getStatus() {
        viewModelScope.launch {
            val status = NetworkRepository.getPreApplicationStatus()
            _status.value = status.data?.status ?: 0
        }
    }

    var selectParentsType: Int = 0
    var selectIncomeType: Int = 0
    var expectedDayOfWeeks: MutableList<Int> = mutableListOf()
    /**
     * Keyed by day of week; days whose value is null are dropped when the body is built.
     */
    val expectedTimes: MutableMap<Int, TimePairModel?> by lazy { mutableMapOf() }
    var expectedPeriod: Int = 0

    var singParentCertificate: PreApplicationUploadFile? = null
    var familyRelationCertificate: PreApplicationUploadFile? = null
    var idCard: PreApplicationUploadFile? = null
    var pregnantCertificate: PreApplicationUploadFile? = null

    var firstHealthInsuranceDocument: PreApplicationUploadFile? = null
    var firstHiringInsuranceDocument: PreApplicationUploadFile? = null
    var firstIncomeDocument: PreApplicationUploadFile? = null
    var secondHealthInsuranceDocument: PreApplicationUploadFile? = null
    var secondHiringInsuranceDocument: PreApplicationUploadFile? = null
    var secondIncomeDocument: PreApplicationUploadFile? = null

    /**
     * The modify methods return at once while isPending is true and set it to true before doing
     * any work, so while it stays set, further modify calls publish no result.
     */
    var isModifyMode = false
    var isPending = false

    /**
     * Resets the income and insurance files for both earners, so the next submit or income modify
     * sends none of them.
     */
    fun clearIncomeDocument() {
        firstHealthInsuranceDocument = null
        firstHiringInsuranceDocument = null
        firstIncomeDocument = null
        secondHealthInsuranceDocument = null
        secondHiringInsuranceDocument = null
        secondIncomeDocument = null
    }

    /**
     * A second call while an earlier submit is still active is ignored.
     */
    fun submit() {
        if(isUploading()) {
            return
        }

        submitJob = viewModelScope.launch {

            val docList = mutableListOf<DocData>()
            val removedIdxes = mutableListOf<String>()

            //파일 준비
            withContext(Dispatchers.Default) {
                idCard?.let { docList.add(DocData(ID_CARD_IDX, 0, 0, toMultipart(it))) }
                familyRelationCertificate?.let { docList.add(DocData(FAMILY_RELATION_CERTIFICATE_IDX, 0, 0, toMultipart(it))) }
                singParentCertificate?.let { docList.add(DocData(SINGLE_PARENT_CERTIFICATE_IDX, 0, 0, toMultipart(it))) }
                pregnantCertificate?.let { docList.add(DocData(PREGNANT_CERTIFICATE_IDX, 0, 0, toMultipart(it))) }

                // Example: ALL_CEO_TYPE gives first (subject 1, workType 2) and second (subject 2,
                // workType 2); EMPLOYEE_AND_CEO_TYPE gives (0, 1) and (0, 2); ALL_EMPLOYEE_TYPE
                // gives (1, 1) and (2, 1).
                val firstSubject = if (selectIncomeType == EMPLOYEE_AND_CEO_TYPE) 0 else 1
                val firstWorkType = if (selectIncomeType == ALL_CEO_TYPE) 2 else 1
                val secondSubject = if (selectIncomeType == EMPLOYEE_AND_CEO_TYPE) 0 else 2
                val secondWorkType = if (selectIncomeType == ALL_EMPLOYEE_TYPE) 1 else 2

                firstIncomeDocument?.let {
                    val incomeDocIdx = if (firstWorkType == 2) BUSINESS_REGISTRATION_CERTIFICATE_IDX else EMPLOYMENT_CERTIFICATE_IDX
                    docList.add(DocData(incomeDocIdx, firstSubject, firstWorkType, toMultipart(it)))
                }
                firstHealthInsuranceDocument?.let { docList.add(DocData(HEALTH_INSURANCE_CERTIFICATE_IDX, firstSubject, firstWorkType, toMultipart(it))) }
                firstHiringInsuranceDocument?.let { docList.add(DocData(HIRING_INSURANCE_CERTIFICATE_IDX, firstSubject, firstWorkType, toMultipart(it))) }

                secondIncomeDocument?.let {
                    val incomeDocIdx = if (secondWorkType == 2) BUSINESS_REGISTRATION_CERTIFICATE_IDX else EMPLOYMENT_CERTIFICATE_IDX
                    docList.add(DocData(incomeDocIdx, secondSubject, secondWorkType, toMultipart(it)))
                }
                secondHealthInsuranceDocument?.let { docList.add(DocData(HEALTH_INSURANCE_CERTIFICATE_IDX, secondSubject, secondWorkType, toMultipart(it))) }
                secondHiringInsuranceDocument?.let { docList.add(DocData(HIRING_INSURANCE_CERTIFICATE_IDX, secondSubject, secondWorkType, toMultipart(it))) }
            }

            //파일 검사
            if(docList.any { it.file == null }) {
                _uploadResult.value = ERROR_ETC
                return@launch
            }

            //업로드
            _progressCount.value = Pair(0, docList.size)

            // Uploads run in order, one after another; a failing document stops the loop, and
            // documents uploaded before it stay on the server with their indexes unused.
            docList.forEachIndexed { index, data ->
                val result = NetworkRepository.submitPreApplicationDocument(data.docIdx, data.subject, data.workType, selectParentsType, data.file!!)

                if (result.resCode == UPLOAD_FILE_NOT_VALID || result.resCode == UNSUPPORTED_FILE) {
                    _uploadResult.value = result.resCode
                    return@launch
                }

                // The server's submittedIdx for this document is kept for the final request.
                val uploadModel = result.data

                if (uploadModel == null) {
                    _uploadResult.value = ERROR_ETC
                    return@launch
                }

                _progressCount.value = Pair(index + 1, docList.size)
                removedIdxes.add(uploadModel.submittedIdx)
            }

            //업로드
            if(removedIdxes.size != docList.size) {
                _uploadResult.value = ERROR_ETC
                return@launch
            }


            // The application body carries the indexes of every uploaded document; its resCode is
            // passed to the screen as is.
            val data = getBody(removedIdxes.toTypedArray())
            val result = NetworkRepository.submitPreApplication(data)
            _uploadResult.value = result.resCode
        }
    }

    /**
     * Cancels the coroutine between or during requests; uploads already finished are not undone.
     */
    fun cancelSubmit() {
        submitJob?.cancel()
    }

    fun isUploading(): Boolean {
        return submitJob?.isActive == true
    }

    /**
     * Resends only the form fields with an empty submittedIdxes array; any non-zero resCode is
     * reported as ERROR_ETC.
     */
    fun modify() {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            val data = getBody()
            val result = NetworkRepository.modifyPreApplication(data)
            _modifyResult.value = if (result.resCode == 0) {
                0
            } else {
                ERROR_ETC
            }
        }
    }

    /**
     * Re-uploads whichever of the ID card and family relation certificate are set, both at once.
     */
    fun modifyIdCardAndFamilyRelationCertificate() {
        viewModelScope.launch {
            if(isPending) return@launch
            isPending = true

            val docList = mutableListOf<DocData>()
            withContext(Dispatchers.Default) {
                idCard?.let { docList.add(DocData(ID_CARD_IDX, 0, 0, toMultipart(it))) }
                familyRelationCertificate?.let { docList.add(DocData(FAMILY_RELATION_CERTIFICATE_IDX, 0, 0, toMultipart(it))) }
            }

            if (docList.any { it.file == null }) {
                _modifyResult.value = ERROR_ETC
                return@launch
            }

            val jobs = docList.map { data ->
                async {
                    NetworkRepository.submitPreApplicationDocument(data.docIdx, data.subject, data.workType, selectParentsType, data.file!!)
                }
            }

            // Results are checked in list order, so the first failure in that order is reported
            // even when a later upload also failed.
            for (job in jobs) {
                val result = job.await()

                if (result.resCode == UPLOAD_FILE_NOT_VALID || result.resCode == UNSUPPORTED_FILE) {
                    _modifyResult.value = result.resCode
                    return@launch
                }

                if (result.data == null) {
                    _modifyResult.value = ERROR_ETC
                    return@launch
                }
            }

            // Also reached with an empty list when neither file is set.
            _modifyResult.value = 0
        }
    }

    /**
     * Unlike the other modify methods, this builds the part on the calling coroutine's dispatcher.
     */
    fun modifySingleParentCertificate() {
        viewModelScope.launch {
            if(isPending) return@launch
            isPending = true
            // 파일 체크
            if (singParentCertificate?.uri == null) {
                _modifyResult.value = ERROR_ETC
                return@launch
            }
            val doc = DocData(SINGLE_PARENT_CERTIFICATE_IDX, 0, 0, toMultipart(singParentCertificate!!))
            
            // 파일 검사
            if(doc.file == null) {
                _modifyResult.value = ERROR_ETC
                return@launch
            }

            // 업로드
            val docResult =
                NetworkRepository.submitPreApplicationDocument(
                    doc.docIdx,
                    doc.subject,
                    doc.workType,
                    selectParentsType,
                    doc.file
                )

            if (docResult.resCode == UPLOAD_FILE_NOT_VALID ||
                docResult.resCode == UNSUPPORTED_FILE
            ) {
                _modifyResult.value = docResult.resCode
                return@launch
            }

            // 에러 체크
            if(docResult.data == null) {
                _modifyResult.value = ERROR_ETC
                return@launch
            }

            _modifyResult.value = 0
        }
    }

    /**
     * With a non-empty docSubmittedIdx the earlier document is deleted and no new one is uploaded;
     * with none, the set certificate is uploaded; with neither, 0 is reported with no request.
     */
    fun modifyPregnantCertificate(docSubmittedIdx: String?) {
        viewModelScope.launch {
            if(isPending) return@launch
            isPending = true
            // 파일 준비
            val docList = mutableListOf<DocData>()

            if(pregnantCertificate?.uri != null) {
                if (docSubmittedIdx.isNullOrEmpty()) {
                    val doc = DocData(PREGNANT_CERTIFICATE_IDX, 0, 0, toMultipart(pregnantCertificate!!))
                    docList.add(doc)
                }
            }

            // The delete result is not checked, and the upload loop runs after it.
            if (!docSubmittedIdx.isNullOrEmpty()) {
                NetworkRepository.deleteSubmittedDoc(docSubmittedIdx)
            }

            // 업로드
            docList.forEach { doc ->
                // 파일 검사
                if (doc.file == null) {
                    _modifyResult.value = ERROR_ETC
                    return@launch
                }

                val docResult =
                    NetworkRepository.submitPreApplicationDocument(
                        doc.docIdx,
                        doc.subject,
                        doc.workType,
                        selectParentsType,
                        doc.file
                    )

                if (docResult.resCode == UPLOAD_FILE_NOT_VALID ||
                    docResult.resCode == UNSUPPORTED_FILE
                ) {
                    _modifyResult.value = docResult.resCode
                    return@launch
                }

                // 에러 체크
                if(docResult.data == null) {
                    _modifyResult.value = ERROR_ETC
                    return@launch
                }
            }

            _modifyResult.value = 0
        }
    }

    /**
     * Recomputes the first earner's subject and workType the same way submit does, then replaces
     * that earner's documents.
     */
    fun modifyFirstIncomeCertificate(docSubmittedIdx: String?) {
        viewModelScope.launch {
            if(isPending) return@launch
            isPending = true
            // 파일 준비
            val docList = mutableListOf<DocData>()

            val subject = if(selectIncomeType == DUAL_INCOME_TYPE) 0 else 1
            val workType =  if(selectIncomeType == ALL_CEO_TYPE) 2 else 1

            withContext(Dispatchers.Default) {
                val incomeDocIdx = if (workType == 2) BUSINESS_REGISTRATION_CERTIFICATE_IDX else EMPLOYMENT_CERTIFICATE_IDX
                firstIncomeDocument?.let { docList.add(DocData(incomeDocIdx, subject, workType, toMultipart(it))) }
                firstHealthInsuranceDocument?.let { docList.add(DocData(HEALTH_INSURANCE_CERTIFICATE_IDX, subject, workType, toMultipart(it))) }
                firstHiringInsuranceDocument?.let { docList.add(DocData(HIRING_INSURANCE_CERTIFICATE_IDX, subject, workType, toMultipart(it))) }
            }

            // Parts are checked before the old document is deleted, so a bad file leaves the
            // server copy in place.
            if (docList.any { it.file == null }) {
                _modifyResult.value = ERROR_ETC
                return@launch
            }

            // Only the single document named by docSubmittedIdx is deleted before the new group is
            // uploaded.
            if (!docSubmittedIdx.isNullOrEmpty()) {
                NetworkRepository.deleteSubmittedDoc(docSubmittedIdx)
            }

            // 코루틴 병렬로 업로드
            val jobs = docList.map { doc ->
                async {
                    NetworkRepository.submitPreApplicationDocument(doc.docIdx, doc.subject, doc.workType, selectParentsType, doc.file!!)
                }
            }

            // awaitAll throws on the first request that fails with an exception; the loop below
            // only sees results when every request returned.
            jobs.awaitAll()

            for (deferred in jobs) {
                val docResult = deferred.await()

                if (docResult.resCode == UPLOAD_FILE_NOT_VALID ||
                    docResult.resCode == UNSUPPORTED_FILE
                ) {
                    _modifyResult.value = docResult.resCode
                    return@launch
                }


                if (docResult.data == null) {
                    _modifyResult.value = ERROR_ETC
                    return@launch
                }
            }
            _modifyResult.value = 0
        }
    }

    /**
     * Same flow as modifyFirstIncomeCertificate for the second earner, with subject 2 unless the
     * income type matches DUAL_INCOME_TYPE and workType 1 only for ALL_EMPLOYEE_TYPE.
     */
    fun modifySecondIncomeCertificate(docSubmittedIdx: String?) {

        viewModelScope.launch {
            if(isPending) return@launch
            isPending = true
            // 파일 준비
            val docList = mutableListOf<DocData>()

            val subject = if(selectIncomeType == DUAL_INCOME_TYPE) 0 else 2
            val workType =  if(selectIncomeType == ALL_EMPLOYEE_TYPE) 1 else 2

            withContext(Dispatchers.Default) {
                val incomeDocIdx = if (workType == 2) BUSINESS_REGISTRATION_CERTIFICATE_IDX else EMPLOYMENT_CERTIFICATE_IDX
                secondIncomeDocument?.let { docList.add(DocData(incomeDocIdx, subject, workType, toMultipart(it))) }
                secondHealthInsuranceDocument?.let { docList.add(DocData(HEALTH_INSURANCE_CERTIFICATE_IDX, subject, workType, toMultipart(it))) }
                secondHiringInsuranceDocument?.let { docList.add(DocData(HIRING_INSURANCE_CERTIFICATE_IDX, subject, workType, toMultipart(it))) }
            }

            if (docList.any { it.file == null }) {
                _modifyResult.value = ERROR_ETC
                return@launch
            }

            if (!docSubmittedIdx.isNullOrEmpty()) {
                NetworkRepository.deleteSubmittedDoc(docSubmittedIdx)
            }

            // 코루틴 병렬로 업로드
            val jobs = docList.map { doc ->
                async {
                    NetworkRepository.submitPreApplicationDocument(doc.docIdx, doc.subject, doc.workType, selectParentsType, doc.file!!)
                }
            }

            jobs.awaitAll()

            for (deferred in jobs) {
                val docResult = deferred.await()

                if (docResult.resCode == UPLOAD_FILE_NOT_VALID ||
                    docResult.resCode == UNSUPPORTED_FILE
                ) {
                    _modifyResult.value = docResult.resCode
                    return@launch
                }

                if (docResult.data == null) {
                    _modifyResult.value = ERROR_ETC
                    return@launch
                }
            }

            _modifyResult.value = 0
        }
    }

    /**
     * Builds the request body from the current form state; submit passes the uploaded indexes,
     * while modify uses the empty default.
     */
    private fun getBody(submittedIdxList: Array<String> = emptyArray()): PreApplicationRequestBody {
        return PreApplicationRequestBody(
            category = selectParentsType,
            subCategory = when (selectParentsType) {
                // Every other category sends INCOME_TYPE_NONE, so a selectIncomeType left over
                // from an earlier choice is not sent.
                DUAL_INCOME_TYPE -> selectIncomeType
                else -> INCOME_TYPE_NONE
            },
            expectedUsageMonth = expectedPeriod,
            submittedIdxes = submittedIdxList,
            timeTable = expectedTimes.mapNotNull { time ->
                PreApplicationRequestBody.TimeTable(
                    dayOfWeek = time.key,
                    slots = time.value?.let { arrayOf(PreApplicationRequestBody.TimeTable.TimeSlot(it.startTime, it.endTime)) } ?: return@mapNotNull null
                )
            }.toTypedArray()
        )
    }

    /**
     * PDF를 MultipartBody.Part로 변환합니다.
     * @param uri PDF Uri
     * @param fieldName 폼 필드 이름 (서버가 기대하는 이름)
     * @return MultipartBody.Part 또는 null
     */
    private fun asMultipart(uri: Uri, fieldName: String, contentResolver: ContentResolver): MultipartBody.Part? {
        // Reads only the first row; a null cursor or an empty result makes the method return null.
        val cursor = contentResolver.query(uri, null, null, null, null)

        cursor?.use { c ->
            if (c.moveToNext()) {
                val nameIdx = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // Falls back to fieldName when the provider has no DISPLAY_NAME column.
                val name = if(nameIdx < 0) fieldName else c.getString(nameIdx).toString()
                val requestBody = object : RequestBody() {
                    override fun contentType(): MediaType? = "application/pdf".toMediaTypeOrNull()

                    // The file is opened when OkHttp writes the request, not here, so the Uri must
                    // still be readable when the upload runs; if openInputStream returns null, an
                    // empty body is written.
                    override fun writeTo(sink: BufferedSink) {
                        contentResolver.openInputStream(uri)?.use { sink.writeAll(it.source()) }
                    }
                }
                // ".pdf" is appended to the display name (or the fallback) as it stands.
                return MultipartBody.Part.createFormData(fieldName, name + ".pdf", requestBody)
            }
        }

        return null
    }

    /**
     * 적절한 MultipartBody.Part로 변환합니다.
     * @return MultipartBody.Part 또는 null
     */
    fun toMultipart(uploadFile: PreApplicationUploadFile): MultipartBody.Part? = uploadFile.uri?.let {
        val context = getApplication<Application>()
        if(uploadFile.mimeType == "pdf") {
            asMultipart(it, "docs", context.contentResolver)
        } else {
            ImageUtils.toMultipartBody(it, context, "docs")
        }
    }
}

/*
 * Submits one collected DocData through NetworkRepository, adding the view model's current
 * selectParentsType, and returns the response as received.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel

import com.lornera.lornera_android.core.model.PreApplicationUploadModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

// 문서 제출 코드
suspend fun PreApplicationApplyViewModel.submitDocument(upload: PreApplicationApplyViewModel.DocData): ResponseModel<PreApplicationUploadModel> {
    // selectParentsType is read at this point and is not stored in DocData, so it reflects its
    // value at submit time.
    return NetworkRepository.submitPreApplicationDocument(
        upload.docIdx,            // 문서 IDX
        upload.subject,           // 대상 구분
        upload.workType,          // 근로
        selectParentsType,        // 부모 유형 구분
        upload.file!!             // 서류 이미지
    )
}

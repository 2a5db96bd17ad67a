/*
 * Uploads one DocData entry, such as the ID card, through
 * NetworkRepository.submitPreApplicationDocument, passing docIdx, subject, workType, the view
 * model's selectParentsType and the file.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel

import com.lornera.lornera_android.core.model.PreApplicationUploadModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel.PreApplicationApplyViewModel.DocData

suspend fun submitIdCardDocument(
    it: DocData,
    preApplicationApplyViewModel: PreApplicationApplyViewModel
): ResponseModel<PreApplicationUploadModel> {
    // The body matches submitFirstIncomeDocument, so in both functions the request is built only
    // from the DocData fields and selectParentsType.
    return NetworkRepository.submitPreApplicationDocument(
        it.docIdx,
        it.subject,
        it.workType,
        preApplicationApplyViewModel.selectParentsType,
        it.file!!
    )
}

/*
 * Sends one queued DocData entry to the pre-application document endpoint together with the view
 * model's selectParentsType, and returns the server's response.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel

import com.lornera.lornera_android.core.model.PreApplicationUploadModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel.PreApplicationApplyViewModel.DocData

suspend fun submitFirstIncomeDocument(
    it: DocData,
    preApplicationApplyViewModel: PreApplicationApplyViewModel
): ResponseModel<PreApplicationUploadModel> {
    // Requires file to be set on the entry; the add functions above set it from toMultipart.
    return NetworkRepository.submitPreApplicationDocument(
        it.docIdx,
        it.subject,
        it.workType,
        preApplicationApplyViewModel.selectParentsType,
        it.file!!
    )
}

/*
 * Appends the ID card and the family relation certificate to the caller's upload list as DocData
 * with docIdx 1 and 2, each only when its file holds a uri.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel

import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel.PreApplicationApplyViewModel.DocData

fun addIdCardAndFamilyRelationDocuments(
    preApplicationApplyViewModel: PreApplicationApplyViewModel,
    uploadList: MutableList<DocData>,
) {
    val idCardFile = preApplicationApplyViewModel.idCard
    if (idCardFile?.uri != null) {
        // Unlike the income documents, these entries carry subject 0 and workType 0 instead of an
        // applicant and an employee type.
        uploadList.add(
            DocData(
                docIdx = 1,
                subject = 0,
                workType = 0,
                file = preApplicationApplyViewModel.toMultipart(preApplicationApplyViewModel.idCard!!)
            )
        )
    }

    val familyRelationCertificate = preApplicationApplyViewModel.familyRelationCertificate
    if (familyRelationCertificate?.uri != null) {
        uploadList.add(
            DocData(
                docIdx = 2,
                subject = 0,
                workType = 0,
                file = preApplicationApplyViewModel.toMultipart(preApplicationApplyViewModel.familyRelationCertificate!!)
            )
        )
    }
}

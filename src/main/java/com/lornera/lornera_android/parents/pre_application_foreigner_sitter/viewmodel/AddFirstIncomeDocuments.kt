/*
 * Collects the first applicant's income, health-insurance and hiring-insurance documents into the
 * caller's upload list as DocData entries. Each entry is tagged with a document index, the
 * applyUser subject and the employee type. A document is added only when its view-model field
 * holds a uri. Entries are appended in that fixed order, so the order of the list follows the
 * checks below.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel

import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel.PreApplicationApplyViewModel.DocData

fun addFirstIncomeDocuments(
    preApplicationApplyViewModel: PreApplicationApplyViewModel,
    selectEmployeeType: Int,
    uploadList: MutableList<DocData>,
    applyUser: Int,
    docSubmittedIdx: String?
) {
    // The income document's index depends on the employee type: selectEmployeeType 1 gives docIdx
    // 4, and any other value, for example 2, gives 7.
    val incomeFile = preApplicationApplyViewModel.firstIncomeDocument
    if (incomeFile?.uri != null) {
        uploadList.add(
            DocData(
                docIdx = if (selectEmployeeType == 1) {
                    4
                } else {
                    7
                },
                subject = applyUser,
                workType = selectEmployeeType,
                file = preApplicationApplyViewModel.toMultipart(preApplicationApplyViewModel.firstIncomeDocument!!)
            )
        )
    }

    val healthInsuranceQualificationFile = preApplicationApplyViewModel.firstHealthInsuranceDocument
    if (healthInsuranceQualificationFile?.uri != null) {
        uploadList.add(
            DocData(
                docIdx = 5,
                subject = applyUser,
                workType = selectEmployeeType,
                file = preApplicationApplyViewModel.toMultipart(preApplicationApplyViewModel.firstHealthInsuranceDocument!!)
            )
        )
    }

    val acquisitionCertificateFile = preApplicationApplyViewModel.firstHiringInsuranceDocument
    if (acquisitionCertificateFile?.uri != null) {
        // Only added when no document has been submitted for it yet
        if (docSubmittedIdx.isNullOrEmpty()) {
            // Both null and empty docSubmittedIdx count as not yet submitted, while any non-empty
            // value skips this entry even though the file has a uri.
            uploadList.add(
                DocData(
                    docIdx = 6,
                    subject = applyUser,
                    workType = selectEmployeeType,
                    file = preApplicationApplyViewModel.toMultipart(preApplicationApplyViewModel.firstHiringInsuranceDocument!!)
                )
            )
        }
    }
}

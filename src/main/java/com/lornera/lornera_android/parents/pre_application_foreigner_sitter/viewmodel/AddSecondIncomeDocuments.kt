/*
 * Builds the second applicant's upload entries in the same way as the first-applicant builder.
 * Income, health-insurance and hiring-insurance files are read from the view model's second*
 * fields and appended in that order, tagged with applyUser and selectEmployeeType. The docIdx
 * values are the same as in the first-applicant builder, so entries from the two builders differ
 * only by the applyUser and selectEmployeeType that the caller passes.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel

import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel.PreApplicationApplyViewModel.DocData

fun addSecondIncomeDocuments(
    preApplicationApplyViewModel: PreApplicationApplyViewModel,
    selectEmployeeType: Int,
    uploadList: MutableList<DocData>,
    applyUser: Int,
    docSubmittedIdx: String?,
) {
    // selectEmployeeType 1 maps the income document to docIdx 4, and any other type maps it to 7.
    val incomeFile = preApplicationApplyViewModel.secondIncomeDocument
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
                file = preApplicationApplyViewModel.toMultipart(preApplicationApplyViewModel.secondIncomeDocument!!)
            )
        )
    }

    val healthInsuranceQualificationFile = preApplicationApplyViewModel.secondHealthInsuranceDocument
    if (healthInsuranceQualificationFile?.uri != null) {
        uploadList.add(
            DocData(
                docIdx = 5,
                subject = applyUser,
                workType = selectEmployeeType,
                file = preApplicationApplyViewModel.toMultipart(preApplicationApplyViewModel.secondHealthInsuranceDocument!!)
            )
        )
    }

    val acquisitionCertificateFile = preApplicationApplyViewModel.secondHiringInsuranceDocument
    if (acquisitionCertificateFile?.uri != null) {
        // Only added when no document has been submitted for it yet
        if (docSubmittedIdx.isNullOrEmpty()) {
            // A non-empty docSubmittedIdx skips this entry even when the hiring-insurance file has
            // a uri, so this call can add as few as two entries.
            uploadList.add(
                DocData(
                    docIdx = 6,
                    subject = applyUser,
                    workType = selectEmployeeType,
                    file = preApplicationApplyViewModel.toMultipart(preApplicationApplyViewModel.secondHiringInsuranceDocument!!)
                )
            )
        }
    }
}

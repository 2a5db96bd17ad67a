/*
 * Builds the upload list by appending one DocData for each document the view model holds that is
 * not null, with each file passed through toMultipart. The list is only appended to and never
 * cleared, so calling this twice on the same list doubles its entries. Entries follow a fixed
 * order: the two common documents first, then those chosen by selectParentsType and
 * selectIncomeType, then pregnantCertificate last.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel

// 서류 수집 로직 (DocData: 문서 IDX, 대상, 근로 구분, 파일)
fun PreApplicationApplyViewModel.collectUploadDocuments(uploadList: MutableList<PreApplicationApplyViewModel.DocData>) {
    // The common documents use subject 0 and work type 0, and a missing one is simply skipped
    // without any error.
    if (idCard != null) { uploadList.add(PreApplicationApplyViewModel.DocData(1, 0, 0, toMultipart(idCard!!))) }
    if (familyRelationCertificate != null) { uploadList.add(PreApplicationApplyViewModel.DocData(2, 0, 0, toMultipart(familyRelationCertificate!!))) }

    // Values other than 1 or 2 add nothing here, because this when has no else branch.
    when (selectParentsType) {
        1 -> { // 한부모
            if (singParentCertificate != null) { uploadList.add(PreApplicationApplyViewModel.DocData(3, 0, 0, toMultipart(singParentCertificate!!))) }
        }
        2 -> { // 양부모
            // Within this branch the same six document fields map to different index, subject and
            // work-type codes for each income type, and any other income type adds none of them.
            when (selectIncomeType) {
                // Subject 1 or 2 marks the first or second document, and every entry gets work
                // type 1; for example, secondHiringInsuranceDocument becomes DocData(6, 2, 1,
                // ...).
                1 -> {
                    if (firstIncomeDocument != null) { uploadList.add(PreApplicationApplyViewModel.DocData(4, 1, 1, toMultipart(firstIncomeDocument!!))) }
                    if (secondIncomeDocument != null) { uploadList.add(PreApplicationApplyViewModel.DocData(4, 2, 1, toMultipart(secondIncomeDocument!!))) }

                    if (firstHealthInsuranceDocument != null) { uploadList.add(PreApplicationApplyViewModel.DocData(5, 1, 1, toMultipart(firstHealthInsuranceDocument!!))) }
                    if (firstHiringInsuranceDocument != null) { uploadList.add(PreApplicationApplyViewModel.DocData(6, 1, 1, toMultipart(firstHiringInsuranceDocument!!))) }

                    if (secondHealthInsuranceDocument != null) { uploadList.add(PreApplicationApplyViewModel.DocData(5, 2, 1, toMultipart(secondHealthInsuranceDocument!!))) }
                    if (secondHiringInsuranceDocument != null) { uploadList.add(PreApplicationApplyViewModel.DocData(6, 2, 1, toMultipart(secondHiringInsuranceDocument!!))) }
                }
                // Subject is 0 for every entry and the work type carries the first/second split
                // instead, while the second income document switches to index 7, giving DocData(7,
                // 0, 2, ...).
                2 -> {
                    if (firstIncomeDocument != null) { uploadList.add(PreApplicationApplyViewModel.DocData(4, 0, 1, toMultipart(firstIncomeDocument!!))) }
                    if (secondIncomeDocument != null) { uploadList.add(PreApplicationApplyViewModel.DocData(7, 0, 2, toMultipart(secondIncomeDocument!!))) }

                    if (firstHealthInsuranceDocument != null) { uploadList.add(PreApplicationApplyViewModel.DocData(5, 0, 1, toMultipart(firstHealthInsuranceDocument!!))) }
                    if (firstHiringInsuranceDocument != null) { uploadList.add(PreApplicationApplyViewModel.DocData(6, 0, 1, toMultipart(firstHiringInsuranceDocument!!))) }

                    if (secondHealthInsuranceDocument != null) { uploadList.add(PreApplicationApplyViewModel.DocData(5, 0, 2, toMultipart(secondHealthInsuranceDocument!!))) }
                    if (secondHiringInsuranceDocument != null) { uploadList.add(PreApplicationApplyViewModel.DocData(6, 0, 2, toMultipart(secondHiringInsuranceDocument!!))) }
                }
                // Subjects follow case 1, but work type is 2 throughout and both income documents
                // use index 7.
                3 -> {
                    if (firstIncomeDocument != null) { uploadList.add(PreApplicationApplyViewModel.DocData(7, 1, 2, toMultipart(firstIncomeDocument!!))) }
                    if (secondIncomeDocument != null) { uploadList.add(PreApplicationApplyViewModel.DocData(7, 2, 2, toMultipart(secondIncomeDocument!!))) }

                    if (firstHealthInsuranceDocument != null) { uploadList.add(PreApplicationApplyViewModel.DocData(5, 1, 2, toMultipart(firstHealthInsuranceDocument!!))) }
                    if (firstHiringInsuranceDocument != null) { uploadList.add(PreApplicationApplyViewModel.DocData(6, 1, 2, toMultipart(firstHiringInsuranceDocument!!))) }

                    if (secondHealthInsuranceDocument != null) { uploadList.add(PreApplicationApplyViewModel.DocData(5, 2, 2, toMultipart(secondHealthInsuranceDocument!!))) }
                    if (secondHiringInsuranceDocument != null) { uploadList.add(PreApplicationApplyViewModel.DocData(6, 2, 2, toMultipart(secondHiringInsuranceDocument!!))) }
                }
            }
        }
    }

    // This is added whatever the parent type, so it always comes after any parent-specific
    // entries.
    if (pregnantCertificate != null) { uploadList.add(PreApplicationApplyViewModel.DocData(8, 0, 0, toMultipart(pregnantCertificate!!))) }
}

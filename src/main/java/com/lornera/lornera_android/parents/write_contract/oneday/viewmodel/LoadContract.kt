/*
 * Loads one contract by index and copies its fields into the view model's editing state. It then
 * fetches babies, working-boundary categories, care partners and the product at the same time, and
 * keeps only the entries the contract refers to. Finally it publishes the contract through
 * _loadContractResult. A missing response body or contractInfo publishes null instead, and the
 * other fields are left as they were.
 */
package com.lornera.lornera_android.parents.write_contract.oneday.viewmodel

import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

/**
 * Observers of _loadContractResult get the contract only after every field and selection list
 * below has been filled.
 */
suspend fun WriteOnedayContractViewModel.loadContractData(contractIdx: Int) {
    val rm = NetworkRepository.getContractInfo(contractIdx)
    val data = rm.data
    val contract = data?.contractInfo
    // Either missing level counts as failure, so the other fields keep whatever values they held
    // before.
    if (data == null || contract == null) {
        _loadContractResult.value = null
    } else {
        // --- 게시글 기본 정보들을 전부 적용해 줍니다. ---

        // 서비스 타입 가져오기
        businessType = BusinessType.getServiceType(contract)
        // 주소지 가져오기
        homeAddress = contract.address ?: ""
        // Missing address parts become empty strings, so updateAddressCall always sends non-null
        // values.
        detailAddress = contract.detailAddress ?: ""
        addressDepth1 = contract.addressDepth1 ?: ""
        addressDepth2 = contract.addressDepth2 ?: ""
        addressDepth3 = contract.addressDepth3 ?: ""
        addressEng = contract.addressEng ?: ""
        latitude = contract.latitude ?: ""
        longitude = contract.longitude ?: ""
        // 추가 요청사항 가져오기
        description = contract.description ?: ""
        // 긴급 구하기 여부 가져오기
        isEmergencyContract = contract.isEmergency == true
        // Stores the loaded emergency flag apart from isEmergencyContract, which may change
        // afterwards.
        previousEmergencyContractStatus = isEmergencyContract
        // CCTV 있음/없음 가져오기
        isCCTVInstalled = contract.isCCCTVinstalled == 1
        // 반려동물 여부 가져오기
        isPetInHouse = contract.isPetInHouse == 1
        // 보조 파트너 선택 가져오기
        isSubGranulationPartnerInHouse = !contract.subPartnerList.isNullOrEmpty()
        // 시간 협의 필요함 우선순위 가져오기
        negotiableType = contract.contractPossibleChangeTimeType
        // 날짜 가져오기
        selectedDate = LocalDate.parse(contract.startDate, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
        // 시작 시간 가져오기
        startTime = LocalTime.parse(contract.startDate, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
        // 종료 시간 가져오기
        endTime = LocalTime.parse(contract.endDate, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))

        // coroutineScope waits for all four child calls; if one throws, the others are cancelled
        // and no result is published.
        coroutineScope {

            // All four requests start before any await, so the total wait is about the slowest
            // call rather than their sum.
            val babiesDeferred = async { babiesCall() }
            val workingBoundaryDeferred = async {
                // Only the first product in productInfoModel is used; a null or empty list passes
                // null.
                workingBoundaryCategoriesCall(contract.productInfoModel?.firstOrNull())
            }
            val carePartnersDeferred = async { carePartnersCall() }
            val productDeferred =
                async { productCall(contract.productInfoModel?.firstOrNull()) }

            // 모든 결과를 한 번에 받음 (대기 시간 단축)
            val babiesResult = babiesDeferred.await()
            // The await order does not matter because the calls are already running; .data unwraps
            // the response envelope.
            val productResult = productDeferred.await().data
            val workingBoundaryResult = workingBoundaryDeferred.await()
            val carePartnersResult = carePartnersDeferred.await()

            // The lists are cleared here, after the awaits, so a repeat load replaces earlier
            // selections instead of adding to them.
            selectedBabies.clear()
            selectedWorkingBoundaryCategories.clear()
            selectedPartners.clear()

            // Babies
            babiesResult?.forEach { baby ->
                if (contract.babies?.any { it.idx == baby.idx } == true) {
                    // A baby is kept only if its idx appears in contract.babies; a null list
                    // selects none.
                    selectedBabies.add(baby)
                }
            }

            // 서비스 가져오기
            // 서비스 ID 가져오기
            previousProductIdxForWorkingBoundary = productResult?.idx ?: -1
            // -1 marks that no product was returned.
            selectedProduct = productResult

            // Ongoing Working Boundary Categories
            workingBoundaryResult?.forEach { workingCategory ->
                if (contract.workingBoundaryInfo?.any { it.idx == workingCategory.idx } == true) {
                    selectedWorkingBoundaryCategories.add(workingCategory)
                }
            }

            // 병행 가능 시급 서비스 Detail
            carePartnersResult?.forEach { sub ->
                if (contract.subPartnerList?.any { it.partnerCategory == sub.partnerCategoryName } == true) {
                    // Partners are matched by category name, not by idx.
                    selectedPartners.add(sub)
                }
            }

            // UI 업데이트
            _loadContractResult.value = contract

        }
    }
}

/*
 * Loads an existing contract's details from NetworkRepository and copies them into the view
 * model's editable fields. It then starts four lookups in the given scope at the same time:
 * babies, working-boundary categories, care partners and the product. Each lookup's results are
 * matched against the contract to rebuild the selection lists. Simple fields are set first, then
 * the selections are cleared and refilled. _loadContractResult is published last, so observers
 * only see it once every selection is in place.
 */
package com.lornera.lornera_android.parents.write_contract.inhouse.viewmodel

import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_contract.type.contract_type.ContractType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

internal suspend fun WriteInHouseContractViewModel.loadContract(
    scope: CoroutineScope,
    contractIdx: Int
) {
    val response = NetworkRepository.getContractLongInfo(contractIdx)

    val longInfo = response.data?.contractInfo
    // With no contract info, it publishes null and returns before any field is touched, so the
    // earlier state stays as it was.
    if (longInfo == null) {
        _loadContractResult.value = null
        return
    }
    businessType = BusinessType.HubrizType(
        contractType = ContractType.getContractType(contractType = longInfo.getType())
    )
    homeAddress = longInfo.address.orEmpty()
    detailAddress = longInfo.detailAddress.orEmpty()
    addressDepth1 = longInfo.addressDepth1.orEmpty()
    addressDepth2 = longInfo.addressDepth2.orEmpty()
    addressDepth3 = longInfo.addressDepth3.orEmpty()
    addressEng = longInfo.addressEng.orEmpty()
    latitude = longInfo.latitude.orEmpty()
    longitude = longInfo.longitude.orEmpty()
    description = longInfo.description.orEmpty()
    isEmergencyContract = longInfo.isEmergency ?: false
    // Flags arrive as integers, and only 1 counts as true, so 0, any other number or null gives
    // false.
    isCCTVInstalled = longInfo.isCCCTVinstalled == 1
    isPetInHouse = longInfo.isPetInHouse == 1
    // True when the contract lists at least one sub partner; a null or empty list gives false.
    isSubGranulationPartnerInHouse = longInfo.subPartnerList.let { list ->
        if(list.isNullOrEmpty()) false else true
    }
    negotiableType = longInfo.contractPossibleChangeTimeType
    payPerMonth = longInfo.payPerMonth ?: 0
    isMealProvision = longInfo.isInhouseProvieMeal == 1
    residentialInstitution = longInfo.inhouseProvieSleepRoomText.orEmpty()
    // The pattern includes a time part, but LocalDate keeps only the date; a string that doesn't
    // fit the pattern throws, which ends the load before the result is published.
    startDate = LocalDate.parse(
        longInfo.startDate,
        DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
    )
    endDate = LocalDate.parse(
        longInfo.endDate,
        DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
    )

    // Cleared before refilling so a second load doesn't append to earlier dates; it stays empty
    // when the server list is null or empty.
    selectedExceptDates.clear()
    longInfo.workingExceptDayList?.let { workingExceptDayList ->
        if (workingExceptDayList.isNotEmpty()) {
            selectedExceptDates.addAll(elements = workingExceptDayList.map { workingExceptDay ->
                LocalDate.parse(
                    workingExceptDay.exceptDate,
                    DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                )
            })
        }
    }

    dayOfWeeks.clear()
    longInfo.timetable?.let { timetable ->
        if (timetable.isNotEmpty()) {
            // The timetable can hold several entries for one weekday, and distinct keeps one of
            // each; for example, entries for MON, MON and WED give two days.
            dayOfWeeks.addAll(
                elements = timetable.map { model ->
                    model.dayOfWeek
                }.distinct()
            )
        }
    }

    // Only the first product entry is used, and it feeds both the boundary and product calls; it
    // is null when the list is null or empty.
    val carePartnerCategoryName = longInfo.productInfoModel?.firstOrNull()

    // All four requests start before any await so they run concurrently; a failure in one surfaces
    // at its await.
    val babyModelsDeferred = scope.async { babiesCall() }
    val workingBoundaryCategoriesDeferred =
        scope.async { workingBoundaryCategoriesCall(productInfo = carePartnerCategoryName) }
    val carePartnersDeferred = scope.async { carePartnersCall() }
    val productDeferred = scope.async { productCall(productInfo = carePartnerCategoryName) }

    val babyModels = babyModelsDeferred.await()
    val productModel = productDeferred.await().data
    val workingBoundaryCategories = workingBoundaryCategoriesDeferred.await()
    val carePartners = carePartnersDeferred.await()

    selectedBabies.clear()
    selectedWorkingBoundaryCategories.clear()
    selectedPartners.clear()

    // The order follows babyModels, and the break adds each model at most once even if the
    // contract repeats an idx.
    babyModels?.let { _babyModels ->
        for (babyModel in _babyModels) {
            longInfo.babies?.let { babies ->
                for (baby in babies) {
                    if (baby.idx == babyModel.idx) {
                        selectedBabies.add(babyModel)
                        break
                    }
                }
            }
        }
    }
    // Falls back to -1 when the product call returns no data.
    previousProductIdxForWorkingBoundary = productModel?.idx ?: -1
    selectedProduct = productModel
    workingBoundaryCategories?.let { _workingBoundaryCategories ->
        for (workingBoundaryCategory in _workingBoundaryCategories) {
            longInfo.workingBoundaryInfo?.let { workingBoundaryInfo ->
                for (workingBoundaryInfo in workingBoundaryInfo) {
                    if (workingBoundaryInfo.idx == workingBoundaryCategory.idx) {
                        selectedWorkingBoundaryCategories.add(workingBoundaryCategory)
                        break
                    }
                }
            }
        }
    }

    carePartners?.let { _carePartners ->
        for (carePartner in _carePartners) {
            longInfo.subPartnerList?.let { subPartnerList ->
                for (subPartner in subPartnerList) {
                    // Partners are matched by category name rather than by idx.
                    if (subPartner.partnerCategory == carePartner.partnerCategoryName) {
                        selectedPartners.add(carePartner)
                        break
                    }
                }
            }
        }
    }

    _loadContractResult.value = longInfo
}

/*
 * Loads a contract by index into this view model's editable state so the short-contract form can
 * be filled from it. The contract is fetched first, and a missing result ends the load early.
 * Otherwise its scalar fields are copied, and its time table is regrouped into shared time-slot
 * sets. Four lookups then run concurrently on the given scope, and the matching server items are
 * copied into the selection lists. The contract is published last, so observers see fully filled
 * state.
 */
package com.lornera.lornera_android.parents.write_contract.short_.viewmodel

import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.utils.DateUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun WriteShortContractViewModel.loadContractCoroutine(scope: CoroutineScope, contractIdx: Int) {
    val contractResponseModel =
        NetworkRepository.getContractLongInfo(contractIdx)
    val contractInfo = contractResponseModel.data?.contractInfo


    // A missing body or contract publishes null and leaves every other field untouched, so
    // observers can tell the load failed.
    if (contractInfo == null) {
        _loadContractResult.value = null
        return
    }

    businessType = BusinessType.getServiceType(contractInfo)
    homeAddress = contractInfo.address ?: ""
    detailAddress = contractInfo.detailAddress ?: ""
    addressDepth1 = contractInfo.addressDepth1 ?: ""
    addressDepth2 = contractInfo.addressDepth2 ?: ""
    addressDepth3 = contractInfo.addressDepth3 ?: ""
    addressEng = contractInfo.addressEng ?: ""
    latitude = contractInfo.latitude ?: ""
    longitude = contractInfo.longitude ?: ""
    description = contractInfo.description ?: ""
    isEmergencyContract = contractInfo.isEmergency == true
    // Only exactly 1 counts as true, so 0, null or any other number gives false.
    isCCTVInstalled = contractInfo.isCCCTVinstalled == 1
    isPetInHouse = contractInfo.isPetInHouse == 1
    // A null partner list counts the same as an empty one.
    isSubGranulationPartnerInHouse = contractInfo.subPartnerList?.isNotEmpty() == true
    negotiableType = contractInfo.contractPossibleChangeTimeType

    // Cleared first so a repeated load does not merge days from an earlier contract.
    selectedDateTimes.clear()
    if (!contractInfo.shortTimeTable.isNullOrEmpty()) {
        // Group the time table by day, then turn each day into its set of (start, end) time slots
        val groupedShortTimeTable = contractInfo.shortTimeTable
            .groupBy { shortTimeTable ->
                DateUtils.toLocalDate(shortTimeTable.startDate)!!
            }
        // Duplicate slots within a day collapse in the HashSet. For example, Monday and Wednesday
        // both holding only 09:00–12:00 share one equal set, so the loop below stores them as one
        // key with [Monday, Wednesday].
        val selectedLocalDateTimes = groupedShortTimeTable
            .mapValues { (_, shortTimeTables) ->
                shortTimeTables.sortedBy { it.startDate }
                    .map {
                        Pair(
                            DateUtils.toLocalDateTime(it.startDate)!!.toLocalTime(),
                            DateUtils.toLocalDateTime(it.endDate)!!.toLocalTime()
                        )
                    }
                    .toHashSet()
            }

        // Days that share the same set of time slots are collected under one key
        selectedLocalDateTimes.forEach { (date, timeSlots) ->
            selectedDateTimes[timeSlots]?.add(date) ?: run { selectedDateTimes[timeSlots] = mutableListOf(date) }
        }
    }

    // These lookups start at once and only block at their awaits below.
    val babiesDeferred = scope.async {
        loadBabiesCall()
    }

    // Only the first product entry is used. It is null when the list is empty or absent, and it
    // feeds both the category and product lookups.
    val localProductInfo = contractInfo.productInfoModel?.firstOrNull()

    val workingBoundaryCategoriesDeferred = scope.async {
        loadWorkingBoundaryCategoriesCall(localProductInfo)
    }
    val carePartnersDeferred = scope.async {
        loadCarePartnersCall()
    }

    val productInfoDeferred = scope.async {
        loadProductCall(localProductInfo)
    }

    val babies = babiesDeferred.await()
    // The product is the response's data and may be null.
    val productInfo = productInfoDeferred.await().data
    val workingBoundaryCategories = workingBoundaryCategoriesDeferred.await()
    val carePartners = carePartnersDeferred.await()

    selectedBabies.clear()
    selectedWorkingBoundaryCategories.clear()
    selectedPartners.clear()
    // This keeps the server's baby objects whose idx appears in the contract. The labeled return
    // stops at the first match, so each is added at most once, in server order.
    babies?.forEach babyLoop@{ baby ->
        contractInfo.babies?.forEach { selectedBaby ->
            if (selectedBaby.idx == baby.idx) {
                selectedBabies.add(baby)
                return@babyLoop
            }
        }
    }

    // -1 marks that no product was loaded.
    previousProductIdxForWorkingBoundary = productInfo?.idx ?: -1
    selectedProduct = productInfo

    workingBoundaryCategories?.forEach categoryLoop@{ workingBoundaryCategory ->
        contractInfo.workingBoundaryInfo?.forEach { selectedWorkingBoundaryCategory ->
            if (selectedWorkingBoundaryCategory.idx == workingBoundaryCategory.idx) {
                selectedWorkingBoundaryCategories.add(workingBoundaryCategory)
                return@categoryLoop
            }
        }
    }

    // Partners are matched by category name rather than by idx.
    carePartners?.forEach partnerLoop@{ carePartnerModel ->
        contractInfo.subPartnerList?.forEach { subPartner ->
            if (subPartner.partnerCategory == carePartnerModel.partnerCategoryName) {
                selectedPartners.add(carePartnerModel)
                return@partnerLoop
            }
        }
    }

    // Set last so observers reading it find every field and selection already filled.
    _loadContractResult.value = contractInfo
}

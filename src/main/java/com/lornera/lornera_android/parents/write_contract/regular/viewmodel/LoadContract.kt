/*
 * Loads one contract by its index and copies its fields into this view model's editing state. It
 * then fetches the babies, the product, the working-boundary categories and the care partners in
 * parallel, and marks which of them the contract already uses. _loadContractResult receives null
 * when the response carries no contract info. Otherwise it receives the contract info, but only
 * after all state has been filled. Each selection collection is cleared before it is refilled, so
 * loading again replaces earlier values instead of adding to them.
 */
package com.lornera.lornera_android.parents.write_contract.regular.viewmodel

import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

/**
 * Work runs inside viewModelScope, so the view-model fields change later, not when this returns;
 * observers should wait for _loadContractResult.
 */
fun WriteRegularContractViewModel.loadContractData(contractIdx: Int) {
    viewModelScope.launch {

        val contractData = NetworkRepository.getContractLongInfo(contractIdx).data
        // A missing response body or missing contractInfo ends the load early, before any field is
        // touched.
        val contractInfo = contractData?.contractInfo ?: run {
            _loadContractResult.value = null
            return@launch
        }

        with(contractInfo) {
            // 돌봄 종류
            businessType = BusinessType.getServiceType(this)

            // 주소
            homeAddress = address ?: ""
            // this@loadContractData is required because contractInfo has same-named properties.
            // Without it, with() would assign the value back onto contractInfo.
            this@loadContractData.detailAddress = detailAddress ?: ""
            this@loadContractData.addressDepth1 = addressDepth1 ?: ""
            this@loadContractData.addressDepth2 = addressDepth2 ?: ""
            this@loadContractData.addressDepth3 = addressDepth3 ?: ""
            this@loadContractData.addressEng = addressEng ?: ""
            this@loadContractData.latitude = latitude ?: ""
            this@loadContractData.longitude = longitude ?: ""

            // 요청사항(기타 사항)
            this@loadContractData.description = description ?: ""

            // 긴급돌봄
            isEmergencyContract = isEmergency == true

            // 홈캠
            isCCTVInstalled = (isCCCTVinstalled == 1)

            // 반려동물
            this@loadContractData.isPetInHouse = (isPetInHouse == 1)

            // 제3자 돌봄제공자
            isSubGranulationPartnerInHouse = subPartnerList.isNullOrEmpty().not()

            negotiableType = contractPossibleChangeTimeType

            // startDate//"yyyy-MM-dd HH:mm:ss" 형식의 데이터를 "yyyy-MM-dd" 형식으로 바뀌기
            this@loadContractData.startDate = LocalDate.parse(
                startDate,
                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
            )
            // The full "yyyy-MM-dd HH:mm:ss" string is parsed and only its date part is kept. Text
            // that does not match the pattern makes parse throw, and none of the later steps run.
            this@loadContractData.endDate = LocalDate.parse(
                endDate,
                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
            )

            // 제외일
            selectedExceptDates.clear()
            // Each exceptDate is parsed the same way; a null or empty list leaves
            // selectedExceptDates empty.
            if (this.workingExceptDayList.isNullOrEmpty().not()) {
                this.workingExceptDayList?.map {
                    LocalDate.parse(
                        it.exceptDate,
                        DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                    )
                }?.let { selectedExceptDates.addAll(it) }
            }

            // 요일 & 시간
            dayOfWeeks.clear()
            serviceTimes.clear()
            if (!this.timetable.isNullOrEmpty()) {
                // Holds each day once, in the order it first appears in the timetable.
                dayOfWeeks.addAll(this.timetable.map { it.dayOfWeek }.distinct())
                val groupedByDayOfWeek = this.timetable.groupBy { it.dayOfWeek }
                // Sorting compares the startTime strings, which matches time order for zero-padded
                // "HH:mm:ss". For example, entries starting at 14:00:00 and 09:00:00 on one day
                // become [(09:00,…), (14:00,…)].
                groupedByDayOfWeek.forEach { (dayOfWeek, tableList) ->
                    serviceTimes[dayOfWeek] = tableList
                        .sortedBy { it.startTime } // 시작 시간을 기준으로 정렬
                        .map { Pair(
                            LocalTime.parse(
                                it.startTime,
                                DateTimeFormat.forPattern("HH:mm:ss")
                            ), LocalTime.parse(
                                it.endTime,
                                DateTimeFormat.forPattern("HH:mm:ss")
                            )
                        ) }.toMutableList()
                }
            }

            // These async blocks are children of the launch and run concurrently. If any of them
            // fails, the whole load is cancelled.
            val babyAsyncCall = async { loadBabies() }

            // Only the first product model is used; a null or empty list passes null on.
            val productInfoModel = this.productInfoModel?.firstOrNull()

            val workingBoundaryCategoryAsyncCall = async { loadWorkingBoundaryCategories(productInfoModel) }
            val carePartnerAsyncCall = async { loadCarePartners() }
            val productAsyncCall = async { loadProduct(productInfoModel) }

            val babiesResponse = babyAsyncCall.await()
            val productResponse = productAsyncCall.await()
            val workingBoundaryCategoriesResponse = workingBoundaryCategoryAsyncCall.await()
            val carePartnerResponse = carePartnerAsyncCall.await()

            // Cleared only after all four calls finish, so earlier selections stay in place while
            // fetching.
            selectedBabies.clear()
            selectedWorkingBoundaryCategories.clear()
            selectedPartners.clear()
            // 아이 리스트에서 계약에 등록된 아이들 추려내기
            babiesResponse?.forEach { babyItem ->
                if (contractInfo.babies?.any { babyChecked -> babyChecked.idx == babyItem.idx } == true) {
                    // Babies are kept in the fetched list's order when their idx appears among the
                    // contract's babies.
                    selectedBabies += babyItem
                }
            }

            // 상품 정보 갖고 오기
            previousProductIdxForWorkingBoundary = productResponse.data?.idx?:-1
            selectedProduct = productResponse.data

            // 업무 범위
            if (businessType is BusinessType.ForeignerGasaType){ // 가사
                // For this type, the contract's own boundary list is used as is, with no fetched
                // list to match against.
                workingBoundaryInfo?.let { selectedWorkingBoundaryCategories.addAll(it) }
            } else { // 베이비시터
                workingBoundaryCategoriesResponse?.forEach { categoryItem ->
                    if (workingBoundaryInfo?.any { categoryChecked -> categoryChecked.idx == categoryItem.idx } == true) {
                        // Otherwise a fetched category is selected only if its idx appears in the
                        // contract's boundary info.
                        selectedWorkingBoundaryCategories += categoryItem
                    }
                }
            }

            // 제3자 돌봄제공자
            carePartnerResponse?.forEach inner@{
                subPartnerList?.forEach { contractCarePartnerInfoModel ->
                    if (contractCarePartnerInfoModel.partnerCategory == it.partnerCategoryName) {
                        selectedPartners += it
                        // Moves on to the next partner after the first category match, so each
                        // partner is added at most once.
                        return@inner
                    }
                }
            }

        }

        // Set last, after every field above has been filled.
        _loadContractResult.value = contractInfo
    }
}

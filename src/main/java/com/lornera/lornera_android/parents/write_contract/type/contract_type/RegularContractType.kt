/*
 * Drives the page flow for writing or modifying a regular (recurring) service contract and
 * computes its total hours and cost. Each public method branches on the four BusinessType
 * subtypes. Hubriz, SmallBusiness and Seoul2024 share one long path of day selection, service
 * time, start date, off-days, negotiable terms, address, child, product, work scope, caution notes
 * and usage fee, with some type-specific screens swapped in. ForeignerGasa follows a shorter path
 * that starts with a video. Navigation and labels depend on the modification mode, modification
 * type and off-dates held by the WriteRegularContractViewModel passed on each call. The class
 * itself holds no state, so parceling writes only a marker int.
 */
package com.lornera.lornera_android.parents.write_contract.type.contract_type

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.parents.write_contract.foreigner_gasa.WriteForeignerGasaBabySelectionFragment
import com.lornera.lornera_android.parents.write_contract.foreigner_gasa.WriteForeignerGasaInputCautionInformationFragment
import com.lornera.lornera_android.parents.write_contract.foreigner_gasa.WriteForeignerGasaPreRegistrationInformationFragment
import com.lornera.lornera_android.parents.write_contract.foreigner_gasa.WriteForeignerGasaStartDateSelectionFragment
import com.lornera.lornera_android.parents.write_contract.foreigner_gasa.WriteForeignerGasaWatchVideoFragment
import com.lornera.lornera_android.parents.write_contract.kb.regular.WriteKBRegularStartDateSelectionFragment
import com.lornera.lornera_android.parents.write_contract.kb.regular.WriteKBRegularUsageFeeFragment
import com.lornera.lornera_android.parents.write_contract.kb.view.WriteKBContractBabySelectionFragment
import com.lornera.lornera_android.parents.write_contract.regular.view.WriteForeignerGasaUsageFeeFragment
import com.lornera.lornera_android.parents.write_contract.regular.view.WriteRegularDayOfWeeksSelectionFragment
import com.lornera.lornera_android.parents.write_contract.regular.view.WriteRegularExceptDateSelectionFragment
import com.lornera.lornera_android.parents.write_contract.regular.view.WriteRegularInputServiceTimeFragment
import com.lornera.lornera_android.parents.write_contract.regular.view.WriteRegularStartDateSelectionFragment
import com.lornera.lornera_android.parents.write_contract.regular.view.WriteRegularUsageFeeFragment
import com.lornera.lornera_android.parents.write_contract.regular.viewmodel.WriteRegularContractViewModel
import com.lornera.lornera_android.parents.write_contract.seoul2024.regular.WriteSeoul2024RegularExceptDateSelectionFragment
import com.lornera.lornera_android.parents.write_contract.seoul2024.regular.WriteSeoul2024RegularInputServiceTimeFragment
import com.lornera.lornera_android.parents.write_contract.seoul2024.regular.WriteSeoul2024RegularStartDateSelectionFragment
import com.lornera.lornera_android.parents.write_contract.seoul2024.regular.WriteSeoul2024RegularUsageFeeFragment
import com.lornera.lornera_android.parents.write_contract.seoul2024.view.WriteSeoul2024ContractBabySelectionFragment
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_contract.view.WriteContractAddressFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractBabySelectionFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractInputCautionInformationFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractNegotiableSelectionFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractProductSelectionFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractWorkingBoundarySelectionFragment
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModel
import com.lornera.lornera_android.utils.DateUtils
import org.joda.time.LocalDate

/**
 * 정기 서비스 계약 형태
 */
class RegularContractType : ContractType {

    /**
     * No-argument constructor. The parcel creator below calls it to rebuild an instance, because
     * the type has no fields to restore.
     */
    constructor() : super()

    /**
     * True only when the shown fragment is the page getInitializeFragment opens for this business
     * type. A null fragment never passes an `is` check, so null gives false.
     */
    override fun isFirstPage(businessType: BusinessType, currentFragment: Fragment?): Boolean {
        return when (businessType) {
            is BusinessType.HubrizType,
            is BusinessType.SmallBusinessType,
            is BusinessType.Seoul2024Type -> currentFragment is WriteRegularDayOfWeeksSelectionFragment

            is BusinessType.ForeignerGasaType -> currentFragment is WriteForeignerGasaWatchVideoFragment
        }
    }

    /**
     * True on the usage-fee page, which is the final step of the matching full-path get...NextPage
     * chain for each business type. Null gives false.
     */
    override fun isLastPage(businessType: BusinessType, currentFragment: Fragment?): Boolean {
        return when (businessType) {
            is BusinessType.HubrizType -> currentFragment is WriteRegularUsageFeeFragment
            is BusinessType.SmallBusinessType -> currentFragment is WriteKBRegularUsageFeeFragment
            is BusinessType.ForeignerGasaType -> currentFragment is WriteForeignerGasaUsageFeeFragment
            is BusinessType.Seoul2024Type -> currentFragment is WriteSeoul2024RegularUsageFeeFragment
        }
    }

    /**
     * Tells whether the fragment ends the modification sub-flow picked by modificationType (codes
     * are listed in the comment below). Types 0, 2 and 5 span several pages and end on the fee
     * page. Types 1, 3, 4 and 6 are single pages that end on the same screen
     * getInitializeFragmentForModification opened, so their first page is also their last. Any
     * other code gives false.
     */
    override fun isLastModificationPage(
        businessType: BusinessType,
        modificationType: Int,
        currentFragment: Fragment?
    ): Boolean {
        return when (businessType) {
            is BusinessType.HubrizType -> {
                // 수정 타입
                // 0 서비스 이용시간
                // 1 서비스 이용 기간
                // 2 돌봄 서비스 유형
                // 3 주간 / 계약일 외 선생님 유의 사항
                // 4 주소
                // 5 돌봄 이용 아이
                // 6 특별 유의 사항

                when (modificationType) {
                    // Type 0 reaches this fee page after the day, service-time, start-date and
                    // off-day pages built in getHubrizTypeNextPage.
                    0 -> currentFragment is WriteRegularUsageFeeFragment
                    1 -> currentFragment is WriteContractNegotiableSelectionFragment
                    // Service-kind and child changes share one chain: child, product, work scope,
                    // then this same fee page.
                    2, 5 -> currentFragment is WriteRegularUsageFeeFragment
                    3 -> currentFragment is WriteContractWorkingBoundarySelectionFragment
                    4 -> currentFragment is WriteContractAddressFragment
                    6 -> currentFragment is WriteContractInputCautionInformationFragment
                    else -> false
                }
            }

            is BusinessType.SmallBusinessType -> {
                // Same code table as Hubriz, except that types 0, 2 and 5 end on the KB fee page
                // instead of the regular one.
                when (modificationType) {
                    0 -> currentFragment is WriteKBRegularUsageFeeFragment
                    1 -> currentFragment is WriteContractNegotiableSelectionFragment
                    2, 5 -> currentFragment is WriteKBRegularUsageFeeFragment
                    3 -> currentFragment is WriteContractWorkingBoundarySelectionFragment
                    4 -> currentFragment is WriteContractAddressFragment
                    6 -> currentFragment is WriteContractInputCautionInformationFragment
                    else -> false
                }
            }

            is BusinessType.ForeignerGasaType -> {
                // Under this business type, codes 0 to 3 throw NotImplementedError instead of
                // returning a value. Only the address, child and caution codes (4, 5, 6) have an
                // end page here, and child and caution use the ForeignerGasa screens.
                when (modificationType) {
                    0 -> throw NotImplementedError("Regular contract cannot be implemented under this business type.")
                    1 -> throw NotImplementedError("Regular contract cannot be implemented under this business type.")
                    2 -> throw NotImplementedError("Regular contract cannot be implemented under this business type.")
                    3 -> throw NotImplementedError("Regular contract cannot be implemented under this business type.")
                    4 -> currentFragment is WriteContractAddressFragment
                    5 -> currentFragment is WriteForeignerGasaBabySelectionFragment
                    6 -> currentFragment is WriteForeignerGasaInputCautionInformationFragment
                    else -> false
                }
            }

            is BusinessType.Seoul2024Type -> {
                // 수정 타입
                // 0 서비스 이용시간
                // 1 서비스 이용 기간
                // 2 돌봄 서비스 유형
                // 3 주간 / 계약일 외 선생님 유의 사항
                // 4 주소
                // 5 돌봄 이용 아이
                // 6 특별 유의 사항

                when (modificationType) {
                    // Seoul2024 ends types 0, 2 and 5 on its own fee page. The single-page codes
                    // reuse the shared screens, as Hubriz does.
                    0 -> currentFragment is WriteSeoul2024RegularUsageFeeFragment
                    1 -> currentFragment is WriteContractNegotiableSelectionFragment
                    2, 5 -> currentFragment is WriteSeoul2024RegularUsageFeeFragment
                    3 -> currentFragment is WriteContractWorkingBoundarySelectionFragment
                    4 -> currentFragment is WriteContractAddressFragment
                    6 -> currentFragment is WriteContractInputCautionInformationFragment
                    else -> false
                }
            }
        }
    }

    /**
     * Entry page of the full flow. The three day-based business types all start on the shared
     * day-selection screen, and ForeignerGasa starts on its video page. Each call builds a new
     * instance.
     */
    override fun getInitializeFragment(businessType: BusinessType): Fragment {
        return when (businessType) {
            is BusinessType.HubrizType,
            is BusinessType.SmallBusinessType,
            is BusinessType.Seoul2024Type -> {
                WriteRegularDayOfWeeksSelectionFragment.newInstance()
            }

            is BusinessType.ForeignerGasaType -> WriteForeignerGasaWatchVideoFragment.newInstance()
        }
    }

    /**
     * Entry page of a modification sub-flow. Code 0 opens the shared day-selection screen for
     * every business type. Codes 2 and 5 open the child selection screen for that business type.
     * Code 6 picks the ForeignerGasa caution screen only for that type. Any other code, including
     * negative ones or codes above 6, returns null.
     */
    override fun getInitializeFragmentForModification(
        businessType: BusinessType,
        modificationType: Int
    ): Fragment? {
        return when (modificationType) {
            0 -> WriteRegularDayOfWeeksSelectionFragment.newInstance()
            1 -> WriteContractNegotiableSelectionFragment.newInstance()
            2, 5 -> {
                when (businessType) {
                    is BusinessType.HubrizType -> WriteContractBabySelectionFragment.newInstance()
                    is BusinessType.SmallBusinessType -> WriteKBContractBabySelectionFragment.newInstance()
                    is BusinessType.ForeignerGasaType -> WriteForeignerGasaBabySelectionFragment.newInstance()
                    is BusinessType.Seoul2024Type -> WriteSeoul2024ContractBabySelectionFragment.newInstance()
                }
            }

            3 -> WriteContractWorkingBoundarySelectionFragment.newInstance()
            4 -> WriteContractAddressFragment.newInstance()
            6 -> {
                if (businessType is BusinessType.ForeignerGasaType) {
                    WriteForeignerGasaInputCautionInformationFragment.newInstance()
                } else {
                    WriteContractInputCautionInformationFragment.newInstance()
                }
            }

            else -> null
        }
    }

    override fun getNextPage(
        businessType: BusinessType,
        viewModel: WriteContractViewModel,
        currentFragment: Fragment
    ): Fragment {
        // Navigation reads isModificationMode, modificationType and selectedExceptDates, which
        // exist only on the regular view model. For any other view model the current page is
        // handed back, so the flow does not advance.
        if (viewModel !is WriteRegularContractViewModel) {
            return currentFragment
        }

        return when (businessType) {
            is BusinessType.HubrizType -> {
                getHubrizTypeNextPage(currentFragment, viewModel.isModificationMode, viewModel.modificationType)
            }

            is BusinessType.SmallBusinessType -> {
                getSmallBusinessTypeNextPage(currentFragment, viewModel.isModificationMode, viewModel.modificationType)
            }

            is BusinessType.ForeignerGasaType -> {
                // ForeignerGasa is given only the fragment, so its path ignores modification mode
                // and modification type.
                getForeignerGasaTypeNextPage(currentFragment)
            }

            is BusinessType.Seoul2024Type -> {
                getSeoul2024TypeNextPage(currentFragment, viewModel.isModificationMode, viewModel.modificationType)
            }
        }
    }

    /**
     * Builds the label shown for the step after the current page, using the same dispatch as
     * getNextPage. It returns an empty string for a non-regular view model, for pages with no
     * label, and for pages not on the path.
     */
    override fun getNextStepText(
        businessType: BusinessType,
        viewModel: WriteContractViewModel,
        currentFragment: Fragment
    ): String {
        if (viewModel !is WriteRegularContractViewModel) {
            return ""
        }

        return when (businessType) {
            is BusinessType.HubrizType -> {
                // The off-day list is passed so that the off-day page can list the chosen dates
                // instead of naming the next step.
                getHubrizTypeNextStepText(
                    currentFragment,
                    viewModel.isModificationMode,
                    viewModel.modificationType,
                    viewModel.selectedExceptDates
                )
            }

            is BusinessType.SmallBusinessType -> {
                getSmallBusinessTypeNextStepText(
                    currentFragment,
                    viewModel.isModificationMode,
                    viewModel.modificationType,
                    viewModel.selectedExceptDates
                )
            }

            is BusinessType.ForeignerGasaType -> {
                getForeignerGasaTypeNextStepText(
                    currentFragment,
                    viewModel.isModificationMode
                )
            }

            is BusinessType.Seoul2024Type -> {
                getSeoul2024TypeNextStepText(
                    currentFragment,
                    viewModel.isModificationMode,
                    viewModel.modificationType,
                    viewModel.selectedExceptDates
                )
            }
        }
    }

    /**
     * Returns a new instance of the page that follows currentFragment on the Hubriz path. When the
     * page has no successor, currentFragment itself is returned, so the end of a path, or an
     * unknown page, yields the same object.
     */
    private fun getHubrizTypeNextPage(
        currentFragment: Fragment,
        isModificationMode: Boolean,
        modificationType: Int?
    ): Fragment {
        // In modification mode only codes 0, 2 and 5 chain several pages. A null code, or a
        // single-page code such as 1, 3, 4 or 6, keeps the current page.
        if (isModificationMode) {
            return when(modificationType) {
                null -> currentFragment
                // 0 서비스 이용시간
                0 -> when {
                    // Time-change chain: day selection, then service time, start date, off-days
                    // and the fee page. The negotiable, address and later screens of the full path
                    // are skipped.
                    currentFragment is WriteRegularDayOfWeeksSelectionFragment -> WriteRegularInputServiceTimeFragment.newInstance()
                    currentFragment is WriteRegularInputServiceTimeFragment -> WriteRegularStartDateSelectionFragment.newInstance()
                    currentFragment is WriteRegularStartDateSelectionFragment -> WriteRegularExceptDateSelectionFragment.newInstance()
                    currentFragment is WriteRegularExceptDateSelectionFragment -> WriteRegularUsageFeeFragment.newInstance()
                    else -> currentFragment
                }

                // 2 돌봄 서비스 유형
                // 5 돌봄 이용 아이
                2, 5 -> when {
                    // Both codes start at the child page that getInitializeFragmentForModification
                    // opens, then move through product and work scope to the fee page.
                    currentFragment is WriteContractBabySelectionFragment -> WriteContractProductSelectionFragment.newInstance()
                    currentFragment is WriteContractProductSelectionFragment -> WriteContractWorkingBoundarySelectionFragment.newInstance()
                    currentFragment is WriteContractWorkingBoundarySelectionFragment -> WriteRegularUsageFeeFragment.newInstance()
                    else -> currentFragment
                }

                else -> currentFragment
            }
        } else {
            // Full path of eleven pages linked by ten transitions. The fee page has no branch of
            // its own, so it maps to itself; it is also the page isLastPage reports as the end.
            return when {
                currentFragment is WriteRegularDayOfWeeksSelectionFragment -> WriteRegularInputServiceTimeFragment.newInstance()
                currentFragment is WriteRegularInputServiceTimeFragment -> WriteRegularStartDateSelectionFragment.newInstance()
                currentFragment is WriteRegularStartDateSelectionFragment -> WriteRegularExceptDateSelectionFragment.newInstance()
                // After off-days the full path moves to negotiable terms, while the modification
                // chain for code 0 goes straight to the fee page.
                currentFragment is WriteRegularExceptDateSelectionFragment -> WriteContractNegotiableSelectionFragment.newInstance()
                currentFragment is WriteContractNegotiableSelectionFragment -> WriteContractAddressFragment.newInstance()
                currentFragment is WriteContractAddressFragment -> WriteContractBabySelectionFragment.newInstance()
                currentFragment is WriteContractBabySelectionFragment -> WriteContractProductSelectionFragment.newInstance()
                currentFragment is WriteContractProductSelectionFragment -> WriteContractWorkingBoundarySelectionFragment.newInstance()
                currentFragment is WriteContractWorkingBoundarySelectionFragment -> WriteContractInputCautionInformationFragment.newInstance()
                currentFragment is WriteContractInputCautionInformationFragment -> WriteRegularUsageFeeFragment.newInstance()
                else -> currentFragment
            }
        }
    }

    /**
     * Same structure as the Hubriz path, but the start-date, child and fee pages are KB screens.
     * The day, service-time, off-day, negotiable, address, product, work-scope and caution screens
     * are shared.
     */
    private fun getSmallBusinessTypeNextPage(
        currentFragment: Fragment,
        isModificationMode: Boolean,
        modificationType: Int?
    ): Fragment {
        if (isModificationMode) {
            return when(modificationType) {
                null -> currentFragment
                // 0 서비스 이용시간
                0 -> when {
                    currentFragment is WriteRegularDayOfWeeksSelectionFragment -> WriteRegularInputServiceTimeFragment.newInstance()
                    // Because the KB start-date page replaces the regular one here, the next
                    // branch has to match the KB class for the chain to continue to off-days.
                    currentFragment is WriteRegularInputServiceTimeFragment -> WriteKBRegularStartDateSelectionFragment.newInstance()
                    currentFragment is WriteKBRegularStartDateSelectionFragment -> WriteRegularExceptDateSelectionFragment.newInstance()
                    currentFragment is WriteRegularExceptDateSelectionFragment -> WriteKBRegularUsageFeeFragment.newInstance()
                    else -> currentFragment
                }

                // 2 돌봄 서비스 유형
                // 5 돌봄 이용 아이
                2, 5 -> when {
                    currentFragment is WriteKBContractBabySelectionFragment -> WriteContractProductSelectionFragment.newInstance()
                    currentFragment is WriteContractProductSelectionFragment -> WriteContractWorkingBoundarySelectionFragment.newInstance()
                    currentFragment is WriteContractWorkingBoundarySelectionFragment -> WriteKBRegularUsageFeeFragment.newInstance()
                    else -> currentFragment
                }

                else -> currentFragment
            }
        } else {
            return when {
                currentFragment is WriteRegularDayOfWeeksSelectionFragment -> WriteRegularInputServiceTimeFragment.newInstance()
                currentFragment is WriteRegularInputServiceTimeFragment -> WriteKBRegularStartDateSelectionFragment.newInstance()
                currentFragment is WriteKBRegularStartDateSelectionFragment -> WriteRegularExceptDateSelectionFragment.newInstance()
                currentFragment is WriteRegularExceptDateSelectionFragment -> WriteContractNegotiableSelectionFragment.newInstance()
                currentFragment is WriteContractNegotiableSelectionFragment -> WriteContractAddressFragment.newInstance()
                currentFragment is WriteContractAddressFragment -> WriteKBContractBabySelectionFragment.newInstance()
                currentFragment is WriteKBContractBabySelectionFragment -> WriteContractProductSelectionFragment.newInstance()
                currentFragment is WriteContractProductSelectionFragment -> WriteContractWorkingBoundarySelectionFragment.newInstance()
                currentFragment is WriteContractWorkingBoundarySelectionFragment -> WriteContractInputCautionInformationFragment.newInstance()
                currentFragment is WriteContractInputCautionInformationFragment -> WriteKBRegularUsageFeeFragment.newInstance()
                else -> currentFragment
            }
        }
    }

    /**
     * Seoul2024 swaps in its own service-time, start-date, off-day, child and fee screens. The
     * entry page is still the shared day-selection screen, so the first branch of each chain
     * matches WriteRegularDayOfWeeksSelectionFragment.
     */
    private fun getSeoul2024TypeNextPage(
        currentFragment: Fragment,
        isModificationMode: Boolean,
        modificationType: Int?
    ): Fragment {
        // 수정 타입
        // 0 서비스 이용시간
        // 1 서비스 이용 기간
        // 2 돌봄 서비스 유형
        // 3 주간 / 계약일 외 선생님 유의 사항
        // 4 주소
        // 5 돌봄 이용 아이
        // 6 특별 유의 사항

        if (isModificationMode) {
            return when(modificationType) {
                null -> currentFragment
                0 -> when {
                    currentFragment is WriteRegularDayOfWeeksSelectionFragment -> WriteSeoul2024RegularInputServiceTimeFragment.newInstance()
                    currentFragment is WriteSeoul2024RegularInputServiceTimeFragment -> WriteSeoul2024RegularStartDateSelectionFragment.newInstance()
                    currentFragment is WriteSeoul2024RegularStartDateSelectionFragment -> WriteSeoul2024RegularExceptDateSelectionFragment.newInstance()
                    currentFragment is WriteSeoul2024RegularExceptDateSelectionFragment -> WriteSeoul2024RegularUsageFeeFragment.newInstance()
                    else -> currentFragment
                }

                // Starts from the Seoul2024 child page, which getInitializeFragmentForModification
                // opens for codes 2 and 5 under this type.
                2, 5 -> when {
                    currentFragment is WriteSeoul2024ContractBabySelectionFragment -> WriteContractProductSelectionFragment.newInstance()
                    currentFragment is WriteContractProductSelectionFragment -> WriteContractWorkingBoundarySelectionFragment.newInstance()
                    currentFragment is WriteContractWorkingBoundarySelectionFragment -> WriteSeoul2024RegularUsageFeeFragment.newInstance()
                    else -> currentFragment
                }

                else -> currentFragment
            }
        } else {
            // Same eleven-page order as Hubriz. The negotiable, address, product, work-scope and
            // caution screens are shared between the types.
            return when {
                currentFragment is WriteRegularDayOfWeeksSelectionFragment -> WriteSeoul2024RegularInputServiceTimeFragment.newInstance()
                currentFragment is WriteSeoul2024RegularInputServiceTimeFragment -> WriteSeoul2024RegularStartDateSelectionFragment.newInstance()
                currentFragment is WriteSeoul2024RegularStartDateSelectionFragment -> WriteSeoul2024RegularExceptDateSelectionFragment.newInstance()
                currentFragment is WriteSeoul2024RegularExceptDateSelectionFragment -> WriteContractNegotiableSelectionFragment.newInstance()
                currentFragment is WriteContractNegotiableSelectionFragment -> WriteContractAddressFragment.newInstance()
                currentFragment is WriteContractAddressFragment -> WriteSeoul2024ContractBabySelectionFragment.newInstance()
                currentFragment is WriteSeoul2024ContractBabySelectionFragment -> WriteContractProductSelectionFragment.newInstance()
                currentFragment is WriteContractProductSelectionFragment -> WriteContractWorkingBoundarySelectionFragment.newInstance()
                currentFragment is WriteContractWorkingBoundarySelectionFragment -> WriteContractInputCautionInformationFragment.newInstance()
                currentFragment is WriteContractInputCautionInformationFragment -> WriteSeoul2024RegularUsageFeeFragment.newInstance()
                else -> currentFragment
            }
        }
    }

    /**
     * Labels for the Hubriz pages. Branch by branch it follows getHubrizTypeNextPage, so each
     * label names the page that navigation opens next. The off-day page is the exception: there
     * the label lists the selected dates.
     */
    private fun getHubrizTypeNextStepText(
        currentFragment: Fragment,
        isModificationMode: Boolean,
        modificationType: Int?,
        selectedExceptDates: MutableList<LocalDate>,
    ): String {
        if (isModificationMode) {
            return when(modificationType) {
                null -> ""
                // 0 서비스 이용시간
                0 -> when {
                    currentFragment is WriteRegularDayOfWeeksSelectionFragment -> "다음단계 : 서비스 시간 입력"
                    currentFragment is WriteRegularInputServiceTimeFragment -> "다음단계 : 서비스 시작날짜 선택"
                    currentFragment is WriteRegularStartDateSelectionFragment -> "다음단계 : 휴무일 선택"
                    currentFragment is WriteRegularExceptDateSelectionFragment -> {
                        // With no off-days chosen, the label prompts the user to move on instead
                        // of showing an empty list.
                        if (selectedExceptDates.isEmpty()) {
                            "휴무일이 없는 경우 다음 단계로 이동해 주세요."
                        } else {
                            // Sorts the view model's own list in place, so the stored off-days end
                            // up in date order too, not only in this text. Dates print as
                            // month/day with no padding and no year. For example, 2 March and 15
                            // January become "1/15, 3/2".
                            if (selectedExceptDates.size > 1) {
                                selectedExceptDates.sortBy { it }
                            }
                            "휴무일 : ${selectedExceptDates.joinToString(", ") { date -> date.toString("M/d") }}"
                        }
                    }

                    else -> ""
                }

                // 2 돌봄 서비스 유형
                // 5 돌봄 이용 아이
                2, 5 -> when {
                    currentFragment is WriteContractBabySelectionFragment -> "다음단계 : 돌봄 서비스 유형 선택하기"
                    currentFragment is WriteContractProductSelectionFragment -> "다음단계 : 돌봄 업무범위 정하기"
                    // In the modification chain the work-scope page leads to the fee page, so this
                    // label differs from the full path, where caution notes come next.
                    currentFragment is WriteContractWorkingBoundarySelectionFragment -> "다음단계 : 이용요금 확인하기"
                    else -> ""
                }

                else -> {
                    ""
                }
            }
        } else {
            return when {
                currentFragment is WriteRegularDayOfWeeksSelectionFragment -> "다음단계 : 서비스 시간 입력"
                currentFragment is WriteRegularInputServiceTimeFragment -> "다음단계 : 서비스 시작날짜 선택"
                currentFragment is WriteRegularStartDateSelectionFragment -> "다음단계 : 휴무일 선택"
                // Same off-day handling as the modification branch: a prompt when the list is
                // empty, otherwise the sorted dates.
                currentFragment is WriteRegularExceptDateSelectionFragment -> {
                    if (selectedExceptDates.isEmpty()) {
                        "휴무일이 없는 경우 다음 단계로 이동해 주세요."
                    } else {
                        if (selectedExceptDates.size > 1) {
                            selectedExceptDates.sortBy { it }
                        }
                        "휴무일 : ${selectedExceptDates.joinToString(", ") { date -> date.toString("M/d") }}"
                    }
                }

                currentFragment is WriteContractNegotiableSelectionFragment -> "다음단계 : 주소 입력하기"
                currentFragment is WriteContractAddressFragment -> "다음단계 : 아이 선택하기"
                currentFragment is WriteContractBabySelectionFragment -> "다음단계 : 돌봄 서비스 유형 선택하기"
                currentFragment is WriteContractProductSelectionFragment -> "다음단계 : 돌봄 업무범위 정하기"
                currentFragment is WriteContractWorkingBoundarySelectionFragment -> "다음단계 : 돌봄 선생님 유의 사항 작성하기"

                // The caution page leads to the fee page, but no label is shown for that step.
                currentFragment is WriteContractInputCautionInformationFragment -> ""

                else -> ""
            }
        }
    }

    /**
     * Small-business labels. They match the Hubriz text except that the KB start-date and child
     * classes are the keys, mirroring getSmallBusinessTypeNextPage.
     */
    private fun getSmallBusinessTypeNextStepText(
        currentFragment: Fragment,
        isModificationMode: Boolean,
        modificationType: Int?,
        selectedExceptDates: MutableList<LocalDate>,
    ): String {
        if (isModificationMode) {
            return when(modificationType) {
                null -> ""
                // 0 서비스 이용시간
                0 -> when {
                    currentFragment is WriteRegularDayOfWeeksSelectionFragment -> "다음단계 : 서비스 시간 입력"
                    currentFragment is WriteRegularInputServiceTimeFragment -> "다음단계 : 서비스 시작날짜 선택"
                    currentFragment is WriteKBRegularStartDateSelectionFragment -> "다음단계 : 휴무일 선택"
                    currentFragment is WriteRegularExceptDateSelectionFragment -> {
                        if (selectedExceptDates.isEmpty()) {
                            "휴무일이 없는 경우 다음 단계로 이동해 주세요."
                        } else {
                            if (selectedExceptDates.size > 1) {
                                // Like the Hubriz version, this sorts the view model's list in
                                // place before joining it.
                                selectedExceptDates.sortBy { it }
                            }
                            "휴무일 : ${selectedExceptDates.joinToString(", ") { date -> date.toString("M/d") }}"
                        }
                    }

                    else -> ""
                }

                // 2 돌봄 서비스 유형
                // 5 돌봄 이용 아이
                2, 5 -> when {
                    currentFragment is WriteKBContractBabySelectionFragment -> "다음단계 : 돌봄 서비스 유형 선택하기"
                    currentFragment is WriteContractProductSelectionFragment -> "다음단계 : 돌봄 업무범위 정하기"
                    currentFragment is WriteContractWorkingBoundarySelectionFragment -> "다음단계 : 이용요금 확인하기"
                    else -> ""
                }

                else -> {
                    ""
                }
            }
        } else {
            return when {
                currentFragment is WriteRegularDayOfWeeksSelectionFragment -> "다음단계 : 서비스 시간 입력"
                currentFragment is WriteRegularInputServiceTimeFragment -> "다음단계 : 서비스 시작날짜 선택"
                currentFragment is WriteKBRegularStartDateSelectionFragment -> "다음단계 : 휴무일 선택"
                currentFragment is WriteRegularExceptDateSelectionFragment -> {
                    if (selectedExceptDates.isEmpty()) {
                        "휴무일이 없는 경우 다음 단계로 이동해 주세요."
                    } else {
                        if (selectedExceptDates.size > 1) {
                            selectedExceptDates.sortBy { it }
                        }
                        "휴무일 : ${selectedExceptDates.joinToString(", ") { date -> date.toString("M/d") }}"
                    }
                }

                currentFragment is WriteContractNegotiableSelectionFragment -> "다음단계 : 주소 입력하기"
                currentFragment is WriteContractAddressFragment -> "다음단계 : 아이 선택하기"
                currentFragment is WriteKBContractBabySelectionFragment -> "다음단계 : 돌봄 서비스 유형 선택하기"
                currentFragment is WriteContractProductSelectionFragment -> "다음단계 : 돌봄 업무범위 정하기"
                currentFragment is WriteContractWorkingBoundarySelectionFragment -> "다음단계 : 돌봄 선생님 유의 사항 작성하기"

                currentFragment is WriteContractInputCautionInformationFragment -> ""

                else -> ""
            }
        }
    }

    /**
     * Seoul2024 labels, keyed on the Seoul2024 service-time, start-date, off-day and child
     * classes. The shared day-selection page still starts the time chain.
     */
    private fun getSeoul2024TypeNextStepText(
        currentFragment: Fragment,
        isModificationMode: Boolean,
        modificationType: Int?,
        selectedExceptDates: MutableList<LocalDate>,
    ): String {
        if (isModificationMode) {
            return when(modificationType) {
                null -> ""
                // 0 서비스 이용시간
                0 -> when {
                    currentFragment is WriteRegularDayOfWeeksSelectionFragment -> "다음단계 : 서비스 시간 입력"
                    currentFragment is WriteSeoul2024RegularInputServiceTimeFragment -> "다음단계 : 서비스 시작날짜 선택"
                    currentFragment is WriteSeoul2024RegularStartDateSelectionFragment -> "다음단계 : 휴무일 선택"
                    currentFragment is WriteSeoul2024RegularExceptDateSelectionFragment -> {
                        if (selectedExceptDates.isEmpty()) {
                            "휴무일이 없는 경우 다음 단계로 이동해 주세요."
                        } else {
                            if (selectedExceptDates.size > 1) {
                                // Reorders the caller's list itself, as the other day-based types
                                // do.
                                selectedExceptDates.sortBy { it }
                            }
                            "휴무일 : ${selectedExceptDates.joinToString(", ") { date -> date.toString("M/d") }}"
                        }
                    }

                    else -> ""
                }

                // 2 돌봄 서비스 유형
                // 5 돌봄 이용 아이
                2, 5 -> when {
                    currentFragment is WriteSeoul2024ContractBabySelectionFragment -> "다음단계 : 돌봄 서비스 유형 선택하기"
                    currentFragment is WriteContractProductSelectionFragment -> "다음단계 : 돌봄 업무범위 정하기"
                    currentFragment is WriteContractWorkingBoundarySelectionFragment -> "다음단계 : 이용요금 확인하기"
                    else -> ""
                }

                else -> {
                    ""
                }
            }
        } else {
            return when {
                currentFragment is WriteRegularDayOfWeeksSelectionFragment -> "다음단계 : 서비스 시간 입력"
                currentFragment is WriteSeoul2024RegularInputServiceTimeFragment -> "다음단계 : 서비스 시작날짜 선택"
                currentFragment is WriteSeoul2024RegularStartDateSelectionFragment -> "다음단계 : 휴무일 선택"
                currentFragment is WriteSeoul2024RegularExceptDateSelectionFragment -> {
                    if (selectedExceptDates.isEmpty()) {
                        "휴무일이 없는 경우 다음 단계로 이동해 주세요."
                    } else {
                        if (selectedExceptDates.size > 1) {
                            selectedExceptDates.sortBy { it }
                        }
                        "휴무일 : ${selectedExceptDates.joinToString(", ") { date -> date.toString("M/d") }}"
                    }
                }

                currentFragment is WriteContractNegotiableSelectionFragment -> "다음단계 : 주소 입력하기"
                currentFragment is WriteContractAddressFragment -> "다음단계 : 아이 선택하기"
                currentFragment is WriteSeoul2024ContractBabySelectionFragment -> "다음단계 : 돌봄 서비스 유형 선택하기"
                currentFragment is WriteContractProductSelectionFragment -> "다음단계 : 돌봄 업무범위 정하기"
                currentFragment is WriteContractWorkingBoundarySelectionFragment -> "다음단계 : 돌봄 선생님 유의 사항 작성하기"

                currentFragment is WriteContractInputCautionInformationFragment -> ""

                else -> ""
            }
        }
    }

    /**
     * One path of seven pages, used whatever the modification mode: video, pre-registration info,
     * start date, the shared address page, then the ForeignerGasa child, caution and fee pages.
     * Any other page maps to itself.
     */
    private fun getForeignerGasaTypeNextPage(
        currentFragment: Fragment,
    ): Fragment {
        return when {
            currentFragment is WriteForeignerGasaWatchVideoFragment -> WriteForeignerGasaPreRegistrationInformationFragment.newInstance()
            currentFragment is WriteForeignerGasaPreRegistrationInformationFragment -> WriteForeignerGasaStartDateSelectionFragment.newInstance()
            currentFragment is WriteForeignerGasaStartDateSelectionFragment -> WriteContractAddressFragment.newInstance()
            currentFragment is WriteContractAddressFragment -> WriteForeignerGasaBabySelectionFragment.newInstance()
            currentFragment is WriteForeignerGasaBabySelectionFragment -> WriteForeignerGasaInputCautionInformationFragment.newInstance()
            currentFragment is WriteForeignerGasaInputCautionInformationFragment -> WriteForeignerGasaUsageFeeFragment.newInstance()
            else -> currentFragment
        }
    }

    /**
     * In modification mode no labels are shown at all. On the full path, the caution and fee pages
     * fall to else and get an empty label.
     */
    private fun getForeignerGasaTypeNextStepText(
        currentFragment: Fragment,
        isModificationMode: Boolean
    ): String {
        if (isModificationMode) {
            return ""
        }

        return when {
            currentFragment is WriteForeignerGasaWatchVideoFragment -> "다음단계 : 서비스 이용시간 확인하기"
            currentFragment is WriteForeignerGasaPreRegistrationInformationFragment -> "다음단계 : 서비스 시작 날짜 선택하기"
            currentFragment is WriteForeignerGasaStartDateSelectionFragment -> "다음단계 : 주소 입력하기"
            currentFragment is WriteContractAddressFragment -> "다음단계 : 아이 선택하기"
            // The child page leads to the caution page, and this label names that step as checking
            // the work scope.
            currentFragment is WriteForeignerGasaBabySelectionFragment -> "다음단계 : 업무범위 확인하기"

            else -> ""
        }
    }

    /**
     * Multiplies the hours from getTotalTime by the selected product's price. With no product the
     * price falls back to 0, so the cost is 0. toInt drops any fraction: 1.25 hours at 10,001
     * gives 12,501.25, which becomes 12,501. A non-regular view model throws.
     */
    override fun getTotalCost(businessType: BusinessType, viewModel: WriteContractViewModel): Int {
        if (viewModel !is WriteRegularContractViewModel) {
            throw NotImplementedError("Regular contract cannot be implemented under this business type.")
        }

        val totalTime = getTotalTime(businessType, viewModel)
        val price = viewModel.selectedProduct?.price ?: 0
        return (totalTime * price).toInt()
    }

    /**
     * Adds up the scheduled hours between the view model's start and end dates. For each date that
     * DateUtils.betweenTwoDates yields, it finds the slots for that weekday, skips chosen
     * off-days, and sums each slot's length. If either date is null the result is 0.0. A
     * non-regular view model throws.
     */
    override fun getTotalTime(businessType: BusinessType, viewModel: WriteContractViewModel): Double {
        if (viewModel !is WriteRegularContractViewModel) {
            throw NotImplementedError("Regular contract cannot be implemented under this business type.")
        }

        var totalTime = 0.0
        val startDate = viewModel.startDate
        val endDate = viewModel.endDate

        if (startDate != null && endDate != null) {
            for (date in DateUtils.betweenTwoDates(startDate, endDate)) {
                // Joda-Time numbers weekdays Monday=1 to Sunday=7. Taking modulo 7 turns Sunday
                // into 0 and leaves Monday to Saturday as 1 to 6, so serviceTimes keys run 0
                // (Sunday) to 6 (Saturday). A weekday with no entry adds nothing.
                val serviceDates = viewModel.serviceTimes[date.dayOfWeek % 7] ?: continue

                var isExceptDate = false
                // Off-days are matched on their ISO date text, so equal calendar days match even
                // when they are different LocalDate objects. The loop stops at the first match.
                for (exceptDate in viewModel.selectedExceptDates) {
                    if (exceptDate.toString() == date.toString()) {
                        isExceptDate = true
                        break
                    }
                }

                if (isExceptDate) {
                    continue
                }

                for (serviceTime in serviceDates) {
                    val newStartTime = serviceTime.first
                    val newEndTime = serviceTime.second

                    // Each slot is a pair of start and end times, and both are placed on the
                    // current date.
                    val serviceStartTime = date.toLocalDateTime(newStartTime)
                    var serviceEndTime = date.toLocalDateTime(newEndTime)

                    // An end time earlier than the start time is treated as running past midnight.
                    // For example, 22:00 to 02:00 becomes 22:00 to 02:00 the next day, which is 4
                    // hours. Equal start and end times count as 0.
                    if (serviceEndTime.isBefore(serviceStartTime)) {
                        serviceEndTime = serviceEndTime.plusDays(1)
                    }

                    // 시간 차이 계산
                    var duration = org.joda.time.Duration(
                        serviceStartTime.toDateTime(),
                        serviceEndTime.toDateTime()
                    )

                    // standardMinutes drops leftover seconds. Dividing by 60.0 gives fractional
                    // hours: 90 minutes adds 1.5, and two 90-minute slots on three weekdays add
                    // 9.0.
                    var minutes = duration.standardMinutes

                    totalTime += (minutes / 60.0)
                }
            }
        }

        return totalTime
    }

    /**
     * The parcel carries no file descriptors or other special objects, so 0 is returned.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The type holds no state, so a single marker int is written. createFromParcel must read
     * exactly one int so that anything written after it in the same parcel stays aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * Creator named CREATOR, as Android's Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<RegularContractType> {
        override fun createFromParcel(parcel: Parcel): RegularContractType {
            // Consumes the marker written by writeToParcel. Its value is not checked, and a fresh
            // stateless instance is returned.
            parcel.readInt()
            return RegularContractType()
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<RegularContractType?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Drives the page sequence of the in-house contract writing flow: which fragment opens first,
 * which follows the current one, when the flow ends, what next-step label to show, and how cost
 * and time are totalled. Only BusinessType.HubrizType is handled; every override throws
 * NotImplementedError for the other three business types. The public overrides check the business
 * type, and where needed that the view model is a WriteInHouseContractViewModel. They then pass
 * the current fragment, modification flag and modification type to private helpers that map
 * fragment classes to their successors. A new contract walks eleven pages ending at
 * WriteInHouseUsageFeeFragment, while modification mode follows a shorter route chosen by
 * modificationType.
 */
package com.lornera.lornera_android.parents.write_contract.type.contract_type

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.lornera.lornera_android.parents.write_contract.inhouse.view.WriteInHouseDayOfWeeksSelectionFragment
import com.lornera.lornera_android.parents.write_contract.inhouse.view.WriteInHouseExceptDateSelectionFragment
import com.lornera.lornera_android.parents.write_contract.inhouse.view.WriteInHouseInputPayPerMonthFragment
import com.lornera.lornera_android.parents.write_contract.inhouse.view.WriteInHouseInputResidentialInstitutionFragment
import com.lornera.lornera_android.parents.write_contract.inhouse.view.WriteInHouseStartDateSelectionFragment
import com.lornera.lornera_android.parents.write_contract.inhouse.view.WriteInHouseUsageFeeFragment
import com.lornera.lornera_android.parents.write_contract.inhouse.viewmodel.WriteInHouseContractViewModel
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_contract.view.WriteContractAddressFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractBabySelectionFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractInputCautionInformationFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractNegotiableSelectionFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractProductSelectionFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractWorkingBoundarySelectionFragment
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModel

import org.joda.time.LocalDate

/**
 * ContractType implementation for in-house contracts; it declares no fields of its own, so its
 * Parcelable form carries nothing but a single int.
 */
class InHouseContractType : ContractType(), Parcelable {

    /**
     * Opening page for a new contract; only HubrizType gets one, and the other business types
     * throw instead of returning null, so this contract type must only be used under HubrizType.
     */
    override fun getInitializeFragment(businessType: BusinessType): Fragment? {
        return when (businessType) {
            is BusinessType.HubrizType -> WriteInHouseDayOfWeeksSelectionFragment.newInstance()
            is BusinessType.SmallBusinessType -> {
                throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            }
            is BusinessType.ForeignerGasaType -> {
                throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            }
            is BusinessType.Seoul2024Type -> {
                throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            }
        }
    }

    /**
     * Chooses the opening page of a modification route from modificationType; the same number must
     * later reach isLastModificationPage and getNextPage through the view model, or those methods
     * will disagree with this start.
     */
    override fun getInitializeFragmentForModification(
        businessType: BusinessType,
        modificationType: Int
    ): Fragment? {
        return when (businessType) {
            is BusinessType.HubrizType -> {
                when (modificationType) {
                    0 -> WriteInHouseDayOfWeeksSelectionFragment.newInstance()
                    1 -> WriteContractNegotiableSelectionFragment.newInstance()
                    // Types 2 and 5 share one route, starting at baby selection and running on
                    // through product, working boundary and monthly pay to the usage fee page.
                    2, 5 -> WriteContractBabySelectionFragment.newInstance()
                    3 -> WriteContractWorkingBoundarySelectionFragment.newInstance()
                    4 -> WriteContractAddressFragment.newInstance()
                    6 -> WriteContractInputCautionInformationFragment.newInstance()
                    7 -> WriteInHouseInputResidentialInstitutionFragment.newInstance()
                    else -> null
                }
            }
            is BusinessType.SmallBusinessType -> {
                throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            }
            is BusinessType.ForeignerGasaType -> {
                throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            }
            is BusinessType.Seoul2024Type -> {
                throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            }
        }
    }

    /**
     * The first page is recognised by fragment class alone, so any
     * WriteInHouseDayOfWeeksSelectionFragment counts, including the opening page of modification
     * route 0.
     */
    override fun isFirstPage(businessType: BusinessType, currentFragment: Fragment?): Boolean {
        return when (businessType) {
            is BusinessType.HubrizType -> {
                currentFragment is WriteInHouseDayOfWeeksSelectionFragment
            }
            is BusinessType.SmallBusinessType -> {
                throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            }
            is BusinessType.ForeignerGasaType -> {
                throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            }
            is BusinessType.Seoul2024Type -> {
                throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            }
        }
    }

    /**
     * Matches the private getNextPage, which has no successor for WriteInHouseUsageFeeFragment and
     * returns it unchanged.
     */
    override fun isLastPage(businessType: BusinessType, currentFragment: Fragment?): Boolean {
        return when (businessType) {
            is BusinessType.HubrizType -> {
                currentFragment is WriteInHouseUsageFeeFragment
            }
            is BusinessType.SmallBusinessType -> {
                throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            }
            is BusinessType.ForeignerGasaType -> {
                throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            }
            is BusinessType.Seoul2024Type -> {
                throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            }
        }
    }

    /**
     * Each answer here must match where getNextPage stops advancing for the same modificationType.
     */
    override fun isLastModificationPage(
        businessType: BusinessType,
        modificationType: Int,
        currentFragment: Fragment?
    ): Boolean {
        return when (businessType) {
            is BusinessType.HubrizType -> {
                when (modificationType) {
                    // Route 0 runs day of week, start date, except dates and then usage fee, so
                    // only the usage fee page ends it.
                    0 -> {
                        currentFragment is WriteInHouseUsageFeeFragment
                    }
                    // Types 1, 3, 4, 6 and 7 each consist of the single page they open on, which
                    // is therefore both first and last; getNextPage returns that same fragment for
                    // them.
                    1 -> {
                        currentFragment is WriteContractNegotiableSelectionFragment
                    }
                    2, 5 -> {
                        (currentFragment is WriteInHouseUsageFeeFragment)
                    }
                    3 -> {
                        currentFragment is WriteContractWorkingBoundarySelectionFragment
                    }
                    4 -> {
                        currentFragment is WriteContractAddressFragment
                    }
                    6 -> {
                        currentFragment is WriteContractInputCautionInformationFragment
                    }

                    7 -> {
                        currentFragment is WriteInHouseInputResidentialInstitutionFragment
                    }

                    else -> {
                        false
                    }
                }
            }

            is BusinessType.SmallBusinessType -> {
                throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            }

            is BusinessType.ForeignerGasaType -> {
                throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            }

            is BusinessType.Seoul2024Type -> {
                throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            }
        }
    }

    override fun getNextPage(
        businessType: BusinessType,
        viewModel: WriteContractViewModel,
        currentFragment: Fragment
    ): Fragment {
        // A view model of another class does not throw here; the same fragment instance comes
        // back, so the page stays put.
        if (viewModel !is WriteInHouseContractViewModel) return currentFragment
        return when (businessType) {
            is BusinessType.HubrizType -> {
                getNextPage(
                    currentFragment = currentFragment,
                    isModificationMode = viewModel.isModificationMode,
                    modificationType = viewModel.modificationType
                )
            }
            is BusinessType.SmallBusinessType -> {
                throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            }
            is BusinessType.ForeignerGasaType -> {
                throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            }
            is BusinessType.Seoul2024Type -> {
                throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            }
        }
    }

    override fun getNextStepText(
        businessType: BusinessType,
        viewModel: WriteContractViewModel,
        currentFragment: Fragment
    ): String {
        // Same tolerance as getNextPage: a view model of another class yields an empty label
        // rather than an exception.
        if (viewModel !is WriteInHouseContractViewModel) return ""
        return when (businessType) {
            is BusinessType.HubrizType -> {
                getNextStepText(
                    currentFragment = currentFragment,
                    isModificationMode = viewModel.isModificationMode,
                    modificationType = viewModel.modificationType,
                    selectedExceptDates = viewModel.selectedExceptDates
                )
            }
            is BusinessType.SmallBusinessType -> {
                throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            }
            is BusinessType.ForeignerGasaType -> {
                throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            }
            is BusinessType.Seoul2024Type -> {
                throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            }
        }
    }

    /**
     * Builds the label shown for the step after currentFragment. In creation mode it follows the
     * eleven-page chain; in modification mode only routes 0, 2 and 5 have labels.
     */
    private fun getNextStepText(
        currentFragment: Fragment,
        isModificationMode: Boolean,
        modificationType: Int?,
        selectedExceptDates: MutableList<LocalDate>
    ): String {

        // Creation-mode fragments without a case here,
        // WriteContractInputCautionInformationFragment and WriteInHouseUsageFeeFragment among
        // them, fall to the else branch and get an empty label.
        if (isModificationMode.not()) {
            when (currentFragment) {
                is WriteInHouseDayOfWeeksSelectionFragment -> {
                    return "다음단계 : 돌봄 시작날짜 선택"
                }

                is WriteInHouseStartDateSelectionFragment -> {
                    return "다음단계 : 시작일 & 근무시간 조율 가능 여부 선택하기"
                }

                is WriteContractNegotiableSelectionFragment -> {
                    return "다음단계 : 주소 입력하기"
                }

                is WriteContractAddressFragment -> {
                    return "다음단계 : 아이 선택하기"
                }

                is WriteContractBabySelectionFragment -> {
                    return "다음단계 : 돌봄 서비스 유형 선택하기"
                }

                is WriteContractProductSelectionFragment -> {
                    return "다음단계 : 돌봄 업무범위 정하기"
                }

                is WriteContractWorkingBoundarySelectionFragment -> {
                    return "다음단계 : 돌봄 선생님 근무 환경 작성하기"
                }

                is WriteInHouseInputResidentialInstitutionFragment -> {
                    return "다음단계 : 돌봄 선생님 유의 사항 작성하기"
                }

                is WriteInHouseInputPayPerMonthFragment -> {
                    return "다음단계 : 이용요금 확인하기"
                }

                else -> {
                    return ""
                }
            }
        }

        // This when is a statement, not a returned expression: routes 0 and 2/5 return from inside
        // their branches, while the else value is discarded and control reaches the final return
        // below.
        when (modificationType) {
            0 -> {
                return when (currentFragment) {
                    is WriteInHouseDayOfWeeksSelectionFragment -> "다음단계 : 서비스 시작날짜 선택"
                    is WriteInHouseStartDateSelectionFragment -> "다음단계 : 휴무일 선택"
                    is WriteInHouseExceptDateSelectionFragment -> {
                        // On the except-date page the label lists the chosen dates instead of
                        // naming the next step; with no dates chosen it shows a hint that the user
                        // may simply move on.
                        return if (selectedExceptDates.isEmpty()) {
                            "휴무일이 없는 경우 다음 단계로 이동해 주세요."
                        } else {
                            // sortBy sorts the list in place, and the list passed in is the view
                            // model's selectedExceptDates, so building this label also leaves that
                            // list in ascending order. Lists of zero or one element skip the sort.
                            // Example: two dates in one month, the 15th held before the 2nd, end
                            // up with the 2nd first and render as month/day with no zero padding,
                            // joined by a comma and a space.
                            if (selectedExceptDates.size > 1)
                                selectedExceptDates.sortBy { it }
                            "휴무일 : ${
                                selectedExceptDates.joinToString(
                                    separator = ", ",
                                    transform = { date -> date.toString("M/d") })
                            }"
                        }
                    }

                    else -> ""
                }
            }

            // Route 2/5 skips the residential institution and caution pages, so its
            // working-boundary label points straight to monthly pay, unlike the creation-mode
            // label for the same fragment.
            2, 5 -> {
                return when (currentFragment) {
                    is WriteContractBabySelectionFragment -> {
                        "다음단계 : 돌봄 서비스 유형 선택하기"
                    }

                    is WriteContractProductSelectionFragment -> {
                        "다음단계 : 돌봄 업무범위 정하기"
                    }

                    is WriteContractWorkingBoundarySelectionFragment -> {
                        "다음단계 : 월급 입력하기"
                    }

                    is WriteInHouseInputPayPerMonthFragment -> {
                        "다음단계 : 이용요금 확인하기"
                    }

                    else -> ""
                }
            }

            else -> ""
        }
        // Reached for modificationType 1, 3, 4, 6, 7, null or any other value, and for route 0 or
        // 2/5 only via their own returns, so these single-page routes always show an empty label.
        return ""
    }

    /**
     * Maps currentFragment to a freshly created successor through each fragment's newInstance.
     * Returning currentFragment itself means there is no next page in this mode.
     */
    private fun getNextPage(
        currentFragment: Fragment,
        isModificationMode: Boolean,
        modificationType: Int?
    ): Fragment {

        // Creation order: day of week, start date, negotiable, address, baby, product, working
        // boundary, residential institution, caution information, monthly pay, usage fee.
        if (isModificationMode.not()) {
            when (currentFragment) {
                is WriteInHouseDayOfWeeksSelectionFragment -> {
                    return WriteInHouseStartDateSelectionFragment.newInstance()
                }

                is WriteInHouseStartDateSelectionFragment -> {
                    return WriteContractNegotiableSelectionFragment.newInstance()
                }

                is WriteContractNegotiableSelectionFragment -> {
                    return WriteContractAddressFragment.newInstance()
                }

                is WriteContractAddressFragment -> {
                    return WriteContractBabySelectionFragment.newInstance()
                }

                is WriteContractBabySelectionFragment -> {
                    return WriteContractProductSelectionFragment.newInstance()
                }

                is WriteContractProductSelectionFragment -> {
                    return WriteContractWorkingBoundarySelectionFragment.newInstance()
                }

                is WriteContractWorkingBoundarySelectionFragment -> {
                    return WriteInHouseInputResidentialInstitutionFragment.newInstance()
                }

                is WriteInHouseInputResidentialInstitutionFragment -> {
                    return WriteContractInputCautionInformationFragment.newInstance()
                }

                is WriteContractInputCautionInformationFragment -> {
                    return WriteInHouseInputPayPerMonthFragment.newInstance()
                }

                is WriteInHouseInputPayPerMonthFragment -> {
                    return WriteInHouseUsageFeeFragment.newInstance()
                }

                else -> {}   // WriteInHouseUsageFeeFragment 포함
            }
            // Reached for WriteInHouseUsageFeeFragment and any fragment outside the chain, handing
            // back the same instance.
            return currentFragment
        }

        when (modificationType) {
            0 -> {
                return when (currentFragment) {
                    is WriteInHouseDayOfWeeksSelectionFragment -> {
                        WriteInHouseStartDateSelectionFragment.newInstance()
                    }

                    is WriteInHouseStartDateSelectionFragment -> {
                        // The except-date page appears only on modification route 0; the creation
                        // chain moves from start date straight to the negotiable page.
                        WriteInHouseExceptDateSelectionFragment.newInstance()
                    }

                    is WriteInHouseExceptDateSelectionFragment -> {
                        WriteInHouseUsageFeeFragment.newInstance()
                    }

                    else -> currentFragment
                }
            }

            // Route 2/5 goes from working boundary straight to monthly pay, leaving out the two
            // pages the creation chain places between them.
            2, 5 -> {
                return when (currentFragment) {
                    is WriteContractBabySelectionFragment -> {
                        WriteContractProductSelectionFragment.newInstance()
                    }

                    is WriteContractProductSelectionFragment -> {
                        WriteContractWorkingBoundarySelectionFragment.newInstance()
                    }

                    is WriteContractWorkingBoundarySelectionFragment -> {
                        WriteInHouseInputPayPerMonthFragment.newInstance()
                    }

                    is WriteInHouseInputPayPerMonthFragment -> {
                        WriteInHouseUsageFeeFragment.newInstance()
                    }

                    else -> currentFragment
                }
            }

            else -> return currentFragment
        }
    }

    /**
     * Unlike the navigation methods, a view model of another class throws here. For HubrizType the
     * total is monthly pay minus the except-date cost, with no clamping: a monthly pay of
     * 2,000,000 and an except-date cost of 150,000 give 1,850,000, and a larger cost than pay
     * gives a negative total.
     */
    override fun getTotalCost(businessType: BusinessType, viewModel: WriteContractViewModel): Int {
        if (viewModel !is WriteInHouseContractViewModel) throw NotImplementedError("In-house contract cannot be implemented under this business type.")
        return when (businessType) {
            is BusinessType.HubrizType -> viewModel.payPerMonth - viewModel.exceptDatesCost

            is BusinessType.SmallBusinessType -> throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            is BusinessType.ForeignerGasaType -> throw NotImplementedError("In-house contract cannot be implemented under this business type.")

            is BusinessType.Seoul2024Type -> throw NotImplementedError("In-house contract cannot be implemented under this business type.")
        }
    }

    /**
     * For HubrizType the total time is fixed at 0.0, whatever the view model holds; only the view
     * model class check can make it throw.
     */
    override fun getTotalTime(businessType: BusinessType, viewModel: WriteContractViewModel): Double {
        if (viewModel !is WriteInHouseContractViewModel) throw NotImplementedError("In-house contract cannot be implemented under this business type.")
        return when (businessType) {
            is BusinessType.HubrizType -> 0.0

            is BusinessType.SmallBusinessType -> throw NotImplementedError("In-house contract cannot be implemented under this business type.")
            is BusinessType.ForeignerGasaType -> throw NotImplementedError("In-house contract cannot be implemented under this business type.")

            is BusinessType.Seoul2024Type -> throw NotImplementedError("In-house contract cannot be implemented under this business type.")
        }
    }

    /**
     * One int is written although the type declares no state; createFromParcel reads it back, so
     * both sides must keep writing and reading it in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InHouseContractType> {
        /**
         * The int is read only to keep the parcel position aligned with writeToParcel, and is then
         * discarded in favour of a new instance.
         */
        override fun createFromParcel(parcel: Parcel): InHouseContractType {
            parcel.readInt()
            return InHouseContractType()
        }

        /**
         * Array slots start as null for the framework to fill.
         */
        override fun newArray(size: Int): Array<InHouseContractType?> {
            return arrayOfNulls(size)
        }
    }
}

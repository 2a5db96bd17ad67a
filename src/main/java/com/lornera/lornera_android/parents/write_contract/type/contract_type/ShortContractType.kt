/*
 * Chooses the pages of the short contract wizard: for each business type it gives the first
 * fragment, the fragment after the current one and the label for the next step, and reports
 * whether the current fragment is the first or last page. The full flow runs date-time,
 * negotiable, address, child, product, work boundary, caution, then usage fee; a modification flow
 * keyed by modificationType opens one page or a short chain ending on the fee page. The current
 * fragment is passed in and matched by class, while a WriteShortContractViewModel supplies
 * isModificationMode, modificationType and the working dates summed into hours and cost.
 */
package com.lornera.lornera_android.parents.write_contract.type.contract_type

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.lornera.lornera_android.parents.write_contract.kb.short_.WriteKBShortDateTimeSelectionFragment
import com.lornera.lornera_android.parents.write_contract.kb.short_.WriteKBShortUsageFeeFragment
import com.lornera.lornera_android.parents.write_contract.kb.view.WriteKBContractBabySelectionFragment
import com.lornera.lornera_android.parents.write_contract.seoul2024.short_.WriteSeoul2024ShortDateTimeSelectionFragment
import com.lornera.lornera_android.parents.write_contract.seoul2024.short_.WriteSeoul2024ShortUsageFeeFragment
import com.lornera.lornera_android.parents.write_contract.seoul2024.view.WriteSeoul2024ContractBabySelectionFragment
import com.lornera.lornera_android.parents.write_contract.short_.view.WriteShortDateTimeSelectionFragment
import com.lornera.lornera_android.parents.write_contract.short_.view.WriteShortUsageFeeFragment
import com.lornera.lornera_android.parents.write_contract.short_.viewmodel.WriteShortContractViewModel
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_contract.view.WriteContractAddressFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractBabySelectionFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractInputCautionInformationFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractNegotiableSelectionFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractProductSelectionFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractWorkingBoundarySelectionFragment
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModel

import org.joda.time.Duration

/**
 * Declares no fields of its own, so every answer comes from the arguments alone. ForeignerGasaType
 * is rejected with NotImplementedError in each business-type match; the exceptions are the
 * modification types that ignore businessType and the view model checks that run before the match.
 */
class ShortContractType : ContractType() {
    /**
     * True only when the current fragment is the date-time page of the business type's own
     * variant; a null fragment fails every is-check and gives false. Modification flows that open
     * on other pages are not treated as a first page here.
     */
    override fun isFirstPage(businessType: BusinessType, currentFragment: Fragment?): Boolean {
        return when (businessType) {
            is BusinessType.HubrizType -> currentFragment is WriteShortDateTimeSelectionFragment
            is BusinessType.SmallBusinessType -> currentFragment is WriteKBShortDateTimeSelectionFragment
            is BusinessType.ForeignerGasaType -> throw NotImplementedError("Short contract cannot be implemented under this business type.")
            is BusinessType.Seoul2024Type -> currentFragment is WriteSeoul2024ShortDateTimeSelectionFragment
        }
    }

    /**
     * True only for the usage-fee page of the business type's variant, the page that getNextPage
     * leaves unchanged at the end of the full flow; null gives false.
     */
    override fun isLastPage(businessType: BusinessType, currentFragment: Fragment?): Boolean {
        return when (businessType) {
            is BusinessType.HubrizType -> currentFragment is WriteShortUsageFeeFragment
            is BusinessType.SmallBusinessType -> currentFragment is WriteKBShortUsageFeeFragment
            is BusinessType.ForeignerGasaType -> throw NotImplementedError("Short contract cannot be implemented under this business type.")
            is BusinessType.Seoul2024Type -> currentFragment is WriteSeoul2024ShortUsageFeeFragment
        }
    }

    /**
     * Tells whether a modification flow has reached its final page; the table must agree with
     * getInitializeFragmentForModification and getNextPage, or a flow could end early or never
     * end.
     */
    override fun isLastModificationPage(businessType: BusinessType, modificationType: Int, currentFragment: Fragment?): Boolean {
        return when (businessType) {
            is BusinessType.HubrizType -> {
                // Types 0, 2 and 5 end on the fee page; types 1, 3, 4 and 6 open a single page
                // that is also their last one; any other number never counts as last.
                when (modificationType) {
                    0 -> currentFragment is WriteShortUsageFeeFragment
                    1 -> currentFragment is WriteContractNegotiableSelectionFragment
                    2 -> currentFragment is WriteShortUsageFeeFragment
                    3 -> currentFragment is WriteContractWorkingBoundarySelectionFragment
                    4 -> currentFragment is WriteContractAddressFragment
                    5 -> currentFragment is WriteShortUsageFeeFragment
                    6 -> currentFragment is WriteContractInputCautionInformationFragment
                    else -> false
                }
            }

            is BusinessType.SmallBusinessType -> {
                // Same table as the HubrizType branch, with the KB fee fragment standing in for
                // the shared one.
                when (modificationType) {
                    0 -> currentFragment is WriteKBShortUsageFeeFragment
                    1 -> currentFragment is WriteContractNegotiableSelectionFragment
                    2 -> currentFragment is WriteKBShortUsageFeeFragment
                    3 -> currentFragment is WriteContractWorkingBoundarySelectionFragment
                    4 -> currentFragment is WriteContractAddressFragment
                    5 -> currentFragment is WriteKBShortUsageFeeFragment
                    6 -> currentFragment is WriteContractInputCautionInformationFragment
                    else -> false
                }
            }

            is BusinessType.ForeignerGasaType -> throw NotImplementedError("Short contract cannot be implemented under this business type.")
            is BusinessType.Seoul2024Type -> {
                // Same table again, using the Seoul2024 fee fragment.
                when (modificationType) {
                    0 -> currentFragment is WriteSeoul2024ShortUsageFeeFragment
                    1 -> currentFragment is WriteContractNegotiableSelectionFragment
                    2 -> currentFragment is WriteSeoul2024ShortUsageFeeFragment
                    3 -> currentFragment is WriteContractWorkingBoundarySelectionFragment
                    4 -> currentFragment is WriteContractAddressFragment
                    5 -> currentFragment is WriteSeoul2024ShortUsageFeeFragment
                    6 -> currentFragment is WriteContractInputCautionInformationFragment
                    else -> false
                }
            }
        }
    }

    /**
     * Creates a new fragment on every call; it is the same class that isFirstPage checks for, so
     * the wizard opens on its first page.
     */
    override fun getInitializeFragment(businessType: BusinessType): Fragment {
        return when (businessType) {
            is BusinessType.HubrizType -> WriteShortDateTimeSelectionFragment.newInstance()
            is BusinessType.SmallBusinessType -> WriteKBShortDateTimeSelectionFragment.newInstance()
            is BusinessType.ForeignerGasaType -> throw NotImplementedError("Short contract cannot be implemented under this business type.")
            is BusinessType.Seoul2024Type -> WriteSeoul2024ShortDateTimeSelectionFragment.newInstance()
        }
    }

    /**
     * Picks the page a modification flow opens on; unknown types, negative ones included, give
     * null.
     */
    override fun getInitializeFragmentForModification(
        businessType: BusinessType,
        modificationType: Int
    ): Fragment? {
        return when (modificationType) {
            // Type 0 reopens the date-time page of the variant, from which getNextPage jumps
            // straight to that variant's fee page.
            0 -> when (businessType) {
                is BusinessType.HubrizType -> WriteShortDateTimeSelectionFragment.newInstance()
                is BusinessType.SmallBusinessType -> WriteKBShortDateTimeSelectionFragment.newInstance()
                is BusinessType.ForeignerGasaType -> throw NotImplementedError("Short contract cannot be implemented under this business type.")
                is BusinessType.Seoul2024Type -> WriteSeoul2024ShortDateTimeSelectionFragment.newInstance()
            }

            // Types 1, 3, 4 and 6 do not look at businessType, so here even ForeignerGasaType gets
            // a fragment instead of an exception.
            1 -> WriteContractNegotiableSelectionFragment.newInstance()
            // Type 2 opens the variant's child page; getNextPage then walks child, product, work
            // boundary and fee, and the fee page is where isLastModificationPage says the flow
            // ends.
            2 -> {
                when (businessType) {
                    is BusinessType.HubrizType -> WriteContractBabySelectionFragment.newInstance()
                    is BusinessType.SmallBusinessType -> WriteKBContractBabySelectionFragment.newInstance()
                    is BusinessType.ForeignerGasaType -> throw NotImplementedError("Short contract cannot be implemented under this business type.")
                    is BusinessType.Seoul2024Type -> WriteSeoul2024ContractBabySelectionFragment.newInstance()
                }
            }

            3 -> WriteContractWorkingBoundarySelectionFragment.newInstance()
            4 -> WriteContractAddressFragment.newInstance()
            // Type 5 follows exactly the same pages as type 2 throughout this class: same start,
            // same chain, same last page, same labels.
            5 -> {
                when (businessType) {
                    is BusinessType.HubrizType -> WriteContractBabySelectionFragment.newInstance()
                    is BusinessType.SmallBusinessType -> WriteKBContractBabySelectionFragment.newInstance()
                    is BusinessType.ForeignerGasaType -> throw NotImplementedError("Short contract cannot be implemented under this business type.")
                    is BusinessType.Seoul2024Type -> WriteSeoul2024ContractBabySelectionFragment.newInstance()
                }
            }

            // Type 6 opens only the caution page, which is also its last page.
            6 -> WriteContractInputCautionInformationFragment.newInstance()
            else -> null
        }
    }

    /**
     * Gives the fragment that follows the current one; when no later page exists, or the view
     * model is not the short contract one, the current fragment itself comes back, so the caller
     * stays where it is.
     */
    override fun getNextPage(
        businessType: BusinessType,
        viewModel: WriteContractViewModel,
        currentFragment: Fragment
    ): Fragment {
        // Safe cast to WriteShortContractViewModel
        if (viewModel !is WriteShortContractViewModel) return currentFragment

        // modificationType is passed through as read from the view model, and a null value falls
        // to the else branches of the helpers.
        return when (businessType) {
            is BusinessType.HubrizType -> getHubrizTypeNextPage(currentFragment, viewModel.isModificationMode, viewModel.modificationType)
            is BusinessType.SmallBusinessType -> getSmallBusinessTypeNextPage(currentFragment, viewModel.isModificationMode, viewModel.modificationType)
            is BusinessType.ForeignerGasaType -> throw NotImplementedError("Short contract cannot be implemented under this business type.")
            is BusinessType.Seoul2024Type -> getSeoul2024TypeNextPage(currentFragment, viewModel.isModificationMode, viewModel.modificationType)
        }
    }

    /**
     * Builds the label for the step after the current fragment, with the same dispatch as
     * getNextPage; a view model of any other class yields an empty label.
     */
    override fun getNextStepText(
        businessType: BusinessType,
        viewModel: WriteContractViewModel,
        currentFragment: Fragment
    ): String {
        // Safe cast to WriteShortContractViewModel
        if (viewModel !is WriteShortContractViewModel) return ""

        return when (businessType) {
            is BusinessType.HubrizType -> getHubrizTypeNextStepText(currentFragment, viewModel.isModificationMode, viewModel.modificationType)
            is BusinessType.SmallBusinessType -> getSmallBusinessTypeNextStepText(currentFragment, viewModel.isModificationMode, viewModel.modificationType)
            is BusinessType.ForeignerGasaType -> throw NotImplementedError("Short contract cannot be implemented under this business type.")
            is BusinessType.Seoul2024Type -> getSeoul2024TypeNextStepText(currentFragment, viewModel.isModificationMode, viewModel.modificationType)
        }
    }

    /**
     * Two separate page maps, chosen by isModificationMode; in both, a fragment with no mapped
     * successor is returned as is.
     */
    private fun getHubrizTypeNextPage(
        currentFragment: Fragment,
        isModificationMode: Boolean,
        modificationType: Int?
    ): Fragment {
        // Only types 0, 2 and 5 have chains; null and types 1, 3, 4 and 6 stay on the current
        // page, which matches those flows being a single page.
        return if (isModificationMode) {
            when (modificationType) {
                0 -> {
                    // The date-time page leads directly to the fee page, skipping everything
                    // between; on the fee page itself the result is the same fragment.
                    if (currentFragment is WriteShortDateTimeSelectionFragment) WriteShortUsageFeeFragment.newInstance()
                    else currentFragment
                }

                // Example for type 2: WriteContractBabySelectionFragment gives product, product
                // gives work boundary, work boundary gives WriteShortUsageFeeFragment, and that
                // fee page then maps to itself.
                2 -> {
                    when (currentFragment) {
                        is WriteContractBabySelectionFragment -> WriteContractProductSelectionFragment.newInstance()
                        is WriteContractProductSelectionFragment -> WriteContractWorkingBoundarySelectionFragment.newInstance()
                        is WriteContractWorkingBoundarySelectionFragment -> WriteShortUsageFeeFragment.newInstance()
                        else -> currentFragment
                    }
                }

                // Identical chain to type 2.
                5 -> {
                    when (currentFragment) {
                        is WriteContractBabySelectionFragment -> WriteContractProductSelectionFragment.newInstance()
                        is WriteContractProductSelectionFragment -> WriteContractWorkingBoundarySelectionFragment.newInstance()
                        is WriteContractWorkingBoundarySelectionFragment -> WriteShortUsageFeeFragment.newInstance()
                        else -> currentFragment
                    }
                }

                else -> currentFragment
            }
        } else {
            // Full flow in order; each case moves one page forward, and the fee page falls to
            // else, so asking past the last page returns the same fragment instead of failing.
            when (currentFragment) {
                is WriteShortDateTimeSelectionFragment -> WriteContractNegotiableSelectionFragment.newInstance()
                is WriteContractNegotiableSelectionFragment -> WriteContractAddressFragment.newInstance()
                is WriteContractAddressFragment -> WriteContractBabySelectionFragment.newInstance()
                is WriteContractBabySelectionFragment -> WriteContractProductSelectionFragment.newInstance()
                is WriteContractProductSelectionFragment -> WriteContractWorkingBoundarySelectionFragment.newInstance()
                is WriteContractWorkingBoundarySelectionFragment -> WriteContractInputCautionInformationFragment.newInstance()
                is WriteContractInputCautionInformationFragment -> WriteShortUsageFeeFragment.newInstance()
                else -> currentFragment
            }
        }
    }

    private fun getHubrizTypeNextStepText(
        currentFragment: Fragment,
        isModificationMode: Boolean,
        modificationType: Int?
    ): String {
        // Labels follow the same branch structure as getHubrizTypeNextPage, so the two must be
        // changed together when a page is added or moved.
        return if (isModificationMode) {
            when (modificationType) {
                // The label points to the fee page, matching the jump that type 0 makes.
                0 -> {
                    when (currentFragment) {
                        is WriteShortDateTimeSelectionFragment -> "다음단계 : 이용 요금 확인"
                        else -> ""
                    }
                }

                // Types 2 and 5 share one branch here, while getHubrizTypeNextPage repeats the
                // same chain for each.
                2, 5 -> {
                    when (currentFragment) {
                        is WriteContractBabySelectionFragment -> "다음단계 : 돌봄 서비스 유형 선택하기"
                        is WriteContractProductSelectionFragment -> "다음단계 : 돌봄 업무범위 정하기"
                        is WriteContractWorkingBoundarySelectionFragment -> "다음단계 : 이용요금 확인하기"
                        else -> ""
                    }
                }

                else -> ""
            }
        } else {
            // The caution page and the fee page have no case, so both get an empty label.
            when (currentFragment) {
                is WriteShortDateTimeSelectionFragment -> "다음단계 : 시작일 & 근무시간 조율 가능 여부 선택하기"
                is WriteContractNegotiableSelectionFragment -> "다음단계 : 주소 입력하기"
                is WriteContractAddressFragment -> "다음단계 : 아이 선택하기"
                is WriteContractBabySelectionFragment -> "다음단계 : 돌봄 서비스 유형 선택하기"
                is WriteContractProductSelectionFragment -> "다음단계 : 돌봄 업무범위 정하기"
                is WriteContractWorkingBoundarySelectionFragment -> "다음단계 : 돌봄 선생님 유의 사항 작성하기"
                else -> ""
            }
        }
    }

    // for Small Business Type
    private fun getSmallBusinessTypeNextPage(
        currentFragment: Fragment,
        isModificationMode: Boolean,
        modificationType: Int?
    ): Fragment {
        // Mirrors getHubrizTypeNextPage step for step, swapping in the KB date-time, child and fee
        // fragments; the negotiable, address, product, boundary and caution fragments are the
        // shared classes.
        return if (isModificationMode) {
            when (modificationType) {
                0 -> {
                    when (currentFragment) {
                        is WriteKBShortDateTimeSelectionFragment -> WriteKBShortUsageFeeFragment.newInstance()
                        else -> currentFragment
                    }
                }

                // The chain starts from WriteKBContractBabySelectionFragment, the page
                // getInitializeFragmentForModification opens for this business type.
                2 -> {
                    when (currentFragment) {
                        is WriteKBContractBabySelectionFragment -> WriteContractProductSelectionFragment.newInstance()
                        is WriteContractProductSelectionFragment -> WriteContractWorkingBoundarySelectionFragment.newInstance()
                        is WriteContractWorkingBoundarySelectionFragment -> WriteKBShortUsageFeeFragment.newInstance()
                        else -> currentFragment
                    }
                }

                5 -> {
                    when (currentFragment) {
                        is WriteKBContractBabySelectionFragment -> WriteContractProductSelectionFragment.newInstance()
                        is WriteContractProductSelectionFragment -> WriteContractWorkingBoundarySelectionFragment.newInstance()
                        is WriteContractWorkingBoundarySelectionFragment -> WriteKBShortUsageFeeFragment.newInstance()
                        else -> currentFragment
                    }
                }

                else -> currentFragment
            }
        } else {
            // Address leads to the KB child page, not the shared one, so the chain only continues
            // if the KB child fragment is the one matched next.
            when (currentFragment) {
                is WriteKBShortDateTimeSelectionFragment -> WriteContractNegotiableSelectionFragment.newInstance()
                is WriteContractNegotiableSelectionFragment -> WriteContractAddressFragment.newInstance()
                is WriteContractAddressFragment -> WriteKBContractBabySelectionFragment.newInstance()
                is WriteKBContractBabySelectionFragment -> WriteContractProductSelectionFragment.newInstance()
                is WriteContractProductSelectionFragment -> WriteContractWorkingBoundarySelectionFragment.newInstance()
                is WriteContractWorkingBoundarySelectionFragment -> WriteContractInputCautionInformationFragment.newInstance()
                is WriteContractInputCautionInformationFragment -> WriteKBShortUsageFeeFragment.newInstance()
                else -> currentFragment
            }
        }
    }

    /**
     * Same labels as getHubrizTypeNextStepText, with the KB date-time and child fragments as the
     * matched classes.
     */
    private fun getSmallBusinessTypeNextStepText(
        currentFragment: Fragment,
        isModificationMode: Boolean,
        modificationType: Int?
    ): String {
        return if (isModificationMode) {
            when (modificationType) {
                0 -> {
                    when (currentFragment) {
                        is WriteKBShortDateTimeSelectionFragment -> "다음단계 : 이용 요금 확인"
                        else -> ""
                    }
                }

                2, 5 -> {
                    when (currentFragment) {
                        is WriteKBContractBabySelectionFragment -> "다음단계 : 돌봄 서비스 유형 선택하기"
                        is WriteContractProductSelectionFragment -> "다음단계 : 돌봄 업무범위 정하기"
                        is WriteContractWorkingBoundarySelectionFragment -> "다음단계 : 이용요금 확인하기"
                        else -> ""
                    }
                }

                else -> ""
            }
        } else {
            when (currentFragment) {
                is WriteKBShortDateTimeSelectionFragment -> "다음단계 : 시작일 & 근무시간 조율 가능 여부 선택하기"
                is WriteContractNegotiableSelectionFragment -> "다음단계 : 주소 입력하기"
                is WriteContractAddressFragment -> "다음단계 : 아이 선택하기"
                is WriteKBContractBabySelectionFragment -> "다음단계 : 돌봄 서비스 유형 선택하기"
                is WriteContractProductSelectionFragment -> "다음단계 : 돌봄 업무범위 정하기"
                is WriteContractWorkingBoundarySelectionFragment -> "다음단계 : 돌봄 선생님 유의 사항 작성하기"
                else -> ""
            }
        }
    }

    // for Seoul 2024 Type
    private fun getSeoul2024TypeNextPage(
        currentFragment: Fragment,
        isModificationMode: Boolean,
        modificationType: Int?
    ): Fragment {
        // Mirrors the other two business types with the Seoul2024 date-time, child and fee
        // fragments.
        return if (isModificationMode) {
            when (modificationType) {
                0 -> {
                    when (currentFragment) {
                        is WriteSeoul2024ShortDateTimeSelectionFragment -> WriteSeoul2024ShortUsageFeeFragment.newInstance()
                        else -> currentFragment
                    }
                }

                2 -> {
                    when (currentFragment) {
                        is WriteSeoul2024ContractBabySelectionFragment -> WriteContractProductSelectionFragment.newInstance()
                        is WriteContractProductSelectionFragment -> WriteContractWorkingBoundarySelectionFragment.newInstance()
                        is WriteContractWorkingBoundarySelectionFragment -> WriteSeoul2024ShortUsageFeeFragment.newInstance()
                        else -> currentFragment
                    }
                }

                5 -> {
                    when (currentFragment) {
                        is WriteSeoul2024ContractBabySelectionFragment -> WriteContractProductSelectionFragment.newInstance()
                        is WriteContractProductSelectionFragment -> WriteContractWorkingBoundarySelectionFragment.newInstance()
                        is WriteContractWorkingBoundarySelectionFragment -> WriteSeoul2024ShortUsageFeeFragment.newInstance()
                        else -> currentFragment
                    }
                }

                else -> currentFragment
            }
        } else {
            // As in the other full flows, the fee page has no successor and comes back unchanged.
            when (currentFragment) {
                is WriteSeoul2024ShortDateTimeSelectionFragment -> WriteContractNegotiableSelectionFragment.newInstance()
                is WriteContractNegotiableSelectionFragment -> WriteContractAddressFragment.newInstance()
                is WriteContractAddressFragment -> WriteSeoul2024ContractBabySelectionFragment.newInstance()
                is WriteSeoul2024ContractBabySelectionFragment -> WriteContractProductSelectionFragment.newInstance()
                is WriteContractProductSelectionFragment -> WriteContractWorkingBoundarySelectionFragment.newInstance()
                is WriteContractWorkingBoundarySelectionFragment -> WriteContractInputCautionInformationFragment.newInstance()
                is WriteContractInputCautionInformationFragment -> WriteSeoul2024ShortUsageFeeFragment.newInstance()
                else -> currentFragment
            }
        }
    }

    /**
     * Same labels as the other business types, matched against the Seoul2024 fragments.
     */
    private fun getSeoul2024TypeNextStepText(
        currentFragment: Fragment,
        isModificationMode: Boolean,
        modificationType: Int?
    ): String {
        return if (isModificationMode) {
            when (modificationType) {
                0 -> {
                    when (currentFragment) {
                        is WriteSeoul2024ShortDateTimeSelectionFragment -> "다음단계 : 이용 요금 확인"
                        else -> ""
                    }
                }

                2, 5 -> {
                    when (currentFragment) {
                        is WriteSeoul2024ContractBabySelectionFragment -> "다음단계 : 돌봄 서비스 유형 선택하기"
                        is WriteContractProductSelectionFragment -> "다음단계 : 돌봄 업무범위 정하기"
                        is WriteContractWorkingBoundarySelectionFragment -> "다음단계 : 이용요금 확인하기"
                        else -> ""
                    }
                }

                else -> ""
            }
        } else {
            when (currentFragment) {
                is WriteSeoul2024ShortDateTimeSelectionFragment -> "다음단계 : 시작일 & 근무시간 조율 가능 여부 선택하기"
                is WriteContractNegotiableSelectionFragment -> "다음단계 : 주소 입력하기"
                is WriteContractAddressFragment -> "다음단계 : 아이 선택하기"
                is WriteSeoul2024ContractBabySelectionFragment -> "다음단계 : 돌봄 서비스 유형 선택하기"
                is WriteContractProductSelectionFragment -> "다음단계 : 돌봄 업무범위 정하기"
                is WriteContractWorkingBoundarySelectionFragment -> "다음단계 : 돌봄 선생님 유의 사항 작성하기"
                else -> ""
            }
        }
    }

    /**
     * Computes cost as working hours times the selected product's price; a view model of another
     * class throws before businessType is looked at.
     */
    override fun getTotalCost(
        businessType: BusinessType,
        viewModel: WriteContractViewModel
    ): Int {
        // Safe cast to WriteShortContractViewModel
        if (viewModel !is WriteShortContractViewModel) throw NotImplementedError("Short contract cannot be implemented under this business type.")

        return when (businessType) {
            is BusinessType.HubrizType, is BusinessType.SmallBusinessType, is BusinessType.Seoul2024Type -> {
                // Hours come from getTotalTime, which repeats the view model check. A missing
                // product counts as price 0, making the cost 0. toInt truncates toward zero: 2.5
                // hours at price 10001 gives 25002.5, then 25002.
                val totalTime = getTotalTime(businessType, viewModel)
                (totalTime * (viewModel.selectedProduct?.price ?: 0)).toInt()
            }

            is BusinessType.ForeignerGasaType -> throw NotImplementedError("Short contract cannot be implemented under this business type.")
        }
    }

    /**
     * Sums the length of every time slot on every working date, in hours as a Double.
     */
    override fun getTotalTime(
        businessType: BusinessType,
        viewModel: WriteContractViewModel
    ): Double {
        // Safe cast to WriteShortContractViewModel
        if (viewModel !is WriteShortContractViewModel) throw NotImplementedError("Short contract cannot be implemented under this business type.")

        return when (businessType) {
            is BusinessType.HubrizType, is BusinessType.SmallBusinessType, is BusinessType.Seoul2024Type -> {
                // Starts at 0.0, so a view model with no working dates gives 0 hours and a cost of
                // 0.
                var totalHours = 0.0

                // Each entry is destructured into a date and its list of start and end times; one
                // date can hold several slots, and each is added separately.
                viewModel.getWorkingDates().forEach { (localDate, timePairs) ->
                    timePairs.forEach { timePair ->
                        val startTime = localDate.toLocalDateTime(timePair.first)
                        var endTime = localDate.toLocalDateTime(timePair.second)
                        // An end earlier than its start is read as running past midnight. Example:
                        // 22:00 to 02:00 becomes 02:00 on the next day, 240 minutes, 4.0 hours.
                        // Equal start and end are not before each other and count as 0.
                        if (endTime.isBefore(startTime)) {
                            endTime = endTime.plusDays(1)
                        }
                        // Both ends are turned into instants in the default time zone before
                        // measuring, so the duration is elapsed time between those instants.
                        val duration = Duration(startTime.toDateTime(), endTime.toDateTime())
                        // standardMinutes drops leftover seconds, and dividing by 60.0 keeps
                        // fractional hours: 90 minutes adds 1.5.
                        totalHours += duration.standardMinutes / 60.0
                    }
                }

                totalHours
            }

            is BusinessType.ForeignerGasaType -> throw NotImplementedError("Short contract cannot be implemented under this business type.")
        }
    }

    /**
     * 0 is the standard Parcelable value for content with no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The class has no state to store, so a single int is written; createFromParcel reads exactly
     * one int back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * Builds instances from a parcel for the Android Parcelable mechanism.
     */
    class Creator : Parcelable.Creator<ShortContractType> {
        override fun createFromParcel(parcel: Parcel): ShortContractType {
            // Reads the single int written by writeToParcel so the parcel's position stays in step
            // with what was written; the value is not used.
            parcel.readInt()
            // A fresh instance is enough because the class declares no fields.
            return ShortContractType()
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<ShortContractType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShortContractType> = Creator()
    }
}

/*
 * Drives the one-day contract writing flow: for each business type it picks the fragment that
 * opens the flow, the fragment that follows the current one, the label announcing the next step
 * and the fragment that ends the flow. It handles both writing a new contract and editing one part
 * of a contract, where the part is chosen by an integer modification type. Public methods switch
 * exhaustively on the sealed BusinessType and hand off to per-type private helpers, which read the
 * mode flags from a WriteOnedayContractViewModel, and ForeignerGasaType throws NotImplementedError
 * in every public method. getTotalTime turns the view model's selected date, start time and end
 * time into an hour count, and getTotalCost multiplies that count by the selected product's price.
 * The class keeps no state, so parceling writes only a marker int and restores a fresh instance.
 */
package com.lornera.lornera_android.parents.write_contract.type.contract_type

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.lornera.lornera_android.parents.write_contract.kb.oneday.WriteKBContractOnedayDateSelectionFragment
import com.lornera.lornera_android.parents.write_contract.kb.oneday.WriteKBOnedayUsageFeeFragment
import com.lornera.lornera_android.parents.write_contract.kb.view.WriteKBContractBabySelectionFragment
import com.lornera.lornera_android.parents.write_contract.oneday.view.WriteContractOnedayDateSelectionFragment
import com.lornera.lornera_android.parents.write_contract.oneday.view.WriteContractOnedayInputTimeFragment
import com.lornera.lornera_android.parents.write_contract.oneday.view.WriteOnedayUsageFeeFragment
import com.lornera.lornera_android.parents.write_contract.oneday.view.WritePaymentEmergencyFeeFragment
import com.lornera.lornera_android.parents.write_contract.oneday.viewmodel.WriteOnedayContractViewModel
import com.lornera.lornera_android.parents.write_contract.seoul2024.oneday.WriteSeoul2024ContractOnedayDateSelectionFragment
import com.lornera.lornera_android.parents.write_contract.seoul2024.oneday.WriteSeoul2024ContractOnedayInputTimeFragment
import com.lornera.lornera_android.parents.write_contract.seoul2024.oneday.WriteSeoul2024OnedayUsageFeeFragment
import com.lornera.lornera_android.parents.write_contract.seoul2024.view.WriteSeoul2024ContractBabySelectionFragment
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_contract.view.WriteContractAddressFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractBabySelectionFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractInputCautionInformationFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractNegotiableSelectionFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractProductSelectionFragment
import com.lornera.lornera_android.parents.write_contract.view.WriteContractWorkingBoundarySelectionFragment
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModel

import kotlin.NotImplementedError

import org.joda.time.Duration
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

/**
 * Stateless strategy object, so any instance behaves the same as any other, and a freshly built
 * one can replace a parceled one without losing anything.
 */
class OneDayContractType : ContractType() {

    /**
     * True only when the current fragment is the date-selection screen of the given business
     * type's variant. A null fragment fails every `is` check and yields false.
     */
    override fun isFirstPage(businessType: BusinessType, currentFragment: Fragment?): Boolean =
        when (businessType) {
            is BusinessType.HubrizType -> currentFragment is WriteContractOnedayDateSelectionFragment
            is BusinessType.SmallBusinessType -> currentFragment is WriteKBContractOnedayDateSelectionFragment
            is BusinessType.Seoul2024Type -> currentFragment is WriteSeoul2024ContractOnedayDateSelectionFragment
            is BusinessType.ForeignerGasaType -> throw NotImplementedError("One-day contract cannot be implemented under this business type.")
        }

    /**
     * The usage-fee fragment of each business type's variant counts as the last page, and a null
     * fragment gives false. ForeignerGasaType throws instead of answering.
     */
    override fun isLastPage(businessType: BusinessType, currentFragment: Fragment?): Boolean =
        when (businessType) {
            is BusinessType.HubrizType -> currentFragment is WriteOnedayUsageFeeFragment
            is BusinessType.SmallBusinessType -> currentFragment is WriteKBOnedayUsageFeeFragment
            is BusinessType.Seoul2024Type -> currentFragment is WriteSeoul2024OnedayUsageFeeFragment
            is BusinessType.ForeignerGasaType -> throw NotImplementedError("One-day contract cannot be implemented under this business type.")
        }

    /**
     * Each modification type ends on a fixed fragment. Types 1, 3, 4 and 6 end on the same
     * fragment that getInitializeFragmentForModification opens for them, so those edits are
     * single-screen: type 3, for example, opens the working-boundary fragment and this check is
     * already true there. Types 0, 2 and 5 run through several screens and end on the usage-fee
     * fragment. Any other number gives false.
     */
    override fun isLastModificationPage(
        businessType: BusinessType,
        modificationType: Int,
        currentFragment: Fragment?
    ): Boolean =
        when (businessType) {
            is BusinessType.HubrizType -> when (modificationType) {
                // Type 0 edits the date: date selection, then time input, then usage fee, which
                // closes the edit.
                0 -> currentFragment is WriteOnedayUsageFeeFragment
                1 -> currentFragment is WriteContractNegotiableSelectionFragment
                // Types 2 and 5 share the child, product and working-boundary chain, which ends on
                // the usage-fee fragment.
                2, 5 -> currentFragment is WriteOnedayUsageFeeFragment
                3 -> currentFragment is WriteContractWorkingBoundarySelectionFragment
                4 -> currentFragment is WriteContractAddressFragment
                6 -> currentFragment is WriteContractInputCautionInformationFragment
                else -> false
            }
            is BusinessType.SmallBusinessType -> when (modificationType) {
                // Same mapping as the Hubriz branch, except that types 0, 2 and 5 end on the KB
                // usage-fee fragment.
                0 -> currentFragment is WriteKBOnedayUsageFeeFragment
                1 -> currentFragment is WriteContractNegotiableSelectionFragment
                2, 5 -> currentFragment is WriteKBOnedayUsageFeeFragment
                3 -> currentFragment is WriteContractWorkingBoundarySelectionFragment
                4 -> currentFragment is WriteContractAddressFragment
                6 -> currentFragment is WriteContractInputCautionInformationFragment
                else -> false
            }
            is BusinessType.Seoul2024Type -> when (modificationType) {
                // Same mapping again, with the Seoul2024 usage-fee fragment closing types 0, 2 and
                // 5.
                0 -> currentFragment is WriteSeoul2024OnedayUsageFeeFragment
                1 -> currentFragment is WriteContractNegotiableSelectionFragment
                2, 5 -> currentFragment is WriteSeoul2024OnedayUsageFeeFragment
                3 -> currentFragment is WriteContractWorkingBoundarySelectionFragment
                4 -> currentFragment is WriteContractAddressFragment
                6 -> currentFragment is WriteContractInputCautionInformationFragment
                else -> false
            }
            is BusinessType.ForeignerGasaType -> throw NotImplementedError("One-day contract cannot be implemented under this business type.")
        }

    /**
     * Builds a new date-selection fragment of the matching variant on every call, and this
     * fragment is what isFirstPage then recognizes.
     */
    override fun getInitializeFragment(businessType: BusinessType): Fragment =
        when (businessType) {
            is BusinessType.HubrizType -> WriteContractOnedayDateSelectionFragment.newInstance()
            is BusinessType.SmallBusinessType -> WriteKBContractOnedayDateSelectionFragment.newInstance()
            is BusinessType.Seoul2024Type -> WriteSeoul2024ContractOnedayDateSelectionFragment.newInstance()
            is BusinessType.ForeignerGasaType -> throw NotImplementedError("One-day contract cannot be implemented under this business type.")
        }

    /**
     * The outer switch is on modificationType, so business type matters only for types 0, 2 and 5.
     * Types 1, 3, 4 and 6 return shared fragments even for ForeignerGasaType and never throw. An
     * unknown type returns null.
     */
    override fun getInitializeFragmentForModification(
        businessType: BusinessType,
        modificationType: Int
    ): Fragment? =
        when (modificationType) {
            // Type 0 restarts at the variant's date-selection fragment, matching the first step
            // its getNextPage chain expects.
            0 -> when (businessType) {
                is BusinessType.HubrizType -> WriteContractOnedayDateSelectionFragment.newInstance()
                is BusinessType.SmallBusinessType -> WriteKBContractOnedayDateSelectionFragment.newInstance()
                is BusinessType.Seoul2024Type -> WriteSeoul2024ContractOnedayDateSelectionFragment.newInstance()
                is BusinessType.ForeignerGasaType -> throw NotImplementedError("One-day contract cannot be implemented under this business type.")
            }
            // Single-screen edits use fragments shared by all business types, so no variant switch
            // is needed.
            1 -> WriteContractNegotiableSelectionFragment.newInstance()
            // Types 2 and 5 both start at the variant's child-selection fragment. That fragment is
            // the entry point of their shared edit chain in the per-type next-page helpers.
            2, 5 -> when (businessType) {
                is BusinessType.HubrizType -> WriteContractBabySelectionFragment.newInstance()
                is BusinessType.SmallBusinessType -> WriteKBContractBabySelectionFragment.newInstance()
                is BusinessType.Seoul2024Type -> WriteSeoul2024ContractBabySelectionFragment.newInstance()
                is BusinessType.ForeignerGasaType -> throw NotImplementedError("One-day contract cannot be implemented under this business type.")
            }
            3 -> WriteContractWorkingBoundarySelectionFragment.newInstance()
            4 -> WriteContractAddressFragment.newInstance()
            6 -> WriteContractInputCautionInformationFragment.newInstance()
            else -> null
        }

    /**
     * When the view model is not a one-day view model, the current fragment comes back unchanged,
     * so no navigation happens. The helpers do the same when no transition matches, which is what
     * happens at the end of a chain.
     */
    override fun getNextPage(
        businessType: BusinessType,
        viewModel: WriteContractViewModel,
        currentFragment: Fragment
    ): Fragment =
        if (viewModel is WriteOnedayContractViewModel)
            /**
             * Passes on only the three mode flags the helpers need, so the helpers do not depend
             * on the view model type.
             */
            when (businessType) {
                is BusinessType.HubrizType -> getHubrizTypeNextPage(
                    currentFragment = currentFragment,
                    isModificationMode = viewModel.isModificationMode,
                    modificationType = viewModel.modificationType,
                    isEmergencyContract = viewModel.isEmergencyContract
                )
                is BusinessType.SmallBusinessType -> getSmallBusinessTypeNextPage(
                    currentFragment = currentFragment,
                    isModificationMode = viewModel.isModificationMode,
                    modificationType = viewModel.modificationType,
                    isEmergencyContract = viewModel.isEmergencyContract
                )
                is BusinessType.Seoul2024Type -> getSeoul2024TypeNextPage(
                    currentFragment = currentFragment,
                    isModificationMode = viewModel.isModificationMode,
                    modificationType = viewModel.modificationType,
                    isEmergencyContract = viewModel.isEmergencyContract
                )
                is BusinessType.ForeignerGasaType -> throw NotImplementedError("One-day contract cannot be implemented under this business type.")
            }
        else
            currentFragment

    /**
     * Mirrors getNextPage but returns the label for the step the next page opens. A non one-day
     * view model gets an empty string.
     */
    override fun getNextStepText(
        businessType: BusinessType,
        viewModel: WriteContractViewModel,
        currentFragment: Fragment
    ): String =
        if (viewModel is WriteOnedayContractViewModel)
            when (businessType) {
                is BusinessType.HubrizType -> getHubrizTypeNextStepText(
                    currentFragment = currentFragment,
                    isModificationMode = viewModel.isModificationMode,
                    modificationType = viewModel.modificationType
                )
                is BusinessType.SmallBusinessType -> getSmallBusinessTypeNextStepText(
                    currentFragment = currentFragment,
                    isModificationMode = viewModel.isModificationMode,
                    modificationType = viewModel.modificationType
                )
                is BusinessType.Seoul2024Type -> getSeoul2024TypeNextStepText(
                    currentFragment = currentFragment,
                    isModificationMode = viewModel.isModificationMode,
                    modificationType = viewModel.modificationType
                )
                is BusinessType.ForeignerGasaType -> throw NotImplementedError("One-day contract cannot be implemented under this business type.")
            }
        else ""

    /**
     * In modification mode only types 0, 2 and 5 have transitions, and the emergency flag is
     * ignored there. Every unmatched fragment or type falls through to the final return and stays
     * where it is.
     */
    private fun getHubrizTypeNextPage(
        currentFragment: Fragment,
        isModificationMode: Boolean,
        modificationType: Int?,
        isEmergencyContract: Boolean
    ): Fragment {
        // Modification types other than 0, 2 and 5, and a null type, match no branch and reach the
        // fallback return.
        if (isModificationMode) {
            when (modificationType) {
                // Date edit: date selection, then time input, then straight to the usage fee,
                // skipping every other step of the full flow.
                0 -> when (currentFragment) {
                    is WriteContractOnedayDateSelectionFragment -> return WriteContractOnedayInputTimeFragment.newInstance()
                    is WriteContractOnedayInputTimeFragment -> return WriteOnedayUsageFeeFragment.newInstance()
                }
                // Edits to the child or product go through product and working boundary again,
                // then jump to the usage fee, skipping caution information.
                2, 5 -> when (currentFragment) {
                    is WriteContractBabySelectionFragment -> return WriteContractProductSelectionFragment.newInstance()
                    is WriteContractProductSelectionFragment -> return WriteContractWorkingBoundarySelectionFragment.newInstance()
                    is WriteContractWorkingBoundarySelectionFragment -> return WriteOnedayUsageFeeFragment.newInstance()
                }
            }
        } else {
            // New-contract chain: date, time, then address for an emergency contract or negotiable
            // selection first otherwise, then child, product, working boundary, caution
            // information, usage fee and payment emergency fee. The emergency flag only changes
            // the step after the time input.
            when (currentFragment) {
                is WriteContractOnedayDateSelectionFragment -> return WriteContractOnedayInputTimeFragment.newInstance()
                is WriteContractOnedayInputTimeFragment ->
                    return if (isEmergencyContract) WriteContractAddressFragment.newInstance() else WriteContractNegotiableSelectionFragment.newInstance()
                is WriteContractNegotiableSelectionFragment -> return WriteContractAddressFragment.newInstance()
                is WriteContractAddressFragment -> return WriteContractBabySelectionFragment.newInstance()
                is WriteContractBabySelectionFragment -> return WriteContractProductSelectionFragment.newInstance()
                is WriteContractProductSelectionFragment -> return WriteContractWorkingBoundarySelectionFragment.newInstance()
                is WriteContractWorkingBoundarySelectionFragment -> return WriteContractInputCautionInformationFragment.newInstance()
                is WriteContractInputCautionInformationFragment -> return WriteOnedayUsageFeeFragment.newInstance()
                is WriteOnedayUsageFeeFragment -> return WritePaymentEmergencyFeeFragment.newInstance()
            }
        }
        // Reached when the fragment has no successor (for example the payment emergency fee
        // screen) or the modification type has no chain. Returning the same instance signals that
        // there is no next page.
        return currentFragment
    }

    /**
     * Same structure as the Hubriz helper, but it uses the KB date-selection, child-selection and
     * usage-fee fragments. The time-input fragment is the shared Hubriz one, so that step's branch
     * is identical in both helpers.
     */
    private fun getSmallBusinessTypeNextPage(
        currentFragment: Fragment,
        isModificationMode: Boolean,
        modificationType: Int?,
        isEmergencyContract: Boolean
    ): Fragment {
        if (isModificationMode) {
            when (modificationType) {
                // The KB date fragment leads to the shared time-input fragment, which then leads
                // to the KB usage fee.
                0 -> when (currentFragment) {
                    is WriteKBContractOnedayDateSelectionFragment -> return WriteContractOnedayInputTimeFragment.newInstance()
                    is WriteContractOnedayInputTimeFragment -> return WriteKBOnedayUsageFeeFragment.newInstance()
                }
                // The KB child-selection fragment opens this edit chain, and the KB usage fee
                // closes it.
                2, 5 -> when (currentFragment) {
                    is WriteKBContractBabySelectionFragment -> return WriteContractProductSelectionFragment.newInstance()
                    is WriteContractProductSelectionFragment -> return WriteContractWorkingBoundarySelectionFragment.newInstance()
                    is WriteContractWorkingBoundarySelectionFragment -> return WriteKBOnedayUsageFeeFragment.newInstance()
                }
            }
        } else {
            // Same order as the Hubriz new-contract chain, including the emergency branch after
            // time input and the final payment emergency fee step.
            when (currentFragment) {
                is WriteKBContractOnedayDateSelectionFragment -> return WriteContractOnedayInputTimeFragment.newInstance()
                is WriteContractOnedayInputTimeFragment ->
                    return if (isEmergencyContract) WriteContractAddressFragment.newInstance() else WriteContractNegotiableSelectionFragment.newInstance()
                is WriteContractNegotiableSelectionFragment -> return WriteContractAddressFragment.newInstance()
                is WriteContractAddressFragment -> return WriteKBContractBabySelectionFragment.newInstance()
                is WriteKBContractBabySelectionFragment -> return WriteContractProductSelectionFragment.newInstance()
                is WriteContractProductSelectionFragment -> return WriteContractWorkingBoundarySelectionFragment.newInstance()
                is WriteContractWorkingBoundarySelectionFragment -> return WriteContractInputCautionInformationFragment.newInstance()
                is WriteContractInputCautionInformationFragment -> return WriteKBOnedayUsageFeeFragment.newInstance()
                is WriteKBOnedayUsageFeeFragment -> return WritePaymentEmergencyFeeFragment.newInstance()
            }
        }
        // Same fallback as the Hubriz helper: no matching transition returns the current fragment.
        return currentFragment
    }

    /**
     * Each label names the screen that getHubrizTypeNextPage opens from the same fragment.
     * Fragments without a branch get an empty string, as do unknown modification types. In
     * new-contract mode that includes the time-input, caution-information and usage-fee screens.
     */
    private fun getHubrizTypeNextStepText(
        currentFragment: Fragment,
        isModificationMode: Boolean,
        modificationType: Int?
    ): String {
        return if (isModificationMode) {
            when (modificationType) {
                // Date edit labels: the date screen announces time input, and the time screen
                // announces the fee check.
                0 -> when (currentFragment) {
                    is WriteContractOnedayDateSelectionFragment -> "다음단계 : 돌봄 시간 입력"
                    is WriteContractOnedayInputTimeFragment -> "다음단계 : 이용 요금 확인"
                    else -> ""
                }
                // For edit types 2 and 5, the working-boundary fragment announces the fee check,
                // because the next-page helper skips caution information in this mode.
                2, 5 -> when (currentFragment) {
                    is WriteContractBabySelectionFragment -> "다음단계 : 돌봄 서비스 유형 선택하기"
                    is WriteContractProductSelectionFragment -> "다음단계 : 돌봄 업무범위 정하기"
                    is WriteContractWorkingBoundarySelectionFragment -> "다음단계 : 이용요금 확인하기"
                    else -> ""
                }
                else -> ""
            }
        } else {
            // There is no branch for the time-input fragment, so the label there is empty
            // whichever way the emergency flag sends the flow.
            when (currentFragment) {
                is WriteContractOnedayDateSelectionFragment -> "다음단계 : 돌봄 시간 입력"
                is WriteContractNegotiableSelectionFragment -> "다음단계 : 주소 입력하기"
                is WriteContractAddressFragment -> "다음단계 : 아이 선택하기"
                is WriteContractBabySelectionFragment -> "다음단계 : 돌봄 서비스 유형 선택하기"
                is WriteContractProductSelectionFragment -> "다음단계 : 돌봄 업무범위 정하기"
                is WriteContractWorkingBoundarySelectionFragment -> "다음단계 : 돌봄 선생님 유의 사항 작성하기"
                else -> ""
            }
        }
    }

    /**
     * KB counterpart of the Hubriz label helper, with the same strings. Only the date-selection
     * and child-selection fragment classes differ.
     */
    private fun getSmallBusinessTypeNextStepText(
        currentFragment: Fragment,
        isModificationMode: Boolean,
        modificationType: Int?
    ): String {
        return if (isModificationMode) {
            when (modificationType) {
                // The shared time-input fragment gets the same label here as in the Hubriz helper.
                0 -> when (currentFragment) {
                    is WriteKBContractOnedayDateSelectionFragment -> "다음단계 : 돌봄 시간 입력"
                    is WriteContractOnedayInputTimeFragment -> "다음단계 : 이용 요금 확인"
                    else -> ""
                }
                // The KB child-selection fragment starts this label chain, in the same way it
                // starts the matching edit chain.
                2, 5 -> when (currentFragment) {
                    is WriteKBContractBabySelectionFragment -> "다음단계 : 돌봄 서비스 유형 선택하기"
                    is WriteContractProductSelectionFragment -> "다음단계 : 돌봄 업무범위 정하기"
                    is WriteContractWorkingBoundarySelectionFragment -> "다음단계 : 이용요금 확인하기"
                    else -> ""
                }
                else -> ""
            }
        } else {
            // Labels line up with getSmallBusinessTypeNextPage. As in the Hubriz helper, unlisted
            // fragments get an empty string.
            when (currentFragment) {
                is WriteKBContractOnedayDateSelectionFragment -> "다음단계 : 돌봄 시간 입력"
                is WriteContractNegotiableSelectionFragment -> "다음단계 : 주소 입력하기"
                is WriteContractAddressFragment -> "다음단계 : 아이 선택하기"
                is WriteKBContractBabySelectionFragment -> "다음단계 : 돌봄 서비스 유형 선택하기"
                is WriteContractProductSelectionFragment -> "다음단계 : 돌봄 업무범위 정하기"
                is WriteContractWorkingBoundarySelectionFragment -> "다음단계 : 돌봄 선생님 유의 사항 작성하기"
                else -> ""
            }
        }
    }

    /**
     * Seoul2024 uses its own date, time-input, child and usage-fee fragments. The new-contract
     * chain ignores isEmergencyContract, always passing through negotiable selection, and it stops
     * at the usage fee without a payment emergency fee step.
     */
    private fun getSeoul2024TypeNextPage(
        currentFragment: Fragment,
        isModificationMode: Boolean,
        modificationType: Int?,
        isEmergencyContract: Boolean
    ): Fragment {
        // As in the other helpers, only modification types 0, 2 and 5 have edit chains here.
        if (isModificationMode) {
            when (modificationType) {
                // Date edit stays within the Seoul2024 fragments: date, then Seoul2024 time input,
                // then Seoul2024 usage fee.
                0 -> when (currentFragment) {
                    is WriteSeoul2024ContractOnedayDateSelectionFragment -> return WriteSeoul2024ContractOnedayInputTimeFragment.newInstance()
                    is WriteSeoul2024ContractOnedayInputTimeFragment -> return WriteSeoul2024OnedayUsageFeeFragment.newInstance()
                }
                // The Seoul2024 child fragment opens the edit chain, and the shared product and
                // working-boundary fragments lead to the Seoul2024 usage fee.
                2, 5 -> when (currentFragment) {
                    is WriteSeoul2024ContractBabySelectionFragment -> return WriteContractProductSelectionFragment.newInstance()
                    is WriteContractProductSelectionFragment -> return WriteContractWorkingBoundarySelectionFragment.newInstance()
                    is WriteContractWorkingBoundarySelectionFragment -> return WriteSeoul2024OnedayUsageFeeFragment.newInstance()
                }
            }
        } else {
            // The time input always leads to negotiable selection, because no emergency branch
            // exists in this variant.
            when (currentFragment) {
                is WriteSeoul2024ContractOnedayDateSelectionFragment -> return WriteSeoul2024ContractOnedayInputTimeFragment.newInstance()
                is WriteSeoul2024ContractOnedayInputTimeFragment -> return WriteContractNegotiableSelectionFragment.newInstance()
                is WriteContractNegotiableSelectionFragment -> return WriteContractAddressFragment.newInstance()
                is WriteContractAddressFragment -> return WriteSeoul2024ContractBabySelectionFragment.newInstance()
                is WriteSeoul2024ContractBabySelectionFragment -> return WriteContractProductSelectionFragment.newInstance()
                is WriteContractProductSelectionFragment -> return WriteContractWorkingBoundarySelectionFragment.newInstance()
                is WriteContractWorkingBoundarySelectionFragment -> return WriteContractInputCautionInformationFragment.newInstance()
                is WriteContractInputCautionInformationFragment -> return WriteSeoul2024OnedayUsageFeeFragment.newInstance()
            }
        }
        // The Seoul2024 usage-fee fragment has no successor and lands here, which matches
        // isLastPage treating it as the end.
        return currentFragment
    }

    /**
     * Label counterpart of getSeoul2024TypeNextPage. The strings are identical to the other
     * variants', and only the Seoul2024 fragment classes are matched.
     */
    private fun getSeoul2024TypeNextStepText(
        currentFragment: Fragment,
        isModificationMode: Boolean,
        modificationType: Int?
    ): String {
        // Modification labels follow the same type 0 and types 2/5 split as the next-page helper.
        // Other types return empty.
        return if (isModificationMode) {
            when (modificationType) {
                0 -> when (currentFragment) {
                    is WriteSeoul2024ContractOnedayDateSelectionFragment -> "다음단계 : 돌봄 시간 입력"
                    is WriteSeoul2024ContractOnedayInputTimeFragment -> "다음단계 : 이용 요금 확인"
                    else -> ""
                }
                2, 5 -> when (currentFragment) {
                    is WriteSeoul2024ContractBabySelectionFragment -> "다음단계 : 돌봄 서비스 유형 선택하기"
                    is WriteContractProductSelectionFragment -> "다음단계 : 돌봄 업무범위 정하기"
                    is WriteContractWorkingBoundarySelectionFragment -> "다음단계 : 이용요금 확인하기"
                    else -> ""
                }
                else -> ""
            }
        } else {
            // In new-contract mode the Seoul2024 time-input fragment has no label, even though its
            // next page is always negotiable selection.
            when (currentFragment) {
                is WriteSeoul2024ContractOnedayDateSelectionFragment -> "다음단계 : 돌봄 시간 입력"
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
     * Hours from getTotalTime times the selected product's price, truncated toward zero by toInt.
     * With no product the price counts as 0 and the cost is 0. Example: 80 minutes gives 1.333…
     * hours, and at a price of 10000 that is 13333.33, which truncates to 13333. A non one-day
     * view model throws.
     */
    override fun getTotalCost(businessType: BusinessType, viewModel: WriteContractViewModel): Int =
        if (viewModel is WriteOnedayContractViewModel)
            /**
             * All three supported business types share the same formula. Only ForeignerGasaType
             * throws.
             */
            when (businessType) {
                is BusinessType.HubrizType,
                is BusinessType.SmallBusinessType,
                is BusinessType.Seoul2024Type -> {
                    (getTotalTime(
                        businessType = businessType,
                        viewModel = viewModel
                    ) * (viewModel.selectedProduct?.price ?: 0)).toInt()
                }
                is BusinessType.ForeignerGasaType -> throw NotImplementedError("One-day contract cannot be implemented under this business type.")
            }
        else
            throw NotImplementedError("One-day contract cannot be implemented under this business type.")

    /**
     * Returns the care span in fractional hours. A missing start time, end time or selected date
     * returns 0.0 from the whole function, which also makes getTotalCost 0. A non one-day view
     * model throws.
     */
    override fun getTotalTime(businessType: BusinessType, viewModel: WriteContractViewModel): Double =
        if (viewModel is WriteOnedayContractViewModel)
            when (businessType) {
                is BusinessType.HubrizType,
                is BusinessType.SmallBusinessType,
                is BusinessType.Seoul2024Type -> {
                    // Local alias for the smart-cast view model. Its nullable properties are still
                    // read twice, with a null check followed by `!!`.
                    val oneDayContractViewModel = viewModel

                    // Each `return 0.0` here exits getTotalTime itself, not just this branch, so
                    // no partial computation follows.
                    val startTime =
                        if (oneDayContractViewModel.startTime != null) oneDayContractViewModel.startTime!! else return 0.0
                    val endTime =
                        if (oneDayContractViewModel.endTime != null) oneDayContractViewModel.endTime!! else return 0.0
                    val date =
                        if (oneDayContractViewModel.selectedDate != null) oneDayContractViewModel.selectedDate!!
                        else return 0.0


                    // The date is formatted as year-month-day and the time as hour:minute:second,
                    // and the two are joined and parsed back with the matching pattern. Seconds
                    // are kept and anything finer is dropped.
                    val calculateStartTime =
                        LocalDateTime.parse(
                            "${date.toString("yyyy-MM-dd")} ${
                                startTime.toString(
                                    "HH:mm:ss"
                                )
                            }",
                            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                        )
                    // An end time earlier than the start time falls on the next day
                    val calculateEndTime =
                        LocalDateTime.parse(
                            "${date.toString("yyyy-MM-dd")} ${
                                endTime.toString(
                                    "HH:mm:ss"
                                )
                            }",
                            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                        ).run {
                            // Equal start and end times are not "before", so they give a
                            // zero-length span rather than 24 hours. Example: start 22:00 and end
                            // 02:00 parse to the same date, the end is earlier, so it becomes
                            // 02:00 the next day and the result is 4 hours.
                            if (this.isBefore(calculateStartTime)) this.plusDays(1)
                            else this
                        }

                    (Duration(
                        calculateStartTime.toDateTime(),
                        calculateEndTime.toDateTime()
                    ).standardMinutes / 60.0)
                }
                is BusinessType.ForeignerGasaType -> throw NotImplementedError("One-day contract cannot be implemented under this business type.")
            }
        else
            throw NotImplementedError("One-day contract cannot be implemented under this business type.")

    // Parcelable
    companion object {
        // @JvmField exposes CREATOR as a static field, which is where the Android Parcelable
        // mechanism looks for the creator.
        @JvmField
        val CREATOR: Parcelable.Creator<OneDayContractType> =
            object : Parcelable.Creator<OneDayContractType> {
                // Reads and discards the single int that writeToParcel wrote, so the parcel's read
                // position stays aligned for whatever follows. A new instance is equivalent
                // because the class has no fields.
                override fun createFromParcel(parcel: Parcel): OneDayContractType {
                    parcel.readInt()
                    return OneDayContractType()
                }

                // Standard array factory for Parcelable arrays, with every slot starting as null.
                override fun newArray(size: Int): Array<OneDayContractType?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Zero flags that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the marker int 1, which createFromParcel consumes with exactly one readInt. Any
     * field added later must be written here and read there in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}

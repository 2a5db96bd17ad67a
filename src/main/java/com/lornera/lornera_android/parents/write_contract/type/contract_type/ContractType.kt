/*
 * Defines the contract kinds that drive a multi-page contract-writing flow: each kind picks the
 * starting fragment for a new or a modified contract, the fragment after the current one, the
 * first and last page checks, the next-step button text, and the total cost and time. Each of
 * these is worked out from the business type and, where passed, the shared WriteContractViewModel.
 * The companion factory turns an integer code into a kind.
 */
package com.lornera.lornera_android.parents.write_contract.type.contract_type

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModel

/**
 * Being Parcelable, a chosen kind can be put in a Bundle or Intent.
 */
sealed class ContractType : Parcelable {
    /**
     * The return type allows null, so callers must handle having no starting fragment.
     */
    abstract fun getInitializeFragment(businessType: BusinessType): Fragment?
    abstract fun getInitializeFragmentForModification(
        businessType: BusinessType,
        modificationType: Int
    ): Fragment?

    abstract fun getNextPage(
        businessType: BusinessType,
        viewModel: WriteContractViewModel,
        currentFragment: Fragment
    ): Fragment

    abstract fun isFirstPage(businessType: BusinessType, currentFragment: Fragment?): Boolean
    abstract fun isLastPage(businessType: BusinessType, currentFragment: Fragment?): Boolean
    abstract fun isLastModificationPage(
        businessType: BusinessType,
        modificationType: Int,
        currentFragment: Fragment?
    ): Boolean

    abstract fun getNextStepText(
        businessType: BusinessType,
        viewModel: WriteContractViewModel,
        currentFragment: Fragment
    ): String

    abstract fun getTotalCost(businessType: BusinessType, viewModel: WriteContractViewModel): Int
    abstract fun getTotalTime(businessType: BusinessType, viewModel: WriteContractViewModel): Double

    companion object {
        /**
         * For example, code 2 gives InHouseContractType; any code other than 1, 2 or 3, including
         * 0 or a negative number, falls back to OneDayContractType.
         */
        fun getContractType(contractType: Int): ContractType {
            return when (contractType) {
                1 -> RegularContractType()
                2 -> InHouseContractType()
                3 -> ShortContractType()
                else -> OneDayContractType()
            }
        }
    }
}

/*
 * Result of a contract conflict check: an applicability flag plus any conflicting contracts,
 * possibly null.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class CheckConflictingContractInfo(
    @SerializedName("is_applicable")
    val isApplicable : Boolean,

    @SerializedName("conflicting_contracts")
    val conflictingContracts : Array<ContractInfoModel>?
)

/*
 * Carries the count Gson reads from the num_editable_contract JSON key.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class EditableContractCountInfo(
    @SerializedName("num_editable_contract")
    val editableContractCount: Int
)

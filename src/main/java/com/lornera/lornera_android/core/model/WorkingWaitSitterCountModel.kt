/*
 * Wraps a single count that Gson maps to the wait_for_working_sitter_count key.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class WorkingWaitSitterCountModel (
    @SerializedName("wait_for_working_sitter_count")
    val workingWaitSitterCount : Int
)

/*
 * Request body carrying only the new status for a commute record.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ChangeCommuteRecordStatusRequestBody(
    @SerializedName("status")
    val status : Int,   // 변경할 상태값
)

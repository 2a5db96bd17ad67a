/*
 * Pairs an accum_date string with its step record, which may be null. A nested wrapper holds the
 * array of these under the info key.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

// 만보기 차트 아이템
data class PedometerMonthWorkModel(
    @SerializedName("accum_date")
    val accumDate: String,
    @SerializedName("step")
    val stepInfo: PedometerStepModel?
) {
    /**
     * The generated equals compares the info array by reference, not by its contents.
     */
    data class PedometerMonthWorkResponseModel(
        @SerializedName("info")
        val info: Array<PedometerMonthWorkModel>?
    )
}

/*
 * Gson-mapped step reward entry holding a title, step amount, reward, sequence number and nullable
 * accumulation index.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class PedometerRewardModel(
    @SerializedName("idx") val idx: Int,
    @SerializedName("title") val title: String,
    @SerializedName("step_amount") val stepAmount: Int,
    @SerializedName("reward") val reward: Int,
    @SerializedName("seq") val seq: Int,
    @SerializedName("accum_idx") val accumIdx: Int?
) {
    /**
     * Wraps the reward list under info, which may be null.
     */
    data class PedometerRewardResponseModel(@SerializedName("info") val info: Array<PedometerRewardModel>?)
}

/*
 * Holds a sitter's reward counts and prices as Gson reads them from JSON.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin adds a no-argument constructor, so keys missing
 * from the JSON keep 0 while explicit nulls stay null.
 */
data class SitterRewardInfo(
    @SerializedName("current_reward_count")
    val currentRewardCount: Int? = 0,

    @SerializedName("current_reward_price")
    val currentRewardPrice: Int? = 0,

    @SerializedName("next_reward_remain_count")
    val nextRewardRemainCount: Int? = 0,

    @SerializedName("next_reward_price")
    val nextRewardPrice: Int? = 0,

    @SerializedName("total_reward_price")
    val totalRewardPrice: Int? = 0,

)

/*
 * Plain holder, not a table, carrying category and history ids, amounts and two flags.
 */
package com.lornera.lornera_android.core.room.entity

data class RewardCategoryAndHistory(
    val categoryId: Long,
    val stepAmount: Int,
    val reward : Int,
    val historyId: Long,
    var isTakenReward: Boolean,
    var isSentPush: Boolean,
)

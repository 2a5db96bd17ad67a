/*
 * Declares the RewardHistory table row; id 0 lets autoGenerate assign a key, and createdAt
 * defaults to the current time formatted as yyyy-MM-dd HH:mm:ss.
 */
package com.lornera.lornera_android.core.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lornera.lornera_android.utils.DateUtils

@Entity(tableName = "RewardHistory")
data class RewardHistory(
    var stepId: Long,
    var rewardCategoryId: Long,
    var isTakenReward: Boolean,
    var isSendedPush: Boolean,
    var updatedAt: String,
){
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var createdAt: String = DateUtils.getDateWithFormat(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss")
}

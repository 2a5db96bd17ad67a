/*
 * Declares the RewardCategory table row; id, createdAt and isEnabled sit in the class body, so
 * data-class equals, hashCode and copy ignore them.
 */
package com.lornera.lornera_android.core.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lornera.lornera_android.utils.DateUtils

@Entity(tableName = "RewardCategory")
data class RewardCategory(
    var stepAmount: Int,
    val rewardIdx: Int,
    var reward: Int,
    var updatedAt: String,
    ) {
        @PrimaryKey(autoGenerate = true)
        var id: Long = 0
        var createdAt: String = DateUtils.getDateWithFormat(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss")
        var isEnabled: Boolean = true
    }

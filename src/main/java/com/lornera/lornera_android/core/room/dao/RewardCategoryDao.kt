package com.lornera.lornera_android.core.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.lornera.lornera_android.core.model.PedometerRewardModel
import com.lornera.lornera_android.core.room.entity.RewardCategory
import com.lornera.lornera_android.utils.DateUtils

@Dao
interface RewardCategoryDao {
    @Query("SELECT * FROM RewardCategory WHERE reward_idx = :rewardIdx LIMIT 1")
    suspend fun findByRewardIdx(rewardIdx: Int): RewardCategory?

    @Insert
    suspend fun insert(category: RewardCategory): Long

    @Update
    suspend fun update(category: RewardCategory): Int

    // Updates the stored category of the server's reward (its step amount and reward may change)
    // or inserts a new, enabled one. isEnabled is left to updateStatusByIds.
    @Transaction
    suspend fun updateAndInsert(rewardModel: PedometerRewardModel): RewardCategory =
        findByRewardIdx(rewardModel.idx)
            ?.apply {
                stepAmount = rewardModel.stepAmount
                reward = rewardModel.reward
                updatedAt = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            }
            ?.also { update(it) }
            ?: RewardCategory(
                stepAmount = rewardModel.stepAmount,
                rewardIdx = rewardModel.idx,
                reward = rewardModel.reward,
                updatedAt = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            ).also { it.id = insert(it) }

    /**
     * Enables the categories whose reward_idx is in rewardIdxList and disables all others.
     */
    @Query("UPDATE RewardCategory SET is_enabled = (reward_idx IN (:rewardIdxList))")
    suspend fun updateStatusByIds(rewardIdxList: List<Int>): Int
}

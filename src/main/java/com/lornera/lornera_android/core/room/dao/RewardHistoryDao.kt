/*
 * Room data-access interface for reward history rows, each keyed by a step id and a reward
 * category id. The join query finds a step's pending rewards by matching histories against the
 * enabled categories whose step threshold has been reached. updateAndInsert runs as one
 * transaction. It looks up the row for the step and category pair, then either switches flags on
 * in that row and updates it, or builds a new row and inserts it. The vararg update sets the push
 * flag on many rows by id in one statement.
 */
package com.lornera.lornera_android.core.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.lornera.lornera_android.core.room.entity.RewardCategoryAndHistory
import com.lornera.lornera_android.core.room.entity.RewardHistory
import com.lornera.lornera_android.utils.DateUtils

@Dao
interface RewardHistoryDao {
    @Query("SELECT * FROM RewardHistory")
    suspend fun getAll(): List<RewardHistory>

    /**
     * Returns only histories of the given step whose category is enabled and whose step_amount is
     * at or below step, and only where neither the push nor the reward flag is set. For example,
     * step 5000 matches categories with step_amount 3000 and 5000 but not 8000. is_sended_push
     * comes back under the alias is_sent_push.
     */
    @Query(
        "SELECT RewardCategory.id as 'reward_category_id', " +
                "      RewardCategory.step_amount as 'step_amount', " +
                "     RewardHistory.id as 'reward_history_id', " +
                "      RewardHistory.is_sended_push as 'is_sent_push', " +
                "      RewardHistory.is_taken_reward as 'is_taken_reward', " +
                "     RewardCategory.reward as 'reward' " +
                "FROM RewardHistory " +
                "INNER JOIN RewardCategory ON RewardCategory.id = RewardHistory.reward_category_id " +
                "WHERE RewardHistory.step_id = ? AND RewardCategory.step_amount <= ? " +
                "AND RewardCategory.is_enabled = 1 AND RewardHistory.is_sended_push = 0 " +
                "AND RewardHistory.is_taken_reward = 0"
    )
    suspend fun getHistoriesAndCategory(stepId: Long, step: Int): List<RewardCategoryAndHistory>

    @Query("SELECT * FROM RewardHistory WHERE step_id = ? AND reward_category_id = ?")
    suspend fun getHistoryByStepIdAndRewardCategoryId(stepId: Long, rewardCategoryId: Long): RewardHistory?

    // Updates the existing history (flags only ever switch on) or inserts a new one
    @Transaction
    suspend fun updateAndInsert(stepId: Long, rewardCategoryId: Long, isSendedPush: Boolean, isTakenReward: Boolean): RewardHistory =
        getHistoryByStepIdAndRewardCategoryId(stepId, rewardCategoryId)
            ?.apply {
                // A flag that is already true stays true, and only a false flag takes the passed
                // value. So a stored isSendedPush of true with an argument of false stays true.
                if (this.isSendedPush.not()) this.isSendedPush = isSendedPush
                if (this.isTakenReward.not()) this.isTakenReward = isTakenReward
                // updatedAt is refreshed on every call, even when neither flag changes.
                updatedAt = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            }
            ?.also { update(it) }
            ?: RewardHistory(
                stepId = stepId,
                rewardCategoryId = rewardCategoryId,
                isTakenReward = isTakenReward,
                isSendedPush = isSendedPush,
                updatedAt = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            ).also { it.id = insert(it) }

    /**
     * Returns the new row id, which updateAndInsert writes back into the entity it returns.
     */
    @Insert
    suspend fun insert(history: RewardHistory): Long

    @Update
    suspend fun update(history: RewardHistory): Int

    /**
     * Sets is_sended_push on every listed id in one statement and returns how many rows changed.
     */
    @Query("UPDATE RewardHistory SET is_sended_push = 1 WHERE id in (:historyIds)")
    suspend fun update(vararg historyIds: Long): Int

    /**
     * date() cuts created_at down to its YYYY-MM-DD part before the comparison, so the argument
     * must use that form.
     */
    @Query("DELETE FROM RewardHistory WHERE date(created_at) = ?")
    suspend fun deleteForTest(date: String): Int
}

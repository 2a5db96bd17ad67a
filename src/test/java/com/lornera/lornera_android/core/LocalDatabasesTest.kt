/*
 * Exercises the two Room databases directly. The step database is tested through its DAOs, once in
 * memory and once over a file built by raw SQL at schema version 3; the user cache is tested
 * through saveToLocalCache on parsed server responses. The in-memory test writes steps, rewards
 * and histories and reads them back with the pedometer's queries. The file test checks that those
 * same queries still find the old rows after Room opens the file. The cache test checks that a
 * user saved twice ends up as one row.
 */
package com.lornera.lornera_android.core

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.google.gson.Gson
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.core.caches.LocalCacheDatabase
import com.lornera.lornera_android.core.type.LocalUserResponse
import com.lornera.lornera_android.core.model.PedometerRewardModel
import com.lornera.lornera_android.core.model.SitterInfoResponseModel
import com.lornera.lornera_android.core.room.StepDatabase
import com.lornera.lornera_android.utils.DateUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pedometer's StepDatabase and the signed-in user's LocalCacheDatabase. */
@RunWith(RobolectricTestRunner::class)
class LocalDatabasesTest {

    /**
     * Read through AppDriver on each access rather than captured once.
     */
    private val app get() = AppDriver.app
    /**
     * Steps written with currentTimeMillis are looked up under this date string, so it must be
     * formatted the same way the DAOs store it.
     */
    private val today get() = DateUtils.getDate(System.currentTimeMillis(), "-")

    @Test
    fun stepsAndRewardsWrittenThroughTheDaosReadBackAsThePedometerReadsThem() = runBlocking {
        // An in-memory build leaves no file behind, so the test starts empty and needs nothing
        // beyond close.
        val db = Room.inMemoryDatabaseBuilder(app, StepDatabase::class.java).build()
        val user = db.userDao().updateAndInsertUser(0, 7)
        // A second updateAndInsertUser with the same pair of arguments returns the existing row,
        // not a new one.
        assertEquals(user.id, db.userDao().updateAndInsertUser(0, 7).id)
        // Writes on the same day add up: 3000 then 1500 gives 4500 in today's row, and the second
        // call returns that row for the histories below.
        db.stepDao().updateAndInsertStep(System.currentTimeMillis(), 3000, user.id)
        val step = db.stepDao().updateAndInsertStep(System.currentTimeMillis(), 1500, user.id)
        assertEquals(4500, db.stepDao().findByDate(today, 0, 7)?.step)
        // the steps not uploaded yet, summed per hour for the upload
        assertEquals(4500, db.stepDetailDao().getUpdateTargetSteps(0, 7, "2000-01-01 00:00:00").sumOf { it.step })

        // Two categories: index 1 at 4000 steps and index 3 at 10000 steps, each rewarding
        // amount/1000, which gives 4 and 10.
        val categories = listOf(1 to 4000, 3 to 10000).map { (idx, amount) ->
            db.rewardCategoryDao().updateAndInsert(PedometerRewardModel(idx, "$amount 보", amount, amount / 1000, idx, null))
        }
        // One history row per category for this step, with both flags false.
        categories.forEach { db.rewardHistoryDao().updateAndInsert(step.id, it.id, false, false) }
        // At 4500 steps only the 4000 threshold is passed, so exactly one pair, 4000 to 4, comes
        // back.
        val reached = db.rewardHistoryDao().getHistoriesAndCategory(step.id, 4500)
        assertEquals(listOf(4000 to 4), reached.map { it.stepAmount to it.reward })
        // once its push is sent, a reached reward is no longer pending; a category the server dropped is ignored
        db.rewardHistoryDao().update(reached.single().historyId)
        db.rewardCategoryDao().updateStatusByIds(listOf(1))
        // Even at 20000 steps, past both thresholds, the query returns nothing after those two
        // updates.
        assertTrue(db.rewardHistoryDao().getHistoriesAndCategory(step.id, 20000).isEmpty())
        db.close()
    }

    @Test
    fun anOldStepDatabaseKeepsItsRowsThroughTheCheckedInAutoMigrations() = runBlocking {
        // A named file, so Room can open the same database below; the parent directory is created
        // because opening a file in a missing directory fails.
        val file = app.getDatabasePath("old-steps").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            // version 3, as the auto-migrations from 2 to 3 leave it
            val auto = "`updated_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP"
            // Eight flag columns, is_receive_ and is_send_ for each of 4000, 6000, 8000 and 10000,
            // joined by commas into the Step definition.
            val flags = listOf("receive", "send").flatMap { k -> listOf(4000, 6000, 8000, 10000).map { "`is_${k}_$it` INTEGER NOT NULL" } }.joinToString()
            // These definitions must match what the migrations from version 3 expect, or Room's
            // schema check fails the open.
            execSQL("CREATE TABLE `User` (`user_type` INTEGER NOT NULL, `uidx` INTEGER NOT NULL, $auto)")
            execSQL("CREATE TABLE `Step` (`user_id` INTEGER NOT NULL, `date` TEXT NOT NULL, `step` INTEGER NOT NULL, $auto, `is_backuped` INTEGER NOT NULL, $flags, FOREIGN KEY(`user_id`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            execSQL("CREATE TABLE `StepDetail` (`date` TEXT NOT NULL, `step_id` INTEGER NOT NULL, `step` INTEGER NOT NULL, $auto, `is_backuped` INTEGER NOT NULL, FOREIGN KEY(`step_id`) REFERENCES `Step`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            execSQL("CREATE TABLE `RewardCategory` (`step_amount` INTEGER NOT NULL, `reward_idx` INTEGER NOT NULL, `reward` INTEGER NOT NULL, $auto, `is_enabled` INTEGER NOT NULL)")
            execSQL("CREATE TABLE `RewardHistory` (`step_id` INTEGER NOT NULL, `reward_category_id` INTEGER NOT NULL, `is_taken_reward` INTEGER NOT NULL, `is_sended_push` INTEGER NOT NULL, $auto, FOREIGN KEY(`step_id`) REFERENCES `Step`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`reward_category_id`) REFERENCES `RewardCategory`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            execSQL("CREATE INDEX `index_RewardHistory_step_id_reward_category_id` ON `RewardHistory` (`step_id`, `reward_category_id`)")
            // User 1 has type 0 and uidx 7, the pair the queries below pass.
            execSQL("INSERT INTO User (user_type, uidx, id) VALUES (0, 7, 1)")
            // Removing the type suffix from the flags string leaves the eight column names; after
            // 4200 come the id 1, then nine zeros, one for is_backuped and one for each flag.
            execSQL("INSERT INTO Step (user_id, date, step, id, is_backuped, ${flags.replace(" INTEGER NOT NULL", "")}) VALUES (1, ?, 4200, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0)", arrayOf(today))
            // One detail row of 4200 not yet uploaded, one enabled 4000 category and one pending
            // history, all tied to step 1.
            execSQL("INSERT INTO StepDetail (date, step_id, step, is_backuped) VALUES (?, 1, 4200, 0)", arrayOf(today))
            execSQL("INSERT INTO RewardCategory (step_amount, reward_idx, reward, id, is_enabled) VALUES (4000, 1, 4, 1, 1)")
            execSQL("INSERT INTO RewardHistory (step_id, reward_category_id, is_taken_reward, is_sended_push) VALUES (1, 1, 0, 0)")
            // Setting user_version to 3 tells Room which migrations to run when it opens the file.
            version = 3
            close()
        }

        // Room opens lazily, so the migrations run on the first query below.
        val db = Room.databaseBuilder(app, StepDatabase::class.java, "old-steps").build()
        assertEquals(4200, db.stepDao().findByDate(today, 0, 7)?.step)
        assertEquals(4200, db.stepDetailDao().getUpdateTargetSteps(0, 7, "2000-01-01 00:00:00").sumOf { it.step })
        // 4200 passes the 4000 threshold, so the carried-over history comes back with its
        // category.
        assertEquals(listOf(4000), db.rewardHistoryDao().getHistoriesAndCategory(1, 4200).map { it.stepAmount })
        db.close()
    }

    @Test
    fun theLocalCacheStoresTheSignedInUserOnceAndReturnsIt() = runBlocking {
        // Parsed from JSON so that the nested sitter and access-token fields arrive as the app
        // receives them.
        fun sitter(idx: Int, name: String) = Gson().fromJson(
            """{"sitter_info":{"idx":$idx,"email":"s$idx@lornera.example","name":"$name","phone":"01055556666"},"sendbird":{"access_token":{"access_token":"sb-$idx"}}}""",
            SitterInfoResponseModel::class.java
        )
        val users = LocalCacheDatabase.getInstance(app).UserDao()
        // Saving the same idx again under a new name must update the cached row rather than add
        // one; the second save returns Success with the stored user.
        sitter(907, "박시터").saveToLocalCache(app)
        val saved = sitter(907, "박선생").saveToLocalCache(app) as LocalUserResponse.Success
        val cached = users.firstOrNull(907, 1)
        // The row holds the later name, plus the phone and access token taken from the nested
        // JSON.
        assertEquals(listOf(saved.user.id, "박선생", "01055556666", "sb-907"), listOf(cached?.id, cached?.name, cached?.mobilePhone, cached?.sendbirdAccessToken))
        // Exactly one row for uidx 907 remains after both saves.
        assertEquals(1, users.all().count { it.uidx == 907L })
        // a deactivated account (idx 0) is not stored
        assertTrue(sitter(0, "탈퇴").saveToLocalCache(app) is LocalUserResponse.IsDeactivatedUser)
    }
}

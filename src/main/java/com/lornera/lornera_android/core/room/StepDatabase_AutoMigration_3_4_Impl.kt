/*
 * Moves version 3 to version 4 by rebuilding RewardHistory with the same columns and foreign keys.
 * The only change is that the composite index from the 2 to 3 step gives way to two single-column
 * indexes. Rows and ids are copied unchanged.
 */
package com.lornera.lornera_android.core.room

import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class StepDatabase_AutoMigration_3_4_Impl : Migration(3, 4) {
    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_RewardHistory` (`step_id` INTEGER NOT NULL, `reward_category_id` INTEGER NOT NULL, `is_taken_reward` INTEGER NOT NULL, `is_sended_push` INTEGER NOT NULL, `updated_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, FOREIGN KEY(`step_id`) REFERENCES `Step`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`reward_category_id`) REFERENCES `RewardCategory`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        connection.execSQL("INSERT INTO `_new_RewardHistory` (`step_id`,`reward_category_id`,`is_taken_reward`,`is_sended_push`,`updated_at`,`id`,`created_at`) SELECT `step_id`,`reward_category_id`,`is_taken_reward`,`is_sended_push`,`updated_at`,`id`,`created_at` FROM `RewardHistory`")
        // The drop also removes index_RewardHistory_step_id_reward_category_id.
        connection.execSQL("DROP TABLE `RewardHistory`")
        connection.execSQL("ALTER TABLE `_new_RewardHistory` RENAME TO `RewardHistory`")
        // These two indexes match the ones from version 2, so lookups by reward_category_id alone
        // can use an index again.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_RewardHistory_step_id` ON `RewardHistory` (`step_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_RewardHistory_reward_category_id` ON `RewardHistory` (`reward_category_id`)")
        // Only RewardHistory was rebuilt, so only its foreign keys are checked.
        foreignKeyCheck(connection, "RewardHistory")
    }
}

/*
 * Moves a version 1 database to version 2. It first creates the RewardCategory and RewardHistory
 * tables. It then rebuilds Step and StepDetail by creating a `_new_` copy, copying every row,
 * dropping the old table and renaming the copy, since SQLite cannot change a table's foreign key
 * clauses in place. Indexes are lost with each dropped table, so they are recreated after the
 * rename. Foreign keys of the rebuilt tables are checked last.
 */
package com.lornera.lornera_android.core.room

import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

/**
 * Migration(1, 2) pairs with the first AutoMigration entry in StepDatabase.
 */
internal class StepDatabase_AutoMigration_1_2_Impl : Migration(1, 2) {
    public override fun migrate(connection: SQLiteConnection) {
        // created_at and updated_at default to CURRENT_TIMESTAMP, so an insert that omits them
        // gets the current UTC time as text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RewardCategory` (`step_amount` INTEGER NOT NULL, `reward_idx` INTEGER NOT NULL, `reward` INTEGER NOT NULL, `updated_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `is_enabled` INTEGER NOT NULL)")
        // ON UPDATE CASCADE copies a changed Step or RewardCategory id into the matching rows
        // here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RewardHistory` (`step_id` INTEGER NOT NULL, `reward_category_id` INTEGER NOT NULL, `is_taken_reward` INTEGER NOT NULL, `is_sended_push` INTEGER NOT NULL, `updated_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, FOREIGN KEY(`step_id`) REFERENCES `Step`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`reward_category_id`) REFERENCES `RewardCategory`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )")
        // Each foreign key column gets its own index, so lookups by either one alone can use an
        // index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_RewardHistory_step_id` ON `RewardHistory` (`step_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_RewardHistory_reward_category_id` ON `RewardHistory` (`reward_category_id`)")
        // Step now references User with ON UPDATE CASCADE, so a changed user id is carried into
        // Step.user_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_Step` (`user_id` INTEGER NOT NULL, `date` TEXT NOT NULL, `step` INTEGER NOT NULL, `updated_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `is_backuped` INTEGER NOT NULL, `is_receive_4000` INTEGER NOT NULL, `is_receive_6000` INTEGER NOT NULL, `is_receive_8000` INTEGER NOT NULL, `is_receive_10000` INTEGER NOT NULL, `is_send_4000` INTEGER NOT NULL, `is_send_6000` INTEGER NOT NULL, `is_send_8000` INTEGER NOT NULL, `is_send_10000` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )")
        // Column lists match by position. Copying id keeps existing ids, so rows in StepDetail and
        // RewardHistory that point at Step stay valid.
        connection.execSQL("INSERT INTO `_new_Step` (`user_id`,`date`,`step`,`updated_at`,`id`,`created_at`,`is_backuped`,`is_receive_4000`,`is_receive_6000`,`is_receive_8000`,`is_receive_10000`,`is_send_4000`,`is_send_6000`,`is_send_8000`,`is_send_10000`) SELECT `user_id`,`date`,`step`,`updated_at`,`id`,`created_at`,`is_backuped`,`is_receive_4000`,`is_receive_6000`,`is_receive_8000`,`is_receive_10000`,`is_send_4000`,`is_send_6000`,`is_send_8000`,`is_send_10000` FROM `Step`")
        // The old table must be dropped before the rename can take its name.
        connection.execSQL("DROP TABLE `Step`")
        connection.execSQL("ALTER TABLE `_new_Step` RENAME TO `Step`")
        // The index went away with the dropped table and must be rebuilt on the renamed one.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Step_user_id` ON `Step` (`user_id`)")
        // StepDetail gets the same rebuild, with step_id referencing Step and cascading on update.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_StepDetail` (`date` TEXT NOT NULL, `step_id` INTEGER NOT NULL, `step` INTEGER NOT NULL, `updated_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `is_backuped` INTEGER NOT NULL, FOREIGN KEY(`step_id`) REFERENCES `Step`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )")
        connection.execSQL("INSERT INTO `_new_StepDetail` (`date`,`step_id`,`step`,`updated_at`,`id`,`created_at`,`is_backuped`) SELECT `date`,`step_id`,`step`,`updated_at`,`id`,`created_at`,`is_backuped` FROM `StepDetail`")
        connection.execSQL("DROP TABLE `StepDetail`")
        connection.execSQL("ALTER TABLE `_new_StepDetail` RENAME TO `StepDetail`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_StepDetail_step_id` ON `StepDetail` (`step_id`)")
        // Fails the migration if any row in the rebuilt tables points to a parent id that does not
        // exist.
        foreignKeyCheck(connection, "Step")
        foreignKeyCheck(connection, "StepDetail")
    }
}

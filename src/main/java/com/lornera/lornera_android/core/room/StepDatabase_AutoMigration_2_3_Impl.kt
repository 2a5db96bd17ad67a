/*
 * Moves version 2 to version 3 by rebuilding Step, StepDetail and RewardHistory with unchanged
 * columns. Every foreign key moves from ON UPDATE CASCADE to ON UPDATE NO ACTION. Each table goes
 * through the same create, copy, drop, rename and re-index sequence. Ids are copied as they are,
 * so references between the tables survive the rebuild. RewardHistory's two single-column indexes
 * are replaced by one composite index.
 */
package com.lornera.lornera_android.core.room

import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class StepDatabase_AutoMigration_2_3_Impl : Migration(2, 3) {
    public override fun migrate(connection: SQLiteConnection) {
        // With NO ACTION, changing a User id no longer rewrites Step.user_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_Step` (`user_id` INTEGER NOT NULL, `date` TEXT NOT NULL, `step` INTEGER NOT NULL, `updated_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `is_backuped` INTEGER NOT NULL, `is_receive_4000` INTEGER NOT NULL, `is_receive_6000` INTEGER NOT NULL, `is_receive_8000` INTEGER NOT NULL, `is_receive_10000` INTEGER NOT NULL, `is_send_4000` INTEGER NOT NULL, `is_send_6000` INTEGER NOT NULL, `is_send_8000` INTEGER NOT NULL, `is_send_10000` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // Every column is copied, including id, so nothing is lost or renumbered.
        connection.execSQL("INSERT INTO `_new_Step` (`user_id`,`date`,`step`,`updated_at`,`id`,`created_at`,`is_backuped`,`is_receive_4000`,`is_receive_6000`,`is_receive_8000`,`is_receive_10000`,`is_send_4000`,`is_send_6000`,`is_send_8000`,`is_send_10000`) SELECT `user_id`,`date`,`step`,`updated_at`,`id`,`created_at`,`is_backuped`,`is_receive_4000`,`is_receive_6000`,`is_receive_8000`,`is_receive_10000`,`is_send_4000`,`is_send_6000`,`is_send_8000`,`is_send_10000` FROM `Step`")
        // Dropping Step also drops index_Step_user_id, which is recreated after the rename.
        connection.execSQL("DROP TABLE `Step`")
        connection.execSQL("ALTER TABLE `_new_Step` RENAME TO `Step`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Step_user_id` ON `Step` (`user_id`)")
        // StepDetail keeps its columns; only its step_id key loses the cascade on update.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_StepDetail` (`date` TEXT NOT NULL, `step_id` INTEGER NOT NULL, `step` INTEGER NOT NULL, `updated_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `is_backuped` INTEGER NOT NULL, FOREIGN KEY(`step_id`) REFERENCES `Step`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        connection.execSQL("INSERT INTO `_new_StepDetail` (`date`,`step_id`,`step`,`updated_at`,`id`,`created_at`,`is_backuped`) SELECT `date`,`step_id`,`step`,`updated_at`,`id`,`created_at`,`is_backuped` FROM `StepDetail`")
        connection.execSQL("DROP TABLE `StepDetail`")
        connection.execSQL("ALTER TABLE `_new_StepDetail` RENAME TO `StepDetail`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_StepDetail_step_id` ON `StepDetail` (`step_id`)")
        // Both RewardHistory keys lose the cascade on update.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_RewardHistory` (`step_id` INTEGER NOT NULL, `reward_category_id` INTEGER NOT NULL, `is_taken_reward` INTEGER NOT NULL, `is_sended_push` INTEGER NOT NULL, `updated_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, FOREIGN KEY(`step_id`) REFERENCES `Step`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`reward_category_id`) REFERENCES `RewardCategory`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        connection.execSQL("INSERT INTO `_new_RewardHistory` (`step_id`,`reward_category_id`,`is_taken_reward`,`is_sended_push`,`updated_at`,`id`,`created_at`) SELECT `step_id`,`reward_category_id`,`is_taken_reward`,`is_sended_push`,`updated_at`,`id`,`created_at` FROM `RewardHistory`")
        // This drop also removes the two single-column indexes created in the 1 to 2 step.
        connection.execSQL("DROP TABLE `RewardHistory`")
        connection.execSQL("ALTER TABLE `_new_RewardHistory` RENAME TO `RewardHistory`")
        // A composite index with step_id leading serves lookups by step_id alone or by both
        // columns. Lookups by reward_category_id alone cannot use it.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_RewardHistory_step_id_reward_category_id` ON `RewardHistory` (`step_id`, `reward_category_id`)")
        // Each rebuilt table is checked, so a row whose step_id, user_id or reward_category_id has
        // no parent fails the migration.
        foreignKeyCheck(connection, "Step")
        foreignKeyCheck(connection, "StepDetail")
        foreignKeyCheck(connection, "RewardHistory")
    }
}

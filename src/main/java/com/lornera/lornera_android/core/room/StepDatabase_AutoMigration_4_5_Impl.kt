/*
 * Upgrades the Room schema from version 4 to 5 by rebuilding four tables in turn: Step,
 * StepDetail, User and RewardCategory. Each rebuild follows the same sequence: create a `_new_`
 * table with the target definition, copy every row by column name, drop the old table, rename the
 * new one into place and recreate its indexes. Foreign key consistency is checked once, after all
 * four rebuilds, on the two tables that declare foreign keys.
 */
package com.lornera.lornera_android.core.room

import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Passing 4 and 5 to Migration binds this class to upgrades that start at version 4 and end at
 * version 5.
 */
internal class StepDatabase_AutoMigration_4_5_Impl : Migration(4, 5) {
  public override fun migrate(connection: SQLiteConnection) {
    // The `DEFAULT CURRENT_TIMESTAMP` clauses only fill timestamps on later inserts that omit
    // them; the copy below supplies every column, so existing timestamps are kept.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_Step` (`user_id` INTEGER NOT NULL, `date` TEXT NOT NULL, `step` INTEGER NOT NULL, `updated_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `is_backuped` INTEGER NOT NULL, `is_receive_4000` INTEGER NOT NULL, `is_receive_6000` INTEGER NOT NULL, `is_receive_8000` INTEGER NOT NULL, `is_receive_10000` INTEGER NOT NULL, `is_send_4000` INTEGER NOT NULL, `is_send_6000` INTEGER NOT NULL, `is_send_8000` INTEGER NOT NULL, `is_send_10000` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
    // The copy includes `id` explicitly, so primary keys stay identical and StepDetail rows that
    // point at Step ids still match after the swap.
    connection.execSQL("INSERT INTO `_new_Step` (`user_id`,`date`,`step`,`updated_at`,`id`,`created_at`,`is_backuped`,`is_receive_4000`,`is_receive_6000`,`is_receive_8000`,`is_receive_10000`,`is_send_4000`,`is_send_6000`,`is_send_8000`,`is_send_10000`) SELECT `user_id`,`date`,`step`,`updated_at`,`id`,`created_at`,`is_backuped`,`is_receive_4000`,`is_receive_6000`,`is_receive_8000`,`is_receive_10000`,`is_send_4000`,`is_send_6000`,`is_send_8000`,`is_send_10000` FROM `Step`")
    connection.execSQL("DROP TABLE `Step`")
    connection.execSQL("ALTER TABLE `_new_Step` RENAME TO `Step`")
    // In SQLite, dropping a table also drops its indexes, so each index has to be recreated on the
    // renamed table.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Step_user_id` ON `Step` (`user_id`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Step_date` ON `Step` (`date`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Step_created_at` ON `Step` (`created_at`)")
    // The foreign key names `Step`, so it resolves to the Step table rebuilt just above.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_StepDetail` (`date` TEXT NOT NULL, `step_id` INTEGER NOT NULL, `step` INTEGER NOT NULL, `updated_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `is_backuped` INTEGER NOT NULL, FOREIGN KEY(`step_id`) REFERENCES `Step`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
    connection.execSQL("INSERT INTO `_new_StepDetail` (`date`,`step_id`,`step`,`updated_at`,`id`,`created_at`,`is_backuped`) SELECT `date`,`step_id`,`step`,`updated_at`,`id`,`created_at`,`is_backuped` FROM `StepDetail`")
    connection.execSQL("DROP TABLE `StepDetail`")
    connection.execSQL("ALTER TABLE `_new_StepDetail` RENAME TO `StepDetail`")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_StepDetail_date` ON `StepDetail` (`date`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_StepDetail_step_id` ON `StepDetail` (`step_id`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_StepDetail_created_at` ON `StepDetail` (`created_at`)")
    // User is rebuilt after Step even though Step references it. The reference is by table name,
    // so it points at this table once it is renamed to `User`.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_User` (`user_type` INTEGER NOT NULL, `uidx` INTEGER NOT NULL, `updated_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP)")
    connection.execSQL("INSERT INTO `_new_User` (`user_type`,`uidx`,`updated_at`,`id`,`created_at`) SELECT `user_type`,`uidx`,`updated_at`,`id`,`created_at` FROM `User`")
    connection.execSQL("DROP TABLE `User`")
    connection.execSQL("ALTER TABLE `_new_User` RENAME TO `User`")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_User_uidx` ON `User` (`uidx`)")
    // RewardCategory has no foreign key, so it is left out of the checks at the end.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_RewardCategory` (`step_amount` INTEGER NOT NULL, `reward_idx` INTEGER NOT NULL, `reward` INTEGER NOT NULL, `updated_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `is_enabled` INTEGER NOT NULL)")
    connection.execSQL("INSERT INTO `_new_RewardCategory` (`step_amount`,`reward_idx`,`reward`,`updated_at`,`id`,`created_at`,`is_enabled`) SELECT `step_amount`,`reward_idx`,`reward`,`updated_at`,`id`,`created_at`,`is_enabled` FROM `RewardCategory`")
    connection.execSQL("DROP TABLE `RewardCategory`")
    connection.execSQL("ALTER TABLE `_new_RewardCategory` RENAME TO `RewardCategory`")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_RewardCategory_reward_idx` ON `RewardCategory` (`reward_idx`)")
    // These checks run only after every table is swapped in, so they see the final ids. Room's
    // helper fails the migration if any Step user_id or StepDetail step_id has no matching parent
    // row.
    foreignKeyCheck(connection, "Step")
    foreignKeyCheck(connection, "StepDetail")
  }
}

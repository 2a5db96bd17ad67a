/*
 * Upgrades the schema from version 5 to 6 by rebuilding only the Step table. It uses the same
 * create, copy, drop and rename sequence as the 4 to 5 migration, then rechecks Step's foreign key
 * to User.
 */
package com.lornera.lornera_android.core.room

import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class StepDatabase_AutoMigration_5_6_Impl : Migration(5, 6) {
  public override fun migrate(connection: SQLiteConnection) {
    // This column list matches the version 5 definition column for column, so every value is
    // copied unchanged, including ids and timestamps.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_Step` (`user_id` INTEGER NOT NULL, `date` TEXT NOT NULL, `step` INTEGER NOT NULL, `updated_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `is_backuped` INTEGER NOT NULL, `is_receive_4000` INTEGER NOT NULL, `is_receive_6000` INTEGER NOT NULL, `is_receive_8000` INTEGER NOT NULL, `is_receive_10000` INTEGER NOT NULL, `is_send_4000` INTEGER NOT NULL, `is_send_6000` INTEGER NOT NULL, `is_send_8000` INTEGER NOT NULL, `is_send_10000` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
    connection.execSQL("INSERT INTO `_new_Step` (`user_id`,`date`,`step`,`updated_at`,`id`,`created_at`,`is_backuped`,`is_receive_4000`,`is_receive_6000`,`is_receive_8000`,`is_receive_10000`,`is_send_4000`,`is_send_6000`,`is_send_8000`,`is_send_10000`) SELECT `user_id`,`date`,`step`,`updated_at`,`id`,`created_at`,`is_backuped`,`is_receive_4000`,`is_receive_6000`,`is_receive_8000`,`is_receive_10000`,`is_send_4000`,`is_send_6000`,`is_send_8000`,`is_send_10000` FROM `Step`")
    connection.execSQL("DROP TABLE `Step`")
    connection.execSQL("ALTER TABLE `_new_Step` RENAME TO `Step`")
    // Only the user_id and date indexes are recreated here. The created_at index from version 5 is
    // dropped with the old table, so version 6 has no index on that column.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Step_user_id` ON `Step` (`user_id`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Step_date` ON `Step` (`date`)")
    // Fails the migration if any copied row's user_id has no matching id in User.
    foreignKeyCheck(connection, "Step")
  }
}

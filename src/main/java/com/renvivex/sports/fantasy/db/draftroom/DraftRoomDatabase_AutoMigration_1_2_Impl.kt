/*
 * Migrates the draft room schema from version 1 to 2 by adding a nullable keeper column to
 * draft_pick, so existing rows read NULL.
 */
package com.renvivex.sports.fantasy.db.draftroom

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

class DraftRoomDatabase_AutoMigration_1_2_Impl : Migration(1, 2) {
    override fun migrate(
        connection: SQLiteConnection,
    ) {
        connection.execSQL(
            "ALTER TABLE `draft_pick` ADD COLUMN `keeper` INTEGER DEFAULT NULL"
        )
    }
}

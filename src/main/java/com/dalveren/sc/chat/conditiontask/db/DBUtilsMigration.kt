/*
 * A Room migration whose work is a function set after construction. migrate hands the database to
 * that function, which must be assigned first.
 */
package com.dalveren.sc.chat.conditiontask.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DBUtilsMigration protected constructor() : Migration(0, 0) {
    lateinit var migrateAction: (SupportSQLiteDatabase) -> Unit
    override fun migrate(database: SupportSQLiteDatabase) {
        migrateAction(database)
    }
}

/*
 * Auto-migration spec that tells Room to drop users.blockStatus in the migration it is attached
 * to; its post-migrate hook is empty.
 */
package com.elronor.wego_core.room.spec

import androidx.room.DeleteColumn
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 删除表数据的列
 */
@DeleteColumn.Entries(
    DeleteColumn(
        tableName = "users",
        columnName = "blockStatus"
    )
)
class UserBlockStateDeleteColumn : AutoMigrationSpec {
    override fun onPostMigrate(db: SupportSQLiteDatabase) {}
}

/*
 * Auto-migration spec that tells Room to drop the level and levelNum columns from users in its
 * attached migration; its post-migrate hook is empty.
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
        columnName = "level"
    ),
    DeleteColumn(
        tableName = "users",
        columnName = "levelNum"
    )
)
class UserSuperOldColumn : AutoMigrationSpec {
    override fun onPostMigrate(db: SupportSQLiteDatabase) {}
}

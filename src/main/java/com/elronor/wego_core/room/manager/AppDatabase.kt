/*
 * Room database over the UserInfo and LocalMusicInfo entities at schema version 2, with Room
 * generating the 1-to-2 migration; callers reach each table through the two DAO getters.
 */
package com.elronor.wego_core.room.manager

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import com.elronor.wego_core.player.bean.LocalMusicInfo
import com.elronor.wego_core.user.bean.UserInfo

@Database(
    entities = [
        UserInfo::class,
        LocalMusicInfo::class,
    ],
    version = 2, exportSchema = true,
    autoMigrations = [
        AutoMigration(
            from = 1,
            to = 2,
        ),
    ],
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun usersDao(): UsersDao
    abstract fun musicDao(): MusicsDao
}

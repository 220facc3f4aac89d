/*
 * Room access to the users table: read all rows, several rows by uid, or one row by uid; insert
 * while skipping conflicts; and update an existing row.
 */
package com.elronor.wego_core.room.manager

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.elronor.wego_core.user.bean.UserInfo

@Dao
interface UsersDao {
    @Query("SELECT * FROM users")
    fun getAll(): List<UserInfo>

    @Query("SELECT * FROM users WHERE uid IN (:userIds)")
    fun loadAllByIds(userIds: IntArray): List<UserInfo>

    @Query("SELECT * FROM users WHERE uid = :queryUid")
    fun queryUsersByUid( queryUid: Long): UserInfo?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(usersInfo: UserInfo):Long


    /**
     * Matches on the primary key and returns the number of rows changed, which is 0 when the user
     * is not stored.
     */
    @Update
    fun updateUsers(usersInfo: UserInfo): Int
}

/*
 * Room access to the local_music table: read all rows or one row by localMusicId, insert while
 * skipping conflicting rows, and delete.
 */
package com.elronor.wego_core.room.manager

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elronor.wego_core.player.bean.LocalMusicInfo

@Dao
interface MusicsDao {
    @Query("SELECT * FROM local_music")
    fun queryLocalMusicAllByContains():List<LocalMusicInfo>

    @Query("SELECT * FROM local_music")
    fun queryLocalMusicAll():List<LocalMusicInfo>


    /**
     * Null when no row has that id.
     */
    @Query("SELECT * FROM local_music WHERE localMusicId=:localMusicId")
    fun queryMusicByLocalId(localMusicId:Long):LocalMusicInfo?


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(localMusicInfo:LocalMusicInfo):Long


    /**
     * Ids follow the input order; a row skipped by IGNORE gives -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(localMusicInfo: List<LocalMusicInfo>): List<Long>


    /**
     * Returns how many rows were removed.
     */
    @Delete
    fun delete(localMusicInfo: LocalMusicInfo): Int


}

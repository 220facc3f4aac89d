/*
 * Reads and stores LocalMusicInfo rows through a MusicsDao taken once, in init, from
 * RoomDatabaseHelper._database. Player-list membership is a flag on each row: adding and removing
 * only set isInPlayerList and insert the row again.
 */
package com.elronor.wego_core.player.core

import com.lanvovo.core.event.AbstractBaseCore
import com.qiniu.android.utils.LogUtil
import com.elronor.wego_core.player.bean.LocalMusicInfo
import com.elronor.wego_core.room.core.helper.RoomDatabaseHelper
import com.elronor.wego_core.room.manager.MusicsDao

class PlayerDatabaseCoreImpl : AbstractBaseCore(), IPlayerDatabaseCore {
    private val _musicsDao: MusicsDao

    /* ========================= Player ========================= */
    override fun addToPlayerList(localMusicInfo: LocalMusicInfo) {
        // The flag is set on the caller's object before insert, so the caller sees the change and
        // any other edits it made are written too.
        localMusicInfo.isInPlayerList = true
        _musicsDao.insert(localMusicInfo)
    }

    override fun deleteFromPlayerList(localMusicInfo: LocalMusicInfo) {
        localMusicInfo.isInPlayerList = false
        _musicsDao.insert(localMusicInfo)
    }

    override fun queryAllLocalMusicInfos(): List<LocalMusicInfo> {
        return _musicsDao.queryLocalMusicAll()
    }

    override fun queryPlayerListLocalMusicInfos(): List<LocalMusicInfo> {
        return _musicsDao.queryLocalMusicAllByContains()
    }

    override fun replaceAllLocalMusics(localMusicInfoList: List<LocalMusicInfo?>?) {
        // A null or empty list leaves the stored rows untouched, so this cannot be used to clear
        // the table.
        if (localMusicInfoList == null || localMusicInfoList.isEmpty()) {
            LogUtil.d(TAG, "replaceAllLocalMusics --> localMusicInfoList is null or empty.")
            return
        }
        // Deletes each stored row whose localId appears in no entry of the new list, then inserts
        // the non-null entries. Null entries are skipped in both steps.
        _musicsDao.queryLocalMusicAll().forEach { old -> if (localMusicInfoList.none { it?.localId == old.localId }) _musicsDao.delete(old) }
        _musicsDao.insert(localMusicInfoList.filterNotNull())
    }

    override fun requestLocalMusicInfoByLocalId(localId: Long): LocalMusicInfo {
        // Throws NullPointerException when no row has this localId.
        return _musicsDao.queryMusicByLocalId(localId)!!
    }

    companion object {
        /* constant */
        private const val TAG = "PlayerDatabaseCoreImpl"
    }

    init {
        val database = RoomDatabaseHelper._database
        _musicsDao = database.musicDao()
    }
}

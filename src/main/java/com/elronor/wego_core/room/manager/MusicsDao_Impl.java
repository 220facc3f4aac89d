/*
 * Stores and reads LocalMusicInfo rows in the `musics` table through the RoomDatabase passed to
 * the constructor. The constructor builds two statement adapters once, and later calls reuse them:
 * one writes all five columns with insert-or-replace, the other deletes by `localId`. Each write
 * runs its adapter call inside its own transaction. Each read acquires a RoomSQLiteQuery, runs it
 * through DBUtil and copies the cursor columns onto new LocalMusicInfo objects, then closes the
 * cursor and releases the query in a finally block. The five column names must match across the
 * SQL, the bind indexes and the cursor reads.
 */
package com.elronor.wego_core.room.manager;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.elronor.wego_core.player.bean.LocalMusicInfo;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

public final class MusicsDao_Impl implements MusicsDao {
    /**
     * The database shared by both adapters and every query; all transactions and cursors come from
     * it.
     */
    private final RoomDatabase __db;

    /**
     * Shared by both insert overloads.
     */
    private final EntityInsertionAdapter<LocalMusicInfo> __insertionAdapterOfLocalMusicInfo;

    /**
     * Used only by delete; it binds just the key, so the other fields of the passed object play no
     * part.
     */
    private final EntityDeletionOrUpdateAdapter<LocalMusicInfo> __deletionAdapterOfLocalMusicInfo;

    public MusicsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocalMusicInfo = new EntityInsertionAdapter<LocalMusicInfo>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes with an existing one on a unique or primary
                // key overwrite it instead of failing, so writing the same key twice leaves one
                // updated row.
                return "INSERT OR REPLACE INTO `musics` (`localId`,`songName`,`localUri`,`duration`,`isInPlayerList`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalMusicInfo value) {
                // Parameter indexes start at 1 and follow the column order in the SQL above.
                stmt.bindLong(1, value.getLocalId());
                // The null branch stores SQL NULL instead of passing null to bindString; the same
                // pattern guards localUri.
                if (value.getSongName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSongName());
                }
                if (value.getLocalUri() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLocalUri());
                }
                stmt.bindLong(4, value.getDuration());
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 or 0;
                // queryLocalMusicAllByContains filters on exactly 1.
                _tmp = value.isInPlayerList() ? 1 : 0;
                stmt.bindLong(5, _tmp);
            }
        };
        this.__deletionAdapterOfLocalMusicInfo = new EntityDeletionOrUpdateAdapter<LocalMusicInfo>(__db) {
            @Override
            public String createQuery() {
                // localId is the only WHERE term, so a row is removed whenever its key matches,
                // whatever its other columns hold.
                return "DELETE FROM `musics` WHERE `localId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalMusicInfo value) {
                stmt.bindLong(1, value.getLocalId());
            }
        };
    }

    @Override
    public long insert(final LocalMusicInfo musicInfo) {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached, so an exception from the adapter rolls the insert back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the row that was inserted or that replaced an old one.
            long _result = __insertionAdapterOfLocalMusicInfo.insertAndReturnId(musicInfo);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insert(final List<LocalMusicInfo> musicInfoList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure on any element rolls back
            // all of them; the ids come back in list order.
            List<Long> _result = __insertionAdapterOfLocalMusicInfo.insertAndReturnIdsList(musicInfoList);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final LocalMusicInfo musicInfo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows removed: 0 when no row has that localId, 1 when
            // one does.
            int _total = 0;
            _total += __deletionAdapterOfLocalMusicInfo.handle(musicInfo);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<LocalMusicInfo> queryLocalMusicAll() {
        // There are no arguments, so the query is acquired with zero bind slots; an empty table
        // yields an empty list, not null.
        final String _sql = "SELECT * FROM musics";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs without copying the cursor and without a cancellation signal; the finally block
        // below closes the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name rather than position, so SELECT * keeps working if the
            // column order changes; a missing column throws before any row is read.
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
            final int _cursorIndexOfLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localUri");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfIsInPlayerList = CursorUtil.getColumnIndexOrThrow(_cursor, "isInPlayerList");
            // getCount only presizes the list; rows are still added one at a time as the cursor
            // advances.
            final List<LocalMusicInfo> _result = new ArrayList<LocalMusicInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LocalMusicInfo _item;
                _item = new LocalMusicInfo();
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                _item.setLocalId(_tmpLocalId);
                final String _tmpSongName;
                // A SQL NULL in a text column becomes a null field, and the same check is made for
                // localUri.
                if (_cursor.isNull(_cursorIndexOfSongName)) {
                    _tmpSongName = null;
                } else {
                    _tmpSongName = _cursor.getString(_cursorIndexOfSongName);
                }
                _item.setSongName(_tmpSongName);
                final String _tmpLocalUri;
                if (_cursor.isNull(_cursorIndexOfLocalUri)) {
                    _tmpLocalUri = null;
                } else {
                    _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri);
                }
                _item.setLocalUri(_tmpLocalUri);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                _item.setDuration(_tmpDuration);
                final boolean _tmpIsInPlayerList;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsInPlayerList);
                // Any non-zero stored value reads back as true, so 1 gives true and 0 gives false.
                _tmpIsInPlayerList = _tmp != 0;
                _item.setInPlayerList(_tmpIsInPlayerList);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LocalMusicInfo> queryLocalMusicAllByContains() {
        // Only rows whose flag is stored as exactly 1 match, which is the value the insert adapter
        // writes for true.
        final String _sql = "SELECT * FROM musics WHERE isInPlayerList = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The row mapping below matches queryLocalMusicAll, so a column change must be made in
        // both places and in queryMusicByLocalId.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
            final int _cursorIndexOfLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localUri");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfIsInPlayerList = CursorUtil.getColumnIndexOrThrow(_cursor, "isInPlayerList");
            final List<LocalMusicInfo> _result = new ArrayList<LocalMusicInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LocalMusicInfo _item;
                _item = new LocalMusicInfo();
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                _item.setLocalId(_tmpLocalId);
                final String _tmpSongName;
                if (_cursor.isNull(_cursorIndexOfSongName)) {
                    _tmpSongName = null;
                } else {
                    _tmpSongName = _cursor.getString(_cursorIndexOfSongName);
                }
                _item.setSongName(_tmpSongName);
                final String _tmpLocalUri;
                if (_cursor.isNull(_cursorIndexOfLocalUri)) {
                    _tmpLocalUri = null;
                } else {
                    _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri);
                }
                _item.setLocalUri(_tmpLocalUri);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                _item.setDuration(_tmpDuration);
                final boolean _tmpIsInPlayerList;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsInPlayerList);
                _tmpIsInPlayerList = _tmp != 0;
                _item.setInPlayerList(_tmpIsInPlayerList);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LocalMusicInfo queryMusicByLocalId(final long musicId) {
        final String _sql = "SELECT * FROM musics WHERE localId = (?)";
        // One bind slot, filled with the id at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, musicId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
            final int _cursorIndexOfLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localUri");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfIsInPlayerList = CursorUtil.getColumnIndexOrThrow(_cursor, "isInPlayerList");
            final LocalMusicInfo _result;
            // Only the first row is mapped; the result is null when no row has this localId.
            if(_cursor.moveToFirst()) {
                _result = new LocalMusicInfo();
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                _result.setLocalId(_tmpLocalId);
                final String _tmpSongName;
                if (_cursor.isNull(_cursorIndexOfSongName)) {
                    _tmpSongName = null;
                } else {
                    _tmpSongName = _cursor.getString(_cursorIndexOfSongName);
                }
                _result.setSongName(_tmpSongName);
                final String _tmpLocalUri;
                if (_cursor.isNull(_cursorIndexOfLocalUri)) {
                    _tmpLocalUri = null;
                } else {
                    _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri);
                }
                _result.setLocalUri(_tmpLocalUri);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                _result.setDuration(_tmpDuration);
                final boolean _tmpIsInPlayerList;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsInPlayerList);
                _tmpIsInPlayerList = _tmp != 0;
                _result.setInPlayerList(_tmpIsInPlayerList);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // An empty list means no type converters are used: each column maps directly to a long, a
        // string or a 0/1 integer.
        return Collections.emptyList();
    }
}

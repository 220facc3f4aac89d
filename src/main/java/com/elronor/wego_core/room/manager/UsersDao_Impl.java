/*
 * Persists user profile records in a `users` table on Android through the Room library, covering
 * single-row insert, update, read-all, read-by-id-list and read-by-uid operations. Writes pass a
 * UserInfo to one of two statement adapters built in the constructor. Each adapter binds the 28
 * profile columns in a fixed positional order, turning objects into strings with converter objects
 * and Booleans into 1, 0 or NULL. Reads run a pooled RoomSQLiteQuery, look up column indices by
 * name, and rebuild UserInfo objects through the reverse conversions. Every public method first
 * checks that it is not running inside a suspending transaction, and each query releases its
 * cursor and pooled statement in a finally block.
 */
package com.elronor.wego_core.room.manager;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.elronor.wego_core.user.bean.Gender;
import com.elronor.wego_core.user.bean.UserInfo;
import com.elronor.wego_core.user.converters.CountryInfoConverters;
import com.elronor.wego_core.user.converters.PrivatePhotoConverters;
import com.elronor.wego_core.user.converters.UserRoleConverters;
import com.elronor.wego_core.user.converters.VipDetailsInfoConverters;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

/**
 * Implements UsersDao on one RoomDatabase handle. The only shared mutable state is the database
 * itself: the adapters, converters and Gender helpers keep no per-call data, so each method call
 * stands alone. The column list appears in five places: the insert SQL and its binder, the update
 * SQL and its binder, and the three readers. Any change to a column has to be made in all five, or
 * the indices will bind values to the wrong columns.
 */
public final class UsersDao_Impl implements UsersDao {
    /**
     * Handle used by every method to assert the calling context, open and close write
     * transactions, and run the read queries through DBUtil.
     */
    private final RoomDatabase __db;

    /**
     * Binds a UserInfo into the INSERT OR REPLACE statement from createQuery below; insert uses it
     * through insertAndReturnId.
     */
    private final EntityInsertionAdapter __insertionAdapterOfUserInfo;

    /**
     * Converter instances are created once per DAO and shared by the insert binder, the update
     * binder and all three readers, so whatever a converter writes is what the readers later parse
     * back.
     */
    private final CountryInfoConverters __countryInfoConverters = new CountryInfoConverters();

    private final PrivatePhotoConverters __privatePhotoConverters = new PrivatePhotoConverters();

    private final UserRoleConverters __userRoleConverters = new UserRoleConverters();

    /**
     * Its fromCountryInfo and toCountryInfo methods are the pair used for the vipDetailsInfo
     * column, in both the binders and the readers.
     */
    private final VipDetailsInfoConverters __vipDetailsInfoConverters = new VipDetailsInfoConverters();

    /**
     * Binds a UserInfo into the UPDATE OR ABORT statement; updateUsers calls its handle method,
     * which returns the number of rows changed.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserInfo;

    /**
     * Stores the database and builds the two write adapters around it. Nothing is executed here:
     * each adapter only supplies SQL text and a bind routine that Room runs when insert or
     * updateUsers calls it.
     */
    public UsersDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // The 28 column names fix the bind positions 1 to 28 used below. nullif(?, 0)
                // sends a uid of 0 to SQLite as NULL and passes any other uid through unchanged.
                // For example, uid 0 arrives as NULL and uid 42 arrives as 42. OR REPLACE means
                // that when a new row conflicts with an existing row on a uniqueness constraint,
                // SQLite deletes the existing row and inserts the new one instead of failing.
                return "INSERT OR REPLACE INTO `users` (`uid`,`erbanNo`,`phone`,`birth`,`age`,`nick`,`countryInfo`,`gender`,`avatar`,`experLevel`,`experLevelPic`,`charmLevel`,`charmLevelPic`,`growthLevelPic`,`carUrl`,`carVggUrl`,`mp4Url`,`privatePhoto`,`userRoles`,`headwearUrl`,`headwearVggUrl`,`newestAccountFlag`,`canUpdateGender`,`canUpdateBirth`,`userDesc`,`vipDetailsInfo`,`allowTrack`,`canUpdateCountry`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Type bridge from the raw adapter signature. An entity that is not a UserInfo
                // fails here with a ClassCastException before anything is bound.
                bind(statement, (UserInfo) entity);
            }

            // The positions must stay in the same order as the column list in createQuery. Each
            // nullable value is checked before binding, because bindString and bindLong take
            // non-null values and a missing field has to become SQL NULL explicitly.
            public void bind(SupportSQLiteStatement statement, UserInfo entity) {
                // uid, erbanNo, birth and age are bound with no null check because their getters
                // return primitives. A uid of 0 is bound as 0 here and then turned into NULL by
                // nullif in the SQL.
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getErbanNo());
                // Nullable string pattern used for most text columns: a null field is stored as
                // SQL NULL, not as an empty string, and the readers turn NULL back into null.
                if (entity.getPhone() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPhone());
                }
                // birth is bound as a long and age as an int widened to a long. Both are always
                // present, so these columns are never written as NULL by this adapter.
                statement.bindLong(4, entity.getBirth());
                statement.bindLong(5, entity.getAge());
                if (entity.getNick() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getNick());
                }
                final String _tmp;
                // The CountryInfo object goes through the converter into a string, and column 7
                // holds only that string. If the converter returns null, the column is stored as
                // NULL.
                _tmp = __countryInfoConverters.fromCountryInfo(entity.getCountryInfo());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
                final String _tmp_1;
                // Stores the enum's constant name, so Male is written as "Male". A null gender
                // becomes NULL, and a constant missing from the switch in __Gender_enumToString
                // throws and aborts the insert.
                _tmp_1 = __Gender_enumToString(entity.getGender());
                if (_tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_1);
                }
                if (entity.getAvatar() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getAvatar());
                }
                // experLevel is a nullable Integer. After the null check it is unboxed and widened
                // into bindLong, so 5 is stored as integer 5 and null as NULL.
                if (entity.getExperLevel() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getExperLevel());
                }
                if (entity.getExperLevelPic() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getExperLevelPic());
                }
                if (entity.getCharmLevel() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getCharmLevel());
                }
                if (entity.getCharmLevelPic() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getCharmLevelPic());
                }
                if (entity.getGrowthLevelPic() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getGrowthLevelPic());
                }
                if (entity.getCarUrl() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getCarUrl());
                }
                if (entity.getCarVggUrl() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getCarVggUrl());
                }
                if (entity.getMp4Url() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getMp4Url());
                }
                final String _tmp_2;
                // The private photo list is stored as one string made by the converter. Its format
                // is whatever fromPrivatePhotoList produces, and toPrivacyPhoto in the readers
                // must be able to parse it.
                _tmp_2 = __privatePhotoConverters.fromPrivatePhotoList(entity.getPrivatePhoto());
                if (_tmp_2 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _tmp_2);
                }
                final String _tmp_3;
                // User roles are flattened into a single string column by the role converter. A
                // null result is stored as NULL.
                _tmp_3 = __userRoleConverters.fromUserRole(entity.getUserRoles());
                if (_tmp_3 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmp_3);
                }
                if (entity.getHeadwearUrl() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getHeadwearUrl());
                }
                if (entity.getHeadwearVggUrl() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getHeadwearVggUrl());
                }
                // Tri-state Boolean encoding shared by all five flag columns: true becomes 1,
                // false becomes 0, and null stays NULL. The intermediate Integer keeps null apart
                // from false, so "unknown" survives the round trip through the readers.
                final Integer _tmp_4;
                final Boolean _tmp_5;
                _tmp_5 = entity.getNewestAccountFlag();
                if (_tmp_5 == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _tmp_5 ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, _tmp_4);
                }
                final Integer _tmp_6;
                final Boolean _tmp_7;
                _tmp_7 = entity.getCanUpdateGender();
                if (_tmp_7 == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _tmp_7 ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, _tmp_6);
                }
                final Integer _tmp_8;
                final Boolean _tmp_9;
                _tmp_9 = entity.getCanUpdateBirth();
                if (_tmp_9 == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _tmp_9 ? 1 : 0;
                }
                if (_tmp_8 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, _tmp_8);
                }
                if (entity.getUserDesc() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getUserDesc());
                }
                final String _tmp_10;
                // Column 26 is filled through the VIP converter's fromCountryInfo method, the
                // counterpart of the toCountryInfo call the readers use for this column.
                _tmp_10 = __vipDetailsInfoConverters.fromCountryInfo(entity.getVipDetailsInfo());
                if (_tmp_10 == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, _tmp_10);
                }
                // allowTrack follows the same 1, 0 or NULL encoding as the other flags. The
                // readers treat any non-zero stored value as true.
                final Integer _tmp_11;
                final Boolean _tmp_12;
                _tmp_12 = entity.getAllowTrack();
                if (_tmp_12 == null) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _tmp_12 ? 1 : 0;
                }
                if (_tmp_11 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, _tmp_11);
                }
                final Integer _tmp_13;
                final Boolean _tmp_14;
                // canUpdateCountry is the last insert column, so position 28 must stay equal to
                // the placeholder count in createQuery.
                _tmp_14 = entity.getCanUpdateCountry();
                if (_tmp_14 == null) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _tmp_14 ? 1 : 0;
                }
                if (_tmp_13 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, _tmp_13);
                }
            }
        };
        this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // SETs the 28 columns in the same order as the insert and matches the row by uid
                // through a 29th placeholder. OR ABORT makes a constraint conflict fail the
                // statement rather than replace a row. Because uid is both SET and matched with
                // the same value, this statement never changes a row's key.
                return "UPDATE OR ABORT `users` SET `uid` = ?,`erbanNo` = ?,`phone` = ?,`birth` = ?,`age` = ?,`nick` = ?,`countryInfo` = ?,`gender` = ?,`avatar` = ?,`experLevel` = ?,`experLevelPic` = ?,`charmLevel` = ?,`charmLevelPic` = ?,`growthLevelPic` = ?,`carUrl` = ?,`carVggUrl` = ?,`mp4Url` = ?,`privatePhoto` = ?,`userRoles` = ?,`headwearUrl` = ?,`headwearVggUrl` = ?,`newestAccountFlag` = ?,`canUpdateGender` = ?,`canUpdateBirth` = ?,`userDesc` = ?,`vipDetailsInfo` = ?,`allowTrack` = ?,`canUpdateCountry` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Same cast bridge as in the insertion adapter. handle reaches the typed bind
                // below only for UserInfo objects.
                bind(statement, (UserInfo) entity);
            }

            // Binds positions 1 to 28 exactly as the insertion binder does, then binds the WHERE
            // key. Unlike the insert, uid 0 is bound as a real 0 here, because this SQL has no
            // nullif.
            public void bind(SupportSQLiteStatement statement, UserInfo entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getErbanNo());
                if (entity.getPhone() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPhone());
                }
                // Primitive birth and age are written as-is. An update therefore always overwrites
                // them, even when the caller left them at their default 0.
                statement.bindLong(4, entity.getBirth());
                statement.bindLong(5, entity.getAge());
                if (entity.getNick() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getNick());
                }
                final String _tmp;
                _tmp = __countryInfoConverters.fromCountryInfo(entity.getCountryInfo());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
                final String _tmp_1;
                // Uses the same enum-name helper as the insert, so updated and inserted rows store
                // Gender in the same text form.
                _tmp_1 = __Gender_enumToString(entity.getGender());
                if (_tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_1);
                }
                if (entity.getAvatar() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getAvatar());
                }
                if (entity.getExperLevel() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getExperLevel());
                }
                if (entity.getExperLevelPic() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getExperLevelPic());
                }
                if (entity.getCharmLevel() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getCharmLevel());
                }
                if (entity.getCharmLevelPic() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getCharmLevelPic());
                }
                if (entity.getGrowthLevelPic() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getGrowthLevelPic());
                }
                if (entity.getCarUrl() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getCarUrl());
                }
                if (entity.getCarVggUrl() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getCarVggUrl());
                }
                if (entity.getMp4Url() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getMp4Url());
                }
                final String _tmp_2;
                // The update rewrites every column, including this serialized list. A UserInfo
                // with a null private photo list clears the stored value rather than keeping it.
                _tmp_2 = __privatePhotoConverters.fromPrivatePhotoList(entity.getPrivatePhoto());
                if (_tmp_2 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = __userRoleConverters.fromUserRole(entity.getUserRoles());
                if (_tmp_3 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmp_3);
                }
                if (entity.getHeadwearUrl() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getHeadwearUrl());
                }
                if (entity.getHeadwearVggUrl() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getHeadwearVggUrl());
                }
                // Same null, 1 or 0 mapping as the insertion binder for newestAccountFlag. A null
                // flag writes NULL over any previously stored value.
                final Integer _tmp_4;
                final Boolean _tmp_5;
                _tmp_5 = entity.getNewestAccountFlag();
                if (_tmp_5 == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _tmp_5 ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, _tmp_4);
                }
                final Integer _tmp_6;
                final Boolean _tmp_7;
                _tmp_7 = entity.getCanUpdateGender();
                if (_tmp_7 == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _tmp_7 ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, _tmp_6);
                }
                final Integer _tmp_8;
                final Boolean _tmp_9;
                _tmp_9 = entity.getCanUpdateBirth();
                if (_tmp_9 == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _tmp_9 ? 1 : 0;
                }
                if (_tmp_8 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, _tmp_8);
                }
                if (entity.getUserDesc() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getUserDesc());
                }
                final String _tmp_10;
                // VIP details are converted through the same converter instance as on insert, so a
                // row updated here reads back the same way as an inserted one.
                _tmp_10 = __vipDetailsInfoConverters.fromCountryInfo(entity.getVipDetailsInfo());
                if (_tmp_10 == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, _tmp_10);
                }
                final Integer _tmp_11;
                final Boolean _tmp_12;
                _tmp_12 = entity.getAllowTrack();
                if (_tmp_12 == null) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _tmp_12 ? 1 : 0;
                }
                if (_tmp_11 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, _tmp_11);
                }
                final Integer _tmp_13;
                final Boolean _tmp_14;
                _tmp_14 = entity.getCanUpdateCountry();
                if (_tmp_14 == null) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _tmp_14 ? 1 : 0;
                }
                if (_tmp_13 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, _tmp_13);
                }
                // Placeholder 29 is the WHERE uid. It takes the entity's own uid, so the row
                // changed is the one whose key equals that uid. If no row has it, nothing changes
                // and handle returns 0.
                statement.bindLong(29, entity.getUid());
            }
        };
    }

    @Override
    public long insert(final UserInfo users) {
        // Runs before the transaction opens, so a call from a disallowed context fails before any
        // write starts.
        __db.assertNotSuspendingTransaction();
        // Wraps the single insert in an explicit transaction so that an exception skips
        // setTransactionSuccessful and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
            // Compiles or reuses the adapter's statement, binds the UserInfo through bind, and
            // executes it. For a uid of 0, the row id comes from SQLite's key assignment, because
            // nullif sent NULL.
            final long _result = __insertionAdapterOfUserInfo.insertAndReturnId(users);
            // Must come after the insert and before endTransaction. Without it, endTransaction
            // would roll back even a successful insert.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Always runs, on success or failure, so the transaction opened above is never left
            // open on this thread.
            __db.endTransaction();
        }
    }

    @Override
    public List<UserInfo> getAll() {
        final String _sql = "SELECT * FROM users";
        // Takes a pooled query object with zero bind arguments. It must go back to the pool
        // through release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query on the database. false means the cursor is returned as-is instead of
        // copied, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // SELECT * does not promise a column order, so each index is looked up by name once,
            // before the row loop. A missing column makes getColumnIndexOrThrow throw before any
            // row is read.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfErbanNo = CursorUtil.getColumnIndexOrThrow(_cursor, "erbanNo");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
            final int _cursorIndexOfCountryInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "countryInfo");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfExperLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "experLevel");
            final int _cursorIndexOfExperLevelPic = CursorUtil.getColumnIndexOrThrow(_cursor, "experLevelPic");
            final int _cursorIndexOfCharmLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "charmLevel");
            final int _cursorIndexOfCharmLevelPic = CursorUtil.getColumnIndexOrThrow(_cursor, "charmLevelPic");
            final int _cursorIndexOfGrowthLevelPic = CursorUtil.getColumnIndexOrThrow(_cursor, "growthLevelPic");
            final int _cursorIndexOfCarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "carUrl");
            final int _cursorIndexOfCarVggUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "carVggUrl");
            final int _cursorIndexOfMp4Url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4Url");
            final int _cursorIndexOfPrivatePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "privatePhoto");
            final int _cursorIndexOfUserRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "userRoles");
            final int _cursorIndexOfHeadwearUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headwearUrl");
            final int _cursorIndexOfHeadwearVggUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headwearVggUrl");
            final int _cursorIndexOfNewestAccountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "newestAccountFlag");
            final int _cursorIndexOfCanUpdateGender = CursorUtil.getColumnIndexOrThrow(_cursor, "canUpdateGender");
            final int _cursorIndexOfCanUpdateBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "canUpdateBirth");
            final int _cursorIndexOfUserDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "userDesc");
            final int _cursorIndexOfVipDetailsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "vipDetailsInfo");
            final int _cursorIndexOfAllowTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "allowTrack");
            final int _cursorIndexOfCanUpdateCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "canUpdateCountry");
            // getCount gives the row total up front, so the list is sized once. For example, 12
            // rows give an ArrayList with capacity 12.
            final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
            // Each iteration builds a fresh UserInfo from the current row through its setters and
            // appends it. The loop ends when moveToNext runs past the last row.
            while(_cursor.moveToNext()) {
                final UserInfo _item;
                _item = new UserInfo();
                final long _tmpUid;
                // uid, erbanNo, birth and age are read with no isNull check, because the entity
                // fields are primitives and have no null to hold.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpErbanNo;
                _tmpErbanNo = _cursor.getLong(_cursorIndexOfErbanNo);
                _item.setErbanNo(_tmpErbanNo);
                final String _tmpPhone;
                // The phone column is tested for NULL before getString, so a stored NULL gives a
                // null phone and never an empty string.
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                _item.setPhone(_tmpPhone);
                final long _tmpBirth;
                _tmpBirth = _cursor.getLong(_cursorIndexOfBirth);
                _item.setBirth(_tmpBirth);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _item.setAge(_tmpAge);
                final String _tmpNick;
                if (_cursor.isNull(_cursorIndexOfNick)) {
                    _tmpNick = null;
                } else {
                    _tmpNick = _cursor.getString(_cursorIndexOfNick);
                }
                _item.setNick(_tmpNick);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfCountryInfo)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCountryInfo);
                }
                // The country string, or null, is handed to toCountryInfo. How null or malformed
                // text is handled is up to that converter.
                _item.setCountryInfo(__countryInfoConverters.toCountryInfo(_tmp));
                final Gender _tmpGender;
                final String _tmp_1;
                // Unlike the other nullable columns, gender is read with no isNull check. The
                // value is then mapped by __Gender_stringToEnum: null gives null, the three names
                // give their constants, and any other text throws.
                _tmp_1 = _cursor.getString(_cursorIndexOfGender);
                _tmpGender = __Gender_stringToEnum(_tmp_1);
                _item.setGender(_tmpGender);
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                _item.setAvatar(_tmpAvatar);
                final Integer _tmpExperLevel;
                // experLevel is read with getInt only when the column is not NULL, so a NULL stays
                // a null Integer instead of turning into 0.
                if (_cursor.isNull(_cursorIndexOfExperLevel)) {
                    _tmpExperLevel = null;
                } else {
                    _tmpExperLevel = _cursor.getInt(_cursorIndexOfExperLevel);
                }
                _item.setExperLevel(_tmpExperLevel);
                final String _tmpExperLevelPic;
                if (_cursor.isNull(_cursorIndexOfExperLevelPic)) {
                    _tmpExperLevelPic = null;
                } else {
                    _tmpExperLevelPic = _cursor.getString(_cursorIndexOfExperLevelPic);
                }
                _item.setExperLevelPic(_tmpExperLevelPic);
                final Integer _tmpCharmLevel;
                if (_cursor.isNull(_cursorIndexOfCharmLevel)) {
                    _tmpCharmLevel = null;
                } else {
                    _tmpCharmLevel = _cursor.getInt(_cursorIndexOfCharmLevel);
                }
                _item.setCharmLevel(_tmpCharmLevel);
                final String _tmpCharmLevelPic;
                if (_cursor.isNull(_cursorIndexOfCharmLevelPic)) {
                    _tmpCharmLevelPic = null;
                } else {
                    _tmpCharmLevelPic = _cursor.getString(_cursorIndexOfCharmLevelPic);
                }
                _item.setCharmLevelPic(_tmpCharmLevelPic);
                final String _tmpGrowthLevelPic;
                if (_cursor.isNull(_cursorIndexOfGrowthLevelPic)) {
                    _tmpGrowthLevelPic = null;
                } else {
                    _tmpGrowthLevelPic = _cursor.getString(_cursorIndexOfGrowthLevelPic);
                }
                _item.setGrowthLevelPic(_tmpGrowthLevelPic);
                final String _tmpCarUrl;
                if (_cursor.isNull(_cursorIndexOfCarUrl)) {
                    _tmpCarUrl = null;
                } else {
                    _tmpCarUrl = _cursor.getString(_cursorIndexOfCarUrl);
                }
                _item.setCarUrl(_tmpCarUrl);
                final String _tmpCarVggUrl;
                if (_cursor.isNull(_cursorIndexOfCarVggUrl)) {
                    _tmpCarVggUrl = null;
                } else {
                    _tmpCarVggUrl = _cursor.getString(_cursorIndexOfCarVggUrl);
                }
                _item.setCarVggUrl(_tmpCarVggUrl);
                final String _tmpMp4Url;
                if (_cursor.isNull(_cursorIndexOfMp4Url)) {
                    _tmpMp4Url = null;
                } else {
                    _tmpMp4Url = _cursor.getString(_cursorIndexOfMp4Url);
                }
                _item.setMp4Url(_tmpMp4Url);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfPrivatePhoto)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfPrivatePhoto);
                }
                // The raw private photo text is parsed back into the entity's list through the
                // same converter instance that wrote it.
                _item.setPrivatePhoto(__privatePhotoConverters.toPrivacyPhoto(_tmp_2));
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfUserRoles)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfUserRoles);
                }
                _item.setUserRoles(__userRoleConverters.toUserRole(_tmp_3));
                final String _tmpHeadwearUrl;
                if (_cursor.isNull(_cursorIndexOfHeadwearUrl)) {
                    _tmpHeadwearUrl = null;
                } else {
                    _tmpHeadwearUrl = _cursor.getString(_cursorIndexOfHeadwearUrl);
                }
                _item.setHeadwearUrl(_tmpHeadwearUrl);
                final String _tmpHeadwearVggUrl;
                if (_cursor.isNull(_cursorIndexOfHeadwearVggUrl)) {
                    _tmpHeadwearVggUrl = null;
                } else {
                    _tmpHeadwearVggUrl = _cursor.getString(_cursorIndexOfHeadwearVggUrl);
                }
                _item.setHeadwearVggUrl(_tmpHeadwearVggUrl);
                final Boolean _tmpNewestAccountFlag;
                final Integer _tmp_4;
                // Boolean columns are decoded in two steps. The first step keeps NULL apart as a
                // null Integer; the second maps the Integer to a Boolean.
                if (_cursor.isNull(_cursorIndexOfNewestAccountFlag)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfNewestAccountFlag);
                }
                if (_tmp_4 == null) {
                    _tmpNewestAccountFlag = null;
                } else {
                    // Any non-zero integer reads as true. For example, 1 gives true, 0 gives
                    // false, and a stored 2 would also give true.
                    _tmpNewestAccountFlag = _tmp_4 != 0;
                }
                _item.setNewestAccountFlag(_tmpNewestAccountFlag);
                final Boolean _tmpCanUpdateGender;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfCanUpdateGender)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfCanUpdateGender);
                }
                if (_tmp_5 == null) {
                    _tmpCanUpdateGender = null;
                } else {
                    _tmpCanUpdateGender = _tmp_5 != 0;
                }
                _item.setCanUpdateGender(_tmpCanUpdateGender);
                final Boolean _tmpCanUpdateBirth;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfCanUpdateBirth)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfCanUpdateBirth);
                }
                if (_tmp_6 == null) {
                    _tmpCanUpdateBirth = null;
                } else {
                    _tmpCanUpdateBirth = _tmp_6 != 0;
                }
                _item.setCanUpdateBirth(_tmpCanUpdateBirth);
                final String _tmpUserDesc;
                if (_cursor.isNull(_cursorIndexOfUserDesc)) {
                    _tmpUserDesc = null;
                } else {
                    _tmpUserDesc = _cursor.getString(_cursorIndexOfUserDesc);
                }
                _item.setUserDesc(_tmpUserDesc);
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfVipDetailsInfo)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfVipDetailsInfo);
                }
                // The VIP column is parsed through __vipDetailsInfoConverters.toCountryInfo, the
                // reverse of the fromCountryInfo call the binders use.
                _item.setVipDetailsInfo(__vipDetailsInfoConverters.toCountryInfo(_tmp_7));
                final Boolean _tmpAllowTrack;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfAllowTrack)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfAllowTrack);
                }
                if (_tmp_8 == null) {
                    _tmpAllowTrack = null;
                } else {
                    _tmpAllowTrack = _tmp_8 != 0;
                }
                _item.setAllowTrack(_tmpAllowTrack);
                final Boolean _tmpCanUpdateCountry;
                final Integer _tmp_9;
                if (_cursor.isNull(_cursorIndexOfCanUpdateCountry)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfCanUpdateCountry);
                }
                if (_tmp_9 == null) {
                    _tmpCanUpdateCountry = null;
                } else {
                    _tmpCanUpdateCountry = _tmp_9 != 0;
                }
                _item.setCanUpdateCountry(_tmpCanUpdateCountry);
                // The item is added only after all 28 fields are set. An exception from a
                // converter partway through a row leaves that row out and ends the whole call.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled statement is released. This runs even when a
            // column lookup or a converter throws, so neither resource outlives the call.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<UserInfo> loadAllByIds(final int[] ids) {
        final StringBuilder _stringBuilder = new StringBuilder();
        // The IN list is built at run time because its length depends on the array. Only
        // placeholders go into the SQL text, and the values are bound separately below.
        _stringBuilder.append("SELECT * FROM users WHERE uid IN (");
        // A zero-length array builds "SELECT * FROM users WHERE uid IN ()" with no arguments.
        final int _inputSize = ids.length;
        // One "?" placeholder per id, comma separated
        for (int _i = 0; _i < _inputSize; _i++) {
            _stringBuilder.append("?");
            // The comma is written only between placeholders. Three ids produce "IN (?,?,?)", and
            // one id produces "IN (?)".
            if (_i < _inputSize - 1) {
                _stringBuilder.append(",");
            }
        }
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One bind argument per id. The acquired query must be sized to exactly the number of
        // placeholders in the SQL.
        final int _argCount = 0 + _inputSize;
        // Acquires a pooled query sized to the argument count. It is released in the finally block
        // after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // SQL bind indices start at 1. Each int id is widened to a long, so the ids array can only
        // name uids within the int range.
        for (int _item : ids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        // The query runs only after every placeholder is bound. A placeholder left unbound would
        // be treated by SQLite as NULL and match no uid.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfErbanNo = CursorUtil.getColumnIndexOrThrow(_cursor, "erbanNo");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
            final int _cursorIndexOfCountryInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "countryInfo");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfExperLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "experLevel");
            final int _cursorIndexOfExperLevelPic = CursorUtil.getColumnIndexOrThrow(_cursor, "experLevelPic");
            final int _cursorIndexOfCharmLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "charmLevel");
            final int _cursorIndexOfCharmLevelPic = CursorUtil.getColumnIndexOrThrow(_cursor, "charmLevelPic");
            final int _cursorIndexOfGrowthLevelPic = CursorUtil.getColumnIndexOrThrow(_cursor, "growthLevelPic");
            final int _cursorIndexOfCarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "carUrl");
            final int _cursorIndexOfCarVggUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "carVggUrl");
            final int _cursorIndexOfMp4Url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4Url");
            final int _cursorIndexOfPrivatePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "privatePhoto");
            final int _cursorIndexOfUserRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "userRoles");
            final int _cursorIndexOfHeadwearUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headwearUrl");
            final int _cursorIndexOfHeadwearVggUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headwearVggUrl");
            final int _cursorIndexOfNewestAccountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "newestAccountFlag");
            final int _cursorIndexOfCanUpdateGender = CursorUtil.getColumnIndexOrThrow(_cursor, "canUpdateGender");
            final int _cursorIndexOfCanUpdateBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "canUpdateBirth");
            final int _cursorIndexOfUserDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "userDesc");
            final int _cursorIndexOfVipDetailsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "vipDetailsInfo");
            final int _cursorIndexOfAllowTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "allowTrack");
            final int _cursorIndexOfCanUpdateCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "canUpdateCountry");
            // Row decoding from here on mirrors getAll column for column. A change to one reader
            // has to be repeated in the other two.
            final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                // A fresh UserInfo per matching row, filled field by field from the cursor, then
                // added to the result list.
                final UserInfo _item_1;
                _item_1 = new UserInfo();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item_1.setUid(_tmpUid);
                final long _tmpErbanNo;
                _tmpErbanNo = _cursor.getLong(_cursorIndexOfErbanNo);
                _item_1.setErbanNo(_tmpErbanNo);
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                _item_1.setPhone(_tmpPhone);
                final long _tmpBirth;
                _tmpBirth = _cursor.getLong(_cursorIndexOfBirth);
                _item_1.setBirth(_tmpBirth);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _item_1.setAge(_tmpAge);
                final String _tmpNick;
                if (_cursor.isNull(_cursorIndexOfNick)) {
                    _tmpNick = null;
                } else {
                    _tmpNick = _cursor.getString(_cursorIndexOfNick);
                }
                _item_1.setNick(_tmpNick);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfCountryInfo)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCountryInfo);
                }
                _item_1.setCountryInfo(__countryInfoConverters.toCountryInfo(_tmp));
                final Gender _tmpGender;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfGender);
                // Same Gender decoding as in getAll: a stored name that is not one of the three
                // constants makes the whole lookup throw.
                _tmpGender = __Gender_stringToEnum(_tmp_1);
                _item_1.setGender(_tmpGender);
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                _item_1.setAvatar(_tmpAvatar);
                final Integer _tmpExperLevel;
                if (_cursor.isNull(_cursorIndexOfExperLevel)) {
                    _tmpExperLevel = null;
                } else {
                    _tmpExperLevel = _cursor.getInt(_cursorIndexOfExperLevel);
                }
                _item_1.setExperLevel(_tmpExperLevel);
                final String _tmpExperLevelPic;
                if (_cursor.isNull(_cursorIndexOfExperLevelPic)) {
                    _tmpExperLevelPic = null;
                } else {
                    _tmpExperLevelPic = _cursor.getString(_cursorIndexOfExperLevelPic);
                }
                _item_1.setExperLevelPic(_tmpExperLevelPic);
                final Integer _tmpCharmLevel;
                if (_cursor.isNull(_cursorIndexOfCharmLevel)) {
                    _tmpCharmLevel = null;
                } else {
                    _tmpCharmLevel = _cursor.getInt(_cursorIndexOfCharmLevel);
                }
                _item_1.setCharmLevel(_tmpCharmLevel);
                final String _tmpCharmLevelPic;
                if (_cursor.isNull(_cursorIndexOfCharmLevelPic)) {
                    _tmpCharmLevelPic = null;
                } else {
                    _tmpCharmLevelPic = _cursor.getString(_cursorIndexOfCharmLevelPic);
                }
                _item_1.setCharmLevelPic(_tmpCharmLevelPic);
                final String _tmpGrowthLevelPic;
                if (_cursor.isNull(_cursorIndexOfGrowthLevelPic)) {
                    _tmpGrowthLevelPic = null;
                } else {
                    _tmpGrowthLevelPic = _cursor.getString(_cursorIndexOfGrowthLevelPic);
                }
                _item_1.setGrowthLevelPic(_tmpGrowthLevelPic);
                final String _tmpCarUrl;
                if (_cursor.isNull(_cursorIndexOfCarUrl)) {
                    _tmpCarUrl = null;
                } else {
                    _tmpCarUrl = _cursor.getString(_cursorIndexOfCarUrl);
                }
                _item_1.setCarUrl(_tmpCarUrl);
                final String _tmpCarVggUrl;
                if (_cursor.isNull(_cursorIndexOfCarVggUrl)) {
                    _tmpCarVggUrl = null;
                } else {
                    _tmpCarVggUrl = _cursor.getString(_cursorIndexOfCarVggUrl);
                }
                _item_1.setCarVggUrl(_tmpCarVggUrl);
                final String _tmpMp4Url;
                if (_cursor.isNull(_cursorIndexOfMp4Url)) {
                    _tmpMp4Url = null;
                } else {
                    _tmpMp4Url = _cursor.getString(_cursorIndexOfMp4Url);
                }
                _item_1.setMp4Url(_tmpMp4Url);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfPrivatePhoto)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfPrivatePhoto);
                }
                // Private photos for each matched row are rebuilt by the shared converter from the
                // stored string, or from null when the column is NULL.
                _item_1.setPrivatePhoto(__privatePhotoConverters.toPrivacyPhoto(_tmp_2));
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfUserRoles)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfUserRoles);
                }
                _item_1.setUserRoles(__userRoleConverters.toUserRole(_tmp_3));
                final String _tmpHeadwearUrl;
                if (_cursor.isNull(_cursorIndexOfHeadwearUrl)) {
                    _tmpHeadwearUrl = null;
                } else {
                    _tmpHeadwearUrl = _cursor.getString(_cursorIndexOfHeadwearUrl);
                }
                _item_1.setHeadwearUrl(_tmpHeadwearUrl);
                final String _tmpHeadwearVggUrl;
                if (_cursor.isNull(_cursorIndexOfHeadwearVggUrl)) {
                    _tmpHeadwearVggUrl = null;
                } else {
                    _tmpHeadwearVggUrl = _cursor.getString(_cursorIndexOfHeadwearVggUrl);
                }
                _item_1.setHeadwearVggUrl(_tmpHeadwearVggUrl);
                final Boolean _tmpNewestAccountFlag;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfNewestAccountFlag)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfNewestAccountFlag);
                }
                if (_tmp_4 == null) {
                    _tmpNewestAccountFlag = null;
                } else {
                    // The same non-zero test as in getAll: a stored 0 reads as false, any other
                    // stored integer as true, and NULL as null.
                    _tmpNewestAccountFlag = _tmp_4 != 0;
                }
                _item_1.setNewestAccountFlag(_tmpNewestAccountFlag);
                final Boolean _tmpCanUpdateGender;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfCanUpdateGender)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfCanUpdateGender);
                }
                if (_tmp_5 == null) {
                    _tmpCanUpdateGender = null;
                } else {
                    _tmpCanUpdateGender = _tmp_5 != 0;
                }
                _item_1.setCanUpdateGender(_tmpCanUpdateGender);
                final Boolean _tmpCanUpdateBirth;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfCanUpdateBirth)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfCanUpdateBirth);
                }
                if (_tmp_6 == null) {
                    _tmpCanUpdateBirth = null;
                } else {
                    _tmpCanUpdateBirth = _tmp_6 != 0;
                }
                _item_1.setCanUpdateBirth(_tmpCanUpdateBirth);
                final String _tmpUserDesc;
                if (_cursor.isNull(_cursorIndexOfUserDesc)) {
                    _tmpUserDesc = null;
                } else {
                    _tmpUserDesc = _cursor.getString(_cursorIndexOfUserDesc);
                }
                _item_1.setUserDesc(_tmpUserDesc);
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfVipDetailsInfo)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfVipDetailsInfo);
                }
                // VIP details are read back through toCountryInfo on the VIP converter, matching
                // what the binders wrote with fromCountryInfo.
                _item_1.setVipDetailsInfo(__vipDetailsInfoConverters.toCountryInfo(_tmp_7));
                final Boolean _tmpAllowTrack;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfAllowTrack)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfAllowTrack);
                }
                if (_tmp_8 == null) {
                    _tmpAllowTrack = null;
                } else {
                    _tmpAllowTrack = _tmp_8 != 0;
                }
                _item_1.setAllowTrack(_tmpAllowTrack);
                final Boolean _tmpCanUpdateCountry;
                final Integer _tmp_9;
                if (_cursor.isNull(_cursorIndexOfCanUpdateCountry)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfCanUpdateCountry);
                }
                if (_tmp_9 == null) {
                    _tmpCanUpdateCountry = null;
                } else {
                    _tmpCanUpdateCountry = _tmp_9 != 0;
                }
                _item_1.setCanUpdateCountry(_tmpCanUpdateCountry);
                // Added only after every column has decoded. A converter exception in any row
                // aborts the call with no partial list returned.
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Runs on both success and failure, closing the cursor and then returning the sized
            // query to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public UserInfo queryUsersByUid(final long uid) {
        // The single placeholder is wrapped in parentheses, which leaves the comparison the same
        // as uid = ?.
        final String _sql = "SELECT * FROM users WHERE uid = (?)";
        // Pooled query with exactly one argument, matching the single placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The long uid is bound whole, so unlike loadAllByIds this lookup accepts the full long
        // range.
        _statement.bindLong(_argIndex, uid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfErbanNo = CursorUtil.getColumnIndexOrThrow(_cursor, "erbanNo");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
            final int _cursorIndexOfCountryInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "countryInfo");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfExperLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "experLevel");
            final int _cursorIndexOfExperLevelPic = CursorUtil.getColumnIndexOrThrow(_cursor, "experLevelPic");
            final int _cursorIndexOfCharmLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "charmLevel");
            final int _cursorIndexOfCharmLevelPic = CursorUtil.getColumnIndexOrThrow(_cursor, "charmLevelPic");
            final int _cursorIndexOfGrowthLevelPic = CursorUtil.getColumnIndexOrThrow(_cursor, "growthLevelPic");
            final int _cursorIndexOfCarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "carUrl");
            final int _cursorIndexOfCarVggUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "carVggUrl");
            final int _cursorIndexOfMp4Url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4Url");
            final int _cursorIndexOfPrivatePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "privatePhoto");
            final int _cursorIndexOfUserRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "userRoles");
            final int _cursorIndexOfHeadwearUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headwearUrl");
            final int _cursorIndexOfHeadwearVggUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headwearVggUrl");
            final int _cursorIndexOfNewestAccountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "newestAccountFlag");
            final int _cursorIndexOfCanUpdateGender = CursorUtil.getColumnIndexOrThrow(_cursor, "canUpdateGender");
            final int _cursorIndexOfCanUpdateBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "canUpdateBirth");
            final int _cursorIndexOfUserDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "userDesc");
            final int _cursorIndexOfVipDetailsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "vipDetailsInfo");
            final int _cursorIndexOfAllowTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "allowTrack");
            final int _cursorIndexOfCanUpdateCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "canUpdateCountry");
            final UserInfo _result;
            // moveToFirst returns false on an empty cursor, which leads to the null result below.
            // When it returns true, only that one row is decoded.
            if (_cursor.moveToFirst()) {
                // Built only after a row is known to exist, so a missing uid never produces an
                // empty UserInfo.
                _result = new UserInfo();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final long _tmpErbanNo;
                _tmpErbanNo = _cursor.getLong(_cursorIndexOfErbanNo);
                _result.setErbanNo(_tmpErbanNo);
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                _result.setPhone(_tmpPhone);
                final long _tmpBirth;
                _tmpBirth = _cursor.getLong(_cursorIndexOfBirth);
                _result.setBirth(_tmpBirth);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _result.setAge(_tmpAge);
                final String _tmpNick;
                if (_cursor.isNull(_cursorIndexOfNick)) {
                    _tmpNick = null;
                } else {
                    _tmpNick = _cursor.getString(_cursorIndexOfNick);
                }
                _result.setNick(_tmpNick);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfCountryInfo)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCountryInfo);
                }
                _result.setCountryInfo(__countryInfoConverters.toCountryInfo(_tmp));
                final Gender _tmpGender;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfGender);
                // Same strict Gender mapping as the list readers: an unknown stored name throws
                // out of this lookup instead of returning a partial user.
                _tmpGender = __Gender_stringToEnum(_tmp_1);
                _result.setGender(_tmpGender);
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                _result.setAvatar(_tmpAvatar);
                final Integer _tmpExperLevel;
                if (_cursor.isNull(_cursorIndexOfExperLevel)) {
                    _tmpExperLevel = null;
                } else {
                    _tmpExperLevel = _cursor.getInt(_cursorIndexOfExperLevel);
                }
                _result.setExperLevel(_tmpExperLevel);
                final String _tmpExperLevelPic;
                if (_cursor.isNull(_cursorIndexOfExperLevelPic)) {
                    _tmpExperLevelPic = null;
                } else {
                    _tmpExperLevelPic = _cursor.getString(_cursorIndexOfExperLevelPic);
                }
                _result.setExperLevelPic(_tmpExperLevelPic);
                final Integer _tmpCharmLevel;
                if (_cursor.isNull(_cursorIndexOfCharmLevel)) {
                    _tmpCharmLevel = null;
                } else {
                    _tmpCharmLevel = _cursor.getInt(_cursorIndexOfCharmLevel);
                }
                _result.setCharmLevel(_tmpCharmLevel);
                final String _tmpCharmLevelPic;
                if (_cursor.isNull(_cursorIndexOfCharmLevelPic)) {
                    _tmpCharmLevelPic = null;
                } else {
                    _tmpCharmLevelPic = _cursor.getString(_cursorIndexOfCharmLevelPic);
                }
                _result.setCharmLevelPic(_tmpCharmLevelPic);
                final String _tmpGrowthLevelPic;
                if (_cursor.isNull(_cursorIndexOfGrowthLevelPic)) {
                    _tmpGrowthLevelPic = null;
                } else {
                    _tmpGrowthLevelPic = _cursor.getString(_cursorIndexOfGrowthLevelPic);
                }
                _result.setGrowthLevelPic(_tmpGrowthLevelPic);
                final String _tmpCarUrl;
                if (_cursor.isNull(_cursorIndexOfCarUrl)) {
                    _tmpCarUrl = null;
                } else {
                    _tmpCarUrl = _cursor.getString(_cursorIndexOfCarUrl);
                }
                _result.setCarUrl(_tmpCarUrl);
                final String _tmpCarVggUrl;
                if (_cursor.isNull(_cursorIndexOfCarVggUrl)) {
                    _tmpCarVggUrl = null;
                } else {
                    _tmpCarVggUrl = _cursor.getString(_cursorIndexOfCarVggUrl);
                }
                _result.setCarVggUrl(_tmpCarVggUrl);
                final String _tmpMp4Url;
                if (_cursor.isNull(_cursorIndexOfMp4Url)) {
                    _tmpMp4Url = null;
                } else {
                    _tmpMp4Url = _cursor.getString(_cursorIndexOfMp4Url);
                }
                _result.setMp4Url(_tmpMp4Url);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfPrivatePhoto)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfPrivatePhoto);
                }
                _result.setPrivatePhoto(__privatePhotoConverters.toPrivacyPhoto(_tmp_2));
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfUserRoles)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfUserRoles);
                }
                _result.setUserRoles(__userRoleConverters.toUserRole(_tmp_3));
                final String _tmpHeadwearUrl;
                if (_cursor.isNull(_cursorIndexOfHeadwearUrl)) {
                    _tmpHeadwearUrl = null;
                } else {
                    _tmpHeadwearUrl = _cursor.getString(_cursorIndexOfHeadwearUrl);
                }
                _result.setHeadwearUrl(_tmpHeadwearUrl);
                final String _tmpHeadwearVggUrl;
                if (_cursor.isNull(_cursorIndexOfHeadwearVggUrl)) {
                    _tmpHeadwearVggUrl = null;
                } else {
                    _tmpHeadwearVggUrl = _cursor.getString(_cursorIndexOfHeadwearVggUrl);
                }
                _result.setHeadwearVggUrl(_tmpHeadwearVggUrl);
                final Boolean _tmpNewestAccountFlag;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfNewestAccountFlag)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfNewestAccountFlag);
                }
                if (_tmp_4 == null) {
                    _tmpNewestAccountFlag = null;
                } else {
                    // A non-zero value is read as true. A stored 0 is read as false, and a NULL
                    // column gives null via the check just above.
                    _tmpNewestAccountFlag = _tmp_4 != 0;
                }
                _result.setNewestAccountFlag(_tmpNewestAccountFlag);
                final Boolean _tmpCanUpdateGender;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfCanUpdateGender)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfCanUpdateGender);
                }
                if (_tmp_5 == null) {
                    _tmpCanUpdateGender = null;
                } else {
                    _tmpCanUpdateGender = _tmp_5 != 0;
                }
                _result.setCanUpdateGender(_tmpCanUpdateGender);
                final Boolean _tmpCanUpdateBirth;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfCanUpdateBirth)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfCanUpdateBirth);
                }
                if (_tmp_6 == null) {
                    _tmpCanUpdateBirth = null;
                } else {
                    _tmpCanUpdateBirth = _tmp_6 != 0;
                }
                _result.setCanUpdateBirth(_tmpCanUpdateBirth);
                final String _tmpUserDesc;
                if (_cursor.isNull(_cursorIndexOfUserDesc)) {
                    _tmpUserDesc = null;
                } else {
                    _tmpUserDesc = _cursor.getString(_cursorIndexOfUserDesc);
                }
                _result.setUserDesc(_tmpUserDesc);
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfVipDetailsInfo)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfVipDetailsInfo);
                }
                _result.setVipDetailsInfo(__vipDetailsInfoConverters.toCountryInfo(_tmp_7));
                final Boolean _tmpAllowTrack;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfAllowTrack)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfAllowTrack);
                }
                if (_tmp_8 == null) {
                    _tmpAllowTrack = null;
                } else {
                    _tmpAllowTrack = _tmp_8 != 0;
                }
                _result.setAllowTrack(_tmpAllowTrack);
                final Boolean _tmpCanUpdateCountry;
                final Integer _tmp_9;
                if (_cursor.isNull(_cursorIndexOfCanUpdateCountry)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfCanUpdateCountry);
                }
                if (_tmp_9 == null) {
                    _tmpCanUpdateCountry = null;
                } else {
                    _tmpCanUpdateCountry = _tmp_9 != 0;
                }
                _result.setCanUpdateCountry(_tmpCanUpdateCountry);
            } else {
                // An absent uid is reported as null rather than an exception, so callers must
                // check the result before using it.
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and then releases the pooled statement, even when decoding throws
            // partway through the row.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int updateUsers(final UserInfo users) {
        __db.assertNotSuspendingTransaction();
        // Starts at 0 and takes the count from handle. If no row has the uid, 0 is returned and
        // nothing is inserted.
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle binds all 29 positions through the update adapter and executes the statement.
            // An OR ABORT conflict throws here, which skips setTransactionSuccessful so the
            // transaction rolls back.
            _total += __updateAdapterOfUserInfo.handle(users);
            // Marks the update for commit. Without this call, endTransaction would discard the
            // change even though handle succeeded.
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            // Ends the transaction on every path: it commits when it was marked successful and
            // rolls back otherwise.
            __db.endTransaction();
        }
    }

    /**
     * Maps each Gender constant to its exact name, the form the binders store. null maps to null
     * and becomes SQL NULL, and a constant not listed in the switch throws
     * IllegalArgumentException.
     */
    private String __Gender_enumToString(final Gender _value) {
        if (_value == null) {
          return null;
      } else {
        switch (_value) {
          // Each returned string must equal the matching case label in __Gender_stringToEnum, or a
          // row written here could not be read back.
          case Invalid: return "Invalid";
          case Male: return "Male";
          case Female: return "Female";
          // Reached only by a Gender constant with no case above. The exception aborts the insert
          // or update that is binding the row.
          default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
      }
    }

    /**
     * Reverse of __Gender_enumToString, matching by exact, case-sensitive text. "Male" gives Male,
     * null gives null, and "male" would throw.
     */
    private Gender __Gender_stringToEnum(final String _value) {
        if (_value == null) {
          return null;
      } else {
        switch (_value) {
          case "Invalid": return Gender.Invalid;
          case "Male": return Gender.Male;
          case "Female": return Gender.Female;
          // Any stored text that is not one of the three names throws. The exception propagates
          // out of getAll, loadAllByIds or queryUsersByUid after the finally block runs.
          default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
      }
    }

    /**
     * Returns an empty list, so no converter instances have to be supplied from outside. The four
     * converters this DAO uses are created directly as its own fields.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

/*
 * Stores and reads UserInfoData rows (userId, token, tokenPeriod) through Room. The constructor
 * builds three reusable SQL holders: an INSERT OR REPLACE adapter, a DELETE for all rows and a
 * DELETE by userId. The write methods acquire these and release them around a transaction. Each
 * public method hands a Callable to CoroutinesRoom.execute and returns its coroutine result
 * object; getAllTags instead runs a SELECT outside a transaction and maps every cursor row back
 * into a UserInfoData. tokenPeriod is stored as epoch milliseconds in the table and held as a Date
 * in the model.
 */
package app.data.dao.tag;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.lap.model.UserInfoData;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalbetec.hondalogr_ext.model.DBModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All SQL text is fixed at construction, and no method reassigns the fields afterwards.
 */
public final class UserInfoDaoImpl implements TagDao {
    public final RoomDatabase database;

    /**
     * Binds one UserInfoData to the three placeholders in column order; only updateTag uses it.
     */
    public final EntityInsertionAdapter<UserInfoData> insertAdapter;

    public final DBModel.Defaults converter = new DBModel.Defaults();

    /**
     * Removes every row of the table; clearTags uses it.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Removes the rows whose userId equals the bound value; insertTag uses it.
     */
    public final SharedSQLiteStatement deleteByIdStatement;

    public UserInfoDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<UserInfoData>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that conflicts on a key or unique column overwrite the
                // existing row instead of failing the insert.
                return "INSERT OR REPLACE INTO `UserInfoData` (`userId`,`token`,`tokenPeriod`) VALUES (?,?,?)";
            }

            // Placeholders are 1-based: 1 is userId, 2 is token, 3 is tokenPeriod. Null fields go
            // through bindNull rather than bindString or bindLong.
            public void bind(SupportSQLiteStatement stmt, UserInfoData value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getToken());
                }
                Long _tmp;
                // The Date becomes epoch milliseconds. For example, a Date whose getTime() is 1500
                // binds 1500, and getAllTags turns 1500 back into new Date(1500).
                _tmp=value.getTokenPeriod() != null ? value.getTokenPeriod().getTime() : null;
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM UserInfoData";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM UserInfoData WHERE userId = ?";
            }
        };
    }

    @Override
    public Object clearTags(Continuation<? super Unit> continuation) {
        // The true flag runs the Callable inside Room's transaction handling. The return value is
        // Unit, or the coroutine suspension marker while the work is pending.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired per call and released in finally, after
                // endTransaction, so it goes back to Room for reuse even if the delete throws.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // Without this call, endTransaction rolls the delete back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertTag(final String userId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Runs the DELETE by userId, removing every row whose userId equals the argument.
                final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
                if (userId == null) {
                    // A null argument binds NULL, and SQL's `userId = NULL` is never true, so no
                    // row is deleted.
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, userId);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteByIdStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateTag(final UserInfoData userInfo, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // A single insert still goes through begin, success and end, so a failing
                    // write leaves the table unchanged.
                    insertAdapter.insert(userInfo);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllTags(Continuation<? super List<UserInfoData>> continuation) {
        // The query takes zero bind arguments. The query object comes from Room's pool and is
        // returned through release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserInfoData", 0);
        // false means a plain read outside a transaction. The CancellationSignal ties the read to
        // coroutine cancellation.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<List<UserInfoData>>() {
            @Override
            public List<UserInfoData> call() throws Exception {
                // false means the cursor is read directly and is not copied into memory first.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are looked up once, before the loop. A missing column throws
                    // IllegalArgumentException.
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfTokenPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenPeriod");
                    // The row count is only a capacity hint. An empty table yields an empty list,
                    // not null.
                    final List<UserInfoData> _result = new ArrayList<UserInfoData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final UserInfoData _item;
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpToken;
                        if (_cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null;
                        } else {
                            _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        }
                        final Long _tmpTokenPeriod;
                        if (_cursor.isNull(_cursorIndexOfTokenPeriod)) {
                            _tmpTokenPeriod = null;
                        } else {
                            _tmpTokenPeriod = _cursor.getLong(_cursorIndexOfTokenPeriod);
                        }
                        final Date _tmpTokenPeriod_1;
                        // A SQL NULL stays null, and any stored number becomes a Date with that
                        // many milliseconds.
                        _tmpTokenPeriod_1=_tmpTokenPeriod == null ? null : new Date(_tmpTokenPeriod);
                        _item = new UserInfoData(_tmpUserId,_tmpToken,_tmpTokenPeriod_1);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs whether mapping succeeds or throws, so neither the cursor nor the
                    // pooled query is kept.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}

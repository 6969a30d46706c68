/*
 * Keeps rows of key, autoLogID, date, gpsDate, latitude and longitude, and returns those for one
 * autoLogID inside a date window. On the write path, insertStopPhotos hands an array to the
 * insertion adapter, whose bind method maps each object's six nullable fields onto the six
 * placeholders of an INSERT OR REPLACE. loadStopPhotos runs the reverse path: it turns each cursor
 * row into a new AutoScorePointServerData through its six-argument constructor. clearStopPhotos
 * empties the table with one reused DELETE. Apart from the database handle and the two statements
 * built in the constructor, nothing is shared, so the methods need no particular call order.
 */
package app.autoscore.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.vsdata.autoscore.AutoScorePointServerData;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes rows of the AutoScorePointServerData table. Every insert and delete runs inside
 * a Callable that is passed, with the continuation, to CoroutinesRoom.execute.
 */
public final class PointDaoImpl implements StopDao {
    /**
     * The single database handle that the adapter, the delete statement and the query all go
     * through.
     */
    private final RoomDatabase __db;

    /**
     * Built once here, so every insertStopPhotos call reuses the same adapter and the statement it
     * compiles from createQuery.
     */
    private final EntityInsertionAdapter<AutoScorePointServerData> __insertionAdapterOfAutoScorePointServerData;

    /**
     * Reusable full-table DELETE; each acquire must be paired with a release, as clearStopPhotos
     * does in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearStopPhotos;

    public PointDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAutoScorePointServerData = new EntityInsertionAdapter<AutoScorePointServerData>(__db) {
            @Override
            public String createQuery() {
                // The order of the column names fixes the indexes bind must use: latitude is
                // fifth, so it binds at 5. OR REPLACE makes a new row that conflicts with an
                // existing one on a key or unique constraint overwrite it instead of failing the
                // insert.
                return "INSERT OR REPLACE INTO `AutoScorePointServerData` (`key`,`autoLogID`,`date`,`gpsDate`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                    final AutoScorePointServerData value) {
                // Each field is tested for null first because bindLong and bindDouble take
                // primitives, and unboxing a null would throw. A missing value is written as SQL
                // NULL instead, so an object with a null latitude binds NULL at 5 while its other
                // fields bind normally.
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getAutoLogID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getAutoLogID());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getDate());
                }
                if (value.getGpsDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getGpsDate());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getLongitude());
                }
            }
        };
        this.__preparedStmtOfClearStopPhotos = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM AutoScorePointServerData";
                return _query;
            }
        };
    }

    @Override
    public Object insertStopPhotos(final AutoScorePointServerData[] point,
            final Continuation<? super Unit> continuation) {
        // The true flag marks the callable as a write transaction for Room. The returned Object is
        // Unit or Kotlin's suspension marker, as with any suspend function called from Java.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // One transaction covers the whole array, so if any element fails, the elements
                // already written by this call are rolled back. An empty array commits no change.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfAutoScorePointServerData.insert(point);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Always reached; if setTransactionSuccessful did not run, as when insert
                    // throws, ending the transaction rolls it back.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearStopPhotos(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins and released in finally
                // after it ends, so a failed delete still hands it back.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearStopPhotos.acquire();
                __db.beginTransaction();
                try {
                    // No WHERE clause: rows of every autoLogID are removed.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearStopPhotos.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object loadStopPhotos(final long autoLogID, final long start, final long end,
            final Continuation<? super List<AutoScorePointServerData>> continuation) {
        // BETWEEN includes both bounds: start 100 and end 200 match dates 100, 150 and 200 but not
        // 201. A start above end matches nothing, and rows whose autoLogID or date is NULL never
        // match.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AutoScorePointServerData WHERE autoLogID = ? AND date BETWEEN ? AND ?", 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, autoLogID);
        _argIndex = 2;
        _statement.bindLong(_argIndex, start);
        _argIndex = 3;
        _statement.bindLong(_argIndex, end);
        // Handed to CoroutinesRoom.execute so the read can be tied to cancellation of the calling
        // coroutine.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag makes this a plain read, not run as a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AutoScorePointServerData>>() {
            @Override
            public List<AutoScorePointServerData> call() throws Exception {
                // The query runs with the three arguments bound above; false means the returned
                // cursor is used directly rather than copied.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are resolved by name once, before the loop.
                    // getColumnIndexOrThrow throws if a column is absent, so a schema mismatch
                    // fails the read rather than filling wrong fields.
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfAutoLogID = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLogID");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfGpsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsDate");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    // Sized to the row count; no matching rows yields an empty list, not null.
                    final List<AutoScorePointServerData> _result = new ArrayList<AutoScorePointServerData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AutoScorePointServerData _item;
                        final String _tmpKey;
                        // isNull is checked before each getter so that a NULL column becomes a
                        // null field instead of a default value from getString, getLong or
                        // getDouble.
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final Long _tmpAutoLogID;
                        if (_cursor.isNull(_cursorIndexOfAutoLogID)) {
                            _tmpAutoLogID = null;
                        } else {
                            _tmpAutoLogID = _cursor.getLong(_cursorIndexOfAutoLogID);
                        }
                        final Long _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        }
                        final Long _tmpGpsDate;
                        if (_cursor.isNull(_cursorIndexOfGpsDate)) {
                            _tmpGpsDate = null;
                        } else {
                            _tmpGpsDate = _cursor.getLong(_cursorIndexOfGpsDate);
                        }
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        _item = new AutoScorePointServerData(_tmpKey,_tmpAutoLogID,_tmpDate,_tmpGpsDate,_tmpLatitude,_tmpLongitude);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query released in finally, even if mapping a
                    // row throws; _statement must not be used after release.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}

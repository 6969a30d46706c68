/*
 * Keeps metadata rows for logs in the DataLogServerData table through Room for SampleEventDao:
 * status, lap counts and best-lap figures, weather and memo text, and other descriptive fields.
 * The constructor builds an INSERT OR REPLACE adapter plus four reusable UPDATE and DELETE
 * statements. Each write acquires its statement, binds arguments in placeholder order, runs it
 * inside a begin, mark-successful, end transaction on Room's coroutine executor and releases it in
 * a finally block. loadEvents reads the rows of a logID back into LogMetadata objects. The partial
 * updates change selected columns of rows that already exist and do nothing when no row has that
 * logID, so insertEvents must store the row first.
 */
package app.data.dao.sample;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.lap.model2.LogMetadata;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DataLogServerDataDao implements SampleEventDao {
    public final RoomDatabase __db;

    /**
     * Writes whole LogMetadata objects with INSERT OR REPLACE, so re-inserting a row that collides
     * on a unique or primary key overwrites every column, including values set earlier through the
     * partial updates.
     */
    public final EntityInsertionAdapter<LogMetadata> __insertionAdapterOfLogMetadata;

    /**
     * Reusable DELETE that empties the whole table.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearEvents;

    /**
     * Reusable UPDATE of the status column alone for one logID.
     */
    public final SharedSQLiteStatement __preparedStmtOfSetEventLevel;

    /**
     * Reusable UPDATE of the four lap columns for one logID; every other column keeps its stored
     * value.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateEventBounds;

    /**
     * Reusable UPDATE of the weather and memo columns for one logID.
     */
    public final SharedSQLiteStatement __preparedStmtOfRenameEvent;

    public DataLogServerDataDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLogMetadata = new EntityInsertionAdapter<LogMetadata>(__db) {
            @Override
            public String createQuery() {
                // 15 columns, matched one-to-one with bind indices 1 to 15 below; the column list,
                // the placeholder count and the bind order must change together.
                return "INSERT OR REPLACE INTO `DataLogServerData` (`logID`,`userID`,`startDate`,`endDate`,`locationID`,`lapMeasurement`,`status`,`lapNum`,`bestLapNo`,`bestLapTime`,`bestLapScore`,`weather`,`memo`,`nickname`,`md5Checksum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LogMetadata value) {
                stmt.bindLong(1, value.getLogID());
                // The six text fields (userID, locationID, weather, memo, nickname, md5Checksum)
                // may be null and are then bound as SQL NULL; numeric fields are bound directly,
                // widened to long.
                if (value.getUserID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserID());
                }
                stmt.bindLong(3, value.getStartDate());
                stmt.bindLong(4, value.getEndDate());
                if (value.getLocationID() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLocationID());
                }
                stmt.bindLong(6, value.getLapMeasurement());
                stmt.bindLong(7, value.getStatus());
                stmt.bindLong(8, value.getLapNum());
                stmt.bindLong(9, value.getBestLapNo());
                stmt.bindLong(10, value.getBestLapTime());
                stmt.bindLong(11, value.getBestLapScore());
                if (value.getWeather() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getWeather());
                }
                if (value.getMemo() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getMemo());
                }
                if (value.getNickname() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getNickname());
                }
                if (value.getMd5Checksum() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getMd5Checksum());
                }
            }
        };
        this.__preparedStmtOfSetEventLevel = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // status is placeholder 1 and logID is placeholder 2, so setEventLevel binds
                // status before logId even though the method takes logId first.
                String _query = "UPDATE DataLogServerData SET status = ? WHERE logID = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateEventBounds = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 4 are the lap values and placeholder 5 is logID;
                // updateEventBounds binds them in that order.
                String _query = "UPDATE DataLogServerData SET lapNum = ?, bestLapNo = ?, bestLapTime = ?, bestLapScore = ? WHERE logID = ?";
                return _query;
            }
        };
        this.__preparedStmtOfRenameEvent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only weather and memo change; nickname and the rest of the row stay as stored.
                String _query = "UPDATE DataLogServerData SET weather = ?, memo = ? WHERE logID = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearEvents = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every metadata row, for all logs.
                String _query = "DELETE FROM DataLogServerData";
                return _query;
            }
        };
    }

    /**
     * Writes all events in one transaction: a failure on any element rolls back the elements
     * written before it. An empty array writes nothing and commits.
     */
    @Override
    public Object insertEvents(final LogMetadata[] events, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfLogMetadata.insert(events);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Sets status on the rows with the given logID. When none exists, the UPDATE touches zero rows
     * and still completes normally, because the affected-row count returned by executeUpdateDelete
     * is discarded.
     */
    @Override
    public Object setEventLevel(final long logId, final int status,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfSetEventLevel.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, status);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, logId);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfSetEventLevel.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Overwrites lapNum, bestLapNo, bestLapTime and bestLapScore together, so callers must pass
     * all four current values even when only one changed; each int is widened to long when bound.
     */
    @Override
    public Object updateEventBounds(final long logId, final int lapNum, final int bestLapNo,
            final int bestLapTime, final int bestLapScore, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEventBounds.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, lapNum);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, bestLapNo);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, bestLapTime);
                _argIndex = 4;
                _stmt.bindLong(_argIndex, bestLapScore);
                _argIndex = 5;
                _stmt.bindLong(_argIndex, logId);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateEventBounds.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Writes the weather and memo columns of the rows with this logID; a null argument stores SQL
     * NULL and so clears the previous value instead of keeping it.
     */
    @Override
    public Object renameEvent(final long logId, final String weather, final String memo,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfRenameEvent.acquire();
                int _argIndex = 1;
                if (weather == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, weather);
                }
                _argIndex = 2;
                if (memo == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, memo);
                }
                _argIndex = 3;
                _stmt.bindLong(_argIndex, logId);
                // Arguments are bound before the transaction opens, and the statement is released
                // in finally only after endTransaction, so it is returned even when the update
                // throws.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfRenameEvent.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Empties the metadata table in one transaction; on an empty table it succeeds and changes
     * nothing.
     */
    @Override
    public Object clearEvents(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearEvents.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearEvents.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Returns a list, so it yields every row stored with that logID, or an empty list when there
     * is none; row order is whatever SQLite returns because the query has no ORDER BY. It passes
     * false, so no explicit transaction wraps the read.
     */
    @Override
    public Object loadEvents(final long logId, Continuation<? super List<LogMetadata>> $completion) {
        final String _sql = "SELECT * FROM DataLogServerData WHERE logID = ?";
        // The pooled query is sized for one argument and bound before the callable runs; it is
        // released only after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, logId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LogMetadata>>() {
            @Override
            public List<LogMetadata> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are resolved by name once per call, so a change in column
                    // order is harmless but a renamed or missing column throws before any row is
                    // read.
                    final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logID");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationID");
                    final int _cursorIndexOfLapMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "lapMeasurement");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfLapNum = CursorUtil.getColumnIndexOrThrow(_cursor, "lapNum");
                    final int _cursorIndexOfBestLapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bestLapNo");
                    final int _cursorIndexOfBestLapTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bestLapTime");
                    final int _cursorIndexOfBestLapScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bestLapScore");
                    final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
                    final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfMd5Checksum = CursorUtil.getColumnIndexOrThrow(_cursor, "md5Checksum");
                    // Presized to the row count; an unknown logID gives 0 rows and an empty list.
                    final List<LogMetadata> _result = new ArrayList<LogMetadata>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LogMetadata _item;
                        final long _tmpLogId;
                        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                        final String _tmpUserId;
                        // Each of the six text columns goes through an isNull check so that SQL
                        // NULL comes back as Java null, mirroring how bind writes null strings.
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final long _tmpStartDate;
                        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                        final long _tmpEndDate;
                        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
                        final String _tmpLocationId;
                        if (_cursor.isNull(_cursorIndexOfLocationId)) {
                            _tmpLocationId = null;
                        } else {
                            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                        }
                        final int _tmpLapMeasurement;
                        _tmpLapMeasurement = _cursor.getInt(_cursorIndexOfLapMeasurement);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final int _tmpLapNum;
                        _tmpLapNum = _cursor.getInt(_cursorIndexOfLapNum);
                        final int _tmpBestLapNo;
                        _tmpBestLapNo = _cursor.getInt(_cursorIndexOfBestLapNo);
                        final int _tmpBestLapTime;
                        _tmpBestLapTime = _cursor.getInt(_cursorIndexOfBestLapTime);
                        final int _tmpBestLapScore;
                        _tmpBestLapScore = _cursor.getInt(_cursorIndexOfBestLapScore);
                        final String _tmpWeather;
                        if (_cursor.isNull(_cursorIndexOfWeather)) {
                            _tmpWeather = null;
                        } else {
                            _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
                        }
                        final String _tmpMemo;
                        if (_cursor.isNull(_cursorIndexOfMemo)) {
                            _tmpMemo = null;
                        } else {
                            _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
                        }
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final String _tmpMd5Checksum;
                        if (_cursor.isNull(_cursorIndexOfMd5Checksum)) {
                            _tmpMd5Checksum = null;
                        } else {
                            _tmpMd5Checksum = _cursor.getString(_cursorIndexOfMd5Checksum);
                        }
                        // Constructor arguments follow the 15-column insert order; a reordering
                        // among same-typed neighbours such as bestLapNo and bestLapTime would
                        // still compile and silently swap their values.
                        _item = new app.lap.model2.LogMetadata(_tmpLogId,_tmpUserId,_tmpStartDate,_tmpEndDate,_tmpLocationId,_tmpLapMeasurement,_tmpStatus,_tmpLapNum,_tmpBestLapNo,_tmpBestLapTime,_tmpBestLapScore,_tmpWeather,_tmpMemo,_tmpNickname,_tmpMd5Checksum);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the pooled query is released, on both the normal
                    // and the exception path, so the pool entry is not reused while rows are still
                    // being read.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}

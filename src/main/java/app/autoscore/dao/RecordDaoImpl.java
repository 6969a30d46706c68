/*
 * Stores sixteen-column rows tied to an autoLogID and a sceneID, and returns those for one
 * autoLogID within a date window. On the write path, each AutoScoreRecordServerData goes through
 * bind into the sixteen placeholders of one INSERT OR REPLACE. On the read path, each cursor row
 * goes through sixteen nullable locals into the sixteen-argument constructor. The INSERT column
 * list fixes the bind indexes and the constructor call is positional, so adding or moving a column
 * means editing the query, bind, the cursor lookups and the constructor call together. Nothing
 * besides the database handle and the two statements created in the constructor is shared, and the
 * methods may be called in any order.
 */
package app.autoscore.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.vsdata.autoscore.AutoScoreRecordServerData;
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
 * Reads and writes rows of the AutoScoreRecordServerData table. Every insert and delete runs
 * inside a Callable that is passed, with the continuation, to CoroutinesRoom.execute.
 */
public final class RecordDaoImpl implements StopSummaryDao {
    /**
     * Database handle used by the adapter, the delete statement and the query below.
     */
    private final RoomDatabase __db;

    /**
     * One adapter instance serves every insertStopSummaries call, reusing its compiled statement
     * for each element of the array.
     */
    private final EntityInsertionAdapter<AutoScoreRecordServerData> __insertionAdapterOfAutoScoreRecordServerData;

    /**
     * Reusable full-table DELETE; every acquire must be matched by a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearStopSummaries;

    public RecordDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAutoScoreRecordServerData = new EntityInsertionAdapter<AutoScoreRecordServerData>(__db) {
            @Override
            public String createQuery() {
                // Sixteen names and sixteen placeholders: a name's position here is the index bind
                // uses, so speed, the sixth name, binds at 6 and snapY, the last, at 16. On a key
                // or unique conflict the existing row is replaced rather than the insert aborting.
                return "INSERT OR REPLACE INTO `AutoScoreRecordServerData` (`key`,`autoLogID`,`sceneID`,`date`,`gpsDate`,`speed`,`steeringAngle`,`latG`,`lonG`,`gearPosition`,`yawRate`,`accelPedalPosition`,`brakePressure`,`clutchPedalPosition`,`snapX`,`snapY`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                    final AutoScoreRecordServerData value) {
                // Every field is checked for null because bindString's partners bindLong and
                // bindDouble take primitives, and unboxing a null would throw. A missing value is
                // written as SQL NULL instead.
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
                if (value.getSceneID() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getSceneID());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getDate());
                }
                if (value.getGpsDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getGpsDate());
                }
                // Speed is bound as a double but read back with getFloat in loadStopSummaries, so
                // the value returned is narrowed to float precision. 12.5 survives exactly; a
                // value needing more digits than a float holds comes back rounded. The same holds
                // for latG, lonG, snapX and snapY.
                if (value.getSpeed() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getSpeed());
                }
                // Integer-valued fields such as steeringAngle are written with bindLong and read
                // back with getInt. A value must therefore fit in an int to come back unchanged;
                // the same goes for gearPosition, yawRate and the pedal and brake fields.
                if (value.getSteeringAngle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getSteeringAngle());
                }
                if (value.getLatG() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindDouble(8, value.getLatG());
                }
                if (value.getLonG() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindDouble(9, value.getLonG());
                }
                if (value.getGearPosition() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getGearPosition());
                }
                if (value.getYawRate() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getYawRate());
                }
                if (value.getAccelPedalPosition() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getAccelPedalPosition());
                }
                if (value.getBrakePressure() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getBrakePressure());
                }
                if (value.getClutchPedalPosition() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getClutchPedalPosition());
                }
                if (value.getSnapX() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindDouble(15, value.getSnapX());
                }
                if (value.getSnapY() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindDouble(16, value.getSnapY());
                }
            }
        };
        this.__preparedStmtOfClearStopSummaries = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM AutoScoreRecordServerData";
                return _query;
            }
        };
    }

    @Override
    public Object insertStopSummaries(final AutoScoreRecordServerData[] records,
            final Continuation<? super Unit> continuation) {
        // The true flag marks the work as a write transaction for Room. The returned Object is
        // Unit or Kotlin's suspension marker.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The transaction spans the whole array: if any record fails, endTransaction rolls
                // back those already written by this call. An empty array commits no change.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfAutoScoreRecordServerData.insert(records);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on success and failure alike; without setTransactionSuccessful, ending
                    // the transaction rolls it back.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearStopSummaries(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before beginTransaction and released only after endTransaction, inside
                // finally, so a failed delete still returns the statement.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearStopSummaries.acquire();
                __db.beginTransaction();
                try {
                    // Unfiltered DELETE: removes every record for every autoLogID and scene.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearStopSummaries.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object loadStopSummaries(final long autoLogID, final long start, final long end,
            final Continuation<? super List<AutoScoreRecordServerData>> continuation) {
        // BETWEEN is inclusive at both ends: with start 1000 and end 2000, a record dated 2000 is
        // returned but one dated 2001 is not. A start above end returns nothing, and rows with a
        // NULL autoLogID or date never match. sceneID plays no part in the filter.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AutoScoreRecordServerData WHERE autoLogID = ? AND date BETWEEN ? AND ?", 3);
        // Arguments are bound by 1-based index in the order their placeholders appear in the SQL.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, autoLogID);
        _argIndex = 2;
        _statement.bindLong(_argIndex, start);
        _argIndex = 3;
        _statement.bindLong(_argIndex, end);
        // Passed to CoroutinesRoom.execute with the callable so the read can be linked to
        // cancellation of the calling coroutine.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag marks a plain read, not wrapped in a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AutoScoreRecordServerData>>() {
            @Override
            public List<AutoScoreRecordServerData> call() throws Exception {
                // The bound query runs when the callable runs; false means the cursor is used as
                // returned rather than copied.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Positions are resolved by name once, before the loop. getColumnIndexOrThrow
                    // throws if any of the sixteen columns is absent, failing the whole read.
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfAutoLogID = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLogID");
                    final int _cursorIndexOfSceneID = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneID");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfGpsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsDate");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfSteeringAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "steeringAngle");
                    final int _cursorIndexOfLatG = CursorUtil.getColumnIndexOrThrow(_cursor, "latG");
                    final int _cursorIndexOfLonG = CursorUtil.getColumnIndexOrThrow(_cursor, "lonG");
                    final int _cursorIndexOfGearPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "gearPosition");
                    final int _cursorIndexOfYawRate = CursorUtil.getColumnIndexOrThrow(_cursor, "yawRate");
                    final int _cursorIndexOfAccelPedalPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "accelPedalPosition");
                    final int _cursorIndexOfBrakePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "brakePressure");
                    final int _cursorIndexOfClutchPedalPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "clutchPedalPosition");
                    final int _cursorIndexOfSnapX = CursorUtil.getColumnIndexOrThrow(_cursor, "snapX");
                    final int _cursorIndexOfSnapY = CursorUtil.getColumnIndexOrThrow(_cursor, "snapY");
                    // Presized to the row count; no matching rows gives an empty list.
                    final List<AutoScoreRecordServerData> _result = new ArrayList<AutoScoreRecordServerData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AutoScoreRecordServerData _item;
                        final String _tmpKey;
                        // isNull comes before each getter so that a NULL becomes a null field
                        // rather than a default string or number.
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
                        final Long _tmpSceneID;
                        if (_cursor.isNull(_cursorIndexOfSceneID)) {
                            _tmpSceneID = null;
                        } else {
                            _tmpSceneID = _cursor.getLong(_cursorIndexOfSceneID);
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
                        final Float _tmpSpeed;
                        if (_cursor.isNull(_cursorIndexOfSpeed)) {
                            _tmpSpeed = null;
                        } else {
                            // getFloat narrows the double written in bind to float precision.
                            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
                        }
                        final Integer _tmpSteeringAngle;
                        if (_cursor.isNull(_cursorIndexOfSteeringAngle)) {
                            _tmpSteeringAngle = null;
                        } else {
                            // getInt reads the value written by bindLong; it is correct only while
                            // that value fits in an int.
                            _tmpSteeringAngle = _cursor.getInt(_cursorIndexOfSteeringAngle);
                        }
                        final Float _tmpLatG;
                        if (_cursor.isNull(_cursorIndexOfLatG)) {
                            _tmpLatG = null;
                        } else {
                            _tmpLatG = _cursor.getFloat(_cursorIndexOfLatG);
                        }
                        final Float _tmpLonG;
                        if (_cursor.isNull(_cursorIndexOfLonG)) {
                            _tmpLonG = null;
                        } else {
                            _tmpLonG = _cursor.getFloat(_cursorIndexOfLonG);
                        }
                        final Integer _tmpGearPosition;
                        if (_cursor.isNull(_cursorIndexOfGearPosition)) {
                            _tmpGearPosition = null;
                        } else {
                            _tmpGearPosition = _cursor.getInt(_cursorIndexOfGearPosition);
                        }
                        final Integer _tmpYawRate;
                        if (_cursor.isNull(_cursorIndexOfYawRate)) {
                            _tmpYawRate = null;
                        } else {
                            _tmpYawRate = _cursor.getInt(_cursorIndexOfYawRate);
                        }
                        final Integer _tmpAccelPedalPosition;
                        if (_cursor.isNull(_cursorIndexOfAccelPedalPosition)) {
                            _tmpAccelPedalPosition = null;
                        } else {
                            _tmpAccelPedalPosition = _cursor.getInt(_cursorIndexOfAccelPedalPosition);
                        }
                        final Integer _tmpBrakePressure;
                        if (_cursor.isNull(_cursorIndexOfBrakePressure)) {
                            _tmpBrakePressure = null;
                        } else {
                            _tmpBrakePressure = _cursor.getInt(_cursorIndexOfBrakePressure);
                        }
                        final Integer _tmpClutchPedalPosition;
                        if (_cursor.isNull(_cursorIndexOfClutchPedalPosition)) {
                            _tmpClutchPedalPosition = null;
                        } else {
                            _tmpClutchPedalPosition = _cursor.getInt(_cursorIndexOfClutchPedalPosition);
                        }
                        final Float _tmpSnapX;
                        if (_cursor.isNull(_cursorIndexOfSnapX)) {
                            _tmpSnapX = null;
                        } else {
                            _tmpSnapX = _cursor.getFloat(_cursorIndexOfSnapX);
                        }
                        final Float _tmpSnapY;
                        if (_cursor.isNull(_cursorIndexOfSnapY)) {
                            _tmpSnapY = null;
                        } else {
                            _tmpSnapY = _cursor.getFloat(_cursorIndexOfSnapY);
                        }
                        // Arguments are positional: swapping two locals of the same type, such as
                        // _tmpLatG and _tmpLonG, would still compile but put values into the wrong
                        // fields.
                        _item = new AutoScoreRecordServerData(_tmpKey,_tmpAutoLogID,_tmpSceneID,_tmpDate,_tmpGpsDate,_tmpSpeed,_tmpSteeringAngle,_tmpLatG,_tmpLonG,_tmpGearPosition,_tmpYawRate,_tmpAccelPedalPosition,_tmpBrakePressure,_tmpClutchPedalPosition,_tmpSnapX,_tmpSnapY);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed and released in finally, so a failure while mapping still frees the
                    // cursor and returns the query to Room; _statement must not be used
                    // afterwards.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}

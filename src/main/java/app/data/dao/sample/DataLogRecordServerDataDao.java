/*
 * Stores and reads per-sample telemetry rows of the DataLogRecordServerData table through Room on
 * behalf of SampleReadingDao. The constructor builds one insert adapter and two reusable DELETE
 * statements against the shared RoomDatabase. Each write method binds its arguments and then runs
 * the statement inside a begin, mark-successful, end transaction on Room's coroutine executor. The
 * two read methods bind a pooled query, walk the cursor and rebuild SensorSample objects column by
 * column. Writes and reads share only the table: rows inserted for a logID are visible to
 * loadReadings and queryReadings once the insert transaction commits, and removeReadings and
 * clearReadings delete from the same rows those reads return.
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

import app.lap.model2.SensorSample;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Its only state is the database handle and the three statement helpers built once in the
 * constructor, so repeated calls reuse the same compiled SQL.
 */
public final class DataLogRecordServerDataDao implements SampleReadingDao {
    /**
     * Database whose transactions and executors every method uses; it is supplied by the caller
     * and never reassigned.
     */
    public final RoomDatabase __db;

    /**
     * Writes whole SensorSample objects with INSERT OR REPLACE, so a row that collides with an
     * existing one on a unique or primary key replaces it instead of failing the batch.
     */
    public final EntityInsertionAdapter<SensorSample> __insertionAdapterOfSensorSample;

    /**
     * Reusable DELETE with no arguments; acquire hands out the cached compiled statement, and
     * release must follow so the next caller can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearReadings;

    /**
     * Reusable DELETE scoped to one logID and a date window; its three placeholders are rebound on
     * every acquire.
     */
    public final SharedSQLiteStatement __preparedStmtOfRemoveReadings;

    /**
     * Only creates the helpers; each SQL string is compiled when its statement is first acquired
     * or an insert first runs, so construction itself does no database work.
     */
    public DataLogRecordServerDataDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSensorSample = new EntityInsertionAdapter<SensorSample>(__db) {
            @Override
            public String createQuery() {
                // The 22 column names are listed in the order of the placeholders that bind fills,
                // so adding a column means changing the list, the placeholder count and the bind
                // indices together.
                return "INSERT OR REPLACE INTO `DataLogRecordServerData` (`key`,`logID`,`date`,`gpsDate`,`speed`,`steeringAngle`,`latG`,`lonG`,`gearPosition`,`rev`,`coolantTemp`,`yawRate`,`outTemp`,`atmos`,`accelPedalPosition`,`intakeAirTemp`,`odometer`,`brakePressure`,`clutchPedalPosition`,`boostPressure`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SensorSample value) {
                // key is the only field that can be null here, so a null key is written as SQL
                // NULL rather than passed to bindString.
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                // Indices are 1-based and follow the column list above: index 2 is logID and index
                // 22 is longitude; whole-number fields are widened to long and fractional ones to
                // double for SQLite.
                stmt.bindLong(2, value.getLogID());
                stmt.bindLong(3, value.getDate());
                stmt.bindLong(4, value.getGpsDate());
                stmt.bindDouble(5, value.getSpeed());
                stmt.bindLong(6, value.getSteeringAngle());
                stmt.bindDouble(7, value.getLatG());
                stmt.bindDouble(8, value.getLonG());
                stmt.bindLong(9, value.getGearPosition());
                stmt.bindLong(10, value.getRev());
                stmt.bindLong(11, value.getCoolantTemp());
                stmt.bindLong(12, value.getYawRate());
                stmt.bindLong(13, value.getOutTemp());
                stmt.bindLong(14, value.getAtmos());
                stmt.bindLong(15, value.getAccelPedalPosition());
                stmt.bindLong(16, value.getIntakeAirTemp());
                stmt.bindLong(17, value.getOdometer());
                stmt.bindLong(18, value.getBrakePressure());
                stmt.bindLong(19, value.getClutchPedalPosition());
                stmt.bindLong(20, value.getBoostPressure());
                stmt.bindDouble(21, value.getLatitude());
                stmt.bindDouble(22, value.getLongitude());
            }
        };
        // Both ends of BETWEEN are inclusive: with startDate 100 and endDate 200, rows dated 100,
        // 150 and 200 all match, and if startDate is greater than endDate nothing matches.
        this.__preparedStmtOfRemoveReadings = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM DataLogRecordServerData WHERE logID = ? AND date BETWEEN ? AND ?";
                return _query;
            }
        };
        // Deletes every row of the table, whatever its logID.
        this.__preparedStmtOfClearReadings = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM DataLogRecordServerData";
                return _query;
            }
        };
    }

    /**
     * Inserts the whole array in one transaction: if the third of three records fails,
     * setTransactionSuccessful is skipped and endTransaction rolls back the first two as well, so
     * either all records are stored or none are. An empty array commits an empty transaction.
     * Passing true asks CoroutinesRoom to run the callable on Room's transaction executor, and the
     * result reaches the caller through the continuation.
     */
    @Override
    public Object insertReadings(final SensorSample[] records, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSensorSample.insert(records);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on both success and exception, so the transaction is closed in either
                    // case; without it a failed insert would leave the transaction open.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Deletes the rows of one logID whose date lies in the inclusive range from startDate to
     * endDate; rows of other logIDs are untouched even when their dates fall inside the range.
     */
    @Override
    public Object removeReadings(final long logId, final long startDate, final long endDate,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Binding happens before beginTransaction and follows the placeholder order of the
                // DELETE: logID first, then the lower and upper dates.
                final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveReadings.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, logId);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, startDate);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, endDate);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // The statement goes back to its helper only after the transaction ends, and
                    // also when the delete throws, so later calls can reuse it.
                    __preparedStmtOfRemoveReadings.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Empties the table for all logs in one transaction; on an empty table it succeeds and changes
     * nothing.
     */
    @Override
    public Object clearReadings(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearReadings.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearReadings.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Returns every stored sample of one logID, in whatever order SQLite yields because the query
     * has no ORDER BY, and an empty list rather than null when nothing matches. Unlike the writes
     * it passes false, so the read runs without an explicit transaction.
     */
    @Override
    public Object loadReadings(final long logId, Continuation<? super List<SensorSample>> $completion) {
        final String _sql = "SELECT * FROM DataLogRecordServerData WHERE logID = ?";
        // The query object comes from a shared pool sized for one argument and is bound before the
        // callable runs; it must not be used after release, which happens only in the finally
        // block once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, logId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SensorSample>>() {
            @Override
            public List<SensorSample> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per call instead of being
                    // assumed from SELECT *, so a change in column order does not break the read,
                    // while a missing column throws before any row is built.
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logID");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfGpsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsDate");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfSteeringAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "steeringAngle");
                    final int _cursorIndexOfLatG = CursorUtil.getColumnIndexOrThrow(_cursor, "latG");
                    final int _cursorIndexOfLonG = CursorUtil.getColumnIndexOrThrow(_cursor, "lonG");
                    final int _cursorIndexOfGearPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "gearPosition");
                    final int _cursorIndexOfRev = CursorUtil.getColumnIndexOrThrow(_cursor, "rev");
                    final int _cursorIndexOfCoolantTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "coolantTemp");
                    final int _cursorIndexOfYawRate = CursorUtil.getColumnIndexOrThrow(_cursor, "yawRate");
                    final int _cursorIndexOfOutTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "outTemp");
                    final int _cursorIndexOfAtmos = CursorUtil.getColumnIndexOrThrow(_cursor, "atmos");
                    final int _cursorIndexOfAccelPedalPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "accelPedalPosition");
                    final int _cursorIndexOfIntakeAirTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "intakeAirTemp");
                    final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
                    final int _cursorIndexOfBrakePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "brakePressure");
                    final int _cursorIndexOfClutchPedalPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "clutchPedalPosition");
                    final int _cursorIndexOfBoostPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "boostPressure");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    // Presizing to the cursor's row count avoids regrowth; a count of 0 yields an
                    // empty list.
                    final List<SensorSample> _result = new ArrayList<SensorSample>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SensorSample _item;
                        final String _tmpKey;
                        // key is the only column checked for NULL, matching the insert side where
                        // it is the only nullable field; numeric columns are read directly with
                        // their primitive getters.
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final long _tmpLogId;
                        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final long _tmpGpsDate;
                        _tmpGpsDate = _cursor.getLong(_cursorIndexOfGpsDate);
                        final float _tmpSpeed;
                        // speed, latG and lonG were written with bindDouble but are read back with
                        // getFloat into the float locals passed to the constructor.
                        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
                        final int _tmpSteeringAngle;
                        _tmpSteeringAngle = _cursor.getInt(_cursorIndexOfSteeringAngle);
                        final float _tmpLatG;
                        _tmpLatG = _cursor.getFloat(_cursorIndexOfLatG);
                        final float _tmpLonG;
                        _tmpLonG = _cursor.getFloat(_cursorIndexOfLonG);
                        final int _tmpGearPosition;
                        _tmpGearPosition = _cursor.getInt(_cursorIndexOfGearPosition);
                        final int _tmpRev;
                        _tmpRev = _cursor.getInt(_cursorIndexOfRev);
                        final int _tmpCoolantTemp;
                        _tmpCoolantTemp = _cursor.getInt(_cursorIndexOfCoolantTemp);
                        final int _tmpYawRate;
                        _tmpYawRate = _cursor.getInt(_cursorIndexOfYawRate);
                        final int _tmpOutTemp;
                        _tmpOutTemp = _cursor.getInt(_cursorIndexOfOutTemp);
                        final int _tmpAtmos;
                        _tmpAtmos = _cursor.getInt(_cursorIndexOfAtmos);
                        final int _tmpAccelPedalPosition;
                        _tmpAccelPedalPosition = _cursor.getInt(_cursorIndexOfAccelPedalPosition);
                        final int _tmpIntakeAirTemp;
                        _tmpIntakeAirTemp = _cursor.getInt(_cursorIndexOfIntakeAirTemp);
                        final int _tmpOdometer;
                        _tmpOdometer = _cursor.getInt(_cursorIndexOfOdometer);
                        final int _tmpBrakePressure;
                        _tmpBrakePressure = _cursor.getInt(_cursorIndexOfBrakePressure);
                        final int _tmpClutchPedalPosition;
                        _tmpClutchPedalPosition = _cursor.getInt(_cursorIndexOfClutchPedalPosition);
                        final int _tmpBoostPressure;
                        _tmpBoostPressure = _cursor.getInt(_cursorIndexOfBoostPressure);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        // Arguments follow the same 22-field order as the insert column list;
                        // swapping two neighbours of the same type, such as latitude and
                        // longitude, would still compile and silently exchange their values.
                        _item = new app.lap.model2.SensorSample(_tmpKey,_tmpLogId,_tmpDate,_tmpGpsDate,_tmpSpeed,_tmpSteeringAngle,_tmpLatG,_tmpLonG,_tmpGearPosition,_tmpRev,_tmpCoolantTemp,_tmpYawRate,_tmpOutTemp,_tmpAtmos,_tmpAccelPedalPosition,_tmpIntakeAirTemp,_tmpOdometer,_tmpBrakePressure,_tmpClutchPedalPosition,_tmpBoostPressure,_tmpLatitude,_tmpLongitude);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the pooled query is released, on both the normal
                    // path and the exception path.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Maps rows exactly as loadReadings does but only for dates in the inclusive range. For
     * example, logId 7, startDate 1000 and endDate 2000 return the samples of log 7 dated 1000
     * through 2000, and removeReadings with the same three arguments deletes exactly those rows.
     */
    @Override
    public Object queryReadings(final long logId, final long startDate, final long endDate,
            Continuation<? super List<SensorSample>> $completion) {
        final String _sql = "SELECT * FROM DataLogRecordServerData WHERE logID = ? AND date BETWEEN ? AND ?";
        // The pool slot is sized for three arguments, bound in placeholder order: logID, then the
        // start date, then the end date.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, logId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startDate);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endDate);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SensorSample>>() {
            @Override
            public List<SensorSample> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logID");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfGpsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsDate");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfSteeringAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "steeringAngle");
                    final int _cursorIndexOfLatG = CursorUtil.getColumnIndexOrThrow(_cursor, "latG");
                    final int _cursorIndexOfLonG = CursorUtil.getColumnIndexOrThrow(_cursor, "lonG");
                    final int _cursorIndexOfGearPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "gearPosition");
                    final int _cursorIndexOfRev = CursorUtil.getColumnIndexOrThrow(_cursor, "rev");
                    final int _cursorIndexOfCoolantTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "coolantTemp");
                    final int _cursorIndexOfYawRate = CursorUtil.getColumnIndexOrThrow(_cursor, "yawRate");
                    final int _cursorIndexOfOutTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "outTemp");
                    final int _cursorIndexOfAtmos = CursorUtil.getColumnIndexOrThrow(_cursor, "atmos");
                    final int _cursorIndexOfAccelPedalPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "accelPedalPosition");
                    final int _cursorIndexOfIntakeAirTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "intakeAirTemp");
                    final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
                    final int _cursorIndexOfBrakePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "brakePressure");
                    final int _cursorIndexOfClutchPedalPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "clutchPedalPosition");
                    final int _cursorIndexOfBoostPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "boostPressure");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    // An empty range or an unknown logID gives a count of 0 and an empty list.
                    final List<SensorSample> _result = new ArrayList<SensorSample>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SensorSample _item;
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final long _tmpLogId;
                        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final long _tmpGpsDate;
                        _tmpGpsDate = _cursor.getLong(_cursorIndexOfGpsDate);
                        final float _tmpSpeed;
                        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
                        final int _tmpSteeringAngle;
                        _tmpSteeringAngle = _cursor.getInt(_cursorIndexOfSteeringAngle);
                        final float _tmpLatG;
                        _tmpLatG = _cursor.getFloat(_cursorIndexOfLatG);
                        final float _tmpLonG;
                        _tmpLonG = _cursor.getFloat(_cursorIndexOfLonG);
                        final int _tmpGearPosition;
                        _tmpGearPosition = _cursor.getInt(_cursorIndexOfGearPosition);
                        final int _tmpRev;
                        _tmpRev = _cursor.getInt(_cursorIndexOfRev);
                        final int _tmpCoolantTemp;
                        _tmpCoolantTemp = _cursor.getInt(_cursorIndexOfCoolantTemp);
                        final int _tmpYawRate;
                        _tmpYawRate = _cursor.getInt(_cursorIndexOfYawRate);
                        final int _tmpOutTemp;
                        _tmpOutTemp = _cursor.getInt(_cursorIndexOfOutTemp);
                        final int _tmpAtmos;
                        _tmpAtmos = _cursor.getInt(_cursorIndexOfAtmos);
                        final int _tmpAccelPedalPosition;
                        _tmpAccelPedalPosition = _cursor.getInt(_cursorIndexOfAccelPedalPosition);
                        final int _tmpIntakeAirTemp;
                        _tmpIntakeAirTemp = _cursor.getInt(_cursorIndexOfIntakeAirTemp);
                        final int _tmpOdometer;
                        _tmpOdometer = _cursor.getInt(_cursorIndexOfOdometer);
                        final int _tmpBrakePressure;
                        _tmpBrakePressure = _cursor.getInt(_cursorIndexOfBrakePressure);
                        final int _tmpClutchPedalPosition;
                        _tmpClutchPedalPosition = _cursor.getInt(_cursorIndexOfClutchPedalPosition);
                        final int _tmpBoostPressure;
                        _tmpBoostPressure = _cursor.getInt(_cursorIndexOfBoostPressure);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        // Same constructor argument order as in loadReadings and the insert column
                        // list; all three must stay in step.
                        _item = new app.lap.model2.SensorSample(_tmpKey,_tmpLogId,_tmpDate,_tmpGpsDate,_tmpSpeed,_tmpSteeringAngle,_tmpLatG,_tmpLonG,_tmpGearPosition,_tmpRev,_tmpCoolantTemp,_tmpYawRate,_tmpOutTemp,_tmpAtmos,_tmpAccelPedalPosition,_tmpIntakeAirTemp,_tmpOdometer,_tmpBrakePressure,_tmpClutchPedalPosition,_tmpBoostPressure,_tmpLatitude,_tmpLongitude);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Cleanup runs even when a column lookup throws, so the pooled query is never
                    // left acquired after the callable runs.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}

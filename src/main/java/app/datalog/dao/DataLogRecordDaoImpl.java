/*
 * Stores and reads VehicleLog rows in the DataLogRecordData table of a Room database. Each public
 * method takes a Kotlin Continuation and hands its work to CoroutinesRoom.execute, so callers
 * suspend while the database work runs. The constructor builds one insertion adapter and two
 * reusable delete statements, all tied to the same database. Writes run inside an explicit
 * transaction and are marked successful before it ends, so each call's changes commit together or
 * roll back together. Reads bind their arguments into a pooled query, map each cursor row back
 * into a VehicleLog by column name, and release the cursor and query in a finally block.
 */
package app.datalog.dao;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.lap.model.VehicleLog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements RecordMediaDao over a single table. Every method shares the one database held in
 * __db. Write methods pass true to CoroutinesRoom.execute and read methods pass false.
 */
public final class DataLogRecordDaoImpl implements RecordMediaDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against. It is also
   * the source of the transactions that the write methods open and close.
   */
  public final RoomDatabase __db;

  /**
   * Turns one VehicleLog, or an array of them, into rows. It does this by running its INSERT text
   * once per element, with that element's fields bound.
   */
  public final EntityInsertionAdapter<VehicleLog> __insertionAdapterOfVehicleLog;

  /**
   * Reusable statement that empties the whole table. clearMedia acquires it and releases it on
   * each call.
   */
  public final SharedSQLiteStatement __deleteAllQuery;

  /**
   * Reusable statement that deletes one log's rows within a date range. markMediaDeleted rebinds
   * its three arguments on each call, because the statement object is shared between calls.
   */
  public final SharedSQLiteStatement __deleteRangeQuery;

  /**
   * Only builds the adapter and statement objects. The SQL texts are handed over later, through
   * createQuery, when those objects need them.
   */
  public DataLogRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleLog = new EntityInsertionAdapter<VehicleLog>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a new row colliding with an existing row on a primary key or
        // unique constraint replaces the old row instead of failing. The 22 placeholders are
        // numbered 1 to 22 in the column order listed here, and bind must fill them in that same
        // order.
        return "INSERT OR REPLACE INTO `DataLogRecordData` (`key`,`logID`,`date`,`gpsDate`,`speed`,`steeringAngle`,`latG`,`lonG`,`gearPosition`,`rev`,`coolantTemp`,`yawRate`,`outTemp`,`atmos`,`accelPedalPosition`,`intakeAirTemp`,`odometer`,`brakePressure`,`clutchPedalPosition`,`boostPressure`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one VehicleLog into the compiled INSERT. Each index must match the position of its
      // column in createQuery: key is 1, logID is 2, and so on up to longitude at 22.
      @Override
      public void bind(SupportSQLiteStatement statement, VehicleLog value) {
        // The key column can hold NULL, so a missing key is stored as SQL NULL rather than passed
        // to bindString.
        if (value.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getKey());
        }
        // Whole-number fields, including the int-valued ones further down, are bound through
        // bindLong. The int values are widened to long, which keeps their value.
        statement.bindLong(2, value.getLogID());
        statement.bindLong(3, value.getDate());
        statement.bindLong(4, value.getGpsDate());
        // Speed, latG and lonG are bound as doubles here but read back with getFloat in the load
        // methods. A stored value therefore comes back narrowed to float precision.
        statement.bindDouble(5, value.getSpeed());
        statement.bindLong(6, value.getSteeringAngle());
        statement.bindDouble(7, value.getLatG());
        statement.bindDouble(8, value.getLonG());
        statement.bindLong(9, value.getGearPosition());
        statement.bindLong(10, value.getRev());
        statement.bindLong(11, value.getCoolantTemp());
        statement.bindLong(12, value.getYawRate());
        statement.bindLong(13, value.getOutTemp());
        statement.bindLong(14, value.getAtmos());
        statement.bindLong(15, value.getAccelPedalPosition());
        statement.bindLong(16, value.getIntakeAirTemp());
        statement.bindLong(17, value.getOdometer());
        statement.bindLong(18, value.getBrakePressure());
        statement.bindLong(19, value.getClutchPedalPosition());
        statement.bindLong(20, value.getBoostPressure());
        statement.bindDouble(21, value.getLatitude());
        statement.bindDouble(22, value.getLongitude());
      }
    };
    this.__deleteAllQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DataLogRecordData";
        return _query;
      }
    };
    this.__deleteRangeQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DataLogRecordData WHERE logID = ? AND date BETWEEN ? AND ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertMedia(final VehicleLog[] logRecords,
      final Continuation<? super Unit> continuation) {
    // Passing true tells CoroutinesRoom that this work is a write done in a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction makes the whole array all-or-nothing. If any row throws,
        // setTransactionSuccessful is skipped, and endTransaction in the finally block rolls back
        // every row already inserted in this call.
        __db.beginTransaction();
        try {
          // Inserts each element in array order. An empty array inserts nothing and still commits.
          __insertionAdapterOfVehicleLog.insert(logRecords);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearMedia(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts. It is released in the finally
        // block after endTransaction, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __deleteAllQuery.acquire();
        __db.beginTransaction();
        try {
          // There is no WHERE clause, so this removes the rows of every logID, not just one log.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __deleteAllQuery.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns every row whose logID equals logId. The list comes back in the order the cursor yields
   * the rows, because the query has no ORDER BY.
   */
  @Override
  public Object loadMedia(final long logId,
      final Continuation<? super List<VehicleLog>> continuation) {
    final String _sql = "SELECT * FROM DataLogRecordData WHERE logID = ?";
    // Takes a pooled query sized for one argument. It must be released exactly once; the finally
    // block inside call does that after the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, logId);
    // The signal is created per call and passed to CoroutinesRoom.execute, which ties it to this
    // coroutine's cancellation.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // False marks this as a read that is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VehicleLog>>() {
      @Override
      public List<VehicleLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once, by name, before the loop. This means the order of
          // columns in SELECT * does not matter. The lookup throws if a column is missing from the
          // result, so a schema mismatch fails before any row is read.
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
          // The list is sized from the row count. A logId with no rows yields an empty list, not
          // null.
          final List<VehicleLog> _result = new ArrayList<VehicleLog>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleLog _item;
            final String _tmpKey;
            // A NULL key is checked with isNull first, so it comes back as null rather than being
            // read through getString.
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
            // Speed, latG and lonG are read as floats. Latitude and longitude further down are
            // read as doubles, which matches how they were bound.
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
            // The arguments are passed by position. Their order must match the VehicleLog
            // constructor, which follows the same column order as the INSERT.
            _item = new VehicleLog(_tmpKey,_tmpLogId,_tmpDate,_tmpGpsDate,_tmpSpeed,_tmpSteeringAngle,_tmpLatG,_tmpLonG,_tmpGearPosition,_tmpRev,_tmpCoolantTemp,_tmpYawRate,_tmpOutTemp,_tmpAtmos,_tmpAccelPedalPosition,_tmpIntakeAirTemp,_tmpOdometer,_tmpBrakePressure,_tmpClutchPedalPosition,_tmpBoostPressure,_tmpLatitude,_tmpLongitude);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even if mapping a row throws.
          // After release, the query must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Same mapping as loadMedia, with the rows also limited to a date range for the given logId.
   */
  @Override
  public Object queryMedia(final long logId, final long start, final long end,
      final Continuation<? super List<VehicleLog>> continuation) {
    // BETWEEN includes both ends. For example, start 100 and end 200 match dates 100, 150 and 200
    // but not 201. If start is greater than end, no row matches and the list is empty.
    final String _sql = "SELECT * FROM DataLogRecordData WHERE logID = ? AND date BETWEEN ? AND ?";
    // The pooled query is sized for three arguments. They are bound below in placeholder order:
    // logId, then start, then end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, logId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    // A fresh signal is created per call, as in loadMedia, so cancelling one query does not affect
    // another.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VehicleLog>>() {
      @Override
      public List<VehicleLog> call() throws Exception {
        // The cursor is only read inside call, after the arguments were bound on the caller's
        // side.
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
          // The capacity comes from the row count, so filling the list does not grow it. A range
          // with no rows returns an empty list.
          final List<VehicleLog> _result = new ArrayList<VehicleLog>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleLog _item;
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
            _item = new VehicleLog(_tmpKey,_tmpLogId,_tmpDate,_tmpGpsDate,_tmpSpeed,_tmpSteeringAngle,_tmpLatG,_tmpLonG,_tmpGearPosition,_tmpRev,_tmpCoolantTemp,_tmpYawRate,_tmpOutTemp,_tmpAtmos,_tmpAccelPedalPosition,_tmpIntakeAirTemp,_tmpOdometer,_tmpBrakePressure,_tmpClutchPedalPosition,_tmpBoostPressure,_tmpLatitude,_tmpLongitude);
            _result.add(_item);
          }
          return _result;
        } finally {
          // This finally block releases the cursor and query just as loadMedia does. The rows have
          // already been copied into VehicleLog objects, so the returned list stays valid after
          // close.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Deletes, rather than flags, the rows of logId whose date lies in the range from startDate to
   * endDate, both ends included. This is the same filter queryMedia uses, so the rows that
   * queryMedia returns for a range are the ones this call removes.
   */
  @Override
  public Object markMediaDeleted(final long logId, final long startDate, final long endDate,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement may still carry bindings from an earlier call. All three arguments
        // are therefore bound again before it runs.
        final SupportSQLiteStatement _stmt = __deleteRangeQuery.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, logId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startDate);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, endDate);
        // The transaction starts only after binding. A failing delete is rolled back by
        // endTransaction, and the statement is released afterwards in every case.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __deleteRangeQuery.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Removes every row whose logID appears in deleteIds, across all dates. Duplicate ids simply
   * match the same rows again.
   */
  @Override
  public Object deleteMedia(final List<Long> deleteIds,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built on each call because the length of the IN list depends on the number of
        // ids. For example, three ids produce "DELETE FROM DataLogRecordData WHERE logID
        // IN(?,?,?)".
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM DataLogRecordData WHERE logID IN(");
        // One "?" placeholder per id
        final int _inputSize = deleteIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh here rather than taken from a shared statement, because
        // its text changes with the list size. It is not released afterwards.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Ids are bound in list order starting at 1, so the nth id fills the nth placeholder. A
        // null element is bound as NULL, which no logID matches through IN, so it deletes nothing.
        for (Long _item : deleteIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        // Beginning the transaction after all binding means that a failure during the delete
        // leaves the table unchanged once endTransaction runs.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}

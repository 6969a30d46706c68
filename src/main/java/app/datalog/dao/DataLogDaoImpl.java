/*
 * Stores and reads LapLog rows in the SQLite table DataLogData through Room, offering
 * suspend-style operations that each take a Continuation and return Object. Every write goes
 * through CoroutinesRoom.execute with the transaction flag set and wraps its statement in
 * beginTransaction, setTransactionSuccessful and endTransaction, so an exception before the
 * success mark rolls the change back. Every read passes a CancellationSignal and maps each cursor
 * row into a LapLog by looking up column indexes by name and passing fourteen values to its
 * constructor in a fixed order. The constructor builds one insertion adapter and four reusable
 * statements that later calls borrow with acquire and hand back with release.
 */
package app.datalog.dao;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.lap.model.LapLog;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements RecordTagDao on one RoomDatabase; each method hands its work to
 * CoroutinesRoom.execute and returns what that call returns for the given Continuation, so the
 * caller resumes only after the database work has finished.
 */
public final class DataLogDaoImpl implements RecordTagDao {
  /**
   * Database that owns every statement, query and transaction used here; each write begins and
   * ends its transaction on it.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole LapLog objects with the INSERT OR REPLACE statement defined in the constructor;
   * used only by insertRecordTags.
   */
  public final EntityInsertionAdapter<LapLog> __insertionAdapterOfDataLog;

  /**
   * Reusable statement that changes only the status column of one log; borrowed and released by
   * setRecordTagLevel.
   */
  public final SharedSQLiteStatement __updateStatusStatement;

  /**
   * Reusable statement that rewrites weather and memo of one log; borrowed and released by
   * renameRecordTag.
   */
  public final SharedSQLiteStatement __updateWeatherMemoStatement;

  /**
   * Reusable statement for the four lap columns of one log; borrowed and released by
   * updateRecordTagBounds.
   */
  public final SharedSQLiteStatement __updateLapStatement;

  /**
   * Reusable statement that empties the table; borrowed and released by clearRecordTags.
   */
  public final SharedSQLiteStatement __deleteAllStatement;

  /**
   * Sets up all shared statements against the given database; their SQL comes from createQuery and
   * is compiled when a statement is first acquired, not here.
   */
  public DataLogDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Pairs the INSERT text with bind(), which fills its fourteen placeholders from one LapLog for
    // each row inserted.
    this.__insertionAdapterOfDataLog = new EntityInsertionAdapter<LapLog>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that conflicts with an existing one on a unique or primary
        // key constraint replaces the older row instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `DataLogData` (`logID`,`userID`,`startDate`,`endDate`,`locationID`,`lapMeasurement`,`status`,`lapNum`,`bestLapNo`,`bestLapTime`,`bestLapScore`,`weather`,`memo`,`nickname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions are 1-based and follow the column list in createQuery, so adding or
      // reordering a column means changing that list and these indexes together.
      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final LapLog value) {
        // Numeric getters are bound with bindLong; an int value widens to long without loss.
        stmt.bindLong(1, value.getLogID());
        // Nullable text binds SQL NULL explicitly, because bindString does not accept a null
        // value; the same guard covers locationID, weather, memo and nickname.
        if (value.getUserID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserID());
        }
        // Dates are stored as the raw long values given; the range queries below compare against
        // these same numbers.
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
      }
    };
    // Created once and handed out by acquire; createQuery supplies the SQL when the statement is
    // compiled.
    this.__updateStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DataLogData SET status = ? WHERE logID = ?";
        return _query;
      }
    };
    // Three slots in order: weather, memo, then the logID of the WHERE clause.
    this.__updateWeatherMemoStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DataLogData SET weather = ?, memo = ? WHERE logID = ?";
        return _query;
      }
    };
    // Five slots: the four lap values in the order of the SET list, then the logID.
    this.__updateLapStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DataLogData SET lapNum = ?, bestLapNo = ?, bestLapTime = ?, bestLapScore = ? WHERE logID = ?";
        return _query;
      }
    };
    // No placeholders and no WHERE clause, so executing it removes every row of the table.
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DataLogData";
        return _query;
      }
    };
  }

  /**
   * Inserts all given logs in one transaction, so either every row is written or, if any insert
   * throws, none is kept; an empty array commits a transaction that writes nothing.
   */
  @Override
  public Object insertRecordTags(final LapLog[] logs,
      final Continuation<? super Unit> $completion) {
    // The true flag marks a transactional write, so Room runs the Callable on its transaction
    // executor rather than on the calling thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Groups the per-row inserts, so a failure partway through the array rolls back the rows
        // already inserted by this call.
        __db.beginTransaction();
        try {
          // The adapter binds and executes its INSERT once per array element, reusing one compiled
          // statement for all of them.
          __insertionAdapterOfDataLog.insert(logs);
          // Reached only after every row was inserted; arriving at endTransaction without this
          // mark rolls the whole batch back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and exception, so the transaction is always closed before the
          // Callable returns or throws.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes every row of DataLogData in a single statement inside a transaction; the table itself
   * remains.
   */
  @Override
  public Object clearRecordTags(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrowed before the transaction and returned in the outer finally, so the shared
        // statement is released even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
        __db.beginTransaction();
        try {
          try {
            // executeUpdateDelete reports how many rows were removed, but that count is dropped;
            // callers only get Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns every log whose startDate lies between startDate and endDate with both ends included;
   * the endDate column is not consulted. Example: with 100 and 200, a row starting at 200 and
   * ending at 500 is returned, while one starting at 99 is not. If startDate is greater than
   * endDate no row can match and the list is empty.
   */
  @Override
  public Object loadRecordTagRange(final long startDate, final long endDate,
      final Continuation<? super List<LapLog>> $completion) {
    // The pooled query holds the SQL and two bind slots; it is bound here on the calling thread,
    // run later inside the Callable, and released there after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DataLogData WHERE startDate BETWEEN ? AND ?", 2);
    int _argIndex = 1;
    // The first slot is the lower bound and the second the upper, in the order of BETWEEN ? AND ?.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    // Handed to execute so that cancelling the calling coroutine can also cancel the database
    // work.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read runs outside a transaction, on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LapLog>>() {
      @Override
      public List<LapLog> call() throws Exception {
        // The false argument reads straight from the returned cursor without copying it, so the
        // cursor stays open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once before the loop, so the column order of SELECT *
          // does not matter; a missing column throws IllegalArgumentException here, before any row
          // is read.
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
          // Pre-sized to the row count; with no matching rows the method returns an empty list,
          // never null.
          final List<LapLog> _result = new ArrayList<LapLog>(_cursor.getCount());
          // The cursor starts before the first row, so each moveToNext advances one row and the
          // loop visits every row exactly once.
          while (_cursor.moveToNext()) {
            final LapLog _item;
            final long _tmpLogId;
            _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
            final String _tmpUserId;
            // A stored NULL becomes a Java null; the same check repeats for the other four text
            // columns.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final long _tmpStartDate;
            // Read back as long, matching how bind() stored it, so the value round-trips
            // unchanged.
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
            // The six numeric status and lap columns are read with getInt and passed to LapLog as
            // int.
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
            // Arguments are positional and must follow LapLog's constructor order exactly;
            // swapping two int columns here would still compile but put the values into the wrong
            // fields.
            _item = new LapLog(_tmpLogId,_tmpUserId,_tmpStartDate,_tmpEndDate,_tmpLocationId,_tmpLapMeasurement,_tmpStatus,_tmpLapNum,_tmpBestLapNo,_tmpBestLapTime,_tmpBestLapScore,_tmpWeather,_tmpMemo,_tmpNickname);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query goes back to Room's pool, and both happen even
          // if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns every log whose locationID equals the given id, in no particular order since the query
   * has no ORDER BY. A null id is bound as SQL NULL, and because NULL = NULL is not true in SQL,
   * it returns an empty list even when rows have a NULL locationID.
   */
  @Override
  public Object findRecordTagsByName(final String locationId,
      final Continuation<? super List<LapLog>> $completion) {
    // One bind slot, for the locationID comparison.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DataLogData WHERE locationID = ?", 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LapLog>>() {
      @Override
      public List<LapLog> call() throws Exception {
        // Reads and maps rows the same way as loadRecordTagRange; only the WHERE clause and its
        // bound values differ.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final List<LapLog> _result = new ArrayList<LapLog>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LapLog _item;
            final long _tmpLogId;
            _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
            final String _tmpUserId;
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
            _item = new LapLog(_tmpLogId,_tmpUserId,_tmpStartDate,_tmpEndDate,_tmpLocationId,_tmpLapMeasurement,_tmpStatus,_tmpLapNum,_tmpBestLapNo,_tmpBestLapTime,_tmpBestLapScore,_tmpWeather,_tmpMemo,_tmpNickname);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns a list rather than a single LapLog, so an unknown logId gives an empty list instead of
   * null.
   */
  @Override
  public Object loadRecordTags(final long logId,
      final Continuation<? super List<LapLog>> $completion) {
    // The logId argument fills the single ? of the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DataLogData WHERE logID = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, logId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LapLog>>() {
      @Override
      public List<LapLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // Each matching row is mapped column by column into a new LapLog, the same way as in the
          // other reads.
          final List<LapLog> _result = new ArrayList<LapLog>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LapLog _item;
            final long _tmpLogId;
            _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
            final String _tmpUserId;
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
            _item = new LapLog(_tmpLogId,_tmpUserId,_tmpStartDate,_tmpEndDate,_tmpLocationId,_tmpLapMeasurement,_tmpStatus,_tmpLapNum,_tmpBestLapNo,_tmpBestLapTime,_tmpBestLapScore,_tmpWeather,_tmpMemo,_tmpNickname);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Combines both filters: a row must match locationID exactly and have a startDate inside the
   * inclusive range. Example: a location id with 100 and 200 returns logs at that location
   * starting from 100 through 200; a null locationId matches nothing, as in findRecordTagsByName.
   */
  @Override
  public Object findRecordTags(final String locationId, final long startDate, final long endDate,
      final Continuation<? super List<LapLog>> $completion) {
    // Three slots, bound in order: locationID, lower bound, upper bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DataLogData WHERE locationID = ? AND startDate BETWEEN ? AND ?", 3);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // _argIndex is set for each slot, keeping the bind order tied to the order of the ? marks in
    // the SQL above.
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endDate);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LapLog>>() {
      @Override
      public List<LapLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final List<LapLog> _result = new ArrayList<LapLog>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LapLog _item;
            final long _tmpLogId;
            _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
            final String _tmpUserId;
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
            _item = new LapLog(_tmpLogId,_tmpUserId,_tmpStartDate,_tmpEndDate,_tmpLocationId,_tmpLapMeasurement,_tmpStatus,_tmpLapNum,_tmpBestLapNo,_tmpBestLapTime,_tmpBestLapScore,_tmpWeather,_tmpMemo,_tmpNickname);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Loads the entire table with no filter or ordering; every row becomes a LapLog in one list, so
   * memory use grows with the number of stored logs.
   */
  @Override
  public Object getAllRecordTags(final Continuation<? super List<LapLog>> $completion) {
    // Zero bind slots, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DataLogData", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LapLog>>() {
      @Override
      public List<LapLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final List<LapLog> _result = new ArrayList<LapLog>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LapLog _item;
            final long _tmpLogId;
            _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
            final String _tmpUserId;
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
            _item = new LapLog(_tmpLogId,_tmpUserId,_tmpStartDate,_tmpEndDate,_tmpLocationId,_tmpLapMeasurement,_tmpStatus,_tmpLapNum,_tmpBestLapNo,_tmpBestLapTime,_tmpBestLapScore,_tmpWeather,_tmpMemo,_tmpNickname);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Sets status on the log with the given logID; an id that matches no row changes nothing and
   * raises no error.
   */
  @Override
  public Object setRecordTagLevel(final long logID, final int status,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Every argument is bound anew on each call, overwriting whatever the previous borrower
        // bound to this shared statement.
        final SupportSQLiteStatement _stmt = __updateStatusStatement.acquire();
        int _argIndex = 1;
        // status fills the SET slot and logID the WHERE slot, the same order as the ? marks in the
        // UPDATE text.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, logID);
        // The single UPDATE commits only through setTransactionSuccessful; if executeUpdateDelete
        // throws, endTransaction rolls it back.
        __db.beginTransaction();
        try {
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The outer finally hands the statement back whether the update succeeded or threw, so
          // the next caller can reuse it.
          __updateStatusStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Overwrites weather and memo together for one log; a null for either stores SQL NULL in that
   * column rather than leaving its old value.
   */
  @Override
  public Object renameRecordTag(final long logID, final String weather, final String memo,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __updateWeatherMemoStatement.acquire();
        int _argIndex = 1;
        // bindString does not accept null, so a null argument binds SQL NULL instead.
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
        // logID fills the third slot, the WHERE clause; an id that matches no row leaves the table
        // unchanged.
        _stmt.bindLong(_argIndex, logID);
        __db.beginTransaction();
        try {
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __updateWeatherMemoStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Writes the lap count and the three best-lap values of one log in a single UPDATE, so all four
   * columns change together or not at all.
   */
  @Override
  public Object updateRecordTagBounds(final long logID, final int lapNum, final int bestLapNo, final int bestLapTime,
      final int bestLapScore, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __updateLapStatement.acquire();
        int _argIndex = 1;
        // The int arguments widen to long for binding; the reads in this class get them back with
        // getInt.
        _stmt.bindLong(_argIndex, lapNum);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, bestLapNo);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, bestLapTime);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, bestLapScore);
        _argIndex = 5;
        // logID takes the last slot, matching WHERE logID = ? at the end of the UPDATE text.
        _stmt.bindLong(_argIndex, logID);
        __db.beginTransaction();
        try {
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __updateLapStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes every log whose logID appears in the list, sizing the IN clause to the list. Example:
   * ids 3, 7 and 9 give DELETE FROM DataLogData WHERE logID IN(?,?,?) with 3, 7 and 9 bound to
   * slots 1 to 3; ids not present in the table are ignored.
   */
  @Override
  public Object deleteRecordTags(final List<Long> logIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built per call because the number of placeholders depends on the list size,
        // which is why this delete is not one of the shared statements from the constructor.
        final StringBuilder _stringBuilder = new StringBuilder().append("DELETE FROM DataLogData WHERE logID IN(");
        // An empty list yields IN(), which SQLite accepts as an empty set, so nothing is deleted.
        final int _inputSize = logIds.size();
        // One "?" placeholder per id in the IN list.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The assembled text is compiled on the database on every call, since it can differ from
        // one call to the next.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // _argIndex starts at 1 and rises once per element, so list position i binds slot i + 1.
        for (Long _item : logIds) {
          // A null element binds SQL NULL, which matches no logID because IN never treats NULL as
          // equal to anything.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // Like the other writes, the delete runs in a transaction, so its rows are removed all
        // together or, on an exception, not at all.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}

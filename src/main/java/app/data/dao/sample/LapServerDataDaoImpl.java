/*
 * Stores and reads per-lap result rows of the DataLogLapServerData table through Room, turning
 * each row into a LapRecord with 31 nullable fields. Writes use one insertion adapter that upserts
 * with INSERT OR REPLACE, plus two reusable delete statements: one empties the table and one
 * removes the rows of a single log and lap. Reads select by log id, or by log id and lap id, and
 * rebuild a LapRecord from each cursor row. Seen from Java, every public method is a Kotlin
 * suspend function: it hands a Callable and the caller's continuation to CoroutinesRoom.execute,
 * and the result comes back through the coroutine. The column order in the insert SQL, the bind
 * positions 1 to 31 and the LapRecord constructor arguments in both read methods all follow one
 * order, so any change to the entity must be repeated in all four places.
 */
package app.data.dao.sample;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.lap.model2.LapRecord;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements SampleDao over a single RoomDatabase. All the state it holds is the database and
 * three statement holders built once in the constructor and shared by every call, so one instance
 * can serve many coroutines. Each holder hands out its compiled statement on acquire and takes it
 * back on release.
 */
public final class LapServerDataDaoImpl implements SampleDao {
  /**
   * The database every method runs against. It supplies transactions, and CoroutinesRoom.execute
   * uses it to pick the executor a callable runs on.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE statement once and binds one LapRecord per execution.
   * insertSamples is its only user.
   */
  private final EntityInsertionAdapter<LapRecord> __insertionAdapterOfLapRecord;

  /**
   * Shared holder for the statement that deletes every row. clearSamples must release what it
   * acquires, or later acquires cannot reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared holder for the statement that deletes by log id and lap id. Each call to removeSamples
   * binds its two arguments before it executes the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByLap;

  /**
   * Builds the three statement holders without touching the database. Each SQL string is compiled
   * only when a holder's statement is first acquired, so construction costs nothing until a method
   * runs.
   */
  public LapServerDataDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the SQL text with a bind routine. Room calls bind once for each
    // entity it inserts, so the position used for each value has to match the column list exactly.
    this.__insertionAdapterOfLapRecord = new EntityInsertionAdapter<LapRecord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a new row breaks a uniqueness constraint on an existing row,
        // the old row is deleted and the new one is written in its place. Inserting the same
        // records twice therefore leaves one copy of each rather than failing. The 31 placeholders
        // line up one to one with the 31 listed columns.
        return "INSERT OR REPLACE INTO `DataLogLapServerData` (`key`,`logId`,`lapId`,`lapNo`,`lapTime`,`lapStartTime`,`lapEndTime`,`gCornerScore`,`gEntryScore`,`gExitScore`,`gBalance`,`frTireFricEntry`,`rrTireFricExit`,`frTireBurdEntry`,`rrTireBurdExit`,`steerBalanceEntry`,`steerBalanceExit`,`tireWeightEntry`,`tireWeightExit`,`scoreAveG`,`scoreBalance`,`scoreFriction`,`scoreSaturation`,`scoreVariation`,`coachingAveG`,`coachingBalance`,`coachingFriction`,`coachingSaturation`,`coachingVariation`,`score`,`rank`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 31 in column-list order. Every field is nullable, so each one is
      // tested first: null becomes SQL NULL, and any other value is bound as text, integer or
      // floating point according to its kind.
      @Override
      public void bind(SupportSQLiteStatement stmt, LapRecord entity) {
        // The null check matters here because unboxing a null wrapper for bindString, bindLong or
        // bindDouble would throw a NullPointerException. A missing value must be stored as NULL
        // instead.
        if (entity.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getKey());
        }
        if (entity.getLogId() == null) {
          stmt.bindNull(2);
        } else {
          // Integer-valued fields go through bindLong, which takes a 64-bit value. Smaller integer
          // values are widened on the way, so a lap number of 3 is stored as the integer 3.
          stmt.bindLong(2, entity.getLogId());
        }
        if (entity.getLapId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, entity.getLapId());
        }
        if (entity.getLapNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, entity.getLapNo());
        }
        // lapTime is written with bindLong but read back with getInt in both read methods. Only
        // values that fit in a 32-bit int survive the round trip.
        if (entity.getLapTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, entity.getLapTime());
        }
        if (entity.getLapStartTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getLapStartTime());
        }
        if (entity.getLapEndTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getLapEndTime());
        }
        if (entity.getGCornerScore() == null) {
          stmt.bindNull(8);
        } else {
          // Score and balance fields go through bindDouble, and both read methods read them back
          // with getFloat. A value such as 1.5 survives unchanged, but anything finer than float
          // precision comes back rounded.
          stmt.bindDouble(8, entity.getGCornerScore());
        }
        if (entity.getGEntryScore() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, entity.getGEntryScore());
        }
        if (entity.getGExitScore() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, entity.getGExitScore());
        }
        if (entity.getGBalance() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, entity.getGBalance());
        }
        if (entity.getFrTireFricEntry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, entity.getFrTireFricEntry());
        }
        if (entity.getRrTireFricExit() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, entity.getRrTireFricExit());
        }
        if (entity.getFrTireBurdEntry() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, entity.getFrTireBurdEntry());
        }
        if (entity.getRrTireBurdExit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, entity.getRrTireBurdExit());
        }
        if (entity.getSteerBalanceEntry() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, entity.getSteerBalanceEntry());
        }
        if (entity.getSteerBalanceExit() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, entity.getSteerBalanceExit());
        }
        if (entity.getTireWeightEntry() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, entity.getTireWeightEntry());
        }
        if (entity.getTireWeightExit() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, entity.getTireWeightExit());
        }
        if (entity.getScoreAveG() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, entity.getScoreAveG());
        }
        if (entity.getScoreBalance() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, entity.getScoreBalance());
        }
        if (entity.getScoreFriction() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, entity.getScoreFriction());
        }
        if (entity.getScoreSaturation() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, entity.getScoreSaturation());
        }
        if (entity.getScoreVariation() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, entity.getScoreVariation());
        }
        if (entity.getCoachingAveG() == null) {
          stmt.bindNull(25);
        } else {
          // The coaching fields and score and rank from here to position 31 are bound as integers
          // and read back as Integer. Their values are therefore limited to the int range when
          // they are read.
          stmt.bindLong(25, entity.getCoachingAveG());
        }
        if (entity.getCoachingBalance() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, entity.getCoachingBalance());
        }
        if (entity.getCoachingFriction() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, entity.getCoachingFriction());
        }
        if (entity.getCoachingSaturation() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, entity.getCoachingSaturation());
        }
        if (entity.getCoachingVariation() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, entity.getCoachingVariation());
        }
        if (entity.getScore() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, entity.getScore());
        }
        // rank is the last placeholder, 31. A new column added to the insert SQL needs a matching
        // branch after this one, or its placeholder stays unbound and is written as NULL.
        if (entity.getRank() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, entity.getRank());
        }
      }
    };
    // A SharedSQLiteStatement holds one compiled statement for reuse. A caller that acquires it
    // while it is still in use gets a separate statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so executing it removes every row in the table whatever log or lap
        // the row belongs to.
        final String _query = "DELETE FROM DataLogLapServerData";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByLap = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches column names without regard to case, so logID and lapID here refer to the
        // logId and lapId columns that the queries use. Both conditions must hold, so only rows of
        // that exact log and lap are deleted.
        final String _query = "DELETE FROM DataLogLapServerData WHERE logID = ? AND lapID = ?";
        return _query;
      }
    };
  }

  /**
   * Empties the table. It returns Room's coroutine result object: the caller suspends until the
   * delete commits or throws.
   */
  @Override
  public Object clearSamples(final Continuation<? super Unit> $completion) {
    // The true argument marks the work as a write inside a transaction, so Room runs the callable
    // on its transaction executor rather than the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction begins and is handed back in the finally
        // block. Every exit path, including a failed delete, returns it to the holder.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Deleting from an empty table affects zero rows and raises no error. The affected-row
          // count this returns is discarded.
          _stmt.executeUpdateDelete();
          // Marks the transaction for commit. If executeUpdateDelete throws, this line is skipped
          // and endTransaction in the finally block rolls the delete back.
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          // endTransaction commits or rolls back depending on whether setTransactionSuccessful
          // ran. It has to come before release so the statement is not reused while the
          // transaction is still open.
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns every row whose logId equals the argument, in whatever order SQLite returns them, as a
   * new list. No match gives an empty list, not null.
   */
  @Override
  public Object loadSamples(final long logId, final Continuation<? super List<LapRecord>> $completion) {
    final String _sql = "SELECT * FROM DataLogLapServerData WHERE logId = ?";
    // Takes a query object from Room's pool with room for one argument and binds logId to
    // placeholder 1 at once on the calling thread. Only the cursor work runs inside the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, logId);
    // The signal is handed to CoroutinesRoom.execute, which links it to the coroutine so that
    // cancelling the coroutine can cancel the query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means a read outside an explicit transaction, so Room runs it on its query executor
    // rather than the transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LapRecord>>() {
      @Override
      public List<LapRecord> call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor into memory, so rows are read
        // straight from the open database cursor until it is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once, before the loop, and reused for every row.
          // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing from the
          // result, so a renamed column fails here instead of quietly reading the wrong data.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
          final int _cursorIndexOfLapId = CursorUtil.getColumnIndexOrThrow(_cursor, "lapId");
          final int _cursorIndexOfLapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lapNo");
          final int _cursorIndexOfLapTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lapTime");
          final int _cursorIndexOfLapStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lapStartTime");
          final int _cursorIndexOfLapEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lapEndTime");
          final int _cursorIndexOfGCornerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "gCornerScore");
          final int _cursorIndexOfGEntryScore = CursorUtil.getColumnIndexOrThrow(_cursor, "gEntryScore");
          final int _cursorIndexOfGExitScore = CursorUtil.getColumnIndexOrThrow(_cursor, "gExitScore");
          final int _cursorIndexOfGBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "gBalance");
          final int _cursorIndexOfFrTireFricEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "frTireFricEntry");
          final int _cursorIndexOfRrTireFricExit = CursorUtil.getColumnIndexOrThrow(_cursor, "rrTireFricExit");
          final int _cursorIndexOfFrTireBurdEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "frTireBurdEntry");
          final int _cursorIndexOfRrTireBurdExit = CursorUtil.getColumnIndexOrThrow(_cursor, "rrTireBurdExit");
          final int _cursorIndexOfSteerBalanceEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "steerBalanceEntry");
          final int _cursorIndexOfSteerBalanceExit = CursorUtil.getColumnIndexOrThrow(_cursor, "steerBalanceExit");
          final int _cursorIndexOfTireWeightEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "tireWeightEntry");
          final int _cursorIndexOfTireWeightExit = CursorUtil.getColumnIndexOrThrow(_cursor, "tireWeightExit");
          final int _cursorIndexOfScoreAveG = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreAveG");
          final int _cursorIndexOfScoreBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreBalance");
          final int _cursorIndexOfScoreFriction = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreFriction");
          final int _cursorIndexOfScoreSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreSaturation");
          final int _cursorIndexOfScoreVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreVariation");
          final int _cursorIndexOfCoachingAveG = CursorUtil.getColumnIndexOrThrow(_cursor, "coachingAveG");
          final int _cursorIndexOfCoachingBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "coachingBalance");
          final int _cursorIndexOfCoachingFriction = CursorUtil.getColumnIndexOrThrow(_cursor, "coachingFriction");
          final int _cursorIndexOfCoachingSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "coachingSaturation");
          final int _cursorIndexOfCoachingVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "coachingVariation");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          // getCount sizes the list up front so it never grows while the rows are added. A count
          // of 0 gives an empty list and the loop never runs.
          final List<LapRecord> _result = new ArrayList<LapRecord>(_cursor.getCount());
          // moveToNext starts before the first row and returns false after the last, so each row
          // is visited exactly once.
          while (_cursor.moveToNext()) {
            final LapRecord _item;
            final String _tmpKey;
            // Every field is tested with isNull first, because the Cursor getters return 0 or 0.0
            // for a NULL cell. Without the test a missing score would turn into a real 0 instead
            // of null.
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final Long _tmpLogId;
            if (_cursor.isNull(_cursorIndexOfLogId)) {
              _tmpLogId = null;
            } else {
              _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
            }
            final Long _tmpLapId;
            if (_cursor.isNull(_cursorIndexOfLapId)) {
              _tmpLapId = null;
            } else {
              _tmpLapId = _cursor.getLong(_cursorIndexOfLapId);
            }
            // lapNo and lapTime were stored with bindLong but are read with getInt. This relies on
            // the stored values fitting in an int.
            final Integer _tmpLapNo;
            if (_cursor.isNull(_cursorIndexOfLapNo)) {
              _tmpLapNo = null;
            } else {
              _tmpLapNo = _cursor.getInt(_cursorIndexOfLapNo);
            }
            final Integer _tmpLapTime;
            if (_cursor.isNull(_cursorIndexOfLapTime)) {
              _tmpLapTime = null;
            } else {
              _tmpLapTime = _cursor.getInt(_cursorIndexOfLapTime);
            }
            final Long _tmpLapStartTime;
            if (_cursor.isNull(_cursorIndexOfLapStartTime)) {
              _tmpLapStartTime = null;
            } else {
              _tmpLapStartTime = _cursor.getLong(_cursorIndexOfLapStartTime);
            }
            final Long _tmpLapEndTime;
            if (_cursor.isNull(_cursorIndexOfLapEndTime)) {
              _tmpLapEndTime = null;
            } else {
              _tmpLapEndTime = _cursor.getLong(_cursorIndexOfLapEndTime);
            }
            // Floating-point columns are read with getFloat, so a stored double is narrowed to
            // float precision here.
            final Float _tmpGCornerScore;
            if (_cursor.isNull(_cursorIndexOfGCornerScore)) {
              _tmpGCornerScore = null;
            } else {
              _tmpGCornerScore = _cursor.getFloat(_cursorIndexOfGCornerScore);
            }
            final Float _tmpGEntryScore;
            if (_cursor.isNull(_cursorIndexOfGEntryScore)) {
              _tmpGEntryScore = null;
            } else {
              _tmpGEntryScore = _cursor.getFloat(_cursorIndexOfGEntryScore);
            }
            final Float _tmpGExitScore;
            if (_cursor.isNull(_cursorIndexOfGExitScore)) {
              _tmpGExitScore = null;
            } else {
              _tmpGExitScore = _cursor.getFloat(_cursorIndexOfGExitScore);
            }
            final Float _tmpGBalance;
            if (_cursor.isNull(_cursorIndexOfGBalance)) {
              _tmpGBalance = null;
            } else {
              _tmpGBalance = _cursor.getFloat(_cursorIndexOfGBalance);
            }
            final Float _tmpFrTireFricEntry;
            if (_cursor.isNull(_cursorIndexOfFrTireFricEntry)) {
              _tmpFrTireFricEntry = null;
            } else {
              _tmpFrTireFricEntry = _cursor.getFloat(_cursorIndexOfFrTireFricEntry);
            }
            final Float _tmpRrTireFricExit;
            if (_cursor.isNull(_cursorIndexOfRrTireFricExit)) {
              _tmpRrTireFricExit = null;
            } else {
              _tmpRrTireFricExit = _cursor.getFloat(_cursorIndexOfRrTireFricExit);
            }
            final Float _tmpFrTireBurdEntry;
            if (_cursor.isNull(_cursorIndexOfFrTireBurdEntry)) {
              _tmpFrTireBurdEntry = null;
            } else {
              _tmpFrTireBurdEntry = _cursor.getFloat(_cursorIndexOfFrTireBurdEntry);
            }
            final Float _tmpRrTireBurdExit;
            if (_cursor.isNull(_cursorIndexOfRrTireBurdExit)) {
              _tmpRrTireBurdExit = null;
            } else {
              _tmpRrTireBurdExit = _cursor.getFloat(_cursorIndexOfRrTireBurdExit);
            }
            final Float _tmpSteerBalanceEntry;
            if (_cursor.isNull(_cursorIndexOfSteerBalanceEntry)) {
              _tmpSteerBalanceEntry = null;
            } else {
              _tmpSteerBalanceEntry = _cursor.getFloat(_cursorIndexOfSteerBalanceEntry);
            }
            final Float _tmpSteerBalanceExit;
            if (_cursor.isNull(_cursorIndexOfSteerBalanceExit)) {
              _tmpSteerBalanceExit = null;
            } else {
              _tmpSteerBalanceExit = _cursor.getFloat(_cursorIndexOfSteerBalanceExit);
            }
            final Float _tmpTireWeightEntry;
            if (_cursor.isNull(_cursorIndexOfTireWeightEntry)) {
              _tmpTireWeightEntry = null;
            } else {
              _tmpTireWeightEntry = _cursor.getFloat(_cursorIndexOfTireWeightEntry);
            }
            final Float _tmpTireWeightExit;
            if (_cursor.isNull(_cursorIndexOfTireWeightExit)) {
              _tmpTireWeightExit = null;
            } else {
              _tmpTireWeightExit = _cursor.getFloat(_cursorIndexOfTireWeightExit);
            }
            final Float _tmpScoreAveG;
            if (_cursor.isNull(_cursorIndexOfScoreAveG)) {
              _tmpScoreAveG = null;
            } else {
              _tmpScoreAveG = _cursor.getFloat(_cursorIndexOfScoreAveG);
            }
            final Float _tmpScoreBalance;
            if (_cursor.isNull(_cursorIndexOfScoreBalance)) {
              _tmpScoreBalance = null;
            } else {
              _tmpScoreBalance = _cursor.getFloat(_cursorIndexOfScoreBalance);
            }
            final Float _tmpScoreFriction;
            if (_cursor.isNull(_cursorIndexOfScoreFriction)) {
              _tmpScoreFriction = null;
            } else {
              _tmpScoreFriction = _cursor.getFloat(_cursorIndexOfScoreFriction);
            }
            final Float _tmpScoreSaturation;
            if (_cursor.isNull(_cursorIndexOfScoreSaturation)) {
              _tmpScoreSaturation = null;
            } else {
              _tmpScoreSaturation = _cursor.getFloat(_cursorIndexOfScoreSaturation);
            }
            final Float _tmpScoreVariation;
            if (_cursor.isNull(_cursorIndexOfScoreVariation)) {
              _tmpScoreVariation = null;
            } else {
              _tmpScoreVariation = _cursor.getFloat(_cursorIndexOfScoreVariation);
            }
            // From this field through rank, values are read as int and boxed to Integer to match
            // the LapRecord constructor.
            final Integer _tmpCoachingAveG;
            if (_cursor.isNull(_cursorIndexOfCoachingAveG)) {
              _tmpCoachingAveG = null;
            } else {
              _tmpCoachingAveG = _cursor.getInt(_cursorIndexOfCoachingAveG);
            }
            final Integer _tmpCoachingBalance;
            if (_cursor.isNull(_cursorIndexOfCoachingBalance)) {
              _tmpCoachingBalance = null;
            } else {
              _tmpCoachingBalance = _cursor.getInt(_cursorIndexOfCoachingBalance);
            }
            final Integer _tmpCoachingFriction;
            if (_cursor.isNull(_cursorIndexOfCoachingFriction)) {
              _tmpCoachingFriction = null;
            } else {
              _tmpCoachingFriction = _cursor.getInt(_cursorIndexOfCoachingFriction);
            }
            final Integer _tmpCoachingSaturation;
            if (_cursor.isNull(_cursorIndexOfCoachingSaturation)) {
              _tmpCoachingSaturation = null;
            } else {
              _tmpCoachingSaturation = _cursor.getInt(_cursorIndexOfCoachingSaturation);
            }
            final Integer _tmpCoachingVariation;
            if (_cursor.isNull(_cursorIndexOfCoachingVariation)) {
              _tmpCoachingVariation = null;
            } else {
              _tmpCoachingVariation = _cursor.getInt(_cursorIndexOfCoachingVariation);
            }
            final Integer _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            }
            final Integer _tmpRank;
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            }
            // Constructor arguments follow the table's column order, the same order bind uses.
            // Swapping two fields of the same type here would compile but would store the values
            // in the wrong fields.
            _item = new LapRecord(_tmpKey,_tmpLogId,_tmpLapId,_tmpLapNo,_tmpLapTime,_tmpLapStartTime,_tmpLapEndTime,_tmpGCornerScore,_tmpGEntryScore,_tmpGExitScore,_tmpGBalance,_tmpFrTireFricEntry,_tmpRrTireFricExit,_tmpFrTireBurdEntry,_tmpRrTireBurdExit,_tmpSteerBalanceEntry,_tmpSteerBalanceExit,_tmpTireWeightEntry,_tmpTireWeightExit,_tmpScoreAveG,_tmpScoreBalance,_tmpScoreFriction,_tmpScoreSaturation,_tmpScoreVariation,_tmpCoachingAveG,_tmpCoachingBalance,_tmpCoachingFriction,_tmpCoachingSaturation,_tmpCoachingVariation,_tmpScore,_tmpRank);
            _result.add(_item);
          }
          // The list belongs to the caller. The finally block still runs before the coroutine
          // receives it.
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen whether mapping succeeds or throws.
          // Releasing returns the RoomSQLiteQuery to Room's pool, so _statement must not be used
          // after this.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Upserts all given records in one transaction. Either all of them are written or, if any insert
   * throws, none are.
   */
  @Override
  public Object insertSamples(final LapRecord[] laps, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Wrapping the whole array in one transaction means a failure partway rolls back the
        // earlier rows of the same call too.
        __db.beginTransaction();
        try {
          // The adapter binds and executes its statement once per array element, in array order.
          // If two elements clash on a uniqueness constraint, the later one replaces the earlier.
          // An empty array inserts nothing, and the transaction still commits.
          __insertionAdapterOfLapRecord.insert(laps);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          // Ends the transaction on both success and failure. Without it the database would stay
          // inside a transaction that is never finished.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes the rows of one lap within one log. When no row matches, nothing changes and no error
   * is raised.
   */
  @Override
  public Object removeSamples(final long logId, final long lapId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement keeps no arguments between uses, so both ids are bound again on
        // every call before the transaction starts.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLap.acquire();
        int _argIndex = 1;
        // Position 1 is logID and position 2 is lapID, matching the order of the placeholders in
        // the DELETE text.
        _stmt.bindLong(_argIndex, logId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lapId);
        __db.beginTransaction();
        try {
          // Executes the delete inside the transaction. The number of deleted rows is not passed
          // back to the caller.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          // Rolls back unless setTransactionSuccessful was reached, then hands the statement back.
          // The order is the same as in clearSamples.
          __db.endTransaction();
          __preparedStmtOfDeleteByLap.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns the rows matching both logId and lapId, as a new list that is empty when nothing
   * matches. The cursor-to-record mapping is a copy of loadSamples, so changes to one must be made
   * to the other as well.
   */
  @Override
  public Object querySamples(final long logId, final long lapId,
      final Continuation<? super List<LapRecord>> $completion) {
    final String _sql = "SELECT * FROM DataLogLapServerData WHERE logId = ? AND lapId = ?";
    // Asks the pool for a query sized for two arguments, then binds logId to position 1 and lapId
    // to position 2, following the placeholder order in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, logId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lapId);
    // As in loadSamples, cancelling the coroutine can abort the running query through this signal.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LapRecord>>() {
      @Override
      public List<LapRecord> call() throws Exception {
        // The cursor is read directly without copying, and it stays open until the finally block
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These lookups use the same names as loadSamples. A column that is renamed or missing
          // throws here before any row is read.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
          final int _cursorIndexOfLapId = CursorUtil.getColumnIndexOrThrow(_cursor, "lapId");
          final int _cursorIndexOfLapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lapNo");
          final int _cursorIndexOfLapTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lapTime");
          final int _cursorIndexOfLapStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lapStartTime");
          final int _cursorIndexOfLapEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lapEndTime");
          final int _cursorIndexOfGCornerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "gCornerScore");
          final int _cursorIndexOfGEntryScore = CursorUtil.getColumnIndexOrThrow(_cursor, "gEntryScore");
          final int _cursorIndexOfGExitScore = CursorUtil.getColumnIndexOrThrow(_cursor, "gExitScore");
          final int _cursorIndexOfGBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "gBalance");
          final int _cursorIndexOfFrTireFricEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "frTireFricEntry");
          final int _cursorIndexOfRrTireFricExit = CursorUtil.getColumnIndexOrThrow(_cursor, "rrTireFricExit");
          final int _cursorIndexOfFrTireBurdEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "frTireBurdEntry");
          final int _cursorIndexOfRrTireBurdExit = CursorUtil.getColumnIndexOrThrow(_cursor, "rrTireBurdExit");
          final int _cursorIndexOfSteerBalanceEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "steerBalanceEntry");
          final int _cursorIndexOfSteerBalanceExit = CursorUtil.getColumnIndexOrThrow(_cursor, "steerBalanceExit");
          final int _cursorIndexOfTireWeightEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "tireWeightEntry");
          final int _cursorIndexOfTireWeightExit = CursorUtil.getColumnIndexOrThrow(_cursor, "tireWeightExit");
          final int _cursorIndexOfScoreAveG = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreAveG");
          final int _cursorIndexOfScoreBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreBalance");
          final int _cursorIndexOfScoreFriction = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreFriction");
          final int _cursorIndexOfScoreSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreSaturation");
          final int _cursorIndexOfScoreVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreVariation");
          final int _cursorIndexOfCoachingAveG = CursorUtil.getColumnIndexOrThrow(_cursor, "coachingAveG");
          final int _cursorIndexOfCoachingBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "coachingBalance");
          final int _cursorIndexOfCoachingFriction = CursorUtil.getColumnIndexOrThrow(_cursor, "coachingFriction");
          final int _cursorIndexOfCoachingSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "coachingSaturation");
          final int _cursorIndexOfCoachingVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "coachingVariation");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final List<LapRecord> _result = new ArrayList<LapRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LapRecord _item;
            final String _tmpKey;
            // Same null handling as the first query: SQL NULL becomes null in the record, not a
            // zero default.
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final Long _tmpLogId;
            if (_cursor.isNull(_cursorIndexOfLogId)) {
              _tmpLogId = null;
            } else {
              _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
            }
            final Long _tmpLapId;
            if (_cursor.isNull(_cursorIndexOfLapId)) {
              _tmpLapId = null;
            } else {
              _tmpLapId = _cursor.getLong(_cursorIndexOfLapId);
            }
            final Integer _tmpLapNo;
            if (_cursor.isNull(_cursorIndexOfLapNo)) {
              _tmpLapNo = null;
            } else {
              _tmpLapNo = _cursor.getInt(_cursorIndexOfLapNo);
            }
            final Integer _tmpLapTime;
            if (_cursor.isNull(_cursorIndexOfLapTime)) {
              _tmpLapTime = null;
            } else {
              _tmpLapTime = _cursor.getInt(_cursorIndexOfLapTime);
            }
            final Long _tmpLapStartTime;
            if (_cursor.isNull(_cursorIndexOfLapStartTime)) {
              _tmpLapStartTime = null;
            } else {
              _tmpLapStartTime = _cursor.getLong(_cursorIndexOfLapStartTime);
            }
            final Long _tmpLapEndTime;
            if (_cursor.isNull(_cursorIndexOfLapEndTime)) {
              _tmpLapEndTime = null;
            } else {
              _tmpLapEndTime = _cursor.getLong(_cursorIndexOfLapEndTime);
            }
            // Floating-point columns are narrowed to float on read, matching the Float fields of
            // LapRecord.
            final Float _tmpGCornerScore;
            if (_cursor.isNull(_cursorIndexOfGCornerScore)) {
              _tmpGCornerScore = null;
            } else {
              _tmpGCornerScore = _cursor.getFloat(_cursorIndexOfGCornerScore);
            }
            final Float _tmpGEntryScore;
            if (_cursor.isNull(_cursorIndexOfGEntryScore)) {
              _tmpGEntryScore = null;
            } else {
              _tmpGEntryScore = _cursor.getFloat(_cursorIndexOfGEntryScore);
            }
            final Float _tmpGExitScore;
            if (_cursor.isNull(_cursorIndexOfGExitScore)) {
              _tmpGExitScore = null;
            } else {
              _tmpGExitScore = _cursor.getFloat(_cursorIndexOfGExitScore);
            }
            final Float _tmpGBalance;
            if (_cursor.isNull(_cursorIndexOfGBalance)) {
              _tmpGBalance = null;
            } else {
              _tmpGBalance = _cursor.getFloat(_cursorIndexOfGBalance);
            }
            final Float _tmpFrTireFricEntry;
            if (_cursor.isNull(_cursorIndexOfFrTireFricEntry)) {
              _tmpFrTireFricEntry = null;
            } else {
              _tmpFrTireFricEntry = _cursor.getFloat(_cursorIndexOfFrTireFricEntry);
            }
            final Float _tmpRrTireFricExit;
            if (_cursor.isNull(_cursorIndexOfRrTireFricExit)) {
              _tmpRrTireFricExit = null;
            } else {
              _tmpRrTireFricExit = _cursor.getFloat(_cursorIndexOfRrTireFricExit);
            }
            final Float _tmpFrTireBurdEntry;
            if (_cursor.isNull(_cursorIndexOfFrTireBurdEntry)) {
              _tmpFrTireBurdEntry = null;
            } else {
              _tmpFrTireBurdEntry = _cursor.getFloat(_cursorIndexOfFrTireBurdEntry);
            }
            final Float _tmpRrTireBurdExit;
            if (_cursor.isNull(_cursorIndexOfRrTireBurdExit)) {
              _tmpRrTireBurdExit = null;
            } else {
              _tmpRrTireBurdExit = _cursor.getFloat(_cursorIndexOfRrTireBurdExit);
            }
            final Float _tmpSteerBalanceEntry;
            if (_cursor.isNull(_cursorIndexOfSteerBalanceEntry)) {
              _tmpSteerBalanceEntry = null;
            } else {
              _tmpSteerBalanceEntry = _cursor.getFloat(_cursorIndexOfSteerBalanceEntry);
            }
            final Float _tmpSteerBalanceExit;
            if (_cursor.isNull(_cursorIndexOfSteerBalanceExit)) {
              _tmpSteerBalanceExit = null;
            } else {
              _tmpSteerBalanceExit = _cursor.getFloat(_cursorIndexOfSteerBalanceExit);
            }
            final Float _tmpTireWeightEntry;
            if (_cursor.isNull(_cursorIndexOfTireWeightEntry)) {
              _tmpTireWeightEntry = null;
            } else {
              _tmpTireWeightEntry = _cursor.getFloat(_cursorIndexOfTireWeightEntry);
            }
            final Float _tmpTireWeightExit;
            if (_cursor.isNull(_cursorIndexOfTireWeightExit)) {
              _tmpTireWeightExit = null;
            } else {
              _tmpTireWeightExit = _cursor.getFloat(_cursorIndexOfTireWeightExit);
            }
            final Float _tmpScoreAveG;
            if (_cursor.isNull(_cursorIndexOfScoreAveG)) {
              _tmpScoreAveG = null;
            } else {
              _tmpScoreAveG = _cursor.getFloat(_cursorIndexOfScoreAveG);
            }
            final Float _tmpScoreBalance;
            if (_cursor.isNull(_cursorIndexOfScoreBalance)) {
              _tmpScoreBalance = null;
            } else {
              _tmpScoreBalance = _cursor.getFloat(_cursorIndexOfScoreBalance);
            }
            final Float _tmpScoreFriction;
            if (_cursor.isNull(_cursorIndexOfScoreFriction)) {
              _tmpScoreFriction = null;
            } else {
              _tmpScoreFriction = _cursor.getFloat(_cursorIndexOfScoreFriction);
            }
            final Float _tmpScoreSaturation;
            if (_cursor.isNull(_cursorIndexOfScoreSaturation)) {
              _tmpScoreSaturation = null;
            } else {
              _tmpScoreSaturation = _cursor.getFloat(_cursorIndexOfScoreSaturation);
            }
            final Float _tmpScoreVariation;
            if (_cursor.isNull(_cursorIndexOfScoreVariation)) {
              _tmpScoreVariation = null;
            } else {
              _tmpScoreVariation = _cursor.getFloat(_cursorIndexOfScoreVariation);
            }
            final Integer _tmpCoachingAveG;
            if (_cursor.isNull(_cursorIndexOfCoachingAveG)) {
              _tmpCoachingAveG = null;
            } else {
              _tmpCoachingAveG = _cursor.getInt(_cursorIndexOfCoachingAveG);
            }
            final Integer _tmpCoachingBalance;
            if (_cursor.isNull(_cursorIndexOfCoachingBalance)) {
              _tmpCoachingBalance = null;
            } else {
              _tmpCoachingBalance = _cursor.getInt(_cursorIndexOfCoachingBalance);
            }
            final Integer _tmpCoachingFriction;
            if (_cursor.isNull(_cursorIndexOfCoachingFriction)) {
              _tmpCoachingFriction = null;
            } else {
              _tmpCoachingFriction = _cursor.getInt(_cursorIndexOfCoachingFriction);
            }
            final Integer _tmpCoachingSaturation;
            if (_cursor.isNull(_cursorIndexOfCoachingSaturation)) {
              _tmpCoachingSaturation = null;
            } else {
              _tmpCoachingSaturation = _cursor.getInt(_cursorIndexOfCoachingSaturation);
            }
            final Integer _tmpCoachingVariation;
            if (_cursor.isNull(_cursorIndexOfCoachingVariation)) {
              _tmpCoachingVariation = null;
            } else {
              _tmpCoachingVariation = _cursor.getInt(_cursorIndexOfCoachingVariation);
            }
            // score and rank were written with bindLong and are read back with getInt, so only
            // values in the int range survive the round trip.
            final Integer _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            }
            final Integer _tmpRank;
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            }
            // The argument order must match loadSamples and the column order of the insert SQL, so
            // both read paths build identical records from identical rows.
            _item = new LapRecord(_tmpKey,_tmpLogId,_tmpLapId,_tmpLapNo,_tmpLapTime,_tmpLapStartTime,_tmpLapEndTime,_tmpGCornerScore,_tmpGEntryScore,_tmpGExitScore,_tmpGBalance,_tmpFrTireFricEntry,_tmpRrTireFricExit,_tmpFrTireBurdEntry,_tmpRrTireBurdExit,_tmpSteerBalanceEntry,_tmpSteerBalanceExit,_tmpTireWeightEntry,_tmpTireWeightExit,_tmpScoreAveG,_tmpScoreBalance,_tmpScoreFriction,_tmpScoreSaturation,_tmpScoreVariation,_tmpCoachingAveG,_tmpCoachingBalance,_tmpCoachingFriction,_tmpCoachingSaturation,_tmpCoachingVariation,_tmpScore,_tmpRank);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor before the query goes back to the pool. After that, the returned
          // list is the only thing left from this call.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}

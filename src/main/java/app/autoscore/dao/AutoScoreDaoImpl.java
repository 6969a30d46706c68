/*
 * Stores and reads driving summary records in the SQLite table AutoScoreServerData through Room,
 * with each operation exposed as a suspending call that takes a Kotlin Continuation. The two
 * writes, insert and clear, run through CoroutinesRoom.execute with its transaction flag set, and
 * each also wraps its statement in an explicit transaction. The three reads bind their arguments
 * into a pooled RoomSQLiteQuery, run it inside a Callable and map each cursor row into a
 * DrivingSummaryRecord. The constructor builds the insertion adapter and the shared delete
 * statement that the write methods reuse on every call. The three reads repeat the same
 * row-mapping block, so a column change must be made in each copy and in the insert binding.
 */
package app.autoscore.dao;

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

import app.vsdata.autoscore.DrivingSummaryRecord;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data-access object for AutoScoreServerData that carries out the StopNoteDao operations. The
 * methods keep no state of their own between calls, apart from the reusable statement helpers
 * built once in the constructor.
 */
public final class AutoScoreDaoImpl implements StopNoteDao {
    /**
     * Room database shared by every operation. It supplies the transactions, the coroutine
     * executors and the query execution used below.
     */
    public final RoomDatabase database;
    /**
     * Compiles the INSERT statement once and binds one DrivingSummaryRecord per execution.
     * insertStopLinks hands it a whole array.
     */
    public final EntityInsertionAdapter<DrivingSummaryRecord> insertionAdapter;

    /**
     * Holds one compiled DELETE statement. Callers must acquire it and release it afterwards so
     * that later calls can reuse it.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Every helper is built against the same database instance, so their statements run on the
     * same connection pool and transactions as the queries below.
     */
    public AutoScoreDaoImpl(final RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DrivingSummaryRecord>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means an incoming row that breaks a uniqueness constraint deletes the
                // existing row and takes its place, so it does not abort the insert. The ten
                // placeholders follow the listed column order, and bind below must keep that
                // order.
                return "INSERT OR REPLACE INTO `AutoScoreServerData` (`autoLogID`,`startDate`,`endDate`,`diatance`,`avgScore`,`avgAcc`,`avgDec`,`avgTur`,`avgStr`,`avgCom`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DrivingSummaryRecord entity) {
                // Placeholder indexes start at 1. A null getter result is stored as SQL NULL, so
                // it does not fail during unboxing.
                if (entity.getAutoLogID() == null) {
                    statement.bindNull(1);
                } else {
                    // The non-null Long is unboxed into the long that bindLong expects.
                    statement.bindLong(1, entity.getAutoLogID());
                }
                if (entity.getStartDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getStartDate());
                }
                if (entity.getEndDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getEndDate());
                }
                // From here on the fields are Integer values. bindLong widens them, and SQLite
                // stores them as integers just like the Long columns.
                if (entity.getDiatance() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getDiatance());
                }
                if (entity.getAvgScore() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getAvgScore());
                }
                if (entity.getAvgAcc() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getAvgAcc());
                }
                if (entity.getAvgDec() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getAvgDec());
                }
                if (entity.getAvgTur() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getAvgTur());
                }
                if (entity.getAvgStr() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getAvgStr());
                }
                if (entity.getAvgCom() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getAvgCom());
                }
            }
        };
        // Statement with no arguments that removes every row of the table. It is compiled lazily
        // and shared through acquire and release.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM AutoScoreServerData";
                return query;
            }
        };
    }

    /**
     * Deletes all rows, suspending until the work is done. The returned Object follows the Kotlin
     * suspend convention: it is either Unit or the coroutine-suspended marker. The true flag marks
     * the work as a write transaction for Room's execution.
     */
    @Override
    public Object clearStopLinks(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() {
                        // The statement is acquired before the transaction opens, and the finally
                        // block releases it, so it goes back to the shared slot even when the
                        // delete throws.
                        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
                        AutoScoreDaoImpl.this.database.beginTransaction();
                        try {
                            // The number of deleted rows is thrown away. An empty table simply
                            // deletes zero rows and still commits.
                            stmt.executeUpdateDelete();
                            // endTransaction commits only once this has run. An exception thrown
                            // earlier skips it and rolls the delete back.
                            AutoScoreDaoImpl.this.database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            // The transaction is ended before the statement is released, so the
                            // statement goes back only after the database work is committed or
                            // rolled back.
                            AutoScoreDaoImpl.this.database.endTransaction();
                            deleteAllStatement.release(stmt);
                        }
                    }
                }, continuation);
    }

    /**
     * Returns every row whose autoLogID equals drivingID, as a possibly empty list and never null.
     * No ORDER BY is given, so the order of the rows is whatever SQLite produces.
     */
    @Override
    public Object loadStopLinks(long drivingID,
                    Continuation<? super List<DrivingSummaryRecord>> continuation) {
        final String query = "SELECT * FROM AutoScoreServerData WHERE autoLogID = ?";
        // Takes a query object from Room's pool with room for one argument. The release call in
        // the finally block below gives it back, so it must not be used once the Callable returns.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(query, 1);
        int argIndex = 1;
        // The argument is bound here on the calling thread, before execution, so the Callable only
        // reads the query that is already prepared.
        roomSQLiteQuery.bindLong(argIndex, drivingID);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // The false flag runs this read outside a transaction. The cancellation signal is passed
        // to Room together with the Callable.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal,
                new Callable<List<DrivingSummaryRecord>>() {
                    @Override
                    public List<DrivingSummaryRecord> call() {
                        final Cursor cursor = DBUtil.query(AutoScoreDaoImpl.this.database,
                                roomSQLiteQuery, false, null);
                        try {
                            // Columns are looked up by name, so the mapping does not depend on the
                            // column order that SELECT * returns. A missing column throws before
                            // any row is read.
                            final int _cursorIndexOfAutoLogID = CursorUtil.getColumnIndexOrThrow(cursor, "autoLogID");
                            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
                            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
                            final int _cursorIndexOfDiatance = CursorUtil.getColumnIndexOrThrow(cursor, "diatance");
                            final int _cursorIndexOfAvgScore = CursorUtil.getColumnIndexOrThrow(cursor, "avgScore");
                            final int _cursorIndexOfAvgAcc = CursorUtil.getColumnIndexOrThrow(cursor, "avgAcc");
                            final int _cursorIndexOfAvgDec = CursorUtil.getColumnIndexOrThrow(cursor, "avgDec");
                            final int _cursorIndexOfAvgTur = CursorUtil.getColumnIndexOrThrow(cursor, "avgTur");
                            final int _cursorIndexOfAvgStr = CursorUtil.getColumnIndexOrThrow(cursor, "avgStr");
                            final int _cursorIndexOfAvgCom = CursorUtil.getColumnIndexOrThrow(cursor, "avgCom");
                            // The list is sized from the row count, so no resizing happens while
                            // rows are added.
                            final List<DrivingSummaryRecord> _result =
                                    new ArrayList<DrivingSummaryRecord>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                final DrivingSummaryRecord _item;
                                final Long _tmpAutoLogID;
                                // isNull is checked first so that a SQL NULL stays null in the
                                // record and does not come back as a number from getLong.
                                if (cursor.isNull(_cursorIndexOfAutoLogID)) {
                                    _tmpAutoLogID = null;
                                } else {
                                    _tmpAutoLogID = cursor.getLong(_cursorIndexOfAutoLogID);
                                }
                                final Long _tmpStartDate;
                                if (cursor.isNull(_cursorIndexOfStartDate)) {
                                    _tmpStartDate = null;
                                } else {
                                    _tmpStartDate = cursor.getLong(_cursorIndexOfStartDate);
                                }
                                final Long _tmpEndDate;
                                if (cursor.isNull(_cursorIndexOfEndDate)) {
                                    _tmpEndDate = null;
                                } else {
                                    _tmpEndDate = cursor.getLong(_cursorIndexOfEndDate);
                                }
                                final Integer _tmpDiatance;
                                if (cursor.isNull(_cursorIndexOfDiatance)) {
                                    _tmpDiatance = null;
                                } else {
                                    // Integer fields are read with getInt, so a stored value has
                                    // to fit in 32 bits to read back the same as it was written.
                                    _tmpDiatance = cursor.getInt(_cursorIndexOfDiatance);
                                }
                                final Integer _tmpAvgScore;
                                if (cursor.isNull(_cursorIndexOfAvgScore)) {
                                    _tmpAvgScore = null;
                                } else {
                                    _tmpAvgScore = cursor.getInt(_cursorIndexOfAvgScore);
                                }
                                final Integer _tmpAvgAcc;
                                if (cursor.isNull(_cursorIndexOfAvgAcc)) {
                                    _tmpAvgAcc = null;
                                } else {
                                    _tmpAvgAcc = cursor.getInt(_cursorIndexOfAvgAcc);
                                }
                                final Integer _tmpAvgDec;
                                if (cursor.isNull(_cursorIndexOfAvgDec)) {
                                    _tmpAvgDec = null;
                                } else {
                                    _tmpAvgDec = cursor.getInt(_cursorIndexOfAvgDec);
                                }
                                final Integer _tmpAvgTur;
                                if (cursor.isNull(_cursorIndexOfAvgTur)) {
                                    _tmpAvgTur = null;
                                } else {
                                    _tmpAvgTur = cursor.getInt(_cursorIndexOfAvgTur);
                                }
                                final Integer _tmpAvgStr;
                                if (cursor.isNull(_cursorIndexOfAvgStr)) {
                                    _tmpAvgStr = null;
                                } else {
                                    _tmpAvgStr = cursor.getInt(_cursorIndexOfAvgStr);
                                }
                                final Integer _tmpAvgCom;
                                if (cursor.isNull(_cursorIndexOfAvgCom)) {
                                    _tmpAvgCom = null;
                                } else {
                                    _tmpAvgCom = cursor.getInt(_cursorIndexOfAvgCom);
                                }
                                // The arguments are passed in the same field order that bind uses
                                // for the insert, so a record written and then read back keeps
                                // each value in its own field.
                                _item = new DrivingSummaryRecord(_tmpAutoLogID, _tmpStartDate,_tmpEndDate,
                                        _tmpDiatance, _tmpAvgScore, _tmpAvgAcc, _tmpAvgDec,
                                        _tmpAvgTur, _tmpAvgStr, _tmpAvgCom);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // The cursor is closed and the query returned to the pool in the
                            // finally block, which also covers a column lookup that throws.
                            cursor.close();
                            roomSQLiteQuery.release();
                        }
                    }
                }, continuation);
    }

    /**
     * Writes every record in the array within one transaction. If any insert throws, none of them
     * are kept; with an empty array nothing is written and the transaction still commits.
     */
    @Override
    public Object insertStopLinks(DrivingSummaryRecord[] drivingSummaryRecords,
                    Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() {
                        // This explicit transaction lets the inserts share a single commit.
                        // Without it the adapter's inserts would not be grouped together.
                        AutoScoreDaoImpl.this.database.beginTransaction();
                        try {
                            // Each record is bound and executed with INSERT OR REPLACE. Two
                            // records that conflict on the same unique key leave only the one that
                            // came later in the array.
                            AutoScoreDaoImpl.this.insertionAdapter.insert(drivingSummaryRecords);
                            AutoScoreDaoImpl.this.database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            // Runs even after a failed insert. Because setTransactionSuccessful
                            // was skipped in that case, all inserts made so far are rolled back.
                            AutoScoreDaoImpl.this.database.endTransaction();
                        }
                    }
                }, continuation);
    }

    /**
     * Returns every row of the table with no filter and no limit. An empty table gives an empty
     * list.
     */
    @Override
    public Object getAllStopLinks(Continuation<? super List<DrivingSummaryRecord>> continuation) {
        final String query = "SELECT * FROM AutoScoreServerData";
        // There are zero arguments to bind. The pooled query object is still acquired, and the
        // finally block below releases it.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(query,0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal,
                new Callable<List<DrivingSummaryRecord>>() {
                    @Override
                    public List<DrivingSummaryRecord> call() {
                        final Cursor cursor = DBUtil.query(AutoScoreDaoImpl.this.database,
                                roomSQLiteQuery, false, null);
                        try {
                            // The same by-name column lookup as in loadStopLinks, so that any
                            // table layout change is noticed here too.
                            final int _cursorIndexOfAutoLogID = CursorUtil.getColumnIndexOrThrow(cursor, "autoLogID");
                            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
                            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
                            final int _cursorIndexOfDiatance = CursorUtil.getColumnIndexOrThrow(cursor, "diatance");
                            final int _cursorIndexOfAvgScore = CursorUtil.getColumnIndexOrThrow(cursor, "avgScore");
                            final int _cursorIndexOfAvgAcc = CursorUtil.getColumnIndexOrThrow(cursor, "avgAcc");
                            final int _cursorIndexOfAvgDec = CursorUtil.getColumnIndexOrThrow(cursor, "avgDec");
                            final int _cursorIndexOfAvgTur = CursorUtil.getColumnIndexOrThrow(cursor, "avgTur");
                            final int _cursorIndexOfAvgStr = CursorUtil.getColumnIndexOrThrow(cursor, "avgStr");
                            final int _cursorIndexOfAvgCom = CursorUtil.getColumnIndexOrThrow(cursor, "avgCom");
                            // The list is given its capacity from the cursor count before the rows
                            // are walked.
                            final List<DrivingSummaryRecord> _result =
                                    new ArrayList<DrivingSummaryRecord>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                final DrivingSummaryRecord _item;
                                final Long _tmpAutoLogID;
                                // Every nullable column is tested with isNull before it is read,
                                // so SQL NULL stays null in the record.
                                if (cursor.isNull(_cursorIndexOfAutoLogID)) {
                                    _tmpAutoLogID = null;
                                } else {
                                    _tmpAutoLogID = cursor.getLong(_cursorIndexOfAutoLogID);
                                }
                                final Long _tmpStartDate;
                                if (cursor.isNull(_cursorIndexOfStartDate)) {
                                    _tmpStartDate = null;
                                } else {
                                    _tmpStartDate = cursor.getLong(_cursorIndexOfStartDate);
                                }
                                final Long _tmpEndDate;
                                if (cursor.isNull(_cursorIndexOfEndDate)) {
                                    _tmpEndDate = null;
                                } else {
                                    _tmpEndDate = cursor.getLong(_cursorIndexOfEndDate);
                                }
                                final Integer _tmpDiatance;
                                if (cursor.isNull(_cursorIndexOfDiatance)) {
                                    _tmpDiatance = null;
                                } else {
                                    // getInt narrows the stored integer, so these columns must
                                    // keep values that fit in 32 bits.
                                    _tmpDiatance = cursor.getInt(_cursorIndexOfDiatance);
                                }
                                final Integer _tmpAvgScore;
                                if (cursor.isNull(_cursorIndexOfAvgScore)) {
                                    _tmpAvgScore = null;
                                } else {
                                    _tmpAvgScore = cursor.getInt(_cursorIndexOfAvgScore);
                                }
                                final Integer _tmpAvgAcc;
                                if (cursor.isNull(_cursorIndexOfAvgAcc)) {
                                    _tmpAvgAcc = null;
                                } else {
                                    _tmpAvgAcc = cursor.getInt(_cursorIndexOfAvgAcc);
                                }
                                final Integer _tmpAvgDec;
                                if (cursor.isNull(_cursorIndexOfAvgDec)) {
                                    _tmpAvgDec = null;
                                } else {
                                    _tmpAvgDec = cursor.getInt(_cursorIndexOfAvgDec);
                                }
                                final Integer _tmpAvgTur;
                                if (cursor.isNull(_cursorIndexOfAvgTur)) {
                                    _tmpAvgTur = null;
                                } else {
                                    _tmpAvgTur = cursor.getInt(_cursorIndexOfAvgTur);
                                }
                                final Integer _tmpAvgStr;
                                if (cursor.isNull(_cursorIndexOfAvgStr)) {
                                    _tmpAvgStr = null;
                                } else {
                                    _tmpAvgStr = cursor.getInt(_cursorIndexOfAvgStr);
                                }
                                final Integer _tmpAvgCom;
                                if (cursor.isNull(_cursorIndexOfAvgCom)) {
                                    _tmpAvgCom = null;
                                } else {
                                    _tmpAvgCom = cursor.getInt(_cursorIndexOfAvgCom);
                                }
                                // The constructor order matches the insert binding order, so
                                // fields do not swap places on a round trip.
                                _item = new DrivingSummaryRecord(_tmpAutoLogID, _tmpStartDate,_tmpEndDate,
                                        _tmpDiatance, _tmpAvgScore, _tmpAvgAcc, _tmpAvgDec,
                                        _tmpAvgTur, _tmpAvgStr, _tmpAvgCom);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // Both cleanup steps run whether or not the mapping throws, which
                            // keeps the cursor from staying open and keeps the pooled query from
                            // leaking.
                            cursor.close();
                            roomSQLiteQuery.release();
                        }
                    }
                }, continuation);
    }

    /**
     * Returns rows whose startDate lies between startDate and endDate, both ends included, and at
     * most limit of them. For example, bounds 100 and 200 match rows with startDate 100, 150 or
     * 200. If startDate is greater than endDate, nothing matches, and a row whose startDate is
     * NULL never matches.
     */
    @Override
    public Object queryStopLinks(long startDate, long endDate, int limit, Continuation<? super List<DrivingSummaryRecord>> continuation) {
        final String query = "SELECT * FROM AutoScoreServerData WHERE startDate BETWEEN ? AND ? LIMIT ?";
        // Space is reserved for three arguments, matching the three placeholders in the query.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(query, 3);
        int argIndex = 1;
        // The bind order follows the placeholder order, so swapping these calls would swap the
        // range bounds or the limit.
        roomSQLiteQuery.bindLong(argIndex, startDate);
        argIndex = 2;
        roomSQLiteQuery.bindLong(argIndex, endDate);
        argIndex = 3;
        // The int limit is widened to long. SQLite returns no rows for a LIMIT of 0 and treats a
        // negative LIMIT as no limit at all.
        roomSQLiteQuery.bindLong(argIndex, limit);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // The query has no ORDER BY, so when limit caps the result, which rows are kept is not
        // fixed by the SQL.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal,
                new Callable<List<DrivingSummaryRecord>>() {
                    @Override
                    public List<DrivingSummaryRecord> call() {
                        final Cursor cursor = DBUtil.query(AutoScoreDaoImpl.this.database,
                                roomSQLiteQuery, false, null);
                        try {
                            // The columns are resolved by name once, before the loop, and each row
                            // reuses those indexes.
                            final int _cursorIndexOfAutoLogID = CursorUtil.getColumnIndexOrThrow(cursor, "autoLogID");
                            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
                            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
                            final int _cursorIndexOfDiatance = CursorUtil.getColumnIndexOrThrow(cursor, "diatance");
                            final int _cursorIndexOfAvgScore = CursorUtil.getColumnIndexOrThrow(cursor, "avgScore");
                            final int _cursorIndexOfAvgAcc = CursorUtil.getColumnIndexOrThrow(cursor, "avgAcc");
                            final int _cursorIndexOfAvgDec = CursorUtil.getColumnIndexOrThrow(cursor, "avgDec");
                            final int _cursorIndexOfAvgTur = CursorUtil.getColumnIndexOrThrow(cursor, "avgTur");
                            final int _cursorIndexOfAvgStr = CursorUtil.getColumnIndexOrThrow(cursor, "avgStr");
                            final int _cursorIndexOfAvgCom = CursorUtil.getColumnIndexOrThrow(cursor, "avgCom");
                            // This list is returned even when no row falls in the range. It starts
                            // empty and is never null.
                            final List<DrivingSummaryRecord> _result =
                                    new ArrayList<DrivingSummaryRecord>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                final DrivingSummaryRecord _item;
                                final Long _tmpAutoLogID;
                                // The NULL checks come before each read, so a missing value stays
                                // null and does not turn into zero.
                                if (cursor.isNull(_cursorIndexOfAutoLogID)) {
                                    _tmpAutoLogID = null;
                                } else {
                                    _tmpAutoLogID = cursor.getLong(_cursorIndexOfAutoLogID);
                                }
                                final Long _tmpStartDate;
                                if (cursor.isNull(_cursorIndexOfStartDate)) {
                                    _tmpStartDate = null;
                                } else {
                                    _tmpStartDate = cursor.getLong(_cursorIndexOfStartDate);
                                }
                                final Long _tmpEndDate;
                                if (cursor.isNull(_cursorIndexOfEndDate)) {
                                    _tmpEndDate = null;
                                } else {
                                    _tmpEndDate = cursor.getLong(_cursorIndexOfEndDate);
                                }
                                final Integer _tmpDiatance;
                                if (cursor.isNull(_cursorIndexOfDiatance)) {
                                    _tmpDiatance = null;
                                } else {
                                    // These fields are read with getInt, so values outside the int
                                    // range would not read back unchanged.
                                    _tmpDiatance = cursor.getInt(_cursorIndexOfDiatance);
                                }
                                final Integer _tmpAvgScore;
                                if (cursor.isNull(_cursorIndexOfAvgScore)) {
                                    _tmpAvgScore = null;
                                } else {
                                    _tmpAvgScore = cursor.getInt(_cursorIndexOfAvgScore);
                                }
                                final Integer _tmpAvgAcc;
                                if (cursor.isNull(_cursorIndexOfAvgAcc)) {
                                    _tmpAvgAcc = null;
                                } else {
                                    _tmpAvgAcc = cursor.getInt(_cursorIndexOfAvgAcc);
                                }
                                final Integer _tmpAvgDec;
                                if (cursor.isNull(_cursorIndexOfAvgDec)) {
                                    _tmpAvgDec = null;
                                } else {
                                    _tmpAvgDec = cursor.getInt(_cursorIndexOfAvgDec);
                                }
                                final Integer _tmpAvgTur;
                                if (cursor.isNull(_cursorIndexOfAvgTur)) {
                                    _tmpAvgTur = null;
                                } else {
                                    _tmpAvgTur = cursor.getInt(_cursorIndexOfAvgTur);
                                }
                                final Integer _tmpAvgStr;
                                if (cursor.isNull(_cursorIndexOfAvgStr)) {
                                    _tmpAvgStr = null;
                                } else {
                                    _tmpAvgStr = cursor.getInt(_cursorIndexOfAvgStr);
                                }
                                final Integer _tmpAvgCom;
                                if (cursor.isNull(_cursorIndexOfAvgCom)) {
                                    _tmpAvgCom = null;
                                } else {
                                    _tmpAvgCom = cursor.getInt(_cursorIndexOfAvgCom);
                                }
                                // Builds the record in the same field order the insert binds, so a
                                // round trip keeps each value in its own field.
                                _item = new DrivingSummaryRecord(_tmpAutoLogID, _tmpStartDate,_tmpEndDate,
                                        _tmpDiatance, _tmpAvgScore, _tmpAvgAcc, _tmpAvgDec,
                                        _tmpAvgTur, _tmpAvgStr, _tmpAvgCom);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // The cursor is closed first and then the pooled query is released.
                            // This cleanup runs both on success and when an exception is thrown.
                            cursor.close();
                            roomSQLiteQuery.release();
                        }
                    }
                }, continuation);
    }
}

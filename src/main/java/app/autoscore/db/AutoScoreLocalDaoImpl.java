/*
 * Stores per-log score summaries in the AutoScoreLocalData table. The constructor builds two
 * reusable pieces that the methods draw on: an insertion adapter that turns one
 * AutoScoreSummaryData into a bound INSERT OR REPLACE, and a shared DELETE statement. Each write
 * runs inside an explicit transaction that is marked successful only after its SQL finishes, so an
 * exception before that point rolls the work back. The three reads share one row mapping: they
 * look up every column index by name once, then copy each row into a new AutoScoreSummaryData,
 * keeping SQL NULL as a Java null.
 */
package app.autoscore.db;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.vsdata.autoscore.AutoScoreSummaryData;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes AutoScoreLocalData rows. Every method hands its SQL work to CoroutinesRoom.execute as a
 * Callable with the caller's Continuation; the boolean is true for the writing methods and false
 * for the reads.
 */
public final class AutoScoreLocalDaoImpl implements RouteDao {
    /**
     * Compiled once and lent out through acquire and release, so every deleteAll call reuses the
     * same compiled DELETE instead of compiling a new one.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Used only by insertAll, where each element of the array is bound through bind into the
     * statement text from createQuery.
     */
    public final EntityInsertionAdapter<AutoScoreSummaryData> insertionAdapter;
    /**
     * The database that every statement, query and transaction in this class runs against.
     */
    public final RoomDatabase database;

    public AutoScoreLocalDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Binding is positional: index n must match the nth column named in createQuery, so adding
        // or reordering a column means changing both places together. Each nullable getter is
        // tested first, and a null binds SQL NULL at its position instead of a number.
        this.insertionAdapter = new EntityInsertionAdapter<AutoScoreSummaryData>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, AutoScoreSummaryData value) {
                AutoScoreSummaryData data = value;
                Long autoLogID = data.getAutoLogID();
                if (autoLogID == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, autoLogID);
                }
                Long startDate = data.getStartDate();
                if (startDate == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, startDate);
                }
                Long endDate = data.getEndDate();
                if (endDate == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, endDate);
                }
                Integer distance = data.getDiatance();
                if (distance == null) {
                    statement.bindNull(4);
                } else {
                    // SupportSQLiteStatement has no int binder, so Integer fields are widened and
                    // bound with bindLong; a distance of 1200 binds as the long 1200.
                    statement.bindLong(4, distance.intValue());
                }
                Integer avgScore = data.getAvgScore();
                if (avgScore == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, avgScore.intValue());
                }
                Integer avgAcc = data.getAvgAcc();
                if (avgAcc == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, avgAcc.intValue());
                }
                Integer avgDec = data.getAvgDec();
                if (avgDec == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, avgDec.intValue());
                }
                Integer avgTur = data.getAvgTur();
                if (avgTur == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, avgTur.intValue());
                }
                Integer avgStr = data.getAvgStr();
                if (avgStr == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, avgStr.intValue());
                }
                Integer avgCom = data.getAvgCom();
                if (avgCom == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, avgCom.intValue());
                }
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts with a stored one on a uniqueness
                // constraint makes SQLite delete the old row and insert this one, so writing the
                // same summary again overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `AutoScoreLocalData` (`autoLogID`,`startDate`,`endDate`,`diatance`,`avgScore`,`avgAcc`,`avgDec`,`avgTur`,`avgStr`,`avgCom`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The statement takes no parameters, so one compiled instance can safely serve every
        // deleteAll call.
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM AutoScoreLocalData";
            }
        };
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired before beginTransaction and released in the finally
                // block after endTransaction, so every acquire is paired with a release even when
                // executeUpdateDelete throws.
                SupportSQLiteStatement statement = AutoScoreLocalDaoImpl.this.deleteAllStatement.acquire();
                AutoScoreLocalDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // This must run before endTransaction. If an exception skips it,
                    // endTransaction rolls the delete back instead of committing it.
                    AutoScoreLocalDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AutoScoreLocalDaoImpl.this.database.endTransaction();
                    // Releases the shared statement for reuse
                    SharedSQLiteStatement sharedStatement = AutoScoreLocalDaoImpl.this.deleteAllStatement;
                    sharedStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object loadByRoute(long logId, Continuation<? super List<AutoScoreSummaryData>> continuation) {
        // Parameters are bound here on the calling thread, and only the cursor work runs inside
        // the Callable. The 1 is the number of ? slots in the query.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AutoScoreLocalData WHERE autoLogID = ?", 1);
        query.bindLong(1, logId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<AutoScoreSummaryData>>() {
            @Override
            public List<AutoScoreSummaryData> call() {
                Cursor cursor = DBUtil.query(AutoScoreLocalDaoImpl.this.database, query, false, null);
                try {
                    // Each index is found by column name rather than assumed from its position, so
                    // SELECT * maps correctly whatever the table's column order. A missing column
                    // throws here, before any row is read.
                    int autoLogIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoLogID");
                    int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
                    int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
                    int distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "diatance");
                    int avgScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avgScore");
                    int avgAccIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avgAcc");
                    int avgDecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avgDec");
                    int avgTurIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avgTur");
                    int avgStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avgStr");
                    int avgComIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avgCom");
                    // The list is presized to the row count. An empty result never enters the loop
                    // and returns an empty list, not null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer avgCom = null;
                        // isNull is checked before each read because getLong cannot report NULL. A
                        // row whose endDate is NULL therefore produces endDate == null rather than
                        // a number.
                        Long autoLogID = cursor.isNull(autoLogIdIndex) ? null : Long.valueOf(cursor.getLong(autoLogIdIndex));
                        Long startDate = cursor.isNull(startDateIndex) ? null : Long.valueOf(cursor.getLong(startDateIndex));
                        Long endDate = cursor.isNull(endDateIndex) ? null : Long.valueOf(cursor.getLong(endDateIndex));
                        Integer distance = cursor.isNull(distanceIndex) ? null : Integer.valueOf(cursor.getInt(distanceIndex));
                        Integer avgScore = cursor.isNull(avgScoreIndex) ? null : Integer.valueOf(cursor.getInt(avgScoreIndex));
                        Integer avgAcc = cursor.isNull(avgAccIndex) ? null : Integer.valueOf(cursor.getInt(avgAccIndex));
                        Integer avgDec = cursor.isNull(avgDecIndex) ? null : Integer.valueOf(cursor.getInt(avgDecIndex));
                        Integer avgTur = cursor.isNull(avgTurIndex) ? null : Integer.valueOf(cursor.getInt(avgTurIndex));
                        Integer avgStr = cursor.isNull(avgStrIndex) ? null : Integer.valueOf(cursor.getInt(avgStrIndex));
                        if (!cursor.isNull(avgComIndex)) {
                            avgCom = Integer.valueOf(cursor.getInt(avgComIndex));
                        }
                        // The constructor arguments follow the same column order as the insertion
                        // binding.
                        list.add(new AutoScoreSummaryData(autoLogID, startDate, endDate, distance, avgScore, avgAcc, avgDec, avgTur, avgStr, avgCom));
                    }
                    return list;
                } finally {
                    // The cursor is closed in finally even when reading a row throws, and
                    // query.release() follows on both paths.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByIds(final List<Long> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The SQL text depends on the list length, so it is built and compiled on each
                // call rather than shared. For the list [5, 9] the text ends in IN(?,?), with 5
                // bound at index 1 and 9 at index 2.
                StringBuilder builder = new StringBuilder().append("DELETE FROM AutoScoreLocalData WHERE autoLogID IN(");
                // An empty list produces IN(), which SQLite accepts and which matches no row, so
                // nothing is deleted.
                StringUtil.appendPlaceholders(builder, list.size());
                builder.append(")");
                SupportSQLiteStatement statement = AutoScoreLocalDaoImpl.this.database.compileStatement(builder.toString());
                int i = 1;
                for (Long l : list) {
                    // A null element binds NULL. NULL never matches IN, so that element removes no
                    // row.
                    if (l == null) {
                        statement.bindNull(i);
                    } else {
                        statement.bindLong(i, l.longValue());
                    }
                    i++;
                }
                // The values are bound before the transaction begins; only the execution runs
                // inside it.
                AutoScoreLocalDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    AutoScoreLocalDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AutoScoreLocalDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<AutoScoreSummaryData>> continuation) {
        // The query has no ? slots, hence the 0 and no bind calls.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AutoScoreLocalData", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<AutoScoreSummaryData>>() {
            @Override
            public List<AutoScoreSummaryData> call() {
                Cursor cursor = DBUtil.query(AutoScoreLocalDaoImpl.this.database, query, false, null);
                try {
                    int autoLogIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoLogID");
                    int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
                    int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
                    int distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "diatance");
                    int avgScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avgScore");
                    int avgAccIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avgAcc");
                    int avgDecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avgDec");
                    int avgTurIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avgTur");
                    int avgStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avgStr");
                    int avgComIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avgCom");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer avgCom = null;
                        Long autoLogID = cursor.isNull(autoLogIdIndex) ? null : Long.valueOf(cursor.getLong(autoLogIdIndex));
                        Long startDate = cursor.isNull(startDateIndex) ? null : Long.valueOf(cursor.getLong(startDateIndex));
                        Long endDate = cursor.isNull(endDateIndex) ? null : Long.valueOf(cursor.getLong(endDateIndex));
                        Integer distance = cursor.isNull(distanceIndex) ? null : Integer.valueOf(cursor.getInt(distanceIndex));
                        Integer avgScore = cursor.isNull(avgScoreIndex) ? null : Integer.valueOf(cursor.getInt(avgScoreIndex));
                        Integer avgAcc = cursor.isNull(avgAccIndex) ? null : Integer.valueOf(cursor.getInt(avgAccIndex));
                        Integer avgDec = cursor.isNull(avgDecIndex) ? null : Integer.valueOf(cursor.getInt(avgDecIndex));
                        Integer avgTur = cursor.isNull(avgTurIndex) ? null : Integer.valueOf(cursor.getInt(avgTurIndex));
                        Integer avgStr = cursor.isNull(avgStrIndex) ? null : Integer.valueOf(cursor.getInt(avgStrIndex));
                        if (!cursor.isNull(avgComIndex)) {
                            avgCom = Integer.valueOf(cursor.getInt(avgComIndex));
                        }
                        list.add(new AutoScoreSummaryData(autoLogID, startDate, endDate, distance, avgScore, avgAcc, avgDec, avgTur, avgStr, avgCom));
                    }
                    return list;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object queryRange(long startFrom, long startTo, int limit, Continuation<? super List<AutoScoreSummaryData>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AutoScoreLocalData WHERE startDate BETWEEN ? AND ? LIMIT ?", 3);
        query.bindLong(1, startFrom);
        query.bindLong(2, startTo);
        // The limit is bound as a long. In SQLite a negative LIMIT means no upper bound, so any
        // negative value returns every row in the range.
        query.bindLong(3, limit);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<AutoScoreSummaryData>>() {
            @Override
            public List<AutoScoreSummaryData> call() {
                Cursor cursor = DBUtil.query(AutoScoreLocalDaoImpl.this.database, query, false, null);
                try {
                    int autoLogIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoLogID");
                    int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
                    int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
                    int distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "diatance");
                    int avgScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avgScore");
                    int avgAccIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avgAcc");
                    int avgDecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avgDec");
                    int avgTurIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avgTur");
                    int avgStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avgStr");
                    int avgComIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avgCom");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer avgCom = null;
                        Long autoLogID = cursor.isNull(autoLogIdIndex) ? null : Long.valueOf(cursor.getLong(autoLogIdIndex));
                        Long startDate = cursor.isNull(startDateIndex) ? null : Long.valueOf(cursor.getLong(startDateIndex));
                        Long endDate = cursor.isNull(endDateIndex) ? null : Long.valueOf(cursor.getLong(endDateIndex));
                        Integer distance = cursor.isNull(distanceIndex) ? null : Integer.valueOf(cursor.getInt(distanceIndex));
                        Integer avgScore = cursor.isNull(avgScoreIndex) ? null : Integer.valueOf(cursor.getInt(avgScoreIndex));
                        Integer avgAcc = cursor.isNull(avgAccIndex) ? null : Integer.valueOf(cursor.getInt(avgAccIndex));
                        Integer avgDec = cursor.isNull(avgDecIndex) ? null : Integer.valueOf(cursor.getInt(avgDecIndex));
                        Integer avgTur = cursor.isNull(avgTurIndex) ? null : Integer.valueOf(cursor.getInt(avgTurIndex));
                        Integer avgStr = cursor.isNull(avgStrIndex) ? null : Integer.valueOf(cursor.getInt(avgStrIndex));
                        if (!cursor.isNull(avgComIndex)) {
                            avgCom = Integer.valueOf(cursor.getInt(avgComIndex));
                        }
                        list.add(new AutoScoreSummaryData(autoLogID, startDate, endDate, distance, avgScore, avgAcc, avgDec, avgTur, avgStr, avgCom));
                    }
                    return list;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final AutoScoreSummaryData[] entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                AutoScoreLocalDaoImpl.this.database.beginTransaction();
                try {
                    AutoScoreLocalDaoImpl.this.insertionAdapter.insert(entities);
                    AutoScoreLocalDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AutoScoreLocalDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}

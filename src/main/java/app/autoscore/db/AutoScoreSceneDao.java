/*
 * Stores and reads per-scene score rows in the AutoScoreSceneLocalData table through a Room
 * database, handing every result to a Kotlin Continuation via CoroutinesRoom.execute. Writes
 * (insert, delete by an autoLogID list, clear all) each run inside one transaction. The two reads
 * bind a RoomSQLiteQuery on the calling thread and map cursor rows into SceneScoreRecord objects
 * inside the callable. The constructor builds the insertion adapter and the shared clear statement
 * once, and insertStops and clearStops reuse them on every call. The ten columns keep one order
 * across the INSERT, its bind indices and the constructor calls in both reads.
 */
package app.autoscore.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.vsdata.autoscore.SceneScoreRecord;

import androidx.room.util.CursorUtil;


import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds the database and two reusable statement helpers, all set once in the constructor and
 * shared by every call on this instance.
 */
public final class AutoScoreSceneDao implements RouteStopDao {
    public final RoomDatabase __db;
    /**
     * Maps SceneScoreRecord objects onto the AutoScoreSceneLocalData table, binding ten values per
     * row for insertStops.
     */
    public final EntityInsertionAdapter<SceneScoreRecord> __insertionAdapterOfAutoScoreSceneLocalData;
    /**
     * Shared DELETE-all statement used only by clearStops, which acquires and releases it around
     * each use.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearStops;

    public AutoScoreSceneDao(RoomDatabase database) {
        this.__db = database;
        // Bind index n always matches the n-th column in createQuery, so a field has to change in
        // both places together; each null getter binds SQL NULL instead of a default value.
        this.__insertionAdapterOfAutoScoreSceneLocalData = new EntityInsertionAdapter<SceneScoreRecord>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SceneScoreRecord value) {
                SceneScoreRecord value2 = value;
                String str = value2.getKey();
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                // sceneID goes to position 2 and autoLogID to 3 because that is this table's
                // column order, which is the reverse of the record table's order.
                Long l = value2.getSceneID();
                if (l == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, l.longValue());
                }
                Long l2 = value2.getAutoLogID();
                if (l2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, l2.longValue());
                }
                Integer num = value2.getSceneNo();
                if (num == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, num.intValue());
                }
                String str2 = value2.getSceneName();
                if (str2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, str2);
                }
                Long l3 = value2.getStartTime();
                if (l3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, l3.longValue());
                }
                Long l4 = value2.getEndTime();
                if (l4 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, l4.longValue());
                }
                // Scores are ints bound with bindLong; widening to long is lossless, so a score of
                // 85 is stored as 85.
                Integer num2 = value2.getScoreX();
                if (num2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, num2.intValue());
                }
                Integer num3 = value2.getScoreY();
                if (num3 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, num3.intValue());
                }
                Integer num4 = value2.getScore();
                if (num4 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, num4.intValue());
                }
            }

            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that collides with an existing one on a unique or
                // primary-key constraint delete that row and take its place instead of failing.
                return "INSERT OR REPLACE INTO `AutoScoreSceneLocalData` (`key`,`sceneID`,`autoLogID`,`sceneNo`,`sceneName`,`startTime`,`endTime`,`scoreX`,`scoreY`,`score`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfClearStops = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every scene row is removed.
                return "DELETE FROM AutoScoreSceneLocalData";
            }
        };
    }

    @Override
    public Object clearStops(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired before the transaction and released in finally after endTransaction, so
                // the shared statement goes back even when the delete throws.
                SupportSQLiteStatement acquire = AutoScoreSceneDao.this.__preparedStmtOfClearStops.acquire();
                AutoScoreSceneDao.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    // The delete commits only if this runs before endTransaction; an exception
                    // skips it and the delete is rolled back.
                    AutoScoreSceneDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AutoScoreSceneDao.this.__db.endTransaction();
                    AutoScoreSceneDao.this.__preparedStmtOfClearStops.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object findStops(long u, String str, Continuation<? super List<? extends SceneScoreRecord>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM AutoScoreSceneLocalData WHERE autoLogID = ? AND sceneName = ?", 2);
        acquire.bindLong(1, u);
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        // inTransaction is false, so the SELECT runs on the read path without a transaction; the
        // query bound above on the caller's thread is released in the callable's finally.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<? extends SceneScoreRecord>>() {
            @Override
            public List<? extends SceneScoreRecord> call() {
                Cursor query = DBUtil.query(AutoScoreSceneDao.this.__db, acquire, false, null);
                try {
                    // Columns are found by name, so the order SELECT * returns does not matter; a
                    // missing column throws IllegalArgumentException.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "key");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sceneID");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "autoLogID");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "sceneNo");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "sceneName");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "endTime");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "scoreX");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "scoreY");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "score");
                    // Presized to the row count; no match yields an empty list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // isNull is checked before each typed getter because getInt or getLong can
                        // return 0 for a NULL cell, which would make a missing score look like a
                        // real 0.
                        arrayList.add(new SceneScoreRecord(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2)), query.isNull(columnIndexOrThrow3) ? null : Long.valueOf(query.getLong(columnIndexOrThrow3)), query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4)), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6)), query.isNull(columnIndexOrThrow7) ? null : Long.valueOf(query.getLong(columnIndexOrThrow7)), query.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow8)), query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9)), query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10))));
                    }
                    return arrayList;
                } finally {
                    // Runs even if mapping throws, closing the cursor and returning the query to
                    // Room's pool.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteStops(final List<Long> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StringBuilder newBuilderString = new StringBuilder().append("DELETE FROM AutoScoreSceneLocalData WHERE autoLogID IN(");
                StringUtil.appendPlaceholders(newBuilderString, list.size());
                newBuilderString.append(")");
                SupportSQLiteStatement compileStatement = AutoScoreSceneDao.this.__db.compileStatement(newBuilderString.toString());
                int i = 1;
                for (Long l : list) {
                    if (l == null) {
                        compileStatement.bindNull(i);
                    } else {
                        compileStatement.bindLong(i, l.longValue());
                    }
                    i++;
                }
                // Binding finishes before the transaction opens; only the delete itself runs
                // inside it and is rolled back if it throws.
                AutoScoreSceneDao.this.__db.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    AutoScoreSceneDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AutoScoreSceneDao.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object loadStops(long u, long j, Continuation<? super List<? extends SceneScoreRecord>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM AutoScoreSceneLocalData WHERE autoLogID = ? AND sceneID = ?", 2);
        acquire.bindLong(1, u);
        acquire.bindLong(2, j);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<? extends SceneScoreRecord>>() {
            @Override
            public List<? extends SceneScoreRecord> call() {
                Cursor query = DBUtil.query(AutoScoreSceneDao.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "key");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sceneID");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "autoLogID");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "sceneNo");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "sceneName");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "endTime");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "scoreX");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "scoreY");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "score");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Arguments run key, sceneID, autoLogID, sceneNo, sceneName, startTime,
                        // endTime, scoreX, scoreY, score, the same order as the INSERT column
                        // list.
                        arrayList.add(new SceneScoreRecord(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2)), query.isNull(columnIndexOrThrow3) ? null : Long.valueOf(query.getLong(columnIndexOrThrow3)), query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4)), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6)), query.isNull(columnIndexOrThrow7) ? null : Long.valueOf(query.getLong(columnIndexOrThrow7)), query.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow8)), query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9)), query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10))));
                    }
                    return arrayList;
                } finally {
                    // Cleanup runs on success and on failure alike, so the pooled query is
                    // released after every call.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertStops(final SceneScoreRecord[] sceneScoreRecordArr, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                AutoScoreSceneDao.this.__db.beginTransaction();
                try {
                    // Every element goes through the same bind and INSERT OR REPLACE, so two
                    // elements that collide on a unique key leave only the later one.
                    AutoScoreSceneDao.this.__insertionAdapterOfAutoScoreSceneLocalData.insert(sceneScoreRecordArr);
                    AutoScoreSceneDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AutoScoreSceneDao.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}

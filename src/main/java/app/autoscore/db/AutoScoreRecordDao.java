/*
 * Stores and reads per-sample driving records in the AutoScoreRecordLocalData table through a Room
 * database, and hands each result back through a Kotlin Continuation via CoroutinesRoom.execute.
 * Each write (insert, delete by an autoLogID list, clear all) runs inside its own transaction. The
 * read binds a RoomSQLiteQuery on the calling thread, then maps cursor rows back into objects
 * inside the callable. The constructor builds the insertion adapter and the shared clear statement
 * once, and every insert and clear reuses them. The 16 fields keep one order across the INSERT
 * column list, the bind indices and the constructor call in the read.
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

import app.vsdata.autoscore.AutoScoreRecordLocalData;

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
public final class AutoScoreRecordDao implements RouteTrackDao {
    public final RoomDatabase __db;
    /**
     * Binds one record into the 16-placeholder INSERT statement; insertTracks passes the whole
     * array to it.
     */
    public final EntityInsertionAdapter<AutoScoreRecordLocalData> __insertionAdapterOfAutoScoreRecordLocalData;
    /**
     * Shared DELETE-all statement used only by clearTracks, which pairs each acquire with a
     * release so the compiled statement can be handed out again.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearTracks;

    public AutoScoreRecordDao(RoomDatabase database) {
        this.__db = database;
        // Bind position n always matches the n-th column name in createQuery, so a field has to be
        // added or moved in both places together; each null getter binds SQL NULL rather than a
        // default such as 0.
        this.__insertionAdapterOfAutoScoreRecordLocalData = new EntityInsertionAdapter<AutoScoreRecordLocalData>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AutoScoreRecordLocalData value) {
                AutoScoreRecordLocalData value2 = value;
                String str = value2.getKey();
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                Long l = value2.getAutoLogID();
                if (l == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, l.longValue());
                }
                Long l2 = value2.getSceneID();
                if (l2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, l2.longValue());
                }
                Long l3 = value2.getDate();
                if (l3 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, l3.longValue());
                }
                Long l4 = value2.getGpsDate();
                if (l4 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, l4.longValue());
                }
                // Float values are widened to double for bindDouble, so 0.1f is stored as
                // 0.10000000149011612, the nearest double to that float, and reads back as 0.1f
                // through getFloat.
                Float f = value2.getSpeed();
                if (f == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, f.floatValue());
                }
                // Integer values go through bindLong; widening int to long is lossless, so an
                // angle of -90 is stored as -90.
                Integer num = value2.getSteeringAngle();
                if (num == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, num.intValue());
                }
                Float f2 = value2.getLatG();
                if (f2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, f2.floatValue());
                }
                Float f3 = value2.getLonG();
                if (f3 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, f3.floatValue());
                }
                Integer num2 = value2.getGearPosition();
                if (num2 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, num2.intValue());
                }
                Integer num3 = value2.getYawRate();
                if (num3 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, num3.intValue());
                }
                Integer num4 = value2.getAccelPedalPosition();
                if (num4 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, num4.intValue());
                }
                Integer num5 = value2.getBrakePressure();
                if (num5 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, num5.intValue());
                }
                Integer num6 = value2.getClutchPedalPosition();
                if (num6 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, num6.intValue());
                }
                Float f4 = value2.getSnapX();
                if (f4 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, f4.floatValue());
                }
                Float f5 = value2.getSnapY();
                if (f5 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindDouble(16, f5.floatValue());
                }
            }

            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a record that collides with an existing row on a unique
                // or primary-key constraint deletes that row and inserts the new one instead of
                // failing.
                return "INSERT OR REPLACE INTO `AutoScoreRecordLocalData` (`key`,`autoLogID`,`sceneID`,`date`,`gpsDate`,`speed`,`steeringAngle`,`latG`,`lonG`,`gearPosition`,`yawRate`,`accelPedalPosition`,`brakePressure`,`clutchPedalPosition`,`snapX`,`snapY`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfClearTracks = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so this empties the whole table.
                return "DELETE FROM AutoScoreRecordLocalData";
            }
        };
    }

    @Override
    public Object clearTracks(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired before the transaction and released in finally, after
                // endTransaction, so it goes back even if the delete throws.
                SupportSQLiteStatement acquire = AutoScoreRecordDao.this.__preparedStmtOfClearTracks.acquire();
                AutoScoreRecordDao.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    // Marking success before endTransaction is what commits; if
                    // executeUpdateDelete throws, this line is skipped and endTransaction rolls
                    // the delete back.
                    AutoScoreRecordDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AutoScoreRecordDao.this.__db.endTransaction();
                    AutoScoreRecordDao.this.__preparedStmtOfClearTracks.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertTracks(final AutoScoreRecordLocalData[] autoScoreRecordLocalDataArr, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                AutoScoreRecordDao.this.__db.beginTransaction();
                try {
                    AutoScoreRecordDao.this.__insertionAdapterOfAutoScoreRecordLocalData.insert(autoScoreRecordLocalDataArr);
                    AutoScoreRecordDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AutoScoreRecordDao.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteTracks(final List<Long> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StringBuilder newBuilderString = new StringBuilder().append("DELETE FROM AutoScoreRecordLocalData WHERE autoLogID IN(");
                StringUtil.appendPlaceholders(newBuilderString, list.size());
                newBuilderString.append(")");
                SupportSQLiteStatement compileStatement = AutoScoreRecordDao.this.__db.compileStatement(newBuilderString.toString());
                int i = 1;
                for (Long l : list) {
                    // A null element binds NULL, and since autoLogID IN(NULL) is never true, that
                    // element matches no row.
                    if (l == null) {
                        compileStatement.bindNull(i);
                    } else {
                        compileStatement.bindLong(i, l.longValue());
                    }
                    i++;
                }
                // Binding is finished before the transaction opens, so only the delete itself runs
                // inside it and is rolled back if it throws.
                AutoScoreRecordDao.this.__db.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    AutoScoreRecordDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AutoScoreRecordDao.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object loadTracks(long autoLogID, long fromDate, long toDate, Continuation<? super List<AutoScoreRecordLocalData>> continuation) {
        // The query is acquired and bound on the caller's thread before the callable runs, and the
        // callable releases it in finally, so it belongs to this one call.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM AutoScoreRecordLocalData WHERE autoLogID = ? AND date BETWEEN ? AND ?", 3);
        acquire.bindLong(1, autoLogID);
        acquire.bindLong(2, fromDate);
        acquire.bindLong(3, toDate);
        CancellationSignal cancellationSignal = new CancellationSignal();
        // inTransaction is false, so the single SELECT runs on the read path without opening a
        // transaction.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<AutoScoreRecordLocalData>>() {
            @Override
            public List<AutoScoreRecordLocalData> call() {
                Cursor query = DBUtil.query(AutoScoreRecordDao.this.__db, acquire, false, null);
                try {
                    // Columns are looked up by name rather than position, so the mapping holds
                    // whatever order SELECT * returns them in; a missing column throws
                    // IllegalArgumentException.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "key");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "autoLogID");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "sceneID");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "date");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "gpsDate");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "speed");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "steeringAngle");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "latG");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "lonG");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "gearPosition");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "yawRate");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "accelPedalPosition");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "brakePressure");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "clutchPedalPosition");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "snapX");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "snapY");
                    // Presized to the row count; a query with no matches returns an empty list,
                    // not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Each cell is checked with isNull first because getLong, getInt and
                        // getFloat can return 0 for NULL, which would turn a missing value into a
                        // real zero; the 16 arguments follow the same order the INSERT writes.
                        arrayList.add(new AutoScoreRecordLocalData(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2)), query.isNull(columnIndexOrThrow3) ? null : Long.valueOf(query.getLong(columnIndexOrThrow3)), query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4)), query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5)), query.isNull(columnIndexOrThrow6) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow6)), query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7)), query.isNull(columnIndexOrThrow8) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow8)), query.isNull(columnIndexOrThrow9) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow9)), query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10)), query.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow11)), query.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow12)), query.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow13)), query.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow14)), query.isNull(columnIndexOrThrow15) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow15)), query.isNull(columnIndexOrThrow16) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow16))));
                    }
                    return arrayList;
                } finally {
                    // Runs whether mapping succeeds or throws, closing the cursor and returning
                    // the query object to Room's shared pool.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}

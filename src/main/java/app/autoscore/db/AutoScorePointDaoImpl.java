/*
 * Stores individual timestamped location points for a log in AutoScorePointLocalData. The
 * constructor prepares an insertion adapter and a shared DELETE. clearSummaries empties the table,
 * insertSummaries writes an array in one transaction, and loadSummaries reads one log's points
 * within a date window. Binding and reading use the same column order (key, autoLogID, date,
 * gpsDate, latitude, longitude) and keep SQL NULL as a Java null.
 */
package app.autoscore.db;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.vsdata.autoscore.AutoScorePointLocalData;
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
 * Reads and writes AutoScorePointLocalData rows, with the same calling pattern as
 * AutoScoreLocalDaoImpl: writes pass true to CoroutinesRoom.execute, reads false.
 */
public final class AutoScorePointDaoImpl implements RouteSummaryDao {
    /**
     * Compiled once and reused through acquire and release by every clearSummaries call.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    public final EntityInsertionAdapter<AutoScorePointLocalData> insertionAdapter;
    public final RoomDatabase database;

    public AutoScorePointDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // key is the only text column and binds with bindString. latitude and longitude bind with
        // bindDouble, and the remaining fields bind with bindLong. A null field binds NULL at its
        // own index, and each index must match the column order in createQuery.
        this.insertionAdapter = new EntityInsertionAdapter<AutoScorePointLocalData>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, AutoScorePointLocalData value) {
                AutoScorePointLocalData data = value;
                String key = data.getKey();
                if (key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, key);
                }
                Long autoLogID = data.getAutoLogID();
                if (autoLogID == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, autoLogID);
                }
                Long date = data.getDate();
                if (date == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, date);
                }
                Long gpsDate = data.getGpsDate();
                if (gpsDate == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, gpsDate);
                }
                Double latitude = data.getLatitude();
                if (latitude == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, latitude);
                }
                Double longitude = data.getLongitude();
                if (longitude == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, longitude);
                }
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a point that collides with a stored row on a uniqueness
                // constraint replaces that row instead of making the insert fail.
                return "INSERT OR REPLACE INTO `AutoScorePointLocalData` (`key`,`autoLogID`,`date`,`gpsDate`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM AutoScorePointLocalData";
            }
        };
    }

    @Override
    public Object clearSummaries(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired before the transaction and released after
                // endTransaction in finally, so it goes back to the shared pool even if the delete
                // throws.
                SupportSQLiteStatement statement = AutoScorePointDaoImpl.this.deleteAllStatement.acquire();
                AutoScorePointDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // endTransaction commits only after this call. An exception before it leaves
                    // the transaction unmarked, and the delete is rolled back.
                    AutoScorePointDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AutoScorePointDaoImpl.this.database.endTransaction();
                    // Releases the shared statement for reuse
                    SharedSQLiteStatement sharedStatement = AutoScorePointDaoImpl.this.deleteAllStatement;
                    sharedStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object loadSummaries(long logId, long dateFrom, long dateTo, Continuation<? super List<AutoScorePointLocalData>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AutoScorePointLocalData WHERE autoLogID = ? AND date BETWEEN ? AND ?", 3);
        query.bindLong(1, logId);
        query.bindLong(2, dateFrom);
        query.bindLong(3, dateTo);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<AutoScorePointLocalData>>() {
            @Override
            public List<AutoScorePointLocalData> call() {
                Cursor cursor = DBUtil.query(AutoScorePointDaoImpl.this.database, query, false, null);
                try {
                    // Indexes are looked up by name once, before the loop. A missing column throws
                    // before any row is read.
                    int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                    int autoLogIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoLogID");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int gpsDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gpsDate");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Double longitude = null;
                        // isNull is tested before each read, so a NULL latitude or timestamp comes
                        // back as null rather than a number. An empty result returns an empty
                        // list.
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        Long autoLogID = cursor.isNull(autoLogIdIndex) ? null : Long.valueOf(cursor.getLong(autoLogIdIndex));
                        Long date = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                        Long gpsDate = cursor.isNull(gpsDateIndex) ? null : Long.valueOf(cursor.getLong(gpsDateIndex));
                        Double latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
                        if (!cursor.isNull(longitudeIndex)) {
                            longitude = Double.valueOf(cursor.getDouble(longitudeIndex));
                        }
                        list.add(new AutoScorePointLocalData(key, autoLogID, date, gpsDate, latitude, longitude));
                    }
                    return list;
                } finally {
                    // The cursor is closed in finally even when mapping a row throws, and
                    // query.release() follows on both paths.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertSummaries(final AutoScorePointLocalData[] entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                AutoScorePointDaoImpl.this.database.beginTransaction();
                try {
                    AutoScorePointDaoImpl.this.insertionAdapter.insert(entities);
                    AutoScorePointDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AutoScorePointDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}

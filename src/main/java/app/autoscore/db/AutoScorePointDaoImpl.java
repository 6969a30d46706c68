package app.autoscore.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.vsdata.autoscore.AutoScorePointLocalData;
import b.v.i_2;
import b.v.m_2;
import b.v.o_2;
import b.v.q;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes AutoScorePointLocalData rows, with the same calling pattern as
 * AutoScoreLocalDaoImpl: writes pass true to b.v.f_2, reads false.
 */
public final class AutoScorePointDaoImpl implements RouteSummaryDao {
    public final q deleteAllStatement;
    public final i_2<AutoScorePointLocalData> insertionAdapter;
    public final m_2 database;

    public AutoScorePointDaoImpl(m_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new i_2<AutoScorePointLocalData>(roomDatabase) {
            @Override
            public void d(b.x.a.f_2 statement, AutoScorePointLocalData value) {
                AutoScorePointLocalData data = value;
                String key = data.key;
                if (key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, key);
                }
                Long autoLogID = data.autoLogID;
                if (autoLogID == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, autoLogID);
                }
                Long date = data.date;
                if (date == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, date);
                }
                Long gpsDate = data.gpsDate;
                if (gpsDate == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, gpsDate);
                }
                Double latitude = data.latitude;
                if (latitude == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, latitude);
                }
                Double longitude = data.longitude;
                if (longitude == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, longitude);
                }
            }

            @Override
            public String b() {
                // INSERT OR REPLACE: writing a row whose key conflicts with a stored row replaces
                // it.
                return "INSERT OR REPLACE INTO `AutoScorePointLocalData` (`key`,`autoLogID`,`date`,`gpsDate`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.deleteAllStatement = new q(roomDatabase) {
            @Override
            public String b() {
                return "DELETE FROM AutoScorePointLocalData";
            }
        };
    }

    @Override
    public Object clearSummaries(Continuation<? super Unit> continuation) {
        return b.v.f_2.b(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement comes from the shared deleteAllStatement. The finally block hands
                // it back even if the delete throws.
                b.x.a.f_2 statement = AutoScorePointDaoImpl.this.deleteAllStatement.a();
                AutoScorePointDaoImpl.this.database.c();
                try {
                    statement.executeUpdateDelete();
                    AutoScorePointDaoImpl.this.database.p();
                    return Unit.INSTANCE;
                } finally {
                    AutoScorePointDaoImpl.this.database.g();
                    // Releases the shared statement for reuse
                    q sharedStatement = AutoScorePointDaoImpl.this.deleteAllStatement;
                    if (statement == sharedStatement.c) {
                        sharedStatement.a.set(false);
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object loadSummaries(long logId, long dateFrom, long dateTo, Continuation<? super List<AutoScorePointLocalData>> continuation) {
        // All three conditions must hold, and the date range includes both ends. For example,
        // dateFrom 100 and dateTo 200 keep dates 100 and 200. Three ? means three bind arguments.
        final o_2 query = o_2.j("SELECT * FROM AutoScorePointLocalData WHERE autoLogID = ? AND date BETWEEN ? AND ?", 3);
        query.bindLong(1, logId);
        query.bindLong(2, dateFrom);
        query.bindLong(3, dateTo);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return b.v.f_2.a(this.database, false, cancellationSignal, new Callable<List<AutoScorePointLocalData>>() {
            @Override
            public List<AutoScorePointLocalData> call() {
                Cursor cursor = b.v.u.b_2.a(AutoScorePointDaoImpl.this.database, query, false, null);
                try {
                    // The index names must match the column names in the INSERT above.
                    int keyIndex = b.r.u0.d_2.x(cursor, "key");
                    int autoLogIdIndex = b.r.u0.d_2.x(cursor, "autoLogID");
                    int dateIndex = b.r.u0.d_2.x(cursor, "date");
                    int gpsDateIndex = b.r.u0.d_2.x(cursor, "gpsDate");
                    int latitudeIndex = b.r.u0.d_2.x(cursor, "latitude");
                    int longitudeIndex = b.r.u0.d_2.x(cursor, "longitude");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // NULL columns become null wrappers, not 0 or 0.0. longitude starts null
                        // and is set only when present.
                        Double longitude = null;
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
                    // query.n() follows on both paths.
                    cursor.close();
                    query.n();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertSummaries(final AutoScorePointLocalData[] entities, Continuation<? super Unit> continuation) {
        return b.v.f_2.b(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The whole array is written inside one c()/g() bracket. An empty array writes
                // nothing.
                AutoScorePointDaoImpl.this.database.c();
                try {
                    AutoScorePointDaoImpl.this.insertionAdapter.f(entities);
                    AutoScorePointDaoImpl.this.database.p();
                    return Unit.INSTANCE;
                } finally {
                    AutoScorePointDaoImpl.this.database.g();
                }
            }
        }, continuation);
    }
}

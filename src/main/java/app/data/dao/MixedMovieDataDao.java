package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import b.v.i_2;
import b.v.m_2;
import b.v.o_2;
import b.v.q;
import b.x.a.f_2;

import app.lap.model.MixedMovieData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Persists MixedMovieData rows. Every write keeps one order: database.c() before the try, the work
 * and then database.p() inside it, and database.g() in finally. So g() always runs, and p() is
 * reached only when nothing threw.
 */
public final class MixedMovieDataDao implements SettingDao {
    public final m_2 database;
    public final i_2<MixedMovieData> insertionAdapter;
    public final q memoUpdateStatement;

    public MixedMovieDataDao(m_2 database2) {
        this.database = database2;
        // Binding indices 1 to 9 follow the column list in the INSERT text below. Adding, removing
        // or reordering a column means changing both together.
        this.insertionAdapter = new i_2<MixedMovieData>(database2) {
            @Override // b.v.i_2
            public void d(f_2 statement, MixedMovieData entity) {
                statement.bindLong(1, entity.mixedMovieId);
                statement.bindLong(2, entity.date);
                statement.bindLong(3, entity.resolution);
                // Nullable text columns bind NULL explicitly rather than passing a null String to
                // bindString.
                if (entity.location == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.location);
                }
                statement.bindLong(5, entity.playTime);
                if (entity.name == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.name);
                }
                if (entity.thumb == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.thumb);
                }
                if (entity.memo == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.memo);
                }
                // The float is widened to double for binding and read back with getFloat, so it
                // round-trips exactly. For example, 0.1f is stored as 0.10000000149011612 and
                // reads back as 0.1f.
                statement.bindDouble(9, entity.syncCorrectValue);
            }

            @Override
            public String b() {
                // Under OR ABORT, a constraint conflict aborts this statement and is thrown as an
                // exception. insert() then skips database.p(), while its finally still runs.
                return "INSERT OR ABORT INTO `MixedMovieData` (`mixedMovieId`,`date`,`resolution`,`location`,`playTime`,`name`,`thumb`,`memo`,`syncCorrectValue`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        this.memoUpdateStatement = new q(database2) {
            @Override // b.v.q
            public String b() {
                return "UPDATE MixedMovieData SET memo = ? WHERE mixedMovieId = ?";
            }
        };
    }

    @Override // app.data.dao.SettingDao
    public Object insert(final MixedMovieData settingData, Continuation<? super Unit> continuation) {
        return b.v.f_2.b(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                MixedMovieDataDao.this.database.c();
                try {
                    MixedMovieDataDao.this.insertionAdapter.e(settingData);
                    MixedMovieDataDao.this.database.p();
                    return Unit.INSTANCE;
                } finally {
                    MixedMovieDataDao.this.database.g();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.SettingDao
    public Object getById(final long mixedMovieId, Continuation<? super List<MixedMovieData>> continuation) {
        // The id is bound here, before the callable is handed over, so the query is complete when
        // it runs.
        final o_2 query = o_2.j("SELECT * FROM MixedMovieData WHERE mixedMovieId = ?", 1);
        query.bindLong(1, mixedMovieId);
        return b.v.f_2.a(this.database, false, new CancellationSignal(), new Callable<List<MixedMovieData>>() {
            @Override // java.util.concurrent.Callable
            public List<MixedMovieData> call() {
                ArrayList arrayList;
                Cursor cursor = b.v.u.b_2.a(MixedMovieDataDao.this.database, query, false, null);
                try {
                    int mixedMovieIdColumnIndex = b.r.u0.d_2.x(cursor, "mixedMovieId");
                    int dateColumnIndex = b.r.u0.d_2.x(cursor, "date");
                    int resolutionColumnIndex = b.r.u0.d_2.x(cursor, "resolution");
                    int locationColumnIndex = b.r.u0.d_2.x(cursor, "location");
                    int playTimeColumnIndex = b.r.u0.d_2.x(cursor, "playTime");
                    int nameColumnIndex = b.r.u0.d_2.x(cursor, "name");
                    int thumbColumnIndex = b.r.u0.d_2.x(cursor, "thumb");
                    int memoColumnIndex = b.r.u0.d_2.x(cursor, "memo");
                    int syncCorrectValueColumnIndex = b.r.u0.d_2.x(cursor, "syncCorrectValue");
                    // The list is presized to the row count. It is empty, never null, when no row
                    // has the given id.
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long _tmpMixedMovieId = cursor.getLong(mixedMovieIdColumnIndex);
                        long _tmpDate = cursor.getLong(dateColumnIndex);
                        int _tmpResolution = cursor.getInt(resolutionColumnIndex);
                        // Text columns map SQL NULL to Java null. The numeric columns are read
                        // with no null check.
                        String _tmpLocation = cursor.isNull(locationColumnIndex) ? null : cursor.getString(locationColumnIndex);
                        int _tmpPlayTime = cursor.getInt(playTimeColumnIndex);
                        String _tmpName = cursor.isNull(nameColumnIndex) ? null : cursor.getString(nameColumnIndex);
                        String _tmpThumb = cursor.isNull(thumbColumnIndex) ? null : cursor.getString(thumbColumnIndex);
                        String _tmpMemo = cursor.isNull(memoColumnIndex) ? null : cursor.getString(memoColumnIndex);
                        float syncCorrectValue = cursor.getFloat(syncCorrectValueColumnIndex);
                        arrayList.add(new MixedMovieData(_tmpMixedMovieId, _tmpDate, _tmpResolution, _tmpLocation, _tmpPlayTime, _tmpName, _tmpThumb, _tmpMemo, syncCorrectValue));
                    }
                } finally {
                    // Both cleanup calls sit in finally, in this order, so they happen even when
                    // reading a row throws.
                    cursor.close();
                    query.n();
                }
                return arrayList;
            }
        }, continuation);
    }

    @Override // app.data.dao.SettingDao
    public Object getAll(Continuation<? super List<MixedMovieData>> continuation) {
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
        final o_2 query = o_2.j("SELECT * FROM MixedMovieData", 0);
        return b.v.f_2.a(this.database, false, new CancellationSignal(), new Callable<List<MixedMovieData>>() {
            @Override // java.util.concurrent.Callable
            public List<MixedMovieData> call() {
                ArrayList arrayList;
                Cursor cursor = b.v.u.b_2.a(MixedMovieDataDao.this.database, query, false, null);
                try {
                    int mixedMovieIdColumnIndex = b.r.u0.d_2.x(cursor, "mixedMovieId");
                    int dateColumnIndex = b.r.u0.d_2.x(cursor, "date");
                    int resolutionColumnIndex = b.r.u0.d_2.x(cursor, "resolution");
                    int locationColumnIndex = b.r.u0.d_2.x(cursor, "location");
                    int playTimeColumnIndex = b.r.u0.d_2.x(cursor, "playTime");
                    int nameColumnIndex = b.r.u0.d_2.x(cursor, "name");
                    int thumbColumnIndex = b.r.u0.d_2.x(cursor, "thumb");
                    int memoColumnIndex = b.r.u0.d_2.x(cursor, "memo");
                    int syncCorrectValueColumnIndex = b.r.u0.d_2.x(cursor, "syncCorrectValue");
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long _tmpMixedMovieId = cursor.getLong(mixedMovieIdColumnIndex);
                        long _tmpDate = cursor.getLong(dateColumnIndex);
                        int _tmpResolution = cursor.getInt(resolutionColumnIndex);
                        String _tmpLocation = cursor.isNull(locationColumnIndex) ? null : cursor.getString(locationColumnIndex);
                        int _tmpPlayTime = cursor.getInt(playTimeColumnIndex);
                        String _tmpName = cursor.isNull(nameColumnIndex) ? null : cursor.getString(nameColumnIndex);
                        String _tmpThumb = cursor.isNull(thumbColumnIndex) ? null : cursor.getString(thumbColumnIndex);
                        String _tmpMemo = cursor.isNull(memoColumnIndex) ? null : cursor.getString(memoColumnIndex);
                        float syncCorrectValue = cursor.getFloat(syncCorrectValueColumnIndex);
                        arrayList.add(new MixedMovieData(_tmpMixedMovieId, _tmpDate, _tmpResolution, _tmpLocation, _tmpPlayTime, _tmpName, _tmpThumb, _tmpMemo, syncCorrectValue));
                    }
                } finally {
                    cursor.close();
                    query.n();
                }
                return arrayList;
            }
        }, continuation);
    }

    @Override // app.data.dao.SettingDao
    public Object updateMemo(final long mixedMovieId, final String memo, Continuation<? super Unit> continuation) {
        return b.v.f_2.b(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The statement is shared through memoUpdateStatement and is rebound on every
                // call. It is bound before database.c() is called.
                f_2 stmt = MixedMovieDataDao.this.memoUpdateStatement.a();
                // A null memo stores SQL NULL, which clears the memo.
                if (memo == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, memo);
                }
                stmt.bindLong(2, mixedMovieId);
                MixedMovieDataDao.this.database.c();
                try {
                    // An id that matches no row updates nothing and raises no error. The
                    // affected-row count is discarded.
                    stmt.executeUpdateDelete();
                    MixedMovieDataDao.this.database.p();
                    return Unit.INSTANCE;
                } finally {
                    MixedMovieDataDao.this.database.g();
                    // hand the shared statement back so it can be reused
                    q statement = MixedMovieDataDao.this.memoUpdateStatement;
                    // The release happens only when stmt is the very instance held by the holder,
                    // compared by identity.
                    if (stmt == statement.c) {
                        statement.a.set(false);
                    }
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.SettingDao
    public void delete(List<Long> ids) {
        // This method is not suspending and runs entirely on the calling thread.
        this.database.b();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM MixedMovieData WHERE mixedMovieId IN(");
        // The loop below binds ids.size() values starting at index 1, so the text built here must
        // hold exactly that many placeholders. For ids [3, 7], 3 is bound at 1 and 7 at 2.
        b.v.u.c.a(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        // The SQL text depends on the list length, so a new statement is compiled on every call
        // instead of being kept in a field.
        f_2 _stmt = this.database.d(_stringBuilder.toString());
        int _argIndex = 1;
        for (Long _item : ids) {
            // A null id binds NULL. Since no comparison with NULL is true in SQL, it deletes
            // nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item.longValue());
            }
            _argIndex++;
        }
        this.database.c();
        try {
            _stmt.executeUpdateDelete();
            this.database.p();
        } finally {
            this.database.g();
        }
    }
}

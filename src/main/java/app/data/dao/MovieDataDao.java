package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import b.v.i_2;
import b.v.m_2;
import b.v.o_2;
import b.v.q;
import b.x.a.f_2;

import app.lap.model.MovieData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Persists MovieData rows. Every write keeps one order: database.c() before the try, the work and
 * then database.p() inside it, and database.g() in finally. So g() always runs, and p() is reached
 * only when nothing threw.
 */
public final class MovieDataDao implements ThresholdDao {
    public final m_2 database;
    public final i_2<MovieData> insertionAdapter;
    public final q syncValueUpdateStatement;

    public MovieDataDao(m_2 database2) {
        this.database = database2;
        // Binding indices 1 to 11 follow the column list in the INSERT text below. A column change
        // must update both together, or values land in the wrong columns.
        this.insertionAdapter = new i_2<MovieData>(database2) {
            @Override // b.v.i_2
            public void d(f_2 statement, MovieData entity) {
                statement.bindLong(1, entity.movieId);
                statement.bindLong(2, entity.startDate);
                statement.bindLong(3, entity.endDate);
                // The edit dates are boxed Longs. Null binds SQL NULL, which keeps an unset edit
                // date distinct from 0.
                if (entity.editStartDate == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.editStartDate.longValue());
                }
                if (entity.editEndDate == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.editEndDate.longValue());
                }
                statement.bindLong(6, entity.resolution);
                if (entity.location == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.location);
                }
                statement.bindLong(8, entity.playTime);
                if (entity.name == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.name);
                }
                if (entity.thumb == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.thumb);
                }
                // The float is widened to double for binding and read back with getFloat, so it
                // round-trips exactly. For example, 0.1f is stored as 0.10000000149011612 and
                // reads back as 0.1f.
                statement.bindDouble(11, entity.syncCorrectValue);
            }

            @Override
            public String b() {
                // Under OR ABORT, a constraint conflict aborts this statement and is thrown as an
                // exception. insert() then skips database.p(), while its finally still runs.
                return "INSERT OR ABORT INTO `MovieData` (`movieId`,`startDate`,`endDate`,`editStartDate`,`editEndDate`,`resolution`,`location`,`playTime`,`name`,`thumb`,`syncCorrectValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.syncValueUpdateStatement = new q(database2) {
            @Override // b.v.q
            public String b() {
                return "UPDATE MovieData SET syncCorrectValue = ? WHERE movieId = ?";
            }
        };
    }

    @Override // app.data.dao.ThresholdDao
    public Object insert(final MovieData movieData, Continuation<? super Unit> continuation) {
        return b.v.f_2.b(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                MovieDataDao.this.database.c();
                try {
                    MovieDataDao.this.insertionAdapter.e(movieData);
                    MovieDataDao.this.database.p();
                    return Unit.INSTANCE;
                } finally {
                    MovieDataDao.this.database.g();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.ThresholdDao
    public Object getById(final long movieId, Continuation<? super List<MovieData>> continuation) {
        // The id is bound here, before the callable is handed over, so the query is complete when
        // it runs.
        final o_2 query = o_2.j("SELECT * FROM MovieData WHERE movieId = ?", 1);
        query.bindLong(1, movieId);
        return b.v.f_2.a(this.database, false, new CancellationSignal(), new Callable<List<MovieData>>() {
            @Override // java.util.concurrent.Callable
            public List<MovieData> call() {
                ArrayList arrayList;
                Cursor cursor = b.v.u.b_2.a(MovieDataDao.this.database, query, false, null);
                try {
                    int movieIdColumnIndex = b.r.u0.d_2.x(cursor, "movieId");
                    int startDateColumnIndex = b.r.u0.d_2.x(cursor, "startDate");
                    int endDateColumnIndex = b.r.u0.d_2.x(cursor, "endDate");
                    int editStartDateColumnIndex = b.r.u0.d_2.x(cursor, "editStartDate");
                    int editEndDateColumnIndex = b.r.u0.d_2.x(cursor, "editEndDate");
                    int resolutionColumnIndex = b.r.u0.d_2.x(cursor, "resolution");
                    int locationColumnIndex = b.r.u0.d_2.x(cursor, "location");
                    int playTimeColumnIndex = b.r.u0.d_2.x(cursor, "playTime");
                    int nameColumnIndex = b.r.u0.d_2.x(cursor, "name");
                    int thumbColumnIndex = b.r.u0.d_2.x(cursor, "thumb");
                    int syncCorrectValueColumnIndex = b.r.u0.d_2.x(cursor, "syncCorrectValue");
                    // The list is presized to the row count. It is empty, never null, when no row
                    // has the given id.
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long _tmpMovieId = cursor.getLong(movieIdColumnIndex);
                        long _tmpStartDate = cursor.getLong(startDateColumnIndex);
                        long _tmpEndDate = cursor.getLong(endDateColumnIndex);
                        // A NULL edit date becomes a null Long, not 0, which mirrors how the
                        // insert binds it.
                        Long _tmpEditStartDate = cursor.isNull(editStartDateColumnIndex) ? null : Long.valueOf(cursor.getLong(editStartDateColumnIndex));
                        Long _tmpEditEndDate = cursor.isNull(editEndDateColumnIndex) ? null : Long.valueOf(cursor.getLong(editEndDateColumnIndex));
                        int _tmpResolution = cursor.getInt(resolutionColumnIndex);
                        String _tmpLocation = cursor.isNull(locationColumnIndex) ? null : cursor.getString(locationColumnIndex);
                        int _tmpPlayTime = cursor.getInt(playTimeColumnIndex);
                        String _tmpName = cursor.isNull(nameColumnIndex) ? null : cursor.getString(nameColumnIndex);
                        String _tmpThumb = cursor.isNull(thumbColumnIndex) ? null : cursor.getString(thumbColumnIndex);
                        float syncCorrectValue = cursor.getFloat(syncCorrectValueColumnIndex);
                        arrayList.add(new MovieData(_tmpMovieId, _tmpStartDate, _tmpEndDate, _tmpEditStartDate, _tmpEditEndDate, _tmpResolution, _tmpLocation, _tmpPlayTime, _tmpName, _tmpThumb, syncCorrectValue));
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

    @Override // app.data.dao.ThresholdDao
    public Object getAll(Continuation<? super List<MovieData>> continuation) {
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
        final o_2 query = o_2.j("SELECT * FROM MovieData", 0);
        return b.v.f_2.a(this.database, false, new CancellationSignal(), new Callable<List<MovieData>>() {
            @Override // java.util.concurrent.Callable
            public List<MovieData> call() {
                ArrayList arrayList;
                Cursor cursor = b.v.u.b_2.a(MovieDataDao.this.database, query, false, null);
                try {
                    int movieIdColumnIndex = b.r.u0.d_2.x(cursor, "movieId");
                    int startDateColumnIndex = b.r.u0.d_2.x(cursor, "startDate");
                    int endDateColumnIndex = b.r.u0.d_2.x(cursor, "endDate");
                    int editStartDateColumnIndex = b.r.u0.d_2.x(cursor, "editStartDate");
                    int editEndDateColumnIndex = b.r.u0.d_2.x(cursor, "editEndDate");
                    int resolutionColumnIndex = b.r.u0.d_2.x(cursor, "resolution");
                    int locationColumnIndex = b.r.u0.d_2.x(cursor, "location");
                    int playTimeColumnIndex = b.r.u0.d_2.x(cursor, "playTime");
                    int nameColumnIndex = b.r.u0.d_2.x(cursor, "name");
                    int thumbColumnIndex = b.r.u0.d_2.x(cursor, "thumb");
                    // The columns are looked up by name rather than by position, so the mapping
                    // does not depend on the table's column order.
                    int syncCorrectValueColumnIndex = b.r.u0.d_2.x(cursor, "syncCorrectValue");
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long _tmpMovieId = cursor.getLong(movieIdColumnIndex);
                        long _tmpStartDate = cursor.getLong(startDateColumnIndex);
                        long _tmpEndDate = cursor.getLong(endDateColumnIndex);
                        Long _tmpEditStartDate = cursor.isNull(editStartDateColumnIndex) ? null : Long.valueOf(cursor.getLong(editStartDateColumnIndex));
                        Long _tmpEditEndDate = cursor.isNull(editEndDateColumnIndex) ? null : Long.valueOf(cursor.getLong(editEndDateColumnIndex));
                        int _tmpResolution = cursor.getInt(resolutionColumnIndex);
                        String _tmpLocation = cursor.isNull(locationColumnIndex) ? null : cursor.getString(locationColumnIndex);
                        int _tmpPlayTime = cursor.getInt(playTimeColumnIndex);
                        String _tmpName = cursor.isNull(nameColumnIndex) ? null : cursor.getString(nameColumnIndex);
                        String _tmpThumb = cursor.isNull(thumbColumnIndex) ? null : cursor.getString(thumbColumnIndex);
                        float syncCorrectValue = cursor.getFloat(syncCorrectValueColumnIndex);
                        arrayList.add(new MovieData(_tmpMovieId, _tmpStartDate, _tmpEndDate, _tmpEditStartDate, _tmpEditEndDate, _tmpResolution, _tmpLocation, _tmpPlayTime, _tmpName, _tmpThumb, syncCorrectValue));
                    }
                } finally {
                    cursor.close();
                    query.n();
                }
                return arrayList;
            }
        }, continuation);
    }

    @Override // app.data.dao.ThresholdDao
    public Object updateSyncCorrectValue(final long movieId, final float syncCorrectValue, Continuation<? super Unit> continuation) {
        return b.v.f_2.b(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The statement is shared through syncValueUpdateStatement and is rebound on every
                // call. It is bound before database.c() is called.
                f_2 stmt = MovieDataDao.this.syncValueUpdateStatement.a();
                // The float parameter is widened to double here, matching how the insert stores
                // this column.
                stmt.bindDouble(1, syncCorrectValue);
                stmt.bindLong(2, movieId);
                MovieDataDao.this.database.c();
                try {
                    // An id that matches no row updates nothing and raises no error. The
                    // affected-row count is discarded.
                    stmt.executeUpdateDelete();
                    MovieDataDao.this.database.p();
                    return Unit.INSTANCE;
                } finally {
                    MovieDataDao.this.database.g();
                    // hand the shared statement back so it can be reused
                    q statement = MovieDataDao.this.syncValueUpdateStatement;
                    // The release happens only when stmt is the very instance held by the holder,
                    // compared by identity.
                    if (stmt == statement.c) {
                        statement.a.set(false);
                    }
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.ThresholdDao
    public void delete(List<Long> ids) {
        // This method is not suspending and runs entirely on the calling thread.
        this.database.b();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM MovieData WHERE movieId IN(");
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

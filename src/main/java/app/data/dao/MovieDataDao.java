/*
 * Stores, reads, updates and deletes MovieData rows in a Room database for the ThresholdDao
 * contract. The constructor builds an insertion adapter that binds all eleven entity fields to an
 * INSERT, and a shared UPDATE that rewrites only syncCorrectValue for one movieId. saveThreshold
 * and updateThresholdValue run these writes inside a transaction through CoroutinesRoom.
 * loadThresholds and getAllThresholds run pooled queries through CoroutinesRoom and rebuild each
 * row through the eleven-argument MovieData constructor. scheduleThresholdDeletion builds a DELETE
 * sized to its id list and runs it on the caller's own thread.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.lap.model.MovieData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Persists MovieData rows. Every write keeps one order: database.beginTransaction() before the try, the work and
 * then database.setTransactionSuccessful() inside it, and database.endTransaction() in finally. So g() always runs, and p() is reached
 * only when nothing threw.
 */
public final class MovieDataDao implements ThresholdDao {
    /**
     * The database that every statement, query and transaction of this DAO goes through; both
     * helpers below are built against it in the constructor.
     */
    public final RoomDatabase database;
    /**
     * Built once and reused by every saveThreshold call; bind() fills the placeholders of the
     * INSERT from createQuery for each entity inserted.
     */
    public final EntityInsertionAdapter<MovieData> insertionAdapter;
    /**
     * Holds the compiled syncCorrectValue UPDATE, which callers acquire, bind and then release;
     * updateThresholdValue is its only user here.
     */
    public final SharedSQLiteStatement syncValueUpdateStatement;

    public MovieDataDao(RoomDatabase database2) {
        this.database = database2;
        this.insertionAdapter = new EntityInsertionAdapter<MovieData>(database2) {
            @Override // EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, MovieData entity) {
                // Placeholders are 1-based and follow the column order in createQuery: movieId 1,
                // startDate 2, endDate 3, editStartDate 4, editEndDate 5, resolution 6, location
                // 7, playTime 8, name 9, thumb 10, syncCorrectValue 11. Changing one side without
                // the other writes values into the wrong columns.
                statement.bindLong(1, entity.getMovieId());
                statement.bindLong(2, entity.getStartDate());
                statement.bindLong(3, entity.getEndDate());
                // The edit dates are boxed Long values. A null binds SQL NULL; otherwise the
                // unboxed long is bound, so the column holds either a number or NULL.
                if (entity.getEditStartDate() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getEditStartDate().longValue());
                }
                if (entity.getEditEndDate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getEditEndDate().longValue());
                }
                // The load methods read resolution and playTime back with cursor.getInt, so a
                // stored value must fit in an int to come back unchanged.
                statement.bindLong(6, entity.getResolution());
                // Each text column (location, name, thumb) gets an explicit bindNull for a null
                // field, so the row holds SQL NULL and the load methods turn it back into null.
                if (entity.getLocation() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLocation());
                }
                statement.bindLong(8, entity.getPlayTime());
                if (entity.getName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getName());
                }
                if (entity.getThumb() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getThumb());
                }
                // The value is bound as a double and read back with getFloat. A float such as 0.1f
                // binds as 0.10000000149011612 and narrows back to 0.1f.
                statement.bindDouble(11, entity.getSyncCorrectValue());
            }

            @Override
            public String createQuery() {
                // Under OR ABORT, a constraint conflict aborts this statement and is thrown as an
                // exception. insert() then skips database.setTransactionSuccessful(), while its finally still runs.
                return "INSERT OR ABORT INTO `MovieData` (`movieId`,`startDate`,`endDate`,`editStartDate`,`editEndDate`,`resolution`,`location`,`playTime`,`name`,`thumb`,`syncCorrectValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Shared UPDATE of a single column: placeholder 1 takes the new syncCorrectValue, and
        // placeholder 2 takes the movieId of the rows to change.
        this.syncValueUpdateStatement = new SharedSQLiteStatement(database2) {
            @Override // SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE MovieData SET syncCorrectValue = ? WHERE movieId = ?";
            }
        };
    }

    @Override // app.data.dao.ThresholdDao
    public Object saveThreshold(final MovieData movieData, Continuation<? super Unit> continuation) {
        // The flag true makes Room run the callable as a transactional write. The Object returned
        // is the compiled suspend result, Unit when done or Kotlin's suspension marker while
        // waiting.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                MovieDataDao.this.database.beginTransaction();
                try {
                    // A constraint conflict throws here and skips the next line, so endTransaction
                    // rolls the insert back and the exception reaches the awaiting coroutine.
                    MovieDataDao.this.insertionAdapter.insert(movieData);
                    MovieDataDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MovieDataDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.ThresholdDao
    public Object loadThresholds(final long movieId, Continuation<? super List<MovieData>> continuation) {
        // Taken from Room's query pool with one argument slot and bound before dispatch; the
        // callable releases it once the rows are read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MovieData WHERE movieId = ?", 1);
        query.bindLong(1, movieId);
        // The flag false runs this as a plain read outside a transaction; the coroutine resumes
        // with the list that call() returns.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<MovieData>>() {
            @Override // java.util.concurrent.Callable
            public List<MovieData> call() {
                ArrayList arrayList;
                Cursor cursor = DBUtil.query(MovieDataDao.this.database, query, false, null);
                try {
                    // Column positions are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws when a column is absent from the result, and
                    // the finally below still closes the cursor and releases the query.
                    int movieIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "movieId");
                    int startDateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
                    int endDateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
                    int editStartDateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editStartDate");
                    int editEndDateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editEndDate");
                    int resolutionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
                    int locationColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                    int playTimeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playTime");
                    int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int thumbColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
                    int syncCorrectValueColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncCorrectValue");
                    // Sized to the row count up front. When no movieId matches, the method returns
                    // this empty list, not null.
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long _tmpMovieId = cursor.getLong(movieIdColumnIndex);
                        long _tmpStartDate = cursor.getLong(startDateColumnIndex);
                        long _tmpEndDate = cursor.getLong(endDateColumnIndex);
                        // The edit dates are boxed only when the column holds a value; the isNull
                        // check keeps a NULL column null instead of letting getLong turn it into a
                        // number.
                        Long _tmpEditStartDate = cursor.isNull(editStartDateColumnIndex) ? null : Long.valueOf(cursor.getLong(editStartDateColumnIndex));
                        Long _tmpEditEndDate = cursor.isNull(editEndDateColumnIndex) ? null : Long.valueOf(cursor.getLong(editEndDateColumnIndex));
                        int _tmpResolution = cursor.getInt(resolutionColumnIndex);
                        // Text columns get the same isNull guard. The non-null numeric columns
                        // (ids, dates, resolution, playTime, syncCorrectValue) are read directly.
                        String _tmpLocation = cursor.isNull(locationColumnIndex) ? null : cursor.getString(locationColumnIndex);
                        int _tmpPlayTime = cursor.getInt(playTimeColumnIndex);
                        String _tmpName = cursor.isNull(nameColumnIndex) ? null : cursor.getString(nameColumnIndex);
                        String _tmpThumb = cursor.isNull(thumbColumnIndex) ? null : cursor.getString(thumbColumnIndex);
                        float syncCorrectValue = cursor.getFloat(syncCorrectValueColumnIndex);
                        arrayList.add(new MovieData(_tmpMovieId, _tmpStartDate, _tmpEndDate, _tmpEditStartDate, _tmpEditEndDate, _tmpResolution, _tmpLocation, _tmpPlayTime, _tmpName, _tmpThumb, syncCorrectValue));
                    }
                } finally {
                    // Both run even when a column lookup or a row read throws. After release the
                    // query belongs to the pool again and must not be bound or run by this
                    // callable.
                    cursor.close();
                    query.release();
                }
                return arrayList;
            }
        }, continuation);
    }

    @Override // app.data.dao.ThresholdDao
    public Object getAllThresholds(Continuation<? super List<MovieData>> continuation) {
        // No argument slots, because the SQL has no placeholders. Without ORDER BY, the rows come
        // back in whatever order SQLite yields.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MovieData", 0);
        // Same read path as loadThresholds, with no filter on movieId.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<MovieData>>() {
            @Override // java.util.concurrent.Callable
            public List<MovieData> call() {
                ArrayList arrayList;
                Cursor cursor = DBUtil.query(MovieDataDao.this.database, query, false, null);
                try {
                    int movieIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "movieId");
                    int startDateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
                    int endDateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
                    int editStartDateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editStartDate");
                    int editEndDateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editEndDate");
                    int resolutionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
                    int locationColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                    int playTimeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playTime");
                    int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int thumbColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
                    int syncCorrectValueColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncCorrectValue");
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
                    query.release();
                }
                return arrayList;
            }
        }, continuation);
    }

    @Override // app.data.dao.ThresholdDao
    public Object updateThresholdValue(final long movieId, final float syncCorrectValue, Continuation<? super Unit> continuation) {
        // Transactional write, like saveThreshold, but it runs the shared UPDATE rather than the
        // insertion adapter.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The statement is shared through syncValueUpdateStatement and is rebound on every
                // call. It is bound before database.beginTransaction() is called.
                SupportSQLiteStatement stmt = MovieDataDao.this.syncValueUpdateStatement.acquire();
                // The float parameter is widened to double for binding; being a primitive, it
                // cannot be null, so no bindNull branch is needed here.
                stmt.bindDouble(1, syncCorrectValue);
                // If no row has this movieId, the UPDATE changes nothing and raises no error; the
                // row count returned by executeUpdateDelete is not used.
                stmt.bindLong(2, movieId);
                MovieDataDao.this.database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    MovieDataDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MovieDataDao.this.database.endTransaction();
                    // hand the shared statement back so it can be reused
                    SharedSQLiteStatement statement = MovieDataDao.this.syncValueUpdateStatement;
                    // It sits in the same finally, after endTransaction, so the statement goes
                    // back even when the update throws, and the next acquire can reuse it.
                    statement.release(stmt);
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.ThresholdDao
    public void scheduleThresholdDeletion(List<Long> ids) {
        // Throws if called on the main thread. This method is not dispatched through
        // CoroutinesRoom, so it blocks its caller until the delete commits or fails.
        this.database.assertNotMainThread();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM MovieData WHERE movieId IN(");
        // Writes one comma-separated placeholder per id. For example, two ids give "DELETE FROM
        // MovieData WHERE movieId IN(?,?)"; an empty list writes no placeholder.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        // Compiled again on every call because the SQL text depends on the list size, unlike the
        // shared statement built in the constructor.
        SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        // Bind positions start at 1 and advance once per element, so the n-th id fills the n-th
        // placeholder written above.
        int _argIndex = 1;
        for (Long _item : ids) {
            // A null id is bound as NULL, which under SQL comparison rules equals no movieId, so
            // it deletes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item.longValue());
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            // A repeated id only repeats a value in the list, so its row is deleted once; ids that
            // have no row are ignored.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}

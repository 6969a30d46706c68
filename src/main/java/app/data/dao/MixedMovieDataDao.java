/*
 * Stores, reads, updates and deletes MixedMovieData rows in a Room database for the SettingDao
 * contract. The constructor builds two reusable write helpers against the shared database: an
 * insertion adapter that maps each entity field to one INSERT placeholder, and a shared UPDATE for
 * the memo column. saveSetting and updateSettingValue run these inside a transaction through
 * CoroutinesRoom. loadSettings and getAllSettings run pooled queries through CoroutinesRoom and
 * turn each cursor row back into a MixedMovieData. scheduleDeletion builds and runs its DELETE on
 * the caller's own thread.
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

import app.lap.model.MixedMovieData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Persists MixedMovieData rows. Every write keeps one order: database.beginTransaction() before the try, the work
 * and then database.setTransactionSuccessful() inside it, and database.endTransaction() in finally. So g() always runs, and p() is
 * reached only when nothing threw.
 */
public final class MixedMovieDataDao implements SettingDao {
    /**
     * The database that every statement, query and transaction of this DAO goes through; both
     * helpers below are built against it in the constructor.
     */
    public final RoomDatabase database;
    /**
     * Built once and reused by every saveSetting call; bind() below fills the placeholders of the
     * INSERT from createQuery for each entity inserted.
     */
    public final EntityInsertionAdapter<MixedMovieData> insertionAdapter;
    /**
     * Holds the compiled memo UPDATE, which callers acquire, bind and then release;
     * updateSettingValue is its only user in this class.
     */
    public final SharedSQLiteStatement memoUpdateStatement;

    public MixedMovieDataDao(RoomDatabase database2) {
        this.database = database2;
        this.insertionAdapter = new EntityInsertionAdapter<MixedMovieData>(database2) {
            @Override // EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, MixedMovieData entity) {
                // Placeholders are 1-based and follow the column order in createQuery:
                // mixedMovieId 1, date 2, resolution 3, location 4, playTime 5, name 6, thumb 7,
                // memo 8, syncCorrectValue 9. Changing one side without the other writes values
                // into the wrong columns.
                statement.bindLong(1, entity.getMixedMovieId());
                statement.bindLong(2, entity.getDate());
                // The load methods read this column back with cursor.getInt, so a stored value
                // must fit in an int to come back unchanged.
                statement.bindLong(3, entity.getResolution());
                // Each text column (location, name, thumb, memo) gets an explicit bindNull for a
                // null field, so the row holds SQL NULL and the load methods turn it back into
                // null.
                if (entity.getLocation() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLocation());
                }
                statement.bindLong(5, entity.getPlayTime());
                if (entity.getName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getName());
                }
                if (entity.getThumb() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getThumb());
                }
                if (entity.getMemo() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getMemo());
                }
                // The value is bound as a double and read back with getFloat. A float such as 0.1f
                // binds as 0.10000000149011612 and narrows back to 0.1f.
                statement.bindDouble(9, entity.getSyncCorrectValue());
            }

            @Override
            public String createQuery() {
                // Under OR ABORT, a constraint conflict aborts this statement and is thrown as an
                // exception. insert() then skips database.setTransactionSuccessful(), while its finally still runs.
                return "INSERT OR ABORT INTO `MixedMovieData` (`mixedMovieId`,`date`,`resolution`,`location`,`playTime`,`name`,`thumb`,`memo`,`syncCorrectValue`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        // Shared UPDATE of a single column: placeholder 1 takes the memo text or NULL, and
        // placeholder 2 takes the mixedMovieId of the rows to change.
        this.memoUpdateStatement = new SharedSQLiteStatement(database2) {
            @Override // SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE MixedMovieData SET memo = ? WHERE mixedMovieId = ?";
            }
        };
    }

    @Override // app.data.dao.SettingDao
    public Object saveSetting(final MixedMovieData settingData, Continuation<? super Unit> continuation) {
        // The flag true makes Room run the callable as a transactional write. The Object returned
        // is the compiled suspend result, Unit when done or Kotlin's suspension marker while
        // waiting.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                MixedMovieDataDao.this.database.beginTransaction();
                try {
                    // A constraint conflict throws here and skips the next line, so endTransaction
                    // rolls the insert back and the exception reaches the awaiting coroutine.
                    MixedMovieDataDao.this.insertionAdapter.insert(settingData);
                    MixedMovieDataDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MixedMovieDataDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.SettingDao
    public Object loadSettings(final long mixedMovieId, Continuation<? super List<MixedMovieData>> continuation) {
        // Taken from Room's query pool with one argument slot and bound before dispatch; the
        // callable releases it once the rows are read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MixedMovieData WHERE mixedMovieId = ?", 1);
        query.bindLong(1, mixedMovieId);
        // The flag false runs this as a plain read outside a transaction; the coroutine resumes
        // with the list that call() returns.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<MixedMovieData>>() {
            @Override // java.util.concurrent.Callable
            public List<MixedMovieData> call() {
                ArrayList arrayList;
                Cursor cursor = DBUtil.query(MixedMovieDataDao.this.database, query, false, null);
                try {
                    // Column positions are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws when a column is absent from the result, and
                    // the finally below still closes the cursor and releases the query.
                    int mixedMovieIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mixedMovieId");
                    int dateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int resolutionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
                    int locationColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                    int playTimeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playTime");
                    int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int thumbColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
                    int memoColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memo");
                    int syncCorrectValueColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncCorrectValue");
                    // Sized to the row count up front. When no row matches, the method returns
                    // this empty list, not null.
                    arrayList = new ArrayList(cursor.getCount());
                    // Each nullable text column is checked with isNull before getString, so a SQL
                    // NULL becomes a null field. The numeric columns are read without that check.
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

    @Override // app.data.dao.SettingDao
    public Object getAllSettings(Continuation<? super List<MixedMovieData>> continuation) {
        // No argument slots, because the SQL has no placeholders. Without ORDER BY, the rows come
        // back in whatever order SQLite yields.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MixedMovieData", 0);
        // Same read path as loadSettings, with no filter on mixedMovieId.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<MixedMovieData>>() {
            @Override // java.util.concurrent.Callable
            public List<MixedMovieData> call() {
                ArrayList arrayList;
                Cursor cursor = DBUtil.query(MixedMovieDataDao.this.database, query, false, null);
                try {
                    int mixedMovieIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mixedMovieId");
                    int dateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int resolutionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
                    int locationColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                    int playTimeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playTime");
                    int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int thumbColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
                    int memoColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memo");
                    int syncCorrectValueColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncCorrectValue");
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
                    query.release();
                }
                return arrayList;
            }
        }, continuation);
    }

    @Override // app.data.dao.SettingDao
    public Object updateSettingValue(final long mixedMovieId, final String memo, Continuation<? super Unit> continuation) {
        // Transactional write, like saveSetting, but it runs the shared UPDATE rather than the
        // insertion adapter.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The statement is shared through memoUpdateStatement and is rebound on every
                // call. It is bound before database.beginTransaction() is called.
                SupportSQLiteStatement stmt = MixedMovieDataDao.this.memoUpdateStatement.acquire();
                // A null memo clears the column to NULL on the matched row.
                if (memo == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, memo);
                }
                // If no row has this mixedMovieId, the UPDATE changes nothing and raises no error;
                // the row count returned by executeUpdateDelete is not used.
                stmt.bindLong(2, mixedMovieId);
                MixedMovieDataDao.this.database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    MixedMovieDataDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MixedMovieDataDao.this.database.endTransaction();
                    // hand the shared statement back so it can be reused
                    SharedSQLiteStatement statement = MixedMovieDataDao.this.memoUpdateStatement;
                    // It sits in the same finally, after endTransaction, so the statement goes
                    // back even when the update throws, and the next acquire can reuse it.
                    statement.release(stmt);
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.SettingDao
    public void scheduleDeletion(List<Long> ids) {
        // Throws if called on the main thread. This method is not dispatched through
        // CoroutinesRoom, so it blocks its caller until the delete commits or fails.
        this.database.assertNotMainThread();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM MixedMovieData WHERE mixedMovieId IN(");
        // Writes one comma-separated placeholder per id. For example, three ids give "DELETE FROM
        // MixedMovieData WHERE mixedMovieId IN(?,?,?)"; an empty list writes no placeholder.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        // Compiled again on every call because the SQL text depends on the list size, unlike the
        // shared statements built in the constructor.
        SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        // Bind positions start at 1 and advance once per element, so the n-th id fills the n-th
        // placeholder written above.
        int _argIndex = 1;
        for (Long _item : ids) {
            // A null id is bound as NULL, which under SQL comparison rules equals no mixedMovieId,
            // so it deletes nothing.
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

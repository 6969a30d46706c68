/*
 * Keeps per-scene score rows, each tied to an autoLogID, and reads them back in two ways: by
 * sceneName through findStopNotes and by sceneID through loadStopNotes. On the write path,
 * SceneScoreEntry getters flow through the adapter's bind into ten placeholders of an INSERT OR
 * REPLACE. Both reads flow from a cursor through ten nullable locals into the ten-argument
 * SceneScoreEntry constructor, with the same mapping code in each. clearStopNotes removes every
 * row with one shared DELETE. Nothing besides the database handle and the two statements built in
 * the constructor is shared, so the methods need no particular call order.
 */
package app.autoscore.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.vsdata.autoscore.SceneScoreEntry;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes rows of the AutoScoreSceneServerData table, whose rows are built from
 * SceneScoreEntry. Every insert and delete runs inside a Callable that is passed, with the
 * continuation, to CoroutinesRoom.execute.
 */
public final class SceneDaoImpl implements StopPhotoDao {
    /**
     * Handle used by every statement, transaction and query in the class.
     */
    private final RoomDatabase __db;

    /**
     * Created once; its compiled statement is reused for each SceneScoreEntry of an inserted
     * array.
     */
    private final EntityInsertionAdapter<SceneScoreEntry> __insertionAdapterOfSceneScoreEntry;

    /**
     * Shared full-table DELETE whose acquire and release must pair up, as clearStopNotes does in
     * finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearStopNotes;

    public SceneDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSceneScoreEntry = new EntityInsertionAdapter<SceneScoreEntry>(__db) {
            @Override
            public String createQuery() {
                // The order of the ten names fixes the bind indexes: sceneName is fifth and binds
                // at 5, and score is tenth and binds at 10. A new row that conflicts with an
                // existing one on a key or unique constraint replaces it.
                return "INSERT OR REPLACE INTO `AutoScoreSceneServerData` (`key`,`sceneID`,`autoLogID`,`sceneNo`,`sceneName`,`startTime`,`endTime`,`scoreX`,`scoreY`,`score`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                    final SceneScoreEntry value) {
                // Null checks come first because the numeric bind calls take primitives, and
                // unboxing a null would throw. Absent values are stored as SQL NULL.
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getSceneID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getSceneID());
                }
                if (value.getAutoLogID() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getAutoLogID());
                }
                // sceneNo is written with bindLong and read back with getInt, as are scoreX,
                // scoreY and score, so these values must fit in an int to return unchanged.
                // sceneID, startTime and endTime are read with getLong instead.
                if (value.getSceneNo() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getSceneNo());
                }
                // The text column that findStopNotes compares against its notePage argument.
                if (value.getSceneName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSceneName());
                }
                if (value.getStartTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getStartTime());
                }
                if (value.getEndTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getEndTime());
                }
                if (value.getScoreX() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getScoreX());
                }
                if (value.getScoreY() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getScoreY());
                }
                if (value.getScore() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getScore());
                }
            }
        };
        this.__preparedStmtOfClearStopNotes = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM AutoScoreSceneServerData";
                return _query;
            }
        };
    }

    @Override
    public Object insertStopNotes(final SceneScoreEntry[] scene,
            final Continuation<? super Unit> continuation) {
        // The true flag marks the insert as a write transaction for Room. The returned Object is
        // Unit or Kotlin's suspension marker.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // One transaction covers the whole array, so a failure on any entry rolls back
                // entries already inserted by the same call. An empty array commits no change.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSceneScoreEntry.insert(scene);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Always reached; if setTransactionSuccessful did not run, ending the
                    // transaction rolls it back.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearStopNotes(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released after it ends, inside finally, so a
                // failed delete still hands the statement back.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearStopNotes.acquire();
                __db.beginTransaction();
                try {
                    // No WHERE clause: rows of all autoLogIDs and scenes are deleted.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearStopNotes.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object findStopNotes(final long autoLogID, final String notePage,
            final Continuation<? super List<SceneScoreEntry>> continuation) {
        // Matches rows by equality on sceneName within one autoLogID; rows whose autoLogID is NULL
        // never match.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AutoScoreSceneServerData WHERE autoLogID = ? AND sceneName = ?", 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, autoLogID);
        _argIndex = 2;
        // A null notePage binds NULL, and `sceneName = NULL` is never true in SQL. That call
        // therefore returns an empty list, even when rows hold a NULL sceneName.
        if (notePage == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, notePage);
        }
        // Handed to CoroutinesRoom.execute so the read can follow cancellation of the calling
        // coroutine.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag marks a read that runs outside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SceneScoreEntry>>() {
            @Override
            public List<SceneScoreEntry> call() throws Exception {
                // Runs the query with the arguments bound above; false means the cursor is used as
                // returned, not copied.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are looked up by name once, before the loop. A missing column makes
                    // getColumnIndexOrThrow throw, so the read fails as a whole.
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfSceneID = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneID");
                    final int _cursorIndexOfAutoLogID = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLogID");
                    final int _cursorIndexOfSceneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneNo");
                    final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneName");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfScoreX = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreX");
                    final int _cursorIndexOfScoreY = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreY");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    // Presized to the row count; no matches give an empty list, not null.
                    final List<SceneScoreEntry> _result = new ArrayList<SceneScoreEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SceneScoreEntry _item;
                        final String _tmpKey;
                        // isNull is tested before each getter so that a NULL column yields a null
                        // field instead of a default string or number.
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final Long _tmpSceneID;
                        if (_cursor.isNull(_cursorIndexOfSceneID)) {
                            _tmpSceneID = null;
                        } else {
                            _tmpSceneID = _cursor.getLong(_cursorIndexOfSceneID);
                        }
                        final Long _tmpAutoLogID;
                        if (_cursor.isNull(_cursorIndexOfAutoLogID)) {
                            _tmpAutoLogID = null;
                        } else {
                            _tmpAutoLogID = _cursor.getLong(_cursorIndexOfAutoLogID);
                        }
                        final Integer _tmpSceneNo;
                        if (_cursor.isNull(_cursorIndexOfSceneNo)) {
                            _tmpSceneNo = null;
                        } else {
                            _tmpSceneNo = _cursor.getInt(_cursorIndexOfSceneNo);
                        }
                        final String _tmpSceneName;
                        if (_cursor.isNull(_cursorIndexOfSceneName)) {
                            _tmpSceneName = null;
                        } else {
                            _tmpSceneName = _cursor.getString(_cursorIndexOfSceneName);
                        }
                        final Long _tmpStartTime;
                        if (_cursor.isNull(_cursorIndexOfStartTime)) {
                            _tmpStartTime = null;
                        } else {
                            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                        }
                        final Long _tmpEndTime;
                        if (_cursor.isNull(_cursorIndexOfEndTime)) {
                            _tmpEndTime = null;
                        } else {
                            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                        }
                        final Integer _tmpScoreX;
                        if (_cursor.isNull(_cursorIndexOfScoreX)) {
                            _tmpScoreX = null;
                        } else {
                            _tmpScoreX = _cursor.getInt(_cursorIndexOfScoreX);
                        }
                        final Integer _tmpScoreY;
                        if (_cursor.isNull(_cursorIndexOfScoreY)) {
                            _tmpScoreY = null;
                        } else {
                            _tmpScoreY = _cursor.getInt(_cursorIndexOfScoreY);
                        }
                        final Integer _tmpScore;
                        if (_cursor.isNull(_cursorIndexOfScore)) {
                            _tmpScore = null;
                        } else {
                            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        }
                        // The constructor is positional, and sceneID precedes autoLogID here, the
                        // same order as in the INSERT column list. Swapping the two Long arguments
                        // would compile but mix up the fields.
                        _item = new SceneScoreEntry(_tmpKey,_tmpSceneID,_tmpAutoLogID,_tmpSceneNo,_tmpSceneName,_tmpStartTime,_tmpEndTime,_tmpScoreX,_tmpScoreY,_tmpScore);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Both are freed in finally, so a failure while mapping still closes the
                    // cursor and hands the query back; _statement must not be reused after
                    // release.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object loadStopNotes(final long autoLogID, final long sceneID,
            final Continuation<? super List<SceneScoreEntry>> continuation) {
        // Selects by autoLogID and sceneID together; rows with a NULL in either column never
        // match. For autoLogID 7 and sceneID 3 it returns every stored entry with exactly those
        // two values, as a list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AutoScoreSceneServerData WHERE autoLogID = ? AND sceneID = ?", 2);
        // Both arguments are primitive longs, so unlike findStopNotes there is no null case to
        // bind.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, autoLogID);
        _argIndex = 2;
        _statement.bindLong(_argIndex, sceneID);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Same read path as findStopNotes; only the WHERE clause and its arguments differ.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SceneScoreEntry>>() {
            @Override
            public List<SceneScoreEntry> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Resolved by name once; any absent column makes getColumnIndexOrThrow throw
                    // and fails the read.
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfSceneID = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneID");
                    final int _cursorIndexOfAutoLogID = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLogID");
                    final int _cursorIndexOfSceneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneNo");
                    final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneName");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfScoreX = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreX");
                    final int _cursorIndexOfScoreY = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreY");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    // No matching rows give an empty list.
                    final List<SceneScoreEntry> _result = new ArrayList<SceneScoreEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SceneScoreEntry _item;
                        final String _tmpKey;
                        // A NULL column becomes a null field rather than a getter's default value.
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final Long _tmpSceneID;
                        if (_cursor.isNull(_cursorIndexOfSceneID)) {
                            _tmpSceneID = null;
                        } else {
                            _tmpSceneID = _cursor.getLong(_cursorIndexOfSceneID);
                        }
                        final Long _tmpAutoLogID;
                        if (_cursor.isNull(_cursorIndexOfAutoLogID)) {
                            _tmpAutoLogID = null;
                        } else {
                            _tmpAutoLogID = _cursor.getLong(_cursorIndexOfAutoLogID);
                        }
                        final Integer _tmpSceneNo;
                        if (_cursor.isNull(_cursorIndexOfSceneNo)) {
                            _tmpSceneNo = null;
                        } else {
                            _tmpSceneNo = _cursor.getInt(_cursorIndexOfSceneNo);
                        }
                        final String _tmpSceneName;
                        if (_cursor.isNull(_cursorIndexOfSceneName)) {
                            _tmpSceneName = null;
                        } else {
                            _tmpSceneName = _cursor.getString(_cursorIndexOfSceneName);
                        }
                        final Long _tmpStartTime;
                        if (_cursor.isNull(_cursorIndexOfStartTime)) {
                            _tmpStartTime = null;
                        } else {
                            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                        }
                        final Long _tmpEndTime;
                        if (_cursor.isNull(_cursorIndexOfEndTime)) {
                            _tmpEndTime = null;
                        } else {
                            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                        }
                        final Integer _tmpScoreX;
                        if (_cursor.isNull(_cursorIndexOfScoreX)) {
                            _tmpScoreX = null;
                        } else {
                            _tmpScoreX = _cursor.getInt(_cursorIndexOfScoreX);
                        }
                        final Integer _tmpScoreY;
                        if (_cursor.isNull(_cursorIndexOfScoreY)) {
                            _tmpScoreY = null;
                        } else {
                            _tmpScoreY = _cursor.getInt(_cursorIndexOfScoreY);
                        }
                        final Integer _tmpScore;
                        if (_cursor.isNull(_cursorIndexOfScore)) {
                            _tmpScore = null;
                        } else {
                            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        }
                        // Same positional order as in findStopNotes and the INSERT; keep all three
                        // in step when columns change.
                        _item = new SceneScoreEntry(_tmpKey,_tmpSceneID,_tmpAutoLogID,_tmpSceneNo,_tmpSceneName,_tmpStartTime,_tmpEndTime,_tmpScoreX,_tmpScoreY,_tmpScore);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Freed in finally even if mapping throws; _statement must not be used after
                    // release.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}

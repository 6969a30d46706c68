package app.autoscore.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.vsdata.autoscore.AutoScorePointServerData;
import b.r.u0.d_2;
import b.v.i_2;
import b.v.m_2;
import b.v.o_2;
import b.v.q;
import b.x.a.f_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes rows of the AutoScorePointServerData table. Every insert and delete runs inside
 * a Callable that is passed, with the continuation, to b.v.f_2.b.
 */
public final class PointDaoImpl implements StopDao {
    private final m_2 __db;

    private final i_2<AutoScorePointServerData> __insertionAdapterOfAutoScorePointServerData;

    private final q __preparedStmtOfClearStopPhotos;

    public PointDaoImpl(final m_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfAutoScorePointServerData = new i_2<AutoScorePointServerData>(__db) {
            @Override
            public String b() {
                // With OR REPLACE, a new row that clashes with an existing row on a uniqueness
                // constraint replaces that row instead of failing the insert. The column order
                // here fixes placeholder numbers 1 to 6 in d, so both must change together.
                return "INSERT OR REPLACE INTO `AutoScorePointServerData` (`key`,`autoLogID`,`date`,`gpsDate`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void d(final f_2 stmt,
                    final AutoScorePointServerData value) {
                // Each boxed field is checked before binding. Unboxing a null into bindLong or
                // bindDouble would throw NullPointerException, so a null field is stored as SQL
                // NULL instead.
                if (value.key == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.key);
                }
                if (value.autoLogID == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.autoLogID);
                }
                if (value.date == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.date);
                }
                if (value.gpsDate == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.gpsDate);
                }
                if (value.latitude == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.latitude);
                }
                if (value.longitude == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.longitude);
                }
            }
        };
        this.__preparedStmtOfClearStopPhotos = new q(__db) {
            @Override
            public String b() {
                // There is no WHERE clause, so every row is deleted, whatever its autoLogID.
                final String _query = "DELETE FROM AutoScorePointServerData";
                return _query;
            }
        };
    }

    @Override
    public Object insertStopPhotos(final AutoScorePointServerData[] point,
            final Continuation<? super Unit> continuation) {
        return b.v.f_2.b(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.c();
                try {
                    __insertionAdapterOfAutoScorePointServerData.f(point);
                    __db.p();
                    return Unit.INSTANCE;
                } finally {
                    // This is in finally, so it runs whether or not the insert throws.
                    __db.g();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearStopPhotos(final Continuation<? super Unit> continuation) {
        return b.v.f_2.b(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final f_2 _stmt = __preparedStmtOfClearStopPhotos.a();
                __db.c();
                try {
                    _stmt.executeUpdateDelete();
                    __db.p();
                    return Unit.INSTANCE;
                } finally {
                    __db.g();
                    // This runs after g() in the same finally, so the statement is handed back
                    // even when the delete throws.
                    __preparedStmtOfClearStopPhotos.c(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object loadStopPhotos(final long autoLogID, final long start, final long end,
            final Continuation<? super List<AutoScorePointServerData>> continuation) {
        // BETWEEN includes both ends. With start 100 and end 200, rows dated 100 and 200 both
        // match. If start is greater than end, nothing matches. A row whose date or autoLogID is
        // NULL never matches.
        final o_2 _statement = o_2.j("SELECT * FROM AutoScorePointServerData WHERE autoLogID = ? AND date BETWEEN ? AND ?", 3);
        int _argIndex = 1;
        // Argument indices 1, 2 and 3 follow the order of the placeholders in the query.
        _statement.bindLong(_argIndex, autoLogID);
        _argIndex = 2;
        _statement.bindLong(_argIndex, start);
        _argIndex = 3;
        _statement.bindLong(_argIndex, end);
        // The signal is created fresh for each call, so no other load shares it.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b.v.f_2.a(__db, false, _cancellationSignal, new Callable<List<AutoScorePointServerData>>() {
            @Override
            public List<AutoScorePointServerData> call() throws Exception {
                final Cursor _cursor = b.v.u.b_2.a(__db, _statement, false, null);
                try {
                    // Indices are looked up by name once per query. The row mapping then does not
                    // depend on the column order SELECT * returns.
                    final int _cursorIndexOfKey = d_2.x(_cursor, "key");
                    final int _cursorIndexOfAutoLogID = d_2.x(_cursor, "autoLogID");
                    final int _cursorIndexOfDate = d_2.x(_cursor, "date");
                    final int _cursorIndexOfGpsDate = d_2.x(_cursor, "gpsDate");
                    final int _cursorIndexOfLatitude = d_2.x(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = d_2.x(_cursor, "longitude");
                    // The list is always returned, and it is empty rather than null when no row
                    // matches.
                    final List<AutoScorePointServerData> _result = new ArrayList<AutoScorePointServerData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AutoScorePointServerData _item;
                        final String _tmpKey;
                        // Each column is tested with isNull first. Cursor.getLong and getDouble
                        // give 0 for NULL, so the check keeps a missing value as null instead of
                        // zero.
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final Long _tmpAutoLogID;
                        if (_cursor.isNull(_cursorIndexOfAutoLogID)) {
                            _tmpAutoLogID = null;
                        } else {
                            _tmpAutoLogID = _cursor.getLong(_cursorIndexOfAutoLogID);
                        }
                        final Long _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        }
                        final Long _tmpGpsDate;
                        if (_cursor.isNull(_cursorIndexOfGpsDate)) {
                            _tmpGpsDate = null;
                        } else {
                            _tmpGpsDate = _cursor.getLong(_cursorIndexOfGpsDate);
                        }
                        final Double _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        }
                        // Arguments must follow the constructor's parameter order.
                        _item = new AutoScorePointServerData(_tmpKey,_tmpAutoLogID,_tmpDate,_tmpGpsDate,_tmpLatitude,_tmpLongitude);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // This runs after the cursor is closed, and also when reading a row throws.
                    _statement.n();
                }
            }
        }, continuation);
    }
}

package app.data.dao.tag;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.lap.model.UserInfoData;

import b.v.i_2;
import b.v.m_2;
import b.v.o_2;
import b.v.q;

import b.x.a.f_2;

import com.dalbetec.hondalogr_ext.model.DBModel;

import h.r;
import h.v.d_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Row mapping for the UserInfoData table. Each row is written as userId, token and tokenPeriod,
 * and tokenPeriod is stored as epoch milliseconds.
 */
public final class UserInfoDaoImpl implements UserInfoDao {
    public final m_2 database;

    public final i_2<UserInfoData> insertAdapter;

    public final DBModel.Defaults converter = new DBModel.Defaults();

    public final q deleteAllStatement;

    public final q deleteByIdStatement;

    public UserInfoDaoImpl(m_2 database) {
        super();
        this.database = database;
        this.insertAdapter = new i_2<UserInfoData>(database) {
            @Override
            public String b() {
                // With INSERT OR REPLACE, a row that conflicts on a unique or primary key is
                // replaced instead of making the insert fail.
                return "INSERT OR REPLACE INTO `UserInfoData` (`userId`,`token`,`tokenPeriod`) VALUES (?,?,?)";
            }

            // Parameters are 1-based, in the placeholder order userId, token, tokenPeriod. Each
            // null field binds SQL NULL.
            public void d(f_2 stmt, UserInfoData value) {
                if (value.userId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.userId);
                }
                if (value.token == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.token);
                }
                Long _tmp;
                // A Date stores its getTime() milliseconds. For example, a Date one second after
                // the epoch binds 1000.
                _tmp=value.tokenPeriod != null ? value.tokenPeriod.getTime() : null;
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
            }
        };
        this.deleteAllStatement = new q(database) {
            @Override
            public String b() {
                return "DELETE FROM UserInfoData";
            }
        };
        this.deleteByIdStatement = new q(database) {
            @Override
            public String b() {
                return "DELETE FROM UserInfoData WHERE userId = ?";
            }
        };
    }

    /**
     * Runs the unconditional DELETE, so every UserInfoData row is removed.
     */
    @Override
    public Object clearTags(d_2<? super r> continuation) {
        return b.v.f_2.b(database, true, new Callable<r>() {
            @Override
            public r call() throws Exception {
                final f_2 _stmt = deleteAllStatement.a();
                database.c();
                try {
                    _stmt.executeUpdateDelete();
                    database.p();
                    return r.a;
                } finally {
                    // If executeUpdateDelete throws, p() is skipped, but g() and c(_stmt) still
                    // run.
                    database.g();
                    deleteAllStatement.c(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Despite the name, this runs the DELETE ... WHERE userId = ? statement for the given userId.
     * No row is written.
     */
    @Override
    public Object insertTag(final String userId, d_2<? super r> continuation) {
        return b.v.f_2.b(database, true, new Callable<r>() {
            @Override
            public r call() throws Exception {
                final f_2 _stmt = deleteByIdStatement.a();
                // A null userId binds NULL. In SQL, userId = NULL is never true, so that call
                // deletes no rows.
                if (userId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, userId);
                }
                database.c();
                try {
                    _stmt.executeUpdateDelete();
                    database.p();
                    return r.a;
                } finally {
                    database.g();
                    deleteByIdStatement.c(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Writes through the INSERT OR REPLACE adapter, so an existing row with the same key is
     * overwritten.
     */
    @Override
    public Object updateTag(final UserInfoData userInfo, d_2<? super r> continuation) {
        return b.v.f_2.b(database, true, new Callable<r>() {
            @Override
            public r call() throws Exception {
                database.c();
                try {
                    insertAdapter.e(userInfo);
                    database.p();
                    return r.a;
                } finally {
                    database.g();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllTags(d_2<? super List<UserInfoData>> continuation) {
        final o_2 _statement = o_2.j("SELECT * FROM UserInfoData", 0);
        return b.v.f_2.a(database, false, new CancellationSignal(), new Callable<List<UserInfoData>>() {
            @Override
            public List<UserInfoData> call() throws Exception {
                final Cursor _cursor = b.v.u.b_2.a(database, _statement, false, null);
                try {
                    final int _cursorIndexOfUserId = b.r.u0.d_2.x(_cursor, "userId");
                    final int _cursorIndexOfToken = b.r.u0.d_2.x(_cursor, "token");
                    final int _cursorIndexOfTokenPeriod = b.r.u0.d_2.x(_cursor, "tokenPeriod");
                    // Sized from the cursor row count, so an empty table yields an empty list,
                    // never null.
                    final List<UserInfoData> _result = new ArrayList<UserInfoData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final UserInfoData _item;
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpToken;
                        if (_cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null;
                        } else {
                            _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        }
                        final Long _tmpTokenPeriod;
                        if (_cursor.isNull(_cursorIndexOfTokenPeriod)) {
                            _tmpTokenPeriod = null;
                        } else {
                            _tmpTokenPeriod = _cursor.getLong(_cursorIndexOfTokenPeriod);
                        }
                        final Date _tmpTokenPeriod_1;
                        // Reverses the write mapping: stored milliseconds become a new Date, and
                        // NULL stays null.
                        _tmpTokenPeriod_1=_tmpTokenPeriod == null ? null : new Date(_tmpTokenPeriod);
                        _item = new UserInfoData(_tmpUserId,_tmpToken,_tmpTokenPeriod_1);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing here also covers a failure while mapping a row.
                    _cursor.close();
                    _statement.n();
                }
            }
        }, continuation);
    }
}

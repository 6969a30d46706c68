package f.b;

import f.b.a2.g_2;
import f.b.a2.p;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsMap;
import io.realm.internal.OsSet;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

import java.util.Date;
import java.util.UUID;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

/**
 * Row implementation in which every data accessor and setter throws IllegalStateException with the
 * frozen-query message. Only e(), w() and N() return normally.
 */
public enum s implements p {
    INSTANCE;

    @Override
    public long O() {
        // O() and j() throw too, so equals() and hashCode() of a proxy whose row is this one also
        // throw.
        throw throwFrozenException();
    }

    @Override
    public Table j() {
        throw throwFrozenException();
    }

    @Override
    public boolean e() {
        // e() and w() return false instead of throwing, so callers can test them on this row
        // without catching an exception.
        return false;
    }

    @Override
    public boolean w() {
        return false;
    }

    @Override
    public long x(String columnName) {
        throw throwFrozenException();
    }

    @Override
    public String[] getColumnNames() {
        throw throwFrozenException();
    }

    @Override
    public RealmFieldType K(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public boolean B(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public boolean v(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public long r(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public boolean q(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public float F(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public double E(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public String G(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public byte[] D(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public Date u(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public p N(OsSharedRealm sharedRealm) {
        // Returns g_2.INSTANCE without reading sharedRealm.
        return g_2.INSTANCE;
    }

    @Override
    public OsList s(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public OsSet n(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public OsMap I(long columnKey, RealmFieldType keyType) {
        throw throwFrozenException();
    }

    @Override
    public OsMap y(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public OsList H(long columnKey, RealmFieldType filter) {
        throw throwFrozenException();
    }

    @Override
    public OsSet z(long columnKey, RealmFieldType filter) {
        throw throwFrozenException();
    }

    @Override
    public ObjectId o(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public UUID p(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public Decimal128 g(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public NativeRealmAny A(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public void t(long columnKey, long value) {
        throw throwFrozenException();
    }

    @Override
    public void m(long columnKey, boolean value) {
        throw throwFrozenException();
    }

    @Override
    public void i(long columnKey, float value) {
        throw throwFrozenException();
    }

    @Override
    public void M(long columnKey, double value) {
        throw throwFrozenException();
    }

    @Override
    public void h(long columnKey, String value) {
        throw throwFrozenException();
    }

    @Override
    public void C(long columnKey) {
        throw throwFrozenException();
    }

    /**
     * Throws itself and never returns. The throw at each call site is never reached, but it lets
     * methods with a return type compile without a return value.
     */
    private IllegalStateException throwFrozenException() {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }
}

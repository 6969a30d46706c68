/*
 * A single shared Row, reached as s.INSTANCE, that carries no table or data. A proxy holding it
 * reports itself invalid and fails on any read or write with one fixed message. freeze() turns it
 * into InvalidRow.INSTANCE, so freezing such an object yields the library's own invalid row.
 */
package f.b;

import io.realm.RealmFieldType;
import io.realm.internal.InvalidRow;
import io.realm.internal.OsList;
import io.realm.internal.OsMap;
import io.realm.internal.OsSet;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

import java.util.Date;
import java.util.UUID;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

/**
 * Row implementation in which every data accessor and setter throws IllegalStateException with the
 * frozen-query message. Only isValid(), isLoaded() and freeze() return normally.
 */
public enum s implements Row {
    /**
     * As the only enum constant, it is one instance shared by every object that holds it.
     */
    INSTANCE;

    @Override
    public long getObjectKey() {
        // getObjectKey() and getTable() throw too, so equals() and hashCode() of a proxy whose row
        // is this one also throw.
        throw throwFrozenException();
    }

    @Override
    public Table getTable() {
        throw throwFrozenException();
    }

    @Override
    public boolean isValid() {
        // isValid() and isLoaded() return false instead of throwing, so callers can test them on
        // this row without catching an exception.
        return false;
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public long getColumnKey(String columnName) {
        throw throwFrozenException();
    }

    @Override
    public String[] getColumnNames() {
        throw throwFrozenException();
    }

    /**
     * Schema questions throw too, so a holder cannot even learn the column layout.
     */
    @Override
    public RealmFieldType getColumnType(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public boolean isNullLink(long columnKey) {
        throw throwFrozenException();
    }

    /**
     * isNull throws as well, so nullable getters such as realmGet$xScore in r1 fail at their null
     * check.
     */
    @Override
    public boolean isNull(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public long getLong(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public boolean getBoolean(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public float getFloat(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public double getDouble(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public String getString(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public byte[] getBinaryByteArray(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public Date getDate(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public Row freeze(OsSharedRealm sharedRealm) {
        // Returns InvalidRow.INSTANCE without reading sharedRealm.
        return InvalidRow.INSTANCE;
    }

    /**
     * Every list, set and map accessor throws, so realmGet$records on an r1 proxy holding this row
     * fails when it builds its wrapper.
     */
    @Override
    public OsList getModelList(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public OsSet getModelSet(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public OsMap getValueMap(long columnKey, RealmFieldType keyType) {
        throw throwFrozenException();
    }

    @Override
    public OsMap getModelMap(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public OsList getValueList(long columnKey, RealmFieldType filter) {
        throw throwFrozenException();
    }

    @Override
    public OsSet getValueSet(long columnKey, RealmFieldType filter) {
        throw throwFrozenException();
    }

    @Override
    public ObjectId getObjectId(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public UUID getUUID(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public Decimal128 getDecimal128(long columnKey) {
        throw throwFrozenException();
    }

    @Override
    public NativeRealmAny getNativeRealmAny(long columnKey) {
        throw throwFrozenException();
    }

    /**
     * Every setter throws before touching any storage, so no write is attempted.
     */
    @Override
    public void setLong(long columnKey, long value) {
        throw throwFrozenException();
    }

    @Override
    public void setBoolean(long columnKey, boolean value) {
        throw throwFrozenException();
    }

    @Override
    public void setFloat(long columnKey, float value) {
        throw throwFrozenException();
    }

    @Override
    public void setDouble(long columnKey, double value) {
        throw throwFrozenException();
    }

    @Override
    public void setString(long columnKey, String value) {
        throw throwFrozenException();
    }

    @Override
    public void setNull(long columnKey) {
        throw throwFrozenException();
    }

    /**
     * Declared to return the exception but always throws inside, so the callers' throw statements
     * never run. The return type only lets "throw throwFrozenException()" compile as a statement
     * that ends the method.
     */
    private IllegalStateException throwFrozenException() {
        throw new IllegalStateException("This object was frozen while a query for it was still running.");
    }
}

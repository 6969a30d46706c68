// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// InvalidRow: the row of an object that was deleted or whose Realm was closed; every accessor
// throws.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.internal.core.NativeRealmAny;

import java.util.Date;
import java.util.UUID;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

/**
 * isValid reports false and isLoaded true, and freeze hands back the same single INSTANCE whatever
 * realm it is given; every other member builds a fresh IllegalStateException through
 * getStubException and throws it.
 */
public enum InvalidRow implements Row {
    INSTANCE;

    @Override
    public String[] getColumnNames() {
        throw getStubException();
    }

    @Override
    public long getColumnKey(String columnName) {
        throw getStubException();
    }

    @Override
    public RealmFieldType getColumnType(long columnKey) {
        throw getStubException();
    }

    @Override
    public Table getTable() {
        throw getStubException();
    }

    @Override
    public long getObjectKey() {
        throw getStubException();
    }

    @Override
    public long getLong(long columnKey) {
        throw getStubException();
    }

    @Override
    public boolean getBoolean(long columnKey) {
        throw getStubException();
    }

    @Override
    public float getFloat(long columnKey) {
        throw getStubException();
    }

    @Override
    public double getDouble(long columnKey) {
        throw getStubException();
    }

    @Override
    public Date getDate(long columnKey) {
        throw getStubException();
    }

    @Override
    public String getString(long columnKey) {
        throw getStubException();
    }

    @Override
    public byte[] getBinaryByteArray(long columnKey) {
        throw getStubException();
    }

    @Override
    public Decimal128 getDecimal128(long columnKey) {
        throw getStubException();
    }

    @Override
    public ObjectId getObjectId(long columnKey) {
        throw getStubException();
    }

    @Override
    public UUID getUUID(long columnKey) {
        throw getStubException();
    }

    @Override
    public NativeRealmAny getNativeRealmAny(long columnKey) {
        throw getStubException();
    }

    @Override
    public boolean isNullLink(long columnKey) {
        throw getStubException();
    }

    @Override
    public OsList getModelList(long columnKey) {
        throw getStubException();
    }

    @Override
    public OsList getValueList(long columnKey, RealmFieldType fieldType) {
        throw getStubException();
    }

    @Override
    public OsMap getModelMap(long columnKey) {
        throw getStubException();
    }

    @Override
    public OsMap getValueMap(long columnKey, RealmFieldType fieldType) {
        throw getStubException();
    }

    @Override
    public OsSet getModelSet(long columnKey) {
        throw getStubException();
    }

    @Override
    public OsSet getValueSet(long columnKey, RealmFieldType fieldType) {
        throw getStubException();
    }

    @Override
    public void setLong(long columnKey, long value) {
        throw getStubException();
    }

    @Override
    public void setBoolean(long columnKey, boolean value) {
        throw getStubException();
    }

    @Override
    public void setFloat(long columnKey, float value) {
        throw getStubException();
    }

    @Override
    public void setDouble(long columnKey, double value) {
        throw getStubException();
    }

    @Override
    public void setString(long columnKey, String value) {
        throw getStubException();
    }

    @Override
    public boolean isNull(long columnKey) {
        throw getStubException();
    }

    @Override
    public void setNull(long columnKey) {
        throw getStubException();
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public Row freeze(OsSharedRealm frozenRealm) {
        return INSTANCE;
    }

    private RuntimeException getStubException() {
        return new IllegalStateException("Object is no longer managed by Realm. Has it been deleted?");
    }
}

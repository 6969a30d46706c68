// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// Row: one object's cells in a managed Realm, as the generated proxies read and write them.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.internal.core.NativeRealmAny;

import java.util.Date;
import java.util.UUID;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

public interface Row {
    String[] getColumnNames();

    long getColumnKey(String columnName);

    RealmFieldType getColumnType(long columnKey);

    Table getTable();

    long getObjectKey();

    long getLong(long columnKey);

    boolean getBoolean(long columnKey);

    float getFloat(long columnKey);

    double getDouble(long columnKey);

    Date getDate(long columnKey);

    String getString(long columnKey);

    byte[] getBinaryByteArray(long columnKey);

    Decimal128 getDecimal128(long columnKey);

    ObjectId getObjectId(long columnKey);

    UUID getUUID(long columnKey);

    NativeRealmAny getNativeRealmAny(long columnKey);

    boolean isNullLink(long columnKey);

    OsList getModelList(long columnKey);

    OsList getValueList(long columnKey, RealmFieldType fieldType);

    OsMap getModelMap(long columnKey);

    OsMap getValueMap(long columnKey, RealmFieldType fieldType);

    OsSet getModelSet(long columnKey);

    OsSet getValueSet(long columnKey, RealmFieldType fieldType);

    void setLong(long columnKey, long value);

    void setBoolean(long columnKey, boolean value);

    void setFloat(long columnKey, float value);

    void setDouble(long columnKey, double value);

    void setString(long columnKey, String value);

    boolean isNull(long columnKey);

    void setNull(long columnKey);

    boolean isValid();

    boolean isLoaded();

    Row freeze(OsSharedRealm frozenRealm);
}

// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// Table: one class's objects in a managed Realm; the members the generated proxies call need
// Realm's native library.
package io.realm.internal;

public class Table {
    public static final long NO_MATCH = -1;

    private final String name;

    private Table(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long findFirstLong(long columnKey, long value) {
        throw nativeOnly();
    }

    public UncheckedRow getUncheckedRow(long objectKey) {
        throw nativeOnly();
    }

    public void setNull(long columnKey, long objectKey, boolean isDefault) {
        throw nativeOnly();
    }

    public void setLong(long columnKey, long objectKey, long value, boolean isDefault) {
        throw nativeOnly();
    }

    public void setBoolean(long columnKey, long objectKey, boolean value, boolean isDefault) {
        throw nativeOnly();
    }

    public void setFloat(long columnKey, long objectKey, float value, boolean isDefault) {
        throw nativeOnly();
    }

    public void setDouble(long columnKey, long objectKey, double value, boolean isDefault) {
        throw nativeOnly();
    }

    public void setString(long columnKey, long objectKey, String value, boolean isDefault) {
        throw nativeOnly();
    }

    private static UnsupportedOperationException nativeOnly() {
        return new UnsupportedOperationException("Tables need Realm's native library");
    }
}

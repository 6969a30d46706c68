// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// ColumnInfo: a generated proxy's column keys, looked up by property name in the class's schema.
package io.realm.internal;

public abstract class ColumnInfo {
    private final boolean mutable;

    protected ColumnInfo(int mapSize, boolean mutable) {
        this.mutable = mutable;
    }

    public final boolean isMutable() {
        return mutable;
    }

    protected final long addColumnDetails(String javaName, String realmName, OsObjectSchemaInfo objectSchema) {
        return objectSchema.getPropertyKey(realmName);
    }

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}

// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// RealmSchema: tables and column keys of a managed Realm, used by the generated proxies only.
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

public class RealmSchema {
    final BaseRealm realm;
    final ColumnIndices columnIndices;

    public RealmSchema(BaseRealm realm, ColumnIndices columnIndices) {
        this.realm = realm;
        this.columnIndices = columnIndices;
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("Tables need Realm's native library");
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("Column keys need Realm's native library");
    }
}

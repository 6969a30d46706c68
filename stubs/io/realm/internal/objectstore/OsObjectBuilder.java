// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// OsObjectBuilder: how the generated proxies write a new managed object; needs Realm's native
// library (the stand-in's files are written as JSON instead).
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Set;

public class OsObjectBuilder {
    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        throw new UnsupportedOperationException("Writing objects needs Realm's native library");
    }

    public void addInteger(long columnKey, Integer value) {
    }

    public void addInteger(long columnKey, Long value) {
    }

    public void addBoolean(long columnKey, Boolean value) {
    }

    public void addFloat(long columnKey, Float value) {
    }

    public void addDouble(long columnKey, Double value) {
    }

    public void addString(long columnKey, String value) {
    }

    public void addObjectList(long columnKey, RealmList<?> list) {
    }

    public UncheckedRow createNewObject() {
        throw new UnsupportedOperationException("Writing objects needs Realm's native library");
    }

    public void updateExistingTopLevelObject() {
        throw new UnsupportedOperationException("Writing objects needs Realm's native library");
    }
}

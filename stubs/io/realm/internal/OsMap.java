// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// OsMap: a dictionary cell of a managed object; only named by the generated code.
package io.realm.internal;

public class OsMap {
    private OsMap() {
    }
}

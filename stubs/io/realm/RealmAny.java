// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// RealmAny: only its Type enum is named (by the mixed-value operators).
package io.realm;

public class RealmAny {
    public enum Type {
        INTEGER, BOOLEAN, STRING, BINARY, DATE, FLOAT, DOUBLE, DECIMAL128, OBJECT_ID, OBJECT, UUID, NULL
    }
}

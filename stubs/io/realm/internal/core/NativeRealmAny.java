// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// NativeRealmAny: a mixed (RealmAny) value as the generated code passes it around.
package io.realm.internal.core;

public class NativeRealmAny {
    private final Object value;

    public NativeRealmAny(Number value) {
        this.value = value;
    }

    public long asLong() {
        return ((Number) value).longValue();
    }
}

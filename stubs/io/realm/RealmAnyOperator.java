// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// RealmAnyOperator: base of the operators behind a mixed (RealmAny) value.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

public abstract class RealmAnyOperator {
    private final RealmAny.Type type;
    private NativeRealmAny nativeRealmAny;

    protected RealmAnyOperator(RealmAny.Type type, NativeRealmAny nativeRealmAny) {
        this.type = type;
        this.nativeRealmAny = nativeRealmAny;
    }

    public RealmAny.Type getType() {
        return type;
    }

    public abstract NativeRealmAny toNativeRealmAny();

    public abstract <T> T getValue(Class<T> clazz);
}

// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// PrimitiveRealmAnyOperator: a mixed value holding a primitive.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

public abstract class PrimitiveRealmAnyOperator extends RealmAnyOperator {
    protected final Object value;

    protected PrimitiveRealmAnyOperator(Object value, RealmAny.Type type, NativeRealmAny nativeRealmAny) {
        super(type, nativeRealmAny);
        this.value = value;
    }

    @Override
    public <T> T getValue(Class<T> clazz) {
        return clazz.cast(value);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }
}

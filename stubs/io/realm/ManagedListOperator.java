// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// ManagedListOperator: base of the typed operators behind a managed RealmList of values.
package io.realm;

import io.realm.internal.OsList;

public abstract class ManagedListOperator<T> {
    public final BaseRealm realm;
    public final OsList list;
    public final Class<T> clazz;

    public ManagedListOperator(BaseRealm realm, OsList list, Class<T> clazz) {
        this.realm = realm;
        this.list = list;
        this.clazz = clazz;
    }

    public abstract void addValue(Object value);

    public abstract void validateValue(Object value);

    public abstract Object getValue(int index);

    public abstract void insertValue(int index, Object value);

    public abstract void setValue(int index, Object value);
}

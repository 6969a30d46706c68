// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// RealmObject: base of the project's model classes. The objects the stand-in reads are unmanaged
// (no fields here, so Gson reads and writes only the model's own fields).
package io.realm;

import io.realm.internal.RealmObjectProxy;

public abstract class RealmObject implements RealmModel {

    public final boolean isValid() {
        return RealmObject.isValid(this);
    }

    public final boolean isManaged() {
        return RealmObject.isManaged(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            return proxy.realmGet$proxyState().row != null && proxy.realmGet$proxyState().row.isValid();
        }
        return object != null;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObjectProxy;
    }

    public static <E extends RealmModel> boolean isFrozen(E object) {
        if (object instanceof RealmObjectProxy) {
            return ((RealmObjectProxy) object).realmGet$proxyState().realm.isFrozen();
        }
        return false;
    }
}

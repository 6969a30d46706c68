// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// ProxyState: the realm, row and construction flags of a generated proxy (managed objects only).
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.List;

public final class ProxyState<E extends RealmModel> {
    private final E model;
    public BaseRealm realm;
    public Row row;
    public boolean acceptDefaultValue;
    public List<String> excludeFields;
    public boolean underConstruction = true;

    public ProxyState(E model) {
        this.model = model;
    }

    public void setConstructionFinished() {
        underConstruction = false;
        excludeFields = null;
    }

    public void checkValidObject(RealmModel value) {
        if (!RealmObject.isValid(value) || !RealmObject.isManaged(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().realm != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
    }
}

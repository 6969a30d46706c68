// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// RealmResults: the objects a query found, in file order, as a read-only list.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final BaseRealm realm;
    private final List<E> objects;

    RealmResults(BaseRealm realm, List<E> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        return objects.get(location);
    }

    @Override
    public int size() {
        realm.checkIfValid();
        return objects.size();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean isManaged() {
        return true;
    }
}

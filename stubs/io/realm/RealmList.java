// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// RealmList: a RealmObject's list field; the objects read from a file are unmanaged, so their lists
// are plain lists. The managed form the generated proxies build needs Realm's native library.
package io.realm;

import io.realm.internal.OsList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {
    private final List<E> unmanagedList;

    public RealmList() {
        unmanagedList = new ArrayList<>();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        unmanagedList = new ArrayList<>(Arrays.asList(objects));
    }

    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        throw new UnsupportedOperationException("Managed RealmList needs Realm's native library");
    }

    public boolean isManaged() {
        return false;
    }

    public boolean isValid() {
        return true;
    }

    @Override
    public E get(int location) {
        return unmanagedList.get(location);
    }

    @Override
    public int size() {
        return unmanagedList.size();
    }

    @Override
    public E set(int location, E element) {
        return unmanagedList.set(location, element);
    }

    @Override
    public void add(int location, E element) {
        unmanagedList.add(location, element);
    }

    @Override
    public E remove(int location) {
        return unmanagedList.remove(location);
    }
}

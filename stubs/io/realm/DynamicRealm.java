// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// DynamicRealm: only named as a parameter type (migration callbacks).
package io.realm;

public class DynamicRealm extends BaseRealm {
    DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
    }
}

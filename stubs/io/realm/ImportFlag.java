// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// ImportFlag: options of copyToRealm, passed on to OsObjectBuilder by the generated proxies.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}

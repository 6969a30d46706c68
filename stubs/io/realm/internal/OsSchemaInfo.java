// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// OsSchemaInfo: the schemas of all classes of a Realm, by class name.
package io.realm.internal;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class OsSchemaInfo {
    private final Map<String, OsObjectSchemaInfo> objectSchemas = new LinkedHashMap<>();

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectsSchemaInfo) {
        for (OsObjectSchemaInfo info : objectsSchemaInfo) {
            objectSchemas.put(info.getClassName(), info);
        }
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        OsObjectSchemaInfo info = objectSchemas.get(className);
        if (info == null) {
            throw new IllegalArgumentException("Class '" + className + "' is not in the schema.");
        }
        return info;
    }
}

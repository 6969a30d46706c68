// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// OsObjectSchemaInfo: the schema Realm's generated proxies declare for their class: property
// names in order, their key being their position.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {
    private final String className;
    private final List<String> propertyNames;

    private OsObjectSchemaInfo(String className, List<String> propertyNames) {
        this.className = className;
        this.propertyNames = propertyNames;
    }

    public String getClassName() {
        return className;
    }

    public long getPropertyKey(String propertyName) {
        return propertyNames.indexOf(propertyName);
    }

    public static class Builder {
        private final String className;
        private final List<String> propertyNames = new ArrayList<>();

        public Builder(String publicClassName, String internalClassName, boolean embedded, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = internalClassName;
        }

        public Builder addPersistedProperty(String publicName, String internalName, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            propertyNames.add(internalName);
            return this;
        }

        public Builder addPersistedLinkProperty(String publicName, String internalName, RealmFieldType type, String linkedClassName) {
            propertyNames.add(internalName);
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, new ArrayList<>(propertyNames));
        }
    }
}

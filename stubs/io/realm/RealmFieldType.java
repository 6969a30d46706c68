// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// RealmFieldType: the column types Realm's generated schema code names.
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    BINARY,
    DATE,
    FLOAT,
    DOUBLE,
    OBJECT,
    DECIMAL128,
    OBJECT_ID,
    UUID,
    MIXED,
    LIST,
    LINKING_OBJECTS,
    INTEGER_LIST,
    BOOLEAN_LIST,
    STRING_LIST,
    BINARY_LIST,
    DATE_LIST,
    FLOAT_LIST,
    DOUBLE_LIST,
    DECIMAL128_LIST,
    OBJECT_ID_LIST,
    UUID_LIST,
    MIXED_LIST
}

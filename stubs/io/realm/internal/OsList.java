// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// OsList: a list cell of a managed object; the members the generated proxies call need Realm's
// native library.
package io.realm.internal;

public class OsList {
    public final long nativePtr;

    private OsList(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public long size() {
        throw nativeOnly();
    }

    public Object getValue(long index) {
        throw nativeOnly();
    }

    public void setRow(long index, long targetObjectKey) {
        throw nativeOnly();
    }

    public static void nativeAddRow(long nativePtr, long targetObjectKey) {
        throw nativeOnly();
    }

    public static void nativeRemoveAll(long nativePtr) {
        throw nativeOnly();
    }

    public static void nativeAddFloat(long nativePtr, float value) {
        throw nativeOnly();
    }

    public static void nativeInsertFloat(long nativePtr, long index, float value) {
        throw nativeOnly();
    }

    public static void nativeSetFloat(long nativePtr, long index, float value) {
        throw nativeOnly();
    }

    private static UnsupportedOperationException nativeOnly() {
        return new UnsupportedOperationException("Managed lists need Realm's native library");
    }
}

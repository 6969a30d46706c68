// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// OsSharedRealm: the open file under a Realm instance; here it only carries a version.
package io.realm.internal;

public final class OsSharedRealm {
    private final VersionID versionID = new VersionID(0, 0);

    public VersionID getVersionID() {
        return versionID;
    }

    public static class VersionID {
        public final long version;
        public final long index;

        VersionID(long version, long index) {
            this.version = version;
            this.index = index;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof VersionID)) {
                return false;
            }
            VersionID other = (VersionID) object;
            return version == other.version && index == other.index;
        }

        @Override
        public int hashCode() {
            return 31 * Long.hashCode(version) + Long.hashCode(index);
        }
    }
}

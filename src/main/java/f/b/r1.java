package f.b;

import com.dalbetec.hondalogr_ext.data.realm.autoscore.AutoLogRecord;
import com.dalbetec.hondalogr_ext.data.realm.autoscore.Scene;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class r1 extends Scene
        implements f.b.a2.n_2, s1 {

    // Column keys of the Scene table
    public static final class a extends f.b.a2.c {
        public long e; // id
        public long f; // index
        public long g; // name
        public long h; // startTime
        public long i; // endTime
        public long j; // xScore
        public long k; // yScore
        public long l; // score
        public long m; // calc
        public long n; // records

        public a(OsSchemaInfo schemaInfo) {
            super(10, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Scene");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("index", "index", objectSchemaInfo);
            this.g = a("name", "name", objectSchemaInfo);
            this.h = a("startTime", "startTime", objectSchemaInfo);
            this.i = a("endTime", "endTime", objectSchemaInfo);
            this.j = a("xScore", "xScore", objectSchemaInfo);
            this.k = a("yScore", "yScore", objectSchemaInfo);
            this.l = a("score", "score", objectSchemaInfo);
            this.m = a("calc", "calc", objectSchemaInfo);
            this.n = a("records", "records", objectSchemaInfo);
        }

        @SuppressWarnings("checkstyle:VisibilityModifier")
        @Override
        public final void b(f.b.a2.c rawSrc, f.b.a2.c rawDst) {
            // Every column key must be copied here. A field added to the schema also needs a line
            // in the constructor above and in the static schema block.
            a src = (a) rawSrc;
            a dst = (a) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
        }
    }

    public static final OsObjectSchemaInfo a_4;
    // column keys
    public a b;
    // proxy state: realm, row and construction flags
    public i0<Scene> c;
    // cached records list
    public s0<AutoLogRecord> d;

    // Schema of the Scene table
    static {
        // The count 10 must match super(10, true) in a and the ten columns declared below. records
        // is added with a() as a list of AutoLogRecord links, not with b().
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("", "Scene", false, 10, 0);
        // id is the only column with the first flag set. c() uses it to look up existing rows.
        builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.b("", "index", RealmFieldType.INTEGER, false, false, true);
        // name, xScore, yScore and score are the only columns with the last flag false, and their
        // getters are the ones that can return null.
        builder.b("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "startTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "endTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "xScore", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "yScore", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "score", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "calc", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("", "records", RealmFieldType.LIST, "AutoLogRecord");
        a_4 = builder.c();
    }

    /**
     * c must already be set when this body runs, because it is used with no null check.
     */
    public r1() {
        c.c();
    }

    // Takes realm, row and column keys from the thread's object context
    @Override
    public void a() {
        // Only the first call takes effect. Once c exists, later calls keep the existing state.
        if (c != null) {
            return;
        }
        final f.b.a.b_2 context = (f.b.a.b_2) f.b.a.p.get();
        this.b = (a) context.c;
        this.c = new i0<>(this);
        c.f_4 = context.a;
        c.d = context.b;
        c.g = context.d;
        c.h = context.e;
    }

    @SuppressWarnings("cast")
    public long realmGet$id() {
        c.f_4.a();
        return (long) c.d.r(b.e);
    }

    public void realmSet$id(long value) {
        // This setter never stores the id. While c.c is set the value is dropped; otherwise the
        // call always throws.
        if (c.c) {
            // default value of the primary key is always ignored.
        } else {
            c.f_4.a();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$index() {
        c.f_4.a();
        // r() returns a long and the cast keeps only its low 32 bits, so a stored 2^32 + 5 reads
        // back as 5.
        return (int) c.d.r(b.f);
    }

    public void realmSet$index(int value) {
        // While c.c is set, the value goes through the table only if c.g is true and is dropped
        // otherwise. Outside that phase the row is written directly. The other setters follow the
        // same pattern.
        if (c.c) {
            if (!c.g) {
                return;
            }
            final f.b.a2.p row = c.d;
            row.j().o(b.f, row.O(), value, true);
            return;
        }
        c.f_4.a();
        c.d.t(b.f, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        c.f_4.a();
        return (java.lang.String) c.d.G(b.g);
    }

    public void realmSet$name(String value) {
        if (c.c) {
            if (!c.g) {
                return;
            }
            final f.b.a2.p row = c.d;
            if (value == null) {
                row.j().p(b.g, row.O(), true);
            } else {
                row.j().q(b.g, row.O(), value, true);
            }
            return;
        }
        c.f_4.a();
        if (value == null) {
            c.d.C(b.g);
        } else {
            c.d.h(b.g, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$startTime() {
        c.f_4.a();
        return (long) c.d.r(b.h);
    }

    public void realmSet$startTime(long value) {
        if (c.c) {
            if (!c.g) {
                return;
            }
            final f.b.a2.p row = c.d;
            row.j().o(b.h, row.O(), value, true);
            return;
        }
        c.f_4.a();
        c.d.t(b.h, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$endTime() {
        c.f_4.a();
        return (long) c.d.r(b.i);
    }

    public void realmSet$endTime(long value) {
        if (c.c) {
            if (!c.g) {
                return;
            }
            final f.b.a2.p row = c.d;
            row.j().o(b.i, row.O(), value, true);
            return;
        }
        c.f_4.a();
        c.d.t(b.i, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$xScore() {
        c.f_4.a();
        // The null check must come first, because r() returns a primitive long and cannot report a
        // missing value.
        if (c.d.v(b.j)) {
            return null;
        }
        return (int) c.d.r(b.j);
    }

    public void realmSet$xScore(Integer value) {
        if (c.c) {
            if (!c.g) {
                return;
            }
            final f.b.a2.p row = c.d;
            if (value == null) {
                row.j().p(b.j, row.O(), true);
            } else {
                row.j().o(b.j, row.O(), value, true);
            }
            return;
        }
        c.f_4.a();
        if (value == null) {
            c.d.C(b.j);
        } else {
            c.d.t(b.j, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$yScore() {
        c.f_4.a();
        if (c.d.v(b.k)) {
            return null;
        }
        return (int) c.d.r(b.k);
    }

    public void realmSet$yScore(Integer value) {
        if (c.c) {
            if (!c.g) {
                return;
            }
            final f.b.a2.p row = c.d;
            if (value == null) {
                row.j().p(b.k, row.O(), true);
            } else {
                row.j().o(b.k, row.O(), value, true);
            }
            return;
        }
        c.f_4.a();
        if (value == null) {
            c.d.C(b.k);
        } else {
            c.d.t(b.k, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$score() {
        c.f_4.a();
        if (c.d.v(b.l)) {
            return null;
        }
        return (int) c.d.r(b.l);
    }

    public void realmSet$score(Integer value) {
        if (c.c) {
            if (!c.g) {
                return;
            }
            final f.b.a2.p row = c.d;
            if (value == null) {
                row.j().p(b.l, row.O(), true);
            } else {
                row.j().o(b.l, row.O(), value, true);
            }
            return;
        }
        c.f_4.a();
        if (value == null) {
            c.d.C(b.l);
        } else {
            c.d.t(b.l, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$calc() {
        c.f_4.a();
        return (boolean) c.d.q(b.m);
    }

    public void realmSet$calc(boolean value) {
        if (c.c) {
            if (!c.g) {
                return;
            }
            final f.b.a2.p row = c.d;
            row.j().l(b.m, row.O(), value, true);
            return;
        }
        c.f_4.a();
        c.d.m(b.m, value);
    }

    /**
     * The wrapper is built once and kept in d, so repeated calls return the same s0 instance.
     */
    public s0<AutoLogRecord> realmGet$records() {
        c.f_4.a();
        // use the cached value if available
        if (d != null) {
            return d;
        } else {
            OsList osList = c.d.s(b.n);
            d = new s0<>(AutoLogRecord.class, osList, c.f_4);
            return d;
        }
    }

    public void realmSet$records(s0<AutoLogRecord> value) {
        if (c.c) {
            if (!c.g) {
                return;
            }
            // While c.c is set, records is left untouched if it appears in c.h, the excluded-field
            // list taken from the object context.
            if (c.h.contains("records")) {
                return;
            }
            // While c.c is set, an input list whose q() is false is rebuilt. Null and already
            // managed items are kept as they are, and any other item is replaced by realm.z(item).
            // The rebuilt list is written instead of the caller's list.
            if (value != null && !value.q()) {
                final j0 realm = (j0) c.f_4;
                final s0<AutoLogRecord> original = value;
                value = new s0<>();
                for (AutoLogRecord item : original) {
                    if (item == null || y0.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.z(item));
                    }
                }
            }
        }

        c.f_4.a();
        OsList links = c.d.s(b.n);
        final int objects = (value == null) ? 0 : value.size();
        if ((value != null) && (objects == links.c())) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            for (int i = 0; i < objects; i++) {
                v0 linkedObject = value.get(i);
                c.a(linkedObject);
                links.b(i, ((f.b.a2.n_2) linkedObject).b().d.O());
            }
        } else {
            // Reached when the lengths differ or value is null. A null value leaves the stored
            // list empty rather than unchanged.
            OsList.nativeRemoveAll(links.p);
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                v0 linkedObject = value.get(i);
                c.a(linkedObject);
                OsList.nativeAddRow(links.p, ((f.b.a2.n_2) linkedObject).b().d.O());
            }
        }
    }

    public static Scene c(j0 realm, a columnInfo, Scene object, boolean update, Map<v0, f.b.a2.n_2> cache, Set<v> flags) {
        // Frozen proxies skip this check and go through the cache and copy path like unmanaged
        // objects.
        if (object instanceof f.b.a2.n_2 && !y0.isFrozen(object)) {
            f.b.a2.n_2 proxy = (f.b.a2.n_2) object;
            if (proxy.b().f_4 != null) {
                f.b.a otherRealm = proxy.b().f_4;
                // A proxy whose realm has a different r is refused. With the same r and the same
                // path in s.e_4, the object is already stored here and is returned unchanged,
                // skipping both the cache and update.
                if (otherRealm.r != realm.r) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.s.e_4.equals(realm.s.e_4)) {
                    return object;
                }
            }
        }
        final f.b.a.b_2 localContext = (f.b.a.b_2) f.b.a.p.get();
        f.b.a2.n_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Scene) cachedRealmObject;
        }

        Scene realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.y.c(Scene.class);
            long pkColumnIndex = columnInfo.e;
            // Looks for an existing row by primary key. -1 means there is none, so the object is
            // inserted by copy() even though an update was requested.
            long rowIndex = table.b(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // These fields must be set before new r1(), because the proxy takes its realm,
                    // row and column keys from this per-thread context.
                    localContext.a = realm;
                    localContext.b = table.j(rowIndex);
                    localContext.c = columnInfo;
                    localContext.d = false;
                    localContext.e = Collections.<String>emptyList();
                    realmObject = new r1();
                    cache.put(object, (f.b.a2.n_2) realmObject);
                } finally {
                    // Runs even if building the proxy throws.
                    localContext.a();
                }
            }
        }

        // update() overwrites every column of the found row, while copy() creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    private static Scene copy(j0 realm, a columnInfo, Scene newObject, boolean update, Map<v0, f.b.a2.n_2> cache, Set<v> flags) {
        f.b.a2.n_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Scene) cachedRealmObject;
        }
        Table table = realm.y.c(Scene.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.n(columnInfo.e, newObject.realmGet$id());
        builder.j(columnInfo.f, newObject.realmGet$index());
        builder.x(columnInfo.g, newObject.realmGet$name());
        builder.n(columnInfo.h, newObject.realmGet$startTime());
        builder.n(columnInfo.i, newObject.realmGet$endTime());
        builder.j(columnInfo.j, newObject.realmGet$xScore());
        builder.j(columnInfo.k, newObject.realmGet$yScore());
        builder.j(columnInfo.l, newObject.realmGet$score());
        builder.a(columnInfo.m, newObject.realmGet$calc());

        // Create the underlying object and cache it before setting the list references
        UncheckedRow row = builder.z();
        final f.b.a.b_2 objectContext = (f.b.a.b_2) f.b.a.p.get();
        f.b.a2.c proxyColumnInfo = realm.y.a(Scene.class);
        List<String> excludeFields = Collections.emptyList();
        // These fields must be set before new r1(), which reads them from the shared context.
        objectContext.a = realm;
        objectContext.b = row;
        objectContext.c = proxyColumnInfo;
        objectContext.d = false;
        objectContext.e = excludeFields;
        r1 realmObjectCopy = new r1();
        objectContext.a();
        // Cached before the records loop. p1.c receives the same cache, so any later lookup of
        // newObject during that recursion gets this copy instead of making another.
        cache.put(newObject, realmObjectCopy);

        // Finally add the records list
        s0<AutoLogRecord> recordsList = newObject.realmGet$records();
        if (recordsList != null) {
            s0<AutoLogRecord> recordsRealmList = realmObjectCopy.realmGet$records();
            recordsRealmList.clear();
            for (int i = 0; i < recordsList.size(); i++) {
                AutoLogRecord recordsItem = recordsList.get(i);
                // Records already copied in this pass, including duplicates within this list, are
                // reused so that each maps to a single stored row.
                AutoLogRecord cacherecords = (AutoLogRecord) cache.get(recordsItem);
                if (cacherecords != null) {
                    recordsRealmList.add(cacherecords);
                } else {
                    recordsRealmList.add(p1.c(realm, (p1.a) realm.y.a(AutoLogRecord.class), recordsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    static Scene update(j0 realm, a columnInfo, Scene realmObject, Scene newObject, Map<v0, f.b.a2.n_2> cache, Set<v> flags) {
        Table table = realm.y.c(Scene.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Every column, id included, is written from newObject. Its id is the same one that was
        // used to find realmObject.
        builder.n(columnInfo.e, newObject.realmGet$id());
        builder.j(columnInfo.f, newObject.realmGet$index());
        builder.x(columnInfo.g, newObject.realmGet$name());
        builder.n(columnInfo.h, newObject.realmGet$startTime());
        builder.n(columnInfo.i, newObject.realmGet$endTime());
        builder.j(columnInfo.j, newObject.realmGet$xScore());
        builder.j(columnInfo.k, newObject.realmGet$yScore());
        builder.j(columnInfo.l, newObject.realmGet$score());
        builder.a(columnInfo.m, newObject.realmGet$calc());

        s0<AutoLogRecord> recordsList = newObject.realmGet$records();
        if (recordsList != null) {
            s0<AutoLogRecord> recordsManagedCopy = new s0<AutoLogRecord>();
            for (int i = 0; i < recordsList.size(); i++) {
                AutoLogRecord recordsItem = recordsList.get(i);
                AutoLogRecord cachedrecords = (AutoLogRecord) cache.get(recordsItem);
                if (cachedrecords != null) {
                    recordsManagedCopy.add(cachedrecords);
                } else {
                    // Nested records are always copied with update set to true here, whereas
                    // copy() passes the caller's flag through.
                    recordsManagedCopy.add(p1.c(realm, (p1.a) realm.y.a(AutoLogRecord.class), recordsItem, true, cache, flags));
                }
            }
            builder.t(columnInfo.n, recordsManagedCopy);
        } else {
            builder.t(columnInfo.n, new s0<AutoLogRecord>());
        }

        builder.A();

        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because every getter below reads the row.
        if (!y0.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Scene = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(realmGet$endTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{xScore:");
        stringBuilder.append(realmGet$xScore() != null ? realmGet$xScore() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yScore:");
        stringBuilder.append(realmGet$yScore() != null ? realmGet$yScore() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{score:");
        stringBuilder.append(realmGet$score() != null ? realmGet$score() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calc:");
        stringBuilder.append(realmGet$calc());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{records:");
        // Only the size of the list is printed, not its items.
        stringBuilder.append("RealmList<AutoLogRecord>[").append(realmGet$records().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public i0<?> b() {
        return c;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || r1.class != o.getClass()) return false;

        r1 aScene = (r1) o;

        f.b.a realm = c.f_4;
        f.b.a otherRealm = aScene.c.f_4;
        String path = realm.s.e_4;
        String otherPath = otherRealm.s.e_4;
        // Proxies are equal only when they share the realm path, n(), version ID and table name
        // and point at the same row key.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.n() != otherRealm.n()) return false;
        if (!realm.u.getVersionID().equals(otherRealm.u.getVersionID())) return false;

        String tableName = c.d.j().h();
        String otherTableName = aScene.c.d.j().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return c.d.O() == aScene.c.d.O();
    }

    @Override
    public int hashCode() {
        String realmName = c.f_4.s.e_4;
        String tableName = c.d.j().h();
        long rowIndex = c.d.O();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int: a key of 0x1_0000_0002 gives 2 ^ 1 = 3. The
        // version and n() are left out of the hash, which is allowed because equal objects still
        // hash alike.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}

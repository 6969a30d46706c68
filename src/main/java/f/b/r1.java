/*
 * Maps one Scene to one row of a Realm table. Nested class a looks up the column keys, and the
 * static block declares the ten-column schema. The realmGet$/realmSet$ accessors read and write
 * the row held in ProxyState c through the keys in b. Instances get realm, row and keys from the
 * thread's BaseRealm.objectContext, which c() and copy() fill just before new r1() and clear
 * afterwards. c() routes an existing id to update() and anything else to copy(), and both check a
 * shared cache map from source objects to proxies before copying a records item.
 */
package f.b;

import com.dalbetec.hondalogr_ext.data.realm.autoscore.AutoLogRecord;
import com.dalbetec.hondalogr_ext.data.realm.autoscore.Scene;

import app.data.proxy.AutoLogRecordProxy;
import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Callers can use it wherever a Scene is expected, but every property access is redirected to the
 * row in c instead of Java fields.
 */
public class r1 extends Scene
        implements RealmObjectProxy, SceneRealmProxyInterface {

    // Column keys of the Scene table
    public static final class a extends ColumnInfo {
        /**
         * Each long is set once in the constructor, or overwritten by copy(), and r1 reads the
         * keys through its field b.
         */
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
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Scene");
            // Each call looks the column up by name in the Scene schema and returns its key. Both
            // name arguments are the same string here, so renaming a column means changing both.
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("index", "index", objectSchemaInfo);
            this.g = addColumnDetails("name", "name", objectSchemaInfo);
            this.h = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.i = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.j = addColumnDetails("xScore", "xScore", objectSchemaInfo);
            this.k = addColumnDetails("yScore", "yScore", objectSchemaInfo);
            this.l = addColumnDetails("score", "score", objectSchemaInfo);
            this.m = addColumnDetails("calc", "calc", objectSchemaInfo);
            this.n = addColumnDetails("records", "records", objectSchemaInfo);
        }

        @SuppressWarnings("checkstyle:VisibilityModifier")
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be instances of a, or these casts throw ClassCastException.
            // Every one of the ten keys is copied from src to dst.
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

    /**
     * Assigned once in the static block below and never changed afterwards.
     */
    public static final OsObjectSchemaInfo a_4;
    // column keys
    public a b;
    // proxy state: realm, row and construction flags
    public ProxyState<Scene> c;
    // cached records list
    public RealmList<AutoLogRecord> d;

    // Schema of the Scene table
    static {
        // The count 10 must match super(10, true) in a and the ten columns declared below. records
        // is added with addPersistedLinkProperty() as a list of AutoLogRecord links, not with
        // addPersistedProperty().
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Scene", false, 10, 0);
        // The arguments after the type are primary key, indexed and required. Only id is a primary
        // key. id, index, startTime, endTime and calc are required, while name and the three
        // scores may hold null, which matches their String and Integer getters.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "index", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "startTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "endTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "xScore", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "yScore", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "score", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "calc", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "records", RealmFieldType.LIST, "AutoLogRecord");
        a_4 = builder.build();
    }

    public r1() {
        // c must already be set by realm$injectObjectContext() when this body runs. After this
        // call, the setters skip their construction branch and write to the row directly.
        c.setConstructionFinished();
    }

    // Takes realm, row and column keys from the thread's object context
    @Override
    public void realm$injectObjectContext() {
        // A second call returns here, so the realm, row and keys from the first call are kept.
        if (c != null) {
            return;
        }
        // Must run while the context is still filled, that is before localContext.clear() in c()
        // or objectContext.clear() in copy().
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.b = (a) context.columnInfo;
        this.c = new ProxyState<>(this);
        c.realm = context.realm;
        c.row = context.row;
        c.acceptDefaultValue = context.acceptDefaultValue;
        c.excludeFields = context.excludeFields;
    }

    @SuppressWarnings("cast")
    public long realmGet$id() {
        // Checking the realm before the row read makes a closed realm or wrong-thread access fail
        // here.
        c.realm.checkIfValid();
        return (long) c.row.getLong(b.e);
    }

    public void realmSet$id(long value) {
        // This setter never stores the id. While c.underConstruction is set the value is dropped;
        // otherwise the call always throws.
        if (c.underConstruction) {
            // default value of the primary key is always ignored.
        } else {
            c.realm.checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$index() {
        c.realm.checkIfValid();
        // getLong() returns a long and the cast keeps only its low 32 bits, so a stored 2^32 + 5
        // reads back as 5.
        return (int) c.row.getLong(b.f);
    }

    public void realmSet$index(int value) {
        // While c.underConstruction is set, the value goes through the table only if
        // c.acceptDefaultValue is true and is dropped otherwise. Outside that phase the row is
        // written directly. The other setters follow the same pattern.
        if (c.underConstruction) {
            if (!c.acceptDefaultValue) {
                return;
            }
            final Row row = c.row;
            // The trailing true passes the default flag to Table.setLong, so a value written
            // during construction is stored as a default value.
            row.getTable().setLong(b.f, row.getObjectKey(), value, true);
            return;
        }
        c.realm.checkIfValid();
        c.row.setLong(b.f, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        c.realm.checkIfValid();
        return (java.lang.String) c.row.getString(b.g);
    }

    public void realmSet$name(String value) {
        if (c.underConstruction) {
            if (!c.acceptDefaultValue) {
                return;
            }
            final Row row = c.row;
            if (value == null) {
                row.getTable().setNull(b.g, row.getObjectKey(), true);
            } else {
                row.getTable().setString(b.g, row.getObjectKey(), value, true);
            }
            return;
        }
        c.realm.checkIfValid();
        if (value == null) {
            // Clearing to null is allowed because name is not required in the schema.
            c.row.setNull(b.g);
        } else {
            c.row.setString(b.g, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$startTime() {
        c.realm.checkIfValid();
        return (long) c.row.getLong(b.h);
    }

    public void realmSet$startTime(long value) {
        if (c.underConstruction) {
            if (!c.acceptDefaultValue) {
                return;
            }
            final Row row = c.row;
            row.getTable().setLong(b.h, row.getObjectKey(), value, true);
            return;
        }
        c.realm.checkIfValid();
        c.row.setLong(b.h, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$endTime() {
        c.realm.checkIfValid();
        return (long) c.row.getLong(b.i);
    }

    public void realmSet$endTime(long value) {
        if (c.underConstruction) {
            if (!c.acceptDefaultValue) {
                return;
            }
            final Row row = c.row;
            row.getTable().setLong(b.i, row.getObjectKey(), value, true);
            return;
        }
        c.realm.checkIfValid();
        c.row.setLong(b.i, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$xScore() {
        c.realm.checkIfValid();
        // The null check must come first, because getLong() returns a primitive long and cannot
        // report a missing value.
        if (c.row.isNull(b.j)) {
            return null;
        }
        return (int) c.row.getLong(b.j);
    }

    public void realmSet$xScore(Integer value) {
        if (c.underConstruction) {
            if (!c.acceptDefaultValue) {
                return;
            }
            final Row row = c.row;
            if (value == null) {
                row.getTable().setNull(b.j, row.getObjectKey(), true);
            } else {
                // The Integer is unboxed and widened to long, so every stored value fits the int
                // cast in realmGet$xScore.
                row.getTable().setLong(b.j, row.getObjectKey(), value, true);
            }
            return;
        }
        c.realm.checkIfValid();
        if (value == null) {
            c.row.setNull(b.j);
        } else {
            c.row.setLong(b.j, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$yScore() {
        c.realm.checkIfValid();
        if (c.row.isNull(b.k)) {
            return null;
        }
        return (int) c.row.getLong(b.k);
    }

    public void realmSet$yScore(Integer value) {
        if (c.underConstruction) {
            if (!c.acceptDefaultValue) {
                return;
            }
            final Row row = c.row;
            if (value == null) {
                row.getTable().setNull(b.k, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(b.k, row.getObjectKey(), value, true);
            }
            return;
        }
        c.realm.checkIfValid();
        if (value == null) {
            c.row.setNull(b.k);
        } else {
            c.row.setLong(b.k, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$score() {
        c.realm.checkIfValid();
        if (c.row.isNull(b.l)) {
            return null;
        }
        return (int) c.row.getLong(b.l);
    }

    public void realmSet$score(Integer value) {
        if (c.underConstruction) {
            if (!c.acceptDefaultValue) {
                return;
            }
            final Row row = c.row;
            if (value == null) {
                row.getTable().setNull(b.l, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(b.l, row.getObjectKey(), value, true);
            }
            return;
        }
        c.realm.checkIfValid();
        if (value == null) {
            c.row.setNull(b.l);
        } else {
            c.row.setLong(b.l, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$calc() {
        c.realm.checkIfValid();
        return (boolean) c.row.getBoolean(b.m);
    }

    public void realmSet$calc(boolean value) {
        if (c.underConstruction) {
            if (!c.acceptDefaultValue) {
                return;
            }
            final Row row = c.row;
            row.getTable().setBoolean(b.m, row.getObjectKey(), value, true);
            return;
        }
        c.realm.checkIfValid();
        c.row.setBoolean(b.m, value);
    }

    /**
     * The wrapper is built once and kept in d, so repeated calls return the same RealmList instance.
     */
    public RealmList<AutoLogRecord> realmGet$records() {
        c.realm.checkIfValid();
        // use the cached value if available
        if (d != null) {
            return d;
        } else {
            // The wrapper is bound to the row current at the first call, and later calls reuse it
            // through d.
            OsList osList = c.row.getModelList(b.n);
            d = new RealmList<>(AutoLogRecord.class, osList, c.realm);
            return d;
        }
    }

    public void realmSet$records(RealmList<AutoLogRecord> value) {
        if (c.underConstruction) {
            if (!c.acceptDefaultValue) {
                return;
            }
            // While c.underConstruction is set, records is left untouched if it appears in
            // c.excludeFields, the excluded-field list taken from the object context.
            if (c.excludeFields.contains("records")) {
                return;
            }
            // While c.underConstruction is set, an input list whose isManaged() is false is
            // rebuilt. Null and already managed items are kept as they are, and any other item is
            // replaced by realm.copyToRealm(item). The rebuilt list is written instead of the
            // caller's list.
            if (value != null && !value.isManaged()) {
                // This cast needs c.realm to be a Realm and throws ClassCastException for any
                // other BaseRealm.
                final Realm realm = (Realm) c.realm;
                final RealmList<AutoLogRecord> original = value;
                value = new RealmList<>();
                for (AutoLogRecord item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths reach this point: construction calls that accepted the value and normal calls
        // after construction.
        c.realm.checkIfValid();
        OsList links = c.row.getModelList(b.n);
        // For example, a stored list of 3 links with a value of 3 items takes the in-place branch,
        // while a value of 2 items or null clears first.
        final int objects = (value == null) ? 0 : value.size();
        if ((value != null) && (objects == links.size())) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject rejects an item that is not a usable managed object of this
                // realm, so unmanaged items passed after construction fail here.
                c.checkValidObject(linkedObject);
                // Replaces the link at position i with the row key of the item's own row.
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        } else {
            // Clearing and then appending rebuilds the links in value's order. When value is null,
            // the list is left empty.
            OsList.nativeRemoveAll(links.getNativePtr());
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                c.checkValidObject(linkedObject);
                OsList.nativeAddRow(links.getNativePtr(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        }
    }

    /**
     * Returns a managed Scene for object. That is object itself if it is already a live proxy of
     * this realm's path, a proxy found in cache, a proxy of the row with the same id after
     * update() when update is true, or a new row from copy().
     */
    public static Scene c(Realm realm, a columnInfo, Scene object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this block and go through the cache, update or copy steps below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // A proxy whose realm has a different threadId is refused. With the same threadId
                // and the same path in configuration.getPath(), the object is already stored here
                // and is returned unchanged, skipping both the cache and update.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.getPath().equals(realm.configuration.getPath())) {
                    return object;
                }
            }
        }
        // Fetched here but used only in the update branch below.
        final BaseRealm.RealmObjectContext localContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Scene) cachedRealmObject;
        }

        Scene realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(Scene.class);
            long pkColumnIndex = columnInfo.e;
            // findFirstLong returns -1 when no row holds this id. canUpdate then becomes false,
            // and copy() inserts a new row even though update was requested.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((SceneRealmProxyInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    localContext.realm = realm;
                    localContext.row = table.getUncheckedRow(rowIndex);
                    localContext.columnInfo = columnInfo;
                    // With acceptDefaultValue false, setter calls made while this proxy is under
                    // construction are dropped, so they cannot overwrite the stored row.
                    localContext.acceptDefaultValue = false;
                    localContext.excludeFields = Collections.<String>emptyList();
                    realmObject = new r1();
                    // Cached before update() runs, so later lookups of object in the same cache,
                    // including those during the records copying that update() starts, return this
                    // proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // In finally, so the thread's context is reset even if getUncheckedRow or the
                    // constructor throws.
                    localContext.clear();
                }
            }
        }

        // For example, update true with id 7 present yields update(). Update false, or id 7
        // absent, yields copy().
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row from newObject. The nine scalar values are collected in the builder and
     * written by createNewObject(), and records is filled afterwards because its items must become
     * rows first.
     */
    private static Scene copy(Realm realm, a columnInfo, Scene newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // c() has already checked the cache, but this second check protects callers that reach
        // copy() by another route.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Scene) cachedRealmObject;
        }
        Table table = realm.schema.getTable(Scene.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.e, ((SceneRealmProxyInterface) newObject).realmGet$id());
        builder.addInteger(columnInfo.f, ((SceneRealmProxyInterface) newObject).realmGet$index());
        builder.addString(columnInfo.g, ((SceneRealmProxyInterface) newObject).realmGet$name());
        builder.addInteger(columnInfo.h, ((SceneRealmProxyInterface) newObject).realmGet$startTime());
        builder.addInteger(columnInfo.i, ((SceneRealmProxyInterface) newObject).realmGet$endTime());
        builder.addInteger(columnInfo.j, ((SceneRealmProxyInterface) newObject).realmGet$xScore());
        builder.addInteger(columnInfo.k, ((SceneRealmProxyInterface) newObject).realmGet$yScore());
        builder.addInteger(columnInfo.l, ((SceneRealmProxyInterface) newObject).realmGet$score());
        builder.addBoolean(columnInfo.m, ((SceneRealmProxyInterface) newObject).realmGet$calc());

        // Create the underlying object and cache it before setting the list references
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        ColumnInfo proxyColumnInfo = realm.schema.getColumnInfo(Scene.class);
        List<String> excludeFields = Collections.emptyList();
        objectContext.realm = realm;
        objectContext.row = row;
        objectContext.columnInfo = proxyColumnInfo;
        objectContext.acceptDefaultValue = false;
        objectContext.excludeFields = excludeFields;
        r1 realmObjectCopy = new r1();
        // Cleared right after the constructor, since realm$injectObjectContext has already copied
        // what it needs into b and c.
        objectContext.clear();
        // Cached before the records loop. AutoLogRecordProxy.copyOrUpdate receives the same cache, so
        // any later lookup of newObject during that recursion gets this copy instead of making
        // another.
        cache.put(newObject, realmObjectCopy);

        // Finally add the records list
        RealmList<AutoLogRecord> recordsList = ((SceneRealmProxyInterface) newObject).realmGet$records();
        if (recordsList != null) {
            RealmList<AutoLogRecord> recordsRealmList = realmObjectCopy.realmGet$records();
            // Emptied before adding, so the new row's list ends up with exactly recordsList's
            // items in the same order.
            recordsRealmList.clear();
            for (int i = 0; i < recordsList.size(); i++) {
                AutoLogRecord recordsItem = recordsList.get(i);
                // An item already copied in this operation is linked again rather than copied a
                // second time.
                AutoLogRecord cacherecords = (AutoLogRecord) cache.get(recordsItem);
                if (cacherecords != null) {
                    recordsRealmList.add(cacherecords);
                } else {
                    // The caller's update flag is passed on unchanged, unlike update(), which
                    // always passes true.
                    recordsRealmList.add(AutoLogRecordProxy.copyOrUpdate(realm, (AutoLogRecordProxy.AutoLogRecordColumnInfo) realm.schema.getColumnInfo(AutoLogRecord.class), recordsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Overwrites the existing row behind realmObject with every value from newObject, id included,
     * in a single updateExistingTopLevelObject() call. It returns realmObject, which reads the new
     * values from that same row.
     */
    static Scene update(Realm realm, a columnInfo, Scene realmObject, Scene newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.schema.getTable(Scene.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.e, ((SceneRealmProxyInterface) newObject).realmGet$id());
        builder.addInteger(columnInfo.f, ((SceneRealmProxyInterface) newObject).realmGet$index());
        builder.addString(columnInfo.g, ((SceneRealmProxyInterface) newObject).realmGet$name());
        builder.addInteger(columnInfo.h, ((SceneRealmProxyInterface) newObject).realmGet$startTime());
        builder.addInteger(columnInfo.i, ((SceneRealmProxyInterface) newObject).realmGet$endTime());
        builder.addInteger(columnInfo.j, ((SceneRealmProxyInterface) newObject).realmGet$xScore());
        builder.addInteger(columnInfo.k, ((SceneRealmProxyInterface) newObject).realmGet$yScore());
        builder.addInteger(columnInfo.l, ((SceneRealmProxyInterface) newObject).realmGet$score());
        builder.addBoolean(columnInfo.m, ((SceneRealmProxyInterface) newObject).realmGet$calc());

        RealmList<AutoLogRecord> recordsList = ((SceneRealmProxyInterface) newObject).realmGet$records();
        if (recordsList != null) {
            // Items are gathered into a separate list because the builder writes all columns,
            // records included, together at the end.
            RealmList<AutoLogRecord> recordsManagedCopy = new RealmList<AutoLogRecord>();
            for (int i = 0; i < recordsList.size(); i++) {
                AutoLogRecord recordsItem = recordsList.get(i);
                AutoLogRecord cachedrecords = (AutoLogRecord) cache.get(recordsItem);
                if (cachedrecords != null) {
                    recordsManagedCopy.add(cachedrecords);
                } else {
                    // true is passed regardless of the update flag given to c().
                    recordsManagedCopy.add(AutoLogRecordProxy.copyOrUpdate(realm, (AutoLogRecordProxy.AutoLogRecordColumnInfo) realm.schema.getColumnInfo(AutoLogRecord.class), recordsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.n, recordsManagedCopy);
        } else {
            // A null records list is written as an empty list, so update() removes all existing
            // links rather than keeping them.
            builder.addObjectList(columnInfo.n, new RealmList<AutoLogRecord>());
        }

        builder.updateExistingTopLevelObject();

        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first so that no getter, each of which validates the realm and reads the row,
        // runs on an invalid object.
        if (!RealmObject.isValid(this)) {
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
        // Only the list size is printed, so the output does not walk into the AutoLogRecord items.
        stringBuilder.append("RealmList<AutoLogRecord>[").append(realmGet$records().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null until realm$injectObjectContext() has run.
        return c;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class r1, so a plain unmanaged Scene never equals a proxy.
        if (o == null || r1.class != o.getClass()) return false;

        r1 aScene = (r1) o;

        BaseRealm realm = c.realm;
        BaseRealm otherRealm = aScene.c.realm;
        String path = realm.configuration.getPath();
        String otherPath = otherRealm.configuration.getPath();
        // Proxies are equal only when they share the realm path, isFrozen(), version ID and table
        // name and point at the same row key.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies of the same row seen at different versions compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = c.row.getTable().getName();
        String otherTableName = aScene.c.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row keys are compared as long values only after path, frozen state, version and
        // table have matched.
        return c.row.getObjectKey() == aScene.c.row.getObjectKey();
    }

    @Override
    public int hashCode() {
        // The realm path, table name and row key are the same values equals() compares, so equal
        // proxies get equal hashes.
        String realmName = c.realm.configuration.getPath();
        String tableName = c.row.getTable().getName();
        long rowIndex = c.row.getObjectKey();

        // Each part is folded in with the usual 31 multiplier, starting from 17, and a null string
        // counts as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int: a key of 0x1_0000_0002 gives 2 ^ 1 = 3. The
        // version and isFrozen() are left out of the hash, which is allowed because equal objects
        // still hash alike.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}

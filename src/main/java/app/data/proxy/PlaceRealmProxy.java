/*
 * Maps one persisted Realm object of type Place onto its stored row, so that every property read
 * and write on a managed Place goes to the database rather than to Java fields. A proxy is first
 * bound to its realm, row and column indices through realm$injectObjectContext, and only then does
 * its constructor finish. Every accessor after that reads or writes the row through the column
 * indices held in PlaceColumnInfo. createSchemaInfo declares the twenty stored properties and
 * their types. PlaceColumnInfo resolves those property names to column indices. equals, hashCode
 * and toString identify and print an object by its realm, table and row rather than by field
 * values.
 */
package app.data.proxy;

import com.dalbetec.hondalogr_ext.data.realm.Place;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.RealmObject;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Place の Realm プロキシオブジェクト
 */
public class PlaceRealmProxy extends Place implements RealmObjectProxy, PlaceRealmProxyInterface {
    /**
     * Holds the realm, row and construction flags for this object; it stays null until
     * realm$injectObjectContext runs, and every accessor below dereferences it, so no accessor may
     * be called before injection.
     */
    public ProxyState<Place> proxyState;

    /**
     * Built once, when the class is initialised, by createSchemaInfo, and shared by all instances;
     * it describes the Place table layout that PlaceColumnInfo later looks up by the name "Place".
     */
    public static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    /**
     * Binds this proxy to the realm, row, column indices and default-value settings that
     * BaseRealm.objectContext currently holds, which the caller must fill in before a proxy is
     * created.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes injection happen only once, so a second call cannot rebind an already bound proxy
        // to another row or realm.
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cast fails with ClassCastException unless the context was prepared with column info
        // for this Place schema.
        columnInfo = (PlaceColumnInfo) objectContext.columnInfo;
        // Assigns the new state to the field and to a local in one step; the lines below fill in
        // the state through the local.
        ProxyState<Place> proxyState = (this.proxyState = new ProxyState<>(this));
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        proxyState.excludeFields = objectContext.excludeFields;
    }

    /**
     * The constructor body expects proxyState to exist already, because it dereferences it
     * directly; it ends the construction phase, after which setters write through the row and the
     * id setter throws.
     */
    public PlaceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Exposes the internal state, which includes the realm and row, through the RealmObjectProxy
     * interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
    /**
     * Column indices for this Place table, taken from the object context during injection; every
     * getter and setter passes one of these indices to the row or table.
     */
    public PlaceColumnInfo columnInfo;
    /**
     * Two proxies count as equal only when they point at the same row of the same table in the
     * same realm file, at the same frozen state and the same database version; field values are
     * never compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Demands the exact proxy class, so an unmanaged Place or any subclass is never equal to a
        // proxy, even when they hold the same data.
        if (obj == null || PlaceRealmProxy.class != obj.getClass()) {
            return false;
        }

        PlaceRealmProxy other = (PlaceRealmProxy) obj;
        BaseRealm realm = this.proxyState.realm;
        BaseRealm otherRealm = other.proxyState.realm;
        // Compares realm file paths with null treated as a value of its own: two null paths match,
        // while one null and one non-null path do not.
        String path = realm.configuration.getPath();
        String otherPath = otherRealm.configuration.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        // A frozen snapshot and a live realm on the same file are told apart here, even when they
        // expose the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Objects read at different database versions differ, so a proxy is not equal to the same
        // row taken from an older or newer version.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        // The table name is checked before the object key because object keys are compared only
        // within one table.
        String tableName = this.proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // The object key is a long and is compared by value; it is the final test once realm,
        // version and table agree.
        return this.proxyState.row.getObjectKey() == other.proxyState.row.getObjectKey();
    }

    /**
     * Mixes the realm path, the table name and the object key with the usual 17 and 31 multiplier
     * scheme. It leaves out the frozen flag and the version, so objects that are equal always
     * share a hash, while copies of one row from different versions also collide.
     */
    @Override
    public int hashCode() {
        String path = this.proxyState.realm.configuration.getPath();
        String tableName = this.proxyState.row.getTable().getName();
        long objectKey = this.proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high half into its low half. For
        // example, key 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, and the int cast keeps
        // 3.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Reads the primary key from the row after checkIfValid, which throws if the realm is no
     * longer usable on this thread. The casts in these getters do not change the type, which is
     * why the warning is suppressed.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.idColumnIndex);
    }

    /**
     * The primary key can never be changed through this setter; it is only fixed when the row is
     * created.
     */
    @Override
    public void realmSet$id(String value) {
        // While construction is still under way the value is silently dropped, whatever
        // acceptDefaultValue says, so an id assigned by Place's own initialisers never reaches the
        // row.
        if (proxyState.underConstruction) {
            return;
        }
        // The validity check runs first, so a closed or wrong-thread realm reports that error
        // instead of the primary-key error.
        proxyState.realm.checkIfValid();
        // Primary key
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Unlike the numeric wrapper getters, this one makes no isNull test and returns whatever the
     * row's string read yields.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.nameColumnIndex);
    }

    /**
     * Follows the pattern shared by all nullable setters in this class: during construction the
     * value is either dropped or written through the table, and afterwards it is validated and
     * written through the row, with null stored as a null cell.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.underConstruction) {
            // When the context does not accept default values, anything Place's constructor or
            // field initialisers assign is discarded, so the row keeps the values already stored
            // in it.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // During construction the write goes through the table and addresses the row by its
            // object key, and no realm validity check is made.
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColumnIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        // Every write after construction first makes sure the realm is still usable from this
        // thread.
        proxyState.realm.checkIfValid();
        // A null name is stored as a null cell, which the schema permits because name is not
        // marked required.
        if (value == null) {
            proxyState.row.setNull(columnInfo.nameColumnIndex);
            return;
        }
        proxyState.row.setString(columnInfo.nameColumnIndex, value);
    }

    /**
     * created is a required integer column, so there is no null test and the row's long is
     * returned directly.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$created() {
        proxyState.realm.checkIfValid();
        return (long) proxyState.row.getLong(columnInfo.createdColumnIndex);
    }

    /**
     * A primitive long cannot be null, so unlike the wrapper setters there is no null branch in
     * either phase.
     */
    @Override
    public void realmSet$created(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().setLong(columnInfo.createdColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.createdColumnIndex, value);
    }

    /**
     * isPreset is required in the schema, so its stored value is read straight into a primitive
     * boolean with no null test.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isPreset() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.isPresetColumnIndex);
    }

    /**
     * Same two-phase write as created: during construction the value is dropped unless default
     * values are accepted, and afterwards it goes through the row after a validity check.
     */
    @Override
    public void realmSet$isPreset(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.isPresetColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.isPresetColumnIndex, value);
    }

    /**
     * The isNull test comes before getDouble so that a null cell comes back as a null Double
     * instead of a primitive number; the value read is then boxed into the Double result.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$startFromLatitude() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.startFromLatitudeColumnIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.startFromLatitudeColumnIndex);
    }

    /**
     * Accepts null and stores it as a null cell, in both the construction path and the normal
     * path.
     */
    @Override
    public void realmSet$startFromLatitude(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // The null and non-null cases call different table writers, setNull and setDouble; the
            // (double) cast unboxes the Double for the primitive overload.
            if (value == null) {
                row.getTable().setNull(columnInfo.startFromLatitudeColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.startFromLatitudeColumnIndex, row.getObjectKey(), (double) value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.startFromLatitudeColumnIndex);
            return;
        }
        proxyState.row.setDouble(columnInfo.startFromLatitudeColumnIndex, (double) value);
    }

    /**
     * Nullable double read with the same order as startFromLatitude: test for null first, then
     * read and box.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$startFromLongitude() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.startFromLongitudeColumnIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.startFromLongitudeColumnIndex);
    }

    /**
     * Writes a nullable double through the table during construction, or through the row
     * afterwards; null becomes a null cell.
     */
    @Override
    public void realmSet$startFromLongitude(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.startFromLongitudeColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.startFromLongitudeColumnIndex, row.getObjectKey(), (double) value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.startFromLongitudeColumnIndex);
            return;
        }
        proxyState.row.setDouble(columnInfo.startFromLongitudeColumnIndex, (double) value);
    }

    /**
     * Returns null for an unset cell; otherwise the stored double is boxed into the result.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$startToLatitude() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.startToLatitudeColumnIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.startToLatitudeColumnIndex);
    }

    /**
     * Two-phase nullable write; a null value clears the cell instead of unboxing, which would
     * throw NullPointerException.
     */
    @Override
    public void realmSet$startToLatitude(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.startToLatitudeColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.startToLatitudeColumnIndex, row.getObjectKey(), (double) value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.startToLatitudeColumnIndex);
            return;
        }
        proxyState.row.setDouble(columnInfo.startToLatitudeColumnIndex, (double) value);
    }

    /**
     * Like the other coordinate getters, this one checks validity, then null, then reads the
     * double.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$startToLongitude() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.startToLongitudeColumnIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.startToLongitudeColumnIndex);
    }

    /**
     * During construction the write is skipped entirely unless acceptDefaultValue is set;
     * afterwards a validity check comes before any write.
     */
    @Override
    public void realmSet$startToLongitude(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.startToLongitudeColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.startToLongitudeColumnIndex, row.getObjectKey(), (double) value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.startToLongitudeColumnIndex);
            return;
        }
        proxyState.row.setDouble(columnInfo.startToLongitudeColumnIndex, (double) value);
    }

    /**
     * Nullable double getter; the isNull test decides between a null result and a boxed value.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$endFromLatitude() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.endFromLatitudeColumnIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.endFromLatitudeColumnIndex);
    }

    /**
     * Nullable double setter following the shared construction and normal write paths.
     */
    @Override
    public void realmSet$endFromLatitude(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.endFromLatitudeColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.endFromLatitudeColumnIndex, row.getObjectKey(), (double) value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.endFromLatitudeColumnIndex);
            return;
        }
        proxyState.row.setDouble(columnInfo.endFromLatitudeColumnIndex, (double) value);
    }

    /**
     * Returns the stored double boxed, or null when the cell holds no value.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$endFromLongitude() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.endFromLongitudeColumnIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.endFromLongitudeColumnIndex);
    }

    /**
     * Null clears the cell in both phases; any other value is unboxed and written as a double.
     */
    @Override
    public void realmSet$endFromLongitude(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.endFromLongitudeColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.endFromLongitudeColumnIndex, row.getObjectKey(), (double) value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.endFromLongitudeColumnIndex);
            return;
        }
        proxyState.row.setDouble(columnInfo.endFromLongitudeColumnIndex, (double) value);
    }

    /**
     * Same validity, null and read order as the other coordinate getters.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$endToLatitude() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.endToLatitudeColumnIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.endToLatitudeColumnIndex);
    }

    /**
     * Construction writes address the row by object key through its table; later writes use the
     * row accessor.
     */
    @Override
    public void realmSet$endToLatitude(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.endToLatitudeColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.endToLatitudeColumnIndex, row.getObjectKey(), (double) value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.endToLatitudeColumnIndex);
            return;
        }
        proxyState.row.setDouble(columnInfo.endToLatitudeColumnIndex, (double) value);
    }

    /**
     * A null cell comes back as null; otherwise the double is boxed into the result.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$endToLongitude() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.endToLongitudeColumnIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.endToLongitudeColumnIndex);
    }

    /**
     * Nullable double setter; the unboxing cast only happens on the branch where value is known to
     * be non-null.
     */
    @Override
    public void realmSet$endToLongitude(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.endToLongitudeColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.endToLongitudeColumnIndex, row.getObjectKey(), (double) value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.endToLongitudeColumnIndex);
            return;
        }
        proxyState.row.setDouble(columnInfo.endToLongitudeColumnIndex, (double) value);
    }

    /**
     * Nullable double getter with the same null test before reading.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$startCameraLatitude() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.startCameraLatitudeColumnIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.startCameraLatitudeColumnIndex);
    }

    /**
     * Same two-phase write; a realm that is no longer usable only causes a failure once
     * construction has finished.
     */
    @Override
    public void realmSet$startCameraLatitude(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.startCameraLatitudeColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.startCameraLatitudeColumnIndex, row.getObjectKey(), (double) value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.startCameraLatitudeColumnIndex);
            return;
        }
        proxyState.row.setDouble(columnInfo.startCameraLatitudeColumnIndex, (double) value);
    }

    /**
     * Returns null for an empty cell, otherwise the boxed double.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$startCameraLongitude() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.startCameraLongitudeColumnIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.startCameraLongitudeColumnIndex);
    }

    /**
     * Nullable double setter following the shared pattern.
     */
    @Override
    public void realmSet$startCameraLongitude(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.startCameraLongitudeColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.startCameraLongitudeColumnIndex, row.getObjectKey(), (double) value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.startCameraLongitudeColumnIndex);
            return;
        }
        proxyState.row.setDouble(columnInfo.startCameraLongitudeColumnIndex, (double) value);
    }

    /**
     * Float columns use getFloat and box into Float; the isNull test keeps an empty cell from
     * being read as a primitive value.
     */
    @Override
    @SuppressWarnings("cast")
    public Float realmGet$startCameraZoom() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.startCameraZoomColumnIndex)) {
            return null;
        }
        return (float) proxyState.row.getFloat(columnInfo.startCameraZoomColumnIndex);
    }

    /**
     * Writes through the float overloads; null is stored as a null cell, and other values are
     * unboxed with the (float) cast.
     */
    @Override
    public void realmSet$startCameraZoom(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.startCameraZoomColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.startCameraZoomColumnIndex, row.getObjectKey(), (float) value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.startCameraZoomColumnIndex);
            return;
        }
        proxyState.row.setFloat(columnInfo.startCameraZoomColumnIndex, (float) value);
    }

    /**
     * Nullable float getter with the same validity and null test order as startCameraZoom.
     */
    @Override
    @SuppressWarnings("cast")
    public Float realmGet$startCameraBearing() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.startCameraBearingColumnIndex)) {
            return null;
        }
        return (float) proxyState.row.getFloat(columnInfo.startCameraBearingColumnIndex);
    }

    /**
     * Nullable float setter; during construction it writes only when default values are accepted.
     */
    @Override
    public void realmSet$startCameraBearing(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.startCameraBearingColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.startCameraBearingColumnIndex, row.getObjectKey(), (float) value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.startCameraBearingColumnIndex);
            return;
        }
        proxyState.row.setFloat(columnInfo.startCameraBearingColumnIndex, (float) value);
    }

    /**
     * Nullable double getter, mirroring startCameraLatitude.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$endCameraLatitude() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.endCameraLatitudeColumnIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.endCameraLatitudeColumnIndex);
    }

    /**
     * Nullable double setter, mirroring startCameraLatitude.
     */
    @Override
    public void realmSet$endCameraLatitude(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.endCameraLatitudeColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.endCameraLatitudeColumnIndex, row.getObjectKey(), (double) value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.endCameraLatitudeColumnIndex);
            return;
        }
        proxyState.row.setDouble(columnInfo.endCameraLatitudeColumnIndex, (double) value);
    }

    /**
     * Returns null for an empty cell, otherwise the boxed double.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$endCameraLongitude() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.endCameraLongitudeColumnIndex)) {
            return null;
        }
        return (double) proxyState.row.getDouble(columnInfo.endCameraLongitudeColumnIndex);
    }

    /**
     * Clears the cell on null and otherwise writes the unboxed double, in both phases.
     */
    @Override
    public void realmSet$endCameraLongitude(Double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.endCameraLongitudeColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.endCameraLongitudeColumnIndex, row.getObjectKey(), (double) value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.endCameraLongitudeColumnIndex);
            return;
        }
        proxyState.row.setDouble(columnInfo.endCameraLongitudeColumnIndex, (double) value);
    }

    /**
     * Nullable float getter, mirroring startCameraZoom.
     */
    @Override
    @SuppressWarnings("cast")
    public Float realmGet$endCameraZoom() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.endCameraZoomColumnIndex)) {
            return null;
        }
        return (float) proxyState.row.getFloat(columnInfo.endCameraZoomColumnIndex);
    }

    /**
     * Nullable float setter; the construction branch goes through the table and the normal branch
     * through the row.
     */
    @Override
    public void realmSet$endCameraZoom(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.endCameraZoomColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.endCameraZoomColumnIndex, row.getObjectKey(), (float) value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.endCameraZoomColumnIndex);
            return;
        }
        proxyState.row.setFloat(columnInfo.endCameraZoomColumnIndex, (float) value);
    }

    /**
     * Nullable float getter, the last of the stored properties.
     */
    @Override
    @SuppressWarnings("cast")
    public Float realmGet$endCameraBearing() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.endCameraBearingColumnIndex)) {
            return null;
        }
        return (float) proxyState.row.getFloat(columnInfo.endCameraBearingColumnIndex);
    }

    /**
     * Nullable float setter following the same two-phase pattern as the other wrapper setters.
     */
    @Override
    public void realmSet$endCameraBearing(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.endCameraBearingColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.endCameraBearingColumnIndex, row.getObjectKey(), (float) value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.endCameraBearingColumnIndex);
            return;
        }
        proxyState.row.setFloat(columnInfo.endCameraBearingColumnIndex, (float) value);
    }

    /**
     * Declares the Place table for the realm: each property's name, storage type and flags. The
     * nullability declared here has to match the accessors above, where required columns use
     * primitives and optional ones use wrappers or String.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        // The 20 matches the number of addPersistedProperty calls below, and the 0 means no
        // further properties are declared here; adding a property means updating this count, the
        // PlaceColumnInfo fields and the ColumnInfo size together.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Place", false, 20, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        // id is flagged as the primary key, which matches the setter that refuses changes after
        // construction.
        builder.addPersistedProperty("", "id", stringType, true, false, false);
        builder.addPersistedProperty("", "name", stringType, false, false, false);
        // created and isPreset are the only properties flagged as required, which matches their
        // primitive getters that make no null test.
        builder.addPersistedProperty("", "created", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isPreset", RealmFieldType.BOOLEAN, false, false, true);
        RealmFieldType doubleType = RealmFieldType.DOUBLE;
        // The coordinate properties are doubles that are neither keyed, indexed nor required, so
        // their cells may be null, and the getters return null for them.
        builder.addPersistedProperty("", "startFromLatitude", doubleType, false, false, false);
        builder.addPersistedProperty("", "startFromLongitude", doubleType, false, false, false);
        builder.addPersistedProperty("", "startToLatitude", doubleType, false, false, false);
        builder.addPersistedProperty("", "startToLongitude", doubleType, false, false, false);
        builder.addPersistedProperty("", "endFromLatitude", doubleType, false, false, false);
        builder.addPersistedProperty("", "endFromLongitude", doubleType, false, false, false);
        builder.addPersistedProperty("", "endToLatitude", doubleType, false, false, false);
        builder.addPersistedProperty("", "endToLongitude", doubleType, false, false, false);
        builder.addPersistedProperty("", "startCameraLatitude", doubleType, false, false, false);
        builder.addPersistedProperty("", "startCameraLongitude", doubleType, false, false, false);
        RealmFieldType floatType = RealmFieldType.FLOAT;
        // Zoom and bearing are stored as floats; latitude and longitude stay as doubles.
        builder.addPersistedProperty("", "startCameraZoom", floatType, false, false, false);
        builder.addPersistedProperty("", "startCameraBearing", floatType, false, false, false);
        builder.addPersistedProperty("", "endCameraLatitude", doubleType, false, false, false);
        builder.addPersistedProperty("", "endCameraLongitude", doubleType, false, false, false);
        builder.addPersistedProperty("", "endCameraZoom", floatType, false, false, false);
        builder.addPersistedProperty("", "endCameraBearing", floatType, false, false, false);
        return builder.build();
    }

    /**
     * Holds the column index of each Place property in the open realm. Indices are looked up by
     * property name rather than assumed from declaration order, so every accessor depends on these
     * values being filled in before use.
     */
    public static final class PlaceColumnInfo extends ColumnInfo {
        public long idColumnIndex;
        public long nameColumnIndex;
        public long createdColumnIndex;
        public long isPresetColumnIndex;
        public long startFromLatitudeColumnIndex;
        public long startFromLongitudeColumnIndex;
        public long startToLatitudeColumnIndex;
        public long startToLongitudeColumnIndex;
        public long endFromLatitudeColumnIndex;
        public long endFromLongitudeColumnIndex;
        public long endToLatitudeColumnIndex;
        public long endToLongitudeColumnIndex;
        public long startCameraLatitudeColumnIndex;
        public long startCameraLongitudeColumnIndex;
        public long startCameraZoomColumnIndex;
        public long startCameraBearingColumnIndex;
        public long endCameraLatitudeColumnIndex;
        public long endCameraLongitudeColumnIndex;
        public long endCameraZoomColumnIndex;
        public long endCameraBearingColumnIndex;

        /**
         * Resolves each property name against the "Place" entry of the given schema; the
         * schemaInfo parameter shadows the static field of the same name.
         */
        public PlaceColumnInfo(OsSchemaInfo schemaInfo) {
            // The 20 is the number of column entries, one for each addColumnDetails call below.
            super(20, true);
            // The lookup name must be the same as the class name given in createSchemaInfo, or no
            // column details can be resolved.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Place");
            this.idColumnIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColumnIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.createdColumnIndex = addColumnDetails("created", "created", objectSchemaInfo);
            this.isPresetColumnIndex = addColumnDetails("isPreset", "isPreset", objectSchemaInfo);
            this.startFromLatitudeColumnIndex = addColumnDetails("startFromLatitude", "startFromLatitude", objectSchemaInfo);
            this.startFromLongitudeColumnIndex = addColumnDetails("startFromLongitude", "startFromLongitude", objectSchemaInfo);
            this.startToLatitudeColumnIndex = addColumnDetails("startToLatitude", "startToLatitude", objectSchemaInfo);
            this.startToLongitudeColumnIndex = addColumnDetails("startToLongitude", "startToLongitude", objectSchemaInfo);
            this.endFromLatitudeColumnIndex = addColumnDetails("endFromLatitude", "endFromLatitude", objectSchemaInfo);
            this.endFromLongitudeColumnIndex = addColumnDetails("endFromLongitude", "endFromLongitude", objectSchemaInfo);
            this.endToLatitudeColumnIndex = addColumnDetails("endToLatitude", "endToLatitude", objectSchemaInfo);
            this.endToLongitudeColumnIndex = addColumnDetails("endToLongitude", "endToLongitude", objectSchemaInfo);
            this.startCameraLatitudeColumnIndex = addColumnDetails("startCameraLatitude", "startCameraLatitude", objectSchemaInfo);
            this.startCameraLongitudeColumnIndex = addColumnDetails("startCameraLongitude", "startCameraLongitude", objectSchemaInfo);
            this.startCameraZoomColumnIndex = addColumnDetails("startCameraZoom", "startCameraZoom", objectSchemaInfo);
            this.startCameraBearingColumnIndex = addColumnDetails("startCameraBearing", "startCameraBearing", objectSchemaInfo);
            this.endCameraLatitudeColumnIndex = addColumnDetails("endCameraLatitude", "endCameraLatitude", objectSchemaInfo);
            this.endCameraLongitudeColumnIndex = addColumnDetails("endCameraLongitude", "endCameraLongitude", objectSchemaInfo);
            this.endCameraZoomColumnIndex = addColumnDetails("endCameraZoom", "endCameraZoom", objectSchemaInfo);
            this.endCameraBearingColumnIndex = addColumnDetails("endCameraBearing", "endCameraBearing", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the matching index from src, field by field; both
         * arguments must be PlaceColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            PlaceColumnInfo src = (PlaceColumnInfo) rawSrc;
            PlaceColumnInfo dst = (PlaceColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.nameColumnIndex = src.nameColumnIndex;
            dst.createdColumnIndex = src.createdColumnIndex;
            dst.isPresetColumnIndex = src.isPresetColumnIndex;
            dst.startFromLatitudeColumnIndex = src.startFromLatitudeColumnIndex;
            dst.startFromLongitudeColumnIndex = src.startFromLongitudeColumnIndex;
            dst.startToLatitudeColumnIndex = src.startToLatitudeColumnIndex;
            dst.startToLongitudeColumnIndex = src.startToLongitudeColumnIndex;
            dst.endFromLatitudeColumnIndex = src.endFromLatitudeColumnIndex;
            dst.endFromLongitudeColumnIndex = src.endFromLongitudeColumnIndex;
            dst.endToLatitudeColumnIndex = src.endToLatitudeColumnIndex;
            dst.endToLongitudeColumnIndex = src.endToLongitudeColumnIndex;
            dst.startCameraLatitudeColumnIndex = src.startCameraLatitudeColumnIndex;
            dst.startCameraLongitudeColumnIndex = src.startCameraLongitudeColumnIndex;
            dst.startCameraZoomColumnIndex = src.startCameraZoomColumnIndex;
            dst.startCameraBearingColumnIndex = src.startCameraBearingColumnIndex;
            dst.endCameraLatitudeColumnIndex = src.endCameraLatitudeColumnIndex;
            dst.endCameraLongitudeColumnIndex = src.endCameraLongitudeColumnIndex;
            dst.endCameraZoomColumnIndex = src.endCameraZoomColumnIndex;
            dst.endCameraBearingColumnIndex = src.endCameraBearingColumnIndex;
        }
    }

    /**
     * Prints the fields in schema order in the form Place =
     * proxy[{id:x},{name:null},{created:5},...], with "null" for empty cells.
     */
    @Override
    public String toString() {
        // The validity test comes first because the getters below would throw on a deleted object
        // or a closed realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Place = proxy[");
        stringBuilder.append("{id:");
        // Each nullable getter runs twice, once for the null test and once to append, so every
        // such field is read from the row two times.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        // created and isPreset are primitives, so they are appended directly with no null
        // substitution.
        stringBuilder.append(realmGet$created());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPreset:");
        stringBuilder.append(realmGet$isPreset());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startFromLatitude:");
        stringBuilder.append(realmGet$startFromLatitude() != null ? realmGet$startFromLatitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startFromLongitude:");
        stringBuilder.append(realmGet$startFromLongitude() != null ? realmGet$startFromLongitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startToLatitude:");
        stringBuilder.append(realmGet$startToLatitude() != null ? realmGet$startToLatitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startToLongitude:");
        stringBuilder.append(realmGet$startToLongitude() != null ? realmGet$startToLongitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endFromLatitude:");
        stringBuilder.append(realmGet$endFromLatitude() != null ? realmGet$endFromLatitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endFromLongitude:");
        stringBuilder.append(realmGet$endFromLongitude() != null ? realmGet$endFromLongitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endToLatitude:");
        stringBuilder.append(realmGet$endToLatitude() != null ? realmGet$endToLatitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endToLongitude:");
        stringBuilder.append(realmGet$endToLongitude() != null ? realmGet$endToLongitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startCameraLatitude:");
        stringBuilder.append(realmGet$startCameraLatitude() != null ? realmGet$startCameraLatitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startCameraLongitude:");
        stringBuilder.append(realmGet$startCameraLongitude() != null ? realmGet$startCameraLongitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startCameraZoom:");
        stringBuilder.append(realmGet$startCameraZoom() != null ? realmGet$startCameraZoom() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startCameraBearing:");
        stringBuilder.append(realmGet$startCameraBearing() != null ? realmGet$startCameraBearing() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endCameraLatitude:");
        stringBuilder.append(realmGet$endCameraLatitude() != null ? realmGet$endCameraLatitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endCameraLongitude:");
        stringBuilder.append(realmGet$endCameraLongitude() != null ? realmGet$endCameraLongitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endCameraZoom:");
        stringBuilder.append(realmGet$endCameraZoom() != null ? realmGet$endCameraZoom() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endCameraBearing:");
        stringBuilder.append(realmGet$endCameraBearing() != null ? realmGet$endCameraBearing() : "null");
        stringBuilder.append("}");
        // The closing bracket is appended last and the finished text is returned.
        return stringBuilder.append("]").toString();
    }
}

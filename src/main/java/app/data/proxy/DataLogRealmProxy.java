/*
 * Maps a DataLog to one row of the "DataLog" Realm table. DataLogColumnInfo resolves each property
 * name to a column key, realm$injectObjectContext binds this instance to a realm, a row and those
 * keys, and every accessor then reads or writes proxyState.row through them. Setters take one of
 * two paths: while the object is under construction they write through the Table, and only if
 * acceptDefaultValue is set; afterwards they check the realm and write through the Row. The two
 * list relations are cached on first read and replaced as a whole on write. createInfo describes
 * the same fifteen properties that the column lookups expect.
 */
package app.data.proxy;

import com.dalbetec.hondalogr_ext.data.realm.datalog.DataLog;
import com.dalbetec.hondalogr_ext.data.realm.datalog.DataLogRecord;
import com.dalbetec.hondalogr_ext.data.realm.datalog.Lap;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

public class DataLogRealmProxy extends DataLog
    implements RealmObjectProxy, DataLogInterface {

    /**
     * Holds the column key of every DataLog property, resolved once from the schema so accessors
     * address columns by key rather than by name.
     */
    public static final class DataLogColumnInfo extends ColumnInfo {
        public long idIndex;
        public long userIdIndex;
        public long placeIdIndex;
        public long measurementIndex;
        public long startTimeIndex;
        public long endTimeIndex;
        public long bestIndexIndex;
        public long bestTimeIndex;
        public long bestScoreIndex;
        public long lengthIndex;
        public long statusIndex;
        public long weatherIndex;
        public long memoIndex;
        public long recordsIndex;
        public long lapsIndex;

        public DataLogColumnInfo(OsSchemaInfo schemaInfo) {
            // 15 equals the number of addColumnDetails calls below.
            super(15, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DataLog");
            // Each call maps a Java field name to its column name, identical here, and stores the
            // key found for it in the "DataLog" object schema.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.placeIdIndex = addColumnDetails("placeId", "placeId", objectSchemaInfo);
            this.measurementIndex = addColumnDetails("measurement", "measurement", objectSchemaInfo);
            this.startTimeIndex = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.endTimeIndex = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.bestIndexIndex = addColumnDetails("bestIndex", "bestIndex", objectSchemaInfo);
            this.bestTimeIndex = addColumnDetails("bestTime", "bestTime", objectSchemaInfo);
            this.bestScoreIndex = addColumnDetails("bestScore", "bestScore", objectSchemaInfo);
            this.lengthIndex = addColumnDetails("length", "length", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.weatherIndex = addColumnDetails("weather", "weather", objectSchemaInfo);
            this.memoIndex = addColumnDetails("memo", "memo", objectSchemaInfo);
            this.recordsIndex = addColumnDetails("records", "records", objectSchemaInfo);
            this.lapsIndex = addColumnDetails("laps", "laps", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            DataLogColumnInfo srcInfo = (DataLogColumnInfo) src;
            DataLogColumnInfo dstInfo = (DataLogColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.userIdIndex = srcInfo.userIdIndex;
            dstInfo.placeIdIndex = srcInfo.placeIdIndex;
            dstInfo.measurementIndex = srcInfo.measurementIndex;
            dstInfo.startTimeIndex = srcInfo.startTimeIndex;
            dstInfo.endTimeIndex = srcInfo.endTimeIndex;
            dstInfo.bestIndexIndex = srcInfo.bestIndexIndex;
            dstInfo.bestTimeIndex = srcInfo.bestTimeIndex;
            dstInfo.bestScoreIndex = srcInfo.bestScoreIndex;
            dstInfo.lengthIndex = srcInfo.lengthIndex;
            dstInfo.statusIndex = srcInfo.statusIndex;
            dstInfo.weatherIndex = srcInfo.weatherIndex;
            dstInfo.memoIndex = srcInfo.memoIndex;
            dstInfo.recordsIndex = srcInfo.recordsIndex;
            dstInfo.lapsIndex = srcInfo.lapsIndex;
        }
    }

    /**
     * Assigned only in realm$injectObjectContext; every accessor reads column keys from it, so
     * injection must come before any get or set.
     */
    public DataLogColumnInfo columnInfo;
    /**
     * Carries the realm, row, construction flag and default/exclude settings that all accessors
     * consult; null until injection.
     */
    public ProxyState<DataLog> proxyState;
    /**
     * Filled lazily by realmGet$records and then reused; realmSet$records writes the native list
     * and never assigns this field.
     */
    public RealmList<DataLogRecord> recordsList;
    /**
     * Same lazy cache for the laps relation, filled by realmGet$laps.
     */
    public RealmList<Lap> lapsList;

    public DataLogRealmProxy() {
        // proxyState has no initializer, so it must already have been set during superclass
        // construction by realm$injectObjectContext, or this call throws NullPointerException.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second injection is a no-op, so the first context bound to this instance is kept.
        if (proxyState != null) {
            return;
        }
        // Reads the context prepared for the object being created; its columnInfo must be a
        // DataLogColumnInfo or the cast throws.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (DataLogColumnInfo) context.columnInfo;
        proxyState = new ProxyState<DataLog>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // Copied because the setters consult these flags only while proxyState.underConstruction
        // is true.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null if the object context was never injected.
        return proxyState;
    }

    @Override
    public long realmGet$id() {
        // Every getter checks the realm first, so a read on a closed realm fails before the row is
        // touched.
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long value) {
        // During construction the call is silently ignored; after construction every call throws,
        // even when value equals the stored id.
        if (!proxyState.underConstruction) {
            // Primary key value 'id' cannot be changed after object was created.
            proxyState.realm.checkIfValid();
            // The validity check runs first, so on a closed realm that error surfaces instead of
            // this exception.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$userId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(String value) {
        // A nullable string column: null goes through setNull rather than setString on both paths.
        // placeId, measurement, status, weather and memo repeat this shape.
        if (proxyState.underConstruction) {
            // When defaults are not accepted, the value is dropped and the column keeps what the
            // row already holds.
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                // The row is addressed by its object key within the table, and the trailing true
                // flags the write as a default.
                row.getTable().setNull(columnInfo.userIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.userIdIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.userIdIndex);
            } else {
                proxyState.row.setString(columnInfo.userIdIndex, value);
            }
        }
    }

    @Override
    public String realmGet$placeId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.placeIdIndex);
    }

    @Override
    public void realmSet$placeId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.placeIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.placeIdIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.placeIdIndex);
            } else {
                proxyState.row.setString(columnInfo.placeIdIndex, value);
            }
        }
    }

    @Override
    public String realmGet$measurement() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.measurementIndex);
    }

    @Override
    public void realmSet$measurement(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.measurementIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.measurementIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.measurementIndex);
            } else {
                proxyState.row.setString(columnInfo.measurementIndex, value);
            }
        }
    }

    @Override
    public long realmGet$startTime() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.startTimeIndex);
    }

    @Override
    public void realmSet$startTime(long value) {
        // Integer columns are required, so there is no null branch; startTime and endTime keep the
        // full long.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.startTimeIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.startTimeIndex, value);
        }
    }

    @Override
    public long realmGet$endTime() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.endTimeIndex);
    }

    @Override
    public void realmSet$endTime(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.endTimeIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.endTimeIndex, value);
        }
    }

    @Override
    public int realmGet$bestIndex() {
        proxyState.realm.checkIfValid();
        // Narrowing cast: a stored 4294967301 (2^32 + 5) reads back as 5, so only values written
        // through the int setter round-trip exactly.
        return (int) proxyState.row.getLong(columnInfo.bestIndexIndex);
    }

    @Override
    public void realmSet$bestIndex(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            // The int widens to long without loss; for example, -1 is stored as -1L.
            row.getTable().setLong(columnInfo.bestIndexIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.bestIndexIndex, value);
        }
    }

    @Override
    public int realmGet$bestTime() {
        proxyState.realm.checkIfValid();
        // Same narrowing as bestIndex; the value stays exact only within int range.
        return (int) proxyState.row.getLong(columnInfo.bestTimeIndex);
    }

    @Override
    public void realmSet$bestTime(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.bestTimeIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.bestTimeIndex, value);
        }
    }

    @Override
    public int realmGet$bestScore() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.bestScoreIndex);
    }

    @Override
    public void realmSet$bestScore(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.bestScoreIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.bestScoreIndex, value);
        }
    }

    @Override
    public int realmGet$length() {
        proxyState.realm.checkIfValid();
        // Same narrowing; a length written as an int through realmSet$length reads back unchanged.
        return (int) proxyState.row.getLong(columnInfo.lengthIndex);
    }

    @Override
    public void realmSet$length(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.lengthIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.lengthIndex, value);
        }
    }

    @Override
    public String realmGet$status() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.statusIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.statusIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.statusIndex);
            } else {
                proxyState.row.setString(columnInfo.statusIndex, value);
            }
        }
    }

    @Override
    public String realmGet$weather() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.weatherIndex);
    }

    @Override
    public void realmSet$weather(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.weatherIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.weatherIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.weatherIndex);
            } else {
                proxyState.row.setString(columnInfo.weatherIndex, value);
            }
        }
    }

    @Override
    public String realmGet$memo() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.memoIndex);
    }

    @Override
    public void realmSet$memo(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.memoIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.memoIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.memoIndex);
            } else {
                proxyState.row.setString(columnInfo.memoIndex, value);
            }
        }
    }

    @Override
    public RealmList<DataLogRecord> realmGet$records() {
        proxyState.realm.checkIfValid();
        // After the first call the same RealmList instance is returned, but the validity check
        // above still runs each time.
        if (recordsList != null) {
            return recordsList;
        }
        // The RealmList is built over the native link list of the records column, typed to
        // DataLogRecord and tied to this realm.
        OsList osList = proxyState.row.getModelList(columnInfo.recordsIndex);
        recordsList = new RealmList<DataLogRecord>(DataLogRecord.class, osList, proxyState.realm);
        return recordsList;
    }

    @Override
    public void realmSet$records(RealmList<DataLogRecord> value) {
        // Unlike the scalar setters there is no else. After the construction checks pass,
        // execution falls through to the same link-writing code used for ordinary calls.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            // During construction, a field named in excludeFields is left untouched.
            if (proxyState.excludeFields.contains("records")) return;
            // An unmanaged list is rebuilt: null and already-managed items are kept as they are,
            // and each unmanaged item is replaced by its copyToRealm result.
            if (value != null && !value.isManaged()) {
                // The cast requires a typed Realm; a DynamicRealm here would throw
                // ClassCastException.
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<DataLogRecord> original = value;
                value = new RealmList<>();
                for (DataLogRecord item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached both after construction-time preparation and on ordinary calls; outside
        // construction an unmanaged list is not copied, so its items must already be managed.
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.recordsIndex);
        // When value.size() equals osList.size(), each slot i is overwritten through setRow() rather
        // than cleared and re-added.
        if (value != null && value.size() == osList.size()) {
            // Same size: overwrite the links in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DataLogRecord linkedObject = value.get(i);
                // Each item is vetted by checkValidObject before the cast to RealmObjectProxy
                // reads its row key.
                proxyState.checkValidObject(linkedObject);
                // Example: existing links [a, b, c] and value [d, b, e] leave three slots holding
                // d, b and e.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        } else {
            // Different size or null value: the list is emptied first. For example, [a, b] with
            // value [c, d, e] ends as [c, d, e], null ends empty, and an empty value clears a
            // non-empty list.
            OsList.nativeRemoveAll(osList.getNativePtr());
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DataLogRecord linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                long objectKey = ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey();
                // Links are appended in the order of value, so a repeated object in value becomes
                // a repeated link.
                OsList.nativeAddRow(osList.getNativePtr(), objectKey);
            }
        }
    }

    @Override
    public RealmList<Lap> realmGet$laps() {
        proxyState.realm.checkIfValid();
        // Same caching as records: the first call builds the Lap list, and later calls reuse it.
        if (lapsList != null) {
            return lapsList;
        }
        OsList osList = proxyState.row.getModelList(columnInfo.lapsIndex);
        lapsList = new RealmList<Lap>(Lap.class, osList, proxyState.realm);
        return lapsList;
    }

    @Override
    public void realmSet$laps(RealmList<Lap> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            // A laps entry in excludeFields skips the whole write during construction.
            if (proxyState.excludeFields.contains("laps")) return;
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<Lap> original = value;
                value = new RealmList<>();
                for (Lap item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Unlike records, unmanaged laps go through copyToRealmOrUpdate, which
                        // updates an existing Lap with the same primary key instead of inserting a
                        // new one.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.lapsIndex);
        // The same replacement rules as records apply: equal sizes overwrite slots, any other size
        // clears and refills the list, and null leaves it empty.
        if (value != null && value.size() == osList.size()) {
            // Same size: overwrite the links in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Lap linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        } else {
            OsList.nativeRemoveAll(osList.getNativePtr());
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Lap linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                long objectKey = ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey();
                OsList.nativeAddRow(osList.getNativePtr(), objectKey);
            }
        }
    }

    @Override
    public String toString() {
        // An invalid object, such as a deleted row or a closed realm, returns early because the
        // getters below would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like DataLog =
        // proxy[{id:1},{userId:null},...,{records:RealmList<DataLogRecord>[3]},{laps:RealmList<Lap>[0]}].
        // Lists appear by size only, and each non-null string getter is called twice.
        StringBuilder stringBuilder = new StringBuilder("DataLog = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{placeId:");
        stringBuilder.append(realmGet$placeId() != null ? realmGet$placeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{measurement:");
        stringBuilder.append(realmGet$measurement() != null ? realmGet$measurement() : "null");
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
        stringBuilder.append("{bestIndex:");
        stringBuilder.append(realmGet$bestIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bestTime:");
        stringBuilder.append(realmGet$bestTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bestScore:");
        stringBuilder.append(realmGet$bestScore());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{length:");
        stringBuilder.append(realmGet$length());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weather:");
        stringBuilder.append(realmGet$weather() != null ? realmGet$weather() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memo:");
        stringBuilder.append(realmGet$memo() != null ? realmGet$memo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{records:");
        // Calling realmGet$records here also fills the recordsList cache, as realmGet$laps does
        // for lapsList below.
        stringBuilder.append("RealmList<DataLogRecord>[").append(realmGet$records().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{laps:");
        stringBuilder.append("RealmList<Lap>[").append(realmGet$laps().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and object key, the identity that equals also checks,
        // without the frozen flag or version; no validity check is made first.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves; key 5 contributes 5, and key
        // 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a plain DataLog or a subclass of this proxy is never
        // equal, even for the same row.
        if (o == null || DataLogRealmProxy.class != o.getClass()) return false;

        DataLogRealmProxy aDataLog = (DataLogRealmProxy)o;

        BaseRealm otherRealm = aDataLog.proxyState.realm;
        BaseRealm thisRealm = proxyState.realm;
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen view and a live view of the same row are unequal, and so are two views at
        // different versions.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if ((thisRealm.getVersionID().equals(otherRealm.getVersionID())) == false) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aDataLog.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last; the same path, version and table with different keys
        // means different rows.
        if (proxyState.row.getObjectKey() != aDataLog.proxyState.row.getObjectKey())
            return false;

        return true;
    }

    /**
     * Built once during class initialization and describes the same properties that
     * DataLogColumnInfo later looks up by name.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO = createInfo();

    private static OsObjectSchemaInfo createInfo() {
        // 15 matches the number of persisted properties added below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DataLog", false, 15, 0);
        // The last flag marks a column as required. Integer columns pass true and strings pass
        // false, matching setters that write null only to string columns; id also passes true in
        // the primary-key position.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "placeId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "measurement", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "startTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "endTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "bestIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "bestTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "bestScore", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "length", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "weather", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "memo", RealmFieldType.STRING, false, false, false);
        // Both lists link to other object classes by name, DataLogRecord and Lap.
        builder.addPersistedLinkProperty("", "records", RealmFieldType.LIST, "DataLogRecord");
        builder.addPersistedLinkProperty("", "laps", RealmFieldType.LIST, "Lap");
        return builder.build();
    }
}

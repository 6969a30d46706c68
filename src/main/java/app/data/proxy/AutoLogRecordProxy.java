/*
 * Maps an AutoLogRecord to a row of the Realm table "AutoLogRecord" and reads and writes its
 * seventeen columns through that row. The static schemaInfo block describes the table.
 * AutoLogRecordColumnInfo resolves each property name to a column key, and every accessor and
 * copyOrUpdate index the row with those keys. copyOrUpdate writes a new row with OsObjectBuilder,
 * then fills the thread-local BaseRealm.objectContext, constructs a proxy and clears the context.
 * The context must be filled before construction because realm$injectObjectContext copies the
 * Realm, row and column info out of it into proxyState. After construction, getters and setters
 * check the Realm's validity and then go straight to the row.
 */
package app.data.proxy;

import com.dalbetec.hondalogr_ext.data.realm.autoscore.AutoLogRecord;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 与 {@link AutoLogRecord} 绑定的 Realm 代理类，用于读写行记录中的各列值
 */
public class AutoLogRecordProxy extends AutoLogRecord implements RealmObjectProxy,
    ManagedProxy
{


    /**
     * 将对象复制到 Realm 中；已属于同一 Realm 的对象或已缓存的对象直接返回
     */
    public static AutoLogRecord copyOrUpdate(Realm realm, AutoLogRecordProxy.AutoLogRecordColumnInfo columnInfo, AutoLogRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a managed, unfrozen proxy can be handed back unchanged; unmanaged objects and
        // frozen proxies skip this block and go on to the cache lookup and copy below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // A proxy whose state has no Realm is not bound to any file yet, so it is copied like
            // a plain object.
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // A managed object can only be used on the thread that owns its Realm, so any
                // object from another thread's instance is rejected with an exception rather than
                // copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // The same file path means the object already lives in this Realm, so it is
                // returned without writing a duplicate row; a managed object from a different file
                // on the same thread falls through and is copied.
                if (otherRealm.configuration.getPath().equals(realm.configuration.getPath())) {
                    return object;
                }
            }
        }

        // This thread-local context is the channel to realm$injectObjectContext: whatever is
        // stored in it when the proxy constructor runs becomes that proxy's Realm, row and column
        // info.
        ThreadLocal<BaseRealm.RealmObjectContext> localObjectContext = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext contextObj = localObjectContext.get();
        // The cache maps each source object to the proxy made for it during one copy, so a source
        // reached twice yields one row; on a hit nothing is written and the earlier proxy is
        // returned.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AutoLogRecord)cachedRealmObject;
        }

        RealmObjectProxy existingObject = cache.get(object);
        AutoLogRecord realmObject;
        if (existingObject != null) {
            realmObject = (AutoLogRecord)existingObject;
        } else {
            // The table is found by model class, and the builder gathers one value per column
            // before a single row insert; the import flags are passed through unchanged.
            Table table = realm.schema.getTable(AutoLogRecord.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Every value is read through ManagedProxy accessors, so the source must implement
            // that interface or the cast throws ClassCastException. Each value goes to the column
            // key held in columnInfo, in the same order as the schema. Only date is a primitive
            // long; the other sixteen accessors return boxed values that may be null.
            builder.addInteger(columnInfo.dateIndex, ((ManagedProxy) object).realmGet$date());
            builder.addFloat(columnInfo.speedIndex, ((ManagedProxy) object).realmGet$speed());
            builder.addInteger(columnInfo.angleIndex, ((ManagedProxy) object).realmGet$angle());
            builder.addFloat(columnInfo.latGIndex, ((ManagedProxy) object).realmGet$latG());
            builder.addFloat(columnInfo.lonGIndex, ((ManagedProxy) object).realmGet$lonG());
            builder.addInteger(columnInfo.gearIndex, ((ManagedProxy) object).realmGet$gear());
            builder.addInteger(columnInfo.yawRateIndex, ((ManagedProxy) object).realmGet$yawRate());
            builder.addInteger(columnInfo.appIndex, ((ManagedProxy) object).realmGet$app());
            builder.addInteger(columnInfo.odometerIndex, ((ManagedProxy) object).realmGet$odometer());
            builder.addInteger(columnInfo.brakeIndex, ((ManagedProxy) object).realmGet$brake());
            builder.addInteger(columnInfo.cppIndex, ((ManagedProxy) object).realmGet$cpp());
            builder.addFloat(columnInfo.accXIndex, ((ManagedProxy) object).realmGet$accX());
            builder.addFloat(columnInfo.accYIndex, ((ManagedProxy) object).realmGet$accY());
            builder.addFloat(columnInfo.accZIndex, ((ManagedProxy) object).realmGet$accZ());
            builder.addFloat(columnInfo.accXyAbsIndex, ((ManagedProxy) object).realmGet$accXyAbs());
            builder.addFloat(columnInfo.xSnapIndex, ((ManagedProxy) object).realmGet$xSnap());
            builder.addFloat(columnInfo.ySnapIndex, ((ManagedProxy) object).realmGet$ySnap());
            // The row is inserted here with all seventeen collected values and handed back so the
            // new proxy can be bound to it.
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext objectContext = localObjectContext.get();
            // This column info comes from the Realm's schema, not from the columnInfo parameter,
            // and it is what the new proxy keeps for its accessors; realm$injectObjectContext
            // casts it to AutoLogRecordColumnInfo, so it must be that type.
            ColumnInfo column = realm.schema.getColumnInfo(AutoLogRecord.class);
            List<String> excludeFields = Collections.emptyList();
            // These context fields are what realm$injectObjectContext reads from
            // BaseRealm.objectContext, so they must be set before the proxy is constructed.
            objectContext.realm = realm;
            objectContext.row = row;
            objectContext.columnInfo = column;
            // With acceptDefaultValue false, any setter called while the proxy is still under
            // construction returns without writing, so the values the builder just stored in the
            // row are not overwritten.
            objectContext.acceptDefaultValue = false;
            objectContext.excludeFields = excludeFields;
            realmObject = new AutoLogRecordProxy();
            // Clearing must come after the constructor, which reads the context, and it stops a
            // later proxy built on this thread from picking up this row and Realm.
            objectContext.clear();
            // The entry is keyed by the source object, so a later lookup for the same source
            // returns this proxy instead of inserting another row.
            cache.put(object, (RealmObjectProxy)realmObject);
        }

        // The caller gets a managed proxy bound to the new row, not the object it passed in.
        return realmObject;
    }

    /**
     * Realm 对象代理状态，包含一个 Realm 及其内部的一条行记录实例
     *
     * @see BaseRealm
     * @see UncheckedRow
     */
    public ProxyState<AutoLogRecord> proxyState;

    /**
     * Realm 列映射
     *
     * @see AutoLogRecordProxy.AutoLogRecordColumnInfo
     */
    public AutoLogRecordProxy.AutoLogRecordColumnInfo columnInfo;

    /**
     * Built once at class load and never reassigned; it lists the table's seventeen persisted
     * properties with their types and nullability.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    // 初始化 Realm 模式信息
    static {
        // Capacity is seventeen persisted and zero computed properties, matching the seventeen
        // additions below; the false argument marks the class as not embedded.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
            "", "AutoLogRecord", false, 17, 0);

        // The last argument marks the property required. Only date is required, so it can never
        // hold null, and realmGet$date reads it without an isNull check. Every other property
        // passes false, which makes it nullable; that is why those accessors use Float or Integer
        // and test isNull. No property is a primary key or indexed.
        builder.addPersistedProperty("", "date", RealmFieldType.INTEGER, false, false, true);
        // FLOAT columns back the Float accessors, while INTEGER columns store 64-bit values that
        // the Integer accessors read with getLong and cast to int.
        builder.addPersistedProperty("", "speed", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "angle", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "latG", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "lonG", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "gear", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "yawRate", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "app", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "odometer", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "brake", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "cpp", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "accX", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "accY", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "accZ", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "accXyAbs", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "xSnap", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "ySnap", RealmFieldType.FLOAT, false, false, false);

        // The finished schema is what AutoLogRecordColumnInfo looks up by the class name
        // "AutoLogRecord" to resolve column keys.
        schemaInfo = builder.build();
    }

    /**
     * proxyState has no initializer, so it must already have been set by realm$injectObjectContext
     * from the thread's object context, or this call throws NullPointerException. Marking
     * construction finished ends the window in which setters consult acceptDefaultValue; from then
     * on they write straight to the row.
     */
    public AutoLogRecordProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * 从当前线程的对象上下文中注入 Realm 实例、行记录及列信息
     *
     * @see ProxyState
     */
    @Override
    public void realm$injectObjectContext() {

        // 已注入则直接返回
        if (proxyState != null) {
            // Returning early keeps the first binding, so a second call cannot rebind the proxy to
            // whatever row is in the context later.
            return;
        }

        // 获取 Realm 线程内容
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // 获取列信息
        this.columnInfo = (AutoLogRecordColumnInfo) context.columnInfo;
        // 绑定当前代理
        this.proxyState = new ProxyState<>(this);

        // 注入属性
        proxyState.realm = context.realm;
        // From here on every accessor works on this row, using the column keys from columnInfo set
        // above.
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * 获取当前「代理状态」实例，用于此代理类与相关 Realm 进行操作
     *
     * @return ProxyState 类型的代理状态实例
     * @see ProxyState
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null until realm$injectObjectContext has run; copyOrUpdate reads the Realm from
        // this state to decide whether an object is already managed.
        return proxyState;
    }

    /**
     * 判断目标对象与当前对象是否相等
     *
     * @param o Object 目标对象
     * @return boolean 是否相等
     */
    @Override
    public boolean equals(Object o) {

        // 若为当前对象
        if (this == o) {
            // The same reference is equal without touching either Realm.
            return true;
        }
        // The exact class must match, so a subclass or a plain AutoLogRecord is never equal to
        // this proxy.
        if (o == null || AutoLogRecordProxy.class != o.getClass()) {
            return false;
        }

        // 转换为代理类型
        AutoLogRecordProxy other$Proxy = (AutoLogRecordProxy) o;

        // 获取 Realm 实例
        BaseRealm thisRealm = proxyState.realm;
        // Both proxies must be bound to a Realm, because the state fields are dereferenced here
        // without a null check.
        BaseRealm otherRealm = other$Proxy.proxyState.realm;

        // 路径
        String thisRealmPath = thisRealm.configuration.getPath();
        String otherRealmPath = otherRealm.configuration.getPath();
        // A null-safe path comparison: two null paths count as equal, and a null path against a
        // non-null one does not.
        if (thisRealmPath != null ? !thisRealmPath.equals(otherRealmPath) : otherRealmPath != null) {
            return false;
        }

        // 版本
        if (thisRealm.getVersion() != otherRealm.getVersion()) {
            // Two proxies for the same row but at different Realm versions are not equal, even
            // though they point at the same object key.
            return false;
        }

        // 版本 ID
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            // The version ID must also match, so snapshots that share a version number but differ
            // in ID are still told apart.
            return false;
        }

        // 表名
        String thisTableName = proxyState.row.getTable().getName();
        String otherTableName = other$Proxy.proxyState.row.getTable().getName();
        // Table names are compared null-safely in the same way as the paths, before the object
        // keys are checked.
        if (thisTableName != null ? !thisTableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // 对象键
        return proxyState.row.getObjectKey() == other$Proxy.proxyState.row.getObjectKey();
    }

    /**
     * Hashes only path, table name and object key, a subset of what equals compares, so equal
     * proxies always hash alike. Proxies for the same row at different versions hash alike too,
     * but are not equal.
     */
    @Override
    public int hashCode() {

        final String path = proxyState.realm.configuration.getPath();
        final int PRIME = 31;
        int result = 17;
        // Starts at 17 and, for each part, multiplies by 31 and adds the part's hash; a null part
        // adds 0.
        result = PRIME * result + ((path != null) ? path.hashCode() : 0);

        String tableName = proxyState.row.getTable().getName();
        result = PRIME * result + ((tableName != null) ? tableName.hashCode() : 0);

        long rowIndex = proxyState.row.getObjectKey();
        // Folds the 64-bit key into an int by XOR-ing its upper and lower halves: key 5 gives 5,
        // and key 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, whose low 32 bits are 3.
        result = PRIME * result + (int) (rowIndex ^ (rowIndex >>> 32));

        return result;
    }

    /**
     * 格式化输出
     *
     * @return String 格式化描述
     */
    @Override
    public String toString() {

        // A deleted object or a closed Realm gives the fixed text "Invalid object" rather than
        // reading columns, since the getters call checkIfValid and could throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }

        // 格式化输出对象所有属性
        final String SPACE = "}";
        final String COMMA = ",";

        // Output has the form AutoLogRecord = proxy[{date:1000},{speed:null},...,{ySnap:0.5}],
        // with each field wrapped in braces and separated by commas.
        final StringBuilder builder = new StringBuilder("AutoLogRecord = proxy[");

        final String DATE_START = "{date:";
        // date is printed directly, since it is non-nullable and its getter returns a primitive
        // long.
        builder.append(DATE_START).append(realmGet$date()).append(SPACE);
        builder.append(COMMA);

        final String SPEED_START = "{speed:";
        // Nullable fields print the word null when the column holds no value; each getter is
        // called twice, once for the test and once for the value.
        builder.append(SPEED_START).append(realmGet$speed() != null ? realmGet$speed() : "null").append(SPACE);
        builder.append(COMMA);

        final String ANGLE_START = "{angle:";
        builder.append(ANGLE_START).append(realmGet$angle() != null ? realmGet$angle() : "null").append(SPACE);
        builder.append(COMMA);

        final String LAT_G_START = "{latG:";
        builder.append(LAT_G_START).append(realmGet$latG() != null ? realmGet$latG() : "null").append(SPACE);
        builder.append(COMMA);

        final String LON_G_START = "{lonG:";
        builder.append(LON_G_START).append(realmGet$lonG() != null ? realmGet$lonG() : "null").append(SPACE);
        builder.append(COMMA);

        final String GEAR_START = "{gear:";
        builder.append(GEAR_START).append(realmGet$gear() != null ? realmGet$gear() : "null").append(SPACE);
        builder.append(COMMA);

        final String YAW_RATE_START = "{yawRate:";
        builder.append(YAW_RATE_START).append(realmGet$yawRate() != null ? realmGet$yawRate() : "null").append(SPACE);
        builder.append(COMMA);

        final String APP_START = "{app:";
        builder.append(APP_START).append(realmGet$app() != null ? realmGet$app() : "null").append(SPACE);
        builder.append(COMMA);

        final String ODOMETER_START = "{odometer:";
        builder.append(ODOMETER_START).append(realmGet$odometer() != null ? realmGet$odometer() : "null").append(SPACE);
        builder.append(COMMA);

        final String BRAKE_START = "{brake:";
        builder.append(BRAKE_START).append(realmGet$brake() != null ? realmGet$brake() : "null").append(SPACE);
        builder.append(COMMA);

        final String CPP_START = "{cpp:";
        builder.append(CPP_START).append(realmGet$cpp() != null ? realmGet$cpp() : "null").append(SPACE);
        builder.append(COMMA);

        final String ACC_X_START = "{accX:";
        builder.append(ACC_X_START).append(realmGet$accX() != null ? realmGet$accX() : "null").append(SPACE);
        builder.append(COMMA);

        final String ACC_Y_START = "{accY:";
        builder.append(ACC_Y_START).append(realmGet$accY() != null ? realmGet$accY() : "null").append(SPACE);
        builder.append(COMMA);

        final String ACC_Z_START = "{accZ:";
        builder.append(ACC_Z_START).append(realmGet$accZ() != null ? realmGet$accZ() : "null").append(SPACE);
        builder.append(COMMA);

        final String ACC_XY_ABS_START = "{accXyAbs:";
        builder.append(ACC_XY_ABS_START).append(realmGet$accXyAbs() != null ? realmGet$accXyAbs() : "null").append(SPACE);
        builder.append(COMMA);

        final String X_SNAP_START = "{xSnap:";
        builder.append(X_SNAP_START).append(realmGet$xSnap() != null ? realmGet$xSnap() : "null").append(SPACE);
        builder.append(COMMA);

        final String Y_SNAP_START = "{ySnap:";
        // The last field gets no comma after it, so the list ends cleanly before the closing
        // bracket.
        builder.append(Y_SNAP_START).append(realmGet$ySnap() != null ? realmGet$ySnap() : "null").append(SPACE);

        builder.append("]");

        return builder.toString();
    }

    @SuppressWarnings("cast")
    @Override
    public Float realmGet$accX() {
        proxyState.realm.checkIfValid();
        // checkIfValid runs first, so reading from a closed Realm or on the wrong thread throws
        // instead of touching the row; a null column gives null, otherwise the stored float.
        return proxyState.row.isNull(this.columnInfo.accXIndex) ? null : (float) proxyState.row.getFloat(this.columnInfo.accXIndex);
    }

    @Override
    public void realmSet$accX(Float value) {
        // While under construction, the write is either dropped, when acceptDefaultValue is false,
        // or applied through the table with the default flag set. Once construction has finished,
        // the Realm is validated and the row is written directly.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                // During construction, values go through the table by object key with the last
                // argument true, marking them as default values.
                row.getTable().setNull(this.columnInfo.accXIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(this.columnInfo.accXIndex, row.getObjectKey(), value, true);
            }
        } else {
            // After construction every write checks validity first, so a setter on a closed or
            // deleted object throws rather than writing.
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(this.columnInfo.accXIndex);
            } else {
                proxyState.row.setFloat(this.columnInfo.accXIndex, (float) value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Float realmGet$accXyAbs() {
        proxyState.realm.checkIfValid();
        // Same null-aware read as the other float columns, keyed by accXyAbsIndex.
        return proxyState.row.isNull(this.columnInfo.accXyAbsIndex) ? null : (float) proxyState.row.getFloat(this.columnInfo.accXyAbsIndex);
    }

    @Override
    public void realmSet$accXyAbs(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                // A null argument clears the column, which the schema allows because accXyAbs is
                // nullable.
                row.getTable().setNull(this.columnInfo.accXyAbsIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(this.columnInfo.accXyAbsIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(this.columnInfo.accXyAbsIndex);
            } else {
                proxyState.row.setFloat(this.columnInfo.accXyAbsIndex, (float) value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Float realmGet$accY() {
        proxyState.realm.checkIfValid();
        return proxyState.row.isNull(this.columnInfo.accYIndex) ? null : (float) proxyState.row.getFloat(this.columnInfo.accYIndex);
    }

    @Override
    public void realmSet$accY(Float value) {
        // The branches are ordered the other way round from the other setters, but the effect is
        // the same: a direct row write after construction, a default write during construction
        // only if accepted, and otherwise nothing.
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(this.columnInfo.accYIndex);
            } else {
                proxyState.row.setFloat(this.columnInfo.accYIndex, (float) value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                // Like the other setters, null during construction becomes a table-level setNull
                // marked as a default.
                row.getTable().setNull(this.columnInfo.accYIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(this.columnInfo.accYIndex, row.getObjectKey(), value, true);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Float realmGet$accZ() {
        proxyState.realm.checkIfValid();
        return proxyState.row.isNull(this.columnInfo.accZIndex) ? null : (float) proxyState.row.getFloat(this.columnInfo.accZIndex);
    }

    @Override
    public void realmSet$accZ(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.accZIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(this.columnInfo.accZIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(this.columnInfo.accZIndex);
            } else {
                proxyState.row.setFloat(this.columnInfo.accZIndex, (float) value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$angle() {
        proxyState.realm.checkIfValid();
        // The column holds a long; the int cast keeps the low 32 bits, so only values within int
        // range read back unchanged.
        return proxyState.row.isNull(this.columnInfo.angleIndex) ? null : (int) proxyState.row.getLong(this.columnInfo.angleIndex);
    }

    @Override
    public void realmSet$angle(Integer value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.angleIndex, row.getObjectKey(), true);
            } else {
                // The Integer is unboxed and widened to long for the INTEGER column; a null value
                // never reaches this branch.
                row.getTable().setLong(this.columnInfo.angleIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(this.columnInfo.angleIndex);
            } else {
                // The (int) cast only unboxes; setLong widens the result, so every int value is
                // stored exactly.
                proxyState.row.setLong(this.columnInfo.angleIndex, (int) value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$app() {
        proxyState.realm.checkIfValid();
        // Same nullable integer read as angle, keyed by appIndex.
        return proxyState.row.isNull(this.columnInfo.appIndex) ? null : (int) proxyState.row.getLong(this.columnInfo.appIndex);
    }

    @Override
    public void realmSet$app(Integer value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.appIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(this.columnInfo.appIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(this.columnInfo.appIndex);
            } else {
                // Clearing app to null is allowed here because the schema marks app as nullable.
                proxyState.row.setLong(this.columnInfo.appIndex, (int) value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$brake() {
        proxyState.realm.checkIfValid();
        // Returns null when brake has no stored value, otherwise the low 32 bits of the stored
        // long.
        return proxyState.row.isNull(this.columnInfo.brakeIndex) ? null : (int) proxyState.row.getLong(this.columnInfo.brakeIndex);
    }

    @Override
    public void realmSet$brake(Integer value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.brakeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(this.columnInfo.brakeIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(this.columnInfo.brakeIndex);
            } else {
                proxyState.row.setLong(this.columnInfo.brakeIndex, (int) value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$cpp() {
        proxyState.realm.checkIfValid();
        // Same read pattern, keyed by cppIndex; an unset cpp column returns null rather than 0.
        return proxyState.row.isNull(this.columnInfo.cppIndex) ? null : (int) proxyState.row.getLong(this.columnInfo.cppIndex);
    }

    @Override
    public void realmSet$cpp(Integer value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.cppIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(this.columnInfo.cppIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(this.columnInfo.cppIndex);
            } else {
                proxyState.row.setLong(this.columnInfo.cppIndex, (int) value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$date() {
        proxyState.realm.checkIfValid();
        // There is no isNull test because date is required; the cast to long has no effect on the
        // value.
        return (long) proxyState.row.getLong(this.columnInfo.dateIndex);
    }

    @Override
    public void realmSet$date(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // There is no null branch because the parameter is a primitive long; a write during
            // construction still needs acceptDefaultValue to be true.
            row.getTable().setLong(this.columnInfo.dateIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            // After construction the value is written as-is to the required date column.
            proxyState.row.setLong(this.columnInfo.dateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$gear() {
        proxyState.realm.checkIfValid();
        // Gear is read as a nullable Integer; a column holding null returns null and never 0.
        return proxyState.row.isNull(this.columnInfo.gearIndex) ? null : (int) proxyState.row.getLong(this.columnInfo.gearIndex);
    }

    @Override
    public void realmSet$gear(Integer value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.gearIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(this.columnInfo.gearIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(this.columnInfo.gearIndex);
            } else {
                proxyState.row.setLong(this.columnInfo.gearIndex, (int) value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Float realmGet$latG() {
        proxyState.realm.checkIfValid();
        // Same null-aware float read, keyed by latGIndex.
        return proxyState.row.isNull(this.columnInfo.latGIndex) ? null : (float) proxyState.row.getFloat(this.columnInfo.latGIndex);
    }

    @Override
    public void realmSet$latG(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.latGIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(this.columnInfo.latGIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(this.columnInfo.latGIndex);
            } else {
                proxyState.row.setFloat(this.columnInfo.latGIndex, (float) value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Float realmGet$lonG() {
        proxyState.realm.checkIfValid();
        // Same null-aware float read, keyed by lonGIndex.
        return proxyState.row.isNull(this.columnInfo.lonGIndex) ? null : (float) proxyState.row.getFloat(this.columnInfo.lonGIndex);
    }

    @Override
    public void realmSet$lonG(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.lonGIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(this.columnInfo.lonGIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(this.columnInfo.lonGIndex);
            } else {
                proxyState.row.setFloat(this.columnInfo.lonGIndex, (float) value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$odometer() {
        proxyState.realm.checkIfValid();
        // The odometer reading passes through the same int cast, so a stored value outside int
        // range reads back truncated.
        return proxyState.row.isNull(this.columnInfo.odometerIndex) ? null : (int) proxyState.row.getLong(this.columnInfo.odometerIndex);
    }

    @Override
    public void realmSet$odometer(Integer value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.odometerIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(this.columnInfo.odometerIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(this.columnInfo.odometerIndex);
            } else {
                proxyState.row.setLong(this.columnInfo.odometerIndex, (int) value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Float realmGet$speed() {
        proxyState.realm.checkIfValid();
        // Speed returns null for an empty column and otherwise the stored float.
        return proxyState.row.isNull(this.columnInfo.speedIndex) ? null : (float) proxyState.row.getFloat(this.columnInfo.speedIndex);
    }

    @Override
    public void realmSet$speed(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.speedIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(this.columnInfo.speedIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(this.columnInfo.speedIndex);
            } else {
                proxyState.row.setFloat(this.columnInfo.speedIndex, (float) value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Float realmGet$xSnap() {
        proxyState.realm.checkIfValid();
        // Same float read, keyed by xSnapIndex.
        return proxyState.row.isNull(this.columnInfo.xSnapIndex) ? null : (float) proxyState.row.getFloat(this.columnInfo.xSnapIndex);
    }

    @Override
    public void realmSet$xSnap(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.xSnapIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(this.columnInfo.xSnapIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(this.columnInfo.xSnapIndex);
            } else {
                proxyState.row.setFloat(this.columnInfo.xSnapIndex, (float) value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Float realmGet$ySnap() {
        proxyState.realm.checkIfValid();
        // Same float read, keyed by ySnapIndex.
        return proxyState.row.isNull(this.columnInfo.ySnapIndex) ? null : (float) proxyState.row.getFloat(this.columnInfo.ySnapIndex);
    }

    @Override
    public void realmSet$ySnap(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.ySnapIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(this.columnInfo.ySnapIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(this.columnInfo.ySnapIndex);
            } else {
                proxyState.row.setFloat(this.columnInfo.ySnapIndex, (float) value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$yawRate() {
        proxyState.realm.checkIfValid();
        // Same nullable integer read, keyed by yawRateIndex.
        return proxyState.row.isNull(this.columnInfo.yawRateIndex) ? null : (int) proxyState.row.getLong(this.columnInfo.yawRateIndex);
    }

    @Override
    public void realmSet$yawRate(Integer value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.yawRateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(this.columnInfo.yawRateIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(this.columnInfo.yawRateIndex);
            } else {
                // The value is unboxed, widened and stored; validity was checked just before.
                proxyState.row.setLong(this.columnInfo.yawRateIndex, (int) value);
            }
        }
    }


    /**
     * Holds one column key per persisted property, resolved by name from the schema. copyOrUpdate
     * and every accessor use these keys instead of looking columns up again, so every property in
     * the schema needs a field here.
     */
    public static final class AutoLogRecordColumnInfo extends ColumnInfo {

        /**
         * 各列的列索引
         */
        public long dateIndex;
        public long speedIndex;
        public long angleIndex;
        public long latGIndex;
        public long lonGIndex;
        public long gearIndex;
        public long yawRateIndex;
        public long appIndex;
        public long odometerIndex;
        public long brakeIndex;
        public long cppIndex;
        public long accXIndex;
        public long accYIndex;
        public long accZIndex;
        public long accXyAbsIndex;
        public long xSnapIndex;
        public long ySnapIndex;

        /**
         * AutoLogRecordColumnInfo 构造函数，初始化列信息
         *
         * @param schemaInfo OsSchemaInfo 类型的 Realm 模式信息
         */
        public AutoLogRecordColumnInfo(OsSchemaInfo schemaInfo) {

            // Sized for seventeen column entries, one for each persisted property added below.
            super(17, true);

            // Looked up by the same class name the static schema block registers, so the two names
            // must stay identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AutoLogRecord");

            // Each call records the mapping from the Java name to the Realm column name, here the
            // same string, and returns the column key stored in the field.
            this.dateIndex = this.addColumnDetails("date", "date", objectSchemaInfo);
            this.speedIndex = this.addColumnDetails("speed", "speed", objectSchemaInfo);
            this.angleIndex = this.addColumnDetails("angle", "angle", objectSchemaInfo);
            this.latGIndex = this.addColumnDetails("latG", "latG", objectSchemaInfo);
            this.lonGIndex = this.addColumnDetails("lonG", "lonG", objectSchemaInfo);
            this.gearIndex = this.addColumnDetails("gear", "gear", objectSchemaInfo);
            this.yawRateIndex = this.addColumnDetails("yawRate", "yawRate", objectSchemaInfo);
            this.appIndex = this.addColumnDetails("app", "app", objectSchemaInfo);
            this.odometerIndex = this.addColumnDetails("odometer", "odometer", objectSchemaInfo);
            this.brakeIndex = this.addColumnDetails("brake", "brake", objectSchemaInfo);
            this.cppIndex = this.addColumnDetails("cpp", "cpp", objectSchemaInfo);
            this.accXIndex = this.addColumnDetails("accX", "accX", objectSchemaInfo);
            this.accYIndex = this.addColumnDetails("accY", "accY", objectSchemaInfo);
            this.accZIndex = this.addColumnDetails("accZ", "accZ", objectSchemaInfo);
            this.accXyAbsIndex = this.addColumnDetails("accXyAbs", "accXyAbs", objectSchemaInfo);
            this.xSnapIndex = this.addColumnDetails("xSnap", "xSnap", objectSchemaInfo);
            this.ySnapIndex = this.addColumnDetails("ySnap", "ySnap", objectSchemaInfo);
        }

        /**
         * 将源列信息中的各列索引复制到目标列信息
         *
         * @param src ColumnInfo 类型的源列
         * @param dst ColumnInfo 类型的目标列
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {

            // Both arguments are cast, so passing column info for any other model throws
            // ClassCastException.
            final AutoLogRecordColumnInfo srcInfo = (AutoLogRecordColumnInfo) src;
            final AutoLogRecordColumnInfo dstInfo = (AutoLogRecordColumnInfo) dst;

            // All seventeen keys are copied so that dst points at exactly the same columns as src;
            // a property added to the schema needs a line here as well as in the constructor and
            // in copyOrUpdate.
            dstInfo.dateIndex = srcInfo.dateIndex;
            dstInfo.speedIndex = srcInfo.speedIndex;
            dstInfo.angleIndex = srcInfo.angleIndex;
            dstInfo.latGIndex = srcInfo.latGIndex;
            dstInfo.lonGIndex = srcInfo.lonGIndex;
            dstInfo.gearIndex = srcInfo.gearIndex;
            dstInfo.yawRateIndex = srcInfo.yawRateIndex;
            dstInfo.appIndex = srcInfo.appIndex;
            dstInfo.odometerIndex = srcInfo.odometerIndex;
            dstInfo.brakeIndex = srcInfo.brakeIndex;
            dstInfo.cppIndex = srcInfo.cppIndex;
            dstInfo.accXIndex = srcInfo.accXIndex;
            dstInfo.accYIndex = srcInfo.accYIndex;
            dstInfo.accZIndex = srcInfo.accZIndex;
            dstInfo.accXyAbsIndex = srcInfo.accXyAbsIndex;
            dstInfo.xSnapIndex = srcInfo.xSnapIndex;
            // ySnap is the last column key copied, which completes the set of seventeen.
            dstInfo.ySnapIndex = srcInfo.ySnapIndex;
        }
    }

}

/*
 * Maps a Lap record onto one row of the "Lap" table in a Realm database, so every read or write of
 * a field goes straight to the stored row. copyOrUpdate turns any Lap into a managed one: it fills
 * the shared object context with a realm, a row and column info, then constructs a LapProxy, whose
 * realm$injectObjectContext copies that context into its ProxyState. LapColumnInfo resolves each
 * property name to a column key once, and every accessor uses those keys. Setters behave one way
 * while the proxy is under construction and another once it is finished. Equality is decided by
 * realm path, version, frozen state, table name and object key, not by field values.
 */
package app.data.proxy;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import com.dalbetec.hondalogr_ext.data.realm.datalog.Lap;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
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
 * Extends Lap so it can be used wherever a Lap is expected, but none of its overrides touch Lap's
 * own fields: each realmGet$ or realmSet$ goes through proxyState.row at the key held in
 * columnInfo.
 */
public class LapProxy extends Lap
        implements RealmObjectProxy, LapProxyInterface {

    /**
     * Assigned once in the static block at the end of the class; it lists the 30 persisted
     * properties with their types, primary-key flag and required flag.
     */
    public static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO;

    /**
     * Holds the column key of each of the 30 Lap properties so accessors never look a column up by
     * name; an accessor reads its key from the instance stored in the proxy's columnInfo field.
     */
    public static final class LapColumnInfo extends ColumnInfo {
        /**
         * Despite the ColumnIndex suffix, each value is whatever addColumnDetails returned for
         * that property, and it is passed as the column argument to every Row and Table call.
         */
        public long idColumnIndex;
        public long indexColumnIndex;
        public long timeColumnIndex;
        public long startTimeColumnIndex;
        public long endTimeColumnIndex;
        public long oagCornerColumnIndex;
        public long oagEntryColumnIndex;
        public long oagExitColumnIndex;
        public long oagBalanceColumnIndex;
        public long oafEntryColumnIndex;
        public long oafExitColumnIndex;
        public long oasEntryColumnIndex;
        public long oasExitColumnIndex;
        public long oauEntryColumnIndex;
        public long oauExitColumnIndex;
        public long oavEntryColumnIndex;
        public long oavExitColumnIndex;
        public long sAverageColumnIndex;
        public long sBalanceColumnIndex;
        public long sFrictionColumnIndex;
        public long sSaturationColumnIndex;
        public long sVariationColumnIndex;
        public long cAverageColumnIndex;
        public long cBalanceColumnIndex;
        public long cFrictionColumnIndex;
        public long cSaturationColumnIndex;
        public long cVariationColumnIndex;
        public long scoreColumnIndex;
        public long rankColumnIndex;
        public long calcColumnIndex;

        /**
         * Resolves each property by name against the "Lap" entry of schemaInfo. The 30 passed to
         * super equals the number of addColumnDetails calls below, and the static block declares
         * the same 30, so a new property needs a field, a call here, a line in copy and raised
         * counts in both places.
         */
        public LapColumnInfo(OsSchemaInfo schemaInfo) {
            super(30, true);
            // Each property is registered with the same name as both first and second argument, so
            // the Java field name and the stored column name are identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Lap");
            this.idColumnIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.indexColumnIndex = addColumnDetails("index", "index", objectSchemaInfo);
            this.timeColumnIndex = addColumnDetails("time", "time", objectSchemaInfo);
            this.startTimeColumnIndex = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.endTimeColumnIndex = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.oagCornerColumnIndex = addColumnDetails("oagCorner", "oagCorner", objectSchemaInfo);
            this.oagEntryColumnIndex = addColumnDetails("oagEntry", "oagEntry", objectSchemaInfo);
            this.oagExitColumnIndex = addColumnDetails("oagExit", "oagExit", objectSchemaInfo);
            this.oagBalanceColumnIndex = addColumnDetails("oagBalance", "oagBalance", objectSchemaInfo);
            this.oafEntryColumnIndex = addColumnDetails("oafEntry", "oafEntry", objectSchemaInfo);
            this.oafExitColumnIndex = addColumnDetails("oafExit", "oafExit", objectSchemaInfo);
            this.oasEntryColumnIndex = addColumnDetails("oasEntry", "oasEntry", objectSchemaInfo);
            this.oasExitColumnIndex = addColumnDetails("oasExit", "oasExit", objectSchemaInfo);
            this.oauEntryColumnIndex = addColumnDetails("oauEntry", "oauEntry", objectSchemaInfo);
            this.oauExitColumnIndex = addColumnDetails("oauExit", "oauExit", objectSchemaInfo);
            this.oavEntryColumnIndex = addColumnDetails("oavEntry", "oavEntry", objectSchemaInfo);
            this.oavExitColumnIndex = addColumnDetails("oavExit", "oavExit", objectSchemaInfo);
            this.sAverageColumnIndex = addColumnDetails("sAverage", "sAverage", objectSchemaInfo);
            this.sBalanceColumnIndex = addColumnDetails("sBalance", "sBalance", objectSchemaInfo);
            this.sFrictionColumnIndex = addColumnDetails("sFriction", "sFriction", objectSchemaInfo);
            this.sSaturationColumnIndex = addColumnDetails("sSaturation", "sSaturation", objectSchemaInfo);
            this.sVariationColumnIndex = addColumnDetails("sVariation", "sVariation", objectSchemaInfo);
            this.cAverageColumnIndex = addColumnDetails("cAverage", "cAverage", objectSchemaInfo);
            this.cBalanceColumnIndex = addColumnDetails("cBalance", "cBalance", objectSchemaInfo);
            this.cFrictionColumnIndex = addColumnDetails("cFriction", "cFriction", objectSchemaInfo);
            this.cSaturationColumnIndex = addColumnDetails("cSaturation", "cSaturation", objectSchemaInfo);
            this.cVariationColumnIndex = addColumnDetails("cVariation", "cVariation", objectSchemaInfo);
            this.scoreColumnIndex = addColumnDetails("score", "score", objectSchemaInfo);
            this.rankColumnIndex = addColumnDetails("rank", "rank", objectSchemaInfo);
            this.calcColumnIndex = addColumnDetails("calc", "calc", objectSchemaInfo);
        }

        /**
         * Overwrites every column key of dst with the one from src; both arguments must really be
         * LapColumnInfo or the casts throw ClassCastException. A property left out here would keep
         * its old key in dst.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final LapColumnInfo srcInfo = (LapColumnInfo) src;
            final LapColumnInfo dstInfo = (LapColumnInfo) dst;
            dstInfo.idColumnIndex = srcInfo.idColumnIndex;
            dstInfo.indexColumnIndex = srcInfo.indexColumnIndex;
            dstInfo.timeColumnIndex = srcInfo.timeColumnIndex;
            dstInfo.startTimeColumnIndex = srcInfo.startTimeColumnIndex;
            dstInfo.endTimeColumnIndex = srcInfo.endTimeColumnIndex;
            dstInfo.oagCornerColumnIndex = srcInfo.oagCornerColumnIndex;
            dstInfo.oagEntryColumnIndex = srcInfo.oagEntryColumnIndex;
            dstInfo.oagExitColumnIndex = srcInfo.oagExitColumnIndex;
            dstInfo.oagBalanceColumnIndex = srcInfo.oagBalanceColumnIndex;
            dstInfo.oafEntryColumnIndex = srcInfo.oafEntryColumnIndex;
            dstInfo.oafExitColumnIndex = srcInfo.oafExitColumnIndex;
            dstInfo.oasEntryColumnIndex = srcInfo.oasEntryColumnIndex;
            dstInfo.oasExitColumnIndex = srcInfo.oasExitColumnIndex;
            dstInfo.oauEntryColumnIndex = srcInfo.oauEntryColumnIndex;
            dstInfo.oauExitColumnIndex = srcInfo.oauExitColumnIndex;
            dstInfo.oavEntryColumnIndex = srcInfo.oavEntryColumnIndex;
            dstInfo.oavExitColumnIndex = srcInfo.oavExitColumnIndex;
            dstInfo.sAverageColumnIndex = srcInfo.sAverageColumnIndex;
            dstInfo.sBalanceColumnIndex = srcInfo.sBalanceColumnIndex;
            dstInfo.sFrictionColumnIndex = srcInfo.sFrictionColumnIndex;
            dstInfo.sSaturationColumnIndex = srcInfo.sSaturationColumnIndex;
            dstInfo.sVariationColumnIndex = srcInfo.sVariationColumnIndex;
            dstInfo.cAverageColumnIndex = srcInfo.cAverageColumnIndex;
            dstInfo.cBalanceColumnIndex = srcInfo.cBalanceColumnIndex;
            dstInfo.cFrictionColumnIndex = srcInfo.cFrictionColumnIndex;
            dstInfo.cSaturationColumnIndex = srcInfo.cSaturationColumnIndex;
            dstInfo.cVariationColumnIndex = srcInfo.cVariationColumnIndex;
            dstInfo.scoreColumnIndex = srcInfo.scoreColumnIndex;
            dstInfo.rankColumnIndex = srcInfo.rankColumnIndex;
            dstInfo.calcColumnIndex = srcInfo.calcColumnIndex;
        }
    }

    /**
     * Null until realm$injectObjectContext runs; after that it supplies the column key for every
     * accessor.
     */
    public LapColumnInfo columnInfo;
    /**
     * Carries the realm, row and construction flags for this proxy; injection returns early once
     * it is set, so a proxy is never rebound to another row.
     */
    public ProxyState<Lap> proxyState;

    /**
     * proxyState is only assigned in realm$injectObjectContext, so that method must have run on
     * this object before this line, or it throws NullPointerException. Marking construction
     * finished moves every setter from the construction branch to the validated branch that writes
     * through the row.
     */
    public LapProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, acceptDefaultValue and excludeFields from the context held
     * by BaseRealm.objectContext into a new ProxyState. The caller must fill that context before
     * constructing the proxy and clear it afterwards, as both paths of copyOrUpdate do; the early
     * return makes any later call a no-op.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (LapColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<Lap>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * Checks that the realm is still usable before reading; id is the primary key and is returned
     * as a full long.
     */
    @Override
    public long realmGet$id() {
        proxyState.realm.checkIfValid();
        return (long) proxyState.row.getLong(columnInfo.idColumnIndex);
    }

    /**
     * During construction any value is ignored, because copyOrUpdate writes id through
     * OsObjectBuilder before the proxy exists. After construction every call fails: checkIfValid
     * runs first, so an invalid realm reports its own error before the primary-key RealmException
     * is thrown.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.underConstruction) {
            // do nothing
        } else {
            proxyState.realm.checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * The column stores a 64-bit integer and the cast keeps only its low 32 bits, so a stored
     * 4294967297 (2^32 + 1) would come back as 1; values written through realmSet$index always fit
     * because it takes an int.
     */
    @Override
    public int realmGet$index() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.indexColumnIndex);
    }

    /**
     * While under construction the call is dropped unless acceptDefaultValue is set; copyOrUpdate
     * sets it to false, so values already in the row survive. When accepted, the write goes
     * through the Table with the row's object key, and the trailing true marks it as a default
     * value. Once construction has finished, the realm is validated and the row is written
     * directly.
     */
    @Override
    public void realmSet$index(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.indexColumnIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.indexColumnIndex, value);
        }
    }

    /**
     * Same narrowing as realmGet$index: the stored long is cast to int and only its low 32 bits
     * are kept.
     */
    @Override
    public int realmGet$time() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.timeColumnIndex);
    }

    /**
     * Follows realmSet$index: ignored under construction unless default values are accepted,
     * otherwise written through the row after validation; the int widens to long with no loss.
     */
    @Override
    public void realmSet$time(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.timeColumnIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.timeColumnIndex, value);
        }
    }

    /**
     * Returned as a full long, so unlike index and time no bits are dropped.
     */
    @Override
    public long realmGet$startTime() {
        proxyState.realm.checkIfValid();
        return (long) proxyState.row.getLong(columnInfo.startTimeColumnIndex);
    }

    /**
     * The long is stored exactly as given; the column is required in the schema, so there is no
     * null branch.
     */
    @Override
    public void realmSet$startTime(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.startTimeColumnIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.startTimeColumnIndex, value);
        }
    }

    /**
     * The (long) cast changes nothing, since getLong already returns a long.
     */
    @Override
    public long realmGet$endTime() {
        proxyState.realm.checkIfValid();
        return (long) proxyState.row.getLong(columnInfo.endTimeColumnIndex);
    }

    /**
     * Nothing here ties endTime to startTime; any long, including one below startTime, is stored
     * unchanged.
     */
    @Override
    public void realmSet$endTime(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.endTimeColumnIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.endTimeColumnIndex, value);
        }
    }

    /**
     * The column is nullable, so isNull is tested first and a null cell comes back as null;
     * otherwise the primitive float is boxed into a Float.
     */
    @Override
    public Float realmGet$oagCorner() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.oagCornerColumnIndex)) {
            return null;
        }
        return (Float) proxyState.row.getFloat(columnInfo.oagCornerColumnIndex);
    }

    /**
     * null goes to setNull and any other value to setFloat, both in the construction branch
     * (through the Table, marked as default) and in the normal branch (through the row). Unboxing
     * happens only on the non-null path, so passing null never throws here.
     */
    @Override
    public void realmSet$oagCorner(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.oagCornerColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.oagCornerColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.oagCornerColumnIndex);
            } else {
                proxyState.row.setFloat(columnInfo.oagCornerColumnIndex, value);
            }
        }
    }

    /**
     * Same null test as realmGet$oagCorner, made against the oagEntry key.
     */
    @Override
    public Float realmGet$oagEntry() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.oagEntryColumnIndex)) {
            return null;
        }
        return (Float) proxyState.row.getFloat(columnInfo.oagEntryColumnIndex);
    }

    /**
     * Writes null or the unboxed float to oagEntry; while under construction with
     * acceptDefaultValue false the call leaves the row untouched.
     */
    @Override
    public void realmSet$oagEntry(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.oagEntryColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.oagEntryColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.oagEntryColumnIndex);
            } else {
                proxyState.row.setFloat(columnInfo.oagEntryColumnIndex, value);
            }
        }
    }

    /**
     * Returns null for a null oagExit cell, otherwise the stored float boxed as Float.
     */
    @Override
    public Float realmGet$oagExit() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.oagExitColumnIndex)) {
            return null;
        }
        return (Float) proxyState.row.getFloat(columnInfo.oagExitColumnIndex);
    }

    /**
     * After construction checkIfValid runs before anything is written, so a call against an
     * invalid realm changes nothing in oagExit.
     */
    @Override
    public void realmSet$oagExit(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.oagExitColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.oagExitColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.oagExitColumnIndex);
            } else {
                proxyState.row.setFloat(columnInfo.oagExitColumnIndex, value);
            }
        }
    }

    /**
     * The value comes straight from its own column; nothing here derives it from the other oag
     * columns.
     */
    @Override
    public Float realmGet$oagBalance() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.oagBalanceColumnIndex)) {
            return null;
        }
        return (Float) proxyState.row.getFloat(columnInfo.oagBalanceColumnIndex);
    }

    /**
     * Stores the given value as is; no other oag column is read or changed when oagBalance is set.
     */
    @Override
    public void realmSet$oagBalance(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.oagBalanceColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.oagBalanceColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.oagBalanceColumnIndex);
            } else {
                proxyState.row.setFloat(columnInfo.oagBalanceColumnIndex, value);
            }
        }
    }

    /**
     * 0.0f and null stay distinct: a stored zero passes the isNull test and returns 0.0, while a
     * null cell returns null.
     */
    @Override
    public Float realmGet$oafEntry() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.oafEntryColumnIndex)) {
            return null;
        }
        return (Float) proxyState.row.getFloat(columnInfo.oafEntryColumnIndex);
    }

    /**
     * Under construction the write goes through row.getTable() with this row's object key rather
     * than through the row itself, and is skipped entirely when acceptDefaultValue is false.
     */
    @Override
    public void realmSet$oafEntry(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.oafEntryColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.oafEntryColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.oafEntryColumnIndex);
            } else {
                proxyState.row.setFloat(columnInfo.oafEntryColumnIndex, value);
            }
        }
    }

    /**
     * Reads oafExit under the same rules as the other float columns: validate the realm, return
     * null for a null cell, else box the float.
     */
    @Override
    public Float realmGet$oafExit() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.oafExitColumnIndex)) {
            return null;
        }
        return (Float) proxyState.row.getFloat(columnInfo.oafExitColumnIndex);
    }

    /**
     * Setting null clears oafExit; any non-null Float is unboxed once and written as a float.
     */
    @Override
    public void realmSet$oafExit(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.oafExitColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.oafExitColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.oafExitColumnIndex);
            } else {
                proxyState.row.setFloat(columnInfo.oafExitColumnIndex, value);
            }
        }
    }

    /**
     * Nullable float read; the isNull check must come before getFloat, because a primitive float
     * cannot represent a missing value.
     */
    @Override
    public Float realmGet$oasEntry() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.oasEntryColumnIndex)) {
            return null;
        }
        return (Float) proxyState.row.getFloat(columnInfo.oasEntryColumnIndex);
    }

    /**
     * Writes to oasEntry only; no paired oasExit value is checked or adjusted.
     */
    @Override
    public void realmSet$oasEntry(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.oasEntryColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.oasEntryColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.oasEntryColumnIndex);
            } else {
                proxyState.row.setFloat(columnInfo.oasEntryColumnIndex, value);
            }
        }
    }

    /**
     * Returns the stored oasExit value boxed, or null when the cell is null.
     */
    @Override
    public Float realmGet$oasExit() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.oasExitColumnIndex)) {
            return null;
        }
        return (Float) proxyState.row.getFloat(columnInfo.oasExitColumnIndex);
    }

    /**
     * Once construction is finished, oasExit is written through the live row, so the change
     * applies to the stored object.
     */
    @Override
    public void realmSet$oasExit(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.oasExitColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.oasExitColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.oasExitColumnIndex);
            } else {
                proxyState.row.setFloat(columnInfo.oasExitColumnIndex, value);
            }
        }
    }

    /**
     * Same validated, null-aware read as the other float columns, using the oauEntry key.
     */
    @Override
    public Float realmGet$oauEntry() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.oauEntryColumnIndex)) {
            return null;
        }
        return (Float) proxyState.row.getFloat(columnInfo.oauEntryColumnIndex);
    }

    /**
     * While under construction, a null oauEntry is written as a default null through the Table and
     * a non-null one as a default float.
     */
    @Override
    public void realmSet$oauEntry(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.oauEntryColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.oauEntryColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.oauEntryColumnIndex);
            } else {
                proxyState.row.setFloat(columnInfo.oauEntryColumnIndex, value);
            }
        }
    }

    /**
     * Reads oauExit; a null cell yields null rather than a number.
     */
    @Override
    public Float realmGet$oauExit() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.oauExitColumnIndex)) {
            return null;
        }
        return (Float) proxyState.row.getFloat(columnInfo.oauExitColumnIndex);
    }

    /**
     * Each branch tests value for null before writing, so null reaches setNull and is never
     * unboxed.
     */
    @Override
    public void realmSet$oauExit(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.oauExitColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.oauExitColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.oauExitColumnIndex);
            } else {
                proxyState.row.setFloat(columnInfo.oauExitColumnIndex, value);
            }
        }
    }

    /**
     * Returns oavEntry as a Float, or null when the cell is null.
     */
    @Override
    public Float realmGet$oavEntry() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.oavEntryColumnIndex)) {
            return null;
        }
        return (Float) proxyState.row.getFloat(columnInfo.oavEntryColumnIndex);
    }

    /**
     * Dropped under construction unless acceptDefaultValue is true; otherwise the realm is
     * validated before oavEntry is written through the row.
     */
    @Override
    public void realmSet$oavEntry(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.oavEntryColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.oavEntryColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.oavEntryColumnIndex);
            } else {
                proxyState.row.setFloat(columnInfo.oavEntryColumnIndex, value);
            }
        }
    }

    /**
     * Reads oavExit; the realm check comes before any row access.
     */
    @Override
    public Float realmGet$oavExit() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.oavExitColumnIndex)) {
            return null;
        }
        return (Float) proxyState.row.getFloat(columnInfo.oavExitColumnIndex);
    }

    /**
     * The last of the o-prefixed float setters; like the others it writes only its own column.
     */
    @Override
    public void realmSet$oavExit(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.oavExitColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.oavExitColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.oavExitColumnIndex);
            } else {
                proxyState.row.setFloat(columnInfo.oavExitColumnIndex, value);
            }
        }
    }

    /**
     * Reads sAverage from its own column; nothing here computes it from other columns.
     */
    @Override
    public Float realmGet$sAverage() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.sAverageColumnIndex)) {
            return null;
        }
        return (Float) proxyState.row.getFloat(columnInfo.sAverageColumnIndex);
    }

    /**
     * A value stored in sAverage is kept exactly as passed; nothing recomputes it when other
     * columns change.
     */
    @Override
    public void realmSet$sAverage(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.sAverageColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.sAverageColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.sAverageColumnIndex);
            } else {
                proxyState.row.setFloat(columnInfo.sAverageColumnIndex, value);
            }
        }
    }

    /**
     * Nullable float read of sBalance: null for a null cell, otherwise the boxed float.
     */
    @Override
    public Float realmGet$sBalance() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.sBalanceColumnIndex)) {
            return null;
        }
        return (Float) proxyState.row.getFloat(columnInfo.sBalanceColumnIndex);
    }

    /**
     * Writes null or the given float to sBalance; under construction the write is marked as a
     * default value.
     */
    @Override
    public void realmSet$sBalance(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.sBalanceColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.sBalanceColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.sBalanceColumnIndex);
            } else {
                proxyState.row.setFloat(columnInfo.sBalanceColumnIndex, value);
            }
        }
    }

    /**
     * Validates the realm and returns sFriction, or null when the cell holds no value.
     */
    @Override
    public Float realmGet$sFriction() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.sFrictionColumnIndex)) {
            return null;
        }
        return (Float) proxyState.row.getFloat(columnInfo.sFrictionColumnIndex);
    }

    /**
     * sFriction accepts any float, including negatives and NaN, with no range check.
     */
    @Override
    public void realmSet$sFriction(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.sFrictionColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.sFrictionColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.sFrictionColumnIndex);
            } else {
                proxyState.row.setFloat(columnInfo.sFrictionColumnIndex, value);
            }
        }
    }

    /**
     * Returns the stored sSaturation float, or null for an empty cell.
     */
    @Override
    public Float realmGet$sSaturation() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.sSaturationColumnIndex)) {
            return null;
        }
        return (Float) proxyState.row.getFloat(columnInfo.sSaturationColumnIndex);
    }

    /**
     * Null clears sSaturation; otherwise the float is written through the row after the realm
     * check.
     */
    @Override
    public void realmSet$sSaturation(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.sSaturationColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.sSaturationColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.sSaturationColumnIndex);
            } else {
                proxyState.row.setFloat(columnInfo.sSaturationColumnIndex, value);
            }
        }
    }

    /**
     * Last of the s-prefixed float reads; same null handling as the rest.
     */
    @Override
    public Float realmGet$sVariation() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.sVariationColumnIndex)) {
            return null;
        }
        return (Float) proxyState.row.getFloat(columnInfo.sVariationColumnIndex);
    }

    /**
     * Writes sVariation; while under construction the call is skipped when acceptDefaultValue is
     * false.
     */
    @Override
    public void realmSet$sVariation(Float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.sVariationColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.sVariationColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.sVariationColumnIndex);
            } else {
                proxyState.row.setFloat(columnInfo.sVariationColumnIndex, value);
            }
        }
    }

    /**
     * The c-prefixed columns are nullable integers: a null cell returns null; otherwise the stored
     * long is narrowed to int, keeping its low 32 bits, and boxed as Integer.
     */
    @Override
    public Integer realmGet$cAverage() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.cAverageColumnIndex)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.cAverageColumnIndex);
    }

    /**
     * null goes to setNull; any other Integer is unboxed and widened to long, so every int value,
     * for example -5, is stored exactly.
     */
    @Override
    public void realmSet$cAverage(Integer value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.cAverageColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.cAverageColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.cAverageColumnIndex);
            } else {
                proxyState.row.setLong(columnInfo.cAverageColumnIndex, (long) value);
            }
        }
    }

    /**
     * Returns cBalance as an Integer, or null for a null cell; the long-to-int narrowing is the
     * same as for cAverage.
     */
    @Override
    public Integer realmGet$cBalance() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.cBalanceColumnIndex)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.cBalanceColumnIndex);
    }

    /**
     * Under construction the Integer is unboxed and passed to Table.setLong as a default value;
     * after construction it is explicitly widened with (long).
     */
    @Override
    public void realmSet$cBalance(Integer value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.cBalanceColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.cBalanceColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.cBalanceColumnIndex);
            } else {
                proxyState.row.setLong(columnInfo.cBalanceColumnIndex, (long) value);
            }
        }
    }

    /**
     * Nullable integer read of cFriction; the realm is validated before the row is touched.
     */
    @Override
    public Integer realmGet$cFriction() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.cFrictionColumnIndex)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.cFrictionColumnIndex);
    }

    /**
     * Writes null or the widened int to cFriction; the call is skipped under construction when
     * acceptDefaultValue is false.
     */
    @Override
    public void realmSet$cFriction(Integer value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.cFrictionColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.cFrictionColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.cFrictionColumnIndex);
            } else {
                proxyState.row.setLong(columnInfo.cFrictionColumnIndex, (long) value);
            }
        }
    }

    /**
     * Reads cSaturation; zero and null stay distinct because isNull is tested first.
     */
    @Override
    public Integer realmGet$cSaturation() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.cSaturationColumnIndex)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.cSaturationColumnIndex);
    }

    /**
     * Any int, including zero and negatives, is stored in cSaturation unchanged.
     */
    @Override
    public void realmSet$cSaturation(Integer value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.cSaturationColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.cSaturationColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.cSaturationColumnIndex);
            } else {
                proxyState.row.setLong(columnInfo.cSaturationColumnIndex, (long) value);
            }
        }
    }

    /**
     * Returns cVariation boxed, or null when the cell is empty.
     */
    @Override
    public Integer realmGet$cVariation() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.cVariationColumnIndex)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.cVariationColumnIndex);
    }

    /**
     * Null clears cVariation; otherwise the int is stored as a long through the row once
     * construction is finished.
     */
    @Override
    public void realmSet$cVariation(Integer value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.cVariationColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.cVariationColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.cVariationColumnIndex);
            } else {
                proxyState.row.setLong(columnInfo.cVariationColumnIndex, (long) value);
            }
        }
    }

    /**
     * score is read from its own column; nothing here derives it from other columns, and a null
     * cell returns null.
     */
    @Override
    public Integer realmGet$score() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.scoreColumnIndex)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.scoreColumnIndex);
    }

    /**
     * Stores the given score or null; nothing here ties score to rank.
     */
    @Override
    public void realmSet$score(Integer value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.scoreColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.scoreColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.scoreColumnIndex);
            } else {
                proxyState.row.setLong(columnInfo.scoreColumnIndex, (long) value);
            }
        }
    }

    /**
     * Returns rank as an Integer, or null when none is stored.
     */
    @Override
    public Integer realmGet$rank() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.rankColumnIndex)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.rankColumnIndex);
    }

    /**
     * rank accepts any int or null; duplicates across laps are not checked here.
     */
    @Override
    public void realmSet$rank(Integer value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.rankColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.rankColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.rankColumnIndex);
            } else {
                proxyState.row.setLong(columnInfo.rankColumnIndex, (long) value);
            }
        }
    }

    /**
     * calc is a required boolean column, so there is no null test and a primitive is returned.
     */
    @Override
    public boolean realmGet$calc() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.calcColumnIndex);
    }

    /**
     * Same two-branch pattern as the other setters, writing a boolean; a false written under
     * construction is still marked as a default value when accepted.
     */
    @Override
    public void realmSet$calc(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.calcColumnIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.calcColumnIndex, value);
        }
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid reports false, before any getter's
     * checkIfValid could throw. Otherwise every column is listed in schema order, for example Lap
     * = proxy[{id:7},{index:2},...,{oagCorner:null},...,{calc:false}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Lap = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time());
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
        stringBuilder.append("{oagCorner:");
        // Each nullable getter is called twice, once for the null test and once for the value; a
        // null value prints as the text null.
        stringBuilder.append(realmGet$oagCorner() != null ? realmGet$oagCorner() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oagEntry:");
        stringBuilder.append(realmGet$oagEntry() != null ? realmGet$oagEntry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oagExit:");
        stringBuilder.append(realmGet$oagExit() != null ? realmGet$oagExit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oagBalance:");
        stringBuilder.append(realmGet$oagBalance() != null ? realmGet$oagBalance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oafEntry:");
        stringBuilder.append(realmGet$oafEntry() != null ? realmGet$oafEntry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oafExit:");
        stringBuilder.append(realmGet$oafExit() != null ? realmGet$oafExit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oasEntry:");
        stringBuilder.append(realmGet$oasEntry() != null ? realmGet$oasEntry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oasExit:");
        stringBuilder.append(realmGet$oasExit() != null ? realmGet$oasExit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oauEntry:");
        stringBuilder.append(realmGet$oauEntry() != null ? realmGet$oauEntry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oauExit:");
        stringBuilder.append(realmGet$oauExit() != null ? realmGet$oauExit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oavEntry:");
        stringBuilder.append(realmGet$oavEntry() != null ? realmGet$oavEntry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oavExit:");
        stringBuilder.append(realmGet$oavExit() != null ? realmGet$oavExit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sAverage:");
        stringBuilder.append(realmGet$sAverage() != null ? realmGet$sAverage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sBalance:");
        stringBuilder.append(realmGet$sBalance() != null ? realmGet$sBalance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sFriction:");
        stringBuilder.append(realmGet$sFriction() != null ? realmGet$sFriction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sSaturation:");
        stringBuilder.append(realmGet$sSaturation() != null ? realmGet$sSaturation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sVariation:");
        stringBuilder.append(realmGet$sVariation() != null ? realmGet$sVariation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cAverage:");
        stringBuilder.append(realmGet$cAverage() != null ? realmGet$cAverage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cBalance:");
        stringBuilder.append(realmGet$cBalance() != null ? realmGet$cBalance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cFriction:");
        stringBuilder.append(realmGet$cFriction() != null ? realmGet$cFriction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cSaturation:");
        stringBuilder.append(realmGet$cSaturation() != null ? realmGet$cSaturation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cVariation:");
        stringBuilder.append(realmGet$cVariation() != null ? realmGet$cVariation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{score:");
        stringBuilder.append(realmGet$score() != null ? realmGet$score() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rank:");
        stringBuilder.append(realmGet$rank() != null ? realmGet$rank() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calc:");
        stringBuilder.append(realmGet$calc());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the realm and row this proxy is bound to; copyOrUpdate reads it to decide whether an
     * object already belongs to a realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and object key. These are the identity fields equals
     * compares, minus frozen state and version, so any two equal proxies always get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves: key 0x100000002 gives
        // 0x100000002 ^ 0x1 = 0x100000003, and the int cast leaves 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row, in realms with the same path,
     * the same frozen state and the same version; the field values are never compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Exact class check, so a plain Lap or any other subclass is never equal to a proxy, even
        // with identical values.
        if (LapProxy.class != obj.getClass()) return false;
        LapProxy aLap = (LapProxy)obj;

        final BaseRealm otherRealm = aLap.proxyState.realm;

        String path = proxyState.realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        // A frozen and a live view of the same row compare unequal, yet they hash alike, which the
        // equals and hashCode contract allows.
        if (proxyState.realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Views of one row taken at different versions are unequal, so the same object read before
        // and after a write may not match.
        if (!proxyState.realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aLap.proxyState.row.getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }

        // The final check is the row's object key within the table, after path, state, version and
        // table name have already matched.
        if (proxyState.row.getObjectKey() != aLap.proxyState.row.getObjectKey()) {
            return false;
        }

        return true;
    }

    static {
        // Declares 30 properties, matching the count passed to the builder. By the flags, only id
        // is the primary key and no property is indexed; id, index, time, startTime, endTime and
        // calc are required, matching their primitive accessors, while the float, c-prefixed,
        // score and rank columns accept null, matching their boxed accessors.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Lap", false, 30, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "index", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "time", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "startTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "endTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "oagCorner", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "oagEntry", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "oagExit", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "oagBalance", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "oafEntry", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "oafExit", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "oasEntry", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "oasExit", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "oauEntry", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "oauExit", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "oavEntry", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "oavExit", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "sAverage", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "sBalance", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "sFriction", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "sSaturation", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "sVariation", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "cAverage", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "cBalance", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "cFriction", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "cSaturation", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "cVariation", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "score", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "rank", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "calc", RealmFieldType.BOOLEAN, false, false, true);
        EXPECTED_OBJECT_SCHEMA_INFO = builder.build();
    }

    // Returns a managed copy of the object; with update set, an existing row with the same id is overwritten.
    public static Lap copyOrUpdate(Realm realm, LapColumnInfo columnInfo, Lap object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy bound to a realm is not copied: if that realm belongs to another thread the
        // call throws, and if it has the same path as the target the object is returned unchanged.
        // A proxy from a realm with another path, a frozen proxy, or a Lap not bound to any realm
        // falls through and is copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().realm != null) {
                BaseRealm cachedRealm = cachedRealmObject.realmGet$proxyState().realm;
                if (cachedRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                            + " threads cannot be copied into this Realm instance.");
                }
                if (cachedRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched up front because the update path binds its proxy through this context before any
        // values are written.
        BaseRealm.RealmObjectContext localContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // cache maps each source object to the proxy already produced for it, so a source met
        // twice in one copy yields a single managed object.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (Lap) cachedProxy;
        }

        Lap realmObject = null;
        boolean canUpdate = update;
        // With update set, the row to overwrite is found by primary key. Example: for a Lap with
        // id 42 and no stored row with 42, findFirstLong returns NO_MATCH, canUpdate turns false
        // and a new row is inserted; if a row with 42 exists, it is kept and its values are
        // replaced.
        if (canUpdate) {
            Table table = realm.schema.getTable(Lap.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((LapProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The context is filled only for the LapProxy constructor, whose injection step
                // copies it; acceptDefaultValue false makes any setter call during construction
                // leave the existing row untouched. The finally clears the context even if
                // construction throws, so the next proxy never sees this realm and row.
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    localContext.realm = realm;
                    localContext.row = row;
                    localContext.columnInfo = columnInfo;
                    localContext.acceptDefaultValue = false;
                    localContext.excludeFields = excludeFields;
                    realmObject = new LapProxy();
                    // Registered in the cache before the builder writes, so the returned object is
                    // the cached proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    localContext.clear();
                }
            }
        }
        // All 30 values, including id, are collected from the source and written in one step by
        // updateExistingTopLevelObject; realmObject is already bound to the row found by that id,
        // so it shows the new values.
        if (canUpdate) {
            Table table = realm.schema.getTable(Lap.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.idColumnIndex, ((LapProxyInterface) object).realmGet$id());
            builder.addInteger(columnInfo.indexColumnIndex, ((LapProxyInterface) object).realmGet$index());
            builder.addInteger(columnInfo.timeColumnIndex, ((LapProxyInterface) object).realmGet$time());
            builder.addInteger(columnInfo.startTimeColumnIndex, ((LapProxyInterface) object).realmGet$startTime());
            builder.addInteger(columnInfo.endTimeColumnIndex, ((LapProxyInterface) object).realmGet$endTime());
            builder.addFloat(columnInfo.oagCornerColumnIndex, ((LapProxyInterface) object).realmGet$oagCorner());
            builder.addFloat(columnInfo.oagEntryColumnIndex, ((LapProxyInterface) object).realmGet$oagEntry());
            builder.addFloat(columnInfo.oagExitColumnIndex, ((LapProxyInterface) object).realmGet$oagExit());
            builder.addFloat(columnInfo.oagBalanceColumnIndex, ((LapProxyInterface) object).realmGet$oagBalance());
            builder.addFloat(columnInfo.oafEntryColumnIndex, ((LapProxyInterface) object).realmGet$oafEntry());
            builder.addFloat(columnInfo.oafExitColumnIndex, ((LapProxyInterface) object).realmGet$oafExit());
            builder.addFloat(columnInfo.oasEntryColumnIndex, ((LapProxyInterface) object).realmGet$oasEntry());
            builder.addFloat(columnInfo.oasExitColumnIndex, ((LapProxyInterface) object).realmGet$oasExit());
            builder.addFloat(columnInfo.oauEntryColumnIndex, ((LapProxyInterface) object).realmGet$oauEntry());
            builder.addFloat(columnInfo.oauExitColumnIndex, ((LapProxyInterface) object).realmGet$oauExit());
            builder.addFloat(columnInfo.oavEntryColumnIndex, ((LapProxyInterface) object).realmGet$oavEntry());
            builder.addFloat(columnInfo.oavExitColumnIndex, ((LapProxyInterface) object).realmGet$oavExit());
            builder.addFloat(columnInfo.sAverageColumnIndex, ((LapProxyInterface) object).realmGet$sAverage());
            builder.addFloat(columnInfo.sBalanceColumnIndex, ((LapProxyInterface) object).realmGet$sBalance());
            builder.addFloat(columnInfo.sFrictionColumnIndex, ((LapProxyInterface) object).realmGet$sFriction());
            builder.addFloat(columnInfo.sSaturationColumnIndex, ((LapProxyInterface) object).realmGet$sSaturation());
            builder.addFloat(columnInfo.sVariationColumnIndex, ((LapProxyInterface) object).realmGet$sVariation());
            builder.addInteger(columnInfo.cAverageColumnIndex, ((LapProxyInterface) object).realmGet$cAverage());
            builder.addInteger(columnInfo.cBalanceColumnIndex, ((LapProxyInterface) object).realmGet$cBalance());
            builder.addInteger(columnInfo.cFrictionColumnIndex, ((LapProxyInterface) object).realmGet$cFriction());
            builder.addInteger(columnInfo.cSaturationColumnIndex, ((LapProxyInterface) object).realmGet$cSaturation());
            builder.addInteger(columnInfo.cVariationColumnIndex, ((LapProxyInterface) object).realmGet$cVariation());
            builder.addInteger(columnInfo.scoreColumnIndex, ((LapProxyInterface) object).realmGet$score());
            builder.addInteger(columnInfo.rankColumnIndex, ((LapProxyInterface) object).realmGet$rank());
            builder.addBoolean(columnInfo.calcColumnIndex, ((LapProxyInterface) object).realmGet$calc());

            builder.updateExistingTopLevelObject();
        } else {
            // Repeats the cache lookup just before inserting; a hit returns the proxy already made
            // for this source.
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (Lap) cachedRealmObject;
            }

            // Insert path: no lookup by id is done here, so the id from the source is written as
            // given.
            Table table = realm.schema.getTable(Lap.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.idColumnIndex, ((LapProxyInterface) object).realmGet$id());
            builder.addInteger(columnInfo.indexColumnIndex, ((LapProxyInterface) object).realmGet$index());
            builder.addInteger(columnInfo.timeColumnIndex, ((LapProxyInterface) object).realmGet$time());
            builder.addInteger(columnInfo.startTimeColumnIndex, ((LapProxyInterface) object).realmGet$startTime());
            builder.addInteger(columnInfo.endTimeColumnIndex, ((LapProxyInterface) object).realmGet$endTime());
            builder.addFloat(columnInfo.oagCornerColumnIndex, ((LapProxyInterface) object).realmGet$oagCorner());
            builder.addFloat(columnInfo.oagEntryColumnIndex, ((LapProxyInterface) object).realmGet$oagEntry());
            builder.addFloat(columnInfo.oagExitColumnIndex, ((LapProxyInterface) object).realmGet$oagExit());
            builder.addFloat(columnInfo.oagBalanceColumnIndex, ((LapProxyInterface) object).realmGet$oagBalance());
            builder.addFloat(columnInfo.oafEntryColumnIndex, ((LapProxyInterface) object).realmGet$oafEntry());
            builder.addFloat(columnInfo.oafExitColumnIndex, ((LapProxyInterface) object).realmGet$oafExit());
            builder.addFloat(columnInfo.oasEntryColumnIndex, ((LapProxyInterface) object).realmGet$oasEntry());
            builder.addFloat(columnInfo.oasExitColumnIndex, ((LapProxyInterface) object).realmGet$oasExit());
            builder.addFloat(columnInfo.oauEntryColumnIndex, ((LapProxyInterface) object).realmGet$oauEntry());
            builder.addFloat(columnInfo.oauExitColumnIndex, ((LapProxyInterface) object).realmGet$oauExit());
            builder.addFloat(columnInfo.oavEntryColumnIndex, ((LapProxyInterface) object).realmGet$oavEntry());
            builder.addFloat(columnInfo.oavExitColumnIndex, ((LapProxyInterface) object).realmGet$oavExit());
            builder.addFloat(columnInfo.sAverageColumnIndex, ((LapProxyInterface) object).realmGet$sAverage());
            builder.addFloat(columnInfo.sBalanceColumnIndex, ((LapProxyInterface) object).realmGet$sBalance());
            builder.addFloat(columnInfo.sFrictionColumnIndex, ((LapProxyInterface) object).realmGet$sFriction());
            builder.addFloat(columnInfo.sSaturationColumnIndex, ((LapProxyInterface) object).realmGet$sSaturation());
            builder.addFloat(columnInfo.sVariationColumnIndex, ((LapProxyInterface) object).realmGet$sVariation());
            builder.addInteger(columnInfo.cAverageColumnIndex, ((LapProxyInterface) object).realmGet$cAverage());
            builder.addInteger(columnInfo.cBalanceColumnIndex, ((LapProxyInterface) object).realmGet$cBalance());
            builder.addInteger(columnInfo.cFrictionColumnIndex, ((LapProxyInterface) object).realmGet$cFriction());
            builder.addInteger(columnInfo.cSaturationColumnIndex, ((LapProxyInterface) object).realmGet$cSaturation());
            builder.addInteger(columnInfo.cVariationColumnIndex, ((LapProxyInterface) object).realmGet$cVariation());
            builder.addInteger(columnInfo.scoreColumnIndex, ((LapProxyInterface) object).realmGet$score());
            builder.addInteger(columnInfo.rankColumnIndex, ((LapProxyInterface) object).realmGet$rank());
            builder.addBoolean(columnInfo.calcColumnIndex, ((LapProxyInterface) object).realmGet$calc());

            // createNewObject returns the new row, and the proxy is bound to it through the object
            // context as on the update path, but with column info taken from realm.schema rather
            // than from the columnInfo argument.
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            ColumnInfo objectColumnInfo = realm.schema.getColumnInfo(Lap.class);
            List<String> excludeFields = Collections.emptyList();
            context.realm = realm;
            context.row = row;
            context.columnInfo = objectColumnInfo;
            context.acceptDefaultValue = false;
            context.excludeFields = excludeFields;
            realmObject = new LapProxy();
            // Cleared right after construction so the realm and row filled in above are not left
            // in the context for the next proxy.
            context.clear();
            cache.put(object, (RealmObjectProxy) realmObject);
        }

        // Non-null on every path that reaches here: the proxy on the existing row when updating,
        // or on the new row otherwise.
        return realmObject;
    }
}

/*
 * Carries the nine arguments of one navigation action in a string-keyed map: a comparison log and
 * lap, plus a second log, each with a reference type, user id and location name. The constructor
 * checks and fills the map, and typed getters cast the entries back. equals, hashCode and toString
 * all read through those getters, so they agree on the same keys. The Navigation library takes the
 * destination from getActionId and the values from getArguments, which copies each map entry into
 * a Bundle under the same key.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;

import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType;

import e.a.a.a.FormatUtils;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.honda.logr2.R;

public class ActionVsLogSelectToVsLapSelectFragment implements NavDirections {
    /**
     * Keys here are reused word for word as Bundle keys by getArguments. A key renamed in the
     * constructor must also change in its getter, in equals and in getArguments. Long ids are
     * stored boxed and unboxed again by their getters.
     */
    public final HashMap<String, Object> values;

    public ActionVsLogSelectToVsLapSelectFragment(long comparisonLogId, long comparisonLapId, DataLogReferenceType comparisonReferenceType, String comparisonOtherUserId, String comparisonLocationName, long logId, DataLogReferenceType referenceType, String otherUserId, String locationName) {
        // Passes null for the EmptyArgsHolder, which the ten-argument constructor never reads, so
        // both constructors give the same null checks and map contents.
        this(comparisonLogId, comparisonLapId, comparisonReferenceType, comparisonOtherUserId, comparisonLocationName, logId, referenceType, otherUserId, locationName, null);
    }

    public ActionVsLogSelectToVsLapSelectFragment(long comparisonLogId, long comparisonLapId, DataLogReferenceType comparisonReferenceType, String comparisonOtherUserId, String comparisonLocationName, long logId, DataLogReferenceType referenceType, String otherUserId, String locationName, EmptyArgsHolder emptyArgsHolder) {
        // Each long id is boxed and stored without checks, while each reference argument is
        // null-checked in parameter order. The first null one decides the message: with both
        // otherUserId and locationName null, the exception names otherUserId. Entries already put
        // are lost, because the throw ends construction before the object is returned.
        HashMap<String, Object> hashMap = new HashMap<>();
        this.values = hashMap;
        hashMap.put("comparisonLogId", Long.valueOf(comparisonLogId));
        hashMap.put("comparisonLapId", Long.valueOf(comparisonLapId));
        if (comparisonReferenceType != null) {
            hashMap.put("comparisonReferenceType", comparisonReferenceType);
            if (comparisonOtherUserId != null) {
                hashMap.put("comparisonOtherUserId", comparisonOtherUserId);
                if (comparisonLocationName != null) {
                    hashMap.put("comparisonLocationName", comparisonLocationName);
                    // logId is stored inside the comparisonLocationName check only because of the
                    // nesting; since every failed check throws, a constructed object holds all
                    // nine keys.
                    hashMap.put("logId", Long.valueOf(logId));
                    if (referenceType != null) {
                        hashMap.put("referenceType", referenceType);
                        if (otherUserId != null) {
                            hashMap.put("otherUserId", otherUserId);
                            if (locationName != null) {
                                hashMap.put("locationName", locationName);
                                // This return is the only way out of the constructor without an
                                // exception.
                                return;
                            }
                            throw new IllegalArgumentException("Argument \"locationName\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Argument \"otherUserId\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Argument \"referenceType\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"comparisonLocationName\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"comparisonOtherUserId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"comparisonReferenceType\" is marked as non-null but was passed a null value.");
    }

    public long getComparisonLapId() {
        // Unboxing relies on the constructor having stored comparisonLapId; if the public map lost
        // that entry, this would throw NullPointerException.
        return ((Long) this.values.get("comparisonLapId")).longValue();
    }

    @Override // NavDirections
    public int getActionId() {
        // Resource id of the navigation action this object describes; hashCode also passes it on
        // and toString prints it.
        return R.id.action_vs_log_select_to_vsLapSelectFragment;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // obj must be exactly this class, so a subclass instance passed as obj makes equals return
        // false.
        if (obj != null && ActionVsLogSelectToVsLapSelectFragment.class == obj.getClass()) {
            ActionVsLogSelectToVsLapSelectFragment actionVsLogSelectToVsLapSelectFragment = (ActionVsLogSelectToVsLapSelectFragment) obj;
            // For each key in constructor order, key presence must match on both sides before the
            // values are compared; longs compare with != and the first mismatch returns false.
            if (this.values.containsKey("comparisonLogId") != actionVsLogSelectToVsLapSelectFragment.values.containsKey("comparisonLogId") || getComparisonLogId() != actionVsLogSelectToVsLapSelectFragment.getComparisonLogId() || this.values.containsKey("comparisonLapId") != actionVsLogSelectToVsLapSelectFragment.values.containsKey("comparisonLapId") || getComparisonLapId() != actionVsLogSelectToVsLapSelectFragment.getComparisonLapId() || this.values.containsKey("comparisonReferenceType") != actionVsLogSelectToVsLapSelectFragment.values.containsKey("comparisonReferenceType")) {
                return false;
            }
            // Null-safe comparison: two nulls count as equal; otherwise
            // DataLogReferenceType.equals decides.
            if (getComparisonReferenceType() == null ? actionVsLogSelectToVsLapSelectFragment.getComparisonReferenceType() != null : !getComparisonReferenceType().equals(actionVsLogSelectToVsLapSelectFragment.getComparisonReferenceType())) {
                return false;
            }
            if (this.values.containsKey("comparisonOtherUserId") != actionVsLogSelectToVsLapSelectFragment.values.containsKey("comparisonOtherUserId")) {
                return false;
            }
            if (getComparisonOtherUserId() == null ? actionVsLogSelectToVsLapSelectFragment.getComparisonOtherUserId() != null : !getComparisonOtherUserId().equals(actionVsLogSelectToVsLapSelectFragment.getComparisonOtherUserId())) {
                return false;
            }
            if (this.values.containsKey("comparisonLocationName") != actionVsLogSelectToVsLapSelectFragment.values.containsKey("comparisonLocationName")) {
                return false;
            }
            if (getComparisonLocationName() == null ? actionVsLogSelectToVsLapSelectFragment.getComparisonLocationName() != null : !getComparisonLocationName().equals(actionVsLogSelectToVsLapSelectFragment.getComparisonLocationName())) {
                return false;
            }
            // Same pattern for the second log: its id, then whether its reference type is present.
            if (this.values.containsKey("logId") != actionVsLogSelectToVsLapSelectFragment.values.containsKey("logId") || getLogId() != actionVsLogSelectToVsLapSelectFragment.getLogId() || this.values.containsKey("referenceType") != actionVsLogSelectToVsLapSelectFragment.values.containsKey("referenceType")) {
                return false;
            }
            if (getReferenceType() == null ? actionVsLogSelectToVsLapSelectFragment.getReferenceType() != null : !getReferenceType().equals(actionVsLogSelectToVsLapSelectFragment.getReferenceType())) {
                return false;
            }
            if (this.values.containsKey("otherUserId") != actionVsLogSelectToVsLapSelectFragment.values.containsKey("otherUserId")) {
                return false;
            }
            if (getOtherUserId() == null ? actionVsLogSelectToVsLapSelectFragment.getOtherUserId() != null : !getOtherUserId().equals(actionVsLogSelectToVsLapSelectFragment.getOtherUserId())) {
                return false;
            }
            if (this.values.containsKey("locationName") != actionVsLogSelectToVsLapSelectFragment.values.containsKey("locationName")) {
                return false;
            }
            if (getLocationName() == null ? actionVsLogSelectToVsLapSelectFragment.getLocationName() != null : !getLocationName().equals(actionVsLogSelectToVsLapSelectFragment.getLocationName())) {
                return false;
            }
            return true;
        }
        return false;
    }

    public String getComparisonLocationName() {
        return (String) this.values.get("comparisonLocationName");
    }

    public long getComparisonLogId() {
        return ((Long) this.values.get("comparisonLogId")).longValue();
    }

    public String getComparisonOtherUserId() {
        return (String) this.values.get("comparisonOtherUserId");
    }

    public DataLogReferenceType getComparisonReferenceType() {
        return (DataLogReferenceType) this.values.get("comparisonReferenceType");
    }

    public String getLocationName() {
        return (String) this.values.get("locationName");
    }

    public long getLogId() {
        return ((Long) this.values.get("logId")).longValue();
    }

    public String getOtherUserId() {
        return (String) this.values.get("otherUserId");
    }

    public DataLogReferenceType getReferenceType() {
        return (DataLogReferenceType) this.values.get("referenceType");
    }

    public int hashCode() {
        // Starts from 1 like a standard 31-based hash. Each long is folded to an int by XOR of its
        // high and low 32 bits, and each field is then multiplied in by 31 in constructor order,
        // with a null reference adding 0. For comparisonLogId 5 the first step gives (5 + 31) * 31
        // = 1116 before the lap id is added. The running total times 31, the locationName hash, 31
        // and the action id go to FormatUtils.scaleAndOffset, which produces the result.
        return FormatUtils.scaleAndOffset((((((((((int) (getComparisonLogId() ^ (getComparisonLogId() >>> 32)) + 31) * 31
                + (int) (getComparisonLapId() ^ (getComparisonLapId() >>> 32))) * 31
                + (getComparisonReferenceType() != null ? getComparisonReferenceType().hashCode() : 0)) * 31
                + (getComparisonOtherUserId() != null ? getComparisonOtherUserId().hashCode() : 0)) * 31
                + (getComparisonLocationName() != null ? getComparisonLocationName().hashCode() : 0)) * 31
                + (int) (getLogId() ^ (getLogId() >>> 32))) * 31
                + (getReferenceType() != null ? getReferenceType().hashCode() : 0)) * 31
                + (getOtherUserId() != null ? getOtherUserId().hashCode() : 0)) * 31,
                getLocationName() != null ? getLocationName().hashCode() : 0, 31, R.id.action_vs_log_select_to_vsLapSelectFragment);
    }

    public String toString() {
        // The prefix carries the action id from getActionId(), so two actions with equal arguments still
        // print differently.
        StringBuilder builder = FormatUtils.newBuilderStringIntString("ActionVsLogSelectToVsLapSelectFragment(actionId=", getActionId(), "){comparisonLogId=");
        // Fields print in constructor order; a null string or reference type would print as null
        // through StringBuilder.append.
        builder.append(getComparisonLogId());
        builder.append(", comparisonLapId=");
        builder.append(getComparisonLapId());
        builder.append(", comparisonReferenceType=");
        builder.append(getComparisonReferenceType());
        builder.append(", comparisonOtherUserId=");
        builder.append(getComparisonOtherUserId());
        builder.append(", comparisonLocationName=");
        builder.append(getComparisonLocationName());
        builder.append(", logId=");
        builder.append(getLogId());
        builder.append(", referenceType=");
        builder.append(getReferenceType());
        builder.append(", otherUserId=");
        builder.append(getOtherUserId());
        builder.append(", locationName=");
        builder.append(getLocationName());
        builder.append("}");
        return builder.toString();
    }

    @Override // NavDirections
    public Bundle getArguments() {
        // Each key is copied only if it is present in the map, longs with putLong and strings with
        // putString, under the same names the map uses.
        Bundle bundle = new Bundle();
        if (this.values.containsKey("comparisonLogId")) {
            bundle.putLong("comparisonLogId", ((Long) this.values.get("comparisonLogId")).longValue());
        }
        if (this.values.containsKey("comparisonLapId")) {
            bundle.putLong("comparisonLapId", ((Long) this.values.get("comparisonLapId")).longValue());
        }
        if (this.values.containsKey("comparisonReferenceType")) {
            DataLogReferenceType comparisonReferenceType = (DataLogReferenceType) this.values.get("comparisonReferenceType");
            // The choice is made at run time. If DataLogReferenceType implements Parcelable, the
            // value is stored as a Parcelable; otherwise it is stored as a Serializable if it
            // implements that; otherwise UnsupportedOperationException is thrown naming the class.
            // A null value also takes the Parcelable branch, because Class.cast accepts null for
            // any type.
            if (Parcelable.class.isAssignableFrom(DataLogReferenceType.class) || comparisonReferenceType == null) {
                bundle.putParcelable("comparisonReferenceType", (Parcelable) Parcelable.class.cast(comparisonReferenceType));
            } else if (Serializable.class.isAssignableFrom(DataLogReferenceType.class)) {
                bundle.putSerializable("comparisonReferenceType", (Serializable) Serializable.class.cast(comparisonReferenceType));
            } else {
                throw new UnsupportedOperationException(FormatUtils.appendClassNameWith(DataLogReferenceType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.values.containsKey("comparisonOtherUserId")) {
            bundle.putString("comparisonOtherUserId", (String) this.values.get("comparisonOtherUserId"));
        }
        if (this.values.containsKey("comparisonLocationName")) {
            bundle.putString("comparisonLocationName", (String) this.values.get("comparisonLocationName"));
        }
        if (this.values.containsKey("logId")) {
            bundle.putLong("logId", ((Long) this.values.get("logId")).longValue());
        }
        if (this.values.containsKey("referenceType")) {
            DataLogReferenceType referenceType = (DataLogReferenceType) this.values.get("referenceType");
            // Same run-time choice between Parcelable and Serializable as for
            // comparisonReferenceType, applied to the second log's reference type.
            if (Parcelable.class.isAssignableFrom(DataLogReferenceType.class) || referenceType == null) {
                bundle.putParcelable("referenceType", (Parcelable) Parcelable.class.cast(referenceType));
            } else if (Serializable.class.isAssignableFrom(DataLogReferenceType.class)) {
                bundle.putSerializable("referenceType", (Serializable) Serializable.class.cast(referenceType));
            } else {
                throw new UnsupportedOperationException(FormatUtils.appendClassNameWith(DataLogReferenceType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.values.containsKey("otherUserId")) {
            bundle.putString("otherUserId", (String) this.values.get("otherUserId"));
        }
        if (this.values.containsKey("locationName")) {
            bundle.putString("locationName", (String) this.values.get("locationName"));
        }
        // For a map holding only what the constructor put, the bundle carries all nine entries.
        return bundle;
    }
}

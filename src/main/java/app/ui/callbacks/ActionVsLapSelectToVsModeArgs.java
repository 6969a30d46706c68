/*
 * Bundles a source lap and a target lap as the arguments of one navigation action, each lap
 * described by log id, lap id, reference type, other-user id and location name. The constructor
 * validates the values and writes all ten into the values map under fixed string keys. The getters
 * read them back by those keys, and getArguments copies them into a Bundle under the same names
 * for NavController. equals, hashCode and toString all go through the getters, so they rely on the
 * constructor having filled the map.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.honda.logr2.R;

public class ActionVsLapSelectToVsModeArgs implements NavDirections {
    /**
     * Maps each argument name to its value: log and lap ids as boxed Long, reference types as
     * DataLogReferenceType, and the rest as String. The getters cast and unbox without checking,
     * so each getter needs its key present, which a successful constructor guarantees.
     */
    public final HashMap values;

    /**
     * Stores values in parameter order and throws IllegalArgumentException at the first null
     * object argument. The checks run in the order sourceReferenceType, sourceOtherUserId,
     * sourceLocationName, targetReferenceType, targetOtherUserId, targetLocationName. The four ids
     * are primitives, so any long, including 0 or a negative value, is accepted.
     */
    public ActionVsLapSelectToVsModeArgs(long sourceLogId, long sourceLapId, DataLogReferenceType sourceReferenceType, String sourceOtherUserId, String sourceLocationName, long targetLogId, long targetLapId, DataLogReferenceType targetReferenceType, String targetOtherUserId, String targetLocationName, NavArgsBase marker) {
        HashMap hashMap = new HashMap();
        this.values = hashMap;
        hashMap.put("sourceLogId", Long.valueOf(sourceLogId));
        hashMap.put("sourceLapId", Long.valueOf(sourceLapId));
        if (sourceReferenceType == null) {
            throw new IllegalArgumentException("Argument \"sourceReferenceType\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("sourceReferenceType", sourceReferenceType);
        // The checks nest, so a null here throws before any target value is written; because
        // construction then fails, no caller sees the partly filled map.
        if (sourceOtherUserId != null) {
            hashMap.put("sourceOtherUserId", sourceOtherUserId);
            if (sourceLocationName != null) {
                hashMap.put("sourceLocationName", sourceLocationName);
                hashMap.put("targetLogId", Long.valueOf(targetLogId));
                hashMap.put("targetLapId", Long.valueOf(targetLapId));
                if (targetReferenceType == null) {
                    throw new IllegalArgumentException("Argument \"targetReferenceType\" is marked as non-null but was passed a null value.");
                }
                hashMap.put("targetReferenceType", targetReferenceType);
                if (targetOtherUserId != null) {
                    hashMap.put("targetOtherUserId", targetOtherUserId);
                    if (targetLocationName != null) {
                        hashMap.put("targetLocationName", targetLocationName);
                        // The only normal exit, reached once all six object arguments are
                        // non-null, which leaves all ten keys in the map.
                        return;
                    }
                    throw new IllegalArgumentException("Argument \"targetLocationName\" is marked as non-null but was passed a null value.");
                } else {
                    throw new IllegalArgumentException("Argument \"targetOtherUserId\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Argument \"sourceLocationName\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Argument \"sourceOtherUserId\" is marked as non-null but was passed a null value.");
        }
    }

    /**
     * Unboxes the stored Long; a missing key would throw NullPointerException, which cannot happen
     * on a constructed instance unless the public map is changed.
     */
    public long getSourceLapId() {
        return ((Long) this.values.get("sourceLapId")).longValue();
    }

    /**
     * Builds a new Bundle on each call and copies every present key under the same name. Ids go in
     * with putLong, names and user ids with putString, and reference types through the type check
     * below. NavController reads this Bundle together with getActionId when navigating.
     */
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each copy is guarded by containsKey; after the constructor all ten keys exist, so every
        // branch runs and the Bundle gets ten entries.
        if (this.values.containsKey("sourceLogId")) {
            bundle.putLong("sourceLogId", ((Long) this.values.get("sourceLogId")).longValue());
        }
        if (this.values.containsKey("sourceLapId")) {
            bundle.putLong("sourceLapId", ((Long) this.values.get("sourceLapId")).longValue());
        }
        if (this.values.containsKey("sourceReferenceType")) {
            DataLogReferenceType sourceReferenceType = (DataLogReferenceType) this.values.get("sourceReferenceType");
            // The branch is picked by the interfaces DataLogReferenceType implements, not by the
            // value. A Parcelable class, or a null value, goes to putParcelable; otherwise a
            // Serializable class goes to putSerializable; a class with neither throws
            // UnsupportedOperationException. The target reference type below follows the same
            // rule.
            if (Parcelable.class.isAssignableFrom(DataLogReferenceType.class) || sourceReferenceType == null) {
                bundle.putParcelable("sourceReferenceType", (Parcelable) Parcelable.class.cast(sourceReferenceType));
            } else if (Serializable.class.isAssignableFrom(DataLogReferenceType.class)) {
                bundle.putSerializable("sourceReferenceType", (Serializable) Serializable.class.cast(sourceReferenceType));
            } else {
                throw new UnsupportedOperationException(DataLogReferenceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.values.containsKey("sourceOtherUserId")) {
            bundle.putString("sourceOtherUserId", (String) this.values.get("sourceOtherUserId"));
        }
        if (this.values.containsKey("sourceLocationName")) {
            bundle.putString("sourceLocationName", (String) this.values.get("sourceLocationName"));
        }
        if (this.values.containsKey("targetLogId")) {
            bundle.putLong("targetLogId", ((Long) this.values.get("targetLogId")).longValue());
        }
        if (this.values.containsKey("targetLapId")) {
            bundle.putLong("targetLapId", ((Long) this.values.get("targetLapId")).longValue());
        }
        if (this.values.containsKey("targetReferenceType")) {
            DataLogReferenceType targetReferenceType = (DataLogReferenceType) this.values.get("targetReferenceType");
            if (Parcelable.class.isAssignableFrom(DataLogReferenceType.class) || targetReferenceType == null) {
                bundle.putParcelable("targetReferenceType", (Parcelable) Parcelable.class.cast(targetReferenceType));
            } else if (Serializable.class.isAssignableFrom(DataLogReferenceType.class)) {
                bundle.putSerializable("targetReferenceType", (Serializable) Serializable.class.cast(targetReferenceType));
            } else {
                throw new UnsupportedOperationException(DataLogReferenceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.values.containsKey("targetOtherUserId")) {
            bundle.putString("targetOtherUserId", (String) this.values.get("targetOtherUserId"));
        }
        if (this.values.containsKey("targetLocationName")) {
            bundle.putString("targetLocationName", (String) this.values.get("targetLocationName"));
        }
        return bundle;
    }

    /**
     * Returns the stored String; the constructor rejects a null name, so null appears only if the
     * key has been removed from the map.
     */
    public String getSourceLocationName() {
        return (String) this.values.get("sourceLocationName");
    }

    public long getSourceLogId() {
        return ((Long) this.values.get("sourceLogId")).longValue();
    }

    /**
     * Compares key by key in constructor order: both sides must have, or both lack, each key, and
     * then the values must match. Ids are compared by ==, and objects by equals with null matching
     * only null. The first mismatch returns false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to one
        // of this class, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionVsLapSelectToVsModeArgs actionVsLapSelectToVsModeArgs = (ActionVsLapSelectToVsModeArgs) obj;
        // || short-circuits left to right, so each value is compared only after its presence
        // matched on both sides.
        if (this.values.containsKey("sourceLogId") != actionVsLapSelectToVsModeArgs.values.containsKey("sourceLogId") || getSourceLogId() != actionVsLapSelectToVsModeArgs.getSourceLogId() || this.values.containsKey("sourceLapId") != actionVsLapSelectToVsModeArgs.values.containsKey("sourceLapId") || getSourceLapId() != actionVsLapSelectToVsModeArgs.getSourceLapId() || this.values.containsKey("sourceReferenceType") != actionVsLapSelectToVsModeArgs.values.containsKey("sourceReferenceType")) {
            return false;
        }
        if (getSourceReferenceType() == null ? actionVsLapSelectToVsModeArgs.getSourceReferenceType() != null : !getSourceReferenceType().equals(actionVsLapSelectToVsModeArgs.getSourceReferenceType())) {
            return false;
        }
        if (this.values.containsKey("sourceOtherUserId") != actionVsLapSelectToVsModeArgs.values.containsKey("sourceOtherUserId")) {
            return false;
        }
        if (getSourceOtherUserId() == null ? actionVsLapSelectToVsModeArgs.getSourceOtherUserId() != null : !getSourceOtherUserId().equals(actionVsLapSelectToVsModeArgs.getSourceOtherUserId())) {
            return false;
        }
        if (this.values.containsKey("sourceLocationName") != actionVsLapSelectToVsModeArgs.values.containsKey("sourceLocationName")) {
            return false;
        }
        if (getSourceLocationName() == null ? actionVsLapSelectToVsModeArgs.getSourceLocationName() != null : !getSourceLocationName().equals(actionVsLapSelectToVsModeArgs.getSourceLocationName())) {
            return false;
        }
        if (this.values.containsKey("targetLogId") != actionVsLapSelectToVsModeArgs.values.containsKey("targetLogId") || getTargetLogId() != actionVsLapSelectToVsModeArgs.getTargetLogId() || this.values.containsKey("targetLapId") != actionVsLapSelectToVsModeArgs.values.containsKey("targetLapId") || getTargetLapId() != actionVsLapSelectToVsModeArgs.getTargetLapId() || this.values.containsKey("targetReferenceType") != actionVsLapSelectToVsModeArgs.values.containsKey("targetReferenceType")) {
            return false;
        }
        if (getTargetReferenceType() == null ? actionVsLapSelectToVsModeArgs.getTargetReferenceType() != null : !getTargetReferenceType().equals(actionVsLapSelectToVsModeArgs.getTargetReferenceType())) {
            return false;
        }
        if (this.values.containsKey("targetOtherUserId") != actionVsLapSelectToVsModeArgs.values.containsKey("targetOtherUserId")) {
            return false;
        }
        if (getTargetOtherUserId() == null ? actionVsLapSelectToVsModeArgs.getTargetOtherUserId() != null : !getTargetOtherUserId().equals(actionVsLapSelectToVsModeArgs.getTargetOtherUserId())) {
            return false;
        }
        if (this.values.containsKey("targetLocationName") != actionVsLapSelectToVsModeArgs.values.containsKey("targetLocationName")) {
            return false;
        }
        // The last mismatch sets equal instead of returning; the result is the same false.
        if (getTargetLocationName() == null ? actionVsLapSelectToVsModeArgs.getTargetLocationName() != null : !getTargetLocationName().equals(actionVsLapSelectToVsModeArgs.getTargetLocationName())) {
            equal = false;
        }
        return equal;
    }

    public String getSourceOtherUserId() {
        return (String) this.values.get("sourceOtherUserId");
    }

    public DataLogReferenceType getSourceReferenceType() {
        return (DataLogReferenceType) this.values.get("sourceReferenceType");
    }

    public long getTargetLapId() {
        return ((Long) this.values.get("targetLapId")).longValue();
    }

    /**
     * Starts at 1, and for each of the ten values in constructor order multiplies by 31 and adds
     * that value's hash; it then does the same with the action id. Equal instances therefore hash
     * alike, as equals requires.
     */
    @Override
    public int hashCode() {
        int result = 1;
        // A long is folded to an int by xoring its high 32 bits into its low 32: 5 gives 5, while
        // 4294967297 (2^32 + 1) gives 1 ^ 1 = 0.
        result = result * 31 + (int) (getSourceLogId() ^ (getSourceLogId() >>> 32));
        result = result * 31 + (int) (getSourceLapId() ^ (getSourceLapId() >>> 32));
        // A null object value contributes 0, matching equals, where null equals only null.
        result = result * 31 + (getSourceReferenceType() != null ? getSourceReferenceType().hashCode() : 0);
        result = result * 31 + (getSourceOtherUserId() != null ? getSourceOtherUserId().hashCode() : 0);
        result = result * 31 + (getSourceLocationName() != null ? getSourceLocationName().hashCode() : 0);
        result = result * 31 + (int) (getTargetLogId() ^ (getTargetLogId() >>> 32));
        result = result * 31 + (int) (getTargetLapId() ^ (getTargetLapId() >>> 32));
        result = result * 31 + (getTargetReferenceType() != null ? getTargetReferenceType().hashCode() : 0);
        result = result * 31 + (getTargetOtherUserId() != null ? getTargetOtherUserId().hashCode() : 0);
        result = result * 31 + (getTargetLocationName() != null ? getTargetLocationName().hashCode() : 0);
        // The action id is the same constant for every instance, so it only shifts each hash and
        // does not change which instances collide.
        result = result * 31 + R.id.action_vs_lap_select_to_vs_mode;
        return result;
    }

    public String getTargetLocationName() {
        return (String) this.values.get("targetLocationName");
    }

    public long getTargetLogId() {
        return ((Long) this.values.get("targetLogId")).longValue();
    }

    public String getTargetOtherUserId() {
        return (String) this.values.get("targetOtherUserId");
    }

    public DataLogReferenceType getTargetReferenceType() {
        return (DataLogReferenceType) this.values.get("targetReferenceType");
    }

    /**
     * Prints the action id, then every value in constructor order, for example
     * ActionVsLapSelectToVsMode(actionId=...){sourceLogId=1, sourceLapId=2, ..., targetLogId=3,
     * targetLapId=4, ...}. Null object values print as null, and reference types use their own
     * toString.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActionVsLapSelectToVsMode(actionId=");
        builder.append(R.id.action_vs_lap_select_to_vs_mode);
        builder.append("){sourceLogId=");
        builder.append(getSourceLogId());
        builder.append(", sourceLapId=");
        builder.append(getSourceLapId());
        builder.append(", sourceReferenceType=");
        builder.append(getSourceReferenceType());
        builder.append(", sourceOtherUserId=");
        builder.append(getSourceOtherUserId());
        builder.append(", sourceLocationName=");
        builder.append(getSourceLocationName());
        builder.append(", targetLogId=");
        builder.append(getTargetLogId());
        builder.append(", targetLapId=");
        builder.append(getTargetLapId());
        builder.append(", targetReferenceType=");
        builder.append(getTargetReferenceType());
        builder.append(", targetOtherUserId=");
        builder.append(getTargetOtherUserId());
        builder.append(", targetLocationName=");
        builder.append(getTargetLocationName());
        builder.append("}");
        return builder.toString();
    }

    /**
     * A resource constant naming the navigation action; navigate uses it with getArguments to
     * reach the destination, and hashCode and toString include it.
     */
    @Override
    public int getActionId() {
        return R.id.action_vs_lap_select_to_vs_mode;
    }
}

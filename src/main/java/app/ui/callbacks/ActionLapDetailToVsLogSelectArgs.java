/*
 * Carries the arguments for the navigation action identified by getActionId from the lap detail
 * screen to the vs log selection screen. The constructor fills a name-keyed map with two boxed ids
 * and three required values, or throws if any of those three is null. getArguments copies that map
 * into a Bundle when the action runs. The typed getters, equals, hashCode and toString all read
 * the same map entries.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import jp.co.honda.logr2.R;

public class ActionLapDetailToVsLogSelectArgs implements NavDirections {
    /**
     * Raw map keyed by argument name, holding Long for logId and lapId, the enum value for
     * referenceType and Strings for the other two. A constructed object has all five keys, because
     * the constructor either stores every one or throws.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The null checks run in the fixed order referenceType, otherUserId, locationName, so the
     * first null decides the message. For example, a null referenceType together with a null
     * locationName reports referenceType. The ids are primitives, so they cannot be null.
     */
    public ActionLapDetailToVsLogSelectArgs(long j, long j2, DataLogReferenceType dataLogReferenceType, String str, String str2, LapDetailDirectionsAccess access) {
        this.arguments.put("logId", Long.valueOf(j));
        this.arguments.put("lapId", Long.valueOf(j2));
        if (dataLogReferenceType != null) {
            this.arguments.put("referenceType", dataLogReferenceType);
            if (str != null) {
                this.arguments.put("otherUserId", str);
                if (str2 != null) {
                    this.arguments.put("locationName", str2);
                    return;
                }
                throw new IllegalArgumentException("Argument \"locationName\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"otherUserId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"referenceType\" is marked as non-null but was passed a null value.");
    }

    /**
     * Unboxes the stored Long. The key is always present after construction, so this does not meet
     * a null.
     */
    public long getLapId() {
        return ((Long) this.arguments.get("lapId")).longValue();
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        // Each key is copied only when present. The ids go in as primitive longs, so a receiver
        // reads them with getLong.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("logId")) {
            bundle.putLong("logId", ((Long) this.arguments.get("logId")).longValue());
        }
        if (this.arguments.containsKey("lapId")) {
            bundle.putLong("lapId", ((Long) this.arguments.get("lapId")).longValue());
        }
        if (this.arguments.containsKey("referenceType")) {
            DataLogReferenceType dataLogReferenceType = (DataLogReferenceType) this.arguments.get("referenceType");
            // The branch is chosen from the class, not the value. A Parcelable type goes through
            // putParcelable, and so does a null value. Otherwise the value takes the Serializable
            // branch, which every Java enum satisfies.
            if (Parcelable.class.isAssignableFrom(DataLogReferenceType.class) || dataLogReferenceType == null) {
                bundle.putParcelable("referenceType", (Parcelable) Parcelable.class.cast(dataLogReferenceType));
            } else if (Serializable.class.isAssignableFrom(DataLogReferenceType.class)) {
                bundle.putSerializable("referenceType", (Serializable) Serializable.class.cast(dataLogReferenceType));
            } else {
                // Because the test is on the type, a non-null value of a type that is neither
                // Parcelable nor Serializable fails the same way on every call.
                throw new UnsupportedOperationException(DataLogReferenceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("otherUserId")) {
            bundle.putString("otherUserId", (String) this.arguments.get("otherUserId"));
        }
        if (this.arguments.containsKey("locationName")) {
            bundle.putString("locationName", (String) this.arguments.get("locationName"));
        }
        return bundle;
    }

    public String getLocationName() {
        return (String) this.arguments.get("locationName");
    }

    public long getLogId() {
        return ((Long) this.arguments.get("logId")).longValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionLapDetailToVsLogSelectArgs.class != obj.getClass()) {
            return false;
        }
        ActionLapDetailToVsLogSelectArgs actionLapDetailToVsLogSelectArgs = (ActionLapDetailToVsLogSelectArgs) obj;
        // The presence checks require that both objects have a key or both lack it before the
        // values are compared. The ids are compared as unboxed longs.
        if (this.arguments.containsKey("logId") != actionLapDetailToVsLogSelectArgs.arguments.containsKey("logId") || getLogId() != actionLapDetailToVsLogSelectArgs.getLogId() || this.arguments.containsKey("lapId") != actionLapDetailToVsLogSelectArgs.arguments.containsKey("lapId") || getLapId() != actionLapDetailToVsLogSelectArgs.getLapId() || this.arguments.containsKey("referenceType") != actionLapDetailToVsLogSelectArgs.arguments.containsKey("referenceType")) {
            return false;
        }
        // Null-safe comparison: two nulls are equal, and a null against a non-null is not. The
        // same pattern is used for otherUserId and locationName below.
        if (getReferenceType() != null) {
            if (!getReferenceType().equals(actionLapDetailToVsLogSelectArgs.getReferenceType())) {
                return false;
            }
        } else if (actionLapDetailToVsLogSelectArgs.getReferenceType() != null) {
            return false;
        }
        if (this.arguments.containsKey("otherUserId") != actionLapDetailToVsLogSelectArgs.arguments.containsKey("otherUserId")) {
            return false;
        }
        if (getOtherUserId() != null) {
            if (!getOtherUserId().equals(actionLapDetailToVsLogSelectArgs.getOtherUserId())) {
                return false;
            }
        } else if (actionLapDetailToVsLogSelectArgs.getOtherUserId() != null) {
            return false;
        }
        if (this.arguments.containsKey("locationName") != actionLapDetailToVsLogSelectArgs.arguments.containsKey("locationName")) {
            return false;
        }
        if (getLocationName() != null) {
            if (!getLocationName().equals(actionLapDetailToVsLogSelectArgs.getLocationName())) {
                return false;
            }
        } else if (actionLapDetailToVsLogSelectArgs.getLocationName() != null) {
            return false;
        }
        return true;
    }

    public String getOtherUserId() {
        return (String) this.arguments.get("otherUserId");
    }

    public DataLogReferenceType getReferenceType() {
        return (DataLogReferenceType) this.arguments.get("referenceType");
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_lap_Detail_to_vs_Log_Select;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XOR of its high and low 32 bits, and every later term
        // adds onto the running total times 31, with the action id last. For example, logId 1,
        // lapId 2 and three nulls give ((1+31)*31+2)=994, then 994*31*31*31*31 = 917979874, plus
        // the action id. Larger values wrap around in int arithmetic.
        return (((((((int) (getLogId() ^ (getLogId() >>> 32))) + 31) * 31 + ((int) (getLapId() ^ (getLapId() >>> 32)))) * 31
                + (getReferenceType() != null ? getReferenceType().hashCode() : 0)) * 31 + (getOtherUserId() != null ? getOtherUserId().hashCode() : 0)) * 31
                + (getLocationName() != null ? getLocationName().hashCode() : 0)) * 31 + R.id.action_lap_Detail_to_vs_Log_Select;
    }

    @Override
    public String toString() {
        // Prints the action id followed by all five argument values, with nulls shown as "null".
        return new StringBuilder().append("ActionLapDetailToVsLogSelect(actionId=").append(R.id.action_lap_Detail_to_vs_Log_Select)
                .append("){logId=").append(getLogId()).append(", lapId=").append(getLapId()).append(", referenceType=").append(getReferenceType())
                .append(", otherUserId=").append(getOtherUserId()).append(", locationName=").append(getLocationName()).append("}").toString();
    }
}

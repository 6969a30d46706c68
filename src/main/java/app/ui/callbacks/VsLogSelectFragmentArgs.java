/*
 * Holds the five values a destination receives: logId, lapId, referenceType, otherUserId and
 * locationName. fromBundle fills it by reading each key from a Bundle, throwing if any key is
 * absent or if any of the three object values is null. It stores the values in a shared map that
 * the getters, equals, hashCode and toString read back. The no-argument constructor leaves that
 * map empty.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType;

import java.io.Serializable;
import java.util.HashMap;

public class VsLogSelectFragmentArgs implements NavArgs {
    /**
     * Maps each argument name to its value; the two ids are kept as boxed Longs.
     */
    public final HashMap args = new HashMap();

    /**
     * Leaves args empty; getLogId and getLapId unbox their values and so throw
     * NullPointerException on such an instance unless the map is filled first.
     */
    public VsLogSelectFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static VsLogSelectFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VsLogSelectFragmentArgs __result = new VsLogSelectFragmentArgs();
        // Sets this class's loader on the Bundle so it can find app classes when it reads
        // referenceType back out.
        bundle.setClassLoader(VsLogSelectFragmentArgs.class.getClassLoader());
        // Keys are checked in a fixed order, so a Bundle missing several keys fails on the first:
        // logId, then lapId, referenceType, otherUserId and locationName.
        if (bundle.containsKey("logId")) {
            long logId;
            // If the key holds a value that is not a long, Bundle.getLong returns 0 rather than
            // throwing.
            logId = bundle.getLong("logId");
            __result.args.put("logId", logId);
        } else {
            throw new IllegalArgumentException("Required argument \"logId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("lapId")) {
            long lapId;
            lapId = bundle.getLong("lapId");
            __result.args.put("lapId", lapId);
        } else {
            throw new IllegalArgumentException("Required argument \"lapId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("referenceType")) {
            // The check is on the declared type; a Java enum is Serializable, so it passes, and
            // the value is read with the generic get and cast.
            if (Parcelable.class.isAssignableFrom(DataLogReferenceType.class) || Serializable.class.isAssignableFrom(DataLogReferenceType.class)) {
                DataLogReferenceType referenceType = (DataLogReferenceType) bundle.get("referenceType");
                if (referenceType == null) {
                    throw new IllegalArgumentException("Argument \"referenceType\" is marked as non-null but was passed a null value.");
                }
                __result.args.put("referenceType", referenceType);
            } else {
                throw new UnsupportedOperationException(DataLogReferenceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"referenceType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("otherUserId")) {
            String otherUserId;
            // Unlike the ids, a String key that is present but holds null is rejected.
            otherUserId = bundle.getString("otherUserId");
            if (otherUserId == null) {
                throw new IllegalArgumentException("Argument \"otherUserId\" is marked as non-null but was passed a null value.");
            }
            __result.args.put("otherUserId", otherUserId);
        } else {
            throw new IllegalArgumentException("Required argument \"otherUserId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("locationName")) {
            String locationName;
            locationName = bundle.getString("locationName");
            if (locationName == null) {
                throw new IllegalArgumentException("Argument \"locationName\" is marked as non-null but was passed a null value.");
            }
            __result.args.put("locationName", locationName);
        } else {
            throw new IllegalArgumentException("Required argument \"locationName\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public long getLogId() {
        return (long) args.get("logId");
    }

    @SuppressWarnings("unchecked")
    public long getLapId() {
        return (long) args.get("lapId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DataLogReferenceType getReferenceType() {
        return (DataLogReferenceType) args.get("referenceType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOtherUserId() {
        return (String) args.get("otherUserId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLocationName() {
        return (String) args.get("locationName");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        // Compares presence and then value, key by key, in the order fromBundle fills them; the
        // ids compare as primitives, the rest with null-safe equals.
        if (this == object) {
            return true;
        }
        if (object == null || VsLogSelectFragmentArgs.class != object.getClass()) {
            return false;
        }
        VsLogSelectFragmentArgs that = (VsLogSelectFragmentArgs) object;
        if (args.containsKey("logId") != that.args.containsKey("logId")) {
            return false;
        }
        if (getLogId() != that.getLogId()) {
            return false;
        }
        if (args.containsKey("lapId") != that.args.containsKey("lapId")) {
            return false;
        }
        if (getLapId() != that.getLapId()) {
            return false;
        }
        if (args.containsKey("referenceType") != that.args.containsKey("referenceType")) {
            return false;
        }
        if (getReferenceType() != null ? !getReferenceType().equals(that.getReferenceType()) : that.getReferenceType() != null) {
            return false;
        }
        if (args.containsKey("otherUserId") != that.args.containsKey("otherUserId")) {
            return false;
        }
        if (getOtherUserId() != null ? !getOtherUserId().equals(that.getOtherUserId()) : that.getOtherUserId() != null) {
            return false;
        }
        if (args.containsKey("locationName") != that.args.containsKey("locationName")) {
            return false;
        }
        if (getLocationName() != null ? !getLocationName().equals(that.getLocationName()) : that.getLocationName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Each long is folded to 32 bits by XOR of its two halves; for example, logId 1 and lapId
        // 2 give 31 * 1 + 1 = 32 and then 31 * 32 + 2 = 994.
        result = 31 * result + (int)(getLogId() ^ (getLogId() >>> 32));
        result = 31 * result + (int)(getLapId() ^ (getLapId() >>> 32));
        result = 31 * result + (getReferenceType() != null ? getReferenceType().hashCode() : 0);
        result = 31 * result + (getOtherUserId() != null ? getOtherUserId().hashCode() : 0);
        result = 31 * result + (getLocationName() != null ? getLocationName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Calls every getter, so on an instance from the bare constructor the unboxing of logId
        // throws NullPointerException.
        return "VsLogSelectFragmentArgs{"
            + "logId=" + getLogId()
            + ", lapId=" + getLapId()
            + ", referenceType=" + getReferenceType()
            + ", otherUserId=" + getOtherUserId()
            + ", locationName=" + getLocationName()
            + "}";
    }
}

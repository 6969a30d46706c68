/*
 * Parses and holds the navigation arguments of a lap list screen: logId, referenceType,
 * otherUserId and locationName. fromBundle is the code shown that fills the map; it requires all
 * four keys and rejects null values, so getters on its result always find an entry. equals,
 * hashCode and toString all read through the getters, which gives instances value semantics over
 * those four arguments.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class LapListFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names; values are a boxed Long for logId, a DataLogReferenceType, and
     * two Strings.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static LapListFragmentArgs fromBundle(Bundle bundle) {
        LapListFragmentArgs __result = new LapListFragmentArgs();
        // Setting the class loader before any read lets the bundle unmarshal the stored
        // DataLogReferenceType with this app's classes.
        bundle.setClassLoader(LapListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("logId")) {
            // getLong is called only after containsKey, so a missing key raises an error instead
            // of silently yielding 0.
            long logId = bundle.getLong("logId");
            __result.arguments.put("logId", logId);
        } else {
            throw new IllegalArgumentException("Required argument \"logId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("referenceType")) {
            // The check tests the class, not the stored value: if DataLogReferenceType is
            // Parcelable or Serializable (every Java enum is Serializable), the value is read;
            // otherwise the type itself is rejected.
            if (Parcelable.class.isAssignableFrom(DataLogReferenceType.class) || Serializable.class.isAssignableFrom(DataLogReferenceType.class)) {
                // bundle.get returns Object; a value of some other type under this key makes the
                // cast throw ClassCastException.
                DataLogReferenceType referenceType = (DataLogReferenceType) bundle.get("referenceType");
                if (referenceType == null) {
                    throw new IllegalArgumentException("Argument \"referenceType\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("referenceType", referenceType);
            } else {
                throw new UnsupportedOperationException(DataLogReferenceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"referenceType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("otherUserId")) {
            // A key that is present but holds null is rejected just like a missing key, only with
            // a different message.
            String otherUserId = bundle.getString("otherUserId");
            if (otherUserId == null) {
                throw new IllegalArgumentException("Argument \"otherUserId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("otherUserId", otherUserId);
        } else {
            throw new IllegalArgumentException("Required argument \"otherUserId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("locationName")) {
            String locationName = bundle.getString("locationName");
            if (locationName == null) {
                throw new IllegalArgumentException("Argument \"locationName\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("locationName", locationName);
        } else {
            throw new IllegalArgumentException("Required argument \"locationName\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public long getLogId() {
        // Relies on fromBundle having stored logId; the cast unboxes the stored Long.
        return (long) arguments.get("logId");
    }

    @SuppressWarnings("unchecked")
    public DataLogReferenceType getReferenceType() {
        return (DataLogReferenceType) arguments.get("referenceType");
    }

    @SuppressWarnings("unchecked")
    public String getOtherUserId() {
        return (String) arguments.get("otherUserId");
    }

    @SuppressWarnings("unchecked")
    public String getLocationName() {
        return (String) arguments.get("locationName");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || LapListFragmentArgs.class != object.getClass()) {
            return false;
        }
        LapListFragmentArgs that = (LapListFragmentArgs) object;
        // Compares key presence and then the value for each argument, in the same order fromBundle
        // reads them, returning false at the first difference.
        if (arguments.containsKey("logId") != that.arguments.containsKey("logId")) {
            return false;
        }
        if (getLogId() != that.getLogId()) {
            return false;
        }
        if (arguments.containsKey("referenceType") != that.arguments.containsKey("referenceType")) {
            return false;
        }
        // Null-safe comparison: two nulls count as equal; otherwise the stored value's equals
        // decides.
        if (getReferenceType() != null ? !getReferenceType().equals(that.getReferenceType()) : that.getReferenceType() != null) {
            return false;
        }
        if (arguments.containsKey("otherUserId") != that.arguments.containsKey("otherUserId")) {
            return false;
        }
        if (getOtherUserId() != null ? !getOtherUserId().equals(that.getOtherUserId()) : that.getOtherUserId() != null) {
            return false;
        }
        if (arguments.containsKey("locationName") != that.arguments.containsKey("locationName")) {
            return false;
        }
        if (getLocationName() != null ? !getLocationName().equals(that.getLocationName()) : that.getLocationName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and multiplies the running result by 31 before adding each field, so field
        // order affects the hash; null fields contribute 0, matching the null handling in equals.
        int result = 1;
        // Folds the 64-bit logId into 32 bits by XORing its high and low halves; for example,
        // logId 0x100000001 gives 0x100000001 ^ 0x1 = 0x100000000, which casts to int 0.
        result = 31 * result + (int)(getLogId() ^ (getLogId() >>> 32));
        result = 31 * result + (getReferenceType() != null ? getReferenceType().hashCode() : 0);
        result = 31 * result + (getOtherUserId() != null ? getOtherUserId().hashCode() : 0);
        result = 31 * result + (getLocationName() != null ? getLocationName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Built from the getters, so the enum prints through its own toString.
        return "LapListFragmentArgs{"
                + "logId=" + getLogId()
                + ", referenceType=" + getReferenceType()
                + ", otherUserId=" + getOtherUserId()
                + ", locationName=" + getLocationName()
                + "}";
    }
}

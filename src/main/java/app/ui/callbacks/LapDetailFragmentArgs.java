/*
 * Holds the navigation arguments of the lap detail screen. fromBundle reads them into a
 * string-keyed map, and the typed getters, value equality, hashing and text form are all built on
 * that map. Only fromBundle fills the map here; a new instance starts empty, and the long getters
 * unbox whatever the map holds. All five arguments are required and must be non-null, and the
 * first one that is missing or null stops parsing with an exception.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class LapDetailFragmentArgs implements NavArgs {
    /**
     * Holds logId and lapId as Long, referenceType as DataLogReferenceType, and otherUserId and
     * locationName as String.
     */
    public final HashMap arguments = new HashMap();

    public static LapDetailFragmentArgs fromBundle(Bundle bundle) {
        LapDetailFragmentArgs fragmentArgs = new LapDetailFragmentArgs();
        // Sets the app's class loader so that reading referenceType can unmarshal the app's own
        // Parcelable or Serializable type.
        bundle.setClassLoader(LapDetailFragmentArgs.class.getClassLoader());
        // Keys are checked in a fixed order: logId, lapId, referenceType, otherUserId,
        // locationName. Each check is nested inside the one before it, so a bundle without lapId
        // fails on lapId even when later keys are missing too.
        if (bundle.containsKey("logId")) {
            // getLong returns a primitive, so logId and lapId need no null check.
            fragmentArgs.arguments.put("logId", Long.valueOf(bundle.getLong("logId")));
            if (bundle.containsKey("lapId")) {
                fragmentArgs.arguments.put("lapId", Long.valueOf(bundle.getLong("lapId")));
                if (bundle.containsKey("referenceType")) {
                    // When the key is present and DataLogReferenceType implements neither
                    // interface, UnsupportedOperationException is thrown before the value is read.
                    if (!Parcelable.class.isAssignableFrom(DataLogReferenceType.class) && !Serializable.class.isAssignableFrom(DataLogReferenceType.class)) {
                        throw new UnsupportedOperationException(new StringBuilder().append(DataLogReferenceType.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
                    } else if (bundle.get("referenceType") != null) {
                        fragmentArgs.arguments.put("referenceType", (DataLogReferenceType) bundle.get("referenceType"));
                        if (bundle.containsKey("otherUserId")) {
                            String string = bundle.getString("otherUserId");
                            if (string != null) {
                                fragmentArgs.arguments.put("otherUserId", string);
                                if (bundle.containsKey("locationName")) {
                                    String string2 = bundle.getString("locationName");
                                    if (string2 != null) {
                                        fragmentArgs.arguments.put("locationName", string2);
                                        // Reached only when all five keys are present and every
                                        // object value is non-null.
                                        return fragmentArgs;
                                    }
                                    throw new IllegalArgumentException("Argument \"locationName\" is marked as non-null but was passed a null value.");
                                }
                                throw new IllegalArgumentException("Required argument \"locationName\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Argument \"otherUserId\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"otherUserId\" is missing and does not have an android:defaultValue");
                    } else {
                        throw new IllegalArgumentException("Argument \"referenceType\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"referenceType\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"lapId\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"logId\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Unboxes the stored Long, so a map without lapId throws NullPointerException.
     */
    public long getLapId() {
        return ((Long) this.arguments.get("lapId")).longValue();
    }

    public String getLocationName() {
        return (String) this.arguments.get("locationName");
    }

    public long getLogId() {
        return ((Long) this.arguments.get("logId")).longValue();
    }

    public String getOtherUserId() {
        return (String) this.arguments.get("otherUserId");
    }

    public DataLogReferenceType getReferenceType() {
        return (DataLogReferenceType) this.arguments.get("referenceType");
    }

    /**
     * For each key, presence must match on both sides before the values are compared: the longs
     * with != and the objects with equals, where null equals only null.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || LapDetailFragmentArgs.class != object.getClass()) {
            return false;
        }
        LapDetailFragmentArgs lapDetailFragmentArgs = (LapDetailFragmentArgs) object;
        // The presence checks short-circuit first; if logId or lapId is absent on both sides,
        // getLogId or getLapId then unboxes null and throws.
        if (this.arguments.containsKey("logId") != lapDetailFragmentArgs.arguments.containsKey("logId") || getLogId() != lapDetailFragmentArgs.getLogId() || this.arguments.containsKey("lapId") != lapDetailFragmentArgs.arguments.containsKey("lapId") || getLapId() != lapDetailFragmentArgs.getLapId() || this.arguments.containsKey("referenceType") != lapDetailFragmentArgs.arguments.containsKey("referenceType")) {
            return false;
        }
        if (getReferenceType() == null ? lapDetailFragmentArgs.getReferenceType() != null : !getReferenceType().equals(lapDetailFragmentArgs.getReferenceType())) {
            return false;
        }
        if (this.arguments.containsKey("otherUserId") != lapDetailFragmentArgs.arguments.containsKey("otherUserId")) {
            return false;
        }
        if (getOtherUserId() == null ? lapDetailFragmentArgs.getOtherUserId() != null : !getOtherUserId().equals(lapDetailFragmentArgs.getOtherUserId())) {
            return false;
        }
        if (this.arguments.containsKey("locationName") != lapDetailFragmentArgs.arguments.containsKey("locationName")) {
            return false;
        }
        return getLocationName() == null ? lapDetailFragmentArgs.getLocationName() == null : getLocationName().equals(lapDetailFragmentArgs.getLocationName());
    }

    /**
     * Starts from logId's hash plus 31, then multiplies by 31 before adding each later field, with
     * null counting as 0. Example: logId 1, lapId 2 and the rest null give 32, 992, 994, 30814,
     * then 955234 and 29612254.
     */
    public int hashCode() {
        long logId = getLogId();
        long lapId = getLapId();
        return ((((((((((int) (logId ^ (logId >>> 32))) + 31) * 31) + ((int) (lapId ^ (lapId >>> 32)))) * 31) + (getReferenceType() != null ? getReferenceType().hashCode() : 0)) * 31) + (getOtherUserId() != null ? getOtherUserId().hashCode() : 0)) * 31) + (getLocationName() != null ? getLocationName().hashCode() : 0);
    }

    /**
     * Builds the text through the getters, so it throws under the same condition as getLogId and
     * getLapId; example: LapDetailFragmentArgs{logId=1, lapId=2, ...} with the remaining three
     * fields after them.
     */
    public String toString() {
        return new StringBuilder("LapDetailFragmentArgs{")
                .append("logId=").append(getLogId())
                .append(", lapId=").append(getLapId())
                .append(", referenceType=").append(getReferenceType())
                .append(", otherUserId=").append(getOtherUserId())
                .append(", locationName=").append(getLocationName())
                .append("}").toString();
    }
}

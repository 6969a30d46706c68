/*
 * Holds the arguments of the versus lap-select screen: comparison log id, lap id, reference type,
 * other user id and location name, plus logId, referenceType, otherUserId and locationName without
 * the comparison prefix. Within this class, only fromBundle fills the map. It reads nine required
 * keys from a navigation Bundle and fails fast on any missing or null one. The getters read the
 * map back by key, and equals, hashCode and toString are built from the same nine values, so
 * instances parsed from bundles with equal values compare equal.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType;

import java.io.Serializable;
import java.util.HashMap;

public class VsLapSelectFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; values are boxed Long, DataLogReferenceType or String. The long
   * getters unbox with a cast, so they need their key present.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; only an instance from fromBundle has every key, which the long getters,
   * and through them equals, hashCode and toString, rely on.
   */
  public VsLapSelectFragmentArgs(){
  }

  public static VsLapSelectFragmentArgs fromBundle(Bundle bundle) {
    VsLapSelectFragmentArgs __result = new VsLapSelectFragmentArgs();
    // Sets the app's class loader on the bundle before any read, so values of app classes such as
    // DataLogReferenceType can be unmarshalled when get is called.
    bundle.setClassLoader(VsLapSelectFragmentArgs.class.getClassLoader());
    // Keys are checked in a fixed order and the first missing one throws, so a bundle lacking both
    // comparisonLapId and logId reports only comparisonLapId.
    if (bundle.containsKey("comparisonLogId")) {
      // getLong gives 0 when the stored value is not a long, so only absence is caught here, not a
      // wrong type.
      __result.arguments.put("comparisonLogId", bundle.getLong("comparisonLogId"));
    } else {
      throw new IllegalArgumentException("Required argument \"comparisonLogId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("comparisonLapId")) {
      __result.arguments.put("comparisonLapId", bundle.getLong("comparisonLapId"));
    } else {
      throw new IllegalArgumentException("Required argument \"comparisonLapId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("comparisonReferenceType")) {
      // This type check runs before reading: a reference type that is neither Parcelable nor
      // Serializable cannot travel in a Bundle, so it fails with UnsupportedOperationException.
      if (!Parcelable.class.isAssignableFrom(DataLogReferenceType.class) && !Serializable.class.isAssignableFrom(DataLogReferenceType.class)) {
        throw new UnsupportedOperationException(DataLogReferenceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      DataLogReferenceType comparisonReferenceType = (DataLogReferenceType) bundle.get("comparisonReferenceType");
      // A key present with a null value is also an error, with a message distinct from the
      // missing-key case below.
      if (comparisonReferenceType == null) {
        throw new IllegalArgumentException("Argument \"comparisonReferenceType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("comparisonReferenceType", comparisonReferenceType);
    } else {
      throw new IllegalArgumentException("Required argument \"comparisonReferenceType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("comparisonOtherUserId")) {
      // getString returns null both for a null entry and for a value that is not a String, and
      // either case throws here.
      String comparisonOtherUserId = bundle.getString("comparisonOtherUserId");
      if (comparisonOtherUserId == null) {
        throw new IllegalArgumentException("Argument \"comparisonOtherUserId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("comparisonOtherUserId", comparisonOtherUserId);
    } else {
      throw new IllegalArgumentException("Required argument \"comparisonOtherUserId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("comparisonLocationName")) {
      String comparisonLocationName = bundle.getString("comparisonLocationName");
      if (comparisonLocationName == null) {
        throw new IllegalArgumentException("Argument \"comparisonLocationName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("comparisonLocationName", comparisonLocationName);
    } else {
      throw new IllegalArgumentException("Required argument \"comparisonLocationName\" is missing and does not have an android:defaultValue");
    }
    // The same rules repeat for the second group of four arguments, in the order logId,
    // referenceType, otherUserId, locationName.
    if (bundle.containsKey("logId")) {
      __result.arguments.put("logId", bundle.getLong("logId"));
    } else {
      throw new IllegalArgumentException("Required argument \"logId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("referenceType")) {
      if (!Parcelable.class.isAssignableFrom(DataLogReferenceType.class) && !Serializable.class.isAssignableFrom(DataLogReferenceType.class)) {
        throw new UnsupportedOperationException(DataLogReferenceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      DataLogReferenceType referenceType = (DataLogReferenceType) bundle.get("referenceType");
      if (referenceType == null) {
        throw new IllegalArgumentException("Argument \"referenceType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("referenceType", referenceType);
    } else {
      throw new IllegalArgumentException("Required argument \"referenceType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("otherUserId")) {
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
    // On success the map holds all nine keys with non-null values.
    return __result;
  }

  public long getComparisonLogId() {
    // Casting the Object to long unboxes a Long; with no entry this throws NullPointerException.
    return (long) arguments.get("comparisonLogId");
  }

  public long getComparisonLapId() {
    return (long) arguments.get("comparisonLapId");
  }

  @SuppressWarnings("unchecked")
  public DataLogReferenceType getComparisonReferenceType() {
    // Object-typed getters return null instead of throwing when the key is absent.
    return (DataLogReferenceType) arguments.get("comparisonReferenceType");
  }

  public String getComparisonOtherUserId() {
    return (String) arguments.get("comparisonOtherUserId");
  }

  public String getComparisonLocationName() {
    return (String) arguments.get("comparisonLocationName");
  }

  public long getLogId() {
    return (long) arguments.get("logId");
  }

  @SuppressWarnings("unchecked")
  public DataLogReferenceType getReferenceType() {
    return (DataLogReferenceType) arguments.get("referenceType");
  }

  public String getOtherUserId() {
    return (String) arguments.get("otherUserId");
  }

  public String getLocationName() {
    return (String) arguments.get("locationName");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // The class must match exactly, so a subclass instance never equals a base instance even with
    // the same values.
    if (object == null || VsLapSelectFragmentArgs.class != object.getClass()) {
        return false;
    }
    VsLapSelectFragmentArgs that = (VsLapSelectFragmentArgs) object;
    // Each argument is compared in two steps: first whether both maps have the key, then the
    // value, with longs compared by == and objects by null-safe equals.
    if (arguments.containsKey("comparisonLogId") != that.arguments.containsKey("comparisonLogId")) {
      return false;
    }
    if (getComparisonLogId() != that.getComparisonLogId()) {
      return false;
    }
    if (arguments.containsKey("comparisonLapId") != that.arguments.containsKey("comparisonLapId")) {
      return false;
    }
    if (getComparisonLapId() != that.getComparisonLapId()) {
      return false;
    }
    if (arguments.containsKey("comparisonReferenceType") != that.arguments.containsKey("comparisonReferenceType")) {
      return false;
    }
    // Null-safe comparison: two nulls count as equal, but a null and a non-null do not.
    if (getComparisonReferenceType() != null ? !getComparisonReferenceType().equals(that.getComparisonReferenceType()) : that.getComparisonReferenceType() != null) {
      return false;
    }
    if (arguments.containsKey("comparisonOtherUserId") != that.arguments.containsKey("comparisonOtherUserId")) {
      return false;
    }
    if (getComparisonOtherUserId() != null ? !getComparisonOtherUserId().equals(that.getComparisonOtherUserId()) : that.getComparisonOtherUserId() != null) {
      return false;
    }
    if (arguments.containsKey("comparisonLocationName") != that.arguments.containsKey("comparisonLocationName")) {
      return false;
    }
    if (getComparisonLocationName() != null ? !getComparisonLocationName().equals(that.getComparisonLocationName()) : that.getComparisonLocationName() != null) {
      return false;
    }
    if (arguments.containsKey("logId") != that.arguments.containsKey("logId")) {
      return false;
    }
    if (getLogId() != that.getLogId()) {
      return false;
    }
    if (arguments.containsKey("referenceType") != that.arguments.containsKey("referenceType")) {
      return false;
    }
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
    int result = 1;
    // Uses the usual 31-multiplier fold: starting from 1, comparisonLogId 5 gives 31*1+5=36, then
    // comparisonLapId 2 gives 31*36+2=1118. Longs are first reduced to an int by XOR of their high
    // and low halves.
    result = 31 * result + (int)(getComparisonLogId() ^ (getComparisonLogId() >>> 32));
    result = 31 * result + (int)(getComparisonLapId() ^ (getComparisonLapId() >>> 32));
    // Null object values contribute 0, matching the null-safe check in equals.
    result = 31 * result + (getComparisonReferenceType() != null ? getComparisonReferenceType().hashCode() : 0);
    result = 31 * result + (getComparisonOtherUserId() != null ? getComparisonOtherUserId().hashCode() : 0);
    result = 31 * result + (getComparisonLocationName() != null ? getComparisonLocationName().hashCode() : 0);
    result = 31 * result + (int)(getLogId() ^ (getLogId() >>> 32));
    result = 31 * result + (getReferenceType() != null ? getReferenceType().hashCode() : 0);
    result = 31 * result + (getOtherUserId() != null ? getOtherUserId().hashCode() : 0);
    result = 31 * result + (getLocationName() != null ? getLocationName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists all nine values in declaration order; object values print as null when absent.
    return "VsLapSelectFragmentArgs{"
        + "comparisonLogId=" + getComparisonLogId()
        + ", comparisonLapId=" + getComparisonLapId()
        + ", comparisonReferenceType=" + getComparisonReferenceType()
        + ", comparisonOtherUserId=" + getComparisonOtherUserId()
        + ", comparisonLocationName=" + getComparisonLocationName()
        + ", logId=" + getLogId()
        + ", referenceType=" + getReferenceType()
        + ", otherUserId=" + getOtherUserId()
        + ", locationName=" + getLocationName()
        + "}";
  }
}

/*
 * Rebuilds the versus-mode screen's ten navigation arguments from a Bundle: a log id, lap id,
 * reference type, other-user id and location name, first for a source and then for a target.
 * fromBundle checks them in that order and throws IllegalArgumentException on the first one that
 * is missing or null, so a call that returns has passed all ten checks. The typed getters read the
 * arguments map, and equals, hashCode and toString are composed from those getters, so each of
 * them needs a map that fromBundle has filled.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType;

import e.a.a.a.FormatUtils;

import java.io.Serializable;
import java.util.HashMap;

public class VsModeFragmentArgs implements NavArgs {
  /**
   * The map is keyed by argument name. The four ids are read back as boxed Longs, the two
   * reference types as DataLogReferenceType and the rest as Strings; a new instance starts empty.
   */
  public final HashMap arguments = new HashMap();

  public static VsModeFragmentArgs fromBundle(Bundle bundle) {
    VsModeFragmentArgs __result = new VsModeFragmentArgs();
    // Presence of sourceLogId is tested through FormatUtils.bundleContainsKey, which also receives
    // this class; a false result falls to the missing-argument error below.
    if (FormatUtils.bundleContainsKey(VsModeFragmentArgs.class, bundle, "sourceLogId")) {
      // putLongAndCheck receives the source log id, the arguments map with its key, the bundle and
      // the next key, sourceLapId. A false result is reported as sourceLapId missing, so the lap
      // id's presence is settled before the next step reads it.
      if (!FormatUtils.putLongAndCheck(bundle.getLong("sourceLogId"), __result.arguments, "sourceLogId", bundle, "sourceLapId")) {
        throw new IllegalArgumentException("Required argument \"sourceLapId\" is missing and does not have an android:defaultValue");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"sourceLogId\" is missing and does not have an android:defaultValue");
    }
    // This is the same chained step for the lap id; a false result reports sourceReferenceType as
    // missing. getLong would return 0 for an absent key, which is why presence is checked one step
    // ahead of each read.
    if (FormatUtils.putLongAndCheck(bundle.getLong("sourceLapId"), __result.arguments, "sourceLapId", bundle, "sourceReferenceType")) {
      // The Parcelable or Serializable test runs only once the reference-type key is known to be
      // present. A type that passes neither raises UnsupportedOperationException, with its message
      // built by FormatUtils.appendClassNameWith.
      if (!Parcelable.class.isAssignableFrom(DataLogReferenceType.class) && !Serializable.class.isAssignableFrom(DataLogReferenceType.class)) {
        throw new UnsupportedOperationException(FormatUtils.appendClassNameWith(DataLogReferenceType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
      DataLogReferenceType sourceReferenceType;
      // The cast assumes the stored object is a DataLogReferenceType; a value of another type
      // raises ClassCastException here, not an argument error.
      sourceReferenceType = (DataLogReferenceType) bundle.get("sourceReferenceType");
      // A key that is present with a null value is rejected with a different message from a
      // missing key, so the two cases can be told apart.
      if (sourceReferenceType == null) {
        throw new IllegalArgumentException("Argument \"sourceReferenceType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sourceReferenceType", sourceReferenceType);
    } else {
      throw new IllegalArgumentException("Required argument \"sourceReferenceType\" is missing and does not have an android:defaultValue");
    }
    // String arguments use Bundle.containsKey directly and then reject null, so an empty string
    // passes but null does not.
    if (bundle.containsKey("sourceOtherUserId")) {
      String sourceOtherUserId;
      sourceOtherUserId = bundle.getString("sourceOtherUserId");
      if (sourceOtherUserId == null) {
        throw new IllegalArgumentException("Argument \"sourceOtherUserId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sourceOtherUserId", sourceOtherUserId);
    } else {
      throw new IllegalArgumentException("Required argument \"sourceOtherUserId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sourceLocationName")) {
      String sourceLocationName;
      sourceLocationName = bundle.getString("sourceLocationName");
      if (sourceLocationName == null) {
        throw new IllegalArgumentException("Argument \"sourceLocationName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sourceLocationName", sourceLocationName);
    } else {
      throw new IllegalArgumentException("Required argument \"sourceLocationName\" is missing and does not have an android:defaultValue");
    }
    // The target arguments repeat the source pattern, except that the first id uses plain
    // containsKey; targetLapId's presence again comes from the putLongAndCheck result before it is
    // read.
    if (bundle.containsKey("targetLogId")) {
      if (!FormatUtils.putLongAndCheck(bundle.getLong("targetLogId"), __result.arguments, "targetLogId", bundle, "targetLapId")) {
        throw new IllegalArgumentException("Required argument \"targetLapId\" is missing and does not have an android:defaultValue");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"targetLogId\" is missing and does not have an android:defaultValue");
    }
    // A false result here reports targetReferenceType as missing, which then goes through the same
    // type check and null check as the source reference type.
    if (FormatUtils.putLongAndCheck(bundle.getLong("targetLapId"), __result.arguments, "targetLapId", bundle, "targetReferenceType")) {
      if (!Parcelable.class.isAssignableFrom(DataLogReferenceType.class) && !Serializable.class.isAssignableFrom(DataLogReferenceType.class)) {
        throw new UnsupportedOperationException(FormatUtils.appendClassNameWith(DataLogReferenceType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }
      DataLogReferenceType targetReferenceType;
      targetReferenceType = (DataLogReferenceType) bundle.get("targetReferenceType");
      if (targetReferenceType == null) {
        throw new IllegalArgumentException("Argument \"targetReferenceType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("targetReferenceType", targetReferenceType);
    } else {
      throw new IllegalArgumentException("Required argument \"targetReferenceType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("targetOtherUserId")) {
      String targetOtherUserId;
      targetOtherUserId = bundle.getString("targetOtherUserId");
      if (targetOtherUserId == null) {
        throw new IllegalArgumentException("Argument \"targetOtherUserId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("targetOtherUserId", targetOtherUserId);
    } else {
      throw new IllegalArgumentException("Required argument \"targetOtherUserId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("targetLocationName")) {
      String targetLocationName;
      targetLocationName = bundle.getString("targetLocationName");
      if (targetLocationName == null) {
        throw new IllegalArgumentException("Argument \"targetLocationName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("targetLocationName", targetLocationName);
    } else {
      throw new IllegalArgumentException("Required argument \"targetLocationName\" is missing and does not have an android:defaultValue");
    }
    // Reached only after all ten checks pass, since every failure above throws before an instance
    // is returned.
    return __result;
  }

  public long getSourceLogId() {
    // The cast unboxes the stored Long; it throws NullPointerException if fromBundle never stored
    // this key.
    return (long) arguments.get("sourceLogId");
  }

  public long getSourceLapId() {
    // Same unboxing rule as getSourceLogId.
    return (long) arguments.get("sourceLapId");
  }

  @SuppressWarnings("unchecked")
  public DataLogReferenceType getSourceReferenceType(
      ) {
    // Returns the value fromBundle stored, which it checked to be non-null.
    return (DataLogReferenceType) arguments.get("sourceReferenceType");
  }

  public String getSourceOtherUserId() {
    // Non-null on an instance from fromBundle, which rejects null strings.
    return (String) arguments.get("sourceOtherUserId");
  }

  public String getSourceLocationName() {
    return (String) arguments.get("sourceLocationName");
  }

  public long getTargetLogId() {
    // The target ids unbox the same way as the source ids.
    return (long) arguments.get("targetLogId");
  }

  public long getTargetLapId() {
    return (long) arguments.get("targetLapId");
  }

  @SuppressWarnings("unchecked")
  public DataLogReferenceType getTargetReferenceType(
      ) {
    return (DataLogReferenceType) arguments.get("targetReferenceType");
  }

  public String getTargetOtherUserId() {
    return (String) arguments.get("targetOtherUserId");
  }

  public String getTargetLocationName() {
    // Like the other strings, never null once fromBundle has succeeded.
    return (String) arguments.get("targetLocationName");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || VsModeFragmentArgs.class != object.getClass()) {
        return false;
    }
    VsModeFragmentArgs that = (VsModeFragmentArgs) object;
    // Each field is compared in declaration order, first checking that both maps agree on whether
    // the key is present; the first mismatch returns false.
    if (arguments.containsKey("sourceLogId") != that.arguments.containsKey("sourceLogId")) {
      return false;
    }
    // Ids compare as primitive longs after unboxing, so equal values match even when they are held
    // in different Long objects.
    if (getSourceLogId() != that.getSourceLogId()) {
      return false;
    }
    if (arguments.containsKey("sourceLapId") != that.arguments.containsKey("sourceLapId")) {
      return false;
    }
    if (getSourceLapId() != that.getSourceLapId()) {
      return false;
    }
    if (arguments.containsKey("sourceReferenceType") != that.arguments.containsKey("sourceReferenceType")) {
      return false;
    }
    // Reference types and strings compare with equals, and two nulls count as equal.
    if (getSourceReferenceType() != null ? !getSourceReferenceType().equals(that.getSourceReferenceType()) : that.getSourceReferenceType() != null) {
      return false;
    }
    if (arguments.containsKey("sourceOtherUserId") != that.arguments.containsKey("sourceOtherUserId")) {
      return false;
    }
    if (getSourceOtherUserId() != null ? !getSourceOtherUserId().equals(that.getSourceOtherUserId()) : that.getSourceOtherUserId() != null) {
      return false;
    }
    if (arguments.containsKey("sourceLocationName") != that.arguments.containsKey("sourceLocationName")) {
      return false;
    }
    if (getSourceLocationName() != null ? !getSourceLocationName().equals(that.getSourceLocationName()) : that.getSourceLocationName() != null) {
      return false;
    }
    if (arguments.containsKey("targetLogId") != that.arguments.containsKey("targetLogId")) {
      return false;
    }
    if (getTargetLogId() != that.getTargetLogId()) {
      return false;
    }
    if (arguments.containsKey("targetLapId") != that.arguments.containsKey("targetLapId")) {
      return false;
    }
    if (getTargetLapId() != that.getTargetLapId()) {
      return false;
    }
    if (arguments.containsKey("targetReferenceType") != that.arguments.containsKey("targetReferenceType")) {
      return false;
    }
    if (getTargetReferenceType() != null ? !getTargetReferenceType().equals(that.getTargetReferenceType()) : that.getTargetReferenceType() != null) {
      return false;
    }
    if (arguments.containsKey("targetOtherUserId") != that.arguments.containsKey("targetOtherUserId")) {
      return false;
    }
    if (getTargetOtherUserId() != null ? !getTargetOtherUserId().equals(that.getTargetOtherUserId()) : that.getTargetOtherUserId() != null) {
      return false;
    }
    if (arguments.containsKey("targetLocationName") != that.arguments.containsKey("targetLocationName")) {
      return false;
    }
    if (getTargetLocationName() != null ? !getTargetLocationName().equals(that.getTargetLocationName()) : that.getTargetLocationName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each long is folded to 32 bits by XOR of its halves, as Long.hashCode does, and every field
    // is mixed in with multiplier 31 in declaration order. For example, sourceLogId 3 gives 31*1+3
    // = 34 before sourceLapId is added.
    result = 31 * result + (int)(getSourceLogId() ^ (getSourceLogId() >>> 32));
    result = 31 * result + (int)(getSourceLapId() ^ (getSourceLapId() >>> 32));
    // A null reference type or string contributes 0, matching equals, which treats two nulls as
    // equal.
    result = 31 * result + (getSourceReferenceType() != null ? getSourceReferenceType().hashCode() : 0);
    result = 31 * result + (getSourceOtherUserId() != null ? getSourceOtherUserId().hashCode() : 0);
    result = 31 * result + (getSourceLocationName() != null ? getSourceLocationName().hashCode() : 0);
    result = 31 * result + (int)(getTargetLogId() ^ (getTargetLogId() >>> 32));
    result = 31 * result + (int)(getTargetLapId() ^ (getTargetLapId() >>> 32));
    result = 31 * result + (getTargetReferenceType() != null ? getTargetReferenceType().hashCode() : 0);
    result = 31 * result + (getTargetOtherUserId() != null ? getTargetOtherUserId().hashCode() : 0);
    result = 31 * result + (getTargetLocationName() != null ? getTargetLocationName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Produces text such as VsModeFragmentArgs{sourceLogId=3, sourceLapId=..., ...,
    // targetLocationName=...} with the fields in declaration order, appended to the builder
    // FormatUtils.newBuilderString returns for the opening text.
    return FormatUtils.newBuilderString("VsModeFragmentArgs{sourceLogId=").append(getSourceLogId())
          .append(", sourceLapId=").append(getSourceLapId())
          .append(", sourceReferenceType=").append(getSourceReferenceType())
          .append(", sourceOtherUserId=").append(getSourceOtherUserId())
          .append(", sourceLocationName=").append(getSourceLocationName())
          .append(", targetLogId=").append(getTargetLogId())
          .append(", targetLapId=").append(getTargetLapId())
          .append(", targetReferenceType=").append(getTargetReferenceType())
          .append(", targetOtherUserId=").append(getTargetOtherUserId())
          .append(", targetLocationName=").append(getTargetLocationName())
        .append("}")
        .toString();
  }
}

/*
 * Rebuilds the auto-score scene screen's navigation arguments from a Bundle and returns them
 * through typed getters. fromBundle checks the three required keys in a fixed order (referenceId,
 * logId, sceneCategoryId), stores each one in the arguments map, and throws on the first that is
 * missing or null. The getters read that map back. equals, hashCode and toString are built from
 * those getters, so each of them expects a map that fromBundle has filled.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType;


import java.io.Serializable;
import java.util.HashMap;

public class AutoScoreSceneFragmentArgs implements NavArgs {
  /**
   * The map is keyed by argument name and holds an AutoScoreReferenceType and two boxed Longs; a
   * plain new instance is empty until fromBundle fills it.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static AutoScoreSceneFragmentArgs fromBundle(Bundle bundle) {
    AutoScoreSceneFragmentArgs __result = new AutoScoreSceneFragmentArgs();
    if (bundle.containsKey("referenceId")) {
      // This type check runs only when referenceId is present and before its value is read; a type
      // that is neither Parcelable nor Serializable raises UnsupportedOperationException, not an
      // argument error.
      if (!Parcelable.class.isAssignableFrom(AutoScoreReferenceType.class) && !Serializable.class.isAssignableFrom(AutoScoreReferenceType.class)) {
        throw new UnsupportedOperationException(AutoScoreReferenceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      AutoScoreReferenceType referenceId;
      // Bundle.get returns the stored object untyped, so the cast assumes the caller put an
      // AutoScoreReferenceType under this key.
      referenceId = (AutoScoreReferenceType) bundle.get("referenceId");
      if (referenceId == null) {
        throw new IllegalArgumentException("Argument \"referenceId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("referenceId", referenceId);
    } else {
      throw new IllegalArgumentException("Required argument \"referenceId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("logId")) {
      // sceneCategoryId's presence is checked here, inside the logId branch, so its absence is
      // reported only once logId is known to be present.
      __result.arguments.put("logId", bundle.getLong("logId")); if (!bundle.containsKey("sceneCategoryId")) {
        throw new IllegalArgumentException("Required argument \"sceneCategoryId\" is missing and does not have an android:defaultValue");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"logId\" is missing and does not have an android:defaultValue");
    }
    long sceneCategoryId;
    // Presence was checked above, so this read cannot fall back to getLong's default of 0 for an
    // absent key.
    sceneCategoryId = bundle.getLong("sceneCategoryId");
    __result.arguments.put("sceneCategoryId", sceneCategoryId);
    return __result;
  }

  @SuppressWarnings("unchecked")
  public AutoScoreReferenceType getReferenceId() {
    return (AutoScoreReferenceType) arguments.get("referenceId");
  }

  public long getLogId() {
    // The cast unboxes the stored Long; it throws NullPointerException if fromBundle never stored
    // the key.
    return (long) arguments.get("logId");
  }

  public long getSceneCategoryId() {
    return (long) arguments.get("sceneCategoryId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AutoScoreSceneFragmentArgs.class != object.getClass()) {
        return false;
    }
    AutoScoreSceneFragmentArgs that = (AutoScoreSceneFragmentArgs) object;
    if (arguments.containsKey("referenceId") != that.arguments.containsKey("referenceId")) {
      return false;
    }
    // Compares reference types with equals and treats two nulls as equal.
    if (getReferenceId() != null ? !getReferenceId().equals(that.getReferenceId()) : that.getReferenceId() != null) {
      return false;
    }
    if (arguments.containsKey("logId") != that.arguments.containsKey("logId")) {
      return false;
    }
    if (getLogId() != that.getLogId()) {
      return false;
    }
    if (arguments.containsKey("sceneCategoryId") != that.arguments.containsKey("sceneCategoryId")) {
      return false;
    }
    if (getSceneCategoryId() != that.getSceneCategoryId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getReferenceId() != null ? getReferenceId().hashCode() : 0);
    // Folds each 64-bit id to 32 bits by XOR of its high and low halves, as Long.hashCode does.
    // For example, with referenceId hash h, logId 5 and sceneCategoryId 7, the result is
    // 31*(31*(31+h)+5)+7.
    result = 31 * result + (int)(getLogId() ^ (getLogId() >>> 32));
    result = 31 * result + (int)(getSceneCategoryId() ^ (getSceneCategoryId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // Produces text such as AutoScoreSceneFragmentArgs{referenceId=..., logId=5,
    // sceneCategoryId=7}, where referenceId appears as its own toString.
    return new StringBuilder("AutoScoreSceneFragmentArgs{referenceId=").append(getReferenceId())
          .append(", logId=").append(getLogId())
          .append(", sceneCategoryId=").append(getSceneCategoryId())
        .append("}")
        .toString();
  }
}

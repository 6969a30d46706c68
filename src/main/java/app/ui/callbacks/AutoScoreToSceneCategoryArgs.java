/*
 * Describes one navigation action from the auto-score screen to the scene-category screen,
 * carrying a reference type and a log id. The constructor stores both in the arguments map and the
 * getters read them back. getArguments turns them into a Bundle for the navigation library, and
 * getActionId names the action used with that bundle.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.honda.logr2.R;

public class AutoScoreToSceneCategoryArgs implements NavDirections {
  public final HashMap arguments = new HashMap();

  public AutoScoreToSceneCategoryArgs(AutoScoreReferenceType referenceId, long logId) {
    // A null reference type is rejected here, so a constructed instance starts with a non-null
    // reference type.
    if (referenceId == null) {
      throw new IllegalArgumentException("Argument \"referenceId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("referenceId", referenceId);
    // The long is autoboxed; getLogId unboxes it with a (long) cast, which needs the key present.
    this.arguments.put("logId", logId);
  }

  @SuppressWarnings("unchecked")
  public AutoScoreReferenceType getReferenceId() {
    return (AutoScoreReferenceType) arguments.get("referenceId");
  }

  public long getLogId() {
    return (long) arguments.get("logId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("referenceId")) {
      AutoScoreReferenceType referenceId = (AutoScoreReferenceType) arguments.get("referenceId");
      // A null value takes the Parcelable branch, because casting null to Parcelable succeeds and
      // the bundle stores null; otherwise the type's own interfaces pick Parcelable or
      // Serializable.
      if (Parcelable.class.isAssignableFrom(AutoScoreReferenceType.class) || referenceId == null) {
        __result.putParcelable("referenceId", (Parcelable) Parcelable.class.cast(referenceId));
      } else if (Serializable.class.isAssignableFrom(AutoScoreReferenceType.class)) {
        __result.putSerializable("referenceId", (Serializable) Serializable.class.cast(referenceId));
      } else {
        throw new UnsupportedOperationException(AutoScoreReferenceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("logId")) {
      __result.putLong("logId", (long) arguments.get("logId"));
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_auto_score_to_scene_category;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AutoScoreToSceneCategoryArgs.class != object.getClass()) {
        return false;
    }
    AutoScoreToSceneCategoryArgs that = (AutoScoreToSceneCategoryArgs) object;
    if (arguments.containsKey("referenceId") != that.arguments.containsKey("referenceId")) {
      return false;
    }
    if (getReferenceId() != null ? !getReferenceId().equals(that.getReferenceId()) : that.getReferenceId() != null) {
      return false;
    }
    if (arguments.containsKey("logId") != that.arguments.containsKey("logId")) {
      return false;
    }
    if (getLogId() != that.getLogId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getReferenceId() != null ? getReferenceId().hashCode() : 0);
    // Folds the 64-bit id into an int: logId 4294967297 gives 4294967297 ^ 1 = 4294967296, whose
    // low 32 bits are 0.
    result = 31 * result + (int)(getLogId() ^ (getLogId() >>> 32));
    // The action id is a constant of the class, so including it here keeps agreement with equals,
    // which skips it.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return new StringBuilder("ActionAutoScoreToSceneCategory(actionId=").append(R.id.action_auto_score_to_scene_category).append("){")
        .append("referenceId=")
        .append(getReferenceId())
        .append(", ")
        .append("logId=")
        .append(getLogId())
        .append("}")
        .toString();
  }
}

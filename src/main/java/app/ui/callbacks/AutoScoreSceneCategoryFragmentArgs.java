/*
 * Holds a fragment's two required navigation arguments in a key-value map: a non-null
 * AutoScoreReferenceType under "referenceId" and a long under "logId". fromBundle checks and
 * copies both out of a Bundle, throwing on a missing key or a null reference. The getters read the
 * values back by the same keys. equals, hashCode and toString all work from those two values.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavArgs;

import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType;

import java.io.Serializable;
import java.util.HashMap;

public class AutoScoreSceneCategoryFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static AutoScoreSceneCategoryFragmentArgs fromBundle(Bundle bundle) {
        AutoScoreSceneCategoryFragmentArgs __result = new AutoScoreSceneCategoryFragmentArgs();
        // Set before any read so that the Bundle can unmarshal the app's own
        // AutoScoreReferenceType value.
        bundle.setClassLoader(AutoScoreSceneCategoryFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("referenceId")) {
            // Bundle.get can only return a Parcelable or Serializable value; for any other type,
            // parsing fails with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(AutoScoreReferenceType.class) || Serializable.class.isAssignableFrom(AutoScoreReferenceType.class)) {
                AutoScoreReferenceType referenceId = (AutoScoreReferenceType) bundle.get("referenceId");
                // A key that is present but holds null is rejected just like a missing key.
                if (referenceId == null) {
                    throw new IllegalArgumentException("Argument \"referenceId\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("referenceId", referenceId);
            } else {
                throw new UnsupportedOperationException(AutoScoreReferenceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"referenceId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("logId")) {
            long logId;
            // getLong never yields null; it returns 0 if the value under the key is not a long.
            logId = bundle.getLong("logId");
            __result.arguments.put("logId", logId);
        } else {
            throw new IllegalArgumentException("Required argument \"logId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public long getLogId() {
        // Unboxes the stored Long, so on an instance not filled by fromBundle this throws
        // NullPointerException.
        return (long) arguments.get("logId");
    }

    @SuppressWarnings("unchecked")
    public AutoScoreReferenceType getReferenceId() {
        return (AutoScoreReferenceType) arguments.get("referenceId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || AutoScoreSceneCategoryFragmentArgs.class != object.getClass()) {
            return false;
        }
        AutoScoreSceneCategoryFragmentArgs that = (AutoScoreSceneCategoryFragmentArgs) object;
        if (arguments.containsKey("referenceId") != that.arguments.containsKey("referenceId")) {
            return false;
        }
        // Reference values are compared with equals, and two nulls count as equal.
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
        // Folds the 64-bit logId into 32 bits by XORing its high and low halves, as Long.hashCode
        // does; for example, logId 1L<<32 contributes 1.
        result = 31 * result + (int)(getLogId() ^ (getLogId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "AutoScoreSceneCategoryFragmentArgs{" +
                "referenceId=" + getReferenceId() +
                ", logId=" + getLogId() +
                "}";
    }
}

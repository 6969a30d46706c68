/*
 * Reads the navigation arguments of the auto-score scene detail screen out of a Bundle and gives
 * typed access to them. fromBundle checks that referenceId, logId and sceneId are present, rejects
 * a null referenceId, and copies the values into the arguments map. The getters then cast the map
 * entries back to their types. equals, hashCode and toString compare, hash and print those same
 * three values.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import e.a.a.a.FormatUtils;

import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType;

import java.io.Serializable;
import java.util.HashMap;

public class AutoScoreSceneDetailFragmentArgs implements NavArgs {

    /**
     * Keyed by argument name: an AutoScoreReferenceType under referenceId and boxed Longs under
     * logId and sceneId once fromBundle has run.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Fails fast with IllegalArgumentException on the first missing required argument or a null
     * referenceId; there are no default values to fall back on.
     */
    public static AutoScoreSceneDetailFragmentArgs fromBundle(Bundle bundle) {
        AutoScoreSceneDetailFragmentArgs autoScoreSceneDetailFragmentArgs = new AutoScoreSceneDetailFragmentArgs();
        if (!FormatUtils.bundleContainsKey(AutoScoreSceneDetailFragmentArgs.class, bundle, "referenceId")) {
            throw new IllegalArgumentException("Required argument \"referenceId\" is missing and does not have an android:defaultValue");
        }
        // Throws UnsupportedOperationException unless AutoScoreReferenceType is Parcelable or
        // Serializable; every Java enum is Serializable, so an enum type passes.
        if (!Parcelable.class.isAssignableFrom(AutoScoreReferenceType.class) && !Serializable.class.isAssignableFrom(AutoScoreReferenceType.class)) {
            throw new UnsupportedOperationException(FormatUtils.appendClassNameWith(AutoScoreReferenceType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // The cast throws ClassCastException if the referenceId entry holds some other type.
        AutoScoreReferenceType autoScoreReferenceType = (AutoScoreReferenceType) bundle.get("referenceId");
        if (autoScoreReferenceType == null) {
            throw new IllegalArgumentException("Argument \"referenceId\" is marked as non-null but was passed a null value.");
        }
        autoScoreSceneDetailFragmentArgs.arguments.put("referenceId", autoScoreReferenceType);
        // Bundle.getLong returns 0 for an absent key, so presence is checked first to tell a
        // missing logId from a real 0.
        if (!bundle.containsKey("logId")) {
            throw new IllegalArgumentException("Required argument \"logId\" is missing and does not have an android:defaultValue");
        }
        // Stores "logId" and reports whether "sceneId" is present
        if (!FormatUtils.putLongAndCheck(bundle.getLong("logId"), autoScoreSceneDetailFragmentArgs.arguments, "logId", bundle, "sceneId")) {
            throw new IllegalArgumentException("Required argument \"sceneId\" is missing and does not have an android:defaultValue");
        }
        // sceneId is known to be present here, so getLong returns the stored value and not its 0
        // default.
        autoScoreSceneDetailFragmentArgs.arguments.put("sceneId", Long.valueOf(bundle.getLong("sceneId")));
        return autoScoreSceneDetailFragmentArgs;
    }

    /**
     * Unboxes the stored Long; an instance whose map has no logId entry throws
     * NullPointerException here.
     */
    public long getLogId() {
        return ((Long) this.arguments.get("logId")).longValue();
    }

    /** The reference type, under its argument's name. */
    public AutoScoreReferenceType getReferenceId() {
        return getReferenceType();
    }

    public AutoScoreReferenceType getReferenceType() {
        return (AutoScoreReferenceType) this.arguments.get("referenceId");
    }

    public long getSceneId() {
        return ((Long) this.arguments.get("sceneId")).longValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The classes must match exactly, so a subclass instance never equals this one.
        if (object == null || AutoScoreSceneDetailFragmentArgs.class != object.getClass()) {
            return false;
        }
        AutoScoreSceneDetailFragmentArgs autoScoreSceneDetailFragmentArgs = (AutoScoreSceneDetailFragmentArgs) object;
        // Both objects must agree on whether each key is present before their values are compared.
        if (this.arguments.containsKey("referenceId") != autoScoreSceneDetailFragmentArgs.arguments.containsKey("referenceId")) {
            return false;
        }
        if (getReferenceType() != null) {
            if (!getReferenceType().equals(autoScoreSceneDetailFragmentArgs.getReferenceType())) {
                return false;
            }
        } else if (autoScoreSceneDetailFragmentArgs.getReferenceType() != null) {
            return false;
        }
        return this.arguments.containsKey("logId") == autoScoreSceneDetailFragmentArgs.arguments.containsKey("logId") && getLogId() == autoScoreSceneDetailFragmentArgs.getLogId() && this.arguments.containsKey("sceneId") == autoScoreSceneDetailFragmentArgs.arguments.containsKey("sceneId") && getSceneId() == autoScoreSceneDetailFragmentArgs.getSceneId();
    }

    @Override
    public int hashCode() {
        // Combines the three values with multiplier 31, folding each long to an int by XOR of its
        // two halves. With a null reference type, logId 1 and sceneId 2 it gives ((0 + 31) * 31 +
        // 1) * 31 + 2 = 29824.
        return (((((getReferenceType() != null ? getReferenceType().hashCode() : 0) + 31) * 31) + ((int) (getLogId() ^ (getLogId() >>> 32)))) * 31) + ((int) (getSceneId() ^ (getSceneId() >>> 32)));
    }

    @Override
    public String toString() {
        // With a null reference type, logId 1 and sceneId 2 the output is
        // AutoScoreSceneDetailFragmentArgs{referenceId=null, logId=1, sceneId=2}.
        StringBuilder stringBuilderNewBuilderString = FormatUtils.newBuilderString("AutoScoreSceneDetailFragmentArgs{referenceId=");
        stringBuilderNewBuilderString.append(getReferenceType());
        stringBuilderNewBuilderString.append(", logId=");
        stringBuilderNewBuilderString.append(getLogId());
        stringBuilderNewBuilderString.append(", sceneId=");
        stringBuilderNewBuilderString.append(getSceneId());
        stringBuilderNewBuilderString.append("}");
        return stringBuilderNewBuilderString.toString();
    }
}

/*
 * Navigation directions for the action from the auto-score scene screen to its detail screen,
 * carrying a reference type, a log id and a scene id. The constructor fills a key-to-value map
 * once. The getters read that map back, and getArguments copies it into a Bundle for the
 * navigation library. equals, hashCode and toString are all computed from the same three entries.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;


import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.honda.logr2.R;

public class AutoScoreSceneDetailArgs implements NavDirections {
    /**
     * Keys are "referenceId", "logId" and "sceneId", with both ids stored boxed as Long; the
     * getters unbox them, so each key must be present, and the constructor always puts all three.
     */
    public final HashMap arguments;

    /**
     * A null type is rejected with IllegalArgumentException before anything is stored; the marker
     * argument is never read.
     */
    public AutoScoreSceneDetailArgs(AutoScoreReferenceType type, long logId, long sceneId, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.arguments = new HashMap();

        if (type == null) {
            throw new IllegalArgumentException("Argument \"referenceId\" is marked as non-null but was passed a null value.");
        }

        this.arguments.put("referenceId", type);
        this.arguments.put("logId", logId);
        this.arguments.put("sceneId", sceneId);
    }

    public AutoScoreSceneDetailArgs(AutoScoreReferenceType type, long logId, long sceneId) {
        this(type, logId, sceneId, null);
    }

    public long getLogId() {
        return ((Long) this.arguments.get("logId")).longValue();
    }

    @Override  // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle ret_value = new Bundle();
        Class referenceIdClass;
        if (this.arguments.containsKey("referenceId")) {
            referenceIdClass = AutoScoreReferenceType.class;
            AutoScoreReferenceType referenceType = (AutoScoreReferenceType) this.arguments.get("referenceId");

            // A null reference goes through putParcelable as a null entry. A non-null one is
            // stored as Parcelable if its class implements that, otherwise as Serializable, and if
            // neither applies the call throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(AutoScoreReferenceType.class) || referenceType == null) {
                ret_value.putParcelable("referenceId", (Parcelable)Parcelable.class.cast(referenceType));
            } else if (Serializable.class.isAssignableFrom(referenceIdClass)) {
                ret_value.putSerializable("referenceId", (Serializable)Serializable.class.cast(referenceType));
            } else {
                throw new UnsupportedOperationException(referenceIdClass.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        if (this.arguments.containsKey("logId")) {
            ret_value.putLong("logId", ((Long) this.arguments.get("logId")).longValue());
        }

        if (this.arguments.containsKey("sceneId")) {
            ret_value.putLong("sceneId", ((Long) this.arguments.get("sceneId")).longValue());
        }

        return ret_value;
    }

    public AutoScoreReferenceType getReferenceId() {
        return (AutoScoreReferenceType) this.arguments.get("referenceId");
    }

    public long getSceneId() {
        return ((Long) this.arguments.get("sceneId")).longValue();
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o != null && AutoScoreSceneDetailArgs.class == o.getClass()) {
            AutoScoreSceneDetailArgs other = (AutoScoreSceneDetailArgs)o;
            boolean hasReferenceId = this.arguments.containsKey("referenceId");
            if (hasReferenceId != other.arguments.containsKey("referenceId")) {
                return false;
            }

            Object referenceId = this.getReferenceId();
            Object otherReferenceId = other.getReferenceId();

            // Reference types are compared with equals, and null matches only null; then key
            // presence and each id are compared in turn, and the first mismatch returns false.
            if ((referenceId == null ? otherReferenceId == null : referenceId.equals(otherReferenceId))) {
                if (this.arguments.containsKey("logId") != other.arguments.containsKey("logId")) {
                    return false;
                }

                if (this.getLogId() != other.getLogId()) {
                    return false;
                }

                if (this.arguments.containsKey("sceneId") != other.arguments.containsKey("sceneId")) {
                    return false;
                }

                if (this.getSceneId() != other.getSceneId()) {
                    return false;
                }

                return true;
            }

            return false;
        }

        return false;
    }

    /**
     * This id also goes into hashCode, but equals does not compare it, because it is the same
     * fixed value for every instance.
     */
    @Override  // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_auto_score_scene_to_auto_score_scene_detail;
    }

    @Override
    public int hashCode() {
        int hashcode = 0;
        Object referenceId = this.getReferenceId();

        if(referenceId != null) {
            hashcode = referenceId.hashCode();
        }

        // Starts from the reference's hash, or 0 for a null reference, plus 31.
        int result = hashcode + 31;
        long logId = this.getLogId();
        // Each long is folded to an int by XORing its high and low halves. Example with a null
        // reference, logId 5 and sceneId 2: 31, then 31*31+5 = 966, then 966*31+2 = 29948, then
        // 29948*31 plus the action id.
        return ((result * 31 + ((int)(logId ^ logId >>> 32))) * 31 + ((int)(this.getSceneId() ^ this.getSceneId() >>> 32))) * 31 + R.id.action_auto_score_scene_to_auto_score_scene_detail;
    }

    @Override
    public String toString() {
        // The action id is printed as its integer resource value, followed by the three arguments
        // inside braces.
        String str = new StringBuilder("ActionAutoScoreSceneToAutoScoreSceneDetail(actionId=").append(R.id.action_auto_score_scene_to_auto_score_scene_detail).append("){referenceId=")
                .append(this.getReferenceId())
                .append(", logId=")
                .append(this.getLogId())
                .append(", sceneId=")
                .append(this.getSceneId())
                .append("}")
                .toString();

        return str;
    }
}

/*
 * Reads and holds the score detail screen's arguments: a log id, a lap id and a non-null
 * DataLogReferenceType. fromBundle checks each required key and copies the values into a map, and
 * the getters unbox them. equals, hashCode and toString work on those three values.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType;

import java.io.Serializable;
import java.util.HashMap;

import e.a.a.a.FormatUtils;

public class ScoreDetailFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * A false result from each check throws the exception for the key named in it, so logId, lapId
     * and referenceType are all required and are tested in that order.
     */
    public static ScoreDetailFragmentArgs fromBundle(Bundle bundle) {
        ScoreDetailFragmentArgs scoreDetailFragmentArgs = new ScoreDetailFragmentArgs();
        if (!FormatUtils.bundleContainsKey(ScoreDetailFragmentArgs.class, bundle, "logId")) {
            throw new IllegalArgumentException("Required argument \"logId\" is missing and does not have an android:defaultValue");
        }
        if (!FormatUtils.putLongAndCheck(bundle.getLong("logId"), scoreDetailFragmentArgs.arguments, "logId", bundle, "lapId")) {
            throw new IllegalArgumentException("Required argument \"lapId\" is missing and does not have an android:defaultValue");
        }
        if (!FormatUtils.putLongAndCheck(bundle.getLong("lapId"), scoreDetailFragmentArgs.arguments, "lapId", bundle, "referenceType")) {
            throw new IllegalArgumentException("Required argument \"referenceType\" is missing and does not have an android:defaultValue");
        }
        // Rejects a reference type that is neither Parcelable nor Serializable; an enum type
        // passes because every Java enum is Serializable.
        if (!Parcelable.class.isAssignableFrom(DataLogReferenceType.class) && !Serializable.class.isAssignableFrom(DataLogReferenceType.class)) {
            throw new UnsupportedOperationException(FormatUtils.appendClassNameWith(DataLogReferenceType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // A referenceType key that is present but holds null still fails, with
        // IllegalArgumentException.
        DataLogReferenceType dataLogReferenceType = (DataLogReferenceType) bundle.get("referenceType");
        if (dataLogReferenceType == null) {
            throw new IllegalArgumentException("Argument \"referenceType\" is marked as non-null but was passed a null value.");
        }
        scoreDetailFragmentArgs.arguments.put("referenceType", dataLogReferenceType);
        return scoreDetailFragmentArgs;
    }

    public long getLapId() {
        return ((Long) this.arguments.get("lapId")).longValue();
    }

    public long getLogId() {
        return ((Long) this.arguments.get("logId")).longValue();
    }

    public DataLogReferenceType getReferenceType() {
        return (DataLogReferenceType) this.arguments.get("referenceType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ScoreDetailFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ScoreDetailFragmentArgs scoreDetailFragmentArgs = (ScoreDetailFragmentArgs) obj;
        // Unequal if any key is present in one object but not the other, or if either id differs.
        // Only after that is the reference type compared, null-aware.
        if (this.arguments.containsKey("logId") != scoreDetailFragmentArgs.arguments.containsKey("logId") || getLogId() != scoreDetailFragmentArgs.getLogId() || this.arguments.containsKey("lapId") != scoreDetailFragmentArgs.arguments.containsKey("lapId") || getLapId() != scoreDetailFragmentArgs.getLapId() || this.arguments.containsKey("referenceType") != scoreDetailFragmentArgs.arguments.containsKey("referenceType")) {
            return false;
        }
        if (getReferenceType() == null ? scoreDetailFragmentArgs.getReferenceType() == null : getReferenceType().equals(scoreDetailFragmentArgs.getReferenceType())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes each long the way Long.hashCode does (low 32 bits XOR high 32 bits), starts from
        // 31 and folds in the reference type. For example, logId 1, lapId 2 and a null type give
        // 30814.
        return ((((int) (getLogId() ^ (getLogId() >>> 32))) + 31) * 31 + ((int) (getLapId() ^ (getLapId() >>> 32)))) * 31 + (getReferenceType() != null ? getReferenceType().hashCode() : 0);
    }

    @Override
    public String toString() {
        return FormatUtils.newBuilderString("ScoreDetailFragmentArgs{logId=").append(getLogId()).append(", lapId=").append(getLapId()).append(", referenceType=").append(getReferenceType()).append("}").toString();
    }
}

/*
 * Carries the five arguments for the move from the lap list to the lap detail screen, and gives
 * them to the navigation library under the action id R.id.action_lap_List_to_lap_Detail. The
 * constructor fills the arguments map and rejects null for the three object values. The getters,
 * getArguments, equals, hashCode and toString then read back from that map by the same literal key
 * strings. The keys are not shared constants, so renaming one means changing it in every one of
 * these methods.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;

import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType;

import java.io.Serializable;
import java.util.HashMap;

import e.a.a.a.FormatUtils;
import jp.co.honda.logr2.R;

public class ActionLapListToLapDetail
implements NavDirections {
    /**
     * Keyed by argument name: the two ids are held as boxed Long and the three objects are held as
     * passed. The map is public and mutable, so its contents can change after construction.
     */
    public final HashMap arguments = new HashMap();

    /**
     * logId and lapId are primitives and cannot be null, so only the object parameters are
     * checked. The first null found throws IllegalArgumentException naming that parameter, and
     * nothing after it is stored.
     */
    public ActionLapListToLapDetail(long logId, long lapId, DataLogReferenceType referenceType, String otherUserId, String locationName) {
        this.arguments.put("logId", logId);
        this.arguments.put("lapId", lapId);
        if (referenceType == null) {
            throw new IllegalArgumentException("Argument \"referenceType\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("referenceType", referenceType);
        if (otherUserId == null) {
            throw new IllegalArgumentException("Argument \"otherUserId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("otherUserId", otherUserId);
        if (locationName == null) {
            throw new IllegalArgumentException("Argument \"locationName\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("locationName", locationName);
    }

    public long getLapId() {
        return (Long)this.arguments.get("lapId");
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on every call, so changes made to it never reach the map.
        Bundle bundle = new Bundle();
        // Each key is copied only when the map still contains it, so a removed key is simply
        // absent from the Bundle.
        if (this.arguments.containsKey("logId")) {
            bundle.putLong("logId", ((Long)this.arguments.get("logId")).longValue());
        }
        if (this.arguments.containsKey("lapId")) {
            bundle.putLong("lapId", ((Long)this.arguments.get("lapId")).longValue());
        }
        if (this.arguments.containsKey("referenceType")) {
            DataLogReferenceType dataLogReferenceType = (DataLogReferenceType)this.arguments.get("referenceType");
            // Storage is chosen by the declared class, not the value. A Parcelable type goes
            // through putParcelable, otherwise a Serializable type goes through putSerializable,
            // and a type that is neither throws UnsupportedOperationException when the arguments
            // are requested. A null value takes the Parcelable branch.
            if (Parcelable.class.isAssignableFrom(DataLogReferenceType.class) || dataLogReferenceType == null) {
                bundle.putParcelable("referenceType", (Parcelable)Parcelable.class.cast(dataLogReferenceType));
            } else if (Serializable.class.isAssignableFrom(DataLogReferenceType.class)) {
                bundle.putSerializable("referenceType", (Serializable)Serializable.class.cast(dataLogReferenceType));
            } else {
                throw new UnsupportedOperationException(FormatUtils.appendClassNameWith(DataLogReferenceType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        // Both strings are copied by key with no conversion.
        if (this.arguments.containsKey("otherUserId")) {
            bundle.putString("otherUserId", (String)this.arguments.get("otherUserId"));
        }
        if (this.arguments.containsKey("locationName")) {
            bundle.putString("locationName", (String)this.arguments.get("locationName"));
        }
        return bundle;
    }

    public String getLocationName() {
        return (String)this.arguments.get("locationName");
    }

    public long getLogId() {
        return (Long)this.arguments.get("logId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Stays false when object is null, and becomes true only after all five fields agree.
        boolean bl2 = false;
        if (object != null) {
            // Requires the exact class, so a subclass instance never equals this one, even with
            // identical arguments.
            if (ActionLapListToLapDetail.class != object.getClass()) {
                return false;
            }
            object = (ActionLapListToLapDetail)object;
            // For each key, presence is compared first and then the value.
            if (this.arguments.containsKey("logId") != ((ActionLapListToLapDetail)object).arguments.containsKey("logId")) {
                return false;
            }
            // The getters unbox here, so the ids are compared as primitive long values rather than
            // as Long references.
            if (this.getLogId() != ((ActionLapListToLapDetail)object).getLogId()) {
                return false;
            }
            if (this.arguments.containsKey("lapId") != ((ActionLapListToLapDetail)object).arguments.containsKey("lapId")) {
                return false;
            }
            if (this.getLapId() != ((ActionLapListToLapDetail)object).getLapId()) {
                return false;
            }
            if (this.arguments.containsKey("referenceType") != ((ActionLapListToLapDetail)object).arguments.containsKey("referenceType")) {
                return false;
            }
            // Objects are compared with equals, and two nulls count as a match.
            if (this.getReferenceType() != null ? !this.getReferenceType().equals(((ActionLapListToLapDetail)object).getReferenceType()) : ((ActionLapListToLapDetail)object).getReferenceType() != null) {
                return false;
            }
            if (this.arguments.containsKey("otherUserId") != ((ActionLapListToLapDetail)object).arguments.containsKey("otherUserId")) {
                return false;
            }
            if (this.getOtherUserId() != null ? !this.getOtherUserId().equals(((ActionLapListToLapDetail)object).getOtherUserId()) : ((ActionLapListToLapDetail)object).getOtherUserId() != null) {
                return false;
            }
            if (this.arguments.containsKey("locationName") != ((ActionLapListToLapDetail)object).arguments.containsKey("locationName")) {
                return false;
            }
            if (this.getLocationName() != null ? !this.getLocationName().equals(((ActionLapListToLapDetail)object).getLocationName()) : ((ActionLapListToLapDetail)object).getLocationName() != null) {
                return false;
            }
            bl2 = true;
        }
        return bl2;
    }

    public String getOtherUserId() {
        return (String)this.arguments.get("otherUserId");
    }

    public DataLogReferenceType getReferenceType() {
        return (DataLogReferenceType)this.arguments.get("referenceType");
    }

    @Override
    public int hashCode() {
        // Each long is folded into an int by XORing its high and low halves: logId 2^32 + 1 gives
        // (2^32 + 1) ^ 1 = 2^32, which casts to 0. Null objects contribute 0. The running 31-based
        // chain, the locationName hash, 31 and the action id are passed to
        // FormatUtils.scaleAndOffset. All five fields compared in equals feed the result.
        return FormatUtils.scaleAndOffset((((((int)(this.getLogId() ^ this.getLogId() >>> 32) + 31) * 31 + (int)(this.getLapId() ^ this.getLapId() >>> 32)) * 31 + (this.getReferenceType() != null ? this.getReferenceType().hashCode() : 0)) * 31 + (this.getOtherUserId() != null ? this.getOtherUserId().hashCode() : 0)) * 31, this.getLocationName() != null ? this.getLocationName().hashCode() : 0, 31, R.id.action_lap_List_to_lap_Detail);
    }

    @Override
    public int getActionId() {
        // The navigation library uses this id to find the action in the navigation graph; hashCode
        // and toString reuse the same constant.
        return R.id.action_lap_List_to_lap_Detail;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = FormatUtils.newBuilderStringIntString("ActionLapListToLapDetail(actionId=", R.id.action_lap_List_to_lap_Detail, "){logId=");
        // Null objects print as the text null through StringBuilder.append.
        stringBuilder.append(this.getLogId());
        stringBuilder.append(", lapId=");
        stringBuilder.append(this.getLapId());
        stringBuilder.append(", referenceType=");
        stringBuilder.append(this.getReferenceType());
        stringBuilder.append(", otherUserId=");
        stringBuilder.append(this.getOtherUserId());
        stringBuilder.append(", locationName=");
        stringBuilder.append(this.getLocationName());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}

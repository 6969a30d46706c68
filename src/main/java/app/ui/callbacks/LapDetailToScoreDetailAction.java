/*
 * Packages the log id, lap id and reference type for one navigation action in a name-keyed
 * HashMap. The constructor fills it, the getters read it, and getArguments copies it into a Bundle
 * under the same keys. equals and hashCode compare and combine the same three values, and hashCode
 * also mixes in the action id.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.honda.logr2.R;

public class LapDetailToScoreDetailAction implements NavDirections {
	/**
	 * Raw map from argument name to value; the two ids are stored autoboxed as Long.
	 */
	public final HashMap arguments = new HashMap();

	/**
	 * Only referenceType needs a null check, because the two primitive long ids cannot be null.
	 * The ids are stored before the check runs.
	 */
	public LapDetailToScoreDetailAction(long logId, long lapId, DataLogReferenceType referenceType, EmptyActionArgs marker) {
		this.arguments.put("logId", logId);
		this.arguments.put("lapId", lapId);
		if (referenceType == null) {
			throw new IllegalArgumentException("Argument \"referenceType\" is marked as non-null but was passed a null value.");
		} else {
			this.arguments.put("referenceType", referenceType);
		}
	}

	public long getLogId() {
		// Unboxes the Long that the constructor always stores under this key.
		return (Long)this.arguments.get("logId");
	}

	public long getLapId() {
		return (Long)this.arguments.get("lapId");
	}

	public DataLogReferenceType getReferenceType() {
		return (DataLogReferenceType)this.arguments.get("referenceType");
	}

	@Override
	public Bundle getArguments() {
		Bundle __outArguments = new Bundle();
		if (this.arguments.containsKey("logId")) {
			__outArguments.putLong("logId", (Long)this.arguments.get("logId"));
		}

		if (this.arguments.containsKey("lapId")) {
			__outArguments.putLong("lapId", (Long)this.arguments.get("lapId"));
		}

		if (this.arguments.containsKey("referenceType")) {
			DataLogReferenceType referenceType = (DataLogReferenceType)this.arguments.get("referenceType");
			// A non-null value of a non-Parcelable type is written as Serializable. The exception
			// is reached only for a type that is neither Parcelable nor Serializable.
			if (!Parcelable.class.isAssignableFrom(DataLogReferenceType.class) && referenceType != null) {
				if (Serializable.class.isAssignableFrom(DataLogReferenceType.class)) {
					__outArguments.putSerializable("referenceType", (Serializable)Serializable.class.cast(referenceType));
				} else {
					throw new UnsupportedOperationException(DataLogReferenceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				}
			} else {
				// This branch handles a Parcelable type or a null value; Class.cast returns null
				// for null.
				__outArguments.putParcelable("referenceType", (Parcelable)Parcelable.class.cast(referenceType));
			}
		}

		return __outArguments;
	}

	@Override
	public int getActionId() {
		return R.id.action_lap_Detail_to_score_Detail;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object != null && this.getClass() == object.getClass()) {
			LapDetailToScoreDetailAction that = (LapDetailToScoreDetailAction)object;
			// Both ids are compared first, each by presence and then by value, before
			// referenceType is compared null-safely.
			if (this.arguments.containsKey("logId") != that.arguments.containsKey("logId")) {
				return false;
			} else if (this.getLogId() != that.getLogId()) {
				return false;
			} else if (this.arguments.containsKey("lapId") != that.arguments.containsKey("lapId")) {
				return false;
			} else if (this.getLapId() != that.getLapId()) {
				return false;
			} else if (this.arguments.containsKey("referenceType") != that.arguments.containsKey("referenceType")) {
				return false;
			} else {
				if (this.getReferenceType() != null) {
					if (!this.getReferenceType().equals(that.getReferenceType())) {
						return false;
					}
				} else if (that.getReferenceType() != null) {
					return false;
				}

				// Reached only when all three arguments are present on both sides and equal.
				return true;
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		int result = 1;
		// Each long id is folded by XORing its high word into its low word, so a lapId of
		// 0x2_00000001 contributes 2 ^ 1 = 3. The action id is added last.
		result = 31 * result + (int)(this.getLogId() ^ this.getLogId() >>> 32);
		result = 31 * result + (int)(this.getLapId() ^ this.getLapId() >>> 32);
		result = 31 * result + (this.getReferenceType() != null ? this.getReferenceType().hashCode() : 0);
		result = 31 * result + this.getActionId();
		return result;
	}

	@Override
	public String toString() {
		// Debug text listing the action id and each argument.
		return "ActionLapDetailToScoreDetail(actionId=" + this.getActionId() + "){logId=" + this.getLogId() + ", lapId=" + this.getLapId() + ", referenceType=" + this.getReferenceType() + "}";
	}
}

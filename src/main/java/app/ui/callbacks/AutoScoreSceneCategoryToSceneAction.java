/*
 * Packages the three arguments of one navigation action: a reference type, a log id and a scene
 * category id. The constructor checks them and stores them in a HashMap keyed by argument name.
 * The typed getters read that map back, and getArguments copies it into a Bundle under the same
 * string keys. equals, hashCode and toString are all built from the map values plus the action id,
 * so two instances with equal arguments compare equal and hash alike.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;

import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.honda.logr2.R;

public class AutoScoreSceneCategoryToSceneAction implements NavDirections {
	/**
	 * Raw map from argument name to value, so every getter has to cast; the two ids are stored
	 * autoboxed as Long.
	 */
	public final HashMap arguments = new HashMap();

	/**
	 * A null referenceId is rejected before anything is stored, so every constructed instance
	 * holds all three keys.
	 */
	public AutoScoreSceneCategoryToSceneAction(AutoScoreReferenceType referenceId, long logId, long sceneCategoryId, kotlin.jvm.internal.DefaultConstructorMarker marker) {
		if (referenceId == null) {
			throw new IllegalArgumentException("Argument \"referenceId\" is marked as non-null but was passed a null value.");
		} else {
			this.arguments.put("referenceId", referenceId);
			this.arguments.put("logId", logId);
			this.arguments.put("sceneCategoryId", sceneCategoryId);
		}
	}

	public AutoScoreReferenceType getReferenceId() {
		return (AutoScoreReferenceType)this.arguments.get("referenceId");
	}

	public long getLogId() {
		// Unboxes the stored Long; the constructor always puts this key, so the unboxing cannot
		// meet a null.
		return (Long)this.arguments.get("logId");
	}

	public long getSceneCategoryId() {
		return (Long)this.arguments.get("sceneCategoryId");
	}

	@Override
	public Bundle getArguments() {
		Bundle __outArguments = new Bundle();
		if (this.arguments.containsKey("referenceId")) {
			AutoScoreReferenceType referenceId = (AutoScoreReferenceType)this.arguments.get("referenceId");
			// Picks how the value goes into the Bundle. A non-null value of a type that is not
			// Parcelable is written as Serializable, and only a type that is neither Parcelable
			// nor Serializable reaches the throw.
			if (!Parcelable.class.isAssignableFrom(AutoScoreReferenceType.class) && referenceId != null) {
				if (Serializable.class.isAssignableFrom(AutoScoreReferenceType.class)) {
					__outArguments.putSerializable("referenceId", (Serializable)Serializable.class.cast(referenceId));
				} else {
					throw new UnsupportedOperationException(AutoScoreReferenceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				}
			} else {
				// This branch handles a Parcelable type or a null value; Class.cast returns null
				// for null, so a null value is stored as a null Parcelable.
				__outArguments.putParcelable("referenceId", (Parcelable)Parcelable.class.cast(referenceId));
			}
		}

		if (this.arguments.containsKey("logId")) {
			__outArguments.putLong("logId", (Long)this.arguments.get("logId"));
		}

		if (this.arguments.containsKey("sceneCategoryId")) {
			__outArguments.putLong("sceneCategoryId", (Long)this.arguments.get("sceneCategoryId"));
		}

		return __outArguments;
	}

	@Override
	public int getActionId() {
		return R.id.action_auto_score_scene_category_to_scene;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object != null && this.getClass() == object.getClass()) {
			AutoScoreSceneCategoryToSceneAction that = (AutoScoreSceneCategoryToSceneAction)object;
			// Each argument must be present in both maps and equal; the referenceId check is
			// null-safe on both sides.
			if (this.arguments.containsKey("referenceId") != that.arguments.containsKey("referenceId")) {
				return false;
			} else {
				if (this.getReferenceId() != null) {
					if (!this.getReferenceId().equals(that.getReferenceId())) {
						return false;
					}
				} else if (that.getReferenceId() != null) {
					return false;
				}

				if (this.arguments.containsKey("logId") != that.arguments.containsKey("logId")) {
					return false;
				} else if (this.getLogId() != that.getLogId()) {
					return false;
				} else if (this.arguments.containsKey("sceneCategoryId") != that.arguments.containsKey("sceneCategoryId")) {
					return false;
				} else {
					return this.getSceneCategoryId() == that.getSceneCategoryId();
				}
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		int result = 1;
		// Uses a 31-multiplier hash over the three arguments and then the action id. Each long is
		// folded to an int by XORing its high 32 bits into its low 32 bits, so 0x1_00000002 gives
		// 1 ^ 2 = 3.
		result = 31 * result + (this.getReferenceId() != null ? this.getReferenceId().hashCode() : 0);
		result = 31 * result + (int)(this.getLogId() ^ this.getLogId() >>> 32);
		result = 31 * result + (int)(this.getSceneCategoryId() ^ this.getSceneCategoryId() >>> 32);
		result = 31 * result + this.getActionId();
		return result;
	}

	@Override
	public String toString() {
		// Debug text showing the action id and every argument value.
		return "ActionAutoScoreSceneCategoryToScene(actionId=" + this.getActionId() + "){referenceId=" + this.getReferenceId() + ", logId=" + this.getLogId() + ", sceneCategoryId=" + this.getSceneCategoryId() + "}";
	}
}

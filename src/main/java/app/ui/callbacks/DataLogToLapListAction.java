/*
 * Carries the four arguments of a navigation action in a HashMap keyed by argument name: a log id,
 * a reference type, another user's id and a location name. The constructor validates and fills the
 * map, and the typed getters read it back. getArguments copies the map into a Bundle under the
 * same keys for NavController. equals, hashCode and toString all derive from the map values and
 * the action id.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;

import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.honda.logr2.R;

public class DataLogToLapListAction implements NavDirections {
	/**
	 * Raw name-to-value map; after construction it always holds all four keys with non-null
	 * values.
	 */
	public final HashMap arguments = new HashMap();

	/**
	 * Nulls are checked in order: referenceType, then otherUserId, then locationName, and the
	 * first null throws IllegalArgumentException. An empty string passes for either String
	 * argument.
	 */
	public DataLogToLapListAction(long logId, DataLogReferenceType referenceType, String otherUserId, String locationName, DataLogActionArgs marker) {
		this.arguments.put("logId", logId);
		if (referenceType == null) {
			throw new IllegalArgumentException("Argument \"referenceType\" is marked as non-null but was passed a null value.");
		} else {
			this.arguments.put("referenceType", referenceType);
			if (otherUserId == null) {
				throw new IllegalArgumentException("Argument \"otherUserId\" is marked as non-null but was passed a null value.");
			} else {
				this.arguments.put("otherUserId", otherUserId);
				if (locationName == null) {
					throw new IllegalArgumentException("Argument \"locationName\" is marked as non-null but was passed a null value.");
				} else {
					this.arguments.put("locationName", locationName);
				}
			}
		}
	}

	public long getLogId() {
		// Unboxes the Long that the constructor always stores under this key.
		return (Long)this.arguments.get("logId");
	}

	public DataLogReferenceType getReferenceType() {
		return (DataLogReferenceType)this.arguments.get("referenceType");
	}

	public String getOtherUserId() {
		return (String)this.arguments.get("otherUserId");
	}

	public String getLocationName() {
		return (String)this.arguments.get("locationName");
	}

	@Override
	public Bundle getArguments() {
		Bundle __outArguments = new Bundle();
		if (this.arguments.containsKey("logId")) {
			__outArguments.putLong("logId", (Long)this.arguments.get("logId"));
		}

		if (this.arguments.containsKey("referenceType")) {
			DataLogReferenceType referenceType = (DataLogReferenceType)this.arguments.get("referenceType");
			// A non-null value of a non-Parcelable type goes in as Serializable. Only a type that
			// is neither Parcelable nor Serializable reaches the throw.
			if (!Parcelable.class.isAssignableFrom(DataLogReferenceType.class) && referenceType != null) {
				if (Serializable.class.isAssignableFrom(DataLogReferenceType.class)) {
					__outArguments.putSerializable("referenceType", (Serializable)Serializable.class.cast(referenceType));
				} else {
					throw new UnsupportedOperationException(DataLogReferenceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				}
			} else {
				// This branch handles a Parcelable type or a null value; Class.cast passes null
				// through unchanged.
				__outArguments.putParcelable("referenceType", (Parcelable)Parcelable.class.cast(referenceType));
			}
		}

		if (this.arguments.containsKey("otherUserId")) {
			// Both String arguments go in as plain Bundle strings under their own names.
			__outArguments.putString("otherUserId", (String)this.arguments.get("otherUserId"));
		}

		if (this.arguments.containsKey("locationName")) {
			__outArguments.putString("locationName", (String)this.arguments.get("locationName"));
		}

		return __outArguments;
	}

	@Override
	public int getActionId() {
		return R.id.action_data_Log_to_lap_List;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object != null && this.getClass() == object.getClass()) {
			DataLogToLapListAction that = (DataLogToLapListAction)object;
			// Each argument is checked for presence in both maps first, and only then for an equal
			// value.
			if (this.arguments.containsKey("logId") != that.arguments.containsKey("logId")) {
				return false;
			} else if (this.getLogId() != that.getLogId()) {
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

				if (this.arguments.containsKey("otherUserId") != that.arguments.containsKey("otherUserId")) {
					return false;
				} else {
					// Strings are compared with equals, so equal content matches even for
					// different String objects.
					if (this.getOtherUserId() != null) {
						if (!this.getOtherUserId().equals(that.getOtherUserId())) {
							return false;
						}
					} else if (that.getOtherUserId() != null) {
						return false;
					}

					if (this.arguments.containsKey("locationName") != that.arguments.containsKey("locationName")) {
						return false;
					} else {
						if (this.getLocationName() != null) {
							if (!this.getLocationName().equals(that.getLocationName())) {
								return false;
							}
						} else if (that.getLocationName() != null) {
							return false;
						}

						// Reached only when all four arguments are present on both sides and
						// equal.
						return true;
					}
				}
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		int result = 1;
		// Hash order is logId, referenceType, otherUserId, locationName, then the action id. A
		// logId of 5 has a zero high word, so its folded term is just 5.
		result = 31 * result + (int)(this.getLogId() ^ this.getLogId() >>> 32);
		result = 31 * result + (this.getReferenceType() != null ? this.getReferenceType().hashCode() : 0);
		result = 31 * result + (this.getOtherUserId() != null ? this.getOtherUserId().hashCode() : 0);
		result = 31 * result + (this.getLocationName() != null ? this.getLocationName().hashCode() : 0);
		result = 31 * result + this.getActionId();
		return result;
	}

	@Override
	public String toString() {
		// Debug text listing the action id and all four argument values.
		return "ActionDataLogToLapList(actionId=" + this.getActionId() + "){logId=" + this.getLogId() + ", referenceType=" + this.getReferenceType() + ", otherUserId=" + this.getOtherUserId() + ", locationName=" + this.getLocationName() + "}";
	}
}

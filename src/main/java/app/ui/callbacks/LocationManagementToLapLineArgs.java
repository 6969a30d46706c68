/*
 * Describes the navigation action from location management to the lap-line screen together with
 * its four arguments. The arguments are kept in a map keyed by their names. The constructor
 * rejects null strings, the getters read values back out of the map, and getArguments copies them
 * into a Bundle for the NavController. equals, hashCode and toString work from those values plus
 * the fixed action id.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.honda.logr2.R;

public class LocationManagementToLapLineArgs implements NavDirections {
    /**
     * Keys are the destination's argument names. preset_location_name maps to an Integer and the
     * other three map to Strings; the constructor fills all four.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The marker parameter is not stored. A null name, flag or id throws IllegalArgumentException
     * naming that argument, so a constructed instance always holds four non-null values.
     */
    public LocationManagementToLapLineArgs(int presetLocationName, String myLocationName, String locationFlag, String locationId, NavArgsPlaceholder marker) {
        this.arguments.put("preset_location_name", Integer.valueOf(presetLocationName));
        if (myLocationName == null) {
            throw new IllegalArgumentException("Argument \"my_location_name\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("my_location_name", myLocationName);
        if (locationFlag == null) {
            throw new IllegalArgumentException("Argument \"location_flag\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("location_flag", locationFlag);
        if (locationId == null) {
            throw new IllegalArgumentException("Argument \"location_id\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("location_id", locationId);
    }

    public String getLocationFlag() {
        return (String) this.arguments.get("location_flag");
    }

    public String getLocationId() {
        return (String) this.arguments.get("location_id");
    }

    public String getMyLocationName() {
        return (String) this.arguments.get("my_location_name");
    }

    /**
     * Unboxes the stored Integer; this would fail if the key were missing, which the constructor
     * prevents.
     */
    public int getPresetLocationName() {
        return ((Integer) this.arguments.get("preset_location_name")).intValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LocationManagementToLapLineArgs.class != obj.getClass()) {
            return false;
        }
        LocationManagementToLapLineArgs locationManagementToLapLineArgs = (LocationManagementToLapLineArgs) obj;
        // Two instances are equal when each key is present in both or absent in both, and the
        // values match. The preset is compared as an int and the strings with null-aware equals;
        // checking stops at the first mismatch.
        if (this.arguments.containsKey("preset_location_name") == locationManagementToLapLineArgs.arguments.containsKey("preset_location_name") && getPresetLocationName() == locationManagementToLapLineArgs.getPresetLocationName() && this.arguments.containsKey("my_location_name") == locationManagementToLapLineArgs.arguments.containsKey("my_location_name")) {
            if (getMyLocationName() == null ? locationManagementToLapLineArgs.getMyLocationName() != null : !getMyLocationName().equals(locationManagementToLapLineArgs.getMyLocationName())) {
                return false;
            }
            if (this.arguments.containsKey("location_flag") != locationManagementToLapLineArgs.arguments.containsKey("location_flag")) {
                return false;
            }
            if (getLocationFlag() == null ? locationManagementToLapLineArgs.getLocationFlag() != null : !getLocationFlag().equals(locationManagementToLapLineArgs.getLocationFlag())) {
                return false;
            }
            if (this.arguments.containsKey("location_id") != locationManagementToLapLineArgs.arguments.containsKey("location_id")) {
                return false;
            }
            if (getLocationId() == null ? locationManagementToLapLineArgs.getLocationId() == null : getLocationId().equals(locationManagementToLapLineArgs.getLocationId())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int getActionId() {
        return R.id.action_location_management_to_lap_line;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each value is copied only if its key exists, so an absent argument is left out of the
        // Bundle instead of being written as a default.
        if (this.arguments.containsKey("preset_location_name")) {
            bundle.putInt("preset_location_name", ((Integer) this.arguments.get("preset_location_name")).intValue());
        }
        if (this.arguments.containsKey("my_location_name")) {
            bundle.putString("my_location_name", (String) this.arguments.get("my_location_name"));
        }
        if (this.arguments.containsKey("location_flag")) {
            bundle.putString("location_flag", (String) this.arguments.get("location_flag"));
        }
        if (this.arguments.containsKey("location_id")) {
            bundle.putString("location_id", (String) this.arguments.get("location_id"));
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // Combines the four values with the multiply-by-31 scheme, counting nulls as 0, and then
        // adds the action id. For example, preset 0 with all strings null gives 28629151 plus the
        // id.
        return ((((getPresetLocationName() + 31) * 31 + (getMyLocationName() != null ? getMyLocationName().hashCode() : 0)) * 31 + (getLocationFlag() != null ? getLocationFlag().hashCode() : 0)) * 31 + (getLocationId() != null ? getLocationId().hashCode() : 0)) * 31 + R.id.action_location_management_to_lap_line;
    }

    @Override
    public String toString() {
        // Prints the action id followed by all four argument values in braces.
        return new StringBuilder("ActionLocationManagementToLapLine(actionId=").append(R.id.action_location_management_to_lap_line).append("){presetLocationName=").append(getPresetLocationName()).append(", myLocationName=").append(getMyLocationName()).append(", locationFlag=").append(getLocationFlag()).append(", locationId=").append(getLocationId()).append("}").toString();
    }
}

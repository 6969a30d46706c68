/*
 * Holds a fragment's four required navigation arguments in a key-value map. These are an int
 * "preset_location_name" and three non-null strings: "my_location_name", "location_flag" and
 * "location_id". fromBundle copies them out of a Bundle and throws IllegalArgumentException on the
 * first missing key or null string, in that order. The getters read the values back by the same
 * keys. equals, hashCode and toString work on all four values.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LapLineFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static LapLineFragmentArgs fromBundle(Bundle bundle) {
        LapLineFragmentArgs __result = new LapLineFragmentArgs();
        // Set before any read so that values in the Bundle unmarshal with the app's class loader.
        bundle.setClassLoader(LapLineFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("preset_location_name")) {
            int presetLocationName;
            // getInt returns 0 if the value under the key is not an int; the result is stored
            // boxed as an Integer.
            presetLocationName = bundle.getInt("preset_location_name");
            __result.arguments.put("preset_location_name", presetLocationName);
        } else {
            throw new IllegalArgumentException("Required argument \"preset_location_name\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("my_location_name")) {
            String myLocationName;
            myLocationName = bundle.getString("my_location_name");
            // getString returns null both for an explicit null and for a value that is not a
            // String, so both cases are rejected here.
            if (myLocationName == null) {
                throw new IllegalArgumentException("Argument \"my_location_name\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("my_location_name", myLocationName);
        } else {
            throw new IllegalArgumentException("Required argument \"my_location_name\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("location_flag")) {
            String locationFlag;
            locationFlag = bundle.getString("location_flag");
            if (locationFlag == null) {
                throw new IllegalArgumentException("Argument \"location_flag\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("location_flag", locationFlag);
        } else {
            throw new IllegalArgumentException("Required argument \"location_flag\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("location_id")) {
            String locationId;
            locationId = bundle.getString("location_id");
            if (locationId == null) {
                throw new IllegalArgumentException("Argument \"location_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("location_id", locationId);
        } else {
            throw new IllegalArgumentException("Required argument \"location_id\" is missing and does not have an android:defaultValue");
        }
        // Reaching this point means all four keys were present and every string was non-null.
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getLocationFlag() {
        return (String) arguments.get("location_flag");
    }

    @SuppressWarnings("unchecked")
    public String getLocationId() {
        return (String) arguments.get("location_id");
    }

    @SuppressWarnings("unchecked")
    public String getMyLocationName() {
        return (String) arguments.get("my_location_name");
    }

    public int getPresetLocationName() {
        // Unboxes the stored Integer, so read this only on instances filled by fromBundle; a
        // missing key throws NullPointerException.
        return (int) arguments.get("preset_location_name");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || LapLineFragmentArgs.class != object.getClass()) {
            return false;
        }
        LapLineFragmentArgs that = (LapLineFragmentArgs) object;
        if (arguments.containsKey("preset_location_name") != that.arguments.containsKey("preset_location_name")) {
            return false;
        }
        // The int compares by value; the three strings below compare with equals, and two nulls
        // count as equal.
        if (getPresetLocationName() != that.getPresetLocationName()) {
            return false;
        }
        if (arguments.containsKey("my_location_name") != that.arguments.containsKey("my_location_name")) {
            return false;
        }
        if (getMyLocationName() != null ? !getMyLocationName().equals(that.getMyLocationName()) : that.getMyLocationName() != null) {
            return false;
        }
        if (arguments.containsKey("location_flag") != that.arguments.containsKey("location_flag")) {
            return false;
        }
        if (getLocationFlag() != null ? !getLocationFlag().equals(that.getLocationFlag()) : that.getLocationFlag() != null) {
            return false;
        }
        if (arguments.containsKey("location_id") != that.arguments.containsKey("location_id")) {
            return false;
        }
        if (getLocationId() != null ? !getLocationId().equals(that.getLocationId()) : that.getLocationId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds each field in with multiplier 31, starting from 1, and a null string adds 0. For
        // example, preset 2 with three null strings gives 33, then 1023, then 31713, then 983103.
        result = 31 * result + getPresetLocationName();
        result = 31 * result + (getMyLocationName() != null ? getMyLocationName().hashCode() : 0);
        result = 31 * result + (getLocationFlag() != null ? getLocationFlag().hashCode() : 0);
        result = 31 * result + (getLocationId() != null ? getLocationId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the camelCase field names rather than the Bundle keys, for example
        // LapLineFragmentArgs{presetLocationName=2, myLocationName=null, locationFlag=null,
        // locationId=null}.
        return "LapLineFragmentArgs{" +
                "presetLocationName=" + getPresetLocationName() +
                ", myLocationName=" + getMyLocationName() +
                ", locationFlag=" + getLocationFlag() +
                ", locationId=" + getLocationId() +
                "}";
    }
}

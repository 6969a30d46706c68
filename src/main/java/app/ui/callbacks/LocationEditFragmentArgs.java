/*
 * Rebuilds a location-edit screen's two navigation arguments, a location id and name, from a
 * Bundle. It holds them in a string-keyed map read by typed getters, and equals, hashCode and
 * toString all work from those getters.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;


import java.util.HashMap;

public class LocationEditFragmentArgs implements NavArgs {
    public final HashMap<String, Object> values;

    /**
     * Leaves the map empty; fromBundle fills it, and on an instance made any other way both
     * getters return null.
     */
    public LocationEditFragmentArgs() {
        this.values = new HashMap<>();
    }

    public static LocationEditFragmentArgs fromBundle(Bundle bundle) {
        LocationEditFragmentArgs locationEditFragmentArgs = new LocationEditFragmentArgs();
        // Sets the class loader the Bundle uses when unparcelling its contents, before any value
        // is read.
        bundle.setClassLoader(LocationEditFragmentArgs.class.getClassLoader());
        // The id is checked before the name, and a missing key gets a different message from a key
        // holding null. The first failure is reported: a bundle with neither key names
        // my_location_id.
        if (bundle.containsKey("my_location_id")) {
            String myLocationId = bundle.getString("my_location_id");
            if (myLocationId != null) {
                locationEditFragmentArgs.values.put("my_location_id", myLocationId);
                if (bundle.containsKey("my_location_name")) {
                    String myLocationName = bundle.getString("my_location_name");
                    if (myLocationName != null) {
                        locationEditFragmentArgs.values.put("my_location_name", myLocationName);
                        // Returned only after both values are stored, so a successful result
                        // always has both keys.
                        return locationEditFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"my_location_name\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"my_location_name\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"my_location_id\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"my_location_id\" is missing and does not have an android:defaultValue");
    }

    public String getMyLocationId() {
        return (String) this.values.get("my_location_id");
    }

    public String getMyLocationName() {
        return (String) this.values.get("my_location_name");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && LocationEditFragmentArgs.class == obj.getClass()) {
            LocationEditFragmentArgs locationEditFragmentArgs = (LocationEditFragmentArgs) obj;
            // Key presence is compared first, then the values with null-safe equals, id before
            // name.
            if (this.values.containsKey("my_location_id") != locationEditFragmentArgs.values.containsKey("my_location_id")) {
                return false;
            }
            if (getMyLocationId() == null ? locationEditFragmentArgs.getMyLocationId() != null : !getMyLocationId().equals(locationEditFragmentArgs.getMyLocationId())) {
                return false;
            }
            if (this.values.containsKey("my_location_name") != locationEditFragmentArgs.values.containsKey("my_location_name")) {
                return false;
            }
            if (getMyLocationName() == null ? locationEditFragmentArgs.getMyLocationName() != null : !getMyLocationName().equals(locationEditFragmentArgs.getMyLocationName())) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Seed 1, times 31, plus the id hash, then times 31 plus the name hash, with null adding
        // 0; with both fields null the result is (0 + 31) * 31 + 0 = 961.
        return (((getMyLocationId() != null ? getMyLocationId().hashCode() : 0) + 31) * 31) + (getMyLocationName() != null ? getMyLocationName().hashCode() : 0);
    }

    public String toString() {
        // Labels use camelCase names even though the map keys are snake_case.
        StringBuilder builder = new StringBuilder("LocationEditFragmentArgs{myLocationId=");
        builder.append(getMyLocationId());
        builder.append(", myLocationName=");
        builder.append(getMyLocationName());
        builder.append("}");
        return builder.toString();
    }
}

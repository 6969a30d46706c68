/*
 * Holds the navigation arguments for the vehicle item setting screen. The only argument is the
 * required, non-null string "item_title", kept in a map under that key.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;


public class VehicleItemSettingFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    /**
     * Sets this class's class loader on the bundle before reading it. Throws
     * IllegalArgumentException if "item_title" is absent or holds null, so a returned object
     * always has a title.
     */
    public static VehicleItemSettingFragmentArgs fromBundle(Bundle bundle) {
        VehicleItemSettingFragmentArgs vehicleItemSettingFragmentArgs = new VehicleItemSettingFragmentArgs();
        bundle.setClassLoader(VehicleItemSettingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("item_title")) {
            String string = bundle.getString("item_title");
            if (string != null) {
                vehicleItemSettingFragmentArgs.arguments.put("item_title", string);
                return vehicleItemSettingFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"item_title\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"item_title\" is missing and does not have an android:defaultValue");
    }

    public String getItemTitle() {
        return (String) this.arguments.get("item_title");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VehicleItemSettingFragmentArgs.class != obj.getClass()) {
            return false;
        }
        VehicleItemSettingFragmentArgs vehicleItemSettingFragmentArgs = (VehicleItemSettingFragmentArgs) obj;
        if (this.arguments.containsKey("item_title") != vehicleItemSettingFragmentArgs.arguments.containsKey("item_title")) {
            return false;
        }
        return getItemTitle() != null ? getItemTitle().equals(vehicleItemSettingFragmentArgs.getItemTitle()) : vehicleItemSettingFragmentArgs.getItemTitle() == null;
    }

    @Override
    public int hashCode() {
        // A title "A" gives 31 + 65 = 96, and a null title gives 31.
        return 31 + (getItemTitle() != null ? getItemTitle().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Produces, for example, "VehicleItemSettingFragmentArgs{itemTitle=A}".
        StringBuilder newBuilderString = new StringBuilder("VehicleItemSettingFragmentArgs{itemTitle=");
        newBuilderString.append(getItemTitle());
        newBuilderString.append("}");
        return newBuilderString.toString();
    }
}

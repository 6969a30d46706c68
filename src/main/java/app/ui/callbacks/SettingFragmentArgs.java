/*
 * Reads a destination's two required arguments, a boolean and a non-null string, from a Bundle
 * into a string-keyed map and exposes them through typed getters. fromBundle fills the map. An
 * instance from the bare constructor holds no keys, so calling getInitLocationManagement on it
 * throws NullPointerException when unboxing. equals, hashCode and toString are built on the same
 * getters.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SettingFragmentArgs implements NavArgs {
    public final HashMap values;

    public SettingFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Fails with IllegalArgumentException in a fixed order: missing initLocationManagement, then
     * missing usedLocationId, then a null usedLocationId. Only when all checks pass are both keys
     * stored and the instance returned.
     */
    public static SettingFragmentArgs fromBundle(Bundle bundle) {
        SettingFragmentArgs settingFragmentArgs = new SettingFragmentArgs();
        bundle.setClassLoader(SettingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("initLocationManagement")) {
            // Presence is checked first because getBoolean would return false for a missing key,
            // which would hide the omission.
            settingFragmentArgs.values.put("initLocationManagement", Boolean.valueOf(bundle.getBoolean("initLocationManagement")));
            if (bundle.containsKey("usedLocationId")) {
                String usedLocationId = bundle.getString("usedLocationId");
                if (usedLocationId != null) {
                    settingFragmentArgs.values.put("usedLocationId", usedLocationId);
                    return settingFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"usedLocationId\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"usedLocationId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"initLocationManagement\" is missing and does not have an android:defaultValue");
    }

    public boolean getInitLocationManagement() {
        return ((Boolean) this.values.get("initLocationManagement")).booleanValue();
    }

    public String getUsedLocationId() {
        return (String) this.values.get("usedLocationId");
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SettingFragmentArgs settingFragmentArgs = (SettingFragmentArgs) obj;
        // Presence must match on both sides before values are compared; the boolean is compared by
        // !=, and the string below by equals with null matching only null.
        if (this.values.containsKey("initLocationManagement") != settingFragmentArgs.values.containsKey("initLocationManagement") || getInitLocationManagement() != settingFragmentArgs.getInitLocationManagement() || this.values.containsKey("usedLocationId") != settingFragmentArgs.values.containsKey("usedLocationId")) {
            return false;
        }
        if (getUsedLocationId() == null ? settingFragmentArgs.getUsedLocationId() != null : !getUsedLocationId().equals(settingFragmentArgs.getUsedLocationId())) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Expands to (flag + 31) * 31 + string hash, with flag 1 or 0: true with "abc" gives 32 *
        // 31 + 96354 = 97346; false with a null id gives 961.
        return (((getInitLocationManagement() ? 1 : 0) + 31) * 31) + (getUsedLocationId() != null ? getUsedLocationId().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SettingFragmentArgs{initLocationManagement=");
        builder.append(getInitLocationManagement());
        builder.append(", usedLocationId=");
        builder.append(getUsedLocationId());
        builder.append("}");
        return builder.toString();
    }
}

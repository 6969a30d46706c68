/*
 * Holds the one navigation argument of the location management screen, a flag saying whether it
 * was opened from the data log. fromBundle is the only path that fills the map; the getter,
 * equals, hashCode and toString read it back.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LocationManagementFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  /**
   * An instance made here has an empty map, and getFromDataLog would then throw when unboxing the
   * null value.
   */
  @SuppressWarnings("unchecked")
  public LocationManagementFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LocationManagementFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LocationManagementFragmentArgs __result = new LocationManagementFragmentArgs();
    bundle.setClassLoader(LocationManagementFragmentArgs.class.getClassLoader());
    // A missing key defaults to false, so a Bundle without it still gives a usable object.
    if (bundle.containsKey("fromDataLog")) {
      boolean fromDataLog = bundle.getBoolean("fromDataLog");
      __result.arguments.put("fromDataLog", fromDataLog);
    } else {
      __result.arguments.put("fromDataLog", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getFromDataLog() {
    return (boolean) arguments.get("fromDataLog");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || LocationManagementFragmentArgs.class != object.getClass()) {
        return false;
    }
    LocationManagementFragmentArgs that = (LocationManagementFragmentArgs) object;
    if (arguments.containsKey("fromDataLog") != that.arguments.containsKey("fromDataLog")) {
      return false;
    }
    if (getFromDataLog() != that.getFromDataLog()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // true hashes to 32 and false to 31.
    result = 31 * result + (getFromDataLog() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LocationManagementFragmentArgs{"
        + "fromDataLog=" + getFromDataLog()
        + "}";
  }
}

/*
 * Packages one required url for the global manual navigation action so the Navigation component
 * can read it. The constructor rejects null and stores the url in the arguments map. getArguments
 * copies the url into a Bundle under the same "url" key, and getActionId supplies the fixed
 * destination id. getUrl, equals, hashCode and toString all read back from that map, so two
 * instances are equal exactly when they carry equal urls.
 */
package app.action;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.honda.logr2.R;

public class ActionGlobalManual implements NavDirections {
  /**
   * Raw map keyed by argument name; every getter and the Bundle are built from it rather than from
   * separate fields.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalManual(String url) {
    if (url == null) {
      // The check comes before the put, so a null url never reaches the map.
      throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("url", url);
  }

  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.putString("url", url);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_manual;
  }

  @SuppressWarnings("unchecked")
  public String getUrl() {
    return (String) arguments.get("url");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalManual that = (ActionGlobalManual) object;
    // Presence of the key is compared before its value, so this stays in line with getArguments().
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + R.id.action_global_manual;
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalManual(actionId=" + R.id.action_global_manual + "){"
        + "url=" + getUrl()
        + "}";
  }
}

/*
 * Carries the arguments for the global commentary navigation action: a required url set in the
 * constructor and an optional page number added by setPage. getArguments turns the map into a
 * Bundle and always writes page, using 0 when setPage was never called. getPage applies the same
 * default, and equals, hashCode and toString read through these getters.
 */
package app.action;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.honda.logr2.R;

public class ActionGlobalToCommentary implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionGlobalToCommentary(String url) {
    if (url == null) {
      throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("url", url);
  }

  /**
   * Returns this so the call can be chained after the constructor; a second call overwrites the
   * earlier page.
   */
  public ActionGlobalToCommentary setPage(int page) {
    this.arguments.put("page", page);
    return this;
  }

  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("page")) {
      // The map holds a boxed Integer, which this cast unboxes.
      int page = (int) arguments.get("page");
      __result.putInt("page", page);
    } else {
      __result.putInt("page", 0);
    }
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.putString("url", url);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_to_commentary;
  }

  @SuppressWarnings("unchecked")
  public int getPage() {
    return arguments.containsKey("page") ? (int) arguments.get("page") : 0;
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
    ActionGlobalToCommentary that = (ActionGlobalToCommentary) object;
    // Presence is compared as well as value, so an object given setPage(0) is not equal to one
    // never given a page, although both report page 0 and hash alike.
    if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
      return false;
    }
    if (getPage() != that.getPage()) {
      return false;
    }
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
    // For example, page 2 and a null url give 31 * (31 * 33 + 0) + action id, that is 31713 plus
    // the id.
    result = 31 * result + getPage();
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + R.id.action_global_to_commentary;
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalToCommentary(actionId=" + R.id.action_global_to_commentary + "){"
        + "page=" + getPage()
        + ", url=" + getUrl()
        + "}";
  }
}

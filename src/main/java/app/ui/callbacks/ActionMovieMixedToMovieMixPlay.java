/*
 * Carries the four arguments of one navigation action to the movie mix play screen. The
 * constructor checks the arguments and stores them in a map. getArguments copies them into a
 * Bundle under the same string keys, and getActionId names the navigation action that a
 * NavController runs with that Bundle. The getters, equals, hashCode and toString all read back
 * from the same map, so the key strings must match in every method.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalbetec.hondalogr_ext.enum_class.LogReferenceType;
import com.dalbetec.hondalogr_ext.enum_class.MovieLogDisplayMode;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.honda.logr2.R;

public class ActionMovieMixedToMovieMixPlay implements NavDirections {
  /**
   * Keyed by argument name. The map is raw, so values are boxed (movieId is held as a Long) and
   * cast back on each read.
   */
  public final HashMap arguments = new HashMap();

  /**
   * The primitive movieId is autoboxed and needs no null check. Each other argument is checked
   * before it is stored, so a null fails here with IllegalArgumentException before any navigation
   * is tried.
   */
  public ActionMovieMixedToMovieMixPlay(@NonNull long movieId,
      @NonNull LogReferenceType movieLogReferenceType,
      @NonNull MovieLogDisplayMode movieLogDisplayMode, @NonNull String memo) {
    this.arguments.put("movieId", movieId);
    if (movieLogReferenceType == null) {
      throw new IllegalArgumentException("Argument \"movieLogReferenceType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("movieLogReferenceType", movieLogReferenceType);
    if (movieLogDisplayMode == null) {
      throw new IllegalArgumentException("Argument \"movieLogDisplayMode\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("movieLogDisplayMode", movieLogDisplayMode);
    if (memo == null) {
      throw new IllegalArgumentException("Argument \"memo\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("memo", memo);
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    // Each key is copied only when present; as built by the constructor, all four are present, so
    // the Bundle gets four entries.
    Bundle __result = new Bundle();
    if (arguments.containsKey("movieId")) {
      long movieId = (long) arguments.get("movieId");
      __result.putLong("movieId", movieId);
    }
    if (arguments.containsKey("movieLogReferenceType")) {
      LogReferenceType movieLogReferenceType = (LogReferenceType) arguments.get("movieLogReferenceType");
      // The class checks pick the Bundle method at runtime: a Parcelable type goes through
      // putParcelable, otherwise a Serializable one goes through putSerializable (a Java enum is
      // always Serializable). The constructor rejects null, so the null case does not arise from
      // it.
      if (Parcelable.class.isAssignableFrom(LogReferenceType.class) || movieLogReferenceType == null) {
        __result.putParcelable("movieLogReferenceType", Parcelable.class.cast(movieLogReferenceType));
      } else if (Serializable.class.isAssignableFrom(LogReferenceType.class)) {
        __result.putSerializable("movieLogReferenceType", Serializable.class.cast(movieLogReferenceType));
      } else {
        throw new UnsupportedOperationException(LogReferenceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("movieLogDisplayMode")) {
      MovieLogDisplayMode movieLogDisplayMode = (MovieLogDisplayMode) arguments.get("movieLogDisplayMode");
      // Same choice as for the reference type: Parcelable first, then Serializable, else an
      // exception.
      if (Parcelable.class.isAssignableFrom(MovieLogDisplayMode.class) || movieLogDisplayMode == null) {
        __result.putParcelable("movieLogDisplayMode", Parcelable.class.cast(movieLogDisplayMode));
      } else if (Serializable.class.isAssignableFrom(MovieLogDisplayMode.class)) {
        __result.putSerializable("movieLogDisplayMode", Serializable.class.cast(movieLogDisplayMode));
      } else {
        throw new UnsupportedOperationException(MovieLogDisplayMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("memo")) {
      String memo = (String) arguments.get("memo");
      __result.putString("memo", memo);
    }
    return __result;
  }

  @Override
  @IdRes
  public int getActionId() {
    // Resource id of the navigation action; it is also folded into hashCode and shown in toString.
    return R.id.action_movie_mixed_to_movie_mix_play;
  }

  @SuppressWarnings("unchecked")
  public long getMovieId() {
    // Unboxes the stored Long; if the key were absent, this would throw NullPointerException.
    return (long) arguments.get("movieId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public LogReferenceType getMovieLogReferenceType() {
    return (LogReferenceType) arguments.get("movieLogReferenceType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MovieLogDisplayMode getMovieLogDisplayMode() {
    return (MovieLogDisplayMode) arguments.get("movieLogDisplayMode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMemo() {
    return (String) arguments.get("memo");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ActionMovieMixedToMovieMixPlay.class != object.getClass()) {
        return false;
    }
    ActionMovieMixedToMovieMixPlay that = (ActionMovieMixedToMovieMixPlay) object;
    // For each argument, both key presence and value must match. The enums and the string are
    // compared with equals, and the long with !=.
    if (arguments.containsKey("movieId") != that.arguments.containsKey("movieId")) {
      return false;
    }
    if (getMovieId() != that.getMovieId()) {
      return false;
    }
    if (arguments.containsKey("movieLogReferenceType") != that.arguments.containsKey("movieLogReferenceType")) {
      return false;
    }
    if (getMovieLogReferenceType() != null ? !getMovieLogReferenceType().equals(that.getMovieLogReferenceType()) : that.getMovieLogReferenceType() != null) {
      return false;
    }
    if (arguments.containsKey("movieLogDisplayMode") != that.arguments.containsKey("movieLogDisplayMode")) {
      return false;
    }
    if (getMovieLogDisplayMode() != null ? !getMovieLogDisplayMode().equals(that.getMovieLogDisplayMode()) : that.getMovieLogDisplayMode() != null) {
      return false;
    }
    if (arguments.containsKey("memo") != that.arguments.containsKey("memo")) {
      return false;
    }
    if (getMemo() != null ? !getMemo().equals(that.getMemo()) : that.getMemo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits by XORing its high and low halves, as Long.hashCode does.
    // For example, id 0x100000002 gives 1 ^ 2 = 3.
    result = 31 * result + (int) (getMovieId() ^ (getMovieId() >>> 32));
    result = 31 * result + (getMovieLogReferenceType() != null ? getMovieLogReferenceType().hashCode() : 0);
    result = 31 * result + (getMovieLogDisplayMode() != null ? getMovieLogDisplayMode().hashCode() : 0);
    result = 31 * result + (getMemo() != null ? getMemo().hashCode() : 0);
    // Mixes in the action id, although equals does not compare it; the id is fixed for this class,
    // so the two stay consistent.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionMovieMixedToMovieMixPlay(actionId=" + getActionId() + "){"
        + "movieId=" + getMovieId()
        + ", movieLogReferenceType=" + getMovieLogReferenceType()
        + ", movieLogDisplayMode=" + getMovieLogDisplayMode()
        + ", memo=" + getMemo()
        + "}";
  }
}

/*
 * Describes one navigation action, from the movie list to movie playback, together with the four
 * values that travel with it. The constructor rejects null for the three enum-typed values and
 * stores all four in a shared map. getArguments copies that map into a Bundle under the same key
 * names, and getActionId supplies the action's resource id. The getters, equals, hashCode and
 * toString all read back through the same map, so a key renamed in one place must be renamed in
 * every other.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalbetec.hondalogr_ext.enum_class.LogReferenceType;
import com.dalbetec.hondalogr_ext.enum_class.MovieLogDisplayMode;
import com.dalbetec.hondalogr_ext.enum_class.MovieType;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.honda.logr2.R;

/**
 * Implements NavDirections so navigation can take both the action id and its argument Bundle from
 * one object.
 */
public class ActionMovieListToMoviePlay implements NavDirections {
    /**
     * Maps each argument name to its boxed value; movieId goes in as a Long through autoboxing,
     * which is why its getter casts back with (long).
     */
    public final HashMap args = new HashMap();

    public ActionMovieListToMoviePlay(long movieId, @NonNull MovieType movieType, @NonNull LogReferenceType movieLogReferenceType, @NonNull MovieLogDisplayMode movieLogDisplayMode) {
        args.put("movieId", movieId);
        if (movieType == null) {
            throw new IllegalArgumentException("Argument \"movieType\" is marked as non-null but was passed a null value.");
        }
        args.put("movieType", movieType);
        if (movieLogReferenceType == null) {
            throw new IllegalArgumentException("Argument \"movieLogReferenceType\" is marked as non-null but was passed a null value.");
        }
        args.put("movieLogReferenceType", movieLogReferenceType);
        if (movieLogDisplayMode == null) {
            throw new IllegalArgumentException("Argument \"movieLogDisplayMode\" is marked as non-null but was passed a null value.");
        }
        args.put("movieLogDisplayMode", movieLogDisplayMode);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
        // Each key is guarded by containsKey, so a key missing from the map is left out of the
        // Bundle rather than written as null.
        Bundle __result = new Bundle();
        if (args.containsKey("movieId")) {
            long movieId = (long) args.get("movieId");
            __result.putLong("movieId", movieId);
        }
        if (args.containsKey("movieType")) {
            MovieType movieType = (MovieType) args.get("movieType");
            // The Bundle write is chosen by the declared class, not the value. A Parcelable type,
            // or a null value, uses putParcelable; otherwise a Serializable type, which every Java
            // enum is, uses putSerializable; any other type throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(MovieType.class) || movieType == null) {
                __result.putParcelable("movieType", (Parcelable) Parcelable.class.cast(movieType));
            } else if (Serializable.class.isAssignableFrom(MovieType.class)) {
                __result.putSerializable("movieType", (Serializable) Serializable.class.cast(movieType));
            } else {
                throw new UnsupportedOperationException(MovieType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (args.containsKey("movieLogReferenceType")) {
            LogReferenceType movieLogReferenceType = (LogReferenceType) args.get("movieLogReferenceType");
            // Same type-based choice as for movieType.
            if (Parcelable.class.isAssignableFrom(LogReferenceType.class) || movieLogReferenceType == null) {
                __result.putParcelable("movieLogReferenceType", (Parcelable) Parcelable.class.cast(movieLogReferenceType));
            } else if (Serializable.class.isAssignableFrom(LogReferenceType.class)) {
                __result.putSerializable("movieLogReferenceType", (Serializable) Serializable.class.cast(movieLogReferenceType));
            } else {
                throw new UnsupportedOperationException(LogReferenceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (args.containsKey("movieLogDisplayMode")) {
            MovieLogDisplayMode movieLogDisplayMode = (MovieLogDisplayMode) args.get("movieLogDisplayMode");
            // Same type-based choice as for movieType.
            if (Parcelable.class.isAssignableFrom(MovieLogDisplayMode.class) || movieLogDisplayMode == null) {
                __result.putParcelable("movieLogDisplayMode", (Parcelable) Parcelable.class.cast(movieLogDisplayMode));
            } else if (Serializable.class.isAssignableFrom(MovieLogDisplayMode.class)) {
                __result.putSerializable("movieLogDisplayMode", (Serializable) Serializable.class.cast(movieLogDisplayMode));
            } else {
                throw new UnsupportedOperationException(MovieLogDisplayMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        // Fixed navigation action resource id; it is also mixed into hashCode and printed by
        // toString.
        return R.id.action_movie_list_to_movie_play;
    }

    @SuppressWarnings("unchecked")
    public long getMovieId() {
        // Unboxes the stored Long; the constructor always stores movieId, so objects it built
        // never reach this with the key missing.
        return (long) args.get("movieId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MovieType getMovieType() {
        return (MovieType) args.get("movieType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LogReferenceType getMovieLogReferenceType() {
        return (LogReferenceType) args.get("movieLogReferenceType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MovieLogDisplayMode getMovieLogDisplayMode() {
        return (MovieLogDisplayMode) args.get("movieLogDisplayMode");
    }

    @Override
    public boolean equals(Object object) {
        // Each of the four keys is compared for presence in both maps and then by value; movieId
        // uses primitive !=, the enums a null-safe equals. The action id is not compared because
        // it is the same constant for every instance.
        if (this == object) {
            return true;
        }
        if (object == null || ActionMovieListToMoviePlay.class != object.getClass()) {
            return false;
        }
        ActionMovieListToMoviePlay that = (ActionMovieListToMoviePlay) object;
        if (args.containsKey("movieId") != that.args.containsKey("movieId")) {
            return false;
        }
        if (getMovieId() != that.getMovieId()) {
            return false;
        }
        if (args.containsKey("movieType") != that.args.containsKey("movieType")) {
            return false;
        }
        if (getMovieType() != null ? !getMovieType().equals(that.getMovieType()) : that.getMovieType() != null) {
            return false;
        }
        if (args.containsKey("movieLogReferenceType") != that.args.containsKey("movieLogReferenceType")) {
            return false;
        }
        if (getMovieLogReferenceType() != null ? !getMovieLogReferenceType().equals(that.getMovieLogReferenceType()) : that.getMovieLogReferenceType() != null) {
            return false;
        }
        if (args.containsKey("movieLogDisplayMode") != that.args.containsKey("movieLogDisplayMode")) {
            return false;
        }
        if (getMovieLogDisplayMode() != null ? !getMovieLogDisplayMode().equals(that.getMovieLogDisplayMode()) : that.getMovieLogDisplayMode() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit movieId to 32 bits by XOR of its high and low halves; for example
        // movieId 5 gives 5 ^ 0 = 5, so result becomes 31 * 1 + 5 = 36.
        result = 31 * result + (int)(getMovieId() ^ (getMovieId() >>> 32));
        result = 31 * result + (getMovieType() != null ? getMovieType().hashCode() : 0);
        result = 31 * result + (getMovieLogReferenceType() != null ? getMovieLogReferenceType().hashCode() : 0);
        result = 31 * result + (getMovieLogDisplayMode() != null ? getMovieLogDisplayMode().hashCode() : 0);
        // Adding the action id does not break the equals contract, because the id is fixed for the
        // class and equal objects still hash alike.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionMovieListToMoviePlay(actionId=" + getActionId() + "){"
            + "movieId=" + getMovieId()
            + ", movieType=" + getMovieType()
            + ", movieLogReferenceType=" + getMovieLogReferenceType()
            + ", movieLogDisplayMode=" + getMovieLogDisplayMode()
            + "}";
    }
}

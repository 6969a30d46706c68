/*
 * Reads and holds the navigation arguments for the movie mix playback screen. fromBundle checks
 * four required keys in a fixed order (movieId, movieLogReferenceType, movieLogDisplayMode, memo).
 * It fills the map, or throws IllegalArgumentException for the first key that is missing or holds
 * null. The typed getters cast values back out of the map, and equals, hashCode and toString cover
 * the same four keys.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import com.dalbetec.hondalogr_ext.enum_class.LogReferenceType;
import com.dalbetec.hondalogr_ext.enum_class.MovieLogDisplayMode;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

import e.a.a.a.FormatUtils;

public class MovieMixPlayFragmentArgs implements NavArgs {
    /**
     * Name-keyed raw map. After a successful fromBundle it holds a Long movieId, the two enum
     * values and a non-null memo String.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Because checks stop at the first failure, a bundle with movieId and memo but no
     * movieLogReferenceType reports only movieLogReferenceType. A false result from
     * putLongAndCheck leads to the "movieLogReferenceType is missing" error.
     */
    public static MovieMixPlayFragmentArgs fromBundle(Bundle bundle) {
        MovieMixPlayFragmentArgs movieMixPlayFragmentArgs = new MovieMixPlayFragmentArgs();
        if (FormatUtils.bundleContainsKey(MovieMixPlayFragmentArgs.class, bundle, "movieId")) {
            if (FormatUtils.putLongAndCheck(bundle.getLong("movieId"), movieMixPlayFragmentArgs.arguments, "movieId", bundle, "movieLogReferenceType")) {
                // Type check on the class, done before the value is read. Enum types pass because
                // they are Serializable.
                if (!Parcelable.class.isAssignableFrom(LogReferenceType.class) && !Serializable.class.isAssignableFrom(LogReferenceType.class)) {
                    throw new UnsupportedOperationException(FormatUtils.appendClassNameWith(LogReferenceType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
                // A key that is present but maps to null is rejected as a non-null violation,
                // separately from a missing key.
                LogReferenceType logReferenceType = (LogReferenceType) bundle.get("movieLogReferenceType");
                if (logReferenceType != null) {
                    movieMixPlayFragmentArgs.arguments.put("movieLogReferenceType", logReferenceType);
                    if (bundle.containsKey("movieLogDisplayMode")) {
                        if (!Parcelable.class.isAssignableFrom(MovieLogDisplayMode.class) && !Serializable.class.isAssignableFrom(MovieLogDisplayMode.class)) {
                            throw new UnsupportedOperationException(FormatUtils.appendClassNameWith(MovieLogDisplayMode.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                        }
                        MovieLogDisplayMode movieLogDisplayMode = (MovieLogDisplayMode) bundle.get("movieLogDisplayMode");
                        if (movieLogDisplayMode != null) {
                            movieMixPlayFragmentArgs.arguments.put("movieLogDisplayMode", movieLogDisplayMode);
                            // memo is read with getString and, like the others, must be both
                            // present and non-null.
                            if (bundle.containsKey("memo")) {
                                String string = bundle.getString("memo");
                                if (string != null) {
                                    movieMixPlayFragmentArgs.arguments.put("memo", string);
                                    return movieMixPlayFragmentArgs;
                                }
                                throw new IllegalArgumentException("Argument \"memo\" is marked as non-null but was passed a null value.");
                            }
                            throw new IllegalArgumentException("Required argument \"memo\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Argument \"movieLogDisplayMode\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Required argument \"movieLogDisplayMode\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Argument \"movieLogReferenceType\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"movieLogReferenceType\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"movieId\" is missing and does not have an android:defaultValue");
    }

    public String getMemo() {
        return (String) this.arguments.get("memo");
    }

    public long getMovieId() {
        // Unboxes the stored Long. This throws NullPointerException on an instance whose map lacks
        // movieId, which fromBundle never produces.
        return ((Long) this.arguments.get("movieId")).longValue();
    }

    public MovieLogDisplayMode getMovieLogDisplayMode() {
        return (MovieLogDisplayMode) this.arguments.get("movieLogDisplayMode");
    }

    public LogReferenceType getMovieLogReferenceType() {
        return (LogReferenceType) this.arguments.get("movieLogReferenceType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MovieMixPlayFragmentArgs.class != obj.getClass()) {
            return false;
        }
        MovieMixPlayFragmentArgs movieMixPlayFragmentArgs = (MovieMixPlayFragmentArgs) obj;
        // Key presence must match on both sides before values are compared. movieId is compared as
        // an unboxed long.
        if (this.arguments.containsKey("movieId") != movieMixPlayFragmentArgs.arguments.containsKey("movieId") || getMovieId() != movieMixPlayFragmentArgs.getMovieId() || this.arguments.containsKey("movieLogReferenceType") != movieMixPlayFragmentArgs.arguments.containsKey("movieLogReferenceType")) {
            return false;
        }
        // Null-safe comparison, repeated for the display mode and memo: two nulls match, and a
        // null against a value does not.
        if (getMovieLogReferenceType() != null) {
            if (!getMovieLogReferenceType().equals(movieMixPlayFragmentArgs.getMovieLogReferenceType())) {
                return false;
            }
        } else if (movieMixPlayFragmentArgs.getMovieLogReferenceType() != null) {
            return false;
        }
        if (this.arguments.containsKey("movieLogDisplayMode") != movieMixPlayFragmentArgs.arguments.containsKey("movieLogDisplayMode")) {
            return false;
        }
        if (getMovieLogDisplayMode() != null) {
            if (!getMovieLogDisplayMode().equals(movieMixPlayFragmentArgs.getMovieLogDisplayMode())) {
                return false;
            }
        } else if (movieMixPlayFragmentArgs.getMovieLogDisplayMode() != null) {
            return false;
        }
        if (this.arguments.containsKey("memo") != movieMixPlayFragmentArgs.arguments.containsKey("memo")) {
            return false;
        }
        if (getMemo() != null) {
            if (!getMemo().equals(movieMixPlayFragmentArgs.getMemo())) {
                return false;
            }
        } else if (movieMixPlayFragmentArgs.getMemo() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds movieId by XOR of its high and low halves, then adds each term onto the running
        // total times 31. Unlike the navigation-action class, no action id is added. For example,
        // movieId 0 with three nulls gives 31*31*31*31 = 923521.
        return ((((((((int) (getMovieId() ^ (getMovieId() >>> 32))) + 31) * 31) + (getMovieLogReferenceType() != null ? getMovieLogReferenceType().hashCode() : 0)) * 31) + (getMovieLogDisplayMode() != null ? getMovieLogDisplayMode().hashCode() : 0)) * 31) + (getMemo() != null ? getMemo().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Produces movieId, both enum values and memo inside braces after the class name.
        return FormatUtils.newBuilderString("MovieMixPlayFragmentArgs{movieId=").append(getMovieId()).append(", movieLogReferenceType=")
                .append(getMovieLogReferenceType()).append(", movieLogDisplayMode=").append(getMovieLogDisplayMode()).append(", memo=").append(getMemo()).append("}")
                .toString();
    }
}

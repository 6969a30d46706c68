/*
 * Rebuilds a movie-edit screen's navigation arguments from a Bundle: a required long movie id and
 * a required non-null movie type. fromBundle sets the Bundle's class loader before reading, then
 * fills the arguments map. The getters, equals, hashCode and toString read that map.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalbetec.hondalogr_ext.enum_class.MovieType;

import java.io.Serializable;
import java.util.HashMap;


public class MovieEditFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static MovieEditFragmentArgs fromBundle(Bundle bundle) {
        MovieEditFragmentArgs movieEditFragmentArgs = new MovieEditFragmentArgs();
        Class<?> cls = null;
        // Setting the class loader before any read lets the stored movie type be resolved to
        // MovieType when the Bundle is unparcelled.
        bundle.setClassLoader(MovieEditFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("movieId")) {
            throw new IllegalArgumentException("Required argument \"movieId\" is missing and does not have an android:defaultValue");
        } else if (movieEditFragmentArgs.arguments.put("movieId", bundle.getLong("movieId")) == null && bundle.containsKey("movieType")) {
            // cls stays null only when MovieType is neither Parcelable nor Serializable, and that
            // case throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(MovieType.class) || Serializable.class.isAssignableFrom(MovieType.class)) {
                cls = MovieType.class;
            }
            if (cls != null) {
                // bundle.get returns the stored object untyped. The cast throws ClassCastException
                // if a different type sits under this key.
                MovieType movieType = (MovieType) bundle.get("movieType");
                if (movieType != null) {
                    movieEditFragmentArgs.arguments.put("movieType", movieType);
                    return movieEditFragmentArgs;
                } else {
                    throw new IllegalArgumentException("Argument \"movieType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(MovieType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"movieType\" is missing and does not have an android:defaultValue");
        }
    }

    public long getMovieId() {
        return ((Long) this.arguments.get("movieId")).longValue();
    }

    public MovieType getMovieType() {
        return (MovieType) this.arguments.get("movieType");
    }

    public boolean equals(Object obj) {
        boolean movieTypeEquals;
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> otherClass = obj.getClass();
            Class thisClass = MovieEditFragmentArgs.class;
            if (thisClass == otherClass) {
                MovieEditFragmentArgs movieEditFragmentArgs = (MovieEditFragmentArgs) obj;
                // The id decides first, then the presence of the type key. The type is compared
                // last, with null matching null.
                if (this.arguments.containsKey("movieId") != movieEditFragmentArgs.arguments.containsKey("movieId") || getMovieId() != movieEditFragmentArgs.getMovieId() || this.arguments.containsKey("movieType") != movieEditFragmentArgs.arguments.containsKey("movieType")) {
                    return false;
                }
                if (getMovieType() != null) {
                    movieTypeEquals = getMovieType().equals(movieEditFragmentArgs.getMovieType());
                } else {
                    movieTypeEquals = movieEditFragmentArgs.getMovieType() == null;
                }
                if (!movieTypeEquals) {
                    return false;
                }
                return result;
            }
        }
        return false;
    }

    public int hashCode() {
        // Example: movieId 5 gives (5 ^ 0) + 31 = 36, so a null type hashes to 36 * 31 = 1116.
        int movieIdHash = ((int) (getMovieId() ^ (getMovieId() >>> 32))) + 31;
        return (movieIdHash * 31) + (getMovieType() != null ? getMovieType().hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("MovieEditFragmentArgs{movieId=");
        builder.append(getMovieId());
        builder.append(", movieType=");
        builder.append(getMovieType());
        builder.append("}");
        return builder.toString();
    }
}
